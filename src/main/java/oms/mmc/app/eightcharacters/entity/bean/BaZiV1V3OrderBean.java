/*
 * Holds one page of orders read from a response: a list of order rows plus a pager with the
 * current page and the page count, which a caller can compare to tell whether another page
 * remains.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * A page of bazi orders from the order list API.
 */
public class BaZiV1V3OrderBean {
    private List<ListBean> list;
    private PagerBean pager;

    public static class ListBean {
        private String orderId;
        private String subject;
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public String getSubject() {
            return subject;
        }

        public String getPayTime() {
            return payTime;
        }
    }

    public static class PagerBean {
        private int current;
        /**
         * An int that is never set stays 0, the same as current then, so the two compare equal and
         * show no further page.
         */
        private int total_page;

        public int getCurrent() {
            return current;
        }

        public int getTotal_page() {
            return total_page;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public PagerBean getPager() {
        return pager;
    }
}
