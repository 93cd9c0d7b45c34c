/*
 * Holds one recommended app parsed from a guide json array, plus an icon Drawable that the caller
 * loads and attaches later through setDrawableLogo.
 */
package oms.mmc.viewpaper.model;

import android.graphics.drawable.Drawable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.util.LogUtil;

/**
 * 引导页推荐的应用：名称、版本、下载地址、图标地址和加载好的图标
 */
public class GuideModel {

    private String appName;
    private String appVersion;
    private String appurl;
    private String imgUrl;
    private Drawable drawableLogo;

    /**
     * 从引导配置的 json 列表中取第 position 个（从 1 数起）应用
     */
    public static GuideModel newIntance(String json, int position) {
        // A model is always returned; when parsing fails its text fields stay null and the error
        // is only logged.
        GuideModel model = new GuideModel();
        try {
            // position counts from 1: with [{"appname":"A"},{"appname":"B"}] and position 2, index
            // 1 gives B; position 0 or a position past the end throws JSONException.
            JSONObject item = new JSONArray(json).getJSONObject(position - 1);
            // optString gives an empty string, not null, for a key the item lacks.
            model.appName = item.optString("appname");
            model.appVersion = item.optString("appversion");
            model.appurl = item.optString("appurl");
            model.imgUrl = item.optString("imgurl");
        } catch (JSONException e) {
            LogUtil.d("引导配置解析失败：" + e.getMessage());
        }
        return model;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Drawable getDrawableLogo() {
        return drawableLogo;
    }

    public void setDrawableLogo(Drawable drawableLogo) {
        this.drawableLogo = drawableLogo;
    }
}
