/*
 * Makes a TextView bold.
 */
package oms.mmc.fast.base.util;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class TextViewUtils {
    /**
     * 粗体设置
     */
    public static void applyBoldTypeface(@Nullable TextView textView) {
        // Only replaces the typeface when the view is non-null and not already bold, which avoids
        // a needless redraw.
        if (textView != null && (textView.getTypeface() == null || textView.getTypeface().getStyle() != Typeface.BOLD)) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.invalidate();
        }
    }
}
