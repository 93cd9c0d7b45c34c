/*
 * Data binding adapters for ImageView: two android:src overloads chosen by value type, and URL
 * attributes that load through MMCImageLoader. A null URL never starts a load.
 */
package com.talvavan.lib.base.ext.bindingadapter

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.talvavan.lib.base.R
import com.talvavan.lib.base.utils.ViewSizeUtils

import kotlin.jvm.JvmStatic

import mmc.image.LoadImageCallback
import mmc.image.MMCImageLoader

object ImageViewAdapter {

    @JvmStatic
    @BindingAdapter("android:src")
    fun setSrc(view: ImageView, bitmap: Bitmap) {
        view.setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["avatarImageUrl", "activity"])
    fun setAvatarUrl(view: ImageView, url: String?, activity: Activity) {
        // A null URL sets the default avatar directly; otherwise the same drawable is passed to
        // the rounded loader together with the activity.
        if (url != null) {
            MMCImageLoader.getInstance().loadUrlImageToRound(activity, url, view, R.drawable.base_common_default_avatar)
        } else {
            view.setImageResource(R.drawable.base_common_default_avatar)
        }
    }

    @JvmStatic
    @BindingAdapter("normalImageUrl")
    fun setNormalUrl(view: ImageView, url: String?) {
        // A null URL leaves whatever image the view already shows; the view's own context is cast
        // to Activity for the loader.
        if (url != null) {
            MMCImageLoader.getInstance().loadUrlImage(view.context as Activity, url, view, 0)
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["normalImageUrlBitmap", "activity"])
    fun setNormalUrlBitmap(view: ImageView, url: String?, activity: Activity?) {
        if (url != null) {
            MMCImageLoader.getInstance().loadImageToBitmap(activity, url, object : LoadImageCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    // The integer halves of the bitmap size become the view size, so a 300x201
                    // bitmap gives a 150x100 view; a failed load changes nothing.
                    ViewSizeUtils.setViewSize(view, bitmap.width / 2, bitmap.height / 2)
                    view.setImageBitmap(bitmap)
                }

                override fun onFail() {

                }
            })
        }
    }
}
