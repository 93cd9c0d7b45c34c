/*
 * Declares the calls a page view offers to whoever drives it: it hands out its content container
 * and four section views, and takes texts, a styled tip, year lists, zodiac names, a Peach list
 * and a pay-button label. It also shows or hides each section, the pay button and the share
 * button. Callers give every value as a finished string or list, so the view only displays what it
 * is given.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.view;

import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import oms.mmc.app.eightcharacters.entity.Peach;

public interface IHunLianView {

    LinearLayout getContentView();

    View getHunYinShiJiView();

    View getLianAiShiJiView();

    View getQingGanFenXiView();

    View getGanQingFaZhanView();

    /**
     * Returns the tip text for the given index; the range of valid indexes is set by the
     * implementer.
     */
    String getTipString(int index);

    void showQingGanFenXiContent(boolean show);

    void setHunLianFirstSubmitText(String content);

    void setShenGaoTiXing(String text);

    void setHunLianSecondSubmitText(String content);

    void setXingGeTeZheng(String str);

    void setAiQingFenXi(String str);

    void setHunLianThirdSubmitText(String text);

    void setHunLianFourthSubmitText(String str);

    void setMingDaiTaoHua(String str);

    void setTaoHuaView(List<Peach> peaches);

    void setHunYinTipContent(SpannableString spannableString);

    void setLianAiTip2Content();

    void setHunYinWellYear(String str);

    void setHunYinNormalYear(String str);

    void setLianAiWellYear(String str);

    void setLianAiNormalYear(String str);

    void setMingZhongGanQing(String str);

    void setWuXingHunPeiSubTitle(String str);

    void setWuXingHunPeiContent(String str);

    /**
     * Receives the zodiac names as an array, so the caller must know how many slots the
     * implementer reads.
     */
    void setHunPeiShengXiao(String[] strArr);

    void setYiJianPayButtonText(String str);

    void showYiJianPayButton(boolean show);

    void showShareButton(boolean show);

    void showHunYinShiJiContent(boolean z);

    void showLianAiShiJiContent(boolean z);

    void showGanQingFaZhanContent(boolean show);
}
