/*
 * Base dialog that applies the app's dialog theme by default and can stretch its window to the
 * size of the display.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import oms.mmc.app.eightcharacters.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, R.style.Eightcharacters_Bazi_Dialog);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the window to the display's pixel width and height and anchors it at the top centre.
     * Subclasses call it right after setContentView. The sizes are read once, at the time of the
     * call.
     */
    public void adjustWindowLayout() {
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;


        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = screenHeight;
        attributes.width = screenWidth;
        attributes.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        window.setAttributes(attributes);
    }
}
