/*
 * Builds a "$Pay" event holding an order id, pay price, goods name, pay way, result flag, start
 * way and custom properties. Builder puts each value into its LinkedHashMap under a fixed
 * "$"-prefixed key. build() hands that map to the private constructor, which sets the event name,
 * copies every entry into the inherited content and then clears the map. Because the map is
 * cleared, reusing one Builder after build() starts from an empty set of properties.
 */
package com.velviria.lamandys.liba_datapick.extension;

import android.text.TextUtils;

import com.velviria.lamandys.liba_datapick.base.EventLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * desc : 支付事件
 *
 * </pre>
 */
public class EventPayLog extends EventLog
{
    private EventPayLog(LinkedHashMap<String, String> map)
    {
        setEventName("$Pay");
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            putContent(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public static class Builder
    {
        private LinkedHashMap<String, String> map;

        public Builder()
        {
            map = new LinkedHashMap<>();
        }

        /**
         * 订单号
         */
        public Builder putOrderId(String orderId)
        {
            map.put("$order_id", orderId);
            return this;
        }

        /**
         * 支付金额
         */
        public Builder putPayPrice(String payPrice)
        {
            map.put("$pay_price", payPrice);
            return this;
        }

        /**
         * 商品名称
         */
        public Builder putGoodsName(String goodsName)
        {
            map.put("$goods_name", goodsName);
            return this;
        }

        /**
         * 支付方式
         */
        public Builder putPayWay(String payWay)
        {
            map.put("$pay_way", payWay);
            return this;
        }

        /**
         * 支付结果
         */
        public Builder putPayResult(boolean isPaySuccess)
        {
            // The boolean is stored as a string flag, not as "true" or "false": putPayResult(true)
            // gives "$pay_result" = "1", and false gives "0".
            map.put("$pay_result", isPaySuccess ? "1" : "0");
            return this;
        }

        /**
         * 启动类型
         */
        public Builder putStartAppWay(String start_way)
        {
            // A null or empty start way is stored as "" so the key is always present once this
            // method is called.
            map.put("$start_way", TextUtils.isEmpty(start_way) ? "" : start_way);
            return this;
        }

        /**
         * 自定义参数内容
         */
        public Builder putCustomProperty(String key, String value)
        {
            // Putting the same key twice keeps only the last value; LinkedHashMap holds one value
            // per key.
            map.put(key, value);
            return this;
        }

        /**
         * 创建Pay事件
         */
        public EventPayLog build()
        {
            return new EventPayLog(map);
        }
    }
}
