/*
 * Holds one day's fortune reading and per-topic score lists read from a response. TodayBean
 * carries text comments, lucky positions, food, color and number, four int scores and three string
 * lists; WeekBean carries four parallel lists of Integer scores. Both are read-only through
 * getters.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.util.List;

/**
 * Today's fortune and the scores of the week from the daily fortune API.
 */
public class YunChengDetailBean {
    private TodayBean today;
    private WeekBean week;

    public static class TodayBean {
        private String commentary;
        private String cai_wei;
        private String tao_hua_wei;
        private String food;
        private String food_content;
        private String color;
        private String wealth_commentary;
        /**
         * A primitive int: if never set it stays 0, which can't be told apart from a real 0.
         */
        private int num;
        private String num_content;
        private String emotion_commentary;
        /**
         * Same rule for the four scores: a missing score reads as 0, not as absent.
         */
        private int score_today;
        private int score_emotion;
        private int score_wealth;
        private int score_career;
        /**
         * These lists come back as stored, so a missing list is null rather than empty; check
         * before iterating.
         */
        private List<String> wealth;
        private List<String> emotion;
        private List<String> career;

        public String getCommentary() {
            return commentary;
        }

        public String getCai_wei() {
            return cai_wei;
        }

        public String getTao_hua_wei() {
            return tao_hua_wei;
        }

        public String getFood() {
            return food;
        }

        public String getFood_content() {
            return food_content;
        }

        public String getColor() {
            return color;
        }

        public String getWealth_commentary() {
            return wealth_commentary;
        }

        public int getNum() {
            return num;
        }

        public String getNum_content() {
            return num_content;
        }

        public String getEmotion_commentary() {
            return emotion_commentary;
        }

        public int getScore_today() {
            return score_today;
        }

        public int getScore_emotion() {
            return score_emotion;
        }

        public int getScore_wealth() {
            return score_wealth;
        }

        public int getScore_career() {
            return score_career;
        }

        public List<String> getWealth() {
            return wealth;
        }

        public List<String> getEmotion() {
            return emotion;
        }

        public List<String> getCareer() {
            return career;
        }
    }

    public static class WeekBean {
        /**
         * Holds boxed Integer values, so an element that is null throws NullPointerException when
         * unboxed, for example in int s = getDaily_scores().get(0).
         */
        private List<Integer> daily_scores;
        private List<Integer> career_scores;
        private List<Integer> emotion_scores;
        /**
         * Nothing ties the lengths of the four lists together; index them in step only after
         * checking each size.
         */
        private List<Integer> wealth_scores;

        public List<Integer> getDaily_scores() {
            return daily_scores;
        }

        public List<Integer> getCareer_scores() {
            return career_scores;
        }

        public List<Integer> getEmotion_scores() {
            return emotion_scores;
        }

        public List<Integer> getWealth_scores() {
            return wealth_scores;
        }
    }

    public TodayBean getToday() {
        return today;
    }

    public WeekBean getWeek() {
        return week;
    }
}
