/*
 * Builds a $OrderDetail event. Builder setters write order id, goods name, price, amount, start
 * way and custom pairs into an insertion-ordered map, and the private constructor copies that map
 * into the event and clears it. Every value, prices and amounts included, is kept as the given
 * string with no parsing or checks.
 */
package com.velviria.lamandys.liba_datapick.extension;

import android.text.TextUtils;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 下单详情事件
 */
public class EventOrderDetailLog extends EventLog {

	private EventOrderDetailLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.OrderDetail);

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

		/**
		 * 订单id
		 */
		public Builder putOrderId(String order_id) {
			map.put(LogConstants.UserClickConstants.EVENT_ORDER_ID, order_id);
			return this;
		}

		/**
		 * 商品名字
		 */
		public Builder putGoodsName(String goods_name) {
			map.put(LogConstants.UserClickConstants.EVENT_GOODS_NAME, goods_name);
			return this;
		}

		/**
		 * 商品价格
		 */
		public Builder putGoodsPrice(String goods_price) {
			map.put(LogConstants.UserClickConstants.EVENT_GOODS_PRICE, goods_price);
			return this;
		}


		/**
		 * 商品数量
		 */
		public Builder putGoodsAmount(String goods_amount) {
			map.put(LogConstants.UserClickConstants.EVENT_GOODS_AMOUNT, goods_amount);
			return this;
		}

		/**
		 * 启动应用方式
		 */
		public Builder putStartAppWay(String start_way) {
			// Null and empty start ways are both stored as an empty string, so once set this key
			// never holds null; for example putStartAppWay(null) stores $start_way as "".
			map.put(LogConstants.UserClickConstants.EVENT_ENTER_APP_WAY, TextUtils.isEmpty(start_way) ? "" : start_way);
			return this;
		}

		/*
		 * 自定义事件属性
		 * @param property 属性名
		 * @param value 属性值
		 */
		public Builder putCustomProperty(String property, String value) {
			// Writing a key that a named setter already set, such as $order_id, replaces that
			// value.
			map.put(property, value);
			return this;
		}

		/*
		 * 生成EventOrderDetailLog对象
		 */
		public EventOrderDetailLog build() {
			return new EventOrderDetailLog(map);
		}
	}

}
