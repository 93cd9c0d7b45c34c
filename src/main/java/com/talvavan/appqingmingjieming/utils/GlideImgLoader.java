/*
 * Adapts Glide to the UnicornImageLoader callback interface while inheriting the base library's
 * loader. loadImage posts work to the main looper of the context given at construction. It then
 * decodes the URL as a Bitmap and reports success or failure to the optional listener.
 */
package com.talvavan.appqingmingjieming.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

import mmc.image.ImageLoader;

public class GlideImgLoader extends com.talvavan.lib.base.utils.GlideImgLoader implements ImageLoader , UnicornImageLoader {
    private Context context;
    private Handler handler;

    public GlideImgLoader() {
    }

    /**
     * The handler is bound to the context's main looper, so loadImage can be called from any
     * thread.
     */
    public GlideImgLoader(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
    }

    @Override
    public void loadImage(String url, int width, int height, ImageLoaderListener listener) {
        // Glide's into() must run on the main thread, so the request is posted rather than started
        // directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
               Glide
                        .with(context)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The listener is optional; when it is null the decoded bitmap is
                                // simply dropped.
                                if (listener != null) {
                                    listener.onLoadComplete(resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                if (listener != null) {
                                    // Failure is reported with null rather than the error drawable
                                    // Glide supplies.
                                    listener.onLoadFailed(null);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
