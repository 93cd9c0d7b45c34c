/*
 * Loads a Bitmap through Glide, either from a URL string or from a local file path, and reports it
 * through a callback that receives the bitmap on success or null on failure. The request is tied
 * to the given context through Glide.with, and the SimpleTarget has no view, so the bitmap is
 * delivered only through the callback.
 */
package com.velviria.sdk.resourceget.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

object GlideHelper {

    /**
     * The callback is called once per outcome: with the decoded bitmap when loading works, or with
     * null when it fails.
     */
    fun loadBitmapFromUrl(context: Context, requestUrl: String, callback: (Bitmap?) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(requestUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    callback(resource)
                }

                // The superclass call keeps Glide's default failure handling before null is
                // reported.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback(null)
                }
            })
    }

    /**
     * @param filePath 本地文件
     */
    fun loadBitmapFromFile(context: Context, filePath: String, callback: (Bitmap?) -> Unit) {
        // The path is wrapped in a File, so Glide reads it as a local file rather than as a URL.
        Glide.with(context)
            .asBitmap()
            .load(File(filePath))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    callback(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    callback(null)
                }
            })
    }

}
