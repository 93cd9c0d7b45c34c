/*
 * Reads lifetime-value tracking ids through one shared instance. Each id is a string kept in the
 * private "ltv_util" preferences file, and each getter is a direct key lookup with no caching.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户生命周期（LTV）统计的标识：访客ID、产品ID和归因ID，保存在本地
 */
public class LtvUtil {

    private static final String PREFS = "ltv_util";

    private static final LtvUtil instance = new LtvUtil();

    public static LtvUtil getInstance() {
        return instance;
    }

    private String read(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A key that was never written yields an empty string rather than null, so callers must
        // test for emptiness.
        return sp.getString(key, "");
    }

    public String getVisitorId(Context context) {
        return read(context, "visitor_id");
    }

    public String getLtvId(Context context) {
        return read(context, "ltv_id");
    }

    public String getProductId(Context context) {
        return read(context, "product_id");
    }

    public String getAttributionId(Context context) {
        return read(context, "attribution_id");
    }

    /**
     * 取本机的访客ID，交给回调
     */
    public void fetchId(Context context, Callback callback) {
        // The callback runs on the calling thread before fetchId returns, and it gets only the
        // locally stored visitor id.
        callback.onFinish(getVisitorId(context));
    }

    public interface Callback {
        void onFinish(String id);
    }
}
