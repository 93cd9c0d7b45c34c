package com.velviria.lib.jieyizhuanqu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One result item of a tab: a scored title, or a title with paragraphs of text.
 */
public class ResultData {

    @SerializedName("title")
    private String title;
    @SerializedName("score")
    private int score;
    @SerializedName("description")
    private String[] description;

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }

    public String[] getDescription() {
        return description;
    }
}
