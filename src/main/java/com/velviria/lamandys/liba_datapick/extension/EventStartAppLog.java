/*
 * Builds a "$StartApp" event from a start way and custom properties. build() first shows a fixed
 * "进入应用：" message in the log window, but only when a global context is set and isShowToast is on.
 * It then hands the Builder's map to the private constructor, which sets the event name, copies
 * each entry into the inherited content and clears the map.
 */
package com.velviria.lamandys.liba_datapick.extension;

import android.text.TextUtils;

import com.velviria.lamandys.liba_datapick.base.EventLog;
import com.velviria.lamandys.liba_datapick.setting.LogPickGlobalConfig;
import com.velviria.lamandys.liba_datapick.setting.LogPickSetting;
import com.velviria.lamandys.liba_datapick.utils.LogWindowView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * desc : 启动事件
 *
 * </pre>
 */
public class EventStartAppLog extends EventLog
{
    private EventStartAppLog(LinkedHashMap<String, String> map)
    {
        setEventName("$StartApp");
        for (Map.Entry<String, String> entry : map.entrySet())
        {
            putContent(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public static class Builder
    {
        private LinkedHashMap<String, String> map;

        public Builder()
        {
            map = new LinkedHashMap<>();
        }

        /**
         * 启动类型
         */
        public Builder putEnterWay(String start_way)
        {
            // A null or empty start way is stored as "", never null.
            map.put("$start_way", TextUtils.isEmpty(start_way) ? "" : start_way);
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
         * 创建StartApp事件
         */
        public EventStartAppLog build()
        {
            // The message does not depend on the map's contents. It is shown each time build()
            // runs while both conditions hold.
            if (LogPickGlobalConfig.getConfig().getGlobalContext() != null && LogPickSetting.getSetting().isShowToast)
                LogWindowView.getInstance().update("进入应用：");
            return new EventStartAppLog(map);
        }
    }
}
