/*
 * Shows a guide overlay in a plain Dialog and records in the default SharedPreferences that it was
 * dismissed. Callers check isShowGuide first. Each showGuide overload wraps its content: a
 * resource becomes an ImageView, and a view is placed by gravity inside a FrameLayout. The result
 * goes into a window-sized dialog that is shown at once. The key and dialog live in fields, so
 * dismiss works only after a showGuide call and acts on the latest one. Closing by a touch outside
 * or by Back goes through the Dialog alone and writes no key.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import oms.mmc.R;

public class GuideShowDialog {
    private Dialog mDialog = null;
    private boolean mCancelOnTouch = true;
    private String mKey = null;

    private Context mContext;
    private SharedPreferences mSp;
    public GuideShowDialog(Context context) {
        mContext = context;
        mSp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isShowGuide(String key) {
        // True means dismiss has stored this key; a key never stored reads false.
        return mSp.getBoolean(key, false);
    }

    public boolean isShowGuide(String key, int count) {
        String cKey = key + "_count";
        // The counter lives under key + "_count" and goes up by one on each call that does not
        // match. With count 2, the first call stores 1 and returns true, the second stores 2 and
        // returns true, and later calls return false. With count 0 the first call already returns
        // false.
        int c = mSp.getInt(cKey, 0);
        if(c != count) {
            mSp.edit().putInt(cKey, ++c).apply();
            return true;
        }
        return false;
    }

    public void showGuide(String key, int resId, int gravity) {
        ImageView img = new ImageView(mContext);
        img.setImageResource(resId);
        showGuide(key, img, gravity);
    }

    public void showGuide(String key, View view, int gravity) {
        FrameLayout fl = new FrameLayout(mContext);
        fl.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        showGuide(key, fl);
    }

    public void showGuide(String key, View view) {
        mKey = key;
        mDialog = getDialog(view, mKey);
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
        mSp.edit().putBoolean(mKey, true).apply();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * 设置点击状态。
     * 如果设置为false，点击将不再关闭引导。
     * @param isCancel 默认true
     */
    public void setCancelAble(boolean isCancel) {
        mCancelOnTouch = isCancel;
    }

    public Dialog getDialog(View layout, String key) {
        Dialog d = new Dialog(mContext, R.style.OMSMMCGuideDialog);
        d.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        Window dialogWindow = d.getWindow();

        Rect visibleFrame = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = dm.widthPixels;
        // Height leaves out the band above the visible frame's top, e.g. 1920 - 72 = 1848 pixels.
        lp.height = dm.heightPixels - visibleFrame.top;
        dialogWindow.setAttributes(lp);
        d.setCanceledOnTouchOutside(true);

        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                int ma = ev.getAction();
                // ACTION_MASK drops the pointer index bits. Every event is consumed, and only a
                // release may dismiss.
                switch (ma & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    if (mCancelOnTouch) {
                        dismiss();
                    }
                    break;
                }
                return true;
            }
        });
        return d;
    }
}
