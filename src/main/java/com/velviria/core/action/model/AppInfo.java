/*
 * Holds one promoted app's title, description, link, package name, integer version and icon link.
 * parseAppInfo builds an instance from a JSON string and turns a dotted version string into a
 * single integer so it can be compared with an installed version code.
 */
package com.velviria.core.action.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 应用信息实体类封装
 *
 */
public class AppInfo {
    public String title;            //标题
    public String desc;            //描述
    public String url;                 //链接
    public String packname;            //包名
    public int version;                //版本号
    public String img;


    /**
     * from Json转为Java对象
     *
     * @param data
     * @return
     */
    public static AppInfo parseAppInfo(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            AppInfo aa = new AppInfo();
            // getString throws when a key is missing, so a missing title, desc, url, packname or
            // version ends in the catch below and the method returns null.
            aa.title = jsonObject.getString("title");
            aa.desc = jsonObject.getString("desc");
            aa.url = jsonObject.getString("url");
            aa.packname = jsonObject.getString("packname");
            String versionName = jsonObject.getString("version");
            // A dotted version has its dots removed and the digits joined, e.g. "1.2.3" becomes
            // "123" and then 123. A string made only of dots, such as "..", splits to no pieces
            // and returns null.
            if (versionName.contains(".")) {
                String[] versionSplit = versionName.split("[.]");
                StringBuilder tempVersionName = new StringBuilder();
                for (String aVersionSplit : versionSplit) {
                    tempVersionName.append(aVersionSplit);
                }
                if (TextUtils.isEmpty(tempVersionName.toString())) {
                    return null;
                } else {
                    aa.version = Integer.parseInt(tempVersionName.toString());
                }
            } else {
                // A non-numeric version such as "abc" throws NumberFormatException here and is
                // caught below.
                aa.version = Integer.parseInt(versionName);
            }

            // The icon link is optional: optString does not throw on a missing key, so the parse
            // still succeeds without it.
            aa.img = jsonObject.optString("iconurl");
            return aa;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public AppInfo() {
    }

    public AppInfo(String title, String desc, String url, String packname, int version) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.packname = packname;
        this.version = version;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                ", packname='" + packname + '\'' +
                ", version=" + version +
                ", img='" + img + '\'' +
                '}';
    }
}
