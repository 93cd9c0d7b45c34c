/*
 * Shows the account header and menu of the settings page and keeps local data in step with the
 * login state. A receiver registered in onCreate and removed in onDestroy listens for the login
 * action. When a broadcast from this app's own package arrives, it refreshes the avatar and
 * nickname. On login it binds the account to orders, syncs archives and their records, reloads
 * collections, tells the host and sets the analytics ids; on logout it reloads collections, tells
 * the host and resets those ids. The host activity must implement OnFragmentInteractionListener,
 * which onAttach enforces, and menu clicks go through onClick to other activities or back to the
 * host.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;
import core.common.data.analytics.user.UserSession;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository;
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager;
import com.talvavan.appqingmingjieming.repository.db.control.CollectionManager;
import com.talvavan.appqingmingjieming.ui.activity.NotifySettingActivity;
import com.talvavan.appqingmingjieming.ui.activity.OrderTypesActivity;
import com.talvavan.appqingmingjieming.ui.activity.OtherSettingsActivity;
import com.talvavan.appqingmingjieming.ui.activity.QimingCollectionActivity;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.BaseFragment;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.ApiCollectionsAllBean;
import com.talvavan.lib.base.utils.AppPrefs;
import com.talvavan.lib.base.web.NameWebBrowserActivity;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.pay.OnDataCallBack;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.order.OrderApi;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;
import com.lzy.okgo.OkGo;
import com.velviria.fengshui.pass.settlement.SettlementManager;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import mmc.image.ImageLoaderManager;
import oms.mmc.util.LtvUtil;
import oms.mmc.util.MMCUtil;

public class NameMainSettingMenuFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Per-instance tag from toString(). It is passed as the request tag when binding the account
     * and handed to OkGo.cancelTag in onDestroy, so requests still pending for this fragment are
     * dropped.
     */
    private String tag = toString();
    /**
     * Host activity, set in onAttach and cleared in onDetach. Every call through it is
     * null-checked because a broadcast or click can come after detach.
     */
    private OnFragmentInteractionListener listener;
    private ImageView avatarView;
    private FontTextView nicknameView;
    private LinearLayout inputUrlLayout;
    private EditText urlInput;
    private Button gotoWebButton;

    /**
     * Reacts to the login action registered in onCreate. The intent carries the sending package
     * and an int type that selects the login or logout path.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Broadcasts without a package, or from another package, are dropped, so only this
            // app's own login events change the header or session.
            String pkg = intent.getStringExtra("talvavan_login_pkg");
            if (TextUtils.isEmpty(pkg)) {
                return;
            }
            if (!pkg.equals(context.getPackageName())) {
                return;
            }
            // The header is refreshed for every accepted broadcast, including one with no type
            // (read as 0), which triggers nothing else.
            updateLoginView();
            int type = intent.getIntExtra("talvavan_login_type", 0);
            // Types 1 and 3 both run the login path and type 2 runs the logout path; any other
            // value only refreshes the header.
            if (type == 1 || type == 3) {
                EventStats.onEvent("V474_mine_land_succed|登陆成功");

                bindAccount();
                syncArchives();
                loadCollections();

                if (null != listener) {
                    listener.login();
                }

                // User id and distinct id are both set to the login id only when the handler
                // confirms a logged-in state, so a login broadcast without a session leaves the
                // analytics identity as it was.
                if (LoginMsgHandler.getInstance().isLogin()) {
                    UserSession.getInstance().setUserId(LoginMsgHandler.getInstance().getUserId());
                    UserSession.getInstance().setDistinctId(LoginMsgHandler.getInstance().getUserId());
                }
            } else if (type == 2) {
                loadCollections();

                if (null != listener) {
                    listener.loginOut();
                }

                // After logout the distinct id is replaced asynchronously with the id fetched here
                // and the user id is blanked, so later events are no longer tied to the account.
                LtvUtil.getInstance().fetchId(getActivity(), new LtvUtil.Callback() {
                    @Override
                    public void onFinish(String vivoToken) {
                        UserSession.getInstance().setDistinctId(vivoToken);
                        UserSession.getInstance().setUserId("");
                    }
                });
            }
        }
    };

    /**
     * Writes to avatarView and nicknameView, so initView must have run first. When logged out it
     * loads a null url with the default avatar as placeholder and shows the login prompt.
     */
    private void updateLoginView() {
        if (!LoginMsgHandler.getInstance().isLogin()) {
            // 未登录
            ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), null, avatarView, R.mipmap.name_ic_login_avatar);
            nicknameView.setText(R.string.name_login);
        } else {
            // 已经登录, 头像的处理
            TalvavanUserInFo talvavanUserInFo = LoginMsgHandler.getInstance().getUserInFo();
            String avatar = talvavanUserInFo.getAvatar();
            // An empty avatar url falls back to the bundled default image and an empty nickname to
            // the login prompt, so a logged-in user with a bare profile shows the same header as a
            // logged-out one.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), avatar, avatarView, R.mipmap.name_ic_login_avatar);
            } else {
                avatarView.setImageResource(R.mipmap.name_ic_login_avatar);
            }

            // 呢称的处理
            String nicknameStr = talvavanUserInFo.getNickName();
            if (!TextUtils.isEmpty(nicknameStr)) {
                nicknameView.setText(nicknameStr);
            } else {
                nicknameView.setText(R.string.name_login);
            }
        }
    }

    /**
     * Links the logged-in user id to order records and is skipped when there is no user id or no
     * activity. On success remote records are reloaded and "name_bind" is stored true; a failure
     * stores false, so the pref reflects the latest attempt.
     */
    private void bindAccount() {
        String userId = LoginMsgHandler.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (getActivity() != null) {
            OrderApi.bindUserAccount(getActivity(), tag, userId, new OnDataCallBack<Boolean>() {
                @Override
                public void onCallBack(Boolean success) {
                    if (success) {
                        SettlementManager.getInstance().reloadRemoteRecord(getActivity());
                        AppPrefs.getInstance().put("name_bind", true);
                    } else {
                        AppPrefs.getInstance().put("name_bind", false);
                    }
                }
            });
        }
    }

    /**
     * Syncs archives when the core service exists, then fetches the record list whatever the sync
     * returned. "name_data_async" records only whether the sync callback received a non-null
     * object.
     */
    private void syncArchives() {
        CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
        if (coreNameService != null) {
            coreNameService.syncArchives(this, new DataCallBack() {
                @Override
                public void get(Object object) {
                    RecordOrderRepository.getInstance().fetchRecordList(getContext(), getClass().getSimpleName(), 1, model -> handleRecords(model));
                    AppPrefs.getInstance().put("name_data_async", object != null);
                }

                // A null model or null list is ignored. Records are converted even when the list
                // is empty, but only a non-empty list sets the default person to the first
                // record's id and broadcasts "updateUserDataView" so the user data page redraws.
                private void handleRecords(ResultModel model) {
                    if (model != null) {
                        if (model.getList() == null) {
                            return;
                        }
                        ArchiveManager.getInstance().convertRecords(model);

                        if (model.getList().size() > 0) {
                            ArchiveManager.getInstance().setDefaultPersonId(((RecordModel) model.getList().get(0)).getId());
                            //立刻更新用户数据页面
                            Intent i = new Intent();
                            i.setAction("updateUserDataView");
                            getContext().sendBroadcast(i);
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the local collection store with the server's list; it runs on both login and
     * logout. Results after the activity has finished, null results, other types and null data are
     * ignored. An empty list clears the store, and a non-empty one clears and then saves, so no
     * stale entries survive.
     */
    private void loadCollections() {
        CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
        if (coreNameService != null) {
            coreNameService.searchCollections(this, new DataCallBack() {
                @Override
                public void get(Object object) {
                    if (MMCUtil.isActivityFinished(getActivity())) {
                        return;
                    }
                    if (object == null) {
                        return;
                    }
                    if (object instanceof ApiCollectionsAllBean) {
                        ApiCollectionsAllBean collectionsBean = (ApiCollectionsAllBean) object;
                        if (collectionsBean.getData() == null) {
                            return;
                        }
                        if (collectionsBean.getData().isEmpty()) {
                            CollectionManager.getInstance().clearAll();
                        } else {
                            CollectionManager.getInstance().clearAll();
                            CollectionManager.getInstance().saveAll(collectionsBean.getData());
                        }
                    }
                }

            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_mine;
    }

    @Override
    protected void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameView = (FontTextView) findViewById(R.id.tv_nickname);
        TextView shopView = (TextView) findViewById(R.id.tv_shop);

        // 入口隐藏
        inputUrlLayout = (LinearLayout) findViewById(R.id.name_inputurl_layout);
        // The URL input row is hidden, yet its button keeps a click listener; onClick opens
        // whatever text the field holds in the in-app browser.
        inputUrlLayout.setVisibility(View.GONE);
        urlInput = (EditText) findViewById(R.id.ziwei_input_url);
        gotoWebButton = (Button) findViewById(R.id.ziwei_goto_web);
        gotoWebButton.setOnClickListener(NameMainSettingMenuFragment.this);

        // Avatar and nickname share one onClick branch, so either one opens login or the profile.
        avatarView.setOnClickListener(this);
        nicknameView.setOnClickListener(this);

        findViewById(R.id.tv_orderTypes).setOnClickListener(this);
        findViewById(R.id.tv_archives).setOnClickListener(this);
        findViewById(R.id.tv_helper).setOnClickListener(this);
        findViewById(R.id.tv_order_collect).setOnClickListener(this);
        findViewById(R.id.tv_message_setting).setOnClickListener(this);
        // The shop entry is set up from online config along with its click event name, not through
        // the shared onClick.
        OnlineConfigUtils.bindOnlineBtn(getActivity(), shopView, OnlineConfigUtils.getMyShopBtn(), "V474_mine_shengpin_click|开运圣品点击", null);
    }

    @Override
    protected void initListeners() {
        // Runs after the views exist and gives the header its initial state before any login
        // broadcast.
        updateLoginView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws at once, so a host
        // without it fails on attach instead of silently losing login callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int id = v.getId();
        if (id == R.id.iv_avatar || id == R.id.tv_nickname) {
            EventStats.onEvent("V474_mine_land_click|点击登陆");
            // Login state is read at click time: when logged in this opens the profile, otherwise
            // the login screen.
            if (LoginMsgHandler.getInstance().isLogin()) {
                // 已登陆
                LoginMsgHandler.getInstance().getLoginCallback().goProfile(getActivity(), false);
            } else {
                // 未登陆
                LoginMsgHandler.getInstance().getLoginCallback().goLogin(getActivity());
            }
        } else if (id == R.id.tv_archives) {
            EventStats.onEvent("V474_mine_name|我的_我的起名");
            openArchives();
        } else if (id == R.id.tv_orderTypes) {
            EventStats.onEvent("V474_mine_order|我的_我的订单");
            startActivity(new Intent(getActivity(), OrderTypesActivity.class));
        } else if (id == R.id.tv_helper) {
            startActivity(new Intent(getActivity(), OtherSettingsActivity.class));
        } else if (id == R.id.tv_order_collect) {
            EventStats.onEvent("V474_mine_collect_click|我的收藏点击");
            QimingCollectionActivity.start(getActivity());
        } else if (id == R.id.tv_message_setting) {
            startActivity(new Intent(getActivity(), NotifySettingActivity.class));
        } else if (id == R.id.ziwei_goto_web) {
            // debug to url webview
            Editable urlText = urlInput.getText();
            // The typed text is passed unchanged as the URL, with a fixed page title.
            NameWebBrowserActivity.start(getActivity(), urlText.toString(), "测试链接");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity with RECEIVER_NOT_EXPORTED, so other apps cannot deliver this
        // action. onDestroy unregisters it from the same activity so it does not outlive the
        // fragment.
        ContextCompat.registerReceiver(getActivity(), loginReceiver, new IntentFilter("mmc.talvavan.login.action"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
        // Cancels OkGo requests carrying this fragment's tag before the superclass teardown.
        OkGo.getInstance().cancelTag(tag);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached activity; openArchives and the
        // receiver check it before each use.
        listener = null;
    }

    /**
     * 进入我的名字
     */
    public void openArchives() {
        // Does nothing when detached; opening the archive page is left to the host.
        if (listener != null) {
            listener.onNameArchives();
        }
    }

    /**
     * Implemented by the host activity. The login broadcast handler calls login and loginOut, and
     * the archives menu entry calls onNameArchives.
     */
    public interface OnFragmentInteractionListener {
        void login();

        void loginOut();

        void onNameArchives();
    }
}
