/*
 * Collects a baby's gender, family name and birthday, posts them as a record, and opens the name
 * analysis screen. The form has two parallel sets of gender radios, family-name inputs and
 * birthday labels. Some listeners copy a change from one set to the other, and the second
 * family-name input is the one validated and saved. initView builds a default UserCaseBean that
 * the listeners and the date picker write into. onClick validates it before saveUserCase posts it
 * and, once an id comes back, stores it through ArchiveManager. A WebView plays a configured video
 * page and gives way to startLayout on a load error.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.ui.activity.NameArchivesActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameBabyAnalysisNameActivity;
import com.talvavan.appqingmingjieming.ui.activity.NameBabyUserActivity;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.RecordModel;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.regex.Pattern;

import oms.mmc.tools.AnalyticsTool;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.LunarDatePicker;

public class BabyNameFragment extends BaseFragment implements View.OnClickListener {
    private RadioGroup genderGroup, genderGroup2;
    private RadioButton maleButton, femaleButton, maleButton2, femaleButton2;
    private EditText familyNameInput, familyNameInput2;
    private TextView birthdayText, birthdayText2;
    private Button saveButton;

    protected LunarDatePicker lunarDatePicker;
    private UserCaseBean userCase;
    /**
     * The fragment's identity string, passed as the tag to postRecordByChannel.
     */
    private String tag = toString();
    /**
     * True while a record post is in flight; onClick ignores save taps until the callback clears
     * it.
     */
    private boolean saving = false;
    private TextView titleText;
    private ImageView topLeftIcon;
    private TextView topLeftText;
    private ImageView topRightIcon;
    private TextView topRightText;
    private LinearLayout startLayout;
    private WebView videoWebView;


    public BabyNameFragment() {
    }

    public static BabyNameFragment newInstance() {
        return new BabyNameFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_baby_layout;
    }

    @Override
    protected void initView() {
        topLeftText = (TextView) findViewById(R.id.tv_top_left);
        topLeftIcon = (ImageView) findViewById(R.id.iv_top_left);
        topRightIcon = (ImageView) findViewById(R.id.iv_top_right);
        topRightText = (TextView) findViewById(R.id.tv_top_right);
        topRightText.setText("我的起名");
        titleText = (TextView) findViewById(R.id.tv_bar_title);
        titleText.setText(R.string.name_tab_good);
        genderGroup = (RadioGroup) findViewById(R.id.rg_gender);
        maleButton = (RadioButton) findViewById(R.id.radio_btn_male);
        // Gender listeners fire during initView's own setChecked calls, which come before userCase
        // is created at the end of initView. On first setup each one returns at its null check
        // without touching the bean.
        maleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                if (isChecked) {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Male);
                } else {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Female);
                }
            }
        });
        // Male is preselected in both groups. This matches the default gender set on userCase
        // below and the male event logged in onCreate.
        maleButton.setChecked(true);
        femaleButton = (RadioButton) findViewById(R.id.radio_btn_female);
        femaleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                if (isChecked) {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Female);
                    // A change on the first group's female radio is mirrored into the second
                    // group. The first group's male radio updates only userCase.
                    femaleButton2.setChecked(true);
                } else {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Male);
                    maleButton2.setChecked(true);
                }
            }
        });
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.trackCheckedChanged(group, checkedId);
                if (checkedId == R.id.radio_btn_male) {
                    if (userCase == null) {
                        return;
                    }
                    AnalyticsTool.onEvent(getActivity(), "V105_home_gender_click", "男孩");
                    userCase.setGender(UserCaseBean.Gender.Male);
                } else if (checkedId == R.id.radio_btn_female) {
                    if (userCase == null) {
                        return;
                    }
                    AnalyticsTool.onEvent(getActivity(), "V105_home_gender_click", "女孩");
                    userCase.setGender(UserCaseBean.Gender.Female);
                }
            }
        });
        genderGroup2 = (RadioGroup) findViewById(R.id.rg_gender2);
        maleButton2 = (RadioButton) findViewById(R.id.radio_btn_male2);
        maleButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                if (isChecked) {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Male);
                    // maleButton2 mirrors its change back into the first group; femaleButton2 and
                    // both RadioGroup listeners only update userCase.
                    maleButton.setChecked(true);
                } else {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Female);
                    femaleButton.setChecked(true);
                }
            }
        });
        maleButton2.setChecked(true);
        femaleButton2 = (RadioButton) findViewById(R.id.radio_btn_female2);
        femaleButton2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                if (isChecked) {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Female);
                } else {
                    if (userCase == null) {
                        return;
                    }
                    userCase.setGender(UserCaseBean.Gender.Male);
                }
            }
        });
        genderGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                ClickTracker.trackCheckedChanged(group, checkedId);
                if (checkedId == R.id.radio_btn_male2) {
                    if (userCase == null) {
                        return;
                    }
                    AnalyticsTool.onEvent(getActivity(), "V105_home_gender_click", "男孩");
                    userCase.setGender(UserCaseBean.Gender.Male);
                } else if (checkedId == R.id.radio_btn_female2) {
                    if (userCase == null) {
                        return;
                    }
                    AnalyticsTool.onEvent(getActivity(), "V105_home_gender_click", "女孩");
                    userCase.setGender(UserCaseBean.Gender.Female);
                }
            }
        });
        familyNameInput = (EditText) findViewById(R.id.et_family_name);
        familyNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The save button is hidden for the duration of an edit and shown again in
                // afterTextChanged, so it reappears after every change.
                saveButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the first input into the second, which also fires the second input's
                // watcher. Validation and saving read only familyNameInput2.
                familyNameInput2.setText(s);
                saveButton.setVisibility(View.VISIBLE);
            }
        });
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);
        birthdayText.setOnClickListener(this);

        familyNameInput2 = (EditText) findViewById(R.id.et_family_name2);
        familyNameInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                saveButton.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                saveButton.setVisibility(View.VISIBLE);
            }
        });
        birthdayText2 = (TextView) findViewById(R.id.tv_birthday2);
        birthdayText2.setOnClickListener(this);
        topLeftText.setVisibility(View.GONE);
        topLeftIcon.setVisibility(View.VISIBLE);
        topRightIcon.setVisibility(View.VISIBLE);
        topRightText.setVisibility(View.VISIBLE);
        topLeftIcon.setImageDrawable(getResources().getDrawable(R.mipmap.name_baby_user));
        topRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.name_baby_order));
        topLeftIcon.setOnClickListener(this);
        topRightIcon.setOnClickListener(this);
        topRightText.setOnClickListener(this);
        this.lunarDatePicker = new LunarDatePicker(getActivity(), new LunarDateTimeView.OnDateSetListener2() {

            @Override
            public void onDateSet(LunarDateTimeView lunarDateTimeView, int dateType, int year, int monthOfYear, int dayOfMonth, int hourOfDay, String accurateTime, boolean isAccurate) {
                // Starting from epoch zero clears the millisecond field, which set leaves
                // untouched. The stored time therefore has zero minutes, seconds and milliseconds.
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(0L);
                // The picker's month is one-based and Calendar's is zero-based: picking March
                // gives monthOfYear 3, which is stored as Calendar.MARCH, value 2.
                instance.set(year, monthOfYear - 1, dayOfMonth, hourOfDay, 0, 0);
                // Years before 1910 are rejected with a toast, and the bean and both labels keep
                // their previous values.
                if (year < 1910) {
                    Toast.makeText(getActivity(), R.string.name_tips_too_long_ago, Toast.LENGTH_SHORT).show();
                    return;
                }
                long timeInMillis = instance.getTimeInMillis();
                userCase.setBirthday(timeInMillis, dateType, isAccurate);
                // Both labels show the same date. A non-empty birthdayText is what onClick treats
                // as proof that a date was chosen.
                birthdayText.setText(userCase.getBirthday().getDateString(getActivity()));
                birthdayText2.setText(userCase.getBirthday().getDateString(getActivity()));
            }
        });
        lunarDatePicker.setOptionEnabled(false);
        // Defaults used until the user edits the form: placeholder family and given names, double
        // size, male, and a solar birthday at the current hour marked as known.
        if (this.userCase == null) {
            this.userCase = new UserCaseBean();
        }
        this.userCase.setFamilyName("哈");
        this.userCase.setGivenName("哈");
        this.userCase.setSize(UserCaseBean.Size.Double);
        this.userCase.setGender(UserCaseBean.Gender.Male);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(0L);
        // Truncates the default birthday to the hour, the same way the picker does.
        instance.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 0, 0);
        // This default is never written into the birthday labels, so a save attempt still asks the
        // user to pick a date.
        this.userCase.setBirthday(instance.getTimeInMillis(), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);
        this.videoWebView = (WebView) findViewById(R.id.video_activity_webview);
        this.startLayout = (LinearLayout) findViewById(R.id.start_lay);
    }

    @Override
    protected void initListeners() {
        // Only the video view is set up here; the click and text listeners are attached in
        // initView.
        this.setupWebView();
    }

    /**
     * Enables JavaScript and DOM storage. Wide viewport with overview mode scales the page to the
     * view width, and zoom is turned off.
     */
    private void setupWebView() {
        videoWebView.setWebViewClient(new VideoWebViewClient());
        videoWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = videoWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        videoWebView.setVisibility(View.VISIBLE);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        videoWebView.setVisibility(View.VISIBLE);
        // The URL comes from online configuration; load errors are handled by VideoWebViewClient.
        videoWebView.loadUrl(OnlineConfigUtils.getVideoUrl());
    }


    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.btn_save) {
            // A second save is blocked while saveUserCase waits for its callback. A failed
            // validation shows its own toast and stops here.
            if (saving) {
                return;
            }
            //1、判断名字是否合法
            if (!validateFamilyName(v.getId())) {
                return;
            }
            // By this point validateFamilyName has written the trimmed surname into userCase, and
            // checkFamilyName must also pass before the birthday is checked.
            if (userCase.checkFamilyName()) {
                //4、判断有没有输入时间
                if (v.getId() == R.id.btn_save && !"".equals(birthdayText.getText().toString())) {
                    //保存并且跳转
                    userCase.setFamilyName(familyNameInput2.getText().toString().trim());
                    // The family name is set again from the trimmed second input just before
                    // saveUserCase posts the case.
                    saveUserCase(userCase);
                    AnalyticsTool.onEvent(getActivity(), "V105_home_button_click");
                } else if (v.getId() == R.id.btn_save) {//没有时辰信息，提示跳转
                    // Without a chosen date the user sees a hint and the picker opens; saving
                    // happens only on a later tap.
                    Toast.makeText(getActivity(), R.string.name_tips_input_birthday_hint, Toast.LENGTH_SHORT).show();
                    lunarDatePicker.show(getActivity().getWindow().getDecorView(), 81, 0, 0);
                }

            }
        } else if (v.getId() == R.id.iv_top_left) {
            // The top-left icon opens the user screen; the top-right icon and text both open the
            // archives list.
            NameBabyUserActivity.start(getActivity());
        } else if (v.getId() == R.id.iv_top_right || v.getId() == R.id.tv_top_right) {
            NameArchivesActivity.start(getActivity());
        } else if (v.getId() == R.id.tv_birthday || v.getId() == R.id.tv_birthday2) {//出生日期
            lunarDatePicker.show(getActivity().getWindow().getDecorView(), 81, 0, 0);
        }
    }

    /**
     * 验证姓氏
     *
     * @param id
     */
    private boolean validateFamilyName(int id) {
        String familyName = familyNameInput2.getText().toString().trim();

        //2、检验姓氏
        if (TextUtils.isEmpty(familyName)) {
            Toast.makeText(getActivity(), R.string.name_tips_imput_family_name, Toast.LENGTH_SHORT).show();
            return false;
        } else if (familyName.length() > 2) {
            Toast.makeText(getActivity(), R.string.name_no_more_2_size, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Any character outside U+4E00 to U+9FA5, the basic CJK Unified Ideographs block,
            // fails the check. Latin letters, digits and an inner space are therefore all
            // rejected.
            Pattern pattern = Pattern.compile("[^\\u4e00-\\u9fa5]");
            if (pattern.matcher(familyName).find()) {
                Toast.makeText(getActivity(), R.string.name_must_chinese, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                // Only a surname that passes every check is written into userCase.
                userCase.setFamilyName(familyName);
                return true;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTool.onEvent(getActivity(), "V105_home_page_show");
        // The male gender event is logged up front because male is preselected in initView.
        AnalyticsTool.onEvent(getActivity(), "V105_home_gender_click", "男孩");
    }

    /**
     * When the callback returns a non-empty id, that id becomes the record id, archive id and
     * default person id. The case is then saved and cached, and the analysis screen opens.
     */
    public void saveUserCase(UserCaseBean bean) {
        saving = true;
        if (bean == null) {
            return;
        }
        userCase = bean;
        // The callback captures record and sets the returned id on it.
        RecordModel record = RecordOrderRepository.getInstance().buildRecordModel(userCase);
        RecordOrderRepository.getInstance().postRecordByChannel(getActivity(), tag, record, new OnDataCallBack<String>() {
            @Override
            public void onCallBack(String s) {
                if (!TextUtils.isEmpty(s)) {
                    MobclickAgent.onEvent(getActivity(), "yuchan_filecreat_click");
                    record.setId(s);
                    userCase.setRecordId(s);
                    userCase.setArchiveId(s);
                    // setYuChanQi receives true exactly when the record's gender equals the string
                    // "unkown".
                    userCase.setYuChanQi(record.getGender().equals("unkown"));
                    ArchiveManager.getInstance().setDefaultPersonId(s);
                    ArchiveManager.getInstance().saveUserCase(userCase);
                    // bean and userCase are the same object here, so the cached JSON includes the
                    // ids just set.
                    ArchiveManager.getInstance().setUserCaseCache(GsonUtils.toJson(bean));
                    NameBabyAnalysisNameActivity.start(getActivity(), userCase);
                } else {
                    Toast.makeText(getActivity(), "联系人添加失败，请重试", Toast.LENGTH_SHORT).show();
                }
                // Cleared on both outcomes, so a failed post can be retried with another tap.
                saving = false;
            }
        });
    }

    /**
     * Keeps http and https navigation inside the video WebView and hands other schemes to the
     * system. On a load error it swaps the video for startLayout.
     */
    private class VideoWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // INVISIBLE keeps the WebView's space in the layout while startLayout is shown.
            videoWebView.setVisibility(View.INVISIBLE);
            startLayout.setVisibility(View.VISIBLE);
            // 播放失败处理
            Toast.makeText(getActivity(), "播放失败，请检查网络！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load web URLs itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }

            // Otherwise allow the OS to handle it
            try {
                Intent intent
                        = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // If no app can handle the ACTION_VIEW intent, the exception is swallowed and
                // nothing opens. Returning true still stops the WebView from trying to load the
                // URL.
                startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }
    }
}
