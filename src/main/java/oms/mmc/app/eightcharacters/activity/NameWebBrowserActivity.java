/*
 * Hosts one WebFragment that shows a web page whose URL and title arrive as intent extras set by
 * launch. onCreate reads those extras, builds WebIntentParams through createWebIntentParams, puts
 * the fragment into R.id.container and then registers a login broadcast receiver; when the URL is
 * empty it finishes before doing any of that. Back presses, key events and activity results are
 * handed to the fragment first, and a matching login broadcast makes the fragment reload its URL.
 * The fragment field is shared by all of these methods and is set only when a URL was present.
 */
package oms.mmc.app.eightcharacters.activity;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.BaseFActivity;
import com.talvavan.pay.PayActivity;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.WebFragment;
import oms.mmc.network.NetWorkMonitorManager;
import oms.mmc.web.IGetPayActivity;
import oms.mmc.web.WebIntentParams;

/**
 * 起名解名web容器
 */
public class NameWebBrowserActivity extends BaseFActivity implements IGetPayActivity{
    private String title;
    WebFragment fragment;

    /**
     * Ignores broadcasts whose talvavan_login_pkg extra differs from this app's package name, so a
     * login in another app has no effect. It reloads only when the login type is 1 or 3 and the
     * handler also reports a logged-in user, so a type 1 broadcast while logged out does nothing.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String pkgname = intent.getStringExtra("talvavan_login_pkg");
            if (TextUtils.isEmpty(pkgname) || !pkgname.equals(context.getPackageName())) {
                return;
            }
            int code = intent.getIntExtra("talvavan_login_type", 0);
            LoginMsgHandler msgHandler = LoginMsgHandler.getInstance();
            if ((code == 1 || code == 3) && msgHandler.isLogin()) {
                reloadWebPage();
            }
        }

    };
    /**
     * Fills the fixed module settings for this container; the user id is set only when a user is
     * logged in, otherwise it is left unset in the params.
     */
    public static WebIntentParams createWebIntentParams() {
        WebIntentParams params = new WebIntentParams();
        if (LoginMsgHandler.getInstance().isLogin()) {
            params.setUserId(LoginMsgHandler.getInstance().getUserId());
        }
        params.setChannel(BaseApplication.channel);
        params.setAppId("10036");
        params.setShowTitle(false);
        params.setProductId("200");
        params.setModuleCode("qmjm");
        params.setModuleName("起名解名");
        params.setModuleType(3);
        return params;
    }

    private void registerLoginReceiver() {
        // Registered as not exported, so broadcasts sent by other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(this, loginReceiver, new IntentFilter("mmc.talvavan.login.action"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 启动web页面
     */
    public static void launch(Context context, String url, String title){
        // A null or empty URL starts nothing; onCreate would finish at once without one anyway.
        if(TextUtils.isEmpty(url)){
            return;
        }
        Intent intent=new Intent();
        intent.setClass(context,NameWebBrowserActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle=new Bundle();
        bundle.putString("urlKey",url);
        bundle.putString("titleKey",title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * fragment的替换方法
     */
    public void replaceFragment(int containerId, Fragment f) {
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        fm.replace(containerId, f);
        fm.commit();
    }

    public void reloadWebPage(){
        fragment.reloadUrl();
    }
    @Override
    public Class<?> getPayActClass() {
        return PayActivity.class;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at the back press; the activity closes through super
        // only when the fragment returns false.
        if (fragment!=null){
            if (fragment.onBackPressed()){
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so a focused input on the page stays visible above the
        // keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.name_activity_fragment);
        Bundle bundle=getIntent().getExtras();
        String url=null;
        title="";
        if(bundle!=null){
            url=bundle.getString("urlKey");
            title=bundle.getString("titleKey");
        }
        // With no URL there is nothing to show, so the activity closes before the fragment is
        // created and before the receiver is registered.
        if(TextUtils.isEmpty(url)){
            finish();
            return;
        }else {
            WebIntentParams params = createWebIntentParams();
            params.setUrl(url);
            params.setTitle(title);
            fragment= WebFragment.newInstance(params);
            replaceFragment(R.id.container,fragment);
        }
        NetWorkMonitorManager.getInstance().init(getActivity().getApplication());
        registerLoginReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // fragment is non-null only when onCreate passed the URL check and went on to register the
        // receiver, so this unregisters only a receiver that was registered.
        if (loginReceiver != null && fragment != null) {
            unregisterReceiver(loginReceiver);
        }
    }
    @Override
    public boolean  onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the fragment first; a true result means it consumed the key, and the
        // activity's default handling is skipped.
        if (fragment!=null){
            if (fragment.onKeyDown(keyCode,event)){
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }
}
