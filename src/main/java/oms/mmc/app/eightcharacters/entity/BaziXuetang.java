package oms.mmc.app.eightcharacters.entity;

/**
 * One article of the bazi school (八字学堂): its id, title, link and list type.
 */
public class BaziXuetang {

    private int id;
    private String name;
    private String link;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
