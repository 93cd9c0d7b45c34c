/*
 * Contract for the wealth-analysis data source: text lookups return strings or arrays, the trend
 * chart is drawn into a passed view, and the two counters come back as strings.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.model;

import oms.mmc.widget.graphics.SimpleAnimView;

public interface ICaiYunModel {
    String[] loadXianTianCaiYun();

    String loadCaiYunFangWei();

    String[] loadLicaixintaiTouZi();

    String[] loadLiunianCaiyunZhuYi();

    void loadCaiYunQuShi(SimpleAnimView view);

    String loadBottomSubmitNumber();

    String loadTopSubmitNumber();
}
