package com.velviria.push.core.bizs.register;

import android.content.Context;

/**
 * 推送注册类
 */
public interface IRegister {

    /**
     * @param context             Context
     * @param resourcePackageName 自定义资源文件所在包名,可为空
     */
    void register(Context context, String resourcePackageName);
}
