/*
 * Builds a "$Scan" page-view event from a page URL, title and custom properties. build() may first
 * show the title in the log window, then creates the event, whose constructor copies the map into
 * the content and clears it. Unlike the other events, this one overrides logConvertJson. It passes
 * its time tag, event name and content, wrapped as a JSONObject, to
 * LogPickController.trackTimerEnd.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.LogPickController;
import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.utils.LogWindowView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * <pre>
 * desc : 浏览事件
 *
 * </pre>
 */
public class EventScanLog extends EventLog
{
    /**
     * This tag is handed to trackTimerEnd. It is null when the event was built with the
     * no-argument Builder.
     */
    private String timeTag;

    private EventScanLog(LinkedHashMap<String, String> map, String timeTag)
    {
        this.timeTag = timeTag;
        setEventName("$Scan");
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            putContent(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    @Override
    public void logConvertJson()
    {
        // new JSONObject(Map) copies the content entries into a JSON object at the time of this
        // call.
        LogPickController.getInstance().trackTimerEnd(timeTag, getEventName(), new JSONObject(getContentMap()));
    }

    public static class Builder
    {
        private LinkedHashMap<String, String> map;
        private String timeTag;

        public Builder(String timeTag)
        {
            this.timeTag = timeTag;
            map = new LinkedHashMap<>();
        }

        public Builder()
        {
            map = new LinkedHashMap<>();
        }

        /**
         * 浏览页 URL（当前页面的路径）
         */
        public Builder putScanPageUrl(String url)
        {
            map.put("$url", url);
            return this;
        }

        /**
         * 浏览页标题
         */
        public Builder putScanPageTitle(String title)
        {
            map.put("$title", title);
            return this;
        }

        /**
         * 浏览时长
         */
        private Builder putScanTime(long second)
        {
            // Seconds are stored as a decimal string, for example 90 becomes "90".
            map.put("$scan_time", String.valueOf(second));
            return this;
        }

        /**
         * 自定义参数内容
         */
        public Builder putCustomProperty(String key, String value)
        {
            map.put(key, value);
            return this;
        }

        /**
         * 创建Scan事件
         */
        public EventScanLog build()
        {
            // The title is read here, before the constructor clears the map; doing it afterwards
            // would always return null. If no title was put, string concatenation shows the text
            // ending in "null". The && checks the context first, so isShowToast is read only after
            // config init.
            if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast)
                LogWindowView.getInstance().update("浏览事件：" + map.get("$title"));
            return new EventScanLog(map, timeTag);
        }
    }
}
