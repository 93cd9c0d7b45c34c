/*
 * Hosts the app's bottom-tab home screen and swaps five tab destinations (naming and pay flow,
 * name analysis, eight-character chart, shop, settings) inside one container by hiding every
 * fragment and then showing or adding the chosen one. User input arrives through the fragment
 * listener callbacks and through activity results. It is saved as an archive through the view
 * model, and the archive id that comes back decides whether the analysis screen or the
 * display-and-pay screen opens next. The cached user case, the selected tab id and the lazily
 * created fragment fields are shared state read by the navigation listener. onCreate sets up the
 * view model and loads the user case before building the navigation, so the first pay-tab
 * selection can see both.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.commom.JumpController;
import com.talvavan.appqingmingjieming.login.LoginCallback;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveDbControl;
import com.talvavan.appqingmingjieming.repository.db.control.UserDbControl;
import com.talvavan.appqingmingjieming.ui.fragment.AnalysisFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameInputAnalysisFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameInputFamilyFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameMainGuidePayFragment;
import com.talvavan.appqingmingjieming.ui.fragment.NameMainSettingMenuFragment;
import com.talvavan.appqingmingjieming.ui.viewmodel.UserCaseViewModel;
import com.talvavan.appqingmingjieming.utils.OrderUtils;
import com.talvavan.appqingmingjieming.utils.ShopConfigUtils;
import com.talvavan.appqingmingjieming.utils.UserInfoUtils;
import com.talvavan.appqingmingjieming.web.NameWebBrowserActivity;
import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.BaseSupportMMcActionBarActivity;
import com.talvavan.lib.base.analytics.EventTracker;
import com.talvavan.lib.base.name.bean.ApiPayListBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.DeviceUtils;
import com.talvavan.lib.base.utils.JsonUtils;
import com.talvavan.lib.base.utils.PopupManager;
import com.talvavan.lib.base.utils.PreferenceUtils;
import com.velviria.lamandys.liba_datapick.compent.LogPickLifecycleObserver;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.LoginHttpClient;
import com.velviria.talvavan.plugin.talvavan_database.dao.contact.ContactDatabase;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.push.core.util.UmengPushUtil;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import logpick.sdk.core.api.AppLogPicker;
import logpick.sdk.core.api.ltv.LtvStore;
import logpick.sdk.core.api.record.EventRecord;
import logpick.sdk.core.api.record.UserRecord;
import oms.mmc.app.eightcharacters.converter.contact.ContactConverter;
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean;
import oms.mmc.app.eightcharacters.fragment.BaziFragment;
import oms.mmc.app.eightcharacters.net.BaziNetClient;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.tools.BaziKeyUtils;
import oms.mmc.app.eightcharacters.tools.ContactTools;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.fastlist.config.FastListConfig;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.ContextUtils;
import oms.mmc.util.DeviceIdUtils;
import oms.mmc.util.JsonParser;
import oms.mmc.util.LtvUtil;

import org.json.JSONObject;

public class NameMainActivity extends BaseSupportMMcActionBarActivity implements NameInputFamilyFragment.OnFragmentInteractionListener, NameMainGuidePayFragment.OnListFragmentInteractionListener, NameInputAnalysisFragment.OnFragmentInteractionListener, NameMainSettingMenuFragment.OnFragmentInteractionListener, LogPickLifecycleObserver {

    /**
     * Holds the user case that the pay flow reads and saves archives; created in initViewModel,
     * which onNewIntent may run again.
     */
    private UserCaseViewModel viewModel;

    /**
     * 选择的用户信息
     */
    private UserCaseBean userCase;

    /**
     * Each tab fragment is created on first use and then reused, so switching tabs keeps its
     * state; loginOut sets several back to null so the next show builds a fresh instance.
     */
    private NameInputFamilyFragment familyInputFragment;
    private AnalysisFragment analysisFragment;
    private BaziFragment baziFragment;
    private NameMainGuidePayFragment guidePayFragment;
    private NameMainSettingMenuFragment settingMenuFragment;
    /**
     * Read from online config in onCreate; used only when isOpenLocal is false, to open the
     * analysis tab as a web page.
     */
    private String webUrl, webTitle;
    private boolean isOpenLocal;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast, since the current time minus 0 is far above 2000.
     */
    private long lastBackPressTime = 0;
    private BaziNetClient baziNetClient;
    private ContactDatabase contactDatabase;
    /**
     * Contact chosen by showBaziTab and stored as the default contact id.
     */
    private ContactWrapper currentContact;
    /**
     * 底部切换导航
     */
    private BottomNavigationView bottomNavigation;
    private BaseArchiveBean archiveBean;
    private UserDataReceiver userDataReceiver;
    /**
     * -1 matches no menu id, so the first call to the listener is never treated as a repeated tap.
     */
    private int selectedItemId = -1;
    /**
     * Runs both for real taps and for direct calls from selectPayTab and showBaziTab; a direct
     * call only swaps icons and the shown fragment, because the return value is ignored and the
     * view's own checked item is not moved.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int id = item.getItemId();
            // 商城TAB允许重复点击，其余TAB重复点击不处理
            if (id == selectedItemId) {
                if (id != R.id.navigation_shop) {
                    return true;
                }
            }
            selectedItemId = id;
            // Resets every icon before the chosen item gets its selected icon; the shop branch
            // sets no icon, so after choosing shop every tab shows its unselected icon.
            resetTabIcons();
            //支付页面
            if (id == R.id.navigation_pay) {
                item.setIcon(R.mipmap.name_ic_tab_1_selector);
                selectFragmentForUser();
                EventTracker.track("V421_home_enter_second|起好名-非首次进入");
            } else if (id == R.id.navigation_analysis) {
                item.setIcon(R.mipmap.name_ic_tab_2_selector);
                // Flag from online config: true shows the local analysis fragment, false opens
                // webUrl in the in-app browser.
                if (isOpenLocal) {
                    showAnalysisFragment();
                } else {
                    openAnalysisWeb();
                }
                EventTracker.track("V421_name_analysis|底部tab-姓名解析");
            } else if (id == R.id.navigation_eight_characters) {
                item.setIcon(R.mipmap.name_ic_tab_3_selector);
                showBaziFragment();
                EventTracker.track("V421_person_analysis_example|底部tab-个人分析");
            } else if (id == R.id.navigation_shop) {
                openShop();
                EventTracker.track("V421_botton_grow_up_analysis|底部tab-成长分析");
            } else if (id == R.id.navigation_setting) {
                item.setIcon(R.mipmap.name_ic_tab_5_selector);
                if (settingMenuFragment == null) {
                    settingMenuFragment = new NameMainSettingMenuFragment();
                }
                showFragment(settingMenuFragment);
                EventTracker.track("V421_botton_mine|底部tab-我的");
            }

            return true;
        }

    };

    /**
     * The key extra is read by onNewIntent, where "bazi" and "addName" pick a branch; the user
     * case travels as a Serializable in the extras.
     */
    public static void start(Context ctx, String key, UserCaseBean userCase) {
        Intent intent = new Intent(ctx, NameMainActivity.class);
        intent.putExtra("key", key);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userCase", userCase);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    /**
     * 显示八字并切换底部显示点击
     *
     * @param isChangeTab 是否切换页面
     */
    private void showBaziTab(boolean isChangeTab, UserCaseBean user) {
        // Builds a digest from full name, gender, birthday calendar, date type and an exact-time
        // flag, then asks the server for a result token; the callback reuses a stored contact with
        // the returned digest or converts and saves the response as a new contact.
        if (user == null) {
            return;
        }
        UserCaseBean.Birthday birthday = user.getBirthday();
        final Calendar birthdayCalendar = Calendar.getInstance();
        birthdayCalendar.setTimeInMillis(birthday.getDateTime());
        //时间校验
        Calendar now = Calendar.getInstance();
        // Compares only year and day of year. Example: on day 100 of a year, a birthday on day 101
        // of the same year is rejected, any later year is rejected, and a later hour on the same
        // day is accepted.
        if (birthdayCalendar.get(Calendar.YEAR) > now.get(Calendar.YEAR) || (birthdayCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && birthdayCalendar.get(Calendar.DAY_OF_YEAR) > now.get(Calendar.DAY_OF_YEAR))) {

            Toast.makeText(this, "八字生日不能大于当前日期，请再重新设置合理日期", Toast.LENGTH_SHORT).show();
            return;
        }

        // The exact-time flag is true only when the AccurateTime index is 1.
        String digest = BaziKeyUtils.buildDigest(user.getName().getFamilyName() + user.getName().getGivenName(), user.getGender().getIndex(), birthdayCalendar, birthday.getDateType().getIndex(), birthday.getAccurateTime().getIndex() == 1);
        baziNetClient.createResultToken(digest, new ContactResultListener.CreateResultTokenListener() {
            @Override
            public void onCreateResultSuccess(ResponseContactBean responseContactBean) {
                String contactDigest = responseContactBean.getContact_digest();
                // Looking up by the server digest first keeps the same person from being saved
                // twice.
                ContactWrapper contactWrapper = contactDatabase.findByDigest(contactDigest);
                if (contactWrapper != null) {

                    // With isChangeTab false, as called from onAnalysisArchive, an existing
                    // contact changes nothing, not even the default contact id.
                    if (isChangeTab) {
                        currentContact = contactWrapper;
                        ContactTools.setDefaultContactId(currentContact.getContactId());
                        UserTools.notifyContactChanged();
                        MenuItem item = bottomNavigation.getMenu().findItem(R.id.navigation_eight_characters);
                        // Calls the listener directly so the icon and fragment switch as if the
                        // tab had been tapped.
                        navigationListener.onNavigationItemSelected(item);
                    }
                    return;

                }

                ContactConverter contactConverter = new ContactConverter();
                ContactWrapper wrapper = contactConverter.beanConvertWrapper(responseContactBean);
                contactDatabase.save(wrapper);
                // Only a non-null converted wrapper becomes the current and default contact and
                // triggers the change notice.
                if (wrapper != null) {
                    currentContact = wrapper;
                    ContactTools.setDefaultContactId(currentContact.getContactId());
                    UserTools.notifyContactChanged();
                }

                // Unlike the existing-contact branch, the tab switch here runs even when
                // conversion gave null.
                if (isChangeTab) {

                    MenuItem item = bottomNavigation.getMenu().findItem(R.id.navigation_eight_characters);
                    navigationListener.onNavigationItemSelected(item);
                }
            }

            // Fresh-login and error outcomes are ignored: no tab change and no message.
            @Override
            public void onFreshLogin() {
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 选择支付TAB
     */
    private void selectPayTab() {
        // Goes through the listener's pay branch; if the pay tab is already the selected id, the
        // repeat check returns early and the shown fragment is not re-evaluated.
        MenuItem item = bottomNavigation.getMenu().findItem(R.id.navigation_pay);
        navigationListener.onNavigationItemSelected(item);
    }

    /**
     * 处理跳转
     */
    private void handleJumpIntent() {
        // Both extras are null when absent; they are passed unchanged to JumpController.
        Intent intent = getIntent();
        String jumpTag = intent.getStringExtra("moduleName");
        String jumpData = intent.getStringExtra("moduleData");
        JumpController.Companion.getInstanceLazy().jump(this, jumpTag, jumpData);
    }

    /**
     * 保存当前用户为联系人
     */
    private void initUserContact() {
        // Only when no default contact id is stored is the default contact from UserTools saved,
        // so a first launch has a contact to work with.
        if (TextUtils.isEmpty(ContactTools.getDefaultContactId())) {
            ContactWrapper contactWrapper = UserTools.getDefaultContact();
            ContactDatabase.getInstance(getBaseContext()).save(contactWrapper);
        }
    }


    private void registerLoginListener() {

        // Replaces any earlier callback; login() calls this again after each sign-in.
        LoginMsgHandler.getInstance().setCallback(new LoginCallback());
    }

    /**
     * 首页进入聚合页
     */
    private void onHomeEntered() {
        //弹窗管理放置在首页进入
        if (DeviceUtils.isPopupEnabled(this)) {
            // The popup queue is shown only when DeviceUtils allows popups on this device.
            PopupManager.getInstance().show(this);
        }
        EventTracker.track("V421_home_enter|进入首页");
    }

    /**
     * 显示Fragment
     *
     * @param fragment 需要显示的Fragment
     */
    private void showFragment(Fragment fragment) {
        // Hides every fragment the manager holds, then shows the target if already added or adds
        // it to the container; hiding instead of replacing keeps each tab's view and state.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragments = fm.getFragments();
        for (Fragment f : fragments) {
            ft.hide(f);
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_fragment, fragment);
        }
        ft.commit();
    }

    /**
     * 获取ltv
     */

    private void fetchLtvData() {
        // The fetched string is handed to saveLtvData.
        LtvUtil.getInstance().fetchLtv(this, data -> saveLtvData(data));

    }

    /**
     * 初始化底部导航条
     */
    private void initBottomNavigation() {
        // The listener is set before selectPayTab, which shows the pay tab's content at launch;
        // the shop item is hidden afterwards when DeviceUtils asks for it.
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        // 去掉导航栏icon的颜色
        bottomNavigation.setItemIconTintList(null);
        //进入选择支付TAB页面
        selectPayTab();
        if (DeviceUtils.isShopHidden(this)) {
            bottomNavigation.getMenu().findItem(R.id.navigation_shop).setVisible(false);
        }
    }

    /**
     * 初始化ViewModel
     */
    private void initViewModel() {
        // ViewModelProviders returns the same instance for this activity, so a repeat call from
        // onNewIntent reinitialises and reloads that instance.
        viewModel = ViewModelProviders.of(this).get(UserCaseViewModel.class);
        viewModel.init(this, () -> null);
        viewModel.loadData(this);
    }

    /**
     * 进行分析，更新用户档案ID，缓存数据
     *
     * @param archiveId 档案ID
     */
    private Unit onAnalysisArchive(boolean isFirst, String archiveId) {


        // Without an archive id nothing is saved or opened. With one, the id is stored, the result
        // screen opens, the analysis tab is highlighted by hand, the case is cached as JSON under
        // "userCaseCacheJie" and the chart contact is updated without switching tabs.
        if (TextUtils.isEmpty(archiveId)) {
            return null;
        }
        userCase.setArchiveId(archiveId);
        //去结果页面
        NameAnalysisActivity.open(getActivity(), userCase, false, isFirst, "", "jieming");
        // The analysis icon and fragment are set directly, not through the listener, so
        // selectedItemId keeps its earlier value.
        resetTabIcons();
        bottomNavigation.getMenu().findItem(R.id.navigation_analysis).setIcon(R.mipmap.name_ic_tab_2_selector);
        showAnalysisFragment();

        PreferenceUtils.put(getActivity(), "userCaseCacheJie", JsonUtils.toJson(userCase));

        //更新八字
        showBaziTab(false, userCase);

        // Returns null to satisfy the Kotlin function type that returns Unit.
        return null;

    }

    /**
     * finalUserCase is the object passed to goNamePay, which is also this.userCase when the save
     * starts; an empty id only sends a failure event, and only on the first-time path.
     */
    private Unit onPayArchive(UserCaseBean finalUserCase, boolean isFirst, String archiveId) {
        if (!TextUtils.isEmpty(archiveId)) {
            //去支付页面
            userCase.setArchiveId(archiveId);
            // The current archive id is stored before loadUserCase so the reload reads this
            // archive back.
            ArchiveDbControl.getInstance().setCurrentArchiveId(getActivity(), archiveId);
            String labelCode = viewModel.getLabelCode(NameMainActivity.this);
            NameDisplayAndPayActivity.open(getActivity(), userCase, labelCode, "qiming");
            PreferenceUtils.put(getActivity(), "userCaseCache", JsonUtils.toJson(finalUserCase));
            // loadUserCase may replace userCase with the stored copy; selectFragmentForUser then
            // picks the pay-guide or family-input fragment from it.
            loadUserCase();
            //切到支付TAB
            selectFragmentForUser();
            if (isFirst) {
                EventTracker.track("V421_first_new_files_check_succed|首次新建档案-保存成功");
                EventTracker.track("V421_first_name_list_enter|名字列表-首次进入");
            } else {
                EventTracker.track("V421_home_add_name_succed|起好名-添加姓名成功");
            }
        } else if (isFirst) {

            EventTracker.track("V421_first_new_files_check_lose|首次新建档案-保存失败");
        }

        return null;

    }

    /**
     * 保存ltv数据
     *
     * @param data ltv数据
     */
    private void saveLtvData(String data) {
        // When logged in, both user id and track id are the login user id; otherwise the user id
        // is empty and the track id is a visitor id fetched asynchronously.
        LtvStore.getInstance().setLtvData(data);
        if (LoginMsgHandler.getInstance().isLogin()) {
            LtvStore.getInstance().setUserId(LoginMsgHandler.getInstance().getUserId());
            LtvStore.getInstance().setTrackId(LoginMsgHandler.getInstance().getUserId());
        } else {
            LtvUtil.getInstance().fetchVisitorId(this, data1 -> {
                LtvStore.getInstance().setUserId("");
                LtvStore.getInstance().setTrackId(data1);
            });
        }
    }

    /**
     * 打开商城
     */
    private void openShop() {
        // The remote shop config is used only when it exists, its open flag equals "1" and its
        // first URL is non-empty; any other case falls back to the fixed shop address.
        String url;
        if (ShopConfigUtils.getShopConfig() != null && ShopConfigUtils.getShopConfig().getIsOpen().equals("1") && !TextUtils.isEmpty(ShopConfigUtils.getShopConfig().getOpenUrls().get(0))) {
            url = ShopConfigUtils.getShopConfig().getOpenUrls().get(0);
        } else {
            url = "https://shop.example/spa/shop?channel=app_az_1001";
        }
        // The page title is the config's first text, or empty when there is no config.
        NameWebBrowserActivity.open(getActivity(), url, ShopConfigUtils.getShopConfig() != null ? ShopConfigUtils.getShopConfig().getTexts().get(0) : "");
    }

    /**
     * 具体分析
     */
    private void openAnalysisWeb() {
        NameWebBrowserActivity.open(getActivity(), webUrl, webTitle);
    }

    /**
     * 加载用户数据
     */
    private void loadUserCase() {

        // When a current archive exists, userCase is replaced by that stored object. Without one,
        // the existing object is reset to blank names, Double size, Male and a solar birthday at
        // the current hour with known time.
        if (userCase == null) {
            userCase = new UserCaseBean();
        }
        UserCaseBean trueName = ArchiveDbControl.getInstance().getCurrentUserCase();

        if (trueName == null) {

            userCase.setFamilyName("");
            userCase.setGivenName("");
            userCase.setSize(UserCaseBean.Size.Double);
            userCase.setGender(UserCaseBean.Gender.Male);
            Calendar today = Calendar.getInstance();
            // Zeroing the time first clears milliseconds, which set() leaves untouched. Example:
            // at 14:37:52.481 the birthday becomes today 14:00:00.000.
            today.setTimeInMillis(0);
            today.set(Calendar.getInstance().get(Calendar.YEAR),
                    Calendar.getInstance().get(Calendar.MONTH),
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY), 0, 0);
            userCase.setBirthday(today.getTimeInMillis(), UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known);

        } else {

            if (archiveBean != null) {
                userCase.setFamilyName(archiveBean.getFamily_name());
                userCase.setGender(archiveBean.getGender());
            }
            userCase = trueName;

        }

        // The view model is null only before initViewModel has run; otherwise it receives
        // whichever object userCase now refers to.
        if (viewModel != null) {
            viewModel.setUserCase(userCase);
        }
    }

    /**
     * 初始化登录刷新
     */
    private void initLoginRefresh() {
        // On refresh failure the login handler handles it; the user info request below is sent at
        // once, without waiting for the refresh.
        LoginMsgHandler.getInstance().refresh(this, new LoginMsgHandler.IRefresh() {
            @Override
            public void onRefreshFinish(boolean isSuccess) {
                if (!isSuccess) {
                    LoginMsgHandler.getInstance().handleRefreshFailed(getActivity());
                }
            }
        });
        LoginHttpClient.requestUserInfo(this);
    }

    private void refreshGuidePay() {
        // Only an already created pay-guide fragment reloads its pay list.
        if (guidePayFragment != null) {
            guidePayFragment.reloadPayList();
        }
    }

    /**
     * Sets all five items to their unselected icons and default titles; the shop title comes from
     * the config's first text when a config exists, otherwise it keeps its current title.
     */
    private void resetTabIcons() {
        MenuItem payMenuItem = bottomNavigation.getMenu().findItem(R.id.navigation_pay);
        payMenuItem.setIcon(R.mipmap.name_ic_tab_1_unselector);

        payMenuItem.setTitle(R.string.name_tab_good);

        MenuItem favoriteMenuItem = bottomNavigation.getMenu().findItem(R.id.navigation_analysis);
        favoriteMenuItem.setIcon(R.mipmap.name_ic_tab_2_unselector);
        favoriteMenuItem.setTitle(R.string.name_tab_analysis);

        MenuItem baziMenuItem = bottomNavigation.getMenu().findItem(R.id.navigation_eight_characters);
        baziMenuItem.setIcon(R.mipmap.name_ic_tab_3_unselector);
        baziMenuItem.setTitle(R.string.name_tab_bazi);

        MenuItem shopMenuItem = bottomNavigation.getMenu().findItem(R.id.navigation_shop);
        shopMenuItem.setIcon(R.mipmap.name_ic_tab_4_unselector);

        if (ShopConfigUtils.getShopConfig() != null) {
            shopMenuItem.setTitle(ShopConfigUtils.getShopConfig().getTexts().get(0));
        }

        MenuItem settingMenuItem = bottomNavigation.getMenu().findItem(R.id.navigation_setting);
        settingMenuItem.setIcon(R.mipmap.name_ic_tab_5_unselector);
        settingMenuItem.setTitle(R.string.name_tab_setting);
    }

    /**
     * 根据用户档案选择应该显示的Fragment
     */
    private void selectFragmentForUser() {
        // The pay-guide fragment is shown only when the view model exists, userCase passes
        // checkFamilyName, an archive id is set and the view model's case has a non-empty family
        // name; every other case shows the family input fragment.
        if (viewModel != null && userCase != null && userCase.checkFamilyName()) {
            if (userCase.getArchiveId() == null) {
                showFamilyFragment();
            } else {
                //流程三从名字列表进入后
                if (viewModel != null) {
                    if (!viewModel.getUserCase().getName().getFamilyName().equals("")) {
                        showGuidePayFragment();

                    } else {
                        showFamilyFragment();
                    }
                } else {
                    showFamilyFragment();
                }
            }
        } else {
            showFamilyFragment();
        }
    }

    private void showAnalysisFragment() {
        if (analysisFragment == null) {
            analysisFragment = new AnalysisFragment();
        }
        showFragment(analysisFragment);
    }

    private void showGuidePayFragment() {
        if (guidePayFragment == null) {
            guidePayFragment = NameMainGuidePayFragment.newInstance();
            // The event fires once per fragment creation: on first show and again after loginOut
            // clears the field.
            EventTracker.track("V421_home_enter_frist|起好名-首次从名字列表进入");
        }
        showFragment(guidePayFragment);
    }


    private void showFamilyFragment() {
        if (familyInputFragment == null) {
            familyInputFragment = new NameInputFamilyFragment();
        }
        showFragment(familyInputFragment);
    }

    /**
     * 打开姓名输入页面
     */
    public void openNameInput() {
        NameInputFamilyActivity.open(this);
    }

    @Override
    public void goNameAnalysis(UserCaseBean userCase, boolean isFirst) {

        // A null case is ignored. The names nested in the case are copied onto its top-level name
        // setters before saving, and the saved archive id is routed to onAnalysisArchive.
        if (userCase == null) {
            return;
        }
        this.userCase = userCase;
        this.userCase.setGivenName(userCase.getName().getGivenName());
        this.userCase.setFamilyName(userCase.getName().getFamilyName());

        viewModel.saveArchive(NameMainActivity.this, this.userCase, (archiveId) -> onAnalysisArchive(isFirst, archiveId));


    }

    @Override
    public void goNamePay(UserCaseBean userCase, boolean isFirst) {
        // A null case, which onActivityResult can pass, is ignored; the saved archive id is routed
        // to onPayArchive.
        if (userCase == null) {
            return;
        }
        this.userCase = userCase;
        viewModel.saveArchive(NameMainActivity.this, this.userCase, (archiveId) -> onPayArchive(userCase, isFirst, archiveId));
    }

    /**
     * 重写登录回调
     */
    @Override
    public void login() {
        // Re-registers the login callback and reloads the pay list if the pay-guide fragment
        // exists.
        registerLoginListener();
        refreshGuidePay();
    }


    @Override
    public void loginOut() {
        // Runs only when both the "name_data_async" and "name_bind" preferences are true. It
        // clears the current archive id and both local tables, then reloads and reselects. Nulling
        // the fragment fields makes the next show add new instances, while the old ones stay in
        // the fragment manager and are hidden by showFragment's loop.
        if ((boolean) PreferenceUtils.get(this, "name_data_async", false) && (boolean) PreferenceUtils.get(this, "name_bind", false)) {

            ArchiveDbControl.getInstance().setCurrentArchiveId(this, "");
            ArchiveDbControl.getInstance().clear();
            UserDbControl.getInstance().clear();
            loadUserCase();
            selectPayTab();
            refreshGuidePay();
            userCase = null;
            guidePayFragment = null;
            familyInputFragment = null;
            analysisFragment = null;
            baziFragment = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 7 reloads the case, selects the pay tab and hides the family fragment's left
        // title button.
        if (requestCode == 10086 && resultCode == 7) {
            loadUserCase();
            selectPayTab();
            if (familyInputFragment != null) {
                familyInputFragment.hideTitleLeft();
            }
        }
        if (requestCode == 10086 && resultCode == 8) {
            selectPayTab();
            // Opens name input unless the family name is exactly empty; a null case or name also
            // leads to name input.
            if (userCase != null && userCase.getName() != null && "".equals(userCase.getName().getFamilyName())) {
                return;
            }
            openNameInput();
        }
        if (requestCode == 10086 && resultCode == 9) {
            // Result 9 reads the first-entry flag and the case from the extras and runs the pay
            // save; missing extras give false and null.
            Bundle bundle = data.getExtras();
            boolean isFirst = false;
            if (bundle != null) {
                isFirst = bundle.getBoolean("isFirstUserEnter");
            }
            UserCaseBean userCaseBean = bundle != null ? (UserCaseBean) bundle.getSerializable("userCase") : null;
            goNamePay(userCaseBean, isFirst);

        }
        // && binds tighter than ||, so this matches result 11 from request 10086 or from request
        // 2.
        if (requestCode == 10086 && resultCode == 11 || requestCode == 2 && resultCode == 11) {
            loadUserCase();
            selectPayTab();
            // Called explicitly because selectPayTab skips the fragment choice when the pay tab is
            // already selected.
            selectFragmentForUser();
        }

    }

    @Override
    public void onBackPressedSupport() {

        // 两秒内连续按返回键才退出
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {

            lastBackPressTime = System.currentTimeMillis();

            Toast.makeText(this, R.string.name_tips_exit, Toast.LENGTH_SHORT).show();


        } else {

            super.onBackPressedSupport();

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.name_activity_main);
        // FastListConfig is attached and initialised before any fragment is created.
        FastListConfig.attach(this);
        FastListConfig.init(this);
        baziNetClient = BaziNetClient.getInstance();
        contactDatabase = ContactDatabase.getInstance(getBaseContext());
        // The view model is set up and the case loaded before initBottomNavigation, whose pay-tab
        // selection reads both.
        initViewModel();
        loadUserCase();
        initBottomNavigation();
        initUserContact();
        registerLoginListener();
        // Listens for the "updateUserDataView" action; unregistered in onDestroy.
        userDataReceiver = new UserDataReceiver();
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("updateUserDataView");
        registerReceiver(userDataReceiver, intentFilter);

        // The update callback is empty, so the tab config read below uses whatever OnlineData
        // holds right now, or the built-in default JSON.
        OnlineData.getInstance().update(this, BaseApplication.applicationKey, () -> {
        });
        initLoginRefresh();
        ContextUtils.init(this);
        JSONObject jsonTab2 = JsonParser.parse(OnlineData.getInstance().getValue(this, "name_home_jieming_tab", "{\"isOpenLocal\":true,\"web_url\":\"https://analysis.example/xingmingxiangpi/index?channel=app_az_1001_tab2\",\"title\":\"姓名解析\"}"));
        // The default JSON enables the local analysis fragment; a value missing from the config
        // makes optBoolean return false.
        isOpenLocal = jsonTab2.optBoolean("isOpenLocal");
        webUrl = jsonTab2.optString("web_url");
        webTitle = jsonTab2.optString("title");
        fetchLtvData();
        onHomeEntered();
        // Jump extras are handled last, after tabs, data and login state are set up.
        handleJumpIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every destroy writes false to "isFirstInstall".
        PreferenceUtils.put(getActivity(), "isFirstInstall", false);
        if (userDataReceiver != null) {
            unregisterReceiver(userDataReceiver);
        }

    }

    /**
     * 具体查看
     */
    @Override
    public void onNameArchives() {

        NameArchivesActivity.open(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Singletons are fetched again so the chart branch has a client and database.
        baziNetClient = BaziNetClient.getInstance();
        contactDatabase = ContactDatabase.getInstance(getBaseContext());
        String key = intent.getStringExtra("key");
        // "bazi" registers the chart contact and switches to its tab, "addName" selects the pay
        // tab and opens name input, and any other key reinitialises the view model and reloads the
        // case.
        if ("bazi".equals(key)) {
            showBaziTab(true, (UserCaseBean) intent.getExtras().getSerializable("userCase"));
        } else if ("addName".equals(key)) {
            selectPayTab();
            openNameInput();
        } else {
            initViewModel();
            loadUserCase();
        }
    }

    @Override
    public void onPaySelect(ApiPayListBean.DataBean item) {
        // "xiaojiming", "dajiming" and "tuijianjiming" get their own event codes;
        // "tianjiangjiming" and "h5banner" keep the default code; any other code is tracked as
        // null.
        String payType = item.getCode();
        String analyticsCode = "V421_home_enter_tianjiang_banner|起好名-天降吉名";
        if ("xiaojiming".equals(payType)) {
            analyticsCode = "V421_home_enter_xiaoji_banner|起好名-小吉起名";
        } else if ("dajiming".equals(payType)) {
            analyticsCode = "V421_home_enter_daji_banner|起好名-大吉起名";
        } else if ("tuijianjiming".equals(payType)) {
            analyticsCode = "V421_home_enter_tuijian_banner|起好名-推荐吉名";
        } else if (!"tianjiangjiming".equals(payType) && !"h5banner".equals(payType)) {
            analyticsCode = null;
        }

        EventTracker.track(analyticsCode);
        // An h5banner opens its action URL in the browser, or nothing if the URL is empty, and
        // never creates an order.
        if ("h5banner".equals(payType)) {
            //h5地址
            String url = item.getAction_content();
            if (!TextUtils.isEmpty(url)) {
                NameWebBrowserActivity.open(this, url, item.getName());
            }
            return;
        }
        // Orders use the view model's case, which is also stored back into userCase.
        userCase = viewModel.getUserCase();
        OrderUtils.createOrder(this, userCase, item, "qiming");
    }

    @Override
    public void onSelectBaziTab() {
        // Uses the current case; a null case makes showBaziTab return at once.
        showBaziTab(true, userCase);
    }


    /**
     * 开启全环境数据采集
     */
    @Override
    public void startAppLogPick() {
        // When logged in, an event with the user id and a full user record with profile fields and
        // push token are sent; otherwise only a user record keyed by the device id with the push
        // token is sent.
        LoginMsgHandler handler = LoginMsgHandler.getInstance();
        if (handler.isLogin()) {
            EventRecord.EventBuilder eventBuilder = AppLogPicker.getInstance().newEventBuilder();
            eventBuilder.setUserId(handler.getUserId());
            eventBuilder.build().send();

            UserRecord.UserBuilder userBuilder = AppLogPicker.getInstance().newUserBuilder();
            userBuilder.setUserId(handler.getUserId());
            userBuilder.setAccount(handler.getAccount());
            userBuilder.setNickName(handler.getUserInfo().getNickName());
            userBuilder.setWorkExtra(handler.getUserInfo().getWorkExtra());
            userBuilder.setBirthday(UserInfoUtils.formatBirthday(this, handler.getUserInfo().getBirthday(), handler.getUserInfo().getTimezone()));
            userBuilder.setGender(UserInfoUtils.formatGender(handler.getUserInfo().getGender()));
            userBuilder.setEmail(handler.getUserInfo().getEmail());
            userBuilder.setPushToken(UmengPushUtil.getDeviceToken(this));
            userBuilder.build().send();
        } else {
            UserRecord.UserBuilder userBuilder = AppLogPicker.getInstance().newUserBuilder();
            userBuilder.setUserId(DeviceIdUtils.getDeviceId(this));
            userBuilder.setPushToken(UmengPushUtil.getDeviceToken(this));
            userBuilder.build().send();
        }
    }

    class UserDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Refetches the singletons, reloads the case and selects the pay tab, which does
            // nothing more if the pay tab is already selected.
            if (null != intent && "updateUserDataView".equals(intent.getAction())) {
                baziNetClient = BaziNetClient.getInstance();
                contactDatabase = ContactDatabase.getInstance(getBaseContext());
                loadUserCase();
                selectPayTab();
            }


        }
    }


    public void showBaziFragment() {
        // Created once and reused; loginOut clears the field so the next call adds a new instance.
        if (baziFragment == null) {
            baziFragment = new BaziFragment();
        }
        showFragment(baziFragment);
    }
}
