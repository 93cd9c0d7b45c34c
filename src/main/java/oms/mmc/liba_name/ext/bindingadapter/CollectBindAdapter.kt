/*
 * Data-binding adapter for the isHasData attribute. It gives a view the shared page background
 * drawable when there is data, and plain white when there is not.
 */
package oms.mmc.liba_name.ext.bindingadapter

import android.graphics.Color
import android.view.View

import androidx.databinding.BindingAdapter

import oms.mmc.liba_name.R

object CollectBindAdapter {

    @BindingAdapter("isHasData")
    @JvmStatic
    fun setPageBackground(nameView: View, isHasData: Boolean) {
        if (isHasData) {
            nameView.setBackgroundResource(R.drawable.base_page_background)
        } else {
            nameView.setBackgroundColor(Color.WHITE)
        }
    }

}
