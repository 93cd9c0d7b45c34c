/*
 * Shows and edits the signed-in user's profile (avatar, nickname, birthday, gender, work,
 * marriage, phone, password) in one of two modes: filling in a new profile or viewing an existing
 * one. The cached user from LoginMsgHandler is drawn at once, and a fresh copy is fetched through
 * LoginUIHelper, whose callback redraws every row in onReceivedUserInFo. Each edit changes the
 * shared mUserInFo in place and sends the whole object back to the server. mTempNickName lets a
 * failed save roll back the nickname. Leaving through back, the title bar or the save button goes
 * through checkInfo, and onDestroy compares against a cloned snapshot to decide whether to
 * broadcast an update.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.talvavan.pay.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.TipUtils;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.AvatarUtil;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.JsonResolveUtil;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginRequestManager;
import com.velviria.talvavan.login.view.EditNickNameView;

import java.io.File;
import java.util.Calendar;

import mmc.image.MMCImageLoader;

import oms.mmc.tools.Umeng;
import oms.mmc.util.L;
import oms.mmc.widget.LunarDataTimePopupWindow;
import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for four sources: user-data callbacks from LoginUIHelper, row clicks,
 * the birthday picker's date callback and AvatarUtil's picked-image callback.
 */
public class ProfileFragment extends BaseLoginFragment implements LoginUIHelper.IGetUserData, View.OnClickListener, LunarDateTimeView.OnDateSetListener, AvatarUtil.IReceivedChangedImg {

    /**
     * 绑定手机号页面的请求码
     */
    public static final int REQUEST_PHOTO_MODIFIED = 45678;

    /**
     * Taken from LoginMsgHandler in onViewCreated and may be null, so every navigation through it
     * is guarded.
     */
    protected ILoginMsgClick mILoginMsgClick;

    /**
     * 手机号/邮箱
     */
    private String account;

    /**
     * Built in initView with this fragment as its listener, so a picked date arrives in onDateSet.
     */
    protected LunarDataTimePopupWindow mDataTimePicker;
    /**
     * The mode flag goes into the arguments under EXT_DATA. onViewCreated reads it into
     * mWriteProfile, and the save/quit button reads it again.
     */
    public static ProfileFragment newInstance(boolean  isWrite) {
        ProfileFragment profileFragment = new ProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXT_DATA, isWrite);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    /**
     * Sentinel values meaning "not chosen yet": gender 2, work 0 and marriage 3. These are the
     * stored values tested in onReceivedUserInFo and itemChoice, not array indexes.
     */
    public static final int GENDER_NO_CHOICE = 2;
    public static final int WORK_NO_CHOICE = 0;
    public static final int MARRY_NO_CHOICE = 3;
    public static final int REQUEST_LOGOUT = 10000;
    public static final int REQUEST_CANCELLATION = 20000;
    /**
     * 修改头像的IUtil实现
     */
    protected AvatarUtil           mAvatarUtil;
    /**
     * uiHelper
     */
    protected LoginUIHelper        mLoginUIHelper;
    /**
     * 用户信息
     */
    protected TalvavanUserInFo      mUserInFo;
    /**
     * 旧的用户信息
     */
    protected TalvavanUserInFo      mOldUserInFo;
    /**
     * 是否是创建用户信息?
     */
    protected boolean              mWriteProfile;
    /**
     * 用户Icon
     */
    protected ImageView            mIconIv;
    /**
     * 昵称
     */
    protected TextView             mNickNameTv;
    /**
     * 昵称标题
     */
    protected TextView             mNickNameTitleTv;
    /**
     * 生日标题
     */
    protected TextView             mBirthdayTitleTv;
    /**
     * 生日内容
     */
    protected TextView             mBirthdayContentTv;
    /**
     * 性别标题
     */
    protected TextView             mSexTitleTv;
    /**
     * 性别内容
     */
    protected TextView             mSexContentTv;
    /**
     * 工作状态标题
     */
    protected TextView             mWorkTitleTv;
    /**
     * 工作状态内容
     */
    protected TextView             mWorkContentTv;
    /**
     * 婚姻标题
     */
    protected TextView             mMarryTitleTv;
    /**
     * 婚姻内容
     */
    protected TextView             mMarryContentTv;
    /**
     * 手机号标题
     */
    protected TextView             mPhoneTitleTv;
    /**
     * Shows the phone masked after a load, but shows it in full after a bind result in
     * onActivityResult.
     */
    protected TextView             mPhoneContentTv;
    /**
     * 修改密码标题
     */
    protected TextView             mModiPasswordTitleTv;
    protected TextView             mModiPasswordContentTv;
    /**
     * 退出/完成 Btn
     */
    protected Button               mQuitBtn;
    /**
     * Row containers whose identity onClick compares against to pick the action.
     */
    protected LinearLayout         mIconLayout;
    protected View                 mNickNameLayout;
    protected View                 mBirthdayLayout;
    protected View                 mSexLayout;
    protected View                 mWorkLayout;
    protected View                 mMarryLayout;
    protected View                 mPhoneLayout;
    protected View                 mModiPasswordLayout;
    /**
     * Hour suffix read from resources in initView and appended after the formatted birthday.
     */
    protected String               shi;
    /**
     * Bundle-key:是否为填写资料模式
     */
    private static final String EXT_DATA = "ext_data";
    /**
     * Nickname saved before each save request so onModifyFail can put it back. Only the nickname
     * is restored, so a failed gender, work, marriage or birthday change stays in mUserInFo.
     */
    private String mTempNickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any view exists, so the picked-image listener is in place before
        // onActivityResult can forward results to it.
        mAvatarUtil = new AvatarUtil(getActivity());
        mAvatarUtil.setChangedImgListener(this);
        mLoginUIHelper = new LoginUIHelper();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.talvavan_profile_frag, container, false);
    }

    /**
     * The back arrow behaves like onBackPressed. In fill-in mode it goes through checkInfo, so the
     * page cannot be left with required fields empty. Otherwise it simply finishes.
     */
    protected void setTitleBar(boolean  isWrite) {
        if (isWrite) {
            getTitleBar().setTitle(R.string.talvavan_login_login_write_profile);
        } else {
            getTitleBar().setTitle(R.string.talvavan_login_login_user_profile);
        }
        getTitleBar().getLeftBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWriteProfile) {
                    checkInfo();
                } else {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up on every view creation rather than in onCreate, so a handler registered later
        // is still picked up.
        mILoginMsgClick = LoginMsgHandler.getMsgHandler().getMsgClick();
        Bundle bundle = getArguments();
        // Must be set before initView, which hides the logout row and picks the button label from
        // this flag.
        mWriteProfile = bundle.getBoolean(EXT_DATA);
        setTitleBar(mWriteProfile);
        initView(view);

        //保证信息显示正确
        TalvavanUserInFo talvavanUserInFo = LoginMsgHandler.getMsgHandler().getUserInFo();
        // The cached user is drawn right away so the page is filled before the network reply
        // arrives.
        if (talvavanUserInFo != null) {
            // 备份旧的用户信息
            try {
                // The clone is a separate snapshot. Edits change the handler's object, which
                // becomes mUserInFo, in place, so comparing the two in onDestroy shows whether
                // anything changed. If no cached user exists, no snapshot is taken and onDestroy
                // never broadcasts.
                mOldUserInFo = talvavanUserInFo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            onReceivedUserInFo(talvavanUserInFo);
        }

        // View mode always refetches. Fill-in mode refetches only when there was no cached user to
        // show.
        if (!mWriteProfile) {
            reqUserInFo();
        } else if (mWriteProfile && talvavanUserInFo == null) {
            reqUserInFo();
        }
    }

    /**
     * 请求用户信息
     */
    protected void reqUserInFo() {
        // Passes this fragment as the callback, so the reply lands in onReceivedUserInFo, or in
        // onModifyFail on failure.
        mLoginUIHelper.getUserInFo(getActivity(), this);
    }

    /**
     * 构建必选填SB
     *
     * @param id         标题文字资源id
     * @param color_text 追加的红色文字
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder getBitianSb(int id, String color_text) {
        // Red suffix marking a required field.
        String text = getString(id);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.append(color_text);
        // The span covers only the appended part. For a 2-character title plus a 4-character
        // suffix, the span runs from 2 to 6, so the title keeps its normal color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), spannableStringBuilder.length() - color_text.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 是否已发送过注册广播
     */
    private boolean register = false;

    /**
     * 发送注册广播
     */
    protected void sendRegister() {
        // Reads the phone from mUserInFo, so it must only be called after mUserInFo is assigned,
        // as onReceivedUserInFo does.
        Intent intent = new Intent();
        intent.setAction("mmc.talvavan.login.action");
        intent.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        intent.putExtra("talvavan_login_type", 3);
        intent.putExtra("phone", mUserInFo.getPhone());
        // setPackage limits delivery to receivers inside this same app.
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);
    }

    /**
     * Every reply replaces mUserInFo with the object received, so later edits change that object.
     * A null reply leaves the page unchanged.
     */
    @Override
    public void onReceivedUserInFo(TalvavanUserInFo talvavanUserInFo) {
        if (talvavanUserInFo == null) {
            return;
        }
        mUserInFo = talvavanUserInFo;
        //如果注册信息成功，且没有发送过注册广播。则发送注册广播！
        if (mWriteProfile && !register) {
            // The register flag makes this broadcast go out at most once per fragment instance,
            // even though user info may arrive several times (cached copy, then network copy).
            sendRegister();
            register = true;
        }
        String avatar = talvavanUserInFo.getAvatar();
        //头像
        if (!TextUtils.isEmpty(avatar)) {
            // With an empty avatar the view keeps whatever image it already shows. Otherwise the
            // image is loaded round, with the default user image as placeholder.
            MMCImageLoader.getInstance().loadUrlImageToRound(getActivity(), avatar, mIconIv, R.drawable.talvavan_login_user_img);
        }

        //昵称
        if (!TextUtils.isEmpty(talvavanUserInFo.getNickName())) {
            mNickNameTv.setText(talvavanUserInFo.getNickName());
        } else {
            if (mWriteProfile) {
                // Only fill-in mode marks empty fields as required in red. View mode just shows
                // the prompt.
                mNickNameTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text2, "(必填)"));
            }
            mNickNameTv.setText("点击填写昵称");
        }

        //手机号与邮箱
        String phone = talvavanUserInFo.getPhone();
        //未绑定手机号时显示提示
        if (LoginCoreUtil.isPhoneNull(phone)) {
            int color = getResources().getColor(R.color.talvavan_login_profile_content_color);
            mPhoneContentTv.setTextColor(color);
            mPhoneContentTv.setText(R.string.talvavan_login_hint_phone_9);
        } else {
            // Keeps the first 3 and last 4 characters around a fixed mask. For example,
            // 12345678901 becomes 123XXXX8901. Both substring calls need at least four characters.
            String substring1 = phone.substring(0, 3);
            String substring2 = phone.substring(phone.length() - 4);
            String star = "XXXX";//用于账号脱敏
            String phoneSubString = substring1 + star + substring2;
            mPhoneContentTv.setText(phoneSubString);
            account = phone;
            talvavanUserInFo.getEmail();
        }
        // 生日
        long birthday = talvavanUserInFo.getBirthday();
        // A birthday of 0 means unset. The format call runs either way, but its result is only
        // used for a non-zero value.
        String formatDate = LoginCoreUtil.getFormatDate(birthday, talvavanUserInFo.getTimezone());
        if (birthday != 0) {
            mBirthdayContentTv.setText(formatDate + shi);
        } else {
            if (mWriteProfile) {
                mBirthdayTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text3, "(必选)"));
            }
            mBirthdayContentTv.setText("点击选择");
        }

        // 性别
        int gen = talvavanUserInFo.getGender();
        // Stored gender is used directly as an index into the sex array. The sentinel and any
        // value outside the array both fall back to the "tap to choose" prompt.
        if (gen != GENDER_NO_CHOICE) {
            String[] genders = getResources().getStringArray(R.array.talvavan_login_sex_array);
            if (gen >= 0 && gen < genders.length) {
                mSexContentTv.setText(genders[gen]);
            } else {
                if (mWriteProfile) {
                    mSexTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text4, "(必选)"));
                }
                mSexContentTv.setText("点击选择");
            }
        } else {
            if (mWriteProfile) {
                mSexTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text4, "(必选)"));
            }
            mSexContentTv.setText("点击选择");
        }

        // 工作状态
        String[] works;
        int work = talvavanUserInFo.getWorkStatus();
        if (work != WORK_NO_CHOICE) {
            works = getResources().getStringArray(R.array.talvavan_login_work_array);
            // Work status is 1-based: value 1 shows works[0], so valid values run from 1 to the
            // array length, and 0 is the unset sentinel.
            if (work > 0 && work <= works.length) {
                mWorkContentTv.setText(works[work - 1]);
            } else {
                mWorkContentTv.setText("点击选择");
            }
        } else {
            mWorkContentTv.setText("点击选择");
        }

        // 婚姻状态
        String[] marry;
        int buf = talvavanUserInFo.getMarried();
        if (buf != MARRY_NO_CHOICE) {
            marry = getResources().getStringArray(R.array.talvavan_login_marry_array);
            // Marriage is 0-based like gender. The sentinel and out-of-range values show the
            // prompt.
            if (buf >= 0 && buf < marry.length) {
                mMarryContentTv.setText(marry[buf]);
            } else {
                mMarryContentTv.setText("点击选择");
            }
        } else {
            mMarryContentTv.setText("点击选择");
        }
        //密码状态
        talvavanUserInFo.getPasswordState();
    }

    @Override
    public void onModifyFail() {
        // Called after a failed save. It restores the nickname taken before the edit, so a
        // rejected name does not stay in the shared user object.
        mUserInFo.setNickName(mTempNickName);
    }

    protected void initView(View view) {
        // Read before any birthday is drawn, because onReceivedUserInFo appends it right after
        // initView.
        shi = getString(oms.mmc.R.string.oms_mmc_hour);
        View cancellationLayout = view.findViewById(R.id.talvavan_profile_logout_btn);
        cancellationLayout.setOnClickListener(this);
        mIconLayout = (LinearLayout) view.findViewById(R.id.talvavan_profile_icon_layout);
        mIconLayout.setOnClickListener(this);
        mIconIv = (ImageView) view.findViewById(R.id.talvavan_profile_icon_iv);
        // 昵称
        mNickNameLayout = view.findViewById(R.id.talvavan_profile_nick_name_layout);
        mNickNameLayout.setOnClickListener(this);
        mNickNameTitleTv = (TextView) view.findViewById(R.id.talvavan_profile_nick_title_tv);
        mNickNameTitleTv.setText(R.string.talvavan_profile_avatar_text2);
        mNickNameTv = (TextView) view.findViewById(R.id.talvavan_profile_nick_name_tv);

        // 生日
        mBirthdayLayout = view.findViewById(R.id.talvavan_profile_birthday_layout);
        mBirthdayLayout.setOnClickListener(this);
        // Each row reuses the same left-title and right-content ids, so lookups go through the row
        // view rather than the root to get that row's own text views.
        mBirthdayTitleTv = (TextView) mBirthdayLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mBirthdayTitleTv.setText(R.string.talvavan_profile_avatar_text3);
        mBirthdayContentTv = (TextView) mBirthdayLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        // 性别
        mSexLayout = view.findViewById(R.id.talvavan_profile_sex_layout);
        mSexLayout.setOnClickListener(this);
        mSexTitleTv = (TextView) mSexLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mSexTitleTv.setText(R.string.talvavan_profile_avatar_text4);
        mSexContentTv = (TextView) mSexLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        // 工作状态
        mWorkLayout = view.findViewById(R.id.talvavan_profile_work_layout);
        mWorkLayout.setOnClickListener(this);
        mWorkTitleTv = (TextView) mWorkLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mWorkTitleTv.setText(R.string.talvavan_profile_avatar_text5);
        mWorkContentTv = (TextView) mWorkLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        // 婚姻状态
        mMarryLayout = view.findViewById(R.id.talvavan_profile_marry_layout);
        mMarryLayout.setOnClickListener(this);
        mMarryTitleTv = (TextView) mMarryLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mMarryTitleTv.setText(R.string.talvavan_profile_avatar_text6);
        mMarryContentTv = (TextView) mMarryLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        // 手机号
        mPhoneLayout = view.findViewById(R.id.talvavan_profile_phone_layout);
        mPhoneLayout.setOnClickListener(this);
        mPhoneTitleTv = (TextView) mPhoneLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mPhoneTitleTv.setText(R.string.talvavan_profile_avatar_text7);
        mPhoneContentTv = (TextView) mPhoneLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        mPhoneContentTv.setText(R.string.talvavan_login_hint_phone_9);
        // 修改密码
        mModiPasswordLayout = view.findViewById(R.id.talvavan_profile_password_layout);
        mModiPasswordLayout.setOnClickListener(this);
        mModiPasswordTitleTv = (TextView) mModiPasswordLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        mModiPasswordTitleTv.setText(R.string.talvavan_profile_avatar_text8);
        mModiPasswordContentTv = (TextView) mModiPasswordLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        mModiPasswordContentTv.setText("");
        mQuitBtn = (Button) view.findViewById(R.id.talvavan_profile_quit_btn);
        mQuitBtn.setOnClickListener(this);
        // In fill-in mode the button becomes a save button, and the logout area is hidden, so the
        // cancellation row cannot be tapped.
        if (mWriteProfile) {
            mQuitBtn.setText(R.string.talvavan_login_login_save);
            View exitLayout = view.findViewById(R.id.talvavan_profile_logout_layout);
            exitLayout.setVisibility(View.GONE);
        } else {
            mQuitBtn.setText(R.string.talvavan_login_login_quit_text);
        }
        // Created once per view, with this fragment as the date listener.
        mDataTimePicker = new LunarDataTimePopupWindow(getActivity(), this);
    }

    /**
     * 保存CancellationConfirmAgreementFragment
     */
    CancellationConfirmAgreementFragment cancellationConfirmAgreementFragment;

    /**
     * 保存CancellationConfirmFragment
     */
    CancellationConfirmFragment cancellationConfirmFragment;

    @Override
    public void onClick(View v) {
        // Until user info has arrived, every row and button ignores taps, including save and
        // logout.
        if (mUserInFo == null) {
            return;
        }
        final String[] items;
        if (v == mNickNameLayout) {
            editNickName();
        } else if (v == mBirthdayLayout) {
            // Shown over the window's decor view, anchored at the bottom center.
            mDataTimePicker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (v == mSexLayout) {
            items = getResources().getStringArray(R.array.talvavan_login_sex_array);
            // The second argument picks which field itemChoice reads and writes: 0 gender, 1 work,
            // 2 marriage.
            itemChoice(items, 0);
        } else if (v == mWorkLayout) {
            items = getResources().getStringArray(R.array.talvavan_login_work_array);
            itemChoice(items, 1);
        } else if (v == mMarryLayout) {
            items = getResources().getStringArray(R.array.talvavan_login_marry_array);
            itemChoice(items, 2);
        } else if (v == mModiPasswordLayout) {
            if (mILoginMsgClick != null) {
                mILoginMsgClick.goModified(getActivity());
            }
        } else if (v == mIconLayout) {
            mAvatarUtil.showChooseDialog();
        } else if (v == mQuitBtn) {
            //从注册过来,按钮显示确定
            // The mode the page opened in, which chose the button's label; an avatar upload sets
            // mWriteProfile.
            if (getArguments().getBoolean(EXT_DATA)) {
                // In fill-in mode the button saves by leaving through checkInfo. In view mode it
                // logs out and closes.
                checkInfo();
            } else { //从修改资料过来 按钮显示退出
                Umeng.onEvent(getActivity(), "plug_login_exit");
                LoginMsgHandler.getMsgHandler().logout(getActivity());
                getActivity().finish();
            }
        } else if (v == mPhoneLayout) {
            // With no phone bound, tapping opens the bind screen, whose result returns to
            // onActivityResult under REQUEST_PHOTO_MODIFIED. With a phone bound, tapping opens the
            // web user center instead.
            if (LoginCoreUtil.isPhoneNull(mUserInFo.getPhone())) {
                //绑定手机号
                if (mILoginMsgClick != null) {
                    mILoginMsgClick.goPhoneModified(getActivity(), true, REQUEST_PHOTO_MODIFIED);
                }
            } else {
                //使用Web用户中心
                goToWebUser();
            }
        } else if (v.getId() == R.id.talvavan_profile_logout_btn) {
            // Cancellation needs a non-empty account. The result returns under
            // REQUEST_CANCELLATION, and the two confirm fragments are passed through as given;
            // they stay null if the setter was never called.
            String account = mUserInFo.getAccount();
            if (!TextUtils.isEmpty(account)) {
                if (mILoginMsgClick != null) {
                    mILoginMsgClick.goCancellation(getActivity(), account, REQUEST_CANCELLATION, cancellationConfirmAgreementFragment, cancellationConfirmFragment);
                }
            } else {
                //获取失败 toast
                ToastUtil.showToast(getActivity(), R.string.lingji_get_account_failed_tips);
            }
        }
    }

    /**
     * Stores the confirm pages that onClick hands to goCancellation. It must be called before the
     * cancellation row is tapped for them to be used.
     */
    public void setCancellationConfirmAgreementFragment(CancellationConfirmAgreementFragment cancellationConfirmAgreementFragment,
                                                        CancellationConfirmFragment cancellationConfirmFragment) {
        this.cancellationConfirmAgreementFragment = cancellationConfirmAgreementFragment;
        this.cancellationConfirmFragment = cancellationConfirmFragment;
    }

    /**
     * Builds the user-center address with the current login token and a channel parameter.
     */
    private void goToWebUser() {
        String url = "https://user-center.example/#/user/login?token=" + LoginMsgHandler.getMsgHandler().getToken() + "&channel=user_app";
        // LoginRequestManager.debug switches to the sandbox host. Separately, L.Debug appends a
        // debug query parameter.
        if (LoginRequestManager.debug) {
            url = "https://sandbox-user-center.example/#/user/login?token=" + LoginMsgHandler.getMsgHandler().getToken() + "&channel=user_app";
        }
        if (L.Debug) {
            url += "&isDebug=true";
        }
        // Opening the page depends on a registered click handler. Without one, the tap does
        // nothing.
        ILoginMsgClick msgClick = LoginMsgHandler.getMsgHandler().getMsgClick();
        if (msgClick != null) {
            msgClick.goToWeb(getActivity(), url);
        }
    }

    @Override
    public void onReceivedChangedImg(final String iconPath) {
        String phone = mUserInFo.getPhone();
        if (mUserInFo != null && !LoginCoreUtil.isPhoneNull(phone)) {
            phone.startsWith("00");
        }
        // A progress dialog stays up until the upload succeeds or fails. Both callbacks dismiss
        // it.
        mLoginUIHelper.showDialog(getActivity());
        mLoginUIHelper.upUserImg(getActivity(), new File(iconPath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mLoginUIHelper.dismissDialog();
                try {
                    // 通过服务器反馈的图标来显示图片
                    JSONObject jobj = new JSONObject(response.body());
                    String json = jobj.getString("data");
                    TalvavanUserInFo talvavanUserInFo = JsonResolveUtil.convertToTalvavanUser(json);
                    if (talvavanUserInFo != null) {
                        mUserInFo.setAvatar(talvavanUserInFo.getAvatar());
                        MMCImageLoader.getInstance().loadUrlImageToRound(getActivity(), talvavanUserInFo.getAvatar(), mIconIv, R.drawable.talvavan_login_user_img);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If the reply cannot be parsed, the locally picked file is shown instead, so
                    // the avatar still changes on screen while mUserInFo keeps its old avatar.
                    Bitmap bt   = BitmapFactory.decodeFile(iconPath);
                    if (bt != null) {
                        mIconIv.setImageBitmap(bt);
                    }
                }
                //上传成功后将mWriteProfile置为true
                mWriteProfile = true;
                // Refetches user info with empty callbacks, so the result is not drawn on this
                // page.
                mLoginUIHelper.getUserInFo(getActivity(), new LoginUIHelper.IGetUserData() {
                    @Override
                    public void onModifyFail() {
                    }

                    @Override
                    public void onReceivedUserInFo(TalvavanUserInFo talvavanUserInFo) {
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                mLoginUIHelper.dismissDialog();
                ToastUtil.showToast(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }


    /**
     * Results are routed by request code: phone binding, then account cancellation, and everything
     * else goes to AvatarUtil.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //绑定手机号后进行展示
        if (requestCode == REQUEST_PHOTO_MODIFIED && resultCode == Activity.RESULT_OK) {
            // The bound phone arrives under the same EXT_DATA key that the arguments use. An empty
            // value leaves the phone unchanged.
            String phone = data.getStringExtra(EXT_DATA);
            if (!TextUtils.isEmpty(phone)) {
                mUserInFo.setPhone(phone);
                mPhoneContentTv.setText(phone);
                account = phone;
            }
        }
        //账号注销成功后
        else if (requestCode == REQUEST_CANCELLATION && resultCode == Activity.RESULT_OK) {
            // After a successful cancellation, the page closes right away.
            getActivity().finish();
        } else {
            // Any other result, including a non-OK phone or cancellation result, is forwarded to
            // AvatarUtil.
            mAvatarUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * item选择list
     *
     * @param items
     * @param type
     */
    protected void itemChoice(String[] items, final int type) {

        // dis is the item checked when the dialog opens. It is derived from the stored value and
        // clamped to a fixed range per field.
        int dis = 0;
        switch (type) {
            case 0:
                // Unset gender preselects index 0. A stored 5 is out of 0..2, so it becomes 2.
                if (mUserInFo.getGender() == GENDER_NO_CHOICE) {
                    dis = 0;
                } else {
                    dis = mUserInFo.getGender();
                }
                if (dis > 2 || dis < 0) {
                    dis = GENDER_NO_CHOICE;
                }
                break;
            case 1:
                // Work is shifted from 1-based to an index. Stored 3 preselects index 2, while
                // unset, or anything outside 0..7 after the shift, preselects 0.
                if (mUserInFo.getWorkStatus() == WORK_NO_CHOICE) {
                    dis = 0;
                } else {
                    dis = mUserInFo.getWorkStatus() - 1;
                }
                if (dis > 7 || dis < 0) {
                    dis = 0;
                }
                break;
            case 2:
                if (mUserInFo.getMarried() == MARRY_NO_CHOICE) {
                    dis = 0;
                } else {
                    dis = mUserInFo.getMarried();
                }
                // Unset marriage preselects 0. A value outside 0..3 is replaced by the sentinel 3,
                // which is used as an index here.
                if (dis > 3 || dis < 0) {
                    dis = MARRY_NO_CHOICE;
                }
                break;
            default:
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Picking an item saves at once, with no confirm button. The checked index is converted
        // back to the stored form.
        builder.setSingleChoiceItems(items, dis, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 0:
                        mUserInFo.setGender(which);
                        mTempNickName = mUserInFo.getNickName();
                        modifiedUserInfo();
                        Umeng.onEvent(getActivity(), "plug_change_userInfo", "修改性别");
                        break;
                    case 1:
                        // Picking index 0 stores 1, which onReceivedUserInFo maps back to
                        // works[0].
                        mUserInFo.setWorkStatus(which + 1);
                        mTempNickName = mUserInFo.getNickName();
                        modifiedUserInfo();
                        Umeng.onEvent(getActivity(), "plug_change_userInfo", "修改工作状态");
                        break;
                    case 2:
                        mUserInFo.setMarried(which);
                        mTempNickName = mUserInFo.getNickName();
                        modifiedUserInfo();
                        Umeng.onEvent(getActivity(), "plug_change_userInfo", "修改婚姻状态");
                        break;
                    default:
                        break;
                }
                // The dialog is dismissed after the save request is sent, not after it completes.
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onDateSet(LunarDateTimeView dateTimeView, int lunarMonth, int year, int month, int date, int hour, String solidifyTime) {
        // Calendar.getInstance keeps the current seconds and milliseconds. Only year, month, day,
        // hour and minute are replaced.
        Calendar calendar = Calendar.getInstance();
        // The picker's month is 1-based while Calendar months are 0-based, so month 3 becomes
        // index 2 (March).
        calendar.set(year, month - 1, date, hour, 0);
        // The birthday is stored in seconds, not milliseconds: 1,000,000,000,000 ms becomes
        // 1,000,000,000.
        long selTime = calendar.getTimeInMillis() / 1000;
        long lis = calendar.getTimeInMillis() - System.currentTimeMillis();

        // A time later than now is rejected with a toast and nothing is saved. A time equal to now
        // is accepted.
        if (lis > 0) {
            Toast.makeText(getActivity(),
                    "出生日期要早于当前日期哦", Toast.LENGTH_LONG).show();
        } else {
            // The device's timezone offset is stored with the birthday, and it is later used to
            // format the date back.
            mUserInFo.setBirthday(selTime);
            mUserInFo.setTimezone(LoginCoreUtil.getTimezoneOffset());
            mTempNickName = mUserInFo.getNickName();
            /**
             * 修改用户资料
             */
            modifiedUserInfo();
        }
    }

    /**
     * 昵称修改
     */
    protected void editNickName() {
        // The field starts with the current nickname. The old value is kept in mTempNickName so
        // onModifyFail can restore it.
        final EditNickNameView view = new EditNickNameView(getActivity());
        mTempNickName = mUserInFo.getNickName();
        view.setName(mUserInFo.getNickName());
        AlertDialog.Builder alertDialogBuiilder = new AlertDialog.Builder(getActivity());
        alertDialogBuiilder.setTitle(R.string.talvavan_profile_nick_name_hint2);
        alertDialogBuiilder.setView(view);
        alertDialogBuiilder.setPositiveButton(oms.mmc.R.string.oms_mmc_confirm, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An invalid name shows a tip but does not dismiss the dialog, so the user can
                // correct it.
                String nickName = view.getName();
                if (LoginCoreUtil.nickNameOk(nickName)) {
                    //设置昵称
                    mUserInFo.setNickName(nickName);
                    // 修改用户资料
                    modifiedUserInfo();
                    // Only a valid name closes the dialog. The edit view's close hook runs on both
                    // the confirm and cancel paths.
                    dialog.dismiss();
                    view.onDialogClosed();
                    Umeng.onEvent(getActivity(), "plug_change_userInfo", "修改昵称");
                } else {
                    TipUtils.getTipUtil().showMsg(getActivity(), R.string.talvavan_profile_nick_name_hint3);
                }
            }
        });
        alertDialogBuiilder.setNegativeButton(oms.mmc.R.string.oms_mmc_cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.onDialogClosed();
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuiilder.create();
        alertDialog.show();
    }

    /**
     * 更新用户信息
     */
    protected void modifiedUserInfo() {
        // Sends the whole mUserInFo, not just the changed field, with this fragment as callback,
        // so a failure runs onModifyFail.
        mLoginUIHelper.modifiedUserInFo(getActivity(), mUserInFo, this);
    }


    /**
     * 检查资料是否完整，完整则关闭页面
     */
    protected boolean checkInfo() {
        // Every path returns true, so a back press is always consumed here, and without user info
        // the page just closes.
        if (mUserInFo == null) {
            getActivity().finish();
            return true;
        }
        // In write mode, if required fields are missing, a tip is shown and the page stays open.
        // The true return still marks the back press as handled.
        if (mWriteProfile && LoginCoreUtil.needComplete(mUserInFo)) {
            TipUtils.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_change_info_tip);
            return true;
        }
        //如果从注册信息过来的，发送用户资料更新后的广播。
        if (mWriteProfile) {
            // Only fill-in mode with complete data broadcasts here. onDestroy may send a second
            // update broadcast if the data differs from the snapshot.
            sendUpdate();
        }
        getActivity().finish();
        return true;
    }

    /**
     * 发送用户资料已更新得广播
     */
    private void sendUpdate() {
        Intent intent = new Intent();
        intent.setAction("mmc.talvavan.login.action");
        intent.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        intent.putExtra("talvavan_login_type", 4);
        // As with the register broadcast, delivery is limited to this app's own package.
        intent.setPackage(getActivity().getPackageName());
        getActivity().sendBroadcast(intent);

    }

    @Override
    public boolean onBackPressed() {
        // Back goes through the same check as the title-bar arrow, so fill-in mode cannot be left
        // while required fields are empty.
        return checkInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 信息有变化时发送更新广播
        if (mOldUserInFo != null && mUserInFo != null && !mOldUserInFo.equals(mUserInFo)) {
            // Sent only when a snapshot exists and no longer equals the edited object. For
            // example, a gender change made on this page triggers it.
            sendUpdate();
        }
    }
}
