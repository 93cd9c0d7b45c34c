/*
 * String constants naming the before, success and failure events of a ba zi chart request.
 */
package mmc.sdk;

public class UmengKey {

    public static final String GET_BA_ZI_PAI_PAN = "suanfa_get_ba_zi_pai_pan";// 获取八字之前

    public static final String GET_BA_ZI_PAI_PAN_SUCCESS = "suanfa_get_ba_zi_pai_pan_success";// 获取八字成功

    public static final String GET_BA_ZI_PAI_PAN_FAIL = "suanfa_get_ba_zi_pai_pan_fail";// 获取八字失败



}
