/*
 * Builds display titles for order services from a string-array resource, keyed by service code.
 * The year and month services fill a format placeholder in their title from the extend info, while
 * all other codes map straight to a fixed title.
 */
package oms.mmc.app.eightcharacters.converter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.bean.ExtendInfoBean;

public class OrderTitleHelper {
    private String[] orderItemNames;
    private Map<String, String> titles = new HashMap<>();

    public OrderTitleHelper() {
        // The resource array must hold at least 13 entries, in the order mapped below, or the
        // constructor throws ArrayIndexOutOfBoundsException; it reads through the application
        // instance, so that instance must already exist.
        orderItemNames = BaseApplication.getInstance().getResources().getStringArray(R.array.bazi_orderitem_name);
        titles.put("career_analysis", orderItemNames[0]);
        titles.put("investment_financing", orderItemNames[1]);
        titles.put("fortune_analysis", orderItemNames[2]);
        titles.put("emotion_analysis", orderItemNames[3]);
        titles.put("emotion_development", orderItemNames[4]);
        titles.put("love_opportunity", orderItemNames[5]);
        titles.put("marriage_opportunity", orderItemNames[6]);
        titles.put("keep_health", orderItemNames[7]);
        titles.put("constellation_explain", orderItemNames[8]);
        titles.put("ten_god_explain", orderItemNames[9]);
        titles.put("ten_year_luck", orderItemNames[10]);
        titles.put("bazi_year", orderItemNames[11]);
        titles.put("bazi_month", orderItemNames[12]);
    }

    /**
     * Returns "" for a null or empty service and null for any code missing from the map, so
     * callers can get either value.
     */
    public String titleFor(String service, ExtendInfoBean extendBean) {
        String title = "";
        if (!TextUtils.isEmpty(service)) {
            if ("bazi_year".equals(service)) {
                // A null bean fills the year placeholder with an empty string.
                String year = extendBean != null ? extendBean.getYear() : "";
                title = String.format(titles.get(service), year);
            } else if ("bazi_month".equals(service)) {
                StringBuilder builder = new StringBuilder();
                // Only a six-character month becomes a label, e.g. "202403" turns into "2024年03月".
                // Any other length fills the placeholder with an empty string, and a non-null bean
                // must carry a non-null month.
                if (extendBean != null && extendBean.getMonth().length() == 6) {
                    String date = extendBean.getMonth();
                    date = date.substring(0, 4) + "年" + date.substring(4, 6) + "月";
                    builder.append(date);
                }
                title = String.format(titles.get(service), builder.toString());
            } else {
                title = titles.get(service);
            }

        }
        return title;
    }
}
