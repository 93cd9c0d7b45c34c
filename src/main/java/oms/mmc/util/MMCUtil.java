/*
 * Static helpers for an Android app. They cover config lookup (assets/app.properties, cached in a
 * static field, then manifest meta-data), a check for whether a context's activity is gone, dp
 * rounding, locale and network codes, and building the web user agent and URL. Others start
 * intents for a market, browser, WeChat, share sheet or album. Many public methods are aliases
 * that forward to one implementation, so changing that target changes every alias. Several methods
 * log failures through L.w and return null or false, but some, such as openAppPage, let
 * startActivity exceptions escape.
 */
package oms.mmc.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Properties;

/**
 * 通用工具：配置读取、页面状态、跳转市场与浏览器、尺寸换算等
 */
public class MMCUtil {

    private static final String APP_PROPERTIES = "app.properties";
    /**
     * This is filled on the first successful load and then kept for the process. A failed load
     * leaves it null, so the next call tries again.
     */
    private static Properties appProperties;

    /**
     * 读取 assets/app.properties 里的配置，没有时返回 null
     */
    public static String getAppProperties(Context context, String key) {
        Properties properties = loadAppProperties(context);
        return properties == null ? null : properties.getProperty(key);
    }

    /**
     * Synchronized so that concurrent first calls parse the file only once. A null context skips
     * loading and returns whatever is already cached, possibly null.
     */
    private static synchronized Properties loadAppProperties(Context context) {
        if (appProperties == null && context != null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(APP_PROPERTIES)) {
                properties.load(in);
                appProperties = properties;
            } catch (Exception e) {
                L.w("读取 " + APP_PROPERTIES + " 失败", e);
            }
        }
        return appProperties;
    }

    /**
     * 读取 manifest 里 application 的 meta-data，没有时返回 null
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null || !info.metaData.containsKey(key)) {
                return null;
            }
            Object value = info.metaData.get(key);
            // Meta-data values can be ints, booleans or floats, and String.valueOf turns them into
            // text: an integer meta-data of 5 becomes "5".
            return value == null ? null : String.valueOf(value);
        } catch (Exception e) {
            L.w(e.getMessage(), e);
            return null;
        }
    }

    public static String getMetaValue(Context context, String key) {
        return getMetaData(context, key);
    }

    /**
     * 先读 app.properties，没有再读 manifest 的 meta-data
     */
    public static String getConfigValue(Context context, String key) {
        String value = getAppProperties(context, key);
        // An empty property counts as absent, so a line like key= in app.properties still falls
        // through to the manifest value.
        if (TextUtils.isEmpty(value)) {
            value = getMetaData(context, key);
        }
        return value;
    }

    /**
     * 页面是否已经不可用（为空、正在结束或已销毁）
     */
    public static boolean isFinishing(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            // With no activity in the chain, only null decides the result: a null context counts
            // as finished, and an application context counts as usable.
            return context == null;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityFinished(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isFinishing(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isFinishing(activity);
    }

    private static Activity findActivity(Context context) {
        // Walks the getBaseContext chain and returns null at the first context that is not a
        // ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int dipTopx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 10dp at density 2.75 is 27.5, and adding 0.5 gives 28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dipTopx(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dipTopx(context, dp);
    }

    /**
     * 0 是简体中文（大陆），1 是繁体中文（港澳台），2 是其他语言
     */
    public static int getCountryCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Any language other than Chinese returns 2 before the country is looked at.
        if (!Locale.CHINESE.getLanguage().equals(locale.getLanguage())) {
            return 2;
        }
        String country = locale.getCountry();
        // Traditional is chosen by region (TW, HK or MO) or by the Hant script. So zh-Hant-CN
        // gives 1, while zh-CN and zh-SG give 0.
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country) || "Hant".equals(locale.getScript())) {
            return 1;
        }
        return 0;
    }

    /**
     * 0 没有网络，1 WiFi，2 移动网络，3 其他
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing service, no active network, or a network that is present but not connected all
        // give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // Any other transport, such as Ethernet, lands here.
        return 3;
    }

    /**
     * 网页的 UA 标记：应用名、国内或海外版、版本号和支付版本
     */
    public static String getWebViewUa(Context context, String appSpell, boolean isGm, String payVersion) {
        // With appSpell "demo", isGm false, version name "1.2" and payVersion "3", the text after
        // the fixed leading word is "demo cn/1.2 pay/3". If the version lookup fails, that part
        // reads "cn/ pay/3".
        return "examplesoft " + appSpell + " " + (isGm ? "gm" : "cn") + "/" + getVersionName(context) + " pay/" + payVersion;
    }

    public static String getWebViewUa(Context context, String appSpell, boolean isGm, String payVersion, String apkVersion, String nwVersion) {
        // Both overloads share the same prefix; this one only appends the apk and nw parts.
        return getWebViewUa(context, appSpell, isGm, payVersion) + " apk/" + apkVersion + " nw/" + nwVersion;
    }

    public static String buildUserAgent(Context context, String appSpell, boolean isGm, String payVersion) {
        return getWebViewUa(context, appSpell, isGm, payVersion);
    }

    /**
     * 网页地址加上应用 id、渠道、版本和产品 id 参数（地址里已有的参数不重复加）；地址为空时返回 null
     */
    public static String buildWebUrl(Context context, String appId, String channel, String url, String versionName, String productId) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // The appended parameters appear in this fixed order: appid, channel, version, productid.
        String[][] params = {{"appid", appId}, {"channel", channel}, {"version", versionName}, {"productid", productId}};
        for (String[] param : params) {
            if (!TextUtils.isEmpty(param[1]) && uri.getQueryParameter(param[0]) == null) {
                builder.appendQueryParameter(param[0], param[1]);
            }
        }
        return builder.build().toString();
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any lookup failure gives an empty string, which appears as an empty version in the
            // user agent.
            return "";
        }
    }

    /**
     * 打开应用市场里本应用的页面
     */
    public static void goMark(Context context) {
        goMark(context, context.getPackageName());
    }

    /**
     * 打开应用市场里指定包名的页面，没有市场时用浏览器打开
     */
    public static void goMark(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK allows starting from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing market handler triggers the browser fallback. A failure there is
            // logged and otherwise ignored.
            goGooglePlay(context, packageName);
        }
    }

    public static void openMarket(Context context) {
        goMark(context);
    }

    public static void goToMarket(Context context) {
        goMark(context);
    }

    public static void rateApp(Context context) {
        goMark(context);
    }

    public static void goGooglePlay(Context context, String packageName) {
        goSystemBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }

    /**
     * 已安装时打开该应用，否则去市场下载
     */
    public static void openAppPage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null covers both a package that is not installed and one with no launcher activity;
        // either way the market page opens.
        if (intent == null) {
            goMark(context, packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike goSystemBrowser, exceptions from startActivity here are not caught.
        context.startActivity(intent);
    }

    /**
     * 用系统浏览器打开，成功返回 true
     */
    public static boolean goSystemBrowser(Context context, String url) {
        // Both URI parsing and startActivity are inside the try, so a missing handler returns
        // false after logging.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            L.w(e.getMessage(), e);
            return false;
        }
    }

    public static void openUrl(Context context, String url) {
        goSystemBrowser(context, url);
    }

    /**
     * 微信的链接交给微信打开，处理了返回 true
     */
    public static boolean openWeixin(Context context, String url, boolean showTip) {
        if (url == null || !url.startsWith("weixin://")) {
            // Links that are not weixin: return false, so the caller keeps handling them itself.
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (showTip) {
                android.widget.Toast.makeText(context, "未安装微信", android.widget.Toast.LENGTH_SHORT).show();
            }
        }
        // Returns true even when WeChat is absent, because the link still counts as handled. The
        // optional toast is the only sign that it failed.
        return true;
    }

    /**
     * 用微信打开小程序的页面
     */
    public static void openWxMiniProgram(Context context, String appId, String miniProgramId, String path) {
        // A new API object is built on every call, and the result of sendReq is ignored, so a
        // launch that fails does so silently.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void share(Activity activity, String chooserTitle, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The chooser makes the user pick a target each time. A missing handler is only
            // logged.
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        } catch (ActivityNotFoundException e) {
            L.w(e.getMessage(), e);
        }
    }

    /**
     * 文件的 content uri，经应用的 FileProvider（authority 为 包名.fileprovider）
     */
    public static Uri getUriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getFileUri(Context context, File file) {
        return getUriFromFile(context, file);
    }

    /**
     * 把图片存进相册，成功返回 true
     */
    public static boolean addPictureToAlbum(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The MediaStore row is created first; a null URI means the provider refused the insert.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // Quality 100 is the highest JPEG setting. A null stream or a failed compress both
            // give false.
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            L.w(e.getMessage(), e);
            return false;
        }
    }

    public static void appendSpan(SpannableStringBuilder builder, CharSequence text, Object... spans) {
        // start is taken before the append, so every span covers exactly the new text: appending
        // "cd" to "ab" spans 2 to 4. EXCLUSIVE_EXCLUSIVE keeps later appends outside the span.
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void appendSsb(SpannableStringBuilder builder, CharSequence text, Object... spans) {
        appendSpan(builder, text, spans);
    }

    public static void closeIOQuietly(Closeable... closeables) {
        // Null entries are skipped and close errors are swallowed, so every remaining closeable
        // still gets its close attempt.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 记下应用首次启动的时间
     */
    public static void setupAppFirstStart(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("mmc_app_start", Context.MODE_PRIVATE);
        // Only the first call writes, so later calls keep the original wall-clock milliseconds.
        if (!sp.contains("first_start_time")) {
            sp.edit().putLong("first_start_time", System.currentTimeMillis()).apply();
        }
    }
}
