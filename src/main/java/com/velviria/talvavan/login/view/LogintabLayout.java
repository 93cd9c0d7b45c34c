/*
 * Two equal-width text tabs in a horizontal row switch between quick login and account login. A
 * tap calls select, which restyles both tabs through setDirectLogin and then notifies the
 * registered ILoginWayChange. Calling setDirectLogin, resetTab or setHideAccoutLogin from code
 * only restyles and never fires the callback.
 */
package com.velviria.talvavan.login.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.talvavan.login.R;

/**
 * 登录方式切换: 快捷登录(手机号+验证码) / 账号登录(账号+密码)
 */
public class LogintabLayout extends LinearLayout {

    /**
     * 切换登录方式的回调, isDirect 为 true 时是快捷登录
     */
    public interface ILoginWayChange {
        void loginDirect(boolean isDirect);
    }

    private final TextView directTab;
    private final TextView accountTab;
    private ILoginWayChange wayChange;

    /**
     * Tabs are added in this order, so quick login sits on the left; the closing setDirectLogin
     * starts with quick login selected before any listener can be set.
     */
    public LogintabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        directTab = addTab(R.string.talvavan_login_quick_login);
        accountTab = addTab(R.string.talvavan_login_account_login);
        directTab.setOnClickListener(v -> select(true));
        accountTab.setOnClickListener(v -> select(false));
        setDirectLogin(true);
    }

    private TextView addTab(int textRes) {
        TextView tab = new TextView(getContext());
        tab.setText(textRes);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(16);
        // Width 0 with weight 1 gives each tab an equal share of the row.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tab;
    }

    private void select(boolean isDirect) {
        setDirectLogin(isDirect);
        if (wayChange != null) {
            wayChange.loginDirect(isDirect);
        }
    }

    public void setWayChange(ILoginWayChange wayChange) {
        this.wayChange = wayChange;
    }

    /**
     * 只改变选中的样式
     */
    public void setDirectLogin(boolean isDirect) {
        directTab.setSelected(isDirect);
        accountTab.setSelected(!isDirect);
        directTab.setTextColor(isDirect ? Color.BLACK : Color.GRAY);
        accountTab.setTextColor(isDirect ? Color.GRAY : Color.BLACK);
    }

    public void resetTab() {
        setDirectLogin(true);
    }

    /**
     * 只保留快捷登录
     */
    public void setHideAccoutLogin() {
        // A GONE child takes no space, so the quick login tab's weight lets it fill the row alone.
        accountTab.setVisibility(GONE);
        setDirectLogin(true);
    }
}
