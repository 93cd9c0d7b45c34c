/*
 * Builds the list of payment channels offered to the user and drops those whose handler object is
 * absent; each entry pairs a numeric id string with a localized name.
 */
package oms.mmc.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.alipay.AliPayHelper;
import oms.mmc.pay.unionpay.Unionpay;
import oms.mmc.pay.wxpay.WxPayHandler;

/**
 * 支付渠道：paymodeId 1支付宝，2微信，3银联，4谷歌支付
 */
public class MMCPayOnLineParams {

    public String paymodeId;
    public String paymodeName;

    public MMCPayOnLineParams(String paymodeId, String paymodeName) {
        this.paymodeId = paymodeId;
        this.paymodeName = paymodeName;
    }

    public static List<MMCPayOnLineParams> buildPayParams(Context context, boolean enableGmPay) {
        List<MMCPayOnLineParams> list = new ArrayList<>();
        list.add(new MMCPayOnLineParams("1", context.getString(R.string.com_velviria_pay_way_alipay)));
        list.add(new MMCPayOnLineParams("2", context.getString(R.string.com_velviria_pay_way_wechat)));
        list.add(new MMCPayOnLineParams("3", context.getString(R.string.com_velviria_pay_way_unionpay)));
        // Google Pay (id 4) is appended last and only when enabled.
        if (enableGmPay) {
            list.add(new MMCPayOnLineParams("4", context.getString(R.string.com_velviria_pay_way_google)));
        }
        return list;
    }

    /**
     * 去掉SDK没有加载的渠道
     */
    public static List<MMCPayOnLineParams> filterPayParams(List<MMCPayOnLineParams> list, AliPayHelper aliPay,
                                                           WxPayHandler wxPay, Unionpay unionPay) {
        // Removes entries in place through the iterator, so the list must support removal, and
        // returns that same list; id 4 and unknown ids are always kept.
        Iterator<MMCPayOnLineParams> iterator = list.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().paymodeId;
            if (("1".equals(id) && aliPay == null) || ("2".equals(id) && wxPay == null)
                    || ("3".equals(id) && unionPay == null)) {
                iterator.remove();
            }
        }
        return list;
    }
}
