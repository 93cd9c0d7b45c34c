/*
 * Abstract fragment that shows the current contact's profile card and, while the user is on the
 * example profile with at most one contact, an inline form for creating a real contact.
 * onViewCreated builds the form and then fills the card. The date picker writes birthCalendar,
 * calendarType, hourKnown and birthYear, which addPerson reads when save is tapped. addPerson
 * sends the contact to the server, stores it locally as the default, redraws the card through
 * getCurrentView and calls UserTools.notifyUserUpdated, while onUpdataUser refreshes the order
 * entry. Subclasses supply getCurrentView and may fill contentLayout, whose children
 * showContentChild switches by a one-based index.
 */
package oms.mmc.app.eightcharacters.fragment2;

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

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.OrderControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.activity.UpdatePersonActivity;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.converter.ResponseContactConvert;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.OrderDialog;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.BitmapUtil;
import oms.mmc.app.eightcharacters.tools.ContactRequestBuilder;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.ShareHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.TextLetterEditText;
import oms.mmc.widget.LunarDatePicker;
import oms.mmc.widget.LunarDateTimeView;

/**
 *  用户信息 Fragment
 */
public abstract class UserInfoFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * The form widgets are assigned only in the form branch of initAddPersonForm; onTouch and
     * addPerson use them, and both are reached only through listeners attached in that branch.
     */
    private TextLetterEditText nameEdit;  // 名字
    private EditText birthdayEdit; // 生日
    private TextView birthdayText; // 生日
    private RadioGroup sexGroup; // 性别
    private LunarDatePicker datePicker;
    /**
     * Starts at the current time; only the picker callback changes it.
     */
    private Calendar birthCalendar = Calendar.getInstance();
    /**
     * Used only in the analytics label sent after a successful save.
     */
    private int birthYear;
    private boolean hourKnown = true;
    private int calendarType = 0;
    private LinearLayout lookOrderLayout;
    public LinearLayout userInfoLayout;
    protected FrameLayout contentLayout;
    /**
     * When true, the order entry stays hidden whatever orders exist; checked in
     * refreshLookOrderVisibility.
     */
    protected boolean ordersDisabled;
    protected abstract View getCurrentView();
    protected int selectedIndex = 0;
    /**
     * Passed with the capture to BitmapUtil.appendQrCodeToCapture when a share image is built.
     */
    private View appLayout;
    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume; the toast uses the application instance, so it does not depend
        // on the fragment's context.
        boolean networkOpen = BaZiUiUtils.isNetworkOpen();
        if (!networkOpen) {
            Toast.makeText(BaseApplication.getInstance(), R.string.bazi_net_no_open, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops keyboard entry into the birthday field and hides the soft keyboard, so only the
        // picker can set the date.
        nameEdit.clearFocus();
        birthdayEdit.setInputType(InputType.TYPE_NULL);
        // 键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);
        datePicker.setFocusable(false);
        datePicker.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Returning true consumes the touch, so the EditText does not take focus or show a cursor.
        return true;
    }

    @Override
    public void onUpdataUser() {
        super.onUpdataUser();
        refreshLookOrderVisibility();
    }

    /**
     * Builds the form first and then fills the card; the two steps set separate widgets and do not
     * depend on each other.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // 初始化添加人布局
        initAddPersonForm(view);
        // 初始化用户信息
        initUserInfo(view);
    }

    /**
     * 分析图生成保存
     *
     * @param bittmap   分析图
     * @param smallFlag 是否生成小图
     */
    protected void saveShareImage(Bitmap bittmap, boolean smallFlag, int payState, String[] times, int times_used) {
        // The birthday line is hidden while the image is composed and shown again when the
        // observable emits.
        birthdayText.setVisibility(View.GONE);
        // With no subscribeOn, RxJava runs subscribe on the calling thread; observeOn moves only
        // the restore step to the main thread.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> emitter) {
                Bitmap bitmap = BitmapUtil.appendQrCodeToCapture(bittmap, appLayout);
                // smallFlag picks the smaller compression; otherwise the upload-size compression
                // is used.
                if (smallFlag) {
                    ShareHelper.shareBitmap(getActivity(), BitmapUtil.compressToSmallSize(bitmap));
                } else {
                    ShareHelper.shareBitmap(getActivity(), BitmapUtil.compressForUpload(bitmap));
                }
                emitter.onNext(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                birthdayText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 联系人多于一个时隐藏添加人布局
     */
    protected void updateAddPersonVisibility() {
        // Hides the add-person section and its divider once there is more than one contact;
        // nothing here shows them again, and a null current view leaves them unchanged.
        if (getCurrentView() != null && UserTools.getContactCount(getContext()) > 1) {
            View baZiAddPersonLayout = getCurrentView().findViewById(R.id.baZiAddPersonLayout);
            baZiAddPersonLayout.setVisibility(View.GONE);
            // 分割线消失
            View line = getCurrentView().findViewById(R.id.baZiAddPersonLine);
            line.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化添加人布局
     */
    protected void initAddPersonForm(View view) {
        // The form is wired only for the example profile with zero or one contact; otherwise, with
        // one contact or none, updateAddPersonVisibility changes nothing and the section keeps its
        // layout visibility.
        boolean example = UserTools.isExample(context);
        if (example && UserTools.getContactCount(context) <= 1) {
            // 是范例
            // 初始化表单
            nameEdit = view.findViewById(R.id.baZiAddPersonName);
            birthdayEdit = view.findViewById(R.id.baZiAddPersonBirthday);
            sexGroup = view.findViewById(R.id.baZiAddPersonSexGroup);
            Button saveBtn = view.findViewById(R.id.baZiAddPersonSave);
            ((RadioButton) sexGroup.getChildAt(0)).setChecked(true);
            //时间组件
            datePicker = new LunarDatePicker(getActivity(), new LunarDateTimeView.OnDateSetListener2() {
                @Override
                public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String birthday, boolean hourKnown) {
                    // Minutes, seconds and milliseconds are zeroed, so only the date and hour
                    // chosen in the picker reach the request.
                    birthCalendar.set(Calendar.YEAR, year);
                    birthCalendar.set(Calendar.MONTH, month - 1);// 注意月份下标从0开始，所以要-1
                    birthCalendar.set(Calendar.DAY_OF_MONTH, day);
                    birthCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    birthCalendar.set(Calendar.MINUTE, 0);
                    birthCalendar.set(Calendar.SECOND, 0);
                    birthCalendar.set(Calendar.MILLISECOND, 0);
                    // The calendar type and hour-known flag are kept for the request body built in
                    // addPerson.
                    calendarType = type;
                    birthdayEdit.setText(birthday);
                    UserInfoFragment.this.hourKnown = hourKnown;
                    birthYear = year;   //记录生日的年
                }
            });
            saveBtn.setOnClickListener(saveClickListener);
            // Touching the birthday field calls onTouch, which opens the picker.
            birthdayEdit.setOnTouchListener(this);
        } else {
            updateAddPersonVisibility();
        }
    }

    /**
     * 初始化用户信息
     */
    protected void initUserInfo(View view) {
        // Can run again after a contact is added; it reassigns the views and listeners and fills
        // them from the current contact.
        appLayout = view.findViewById(R.id.appLayout);
        userInfoLayout = view.findViewById(R.id.baZiLayoutUserInfo);
        lookOrderLayout = view.findViewById(R.id.bazi_look_order_lt);
        lookOrderLayout.setOnClickListener(orderClickListener);
        refreshLookOrderVisibility();
        // This local context shadows the field; the birthday line below uses this.context
        // explicitly.
        Context context = getContext();
        ContactWrapper contact = UserTools.getContact(context, false);
        String name = contact.getName();
        int sex = contact.getGender();
        String birthday = contact.getBirthday();
        // The stored birthday string is parsed as a GMT+8 date and turned into milliseconds for
        // the display string.
        Date parse = EightCharDateUtil.parseGmt8Date(birthday);
        long timeInMillis = parse.getTime();

        // 姓名
        TextView userNameTextView = view.findViewById(R.id.baZiUserInfoName);
        userNameTextView.setText(String.format(getString(R.string.bazi_person_user_info_name), name));

        // 性别
        TextView userSexTextView = view.findViewById(R.id.baZiUserInfoSex);
        // Gender 1 shows male text and the man avatar; any other value shows female.
        String sexStr = getString(sex == 1 ? R.string.eightcharacters_male : R.string.eightcharacters_female);
        userSexTextView.setText(String.format(getString(R.string.bazi_person_user_info_sex), sexStr));

        // 头像
        ImageView userHeaderImageView = view.findViewById(R.id.baZiUserInfoHeader);
        userHeaderImageView.setImageResource(sex == 1 ? R.drawable.bazi_person_user_head_man : R.drawable.bazi_person_user_head);
        userHeaderImageView.setOnClickListener(avatarClickListener);
        // 生日
        birthdayText = view.findViewById(R.id.baZiUserInfoBirthday);
        birthdayText.setText(String.format(getResources().getString(R.string.bazi_person_user_info_birthday), StringUtils.getGongliStr2(this.context, timeInMillis, contact)));
        ImageView userExample = view.findViewById(R.id.baZiUserExample);
        // The example badge is shown only while the current contact is the example.
        userExample.setVisibility(UserTools.isExample(getActivity()) ? View.VISIBLE : View.GONE);

    }

    /**
     * 创建保存一个人
     */
    protected void addPerson() {
        // Checks run in order: network, empty name or birthday, then a birth year later than the
        // current year; each failure shows a toast and returns before the waiting dialog opens.
        WaitingDialog waitingDialog = new WaitingDialog(getActivity());
        boolean networkOpen = BaZiUiUtils.isNetworkOpen();
        if (!networkOpen) {
            Toast.makeText(getContext(), R.string.bazi_net_no_open, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = nameEdit.getText().toString().trim();
        String birthday = birthdayEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthday)) {
            Toast.makeText(getContext(), R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT).show();
            return;
        }
        // A birth year after the current year shows a warning and stops the creation.
        if (birthCalendar.get(Calendar.YEAR) > Calendar.getInstance().get(Calendar.YEAR)) {
            Toast.makeText(getContext(), R.string.bazi_birth_more, Toast.LENGTH_SHORT).show();
            return;
        }

        ContactControl contactControl = ContactControl.getInstance(getContext());
        // The woman button gives 0 and anything else gives 1, which matches the display rule where
        // 1 is male.
        final int sex = sexGroup.getCheckedRadioButtonId() == R.id.baZiAddPersonSexWoMan ? 0 : 1;
        waitingDialog.show();
        waitingDialog.setMessage(R.string.bazi_create_being);
        // The request uses the picker state captured in onDateSet together with the typed name.
        String body = ContactRequestBuilder.buildContactRequestJson(name, sex, birthCalendar, calendarType, hourKnown);
        ContactManager.getInstance().createContactWithToken(body, new ContactResultListener.CreateResultTokenListener() {
            @Override
            public void onCreateResultSuccess(ResponseContactBean responseContactBean) {
                String digest = " ResponseContactBean: " + responseContactBean.toString();
                String contactDigest = responseContactBean.getContact_digest();
                // A contact already stored locally under the returned digest is treated as a
                // duplicate: a toast is shown and nothing is saved.
                ContactWrapper contactWrapper = contactControl.getContact(contactDigest);
                if (contactWrapper != null) {
                    Toast.makeText(getContext(), R.string.eightcharacters_tishi_input_message3, Toast.LENGTH_SHORT).show();
                } else {
                    // 接口请求成功
                    ContactWrapper wrapper = new ResponseContactConvert().beanConvertWrapper(responseContactBean);
                    // 友盟事件统计
                    String sexs = sex == 0 ? context.getString(R.string.bazi_person_analyze_sex_woman) : context.getString(R.string.bazi_person_analyze_sex_man);
                    MobclickAgent.onEvent(context, "grrentab_yhxxsj", birthYear + "-" + sexs);
                    MobclickAgent.onEvent(context, "V308_Analysis_adminuser_calculation_Click");
                    // The new contact becomes the default and is saved before the card is redrawn
                    // and listeners are notified, so those later steps run against the updated
                    // store.
                    AppPrefs.getInstance().setDefaultContactId(wrapper.getContactId());
                    contactControl.saveContact(wrapper);
                    Toast.makeText(getContext(), R.string.eightcharacters_add_person_success, Toast.LENGTH_LONG).show();
                    View currentView = getCurrentView();
                    if (currentView != null) {
                        initUserInfo(currentView);
                    }
                    // Hides the form once the contact count is above one.
                    updateAddPersonVisibility();
                    // 切换联系人  再通知相关人员更新信息
                    UserTools.notifyUserUpdated();
                }
                // Dismissed on both the duplicate and the success branch.
                waitingDialog.dismiss();
            }

            @Override
            public void onError() {
                Toast.makeText(getContext(), R.string.bazi_create_contact_fail, Toast.LENGTH_SHORT).show();
                waitingDialog.dismiss();
            }

            @Override
            public void onFreshLogin() {  // 需要重新登录
                // A session that needs a fresh login closes the wait dialog and asks the user to
                // confirm logging in again.
                waitingDialog.dismiss();
                BaZiTipDialog baZiTipDialog = new BaZiTipDialog(getActivity());
                baZiTipDialog.showTip(BaZiTipDialog.DialogType.LOGINPAST);
                baZiTipDialog.setDialogListener(new OnDialogListener() {
                    @Override
                    public void onSureListener() {
                        // Confirming logs out, deletes the example contact and opens login,
                        // through the host activity when it is BaZiMainActivity and otherwise
                        // through LoginMsgHandler.
                        UserTools.logout(getContext());
                        UserTools.deleteExampleContact();
                        if (getActivity() instanceof BaZiMainActivity) {
                            BaZiMainActivity baZiMainActivity = (BaZiMainActivity) getActivity();
                            baZiMainActivity.openLogin();
                        } else {
                            LoginMsgHandler.getInstance().getMsgClick().goLogin(getActivity());
                        }
                    }

                    // Cancelling leaves the session as it is.
                    @Override
                    public void onCancelListener() {

                    }
                });
                baZiTipDialog.show();
            }
        });

    }

    /**
     * Empty paging hook for subclasses.
     */
    public void onPageScrolled2(int selectedPager, int position) {

    }

    /**
     * Hides every child of contentLayout; a null layout means there is nothing to hide.
     */
    protected void hideContentChildren() {
        if (contentLayout == null) return;
        int childCount = contentLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = contentLayout.getChildAt(i);
            if (childAt != null) {
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty paging hook for subclasses.
     */
    public void onPageScrollStateChanged2(int state) {

    }

    /**
     * The order entry is hidden for the example contact or when ordersDisabled is set; otherwise
     * it is shown only if the local order store has at least one order for the contact id, and a
     * null list counts as none.
     */
    protected void refreshLookOrderVisibility() {
        ContactWrapper wrapper = UserTools.getContact(getContext(), false);
        boolean show;
        if (wrapper.getIsExample() || ordersDisabled) {
            show = false;
        } else {

            String contactId = wrapper.getContactId();
            OrderControl orderControl = OrderControl.getInstance(BaseApplication.getInstance());
            List<OrderWrapper> orderWrappers = orderControl.getOrdersByContact(contactId);

            show = orderWrappers != null && !orderWrappers.isEmpty();
        }

        // lookOrderLayout must already be set by initUserInfo.
        lookOrderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The index is one-based: 1 shows child 0, while 0 or an index past the last child makes
     * getChildAt return null, which leaves all children hidden.
     */
    protected void showContentChild(int index) {
        if (contentLayout == null) return;
        hideContentChildren();
        View childAt = contentLayout.getChildAt(index - 1);
        if (childAt != null) {
            childAt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty paging hook for subclasses.
     */
    public void onPageSelected2(int position) {

    }

    /**
     * Opens the edit screen without extras.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            // 编辑用户信息
            Intent intent = new Intent(getActivity(), UpdatePersonActivity.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener orderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            // Opens the order list dialog for the user.
            OrderDialog dialog = new OrderDialog(getActivity());
            dialog.show();
        }
    };
    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackClick(v);
            // 保存用户信息
            addPerson();
        }
    };


}
