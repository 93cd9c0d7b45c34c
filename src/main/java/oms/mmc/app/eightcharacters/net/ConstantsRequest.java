/*
 * Holds the service endpoints and sends the BaZi paipan request. The query, including a language
 * tag taken from the system locale, is encrypted and sent as a GET with signed default headers and
 * no caching. The result goes to the caller's StringCallback.
 */
package oms.mmc.app.eightcharacters.net;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.talvavan.pay.http.EncryptionUtil;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.util.Locale;

import com.talvavan.lib.base.BaseApplication;

public class ConstantsRequest {
    public static String BASE_URL = "https://api.bazi-service.example";
    public static String HOST = "api.bazi-service.example";
    public static String BAZI_YUNCHENG_URL = BASE_URL + "/algorithm/v1/bazi/paipan";

    public static Locale getSystemLocale(Context context) {
        // From API 24 on, the first entry of the user's locale list is used; earlier versions use
        // the JVM default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    public static void getYunChenREquest(String name, String birthday, String gender, String year, String type, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("birthday", birthday);
        params.put("gender", gender);
        params.put("year", year);
        params.put("type", type);
        // Language, an underscore and the country in lower case: zh and CN give "zh_cn". An empty
        // country leaves just "zh_".
        params.put("mmc_lang", getSystemLocale(BaseApplication.getInstance()).getLanguage() + "_" + getSystemLocale(BaseApplication.getInstance()).getCountry().toLowerCase());
        params.put("encryption", "yes");
        // Encryption runs after every field, including the encryption flag, has been added, and
        // the encrypted params are what gets sent.
        params = EncryptionUtil.encryptionForHttpParams(params, true);
        // Tagging with this class lets these requests be cancelled together by tag. The header
        // path must match the path in BAZI_YUNCHENG_URL.
        MMCHttp.<String>get(BAZI_YUNCHENG_URL)
                .tag(ConstantsRequest.class)
                .headers(PayRequest.genDefaultHeads(HOST, HttpMethod.GET.toString(), "/algorithm/v1/bazi/paipan"))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }
}
