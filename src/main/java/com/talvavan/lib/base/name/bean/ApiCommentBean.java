/*
 * Serializable holder for one comment: its text, date-time, score and user name. All four are
 * strings with plain getters and setters, and each is null until set.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class ApiCommentBean implements Serializable {
    private String commentContent;
    private String dateTime;
    /**
     * The score is kept as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values itself.
     */
    private String score;
    private String userName;

    public String getCommentContent() {
        return this.commentContent;
    }

    public String getDateTime() {
        return this.dateTime;
    }

    public String getScore() {
        return this.score;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
