/*
 * Held as one shared instance; paySuccessUpload ignores its context argument.
 */
package com.talvavan.lib.base.utils;

import android.content.Context;

import oms.mmc.util.L;

/**
 * 投放渠道（今日头条）的转化上报。上报走的是广告平台的服务，这里没有：付费成功只记一条日志，不发往任何地方。
 */
public class TouFangUtil {

    private static final TouFangUtil INSTANCE = new TouFangUtil();

    public static TouFangUtil getInstance() {
        return INSTANCE;
    }

    public void paySuccessUpload(Context context) {
        L.i("TouFangUtil", "pay success, not reported: no ad platform service");
    }
}
