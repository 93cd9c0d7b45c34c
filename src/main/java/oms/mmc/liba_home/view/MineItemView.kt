/*
 * Builds a list row that inflates its own layout into itself, then reads title text, an icon, an
 * icon-hiding flag and a divider flag from XML attributes to set up the child views. The init
 * block sets full-width, 65.getDp()-high layout params before inflating. It keeps the red-point
 * label so showPointTip and hidePointTip can toggle it later.
 */
package oms.mmc.liba_home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvavan.lib.base.ext.getDp
import oms.mmc.liba_home.R

class MineItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    constructor(context: Context) : this(context, null)

    private val mTvRedPoint : TextView

    init {

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 65.getDp())

        LayoutInflater.from(context).inflate(R.layout.home_view_mine_item, this, true)

        // With null attrs (the one-argument constructor), each read gets its default: null text,
        // icon id -1, icon shown and line shown.
        val array = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        val text = array.getString(R.styleable.MineItemView_itemText)
        val icon = array.getResourceId(R.styleable.MineItemView_itemIcon, -1)
        val isHideIcon = array.getBoolean(R.styleable.MineItemView_isHideIcon, false)
        val isShowLine = array.getBoolean(R.styleable.MineItemView_isShowLine, true)
        findViewById<TextView>(R.id.MineItem_tvTitle).text = text
        val icView = findViewById<ImageView>(R.id.MineItem_ivIcon)
        // The icon resource is only applied when the icon is shown.
        if (isHideIcon) {
            icView.visibility = View.GONE
        } else {
            icView.visibility = View.VISIBLE
            icView.setImageResource(icon)
        }
        // When isShowLine is true, the divider keeps whatever visibility the layout gives it.
        if (!isShowLine) {
            findViewById<View>(R.id.MineItem_viewLine).visibility = View.GONE
        }
        // mTvRedPoint is a val, so it must be assigned here in init; its starting visibility comes
        // from the layout.
        mTvRedPoint = findViewById(R.id.MineItem_tvRedPoint)
        // Recycling must come after the last read from array.
        array.recycle()
    }

    fun showPointTip(){
        mTvRedPoint.visibility = View.VISIBLE
    }

    /**
     * GONE, not INVISIBLE, so the hidden point takes no space.
     */
    fun hidePointTip(){
        mTvRedPoint.visibility = View.GONE
    }
}
