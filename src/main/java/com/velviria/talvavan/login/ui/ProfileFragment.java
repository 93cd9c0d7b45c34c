/*
 * Shows and edits the signed-in user's profile: avatar, nickname, birthday, gender, work status,
 * marital status, plus phone and password links. onViewCreated reads the "ext_data" argument into
 * isFromWrite (fill-in mode), binds the rows, draws any cached profile from LoginMsgHandler and
 * may fetch a fresh one. Every profile that arrives goes through onReceivedUserInFo, which redraws
 * all rows. Dialog, date-picker and option edits change the shared userInfo in place and save it
 * through updateUserInfo, while avatar images are uploaded separately. Fill-in mode marks empty
 * required rows in red, keeps the user on the page while the profile is incomplete, and sends
 * broadcasts on one action: type 3 carrying the phone, and type 4 for a changed or completed
 * profile.
 */
package com.velviria.talvavan.login.ui;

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
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.base.ToastHelper;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.helper.AvatarUtil;
import com.velviria.talvavan.login.helper.CommonUtil;
import com.velviria.talvavan.login.helper.LoginUIHelper;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginApi;
import com.velviria.talvavan.login.view.EditNickNameView;

import app.lifecycle.tracker.ClickTracker;

import java.io.File;
import java.util.Calendar;

import mmc.image.ImageLoaderManager;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.util.LogUtil;
import oms.mmc.widget.LunarDatePicker;
import oms.mmc.widget.LunarDateTimeView;

/**
 * Acts as its own callback for fetched profiles, row clicks, picked dates and chosen avatar
 * images, so all four paths end in methods of this class.
 */
public class ProfileFragment extends BaseLoginFragment implements LoginUIHelper.IGetUserData, View.OnClickListener, LunarDateTimeView.OnDateSetListener, AvatarUtil.IReceivedChangedImg {
    /**
     * Copy of the cached profile, taken in onViewCreated before any edit. onDestroy compares it
     * with userInfo to decide on the type 4 broadcast. It stays null when no cached profile
     * existed or cloning failed.
     */
    protected  TalvavanUserInFo originUserInfo;
    /**
     * Navigation hooks from LoginMsgHandler, read in onViewCreated. The field may be null, so each
     * use in this class checks it first.
     */
    protected   ILoginMsgClick msgClick;
    protected   AvatarUtil avatarUtil;
    /**
     * Fill-in mode, read from the "ext_data" argument. A successful avatar upload also turns it
     * on, which changes back handling and makes later redraws mark required fields.
     */
    protected   boolean isFromWrite;
    /**
     * Localized hour suffix, read once in initViews and appended to the formatted birthday text.
     */
    protected  String hourUnit;
    protected   LinearLayout iconLayout;
    protected   ImageView avatarImage;
    protected   View nickNameLayout;
    protected   TextView nickTitleText;
    protected TextView nickNameText;
    protected   View birthdayLayout;
    protected   TextView birthdayTitle;
    protected TextView birthdayText;
    protected  View sexLayout;
    protected   TextView sexTitle;
    protected  TextView sexText;
    protected   View workLayout;
    protected   TextView workTitle;
    protected   TextView workText;
    protected  View marryLayout;
    protected   TextView marryTitle;
    protected TextView marryText;
    protected  View phoneLayout;
    protected   TextView phoneTitle;
    protected   TextView phoneText;
    protected  View passwordLayout;
    protected   TextView passwordTitle;
    protected   TextView passwordText;
    protected  Button quitButton;
    /**
     * Created once in initViews with this fragment as listener, so a confirmed date arrives in
     * onDateSet.
     */
    protected    LunarDatePicker pickerPopup;

    /**
     * Limits the type 3 bind-phone broadcast to at most one per fragment instance, however many
     * profiles arrive in fill-in mode.
     */
    private boolean hasShownRequiredTip = false;

    protected   LoginUIHelper uiHelper;
    /**
     * Working profile shown on screen. It is null until the first profile arrives, and onClick
     * ignores every tap while it is null. Dialogs edit this object in place before it is saved.
     */
    protected TalvavanUserInFo userInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_profile_frag, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to handleBack, which returns true on every path, so this page always consumes
        // the back press.
        return handleBack();
    }

    /**
     * Always returns true, so the back press is consumed. With no profile loaded it just finishes.
     * In fill-in mode an incomplete profile keeps the user here with a tip. A complete one in
     * fill-in mode sends the type 4 broadcast before finishing.
     */
    protected boolean handleBack() {
        if (userInfo == null) {
            getActivity().finish();
            return true;
        }

        if (isFromWrite && CommonUtil.isUserInfoIncomplete(userInfo)) {
            ToastHelper.getInstance().showToast(getActivity(), R.string.talvavan_login_change_info_tip);
            return true;
        }

        // onDestroy may send its own type 4 broadcast as well, whenever userInfo differs from
        // originUserInfo.
        if (isFromWrite) {
            sendUserBroadcast(); // 退出 Activity 时发送
        }
        getActivity().finish();
        return true;
    }

    /**
     * Opens a dialog prefilled with the current nickname. On confirm, a nickname that passes
     * CommonUtil.isValidNickname is written into userInfo and saved. Anything else only shows a
     * hint toast and leaves userInfo unchanged.
     */
    protected void showNickNameDialog() {
        final EditNickNameView editNickNameView = new EditNickNameView(getActivity());
        editNickNameView.setName(userInfo.getNickName());
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.talvavan_profile_nick_name_hint2);
        dialog.setView(editNickNameView);
        dialog.setPositiveButton(R.string.oms_mmc_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                String nickName = editNickNameView.getName();
                if (CommonUtil.isValidNickname(nickName)) {
                    userInfo.setNickName(nickName);
                    updateUserInfo();
                    dialog.dismiss();
                    editNickNameView.onDialogClosed();
                    AnalyticsTool.onEventLabel(getActivity(), "plug_change_userInfo", "修改昵称");
                } else {
                    ToastHelper.getInstance().showToast(getActivity(), R.string.talvavan_profile_nick_name_hint3);
                }
            }
        });
        dialog.setNegativeButton(R.string.oms_mmc_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClickTracker.trackDialogClick(dialog, which);
                editNickNameView.onDialogClosed();
                dialog.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * Type 4 broadcast with the app's package name as an extra. Unlike sendBindPhoneBroadcast, the
     * intent gets no target package via setPackage.
     */
    protected void sendUserBroadcast(){
        Intent intent = new Intent();
        intent.setAction("mmc.talvavan.login.action");
        intent.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        intent.putExtra("talvavan_login_type", 4);
        getActivity().sendBroadcast(intent);
    }

    /**
     * Appends hintText to the resource string and colors only the appended part red. Example: a
     * 4-character title plus a 4-character hint gives length 8, so the span covers 4 to 8.
     * EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge uncolored.
     */
    public SpannableStringBuilder buildHintText(int originTextResId, String hintText) {
        String originText = getString(originTextResId);
        SpannableStringBuilder builder = new SpannableStringBuilder(originText);
        builder.append(hintText);
        int start = builder.length() - hintText.length();
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Binds every row, sets its title and click listener, and configures the bottom button for the
     * mode. isFromWrite must already be set, which onViewCreated does before calling this.
     */
    protected void initViews(View v) {
        hourUnit = getString(R.string.oms_mmc_hour);
        v.findViewById(R.id.talvavan_profile_logout_btn).setOnClickListener(this);

        iconLayout = v.findViewById(R.id.talvavan_profile_icon_layout);
        iconLayout.setOnClickListener(this);
        avatarImage = (ImageView) v.findViewById(R.id.talvavan_profile_icon_iv);

        nickNameLayout = v.findViewById(R.id.talvavan_profile_nick_name_layout);
        nickNameLayout.setOnClickListener(this);
        nickTitleText = (TextView) v.findViewById(R.id.talvavan_profile_nick_title_tv);
        nickTitleText.setText(R.string.talvavan_profile_avatar_text2);
        nickNameText = (TextView) v.findViewById(R.id.talvavan_profile_nick_name_tv);

        birthdayLayout = v.findViewById(R.id.talvavan_profile_birthday_layout);
        birthdayLayout.setOnClickListener(this);
        // Each row reuses the same child ids for its title and value, so lookups start from the
        // row view. Searching from v would not tell the rows apart.
        birthdayTitle = (TextView) birthdayLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        birthdayTitle.setText(R.string.talvavan_profile_avatar_text3);
        birthdayText = (TextView) birthdayLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        sexLayout = v.findViewById(R.id.talvavan_profile_sex_layout);
        sexLayout.setOnClickListener(this);
        sexTitle = (TextView) sexLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        sexTitle.setText(R.string.talvavan_profile_avatar_text4);
        sexText = (TextView) sexLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        workLayout = v.findViewById(R.id.talvavan_profile_work_layout);
        workLayout.setOnClickListener(this);
        workTitle = (TextView) workLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        workTitle.setText(R.string.talvavan_profile_avatar_text5);
        workText = (TextView) workLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        marryLayout = v.findViewById(R.id.talvavan_profile_marry_layout);
        marryLayout.setOnClickListener(this);
        marryTitle = (TextView) marryLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        marryTitle.setText(R.string.talvavan_profile_avatar_text6);
        marryText = (TextView) marryLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        phoneLayout = v.findViewById(R.id.talvavan_profile_phone_layout);
        phoneLayout.setOnClickListener(this);
        phoneTitle = (TextView) phoneLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        phoneTitle.setText(R.string.talvavan_profile_avatar_text7);
        phoneText = (TextView) phoneLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        phoneText.setText(R.string.talvavan_login_hint_phone_9);

        passwordLayout = v.findViewById(R.id.talvavan_profile_password_layout);
        passwordLayout.setOnClickListener(this);
        passwordTitle = (TextView) passwordLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        passwordTitle.setText(R.string.talvavan_profile_avatar_text8);
        passwordText = (TextView) passwordLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        passwordText.setText("");

        quitButton = v.findViewById(R.id.talvavan_profile_quit_btn);
        quitButton.setOnClickListener(this);
        // In fill-in mode the bottom button is labelled save and the logout row is hidden. onClick
        // picks the button's action from the argument again, not from this label or the current
        // isFromWrite.
        if (isFromWrite) {
            quitButton.setText(R.string.talvavan_login_login_save);
            v.findViewById(R.id.talvavan_profile_logout_layout).setVisibility(View.GONE);
        }else {
            quitButton.setText(R.string.talvavan_login_login_quit_text);
        }

        pickerPopup = new LunarDatePicker(getActivity(), this);
    }

    /**
     * Fetches from the server with this fragment as callback, so the result lands in
     * onReceivedUserInFo.
     */
    protected void loadUserInfo() {
        uiHelper.fetchUserInfo(getActivity(), this);
    }

    /**
     * Type 3 broadcast carrying the current phone, limited by setPackage to receivers in this
     * app's own package. It is called only from onReceivedUserInFo in fill-in mode, guarded by
     * hasShownRequiredTip.
     */
    protected void sendBindPhoneBroadcast(){
        Intent intent = new Intent();
        intent.setAction("mmc.talvavan.login.action");
        intent.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra("talvavan_login_type", 3);
        intent.putExtra("phone", userInfo.getPhone());
        getActivity().sendBroadcast(intent);
    }

    /**
     * type 0 is gender, 1 is work status and 2 is marital status. The stored value is mapped to a
     * preselected list index. The tapped index is mapped back, saved, logged to analytics, and
     * then the dialog closes.
     */
    protected void showOptionDialog(String[] arrays, final int type) {
        int index = 0;
        switch (type) {
            case 0:
                // Gender: stored 2 preselects index 0, stored 0 and 1 keep their index, and
                // anything outside 0..2 preselects 2. A tap stores the index unchanged, so tapping
                // index 1 stores 1.
                int gender = userInfo.getGender();
                if (gender == 2) {
                    gender = 0;
                } else {
                    gender = userInfo.getGender();
                }
                if (gender > 2 || gender < 0) {
                    gender = 2;
                }
                index = gender;
                break;
            case 1:
                // Work status is stored one above its list index: stored 3 preselects index 2,
                // while stored 0 or a value mapping outside 0..7 preselects 0. Tapping index 2
                // stores 3 through setWorkStatus(which + 1).
                int workStatus = userInfo.getWorkStatus();
                if (workStatus == 0) {
                    workStatus = 0;
                } else {
                    workStatus = userInfo.getWorkStatus() - 1;
                }
                if (workStatus > 7 || workStatus < 0) {
                    workStatus = 0;
                }
                index = workStatus;
                break;
            case 2:
                // Marital status: stored 3 preselects index 0, stored 0..2 keep their index, and
                // anything outside 0..3 preselects 3. The tapped index is stored unchanged.
                int married = userInfo.getMarried();
                if (married == 3) {
                    married = 0;
                } else {
                    married = userInfo.getMarried();
                }
                if (married > 3 || married < 0) {
                    married = 3;
                }
                index = married;
                break;
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setSingleChoiceItems(arrays, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                ClickTracker.trackDialogClick(dialog1, which);
                // Stays null for a type outside 0..2, and in that case the analytics event is
                // skipped.
                String log_event = null;
                switch (type) {
                    case 0:
                        userInfo.setGender(which);
                        updateUserInfo();
                        log_event = "修改性别";
                        break;
                    case 1:
                        userInfo.setWorkStatus(which + 1);
                        updateUserInfo();
                        log_event = "修改工作状态";
                        break;
                    case 2:
                        userInfo.setMarried(which);
                        updateUserInfo();
                        log_event = "修改婚姻状态";
                        break;
                }
                if (log_event != null) {
                    AnalyticsTool.onEventLabel(getActivity(), "plug_change_userInfo", log_event);
                }
                dialog1.dismiss();
            }
        });
        dialog.create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 45678 is the request code that onClick passes to goPhoneModified. On RESULT_OK the new
        // phone from "ext_data" is stored and shown unmasked. Any other request code, and 45678
        // with a non-OK result, goes to avatarUtil.
        if (requestCode == 45678 && resultCode == Activity.RESULT_OK) {
            String newPhone = data.getStringExtra("ext_data");
            // TextUtils.isEmpty also covers a missing extra, so a null or empty phone leaves
            // userInfo and the row unchanged.
            if (!TextUtils.isEmpty(newPhone)) {
                userInfo.setPhone(newPhone);
                phoneText.setText(newPhone);
            }
        }else {
            avatarUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        // Until a profile has arrived every row is inert, since the handlers read or edit
        // userInfo.
        if (userInfo == null) {
            return;
        }

        if (v == nickNameLayout) {
            showNickNameDialog();

        } else if (v == birthdayLayout) {
            // The picker pops up at the bottom of the activity window, and the chosen date comes
            // back through onDateSet.
            pickerPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else if (v == sexLayout) {
            showOptionDialog(getResources().getStringArray(R.array.talvavan_login_sex_array), 0);

        } else if (v == workLayout) {
            showOptionDialog(getResources().getStringArray(R.array.talvavan_login_work_array), 1);

        } else if (v == marryLayout) {
            showOptionDialog(getResources().getStringArray(R.array.talvavan_login_marry_array), 2);
        } else if (v == passwordLayout) {
            if (msgClick != null) {
                msgClick.goModified(getActivity());
            }
        } else if (v == iconLayout) {
            avatarUtil.showChooseDialog();
        } else if (v == quitButton) {
            // The button keeps the role initViews gave it for the mode the page opened in, even
            // after an avatar upload switches isFromWrite on.
            if (getArguments().getBoolean("ext_data")) {
                handleBack();
            } else {
                // Logs out and closes the page without going through handleBack, so no fill-in
                // completeness check applies on this path.
                AnalyticsTool.onEvent(getActivity(), "plug_login_exit");
                LoginMsgHandler.getInstance().logout(getActivity());
                getActivity().finish();
            }
        } else if (v == phoneLayout) {
            // Without a usable phone, the phone-change flow starts with request code 45678,
            // handled in onActivityResult. With a usable phone, the web user center opens instead.
            if (CommonUtil.isInvalidToken(userInfo.getPhone())) {
                if (msgClick != null) {
                    msgClick.goPhoneModified(getActivity(), true, 45678);
                }
            }else {
                openUserCenter();
            }
        } else if (v.getId() == R.id.talvavan_profile_logout_btn) {
            openUserCenter();
        }
    }

    /**
     * avatarUtil and uiHelper are created here, before any view exists, because onViewCreated,
     * onActivityResult and onRequestPermissionsResult all use them. avatarUtil gets this fragment
     * so chosen images come back through onReceivedChangedImg.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarUtil = new AvatarUtil(getActivity());
        avatarUtil.setFragment(this);
        avatarUtil.setChangedImgListener(this);
        uiHelper=new LoginUIHelper();
    }

    /**
     * Stores the birth time in seconds since the epoch, built in the device's default time zone
     * with minute 0. The current zone offset from CommonUtil is saved with it, so formatDateHour
     * can display it later.
     */
    @Override
    public void onDateSet(LunarDateTimeView view, int calendarType, int year, int monthOfYear, int dayOfMonth, int hourOfDay, String hours) {
        //出生时间
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so the picker's month is lowered by one: 1990, 5, 20, 8
        // becomes 20 May 1990 08:00. Seconds and milliseconds keep the values from the moment
        // getInstance ran.
        c.set(year, monthOfYear - 1, dayOfMonth, hourOfDay, 0);
        long birthday = c.getTimeInMillis() / 1000;
        long lg = c.getTimeInMillis() - System.currentTimeMillis();
        // A birth time later than now is refused with a toast, and nothing is saved.
        if (lg > 0) {
            Toast.makeText(getActivity(), "出生日期要早于当前日期哦", Toast.LENGTH_LONG).show();
            return;
        } else {
            userInfo.setBirthday(birthday);
            userInfo.setTimezone(CommonUtil.getTimezoneOffsetHours());
            updateUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the type 4 broadcast only when a cached profile was cloned at start and userInfo
        // no longer equals it, which depends on TalvavanUserInFo.equals. Nothing is sent when the
        // page opened without a cached profile.
        if (originUserInfo != null && userInfo != null) {
            if (!originUserInfo.equals(userInfo)) {
                sendUserBroadcast();
            }
        }
    }

    /**
     * Uploads the image at path while a waiting dialog is shown. The avatar goes through
     * uiHelper.uploadAvatar, not through updateUserInfo.
     */
    @Override
    public void onReceivedChangedImg(final String path) {
        String phone = userInfo.getPhone();
        if (userInfo != null && !CommonUtil.isInvalidToken(phone)) {
            phone.startsWith("00");
        }
        uiHelper.showWaitingDialog(getActivity());
        uiHelper.uploadAvatar(getActivity(), new File(path), new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                uiHelper.dismissWaitingDialog();
                ToastUtil.showToast(getActivity(), com.lzy.okgo.utils.HttpErrorUtil.getErrorInfo(response).getMsg());
            }

            // The local file is shown as the new avatar right away. A file that cannot be decoded
            // leaves the old image in place.
            @Override
            public void onSuccess(Response<String> response) {
                uiHelper.dismissWaitingDialog();
                Bitmap bmp = BitmapFactory.decodeFile(path);
                if (bmp != null) {
                    avatarImage.setImageBitmap(bmp);
                }
                // After an upload, fill-in mode routes the title bar back button through
                // handleBack and makes later profile redraws mark required fields.
                isFromWrite = true;
                // This refetch passes an empty callback, so its result neither replaces userInfo
                // nor redraws the rows.
                uiHelper.fetchUserInfo(getActivity(), new LoginUIHelper.IGetUserData() {
                    @Override
                    public void onReceivedUserInFo(TalvavanUserInFo info) {

                    }
                });
            }
        });
    }

    /**
     * Single redraw point for every profile passed to this fragment. It replaces userInfo and
     * rewrites every row; a null profile is ignored and the previous one stays. Empty fields show
     * a placeholder, and in fill-in mode the nickname, birthday and gender titles gain a red
     * required marker.
     */
    @Override
    public void onReceivedUserInFo(TalvavanUserInFo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            // In fill-in mode the first non-null profile triggers the type 3 broadcast, and
            // hasShownRequiredTip blocks repeats.
            if (isFromWrite && !hasShownRequiredTip) {
                sendBindPhoneBroadcast();
                hasShownRequiredTip = true;
            }
            String avatar = userInfo.getAvatar();
            //设置头像
            if (!TextUtils.isEmpty(avatar)) {
                // Loads the avatar URL as a round image with a default drawable. An empty URL
                // leaves the current image, such as one set after an upload.
                ImageLoaderManager.getInstance().loadRoundImage(getActivity(), avatar, avatarImage, R.drawable.talvavan_login_user_img);
            }
            //设置昵称
            String nickName = userInfo.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                nickNameText.setText(userInfo.getNickName());
            } else {
                String nickNameHintText = "(必填)";
                String nickNameShowHint = "点击填写昵称";
                if (isFromWrite) {
                    nickTitleText.setText(buildHintText(R.string.talvavan_profile_avatar_text2, nickNameHintText));
                }
                nickNameText.setText(nickNameShowHint);
            }
            //设置电话号码
            String phone = userInfo.getPhone();
            if (!CommonUtil.isInvalidToken(phone)) {
                //手机中间的部分用“XXXX”代替
                String formatePhone = phone.substring(0, 3) + "XXXX" + phone.substring(phone.length() - 4);
                phoneText.setText(formatePhone);
            } else {
                // Without a usable phone, the row shows the bind hint in the profile content
                // color.
                int color = getResources().getColor(R.color.talvavan_login_profile_content_color);
                phoneText.setTextColor(color);
                phoneText.setText(R.string.talvavan_login_hint_phone_9);
            }
            //出生日期
            String birthdayHintText = "(必选)";
            String birthdayShowHint = "点击选择";
            long birthday = userInfo.getBirthday();
            String birthdayText = CommonUtil.formatDateHour(birthday, userInfo.getTimezone());
            // A birthday of 0 counts as unset; the formatted text is used only for non-zero
            // values.
            if (birthday != 0) {
                this.birthdayText.setText(birthdayText + hourUnit);
            } else {
                if (isFromWrite) {
                    birthdayTitle.setText(buildHintText(R.string.talvavan_profile_avatar_text3, birthdayHintText));
                }
                this.birthdayText.setText(birthdayShowHint);
            }
            //性别
            String sexHintText = "(必选)";
            String sexShowHint = "点击选择";
            int gender = userInfo.getGender();
            // Gender 2 counts as unset, as does any value outside the sex array. Both show the
            // placeholder and, in fill-in mode, the required marker.
            if (gender != 2) {
                String[] sex_arrays = getResources().getStringArray(R.array.talvavan_login_sex_array);
                if (gender >= 0 && gender < sex_arrays.length) {
                    this.sexText.setText(sex_arrays[gender]);
                } else {
                    if (isFromWrite) {
                        sexTitle.setText(buildHintText(R.string.talvavan_profile_avatar_text4, sexHintText));
                    }
                    this.sexText.setText(sexShowHint);
                }
            } else {
                if (isFromWrite) {
                    sexTitle.setText(buildHintText(R.string.talvavan_profile_avatar_text4, sexHintText));
                }
                this.sexText.setText(sexShowHint);
            }
            int workStatus = userInfo.getWorkStatus();
            // Work status is stored 1-based: stored 3 shows work_arrays[2]. Stored 0 or a value
            // past the array length shows the placeholder.
            if (workStatus != 0) {
                String[] work_arrays = getResources().getStringArray(R.array.talvavan_login_work_array);
                if (workStatus > 0 && workStatus <= work_arrays.length) {
                    this.workText.setText(work_arrays[workStatus - 1]);
                } else {
                    this.workText.setText("点击选择");
                }
            } else {
                this.workText.setText("点击选择");
            }

            // 设置婚姻状态
            int married = userInfo.getMarried();
            // Marital status 3 counts as unset. Values from 0 up to the array length minus one
            // index the array directly.
            if (married != 3) {
                String[] mary_arrays = getResources().getStringArray(R.array.talvavan_login_marry_array);
                if (married >= 0 && married < mary_arrays.length) {
                    this.marryText.setText(mary_arrays[married]);
                } else {
                    this.marryText.setText("点击选择");
                }
            } else {
                this.marryText.setText("点击选择");
            }

            userInfo.getPasswordState();
        }
    }

    /**
     * Forwards permission results to avatarUtil's permission helper, so a permission request
     * started from the avatar picker can finish.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        avatarUtil.getPermissionsHelper().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Order matters here. isFromWrite must be read before initTitleBar and initViews, which
     * configure by mode. The views must exist before onReceivedUserInFo draws the cached profile.
     */
    @Override
    public void onViewCreated(View view, Bundle fragemntData) {
        super.onViewCreated(view, fragemntData);
        msgClick = LoginMsgHandler.getInstance().getMsgClick();
        isFromWrite = getArguments().getBoolean("ext_data");
        initTitleBar(isFromWrite);
        initViews(view);
        TalvavanUserInFo info = LoginMsgHandler.getInstance().getUserInfo();
        if (info != null) {
            // The clone is taken before any edit so onDestroy can tell whether the profile
            // changed. If cloning fails, originUserInfo stays null and no change broadcast is sent
            // on destroy.
            try {
                originUserInfo = info.clone();
            }catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            onReceivedUserInFo(info);
        }

        // Outside fill-in mode the server copy is always fetched after the cached one is shown. In
        // fill-in mode it is fetched only when there was no cached profile.
        if (!isFromWrite) {
            loadUserInfo();
        }
        if (isFromWrite && info == null) {
            loadUserInfo();
        }
    }

    /**
     * Saves the whole in-place-edited userInfo through uiHelper, with this fragment as callback.
     * The edited rows are not redrawn here, only when onReceivedUserInFo runs.
     */
    protected void updateUserInfo() {
        uiHelper.saveUserInfo(getActivity(), userInfo, this);
    }

    /**
     * The parameter only picks the title. The back button listener reads the field at click time,
     * so once an avatar upload turns fill-in mode on, back goes through handleBack.
     */
    protected void initTitleBar(boolean isFromWrite) {
        LoginTitleBar titleBar = getTitleBar();
        if (isFromWrite){
            titleBar.setTitle(R.string.talvavan_login_login_write_profile);
        }else {
            titleBar.setTitle(R.string.talvavan_login_login_user_profile);
        }
        getTitleBar().getLeftBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (ProfileFragment.this.isFromWrite){
                    handleBack();
                }else {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds the web user-center address with the second access token as a query parameter. It
     * switches host when LoginApi.useSandbox is set, adds a debug flag in debug builds, and opens
     * the result through msgClick. With no msgClick nothing happens.
     */
    private void openUserCenter() {
        String user_center_url = String.format("https://user-center.example/#/user/login?token=%s&channel=user_app", LoginMsgHandler.getInstance().getAccessToken2());
        if (LoginApi.useSandbox) {
            user_center_url = String.format("https://sandbox-user-center.example/#/user/login?token=%s&channel=user_app", LoginMsgHandler.getInstance().getAccessToken2());
        }
        if (LogUtil.isDebug) {
            user_center_url = user_center_url + "&isDebug=true";
        }
        if (msgClick != null) {
            msgClick.goToWeb(getActivity(), user_center_url);
        }
    }
}
