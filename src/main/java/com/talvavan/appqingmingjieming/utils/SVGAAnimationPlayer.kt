/*
 * Plays an SVGA animation from a URL inside a given SVGAImageView. playAnimation first puts an
 * SVGACallbackAdapter on the view, then asks the shared parser to decode the URL with an
 * AnimationParseCallback. On success that callback shows the view and starts playback; on failure
 * it hides the view. The one listener gets onStart after decoding, onComplete when playback ends,
 * and onError when decoding fails or throws. installHttpCache stands apart and installs a
 * process-wide HttpResponseCache for HttpURLConnection requests made after it runs.
 */
package com.talvavan.appqingmingjieming.utils

import android.content.Context
import android.net.http.HttpResponseCache
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL

class SVGAAnimationPlayer(context: Context) {
    /**
     * Created once per player and reused by every playAnimation call.
     */
    private var parser: SVGAParser? = SVGAParser(context)

    companion object {

        /**
         * 初始化Http缓存
         */
        @JvmStatic
        fun installHttpCache(context: Context) {
            try {
                val httpCacheDir = File(context.applicationContext.cacheDir, "http")
                // 128 * 1024 * 1024 = 134,217,728 bytes, which still fits in an Int before it is
                // widened to Long.
                val httpCacheSize = (128 * 1024 * 1024).toLong() // 128 MiB
                HttpResponseCache.install(httpCacheDir, httpCacheSize)
            } catch (e: Exception) {
                // If the install fails, the error is only logged and the app runs on without a
                // response cache.
                e.printStackTrace()
            }
        }
    }

    /**
     * Only onFinished reaches the listener, as onComplete; pause, repeat and per-frame step events
     * are dropped. A null listener is allowed.
     */
    class SVGACallbackAdapter(private val listener: OnAnimationListener?) : SVGACallback {

        override fun onPause() {
        }

        override fun onFinished() {
            listener?.onComplete()
        }

        override fun onRepeat() {
        }

        override fun onStep(frame: Int, percentage: Double) {
        }
    }

    interface OnAnimationListener {
        fun onStart()
        fun onComplete()
        fun onError()
    }

    /**
     * On success the listener hears onStart before the view is made visible, given an SVGADrawable
     * wrapping the decoded entity, and started.
     */
    class AnimationParseCallback(private val listener: OnAnimationListener?, private val imageView: SVGAImageView) : SVGAParser.ParseCompletion {

        override fun onComplete(svgaVideoEntity: SVGAVideoEntity) {
            listener?.onStart()
            imageView.visibility = View.VISIBLE
            val svgaDrawable = SVGADrawable(svgaVideoEntity)
            imageView.setImageDrawable(svgaDrawable)
            imageView.startAnimation()
        }

        override fun onError() {
            // GONE also removes the view from layout, so a failed animation takes up no space.
            imageView.visibility = View.GONE
            listener?.onError()
        }
    }

    fun playAnimation(url: String?, targetImageView: SVGAImageView, listener: OnAnimationListener?) {
        // This is set before decoding so that the end of this playback reports to this listener.
        // It replaces any adapter left on the view by an earlier call.
        targetImageView.callback = SVGACallbackAdapter(listener)
        try {
            // A null or malformed url makes URL() throw here. It is logged, the view is
            // hidden and listener.onError is called in that case.
            parser?.decodeFromURL(URL(url), AnimationParseCallback(listener, targetImageView))
        } catch (e: Exception) {
            e.printStackTrace()
            targetImageView.visibility = View.GONE
            listener?.onError()
        }
    }
}
