/*
 * A floating, optionally draggable image slot filled from the ad modal service. loadDragView hides
 * the view and fetches data for the configured type and page. If at least one item returns,
 * showData inflates the configured layout, loads the first item's image and wires it up. That
 * wiring covers show, click and dismiss callbacks through config.listener, plus a
 * DragTouchListener when dragging is enabled. Closing removes the content and hides the view
 * again.
 */
package oms.mmc.bcview.drag

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import oms.mmc.bcview.R
import oms.mmc.bcview.config.BCViewConfig
import oms.mmc.bcview.config.DragViewConfig
import oms.mmc.fast.base.imageloader.FastImageLoader
import oms.mmc.repository.ad.ModalApi
import oms.mmc.repository.dto.model.BCData

/**
 * 可拖拽的悬浮图标广告位：按配置从后台取数据，显示第一条；
 * 点击图标回调 onClick，点击关闭回调 onDismiss 并移除图标
 */
class BCDragView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun loadDragView(activity: Activity, config: DragViewConfig) {
        // The view stays hidden until data arrives. A null model or an empty list leaves it
        // hidden.
        visibility = GONE
        ModalApi.fetchModal(
            BCViewConfig.debug, config.type, config.pageId, config.keyProvider?.invoke(),
            config.isAdEnabled, config.cacheMode
        ) { model ->
            model?.data?.list?.firstOrNull()?.let { showData(activity, config, it) }
        }
    }

    private fun showData(activity: Activity, config: DragViewConfig, data: BCData) {
        // Earlier content is removed first, so a second load replaces the image instead of
        // stacking a new one.
        removeAllViews()
        val content = LayoutInflater.from(context).inflate(config.layoutRes, this, false)
        // A width or height of 0 or less in the config falls back to WRAP_CONTENT. Gravity and
        // margins place the content inside this FrameLayout.
        addView(content, LayoutParams(
            if (config.viewWidth > 0) config.viewWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (config.viewHeight > 0) config.viewHeight else ViewGroup.LayoutParams.WRAP_CONTENT,
            config.gravity
        ).apply {
            marginEnd = config.marginEnd
            bottomMargin = config.marginBottom
        })
        visibility = VISIBLE

        val image = content.findViewById<ImageView>(R.id.vBCViewImage)
        val close = content.findViewById<ImageView>(R.id.vBCViewClose)
        // If no image loader is registered, the safe call skips loading and the image stays empty.
        FastImageLoader.getInstance().imageLoader?.loadImageImmediate(
            activity, data.img, image, content.findViewById(R.id.vBCViewSvgContainer), 0
        )
        config.listener?.onShow(data)

        // When dragging is enabled, the touch listener below consumes every event, so this click
        // fires only through its performClick.
        image?.setOnClickListener { config.listener?.onClick(data) }
        close?.setImageResource(config.closeIconRes)
        close?.setOnClickListener {
            config.listener?.onDismiss(data)
            // After dismissal the view holds no content until loadDragView runs again.
            removeAllViews()
            visibility = GONE
        }
        if (config.isDraggable) {
            // The listener is attached to the image but moves the whole inflated content, close
            // button included.
            image?.setOnTouchListener(DragTouchListener(content, config.isAutoHide))
        }
    }

    /**
     * 按住图标拖动整个悬浮内容；松手时 autoHide 为 true 则贴向较近的左右边缘。
     * 移动不超过 touchSlop 的按压当作点击
     */
    private inner class DragTouchListener(private val target: View, private val autoHide: Boolean) : OnTouchListener {
        /**
         * This is the system distance a finger may move before a press counts as a drag, in
         * pixels.
         */
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var startY = 0f
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    // Starting from the current translation lets each drag continue from where the
                    // last one, or the last snap, left the content.
                    startX = target.translationX
                    startY = target.translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // Once either axis passes touchSlop, the gesture stays a drag until the finger
                    // lifts, even if it moves back.
                    if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                        dragging = true
                    }
                    if (dragging) {
                        target.translationX = startX + dx
                        target.translationY = startY + dy
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!dragging) {
                        // A press that never passed touchSlop is turned into a click, which
                        // reaches the image's click listener.
                        v.performClick()
                    } else if (autoHide) {
                        val left = target.left + target.translationX
                        val toLeft = left + target.width / 2f < width / 2f
                        // The content snaps to the nearer side by its center. Say the container
                        // width is 1080, and the content has left 900, width 120 and translationX
                        // -500. Its center is then 400+60 = 460, which is below 540, so
                        // translationX becomes -900 and the left edge meets 0. Otherwise width -
                        // right puts the right edge on the container's right. The vertical
                        // position is kept.
                        target.animate().translationX(if (toLeft) -target.left.toFloat() else (width - target.right).toFloat()).start()
                    }
                }
            }
            // Every event is consumed, so the image never sees ordinary touch or click handling
            // except through the performClick above.
            return true
        }
    }
}
