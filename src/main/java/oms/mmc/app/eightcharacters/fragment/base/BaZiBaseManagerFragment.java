/*
 * Base for fragments whose layout holds an add-person form and a current-user header.
 * onViewCreated binds the form only for an example user with at most one contact, and fills the
 * header from the contact that UserTools.getContact returns. Touching the birthday field hides the
 * keyboard and opens a lunar date picker, whose callback fills mCalendar and related fields. The
 * save button validates the input and posts it through BaZiNetDataHelper, then stores the returned
 * contact locally, makes it the default person and rebuilds the header. Subclasses supply
 * getThisLayoutView, which hideUserInputLayout and the post-save header rebuild use; the floating
 * panels are switched by page number.
 */
package oms.mmc.app.eightcharacters.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lib.base.utils.SharedPreferencesUtils;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.activity.UpdatePersonActivity;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.BaZiWaittingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ReqContactBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.BaZiNetDataHelper;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.tools.AppUtils;
import oms.mmc.app.eightcharacters.tools.BaZiBeanToJson;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.tools.BaZiShareController;
import oms.mmc.app.eightcharacters.tools.BitmapUtil;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.TextLetterEditText;
import oms.mmc.app.eightcharacters.wrapper.convert.ResponseContactConvert;
import oms.mmc.util.L;
import oms.mmc.widget.LunarDataTimePopupWindow;
import oms.mmc.widget.LunarDateTimeView;

/**
 * Description:
 * 有添加人员布局的父类
 */
public abstract class BaZiBaseManagerFragment extends BaZiBaseFragment implements View.OnTouchListener {

    protected int mCurPage = 0;

    public LinearLayout userInfoLayout;
    private View userInfoAndTabView;//用户信息跟TAB布局
    private TextLetterEditText personName;
    private EditText personBirthday;
    private RadioGroup sexGroup;
    private TextView userInfoBirthday;

    private LunarDataTimePopupWindow mDataTimePopupWindow;
    /**
     * Holds the chosen birth date and hour; the picker callback zeroes minutes, seconds and
     * milliseconds, so only the date and hour reach the request.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Stays true until the picker reports otherwise; it is forwarded to the request as whether the
     * birth hour is exact.
     */
    private boolean isKnownHourOfBirthday = true;

    /**
     * The type reported by the picker, passed unchanged to getReqContact.
     */
    private int userType = 0;

    /**
     * Birth year from the picker, used only in the analytics event label.
     */
    private int userInfoYear;

    private LinearLayout mOrderLt;

    /**
     * When set, setOrderStatus hides the order entry regardless of stored orders.
     */
    protected boolean isJieYI;

    protected FrameLayout mPersonFloatFt;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The form is built first, then the header; the header step assigns mOrderLt, which
        // setOrderStatus and onUpdataUser depend on.
        initAddPersonView(view);
        initPersonInfoView(view);
    }

//==============第一块==========================

    protected void initAddPersonView(View view) {
        // The form views and the picker are bound only in this branch; otherwise personName,
        // personBirthday, sexGroup and mDataTimePopupWindow stay null for savePersonInfo and
        // onTouch.
        if (UserTools.isExample(mContext) && UserTools.getContactCount(mContext) <= 1) {
            personName = view.findViewById(R.id.baZiAddPersonName);
            personBirthday = view.findViewById(R.id.baZiAddPersonBirthday);
            sexGroup = view.findViewById(R.id.baZiAddPersonSexGroup);
            Button personSave = view.findViewById(R.id.baZiAddPersonSave);
            RadioButton manSex = (RadioButton) sexGroup.getChildAt(0);
            // Male is preselected, so sex resolves to 1 unless the woman button is checked.
            manSex.setChecked(true);
            //点击输入生日开启popwindow
            mDataTimePopupWindow = new LunarDataTimePopupWindow(getActivity(), (LunarDateTimeView.OnDateSetListener2) (popupWindow, type, year, monthOfYear, dayOfMonth, hour, hourStr, isAccurateTime) -> {
                mCalendar.set(Calendar.YEAR, year);
                // The picker's month is 1-based while Calendar.MONTH is 0-based: picker month 3
                // becomes 2, which is March.
                mCalendar.set(Calendar.MONTH, monthOfYear - 1);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                mCalendar.set(Calendar.MILLISECOND, 0);
                userType = type;
                // The field shows the picker's display string, not a formatting of mCalendar;
                // savePersonInfo only checks it for emptiness.
                personBirthday.setText(hourStr);
                isKnownHourOfBirthday = isAccurateTime;
                userInfoYear = year;
            });
            personSave.setOnClickListener(savePersonButtonClickListener);
            // A touch listener, rather than a click listener, opens the picker so the keyboard is
            // dismissed before the popup appears.
            personBirthday.setOnTouchListener(this);
        } else {
            hideUserInputLayout();
        }
    }

    @Override
    public void onUpdataUser() {
        super.onUpdataUser();
        // Re-evaluates the order entry whenever the shared user changes.
        setOrderStatus();
    }

    protected void setOrderStatus() {
        ContactWrapper wrapper = UserTools.getContact(getContext(), false);
        // Example contacts and the isJieYI case never show the order entry; otherwise the
        // contact's ID is the key used to load its stored orders.
        if (wrapper.getIsExample() || isJieYI) {
            mOrderLt.setVisibility(View.GONE);
        } else {
            String digest = wrapper.getContactId();
            List<OrderWrapper> orderWrappers = OrderDbCotroller.getInstance(BaseApplication.getInstance()).load(digest);
            // A null list and an empty list both hide the entry; only a contact with at least one
            // stored order shows it.
            if (orderWrappers == null || orderWrappers.isEmpty()) {
                mOrderLt.setVisibility(View.GONE);
            } else {
                mOrderLt.setVisibility(View.VISIBLE);
            }
        }

    }

//==============第二块==========================

    protected void initPersonInfoView(View view) {
        userInfoAndTabView = view.findViewById(R.id.appLayout);
        userInfoLayout = view.findViewById(R.id.baZiLayoutUserInfo);
        mOrderLt = view.findViewById(R.id.bazi_look_order_lt);
        mOrderLt.setOnClickListener(orderShow);
        setOrderStatus();
        Context context = getContext();
        ContactWrapper person = UserTools.getContact(context, false);
        String name = person.getName();
        int sex = person.getGender();
        String birthday = person.getBirthday();
        // The stored birthday string is parsed to a Date, and its milliseconds feed the displayed
        // solar-calendar date.
        Date date = BaZiDateUtils.getDateParse(birthday);
        long timeInMillis = date.getTime();


        //姓名
        TextView userName = view.findViewById(R.id.baZiUserInfoName);
        userName.setText(String.format(getString(R.string.bazi_person_user_info_name), name));
        //性别
        TextView userSex = view.findViewById(R.id.baZiUserInfoSex);
        // Gender 1 means male; every other value shows as female, which matches the 1/0 encoding
        // in savePersonInfo.
        String manStr = getString(sex == 1 ? R.string.eightcharacters_male : R.string.eightcharacters_female);
        userSex.setText(String.format(getString(R.string.bazi_person_user_info_sex), manStr));
        //头像
        ImageView header = view.findViewById(R.id.baZiUserInfoHeader);
        header.setImageResource(sex == 1 ? R.drawable.bazi_person_user_head_man : R.drawable.bazi_person_user_head);
        header.setOnClickListener(userHeaderClickListener);
        //生日
        userInfoBirthday = view.findViewById(R.id.baZiUserInfoBirthday);

        userInfoBirthday.setText(String.format(getResources().getString(R.string.bazi_person_user_info_birthday), StringUtils.getGongliStr2(mContext, timeInMillis, person)));

        //实例用户提示

        ImageView example = view.findViewById(R.id.baZiUserExample);
        // The marker is visible only while the current user is an example one.
        example.setVisibility(UserTools.isExample(getActivity()) ? View.VISIBLE : View.GONE);

    }

    private View.OnClickListener userHeaderClickListener = v -> startActivity(new Intent(getActivity(), UpdatePersonActivity.class));

    private View.OnClickListener orderShow = v -> {
    };

    protected void savePersonInfo() {
        // Created before the checks but shown only after the input passes them.
        final BaZiWaittingDialog baZiWaittingDialog = new BaZiWaittingDialog(getActivity());
        if (!AppUtils.checkNetStatus()) {
            Toast.makeText(getContext(), R.string.bazi_net_no_open, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = personName.getText().toString().trim();
        String birthday = personBirthday.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthday)) {
            Toast.makeText(getContext(), R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the year is compared with today, so a later date within the current year passes and
        // any year after the current one is rejected.
        if (mCalendar.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)) {
            Toast.makeText(getContext(), R.string.bazi_birth_more, Toast.LENGTH_SHORT).show();
            return;
        }

        ContactDbCotroller contactDb = ContactDbCotroller.getInstance(getContext());
        // Any checked id other than the woman button, including the preselected man, gives 1.
        int sex = sexGroup.getCheckedRadioButtonId() == R.id.baZiAddPersonSexWoMan ? 0 : 1;

        baZiWaittingDialog.show();
        baZiWaittingDialog.setTextView(R.string.bazi_create_being);
        ReqContactBean reqContactBean = BaZiBeanToJson.getReqContact(name, sex, mCalendar, userType, isKnownHourOfBirthday);

        BaZiNetDataHelper.getInstance().createContacts(reqContactBean, new ContactResultListener.CreateResultTokenListener() {
            @Override
            public void onCreateResultSuccess(ResponseContactBean responseContactBean) {
                L.d(" ResponseContactBean: " + responseContactBean.toString());

                String cdigest = responseContactBean.getContact_digest();
                // If a contact with the returned digest is already stored locally, it is treated
                // as a duplicate: a toast is shown and nothing is saved or refreshed.
                if (contactDb.load(cdigest) != null) {
                    Toast.makeText(getContext(), R.string.eightcharacters_tishi_input_message3, Toast.LENGTH_SHORT).show();
                } else {
                    ContactWrapper contactWrapper = new ResponseContactConvert().beanConvertWrapper(responseContactBean);

                    String sexStr = sex == 0 ? mContext.getString(R.string.bazi_person_analyze_sex_woman) : mContext.getString(R.string.bazi_person_analyze_sex_man);
                    MobclickAgent.onEvent(mContext, "grrentab_yhxxsj", userInfoYear + "-" + sexStr);
                    MobclickAgent.onEvent(mContext, "V308_Analysis_adminuser_calculation_Click");
                    //储存默认人为当前新增人
                    SharedPreferencesUtils.getInstance().setDefaultPersonId(contactWrapper.getContactId());
                    contactDb.save(contactWrapper);
                    Toast.makeText(getContext(), R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
                    initPersonInfoView(getThisLayoutView());
                    hideUserInputLayout();
                    UserTools.notifyUserUpdated();
                }
                // The waiting dialog is dismissed on both the duplicate branch and the saved
                // branch.
                baZiWaittingDialog.dismiss();
            }

            @Override
            public void onFreshLogin() {
                // The session has expired. On confirmation the user is logged out, all contacts
                // are deleted and login opens, through BaZiMainActivity if that is the host and
                // through the login handler otherwise.
                baZiWaittingDialog.dismiss();
                BaZiTipDialog dialog = new BaZiTipDialog(getActivity());
                dialog.showTip(BaZiTipDialog.DialogType.LOGINPAST);
                dialog.setDialogListener(new OnDialogListener() {
                    @Override
                    public void onSureListener() {
                        UserTools.logout(getContext());
                        UserTools.deleAllContacts();
                        if (getActivity() instanceof BaZiMainActivity) {
                            BaZiMainActivity activity = (BaZiMainActivity) getActivity();
                            activity.openLogin();
                        } else {
                            LoginMsgHandler.getInstance().getMsgClick().goLogin(getActivity());
                        }
                    }

                    @Override
                    public void onCancelListener() {

                    }
                });
                dialog.show();
            }

            @Override
            public void onError() {
                // A failed create only shows a toast; the form input is left as it was, so the
                // user can try again.
                Toast.makeText(getContext(), R.string.bazi_create_contact_fail, Toast.LENGTH_SHORT).show();
                baZiWaittingDialog.dismiss();
            }
        });
    }

    protected void hideUserInputLayout() {
        // Returns early while the subclass has no layout view.
        if (getThisLayoutView() == null) {
            return;
        }

        // The form stays visible with a single contact and hides only from two contacts on, for
        // example after a save adds a second one.
        if (UserTools.getContactCount(getContext()) > 1) {
            getThisLayoutView().findViewById(R.id.baZiAddPersonLayout).setVisibility(View.GONE);
            getThisLayoutView().findViewById(R.id.baZiAddPersonLine).setVisibility(View.GONE);
        }
    }

    private View.OnClickListener savePersonButtonClickListener = v -> savePersonInfo();


    //==================退出键盘$弹出日期===============================
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clears focus from the name field and turns off text input on the birthday field so the
        // soft keyboard stays closed while the picker is open.
        personName.clearFocus();
        personBirthday.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(personBirthday.getWindowToken(), 0);
        // Shows the picker at the bottom of the window; returning true consumes the touch so the
        // EditText does not handle it as well.
        mDataTimePopupWindow.setAccurateHour(false);
        mDataTimePopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return true;
    }

    protected abstract View getThisLayoutView();

    protected void goToTakePhoto(Bitmap bitmap, boolean depthCompress, int item, String[] lunarStr, int lunar) {
        // The birthday line is hidden so it is left out of the captured image, and it is made
        // visible again on the main thread after the share.
        userInfoBirthday.setVisibility(View.GONE);
        // There is no subscribeOn, so compositing and sharing run on the thread that calls this
        // method; only the visibility restore is moved to the main thread.
        Observable.<Boolean>create(e -> {
            // Appends a QR code built with userInfoAndTabView, then compresses to a small size
            // when depthCompress is set and for upload otherwise.
            Bitmap rBitmap = BitmapUtil.appendQrCodeToCapture(bitmap, userInfoAndTabView);

            if (depthCompress) {
                BaZiShareController.shareOnlyPhoto(getActivity(), BitmapUtil.compressToSmallSize(rBitmap));
            } else {
                BaZiShareController.shareOnlyPhoto(getActivity(), BitmapUtil.compressForUpload(rBitmap));
            }


            // Emitting true is what triggers restoring the birthday line in the consumer below.
            e.onNext(true);
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                userInfoBirthday.setVisibility(View.VISIBLE);

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Warns on every resume while there is no network; the application context keeps the toast
        // independent of the fragment.
        if (!AppUtils.checkNetStatus()) {
            Toast.makeText(BaseApplication.getInstance(), R.string.bazi_net_no_open, Toast.LENGTH_LONG).show();
        }

    }

    public void setCurPage(int curPage, int len) {
    }

    public void setPreviousPage(int i) {

    }

    public void setNextPage(int nextPage) {

    }

    /**
     * curPage is 1-based: page 1 shows child 0, and a page with no matching child leaves every
     * panel hidden after setHideAllFloat.
     */
    protected void setPositionView(int curPage) {
        if (mPersonFloatFt == null) {
            return;
        }
        setHideAllFloat();
        View view = mPersonFloatFt.getChildAt(curPage - 1);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void setHideAllFloat() {
        // When no floating frame was set, both this method and setPositionView do nothing.
        if (mPersonFloatFt == null) {
            return;
        }
        int childCount = mPersonFloatFt.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mPersonFloatFt.getChildAt(i);
            if (childAt != null) {
                childAt.setVisibility(View.GONE);
            }
        }
    }
}
