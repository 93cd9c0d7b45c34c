/*
 * Shows one placeholder layout at a time inside a vertical, centred LinearLayout, picked by the
 * state code given to showState. Each call first clears the children. It then inflates the
 * loading, empty or network-error layout, or hides the view for the normal state, and looks up the
 * text, image and button views inside. setContent and setImage change those looked-up views, so
 * they only have an effect after showState has inflated a layout that contains them.
 */
package oms.mmc.fastlist.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import oms.mmc.fastlist.R
import oms.mmc.fastlist.extensions.setClickListener

/**
 * 根据状态切换显示内容的View
 */
class StatusView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * 显示内容的TextView
     */
    private var contentView: TextView? = null

    /**
     * 显示图片的ImageView，
     * 会设置为空数据或者网络错误状态状态图片
     */
    private var imageView: ImageView? = null

    /**
     * 刷新按钮，
     * 只有在网络错误状态才会显示
     */
    private var buttonView: TextView? = null

    init {
        this.gravity = Gravity.CENTER
        this.orientation = VERTICAL
    }

    /**
     * 状态改变
     * @param state [STATE_LOADING] [STATE_EMPTY] [STATE_NORMAL] [STATE_NETWORK_ERROR]
     * @param onClickListener [buttonView]控件的点击回调
     */
    fun showState(state: Int, onClickListener: OnClickListener? = null) {
        // Runs for every state, including normal and unknown codes, so the view never holds two
        // status layouts at once.
        if (childCount > 0) {
            removeAllViews()
        }
        when(state) {
            STATE_LOADING -> {
                // Only GONE is switched back to VISIBLE; an INVISIBLE view stays invisible.
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
                LayoutInflater.from(context).inflate(R.layout.fast_list_loading_status_view, this, true)
            }
            STATE_EMPTY -> {
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
                LayoutInflater.from(context).inflate(R.layout.fast_list_empty_status_view, this, true)
                imageView = findViewById(R.id.vStatusViewImg)
            }
            STATE_NETWORK_ERROR -> {
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
                LayoutInflater.from(context).inflate(R.layout.fast_list_network_error_status_view, this, true)
                imageView = findViewById(R.id.vStatusViewImg)
                contentView = findViewById(R.id.vStatusViewContent)
                buttonView = findViewById(R.id.vStatusViewBtn)
                // The listener argument is only used in this state.
                buttonView.setClickListener(onClickListener)
                // Returns early because contentView was already looked up above.
                return
            }
            STATE_NORMAL -> {
                // The view is hidden and also left empty, because its children were removed at the
                // top.
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
                return
            }
            else -> return
        }

        // Reached only after the loading or empty layout is inflated; if that layout has no view
        // with this id, contentView is null and setContent does nothing.
        contentView = findViewById(R.id.vStatusViewContent)
    }

    /**
     * 设置显示文本
     */
    fun setContent(@StringRes resId: Int) {
        this.contentView?.setText(resId)
    }

    /**
     * 设置显示文本
     */
    fun setContent(content: String) {
        this.contentView?.text = content
    }

    /**
     * 设置显示图片
     */
    fun setImage(@DrawableRes resId: Int) {
        this.imageView?.setImageResource(resId)
    }

    /**
     * Codes accepted by showState; any other value removes the children and leaves visibility
     * unchanged.
     */
    companion object {
        const val STATE_LOADING = 0
        const val STATE_EMPTY = 1
        const val STATE_NORMAL = 2
        const val STATE_NETWORK_ERROR = 3
    }
}
