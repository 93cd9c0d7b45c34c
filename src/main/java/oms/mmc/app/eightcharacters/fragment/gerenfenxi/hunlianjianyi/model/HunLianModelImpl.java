/*
 * Builds the marriage-and-love analysis texts for the current user. It reads the lunar birthday
 * and gender code from UserTools, turns stem, branch and element indexes into string keys, and
 * looks those keys up in the paipan_data_hl_* XML files through DataLoader. Multi-part texts
 * append each optional part with a leading newline only when the lookup returns text. Year lists
 * come from TaohuaCalculator and are joined with the 年 suffix. Four purchase-count strings come
 * from shared preferences, with fixed defaults.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.List;
import java.util.Set;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.Peach;
import oms.mmc.app.eightcharacters.tools.XmlParserUtils;
import oms.mmc.app.eightcharacters.tools.DataLoader;
import oms.mmc.app.eightcharacters.tools.GanZhiIndex;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.app.eightcharacters.tools.RelationChecker;
import oms.mmc.app.eightcharacters.tools.ShishenJieshuoUtils;
import oms.mmc.app.eightcharacters.tools.HunlianJianyiUtils;
import oms.mmc.app.eightcharacters.tools.TaohuaCalculator;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.tools.CaiYunUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.MMCUtil;

public class HunLianModelImpl implements IHunLianModel {

    private Context context;
    private SharedPreferences preferences;

    public HunLianModelImpl(Context context){
        // Holding the application context means the model does not keep the passed Activity alive.
        this.context = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
    }


    @Override
    public String loadShenGaoTiXing() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        int relationindex = ShishenJieshuoUtils.getRizhiShishenIndex(GanZhiIndex.getDayStem(lunar),
                GanZhiIndex.getDayBranch(lunar));
        // The key is the relation index followed by the gender code as decimal text. For example,
        // index 3 and sex 1 give "31", and index 10 with sex 1 gives "101".
        String item = relationindex +"" + sex;
        String shengaotixing = DataLoader.readFirstFenxi(context,"paipan_data_hl_shengaotixing.xml",item);
        return shengaotixing;
    }


    @Override
    public String[] loadHunPeiShengXiao() {
        // Slot 0 holds the zodiac harmony text. Slots 1 to 6 hold getHuipeiDengji results for
        // arguments 0 to 5 in order.
        String[] taohuaShengxiao = new String[7];
        Lunar lunar = UserTools.getLunarBirthday(context);

        taohuaShengxiao[0] = TaohuaCalculator.getZodiacHarmonyText(context, lunar);

        taohuaShengxiao[1] = HunlianJianyiUtils.getHuipeiDengji(lunar, 0);
        taohuaShengxiao[2] = HunlianJianyiUtils.getHuipeiDengji(lunar, 1);
        taohuaShengxiao[3] = HunlianJianyiUtils.getHuipeiDengji(lunar, 2);
        taohuaShengxiao[4] = HunlianJianyiUtils.getHuipeiDengji(lunar, 3);
        taohuaShengxiao[5] = HunlianJianyiUtils.getHuipeiDengji(lunar, 4);
        taohuaShengxiao[6] = HunlianJianyiUtils.getHuipeiDengji(lunar, 5);

        return taohuaShengxiao;
    }


    @Override
    public String loadAiQingFenXi() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int rigan = GanZhiIndex.getDayStem(lunar);
        // The key is just the day stem index as decimal text; loadXingGeTeZheng uses the day
        // branch the same way.
        String aiqingfenxi = DataLoader.readFirstFenxi(context, "paipan_data_hl_aiqingfenxi.xml", ""+rigan);
        return aiqingfenxi;
    }


    @Override
    public String loadXingGeTeZheng() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int rizhi = GanZhiIndex.getDayBranch(lunar);
        String xinggetezheng = DataLoader.readFirstFenxi(context, "paipan_data_hl_xinggetezheng.xml", ""+rizhi);
        return xinggetezheng;
    }


    @Override
    public String loadMingDaiTaoHua() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        String taohuahonglvan = TaohuaCalculator.getTaohuaDescription(context, lunar, sex);
        return taohuahonglvan;
    }


    @Override
    public String loadMingZhongGanQing() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int rigan =GanZhiIndex.getDayStem(lunar);//日干
        int rizhi = GanZhiIndex.getDayBranch(lunar);//日支
        int relationindex = ShishenJieshuoUtils.getRizhiShishenIndex(rigan, rizhi);//计算干支关系
        int sex = UserTools.getGender3(context);
        StringBuilder builder = new StringBuilder();
        // The five parts are joined in a fixed order. Only the first has no leading newline, so
        // the text starts with the relation-based analysis.
        builder.append(buildGanQingTips(lunar,sex,rizhi,relationindex));
        builder.append(buildPersonalityTips(lunar,sex));
        builder.append(buildMarriageWarning(lunar,sex));
        builder.append(buildSpouseTips(lunar,sex));
        builder.append(buildHunYinTips(lunar));
        return builder.toString();
    }


    @Override
    public String loadWuXingHunPeiSubTitle() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        return TaohuaCalculator.getWuxingMatchText(context, lunar);
    }

    @Override
    public String loadWuXingHunPeiContent() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        String hunpeistr = TaohuaCalculator.getTaohuaCode(context, lunar, sex);
        // The key comes from getTaohuaCode; a null or empty result list yields an empty string.
        List<XmlParserUtils.XmlResult> values = DataLoader.readRecords(context, "paipan_data_hl_wuxinghunpei.xml", hunpeistr);
        if (values != null && values.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < values.size(); i++) {
                XmlParserUtils.XmlResult item = values.get(i);
                String title = item.getName();
                builder.append(title.substring(0, 2));
                builder.append("　　");
                builder.append(title.substring(2, 4));
                String fenxi = item.get("fenxi");
                builder.append("\n");
                builder.append(fenxi);
                if (i != values.size() - 1) {
                    builder.append("\n\n");
                }
            }
            return builder.toString();
        }
        return "";
    }


    @Override
    public String loadFirstSubmitText() {
        // Returns the stored string, or the fixed default when the key has never been written; the
        // other three submit-text methods work the same way.
        return preferences.getString("hunlianFirst_buy_persons", "135648");
    }

    @Override
    public String loadSecondSubmitText() {
        return preferences.getString("hunlianSecond_buy_persons", "113869");
    }

    @Override
    public String loadThirdSubmitText() {
        return preferences.getString("hunlianThird_buy_persons", "96578");
    }

    @Override
    public String loadFourthSubmitText() {
        return preferences.getString("hunlianFourth_buy_persons", "86536");
    }

    private String buildHunYinTips(Lunar lunar) {
        int month = GanZhiIndex.getMonthBranch(lunar);
        int time = GanZhiIndex.getTimeBranch(lunar);
        int day = GanZhiIndex.getDayBranch(lunar);
        // The fixed-key entry is added when either the month branch or the hour branch clashes
        // (六冲) with the day branch.
        boolean monthChongDay = HunlianJianyiUtils.isDizhiLiuchong(month, day);
        boolean timeChongDay = HunlianJianyiUtils.isDizhiLiuchong(time, day);
        StringBuilder hunyinBuilder = new StringBuilder();
        if (monthChongDay || timeChongDay) {
            // The key is fixed, so the same entry is added whichever of the two clashes occurs.
            String hunyin4 = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi4.xml", "22");
            if (!TextUtils.isEmpty(hunyin4)) {
                hunyinBuilder.append("\n");
                hunyinBuilder.append(hunyin4);
            }
        }
        return hunyinBuilder.toString();
    }

    private String buildSpouseTips(Lunar lunar, int sex) {
        // partner is the xiyongshen element index, and partnerEle is the jishen index derived from
        // it. Both are compared with the day branch element.
        int partner = new XiYongGuide(lunar, context).getXiyongshenIndex();
        int partnerEle = CaiYunUtils.getJishenIndex(partner);
        int dayEle = GanZhiIndex.getDayBranchElement(lunar);
        String type;
        // The first digit marks which element matched and the second is the gender code. For
        // example, a partnerEle match with sex 1 gives "11". If both comparisons were equal, the
        // first branch would win.
        if (dayEle == partner) {
            if (sex == 1) {
                type = "01";
            } else {
                type = "00";
            }
        } else if (dayEle == partnerEle) {
            if (sex == 1) {
                type = "11";
            } else {
                type = "10";
            }
        } else {
            // 其它情况
            type = "12345";
        }
        StringBuilder hunyinBuilder = new StringBuilder();
        String hunyin = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi4.xml", type);
        if (!TextUtils.isEmpty(hunyin)) {
            hunyinBuilder.append("\n");
            hunyinBuilder.append(hunyin);
        }
        return hunyinBuilder.toString();
    }

    private String buildMarriageWarning(Lunar lunar, int sex) {
        StringBuilder builder = new StringBuilder();
        int type = TaohuaCalculator.getTaohuaType(lunar, sex);
        String warn;
        // Types 0 and 2 read key "30", types 1 and 3 read key "31", and any other type adds
        // nothing.
        if (type == 0 || type == 2) {
            warn = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi4.xml", "30");
            if (!TextUtils.isEmpty(warn)) {
                builder.append("\n");
                builder.append(warn);
            }
        } else if (type == 1 || type == 3) {
            warn = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi4.xml", "31");
            if (!TextUtils.isEmpty(warn)) {
                builder.append("\n");
                builder.append(warn);
            }
        }
        return builder.toString();
    }

    public String buildPersonalityTips(Lunar lunar, int sex) {
        StringBuilder builder = new StringBuilder();
        String patternCode = TaohuaCalculator.getPatternCode(lunar, sex);
        // The pattern code from TaohuaCalculator is the lookup key in the third data file; an
        // empty result adds nothing.
        String personality = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi3.xml", patternCode);
        if (!TextUtils.isEmpty(personality)) {
            builder.append("\n");
            builder.append(personality);
        }
        return builder.toString();
    }

    /**
     * 加载感情分析数据
     */
    public String buildGanQingTips(Lunar lunar, int sex, int rizhi, int relationindex) {
        StringBuilder builder = new StringBuilder();
        // Same relation-plus-gender key scheme as loadShenGaoTiXing, but read from a different
        // file.
        String item = "" + relationindex + "" + sex;
        String ganqing = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi.xml", item);
        builder.append(ganqing);
        int monthZhi = GanZhiIndex.getMonthBranch(lunar);
        // The second key is the day branch followed by the month branch. For example, rizhi 4 and
        // monthZhi 11 give "411".
        String taohuastr = "" + rizhi + "" + monthZhi;
        String taohuashifenxi = DataLoader.readFirstFenxi(context, "paipan_data_hl_ganqinghunyinfenxi2.xml", taohuastr);
        if (!TextUtils.isEmpty(taohuashifenxi)) {
            builder.append("\n");
            builder.append(taohuashifenxi);
        }
        return builder.toString();
    }

    @Override
    public SpannableString loadHunYinTipContent() {
        String tips = RelationChecker.getResourceString(R.string.bazi_person_analyze_hunlian_fenxi_hunyin_tips1);
        // 样式作用于原文本的最后四个字，追加的空格不在其中
        SpannableString content = new SpannableString(tips + "  ");
        // The resource string needs at least four characters, or setSpan gets a negative start and
        // throws.
        content.setSpan(new UnderlineSpan(), tips.length() - 4, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A click is tracked first, then the app page for the package named in the
                // resource string is opened through MMCUtil.
                ClickTracker.trackViewClick(widget);
                String packagename = context.getString(R.string.eightcharacters_packagename_shunli);
                MMCUtil.openAppPage(context, packagename);
            }
        };
        // A ClickableSpan reacts to taps only when the TextView that shows it has a movement
        // method such as LinkMovementMethod.
        content.setSpan(clickableSpan, tips.length() - 4, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setSpan(new ForegroundColorSpan(Color.BLUE), tips.length() - 4, tips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return content;
    }


    @Override
    public List<Peach> loadTaoHuaViewContent() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        List<Peach> taohuaFlags = TaohuaCalculator.getTaohuaPeaches(context, lunar, sex);
        return taohuaFlags;
    }

    @Override
    public String loadHunYinNormalYear() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        // The normal years are what getNonMatchingYears returns for the matching set. [1990, 1995]
        // becomes "1990年、1995年", and an empty list becomes "".
        List<Integer> normalYears = TaohuaCalculator.getNonMatchingYears(TaohuaCalculator.getMatchingYears(lunar, sex));
        if (normalYears.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < normalYears.size(); i++) {
                builder.append(normalYears.get(i));
                builder.append(i == normalYears.size() - 1 ? "年" : "年、");
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public String loadHunYinWellYear() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        Set<Integer> wellYears = TaohuaCalculator.getMatchingYears(lunar, sex);
        if (wellYears.size() > 0) {
            // A Set has no index, so a counter finds the last element, which gets "年" without the
            // separator. The output order is the set's iteration order.
            int i = 0;
            StringBuilder builder = new StringBuilder();
            for (Integer year : wellYears) {
                builder.append(year);
                builder.append(wellYears.size() - 1 == i ? "年" : "年、");
                i++;
            }

            return builder.toString();
        }
        return "";
    }

    @Override
    public String loadLianAiNormalYear() {
        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        // Same formatting as loadHunYinNormalYear, but based on the day pillar matching years.
        List<Integer> normalYears = TaohuaCalculator.getNonMatchingYears(TaohuaCalculator.getDayPillarMatchingYears(lunar, sex));
        if (normalYears.size() > 0) {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < normalYears.size(); i++) {
                builder.append(normalYears.get(i));
                builder.append(i == normalYears.size() - 1 ? "年" : "年、");
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public String loadLianAiWellYear() {

        Lunar lunar = UserTools.getLunarBirthday(context);
        int sex = UserTools.getGender3(context);
        // The day pillar matching set is joined the same way as in loadHunYinWellYear.
        Set<Integer> wellYears = TaohuaCalculator.getDayPillarMatchingYears(lunar, sex);
        if (wellYears.size() > 0) {
            int i = 0;
            StringBuilder builder = new StringBuilder();
            for (Integer year : wellYears) {
                builder.append(year);
                builder.append(wellYears.size() - 1 == i ? "年" : "年、");
                i++;
            }
            return builder.toString();
        }
        return "";
    }
}
