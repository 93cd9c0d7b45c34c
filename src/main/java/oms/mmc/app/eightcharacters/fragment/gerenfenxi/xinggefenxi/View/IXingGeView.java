/*
 * Contract for a personality page whose sections are filled from plain strings or fixed-order
 * string arrays.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.View;

public interface IXingGeView {

    void setXingGeTeZheng(String content);

    void setRealYou(String[] mOtherViewArray);

    void setYinXiang(String[] mOtherViewArray);

    void setYouShi(String[] mOtherViewArray);

    void showHaoPingView(boolean visibility);
}
