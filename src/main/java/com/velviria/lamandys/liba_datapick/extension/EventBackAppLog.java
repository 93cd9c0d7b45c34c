/*
 * Builds a $BackApp event from a page URL, a title and custom properties, which the nested Builder
 * keeps in insertion order. build() may show an overlay line and then hands the map to the private
 * constructor, which copies every entry into the event and empties the map.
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
 * @explain 进入后台日志
 */
public class EventBackAppLog  extends EventLog {

	private EventBackAppLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.BackApp);

		for (Map.Entry<String, String> entry : map.entrySet()) {
			this.putContent(entry.getKey(), entry.getValue());
		}
		// The map is the builder's own instance, so clearing it empties the builder; a second
		// build() from the same builder yields an event with no properties.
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

		public EventBackAppLog build() {
			if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast) {
				// The title is read before construction because the constructor clears the map;
				// with no title set the overlay shows 进入后台：null.
				LogWindowView.getInstance().update("进入后台："+map.get(LogConstants.UserClickConstants.EVENT_SCAN_PAGE_TITLE));
			}
			return new EventBackAppLog(map);
		}

	}

}
