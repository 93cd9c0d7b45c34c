/*
 * String keys for share clicks, one per share target plus one for "more", each ending in "_click".
 */
package com.velviria.core.share.utils;

/**
 * Holds only the ten constants below, each declared public static final.
 */
public class UmengKey {
    /**
     * 微信
     */
    public static final String WEIXIN = "share_weixin_click";
    /**
     * 朋友圈
     */
    public static final String WEIXIN_MOMENTS = "share_weixin_moments_click";
    /**
     * 新浪
     */
    public static final String SINA = "share_sina_click";

    /**
     * QQ
     */
    public static final String QQ = "share_qq_click";

    /**
     * QQ空间
     */
    public static final String QQ_ZONE = "share_qq_zone_click";

    /**
     * Twitter
     */
    public static final String TWITTER = "share_twitter_click";

    /**
     * Facebook
     */
    public static final String FACEBOOK = "share_facebook_click";

    /**
     * line
     */
    public static final String LINE = "share_line_click";

    /**
     * 邮箱
     */
    public static final String EMAIL = "share_email_click";

    /**
     * 更多
     */
    public static final String MORE = "share_more_click";
}
