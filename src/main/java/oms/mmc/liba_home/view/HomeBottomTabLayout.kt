/*
 * Builds a horizontal bottom tab bar from the asset tab.json and switches fragments in a container
 * as tabs are chosen. The constructor reads the config into TabConfig entries and then builds one
 * RelativeLayout per entry, holding an icon, a label and a hidden tip dot. Clicks and the public
 * select methods go through changeTab, which recolors every tab and then runs a single fragment
 * transaction. That transaction hides every added fragment and then shows or adds the chosen one.
 * Fragments are created lazily: the callback is asked for one only when the FragmentManager holds
 * none under that tab's tag, so it should be set before the first tab is chosen.
 */
package oms.mmc.liba_home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.Serializable
import oms.mmc.liba_home.R
import org.json.JSONException
import org.json.JSONObject

/**
 * 首页底部菜单配置控件
 */
public class HomeBottomTabLayout : LinearLayout, View.OnClickListener {

    /**
     * 当前选定的Tab索引
     */
    public var currentSelectedIndex: Int = 0
        /**
         * Updated only at the end of changeTab, so during a switch it still holds the previous
         * index.
         */
        private set

    /**
     * Each generateOneTabView call overwrites both colors, so the colors of the last tab in the
     * config are the ones setTabSelected applies to every tab.
     */
    private var mNormalTextColor: Int = Color.GRAY

    private var mSelectedTextColor: Int = Color.BLACK

    /**
     * 局部刷新内容区域的id
     */
    private var mFragmentContainerId: Int = -1

    /**
     * Stays null when the config is empty or has no entries; initTabs then builds nothing and the
     * range-checked methods treat the size as 0.
     */
    private var mTabs: ArrayList<TabConfig>? = null
    private var mFragmentManager: FragmentManager? = null
    /**
     * Parallel to mTabs by index; each element is the RelativeLayout whose tag is that tab's
     * tabTag.
     */
    private var mTabContainerList: ArrayList<ViewGroup>? = null

    /**
     * Parallel to mTabs; a slot stays null until its fragment is created or found by tag in the
     * FragmentManager.
     */
    private var mFragmentList: ArrayList<Fragment?>? = null

    private var mCallback: HomeBottomTabLayoutCallback? = null

    /**
     * Checked only in onClick; initFirstTab, selectByTag and the other calls made from code still
     * switch tabs while this is false.
     */
    private var mIsCanClickTab: Boolean = true;

    /**
     * Fails if the asset is missing, and the cast below requires the context to be a
     * FragmentActivity.
     */
    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inputStream = context.assets.open("tab.json")
        readConfigs(inputStream)
        // When the container_id attribute is absent, -1 is kept, and later add calls target that
        // id.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomTabLayout)
        mFragmentContainerId = ta.getResourceId(R.styleable.HomeBottomTabLayout_container_id, -1)
        ta.recycle()
        orientation = HORIZONTAL
        mFragmentManager = (context as FragmentActivity).supportFragmentManager
        initTabs()
    }

    private fun initTabs() {
        if (mTabs.isNullOrEmpty()) {
            return
        }
        // mTabs is non-empty here, so the capacity is the tab count.
        mTabContainerList = ArrayList(if (mTabs != null) mTabs!!.size else 0)
        mFragmentList = ArrayList()
        mTabs?.let { tabs ->
            for (tab in tabs) {
                generateOneTabView(tab)
                // Adds one null slot per tab so that set(index, ...) in the later calls stays in
                // range.
                mFragmentList?.add(null)
            }
        }
    }

    /**
     * 初始化第一页
     */
    public fun initFirstTab(index: Int) {
        // Range is 0 until the tab count; with no tabs any index throws.
        if (index < 0 || index >= (mTabs?.size ?: 0)) {
            throw java.lang.IndexOutOfBoundsException("没有这么多tab，index值：$index")
        }
        changeTab(index)
    }

    /**
     * 隐藏TAB
     */
    public fun hideTab(index: Int) {
        if (index < 0 || index >= (mTabs?.size ?: 0)) {
            throw java.lang.IndexOutOfBoundsException("没有这么多tab，index值：$index")
        }
        // Only hides the view; its fragment and the indexes of the other tabs are unchanged.
        mTabContainerList?.get(index)?.visibility = View.GONE
    }

    /**
     * 根据TAG切换选中项
     */
    public fun selectByTag(tabTag: String) {
        // The first tab whose tag matches is chosen; an unknown tag changes nothing.
        mTabs?.forEachIndexed { index, tabConfig ->
            if (tabTag == tabConfig.tabTag) {
                changeTab(index)
                return
            }
        }
    }

    /**
     * 根据标记tag替换Fragment
     * @param newFragment 需要展示的Fragment
     * @param tabTag 该tag对应的Fragment将被替换
     */
    public fun replaceFragmentOfTag(newFragment: Fragment, tabTag: String) {
        mTabs?.forEachIndexed { index, tabConfig ->
            if (tabTag == tabConfig.tabTag) {
                val oldFragment = mFragmentManager?.findFragmentByTag(tabTag)
                // Swaps only when a fragment already exists under the tag and the new one is of a
                // different class; otherwise nothing is done.
                if (oldFragment != null && newFragment.javaClass.name != oldFragment.javaClass.name) {
                    val ft = mFragmentManager?.beginTransaction()?.remove(oldFragment)?.add(
                        mFragmentContainerId,
                        newFragment,
                        tabTag
                    )
                    // A replacement on a tab that is not shown is added hidden, matching the
                    // hide-all-then-show rule of setFragmentSelected.
                    if (index != currentSelectedIndex) {
                        ft?.hide(newFragment)
                    }
                    ft?.commitAllowingStateLoss()
                    mFragmentList?.set(index, newFragment)
                }
                return
            }
        }
    }

    /**
     * 获取当前选中项的标记tab
     */
    public fun getCurrentSelectedTag(): String = mTabs?.get(currentSelectedIndex)?.tabTag ?: ""

    /**
     * 获取当前选中项的fragment
     */
    public fun getCurrentSelectedFragment(): Fragment? = mFragmentList?.get(currentSelectedIndex)

    /**
     * 根据tab对应的tag获取Fragment
     */
    public fun getFragmentByTag(tabTag: String): Fragment? =
        mFragmentManager?.findFragmentByTag(tabTag)

    /**
     * 获取所有tab对应的fragment
     */
    public fun getFragmentList(): List<Fragment?>? = mFragmentList

    /**
     * 设置底部Tab是否可以被点击
     */
    public fun setIsCanClickTab(isCanClick: Boolean) {
        mIsCanClickTab = isCanClick
    }

    /**
     * 显示某个Tab提示
     */
    public fun setTipViewShow(tabTag: String) {
        mTabs?.forEachIndexed { index, tabConfig ->
            if (tabTag == tabConfig.tabTag) {
                setTipViewShow(index)
                return
            }
        }
    }

    /**
     * 显示某个Tab提示
     */
    public fun setTipViewShow(index: Int) {
        mTabContainerList?.get(index)?.let {
            // Child 2 is the tip dot. Unlike hideTab there is no range check, so a bad index
            // throws from ArrayList.get.
            it.getChildAt(2).visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏某个Tab提示
     */
    public fun hideTipView(tabTag: String) {
        mTabs?.forEachIndexed { index, tabConfig ->
            if (tabTag == tabConfig.tabTag) {
                hideTipView(index)
                return
            }
        }
    }

    /**
     * 隐藏某个Tab提示
     */
    public fun hideTipView(index: Int) {
        mTabContainerList?.get(index)?.let {
            it.getChildAt(2).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (!mIsCanClickTab) {
            return
        }
        // The clicked view is a tab container, whose tag was set to its tabTag in
        // generateOneTabView.
        val selectedTag = v?.tag as String
        // Defaults to 0 if no container's tag matches. If several match, the last match wins.
        var index = 0
        mTabContainerList?.forEachIndexed { idx, viewGroup ->
            if (viewGroup.tag as String == selectedTag) {
                index = idx
            }
        }
        changeTab(index)
        mCallback?.onClickChangeTab(index, selectedTag)
    }

    private fun changeTab(selectedIndex: Int) {
        // The views are recolored and the fragments switched before currentSelectedIndex changes.
        setTabSelected(selectedIndex)
        setFragmentSelected(selectedIndex)
        currentSelectedIndex = selectedIndex
    }

    /**
     * 改变底部Tab图标、文字颜色
     */
    private fun setTabSelected(selectedIndex: Int) {
        mTabContainerList?.let { list ->
            list.forEachIndexed { index, viewGroup ->
                val iconImageView = viewGroup.getChildAt(0) as ImageView
                val textView = viewGroup.getChildAt(1) as TextView?
                val tabConfig = mTabs?.get(index)
                val textColor: Int
                val imgRes: Int
                if (index == selectedIndex) {
                    textColor = mSelectedTextColor
                    imgRes = getResourceDrawableId(tabConfig?.iconSelected ?: "")
                    // Disabling the selected container stops it from getting click events, so
                    // tapping the current tab again does not reach onClick.
                    viewGroup.isEnabled = false
                } else {
                    textColor = mNormalTextColor
                    // getIdentifier returns 0 for an unknown name, and setImageResource(0) leaves
                    // the icon empty.
                    imgRes = getResourceDrawableId(tabConfig?.iconNormal ?: "")
                    viewGroup.isEnabled = true
                }
                iconImageView.setImageResource(imgRes)
                textView?.setTextColor(textColor)
            }
        }
    }

    /**
     * 改变Fragment
     */
    private fun setFragmentSelected(selectedIndex: Int) {
        var ft: FragmentTransaction? = mFragmentManager?.beginTransaction()
        val tab: TabConfig? = mTabs?.get(selectedIndex)
        // The lookup is by tab tag, so fragments the manager still holds after a restore are
        // reused instead of being created again.
        var currentFragment: Fragment? = mFragmentManager?.findFragmentByTag(tab?.tabTag)
        var needAdd = false
        if (currentFragment == null) {
            // Assumes the callback returns a non-null fragment; it is needed below as either the
            // fragment to add or the one to show.
            currentFragment = mCallback?.getFragmentByTag(tab?.tabTag ?: "")
            needAdd = true
        }
        mFragmentList?.set(selectedIndex, currentFragment)
        mFragmentList?.let { list ->
            list.forEachIndexed { i, item ->
                // Slots still empty after a restore are filled from the manager by tag.
                val fragment = item ?: mFragmentManager?.findFragmentByTag(mTabs?.get(i)?.tabTag)
                list[i] = fragment
                // Every added fragment is hidden first, including the chosen one when it is
                // already added; show below then makes only that one visible. Example with tabs A
                // and B: first select A gives [A, null], nothing to hide, and A is added. Clicking
                // B gives [A, B], A is hidden and B is added.
                if (fragment != null && fragment.isAdded) {
                    ft?.hide(fragment)
                }
            }
        }
        if (needAdd) {
            ft?.add(mFragmentContainerId, currentFragment!!, tab?.tabTag)
        } else {
            ft?.show(currentFragment!!)
        }
        // All hides plus the add or show go out in one transaction, and commitAllowingStateLoss
        // lets it run even after the activity state is saved.
        ft?.commitAllowingStateLoss()
    }

    /**
     * 创建一个标签的布局
     */
    private fun generateOneTabView(tabConfig: TabConfig) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mNormalTextColor = Color.parseColor(tabConfig.textColorNormal)
        mSelectedTextColor = Color.parseColor(tabConfig.textColorSelected)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //主容器，用于容纳文字和图片（Tab菜单）
        val layoutParams =
            RelativeLayout(context)
        // Width 0 with weight 1 splits the bar's width equally among the visible tabs.
        val layoutsParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT, 1.0f
        )
        layoutParams.tag = tabConfig.tabTag
        // Child order inside each container is fixed: 0 is the icon, 1 is the text and 2 is the
        // tip. setTabSelected and the tip methods read children by these positions.
        addView(layoutParams, layoutsParams)

        //图标
        val iconImageView = ImageView(context)
        iconImageView.setImageResource(getResourceDrawableId(tabConfig.iconNormal))
        // The margins are in pixels, not dp. params is shared, so the label below gets this top
        // margin of 12 as well as its own bottom margin of 5.
        params.topMargin = 12
        val imageViewLayoutParams = RelativeLayout.LayoutParams(params)
        imageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        iconImageView.layoutParams = imageViewLayoutParams
        // A generated id lets the label's BELOW rule and the tip's ALIGN rules point at the icon.
        iconImageView.id = View.generateViewId()
        layoutParams.addView(iconImageView)

        //文字
        val textView = TextView(context)
        // tabName is a string resource name, not display text; an unknown name resolves to id 0.
        textView.setText(getResourceStringId(tabConfig.tabName))
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.setTextColor(mNormalTextColor)
        //11dp
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0f)
        params.bottomMargin = 5
        val textLayoutParams = RelativeLayout.LayoutParams(params)
        textLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        textLayoutParams.addRule(RelativeLayout.BELOW, layoutParams.getChildAt(0).id)
        textLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        textView.layoutParams = textLayoutParams
        layoutParams.addView(textView)

        //提示点，默认隐藏
        val tipView = View(context)
        tipView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        // The 16 by 16 pixel dot sits on the icon's top-right corner.
        val tipLayoutParams = RelativeLayout.LayoutParams(16, 16)
        tipLayoutParams.addRule(RelativeLayout.ALIGN_TOP, iconImageView.id)
        tipLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, iconImageView.id)
        tipView.layoutParams = tipLayoutParams
        tipView.visibility = View.GONE
        layoutParams.addView(tipView)

        layoutParams.setOnClickListener(this)
        // Containers are added in config order, which keeps the indexes in step with mTabs and
        // mFragmentList.
        mTabContainerList?.add(layoutParams)
    }

    private fun getResourceDrawableId(drawableName: String) = context.resources.getIdentifier(
        drawableName,
        "drawable",
        context.packageName
    )


    private fun getResourceStringId(stringName: String) = context.resources.getIdentifier(
        stringName,
        "string",
        context.packageName
    )

    /**
     * 读取配置文件
     */
    private fun readConfigs(inputStream: InputStream) {
        val outputStream = ByteArrayOutputStream()
        // The stream is read in 256-byte chunks until read returns -1, and the bytes are decoded
        // as UTF-8 only after all of them are collected.
        val size = 256
        val buffer = ByteArray(size)
        var length = inputStream.read(buffer)
        while (length != -1) {
            outputStream.write(buffer, 0, length)
            length = inputStream.read(buffer)
            outputStream.flush()
        }
        val content = outputStream.toString("utf-8")
        inputStream.close()
        outputStream.close()
        if (!TextUtils.isEmpty(content)) {
            try {
                val jsonObject = JSONObject(content)
                val jsonArray = jsonObject.optJSONArray("tabs")
                if (jsonArray.length() > 0) {
                    mTabs = ArrayList(jsonArray.length())
                    for (index in 0 until jsonArray.length()) {
                        val tabConfig = jsonArray.optJSONObject(index)
                        // Each array entry is reserialized to a string and mapped field by field
                        // onto TabConfig; a null result is skipped.
                        val configEntity: TabConfig? = Gson().fromJson<TabConfig>(tabConfig.toString())
                        configEntity?.let {
                            mTabs?.add(it)
                        }
                    }
                }
            } catch (e: JSONException) {
                // A parse error is only logged, so mTabs stays null or partly filled and the bar
                // shows whatever was loaded.
                Log.e("HomeBottomTabLayout", "tab.json could not be parsed", e)
            }
        }
    }

    public fun setHomeBottomTabLayoutCallback(homeBottomTabLayoutCallback: HomeBottomTabLayoutCallback?) {
        mCallback = homeBottomTabLayoutCallback
    }

    /**
     * getFragmentByTag is called only when the FragmentManager has no fragment under that tag;
     * onClickChangeTab is called only for user clicks, after the switch.
     */
    public interface HomeBottomTabLayoutCallback {
        public fun onClickChangeTab(selectedIndex: Int, selectedTag: String)
        public fun getFragmentByTag(tabTag: String): Fragment?
    }

    /**
     * The icon fields are drawable resource names and the color fields are strings for
     * Color.parseColor.
     */
    public data class TabConfig(
        var tabName: String,
        var tabTag: String,
        var iconNormal: String,
        var iconSelected: String,
        var textColorNormal: String,
        var textColorSelected: String
    ) : Serializable {
        override fun toString(): String {
            return "TabConfig(tabName='$tabName', tabTag='$tabTag', " +
                    "iconNormal='$iconNormal', iconSelected='$iconSelected', " +
                    "textColorNormal='$textColorNormal', textColorSelected='$textColorSelected')"
        }
    }


    /**
     * The receiver is not used; a new Gson parses the string into the reified class T.
     */
    public inline fun <reified T> Gson.fromJson(json: String): T {
        val gson = Gson()
        return gson.fromJson(json, T::class.java)
    }

}
