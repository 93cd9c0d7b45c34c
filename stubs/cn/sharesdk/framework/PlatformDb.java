// Stand-in for MobTech ShareSDK's PlatformDb (see ShareSDK): the signed-in account of a platform,
// empty until a sign-in succeeds (never here).
package cn.sharesdk.framework;

public class PlatformDb {

    private String token;
    private String userGender;
    private String userIcon;
    private String userId;
    private String userName;

    public String getToken() {
        return token;
    }

    public String getUserGender() {
        return userGender;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
