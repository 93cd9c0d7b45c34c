package oms.mmc.app.eightcharacters.adapter;

public interface KaiyunProductAdapter$ProductClickListen {

    /**
     * Receives the html value of the clicked product.
     */
    void productClickListen(String html);
}
