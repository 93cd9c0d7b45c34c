/*
 * Builds a user profile record and hands it to LogPickController as either a full info record or
 * an update. The Builder collects caller-supplied fields in a LinkedHashMap. build then adds
 * operating-system, screen, device and carrier fields read from Build and LogPickUtils, and
 * creates the log. The constructor copies everything into the content map. logConvertJson fills
 * each key in params that is still missing with an empty string, then picks the target by LogType.
 */
package com.velviria.lamandys.liba_datapick.base;

import android.os.Build;

import com.velviria.lamandys.liba_datapick.LogPickController;
import com.velviria.lamandys.liba_datapick.enums.LogType;
import com.velviria.lamandys.liba_datapick.utils.LogPickUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户日志对象
 */
public class UserInfoLog extends LogPick {

    /**
     * Keys that are always present in the output. Keys outside this list, such as "$age",
     * "$profession", "$sys" or "$screen_size", are sent only as set, with no default added.
     */
    private String[] params = {"$username", "$alias", "$gender", "$birthday", "$city", "$province", "$equipment_code",
            "$ip", "$wechat", "$qq", "$marital_status", "$work_status", "$mail", "$phone", "$token_umeng", "$token_person", "$app_userid",
            "$openid", "$equipment_brand", "$equipment_id", "$equipment_code", "$sys_version", "$screen_width", "$screen_height",
            "$phone_operator", "$token_phone", "$push_brand", "$vip_states", "$vip_start_time", "$vip_end_time"};

    private LogType logType;

    /**
     * Copies the entries into the content map, then empties the builder's map, so a Builder reused
     * after build starts with no fields.
     */
    private UserInfoLog(LinkedHashMap<String, String> map, LogType logType) {
        this.logType = logType;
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
        // Without a LogType nothing is sent, although the empty defaults have already been written
        // into the content map.
        if (logType == null) {
            return;
        }
        // A type for which neither isInfo nor isInfo_update holds is also dropped without sending.
        if (logType.isInfo()) {
            LogPickController.getInstance().info(new JSONObject(getContentMap()));
        } else if (logType.isInfo_update()) {
            LogPickController.getInstance().infoUpdate(new JSONObject(getContentMap()));
        }
    }

    /**
     * Setters write straight into one map, so calling the same setter twice keeps the last value.
     */
    public static class Builder {
        private LogType logType;
        private LinkedHashMap<String, String> map;

        public Builder(LogType logType) {
            this.logType = logType;
            map = new LinkedHashMap<>();
        }

        public Builder putUserName(String userName) {
            map.put("$username", userName);
            return this;
        }

        public Builder putUserAlias(String userAlias) {
            map.put("$alias", userAlias);
            return this;
        }

        public Builder putUserGender(String gender) {
            map.put("$gender", gender);
            return this;
        }

        /**
         * Stored as a decimal string, for example 30 becomes "30".
         */
        public Builder putUserAge(int age) {
            map.put("$age", String.valueOf(age));
            return this;
        }

        /**
         * Stored as the string "true" or "false".
         */
        public Builder putUserVipStates(boolean vip_states) {
            map.put("$vip_states", String.valueOf(vip_states));
            return this;
        }

        public Builder putUserVipStartTime(String start_time) {
            map.put("$vip_start_time", start_time);
            return this;
        }

        public Builder putUserVipEndTime(String end_time) {
            map.put("$vip_end_time", end_time);
            return this;
        }

        public Builder putUserBirthday(String birthdayStr) {
            map.put("$birthday", birthdayStr);
            return this;
        }

        public Builder putUserProfession(String profession) {
            map.put("$profession", profession);
            return this;
        }

        public Builder putUserQQ(String qq) {
            map.put("$qq", qq);
            return this;
        }

        public Builder putUserWeChat(String weChat) {
            map.put("$wechat", weChat);
            return this;
        }

        public Builder putMaritalStatus(String maritalStatus) {
            map.put("$marital_status", maritalStatus);
            return this;
        }

        public Builder putWorkStatus(String workStatus) {
            map.put("$work_status", workStatus);
            return this;
        }

        public Builder putUserMail(String mail) {
            map.put("$mail", mail);
            return this;
        }


        public Builder putPhoneNumber(String phoneNum) {
            map.put("$phone", "");
            return this;
        }

        public Builder putUserTokenGeTui(String geTuiToken) {
            map.put("$token_person", geTuiToken);
            return this;
        }

        public Builder putUserTokenUmeng(String token) {
            map.put("$token_umeng", token);
            return this;
        }

        public Builder putUserTokenPhone(String token) {
            map.put("$token_phone", token);
            return this;
        }

        public Builder putUserPushBrand(String push_brand) {
            map.put("$push_brand", push_brand);
            return this;
        }


        public Builder putAppUserId(String userId) {
            map.put("$app_userid", userId);
            return this;
        }

        public Builder putWeChatOpenId(String openId) {
            map.put("$openid", openId);
            return this;
        }


        /**
         * These private setters are reached only through build, which uses them to add device and
         * system fields.
         */
        private Builder putUserCity(String city) {
            map.put("$city", city);
            return this;
        }

        private Builder putUserProvince(String province) {
            map.put("$province", province);
            return this;
        }

        private Builder putUserCountry(String country) {
            map.put("$country", country);
            return this;
        }

        private Builder putUserIpAddress(String ipAddress) {
            map.put("$ip", ipAddress);
            return this;
        }

        private Builder putEquipmentBrand(String equipmentBrand) {
            map.put("$equipment_brand", equipmentBrand);
            return this;
        }

        private Builder putEquipmentCode(String equipmentCode) {
            map.put("$equipment_code", equipmentCode);
            return this;
        }

        private Builder putEquipmentId(String equipmentId) {
            map.put("$equipment_id", equipmentId);
            return this;
        }

        private Builder putOperationVersion(String operationVersion) {
            map.put("$sys_version", operationVersion);
            return this;
        }

        private Builder putOperationSys(String operationSys) {
            map.put("$sys", operationSys);
            return this;
        }

        private Builder putScreenWidth(String width) {
            map.put("$screen_width", width);
            return this;
        }

        private Builder putScreenHeight(String height) {
            map.put("$screen_height", height);
            return this;
        }

        private Builder putScreenSize(String screen_size) {
            map.put("$screen_size", screen_size);
            return this;
        }

        private Builder putUserAgent(String userAgent) {
            map.put("$useragent", userAgent);
            return this;
        }

        private Builder putTelephoneOperation(String telephoneOperation) {
            map.put("$phone_operator", telephoneOperation);
            return this;
        }

        /**
         * 自定义字段
         */
        public Builder putCustomProperty(String key, String value) {
            // Any key may be written here, including standard ones. A key that build also sets,
            // such as "$equipment_brand", is overwritten there because build runs after the
            // caller's setters.
            map.put(key, value);
            return this;
        }



        public UserInfoLog build() {
            // Device and screen values are read when build is called, not when the Builder is
            // created, and they replace any caller value under the same key.
            putPhoneNumber("")
                    .putOperationSys("ANDROID")
                    .putScreenSize(LogPickUtils.getScreenPhysicalSize())
                    .putEquipmentBrand(Build.BRAND)
                    .putEquipmentCode(Build.PRODUCT)
                    .putEquipmentId(LogPickUtils.getDeviceId())
                    .putOperationVersion(Build.VERSION.RELEASE)
                    .putScreenWidth(LogPickUtils.getScreenWidth())
                    .putScreenHeight(LogPickUtils.getScreenHeight())
                    .putTelephoneOperation(LogPickUtils.getTelephoneOperator());
            // Passes the map itself; the constructor empties it after copying.
            return new UserInfoLog(map, logType);
        }

    }
}
