/*
 * Static helpers for the app's screens: package and channel lookups, time strings, unit
 * conversions between dp, sp and px, attaching views and styled text, and cached random
 * permutations. They also cover checks on a ContactOrderMap and decoding a chart response. Most
 * helpers read resources through BaseApplication.getInstance(), so they need the application to be
 * created first. The only shared state is the cached random list.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mmc.sdk.crypto.CryptoUtil;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.pay.ContactOrderMap;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Throwing here stops even reflective construction, since the class offers only static
     * methods.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            // The app name is read through its label resource id, not the label string in the
            // manifest.
            int labelRid = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRid);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns "default" when there is no metadata, when the UMENG_CHANNEL value is missing or
     * empty, or when the package lookup fails.
     */
    public static String getChannel(Context context) {
        String channel = "default";

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);

            if (appInfo == null || appInfo.metaData == null) return channel;

            String msg = appInfo.metaData.getString("UMENG_CHANNEL");

            if (msg != null && !msg.isEmpty()) {
                channel = msg;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return channel;
    }

    public static String getPhoneNumber() {
        String phoneNumber = "";

        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getInstance()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Any exception from the telephony call, such as a missing permission, is swallowed, so
        // callers get an empty string rather than null.
        try {
            phoneNumber = telephonyManager.getLine1Number();
        } catch (Exception ignore) {
        }

        if (phoneNumber == null || phoneNumber.isEmpty()) {
            phoneNumber = "";
        }

        return phoneNumber;
    }

    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Formats the current local time minus the given seconds; for example, 90 moves the result
     * back one and a half minutes.
     */
    public static String getGenerateOrderTime(int SecondsBefore) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Calendar c = Calendar.getInstance();
        c.add(Calendar.SECOND, -SecondsBefore);
        return sdf.format(c.getTime());
    }

    public static int dp2px(float dp) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int px2dp(float px) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font-size setting, so sp results change with that
        // setting while dp results do not.
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    public static int px2sp(float px) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scale + 0.5f);
    }

    public static boolean checkNetStatus() {
        return NetUtil.hasNetWorkStatus(BaseApplication.getInstance(), false);
    }

    /**
     * The fragment must have a parent fragment whose view is already created and contains resId.
     * The view is detached from any current parent first because Android refuses to add a view
     * that still has one.
     */
    public static void addFloatView(Fragment fragment, int resId, View addView){
        FrameLayout frameLayout = fragment.getParentFragment().getView().findViewById(resId);
        ViewParent viewParent = addView.getParent();
        if (viewParent instanceof ViewGroup){
            ((ViewGroup) viewParent).removeView(addView);
        }
        frameLayout.addView(addView);
    }

    public static SpannableStringBuilder getSpaBuilder() {
        Resources resources = BaseApplication.getInstance().getResources();
        String one = resources.getString(R.string.bazi_wx_look1_tv);
        String two = resources.getString(R.string.bazi_wx_look2_tv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(one);
        spannableStringBuilder.append(two);
        // Both spans cover only the appended second string, from the end of the first string to
        // the end, giving it the colour and a 12 dp text size.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.bazi_person_radio_btn_def)),
                one.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(12, true),
                one.length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static String getOnLineData(String key) {
        return OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(), key, "");
    }

    public static void setTvHtml(TextView textView, String bodyStr) {
        try {
            Spanned spanned = Html.fromHtml(bodyStr);
            textView.setText(spanned);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared cache used by getRandom when withCache is true.
     */
    private static List<Integer> ramdomList = new ArrayList<>();
    /**
     * 获取n个int随机值
     * @param size 随机值得个数
     */
    public  static List<Integer> getRandom(int size,boolean withCache) {
        // The cached list is built on the first call and reused after that whatever size is passed
        // later; an empty result, for example from size 0, is rebuilt on every call.
        if (withCache){
            if (ramdomList.size() == 0){
                ramdomList=ramdom(size);
            }
            return ramdomList;
        } else {
            return ramdom(size);
        }
    }

    /**
     * Draws random values in 0 to size-1 and redraws any repeat, so the result is a shuffled
     * permutation of 0 to size-1; for size 3 it could be [2, 0, 1]. A size of 0 or less returns an
     * empty list.
     */
    private static List<Integer> ramdom(int size){
        List<Integer> list = new ArrayList<>();
        Map<Integer, String> map = new HashMap<Integer, String>();
        for (int i = 0; i < size; i++) {
            int a = (int) (Math.random() * size);
            if (map.get(a) != null) {
                // Decrementing i retries this slot, so the loop ends only after size distinct
                // values are found.
                i--;
            } else {
                map.put(a, a + "");
                list.add(a);
                System.out.println(a);
            }
        }
        map.clear();
        return list;
    }

    public static void checkPayYunShi(ContactOrderMap contactOrderMap, ImageView imageView) {
        boolean isExample = UserTools.getCurrentContact(BaseApplication.getInstance()).getIsExample();
        // The lock icon hides only when DaYunLianNian, all twelve 2019 months and the 2019 year
        // are all bought for a contact that is not an example.
        boolean isHasyunshi = contactOrderMap.isBuyDaYunLianNian() && !isExample && isPayLiuYue(contactOrderMap) && contactOrderMap.isBuyMeiNian(2019);
        if (!isHasyunshi){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        // Example contacts always hide the icon, overriding the purchase check above.
        if (isExample){
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks row 1 of the month table, that is months 1 to 12 of 2019; one missing month returns
     * false.
     */
    public static boolean isPayLiuYue(ContactOrderMap contactOrderMap){
        for (int i =1;i<13;i++){
            if (!contactOrderMap.isBuyLiuYue(1,i)){
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null for a null response, a null body, or a body whose JSON cannot be read or lacks
     * a "data" field. Only JSONException is caught, so errors thrown by the decryption or by Gson
     * reach the caller.
     */
    public static PaiPanBean getPaiPanDecode(Response<String> body) {
        if (body == null) {
            return null;
        }
        if (body.body() == null) {
            return null;
        }
        Gson gson = new Gson();
        PaiPanBean paiPanBean = null;
        try {
            String responseJson = body.body();
            String decryptData;
            // The response's "data" string is decrypted with CryptoUtil, and the plain JSON is
            // then mapped onto PaiPanBean.
            decryptData = CryptoUtil.decrypt(new JSONObject(responseJson).getString("data"), "abcdefghijklmnop", "abcdefghijklmnop");
            paiPanBean = gson.fromJson(decryptData, PaiPanBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (paiPanBean == null) return null;
        return paiPanBean;
    }
}
