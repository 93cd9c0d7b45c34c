/*
 * Builds a "$Regist" event from a registration way and custom properties. Builder fills a
 * LinkedHashMap, and build() passes it to the private constructor, which sets the event name,
 * copies the entries into the inherited content and clears the map.
 */
package com.velviria.lamandys.liba_datapick.extension;

import com.velviria.lamandys.liba_datapick.base.EventLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 * desc : 注册事件
 *
 * </pre>
 */
public class EventRegisterLog extends EventLog
{
    private EventRegisterLog(LinkedHashMap<String, String> map)
    {
        setEventName("$Regist");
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
         * 注册方式
         */
        public Builder putRegisterWay(String way)
        {
            map.put("$regist_way", way);
            return this;
        }

        /**
         * 自定义参数内容
         */
        public Builder putCustomProperty(String key, String value)
        {
            // A custom key of "$regist_way" replaces the value set by putRegisterWay, and the
            // reverse also holds.
            map.put(key, value);
            return this;
        }

        /**
         * 创建Register事件
         */
        public EventRegisterLog build()
        {
            return new EventRegisterLog(map);
        }
    }
}
