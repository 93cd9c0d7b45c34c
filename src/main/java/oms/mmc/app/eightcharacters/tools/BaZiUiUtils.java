/*
 * Static helpers for UI code, all read through the application singleton and holding no state
 * between calls. One helper moves a view into a container inside a parent fragment's layout.
 * Others check the network, read online config, convert dp to pixels and read the app version
 * name. parsePaiPanResponse decrypts the "data" field of an HTTP response and maps it to a
 * PaiPanBean. The text helpers build a two-part styled string or set HTML text.
 * updateExampleVisibility combines purchase checks, including isAllMonthsValid, with the current
 * contact from UserTools to show or hide an ImageView.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.ArrayList;
import java.util.List;

import mmc.sdk.crypto.CryptoUtil;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaZiUiUtils {

    private static List<Integer> pendingIds = new ArrayList<>();

    /**
     * The fragment must have a parent fragment whose view already exists, and containerId must
     * resolve to a FrameLayout. Otherwise the lookup yields null or the cast fails.
     */
    public static void attachToFragmentLayout(Fragment fragment, int containerId, View attachedView) {
        FrameLayout containerView = fragment.getParentFragment().getView().findViewById(containerId);
        // A view that still has a parent makes addView throw IllegalStateException, so it is
        // detached from any old ViewGroup first.
        ViewParent parent = attachedView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(attachedView);
        }
        containerView.addView(attachedView);
    }

    public static boolean isNetworkOpen() {
        return NetworkUtil.isNetworkAvailable(BaseApplication.getInstance(), false);
    }

    public static void updateExampleVisibility(PurchaseStatus mPayStatus, ImageView imageView) {
        ContactWrapper currentContact = UserTools.getCurrentContact(BaseApplication.getInstance());
        boolean isExample = currentContact.getIsExample();
        // Hidden only when all four checks pass: group six bought, not the example, all twelve
        // months of period 1 bought, and the given year bought. For example, a non-example contact
        // missing month 5 stays VISIBLE.
        if (mPayStatus.hasGroupSixPurchased() && (!isExample) && isAllMonthsValid(mPayStatus)
                && mPayStatus.hasYearPurchased(2019)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // The example contact always ends GONE, overriding the result above even when every
        // purchase check passed.
        if (isExample) {
            imageView.setVisibility(View.GONE);
        }
    }

    public static int dpToPx(float dpValue) {
        final float scale = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getOnlineData(String onlineDataName) {
        // The empty string passed here is the default returned when the parameter has no value.
        String onLineData = OnlineData.getInstance().getParamWithContext(BaseApplication.getInstance(), onlineDataName, "");
        return onLineData;
    }

    /**
     * Returns null for a null response, a null body, a JSONException (such as a missing "data"
     * key) or a null Gson result. Exceptions of other types are not caught here.
     */
    public static PaiPanBean parsePaiPanResponse(Response<String> response) {
        if (response == null) {
            return null;
        }
        String body = response.body();
        if (body == null) {
            return null;
        }
        Gson gson = new Gson();
        PaiPanBean bean = null;
        //对加密的参数进行解密
        JSONObject jsonBean = null;
        try {
            jsonBean = new JSONObject(body);
            String data = jsonBean.getString("data");
            String dataJson = CryptoUtil.decrypt(data, "abcdefghijklmnop", "abcdefghijklmnop");//用加密解密的秘钥解密
            bean = gson.fromJson(dataJson, PaiPanBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bean == null) {
            return null;
        }
        return bean;
    }

    public static SpannableStringBuilder buildWuXingLookText() {
        Resources resources = BaseApplication.getInstance().getResources();
        String word1 = resources.getString(R.string.bazi_wx_look1_tv);
        String word2 = resources.getString(R.string.bazi_wx_look2_tv);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(word1);
        stringBuilder.append(word2);
        // Both spans cover only word2, from word1.length() to the end. For example, words of
        // length 4 and 3 give the range [4, 7).
        stringBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.bazi_person_radio_btn_def)),
                word1.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The size is 12 in dip units because the second argument is true. With
        // INCLUSIVE_EXCLUSIVE, text appended later at the end gets the colour but not this size.
        stringBuilder.setSpan(new AbsoluteSizeSpan(12, true), word1.length(), stringBuilder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            // Reads this app's own package info. versionName stays null if the lookup throws
            // NameNotFoundException.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Checks months 1 through 12 with the first argument fixed at 1, and returns false at the
     * first month not purchased.
     */
    public static boolean isAllMonthsValid(PurchaseStatus mPayStatus) {
        for (int i = 1; i < 13; i++) {
            if (!mPayStatus.isMonthPurchased(1, i)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Any exception from parsing or setting the text is printed, and the TextView keeps its
     * previous text.
     */
    public static void setHtmlText(TextView tv, String htmlText) {
        try {
            tv.setText(Html.fromHtml(htmlText));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
