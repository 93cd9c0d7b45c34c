/*
 * Personal center screen that shows either the logged-in user's avatar and nickname or login
 * prompts. Taps are routed to the profile, login or order screens. uiHelper is created in
 * onCreate, while the handler, title, views and first refresh are set up in onViewCreated.
 * refreshUserInfo runs again from onRestart. The loggedIn field caches the state read in the last
 * refresh and decides where a tap on the header goes.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.mob.tools.gui.AsyncImageView;

import oms.mmc.util.MMCUtil;

/**
 * 个人中心
 */
public class UserCenterFragment extends BaseLoginFragment implements View.OnClickListener {

    /**
     * Fetched once in onViewCreated; when it is null, taps on the header and order row do nothing.
     */
    protected ILoginMsgClick loginListener;
    protected LoginUIHelper uiHelper;
    protected RelativeLayout loginLayout;
    protected AsyncImageView avatarView;
    protected TextView nameText;
    protected TextView tipText;
    protected TextView tipText2;
    protected FrameLayout orderLayout;
    /**
     * Starts true but is overwritten by the refresh in onViewCreated, before any click can be
     * handled.
     */
    protected boolean loggedIn = true;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_personal_frag, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHelper = new LoginUIHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginListener = LoginMsgHandler.getInstance().getMsgClick();
        updateTitle();
        initViews(view);
        refreshUserInfo();
    }

    protected void initViews(View view) {
        loginLayout = view.findViewById(R.id.talvavan_user_center_login_layout);
        loginLayout.setOnClickListener(this);
        avatarView = view.findViewById(R.id.talvavan_user_center_img);
        // Rounds the avatar with a radius of 20dp converted to pixels for the current screen.
        avatarView.setRound(MMCUtil.dipToPx(getActivity(), 20f));
        nameText = view.findViewById(R.id.talvavan_user_center_name);
        tipText = view.findViewById(R.id.talvavan_user_center_tip);
        tipText2 = view.findViewById(R.id.talvavan_user_center_tip2);
        orderLayout = view.findViewById(R.id.talvavan_user_center_order_layout);
        orderLayout.setOnClickListener(this);
    }

    protected void refreshUserInfo() {
        loggedIn = LoginMsgHandler.getInstance().isLoggedIn();
        if (loggedIn) {
            nameText.setVisibility(View.VISIBLE);
            tipText.setVisibility(View.GONE);
            tipText2.setVisibility(View.GONE);
            int loginResId = R.drawable.talvavan_login_user_img;
            // The default image is set first, so a user with no avatar or no user info still shows
            // it; a non-empty avatar URL then replaces it, with the same resource passed for both
            // fallback arguments.
            avatarView.execute(null, loginResId, loginResId);
            TalvavanUserInFo userInfo = LoginMsgHandler.getInstance().getUserInfo();
            // If the user info is null, the name view keeps whatever text it already had.
            if (userInfo != null) {
                // 处理头像
                String avatar = userInfo.getAvatar();
                if (!TextUtils.isEmpty(avatar)) {
                    avatarView.execute(avatar, loginResId, loginResId);
                }
                // 处理用户昵称
                String nickName = userInfo.getNickName();
                // An empty or null nickname shows a fixed "nickname not set" text instead.
                if (!TextUtils.isEmpty(nickName)){
                    nameText.setText(nickName);
                }else{
                    nameText.setText("暂未设置昵称");
                }
            }
        } else {
            // When logged out, the name is hidden and both login prompt texts are shown.
            nameText.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            tipText2.setVisibility(View.VISIBLE);
        }
    }

    protected void updateTitle() {
        getTitleBar().setTitle(R.string.talvavan_login_login_user_center);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);
        // Views are matched by reference against the ones found in initViews.
        if (view == loginLayout) {
            if (loginListener != null) {
                // Uses the state cached by the last refresh, so a login made elsewhere only
                // changes this choice after refreshUserInfo runs again.
                if (loggedIn) {
                    loginListener.goProfile(getActivity(), false);
                } else {
                    loginListener.goLogin(getActivity());
                }
            }
        } else if (view == orderLayout) {
            if (loginListener != null) {
                loginListener.goUserOrder(getActivity());
            }
        }
    }


    @Override
    public void onRestart() {
        // Re-reads the login state and user info each time the base class calls onRestart, which
        // also keeps loggedIn current for clicks.
        refreshUserInfo();
    }
}
