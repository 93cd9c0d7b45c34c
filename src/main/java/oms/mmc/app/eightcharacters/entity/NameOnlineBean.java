/*
 * Serializable holder for an isOpen value kept as a String rather than a boolean, plus lists of
 * image URLs, texts and open URLs, with only getters and setters.
 */
package oms.mmc.app.eightcharacters.entity;

import java.io.Serializable;
import java.util.List;

public class NameOnlineBean implements Serializable {
    /**
     * Stored as text; this class does no conversion, so the callers decide how to interpret it.
     */
    private String isOpen;
    private List<String> imageUrls;
    private List<String> texts;
    private List<String> openUrls;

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
