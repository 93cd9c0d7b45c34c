/*
 * Reads text for the stored user from four bundled XML data files through DataLoader. Each file is
 * looked up by a key derived from the user's lunar birthday. initData fetches that birthday and
 * computes all four keys. The constructor runs it once, and every load method runs it again before
 * reading, so a birthday changed since construction is picked up.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.model;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;

import oms.mmc.app.eightcharacters.tools.DataLoader;
import oms.mmc.app.eightcharacters.tools.GanZhiIndex;
import oms.mmc.app.eightcharacters.tools.RelationTable;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.numerology.Lunar;

public class XingGeModelImpl implements IXingGeModel {
    private Context mContext;

    private String mXingGeKey;
    private int mRealYouKey;
    private int mYinXiangKey;
    private int mYouShiKey;

    public XingGeModelImpl(Activity activity) {
        mContext = activity.getApplicationContext();
        initData();
    }

    private void initData() {
        Lunar lunar = UserTools.getLunarBirthday(mContext);
        mXingGeKey = buildXingGeKey(lunar);
        mRealYouKey = GanZhiIndex.getMonthBranch(lunar);
        mYinXiangKey = GanZhiIndex.getDayStem(lunar);
        // Depends on mYinXiangKey (the day stem) being set on the line above; RelationTable pairs
        // it with the month stem.
        mYouShiKey = RelationTable.getSixthRelation(mYinXiangKey, GanZhiIndex.getMonthStem(lunar));
    }

    /**
     * Concatenates the day-stem element and the animal as decimal digits with no separator, so
     * element 3 and animal 7 give "37"; loadXingGe uses this string as its lookup key.
     */
    public static String buildXingGeKey(Lunar lunar) {
        int dayEle = GanZhiIndex.getDayStemElement(lunar);
        int anim = lunar.getAnimal();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(String.valueOf(dayEle));
        builder.append(String.valueOf(anim));
        return builder.toString();
    }

    @Override
    public String loadXingGe() {
        initData();
        return DataLoader.readFirstFenxi(mContext, "paipan_data_xg_xinggefenxi.xml", mXingGeKey);
    }

    @Override
    public String[] loadRealYou() {
        initData();
        return DataLoader.readFields(mContext, "paipan_data_xg_zhenshidenin.xml", String.valueOf(mRealYouKey), "biaoti", "fenxi", "biaoxian", "jianyi");
    }

    @Override
    public String[] loadYinXiang() {
        initData();
        return DataLoader.readFields(mContext, "paipan_data_xg_bierenyinxiang.xml", String.valueOf(mYinXiangKey), "biaoti", "kanfa", "biaoxian", "jianyi");
    }

    @Override
    public String[] loadYouShi() {
        initData();
        return DataLoader.readFields(mContext, "paipan_data_xg_wodeyoushi.xml", String.valueOf(mYouShiKey), "youshi", "jianyi");
    }
}
