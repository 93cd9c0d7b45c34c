/*
 * Builds a $Click event. The nested Builder gathers module, URL, title and custom fields into an
 * insertion-ordered map, and the private constructor copies them into the event and then empties
 * that map, so each builder yields its properties once.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.constants.LogConstants;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.utils.LogWindowView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @explain 用户点击事件日志
 */
public class EventClickLog extends EventLog {


	private EventClickLog(LinkedHashMap<String, String> map) {

		this.setEventName(LogConstants.EVENT.Click);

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

		public Builder putModuleName(String moduleName) {
			map.put(LogConstants.UserClickConstants.EVENT_CLICK_MODULE, moduleName);
			return this;
		}

		public Builder putUrl(String url) {
			map.put(LogConstants.UserClickConstants.EVENT_SCAN_PAGE_URL, url);
			return this;
		}

		public Builder putTitle(String title) {
			map.put(LogConstants.UserClickConstants.EVENT_SCAN_PAGE_TITLE, title);
			return this;
		}

		public Builder putCustomProperty(String property, String value) {
			map.put(property, value);
			return this;
		}

		//将整段数据放在 $platform_data 字段中
		public Builder putCustomProperty(String value) {
			map.put(LogConstants.UserClickConstants.EVENT_SECOND_PARAM_KEY, value);
			return this;
		}

		public Builder putCustomProperty(HashMap<String,String> map_) {
			// Merges every entry of the given map, replacing any value already stored under the
			// same key; the new keys are added in the HashMap's iteration order, and a null map
			// throws NullPointerException.
			for (String key: map_.keySet()){
				map.put(key,map_.get(key));
			}
			return this;
		}

		public EventClickLog build() {
			if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast) {
				// The module is read before the constructor clears the map; if no module was set,
				// the overlay text ends in null.
				LogWindowView.getInstance().update("点击事件："+map.get(LogConstants.UserClickConstants.EVENT_CLICK_MODULE));
			}
			return new EventClickLog(map);
		}

	}
}
