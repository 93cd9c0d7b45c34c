/*
 * Adapts Glide, plus an SVGA player, to the ImageLoaderInterface. Every method first returns early
 * when MMCUtil reports the activity invalid. It then hands the non-null activity, source and
 * target to a Glide request bound to that activity. Sources are routed by string suffix: a ".gif"
 * path is decoded as an animation, a ".svga" path is played inside a container view, and anything
 * else is a plain image load. The given resource id serves as both placeholder and error image,
 * and IMMEDIATE priority marks the loads meant to show first.
 */
package com.talvavan.lib.base.utils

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
import mmc.image.ImageLoaderManager
import oms.mmc.util.MMCUtil
import com.talvavan.appqingmingjieming.utils.SVGAAnimationPlayer
import oms.mmc.fast.base.imageloader.ImageLoaderInterface
import oms.mmc.fast.base.nullsafe.ifAllNotNull2
import oms.mmc.fast.base.nullsafe.ifAllNotNull3
import oms.mmc.fast.base.nullsafe.ifAllNotNull4

/**
 * fast 项目适配器
 */
class FastGlideImageLoader : ImageLoaderInterface {

    override fun loadImage(activity: Activity?, imgUrl: Any?, imageView: ImageView?,	defaultResId: Int) {
        if (MMCUtil.isActivityInvalid(activity)) return
        // ifAllNotNull3 passes the activity, source and view to the block as non-null values, and
        // Glide.with(a) ties the request to that activity's lifecycle.
        ifAllNotNull3(activity, imgUrl, imageView) { a, i, iv ->
            Glide.with(a)
                    .load(i)
                    .apply(
                        RequestOptions()
                                .placeholder(defaultResId)
                                .error(defaultResId)
                    )
                    .into(iv)
        }
    }


    override fun loadImageImmediate(activity: Activity?, imgUrl: Any?, imageView: ImageView?, svgaContainer: FrameLayout?, gifResId: Int) {
        if (MMCUtil.isActivityInvalid(activity)) return

        // The suffix checks are case-sensitive, so "anim.GIF" or "a.svga?x=1" matches neither
        // branch and falls through to the plain load at the end.
        if (imgUrl is String && imgUrl.endsWith(".gif")) {
            ifAllNotNull4(activity, imgUrl, imageView, svgaContainer) { a, i, iv, svga ->
                iv.visibility = View.VISIBLE
                // Clearing the container drops any SVGA player left from an earlier call before
                // the ImageView is reused for a GIF.
                svga.removeAllViews()
                svga.visibility = View.GONE

                Glide.with(a)
                    .asGif()
                    .load(i)
                    .apply(
                        RequestOptions()
                            .placeholder(gifResId)
                            .error(gifResId)
                            .priority(Priority.IMMEDIATE)
                    )
                    .into(iv)
            }
        } else if (imgUrl is String && imgUrl.endsWith(".svga")) {
            ifAllNotNull4(activity, imgUrl, imageView, svgaContainer) { a, i, iv, svga ->

                iv.visibility = View.GONE
                // Old children are removed first because each call adds a fresh SVGAImageView, so
                // the container holds at most one player.
                svga.removeAllViews()
                svga.visibility = View.VISIBLE

                val svgaPlayer = SVGAImageView(a)
                svga.addView(svgaPlayer, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                SVGAAnimationPlayer(a).playAnimation(i, svgaPlayer, null)
            }
        } else {
            // A plain load needs no container, so a null svgaContainer only blocks the GIF and
            // SVGA branches. Here the container's visibility and children are left as they were.
            ifAllNotNull3(activity, imgUrl, imageView) { a, i, iv ->
                Glide.with(a)
                    .load(i)
                    .apply(
                        RequestOptions()
                            .placeholder(gifResId)
                            .error(gifResId)
                            .priority(Priority.IMMEDIATE)
                    )
                    .into(iv)
            }
        }
    }

    override fun loadGif(activity: Activity?, imgUrl: Any?, imageView: ImageView?, defaultImage: Int) {
        if (MMCUtil.isActivityInvalid(activity)) return
        ifAllNotNull3(activity, imgUrl, imageView) { a, i, iv ->
            Glide.with(a)
                    .asGif()
                    .load(i)
                    .apply(
                        RequestOptions()
                            .placeholder(defaultImage)
                            .error(defaultImage)
                    )
                    .into(iv)
        }
    }

    override fun preloadImage(activity: Activity?, imgUrl: Any?) {
        if (MMCUtil.isActivityInvalid(activity)) return
        // Preloading fills Glide's cache without a target view, so a later load of the same source
        // can be served from it.
        ifAllNotNull2(activity, imgUrl) { a, i ->
            Glide.with(a)
                    .load(i)
                .apply(
                    RequestOptions()
                            .priority(Priority.IMMEDIATE)
                )
                    .preload()
        }
    }

    override fun getCacheImageAsDrawable(activity: Activity?, imgUrl: Any?, callback: Function1<Drawable, Unit>) {
        if (MMCUtil.isActivityInvalid(activity)) return
        ifAllNotNull2(activity, imgUrl) { a, i ->
            try {
                // submit().get() blocks until the drawable is ready, so this must run off the main
                // thread. Any failure is logged, and the callback is then never invoked.
                val drawable = Glide.with(a)
                        .load(i)
                        .apply(
                                RequestOptions()
                                        .priority(Priority.IMMEDIATE)
                        )
                        .submit().get()
                callback.invoke(drawable)
            } catch (e: Exception) {
                Log.e(javaClass.simpleName, e.message ?: "")
            }
        }
    }

    override fun loadImageThumbnail(activity: Activity?, imgUrl: Any?, imageView: ImageView, defaultImage: Int, sizeMultiplier: Float) {
        // no imp
    }

    override fun loadImageToRound(activity: Activity?, imgUrl: Any?, imageView: ImageView?, defaultImage: Int) {
        if (MMCUtil.isActivityInvalid(activity)) return
        // Only String sources are passed on to ImageLoaderManager. A non-null source of any other
        // type leaves the view unchanged.
        ifAllNotNull3(activity, imgUrl, imageView) { a, i, iv ->
            if (i is String) {
                // 圆角图片交由 ImageLoaderManager 加载
                ImageLoaderManager.getInstance().loadRoundImage(a, i, iv, defaultImage)
            }
        }
    }

    override fun loadImageOrGif(activity: Activity?, imgUrl: Any?, imageView: ImageView?, defaultImage: Int) {
        if (MMCUtil.isActivityInvalid(activity)) return
        // For example, "a.gif" goes to loadGif, while "a.png", a resource id or a Uri go to
        // loadImage. Both callees repeat the activity check.
        if (imgUrl is String && imgUrl.endsWith(".gif")) {
            loadGif(activity, imgUrl, imageView, defaultImage)
        } else {
            loadImage(activity, imgUrl, imageView, defaultImage)
        }
    }

}
