/*
 * Builds the personal-center screen: a header with the user's avatar and name, above a
 * RecyclerView whose rows come from parallel string-array resources and a drawable table. onCreate
 * loads the menu config, registers for login changes and calls initView, which renders page 1, the
 * main menu. The settings row refills the same list as page 2. The back key and the top-bar left
 * controls return from page 2 or finish on page 1. Row taps reach OnItemClick as event strings.
 * Login and logout refresh the header and resync contacts behind a waiting dialog.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.google.android.material.appbar.AppBarLayout;
import com.talvavan.sdk.consult.ConsultLauncher;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.push.core.util.UmengPushUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mmc.image.ImageLoaderManager;
import oms.mmc.app.BaseMMCActionBarActivity;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.adapter.PersonCenterRecyclerViewAdapter;
import oms.mmc.app.eightcharacters.api.ContactApi;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.entity.BaziPersonCenterBean;
import oms.mmc.app.eightcharacters.entity.bean.ObtainContactBean;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.receiver.UserChangeHelper;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.ShareHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.MMCTopBarView;

import org.json.JSONObject;

public class BaZiPersonCenterActivity extends BaseMMCActionBarActivity implements PersonCenterRecyclerViewAdapter.OnItemClickListener, UserChangeHelper.OnLoginListener {

    private PersonCenterRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * This is the same list object handed to the adapter in initView, so showPage changes it in
     * place and only needs notifyDataSetChanged.
     */
    private List<BaziPersonCenterBean> items = new ArrayList<>();
    private boolean firstLoad = true;
    private ImageView avatarView;
    private TextView nameView;
    private UserChangeHelper userChangeHelper;
    private LoginMsgHandler loginHandler;
    private AppBarLayout appBar;
    /**
     * Set when the rate row opens the app market. onResume reads and clears rateRequested on the
     * next return to this screen.
     */
    private long lastRateTime;
    private boolean rateRequested;
    private WaitingDialog loadingDialog;
    /**
     * The official-account row is shown only when the online parameter's isOpen is "1". wxAccount
     * holds that parameter's url.
     */
    private boolean wxEnabled = false;
    private String wxAccount;
    private String[] menuTitles;
    private String[] menuEvents;

    private String[] settingTitles;
    private String[] settingEvents;
    private TextView titleView;
    /**
     * 1 means the main menu and 2 means settings. The back handlers branch on this value.
     */
    private int currentPage;
    /**
     * Indexed in step with menuTitles and menuEvents, so both resource arrays need at least these
     * 11 entries. showPage treats indexes 2 and 4 specially.
     */
    private int[] menuIcons = new int[]{// 订单记录
            R.drawable.bazi_person_center_my_order,
            // 结益专区订单
            R.drawable.bazi_person_center_jieyi_order,
            // 微信公众号
            R.drawable.bazi_person_center_wx,
            // 在线测算
            R.drawable.bazi_person_center_zaixiancesuan,
            // 占卜
            R.drawable.bazi_person_center_dade,
            // 八字学堂
            R.drawable.bazi_person_center_xuetang1,
            // 帮助中心
            R.drawable.bazi_person_center_help,
            // 零接触
            R.drawable.bazi_person_center_lingjiechu,
            // 更多
            R.drawable.bazi_person_center_more,
            // 软件版本
            R.drawable.bazi_person_center_version,
            // 设置
            R.drawable.bazi_person_center_setting};

    private String pageTitle;

    /**
     * Only records the title and an analytics event. showPage removes rows carrying this event.
     */
    private void openTreasure() {
        pageTitle = "示例寶庫";
        MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_appcomnod_Click");
    }

    private void openHelpCenter() {
        pageTitle = "幫助中心";
        MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_help_Click");
        // Opens the consult screen with the current user's info and the same fixed numeric id that
        // PayEventHandler uses.
        ConsultLauncher.openConsult(getActivity(), LoginMsgHandler.getInstance().getUserInfo(), 24042L);
    }

    private void openJieYiOrder() {
        Intent intent = new Intent(getBaseContext(), BaziJieYiOrderActivity.class);
        startActivity(intent);
    }

    /**
     * 打开零接触界面
     */
    private void openZeroContact() {
        pageTitle = "零接觸";
        NotificationActivity.openWebPage(getApplicationContext(), "https://m.portal.example/?channel=andriod_bazipaipan", false);
    }

    /**
     * 打开在线测算
     */
    private void openOnlineCalc() {
        pageTitle = "在线测算";
        MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_testonline_Click");

        Context context = getApplicationContext();
        String url = "https://zxcs.portal.example/apppage?category=bazipaipan_android" + "&channel=android_bazipaipan";
        NotificationActivity.openWebPage(context, url, false);
    }

    /**
     * 订单记录
     */
    private void openOrderRecord() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Mine_order_Click");
        Intent intent = new Intent(this, OrderRecordActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        MobclickAgent.onEvent(getActivity(), WebConfig.TrackingEvents.purchaseRecordClick);
    }


    private void openSettings() {
        // Settings reuse this activity's list instead of opening a new screen. Page 2 is built
        // from the second title and event arrays.
        showPage(2);
    }

    //打开  八字学堂 页
    private void openBaziSchool() {
        pageTitle = "八字学堂";
        MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_bazischool_Click");
        Intent intent = new Intent(getActivity(), BaziXuetangActivity.class);
        startActivity(intent);
        // The slide animation is applied right after startActivity so that it covers this
        // transition.
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    private void openWxAccount() {
        // wxAccount comes from loadMenuConfig. When it is empty, a toast is shown instead of
        // opening a URL.
        if (TextUtils.isEmpty(wxAccount)) {
            Toast.makeText(getApplicationContext(), R.string.bazi_wx_account_error, Toast.LENGTH_SHORT).show();
            return;
        }
        MMCUtil.openUrl(getActivity(), wxAccount);
    }

    /**
     * Must run before initView, because showPage(1) there reads these arrays and wxEnabled.
     */
    private void loadMenuConfig() {
        menuTitles = getResources().getStringArray(R.array.bazi_person_center_titles1);
        menuEvents = getResources().getStringArray(R.array.bazi_person_center_onclick_event);
        settingTitles = getResources().getStringArray(R.array.bazi_person_center_titles2);
        settingEvents = getResources().getStringArray(R.array.bazi_person_center_onclick_event2);
        try {
            // The parameter is JSON with url and isOpen keys. An empty string keeps the row
            // hidden. A parse error is only logged, and wxEnabled keeps its current value.
            String wxjson = OnlineData.getInstance().getParamWithContext(getApplicationContext(), "bazi_wx_account", "");
            if (!TextUtils.isEmpty(wxjson)) {
                JSONObject jsonObject = new JSONObject(wxjson);
                wxAccount = jsonObject.optString("url");
                if ("1".equals(jsonObject.optString("isOpen")))
                    wxEnabled = true;
                else
                    wxEnabled = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("Bazi:   " + "微信公众号入口解析失败！");
        }
    }

    /**
     * Rebuilds items for one page, then retitles the screen. The header app bar is shown on page 1
     * and hidden on page 2.
     */
    private void showPage(int viewType) {
        if (firstLoad) {
            firstLoad = false;
        }
        // 清空原数据
        if (items != null && items.size() > 0) {
            items.clear();
        }
        if (viewType == 1) {
            // Index 4 is never added. Index 2 is added only when wxEnabled, with an extra argument
            // of 1. With the row disabled, the 11 icons yield 9 rows.
            for (int i = 0; i < menuIcons.length; i++) {
                if (i == 2 || i == 4) {// 微信公众号和参与占卜
                    if (wxEnabled && i == 2) {
                        items.add(new BaziPersonCenterBean(menuIcons[i], menuTitles[i], menuEvents[i], 1));
                    }
                } else {
                    items.add(new BaziPersonCenterBean(menuIcons[i], menuTitles[i], menuEvents[i]));
                }
            }
        } else if (viewType == 2) { // 设置界面查询xml资源填充
            // Settings rows have no icon, passed as -1. There is one row per settingTitles entry,
            // so settingEvents must be at least as long.
            for (int i = 0; i < settingTitles.length; i++) {
                items.add(new BaziPersonCenterBean(-1, settingTitles[i], settingEvents[i]));
            }
        }

        // Removing through the iterator avoids ConcurrentModificationException while every
        // ClickBaoKu row is dropped from either page.
        for (Iterator<BaziPersonCenterBean> itr = items.iterator(); itr.hasNext(); ) {
            BaziPersonCenterBean bean = itr.next();
            if ("ClickBaoKu".equals(bean.getOnclickEvent())) {
                itr.remove();
            }
        }


        if (viewType == 1) {
            titleView.setText(R.string.bazi_main_person_center);
            appBar.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(R.string.eightcharacters_setting);
            appBar.setVisibility(View.GONE);
        }
        // The page type is set before the refresh so the rows are rebound with the new page's
        // type.
        adapter.setViewType(viewType);
        adapter.notifyDataSetChanged();
        // Set last. The back handlers read it to choose between finishing and returning to page 1.
        currentPage = viewType;
    }


    /**
     * Called at creation and after login or logout. A logged-in user without a nickname gets the
     * placeholder name. The avatar loads as a round image, with the default drawable as fallback.
     */
    private void refreshUserInfo() {
        if (loginHandler == null) return;
        if (loginHandler.isLoggedIn()) {
            TalvavanUserInFo userInfo = loginHandler.getUserInfo();
            String s = userInfo.getAvatar();
            String nickName = userInfo.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                nameView.setText(nickName);
            } else {
                nameView.setText(R.string.bazi_login_noset_name);
            }
            ImageLoaderManager.getInstance().loadRoundImage(getActivity(), s, avatarView, R.drawable.bazi_default_user);
        } else {
            avatarView.setImageResource(R.drawable.bazi_default_user);
            nameView.setText(R.string.bazi_login_tip);
        }
    }

    private void syncUser() {
        // Passes the dialog created by onStartLogin to the contact manager's bind prompt.
        ContactManager.getInstance().showBindDialog(loadingDialog);
    }

    //region   初始化视图与View相关
    private void initView() {
        //region view init
        adapter = new PersonCenterRecyclerViewAdapter(getApplicationContext(), items);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        appBar = (AppBarLayout) findViewById(R.id.bazi_applayout_pc);
        recyclerView = (RecyclerView) findViewById(R.id.baziMainMeRV);
        recyclerView.setHasFixedSize(true);
        // BackgroundDecoration draws the separator lines and group gaps between rows.
        recyclerView.addItemDecoration(new BackgroundDecoration(getApplicationContext()));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        avatarView = (ImageView) findViewById(R.id.bazi_userpic_iv);
        nameView = (TextView) findViewById(R.id.bazi_usertip_tv);

        appBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                LoginMsgHandler handler = loginHandler;
            }
        });

        showPage(1);
        refreshUserInfo();
        //endregion

        if (LogUtil.debug) {
            findViewById(R.id.debug_lt).setVisibility(View.VISIBLE);
            final EditText webEditText = (EditText) findViewById(R.id.debug_web_et);
            
            findViewById(R.id.debug_web_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    String urlDebug = webEditText.getText().toString().trim();
                    NotificationActivity.openWebPage(BaZiPersonCenterActivity.this, urlDebug, false);
                }
            });
            final EditText idEditText = (EditText) findViewById(R.id.debug_id_et);
            idEditText.setText((LoginMsgHandler.getInstance().isLoggedIn() ? "864082037911750 \n" + LoginMsgHandler.getInstance().getUserId3() + "\n" +
                    LoginMsgHandler.getInstance().getAccessToken2() + "\n" +
                    LoginMsgHandler.getInstance().getTokenModel().getRefreshToken() + "\n" + UmengPushUtil.getDeviceToken(getApplicationContext()) : "864082037911750 "));
        }

        // Order sync is requested at the end of setup. syncOrdersIfNeeded decides whether anything
        // runs.
        ContactManager.getInstance().syncOrdersIfNeeded();
    }

    @Override
    protected void onTopBarCreated(MMCTopBarView topBar) {
        // The left area and the left button share one rule: on page 1 close the screen, on page 2
        // return to the menu, and on any other value do nothing.
        topBar.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (currentPage == 1) {
                    finish();
                } else if (currentPage == 2) {
                    showPage(1);
                }
            }
        });
    }

    @Override
    protected void initLeftButton(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (currentPage == 1) {
                    finish();
                } else if (currentPage == 2) {
                    showPage(1);
                }
            }
        });
    }

    @Override
    protected void initRightButton(Button button) {
        button.setVisibility(View.GONE);
    }

    @Override
    protected void initTopTextView(TextView textView) {
        textView.setText(R.string.bazi_main_person_center);
        // Kept so showPage can switch the title between the menu and settings names.
        titleView = textView;
    }
    //endregion

    //region   各个RecyclerView item点击事件处理

    @Override
    public void OnItemClick(String methodName) {
        // The event strings come from the resource arrays loaded in loadMenuConfig, so each case
        // must match a value there. Strings that match no case are ignored.
        switch (methodName) {
            case "ClickOTalvaVan":   //零接触->打开零接触首页
                openZeroContact();
                break;
            case "ClickWxgzh":// 微信公众号
                openWxAccount();
                break;
            case "ClickBaoKu":// 宝库
                openTreasure();
                break;
            case "ClickHelpCenter":// 帮助中心
                openHelpCenter();
                break;
            case "ClickJieYiOrder":// 結益專區訂單
                openJieYiOrder();
                break;
            case "ClickOrder":// 订单记录
                openOrderRecord();
                break;
            case "ClickShare":// 分享给好友
                MobclickAgent.onEvent(getActivity(), "V308_share_Click");
                MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_share_Click");
                ShareHelper.shareAppDefault(getActivity());
                break;
            case "ClickBaziStudy":// 八字学堂
                openBaziSchool();
                break;
            case "ClickOnline":// 在线测算
                openOnlineCalc();
                break;
            case "ClickHaoPin":// 给个好评
                MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_rate_Click");
                MMCUtil.openMarket(getApplicationContext());
                // Stored together with rateRequested so onResume can report the outcome when the
                // user comes back from the market.
                lastRateTime = System.currentTimeMillis();
                rateRequested = true;
                break;
            case "ClickSetting":// 设置
                openSettings();
                break;
        }
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bazi_person_center);
        // The config and loginHandler must exist before initView builds page 1 and fills the
        // header.
        loadMenuConfig();
        if (loginHandler == null)
            loginHandler = LoginMsgHandler.getInstance();
        if (userChangeHelper == null)
            userChangeHelper = new UserChangeHelper();
        // Registered here and unregistered in onDestroy. It delivers this listener's login
        // callbacks.
        userChangeHelper.register(this);
        initView();

        MobclickAgent.onEvent(getApplicationContext(), "V308_Mine_Click");// 统计页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userChangeHelper != null) {
            userChangeHelper.unregister();
        }
        // Cancels pending contact requests tagged TagSyncUser when the screen is destroyed.
        ContactApi.getInstance().cancelTag("TagSyncUser");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On settings, Back returns to the menu and consumes the key. On the menu it falls
            // through to the base handling.
            if (currentPage == 2) {
                showPage(1);
                return true;
            } else
                return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onLogin() {
        refreshUserInfo();
        // After the header is refreshed, the bind prompt is shown with loadingDialog.
        syncUser();
    }


    @Override
    public void onLogout() {
        // Creates loadingDialog through onStartLogin when it does not exist yet. Clears the example
        // contact and the login flags, then re-syncs contacts; the callback dismisses the dialog.
        onStartLogin();
        loadingDialog.show();
        loadingDialog.setMessage(R.string.bazi_logout);
        refreshUserInfo();
        UserTools.deleteExampleContact();
        UserTools.resetLoginFlags(getBaseContext());
        ContactManager.getInstance().syncContacts(false, new ObtainResultCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so each rate tap is reported once. Any positive elapsed time
        // since the tap counts as success: a toast is shown and is_haoping_success is stored in
        // the default shared preferences. Otherwise a failure toast appears.
        if (rateRequested) {
            rateRequested = false;
            long rateTime = System.currentTimeMillis() - lastRateTime;
            Context context = this.getApplicationContext();
            if (rateTime > 0) {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("is_haoping_success", true).apply();
            } else {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStartLogin() {
        // Creates one cancelable WaitingDialog on first use. Later logins and logouts reuse it.
        if (loadingDialog == null) {
            loadingDialog = new WaitingDialog(getActivity());
            loadingDialog.setCancelable(true);
        }
    }

    /**
     * Handles the logout contact sync. Errors and successes both notify user listeners and dismiss
     * the dialog if it is showing. Empty and fresh-login results do nothing.
     */
    private class ObtainResultCallback implements ContactResultListener.ObtainResultListener {
        @Override
        public void onEmpty() {

        }

        @Override
        public void onError() {
            UserTools.notifyUserUpdated();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onObtainResultSuccess(ObtainContactBean result) {
            UserTools.notifyUserUpdated();
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFreshLogin() {

        }
    }

    private static class BackgroundDecoration extends RecyclerView.ItemDecoration {

        private Paint paint = new Paint();

        private BackgroundDecoration(Context context) {
            paint.setColor(context.getResources().getColor(R.color.bazi_fragment_bg));
        }
        

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // itemCount is the adapter's full count, while position is this view's adapter
            // position.
            int itemCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            int d = 1;
            // The gap is 12 dp only when itemCount is above 5 and the row's position is 7, 1 or
            // the last one; otherwise it is 1 px. This matches the group ends drawn in onDraw.
            if (position == 7 || position == 1 || position == itemCount - 1) {
                if (itemCount > 5) {
                    d = BaZiUiUtils.dpToPx(12.0F);
                }
            }
            outRect.set(0, 0, 0, d);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Only attached children are iterated, so size is the visible row count, not the
            // adapter total.
            int size = parent.getChildCount();
            int left = 0;
            int right = 0;
            int top = 0;
            int bottom = 0;
            for (int i = 0; i < size; i++) {
                View childAt = parent.getChildAt(i);
                int childAdapterPosition = parent.getChildAdapterPosition(childAt);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();

                left = parent.getLeft();
                // The band starts at the child's bottom plus its bottom margin, filling the offset
                // reserved in getItemOffsets.
                int m = childAt.getBottom() + params.bottomMargin;
                top = m;
                right = parent.getRight();
                bottom = m;

                // && binds tighter than ||. Rows other than 1, 7 and the last get a 1 px line
                // inset 20 px on each side, and so does every row when 5 or fewer children are
                // attached. Otherwise rows 1, 7 and the last get a full-width 12 dp band. For
                // example, with 9 items and 9 children attached, row 8 gets the band.
                if (childAdapterPosition != 7 && childAdapterPosition != 1 &&
                        childAdapterPosition != parent.getAdapter().getItemCount() - 1 || size <= 5) {
                    left += 20;
                    right -= 20;
                    bottom += 1;
                } else {
                    bottom += BaZiUiUtils.dpToPx(12.0F);
                }
                c.drawRect(left, top, right, bottom, paint);
            }


        }
    }
}
