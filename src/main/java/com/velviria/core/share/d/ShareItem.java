/*
 * Describes one share entry: an int type, a title, content text, a ShareParams object and a target
 * platform. All five fields have setters, but only type, title and platform can be read back
 * through this class. ShareDialog reads these items from its platform adapter when one is tapped.
 */
package com.velviria.core.share.d;

import com.velviria.core.share.constant.MMCShareConstant;

public class ShareItem {

    private int type;
    private String content;
    private String title;
    private ShareParams params;
    private MMCShareConstant.PlatformType platform;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public MMCShareConstant.PlatformType getPlatform() {
        return platform;
    }

    public void setParams(ShareParams params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String string) {
        title = string;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlatform(MMCShareConstant.PlatformType platform) {
        this.platform = platform;
    }
}
