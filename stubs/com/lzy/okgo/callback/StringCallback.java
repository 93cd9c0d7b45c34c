// Stand-in for OkGo's StringCallback (company fork of OkGo 3, not served).
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

public abstract class StringCallback extends AbsCallback<String> {

    private final StringConvert convert = new StringConvert();

    @Override
    public String convertResponse(Response response) throws Throwable {
        String result = convert.convertResponse(response);
        response.close();
        return result;
    }
}
