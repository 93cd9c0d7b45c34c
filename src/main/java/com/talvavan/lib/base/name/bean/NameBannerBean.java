/*
 * Serializable holder for three banner lists. Each list has a boolean flag for whether that group
 * is shown. Every list entry is a BannerBean with a name, icon URL, link URL, work text, two int
 * counters and a recommend flag.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class NameBannerBean implements Serializable {

    /**
     * Each list is null until set, independently of its show flag, so a shown group may still have
     * no data.
     */
    private List<BannerBean> dajiming; //大家名 的数据
    private List<BannerBean> tianjiangjiming; //天降名 的数据
    private List<BannerBean> tuijianjiming;  //推荐名 的数据

    /**
     * The field keeps its is prefix while the accessors are isShowDJM and setShowDJM, so a mapper
     * reading fields sees isShowDJM and one reading accessors sees showDJM.
     */
    private boolean isShowDJM;// 是否显示大家名
    private boolean isShowTianJJM;// 是否显示天降名
    private boolean isShowTJJM;// 是否显示推荐名

    public List<BannerBean> getDajiming() {
        return dajiming;
    }

    public List<BannerBean> getTianjiangjiming() {
        return tianjiangjiming;
    }

    public List<BannerBean> getTuijianjiming() {
        return tuijianjiming;
    }

    public boolean isShowDJM() {
        return isShowDJM;
    }

    /**
     * isShowTJJM reads the tuijianjiming flag and isShowTianJJM reads the tianjiangjiming flag;
     * the similar abbreviations are easy to swap.
     */
    public boolean isShowTJJM() {
        return isShowTJJM;
    }

    public boolean isShowTianJJM() {
        return isShowTianJJM;
    }

    public void setDajiming(List<BannerBean> dajiming) {
        this.dajiming = dajiming;
    }

    public void setShowDJM(boolean showDJM) {
        isShowDJM = showDJM;
    }

    public void setShowTJJM(boolean showTJJM) {
        isShowTJJM = showTJJM;
    }

    public void setShowTianJJM(boolean showTianJJM) {
        isShowTianJJM = showTianJJM;
    }

    public void setTianjiangjiming(List<BannerBean> tianjiangjiming) {
        this.tianjiangjiming = tianjiangjiming;
    }

    public void setTuijianjiming(List<BannerBean> tuijianjiming) {
        this.tuijianjiming = tuijianjiming;
    }

    /**
     * Each BannerBean is a non-static inner class, so it needs an enclosing NameBannerBean to be
     * created, and it is serialized together with that object.
     */
    public class BannerBean implements Serializable {

        /**
         * The counters default to 0 when not set, so 0 cannot be told apart from a missing value.
         */
        private int answser;
        private int follow;
        private String head_icon_url;
        private String name;
        /**
         * The accessors are isRecommend and setRecommend, so the property name seen through them
         * is recommend while the field is isRecommend.
         */
        private boolean isRecommend;
        private String url;
        private String work;

        public int getAnswser() {
            return answser;
        }

        public int getFollow() {
            return follow;
        }

        public String getHead_icon_url() {
            return head_icon_url;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getWork() {
            return work;
        }

        public boolean isRecommend() {
            return isRecommend;
        }

        public void setAnswser(int answser) {
            this.answser = answser;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setHead_icon_url(String head_icon_url) {
            this.head_icon_url = head_icon_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommend(boolean recommend) {
            isRecommend = recommend;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWork(String work) {
            this.work = work;
        }
    }
}
