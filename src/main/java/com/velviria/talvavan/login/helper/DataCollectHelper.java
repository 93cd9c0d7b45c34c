/*
 * Sends register, login, logout and user-profile events to LogPickController. Each public method
 * first checks whether that class can be loaded and returns silently if not. Otherwise it starts
 * an event on the shared controller, fills its fields, and ends with build() and logConvertJson().
 * Each method is static and keeps no state.
 */
package com.velviria.talvavan.login.helper;

import com.velviria.lamandys.liba_datapick.LogPickController;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

public class DataCollectHelper {

    /**
     * 检查是否集成数据统计组件
     * true:未集成  false:集成
     */
    private static boolean hasnoCompont() {
        try {
            // The lookup runs again on every collect call because nothing caches the answer, so a
            // missing component also prints a stack trace on every call.
            Class.forName("com.velviria.lamandys.liba_datapick.LogPickController");
            return false;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return true;
        }
    }

    public static void collectRegister() {
        // The check is inverted: true means the component is absent, so each method returns early
        // in that case.
        if (hasnoCompont()) return;
        LogPickController.getInstance().addEventRegister()
                .putRegisterWay("phone")
                .build()
                .logConvertJson();
    }

    /**
     * @param loginWay 登录方式
     */
    public static void collectLogin(String loginWay) {
        if (hasnoCompont()) return;
        LogPickController.getInstance().addEventLogin()
                .putLoginWay(loginWay)
                .build()
                .logConvertJson();
    }

    public static void collectLogout() {
        if (hasnoCompont()) return;
        LogPickController.getInstance().addEventLogout()
                .build()
                .logConvertJson();
    }

    public static void collectUserAdd(TalvavanUserInFo user,
                                      String birthday,
                                      String gender,
                                      String marriage,
                                      String job) {
        if (hasnoCompont()) return;
        // The user must be non-null, since its getters are called directly. The phone is sent both
        // as the user name and as the phone number, and the nickname is sent as the alias.
        LogPickController.getInstance().userAdd()
                .putAppUserId(user.getUserId())
                .putUserBirthday(birthday)
                .putUserAlias(user.getNickName())
                .putUserName(user.getPhone())
                .putUserGender(gender)
                .putUserMail(user.getEmail())
                .putMaritalStatus(marriage)
                .putWorkStatus(job)
                .putPhoneNumber(user.getPhone())
                .build()
                .logConvertJson();
    }

    public static void collectUserUpdate(TalvavanUserInFo user,
                                         String birthday,
                                         String gender,
                                         String marriage,
                                         String job) {
        if (hasnoCompont()) return;
        // Sends the same fields in the same order as collectUserAdd but starts from userUpdate(),
        // so a field added to one chain should normally be added to the other.
        LogPickController.getInstance().userUpdate()
                .putAppUserId(user.getUserId())
                .putUserBirthday(birthday)
                .putUserAlias(user.getNickName())
                .putUserName(user.getPhone())
                .putUserGender(gender)
                .putUserMail(user.getEmail())
                .putMaritalStatus(marriage)
                .putWorkStatus(job)
                .putPhoneNumber(user.getPhone())
                .build()
                .logConvertJson();
    }

    public static void collectUserLink(TalvavanUserInFo user) {
        if (hasnoCompont()) return;
        // Only the app user id is attached to the link event.
        LogPickController.getInstance().userLink()
                .putAppUserId(user.getUserId())
                .build()
                .logConvertJson();
    }
}
