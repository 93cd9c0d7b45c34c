/*
 * Binds each material to a single image. convert loads the item's img_url into imageView through
 * MMCImageLoader, then sends taps on that image, with the stored activity and the row's item, to
 * the ClickItemInterface given at construction.
 */
package calravio.talvavan.com.lib.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;
import calravio.talvavan.com.lib.myInterface.ClickItemInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import mmc.image.MMCImageLoader;

public class ListImageAdapter extends BaseQuickAdapter<CalraVioEntity.MaterialBean, BaseViewHolder> {

    private Activity activity;
    private ClickItemInterface clickItemInterface;

    public ListImageAdapter(Activity activity, int layoutResId, List<CalraVioEntity.MaterialBean> data, ClickItemInterface i) {
        super(layoutResId, data);
        this.activity = activity;
        clickItemInterface = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CalraVioEntity.MaterialBean item) {
        ImageView imageView = helper.getView(R.id.imageView);
        MMCImageLoader.getInstance().loadUrlImage(activity, item.getImg_url(), imageView, 0);
        // The listener is set anew on every bind so a recycled view reports the item it now shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickItemInterface.click(activity, item);
            }
        });
    }
}
