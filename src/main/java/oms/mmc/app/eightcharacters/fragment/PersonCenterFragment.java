/*
 * Builds the personal center screen: a list of entries made from resource string arrays plus an
 * online config value, a header showing the default avatar and login tip, and a hidden debug
 * panel. Taps reach OnItemClick as event strings, and each string is routed to a handler that logs
 * analytics and opens an activity, web page, market or consult screen. UserChangeHelper calls
 * onStartLogin, onLogin and onLogout. Logout shows a waiting dialog, clears contacts and starts a
 * contact sync whose listener closes the dialog. A rating tap sets a flag that onResume checks
 * once on return.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talvavan.sdk.consult.ConsultLauncher;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.lifecycle.tracker.ClickTracker;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaziJieYiOrderActivity;
import oms.mmc.app.eightcharacters.activity.BaziXuetangActivity;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.activity.OrderRecordActivity;
import oms.mmc.app.eightcharacters.activity.SettingActivity;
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

import org.json.JSONObject;

/**
 * 描述:八字的个人中心页
 */
public class PersonCenterFragment extends Fragment implements PersonCenterRecyclerViewAdapter.OnItemClickListener, UserChangeHelper.OnLoginListener {

    /**
     * Shared with the adapter by reference, so loadItems refills this same list in place and then
     * only has to call notifyDataSetChanged.
     */
    private List<BaziPersonCenterBean> beans = new ArrayList<>();

    private PersonCenterRecyclerViewAdapter adapter;

    //Items的标题
    private String[] titles1, titles2, onclickEvents1, onclickEvents2;
    //Items 的ID
    private int iconIds[] = {R.drawable.bazi_person_center_my_order, R.drawable.bazi_person_center_jieyi_order,
            R.drawable.bazi_person_center_wx,
            R.drawable.bazi_person_center_zaixiancesuan, R.drawable.bazi_person_center_dade,
            R.drawable.bazi_person_center_xuetang1,
            R.drawable.bazi_person_center_help, R.drawable.bazi_person_center_lingjiechu,
            R.drawable.bazi_person_center_more, R.drawable.bazi_person_center_version,
            R.drawable.bazi_person_center_setting};

    //当前RecyClerView对应的type
    private int listType;

    private AppBarLayout appBar;
    private RecyclerView recyclerView;
    private WaitingDialog progressDialog;
    private ImageView userPicView;
    private TextView userTipView;
    private String statTitle; //统计事件的title

    private boolean firstQuery = true;

    private String wxUrl;
    private boolean wxOpen = false;

    private UserChangeHelper userChangeHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context rather than the inflater passed in, so this
        // expects a non-null parent container.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.bazi_person_center, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // Must run before initViews, because initViews calls loadItems(1), and loadItems reads the
        // title arrays and wxOpen that this sets.
        loadConfig();
        if (userChangeHelper == null) {
            // The helper is created once and kept across view recreation, but register is called
            // on every onViewCreated; onDestroy is the only place that unregisters it.
            userChangeHelper = new UserChangeHelper();
        }
        userChangeHelper.register(this);

        initViews(view);
        //统计
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_Click");
    }

    /**
     * Reads the type-1 and type-2 titles and their event strings from resources. It then parses
     * the online parameter "bazi_wx_account" as JSON holding "url" and "isOpen".
     */
    private void loadConfig() {
        titles1 = getResources().getStringArray(R.array.bazi_person_center_titles1);
        onclickEvents1 = getResources().getStringArray(R.array.bazi_person_center_onclick_event);
        titles2 = getResources().getStringArray(R.array.bazi_person_center_titles2);
        onclickEvents2 = getResources().getStringArray(R.array.bazi_person_center_onclick_event2);


        try {
            String webInfo = OnlineData.getInstance().getParamWithContext(getActivity().getApplicationContext(), "bazi_wx_account", "");
            // An empty or missing parameter skips parsing, leaving wxUrl null and wxOpen at false,
            // so the entry at index 2 is hidden and its click handler shows the error toast.
            if (!TextUtils.isEmpty(webInfo)) {
                JSONObject object = new JSONObject(webInfo);
                wxUrl = object.optString("url");
                String isOpen = object.optString("isOpen");
                // Only the exact string "1" turns the entry on; a missing key gives "", and any
                // other value also counts as closed.
                if ("1".equals(isOpen)) {
                    wxOpen = true;
                } else {
                    wxOpen = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("Bazi:   " + "微信公众号入口解析失败！");
        }

    }

    private void initViews(View view) {
        adapter = new PersonCenterRecyclerViewAdapter(getActivity().getApplicationContext(), beans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        appBar = (AppBarLayout) view.findViewById(R.id.bazi_applayout_pc);
        recyclerView = (RecyclerView) view.findViewById(R.id.baziMainMeRV);
        // The list is registered for clicks here, so OnItemClick receives the event string of each
        // tapped bean.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new PersonCenterDivider(getActivity().getApplicationContext()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        userPicView = (ImageView) view.findViewById(R.id.bazi_userpic_iv);
        userTipView = (TextView) view.findViewById(R.id.bazi_usertip_tv);


        appBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
            }
        });
        // Fills the list with the main entries. This needs adapter and appBar to be set first,
        // since loadItems uses both.
        loadItems(1);
        registerLoginReceiver();
        // The debug panel is shown only when LogUtil.DEBUG is set; its button opens whatever URL
        // is typed into the field.
        if (LogUtil.DEBUG) {
            View debugView = view.findViewById(R.id.debug_lt);
            debugView.setVisibility(View.VISIBLE);
            final EditText debugEdit = (EditText) view.findViewById(R.id.debug_web_et);
            view.findViewById(R.id.debug_web_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackViewClick(v);
                    NotificationActivity.openWebPage(getContext(), debugEdit.getText().toString().trim(), false);
                }
            });
            EditText debugId = (EditText) view.findViewById(R.id.debug_id_et);
            debugId.setText("864082037911750 ");
        }

        ContactManager.getInstance().syncV3Orders();
    }

    private void clearPersonData() {

    }

    /**
     * 显示默认的用户头像和登录提示
     */
    private void registerLoginReceiver() {
        // Called from initViews, onLogin and onLogout, so each of these returns the header to the
        // default picture and tip.
        userPicView.setImageResource(R.drawable.bazi_default_user);
        userTipView.setText(R.string.bazi_login_tip);
    }


    /**
     * Receives the result of the sync started in onLogout. Only onObtainResultSuccess and onError
     * close the dialog; both first call UserTools.notifyUserUpdated. progressDialog is non-null
     * here, because onLogout creates it before the sync starts.
     */
    private class ContactObtainListener implements ContactResultListener.ObtainResultListener {

        @Override
        public void onEmpty() {

        }

        @Override
        public void onObtainResultSuccess(ObtainContactBean obtainContactBean) {
            UserTools.notifyUserUpdated();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onFreshLogin() {


        }

        @Override
        public void onError() {
            UserTools.notifyUserUpdated();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 注册账号登录后的数据提示
     */
    private void registerDataListener() {

        // Passes the dialog created by onStartLogin on to ContactManager.
        ContactManager.getInstance().showBindDialog(progressDialog);

    }

    @Override
    public void OnItemClick(String onclickEvent) {
        // The strings come from the onclickEvents arrays through each bean. A string with no
        // matching case is ignored.
        switch (onclickEvent) {
            case "ClickSetting":    //设置
                openSetting();
                break;
            case "ClickShare":      //分享
                MobclickAgent.onEvent(getActivity(), "V308_share_Click");
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_share_Click");
                ShareHelper.shareAppDefault(getActivity());
                break;
            case "ClickBaziStudy":  //八字学堂
                onBaziSchoolClick();
                break;
            case "ClickOTalvaVan":   //零接触
                onTalvaVanClick();
                break;
            case "ClickOnline":     //在线测算
                onOnlineTestClick();
                break;
            case "ClickOrder":      //订单记录
                onOrderClick();
                break;
            case "ClickHelpCenter": //帮助中心
                onHelpClick();
                break;
            case "ClickBaoKu":      //百宝库
                onBaoKuClick();
                break;
            case "ClickJieYiOrder": //结义订单
                onJieYiOrderClick();
                break;
            case "ClickWxgzh":      //微信公众号
                onWxAccountClick();
                break;
            case "ClickHaoPin":     //好评
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_rate_Click");
                // The time and flag are recorded after the market is opened. onResume uses them
                // when the user comes back to this screen.
                MMCUtil.openMarket(getActivity().getApplicationContext());
                rateStartTime = System.currentTimeMillis();
                waitingForRate = true;
                break;
        }
    }

    /**
     * 八字学堂
     */
    private void onBaziSchoolClick() {
        statTitle = "八字学堂";
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_bazischool_Click");
        Intent intent = new Intent(getActivity(), BaziXuetangActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 零接触
     */
    private void onTalvaVanClick() {
        statTitle = "零接觸";
        // Opens a fixed web page, using the application context.
        NotificationActivity.openWebPage(getActivity().getApplicationContext(), "https://m.talvavan.com/?channel=andriod_bazipaipan", false);
    }

    /**
     * 在线测算
     */
    private void onOnlineTestClick() {
        statTitle = "在线测算";
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_testonline_Click");
        NotificationActivity.openWebPage(getActivity().getApplicationContext(),
                "https://zxcs.talvavan.com/apppage?category=bazipaipan_android&channel=android_bazipaipan", false);
    }

    /**
     * 帮助中心
     */
    private void onHelpClick() {
        statTitle = "幫助中心";
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_help_Click");
        // Opens the consult screen for the user info currently held by LoginMsgHandler, using the
        // fixed numeric id.
        ConsultLauncher.openConsult(getActivity(), LoginMsgHandler.getInstance().getUserInfo(), 24042L);
    }

    /**
     * 百宝库
     */
    private void onBaoKuClick() {
        statTitle = "靈機寶庫";
        MobclickAgent.onEvent(getActivity().getApplicationContext(), "V308_Mine_appcomnod_Click");
    }

    /**
     * 打开设置
     */
    private void openSetting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 订单记录
     */
    private void onOrderClick() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Mine_order_Click");
        Intent intent = new Intent(getContext(), OrderRecordActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is added even though a fragment starts this activity. Two
        // separate analytics events are then logged, one before the start and one after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        MobclickAgent.onEvent(getActivity(), WebConfig.TrackingEvents.purchaseRecordClick);
    }

    /**
     * 结义订单
     */
    private void onJieYiOrderClick() {
        Intent intent = new Intent(getContext(), BaziJieYiOrderActivity.class);
        startActivity(intent);
    }

    /**
     * 加载Items
     */
    public void loadItems(int viewType) {
        if (firstQuery) {
            firstQuery = false;
        }

        //添加Item实体类
        if (null != beans && beans.size() > 0) {
            beans.clear();
        }
        if (viewType == 1) {
            // Each index of iconIds is used for titles1 and onclickEvents1 as well, so both arrays
            // need at least iconIds.length (11) entries. Index 4 is always skipped, and index 2 is
            // added only when wxOpen is true, with an extra 1 argument. For example, with wxOpen
            // false, 9 beans are added.
            for (int i = 0; i < iconIds.length; i++) {
                if (i == 2 || i == 4) {//下标4不显示，下标2仅在公众号开启时显示
                    if (wxOpen && i == 2) {
                        beans.add(new BaziPersonCenterBean(iconIds[i], titles1[i], onclickEvents1[i], 1));
                    }
                } else {
                    beans.add(new BaziPersonCenterBean(iconIds[i], titles1[i], onclickEvents1[i]));
                }
            }
        } else if (viewType == 2) {
            // Type-2 items carry -1 instead of an icon, and onclickEvents2 must be at least as
            // long as titles2.
            for (int i = 0; i < titles2.length; i++) {
                beans.add(new BaziPersonCenterBean(-1, titles2[i], onclickEvents2[i]));
            }
        }

        //移除宝库入口
        Iterator<BaziPersonCenterBean> iterator = beans.iterator();
        while (iterator.hasNext()) {
            BaziPersonCenterBean bean = iterator.next();
            if ("ClickBaoKu".equals(bean.getOnclickEvent())) {
                iterator.remove();
            }
        }

        appBar.setVisibility(viewType == 1 ? View.VISIBLE : View.GONE);

        // The view type goes to the adapter before the refresh, so rows are bound with the type of
        // the new list.
        adapter.setViewType(viewType);
        adapter.notifyDataSetChanged();

        listType = viewType;

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ClickTracker.onFragmentVisibleHintChanged(this, isVisibleToUser);
    }

    /**
     * Leaves a gap below each row and paints it in the fragment background color: a full-width
     * 12dp band after special rows and a thin inset line after the others.
     */
    private static class PersonCenterDivider extends RecyclerView.ItemDecoration {
        private Paint dividerPaint = new Paint();

        private PersonCenterDivider(Context context) {
            int backColor = context.getResources().getColor(R.color.bazi_fragment_bg);
            dividerPaint.setColor(backColor);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // totalCount is the adapter's item count and position is this view's adapter position.
            // A 12dp gap needs position to be 1, 7 or the last one, and totalCount to be above 5.
            int totalCount = state.getItemCount();
            int position = parent.getChildAdapterPosition(view);
            // Example: with 9 items, the rows at positions 1, 7 and 8 get the 12dp gap, and every
            // other row gets 1px.
            if (position == 7 || position == 1 || (position == totalCount - 1)) {
                if (totalCount > 5) {
                    outRect.set(0, 0, 0, BaZiUiUtils.dpToPx(12.0F));
                } else {
                    outRect.set(0, 0, 0, 1);
                }
            } else {
                outRect.set(0, 0, 0, 1);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State parentState) {
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int index = parent.getChildAdapterPosition(view);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The rectangle starts at the child's bottom edge plus its bottom margin, which is
                // where the reserved offset begins.
                int centerY = view.getBottom() + params.bottomMargin;
                int lastIndex = parent.getAdapter().getItemCount() - 1;
                RectF rect;
                // This counts the children attached to the RecyclerView, whereas getItemOffsets
                // counts all adapter items, so with few visible rows a special row can be drawn as
                // a thin line.
                if ((index == 7 || index == 1 || index == lastIndex) && childCount > 5) {
                    rect = new RectF(parent.getLeft(), centerY, parent.getRight(), centerY + BaZiUiUtils.dpToPx(12.0F));
                } else {
                    // The thin divider is 1px tall and inset 20px from both the left and right
                    // edges of the parent.
                    rect = new RectF(parent.getLeft() + 20, centerY, parent.getRight() - 20, centerY + 1);
                }

                c.drawRect(rect, dividerPaint);
            }
        }
    }

    private long rateStartTime;
    private boolean waitingForRate;

    @Override
    public void onResume() {
        ClickTracker.onFragmentResume(this);
        super.onResume();
        // The flag is cleared first, so the toast appears only once for each rating tap, even
        // though onResume can run many times.
        if (waitingForRate) {
            waitingForRate = false;
            long delayTime = System.currentTimeMillis() - rateStartTime;
            final Context context = getActivity().getApplicationContext();
            // Any positive time away from the screen counts as success. In that case a success
            // toast is shown and "is_haoping_success" is saved as true in the default shared
            // preferences; otherwise the fail toast is shown.
            if (delayTime > 0) {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                shp.edit().putBoolean("is_haoping_success", true).apply();
            } else {
                Toast.makeText(context, R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        ClickTracker.onFragmentDestroy(this);
        super.onDestroy();
        // Unregisters the login callbacks and cancels network requests tagged "TagSyncUser", so no
        // result arrives after the fragment is gone.
        if (userChangeHelper != null) {
            userChangeHelper.unregister();
        }
        //取消网络请求
        ContactApi.getInstance().cancelTag("TagSyncUser");
    }


    @Override
    public void onLogin() {
        registerLoginReceiver();
        // The header is reset before ContactManager receives the dialog created by onStartLogin.
        registerDataListener();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.onFragmentHiddenChanged(this, hidden);
    }

    /**
     * 帐号登录监听
     */
    @Override
    public void onStartLogin() {
        // The dialog is created lazily, only once, and reused by onLogin, onLogout and
        // ContactObtainListener. setCancelable(true) lets the user close it.
        if (null == progressDialog) {
            progressDialog = new WaitingDialog(getActivity());
            progressDialog.setCancelable(true);
        }
    }

    @Override
    public void onLogout() {
        // The dialog, created through onStartLogin when it does not exist yet, is shown before user
        // data is cleared and the contact sync starts; ContactObtainListener closes it when the
        // sync ends.
        onStartLogin();
        progressDialog.show();
        progressDialog.setMessage(R.string.bazi_logout);
        registerLoginReceiver();
        // Contacts are deleted before the default contact is requested and the sync starts. The
        // sync runs with false and a new ContactObtainListener.
        UserTools.deleAllContacts();
        clearPersonData();
        UserTools.getDefaultContact();
        ContactManager.getInstance().syncContacts(false, new ContactObtainListener());
    }

    /**
     * 微信公众号
     */
    private void onWxAccountClick() {
        // wxUrl is null or empty when the online config lacked it or failed to parse; in that case
        // an error toast is shown instead of opening a URL.
        if (TextUtils.isEmpty(wxUrl)) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.bazi_wx_account_error, Toast.LENGTH_SHORT).show();
        } else {
            MMCUtil.openUrl(getActivity(), wxUrl);
        }
    }

}
