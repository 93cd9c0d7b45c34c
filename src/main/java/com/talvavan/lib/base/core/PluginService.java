/*
 * Interface through which server-configured content asks to open a URL, an action or a module. The
 * openModule overloads take the model of each content source (ad click, BCData, material entry) or
 * a type string with its action content.
 */
package com.talvavan.lib.base.core;

import android.app.Activity;
import android.content.Context;

import calravio.talvavan.com.lib.model.CalraVioEntity;

import oms.mmc.repository.dto.model.AdClickModel;
import oms.mmc.repository.dto.model.BCData;

/**
 * Jumps that server-configured content (ads, banners, floating buttons, module links) asks for.
 */
public interface PluginService {

    void openUrl(Context context, String url);

    void openModule(Activity activity, AdClickModel adClickModelDTO);

    void openModule(Activity activity, BCData bcData);

    void openModule(Activity activity, CalraVioEntity.MaterialBean materialBean);

    void openAction(Context context, String action, String content);

    void openModule(Context context, String type, String actionContent);
}
