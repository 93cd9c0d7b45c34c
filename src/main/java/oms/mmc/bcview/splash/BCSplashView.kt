/*
 * Shows a splash ad inside a frame layout. loadSplashViewData inflates the configured layout and
 * shows the first ad saved earlier the same day. It also starts a fresh request whose result is
 * only written to the cache for the next launch. showAdImage loads the image, sets up the click
 * and calls startAutoClose, whose CountDownTimer feeds the close view's progress ring and then
 * reports finish. Every exit goes through config.finishOrClickCallback: the clicked BCData on an
 * ad click, and null on close, on timeout or when there is no cached ad.
 */
package oms.mmc.bcview.splash

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale
import oms.mmc.bcview.R
import oms.mmc.bcview.config.BCSplashViewConfig
import oms.mmc.bcview.config.BCViewConfig
import oms.mmc.fast.base.ext.setOnClickDebouncing
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.repository.dto.BCResp
import oms.mmc.repository.dto.model.BCData
import oms.mmc.repository.dto.model.BCModel

open class BCSplashView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    FrameLayout(context, attributeSet) {

    protected open var config: BCSplashViewConfig? = null
    /**
     * Filled from the cache in loadSplashViewData and read by showAdImage, which only ever
     * displays index 0.
     */
    protected open var dataList: List<BCData>? = null
    private var activity: Activity? = null

    private var vAdImageView: ImageView? = null
    private var vBCViewSvgContainer: FrameLayout? = null
    internal var vCloseView: SplashCloseView? = null

    protected var countDownTimer: CountDownTimer? = null

    /**
     * Set once the view leaves the window; the timer callbacks check it before touching the close
     * view.
     */
    internal var isDetached = false

    /**
     * 緩存Key
     */
    internal val cacheKeyDate = "bc_splash_cache_date"
    /**
     * Keys passed to the host's encode and decode callbacks; the date key holds a yyyy-MM-dd
     * string, so a stored ad is only used on the day it was saved.
     */
    internal val cacheKeyValue = "bc_splash_cache_data"
    internal val dateFormat = "yyyy-MM-dd"

    /**
     * 加載廣告數據
     */
    fun loadSplashViewData(activity: Activity, config: BCSplashViewConfig) {
        visibility = VISIBLE
        this.activity = activity
        this.config = config
        // The layout is attached to this view, so the findViewById calls below only find views if
        // it holds the ids vBCViewClose, vBCViewImage and vBCViewSvgContainer.
        LayoutInflater.from(context).inflate(config.layoutId, this, true)
        this.vCloseView = findViewById(R.id.vBCViewClose)
        this.vAdImageView = findViewById(R.id.vBCViewImage)
        this.vBCViewSvgContainer = findViewById(R.id.vBCViewSvgContainer)
        vAdImageView?.scaleType = config.imgScaleType
        vCloseView?.initByConfig(config)
        // The close click stops the countdown first, so onFinish cannot report a second finish,
        // then reports finish with null.
        vCloseView?.setOnClickDebouncing {
            countDownTimer?.cancel()
            config.finishOrClickCallback?.invoke(null)
        }
        //0.有緩存就之前加載緩存
        val adFromCache = getAdFromCache(config)
        if (adFromCache != null) {
            dataList = adFromCache.toMutableList()
            showAdImage(config)
        } else {
            // Without a same-day cache the splash finishes at once, yet the request below still
            // runs so the next launch has data.
            config.finishOrClickCallback?.invoke(null)
        }
        //1.拿取本次配置
        BCResp.getBCData(
            BCViewConfig.IS_TEST, config.channel,
            config.timing, config.accessToken?.invoke(),
            config.isCache, config.cacheMode
        ) { bcDataResult ->
            config.encodeCacheCallback?.let { encodeCallback ->
                //1.1 保存下次緩存
                val date =
                    SimpleDateFormat(dateFormat, Locale.getDefault()).format(System.currentTimeMillis())
                // The fresh result never reaches dataList; it is only written through the host
                // callback under today's date, and nothing is saved when encodeCacheCallback is
                // null.
                encodeCallback.invoke(cacheKeyDate, date)
                encodeCallback.invoke(cacheKeyValue, Gson().toJson(bcDataResult))
                //1.2 緩存當前數據的預請求加載圖片
                bcDataResult?.data?.list?.firstOrNull()?.img?.let {
                    if (it.isNotEmpty()) {
                        // Only the first entry is preloaded, matching showAdImage, which shows
                        // index 0 alone.
                        FastImageLoader.getInstance().imageLoader?.preloadImage(activity, it)
                    }
                }
            }
        }
    }

    protected open fun showAdImage(config: BCSplashViewConfig) {
        val curActivity = activity
        val curDataList = dataList
        // A missing activity or an empty list ends the splash right away with a null result.
        if (curActivity == null || curDataList.isNullOrEmpty()) {
            config.finishOrClickCallback?.invoke(null)
            return
        }
        vCloseView?.visibility = View.VISIBLE
        //展示第一條
        val bcData = curDataList.getOrNull(0) ?: return
        config.listener?.onShow(bcData)
        FastImageLoader.getInstance().imageLoader?.loadImageImmediate(
            curActivity, bcData.img, vAdImageView, vBCViewSvgContainer, 0
        )
        //1.2 圖片點擊
        setOnClickDebouncing {
            // The whole splash view is the click target; cancelling the timer keeps onFinish from
            // reporting finish after the click result.
            countDownTimer?.cancel()
            config.listener?.onClick(bcData)
            config.finishOrClickCallback?.invoke(bcData)
        }
        //1.3 請求圖片之後關閉
        startAutoClose(config)
    }

    /**
     * 開啟自動關閉
     */
    protected open fun startAutoClose(config: BCSplashViewConfig) {
        // countDownSeconds is whole seconds; a tick every 200 ms drives the ring.
        val allTime = config.countDownSeconds * 1000L
        countDownTimer = object : CountDownTimer(allTime, 200) {
            override fun onFinish() {
                if (!isDetached) {
                    // onFinish forces 100 because the last tick can come before the full time has
                    // passed.
                    vCloseView?.updateProgress(100f)
                }
                config.finishOrClickCallback?.invoke(null)
            }

            override fun onTick(millisUntilFinished: Long) {
                // Elapsed share as a percentage: with 5 seconds allTime is 5000, and at 3000 ms
                // left progress is 2000 / 5000 * 100 = 40.
                val progress = (allTime - millisUntilFinished) / (allTime * 1.0f) * 100
                if (!isDetached) {
                    vCloseView?.updateProgress(progress)
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isDetached = true
        // Cancelling here stops onFinish from firing the finish callback after the view is gone.
        countDownTimer?.cancel()
    }

    /**
     * 從緩存找
     */
    private fun getAdFromCache(config: BCSplashViewConfig): List<BCData>? {
        val curCallback = config.decodeCacheCallback
        if (curCallback != null) {
            val cacheDate = SimpleDateFormat(dateFormat, Locale.getDefault())
                .format(System.currentTimeMillis())
            val callbackDate = curCallback.invoke(cacheKeyDate)
            // A date stored on any earlier day fails this string comparison, so old ads are
            // skipped; a null decoded date fails it too.
            if (cacheDate == callbackDate) {
                val callbackCache = curCallback.invoke(cacheKeyValue)
                if (!callbackCache.isNullOrEmpty()) {
                    try {
                        // The stored JSON is parsed as BCModel and its data.list returned; parse
                        // errors are swallowed and fall through to null.
                        return Gson().fromJson(callbackCache, BCModel::class.java)?.data?.list
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return null
    }

}
