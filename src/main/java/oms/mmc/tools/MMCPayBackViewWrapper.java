/*
 * Wraps a view so its click is forwarded at most once per six-hour window. The last pay-back time
 * is stored in the default SharedPreferences under a per-wrapper key. init checks the window once,
 * at wrap time. onPayBack(true) records the current time and disables the view; onPayBack(false)
 * re-enables it.
 */
package oms.mmc.tools;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import oms.mmc.util.L;

public class MMCPayBackViewWrapper implements
        OnPayBackListener {

    private static final String KEY_DEFAULT = "mmc_pbck_last";
    /**
     * 1000 * 60 * 60 * 6 = 21,600,000 ms, which is six hours; this fits in int arithmetic before
     * widening to long.
     */
    private static final long VALID_DALAY = 1000 * 60 * 60 * 6;

    private Context mContext;
    private View mView;

    private String mSavedKey = KEY_DEFAULT;

    private View.OnClickListener mOnClickListener;

    private MMCPayBackViewWrapper(View view, String key) {
        mView = view;
        mContext = mView.getContext();
        mSavedKey = key;
        init();
    }

    public static MMCPayBackViewWrapper wrap(View view, String key) {
        return new MMCPayBackViewWrapper(view, key);
    }

    public static MMCPayBackViewWrapper wrap(View view) {
        return wrap(view, KEY_DEFAULT);
    }

    private void init() {
        final long now = System.currentTimeMillis();
        // A view disabled here gets no listener, so it stays inert even if clickable is later
        // restored by onPayBack(false).
        if (!isTimeValid(now)) {
            mView.setClickable(false);
            return;
        }
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.d("[paybutton] onclicked");
                // The window is checked again at click time, because a stored time may have been
                // written since init.
                if (!isTimeValid(System.currentTimeMillis()))
                    return;
                if (mOnClickListener != null)
                    mOnClickListener.onClick(v);
                // Disables the view after forwarding but records no time; only onPayBack(true)
                // starts a new window.
                mView.setClickable(false);
            }
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onPayBack(boolean enable) {
        if (enable) {
            setLastClickTime(System.currentTimeMillis());
            mView.setClickable(false);
        } else {
            mView.setClickable(true);
        }
    }

    private boolean isTimeValid(long now) {
        long lastTime = getLastClickTime();
        // Zero means no time was ever stored under this key.
        if (0L == lastTime)
            return true;

        return now - lastTime >= VALID_DALAY;
    }

    private void setLastClickTime(long time) {
        // commit writes synchronously, so a wrapper created right afterwards sees the new time.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putLong(mSavedKey, time).commit();
    }

    private long getLastClickTime() {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getLong(
                mSavedKey, 0L);
    }
}
