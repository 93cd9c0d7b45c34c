/*
 * Builds, for one person's chart, a list of per-gong reading entries and one KaiYunInfo, all
 * inside the constructor. For each selected gong it turns a gong position value into a chart
 * position relative to mingIndex, scores that gong by averaging main-star brightness with the
 * gong's getJiSorce value, and maps the score to a label from the ziwei_plug_xingxiang array. It
 * then gathers advice text from AdviceHelper and stores one DaShiGongInfo per gong. After the loop
 * it calls getKaiYunFangFa(mingPan), so both getters return finished results as soon as
 * construction returns.
 */
package oms.mmc.fortunetelling.independent.ziwei.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.fortunetelling.independent.ziwei.chart.ChartStar;
import oms.mmc.fortunetelling.independent.ziwei.chart.YearFortuneChart;
import oms.mmc.fortunetelling.independent.ziwei.ui.MingPanFragment;
import oms.mmc.fortunetelling.independent.ziwei.util.AdviceHelper;
import oms.mmc.fortunetelling.independent.ziwei.util.KaiYunCalculator;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonData;

public class DaShiZhenYan implements Serializable {

    private static final long serialVersionUID = 1L;
    private Context mContext;
    private YearFortuneChart mingPan;
    /**
     * Filled in loop order with one entry per processed gong. getAllDaShiInfo returns this same
     * list object, so callers share it.
     */
    private List<DaShiGongInfo> dashiInfo = new ArrayList<DaShiGongInfo>();
    /**
     * Stays null until getKaiYunFangFa finds a qualifying star.
     */
    private KaiYunInfo mFangFa;

    public DaShiZhenYan(YearFortuneChart mingPan, Context mContext, PersonData person) {
        super();
        this.mContext = mContext;
        this.mingPan = mingPan;

        Resources mRes = mContext.getResources();
        String[] mXingxiang = mRes.getStringArray(R.array.ziwei_plug_xingxiang);
        int[] GongPosition = mRes.getIntArray(R.array.ziwei_plug_mingpan_menu_gong_position);
        String[] mAnalysis = mRes.getStringArray(R.array.ziwei_plug_mingpan_menu_analysis);
        String[] mDaShi = mRes.getStringArray(R.array.ziwei_plug_dashi_jianyi);
        int[] position = mRes.getIntArray(R.array.ziwei_plug_mingpan_pos);

        StringBuilder myjianyi;
        StringBuilder pzhonghe = null;
        // The last two entries of the gong position array are never processed. mAnalysis and
        // mDaShi are read at the same indexes.
        int size = GongPosition.length - 2;

        for (int i = 0; i < size; i++) {
            int index = GongPosition[i];

            // Wraps the offset into 0..11, for example mingIndex 2 and index 5 give -3, then 9.
            // Only one wrap is applied.
            int pos = mingPan.mingIndex - index;

            if (pos < 0) {
                pos = pos + 12;
            }

            DaShiGongInfo info = new DaShiGongInfo();
            // The chart data comes from the wrapped position pos. The star advice below is looked
            // up with the raw position value index instead.
            GongWeiInfo mGong = GongWeiInfo.getGongWeiInfo(mingPan, pos, mContext);
            List<ChartStar> mainStars = mGong.getMainStarList();

            // Sums getWangDu scores over the main stars. For example, brightness 0 and 4 give 5 +
            // 2 = 7, and wandufen then becomes 7 / 10 * 100 = 70.
            float wandusum = 0.0f;
            for (ChartStar mStar : mainStars) {
                StringBuilder wandu = new StringBuilder();
                wandu.append("wandu:");
                wandu.append(mStar.name);
                wandu.append(":");
                wandu.append(mStar.brightness);

                wandusum = wandusum + getWangDu(mStar.brightness);

            }

            // Main star brightness as a percentage of the maximum (5 per star)
            float wandufen = (wandusum / (5 * mainStars.size())) * 100;

            float fuzuofen = mGong.getJiSorce();

            // With no main stars, wandufen is 0 / 0, which is NaN, so the score falls back to the
            // supporting score alone. Otherwise both scores weigh equally, for example 70 and 50
            // give 60.
            float myfen = mainStars.isEmpty() ? fuzuofen : ((wandufen + fuzuofen) / 2);

            // Rounds to two decimals, for example 73.456 becomes 73.46.
            float myfen1 = Math.round(myfen * 100) / (float) 100;

            StringBuilder debugFen = new StringBuilder();
            debugFen.append("dashi:");
            debugFen.append(mGong.getGongWei());
            debugFen.append("自身分数：");
            debugFen.append(myfen1);
            debugFen.append(": 主星分数:");
            debugFen.append(wandufen);
            debugFen.append("   辅助分数:");
            debugFen.append(fuzuofen);
            // Level indexes mXingxiang, so that array needs at least five entries.
            int level = 0;
            // The bands are half-open, so 59.99 gives level 2 and 60 gives level 3. A score below
            // 19 or above 100 falls through to level 0.
            if (myfen1 < 40 && myfen1 >= 19) {
                level = 1;
            } else if (myfen1 < 60 && myfen1 >= 40) {
                level = 2;
            } else if (myfen1 < 79 && myfen1 >= 60) {
                level = 3;
            } else if (myfen1 <= 100 && myfen1 >= 79) {
                level = 4;
            } else {
                level = 0;
            }

            // A new AdviceHelper is created for every gong.
            AdviceHelper advice = new AdviceHelper(mContext);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            myjianyi = new StringBuilder();

            // The first gong uses gong and summary advice. The others use star advice plus a fixed
            // mDaShi line.
            if (i == 0) {

                // Gong advice is keyed by the star names and the wrapped chart position pos.
                List<String> myStars = MingPanFragment.starNames(mainStars);
                List<String[]> myGongGua = advice.getGongAdvice(myStars, pos);
                String[] jianyiGua = advice.getSummaryAdvice(myStars);
                for (String[] myAdvice : myGongGua) {
                    // Only advice pairs with a non-null second element add text. The first element
                    // of each pair is never used.
                    if (myAdvice[1] != null) {
                        builder.append(myAdvice[1]);
                    }
                }

                // Only the second element of the summary advice becomes this entry's suggestion.
                info.setJianyi(jianyiGua[1]);

            } else {
                // Star ids are copied in the same order as the main-star list.
                Integer[] myStarIds = new Integer[mainStars.size()];
                for (int j = 0; j < myStarIds.length; j++) {
                    myStarIds[j] = mainStars.get(j).starId;
                }
                List<String[]> myStarGua;
                // A supporting-star score above 50 selects advice mode 1, otherwise mode 2.
                if (fuzuofen > 50) {
                    myStarGua = advice.getStarAdvice(mGong.getGongData().stars, 1, index, myStarIds);
                } else {
                    myStarGua = advice.getStarAdvice(mGong.getGongData().stars, 2, index, myStarIds);
                }


                for (String[] myAdvice : myStarGua) {
                    String miaoshu = myAdvice[1];
                    if (miaoshu == null || miaoshu == "") {
                    } else {
                        builder.append(miaoshu);
                    }
                }
                myjianyi.append(mDaShi[i]);
                info.setJianyi(myjianyi.toString());

            }
            // The title is formatted from the person's name and the mAnalysis entry at the same
            // loop index.
            String title = mRes.getString(R.string.ziwei_plug_dashi_zhenyan_title, person.name, mAnalysis[i]);

            pzhonghe = new StringBuilder();

            // The score is appended after rounding, so the text reads like "73.46%".
            pzhonghe.append(myfen1);

            pzhonghe.append("%");
            String pingfen = pzhonghe.toString();
            String zhonghefen = mRes.getString(R.string.ziwei_plug_zhonghe_fen, pingfen, mXingxiang[level]);

            info.setTitile(title);
            info.setGongWei(mGong);
            info.setZhonghefen(zhonghefen);
            info.setContent(builder);
            dashiInfo.add(info);
        }

        // Runs only after every gong entry has been added. It fills mFangFa from the same chart.
        getKaiYunFangFa(mingPan);

    }

    public List<DaShiGongInfo> getAllDaShiInfo() {
        return dashiInfo;
    }

    public KaiYunInfo getKaiYunFangFa() {
        return mFangFa;
    }

    /**
     * Also callable on its own with a different chart. It overwrites mFangFa only when it finds a
     * match and never resets it to null.
     */
    public void getKaiYunFangFa(YearFortuneChart mingPan) {
        // All twelve gongs are scanned and every match overwrites mFangFa, so the last match wins.
        // With no match it stays null.
        for (int i = 0; i < 12; i++) {
            // A star qualifies only when its id is 13 or lower and its relatedStar exists and has
            // id 28. Each qualifying star runs a new KaiYunCalculator on the star's own id.
            for (ChartStar star : mingPan.getGong(i).gongStars) {
                if (star.starId <= 13) {
                    ChartStar relatedStar = star.relatedStar;
                    if (relatedStar != null && relatedStar.starId == 28) {
                        KaiYunCalculator jisuan = new KaiYunCalculator(mContext);
                        KaiYunInfo info = jisuan.calculate(star.starId);
                        mFangFa = info;
                    }
                }
            }

        }
    }

    // Maps a star's brightness level to a score from 0 to 5
    public int getWangDu(int starWangDu) {
        // Any brightness value not listed in the switch scores 0, the same as the lowest score.
        int Sorce = 0;
        switch (starWangDu) {
            case 0:
                Sorce = 5;
                break;
            case 4:
                Sorce = 2;
                break;
            case 6:
                Sorce = 1;
                break;
            case 8:
                Sorce = 3;
                break;
            case 1:
                Sorce = 4;
                break;
            default:
                break;
        }
        return Sorce;
    }
}
