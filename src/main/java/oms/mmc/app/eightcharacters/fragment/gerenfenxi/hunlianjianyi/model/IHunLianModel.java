/*
 * Declares the data source the marriage-and-love presenter reads: analysis texts, match grades,
 * year lists, peach-blossom marks, a styled tip and four purchase-count strings. Every method
 * returns its value directly, and HunLianModelImpl computes each one on the calling thread.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.model;

import android.text.SpannableString;

import java.util.List;

import oms.mmc.app.eightcharacters.entity.Peach;

public interface IHunLianModel {

    /**
     * 获取爱情分析描述
     */
    String loadAiQingFenXi();

    /**
     * 获取首次提交的数据
     */
    String loadFirstSubmitText();


    /**
     * 获取第4次提交的数据
     */
    String loadFourthSubmitText();

    /**
     * 获取适合自己的婚配属相
     */
    String[] loadHunPeiShengXiao();

    /**
     * 获取婚姻事件的常规年份
     */
    String loadHunYinNormalYear();

    /**
     * 获取婚姻事件常规年份下面的提示信息
     */
    SpannableString loadHunYinTipContent();

    /**
     * 获取婚姻事件的提醒年份
     */
    String loadHunYinWellYear();

    /**
     * 获取自己命盘中的恋爱时机的常规年份
     */
    String loadLianAiNormalYear();

    /**
     * 获取自己命盘中的恋爱时机的提醒年份
     */
    String loadLianAiWellYear();

    /**
     * 获取命带桃花的描述
     */
    String loadMingDaiTaoHua();

    /**
     * 获取命盘中的感情描述
     */
    String loadMingZhongGanQing();

    /**
     * 获取第二次提交的数据
     */
    String loadSecondSubmitText();

    /**
     * In HunLianModelImpl this text is looked up by the day relation index followed by the gender
     * code.
     */
    String loadShenGaoTiXing();

    /**
     * 获取桃花的标注，月份相关
     */
    List<Peach> loadTaoHuaViewContent();

    /**
     * 获取第3次提交的数据
     */
    String loadThirdSubmitText();

    /**
     * 获取五行婚配适的简要描述，包括文本内容和标题内容一起
     */
    String loadWuXingHunPeiContent();

    /**
     * 获取五行婚配适的标题
     */
    String loadWuXingHunPeiSubTitle();

    /**
     * 获取性格特征描述
     */
    String loadXingGeTeZheng();

}
