/*
 * Builds a $Order event from order id, goods name, order price, start way and custom pairs
 * collected in insertion order. The private constructor copies them into the event and then
 * empties the builder's map, and build() shows no overlay.
 */
package com.velviria.lamandys.liba_datapick.extension;

import android.text.TextUtils;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 下单事件
 */
public class EventOrderLog extends EventLog {

	private EventOrderLog(LinkedHashMap<String, String> map) {
		this.setEventName(LogConstants.EVENT.Order);
		for (Map.Entry<String, String> entry : map.entrySet()) {
			this.putContent(entry.getKey(), entry.getValue());
		}
		map.clear();

	}


	/**
	 * @explain 构造者
	 */
	public static class Builder {

		private LinkedHashMap<String, String> map;

		public Builder() {
			map = new LinkedHashMap<>();
		}

		/*
		 * 订单id
		 */
		public Builder putOrderId(String order_id) {
			map.put(LogConstants.UserClickConstants.EVENT_ORDER_ID, order_id);
			return this;
		}

		/*
		 * 商品名字
		 */
		public Builder putGoodsName(String goods_name) {
			map.put(LogConstants.UserClickConstants.EVENT_GOODS_NAME, goods_name);
			return this;
		}

		/*
		 * 订单价格
		 */
		public Builder putOrderPrice(String order_price) {
			// The price is stored as the given string under $order_price with no numeric check;
			// for example "9.90" is written unchanged.
			map.put(LogConstants.UserClickConstants.EVENT_ORDER_PRICE, order_price);
			return this;
		}

		/*
		 * 启动应用方式
		 */
		public Builder putStartAppWay(String start_way) {
			// TextUtils.isEmpty treats both null and "" as empty and they become "", so the
			// $start_way key always holds a non-null string once set.
			map.put(LogConstants.UserClickConstants.EVENT_ENTER_APP_WAY, TextUtils.isEmpty(start_way) ? "" : start_way);
			return this;
		}

		/*
		 * 自定义事件属性
		 * @param property 属性名
		 * @param value 属性值
		 */
		public Builder putCustomProperty(String property, String value) {
			map.put(property, value);
			return this;
		}

		/*
		 * 生成EventOrderLog对象
		 */
		public EventOrderLog build() {
			return new EventOrderLog(map);
		}
	}

}
