package mmc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import mmc.sdk.apiBean.BaZiPaiPanBean;

/**
 * Stand-in for the company's algorithm SDK client (mmc.sdk), whose chart server can't be had here.
 * Every request reports on the main thread that the service is unavailable; the bazi screens then
 * compute the chart locally, as they do without a network.
 */
public class SuanFaApi {
    public static final String UNAVAILABLE = "算法服务不可用";

    private static final SuanFaApi INSTANCE = new SuanFaApi();

    public interface ApiResult<T> {
        void onSuccess(T result);

        void onFail(String msg);
    }

    public static SuanFaApi getInstance() {
        return INSTANCE;
    }

    public void getBaZiPaiPan(Context context, String name, long birthday, int gender, final ApiResult<BaZiPaiPanBean> result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                result.onFail(UNAVAILABLE);
            }
        });
    }
}
