/*
 * Wraps a flow layout of selectable text tags, centered inside a FrameLayout. setData installs an
 * adapter that inflates one TextView per string. The selection getters read the flow layout's
 * selected positions and map them onto the list last passed to setData.
 */
package oms.mmc.liba_name.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.velviria.core.action.view.FlowLayout
import com.velviria.core.action.view.TagAdapter
import com.velviria.core.action.view.TagFlowLayout

import oms.mmc.liba_name.R

class TagsLayout : FrameLayout {
    private val mInflater: LayoutInflater
    private val tagFlowLayout: TagFlowLayout
    private var mTagsData: List<String>? = null
    private val tagLeftRightPadding: Int

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        mInflater = LayoutInflater.from(context)
        tagFlowLayout = TagFlowLayout(context)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TagsLayout)
        // Left and right tag padding comes from the tagLeftRightPadding attribute, with a default
        // of 25 px; getView applies it to every tag.
        tagLeftRightPadding = array.getDimension(R.styleable.TagsLayout_tagLeftRightPadding, 25f).toInt()
        array.recycle()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        addView(tagFlowLayout, params)
    }

    fun setData(dataList: List<String>) {
        mTagsData = dataList
        val adapter =
            TagsAdapter(dataList)
        tagFlowLayout.adapter = adapter
        requestLayout()
    }

    fun getRealTagLayout(): TagFlowLayout {
        return tagFlowLayout
    }

    fun getSelectedTagsData(): MutableList<String> {
        // Before setData the stored list is null, so an empty list is returned. Otherwise each
        // selected position is looked up, in order, in that list.
        mTagsData?.also { tagsData ->
            val list = tagFlowLayout.selectedList
            val returnList = ArrayList<String>(list.size)
            list.forEach {
                returnList.add(tagsData[it])
            }
            return returnList
        }
        return ArrayList()
    }

    fun getSelectedPositionList(): List<Int> {
        // Copies the selection, so callers get a snapshot rather than the live set.
        return tagFlowLayout.selectedList.toList()
    }

    /**
     * Inner, so each tag view can use the outer class's inflater and padding.
     */
    inner class TagsAdapter(dataList: List<String>) :
        TagAdapter<String>(dataList) {

        override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
            val view = mInflater.inflate(R.layout.name_view_tags_view, parent, false) as TextView
            view.setPadding(tagLeftRightPadding, view.paddingTop, tagLeftRightPadding, view.paddingBottom)
            view.text = t
            return view
        }
    }
}
