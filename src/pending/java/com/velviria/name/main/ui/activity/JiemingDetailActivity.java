/*
 * Shows a four-tab analysis of one person's name, built from a UserInfo passed in the launch
 * extras or the saved state. On create it starts two independent network requests: one for
 * favourable-element data and one for the name analysis. Each reply is pushed into every pager
 * fragment that implements the matching receiver interface. A shared progress view stays until
 * both replies have arrived, and is shown or hidden per tab in the meantime. The top bar offers
 * collect and share buttons. The activity also runs one-time guide overlays, a timed comment
 * prompt, and a shortcut that builds or reuses a record and opens the naming result screen.
 */
package com.velviria.name.main.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

import com.talvavan.pay.ResultCallback;
import com.talvavan.pay.TimeUtils;
import com.talvavan.pay.model.RecordModel;
import com.lzy.okgo.model.HttpParams;
import com.velviria.core.share.callback.ShareCallback;
import com.velviria.lamandys.liba_datapick.ClickTracker;
import com.velviria.lamandys.liba_datapick.DataPicker;
import com.velviria.talvavan.login.util.ActivityUtils;
import com.velviria.name.core.analytics.AnalyticsHelper;
import com.velviria.name.core.bean.JieMingBean;
import com.velviria.name.core.bean.UserInfo;
import com.velviria.name.core.bean.XiYongShenModel;
import com.velviria.name.core.business.record.RecordManager;
import com.velviria.name.core.commom.EventUtils;
import com.velviria.name.core.commom.config.CommentPrefs;
import com.velviria.name.core.commom.config.OnlineConfig;
import com.velviria.name.core.provider.NameCollectProvider;
import com.velviria.name.core.repository.local.RecordRepository;
import com.velviria.name.core.repository.network.ApiUrls;
import com.velviria.name.core.repository.network.ConverterException;
import com.velviria.name.core.repository.network.NameApiClient;
import com.velviria.name.core.ui.dialog.CommentGuideDialog;
import com.velviria.name.core.ui.dialog.LoadingDialog;
import com.velviria.name.core.ui.dialog.RetryDialog;
import com.velviria.name.core.ui.dialog.TipDialog;
import com.velviria.name.core.ui.diy.ObserveScrollView;
import com.velviria.name.core.ui.fragment.BornFragment;
import com.velviria.name.core.ui.fragment.JieMingDetailFragment;
import com.velviria.name.core.ui.fragment.ReputationFragment;
import com.velviria.name.core.ui.fragment.ScoreFragment;
import com.velviria.name.core.ui.fragment.data.JieMingDataReceiver;
import com.velviria.name.core.ui.fragment.data.JieMingRefreshable;
import com.velviria.name.core.ui.fragment.data.XiYongShenDataReceiver;
import com.velviria.name.core.ui.listener.NameScoreHost;
import com.velviria.name.core.ui.listener.PageSelectedListener;
import com.velviria.name.core.ui.listener.PageSwitcher;
import com.velviria.name.core.ui.listener.ProgressHost;
import com.velviria.name.core.ui.listener.QiMingHost;
import com.velviria.name.core.ui.listener.ScrollHost;
import com.velviria.name.core.ui.listener.UserInfoHost;
import com.velviria.name.core.util.ChannelUtils;
import com.velviria.name.core.util.DensityUtils;
import com.velviria.name.core.util.PrefUtils;
import com.velviria.name.core.util.SpUtils;
import com.velviria.name.core.util.ToastUtils;
import com.velviria.name.main.R;
import com.velviria.name.main.task.ShareTask;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.base.BaseTopBarActivity;
import oms.mmc.util.DeviceUtils;
import oms.mmc.util.LogUtils;
import zhy.com.highlight.HighLight;

/**
 * Acts as host for its fragments through several listener interfaces, so fragments call back here
 * for user data, progress, page switching, the name/score header and scroll binding.
 */
public class JiemingDetailActivity extends BaseTopBarActivity implements ViewPager.OnPageChangeListener,
        JieMingDetailFragment.Callback, ProgressHost, UserInfoHost, QiMingHost, PageSwitcher, NameScoreHost, ScrollHost {
    /**
     * Created in prepareRecord and dismissed in its submit callback, while a new record id is
     * fetched.
     */
    LoadingDialog loadingDialog;
    /**
     * Inflated once in addProgressView and set to null after removeProgressView; every progress
     * method returns early once it is null.
     */
    private View progressView;
    private LinearLayout contentLayout;
    private TabLayout tabLayout;
    private DetailPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private UserInfo userInfo;
    private JieMingBean jieMingData;
    /**
     * Becomes true 60 seconds after onCreate; tryShowCommentGuide accepts this in place of the
     * open-count condition.
     */
    private boolean delayPassed = false;
    private NameCollectProvider collectProvider;
    private CommentGuideDialog commentGuideDialog;
    /**
     * Set when favourable-element data arrives; tab 0 waits on this flag.
     */
    private boolean xiYongShenLoaded = false;
    /**
     * Set when name-analysis data arrives; tabs 1 to 3 wait on this flag. Together with
     * xiYongShenLoaded, it decides when the progress view can be removed for good.
     */
    private boolean jieMingLoaded = false;
    /**
     * Request codes handed to showRetryDialog and handleError so a retry reissues the right call;
     * the two values must stay distinct.
     */
    int xiYongShenRequest = 0;
    int jieMingRequest = 1;
    /**
     * Kept as a field so that errors from both requests reuse one dialog instead of stacking two.
     */
    private TipDialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state, the launch extras act as the bundle. If neither exists there is no
        // UserInfo, so the activity closes before any view or request is set up.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() != null) {
                savedInstanceState = getIntent().getExtras();
            }
        }

        if (savedInstanceState == null) {
            finish();
            return;
        }
        userInfo = (UserInfo) savedInstanceState.getSerializable("user_info");

        // The order below matters. The top bar reads userInfo for the collected state, and
        // tabLayout must be found before showGuide highlights it and setupViewPager links it. The
        // requests start last because their callbacks use pagerAdapter, viewPager and
        // progressView.
        setContentView(R.layout.name_activity_jieming_detail);
        setupTopBar();
        tabLayout = (TabLayout) findViewById(R.id.stl_tab);
        showGuide();
        showShareGuide();
        setupViewPager();
        // 请求喜用神和解名数据，两个请求都完成之后移除Progress
        requestXiYongShen();
        requestJieMing();
        // The Handler is created on the main thread, so the flag flips on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delayPassed = true;
            }
        }, 60 * 1000);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key "user_info" is the one onCreate, onRestoreInstanceState and getUserInfo read
        // back.
        outState.putSerializable("user_info", userInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the launch extras the same way onCreate does, and finishes if no bundle
        // exists at all.
        if (savedInstanceState == null) {
            if (getIntent().getExtras() != null) {
                savedInstanceState = getIntent().getExtras();
            }
        }

        if (savedInstanceState == null) {
            finish();
            return;
        }

        userInfo = (UserInfo) savedInstanceState.getSerializable("user_info");
    }

    /**
     * Needs a non-null userInfo with birthDay and name set. The birthday goes out as a trimmed
     * solar string to the hour, and the name is family plus given characters joined without a
     * separator. A sex value of 0 maps to "male" and any other value to "female".
     */
    public void requestXiYongShen() {
        HttpParams params = new HttpParams();
        params.put("birthday", userInfo.birthDay.getSolarDataString("yyyy-MM-dd HH").trim(), new boolean[0]);
        params.put("filter", "all", new boolean[0]);
        params.put("exclude_dayun", "1", new boolean[0]);
        params.put("encryption", "yes", new boolean[0]);
        params.put("name", String.valueOf(userInfo.name.familyName) + String.valueOf(userInfo.name.givenName), new boolean[0]);
        params.put("gender", userInfo.sex == 0 ? "male" : "female", new boolean[0]);

        // The class name is passed as the request tag, and onDestroy cancels requests by the same
        // tag.
        NameApiClient.getInstance()
                .requestXiYongShen(JiemingDetailActivity.class.getName(), ApiUrls.XIYONGSHEN, params)
                .b(Schedulers.a())
                .a(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .a(AndroidSchedulers.mainThread())
                .a(cn.nekocode.rxlifecycle.c.a(this)
                        .a(8))
                .subscribe(new Observer<XiYongShenModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(XiYongShenModel data) {
                        // Replies arriving after the activity has finished are dropped, so no view
                        // or dialog is touched on a dead activity.
                        if (ActivityUtils.isActivityFinished(getActivity())) {
                            return;
                        }
                        // Only a non-null payload with ret 0 counts as success; anything else
                        // offers a retry of this request.
                        if (data.getData() != null && data.getRet() == 0) {
                            pagerAdapter.notifyDataSetChanged();

                            // getItem returns the adapter's held instances, so even tabs not yet
                            // attached receive the data.
                            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                                Fragment fragment = pagerAdapter.getItem(i);
                                if (fragment != null && fragment instanceof XiYongShenDataReceiver) {
                                    ((XiYongShenDataReceiver) fragment).onXiYongShenData(JiemingDetailActivity.this, data);
                                }
                            }
                            xiYongShenLoaded = true;
                            // If the other request already finished, the progress view is removed.
                            // Otherwise it is only hidden while tab 0 is showing, because tab 0 is
                            // the tab this data serves.
                            if (jieMingLoaded) {
                                removeProgressView();
                            } else {
                                if (viewPager.getCurrentItem() == 0) {
                                    hideProgress();
                                }
                            }
                        } else {
                            showRetryDialog(xiYongShenRequest);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable, xiYongShenRequest);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The name is sent as separate family and given strings, and the birthday is formatted to the
     * minute. Example: a dateTime of 1234567 ms becomes 1234 after dividing and 1234000 after
     * multiplying back, so the milliseconds are dropped before formatting.
     */
    public void requestJieMing() {
        StringBuffer sfamily = new StringBuffer();
        for (int i = 0; i < userInfo.name.familyName.length; i++) {
            sfamily.append(userInfo.name.familyName[i]);
        }
        StringBuffer sgiven = new StringBuffer();
        for (int i = 0; i < userInfo.name.givenName.length; i++) {
            sgiven.append(userInfo.name.givenName[i]);
        }
        long dateTime = userInfo.birthDay.dateTime;
        dateTime = dateTime / 1000;
        HttpParams params = new HttpParams();
        // Asks for four sections in one call, which the tabs then read from the same JieMingBean.
        params.put("data_type", "ZiXing,ShengXiao,SanCai,ZiLiao", new boolean[0]);
        params.put("gender", userInfo.sex == 0 ? "male" : "female", new boolean[0]);
        params.put("birthday", new SimpleDateFormat("yyyyMMddHHmm").format(dateTime * 1000), new boolean[0]);
        params.put("family_name", sfamily.toString(), new boolean[0]);
        params.put("given_name", sgiven.toString(), new boolean[0]);

        NameApiClient.getInstance()
                .requestJieMing(JiemingDetailActivity.class.getName(), ApiUrls.JIEMING, params)
                .b(Schedulers.a())
                .a(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .a(AndroidSchedulers.mainThread())
                .a(cn.nekocode.rxlifecycle.c.a(this)
                        .a(8))
                .subscribe(new Observer<JieMingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JieMingBean data) {
                        if (ActivityUtils.isActivityFinished(getActivity())) {
                            return;
                        }
                        // The bean is stored before fragments are notified, so receivers and
                        // createNameScoreView can read jieMingData.
                        jieMingData = data;
                        if (jieMingData != null) {
                            // Pinyin and five-element values are filled into userInfo first, so
                            // refreshed fragments already see them.
                            fillPinyinAndWuxing();
                            pagerAdapter.notifyDataSetChanged();
                            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                                Fragment fragment = pagerAdapter.getItem(i);
                                if (fragment != null) {
                                    // A fragment may implement both interfaces; refresh runs
                                    // before the data callback.
                                    if (fragment instanceof JieMingRefreshable) {
                                        ((JieMingRefreshable) fragment).refresh();
                                    }
                                    if (fragment instanceof JieMingDataReceiver) {
                                        ((JieMingDataReceiver) fragment).onJieMingData(JiemingDetailActivity.this, JiemingDetailActivity.this.jieMingData);
                                    }
                                }
                            }
                            jieMingLoaded = true;
                            // Mirrors the favourable-element handler: remove the progress view if
                            // both are done, otherwise hide it only while a tab other than 0 is
                            // shown.
                            if (xiYongShenLoaded) {
                                removeProgressView();
                            } else {
                                if (viewPager.getCurrentItem() != 0) {
                                    hideProgress();
                                }
                            }
                        } else {
                            // A null reply counts as empty data. Its dialog closes the activity on
                            // confirm.
                            showEmptyDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable, jieMingRequest);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showEmptyDialog() {
        new TipDialog(getActivity(), new TipDialog.OnButtonListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        }, com.velviria.name.main.R.string.name_data_empty2).show();
    }

    /**
     * The request code picks which call to reissue. A code matching neither field does nothing.
     */
    private void showRetryDialog(final int request) {
        new RetryDialog(this, new Runnable() {
            @Override
            public void run() {
                if (xiYongShenRequest == request) {
                    requestXiYongShen();
                } else if (jieMingRequest == request) {
                    requestJieMing();
                }
            }
        }).show();
    }

    /**
     * In debug builds the message is also logged and shown as a toast. A ConverterException maps
     * its code to a server message and shows it in the error dialog, whose confirm closes the
     * activity; any other error offers a retry.
     */
    private void handleError(Throwable e, int request) {
        if (LogUtils.DEBUG) {
            LogUtils.log("Marlow Msg:" + e.getMessage());
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (e instanceof ConverterException) {
            ConverterException exception = (ConverterException) e;
            showErrorDialog(exception.getJiemingErrorMsgByCode(exception.getCode()));
        } else {
            showRetryDialog(request);
        }
        com.lzy.okgo.d.b.e().f();
    }

    /**
     * Lazily creates the single dialog, then only updates its text and shows it if hidden. Two
     * failures in a row therefore show the latest message in one dialog.
     */
    private void showErrorDialog(String msg) {
        if (errorDialog == null) {
            errorDialog = new TipDialog(getActivity(), new TipDialog.OnButtonListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });

        }
        errorDialog.setContent(msg);
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /*
     * 标记是否是收藏过来的,如果是的话就更新收藏信息
     */
    private void updateCollection() {
        boolean isUpdate = Boolean
                .valueOf(getIntent().getBooleanExtra("fromCollectionKey", false));
        if (isUpdate) {
            collectProvider.removeCollect(userInfo);
            collectProvider.addCollect(userInfo);
        }
    }

    /**
     * Fills only what is missing. Family-name words come first and given-name words follow at an
     * offset of the family count. Example: one family and two given characters fill indices 0, 1
     * and 2. Five-element values are copied in data order. Once filled, userInfo is refreshed in
     * the collection if the page was opened from there.
     */
    private void fillPinyinAndWuxing() {
        if (userInfo.getPingyins() == null || TextUtils.isEmpty(userInfo.getXingPinYin())) {
            String[] pingYinStrings = new String[jieMingData.getZiXing().getData().size()];

            for (int i = 0; i < jieMingData.getZiXing().getCommonInfo().getFamilyname().size(); i++) {
                JieMingBean.ZiXingBean.CommonInfoBean.FamilynameBean bean = jieMingData.getZiXing().getCommonInfo().getFamilyname().get(i);
                pingYinStrings[i] = bean.getWord();
            }
            for (int i = 0; i < jieMingData.getZiXing().getCommonInfo().getGivenname().size(); i++) {
                JieMingBean.ZiXingBean.CommonInfoBean.GivennameBean bean = jieMingData.getZiXing().getCommonInfo().getGivenname().get(i);
                pingYinStrings[jieMingData.getZiXing().getCommonInfo().getFamilyname().size() + i] = bean.getWord();
            }
            userInfo.setPingyins(pingYinStrings);
        }

        if (userInfo.getWuxings() == null || TextUtils.isEmpty(userInfo.getXingWuXing())) {
            String[] wuxing = new String[jieMingData.getZiXing().getData().size()];

            for (int i = 0; i < jieMingData.getZiXing().getData().size(); i++) {
                JieMingBean.ZiXingBean.DataBean bean = jieMingData.getZiXing().getData().get(i);
                wuxing[i] = bean.getTvWuxing();
            }
            userInfo.setWuxings(wuxing);
        }
        updateCollection();
    }

    /**
     * Inserts the progress view as child index 2 of the content layout, so that layout must
     * already hold at least two children or addView throws.
     */
    public void addProgressView() {
        contentLayout = (LinearLayout) findViewById(R.id.lly_fragment_content);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        progressView = LayoutInflater.from(this).inflate(R.layout.name_layout_wait_progressbar, contentLayout, false);
        contentLayout.addView(progressView, 2, layoutParams);
    }

    @Override
    public void showProgress() {
        if (ActivityUtils.isActivityFinished(getActivity())) {
            return;
        }
        // progressView is null before addProgressView runs and after removeProgressView, and both
        // cases are silently ignored.
        if (progressView == null) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        if (ActivityUtils.isActivityFinished(getActivity())) {
            return;
        }
        if (progressView == null) {
            return;
        }
        progressView.setVisibility(View.GONE);
    }

    /**
     * Removing, rather than hiding, ends progress handling; the null field makes later show and
     * hide calls no-ops.
     */
    public void removeProgressView() {
        if (ActivityUtils.isActivityFinished(getActivity())) {
            return;
        }
        if (progressView == null) {
            return;
        }
        contentLayout.removeView(progressView);
        progressView = null;
    }

    /**
     * Builds a collect button and inserts it at index 0 of the right-side layout, so it sits
     * before any view already there.
     */
    private void setupTopBar() {
        setTitle(R.string.name_jie_ming);
        LinearLayout layout = getTopLayout().getRightLayout();
        //收藏按钮
        final Button collectButton = new Button(this);
        collectButton.setTextAppearance(this, R.style.naming_TopRightButton);

        collectButton.setText(R.string.name_collect);
        collectButton.setBackgroundColor(Color.TRANSPARENT);
        collectButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        collectButton.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.dipToPx(getActivity(), 65), LinearLayout.LayoutParams.MATCH_PARENT));
        collectButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 15, 0);

        collectProvider = new NameCollectProvider(getActivity());

        // The icon reflects the current collected state at startup.
        if (collectProvider.isCollected(userInfo)) {
            setButtonIcon(collectButton, getResources().getDrawable(R.drawable.name_collect1));
        } else {
            setButtonIcon(collectButton, getResources().getDrawable(R.drawable.name_collect0));
        }

        collectButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                EventUtils.onEvent(getActivity(), "581_tab3_jieming_shoucang", "581_解名页点击收藏");
                // Each click toggles the state: the icon changes first, then the entry is removed
                // or added. Both directions send the EventUtils event, but only adding also
                // records a DataPicker click.
                if (collectProvider.isCollected(userInfo)) {
                    setButtonIcon(collectButton, getResources().getDrawable(R.drawable.name_collect0));
                    collectProvider.removeCollect(userInfo);
                } else {
                    DataPicker.getInstance().clickEvent().setModule(AnalyticsHelper.getInstance(getActivity()).getModuleName(1))
                            .setName(getString(R.string.name_jie_ming) + "_" + AnalyticsHelper.getInstance(getActivity()).collectLabel + AnalyticsHelper.getInstance(getActivity()).getNameText(userInfo))
                            .build().track();
                    setButtonIcon(collectButton, getResources().getDrawable(R.drawable.name_collect1));
                    collectProvider.addCollect(userInfo);
                }
            }
        });
        layout.addView(collectButton, 0);
    }

    /**
     * Sets the drawable as the button's left compound icon with 5dp padding to the text.
     */
    private void setButtonIcon(Button button, Drawable drawable) {
        int whThe = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, getResources().getDisplayMetrics());
        drawable.setBounds(0, 0, whThe, whThe);
        button.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        button.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void setupRightButton(Button shareButton) {
        super.setupRightButton(shareButton);
        setButtonIcon(shareButton, getResources().getDrawable(R.drawable.name_share));
        shareButton.setLayoutParams(new LinearLayout.LayoutParams(DeviceUtils.dipToPx(getActivity(), 70), LinearLayout.LayoutParams.MATCH_PARENT));
        shareButton.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 15, 0);
        shareButton.setText(R.string.name_share);

        shareButton.setBackground(null);

        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                share();
            }
        });
    }

    /**
     * Shares a capture of the current tab. The tab's view must exist and contain a child with id
     * name_content_view; otherwise a toast is shown and nothing runs.
     */
    private void share() {
        EventUtils.onEvent(getActivity(), "581_jieming_fenxiang", "581_解名页点击分享");

        final LoadingDialog dialog = new LoadingDialog(this,
                R.style.name_loading_dialog);
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        View view = fragment.getView();
        if (view != null) {
            View contentView = view.findViewById(R.id.name_content_view);
            if (contentView == null) {
                Toast.makeText(getActivity(),
                        R.string.name_share_error, Toast.LENGTH_SHORT).show();
                return;
            }
            final ShareTask shareTask = new ShareTask(
                    getActivity(), contentView,
                    new ShareCallback() {
                        // Success records status 1 with the platform name. Error and cancel both
                        // record status 0.
                        @Override
                        public void onSuccess(Platform platform) {
                            MobclickAgent.onEvent(getActivity(), "581_fenxiang_pingtai", "581_分享到平台_" + platform.getName());
                            //分享成功
                            DataPicker.getInstance().customEvent("Share").put("content", AnalyticsHelper.getInstance(getActivity())
                                    .getShareContent(viewPager.getCurrentItem()))
                                    .put("channel", platform.getName())
                                    .put("status", String.valueOf(1))
                                    .build().track();
                        }

                        @Override
                        public void onError(Platform platform, Throwable throwable) {
                            //分享失败
                            DataPicker.getInstance().customEvent("Share").put("content", AnalyticsHelper.getInstance(getActivity())
                                    .getShareContent(viewPager.getCurrentItem()))
                                    .put("channel", platform.getName())
                                    .put("status", String.valueOf(0))
                                    .build().track();
                        }

                        @Override
                        public void onCancel(Platform platform) {
                            //分享取消
                            DataPicker.getInstance().customEvent("Share").put("content", AnalyticsHelper.getInstance(getActivity())
                                    .getShareContent(viewPager.getCurrentItem()))
                                    .put("channel", platform.getName())
                                    .put("status", String.valueOf(0))
                                    .build().track();
                        }

                        @Override
                        public void onStart(Platform platform) {

                        }
                    },
                    new ShareTask.OnFinishListener() {
                        @Override
                        public void onFinish() {
                            dialog.dismiss();
                        }
                    });
            // Dismissing the loading dialog cancels the task. onFinish dismisses the dialog, so
            // the task finishing and the user closing the dialog both end in the same place.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    shareTask.cancel(true);
                }
            });
            dialog.show();
            dialog.setMessageRes(R.string.name_tips_share_loading);
            shareTask.execute("");
        } else {
            Toast.makeText(getActivity(),
                    R.string.name_share_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the four-tab pager, then adds the progress view, which must exist before the page
     * listener and the requests start using it.
     */
    private void setupViewPager() {
        viewPager = (ViewPager) findViewById(R.id.name_viewpager_jiming);
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 4 with four pages keeps every tab alive, so fragments stay attached to
        // receive pushed data.
        viewPager.setOffscreenPageLimit(4);
        addProgressView();
        viewPager.addOnPageChangeListener(this);

        // The caller picks the opening tab, defaulting to index 1. Example: no extra opens the
        // second tab.
        int formModule = getIntent().getIntExtra("formWhichModule", 1);
        viewPager.setCurrentItem(formModule);

        // The comment dialog is only created for users who have not commented; tryShowCommentGuide
        // checks it for null.
        if (!CommentPrefs.isCommented(this)) {
            initCommentDialog();
        }

        LinearLayout layout = (LinearLayout) findViewById(R.id.lly_go_qiming);
        // The go-to-naming entry is shown only when the online config value is exactly "true".
        if (OnlineConfig.getInstance().getValue(getActivity(), "isShowGoQiMing").equals("true")) {
            layout.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    goQiMing();
                }
            });
        }
    }

    /**
     * Works on a clone so this screen's userInfo is untouched. The given name becomes a blank
     * array of length 1 if it had one character, or 2 in every other case, with matching limit
     * arrays. Example: a three-character given name becomes two empty slots. englishName is set to
     * the family name characters.
     */
    @Override
    public void goQiMing() {
        UserInfo udb = userInfo.clone();
        if (udb.name.givenName.length == 1) {
            udb.name.givenName = new char[1];
            udb.name.givenLimit = new char[1][];
            udb.setSingleName(true);
        } else {
            udb.name.givenName = new char[2];
            udb.name.givenLimit = new char[2][];
            udb.setSingleName(false);
        }
        udb.name.englishName = new String(udb.name.familyName);
        prepareRecord(udb);
    }

    /**
     * Marks the profile as a sample when its birth time equals one fixed value. An existing local
     * record id for the same birth date is reused.
     */
    public void prepareRecord(final UserInfo userInfo) {
        //根据生日判断出是否是sample
        if (userInfo.birthDay.dateTime == 154800000l) {
            userInfo.setSample(true);
        } else {
            userInfo.setSample(false);
        }
        //根据生日查询是否有历史最新记录
        String birthDate = TimeUtils.formatTime(userInfo.birthDay.dateTime);
        String recordId = RecordRepository.getRecordId(getActivity(), birthDate);
        // A new record is submitted only when no local id exists and the profile is not a sample.
        // The loading dialog is non-cancelable until the callback arrives.
        if (TextUtils.isEmpty(recordId) && !userInfo.isSample()) {
            loadingDialog = new LoadingDialog(getActivity());
            loadingDialog.setMessage(getString(com.velviria.name.core.R.string.name_tips_loading));
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            //准备提交数据获取recordID
            final RecordModel recordModel = RecordManager.getInstance().createRecord(userInfo);
            RecordManager.getInstance().submitRecord(getActivity(), JiemingDetailActivity.class.getName(), recordModel, new ResultCallback<String>() {
                @Override
                public void onResult(String recordId) {
                    loadingDialog.dismiss();
                    // On a non-empty id the record is saved locally and the id is set on userInfo
                    // before navigation. An empty id shows a network error and stays on this page.
                    if (!TextUtils.isEmpty(recordId)) {
                        //把ID放入record中
                        recordModel.setId(recordId);
                        RecordRepository.saveRecord(getActivity(), recordModel, false);
                        //record放入userinfo
                        userInfo.setRecordId(recordId);
                        startResultActivity(userInfo);
                    } else {
                        ToastUtils.show(getActivity(), getString(com.velviria.name.core.R.string.pay_net_error));
                    }
                }
            });
        } else {
            // Sample profiles and profiles with an existing id skip the network; the looked-up id,
            // possibly empty for a sample, is used as is.
            userInfo.setRecordId(recordId);
            startResultActivity(userInfo);
        }
    }

    /**
     * The online value "jiemingBtnEvent" selects the result tab only when it is "1", "2" or "3";
     * any other or empty value keeps 1.
     */
    private void startResultActivity(UserInfo udb) {
        String jiemingBtnEvent = OnlineConfig.getInstance().getValue(getActivity(), "jiemingBtnEvent");
        int moduleId = 1;
        if (!TextUtils.isEmpty(jiemingBtnEvent)) {
            if (jiemingBtnEvent.equals("1") || jiemingBtnEvent.equals("2") || jiemingBtnEvent.equals("3")) {
                moduleId = Integer.parseInt(jiemingBtnEvent);
            }
        }
        // The id is stored as the latest record before launch, and the target activity is started
        // by class name.
        RecordRepository.setLatestRecordId(getActivity(), udb.getRecordId());
        Bundle bundle = new Bundle();
        bundle.putInt("showWhichModule", moduleId);
        bundle.putSerializable("user_info", udb);
        Intent intent = new Intent();
        intent.setClassName(getActivity(), QiMingHost.ActivityNames.NAME_RESULT);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initCommentDialog() {
        // Going to comment sets the jumped-to-market flag, which onResume uses to mark the user as
        // commented on return.
        commentGuideDialog = new CommentGuideDialog(this, new CommentGuideDialog.OnActionListener() {
            @Override
            public void onGoComment() {
                EventUtils.onEvent(getActivity(), "581_pinglunyindao_pinglun", "581_弹出评论引导_点击去评论按钮");
                CommentPrefs.setJumpedToMarket(getActivity(), true);
                CommentPrefs.recordCommentClick(getActivity());
                DeviceUtils.goToMarket(getActivity());
            }

            @Override
            public void onCancel() {

            }
        });
        commentGuideDialog.setCancelable(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createNameScoreView(ViewGroup container) {
        View view = LayoutInflater.from(this).inflate(R.layout.name_layout_name_and_score, container, false);
        LinearLayout nameGrid = (LinearLayout) view.findViewById(R.id.lly_name_grid);
        TextView txvScor = (TextView) view.findViewById(R.id.tv_score);
        nameGrid.removeAllViews();
        for (int i = 0; i < userInfo.name.familyName.length; i++) {
            View nameView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.name_layout_item_single_name, null);
            TextView pinyinView = (TextView) nameView.findViewById(R.id.txv_word1_pin_yin);
            TextView wordView = (TextView) nameView.findViewById(R.id.txv_word1);
            TextView wuxingView = (TextView) nameView.findViewById(R.id.txv_word1_wu_xing);
            // Pinyin and five-element labels are shown only when both arrays exist; family cells
            // index them directly by i.
            if (userInfo.getPingyins() != null && userInfo.getWuxings() != null) {
                pinyinView.setText(userInfo.getPingyins()[i]);
                wuxingView.setText("[" + userInfo.getWuxings()[i] + "]");
            }
            if (userInfo.name.familyName[i] != '\0') {
                wordView.setText(userInfo.name.familyName[i] + "");
            }
            nameGrid.addView(nameView);
        }
        for (int i = 0; i < userInfo.name.givenName.length; i++) {
            View nameView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.name_layout_item_single_name, null);
            TextView pinyinView = (TextView) nameView.findViewById(R.id.txv_word1_pin_yin);
            TextView wordView = (TextView) nameView.findViewById(R.id.txv_word1);
            TextView wuxingView = (TextView) nameView.findViewById(R.id.txv_word1_wu_xing);
            if (userInfo.getPingyins() != null && userInfo.getWuxings() != null) {
                // Given-name cells read at the family-count offset, and only while that offset is
                // within the pinyin array.
                if (userInfo.name.familyName.length + i < userInfo.getPingyins().length) {
                    pinyinView.setText(userInfo.getPingyins()[userInfo.name.familyName.length + i]);
                    wuxingView.setText("[" + userInfo.getWuxings()[userInfo.name.familyName.length + i] + "]");
                }
            }
            if (userInfo.name.givenName[i] != '\0') {
                wordView.setText(userInfo.name.givenName[i] + "");
            }
            nameGrid.addView(nameView);
        }
        // Needs jieMingData, so this view can only be built after the name-analysis reply. An
        // empty score string leaves num at 0.
        String score = String.valueOf(jieMingData.getZiLiao().getScore().getScoreValue());
        String yunshi = "";
        int num = 0;
        if (!TextUtils.isEmpty(score)) {
            num = Integer.parseInt(score);
        }
        // Maps the score to a fortune label: 96 to 100, 91 to 95, 75 to 90, or below 75. Example:
        // 93 picks name_yunshi_ji. A score above 100 matches no branch, so the label stays empty.
        if (num >= 96 && num <= 100) {
            yunshi = getActivity().getResources().getString(R.string.name_yunshi_daji);
        } else if (num >= 91 && num <= 95) {
            yunshi = getActivity().getResources().getString(R.string.name_yunshi_ji);
        } else if (num >= 75 && num <= 90) {
            yunshi = getActivity().getResources().getString(R.string.name_yunshi_yiban);
        } else if (num < 75) {
            yunshi = getActivity().getResources().getString(R.string.name_yunshi_xiong);
        }

        // Only the label is coloured red; it is appended after the plain "overall score" prefix.
        SpannableString fen = new SpannableString(yunshi);
        fen.setSpan(new ForegroundColorSpan(Color.RED), 0, yunshi.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(getString(R.string.name_zhonghe_fen));
        stringBuilder.append(fen);
        txvScor.setText(stringBuilder);
        return view;
    }

    @Override
    public void dispatchXiYongShen(XiYongShenModel data) {
        // Only index 1 is forwarded to, and only if it is a ScoreFragment; other tabs get
        // favourable-element data through the receiver loop instead.
        if (pagerAdapter.getItem(1) instanceof ScoreFragment) {
            ((ScoreFragment) (pagerAdapter.getItem(1))).updateXiYongShen(data);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindScrollView(ObserveScrollView scrollView) {
        // Users who have commented get no listener, so reaching the bottom never prompts them.
        if (CommentPrefs.isCommented(getActivity())) {
            return;
        }
        scrollView.setBottomListener(new ObserveScrollView.OnScrollBottomListener() {
            @Override
            public void onScrollBottom(int l, int t, int oldl, int oldt) {
                tryShowCommentGuide();
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        DataPicker.getInstance().clickEvent().setModule(AnalyticsHelper.getInstance(getActivity()).getModuleName(1))
                .setName(AnalyticsHelper.getInstance(getActivity()).getTabName(position)).build().track();
        // Until the progress view is removed, selecting tab 0 shows it unless the
        // favourable-element data is in. Any other tab shows it unless the name analysis is in.
        if (progressView != null) {
            if (position != 0) {
                if (jieMingLoaded) {
                    hideProgress();
                } else {
                    showProgress();
                }
            } else {
                if (xiYongShenLoaded) {
                    hideProgress();
                } else {
                    showProgress();
                }
            }
        }
        // Tabs implementing PageSelectedListener are told they became visible after the progress
        // state is set.
        Fragment fragment = pagerAdapter.getItem(position);
        if (fragment != null && fragment instanceof PageSelectedListener) {
            ((PageSelectedListener) fragment).onPageShown();
        }
    }

    @Override
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = (UserInfo) getActivity().getIntent()
                    .getSerializableExtra("user_info");
        }
        return userInfo;
    }

    @Override
    public void switchPage(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * 新手引导
     */
    public void showGuide() {
        // The preference key is this class's name, so the tab guide appears only until the
        // completion callback below stores true.
        if (PrefUtils.getBoolean(
                getActivity(), this.getClass().getName())) {
            return;
        }
        final HighLight highLight = new HighLight(getActivity());
        highLight.a(true)
                .b(true)
                .a(new zhy.com.highlight.a.a.b() {
                    @Override
                    public void a() {
                        highLight.a(tabLayout,
                                R.layout.name_layout_guide_jieming_tab,
                                new zhy.com.highlight.b.b(DensityUtils.dp2px(getActivity(), 10)),
                                new zhy.com.highlight.c.b());
                        highLight.d();
                    }
                }).a(new zhy.com.highlight.a.a.d() {
            @Override
            public void a() {
                PrefUtils.putBoolean(
                        getActivity(), JiemingDetailActivity.this.getClass().getName(), true);
            }
        });
    }

    /**
     * Counts calls under a separate key. The guide runs only on the call that reads 3, which
     * stores 4; reads below 3 just increment and return, and reads above 3 return without writing.
     * If the stored count starts at 0, the share guide appears on the fourth visit and never
     * again.
     */
    private void showShareGuide() {
        int count = PrefUtils.getInt(getActivity(), getClass().getName() + "share");
        if (count == 3) {
            PrefUtils.putInt(getActivity(), getClass().getName() + "share", count + 1);
        } else {
            if (count <= 3) {
                PrefUtils.putInt(getActivity(), getClass().getName() + "share", count + 1);
            }
            return;
        }
        final HighLight highLight = new HighLight(getActivity());
        highLight.a(true)
                .b(true)
                .a(new zhy.com.highlight.a.a.b() {
                    @Override
                    public void a() {
                        highLight.a(getTopLayout().getRightButton(),
                                R.layout.name_layout_guide_jieming_share,
                                new zhy.com.highlight.b.b(DensityUtils.dp2px(getActivity(), 10)),
                                new zhy.com.highlight.c.b(0, 0, 0, DensityUtils.dp2px(getActivity(), 10), DensityUtils.dp2px(getActivity(), 10)));
                        highLight.d();
                    }
                });
    }

    /**
     * All four fragments are created once, and getItem returns the instances the pager attached,
     * including restored ones. That is
     * why the activity can call into fragments through getItem. The tab title array must list
     * titles in this same order.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Order is fixed: 0 detail, 1 score, 2 birth, 3 reputation. dispatchXiYongShen assumes
         * index 1, and the progress logic ties index 0 to the favourable-element request.
         */
        private List<Fragment> fragments = new ArrayList<Fragment>();

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
            JieMingDetailFragment jiemingDetailFragment =
                    JieMingDetailFragment.newInstance();
            ScoreFragment score =
                    ScoreFragment.newInstance();
            BornFragment bornFragment =
                    BornFragment.newInstance();
            ReputationFragment reputationFragment =
                    ReputationFragment.newInstance();
            fragments.add(jiemingDetailFragment);
            fragments.add(score);
            fragments.add(bornFragment);
            fragments.add(reputationFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Reads the title array on every call; it needs at least as many entries as fragments.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(
                    R.array.jieming_detail_top_tab)[position];
        }
    }

    /**
     * 满足条件时展示评论引导
     */
    public void tryShowCommentGuide() {
        if (isPaid()) {
            return;
        }
        String channel = ChannelUtils.getChannel(this);
        // Only an online "comment" value of exactly "false" disables the prompt; any other value,
        // including missing, leaves it enabled.
        boolean isAppShop = true;
        if (!"true".equals(OnlineConfig.getInstance().getValue(this, "comment"))) {
            isAppShop = !"false".equals(OnlineConfig.getInstance().getValue(this, "comment"));
        }
        // 渠道不是华为并且用户没有评论过
        if (!CommentPrefs.isCommented(this) &&
                isAppShop &&
                !channel.contains("huawei")) {
            // Requires either 60 seconds on this page or more than two app opens. The dialog must
            // exist and not already be showing.
            if (delayPassed || CommentPrefs.getOpenCount(this) > 2) {
                if (commentGuideDialog != null && !commentGuideDialog.isShowing()) {
                    EventUtils.onEvent(getActivity(), "581_pinglunyindao", "581_弹出评论引导");
                    commentGuideDialog.show();
                }
            }
        }
    }

    /**
     * True if any per-profile purchase flag, the stored "name_is_pay" flag, or the sample flag is
     * set.
     */
    public boolean isPaid() {
        boolean isPay = (boolean) SpUtils.get(getApplicationContext(),
                "name_is_pay", false);
        return userInfo.isPaySelectName() || userInfo.isPayRecommend() || userInfo.isPayBorn() || isPay | userInfo.isSample();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the market after tapping go-to-comment, the user is marked as commented
        // once; a second return finds the commented flag and stops.
        if (CommentPrefs.isJumpedToMarket(this)) {
            if (CommentPrefs.isCommented(this)) {
                return;
            }
            CommentPrefs.markCommented(getActivity());
            CommentPrefs.onBackFromMarket(getActivity());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both requests by their shared tag before teardown. The jumped flag is reset so a
        // later visit does not mark a comment on its own.
        NameApiClient.getInstance().cancel(JiemingDetailActivity.class.getName());
        CommentPrefs.setJumpedToMarket(getActivity(), false);
        super.onDestroy();
        userInfo = null;
    }
}
