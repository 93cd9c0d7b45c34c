package com.velviria.lib.jieyizhuanqu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One tested person of a result ("testing_people" of the result response).
 */
public class UserData {

    @SerializedName("name")
    private String name;
    @SerializedName("gender")
    private String gender;
    @SerializedName("date_string")
    private String dateString;

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getDateString() {
        return dateString;
    }
}
