package oms.mmc.app.eightcharacters.entity.bean;

/**
 * The extra data sent with a yearly fortune service.
 */
public class YearInfoBean implements BaseBean {

    private String year;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
