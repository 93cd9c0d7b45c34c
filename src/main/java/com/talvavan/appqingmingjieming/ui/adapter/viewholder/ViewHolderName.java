/*
 * Caches the widgets of one name-list row so binding code can set the count, score, type label,
 * name content, collect icon, analysis button and the vNameWuXinglayout container without repeated
 * lookups.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.name.bean.NameBean;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewHorizontal;

public class ViewHolderName extends RecyclerView.ViewHolder {
    public final View mView;
    public final TextView mTvCount;
    public final FontTextView mTvScroe;
    public final NamesViewHorizontal mContentView;
    /**
     * Left non-final, unlike the views, so binding code can swap in the NameBean of whichever row
     * this holder currently shows.
     */
    public NameBean mItem;
    public final FontTextView mTvType;
    public final AppCompatImageView mCollectView;
    public final FontTextView mBtnAnalysis;
    public final LinearLayout wuXingLayout;

    public ViewHolderName(@NonNull View itemView) {
        super(itemView);
        mView = itemView;
        // Because findViewById is generic, these casts and the uncast lookups below behave the
        // same; a view of the wrong class fails with ClassCastException here, when the holder is
        // built.
        mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
        mTvScroe = (FontTextView) itemView.findViewById(R.id.tv_score);
        mContentView = itemView.findViewById(R.id.content);
        mTvType = itemView.findViewById(R.id.tv_type);
        mCollectView = itemView.findViewById(R.id.iv_collect);
        mBtnAnalysis = itemView.findViewById(R.id.btn_analysis);
        wuXingLayout = itemView.findViewById(R.id.vNameWuXinglayout);

    }
}
