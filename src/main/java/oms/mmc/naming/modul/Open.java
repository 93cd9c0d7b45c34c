/*
 * Carries a third-party login profile as public string fields and builds it from the key/value map
 * a WeChat login returns. parseOpenWX checks the platform name and delegates to parseOpenWechat,
 * which copies a fixed set of keys into the profile; toString prints the fields for inspection.
 */
package oms.mmc.naming.modul;

import cn.sharesdk.wechat.friends.Wechat;

import java.io.Serializable;
import java.util.HashMap;

public class Open implements Serializable {
    public String address;
    public String openId;
    public String token;
    public String secret;
    public String source;
    public String weiboname;
    public String nickname;
    public String tel;
    public String sex;
    public String area;
    public String birthday;
    public String love;
    public String work;
    public String avatar;
    public String openType;
    public String unionid;
    public String country;

    //微信登录
    public static Open parseOpenWX(String type, HashMap<String, Object> valueMap) {
        // A null or empty map, or a type other than Wechat.NAME, yields a new Open with every
        // field null.
        Open open = new Open();
        if (valueMap != null && valueMap.size() > 0) {
            if (type.equals(Wechat.NAME)) {//微信
                open = parseOpenWechat(open, valueMap);
            }
        }
        return open;
    }

    /**
     * Fills and returns the same Open it was given. Keys absent from the map set their field to
     * null, and a non-String value under a read key throws ClassCastException. Fields not read
     * here, such as openId and token, keep what the caller set.
     */
    public static Open parseOpenWechat(Open open, HashMap<String, Object> valueMap) {
        if (valueMap != null && valueMap.size() > 0) {
            open.openType = Wechat.NAME;
            open.nickname = (String) valueMap.get("nickname");//nickname
            open.avatar = (String) valueMap.get("headimgurl");//headimgurl

            // province is stored in area and city in address, not in fields of matching names.
            open.area = (String) valueMap.get("province");//province
            open.address = (String) valueMap.get("city");//city
            open.unionid = (String) valueMap.get("unionid");//unionid
            open.country = (String) valueMap.get("country");//国家
        }
        return open;
    }

    @Override
    public String toString() {
        return "Open{" +
                "address='" + address + '\'' +
                ", openId='" + openId + '\'' +
                ", token='" + token + '\'' +
                ", secret='" + secret + '\'' +
                ", source='" + source + '\'' +
                ", weiboname='" + weiboname + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tel='" + tel + '\'' +
                ", sex='" + sex + '\'' +
                ", area='" + area + '\'' +
                ", birthday='" + birthday + '\'' +
                ", love='" + love + '\'' +
                ", work='" + work + '\'' +
                ", avatar='" + avatar + '\'' +
                ", openType='" + openType + '\'' +
                '}';
    }
}
