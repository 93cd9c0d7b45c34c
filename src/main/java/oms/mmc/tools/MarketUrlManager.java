/*
 * Turns an id into a clickable span that opens a shop URL read from the asset file
 * datas/market_url.json. The constructor parses that file once into mUrlJson. getUrlSpan takes the
 * id's 1-based entry, appends the manifest's MMC_MARKET_CHANNEL as a query, and returns a
 * UrlTextClickSpan. On click, the span opens the URL in WebBrowserActivity and logs a Umeng event.
 * The manager holds its context weakly; each span holds its context strongly.
 */
package oms.mmc.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;

import oms.mmc.R;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.L;
import oms.mmc.util.MMCUtil;

import org.json.JSONObject;

public class MarketUrlManager extends BaseUrlManager {

    public final static String MARKET_URL_DIR = "datas";
    public final static String MARKET_URL_FILE = "market_url.json";
    public final static String MARKET_SCHEME = "T";

    private JSONObject mUrlJson;
    private WeakReference<Context> mContext;

    public MarketUrlManager(Context context) {
        mContext = new WeakReference<Context>(context);
        AssetManager assets = context.getAssets();
        InputStream iS = null;
        InputStreamReader iSR = null;
        BufferedReader iBR = null;
        try {

            iS = assets.open(MARKET_URL_DIR + File.separator + MARKET_URL_FILE);
            iSR = new InputStreamReader(iS);
            iBR = new BufferedReader(iSR);
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine drops line breaks, so the lines are concatenated directly. Line breaks
            // outside strings are just JSON whitespace, so this does not affect parsing.
            while ((line = iBR.readLine()) != null) {
                sb.append(line);
            }
            // If reading or parsing fails, mUrlJson stays null; getUrlSpan then throws, catches
            // the exception and returns null.
            mUrlJson = new JSONObject(sb.toString());
        } catch (Exception e) {
            L.w(e.getMessage(), e);
        } finally {
            MMCUtil.closeIOQuietly(iBR, iSR, iS);
        }
    }

    @Override
    public String getShemeFlag() {
        return MARKET_SCHEME;
    }

    @Override
    public Object getUrlSpan(String id, String name) {
        try {
            Context context = mContext.get();

            if (context == null)
                return null;

            int _id = Integer.parseInt(id);
            // Ids are 1-based: id "1" reads datas[0]. A non-numeric or out-of-range id throws and
            // yields null.
            String urlString = mUrlJson.getJSONArray("datas").getJSONObject(_id - 1).getString("url").trim();
            String code = MMCUtil.getMetaData(context, "MMC_MARKET_CHANNEL");
            // For example, with code "abc", "…/shop" becomes "…/shop?channel=abc". Without the
            // meta-data, the URL is used unchanged and a warning is logged.
            if (code != null)
                urlString = urlString + "?channel=" + code;
            else
                L.w("请在Manifest添加MMC_MARKET_CHANNEL");

            // The span keeps a strong reference to the context, although the manager itself holds
            // it weakly.
            return new UrlTextClickSpan(urlString, name, context);
        } catch (Exception e) {
            L.e(e.getMessage(), e);
        }
        return null;
    }

    private static class UrlTextClickSpan extends ClickableSpan {

        String url;
        String name;
        Context context;

        public UrlTextClickSpan(String url, String name, Context context) {
            this.url = url;
            this.name = name;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            WebBrowserActivity.openUrl(context, url);
            // The replacement persists in the field, so later clicks also log "unknown".
            if (TextUtils.isEmpty(name)) {
                name = "unknown";
            }
            MobclickAgent.onEvent(context, "kaiyun_shop", name);
        }


        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.oms_mmc_link_color));
            ds.setUnderlineText(true);
        }
    }


}
