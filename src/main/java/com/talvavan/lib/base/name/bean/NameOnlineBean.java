/*
 * Stores three string lists and one string flag exactly as set and returns the same references
 * from its getters; being Serializable, it can go through Java object serialization.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class NameOnlineBean implements Serializable{
    private List<String> imageUrls;
    /**
     * A String, not a boolean, so callers must compare its text; null when never set.
     */
    private String isOpen;
    private List<String> openUrls;
    private List<String> texts;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public List<String> getOpenUrls() {
        return openUrls;
    }

    public List<String> getTexts() {
        return texts;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpenUrls(List<String> openUrls) {
        this.openUrls = openUrls;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }
}
