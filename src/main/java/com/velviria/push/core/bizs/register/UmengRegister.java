/*
 * Configures and registers the Umeng push agent. It sets an optional resource package and a
 * notification channel named after the app label, applies the sound setting, and installs the
 * custom message and click handlers before calling register. A successful registration logs the
 * device token and hands it to the optional listener. A failure is only logged.
 */
package com.velviria.push.core.bizs.register;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velviria.push.core.bizs.messagehandle.umeng.UmCusMessageHandler;
import com.velviria.push.core.bizs.messagehandle.umeng.UmNotificationHandler;
import com.velviria.push.core.constants.PushConstants;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

import oms.mmc.util.L;

/**
 * 友盟的注册
 * */

public class UmengRegister implements IRegister {

    /**
     * Optional. If it is still null when registration succeeds, the token is only logged, so it
     * must be set before the asynchronous callback fires.
     */
    private OnUmengTokenListener onUmengTokenListener;


    public UmengRegister() {
    }

    @Override
    public void register(Context context, String resourcePackageName) {
        PushAgent pushAgent = PushAgent.getInstance(context);

        //自定义资源文件所在包名,通知的自定义样式
        if (!TextUtils.isEmpty(resourcePackageName)) {
            pushAgent.setResourcePackageName(resourcePackageName);
        }
        //自定义通知渠道名称
        String applicationName = getApplicationName(context);
        if (!TextUtils.isEmpty(applicationName)) {
            pushAgent.setNotificationChannelName(applicationName);
        }

        pushAgent.setNotificationPlaySound(0);

        //发送消息处理  透传消息 透传的文字串接
        pushAgent.setMessageHandler(new UmCusMessageHandler());
        //消息点击处理（自定义，当自定义的跳转不满足需求的时候使用）
        pushAgent.setNotificationClickHandler(new UmNotificationHandler());

        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                L.i(PushConstants.TAG, "device token：" + deviceToken);
                // The field is read when the callback runs, not when register is called, so a
                // listener set in between still receives the token.
                if (onUmengTokenListener != null) {
                    onUmengTokenListener.onUmengToken(deviceToken);
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                L.i(PushConstants.TAG, "register error " + "信息:" + errCode + "\n" + " 信息2:" + errDesc);
            }
        });
    }

    /**
     * Returns the app label from the package manager. It returns null when the context or package
     * manager is null or when the lookup throws. The label is cast to String.
     */
    public String getApplicationName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            if (packageManager == null) {
                return null;
            }
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
        String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    /**
     * Receives the device token from each successful registration callback.
     */
    public interface OnUmengTokenListener {
        void onUmengToken(String umengToken);
    }

    public OnUmengTokenListener getOnUmengTokenListener() {
        return onUmengTokenListener;
    }

    public void setOnUmengTokenListener(OnUmengTokenListener onUmengTokenListener) {
        this.onUmengTokenListener = onUmengTokenListener;
    }

}
