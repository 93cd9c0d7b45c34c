/*
 * Builds a $Logout event from arbitrary key-value pairs with no overlay; the private constructor
 * copies the builder's map into the event and then clears it, so a builder used again after
 * build() starts from an empty map.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 退出登录
 */
public class EventLogoutLog  extends EventLog {

	private EventLogoutLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.Logout);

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

		public Builder putCustomProperty(String property, String value) {
			map.put(property, value);
			return this;
		}

		public EventLogoutLog build() {
			return new EventLogoutLog(map);
		}

	}
}
