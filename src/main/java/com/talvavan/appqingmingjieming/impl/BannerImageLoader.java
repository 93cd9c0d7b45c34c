/*
 * Adapts the banner library's image loading to ImageLoaderManager by casting the context to an
 * Activity and the path to a String.
 */
package com.talvavan.appqingmingjieming.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import mmc.image.ImageLoaderManager;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The casts fail unless the banner supplies an Activity context and String paths.
        ImageLoaderManager.getInstance().displayImage((Activity) context, (String)path, imageView, 0);
    }
}
