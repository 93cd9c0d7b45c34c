/*
 * An OkGo string callback whose success handler ignores the response and whose error handler only
 * defers to the superclass.
 */
package com.velviria.lib.jieyizhuanqu.Interface.jsbridge;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class JieYiWebCallback extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);

    }
}
