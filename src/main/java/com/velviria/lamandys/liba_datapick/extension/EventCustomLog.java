/*
 * Builds an event whose name comes from the caller instead of a fixed constant. The Builder holds
 * that name and an insertion-ordered property map, and the private constructor sets the name,
 * copies the properties and clears the map.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.utils.LogWindowView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 自定义事件日志
 */
public class EventCustomLog  extends EventLog{

	private EventCustomLog(LinkedHashMap<String, String> map, String eventName) {
		this.setEventName(eventName);
		for (Map.Entry<String, String> entry : map.entrySet()) {
			this.putContent(entry.getKey(), entry.getValue());
		}

		// This also empties the builder's map, so another build() keeps the event name but carries
		// no properties.
		map.clear();
	}


	/**
	 * @explain 构造者
	 */
	public static class Builder {

		private String eventName;
		private LinkedHashMap<String, String> map;

		public Builder(String eventName) {
			this.eventName = eventName;
			map = new LinkedHashMap<>();
		}

		public Builder putCustomProperty(String property, String value) {
			map.put(property, value);
			return this;
		}

		public EventCustomLog build() {
			if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast) {
				LogWindowView.getInstance().update("自定义事件："+eventName);
			}
			return new EventCustomLog(map, eventName);
		}

	}


}
