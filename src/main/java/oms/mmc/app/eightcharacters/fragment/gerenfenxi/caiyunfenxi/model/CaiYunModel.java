/*
 * Builds the wealth-analysis content for the current user. Most text loaders read the lunar
 * birthday through UserTools, turn one of its pillars into an index and use that index as the
 * record key in a bundled XML file read by DataLoader. The two counter loaders read strings from
 * the default SharedPreferences instead. The chart loader fills a SimpleAnimView's DrawManager.
 * The methods share only the context and preferences fields and need no call order.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import oms.mmc.app.eightcharacters.tools.DataLoader;
import oms.mmc.app.eightcharacters.tools.GanZhiIndex;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.tools.CaiYunUtils;
import oms.mmc.app.eightcharacters.view.YunShiChartGuide;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.anim.DrawManager;

public class CaiYunModel implements ICaiYunModel {
    private Context context;
    private SharedPreferences preferences;

    public CaiYunModel(Context context) {
        // Keeps the application context rather than the passed one, so the model does not hold on
        // to an Activity; the preferences come from that same context.
        this.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    @Override
    public String loadBottomSubmitNumber() {
        // Returns the stored counter string, or the fixed fallback when the key has never been
        // written.
        return preferences.getString("caiyunBottom_buy_persons", "86536");
    }

    @Override
    public String loadCaiYunFangWei() {
        int[] wuXing = CaiYunUtils.getCaiYunFangWeiIndex2(8);
        // The two indices are joined as text to form the record key, so {3, 1} becomes "31".
        String data = wuXing[0] + "" + wuXing[1];
        return DataLoader.readFirstFenxi(context, "paipan_data_jr_yunshifangwei.xml", data);
    }

    @Override
    public void loadCaiYunQuShi(SimpleAnimView v) {
        Lunar lunar = UserTools.getLunarBirthday(context);
        // The heavenly-stem index of the birth day pillar selects the point data returned by
        // getCaiYunDayStar.
        int wuXingIndex = Lunar.getTianGanIndex(lunar.getCyclicalDay());

        DrawManager drawManager = v.getDrawManager();
        // Clears earlier entries first so that keys from a previous draw do not carry over into
        // this one.
        drawManager.clearData();
        drawManager.putData("margin", MMCUtil.dpToPx(context, 9.0F));
        drawManager.putData("row", 5); //行数
        drawManager.putData("column", 6);
        drawManager.putData("isLiunian", false);//是否流年　true：是，false：否
        drawManager.putData("yunshi_piont", CaiYunUtils.getCaiYunDayStar(wuXingIndex));
        // The guide is started only after every key has been put, so the chart reads a full set of
        // parameters.
        drawManager.startDrawGuide(new YunShiChartGuide());//数据提供接口
    }

    @Override
    public String[] loadLicaixintaiTouZi() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        // The month branch index of the birthday is the record key; the "xintai" and "fangxiang"
        // fields are returned.
        int index = GanZhiIndex.getMonthBranch(lunar);
        return DataLoader.readFields(context, "paipan_data_caiyun_licaitouzi.xml", String.valueOf(index), "xintai", "fangxiang");
    }

    @Override
    public String[] loadLiunianCaiyunZhuYi() {
        //流年财运注意
        Lunar lunar = UserTools.getLunarBirthday(context);
        // The earthly-branch index of the birth year pillar, as text, keys the record in the
        // yearly wealth file.
        int dizhiIndex = Lunar.getDiZhiIndex(lunar.getCyclicalYear());
        String indexDiZhi = String.valueOf(dizhiIndex);
        String[] shixiang = DataLoader.readFields(context, "paipan_data_caiyun_liuniancaiyun.xml", indexDiZhi, "zongti", "shixiang");
        return shixiang;
    }

    @Override
    public String loadTopSubmitNumber() {
        return preferences.getString("caiyunTop_buy_persons", "153255");
    }

    @Override
    public String[] loadXianTianCaiYun() {
        Lunar lunarBirthday = UserTools.getLunarBirthday(context);
        XiYongGuide mingMing = new XiYongGuide(lunarBirthday, context);
        int mingGuaIndex = mingMing.getXiyongshenIndex();
        // The record id comes from both the birthday and the favourable-element index computed by
        // XiYongGuide.
        String field = CaiYunUtils.getCaiyunXianTianId(lunarBirthday, mingGuaIndex);
        return DataLoader.readFields(context, "paipan_data_caiyun_xiantiancaiyun.xml", field, "caiyun");
    }
}
