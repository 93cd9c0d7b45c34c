/*
 * Holds a device's identifying and environment details in public fields and turns them into a
 * JSONObject through toJson. Each field passes through putString, so null or empty values are left
 * out of the result rather than written.
 */
package oms.mmc.model;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceModel {
	public String pluginid;

	public String udid;

	public String deviceid;

	public String umid;

	public String devicetoken;

	public String version;

	public String module;

	public String language;

	public String area;

	public String system;

	public int platform;

	public String channel;

	public String timezone;

	public String netstatus;

	public String extra;

	public String ipAddress;

	/**
	 * Returns null only if a put throws JSONException. The platform entry is always written,
	 * because String.valueOf turns an int such as 0 into "0", which is never empty.
	 */
	public static JSONObject toJson(DeviceModel model) {
		try {
			JSONObject obj = new JSONObject();
			putString(obj, "pluginid", model.pluginid);
			putString(obj, "udid", model.udid);
			putString(obj, "deviceid", model.deviceid);
			putString(obj, "umid", model.umid);
			putString(obj, "devicetoken", model.devicetoken);
			putString(obj, "version;", model.version);
			putString(obj, "module;", model.module);
			putString(obj, "language;", model.language);
			putString(obj, "area;", model.area);
			putString(obj, "system;", model.system);
			putString(obj, "platform;", String.valueOf(model.platform));
			putString(obj, "channel;", model.channel);
			putString(obj, "timezone;", model.timezone);
			putString(obj, "netstatus;", model.netstatus);
			putString(obj, "extra;", model.extra);
			putString(obj, "ipAddress;", model.ipAddress);
			return obj;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	private static void putString(JSONObject obj, String name, String text) throws JSONException {
		// Empty text is skipped, so a model whose string fields are all null yields an object
		// holding only the platform entry.
		if (obj == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(text)) {
			return;
		}
		obj.put(name, text);
	}

}
