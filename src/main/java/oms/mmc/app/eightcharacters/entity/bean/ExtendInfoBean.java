package oms.mmc.app.eightcharacters.entity.bean;

/**
 * The extra data of a bought service: the year of a yearly fortune or the month of a monthly one.
 */
public class ExtendInfoBean {

    private String year;
    private String month;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
