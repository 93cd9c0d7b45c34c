/*
 * Static update settings: app id, flags and the version path; getHost returns the sandbox host
 * while IS_TEST is set.
 */
package oms.mmc.version.update;

public class UpdateConfig {
    public static String APP_ID = "";
    public static boolean IS_GM = false;
    // 是否是测试用
    public static boolean IS_TEST = false;
    // 请求地址
    public static String getHost() {
        if (IS_TEST) return "http://sandbox-api.example";
        return "https://api.example";
    }

    // 版本更新接口路径
    public static String URL_UPDATE_VERSION = "/app/version";
}
