/*
 * Mutable holder for one JSONObject reference, read and replaced through its getter and setter.
 */
package oms.mmc.repository.json;

import org.json.JSONObject;

/**
 * 容纳JSONObject
 */
public final class JsonHolder {
    private JSONObject json;

    public final JSONObject getJson() {
        return json;
    }

    public final void setJson(JSONObject json) {
        this.json = json;
    }
}
