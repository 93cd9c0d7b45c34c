// Stand-in for OkGo's NoBodyRequest (company fork of OkGo 3, not served): parameters go in the URL.
package com.lzy.okgo.request.base;

import com.lzy.okgo.utils.HttpUtils;

import okhttp3.RequestBody;

public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {

    private static final long serialVersionUID = 1L;

    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }

    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        url = HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        return HttpUtils.appendHeaders(builder, headers);
    }
}
