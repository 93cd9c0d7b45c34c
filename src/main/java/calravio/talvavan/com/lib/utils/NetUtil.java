/*
 * Requests the material list for one location as a signed GET. getCalraVioList picks the
 * production or sandbox host by the controller's test flag and caches the response per location
 * for 30 minutes. Its headers come from genDefaultHeads, which computes an HMAC-SHA1 signature of
 * the date, method and path using the controller's secret. That signature goes, Base64-encoded,
 * into an hmac Authorization header with the controller's user name.
 */
package calravio.talvavan.com.lib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import calravio.talvavan.com.lib.CalraVioController;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import oms.mmc.encryption.Base64;
import oms.mmc.tools.Umeng;

public class NetUtil {


    /**
     * Prefix of the per-location cache keys; the list fragment removes the same key before a
     * pull-to-refresh reload.
     */
    public static final String CALRAVIO_CACHE_KEY = "CALRAVIO_CACHE_KEY";

    public static void getCalraVioList(Context context, String location, String userTag, StringCallback stringCallback) {
        String schem = "https://";
        String host = "api.vendor.example";

        if (CalraVioController.getInstance().isTest()) {
            schem = "http://";
            host = "sandbox-api.vendor.example";
        }


        String url = schem + host + "/operating/v2/list";
        GetRequest request = MMCHttp.get(url);
        request.tag(context);
        // One cache entry per location, for example CALRAVIO_CACHE_KEY followed by more-tab.
        request.cacheKey(CALRAVIO_CACHE_KEY + location);
        request.cacheMode(CacheMode.LING_JI_CACHE);
        request.cacheTime(1800000);//半个小时
        // The path signed here has to match the path in the URL above, or the signature covers a
        // different request line.
        HttpHeaders headers = genDefaultHeads(context, host, request.getMethod().toString(), "/operating/v2/list");
        request.headers(headers);

        request.params("location", location);
        // A null or empty tag leaves the user_tag parameter out.
        if (!TextUtils.isEmpty(userTag)) {
            request.params("user_tag", userTag);
        }
        request.execute(stringCallback);
    }

    public static HttpHeaders genDefaultHeads(Context context, String host, String requestMethod, String requestPath) {
        HttpHeaders headers = new HttpHeaders();

        // The date is formatted once and used for both the Date header and the signature, so the
        // two always agree.
        String dateStr = getDateGMTString();
        String authStr = getAuthHeaderStr(requestMethod, dateStr, requestPath);

        headers.put("Date", dateStr);
        headers.put("Host", host);
        headers.put("Authorization", authStr);
        headers.put("platform", "Android");
        headers.put("channel", URLEncoder.encode(Umeng.getUmengChannel(context)));
        headers.put("version", getVerName(context));
        return headers;
    }

    public static String getAuthHeaderStr(String requestMethod, String dateGMTString, String requestPath) {
        return getAuthHeaderStr(CalraVioController.getInstance().getUserName(), requestMethod, requestPath, "HTTP/1.1", CalraVioController.getInstance().getSecret(), dateGMTString);
    }

    public static String getAuthHeaderStr(String userName, String requestMethod, String requestPath, String httpVersion, String secret, String dateGMTString) {
        // The signed text is two lines: "date: " plus the header date, then method, path and
        // version separated by spaces, e.g. "GET /operating/v2/list HTTP/1.1".
        String httpMessage = String.format("date: %1$s\n%2$s %3$s %4$s", dateGMTString, requestMethod, requestPath, httpVersion);
        try {
            byte[] sha1 = hmacSHA1Encrypt(httpMessage, secret);
            String authStr = String.format("hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"", userName, "hmac-sha1", "date request-line", Base64.encode(sha1));
            return authStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDateGMTString() {
        Date dateNow = new Date();
        // Locale.US keeps day and month names in English whatever the device language, and the GMT
        // zone matches the literal GMT suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(dateNow);
    }

    public static byte[] hmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
        String MAC_NAME = "HmacSHA1";
        String ENCODING = "UTF-8";
        // The secret's UTF-8 bytes form the MAC key, and the text is hashed as UTF-8 too.
        byte[] data = encryptKey.getBytes(ENCODING);
        SecretKey secretKey = new SecretKeySpec(data, MAC_NAME);
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(secretKey);
        byte[] text = encryptText.getBytes(ENCODING);
        return mac.doFinal(text);
    }

    public static String getVerName(Context context) {
        // Stays empty if the package manager cannot find this package.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }
}
