/*
 * Builds a $FrontApp event from custom properties only. build() may show an overlay, then the
 * private constructor copies the map entries into the event and clears the map, which leaves the
 * builder empty.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.utils.LogWindowView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 进入前台
 */
public class EventFrontAppLog extends EventLog {

	private EventFrontAppLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.FrontApp);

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

		public EventFrontAppLog build() {
			if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast) {
				// This overlay text reads nothing from the map, so it shows only the fixed label.
				LogWindowView.getInstance().update("进入前台：");
			}
			return new EventFrontAppLog(map);
		}

	}

}
