/*
 * Lets the user edit and confirm the family name, gender and birthday of a stored user case, then
 * submits the change together with its matching paid order. On creation it starts an asynchronous
 * query for paid orders and loads the local archive for the case; the view then shows an edit
 * stage, and the save button switches it to a confirmation stage whose sure button submits. On a
 * parsable response the archive is updated from the returned fields, saved and handed to the
 * listener, and the dialog closes. The cancel button returns from confirmation to editing without
 * undoing values already written into the user case.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.lib.base.BaseDialogFragment;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.OrderApi;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import oms.mmc.util.DeviceUtils;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.LunarDatePicker;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private TextView titleView;
    private ArchiveManager archiveDb;
    private UserCaseBean userCase;
    private RadioGroup genderGroup;
    protected LunarDatePicker lunarPicker;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private EditText familyNameInput;
    private TextView birthdayView;
    private Button saveButton;
    private TextView familyNameTitleView;
    private TextView birthdayTitleView;
    private ConstraintLayout sureLayout;
    private TextView sureGenderTitleView;
    private TextView sureFamilyNameTipView;
    private TextView sureBirthdayTipView;
    private TextView sureGenderView;
    private TextView sureFamilyNameView;
    private TextView sureBirthdayView;
    private TextView updateTipView;
    private TextView updateTipView2;
    private Button cancelButton;
    private Button sureButton;
    private UserCaseBean originalCase;
    private BaseArchiveBean archive;
    /**
     * The fragment's default toString identity, passed as the request tag when querying orders.
     */
    private String tag = toString();
    /**
     * Page counters for the order query; loadOrders overwrites them from the response metadata.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Stays empty until a save step finds a loaded order whose record id matches the user case,
     * and is sent as-is on submit.
     */
    private String orderId = "";
    /**
     * Null until the asynchronous order query returns; holds only one page of results.
     */
    private List<PayOrderModel> orders;

    /**
     * Passes the user case through the fragment arguments under the key that onCreate reads back,
     * so the data survives the fragment being recreated by the system. Returns null and shows
     * nothing when the activity is null.
     */
    public static UpdateUserDialogFragment show2(FragmentActivity activity, UserCaseBean userCaseBean) {
        if (activity == null) {
            return null;
        }

        Bundle args = new Bundle();
        args.putSerializable("usercasebean", userCaseBean);
        UpdateUserDialogFragment dialog = (UpdateUserDialogFragment) Fragment.instantiate(activity, UpdateUserDialogFragment.class.getName(), args);
        dialog.show(activity.getSupportFragmentManager(), "UpdateUserDialogFragment");
        return dialog;
    }

    /**
     * Trims the input and accepts it only if it has one or two characters, all in the CJK unified
     * ideograph range U+4E00 to U+9FA5; each rejection shows its own toast. Only on success is the
     * trimmed value stored into the user case, so a failed check leaves the case unchanged. For
     * example, two ideographs pass, three fail on length, and a Latin letter fails on the range
     * check.
     */
    private boolean validateFamilyName() {
        String input = familyNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(getActivity(), R.string.name_tips_imput_family_name, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (input.length() > 2) {
            Toast.makeText(getActivity(), R.string.name_no_more_2_size, Toast.LENGTH_SHORT).show();
            return false;
        }
        // find() on the negated class succeeds on the first character outside the range, so a
        // single digit or inner space is enough to reject the name.
        if (Pattern.compile("[^\\u4e00-\\u9fa5]").matcher(input).find()) {
            Toast.makeText(getActivity(), R.string.name_must_chinese, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            userCase.setFamilyName(input);
            return true;
        }
    }

    public void setOnUserUpdateListener(OnUserUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_update_user_dialog;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(R.id.update_title_tv);
        genderGroup = (RadioGroup) findView(R.id.rg_gender);
        maleButton = (RadioButton) findView(R.id.radio_btn_male);
        // Male is selected by default and the case's stored gender is not read here, so
        // confirmation shows male unless the user changes it.
        maleButton.setChecked(true);
        femaleButton = (RadioButton) findView(R.id.radio_btn_female);
        familyNameInput = (EditText) findView(R.id.et_family_name);
        birthdayView = (TextView) findView(R.id.tv_birthday);
        saveButton = (Button) findView(R.id.btn_save);
        familyNameTitleView = (TextView) findView(R.id.et_family_name_title);
        birthdayTitleView = (TextView) findView(R.id.tv_birthday_title);
        sureLayout = (ConstraintLayout) findView(R.id.update_sure_layout);
        sureGenderTitleView = (TextView) findView(R.id.sure_gender_title_tv);
        sureGenderView = (TextView) findView(R.id.sure_gender_tv);
        sureFamilyNameTipView = (TextView) findView(R.id.sure_familyname_tip_tv);
        sureFamilyNameView = (TextView) findView(R.id.sure_familyname_tv);
        sureBirthdayTipView = (TextView) findView(R.id.sure_birthday_tip_tv);
        sureBirthdayView = (TextView) findView(R.id.sure_birthday_tv);
        updateTipView = (TextView) findView(R.id.update_tip_tv);
        updateTipView2 = (TextView) findView(R.id.update_tip_tv2);
        saveButton.setOnClickListener(this);
        cancelButton = (Button) findView(R.id.btn_save_cancel);
        cancelButton.setOnClickListener(this);
        sureButton = (Button) findView(R.id.btn_save_sure);
        sureButton.setOnClickListener(this);
        birthdayView.setOnClickListener(this);
        // Pre-fills only the family name; the birthday field starts empty and is filled only
        // through the picker, which the save step checks.
        familyNameInput.setText(userCase.getName().getFamilyName());
        findView(R.id.update_close_btn).setOnClickListener(this);
        // Mirrors the group's checked id onto both buttons, one true and one false, because save
        // and sure decide the gender from maleButton.isChecked().
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.trackCheckedChanged(group, checkedId);
                if (checkedId == R.id.radio_btn_male) {
                    maleButton.setChecked(true);
                    femaleButton.setChecked(false);
                } else {
                    maleButton.setChecked(false);
                    femaleButton.setChecked(true);
                }
            }
        });

        lunarPicker = new LunarDatePicker(getActivity(), new LunarDateTimeView.OnDateSetListener2() {
            @Override
            public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateText, boolean hourKnown) {
                // The calendar is first set to the epoch so fields not set below, such as
                // milliseconds, are zero; month - 1 treats the picker's month as one-based, so
                // month 3 becomes Calendar month 2, with hour 8 giving 08:00:00.000 in the default
                // time zone.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(0);
                calendar.set(year, month - 1, day, hour, 0, 0);
                // Years before 1910 are rejected with a toast and nothing is stored, so the
                // birthday field keeps its previous text.
                if (year < 1910) {
                    Toast.makeText(getActivity(), R.string.name_tips_too_long_ago, Toast.LENGTH_SHORT).show();
                } else {
                    long millis = calendar.getTimeInMillis();
                    userCase.setBirthday(millis, type, hourKnown);
                    birthdayView.setText(userCase.getBirthday().getDateString(getActivity()));
                }
            }
        });
    }

    /**
     * Supplies the logged-in user identifier sent with the order query.
     */
    private String getUserToken() {
        return LoginMsgHandler.getInstance().getUserId3();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        archiveDb = ArchiveManager.getInstance();
        // The user case comes from the arguments set by show2; both loads below read its archive
        // id and initView reads its family name, so it must be present.
        userCase = originalCase = (UserCaseBean) getArguments().getSerializable("usercasebean");
        // The order query only starts here; its result arrives later through the callback and may
        // still be missing when save is tapped.
        loadOrders();
        loadArchive();
    }


    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        // Because && short-circuits, the user case's own checkFamilyName runs only after
        // validateFamilyName has passed and stored the name.
        if (v == saveButton) {
            if (validateFamilyName() && userCase.checkFamilyName()) {
                // An empty birthday text means no date has been picked in this dialog, so the
                // picker opens instead of moving to confirmation.
                if ("".equals(birthdayView.getText().toString())) {
                    Toast.makeText(getActivity(), R.string.name_tips_input_birthday_hint, Toast.LENGTH_SHORT).show();
                    lunarPicker.showAt(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    userCase.setFamilyName(familyNameInput.getText().toString().trim());
                    genderGroup.setVisibility(View.GONE);
                    saveButton.setVisibility(View.GONE);
                    sureLayout.setVisibility(View.VISIBLE);
                    titleView.setText("确认信息");
                    sureGenderTitleView.setVisibility(View.VISIBLE);
                    sureGenderView.setVisibility(View.VISIBLE);
                    sureBirthdayTipView.setVisibility(View.VISIBLE);
                    sureFamilyNameTipView.setVisibility(View.VISIBLE);
                    birthdayTitleView.setVisibility(View.GONE);
                    birthdayView.setVisibility(View.GONE);
                    familyNameInput.setVisibility(View.GONE);
                    if (maleButton.isChecked()) {
                        sureGenderView.setText("男");
                    } else {
                        sureGenderView.setText("女");
                    }
                    sureFamilyNameView.setVisibility(View.VISIBLE);
                    sureFamilyNameView.setText(userCase.getName().getFamilyName());
                    sureBirthdayView.setVisibility(View.VISIBLE);
                    sureBirthdayView.setText(userCase.getBirthday().getApiFormat2());
                    updateTipView2.setVisibility(View.VISIBLE);
                    updateTipView.setVisibility(View.GONE);
                    familyNameTitleView.setVisibility(View.GONE);
                    // the order list is filled asynchronously and may not have arrived yet
                    if (orders != null) {
                        // The loop does not stop at the first match, so if several paid orders
                        // share the record id the last one in the page wins; with no match,
                        // orderId keeps its previous value.
                        for (PayOrderModel model : orders) {
                            if (model.getRecordId().equals(userCase.getRecordId())) {
                                orderId = model.getOrderId();
                                userCase.setOrderId(orderId);
                            }
                        }
                    }
                }
            }
        } else if (v == cancelButton) {
            // Only the views are switched back; the family name and birthday already written into
            // the user case stay, and the next save overwrites them.
            genderGroup.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
            sureLayout.setVisibility(View.GONE);
            titleView.setText("资料修改");
            sureGenderTitleView.setVisibility(View.GONE);
            sureFamilyNameTipView.setVisibility(View.GONE);
            sureBirthdayTipView.setVisibility(View.GONE);
            sureGenderView.setVisibility(View.GONE);
            sureFamilyNameView.setVisibility(View.GONE);
            sureBirthdayView.setVisibility(View.GONE);
            updateTipView2.setVisibility(View.GONE);
            updateTipView.setVisibility(View.VISIBLE);
            birthdayView.setVisibility(View.VISIBLE);
            familyNameTitleView.setVisibility(View.VISIBLE);
            birthdayTitleView.setVisibility(View.VISIBLE);
            familyNameInput.setVisibility(View.VISIBLE);
        } else if (v == sureButton) {
            // Gender is taken from the radio buttons only at this point, just before the record
            // model is built from the user case.
            if (maleButton.isChecked()) {
                userCase.setGender(UserCaseBean.Gender.Male);
            } else {
                userCase.setGender(UserCaseBean.Gender.Female);
            }
            RecordModel recordModel = RecordOrderRepository.getInstance().buildRecordModel(userCase);
            // The record is sent with the case's record id and the orderId found on a save, which
            // is empty unless a matching order had been loaded.
            RecordOrderRepository.getInstance().submitRecord(getActivity(), "UpdateUserDialogFragment", userCase.getRecordId(), orderId, recordModel, new OnDataCallBack<String>() {
                @Override
                public void onCallBack(String t) {
                    // A non-empty response counts as success only if parsing it succeeds below.
                    // An empty, null or unparsable response resets the gender to UnKnown.
                    if (!TextUtils.isEmpty(t)) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            String gender = jsonObject.getString("gender");
                            String birthday = jsonObject.getString("birthday");
                            String family_name = jsonObject.getString("family_name");
                            // Any gender string other than male, including an empty one, is stored
                            // as female with archive gender 0.
                            if (gender.equals("male")) {
                                archive.setGender(1);
                                userCase.setGender(UserCaseBean.Gender.Male);
                            } else {
                                archive.setGender(0);
                                userCase.setGender(UserCaseBean.Gender.Female);
                            }
                            archive.setFamily_name(family_name);
                            archive.setBirthday(birthday);
                            archive.setYuChanQi(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            userCase.setGender(UserCaseBean.Gender.UnKnown);
                            Toast.makeText(getActivity(), "更新失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(getActivity(), "更新成功", Toast.LENGTH_SHORT).show();
                        // The archive is saved only after all three fields were read, and all
                        // three getString calls run before any setter, so a failed parse leaves
                        // the archive object and its stored copy untouched.
                        archiveDb.saveArchive(archive);
                        // The default person id changes only when a listener is registered;
                        // without one, the archive is saved but no default is set.
                        if (updateListener != null) {
                            ArchiveManager.getInstance().setDefaultPersonId(userCase.getArchiveId());
                            updateListener.onUpdateUserCaseBeanAndView(archive, userCase);
                        }
                        // The dialog closes only on success; after a failure it stays open so sure
                        // can be tapped again.
                        dismiss();
                    } else {
                        userCase.setGender(UserCaseBean.Gender.UnKnown);
                        Toast.makeText(getActivity(), "更新失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (v.getId() == R.id.update_close_btn) {
            dismiss();
        } else if (v.getId() == R.id.tv_birthday) {
            // Hides the soft keyboard left open by the family name field so it does not cover the
            // picker.
            lunarPicker.showAt(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Reads the archive synchronously by the case's archive id; if none is found it warns and
     * closes the dialog, since the sure step writes the response into this archive.
     */
    private void loadArchive() {
        archive = archiveDb.toArchiveBean(archiveDb.getContact(userCase.getArchiveId()));
        if (archive == null) {
            Toast.makeText(getActivity(), "档案数据有误，请重新进入", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    /**
     * Fetches one page of paid orders; the callback ignores the result once the activity has
     * finished, and otherwise replaces orders with that page's list.
     */
    private void loadOrders() {
        requestOrders(getActivity(), tag, currentPage, new OnDataCallBack<ResultModel<PayOrderModel>>() {
            @Override
            public void onCallBack(ResultModel<PayOrderModel> t) {
                if (MMCUtil.isActivityFinished(getActivity())) {
                    return;
                }
                if (t != null && t.getList() != null) {
                    // The counters are taken from the response metadata and advanced, but
                    // loadOrders is called only from onCreate, so orders holds the first page
                    // only.
                    currentPage = t.getMeta().getPage().getCurrent();
                    totalPages = t.getMeta().getPage().getTotalPage();
                    if (currentPage == 1) {
                        boolean result = t.getList().isEmpty();
                    }
                    if (currentPage == totalPages) {
                    } else if (currentPage < totalPages) {
                        currentPage++;
                    }

                    currentPage++;
                    orders = t.getList();
                }
            }
        });
    }

    /**
     * Queries only orders with status paid and the "qiming" value, identified by device id and
     * user id, 200 per page.
     */
    public void requestOrders(Context context, String tag, int currentPage, OnDataCallBack<ResultModel<PayOrderModel>> onQueryCallBack) {
        String[] statuses = {"paid"};
        OrderApi.queryOrders(context, tag, DeviceUtils.getDeviceId(context), getUserToken(), "qiming", statuses, null, currentPage, 200, onQueryCallBack);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen in both directions and removes the window
        // background, leaving the layout to draw its own.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(null);
        }
    }

    /**
     * Called after a successful update with the saved archive and the updated user case.
     */
    public interface OnUserUpdateListener {
        void onUpdateUserCaseBeanAndView(BaseArchiveBean archive, UserCaseBean userCaseBean);
    }

    public OnUserUpdateListener updateListener;
}
