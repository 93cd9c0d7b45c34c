/*
 * Renders the user-center page: an avatar-and-name header and an orders entry. setLoginState reads
 * the login state from LoginMsgHandler and either shows the avatar and nickname or swaps in the
 * two login tips; it runs when the view is created and again on onRestart, so the header refreshes
 * when the screen comes back. Clicks use the stored login flag to open either the profile or the
 * login page.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import mmc.image.MMCImageLoader;

public class UserCenterFragment extends BaseLoginFragment implements View.OnClickListener {
    protected RelativeLayout mCenterLoginLayout;
    protected ImageView mCenterImg;
    protected TextView mCenterName;
    protected TextView mCenterTip;
    protected TextView mCenterTip2;
    protected FrameLayout mCenterOrderLayout;
    protected LoginUIHelper mLoginUIHelper;
    protected ILoginMsgClick mILoginMsgClick;
    /**
     * Holds the state from the latest setLoginState and decides what a header click opens; it
     * starts true until that first call.
     */
    protected boolean login = true;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginUIHelper = new LoginUIHelper();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_personal_frag, container, false);
    }

    protected void setTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_login_login_user_center);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before initView so click handling can use it; it may be null, which onClick
        // guards against.
        mILoginMsgClick = LoginMsgHandler.getMsgHandler().getMsgClick();
        setTitleBar();
        initView(view);
        setLoginState();
    }

    @Override
    public void onRestart() {
        setLoginState();
    }

    protected void setLoginState() {
        login = LoginMsgHandler.getMsgHandler().isLogin();
        if (login) {
            mCenterName.setVisibility(View.VISIBLE);

            mCenterTip.setVisibility(View.GONE);
            mCenterTip2.setVisibility(View.GONE);

            // The default image is set first so it stays when the avatar URL is empty, and it is
            // the placeholder the round loader is given.
            mCenterImg.setImageResource(R.drawable.talvavan_login_user_img);
            TalvavanUserInFo userInFo = LoginMsgHandler.getMsgHandler().getUserInFo();

            // With no user info the name view is shown but its text is left unchanged.
            if (null != userInFo) {
                String urlImg = userInFo.getAvatar();
                if (!TextUtils.isEmpty(urlImg)) {
                    MMCImageLoader.getInstance().getmImageLoader()
                            .loadUrlImageToRound(getActivity(), mCenterImg, urlImg, R.drawable.talvavan_login_user_img);
                }
                String nickName = userInFo.getNickName();
                if (!TextUtils.isEmpty(nickName)) {
                    mCenterName.setText(nickName);
                } else {
                    // An empty or null nickname is replaced with fixed placeholder text.
                    mCenterName.setText("暂未设置昵称");
                }
            }

        } else {
            mCenterName.setVisibility(View.GONE);
            mCenterTip.setVisibility(View.VISIBLE);
            mCenterTip2.setVisibility(View.VISIBLE);
        }
    }

    protected void initView(View v) {
        mCenterLoginLayout = v.findViewById(R.id.talvavan_user_center_login_layout);
        mCenterLoginLayout.setOnClickListener(this);
        mCenterImg = v.findViewById(R.id.talvavan_user_center_img);
        mCenterName = v.findViewById(R.id.talvavan_user_center_name);
        mCenterTip = v.findViewById(R.id.talvavan_user_center_tip);
        mCenterTip2 = v.findViewById(R.id.talvavan_user_center_tip2);
        mCenterOrderLayout = v.findViewById(R.id.talvavan_user_center_order_layout);
        mCenterOrderLayout.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == mCenterLoginLayout) {
            // The else belongs to the inner if, so with no click handler a header tap does
            // nothing; otherwise the login flag picks the profile page or the login page.
            if (mILoginMsgClick != null)
                if (login) {
                    mILoginMsgClick.goProfile(getActivity(), false);
                } else {
                    mILoginMsgClick.goLogin(getActivity());
                }
        } else if (v == mCenterOrderLayout) {
            if (mILoginMsgClick != null) {
                mILoginMsgClick.goUserOrder(getActivity());
            }
        }
    }
}
