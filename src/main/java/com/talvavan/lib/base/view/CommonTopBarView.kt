/*
 * Builds a top bar by inflating its layout and reading the styled attributes once in init. It then
 * configures the back button, the title, an optional status-bar spacer and an optional right-menu
 * layout. Clicks on the back button and the right menu are forwarded to callbacks assigned later
 * through the setters. The listeners read those fields when a click happens, so handlers can be
 * set or replaced at any time after construction.
 */
package com.talvavan.lib.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvavan.lib.base.R
import com.talvavan.lib.base.ext.setNoDoubleClick
import oms.mmc.fastlist.util.StatusBarUtil

@SuppressLint("CustomViewStyleable")
class CommonTopBarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Layout resource read from rightMenuViewId, or -1 when the attribute is absent; init always
     * assigns a non-null value.
     */
    private var mFragmentContainerId: Int? = null

    private val isBackVisible: Boolean
    private val topBarTitle: String?
    private val isNeedStatusBarHeight: Boolean
    /**
     * A null callback makes the click do nothing; the same holds for rightMenuClickCallback.
     */
    private var backClickCallback: (() -> Unit)? = null
    private var rightMenuClickCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.base_common_top_bar_layout, this, true)

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonTopBarView)
        isBackVisible = typedArray.getBoolean(R.styleable.CommonTopBarView_backVisible, true)
        topBarTitle = typedArray.getString(R.styleable.CommonTopBarView_topBarTitle)
        isNeedStatusBarHeight =
            typedArray.getBoolean(R.styleable.CommonTopBarView_needStatusBarHeight, false)
        mFragmentContainerId =
            typedArray.getResourceId(R.styleable.CommonTopBarView_rightMenuViewId, -1)
        // The TypedArray must be recycled only after every read above, because reading from it
        // after recycling is not allowed.
        typedArray.recycle()

        // Runs after all the vals are assigned, because setupView reads them.
        setupView()
    }

    private fun setupView() {
        val ivBack = findViewById<ImageView>(R.id.CommonTopBar_ivBack)
        val title = findViewById<TextView>(R.id.CommonTopBar_tvTitle)

        ivBack.visibility = if (isBackVisible) View.VISIBLE else View.GONE
        // A null or empty title leaves whatever text the inflated layout already shows.
        if (!topBarTitle.isNullOrEmpty()) {
            title.text = topBarTitle
        }

        val statusBarHolder = findViewById<View>(R.id.CommonTopBar_statusHeight)
        if (isNeedStatusBarHeight) {
            val layoutParams = statusBarHolder.layoutParams
            // The spacer is resized to the device status bar height, which pushes the bar content
            // below the status bar.
            layoutParams.height = StatusBarUtil.getStatusBarHeight(context)
            statusBarHolder.layoutParams = layoutParams
            statusBarHolder.visibility = View.VISIBLE
        } else {
            statusBarHolder.visibility = View.GONE
        }

        ivBack.setOnClickListener {
            backClickCallback?.invoke()
        }


        val mFlRightMenu = findViewById<LinearLayout>(R.id.CommonTopBar_flRightMenu)

        // -1 is the getResourceId default, so with no rightMenuViewId the container's visibility
        // is left as the layout defines it.
        if (null != mFragmentContainerId && mFragmentContainerId != -1) {
            LayoutInflater.from(context).inflate(mFragmentContainerId!!, mFlRightMenu, true)
            mFlRightMenu.visibility = VISIBLE

            // The listener sits on the whole container, so a tap anywhere on the inflated menu
            // triggers the callback.
            mFlRightMenu.setNoDoubleClick {
                rightMenuClickCallback?.invoke()
            }

        }
    }

    /**
     * Resolves the string resource and delegates to the String overload.
     */
    fun setTitle(resId: Int) {
        val string = resources.getString(resId)
        setTitle(string)
    }

    fun setTitle(title: String) {
        val titleTextView = findViewById<TextView>(R.id.CommonTopBar_tvTitle)
        titleTextView.text = title
    }

    fun setBackClickHandler(callback: (() -> Unit)?) {
        backClickCallback = callback
    }

    fun setRightMenuClickHandler(callback: (() -> Unit)?) {
        rightMenuClickCallback = callback
    }
}
