/*
 * Builds the text shown on a marriage-and-love analysis screen from the user's stored birth data.
 * Most loaders fetch the lunar birthday, and where needed a gender value, from UserTools on every
 * call. They derive pillar indexes through LunarUtils and related helpers, turn them into a string
 * key, and look that key up in one of several bundled XML data files through ParseAndReturnResult.
 * Results are plain strings joined with line breaks or with the 年 and 、 separators; the exceptions
 * are one span-styled tip and four counters read from default shared preferences. No state is kept
 * between calls besides the context and the preferences handle, so the loaders can be called in
 * any order.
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

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.Peach;
import oms.mmc.app.eightcharacters.tools.CaiYunUtils;
import oms.mmc.app.eightcharacters.tools.HunlianJianyiUtils;
import oms.mmc.app.eightcharacters.tools.LiuYueYunChengUtils;
import oms.mmc.app.eightcharacters.tools.LunarUtils;
import oms.mmc.app.eightcharacters.tools.ParseAndReturnResult;
import oms.mmc.app.eightcharacters.tools.ShishenJieshuoUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.app.eightcharacters.tools.XmlParserUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.MMCUtil;

/**
 * 类描述：根据xml资源文件，用于匹配对应的资源文件，以用于界面显示。
 */

public class HunLianModel implements IHunLianModel {

    /**
     * Holds the application context rather than the caller's context, so keeping this model alive
     * does not keep an Activity alive; it is also what the click handler in the tip span uses.
     */
    private Context mContext;
    /**
     * Default shared preferences of the app, read only by the four submit-text loaders.
     */
    private SharedPreferences sp;

    public HunLianModel(Context context){
        mContext = context.getApplicationContext();
        sp = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * 爱情分析
     */
    @Override
    public String loadAiQingFenXi() {
        // The birthday is read again on each call, so a changed user profile shows up without
        // rebuilding the model.
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int rigan = LunarUtils.getRigan(userLunar);
        // The day-stem index is used directly as the lookup key in its decimal form, for example
        // index 4 gives key "4".
        return ParseAndReturnResult.getNeedContent(mContext,
                "paipan_data_hl_aiqingfenxi.xml",
                String.valueOf(rigan));
    }

    /**
     * 明戴桃花
     */
    @Override
    public String loadMingDaiTaoHua() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        // This gender value also selects the peach-blossom text, together with the birthday.
        int gender = UserTools.getGender3(mContext);

        return  HunlianJianyiUtils.getMinggeTaohuaStr(mContext,userLunar,gender);
    }

    /**
     * 桃花数量查询
     */
    @Override
    public List<Peach> loadTaoHuaViewContent() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int gender = UserTools.getGender3(mContext);
        // The peach list comes straight from the helper and is returned without filtering or
        // copying.
        return HunlianJianyiUtils.gettPersonPeaches(mContext,userLunar,gender);
    }

    /**
     * 五行婚配子标题
     * @return
     */
    @Override
    public String loadWuXingHunPeiSubTitle() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        return  HunlianJianyiUtils.getWuxingPipei(mContext,userLunar);
    }

    /**
     * 五行婚纳音配对
     * @return
     */
    @Override
    public String loadWuXingHunPeiContent() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int gender = UserTools.getGender3(mContext);
        // The pairing id from the helper may match several XML entries, and each one becomes its
        // own paragraph below.
        String hunNaid = HunlianJianyiUtils.getWuxingPipeiId(mContext, userLunar, gender);
        List<XmlParserUtils.XmlResult> xml_result = ParseAndReturnResult.getResult(mContext, "paipan_data_hl_wuxinghunpei.xml", hunNaid);
        // A null or empty lookup result falls through to an empty string rather than throwing.
        if(null!=xml_result && xml_result.size()>0){
            StringBuilder builder = new StringBuilder();
            for(int i=0;i<xml_result.size();i++){

                XmlParserUtils.XmlResult xmlResult=xml_result.get(i);
                String nanNvName=xmlResult.getName();
                // Each entry name must have at least four characters, or substring throws; the
                // first two and the next two characters are shown as two labels. For example, a
                // name "ABCD" becomes "AB", two ideographic spaces (U+3000), then "CD".
                builder.append(nanNvName.substring(0,2));
                builder.append("\u3000\u3000");
                builder.append(nanNvName.substring(2,4));

                // The analysis text goes on its own line under the labels.
                String fenxiStr=xmlResult.get("fenxi");
                builder.append("\n");
                builder.append(fenxiStr);
                // A blank line separates entries, with none added after the last entry.
                if(i !=xml_result.size()-1){
                    builder.append("\n\n");
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * 婚配+生肖
     * @return
     */
    @Override
    public String[] loadHunPeiShengXiao() {
        // Slot 0 holds the compatible-zodiac text; slots 1 to 6 hold the helper's pairing grade
        // for levels 0 to 5 in order, so callers can index the array by that level plus one.
        String[] strings = new String[7];
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        strings[0] = HunlianJianyiUtils.getShiheShengxiao(mContext, userLunar);

        strings[1] = HunlianJianyiUtils.getHuipeiDengji(userLunar, 0);
        strings[2] = HunlianJianyiUtils.getHuipeiDengji(userLunar, 1);
        strings[3] = HunlianJianyiUtils.getHuipeiDengji(userLunar, 2);
        strings[4] = HunlianJianyiUtils.getHuipeiDengji(userLunar, 3);
        strings[5] = HunlianJianyiUtils.getHuipeiDengji(userLunar, 4);
        strings[6] = HunlianJianyiUtils.getHuipeiDengji(userLunar, 5);
        return strings;
    }

    /**
     * 命中感情分析
     */
    @Override
    public String loadMingZhongGanQing() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int riganIndex = LunarUtils.getRigan(userLunar);
        int rizhiIndex = LunarUtils.getRizhi(userLunar);
        // The ten-god index comes from the pair of day stem and day branch; together with the day
        // branch itself it drives the first section of the analysis.
        int shishenIndex = ShishenJieshuoUtils.getRizhiShishenIndex(riganIndex,
                rizhiIndex);

        int sex = UserTools.getGender3(mContext);
        // The five sections are simply concatenated. Sections two to five each begin with "\n"
        // only when they have text, so an empty section leaves no blank line behind.
        return getFirstData(userLunar,sex,rizhiIndex,shishenIndex)+getSecondData(userLunar,sex)+getThirdData(userLunar,sex)+getFourthData(userLunar,sex)+getFifthData(userLunar);
    }

    /**
     * 日支十神
     * @param userLunar
     * @param sex
     * @param rizhiIndex
     * @param shishenIndex
     * @return
     */
    public String getFirstData(Lunar userLunar,int sex,int rizhiIndex,int shishenIndex){
        StringBuilder builder = new StringBuilder();
        // The key is the ten-god index followed by the sex value as digits, for example index 3
        // and sex 1 give "31".
        String shishenKey = shishenIndex + ""
                + sex;
        builder.append(ParseAndReturnResult.getNeedContent(mContext,
                "paipan_data_hl_ganqinghunyinfenxi.xml", shishenKey));
        // The variable is reused for a second key, made of the day-branch index followed by the
        // month-branch index, for example 2 and 7 give "27".
        shishenKey = rizhiIndex + ""
                + LunarUtils.getYuezhi(userLunar);
        String yuezhiYunShi = ParseAndReturnResult.getNeedContent(mContext,
                "paipan_data_hl_ganqinghunyinfenxi2.xml",
                shishenKey);
        // The month-branch text is added on a new line only when the second file has an entry for
        // that key.
        if (!TextUtils.isEmpty(yuezhiYunShi)) {
            builder.append("\n");
            builder.append(yuezhiYunShi);
        }
        return builder.toString();
    }

    /**
     * 综合格局
     * @param userLunar
     * @param sex
     * @return
     */
    public String getSecondData(Lunar userLunar,int sex){
        StringBuilder builder = new StringBuilder();
        // The helper builds the key for the third data file from the chart and sex; its result is
        // used unchanged.
        String zonghejuStr = HunlianJianyiUtils.getShiShenGeshuId(userLunar, sex);
        String zonghejuRes = ParseAndReturnResult.getNeedContent(mContext,
                "paipan_data_hl_ganqinghunyinfenxi3.xml",
                zonghejuStr);
        if (!TextUtils.isEmpty(zonghejuRes)) {
            builder.append("\n");
            builder.append(zonghejuRes);
        }
        return builder.toString();
    }

    /**
     * 天干地支
     * @param userLunar
     * @param sex
     * @return
     */
    private String getThirdData(Lunar userLunar,int sex){
        int result = HunlianJianyiUtils.getShiShenOnTianganOrDizhi(userLunar, sex);
        StringBuilder builder = new StringBuilder();
        // Helper results 0 and 2 share key "30", and 1 and 3 share key "31". Any other value adds
        // nothing, so this section comes back empty.
        if (result == 0
                || result == 2) {
            String interact = ParseAndReturnResult
                    .getNeedContent(
                            mContext,
                            "paipan_data_hl_ganqinghunyinfenxi4.xml",
                            "30");
            if (!TextUtils
                    .isEmpty(interact)) {
                builder.append("\n");
                builder.append(interact);
            }
        } else if (result == 1 || result == 3) {
            String interact = ParseAndReturnResult
                    .getNeedContent(
                            mContext,
                            "paipan_data_hl_ganqinghunyinfenxi4.xml",
                            "31");
            if (!TextUtils
                    .isEmpty(interact)) {
                builder.append("\n");
                builder.append(interact);
            }
        }

        return builder.toString();
    }

    /**
     * 日支五行与喜用神、忌神的关系
     * @param userLunar
     * @param sex
     * @return
     */
    private String getFourthData(Lunar userLunar,int sex){
        // This key is kept when the day-branch element matches neither the favourable nor the
        // unfavourable element.
        String xiyongresult = "12345";
        XiYongGuide guide = new XiYongGuide(userLunar, mContext);
        int xiyongshenIndex = guide.getXiyongshenIndex();
        int jishenIndex = CaiYunUtils.getJishenIndex(xiyongshenIndex);
        int rizhiWuxingIndex = LunarUtils
                .getRizhiWuxing((userLunar));
        // The favourable element is checked first, so if both indexes were equal, this branch
        // wins.
        if (rizhiWuxingIndex == xiyongshenIndex) {
            // The second digit is 1 only when sex equals 1, and 0 for any other value. For
            // example, a favourable match with sex 1 gives key "01", and an unfavourable match
            // with sex 0 gives "10".
            if (sex == 1) {
                xiyongresult = "01";
            } else {
                xiyongresult = "00";
            }
        } else if (rizhiWuxingIndex == jishenIndex) {
            if (sex == 1) {
                xiyongresult = "11";
            } else {
                xiyongresult = "10";
            }
        }

        StringBuilder builder = new StringBuilder();
        String xiyong = ParseAndReturnResult
                .getNeedContent(
                        mContext,
                        "paipan_data_hl_ganqinghunyinfenxi4.xml",
                        xiyongresult);
        if (!TextUtils.isEmpty(xiyong)) {
            builder.append("\n");
            builder.append(xiyong);
        }

        return builder.toString();
    }

    /**
     * 四柱冲合
     * @param userLunar
     * @return
     */
    private String getFifthData(Lunar userLunar){
        int yuezhiIndex = LunarUtils.getYuezhi(userLunar);
        int shizhiIndex = LunarUtils.getShizhi(userLunar);
        int rizhiIndex = LunarUtils.getRizhi(userLunar);

        // Two separate checks are made: month branch against day branch, and hour branch against
        // day branch.
        boolean is_yuezhi_chong_rizhi = HunlianJianyiUtils
                .isDizhiLiuchong(yuezhiIndex, rizhiIndex);
        boolean is_rizhi_chong_shizhi = HunlianJianyiUtils
                .isDizhiLiuchong(shizhiIndex, rizhiIndex);
        StringBuilder builder = new StringBuilder();

        // Either clash alone is enough to add the shared text for key "22"; no text is added when
        // neither clash is found.
        if (is_yuezhi_chong_rizhi || is_rizhi_chong_shizhi) {
            // 日支和时支 或者 月支有一方被冲时
            String shunli = ParseAndReturnResult
                    .getNeedContent(
                            mContext,
                            "paipan_data_hl_ganqinghunyinfenxi4.xml",
                            "22");
            if (!TextUtils.isEmpty(shunli)) {
                builder.append("\n");
                builder.append(shunli);
            }
        }
        return builder.toString();
    }

    /**
     * 性格特征
     */
    @Override
    public String loadXingGeTeZheng() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int rizhiIndex = LunarUtils.getRizhi(userLunar);
        // The day-branch index alone, as a decimal string, is the key into the personality file.
        return ParseAndReturnResult.getNeedContent(mContext,
                "paipan_data_hl_xinggetezheng.xml",
                String.valueOf(rizhiIndex));
    }

    /**
     * 身高体型
     */
    @Override
    public String loadShenGaoTiXing() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int sex = UserTools.getGender3(mContext);
        int rizhiIndex = LunarUtils.getRizhi(userLunar);
        int riganIndex = LunarUtils.getRigan(userLunar);
        int shishenIndex = ShishenJieshuoUtils.getRizhiShishenIndex(riganIndex,
                rizhiIndex);
        // Built the same way as the first key in getFirstData (ten-god index then sex), but looked
        // up in the height-and-build file.
        String shishenKey = shishenIndex + ""
                + sex;
        return ParseAndReturnResult.getNeedContent(mContext,
                "paipan_data_hl_shengaotixing.xml", shishenKey);
    }

    /**
     * Lists the years of good fortune in love from the helper, each followed by 年. Years are
     * separated by 、 in the set's iteration order, for example 1990 and 1995 give "1990年、1995年".
     */
    @Override
    public String loadLianAiWellYear() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int sex = UserTools.getGender3(mContext);
        Set<Integer> lianaijiaohao = HunlianJianyiUtils
                .getLianaiJiaohaoNianfen(userLunar, sex);
        StringBuilder builder = new StringBuilder();
        // An empty set gives an empty string.
        if(lianaijiaohao.size()>0) {
            //最后1个索引
            int last_position=lianaijiaohao.size()-1;
            // A manual counter is needed because a Set has no index; it tells when the loop has
            // reached the last element.
            int i=0;
            for (Integer a : lianaijiaohao) {
                builder.append(a);
                //判断当前索引是否是最后1个数。不是就加“、”号。否尧加“年”字。
                if(last_position==i){
                    builder.append("年");
                }else{
                    builder.append("年、");
                }
                i++;
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * 恋爱一般年份
     * @return
     */
    @Override
    public String loadLianAiNormalYear() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int sex = UserTools.getGender3(mContext);
        Set<Integer> lianaijoaohao = HunlianJianyiUtils.getLianaiJiaohaoNianfen(userLunar,sex);
        // The ordinary years are derived from the good-fortune set, so both strings come from the
        // same birth data and sex.
        List<Integer> yibannianflist = HunlianJianyiUtils.getLianaiJiehunYibanNianfen(lianaijoaohao);
        StringBuilder builder = new StringBuilder();
        // An empty list gives an empty string; otherwise the list order is kept.
        if(yibannianflist.size()>0) {
            for (int i = 0; i < yibannianflist.size(); i++) {
                builder.append(yibannianflist.get(i));
                if(i==yibannianflist.size()-1){
                    builder.append("年");
                }else{
                    builder.append("年、");
                }

            }
            return builder.toString();
        }
        return "";
    }




    /**
     * 结婚交挂年份。
     * @return
     */
    @Override
    public String loadHunYinWellYear() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int sex = UserTools.getGender3(mContext);
        // Same formatting as loadLianAiWellYear, but the years come from the marriage helper
        // instead of the love helper.
        Set<Integer> lianaijiaohao = HunlianJianyiUtils
                .getJiehunJiaohaoNianfen(userLunar, sex);
        StringBuilder builder = new StringBuilder();
        if(lianaijiaohao.size()>0) {
            //最后1个索引.
            int last_position=lianaijiaohao.size()-1;
            int i=0;
            for (Integer a : lianaijiaohao) {
                builder.append(a);
                if(last_position==i){
                    builder.append("年");
                }else{
                    builder.append("年、");
                }
                i++;

            }
            return builder.toString();
        }
        return "";
    }

    /**
     * 结婚一般年份
     * @return
     */
    @Override
    public String loadHunYinNormalYear() {
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int sex = UserTools.getGender3(mContext);
        // The marriage good-fortune set feeds the same helper that loadLianAiNormalYear uses,
        // which derives the ordinary years.
        Set<Integer> hunyinjiaohao = HunlianJianyiUtils.getJiehunJiaohaoNianfen(userLunar,sex);
        List<Integer> yibannianflist = HunlianJianyiUtils.getLianaiJiehunYibanNianfen(hunyinjiaohao);
        StringBuilder builder = new StringBuilder();
        if(yibannianflist.size()>0) {
            for (int i = 0; i < yibannianflist.size(); i++) {
                builder.append(yibannianflist.get(i));
                if(i==yibannianflist.size()-1){
                    builder.append("年");
                }else{
                    builder.append("年、");
                }

            }
            return builder.toString();
        }
        return "";
    }




    /**
     * Builds the marriage tip whose last four characters are an underlined, blue, clickable link;
     * a TextView shows the click only if a link movement method is set on it.
     */
    @Override
    public SpannableString loadHunYinTipContent() {
        String tip=LiuYueYunChengUtils.getString(R.string.bazi_person_analyze_hunlian_fenxi_hunyin_tips1);
        // Two spaces are appended after the tip, outside every span, so the link does not run to
        // the very end of the text.
        SpannableString span= new SpannableString(tip+"  ");
        // Underline, click and colour all cover only the last four characters of tip, so the
        // resource string must be at least four characters long. EXCLUSIVE_EXCLUSIVE keeps text
        // added at either edge, such as the two trailing spaces, outside the spans.
        span.setSpan(new UnderlineSpan(), tip.length()-4, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clsspan = new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // The package name is read from resources at click time through the stored
                // application context and passed to MMCUtil.goMark.
                String packagename = mContext
                        .getString(R.string.eightcharacters_packagename_shunli);
                MMCUtil.goMark(mContext, packagename);
            }
        };
        span.setSpan(clsspan, tip.length()-4, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Blue is set explicitly on the same range as the click span, in addition to the underline
        // span above.
        ForegroundColorSpan  colorspan = new ForegroundColorSpan (Color.BLUE);
        span.setSpan(colorspan, tip.length()-4, tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Each of the four counters returns the stored string for its key, or the fixed fallback text
     * when that key has never been written.
     */
    @Override
    public String loadFirstSubmitText() {
        return sp.getString("hunlianFirst_buy_persons","135648");
    }

    @Override
    public String loadSecondSubmitText() {
        return sp.getString("hunlianSecond_buy_persons","113869");
    }

    @Override
    public String loadThirdSubmitText() {
        return sp.getString("hunlianThird_buy_persons","96578");
    }

    @Override
    public String loadFourthSubmitText() {
        return sp.getString("hunlianFourth_buy_persons","86536");
    }

}
