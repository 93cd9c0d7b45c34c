/*
 * String callback whose onSuccess ignores the response and whose onError defers to StringCallback;
 * subclasses override onSuccess to use the body.
 */
package com.velviria.lib.jieyizhuanqu.Interface.iml;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class JieYiStringCallback extends StringCallback {
    @Override
    public void onSuccess(Response<String> response) {

    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
    }
}
