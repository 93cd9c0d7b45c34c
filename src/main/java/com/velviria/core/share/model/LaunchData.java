/*
 * Plain holder for one launch-screen record, filled either by the full constructor or field by
 * field from a database row in LaunchDbManager. beginTime and endTime are epoch seconds;
 * queryBestData multiplies them by 1000.
 */
package com.velviria.core.share.model;

/**
 * 开机界面的数据
 */
public class LaunchData{


    /**
     * code and msg are not part of the table or either constructor, so they are never stored or
     * restored.
     */
    public int code;
    public String msg;
    /**
     * id
     */
    public long dataId;
    /**
     * title
     */
    public String title;
    /**
     * 显示时间
     */
    public int showTime;
    /**
     *开始时间
     */
    public long beginTime;
    /**
     * 结束时间
     */
    public long endTime;
    /**
     *当前时间
     */
    public long currentTime;


    /**
     * 点击事件
     */
    public int action;
    /**
     * 点击事件后跳转的内容
     */
    public String actionContent;
    /**
     * 图片地址
     */
    public String imgUrl;
    /**
     * 引导类型
     */
    public int guideType;
    /**
     * 小时显示——开始时间 时间戳  秒级
     */
    public long hourBeginTime;
    /**
     * 小时显示——结束时间 时间戳  秒级
     */
    public long hourEndTime;

    public LaunchData() {
    }

    /**
     * Sets every stored field except the database's own _id, in the same order as the table
     * columns.
     */
    public LaunchData(long dataId, String title, int showTime, long beginTime, long endTime, long currentTime, int action, String actionContent, String imgUrl, int guideType, long hourBeginTime, long hourEndTime) {
        this.dataId = dataId;
        this.title = title;
        this.showTime = showTime;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.currentTime = currentTime;
        this.action = action;
        this.actionContent = actionContent;
        this.imgUrl = imgUrl;
        this.guideType = guideType;
        this.hourBeginTime = hourBeginTime;
        this.hourEndTime = hourEndTime;
    }
}
