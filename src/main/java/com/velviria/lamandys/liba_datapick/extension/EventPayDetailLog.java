/*
 * Builds a "$PayDetail" event with an order id, goods name, price, amount, start way and any
 * custom properties. The Builder collects these pairs in insertion order in its own LinkedHashMap.
 * build() passes that same map to the private constructor, which sets the event name, copies each
 * pair into the inherited content with putContent, and then clears the map. A second build() on
 * the same Builder therefore produces an event with no properties unless new values are put first.
 */
package com.velviria.lamandys.liba_datapick.extension;

import android.text.TextUtils;

import com.velviria.lamandys.liba_datapick.base.EventLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * desc : 支付明细事件
 *
 * </pre>
 */
public class EventPayDetailLog extends EventLog
{
    /**
     * The constructor is private, so these events can only come from Builder. It uses up the map:
     * entries are copied in iteration order and then removed.
     */
    private EventPayDetailLog(LinkedHashMap<String, String> map)
    {
        setEventName("$PayDetail");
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
         * 商品名称
         */
        public Builder putGoodsName(String goods_name)
        {
            map.put("$goods_name", goods_name);
            return this;
        }

        /**
         * 商品价格
         */
        public Builder putGoodsPrice(String goods_price)
        {
            map.put("$goods_price", goods_price);
            return this;
        }

        /**
         * 商品数量
         */
        public Builder putGoodsAmount(String goods_amount)
        {
            map.put("$goods_amount", goods_amount);
            return this;
        }

        /**
         * 启动类型
         */
        public Builder putStartAppWay(String start_way)
        {
            // TextUtils.isEmpty is true for both null and "", so a null start way is stored as "".
            // The other puts store their argument as given, including null.
            map.put("$start_way", TextUtils.isEmpty(start_way) ? "" : start_way);
            return this;
        }

        /**
         * 自定义参数内容
         */
        public Builder putCustomProperty(String key, String value)
        {
            // A custom key equal to a built-in key such as "$order_id" overwrites the earlier
            // value but keeps that key's first position in the map.
            map.put(key, value);
            return this;
        }

        /**
         * 创建PayDetail事件
         */
        public EventPayDetailLog build()
        {
            return new EventPayDetailLog(map);
        }
    }
}
