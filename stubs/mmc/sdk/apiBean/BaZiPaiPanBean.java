package mmc.sdk.apiBean;

/**
 * Stand-in for the chart result of the company's algorithm SDK (see SuanFaApi): the texts of the
 * ten-gods reading and of the life palace that the chart screens show.
 */
public class BaZiPaiPanBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ShiShenJieShuoBean shiShenJieShuo;
        private BaZiMingGongBean baZiMingGong;

        public ShiShenJieShuoBean getShiShenJieShuo() {
            return shiShenJieShuo;
        }

        public BaZiMingGongBean getBaZiMingGong() {
            return baZiMingGong;
        }

        public static class ShiShenJieShuoBean {
            private String userNianganTv;
            private String userNianzhiTv;
            private String userNianzhuLunmingTv;
            private String userYueganTv;
            private String userYuezhiTv;
            private String userYuezhuLunmingTv;
            private String userRizhiTv;
            private String userShiganTv;
            private String userShizhiTv;
            private String userShizhuLunmingTv;

            public String getUserNianganTv() {
                return userNianganTv;
            }

            public String getUserNianzhiTv() {
                return userNianzhiTv;
            }

            public String getUserNianzhuLunmingTv() {
                return userNianzhuLunmingTv;
            }

            public String getUserYueganTv() {
                return userYueganTv;
            }

            public String getUserYuezhiTv() {
                return userYuezhiTv;
            }

            public String getUserYuezhuLunmingTv() {
                return userYuezhuLunmingTv;
            }

            public String getUserRizhiTv() {
                return userRizhiTv;
            }

            public String getUserShiganTv() {
                return userShiganTv;
            }

            public String getUserShizhiTv() {
                return userShizhiTv;
            }

            public String getUserShizhuLunmingTv() {
                return userShizhuLunmingTv;
            }
        }

        public static class BaZiMingGongBean {
            private String mMinggongMessageTv;
            private String mGongMessageTv;

            public String getMMinggongMessageTv() {
                return mMinggongMessageTv;
            }

            public String getMGongMessageTv() {
                return mGongMessageTv;
            }
        }
    }
}
