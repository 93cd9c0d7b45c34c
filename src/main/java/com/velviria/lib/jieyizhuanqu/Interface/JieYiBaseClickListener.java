/*
 * Declares callbacks into the host app; the JS bridge passes saveTwoClient a male then a female
 * client parsed from page data, while the others take an Activity or a version string.
 */
package com.velviria.lib.jieyizhuanqu.Interface;

import android.app.Activity;

import com.velviria.lib.jieyizhuanqu.bean.JieYiClientData;

/**
 * 传入java点击回调方法
 */
public interface JieYiBaseClickListener {

    void saveTwoClient(JieYiClientData clientData, JieYiClientData clientData1);

    void saveSingleClient(JieYiClientData single);

    void launchJieYiHome(Activity activity);

    void launchUserManager(Activity activity);

    void launchJieYiOrder(Activity activity);

    void onPaySuccess(String nwVersion);

    void onPayFailure(String nwVersion);
}
