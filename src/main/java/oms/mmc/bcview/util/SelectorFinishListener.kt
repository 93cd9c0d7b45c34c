/*
 * Completion listener that combines the two loaded drawables into a checked/unchecked selector and
 * sets it, sized, as the tab button's top icon together with the entry's title.
 */
package oms.mmc.bcview.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.widget.Button
import kotlin.jvm.internal.Ref
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.base.util.MultiAsyncTask
import oms.mmc.repository.dto.model.BCData

class SelectorFinishListener(val normal: Ref.ObjectRef<Drawable>, val checked: Ref.ObjectRef<Drawable>, val data: BCData,
                             val index: Int, val button: Button
                             ) : MultiAsyncTask.OnTasksFinishListener {
    override fun onFinish() {

        val normalDrawable = normal.element
        val checkedDrawable = checked.element
        // If either image did not arrive, the button keeps its previous icon and text.
        if (normalDrawable != null && checkedDrawable != null) {
            val stateList = StateListDrawable()
            stateList.addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
            stateList.addState(intArrayOf(-android.R.attr.state_checked), normalDrawable)

            // 未指定宽高时，中间的标签用大图标
            val rw = data.width?.toInt() ?: if (index != 2) 24.dpToPx() else 44.dpToPx()
            val rh = data.height?.toInt() ?: if (index != 2) 24.dpToPx() else 44.dpToPx()
            // setCompoundDrawables draws with the drawable's current bounds, so they must be set
            // first or the icon would have zero size.
            stateList.setBounds(0, 0, rw, rh)
            button.compoundDrawablePadding = 2.dpToPx()
            button.setCompoundDrawables(null, stateList, null, null)
            button.text = data.title
        }
    }

    override fun onTimeOut() {

    }
}
