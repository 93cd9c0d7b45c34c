package oms.mmc.app.eightcharacters.entity;

/**
 * One entry of the guide lists that lead to the other analysis pages: an image and a title.
 */
public class GuideBean {

    private int guideIv;
    private String guideTitle;

    public GuideBean(int guideIv, String guideTitle) {
        this.guideIv = guideIv;
        this.guideTitle = guideTitle;
    }

    public int getGuideIv() {
        return guideIv;
    }

    public String getGuideTitle() {
        return guideTitle;
    }
}
