/*
 * Value holder for one personal-centre list item, with an image resource id, a title, a
 * click-event string and a title type. It has no setters, so the values given to a constructor are
 * the ones its getters return.
 */
package oms.mmc.app.eightcharacters.entity;

import oms.mmc.app.eightcharacters.entity.bean.BaseBean;

/**
 * 个人中心列表项
 */
public class BaziPersonCenterBean implements BaseBean {
    /**
     * item图片的id
     */
    private int mImgRes;
    /**
     * item的标题
     */
    private String mTitle;
    /**
     * 点击item时的事件
     */
    private String mOnclickEvent;
    /**
     * item的标题类型，默认为0
     */
    private int mTitleType = 0;

    /**
     * This three-argument form leaves mTitleType at its initializer value, 0.
     */
    public BaziPersonCenterBean(int imgRes,String title,String onclickEvent){
        this.mImgRes = imgRes;
        this.mTitle =title;
        this.mOnclickEvent = onclickEvent;
    }

    /**
     * Use this form for any title type other than 0. The value is stored as given, with no range
     * check.
     */
    public BaziPersonCenterBean(int imgRes,String title,String onclickEvent,int titleType){
        this.mImgRes = imgRes;
        this.mTitle =title;
        this.mOnclickEvent = onclickEvent;
        this.mTitleType = titleType;
    }

    public int getImgRes() {
        return mImgRes;
    }

    public String getOnclickEvent() {
        return mOnclickEvent;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getTitleType() {
        return mTitleType;
    }
}
