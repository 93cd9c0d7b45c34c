/*
 * Builds a $EndApp event from a page URL, a title and custom properties gathered in insertion
 * order; putting a key twice keeps its first position but the latest value. build() may show an
 * overlay and then passes the map to the private constructor, which copies it and empties it.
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
 * @explain 退出应用日志
 */
public class EventEndAppLog  extends EventLog {

	private EventEndAppLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.EndApp);

		for (Map.Entry<String, String> entry : map.entrySet()) {
			this.putContent(entry.getKey(), entry.getValue());
		}
		// Once the map is emptied, the builder cannot give its properties to a second event.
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

		public Builder putPageUrl(String pageUrl) {
			map.put(LogConstants.UserClickConstants.EVENT_SCAN_PAGE_URL, pageUrl);
			return this;
		}

		public Builder putPageTitle(String pageTitle) {
			map.put(LogConstants.UserClickConstants.EVENT_SCAN_PAGE_TITLE, pageTitle);
			return this;
		}

		public Builder putCustomProperty(String property, String value) {
			map.put(property, value);
			return this;
		}

		public EventEndAppLog build() {
			if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast) {
				// The title is read before construction, which clears the map; without a title the
				// overlay reads 退出应用：null.
				LogWindowView.getInstance().update("退出应用："+map.get(LogConstants.UserClickConstants.EVENT_SCAN_PAGE_TITLE));
			}
			return new EventEndAppLog(map);
		}

	}

}
