/*
 * Handles a notification tap without showing any UI of its own. For the "action_zaixian" action it
 * logs analytics and opens the URL from the intent in the in-app browser. For every action it
 * finishes immediately. openWebPage is static, so other code can build the same browser parameters
 * without an instance.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.umeng.analytics.MobclickAgent;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.web.WebIntentParams;

/**
 * 通知栏点击跳转
 *
 */

public class NotificationActivity extends BaseMMCFragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        String action = data.getAction();
        if ("action_zaixian".equals(action)) {
            String url = data.getStringExtra("url");
            // tongji selects one of five event labels; the default of -1, or any value outside 0
            // to 4, logs no labeled event, but the push-click event below is still sent.
            int tongji=data.getIntExtra("tongji",-1);
            if(tongji==0){
                MobclickAgent.onEvent(BaseApplication.getInstance(),"yctab_mryctjdj","财运推荐点击数（≤60分）");
            }else if(tongji==1){
                MobclickAgent.onEvent(BaseApplication.getInstance(),"yctab_mryctjdj","事业推荐点击数（≤60分）");
            }else if(tongji==2){
                MobclickAgent.onEvent(BaseApplication.getInstance(),"yctab_mryctjdj","爱情推荐点击数（≤60分）");
            }else if(tongji==3){
                MobclickAgent.onEvent(BaseApplication.getInstance(),"yctab_mryctjdj","爱情推荐点击数（60-70分）");
            }else if(tongji==4){
                MobclickAgent.onEvent(BaseApplication.getInstance(),"yctab_mryctjdj","爱情推荐点击数（≥80分）");
            }
            MobclickAgent.onEvent(BaseApplication.getInstance(),"bdtxpushdj");
            openWebPage(getActivity(), url, false);
        }
        // finish runs for every action, so the activity never stays on screen.
        finish();
    }

    // 组装网页参数并打开网页
    public static void openWebPage(Context context, String webUrl, boolean isAuto) {
        // The channel, module id, app name, app id and page type are fixed for every page opened
        // this way; only the URL and isAuto vary per call.
        WebIntentParams params = new WebIntentParams();
        params.setChannel("cn_bazipaipan");
        params.setAuto(isAuto);

        params.setModuleId("200");
        params.setAppName("bazipaipan");

        params.setUrl(webUrl);

        params.setAppId("10036");
        params.setPageType(3);

        params.setShowTopBar(true);
        params.setLoginEnabled(true);

        // The user id and login token are set only when the user id is non-empty.
        if (!TextUtils.isEmpty(LoginMsgHandler.getInstance().getUserId3())) {
            params.setUserId(LoginMsgHandler.getInstance().getUserId3());
            params.setToken(LoginMsgHandler.getInstance().getToken());
        }

        // Compat mode is on for SDK 21 and below and off above it; for example, SDK_INT 21 gives
        // true and 22 gives false.
        params.setCompatMode(Build.VERSION.SDK_INT > 21 ? false : true);
        WebBrowserActivity.openWithParams(context, params);
    }
}
