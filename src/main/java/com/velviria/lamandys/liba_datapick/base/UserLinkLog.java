/*
 * Builds a record tied to an app user id and sends it through LogPickController.infoLink. Before
 * sending, logConvertJson makes sure "$app_userid" exists, defaulting it to an empty string.
 */
package com.velviria.lamandys.liba_datapick.base;

import com.velviria.lamandys.liba_datapick.LogPickController;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserLinkLog extends LogPick {

    private String[] params = {
            "$app_userid"
    };

    /**
     * Empties the builder's map after copying, so a reused Builder starts with no fields.
     */
    private UserLinkLog(LinkedHashMap<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            putContent(entry.getKey(), entry.getValue());
        }
        map.clear();
    }

    public void logConvertJson() {
        for (String key : params) {
            if (!getContentMap().containsKey(key)) {
                putContent(key, "");
            }
        }
        LogPickController.getInstance().infoLink(new JSONObject(getContentMap()));
    }

    public static class Builder {
        private LinkedHashMap<String, String> map;

        public Builder() {
            map = new LinkedHashMap<>();
        }

        public Builder putAppUserId(String userId) {
            map.put("$app_userid", userId);
            return this;
        }


        public Builder putPhone(String phone) {
            map.put("target_id", "");
            return this;
        }


        public UserLinkLog build() {
            return new UserLinkLog(map);
        }

    }
}
