/*
 * Decodes a seven-digit prize rule id into three numbers and rebuilds such ids from those numbers.
 * The first two digits give the big type, the next two the small type and the last three a
 * specific product code. Parsing comes in two forms that differ only on bad input: one returns a
 * default type and the other returns null. The nested classes hold the numeric codes. Small-type
 * and specific values are reused across parents, so the same number means different things under
 * different big types.
 */
package oms.mmc.pay.prize;

import android.text.TextUtils;

public class MMCPrizeType {
    //奖品类型ID（7位数字）
    private String prizeRuleId;
    //奖品对应的大类型ID
    private int bigType;
    //奖品对应的小类型ID
    private int smallType;
    //对应平台的具体产品ID
    private int specific;

    public MMCPrizeType() {
    }

    /**
     * Stores the parts as given, without checking that they agree with the id.
     */
    public MMCPrizeType(String prizeRuleId, int bigType, int smallType, int specific) {
        this.prizeRuleId = prizeRuleId;
        this.bigType = bigType;
        this.smallType = smallType;
        this.specific = specific;
    }

    /**
     * 使用Prize ID作为入参获取当前对象，无效时返回默认对象
     */
    public static MMCPrizeType getPrizeType(String prizeRuleId) {
        // Requires exactly seven ASCII digits. For example, "0201005" gives big type 2, small type
        // 1 and specific 5, while null, "201005" or "02A1005" fall back to the default instance.
        if (!TextUtils.isEmpty(prizeRuleId) && prizeRuleId.length() == 7 && prizeRuleId.matches("^[0-9]*$")) {
            MMCPrizeType prizeType = new MMCPrizeType();
            prizeType.setPrizeRuleId(prizeRuleId);
            prizeType.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
            prizeType.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
            prizeType.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));
            return prizeType;
        }
        return getDeafultInstance();
    }

    /**
     * 使用Prize ID作为入参获取当前对象，无效时返回null
     */
    public static MMCPrizeType getPrizeTypeWithNull(String prizeRuleId) {
        // Parses exactly like getPrizeType, so a caller can tell an invalid id apart from a real
        // default one.
        if (!TextUtils.isEmpty(prizeRuleId) && prizeRuleId.length() == 7 && prizeRuleId.matches("^[0-9]*$")) {
            MMCPrizeType prizeType = new MMCPrizeType();
            prizeType.setPrizeRuleId(prizeRuleId);
            prizeType.setBigType(Integer.parseInt(prizeRuleId.subSequence(0, 2).toString()));
            prizeType.setSmallType(Integer.parseInt(prizeRuleId.subSequence(2, 4).toString()));
            prizeType.setSpecific(Integer.parseInt(prizeRuleId.subSequence(4, 7).toString()));
            return prizeType;
        }
        return null;
    }

    public static MMCPrizeType getPrizeType(int bigType, int smallType, int specific) {
        // Zero-pads each part to rebuild the id, so (2, 1, 5) becomes "0201005". A negative part,
        // or one too wide for its slot, fails the seven-digit check, and the default type comes
        // back.
        return getPrizeType(String.format("%02d%02d%03d", bigType, smallType, specific));
    }

    public static void addPrize() {

    }

    public static MMCPrizeType getDeafultInstance() {
        // Big type 6, small type 1 and specific 1, matching its id "0601001". Each call returns a
        // new object, so a caller's setters cannot change what later calls get.
        return new MMCPrizeType("0601001", 6, 1, 1);
    }

    public String getPrizeRuleId() {
        return prizeRuleId;
    }

    public void setPrizeRuleId(String prizeRuleId) {
        this.prizeRuleId = prizeRuleId;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public int getSmallType() {
        return smallType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public int getSpecific() {
        return specific;
    }

    public void setSpecific(int specific) {
        this.specific = specific;
    }

    @Override
    public String toString() {
        return "MMCPrizeType{" +
                "prizeRuleId='" + prizeRuleId + '\'' +
                ", bigType=" + bigType +
                ", smallType=" + smallType +
                ", specific=" + specific +
                '}';
    }

    /**
     * Values of the first two id digits; MMCPrizeAdapter switches on them to choose a row icon and
     * background.
     */
    public static class BigType {
        public static final int ZAIXIAN = 1; //在线服务

        public static final int SHOP = 2; //商城

        public static final int SHIWU = 3; //实物优惠券

        public static final int TICKET = 4; //线下抵用/优惠券

        public static final int JIFEN = 5; //积分

        public static final int FU = 6; //福

        public static final int OTHER = 7; //其他
    }

    /**
     * Codes for id digits three and four, grouped by big type, which is why several names share a
     * value.
     */
    public static class SmallType {

        /**
         * 排盘
         */
        public static final int BAZI = 1;//八字

        public static final int ZIWEI = 2;//紫薇


        /**
         * 积分
         */
        public static final int JI_FEN_QIAN = 1;//积分兑换抽奖次数

        public static final int JI_FEN = 2;//积分


        /**
         * 抵用券
         */
        public static final int YOU_HUI_QUAN = 1;

        public static final int SHI_WU = 1;


        /**
         * 福
         */
        public static final int FU_CHI = 3;

        public static final int FU_GUANG = 2;

        public static final int FU_QING = 1;

        public static final int BA_NJIA = 3;


        public static final int ZA_JIN_DAN = 1; //砸金蛋活动

        public static final int ZHE_KOU = 2; //八字折扣

    }

    /**
     * Codes for the last three id digits, meaningful only under a given big and small type, hence
     * the repeated values.
     */
    public static class Specific {
        /**
         * 全免费
         */
        public static final int JIFEN_10 = 1; //全免费，原价10积分

        public static final int JIFEN_88 = 88; //全免费，原价88积分

        public static final int ZHE_KOU_88 = 1; //八字折扣

        public static final int ZHE_KOU_90 = 1; //八字折扣

        public static final int BAZI_ALL_FREE = 1; //八字全免费抵用券

        public static final int BAZI_SHI_YE_FREE = 2; //八字事业信使免费

        public static final int BAZI_BUY_ONE_GIVE_ONE = 3; //购买一份赠送一份

        public static final int BAZI_BUY_TWO_GIVE_ONE = 4; //购买两份赠送一份

        public static final int BAZI_7_DISCOUNT = 5;  //7折优惠券

        public static final int BAZI_8_DISCOUNT = 6;  //8折优惠券


        public static final int ZIWEI_ALL_FREE = 1; //紫薇全免费抵用券

        public static final int ZIWEI_HUN_YIN_FREE = 2; //紫薇婚姻免费

        public static final int ZIWEI_BUY_ONE_GIVE_ONE = 3; //购买一份赠送一份

        public static final int ZIWEI_BUY_TWO_GIVE_ONE = 4; //购买两份赠送一份

        public static final int ZIWEI_LIUNIAN_BUY_TWO_GIVE_ONE = 5; //流年运势购买两份赠送一份

        public static final int ZIWEI_7_DISCOUNT = 7;  //7折优惠券

        public static final int ZIWEI_8_DISCOUNT = 6;  //8折优惠券

        public static final int ZIWEI_LIUNIAN_FREE = 8; //流年运势免费

        public static final int YOU_HUI_QUAN_30 = 1;  //30抵用券

        public static final int YOU_HUI_QUAN_10 = 1;  //10抵用券
    }

    /**
     * Source codes: the 1000 range holds the H5 activities and the 2000 range the app features.
     */
    public static class SOURCE {
        //紫薇
        public static final int ZIWEI = 2001;
        //新八字
        public static final int BAZI_PAIPAN = 2002;
        //大De
        public static final int DADE = 2003;
        //八字和婚
        public static final int BAZI_HEHUN = 2004;
        //祈福台
        public static final int QIFUTAI = 2005;
        //求签
        public static final int QIUQIAN = 2006;
        //其他
        public static final int OTHER = 2007;
        //转盘
        public static final int H5_ZHUANPAN = 1001;
        //签到
        public static final int H5_QINADAO = 1002;
        //砸金蛋
        public static final int H5_JINDAN = 1003;
    }

    public static class TERMINALTYPE {
        public static final int ANDROID = 1;
        public static final int IOS = 1;
        public static final int WEB = 3;
    }
}
