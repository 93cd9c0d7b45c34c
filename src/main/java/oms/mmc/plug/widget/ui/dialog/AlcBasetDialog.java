/*
 * Base dialog that uses the TRANSLUCENTDialog style unless a theme is given, and whose init()
 * sizes the window to the full screen width and 88% of the screen height.
 */
package oms.mmc.plug.widget.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import oms.mmc.plug.widget.modul.R;

public class AlcBasetDialog extends Dialog {
    
    public AlcBasetDialog(Context context) {
        super(context, R.style.TRANSLUCENTDialog);
    }
    
    public AlcBasetDialog(Context context, int theme) {
        super(context, theme);
    }
    
    /**
     * Call after setContentView; e.g. on a screen 1920 pixels tall the height becomes (int)(1920 *
     * 0.88) = 1689.
     */
    public void init() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        double heightScale = 0.88;
        int height =(int) (dm.heightPixels * heightScale);
        int width = dm.widthPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.height = height;
        p.width = width;
        getWindow().setAttributes(p);
    }
}
