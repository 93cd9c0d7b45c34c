/*
 * Caches the views of one name-list row, each found once by id when the holder is built. Binding
 * code can then set count, score, names, type, collect state, analysis button and wuxing layout
 * without searching the view tree again. nameBean is a mutable slot for the NameBean last placed
 * in the row, so code holding the holder can reach that row's data.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewHorizontal;

public class NameListViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final TextView countText;
    public final FontTextView scoreText;
    public final NamesViewHorizontal contentView;
    public final FontTextView typeText;
    public final AppCompatImageView collectIcon;
    public final FontTextView analysisText;
    public final LinearLayout wuxingLayout;
    public NameBean nameBean;

    public NameListViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // Each cast requires the inflated layout to declare that id with a matching view type; a
        // mismatch throws ClassCastException when the holder is created.
        this.countText = (TextView) itemView.findViewById(R.id.tv_count);
        this.scoreText = (FontTextView) itemView.findViewById(R.id.tv_score);
        this.contentView = (NamesViewHorizontal) itemView.findViewById(R.id.content);
        this.typeText = (FontTextView) itemView.findViewById(R.id.tv_type);
        this.collectIcon = (AppCompatImageView) itemView.findViewById(R.id.iv_collect);
        this.analysisText = (FontTextView) itemView.findViewById(R.id.btn_analysis);
        this.wuxingLayout = (LinearLayout) itemView.findViewById(R.id.vNameWuXinglayout);
    }
}
