package oms.mmc.app.core;

import android.app.Activity;

import java.util.HashMap;

import oms.mmc.app.MMCApplication;
import oms.mmc.versionhelper.MMCVersionHelper;

/**
 * What the base activities and fragments offer: the application, its version helper, the host
 * activity and event reporting.
 */
public interface BaseUIInterface {

    MMCApplication getMMCApplication();

    MMCVersionHelper getVersionHelper();

    Activity getActivity();

    void onEvent(Object key);

    void onEvent(Object key, String value);

    void onEvent(Object key, HashMap<String, String> params);
}
