/*
 * Holds the image view of an ad row, found once by id when the holder is built. adContent is an
 * open slot that binding code can fill with the AdContentModel that row shows.
 */
package com.talvavan.appqingmingjieming.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;

import oms.mmc.repository.dto.model.AdContentModel;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final ImageView imageView;
    public AdContentModel adContent;

    public AdViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.imageView = (ImageView) itemView.findViewById(R.id.iv_image);
    }
}
