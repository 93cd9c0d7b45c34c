/*
 * Shows a guide overlay as a DialogFragment and stores true under its key in the default
 * SharedPreferences once the user releases a touch on it. isShowGuide and its counting form read
 * and write those preferences the same way GuideShowDialog does. showGuide builds a GuideDialog
 * and hands it the view and key. It shows the guide in a transaction that first removes any
 * fragment tagged "guide_dialog", so at most one guide stays under that tag. Unlike
 * GuideShowDialog, there is no switch to keep the guide open on touch.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import oms.mmc.R;

public class GuideShowFragmentDialog {
    private FragmentManager mFragmentManager;

    private Context mContext;
    private SharedPreferences mSp;
    public GuideShowFragmentDialog(Context context, FragmentManager fm) {
        mContext = context;
        mFragmentManager = fm;
        mSp = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isShowGuide(String key) {
        return mSp.getBoolean(key, false);
    }

    public boolean isShowGuide(String key, int count) {
        String cKey = key + "_count";
        // As in GuideShowDialog, a stored count that differs from count is bumped and true is
        // returned, so count 3 gives true three times and false after that.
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

    /**
     * @param key  可以通过key 判断是否需要展示引导页面
     * @param view  需要引导的view
     */
    public void showGuide(String key, View view) {
        GuideDialog gd = new GuideDialog();
        gd.setContent(view);
        gd.setKey(key);
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment f = mFragmentManager.findFragmentByTag("guide_dialog");
        if (f != null) {
            ft.remove(f);
        }
        // Adding to the back stack lets Back pop the guide. show(ft, tag) commits this
        // transaction, the removal included.
        ft.addToBackStack(null);
        gd.show(ft, "guide_dialog");
    }

    // 这个类用来显示用户引导界面.
    public static class GuideDialog extends DialogFragment {

        private String mKey;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // No frame is drawn, and the guide theme supplies the window look.
            int style = DialogFragment.STYLE_NO_FRAME;
            setStyle(style, R.style.OMSMMCGuideDialog);
        }

        private View mContent;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // setContent must be called before the dialog is shown, since mContent is not saved in
            // instance state and is used directly here. A guide recreated by the system (rotation,
            // process restored) has lost it and closes itself.
            if (mContent == null) {
                dismiss();
                return null;
            }
            mContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    int ma = ev.getAction();
                    switch (ma & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // The key is written only after a release on the content, using the view's
                        // own context rather than the outer class's. A guide closed any other way
                        // stays unrecorded.
                        dismiss();
                        PreferenceManager.getDefaultSharedPreferences(v.getContext()).edit().putBoolean(mKey, true).apply();
                        break;
                    }
                    return true;
                }
            });
            return mContent;
        }

        public void setContent(View content) {
            mContent = content;
        }

        public void setKey(String key) {
            mKey = key;
        }
    }
}
