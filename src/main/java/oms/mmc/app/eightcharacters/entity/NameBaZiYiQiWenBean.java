/*
 * Serializable holder for a list of BannerBean entries, two URL strings and two boolean flags,
 * with plain getters and setters and no other logic. Each BannerBean carries a name, a work
 * string, follow and answer counts, a head icon URL, a recommend flag and a URL. BannerBean is a
 * non-static inner class, so every entry belongs to an enclosing NameBaZiYiQiWenBean instance.
 */
package oms.mmc.app.eightcharacters.entity;

import java.io.Serializable;
import java.util.List;

public class NameBaZiYiQiWenBean implements Serializable {
    private List<BannerBean> zixuntab;
    /**
     * Read and written through getLookat_more_ur and setLookat_more_ur, whose names drop the
     * field's last letter.
     */
    private String lookat_more_url;
    private String remen_calravio_lookat_more_url;
    /**
     * Exposed as isShowReMenCalraVio and setShowReMenCalraVio; isShowZiXun below follows the same
     * pattern.
     */
    private boolean isShowReMenCalraVio;
    private boolean isShowZiXun;

    public String getLookat_more_ur() {
        return lookat_more_url;
    }

    public String getRemen_calravio_lookat_more_url() {
        return remen_calravio_lookat_more_url;
    }

    public List<BannerBean> getZixuntab() {
        return zixuntab;
    }

    public boolean isShowReMenCalraVio() {
        return isShowReMenCalraVio;
    }

    public boolean isShowZiXun() {
        return isShowZiXun;
    }

    public void setLookat_more_ur(String lookat_more_ur) {
        this.lookat_more_url = lookat_more_ur;
    }

    public void setRemen_calravio_lookat_more_url(String remen_calravio_lookat_more_url) {
        this.remen_calravio_lookat_more_url = remen_calravio_lookat_more_url;
    }

    public void setShowReMenCalraVio(boolean showReMenCalraVio) {
        isShowReMenCalraVio = showReMenCalraVio;
    }

    public void setShowZiXun(boolean showZiXun) {
        isShowZiXun = showZiXun;
    }

    public void setZixuntab(List<BannerBean> zixuntab) {
        this.zixuntab = zixuntab;
    }

    /**
     * Being a non-static inner class, each BannerBean keeps a reference to its outer bean, and
     * Java serialization of a BannerBean writes that outer object as well.
     */
    public class BannerBean implements Serializable {

        private String name;
        private String work;
        private int follow;
        /**
         * Accessed through getAnswser and setAnswser, which are spelled differently from this
         * field.
         */
        private int answer;
        private String head_icon_url;
        private boolean isRecommend;
        private String url;

        public int getAnswser() {
            return answer;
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
            this.answer = answser;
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
