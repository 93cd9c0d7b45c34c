package oms.mmc.app.eightcharacters.entity;

/**
 * One kind of 桃花 found in a chart: its name, what it means and its picture.
 */
public class Peach {

    private String name;
    private String introduction;
    private int photoId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }
}
