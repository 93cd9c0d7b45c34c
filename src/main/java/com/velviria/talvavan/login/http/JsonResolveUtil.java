/*
 * Turns JSON strings from the login backend into token, verification and user models, and rewrites
 * single fields of the saved user JSON. The two modifiedLocalUser methods read the stored user
 * text from LoginMsgHandler, change one key, reparse it with convertToTalvavanUser and save the
 * text and the model together. getAddTimeTokenStr stamps a login_time that convertToToken later
 * requires. Parsers catch every exception, print it and return null, false or 0 instead. VIP
 * status comes from isInTime, which compares the VIP dates with the current time rendered in GMT+8
 * by TimeZoneTransform.
 */
package com.velviria.talvavan.login.http;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResolveUtil {
    /**
     * Compared with the appid of the handler's message click in convertToTalvavanUser to pick
     * which JSON field supplies the user center id passed to the model's constructor.
     */
    public static String mAppId = "2000";

    /**
     * Rewrites "avatar" in the saved user JSON and saves it again, keeping every other key. Does
     * nothing when no user JSON is saved, so it cannot create a user record. The saved model is
     * whatever convertToTalvavanUser returns, which is null if that parse fails.
     */
    public static void modifiedLocalUserAvatar(Context ctx, String avatar) {
        String tempUserString = LoginMsgHandler.getInstance().getSavedUserInfoJson(ctx);

        if (TextUtils.isEmpty(tempUserString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(tempUserString);
            // Both branches leave "avatar" holding the new value, because put replaces an existing
            // entry.
            if (jsonObject.has("avatar")) {
                jsonObject.remove("avatar");
                jsonObject.put("avatar", avatar);
            } else {
                jsonObject.put("avatar", avatar);
            }
            String modifiedUserString = jsonObject.toString();
            LoginMsgHandler.getInstance().saveUserInfo(ctx, modifiedUserString, convertToTalvavanUser(modifiedUserString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as the avatar update, for "phone": no-op without saved user JSON, otherwise one
     * key replaced and text plus reparsed model saved together.
     */
    public static void modifiedLocalUserPhone(Context ctx, String phone) {
        String tempUserString = LoginMsgHandler.getInstance().getSavedUserInfoJson(ctx);

        if (TextUtils.isEmpty(tempUserString)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(tempUserString);
            if (jsonObject.has("phone")) {
                jsonObject.remove("phone");
                jsonObject.put("phone", phone);
            } else {
                jsonObject.put("phone", phone);
            }
            String modifiedUserString = jsonObject.toString();
            LoginMsgHandler.getInstance().saveUserInfo(ctx, modifiedUserString, convertToTalvavanUser(modifiedUserString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or overwrites "login_time" with the current epoch milliseconds, e.g.
     * {"access_token":"a"} becomes {"access_token":"a","login_time":1700000000000}. Returns null
     * for empty or unparsable input.
     */
    public static String getAddTimeTokenStr(String userCenterToken) {
        if (TextUtils.isEmpty(userCenterToken)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(userCenterToken);
            jsonObject.put("login_time", System.currentTimeMillis());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * access_token, expire_in, refresh_token and login_time are required: getString/getLong throw
     * when one is missing, so the result is null. A token string that never went through
     * getAddTimeTokenStr therefore fails here. old_token_overdue defaults to 0.
     */
    public static TokenModel convertToToken(String tokenStr) {
        if (TextUtils.isEmpty(tokenStr))
            return null;
        try {
            TokenModel tokenModel = new TokenModel();
            JSONObject tokenJo = new JSONObject(tokenStr);
            tokenModel.setAccessToken(tokenJo.getString("access_token"));
            tokenModel.setExpireTime(tokenJo.getLong("expire_in"));
            tokenModel.setRefreshToken(tokenJo.getString("refresh_token"));
            tokenModel.setLoginTime(tokenJo.getLong("login_time"));
            tokenModel.setOldTokenOverdue(tokenJo.optInt("old_token_overdue", 0));
            JSONArray scope = tokenJo.optJSONArray("scope");
            // Scope is set only for a non-empty array; a missing or empty "scope" leaves the
            // model's default untouched.
            if (scope != null && scope.length() > 0) {
                List<String> scopeArray = new ArrayList<>();
                for (int i = 0; i < scope.length(); i++) {
                    scopeArray.add(scope.getString(i).toString());
                }
                tokenModel.setScope(scopeArray);
            }
            return tokenModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the "token" field, or null when the input is empty, unparsable or lacks the key.
     */
    public static String convertToTokenX(String tokenStr) {
        if (TextUtils.isEmpty(tokenStr))
            return null;

        try {
            JSONObject tokenJo = new JSONObject(tokenStr);
            return tokenJo.getString("token");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same pattern for "uuid": null on empty input, bad JSON or a missing key.
     */
    public static String convertToUUID(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            return jsonObject.getString("uuid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern for "phone".
     */
    public static String convertToPhone(String phoneStr) {
        if (TextUtils.isEmpty(phoneStr))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(phoneStr);
            return jsonObject.getString("phone");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * No empty check: null or malformed input throws inside the try and yields null. Missing
     * fields become "" or false through the opt getters rather than failing.
     */
    public static VerifyModel convertToVerifyModel(String jsonData) {
        try {
            JSONObject rpJo = new JSONObject(jsonData);
            String taskId = rpJo.optString("task_id");
            String phone = rpJo.optString("phone");
            boolean status = rpJo.optBoolean("status");
            String code = rpJo.optString("code");
            String msg = rpJo.optString("msg");
           return new VerifyModel(taskId,phone,status,code,msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 转换用户是否已注册
     */
    public static boolean converToHasRegist(String response) {
        // Returns false when the response is unparsable, lacks "state" or holds a non-boolean
        // there.
        try {
            JSONObject object = new JSONObject(response);
            return object.optBoolean("state", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 both for a real status of 0 and for a missing key or unparsable response, so
     * callers cannot tell these apart.
     */
    public static int converToForgot(String response) {
        try {
            JSONObject object = new JSONObject(response);
            return object.optInt("status");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the user model from the user JSON. Absent fields fall back to defaults
     * (birth_timezone 13, gender 2, marriage 3, job 0, strings ""), but a missing
     * "user_center_id", a missing "id" when the appid matches, or a null message click throws, and
     * the method returns null.
     */
    public static TalvavanUserInFo convertToTalvavanUser(String rpGetUserInFo) {
        try {
            JSONObject jo = new JSONObject(rpGetUserInFo);
            String avatar = jo.optString("avatar", "");
            String nickName = jo.optString("nickname", "");
            long birthday = jo.optLong("birthday", 0);
            int birthTimezone = jo.optInt("birth_timezone", 13);
            int gender = jo.optInt("gender", 2);
            int job = jo.optInt("job", 0);
            String workStatus = jo.optString("work_status");
            int marriage = jo.optInt("marriage", 3);
            String phone = jo.optString("phone", "");
            //appid 与 mAppId 相同时使用 id 字段，否则使用 user_center_id 字段
            String userCenterId = jo.getString("user_center_id");
            if (mAppId.equals(LoginMsgHandler.getMsgHandler().getMsgClick().getAppid())) {
                userCenterId = jo.getString("id");
            }
            int passwordState = jo.optInt("password_status");

            // extra stays null when "extra" is absent. Non-object entries in "third" are skipped,
            // so a non-empty array of only such entries still sets an empty list.
            TalvavanUserInFo.Extra extra = null;
            JSONObject extraJo = jo.optJSONObject("extra");
            if (extraJo != null) {
                extra = new TalvavanUserInFo.Extra();

                String uuid = extraJo.optString("uuid");
                if (!TextUtils.isEmpty(uuid))
                    extra.setUuid(uuid);
                JSONArray third = extraJo.optJSONArray("third");
                List<TalvavanUserInFo.Third> thirdArray = null;
                if (third != null && third.length() > 0) {
                    thirdArray = new ArrayList<>();
                    for (int i = 0; i < third.length(); i++) {
                        JSONObject jsonObject = third.optJSONObject(i);
                        if (jsonObject != null) {
                            TalvavanUserInFo.Third third1 = new TalvavanUserInFo.Third();
                            String bind_platform = jsonObject.optString("bind_platform");
                            String unique_id = jsonObject.optString("unique_id");
                            third1.setPlatform(bind_platform);
                            third1.setUniqueid(unique_id);
                            thirdArray.add(third1);
                        }
                    }
                }
                if (thirdArray != null)
                    extra.setThird(thirdArray);
            }

            TalvavanUserInFo talvavanUserInFo = new TalvavanUserInFo(avatar, nickName,
                    birthday, gender, job, marriage, phone, userCenterId);
            talvavanUserInFo.setWorkExtra(workStatus);
            if (extra != null)
                talvavanUserInFo.setExtra(extra);
            // The raw "id" and "user_center_id" values are stored separately from the
            // constructor's chosen id, each "" when absent.
            talvavanUserInFo.setId(jo.optString("id"));
            talvavanUserInFo.setUserCenterId(jo.optString("user_center_id"));
            talvavanUserInFo.setTimezone(birthTimezone);
            talvavanUserInFo.setPasswordState(passwordState);
            talvavanUserInFo.setGold(jo.optString("gold"));
            talvavanUserInFo.setAccount(jo.optString("account"));
            talvavanUserInFo.setScore(jo.optInt("score"));
            talvavanUserInFo.setExp(jo.optInt("exp"));
            talvavanUserInFo.setLevel(jo.optInt("level"));
            talvavanUserInFo.setBirthHourStatus(jo.optInt("birth_hour_status"));
            talvavanUserInFo.setEmail(jo.optString("email"));
            talvavanUserInFo.setUuid(jo.optString("uuid"));
            talvavanUserInFo.setProvince(jo.optString("province"));
            talvavanUserInFo.setCity(jo.optString("city"));
            talvavanUserInFo.setArea(jo.optString("area"));
            talvavanUserInFo.setBirthProvince(jo.optString("birth_province"));
            talvavanUserInFo.setBirthCity(jo.optString("birth_city"));
            talvavanUserInFo.setBirthArea(jo.optString("birth_area"));
            talvavanUserInFo.setRegisterTime(jo.optLong("register_time"));
            talvavanUserInFo.setRegion(jo.optString("region"));

            // "false", an empty value or anything shorter than five characters means not VIP. A
            // longer value is parsed as JSON object text; one that isn't valid object text throws,
            // and the whole method returns null.
            String vip = jo.optString("vip");
            if ("false".equals(vip) || TextUtils.isEmpty(vip) || vip.length() < 5) {
                talvavanUserInFo.setVip(false);
            } else {
                JSONObject voObject = null;
                if (TextUtils.isEmpty(vip)) {
                    voObject = jo.optJSONObject("vip");
                } else {
                    voObject = new JSONObject(vip);
                }
                if (voObject != null) {
                    String startDate = voObject.optString("startDate");
                    String endDate = voObject.optString("endDate");
                    // VIP only when both dates are present and the current GMT+8 time lies
                    // strictly between them. The dates are stored whenever both exist, even if
                    // expired.
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && isInTime(startDate, endDate)) {
                        talvavanUserInFo.setVip(true);
                    } else {
                        talvavanUserInFo.setVip(false);
                    }
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                        talvavanUserInFo.setVipStartDate(startDate);
                        talvavanUserInFo.setVipEndDate(endDate);
                    }
                }
            }
            return talvavanUserInFo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects non-null "yyyy-MM-dd HH:mm:ss" strings read as GMT+8 wall-clock times. The current
     * time is rendered in GMT+8, then all three are parsed in the device zone, so they compare as
     * wall clocks. Example: device at 10:00 UTC gives now 18:00; start 08:00 and end 20:00 on that
     * day return true.
     */
    public static boolean isInTime(String startTime, String endTime) {
        if (startTime.equals("") || endTime.equals("")) {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String gmtTime = TimeZoneTransform.getGMTTime(new Date(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        Date now = null;
        Date begin = null;
        Date end = null;
        try {
            now = df.parse(gmtTime);
            begin = df.parse(startTime);
            end = df.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        if (now == null || begin == null || end == null) {
            return false;
        }

        long beginTime = begin.getTime();
        long endTime2 = end.getTime();
        long nowTime = now.getTime();
        // Strict comparisons: a now equal to either bound returns false.
        boolean flag = ((nowTime - beginTime) > 0) && ((endTime2 - nowTime) > 0);
        return flag;
    }


}
