/*
 * Gives each of the four log kinds a fixed type string. The is-methods compare with ==, which is
 * exact because each enum constant exists only once.
 */
package com.velviria.lamandys.liba_datapick.enums;

/**
 * 日志类型, getLogType 为上传时的 log_type
 */
public enum LogType {
    TRACK("track"),
    INFO("info"),
    INFOUPDATE("info_update"),
    INFOLINK("info_link");

    private final String logType;

    LogType(String logType) {
        this.logType = logType;
    }

    public String getLogType() {
        return logType;
    }

    public boolean isTrack() {
        return this == TRACK;
    }

    public boolean isInfo() {
        return this == INFO;
    }

    public boolean isInfo_update() {
        return this == INFOUPDATE;
    }

    public boolean isInfo_link() {
        return this == INFOLINK;
    }
}
