package com.velviria.lib.jieyizhuanqu.Interface.jsbridge;

import com.lzy.okgo.callback.d_2;
import com.lzy.okgo.model.Response;

public class JieYiWebCallback extends d_2 {
    @Override
    public void onSuccess(Response response) {
    }

    @Override
    public void onError(Response response) {
        super.onError(response);

    }
}
