/*
 * Derives lookup keys from the current user's lunar birthday and uses them to pull
 * personality-analysis text from bundled XML data files. refreshLunar reads the birthday through
 * UserTools and caches four keys in fields. Every public load method calls it first, so each
 * result follows whichever user is current at call time, not at construction. Each load passes one
 * of those keys to ParseAndReturnResult.getNeedContent with a file name and, for the array
 * variants, the field names wanted.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import oms.mmc.app.eightcharacters.tools.LunarUtils;
import oms.mmc.app.eightcharacters.tools.ParseAndReturnResult;
import oms.mmc.app.eightcharacters.tools.ShishenJieshuoUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.numerology.Lunar;

/**

 * 性格分析
 */

public class XingGeModel implements IXingGeModel  {
    private Context mContext;
    private String wuXingShengXiaoId;//性格分析中取数据要用的id
    private int yueZhi;//月支
    private int rigan;
    private int shishenIndex;//根据月干、日干计算出十神的索引

    public XingGeModel(Activity activity) {
        // Only the application context is kept, so the model does not hold on to the activity.
        this.mContext = activity.getApplicationContext();
        refreshLunar();
    }

    /**
     * 获得日干五行配生肖的ID
     */
    public static String getRiganWuxingShengXiaoId(Lunar lunar){
        int impclWuxing = LunarUtils.getRiganWuxing(lunar);
        int animal = lunar.getAnimal();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // The two numbers are joined as decimal strings with no separator, e.g. wuxing 3 and
        // animal 5 give the id "35".
        sb.append(String.valueOf(impclWuxing)).append(String.valueOf(animal));
        return sb.toString();
    }
    /**
     * 计算月支、日干、性格id
     */
    private void refreshLunar(){
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        wuXingShengXiaoId =getRiganWuxingShengXiaoId(userLunar);
        yueZhi =LunarUtils.getYuezhi(userLunar);
        rigan= LunarUtils.getRigan(userLunar);
        int yuegan =LunarUtils.getYuegan(userLunar);
        // The index is derived from the day stem and the month stem together, and it keys the
        // strengths file in loadYouShi.
        shishenIndex= ShishenJieshuoUtils.getYueganShishenIndex(rigan,yuegan);
    }

    /**
     * banner下自己的性格分析
     */
    @Override
    public String loadXingGe() {
        refreshLunar();
        return ParseAndReturnResult.getNeedContent(mContext,"paipan_data_xg_xinggefenxi.xml",wuXingShengXiaoId);
    }

    /**
     * 性格分析中的真实的你
     */
    @Override
    public String[] loadRealYou() {
        refreshLunar();
        return ParseAndReturnResult.getNeedContent(mContext,"paipan_data_xg_zhenshidenin.xml",String.valueOf(yueZhi),"biaoti","fenxi"
        ,"biaoxian","jianyi") ;
    }

    /**
     * 性格分析中的别人印象你
     */
    @Override
    public String[] loadYinXiang() {
        refreshLunar();
        return ParseAndReturnResult.getNeedContent(mContext,"paipan_data_xg_bierenyinxiang.xml",String.valueOf(rigan),"biaoti","kanfa"
        ,"biaoxian","jianyi") ;
    }

    /**
     * 性格分析中的你的优势
     */
    @Override
    public String[] loadYouShi() {
        refreshLunar();
        return ParseAndReturnResult.getNeedContent(mContext,"paipan_data_xg_wodeyoushi.xml",String.valueOf(shishenIndex),"youshi","jianyi") ;
    }
}
