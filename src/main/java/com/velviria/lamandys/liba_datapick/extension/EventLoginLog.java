/*
 * Builds a $Login event. The Builder stores the login way under $login_way and any custom pairs in
 * insertion order, and the private constructor copies them into the event and clears the builder's
 * map; build() shows no overlay.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 登录事件日志
 */
public class EventLoginLog extends EventLog {

	private EventLoginLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.Login);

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

		public Builder putLoginWay(String loginWay) {
			map.put(LogConstants.UserClickConstants.EVENT_LOGIN_WAY, loginWay);
			return this;
		}

		public Builder putCustomProperty(String property, String value) {
			// A custom property named $login_way replaces the value set by putLoginWay, and the
			// reverse, since both write the same map key.
			map.put(property, value);
			return this;
		}

		public EventLoginLog build() {
			return new EventLoginLog(map);
		}

	}
}
