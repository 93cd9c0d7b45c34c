/*
 * Shows a short toast for a string resource id.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

  public static void showToast(Context context, int resourceId) {
    Toast.makeText(context, resourceId, Toast.LENGTH_SHORT).show();
  }
}
