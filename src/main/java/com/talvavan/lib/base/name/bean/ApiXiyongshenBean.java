/*
 * Read-only model of the bazi base response, where getData returns the case data; all of its
 * fields are strings except gender and the chart. The five element shares arrive as strings, one
 * per element, so any use as a number needs parsing. The chart nests two levels: BaZiPanBean holds
 * six rows, and each row is a PillarBean with year, month, day and hour texts.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * Bazi base data of a case (/algorithm/v2/bazi/base): the 喜用神 texts, the five-element shares, the
 * solar and lunar birth texts and the four-pillar chart.
 */
public class ApiXiyongshenBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The gender as a number; genderText carries its text form.
         */
        private int gender;
        /**
         * One text per 神 role, from 用 through 忌; each is kept exactly as received, and none is
         * derived here.
         */
        private String yongShenText;
        private String xiShenText;
        private String xianShenText;
        private String chouShenText;
        private String jiShenText;
        private String genderText;
        private String solarText;
        private String lunarText;
        /**
         * The shares are kept as strings, so a caller that shows them on a progress view must
         * parse them first, and an empty or non-numeric string fails that parse.
         */
        private String goldProgressStr;
        private String woodProgressStr;
        private String waterProgressStr;
        private String fireProgressStr;
        private String earthProgressStr;
        /**
         * getBaZiPan returns this same object, so a change made through one caller is seen by
         * every other caller.
         */
        private BaZiPanBean baZiPan;

        public int getGender() {
            return gender;
        }

        public String getYongShenText() {
            return yongShenText;
        }

        public String getXiShenText() {
            return xiShenText;
        }

        public String getXianShenText() {
            return xianShenText;
        }

        public String getChouShenText() {
            return chouShenText;
        }

        public String getJiShenText() {
            return jiShenText;
        }

        public String getGenderText() {
            return genderText;
        }

        public String getSolarText() {
            return solarText;
        }

        public String getLunarText() {
            return lunarText;
        }

        public String getGoldProgressStr() {
            return goldProgressStr;
        }

        public String getWoodProgressStr() {
            return woodProgressStr;
        }

        public String getWaterProgressStr() {
            return waterProgressStr;
        }

        public String getFireProgressStr() {
            return fireProgressStr;
        }

        public String getEarthProgressStr() {
            return earthProgressStr;
        }

        public BaZiPanBean getBaZiPan() {
            return baZiPan;
        }

        /**
         * One row per chart aspect, each with the year, month, day and hour pillar.
         */
        public static class BaZiPanBean implements Serializable {
            /**
             * Each field is one chart aspect across the four pillars, read as
             * getShiShen().getYear() and so on.
             */
            private PillarBean shiShen;
            private PillarBean qianZao;
            private PillarBean zangGan;
            private PillarBean zhiShen;
            private PillarBean naYin;
            private PillarBean diShi;

            public PillarBean getShiShen() {
                return shiShen;
            }

            public PillarBean getQianZao() {
                return qianZao;
            }

            public PillarBean getZangGan() {
                return zangGan;
            }

            public PillarBean getZhiShen() {
                return zhiShen;
            }

            public PillarBean getNaYin() {
                return naYin;
            }

            public PillarBean getDiShi() {
                return diShi;
            }
        }

        public static class PillarBean implements Serializable {
            /**
             * One text per pillar, matching the chart's year, month, day and hour columns.
             */
            private String year;
            private String month;
            private String day;
            private String hour;

            public String getYear() {
                return year;
            }

            public String getMonth() {
                return month;
            }

            public String getDay() {
                return day;
            }

            public String getHour() {
                return hour;
            }
        }
    }
}
