/*
 * Builds a $EditProfile event from arbitrary key-value pairs, and build() shows no overlay. The
 * constructor copies the builder's map and then clears it, so a builder passes its properties only
 * to the first event it builds.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 收集用户信息事件事件日志
 */
public class EventEditProfileLog  extends EventLog{

	private EventEditProfileLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.EditProfile);
		for (Map.Entry<String, String> entry : map.entrySet()) {
			this.putContent(entry.getKey(),entry.getValue());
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

		public EventEditProfileLog build() {
			return new EventEditProfileLog(map);
		}

	}
}
