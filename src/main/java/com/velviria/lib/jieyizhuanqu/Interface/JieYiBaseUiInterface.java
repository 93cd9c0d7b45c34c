/*
 * Declares two view hooks: one receiving the root view, one initialising data.
 */
package com.velviria.lib.jieyizhuanqu.Interface;

import android.view.View;

public interface JieYiBaseUiInterface {

    void onBindView(View rootView);

    void onInitData();
}
