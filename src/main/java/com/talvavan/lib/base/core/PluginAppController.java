/*
 * Turns ad clicks, banner data, notification intents and deep links into navigation: web pages,
 * router paths, WeChat mini programs, the WeChat app, or activities named by class. The three
 * ad-like models are first reduced to a MaterialBean, which is dispatched on its content type. A
 * "model" type is parsed as JSON into a module name plus data and handled by the string
 * openModule. The string openModule maps each module name to a mini program, a clipboard copy, or
 * a router path. handleAction reads an action and its content from intent extras or URI query
 * parameters and replays them through openAction 380 ms later on the main thread. A single shared
 * instance holds the context it was created with.
 */
package com.talvavan.lib.base.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import calravio.talvavan.com.lib.model.CalraVioEntity;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.constants.ActionConfig;
import com.talvavan.lib.base.router.Router;
import com.talvavan.lib.base.utils.MiniProgramManager;
import com.talvavan.lib.base.web.NameWebBrowserActivity;
import com.talvavan.pay.ToastUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import oms.mmc.encryption.Base64;
import oms.mmc.repository.dto.model.AdClickModel;
import oms.mmc.repository.dto.model.BCData;

import org.json.JSONObject;

/**
 * 插件中跳转的实现
 */
public class PluginAppController implements PluginService {

    protected Context mContext;
    /**
     * Shared instance; volatile so a value set by init on one thread is visible to getInstance on
     * another.
     */
    private volatile static PluginAppController controller;

    /**
     * Replaces any existing instance without locking, so calling it again swaps in a controller
     * that holds the new context.
     */
    public static void init(Context context) {
        controller = new PluginAppController(context);
    }

    /**
     * Creates the instance lazily from the application object when init was never called; the
     * class lock stops two threads from each building one.
     */
    public static PluginAppController getInstance() {
        synchronized (PluginAppController.class) {
            if (controller == null) {
                controller = new PluginAppController(BaseApplication.getApplication());
            }
            return controller;
        }
    }


    private PluginAppController(Context mContext) {
        this.mContext = mContext;
    }


    public static void gotoOnlineListPage(Context context, String url) {
        NameWebBrowserActivity.start(context, url, "");
    }


    public static void gotoOnlineListPage(Context context, String url, String title) {
        NameWebBrowserActivity.start(context, url, title);
    }

    //网页跳转
    @Override
    public void openUrl(Context context, String url) {
        Log.e("日志", "url地址为：" + url);
        gotoOnlineListPage(context, url);
    }

    //广告位跳转
    @Override
    public void openModule(Activity activity, AdClickModel adClickModelDTO) {
        String contentType = adClickModelDTO.getContentType();
        String content = adClickModelDTO.getContent();
        // Ads with no content type or no content are ignored instead of being turned into a
        // MaterialBean.
        if (contentType != null && content != null) {
            CalraVioEntity.MaterialBean materialBean = new CalraVioEntity.MaterialBean();
            materialBean.setContent_type(contentType);
            materialBean.setContent(content);
            openModule(activity, materialBean);
        }
    }

    @Override
    public void openModule(Activity activity, BCData bcData) {
        // Only the content type is required here; a null content is passed on as-is.
        if (bcData.getContentType() == null) return;
        CalraVioEntity.MaterialBean materialBean = new CalraVioEntity.MaterialBean();
        materialBean.setContent_type(bcData.getContentType());
        materialBean.setContent(bcData.getContent());
        openModule(activity, materialBean);
    }

    @Override
    public void openModule(Activity activity, CalraVioEntity.MaterialBean materialBean) {
        // Dispatch on content type: "internal-url" opens the content as a web page, "model" treats
        // it as JSON naming a module, and "app" treats it as an activity class name.
        if (materialBean.getContent_type().equals("internal-url")) {
            gotoOnlineListPage(activity, materialBean.getContent());
        } else if (materialBean.getContent_type().equals("model")) {
            try {
                JSONObject jsonObject = new JSONObject(materialBean.getContent());
                // JSON without a "modulename" key is silently skipped; a missing "data" key yields
                // an empty string through optString.
                if (jsonObject.has("modulename")) {
                    String actionContent = jsonObject.optString("data");
                    openModule(activity, jsonObject.getString("modulename"), actionContent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (materialBean.getContent_type().equals("app")) {
            try {
                // Confirms the class is present in this app; a ClassNotFoundException is caught
                // below, so nothing is launched.
                Class.forName(materialBean.getContent());
                Intent intent = new Intent();
                intent.setClassName(activity, materialBean.getContent());
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // An empty content type is ignored quietly; any other unknown type shows the
            // unsupported-feature toast.
            if (!materialBean.getContent_type().equals("")) {
                Toast.makeText(activity, "当前版本不支持此功能", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void openAction(Context context, String action, String content) {
        // Action "102" opens content as a URL; "110" treats content as module JSON. Any other
        // action is dropped without feedback.
        if ("102".equals(action)) {
            gotoOnlineListPage(context, content);
        } else if ("110".equals(action)) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                // Unlike the MaterialBean path, a missing "modulename" makes getString throw, and
                // the catch below swallows it.
                openModule(context, jsonObject.getString("modulename"), jsonObject.optString("data"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void openModule(Context context, String type, String actionContent) {
        if (ActionConfig.ACTION_WX_MINIPROGRAM.equals(type)){
            // The mini program path is whatever follows the first "###": "abc###pages/index" opens
            // "pages/index". Without the marker an empty path is used.
            if (actionContent.contains("###")){
                openWxApp(context,actionContent.split("###")[1],false);
            }else {
                openWxApp(context,"",false);
            }
        }else if(ActionConfig.ACTION_WX_MINIPROGRAM_H5.equals(type)){
            openWxApp(context,actionContent,true);
        }else if(ActionConfig.ACTION_WX.equals(type)){
            // The WeChat id is copied before the app opens, so the user can paste it there.
            CopyToClipboard(context,actionContent);
            ToastUtil.showToast(context,"已复制微信号");
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // 未安装微信时没有启动 Intent
            if (intent != null) {
                context.startActivity(intent);
            }
        }else if ("vaccines".equals(type)) {
            Router.navigation("/vaccines/main");
        } else if ("nutrition".equals(type)) {
            Router.navigation("/nutrition/main");
        } else if ("bz_xingge".equals(type)) {
            Router.navigation("/BaziPaipan_lib/xingge");
        } else if ("bz_zhuanye_paipan".equals(type)) {
            Bundle bundle = new Bundle();
            // actionContent must be a decimal integer such as "2"; a non-numeric value makes
            // Integer.valueOf throw NumberFormatException, which is not caught here.
            bundle.putInt("type", Integer.valueOf(actionContent));
            Router.navigation("/BaziPaipan_lib/zhuanye_paipan",bundle);
        } else if ("guoxue_goodname".equals(type)) {
            Router.navigation("/liba_name/guoxue_main");
        } else if ("nickName".equals(type)) {
            Router.navigation("/liba_name/nickname_input");
        } else if ("repeatName".equals(type)) {
            Router.navigation("/duplicatename/input");
        } else if ("nameAnalysis".equals(type)){
            Router.navigation("/liba_name/analysis_input");
        } else if ("ai_test_name".equals(type)){
            Router.navigation("/liba_name/aitest_name");
        }else if ("bazi_nameAnalysis".equals(type)){
            Router.navigation("/nameanalysis/mainpage");
        } else {
            // Unknown module names tell the user this version lacks the feature.
            Toast.makeText(context, "当前版本不支持此功能", Toast.LENGTH_SHORT).show();
        }
    }

    public void CopyToClipboard(Context mContext, String str) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text with no label.
        ClipData clipData = ClipData.newPlainText(null, str);
        cm.setPrimaryClip(clipData);
    }

    public void handleAction(Context context, Intent intent) {
        if (intent == null) return;
        // Intent extras take priority; the URI query is only read when the "key_action" extra is
        // empty.
        String action = intent.getStringExtra("key_action");
        String actionContent = intent.getStringExtra("key_content");
        if (TextUtils.isEmpty(action)) {
            Uri data = intent.getData();
            if (data == null) return;
            action = data.getQueryParameter("action");
            if (TextUtils.isEmpty(action)) return;
            // "actioncontent" in the URI is Base64-encoded UTF-8 text; it is trimmed before
            // decoding.
            String queryContent = data.getQueryParameter("actioncontent");
            try {
                if (!TextUtils.isEmpty(queryContent)) {
                    byte[] decode = Base64.decode(queryContent.trim());
                    actionContent = new String(decode, StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Copies into effectively final locals so the lambda can capture them after action was
        // reassigned above.
        String finalAction = action;
        String finalActionContent = actionContent;
        delay(() -> openAction(context, finalAction, finalActionContent));
    }

    private void delay(Runnable runnable) {
        // Runs the task on the main thread 380 ms later, whatever thread called handleAction.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 380);
    }

    private void openWxApp(Context context,String path,Boolean isJumpByMiddleH5){
        // isJumpByMiddleH5 is false for plain mini program paths and true for the H5 variant.
        MiniProgramManager.getInstance().openMiniProgram(context,path,isJumpByMiddleH5);
    }
}
