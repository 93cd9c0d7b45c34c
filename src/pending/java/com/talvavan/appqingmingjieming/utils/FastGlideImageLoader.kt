/*
 * Loads images for ImageLoaderInterface callers through Glide, while SVGA animations and rounded
 * images go to other players. Each method first returns at once when activity.isInvalid() is true.
 * It then hands the activity, path and views to an ImageLoadHelper method, whose lambda receives
 * the context, load url and target views and runs the actual request. The path's suffix picks the
 * decoder: ".gif" goes to Glide's GIF pipeline, and ".svga" goes to SVGAAnimationPlayer inside a
 * container, though only in loadImageImmediate. Anything else, including non-String paths, gets a
 * plain Glide load.
 */
package com.talvavan.appqingmingjieming.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.opensource.svgaplayer.SVGAImageView

import mmc.image.ImageLoader

import oms.mmc.fast.base.imageloader.ImageLoaderInterface
import oms.mmc.fast.base.util.ImageLoadHelper

/**
 * glide图片加载类
 */
class FastGlideImageLoader : ImageLoaderInterface {

    override fun getCacheImageAsDrawable(activity: Activity?, obj: Any?, callback: (Drawable) -> Unit) {
        if (activity.isInvalid()) {
            return
        }
        ImageLoadHelper.loadByContext(activity, obj) { context, url ->
            try {
                // submit().get() blocks the calling thread until the image is decoded, then hands
                // the Drawable to the callback.
                callback(Glide.with(context).load(url).apply(RequestOptions().priority(Priority.IMMEDIATE)).submit().get())
            } catch (e: Exception) {
                // A failure is only logged, with an empty message when the exception has none, and
                // the callback is then never called.
                Log.e(javaClass.simpleName, e.message ?: "")
            }
        }
    }

    override fun loadGif(activity: Activity?, path: Any?, iv: ImageView?, defaultImageRes: Int) {
        if (activity.isInvalid()) {
            return
        }
        ImageLoadHelper.loadIntoView(activity, path, iv) { context, loadUrl, imageView ->
            val options = RequestOptions()
                .placeholder(defaultImageRes)
                .error(defaultImageRes)
            // The same resource serves as placeholder and error image, so defaultImageRes shows
            // while loading and stays if the load fails.
            Glide.with(context)
                .asGif()
                .load(loadUrl)
                .apply(options)
                .into(imageView)
        }
    }

    override fun loadImage(activity: Activity?, path: Any?, iv: ImageView?, defaultImageRes: Int) {
        if (activity.isInvalid()) {
            return
        }
        ImageLoadHelper.loadIntoView(
            activity,
            path,
            iv
        ) { context, loadUrl, imageView ->
            val options = RequestOptions()
                .placeholder(defaultImageRes)
                .error(defaultImageRes)
            Glide.with(context)
                .load(loadUrl)
                .apply(options)
                .into(imageView)
        }
    }

    override fun loadImageImmediate(
        activity: Activity?,
        path: Any?,
        iv: ImageView?,
        ll: FrameLayout?,
        defaultImageRes: Int
    ) {
        if (activity.isInvalid()) {
            return
        }
        // The suffix tests are case-sensitive, so "a.GIF" takes the static branch, as does any
        // path that is not a String.
        if (path is String && path.endsWith(".gif")) {
            ImageLoadHelper.loadIntoContainer(
                activity,
                path,
                iv,
                ll
            ) { context, loadUrl, imageView, svgContainer ->
                imageView.visibility = View.VISIBLE
                // The container may still hold an SVGA view from an earlier call. It is emptied
                // and hidden so that only the ImageView shows the GIF.
                svgContainer.removeAllViews()
                svgContainer.visibility = View.GONE
                val options = RequestOptions()
                    .placeholder(defaultImageRes)
                    .error(defaultImageRes)
                    .priority(Priority.IMMEDIATE)
                Glide.with(context)
                    .asGif()
                    .load(loadUrl)
                    .apply(options)
                    .into(imageView)
            }
        } else if (path is String && path.endsWith(".svga")) {
            ImageLoadHelper.loadIntoContainer(
                activity,
                path,
                iv,
                ll
            ) { context, loadUrl, imageView, svgContainer ->
                imageView.visibility = View.GONE
                svgContainer.removeAllViews()
                svgContainer.visibility = View.VISIBLE
                // A fresh SVGAImageView fills the container, since -1 is MATCH_PARENT for both
                // width and height. The removeAllViews above keeps such views from stacking up on
                // repeated calls.
                val svgaImageView = SVGAImageView(context)
                svgContainer.addView(svgaImageView, ViewGroup.LayoutParams(-1, -1))
                SVGAAnimationPlayer(context).playAnimation(
                    loadUrl,
                    svgaImageView,
                    object : SVGAAnimationPlayer.OnAnimationListener {

                        // When playback starts, the same visibility is set again: the ImageView
                        // stays hidden and the container stays shown.
                        override fun onStart() {
                            imageView.visibility = View.GONE
                            svgContainer.visibility = View.VISIBLE
                        }

                        override fun onError() {
                        }

                        override fun onComplete() {
                        }
                    })
            }
        } else {
            ImageLoadHelper.loadIntoView(
                activity,
                path,
                iv
            ) { context, loadUrl, imageView ->
                val options = RequestOptions()
                    .placeholder(defaultImageRes)
                    .error(defaultImageRes)
                    .priority(Priority.IMMEDIATE)
                Glide.with(context)
                    .load(loadUrl)
                    .apply(options)
                    .into(imageView)
            }
        }
    }

    override fun loadImageOrGif(activity: Activity?, path: Any?, iv: ImageView?, defaultImageRes: Int) {
        if (activity.isInvalid()) {
            return
        }
        // Only ".gif" is split off here, so an ".svga" path goes to loadImage as a static image.
        // loadGif and loadImage repeat the isInvalid() check.
        if (path is String && path.endsWith(".gif")) {
            loadGif(activity, path, iv, defaultImageRes)
        } else {
            loadImage(activity, path, iv, defaultImageRes)
        }
    }

    override fun loadImageToRound(activity: Activity?, path: Any?, iv: ImageView?, defaultImageRes: Int) {
        if (activity.isInvalid()) {
            return
        }
        ImageLoadHelper.loadIntoView(activity, path, iv) { context, loadUrl, imageView ->
            if (loadUrl is String) {
                // Only String urls are drawn rounded, through ImageLoader.loadRoundImage instead
                // of Glide. Any other url type leaves the view unchanged.
                ImageLoader.getInstance().loadRoundImage(context, loadUrl, imageView, defaultImageRes)
            }
        }
    }

    /**
     * Fetches the image at immediate priority with no target, so that Glide holds it in its cache
     * for a later load.
     */
    override fun preloadImage(activity: Activity?, path: Any?) {
        if (activity.isInvalid()) {
            return
        }
        ImageLoadHelper.loadByContext(activity, path) { context, loadUrl ->
            Glide.with(context)
                .load(loadUrl)
                .apply(RequestOptions().priority(Priority.IMMEDIATE))
                .preload()
        }
    }

}
