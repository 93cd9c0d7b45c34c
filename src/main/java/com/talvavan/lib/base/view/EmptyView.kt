/*
 * Empty-state LinearLayout that inflates a layout holding a tip text and an image and centres its
 * content. Each preset sets both the tip and the image through setTip and setImg, which callers
 * can also use directly.
 */
package com.talvavan.lib.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talvavan.lib.base.R

/**
 * 通用的空数据自定义View
 */
class EmptyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val mTipView: TextView
    private val mImgView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.base_view_empty_view, this, true)
        mTipView = findViewById(R.id.EmptyView_tvTip)
        mImgView = findViewById(R.id.EmptyView_ivImg)

        gravity = Gravity.CENTER
    }

    /**
     * All three presets share the same drawable and differ only in their tip.
     */
    fun setNeedLoginStatus() {
        setTip("需要登录才能查看")
        setImg(R.drawable.base_img_empty)
    }

    fun setEmptyDataStatus() {
        setTip(R.string.base_common_empty_data)
        setImg(R.drawable.base_img_empty)
    }

    fun setNetworkErrorStatus() {
        setTip(R.string.base_common_network_error)
        setImg(R.drawable.base_img_empty)
    }

    /**
     * Overload for string resources; the String overload below takes literal text.
     */
    fun setTip(@StringRes strId: Int) {
        mTipView.setText(strId)
    }

    fun setTip(tipContent: String) {
        mTipView.text = tipContent
    }

    fun setImg(@DrawableRes imgId: Int) {
        mImgView.setImageResource(imgId)
    }
}
