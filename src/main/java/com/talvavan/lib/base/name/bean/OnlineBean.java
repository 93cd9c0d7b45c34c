/*
 * Holds an on/off flag kept as a string, plus lists of URLs and titles. isOpen and isOpenUrl turn
 * the flag, and for URLs the first list entry, into booleans.
 */
package com.talvavan.lib.base.name.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 命名上线实体类
 */
public class OnlineBean implements Serializable {
    private String isOpen;
    private List<String> openUrls;
    private List<String> titles;

    public String getIsOpen() {
        return isOpen;
    }

    public List<String> getOpenUrls() {
        return openUrls;
    }

    public List<String> getTitles() {
        return titles;
    }

    /**
     * Only the exact string "1" counts as open. Null, "0", "true" or " 1" all give false.
     */
    public boolean isOpen() {
        if ("1".equals(getIsOpen())) {
            return true;
        }
        return false;
    }

    /**
     * True only when the flag is "1" and a first URL exists and is non-empty (TextUtils.isEmpty
     * treats both null and "" as empty). Entries after the first are never checked, so ["", "x"]
     * gives false.
     */
    public boolean isOpenUrl() {
        if ("1".equals(getIsOpen())) {
            if (openUrls == null || openUrls.isEmpty() || TextUtils.isEmpty(openUrls.get(0))) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpenUrls(List<String> openUrls) {
        this.openUrls = openUrls;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
