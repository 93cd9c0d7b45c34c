// Stand-in for MobTech ShareSDK's Platform (see ShareSDK): no platform client is installed here,
// so authorizing, showing the user and sharing end in the listener's onError.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Always false in this stub; in ShareSDK it reports whether the platform's client app is
     * installed.
     */
    public boolean isClientValid() {
        return false;
    }

    /**
     * Always false here; ShareSDK reports whether the stored authorization is valid.
     */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    /**
     * Goes straight to onError here, where ShareSDK sends the share through the platform.
     */
    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new IllegalStateException(name + " client is not installed"));
        }
    }

    /**
     * What to share, by key.
     */
    public static class ShareParams extends HashMap<String, Object> {

        public void setTitle(String title) {
            put("title", title);
        }

        public String getTitle() {
            return (String) get("title");
        }

        public void setText(String text) {
            put("text", text);
        }

        public String getText() {
            return (String) get("text");
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public String getUrl() {
            return (String) get("url");
        }

        public void setTitleUrl(String titleUrl) {
            put("titleUrl", titleUrl);
        }

        public void setSiteUrl(String siteUrl) {
            put("siteUrl", siteUrl);
        }

        public void setAddress(String address) {
            put("address", address);
        }

        public void setImageUrl(String imageUrl) {
            put("imageUrl", imageUrl);
        }

        public String getImageUrl() {
            return (String) get("imageUrl");
        }

        public void setImagePath(String imagePath) {
            put("imagePath", imagePath);
        }

        public String getImagePath() {
            return (String) get("imagePath");
        }

        public void setShareType(int shareType) {
            put("shareType", shareType);
        }
    }
}
