// Part of the stand-in for the company's algorithm server (see Algorithm): the bazi chart of one
// birth, worked out by the project's own calendar code (oms.mmc.numerology.Lunar, DaYun, ShiShen)
// and bazi tools (oms.mmc.app.eightcharacters.tools: XiYongGuide, WuxingUtils, RiganWangruoUtils,
// DishiUtils, MingGongUtils). Elements are numbered as XiYongGuide numbers them: 0 木, 1 火, 2 土,
// 3 金, 4 水.
package standin.server;

import android.content.Context;

import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.DishiUtils;
import oms.mmc.app.eightcharacters.tools.MingGongUtils;
import oms.mmc.app.eightcharacters.tools.RiganWangruoUtils;
import oms.mmc.app.eightcharacters.tools.WuxingUtils;
import oms.mmc.app.eightcharacters.tools.XiYongData;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.numerology.ShiShen;

final class Chart {

    static final String ELEMENTS = "木火土金水";
    /** WuxingUtils numbers the elements 0 金, 1 木, 2 水, 3 火, 4 土. */
    private static final String TOOL_ELEMENTS = "金木水火土";

    final Context context;
    final Calendar birth;
    final boolean male;
    final Lunar lunar;
    /** Cyclical indices (0 甲子 … 59 癸亥) of the year, month, day and hour pillars. */
    final int[] cyclical;
    /** 用神, 喜神, 闲神, 仇神, 忌神: the element that the chart needs, the one that feeds it, and so on. */
    final int yong;
    final int xi;
    final int xian;
    final int chou;
    final int ji;
    /** How many of the stems and hidden stems have each element, and their sum. */
    final int[] counts = new int[5];
    final int total;
    final boolean strong;

    /** A birth given as its digits: year, month, day, hour and minute, Beijing time. */
    Chart(Context context, int[] date, boolean male) {
        this.context = context;
        this.male = male;
        birth = Calendar.getInstance();
        birth.clear();
        birth.set(date[0], date[1] - 1, date[2], date[3], date[4]);
        lunar = LunarCalendarConvert.solarToLundar(birth);
        cyclical = new int[]{lunar.getCyclicalYear(), lunar.getCyclicalMonth(), lunar.getCyclicalDay(),
                lunar.getCyclicalTime()};
        yong = new XiYongGuide(lunar, context).getXiyongshenIndex();
        xi = (yong + 4) % 5;
        xian = (yong + 1) % 5;
        chou = (yong + 2) % 5;
        ji = (yong + 3) % 5;
        int[] all = WuxingUtils.getWuxings(lunar);
        for (int tool : all) {
            counts[ELEMENTS.indexOf(TOOL_ELEMENTS.charAt(tool))]++;
        }
        total = all.length;
        strong = RiganWangruoUtils.getRizhuWangruoScore(lunar) >= 60;
    }

    static String element(int index) {
        return String.valueOf(ELEMENTS.charAt(((index % 5) + 5) % 5));
    }

    /** The element of a stem (0 甲 … 9 癸). */
    static int stemElement(int stem) {
        return stem / 2;
    }

    /** The element of a branch (0 子 … 11 亥). */
    static int branchElement(int branch) {
        return "420021123324".charAt(branch) - '0';
    }

    /** 1 when a generates b (木生火), -1 when b generates a, 0 otherwise. */
    static int generates(int a, int b) {
        return (a + 1) % 5 == b ? 1 : (b + 1) % 5 == a ? -1 : 0;
    }

    /** 1 when a controls b (木克土), -1 when b controls a, 0 otherwise. */
    static int controls(int a, int b) {
        return (a + 2) % 5 == b ? 1 : (b + 2) % 5 == a ? -1 : 0;
    }

    int stem(int pillar) {
        return cyclical[pillar] % 10;
    }

    int branch(int pillar) {
        return cyclical[pillar] % 12;
    }

    int dayElement() {
        return stemElement(stem(2));
    }

    String pillar(int pillar) {
        return Lunar.getCyclicalString(context, cyclical[pillar]);
    }

    /** Stem and branch with a '#' between them, as the charts split them on two lines. */
    String pillarSplit(int pillar) {
        String text = pillar(pillar);
        return text.charAt(0) + "#" + text.charAt(1);
    }

    /** The elements of the stem and the branch, split the same way. */
    String pillarElements(int pillar) {
        return element(stemElement(stem(pillar))) + "#" + element(branchElement(branch(pillar)));
    }

    String tenGod(int stem) {
        return ShiShen.getShiShen(context, stem(2), stem);
    }

    /** The ten god of a pillar's stem; the day pillar is the day master itself. */
    String pillarGod(int pillar) {
        return pillar == 2 ? "日元" : tenGod(stem(pillar));
    }

    int[] hiddenStems(int pillar) {
        return XiYongData.ZHI_CANG_GAN[branch(pillar)];
    }

    String hidden(int pillar) {
        StringBuilder text = new StringBuilder();
        for (int stem : hiddenStems(pillar)) {
            text.append(text.length() == 0 ? "" : "#").append(Lunar.getTianGanString(context, stem))
                    .append(element(stemElement(stem)));
        }
        return text.toString();
    }

    String hiddenGods(int pillar) {
        StringBuilder text = new StringBuilder();
        for (int stem : hiddenStems(pillar)) {
            text.append(text.length() == 0 ? "" : "#").append(tenGod(stem));
        }
        return text.toString();
    }

    String naYin(int pillar) {
        return Lunar.getNaYingWuXingFromCyclica(context, cyclical[pillar]);
    }

    String diShi(int pillar) {
        return context.getResources().getStringArray(R.array.eightcharacters_dishis)[
                DishiUtils.getDishis(context, lunar)[pillar]];
    }

    /** The two branches left out of the ten days (旬) that a cyclical index belongs to. */
    String kongWang(int cyclicalIndex) {
        int start = cyclicalIndex - cyclicalIndex % 10;
        return Lunar.getDiZhiString(context, start + 10) + Lunar.getDiZhiString(context, start + 11);
    }

    /** The zodiac of the year pillar (the year begins at 立春). */
    String animal() {
        return Lunar.getAnimal(context, branch(0));
    }

    int percent(int element) {
        return counts[element] * 100 / total;
    }

    String percentText(int element) {
        switch (element) {
            case 0:
                return WuxingUtils.getWoodProportionStr(lunar);
            case 1:
                return WuxingUtils.getFireProportionStr(lunar);
            case 2:
                return WuxingUtils.getEarthProportionStr(lunar);
            case 3:
                return WuxingUtils.getGoldProportionStr(lunar);
            default:
                return WuxingUtils.getWaterProportionStr(lunar);
        }
    }

    /** The element that the chart holds least of. */
    int weakest() {
        int weakest = 0;
        for (int i = 1; i < 5; i++) {
            if (counts[i] < counts[weakest]) {
                weakest = i;
            }
        }
        return weakest;
    }

    String solarText() {
        return birth.get(Calendar.YEAR) + "年" + (birth.get(Calendar.MONTH) + 1) + "月"
                + birth.get(Calendar.DAY_OF_MONTH) + "日" + birth.get(Calendar.HOUR_OF_DAY) + "时";
    }

    String lunarText() {
        return Lunar.getLunarDateString(context, lunar) + Lunar.getLunarTimeString(context, lunar.getLunarTime());
    }

    String mingGong() {
        return MingGongUtils.getMingGong(context, birth);
    }

    /** 旺, 相, 休, 囚 or 死: how the day master fares in the season of the month branch. */
    String season() {
        int month = branch(1);
        int season = month == 2 || month == 3 ? 0 : month == 5 || month == 6 ? 1
                : month == 8 || month == 9 ? 3 : month == 11 || month == 0 ? 4 : 2;
        int day = dayElement();
        return day == season ? "旺" : generates(season, day) == 1 ? "相" : generates(day, season) == 1 ? "休"
                : controls(day, season) == 1 ? "囚" : "死";
    }

    DaYun daYun() {
        return new DaYun(lunar, male ? 1 : 0);
    }
}
