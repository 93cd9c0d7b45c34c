/*
 * Holds an image row for a RecyclerView: the root view, its ImageView iv_image, and a non-final
 * mItem slot where binding code can keep the ad content the row currently shows.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

import oms.mmc.repository.dto.model.AdContentModel;

public class ViewHolderImage extends RecyclerView.ViewHolder {
    public final View mView;
    public final ImageView mImageView;
    public AdContentModel mItem;

    public ViewHolderImage(@NonNull View itemView) {
        super(itemView);
        mView = itemView;
        mImageView = itemView.findViewById(R.id.iv_image);
    }
}
