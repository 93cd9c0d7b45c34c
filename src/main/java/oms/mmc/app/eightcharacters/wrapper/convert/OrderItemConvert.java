/*
 * Maps an order's service key to a display title taken from a string-array resource. The
 * constructor pairs thirteen fixed service keys with array entries 0 to 12 in order, and
 * getOrderItemName looks the key up. For the two keys that take a value, it formats the year or
 * month from ExtendInfoBean into the title.
 */
package oms.mmc.app.eightcharacters.wrapper.convert;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.bean.ExtendInfoBean;

public class OrderItemConvert {

    /**
     * Field initializers run before the constructor body, so the array is already loaded when the
     * keys are paired; it needs at least 13 entries or the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] stringArray = BaseApplication.getInstance().getResources().getStringArray(R.array.bazi_orderitem_name);
    private Map<String, String> mOrderItem = new HashMap<>();

    public OrderItemConvert() {
        mOrderItem.put("career_analysis", stringArray[0]);
        mOrderItem.put("investment_financing", stringArray[1]);
        mOrderItem.put("fortune_analysis", stringArray[2]);
        mOrderItem.put("emotion_analysis", stringArray[3]);
        mOrderItem.put("emotion_development", stringArray[4]);
        mOrderItem.put("love_opportunity", stringArray[5]);
        mOrderItem.put("marriage_opportunity", stringArray[6]);
        mOrderItem.put("keep_health", stringArray[7]);
        mOrderItem.put("constellation_explain", stringArray[8]);
        mOrderItem.put("ten_god_explain", stringArray[9]);
        mOrderItem.put("ten_year_luck", stringArray[10]);
        mOrderItem.put("bazi_year", stringArray[11]);
        mOrderItem.put("bazi_month", stringArray[12]);
    }

    public String getOrderItemName(String service, ExtendInfoBean extendInfo) {
        if (TextUtils.isEmpty(service)) {
            return "";
        } else {
            if ("bazi_year".equals(service)) {
                String year = "";
                if (extendInfo != null) {
                    year = extendInfo.getYear();
                }
                // With a null extendInfo, an empty string is substituted into the year title.
                return String.format(mOrderItem.get(service), year);
            } else if ("bazi_month".equals(service)) {
                StringBuilder builder = new StringBuilder();
                String month = "";
                // Only a six-character month is split into four year digits and two month digits,
                // e.g. "202403" becomes "2024年03月"; any other length leaves an empty string in the
                // title.
                if (extendInfo != null && extendInfo.getMonth().length() == 6) {
                    String str = extendInfo.getMonth();
                    month = builder.append(str.substring(0, 4)).append("年")
                            .append(str.substring(4, 6)).append("月").toString();
                }
                return String.format(mOrderItem.get(service), month);
            } else {
                // Keys not put by the constructor give null here.
                return mOrderItem.get(service);
            }
        }
    }
}
