/*
 * Holds one entry of a popularity list: an int value, a text label, an int type and a visibility
 * flag, each with plain accessors and no checks.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NamePopularHotBean implements Serializable {

    private int hotValue;
    /**
     * The field is named isShow, but its accessors are isShow() and setShow(), so the JavaBeans
     * property name is show. It is false until set.
     */
    private boolean isShow;
    private String timeName;
    /**
     * topType is an int that reads 0 when never set, and no set of allowed values is checked here.
     */
    private int topType;

    public int getHotValue() {
        return hotValue;
    }

    public String getTimeName() {
        return timeName;
    }

    public int getTopType() {
        return topType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setHotValue(int hotValue) {
        this.hotValue = hotValue;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
