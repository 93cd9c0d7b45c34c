/*
 * Caches the five text views of a row that compares values by sex: a title, a left and a right
 * text, and a male and a female text. Each is found once by id when the holder is built. Every
 * cast requires the inflated layout to use FontTextView for these ids, or creation throws
 * ClassCastException.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public class SexCompareViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final FontTextView titleText;
    public final FontTextView leftText;
    public final FontTextView rightText;
    public final FontTextView maleText;
    public final FontTextView femaleText;

    public SexCompareViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.titleText = (FontTextView) itemView.findViewById(R.id.tv_title);
        this.leftText = (FontTextView) itemView.findViewById(R.id.tv_left);
        this.rightText = (FontTextView) itemView.findViewById(R.id.tv_right);
        this.maleText = (FontTextView) itemView.findViewById(R.id.tv_male);
        this.femaleText = (FontTextView) itemView.findViewById(R.id.tv_female);
    }
}
