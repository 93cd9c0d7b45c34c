/*
 * Declares only a nested single-method callback that takes an html string.
 */
package oms.mmc.app.eightcharacters.adapter;

/**
 * 开运商品列表
 */
public class KaiyunProductAdapter {

    public interface ProductClickListen {

        void productClickListen(String html);
    }
}
