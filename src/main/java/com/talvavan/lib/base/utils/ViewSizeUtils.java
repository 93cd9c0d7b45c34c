/*
 * Resizes a view to a width and height given in dp, converting each through DisplayUtil and
 * reassigning its layout params.
 */
package com.talvavan.lib.base.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewSizeUtils {

  /**
   * 设置View大小(dp)
   *
   * @param view
   * @param width
   * @param height
   */
  public static void setViewSize(View view, int width, int height) {
    // getLayoutParams returns null until the view has parameters, for example from being added to
    // a parent, so they must exist first.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = DisplayUtil.dpToPx(view.getContext(), width);
    params.height = DisplayUtil.dpToPx(view.getContext(), height);
    // Setting the params again makes the view request a new layout with the new size.
    view.setLayoutParams(params);
  }
}
