/*
 * Shared string keys: the log tag, the broadcast action sent when a push is shown, and the
 * extra-map and intent keys used to read and forward push fields.
 */
package com.velviria.push.core.constants;

public class PushConstants {

    public static final String TAG = "push";

    /**
     * Action of the broadcast that NotifyUtil sends just before it posts a notification.
     */
    public static final String MMC_UPUSH_MSG_COMING = "com.velviria.umpush.msg.coming";
    public static final String PUSH_DATA = "data";
    public static final String PUSH_ACTION = "action";
    public static final String PUSH_ACTION_CONTENT = "actioncontent";
    public static final String PUSH_TITLE_TEXT = "titletext";
    public static final String PUSH_CONTENT_TEXT = "contentext";
    public static final String PUSH_BIG_PIC_URL = "bigimgurl";
    public static final String PUSH_CHANNEL= "channel";
    public static final String PUSH_TOKEN= "token";
    public static final String PUSH_APP = "push_app_name";
    public static final String PUSH_IS_NOTIFY = "isNotify";
}
