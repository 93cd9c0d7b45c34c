/*
 * Holds one order's details: an id, name parts, two flags, a jiXiong text and a birthday. The
 * class has plain accessors and does no validation. Every String and the birthday are null until
 * set.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NamePopularOrder implements Serializable {

    private String firstName;
    /**
     * id is kept as a String, so it can hold any text, and numeric ordering needs parsing by the
     * caller.
     */
    private String  id;
    /**
     * The booleans default to false, so a new order reports isMale() and isPay() as false until
     * the setters run. Their bean property names are male and pay.
     */
    private boolean isMale;
    private boolean isPay;
    private String jiXiong;
    /**
     * The type is the nested Birthday of UserCaseBean. The accessors getBirthday and setBirthday
     * drop the m prefix, and the stored reference is shared with the caller.
     */
    private UserCaseBean.Birthday mBirthday;
    private String  secondName;
    private String userName;


    public UserCaseBean.Birthday getBirthday() {
        return mBirthday;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getJiXiong() {
        return jiXiong;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isMale() {
        return isMale;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setBirthday(UserCaseBean.Birthday birthday) {
        mBirthday = birthday;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJiXiong(String jiXiong) {
        this.jiXiong = jiXiong;
    }

    public void setMale(boolean male) {
        isMale = male;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
