/*
 * String keys for launch-screen fields; three of them are read as JSON field names when launch
 * rows are built from JSON.
 */
package com.velviria.core.share.constants;

/**
 * PackageName : com.velviria.core.share.constants
 */
public class Constants {
    public static final String MMC_LAUNCH_SHOW_TIME = "show_time";
    public static final String MMC_LAUNCH_IMG_URL = "img_url";
    public static final String MMC_LAUNCH_ACTION = "action";
    public static final String MMC_LAUNCH_ACTION_CONTENT = "actioncontent";


}
