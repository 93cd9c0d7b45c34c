/*
 * Holds share fields that are all public and unset by default: text is null and iconRes and resId
 * are 0. The class does not enforce which image source is filled.
 */
package com.velviria.core.share.d;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 分享的内容; 图片依次取 imagePath、view 截图、bitmap、resId
 */
public class ShareContent {
    public String title;
    public String text;
    public String address;
    public String imageUrl;
    public String titleUrl;
    public String url;
    public String urlTitle;
    public String comment;
    public String shareTitle;
    public String shareText;
    public int iconRes;
    public int resId;
    public String imagePath;
    public Bitmap bitmap;
    public View view;
}
