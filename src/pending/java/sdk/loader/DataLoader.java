package sdk.loader;

import android.content.Context;

import com.sdk.request.RequestParams;
import com.sdk.config.SdkConfig;

public class DataLoader<T> extends core.net.base.BaseDataLoader<T> {
    static {
        // reading the flag makes sure SdkConfig is initialized first
        boolean debug = SdkConfig.debug;
    }

    public DataLoader(Context context, RequestParams<T> requestParams) {
        // Every loader built here gets a new DefaultRequestHandler; callers cannot pass in their
        // own.
        super(context, requestParams, new core.net.http.handler.DefaultRequestHandler());
    }
}
