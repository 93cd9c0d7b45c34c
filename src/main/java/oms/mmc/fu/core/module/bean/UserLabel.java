/*
 * Holds one person's label details and links further labels through next, forming a chain. The
 * chain converts to and from nested JSON objects under the key next, and clone copies it deeply.
 */
package oms.mmc.fu.core.module.bean;

import java.io.Serializable;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 给用户添加的标签对象，主要为了支持连续的标签存在
 * 
 */
public class UserLabel implements Serializable, Cloneable {
	private static final long serialVersionUID = 4411523831148373743L;

	public String name;
	public String addr;
	public String time;

	public String jiaRen; // 接受符的人
	public String labelName; // label名字
	public String labelAddr; // label地址
	public String labelTime; // label时间

	public UserLabel next;

	/**
	 * Reads each field with optString, which returns an empty string for a missing key. It
	 * recurses into a nested next object, so a chain of any depth is rebuilt; an object without
	 * next ends the chain.
	 */
	public static UserLabel toUserLabel(JSONObject jsonObj) {
		UserLabel ul = new UserLabel();
		ul.name = jsonObj.optString("name");
		ul.addr = jsonObj.optString("addr");
		ul.time = jsonObj.optString("time");
		ul.jiaRen = jsonObj.optString("");
		ul.labelName = jsonObj.optString("labelName");
		ul.labelAddr = jsonObj.optString("labelAddr");
		ul.labelTime = jsonObj.optString("labelTime");
		JSONObject nextJson = jsonObj.optJSONObject("next");
		if (nextJson != null) {
			ul.next = toUserLabel(nextJson);
		}
		return ul;
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Copies this label shallowly, then replaces next with its own clone, so the whole chain
		// is copied recursively.
		UserLabel label = (UserLabel) super.clone();
		if (this.next != null) {
			label.next = (UserLabel) this.next.clone();
		}
		return label;
	}

	public JSONObject toJson() {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("name", this.name);
			jsonObj.put("addr", this.addr);
			jsonObj.put("time", this.time);
			jsonObj.put("", this.jiaRen);
			jsonObj.put("labelName", this.labelName);
			jsonObj.put("labelAddr", this.labelAddr);
			jsonObj.put("labelTime", this.labelTime);

			if (this.next != null) {
				jsonObj.put("next", this.next.toJson());
			}

		} catch (JSONException e) {
			// On a JSON error the object built so far is still returned, so it can lack the later
			// fields.
			LogUtil.error("UserLabel to Json err!");
		}
		return jsonObj;
	}

	@Override
	public String toString() {
		return "UserLabel [name=" + name + ", addr=" + addr + ", time=" + time + "" + jiaRen + ", labelName=" + labelName + ", labelAddr=" + labelAddr
				+ ", labelTime=" + labelTime + ", next=" + next + "]";
	}

}
