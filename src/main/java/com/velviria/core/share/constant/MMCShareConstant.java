/*
 * Lists the share targets and a flag for the system "more" entry.
 */
package com.velviria.core.share.constant;

/**
 * 分享的常量
 */
public class MMCShareConstant {

    /**
     * 分享平台
     */
    public enum PlatformType {
        wechat, wechatMoments, qq, qzone, sina, fackBook, line, twitter, email, more
    }

    /**
     * This is private with only a getter, so it stays true.
     */
    private static boolean moreEnabled = true;

    /**
     * 分享面板是否显示"更多"(系统分享)
     */
    public static boolean isMoreEnabled() {
        return moreEnabled;
    }
}
