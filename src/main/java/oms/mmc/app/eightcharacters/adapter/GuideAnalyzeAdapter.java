/*
 * Binds each GuideBean to one recycler row. The row's image is set from the bean's drawable
 * resource id and its text from the bean's title.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerViewHolder;
import oms.mmc.app.eightcharacters.entity.GuideBean;

public class GuideAnalyzeAdapter extends BaseRecyclerAdapter<GuideBean> {
    public GuideAnalyzeAdapter(@NonNull Context context, List<GuideBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId(int itemType) {
        // itemType is ignored, so every row uses the same layout.
        return R.layout.item_person_analyze_guide;
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, GuideBean item, int pos) {
        // getGuideIv is passed to setImageResource, so it must be a drawable resource id rather
        // than a bitmap or URL.
        holder.getImageView(R.id.item_person_analyze_iv).setImageResource(item.getGuideIv());
        holder.getTextView(R.id.item_person_analyze_title_tv).setText(item.getGuideTitle());
    }
}
