/*
 * Sets TopBarView's shared static style (back icon, background, title color and an 18 sp title
 * size), which applies to top bars that read those static fields afterwards.
 */
package com.talvavan.lib.base.utils;

import com.talvavan.lib.base.R;

import oms.mmc.fast.base.extensions.ResourcesKt;
import oms.mmc.fastlist.view.TopBarView;

public final class TopBarStyler {
  public static final TopBarStyler INSTANCE = new TopBarStyler();

  private TopBarStyler() {
  }

  public static final void applyTopBarStyle() {
    TopBarView.backIconRes = R.mipmap.top_back;
    TopBarView.backgroundRes = R.drawable.name_topbar_bg;
    TopBarView.titleColor = ResourcesKt.getColor(R.color.base_top_title_color);
    // spToPx turns 18 sp into pixels using the current font scale and density.
    TopBarView.titleSize = ResourcesKt.spToPx(18.0F);
  }
}
