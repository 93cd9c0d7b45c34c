/*
 * Operations the presenter and model results need on the wealth-analysis screen: setters for
 * looked-up and counter text, visibility toggles for locks, pay and share buttons, and access to
 * the root layout and chart widget.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.view;

import android.view.View;
import android.widget.LinearLayout;

import oms.mmc.widget.graphics.SimpleAnimView;

public interface ICaiYunView {
    View getCaiYunTopView();
    View getCaiYunBottomView();
    /**
     * Root layout whose first two children the presenter reorders according to purchase state.
     */
    LinearLayout getThisView();

    void setCaiYunFangWeiData(String data);

    void setLicaixintaiTouziData(String[] data);

    void setLiunianCaiyunZhuyiData(String[] data);

    void setBottomSubmitText(String text);

    SimpleAnimView getSimpleAnimView(View v);

    void setTopSubmitText(String text);

    void showTopLockView(boolean show);

    void showBottomLockView(boolean show);

    void showBottomPayButton(boolean show);

    void showShareButton(boolean show);

    void setXianTianCaiYunData(String[] data);
}
