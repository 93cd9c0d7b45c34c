/*
 * Gathers fixed string constants with no logic or state: a log tag, then key names prefixed PUSH_
 * for message fields such as title, content, action, URLs, button, package name and version, and
 * PUSH_LOCK_ keys for on/off, time window, import type and swipe-tip settings.
 */
package com.velviria.core.action.constants;

public class ActionConstants {

    public static final String TAG = "actionTestLog";

    public static final String PUSH_DATA = "data";
    public static final String PUSH_TITLE = "title";
    public static final String PUSH_CONTENT = "content";

    public static final String PUSH_MOUDLE_INNER = "modulename";
    public static final String PUSH_DESC = "desc";

    public static final String PUSH_ACTION = "action";
    public static final String PUSH_URL = "url";
    public static final String PUSH_ACTION_CONTENT = "actioncontent";
    public static final String PUSH_ICON_URL = "iconurl";
    /**
     * Key spellings are mixed, some joined like "iconurl" and some with underscores like
     * "image_url", so any lookup must use these constants rather than retyped strings.
     */
    public static final String PUSH_IMAGE_URL = "image_url";
    public static final String PUSH_BUTTON = "button";
    public static final String PUSH_PACKNAME = "packname";
    public static final String PUSH_VERSION = "version";

    public static final String PUSH_CONTENT_TITLE = "content_title";
    public static final String PUSH_CONTENT_TITLE_COLOR = "content_title_color";
    public static final String PUSH_CONTENT_TITLE_TEXT_SIZE = "content_title_text_size";
    public static final String PUSH_LOCK_IS_OPEN = "is_open";

    public static final String PUSH_LOCK_START_TIME = "start_time";
    public static final String PUSH_LOCK_END_TIME = "end_time";
    public static final String PUSH_LOCK_IMPORT_TYPE = "import_type";

    public static final String PUSH_LOCK_SWIPE_TIP = "lock_swipe_tip";
    public static final String PUSH_LOCK_SWIPE_TIP_COLOR = "lock_swipe_tip_color";
    public static final String PUSH_LOCK_SWIPE_TIP_TEXT_SIZE = "lock_swipe_tip_text_size";
}
