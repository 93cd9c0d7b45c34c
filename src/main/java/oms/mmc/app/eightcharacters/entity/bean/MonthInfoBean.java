package oms.mmc.app.eightcharacters.entity.bean;

/**
 * The extra data sent with a monthly fortune service.
 */
public class MonthInfoBean implements BaseBean {

    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
