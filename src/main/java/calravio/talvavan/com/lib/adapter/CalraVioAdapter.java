/*
 * Binds CalraVioEntity items to a RecyclerView through BaseQuickAdapter, picking each row's layout
 * from the entity's numeric type. The type-to-layout mapping is set once in the constructor, and
 * the activity and click handler are kept in fields.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.myInterface.ClickItemInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

public class CalraVioAdapter extends BaseQuickAdapter<CalraVioEntity, BaseViewHolder> {
    private Activity activity;
    private ClickItemInterface clickListener;

    public CalraVioAdapter(Activity activity, List<CalraVioEntity> data, ClickItemInterface clickListener) {
        super(data);
        this.activity = activity;
        this.clickListener = clickListener;
        // The delegate reads getType() on each entity, so the value returned must match one of the
        // ids registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<CalraVioEntity>() {
            @Override
            protected int getItemType(CalraVioEntity entity) {
                return entity.getType();
            }
        });
        // Several ids share a layout: types 4, 5, 8 and 10 all inflate
        // lingji_ce_suan_item_4_5_8_10, and types 2 and 11 share lingji_ce_suan_item_2_11.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.lingji_ce_suan_item_1)
                .registerItemType(2, R.layout.lingji_ce_suan_item_2_11)
                .registerItemType(3, R.layout.lingji_ce_suan_item_3)
                .registerItemType(4, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(5, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(6, R.layout.lingji_ce_suan_item_6)
                .registerItemType(7, R.layout.lingji_ce_suan_item_7)
                .registerItemType(8, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(10, R.layout.lingji_ce_suan_item_4_5_8_10)
                .registerItemType(11, R.layout.lingji_ce_suan_item_2_11)
                .registerItemType(15, R.layout.lingji_ce_suan_item_15)
                .registerItemType(16, R.layout.lingji_ce_suan_item_custom_view)
                .registerItemType(17, R.layout.lingji_ce_suan_item_17);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalraVioEntity item) {
    }

}
