/*
 * Holds one prize record, with a getter and setter for each field and a toString that lists every
 * field except priceType. Its static getSaleDiscount turns num into the digits the list row shows
 * before the discount character.
 */
package oms.mmc.pay.prize;

public class MMCPrizeEntity {
    //用户领取的主键ID
    private String prizeid;
    //奖品id+奖品属性id+奖品值id
    private String prizeruleid;
    //奖品名称
    private String prizename;
    //当前记录状态：0，1，2，3,4
    private int prizestatus;
    //结束时间:秒
    private String overtime;
    //金额
    private float num;
    //兑换码
    private String code;
    //总使用限制
    private int totallimit;
    //当前使用品类限制
    private int currentlimit;
    //使用URL
    private String curl;
    //android 产品id
    private String productid_android;
    //自定义JSON
    private String extra;
    //数量-1、折扣数-2
    private String priceType;

    /**
     * 获取折扣的字符串
     */
    public static String getSaleDiscount(float num) {
        // The tens digit is the whole part, and the units digit is appended only when non-zero: 85
        // gives "85", 80 gives "8", 100 gives "10". Fractions are dropped, and values under 10
        // gain a leading zero, so 7.5 gives "07".
        int last = (int) (num % 10);
        try {
            if (last == 0) {
                // The cast applies to num before dividing, so this is integer division.
                return String.valueOf((int) num / 10);
            } else {
                String decimalStr = String.valueOf((int) (num / 10f));
                return decimalStr + String.valueOf(last);
            }
        } catch (Exception e) {
            // 转换失败时返回null
        }
        return null;
    }

    /**
     * The adapter compares this string with "1" to choose a count title; any other value, null
     * included, selects the discount title.
     */
    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPrizeid() {
        return prizeid;
    }

    public void setPrizeid(String prizeid) {
        this.prizeid = prizeid;
    }

    public String getPrizeruleid() {
        return prizeruleid;
    }

    public void setPrizeruleid(String prizeruleid) {
        this.prizeruleid = prizeruleid;
    }

    public String getPrizename() {
        return prizename;
    }

    public void setPrizename(String prizename) {
        this.prizename = prizename;
    }

    /**
     * Values 0 to 4 set the adapter's label and background; nothing here limits the range.
     */
    public int getPrizestatus() {
        return prizestatus;
    }

    public void setPrizestatus(int prizestatus) {
        this.prizestatus = prizestatus;
    }

    /**
     * Seconds as a string; the adapter feeds it to Long.parseLong and multiplies by 1000.
     */
    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    /**
     * Read as a count when priceType is "1" and not zero after truncation, otherwise as a discount
     * figure.
     */
    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotallimit() {
        return totallimit;
    }

    public void setTotallimit(int totallimit) {
        this.totallimit = totallimit;
    }

    public int getCurrentlimit() {
        return currentlimit;
    }

    public void setCurrentlimit(int currentlimit) {
        this.currentlimit = currentlimit;
    }

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getProductid_android() {
        return productid_android;
    }

    public void setProductid_android(String productid_android) {
        this.productid_android = productid_android;
    }

    @Override
    public String toString() {
        return "MMCPrizeEntity{" +
                "prizeid='" + prizeid + '\'' +
                ", prizeruleid='" + prizeruleid + '\'' +
                ", prizename='" + prizename + '\'' +
                ", prizestatus='" + prizestatus + '\'' +
                ", overtime=" + overtime +
                ", num=" + num +
                ", code='" + code + '\'' +
                ", totallimit=" + totallimit +
                ", currentlimit=" + currentlimit +
                ", curl='" + curl + '\'' +
                ", productid_android='" + productid_android + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
