/*
 * Shows a full-width popup that lets the user pick one of five list sort types. The init block
 * binds each sort type's int id to its TextView in typeWithView. setupSelectedViews then disables
 * the entry matching currentSortType and gives it a check icon, and wires every entry to report
 * its SortType through chooseCallback and close the popup. Any dismissal, whether from a pick or
 * an outside tap, runs dismissCallback through the dismiss listener.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.talvavan.lib.base.constants.CommonEnum

import oms.mmc.liba_name.R

/**
 * 描述: 菜单排序选择弹窗
 */
class NameListSortWindow(private val context: Context,
                         private val currentSortType: Int,
                         private val chooseCallback: ((CommonEnum.SortType) -> Unit)? = null,
                         private val dismissCallback: (() -> Unit)? = null
): PopupWindow(context) {

    private val layoutView = LayoutInflater.from(context).inflate(R.layout.name_window_name_list_sort_type, null)

    /**
     * Keyed by SortType.type. Each key also needs a branch in getSortTypeById, or a click on that
     * entry reports DEFAULT.
     */
    private val typeWithView = HashMap<Int, TextView>(5)

    init {
        contentView = layoutView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Outside-touchable together with focusable lets a tap outside close the popup, which also
        // fires dismissCallback.
        isOutsideTouchable = true
        isFocusable = true
        typeWithView[CommonEnum.SortType.DEFAULT.type] = contentView.findViewById(R.id.NameListSortType_tvDefault)
        typeWithView[CommonEnum.SortType.PI_PEI.type] = contentView.findViewById(R.id.NameListSortType_tvPiPei)
        typeWithView[CommonEnum.SortType.YIN_LV.type] = contentView.findViewById(R.id.NameListSortType_tvYinLv)
        typeWithView[CommonEnum.SortType.SHAPE.type] = contentView.findViewById(R.id.NameListSortType_tvZiXing)
        typeWithView[CommonEnum.SortType.WU_XING.type] = contentView.findViewById(R.id.NameListSortType_tvWuXing)
        setupSelectedViews()
        setOnDismissListener { dismissCallback?.invoke() }
    }

    private fun setupSelectedViews() {
        typeWithView.forEach {
            if (it.key == currentSortType) {
                // A disabled TextView does not deliver clicks, so the type that is already
                // selected cannot be chosen again.
                it.value.isEnabled = false
                setRightDrawable(it.value)
            } else {
                it.value.isEnabled = true
                cancelRightDrawable(it.value)
            }
            // Each click turns the map key back into its enum, reports it, then dismisses; the
            // dismiss listener then also runs dismissCallback.
            it.value.setOnClickListener { _ ->
                chooseCallback?.invoke(getSortTypeById(it.key))
                dismiss()
            }
        }

        // 如果没有排序类型的情况下，也添加选中 默认排序
        if (currentSortType == CommonEnum.SortType.NONE.type) {
            // With currentSortType NONE, the loop above has enabled every entry and cleared its
            // icon, so this step afterwards marks DEFAULT as the selected one.
            val tvDefault = typeWithView[CommonEnum.SortType.DEFAULT.type]
            tvDefault?.isEnabled = false
            tvDefault?.let { setRightDrawable(it) }
        }
    }

    private fun setRightDrawable(view: TextView) {
        val drawable = context.resources.getDrawable(R.drawable.name_sort_icon_select)
        // setCompoundDrawables draws with the drawable's own bounds, so without setting them here
        // the icon would have zero size and not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(null, null, drawable, null)
    }

    private fun cancelRightDrawable(view: TextView) {
        view.setCompoundDrawables(null, null, null, null)
    }

    /**
     * Any id other than the five listed, such as NONE, maps to DEFAULT.
     */
    private fun getSortTypeById(typeId: Int) : CommonEnum.SortType {
        return when(typeId) {
            CommonEnum.SortType.DEFAULT.type -> {
                CommonEnum.SortType.DEFAULT
            }
            CommonEnum.SortType.PI_PEI.type -> {
                CommonEnum.SortType.PI_PEI
            }
            CommonEnum.SortType.YIN_LV.type -> {
                CommonEnum.SortType.YIN_LV
            }
            CommonEnum.SortType.SHAPE.type -> {
                CommonEnum.SortType.SHAPE
            }
            CommonEnum.SortType.WU_XING.type -> {
                CommonEnum.SortType.WU_XING
            }
            else -> CommonEnum.SortType.DEFAULT
        }
    }

}
