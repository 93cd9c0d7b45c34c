/*
 * Implements the mmc image loader contract with Glide, routing each load through
 * Glide.with(activity). The URL loads for rounded, plain and circular images first call
 * isFinishing and skip when the context is null or a finishing or destroyed Activity; the file,
 * resource and bitmap loads do not check. Bitmap loads report to a LoadImageCallback instead of a
 * view.
 */
package com.talvavan.lib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import mmc.image.GlideImageLoader;
import mmc.image.LoadImageCallback;

public class GlideImgLoader extends GlideImageLoader {

  /**
   * Returns true for null or for an Activity that is finishing or destroyed; any other kind of
   * context counts as usable.
   */
  public boolean isFinishing(Context context) {
    if (context == null) return true;
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      if (activity.isFinishing()) return true;
      if (activity.isDestroyed()) return true;
    }
    return false;
  }

  @Override
  public void loadFileImage(Activity activity, ImageView imageView, String fileName, int error) {
    Glide.with(activity)
        .load(new File(fileName))
        .into(imageView);
  }

  @Override
  public void loadDrawableResId(Activity activity, ImageView imageView, int resource) {
    Glide.with(activity)
        .load(resource)
        .into(imageView);
  }

  @Override
  public void loadUrlImageToCorner(Activity activity, ImageView imageView, String url, int resource) {
    if (isFinishing(activity)) {
      return;
    }
    // RoundedCorners takes a radius in pixels, so corners are 8 px whatever the screen density,
    // and override decodes the image at 150 by 150 px.
    RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
        .override(150, 150);
    Glide.with(activity)
        .load(url)
        .apply(options)
        .into(imageView);
  }

  @Override
  public void loadUrlImage(Activity activity, ImageView imageView, String url, int resource) {
    if (isFinishing(activity)) {
      return;
    }
    // The given resource is shown while loading and again if loading fails; centerCrop fills the
    // view and crops what overflows.
    RequestOptions options = new RequestOptions()
        .centerCrop()
        .placeholder(resource)
        .error(resource);
    Glide.with(activity)
        .load(url)
        .apply(options)
        .into(imageView);
  }

  @Override
  public void loadUrlImageToRound(Activity activity, ImageView imageView, String url, int resource) {
    if (isFinishing(activity)) {
      return;
    }
    // Disk and memory caches are both bypassed, so every call fetches the URL again.
    RequestOptions options = RequestOptions.circleCropTransform()
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
        .skipMemoryCache(true);
    Glide.with(activity)
        .load(url)
        .apply(options)
        .into(imageView);

  }

  @Override
  public void loadImageToBitmap(Activity activity, String url, LoadImageCallback imageCallback) {
    // The SimpleTarget receives the bitmap at its original size; each callback runs only when
    // imageCallback is non-null.
    Glide.with(activity)
        .asBitmap()
        .load(url)
        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            if (imageCallback != null) {
              imageCallback.onSuccess(resource);
            }
          }

          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            if (imageCallback != null) {
              imageCallback.onFail();
            }
          }
        });
  }

  @Override
  public void clearMemoryCache(Activity activity) {

  }
}
