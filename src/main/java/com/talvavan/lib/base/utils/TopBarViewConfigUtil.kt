/*
 * Sets the global back icon, background, title colour and 18sp title size on TopBarView's static
 * fields.
 */
package com.talvavan.lib.base.utils

import com.talvavan.lib.base.R
import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.base.ext.getSp
import oms.mmc.fastlist.view.TopBarView

object TopBarViewConfigUtil {
    @JvmStatic
    fun configGlobalTopBarView() {
        TopBarView.gBackResId = R.mipmap.top_back
        TopBarView.gTopBarBg = R.drawable.name_topbar_bg
        TopBarView.gTopBarTitleColor = getColor(R.color.base_top_title_color)
        TopBarView.gTopBarTitleSize = getSp(18f)
    }
}
