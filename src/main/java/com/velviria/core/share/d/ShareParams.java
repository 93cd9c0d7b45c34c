/*
 * Mutable option holder for a share request: image location, text, title URL, an int action type,
 * the target platform, and flags for enabling it and showing a toast or the share result. Every
 * field starts at its Java default except enabled.
 */
package com.velviria.core.share.d;

import com.velviria.core.share.constant.MMCShareConstant;

public class ShareParams {

    /**
     * 图片的位置
     */
    private String imageUrl;

    /**
     * 初始化参数
     */
    private String text;//文字
    private int actionType;
    /**
     * New instances count as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    private MMCShareConstant.PlatformType platform;
    /**
     * Both flags start false; only showResult has a getter here.
     */
    private boolean showToast, showResult;
    private String titleUrl;

    /**
     * 设置是否启动分享结果
     */
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    public MMCShareConstant.PlatformType getPlatform() {
        return this.platform;
    }

    public int getActionType() {
        return actionType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setPlatform(MMCShareConstant.PlatformType platform) {
        this.platform = platform;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

}
