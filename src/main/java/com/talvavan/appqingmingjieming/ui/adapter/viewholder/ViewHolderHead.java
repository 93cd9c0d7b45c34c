/*
 * Caches the title, left, right, male and female text views of a RecyclerView header row, so
 * binding code can fill them without searching the view tree again.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public class ViewHolderHead extends RecyclerView.ViewHolder {
    public final View mView;
    public final FontTextView mTvTitle;
    public final FontTextView mTvLeft;
    public final FontTextView mTvRight;
    public final FontTextView mTvMale;
    public final FontTextView mTvFemale;

    public ViewHolderHead(@NonNull View itemView) {
        super(itemView);
        // Each lookup searches from the row root, and a layout lacking one of these ids leaves
        // that field null.
        mView = itemView;
        mTvTitle = mView.findViewById(R.id.tv_title);
        mTvLeft = mView.findViewById(R.id.tv_left);
        mTvRight = mView.findViewById(R.id.tv_right);
        mTvMale = mView.findViewById(R.id.tv_male);
        mTvFemale = mView.findViewById(R.id.tv_female);
    }

}
