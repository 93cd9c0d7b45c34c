// Part of the stand-in for the company's servers (see StandInServer): the naming and analysis
// (algorithm) server. Every answer is computed from its request:
// the bazi from the birthday and gender (Chart, through the project's calendar and bazi tools), the
// names and the five grids from the character table (Naming), and the texts are short sentences
// built from those values. Encrypted answers are {"data": Base64 of AES/CBC over the JSON, key and iv
// "abcdefghijklmnop"}, padded with PKCS5, which both of the app's readers take (AesDecryptor, no
// padding and trimmed, and mmc.sdk.crypto.CryptoUtil). The in-depth report is whole only when
// Billing holds a paid order of its pay point for the name and birth asked, else without its paid modules.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import oms.mmc.app.eightcharacters.tools.XianchiTaohuaUtils;
import oms.mmc.numerology.DaYun;
import oms.mmc.numerology.Lunar;

public final class Algorithm {

    private static final String API = "api.platform.example";
    private static final String[] ORGANS = {"肝胆", "心脏与小肠", "脾胃", "肺与大肠", "肾与膀胱"};
    private static final String[] DIRECTIONS = {"东方", "南方", "中部", "西方", "北方"};
    private static final String[] COLORS = {"绿色", "红色", "黄色", "白色", "黑色与蓝色"};
    private static final String[] TRADES = {"教育、文化、园林", "能源、餐饮、传媒", "建筑、地产、农业",
            "金融、机械、法律", "贸易、物流、水产"};
    private static final String[] TRAITS = {"仁厚上进", "热情明快", "稳重守信", "果断刚毅", "聪慧灵活"};
    private static final String[] TONES = {"阴平", "阳平", "上声", "去声", "轻声"};

    private Algorithm() {
    }

    static void register(StandInServer server) {
        // Names of a tier for the case.
        server.on(API, "GET", "/algorithm/v2/qiming", call -> encrypted(names(chart(server, call), call)));
        // The bazi base, on the naming host and on the partner gateway.
        StandInServer.Route base = call -> encrypted(single("data", base(chart(server, call), call.param("name"))));
        server.on(API, "GET", "/algorithm/v2/bazi/base", base);
        server.on("gateway.partner.example", "GET", "/algorithm/v2/bazi/base", base);
        // Score, character form or zodiac of a name.
        server.on(API, "GET", "/algorithm/v1/jieming", call -> encrypted(jieMing(chart(server, call), call)));
        // 三才五格 of a name.
        server.on(API, "GET", "/algorithm/common/sancaiwuge",
                call -> encrypted(sanCaiWuGe(call.param("family_name"), call.param("given_name"))));
        // The analysis of a name (scores, characters, form, sound) and how many share it
        // (BabyTools), in plain JSON.
        server.on(API, "GET", "/qmjm/baobaoqiming/jiexi", call -> {
            JsonObject analysis = analysis(server, call);
            analysis.add("chongMingAnalysis", BabyTools.duplicates(call.param("name")));
            return Reply.json(object("code", 200, "msg", "ok", "data", analysis));
        });
        // Popularity of a name, in plain JSON; the birthday sent is the time of asking.
        server.on(API, "GET", "/qmjm/jieming/zhangsan", call -> Reply.json(object("code", 200, "msg", "ok",
                "data", popular(call.param("familyName"), call.param("givenName"), call.param("gender")))));
        // The name modules (liba): name lists by the asked filters, the recommended elements, the
        // verse and style groups (none: there is no verse or style table), verse names and nicknames.
        server.on(API, "POST", "/qmjm/baobaoqiming/names", call -> Reply.json(object("ret", 200, "msg", "ok",
                "data", nameList(chart(server, call), call))));
        server.on(API, "GET", "/qmjm/baobaoqiming/tuijianwuxing", call -> {
            Chart chart = chart(server, call);
            return Reply.json(object("code", 200, "msg", "ok", "data",
                    single("wuXingList", list(el(chart.yong), el(chart.xi)))));
        });
        server.on(API, "GET", "/qmjm/baobaoqiming/group", call -> Reply.json(object("code", 200, "msg", "ok",
                "data", new JsonArray())));
        server.on(API, "GET", "/algorithm/poesy/name", call -> encrypted(guoXue(call.param("last_name"),
                !"girl".equals(call.param("gender")))));
        server.on(API, "GET", "/qmjm/app/nickname", call -> Reply.json(object("code", 200, "msg", "ok",
                "data", nickNames(chart(server, call)))));
        // The in-depth report. The pay screen and the report screen ask alike; the report is whole
        // when a paid order of its pay point is for the name and birth asked, else the pay screen's part
        // (the name, its bazi and 三才五格) without the paid modules.
        server.on(API, "GET", "/qmjm/xmxg/analyse", call -> {
            JsonObject report = report(chart(server, call), call.param("family_name"), call.param("given_name"));
            if (!reportPaid(server, call)) {
                for (String module : new String[]{"love", "shi_ye", "tou_zi", "gui_ren", "ji_yu"}) {
                    report.remove(module);
                }
            }
            return encrypted(report);
        });
        // The personal analysis of the bazi tab, signed for the vendor gateway.
        server.on("gateway.vendor.example", "GET", "/algorithm/v1/bazi/paipan",
                call -> encrypted(paiPan(chart(server, call), call.param("year"))));
    }

    // ---- request and answer ----

    private static Chart chart(StandInServer server, Call call) {
        String digits = call.param("birthday").replaceAll("\\D", "");
        if (digits.length() < 8) {
            throw new IllegalArgumentException("birthday " + call.param("birthday"));
        }
        int[] date = new int[5];
        for (int i = 0; i < 5; i++) {
            int from = i == 0 ? 0 : 2 + 2 * i;
            date[i] = digits.length() >= from + (i == 0 ? 4 : 2)
                    ? Integer.parseInt(digits.substring(from, from + (i == 0 ? 4 : 2))) : 0;
        }
        return new Chart(server.context(), date, male(call.param("gender")));
    }

    /** "male" and "1" are male, "female" and "0" female; an unknown gender counts as male. */
    private static boolean male(String gender) {
        return !"female".equals(gender) && !"0".equals(gender);
    }

    private static Reply encrypted(JsonElement value) throws Exception {
        byte[] json = new GsonBuilder().disableHtmlEscaping().create().toJson(value).getBytes(StandardCharsets.UTF_8);
        byte[] key = "abcdefghijklmnop".getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return Reply.json(single("data", Base64.getEncoder().encodeToString(cipher.doFinal(json))));
    }

    /** An object of name and value pairs: strings, numbers, booleans, JSON trees and string lists. */
    private static JsonObject object(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.add((String) pairs[i], tree(pairs[i + 1]));
        }
        return object;
    }

    private static JsonObject single(String name, Object value) {
        return object(name, value);
    }

    private static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(tree(item));
            }
            return array;
        }
        return new GsonBuilder().create().toJsonTree(value);
    }

    private static List<Object> list(Object... items) {
        List<Object> list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    private static String el(int element) {
        return Chart.element(element);
    }

    private static String join(List<Naming.Word> words, String separator, boolean pinyin) {
        StringBuilder text = new StringBuilder();
        for (Naming.Word word : words) {
            text.append(text.length() == 0 ? "" : separator).append(pinyin ? word.pinyin : el(word.element));
        }
        return text.toString();
    }

    private static String zis(List<Naming.Word> words) {
        StringBuilder text = new StringBuilder();
        for (Naming.Word word : words) {
            text.append(word.zi);
        }
        return text.toString();
    }

    // ---- names of a tier ----

    private static JsonObject names(Chart chart, Call call) throws Exception {
        Naming naming = Naming.get();
        String family = call.param("family_name");
        List<Naming.Word> familyWords = naming.words(family);
        JsonArray names = new JsonArray();
        for (String given : naming.names(chart, "1".equals(call.param("is_single")), call.param("module"))) {
            List<Naming.Word> words = naming.words(given);
            names.add(object("hanzi", given, "pinyin", join(words, "|", true), "wuxing", join(words, "", false)));
        }
        JsonObject basic = object("name", family, "family_pinyin", join(familyWords, "|", true),
                "family_wuxing", join(familyWords, "|", false), "gender", chart.male ? "男" : "女",
                "sex", chart.male ? "male" : "female", "solar", chart.solarText(), "lunar", chart.lunarText(),
                "yongshen", el(chart.yong), "xishen", el(chart.xi), "xianshen", el(chart.xian),
                "xiyongshen", el(chart.yong) + el(chart.xi));
        return object("qiMingBasicModel", basic, "name", names);
    }

    // ---- the bazi base ----

    private static JsonObject base(Chart chart, String name) {
        String[] qianZao = new String[4];
        String[] wuXing = new String[4];
        String[] shiShen = new String[4];
        String[] zangGan = new String[4];
        String[] zhiShen = new String[4];
        String[] naYin = new String[4];
        String[] diShi = new String[4];
        String[] kongWang = new String[4];
        for (int i = 0; i < 4; i++) {
            qianZao[i] = chart.pillarSplit(i);
            wuXing[i] = chart.pillarElements(i);
            shiShen[i] = chart.pillarGod(i);
            zangGan[i] = chart.hidden(i).replaceAll("[木火土金水]", "");
            zhiShen[i] = chart.hiddenGods(i);
            naYin[i] = chart.naYin(i);
            diShi[i] = chart.diShi(i);
            kongWang[i] = chart.kongWang(chart.cyclical[i]);
        }
        int day = chart.dayElement();
        JsonObject data = object("name", name, "gender", chart.male ? 1 : 0, "genderText", chart.male ? "男" : "女",
                "qianKunText", chart.male ? "乾造" : "坤造", "solarText", chart.solarText(), "lunarText", chart.lunarText(),
                "yongShenText", el(chart.yong), "xiShenText", el(chart.xi), "xianShenText", el(chart.xian),
                "chouShenText", el(chart.chou), "jiShenText", el(chart.ji), "xiYongShenIndex", chart.yong,
                "xiYongShenText", el(chart.yong) + el(chart.xi),
                "riZhuWangRuo", "日主" + Lunar.getTianGanString(chart.context, chart.stem(2)) + el(day)
                        + (chart.strong ? "偏旺" : "偏弱"),
                "wangXiangXiuQiuSi", el(day) + chart.season(), "shengXiaoText", chart.animal(),
                "shengXiaoIndex", chart.branch(0), "mingGong", chart.mingGong(),
                "taiYuan", Lunar.getCyclicalString(chart.context, cyclical(chart.stem(1) + 1, chart.branch(1) + 3)),
                "riKong", chart.kongWang(chart.cyclical[2]));
        String[] keys = {"wood", "fire", "earth", "gold", "water"};
        for (int i = 0; i < 5; i++) {
            data.addProperty(keys[i] + "Progress", chart.percent(i));
            data.addProperty(keys[i] + "ProgressStr", chart.percentText(i));
        }
        data.add("baZiPan", object("qianZao", pillars(qianZao), "wuXing", pillars(wuXing),
                "shiShen", pillars(shiShen), "zangGan", pillars(zangGan), "zhiShen", pillars(zhiShen),
                "naYin", pillars(naYin), "diShi", pillars(diShi), "kongWang", pillars(kongWang)));
        daYun(chart, data);
        return data;
    }

    private static JsonObject pillars(String[] values) {
        return object("year", values[0], "month", values[1], "day", values[2], "hour", values[3]);
    }

    /** The cyclical index of a stem and a branch of the same parity. */
    private static int cyclical(int stem, int branch) {
        return ((6 * (stem % 10) - 5 * (branch % 12)) % 60 + 60) % 60;
    }

    private static void daYun(Chart chart, JsonObject data) {
        DaYun daYun = chart.daYun();
        int birthYear = chart.birth.get(Calendar.YEAR);
        String[] months = chart.context.getResources().getStringArray(oms.mmc.R.array.oms_mmc_lunar_month);
        List<Object> steps = new ArrayList<>();
        for (int i = 0; i < daYun.getDaYunYears().length; i++) {
            int start = daYun.getDaYunYears()[i];
            int stepCyclical = daYun.getDaYunCyclicaYears()[i];
            int element = Chart.stemElement(stepCyclical % 10);
            List<Object> years = new ArrayList<>();
            for (int year = start; year < start + 10; year++) {
                int yearCyclical = Lunar.getCyclicalYear(year);
                List<Object> liuYue = new ArrayList<>();
                for (int month = 0; month < 12; month++) {
                    liuYue.add(object("liuYueMonth", months[month], "tgdz",
                            Lunar.getCyclicalString(chart.context, (yearCyclical % 5 * 12 + 2 + month) % 60)));
                }
                years.add(object("age", year - birthYear + 1, "liuNianYear", year,
                        "tgdz", Lunar.getCyclicalString(chart.context, yearCyclical),
                        "shiShen", chart.tenGod(yearCyclical % 10), "liuYue", liuYue));
            }
            String god = chart.tenGod(stepCyclical % 10);
            steps.add(object("age", start - birthYear + 1, "tgdz", Lunar.getCyclicalString(chart.context, stepCyclical),
                    "shishen", god, "startYear", start, "endYear", start + 9, "liuNianIndex", 0, "liuNian", years,
                    "evaluation", (start - birthYear + 1) + "岁起行" + Lunar.getCyclicalString(chart.context, stepCyclical)
                            + "大运（" + god + "），大运天干属" + el(element) + "，" + fit(chart, element) + "。"));
        }
        data.add("daYun", tree(steps));
        data.addProperty("mQidayunTv", "出生后" + daYun.getQiYunYear() + "年" + daYun.getQiYunMonth() + "个月起运");
    }

    /** How an element sits with the chart's 喜用神. */
    private static String fit(Chart chart, int element) {
        return element == chart.yong ? "为八字用神，助力最大" : element == chart.xi ? "为八字喜神，多有助益"
                : element == chart.ji || element == chart.chou ? "为八字忌神，宜多加留意" : "与八字喜用平和";
    }

    // ---- score, form and zodiac ----

    private static JsonObject jieMing(Chart chart, Call call) throws Exception {
        Naming naming = Naming.get();
        List<Naming.Word> family = naming.words(call.param("family_name"));
        List<Naming.Word> given = naming.words(call.param("given_name"));
        List<Naming.Word> all = new ArrayList<>(family);
        all.addAll(given);
        int score = naming.score(chart, family, given);
        String type = call.param("data_type");
        JsonObject common = object("familyname", wordInfos(family), "givenname", wordInfos(given),
                "sex_text", "性别", "sex_value", chart.male ? "男" : "女", "solar_text", "公历",
                "solar_value", chart.solarText(), "lunar_text", "农历", "lunar_value", chart.lunarText(),
                "zonghescore_text", "综合评分", "zonghescore_value", score + "分");
        JsonObject section = object("commonInfo", common, "score",
                object("scoreValue", score, "scoreText", score + "分"));
        if ("ZiXing".equals(type)) {
            List<Object> data = new ArrayList<>();
            for (Naming.Word word : all) {
                data.add(object("tvTitle", word.zi, "tvpinyin", word.pinyin + "（字属性）", "tvWuxing", el(word.element),
                        "tvWuxingId", word.element, "tvjieShao", "“" + word.zi + "”" + (word.strokes > 0
                                ? word.strokes + "画，" : "") + "五行属" + el(word.element),
                        "tvContent", "“" + word.zi + "”读" + word.pinyin + "，" + TONES[Naming.tone(word.pinyin) - 1]
                                + "，五行属" + el(word.element) + "，" + fit(chart, word.element) + "。"));
            }
            section.add("tips", object("tip_text", "字形字义评分：", "tip_value", score + "分"));
            section.add("data", tree(data));
        } else if ("ShengXiao".equals(type)) {
            int animal = Chart.branchElement(chart.branch(0));
            StringBuilder words = new StringBuilder();
            for (Naming.Word word : given) {
                words.append("“").append(word.zi).append("”五行属").append(el(word.element)).append("，")
                        .append(zodiacFit(word.element, animal)).append("。");
            }
            String info = "属" + chart.animal();
            section.add("tips", object("shengXiaoInfo", info, "shengXiaoUrl", "", "tips",
                    "宝宝" + info + "，生肖五行属" + el(animal) + "。"));
            section.add("data", object("shengXiaoXi", "宝宝生于" + chart.pillar(0) + "年，" + info + "，生肖五行属"
                            + el(animal) + "。<br>起名宜用五行属" + el(animal + 4) + "、" + el(animal) + "的字，生扶生肖；"
                            + "少用五行属" + el(animal + 3) + "的字，以免克制生肖。",
                    "shengXiaoJi", "少用五行属" + el(animal + 3) + "的字", "ziweiTv", words.toString()));
        } else {
            section.add("tips", object("tip_text", "姓名评分：", "tip_value", score + "分"));
        }
        return single(type, section);
    }

    private static String zodiacFit(int element, int animal) {
        return Chart.generates(element, animal) == 1 ? "生扶生肖，吉" : element == animal ? "与生肖同气，吉"
                : Chart.generates(animal, element) == 1 ? "泄生肖之气，平" : Chart.controls(element, animal) == 1
                ? "克制生肖，宜慎用" : "为生肖所克，平";
    }

    private static List<Object> wordInfos(List<Naming.Word> words) {
        List<Object> list = new ArrayList<>();
        for (Naming.Word word : words) {
            JsonObject form = object("zi", word.zi, "biHua", word.strokes);
            list.add(object("zi", word.zi, "word", word.pinyin, "wuxing", el(word.element), "wordInfo",
                    object("jianTi", form, "fanTi", form, "pinYin", word.pinyin, "wuXing", el(word.element),
                            "wuXingId", word.element, "shengMu", Naming.initial(word.pinyin),
                            "yunMu", Naming.finalOf(word.pinyin), "yinDiao", Naming.tone(word.pinyin))));
        }
        return list;
    }

    // ---- 三才五格 ----

    private static JsonObject sanCaiWuGe(String familyName, String givenName) throws Exception {
        Naming naming = Naming.get();
        List<Naming.Word> family = naming.words(familyName);
        List<Naming.Word> given = naming.words(givenName);
        int[] wuge = Naming.wuge(family, given);
        int[] elements = new int[5];
        for (int i = 0; i < 5; i++) {
            elements[i] = Naming.gridElement(wuge[i]);
        }
        int rating = Naming.sanCai(wuge);
        String peiZhi = el(elements[0]) + el(elements[1]) + el(elements[2]);
        List<Object> jianPi = list("名格简批");
        List<Object> descs = new ArrayList<>();
        List<Object> scores = new ArrayList<>();
        JsonObject shuLi = object("title", "数理分析");
        String[] keys = {"tianGeDesc", "renGeDesc", "diGeDesc", "waiGeDesc", "zongGeDesc"};
        for (int i = 0; i < 5; i++) {
            String grid = Naming.GRIDS[i] + wuge[i];
            String luck = naming.luck(wuge[i]);
            String line = grid + "，五行属" + el(elements[i]) + "，数理" + ("半".equals(luck) ? "半吉" : luck);
            jianPi.add(Naming.GRIDS[i] + "：" + line);
            shuLi.add(keys[i], object("title", grid, "content", list(line + "。")));
            descs.add(object("title", Naming.GRIDS[i], "desc", line + "。", "hanYi", line, "jiYe", "", "jiaTing", "",
                    "jianKang", "", "shiYue", ""));
            scores.add("吉".equals(luck) ? 100 : "半".equals(luck) ? 70 : 40);
        }
        JsonObject sanCai = object(
                "sanCaiPeiZhi", object("title", "三才配置", "content", "【" + peiZhi + "】天格" + wuge[0] + "属"
                        + el(elements[0]) + "，人格" + wuge[1] + "属" + el(elements[1]) + "，地格" + wuge[2] + "属"
                        + el(elements[2]) + "。"),
                "jiXiongFenXi", object("title", "三才吉凶", "content", "【" + Naming.sanCaiLevel(rating) + "】"
                        + relation("天格", elements[0], "人格", elements[1]) + "；"
                        + relation("人格", elements[1], "地格", elements[2]) + "。"),
                "mingGeJianPi", object("title", "名格简批", "content", jianPi),
                "jiChuYunYingXiang", object("title", "基础运", "content",
                        relation("人格", elements[1], "地格", elements[2]) + "，" + (Chart.controls(elements[1],
                                elements[2]) != 0 ? "根基需多经营。" : "根基较为安稳。")),
                "chengGongYunYingXiang", object("title", "成功运", "content",
                        relation("天格", elements[0], "人格", elements[1]) + "，" + (Chart.controls(elements[0],
                                elements[1]) != 0 ? "成功需多付努力。" : "努力容易见成效。")),
                "renJiGuanXiYingXiang", object("title", "人际关系", "content",
                        relation("人格", elements[1], "外格", elements[3]) + "，" + (Chart.controls(elements[1],
                                elements[3]) != 0 ? "与人相处宜多包容。" : "人缘较好。")),
                "xingGeYingXiang", object("title", "性格", "content",
                        "人格五行属" + el(elements[1]) + "，性格" + TRAITS[elements[1]] + "。"));
        List<Object> wordInfos = new ArrayList<>();
        List<Naming.Word> all = new ArrayList<>(family);
        all.addAll(given);
        for (Naming.Word word : all) {
            wordInfos.add(object("jianTi", word.zi, "fanTi", word.zi, "fanTiBiHua", word.strokes,
                    "pinYin", word.pinyin, "wuXing", el(word.element)));
        }
        return object("sanCaiAnalysis", sanCai, "shuLiAnalysis", shuLi,
                "wuGeAnalysis", object("title", "五格分析", "wuGeDesc", descs, "wuGeScore", scores),
                "xingMingPingFen", object("name", familyName + givenName, "title", "姓名评分",
                        "score", naming.score(null, family, given), "wordInfoList", wordInfos));
    }

    private static String relation(String nameA, int a, String nameB, int b) {
        String text = nameA + "属" + el(a) + "，" + nameB + "属" + el(b) + "，";
        return text + (Chart.generates(a, b) == 1 ? el(a) + "生" + el(b) : Chart.generates(b, a) == 1
                ? el(b) + "生" + el(a) : a == b ? "二者同气" : Chart.controls(a, b) == 1 ? el(a) + "克" + el(b)
                : el(b) + "克" + el(a));
    }

    // ---- the analysis of a name ----

    /**
     * The analysis of a whole name whose last mingNum characters are the given name: the sound, the
     * scores of sound, form and elements (the overall score is the score route's), each character and the form.
     * There is no verse table, so no verse (诗词典故) is answered.
     */
    private static JsonObject analysis(StandInServer server, Call call) throws Exception {
        String name = call.param("name");
        int length = call.param("mingNum").matches("\\d+") ? Integer.parseInt(call.param("mingNum")) : name.length() - 1;
        length = Math.max(0, Math.min(length, name.length() - 1));
        Chart chart = call.param("birthday").replaceAll("\\D", "").length() >= 8 ? chart(server, call) : null;
        Naming naming = Naming.get();
        List<Naming.Word> family = naming.words(name.substring(0, name.length() - length));
        List<Naming.Word> given = naming.words(name.substring(name.length() - length));
        List<Naming.Word> all = new ArrayList<>(family);
        all.addAll(given);
        int[] scores = scores(chart, family, given);
        JsonObject analysis = yinLv(name, call.param("gender"));
        List<Object> words = new ArrayList<>();
        List<Object> explained = new ArrayList<>();
        List<Object> meanings = new ArrayList<>();
        List<Object> shapes = new ArrayList<>();
        List<Object> strokes = new ArrayList<>();
        List<Object> characters = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < all.size(); i++) {
            Naming.Word word = all.get(i);
            String about = "“" + word.zi + "”读" + word.pinyin + "，" + (word.radical.isEmpty() ? "" : word.radical + "部，")
                    + (word.strokes > 0 ? word.strokes + "画，" : "") + "五行属" + el(word.element)
                    + (chart == null ? "" : "，" + fit(chart, word.element)) + "。";
            words.add(object("name", word.zi, "pinyin", word.pinyin, "wuxing", el(word.element)));
            explained.add(object("character", word.zi, "pinYin", word.pinyin, "buShou", word.radical,
                    "biHua", word.strokes, "shuXing", el(word.element), "jieShi", about, "isLastName", i < family.size()));
            if (i >= family.size()) {
                meanings.add(about);
            }
            shapes.add(word.structure.isEmpty() ? "不详" : word.structure);
            strokes.add(String.valueOf(word.strokes));
            characters.add(word.zi);
            total += word.strokes;
        }
        String shapeText = "名字各字为" + String.join("、", shapes.toArray(new String[0])) + "结构，"
                + (new HashSet<>(shapes).size() > 1 ? "结构富于变化，书写错落有致。" : "结构相同，书写略显单调。");
        String strokeText = "名字总笔画" + total + "画，" + (total <= all.size() * 8 ? "书写简便。"
                : total <= all.size() * 14 ? "繁简适中。" : "笔画偏多，书写繁复。");
        int rank = naming.surnames().indexOf(family.get(0).zi);
        String surname = zis(family);
        analysis.add("wordList", tree(words));
        analysis.addProperty("birthday", call.param("birthday"));
        analysis.add("xingMingDeFen", object("scores", list(object("title", "音律", "dec", String.valueOf(scores[0])),
                object("title", "字形", "dec", String.valueOf(scores[1])), object("title", "五行", "dec",
                        String.valueOf(scores[2]))), "zongHeScore", String.valueOf(scores[3])));
        JsonObject ziXing = analysis.getAsJsonObject("ziXingYinYi");
        ziXing.add("yuYi", texts("字义寓意", meanings));
        ziXing.add("paiMing", object("title", "姓氏排名", "dec", rank >= 0 ? surname + "姓在常见姓氏中排第" + (rank + 1) + "位。"
                : surname + "姓不在常见姓氏前" + naming.surnames().size() + "位之中。"));
        ziXing.add("hanZiJieShiContent", object("title", "汉字解释", "dec", explained));
        ziXing.add("ziXingJieGouContent", object("title", "字形结构", "dec", object("character", characters,
                "jiegou", shapes, "biHua", strokes, "ziXingContent", object("title", "字形分析", "dec", shapeText),
                "biHuaContent", object("title", "笔画分析", "dec", strokeText),
                "jianYiContent", texts("建议", list(shapeText + strokeText)),
                "analyzeContent", object("title", "字形评分", "dec", "字形结构评分" + scores[1] + "分。"))));
        return analysis;
    }

    /**
     * 音律, 字形 and 五行 scores of a name, 60 to 100 each, and its overall score (the score route's): the sound
     * for tones that rise and fall and neighbours of other initials and finals, the form for
     * structures that vary and strokes neither few nor many, the elements for given characters of
     * the chart's 用神 or 喜神 (80 without a birthday).
     */
    static int[] scores(Chart chart, List<Naming.Word> family, List<Naming.Word> given) throws Exception {
        List<Naming.Word> all = new ArrayList<>(family);
        all.addAll(given);
        StringBuilder pattern = new StringBuilder();
        Set<String> shapes = new HashSet<>();
        int strokes = 0;
        for (Naming.Word word : all) {
            int tone = Naming.tone(word.pinyin);
            pattern.append(tone <= 2 ? "平" : tone <= 4 ? "仄" : "轻");
            shapes.add(word.structure);
            strokes += word.strokes;
        }
        int sound = 70 + (pattern.indexOf("平") >= 0 && pattern.indexOf("仄") >= 0 ? 15 : 0)
                + (repeats(all, true) ? 0 : 10) + (repeats(all, false) ? 0 : 5);
        int form = 70 + Math.min(3, shapes.size() - 1) * 8
                + (strokes >= all.size() * 5 && strokes <= all.size() * 14 ? 6 : 0);
        int fit = 0;
        for (Naming.Word word : given) {
            fit += chart != null && (word.element == chart.yong || word.element == chart.xi) ? 1 : 0;
        }
        int elements = chart == null ? 80 : 60 + 40 * fit / Math.max(1, given.size());
        return new int[]{sound, form, elements, Naming.get().score(chart, family, given)};
    }

    private static JsonObject yinLv(String name, String gender) throws Exception {
        List<Naming.Word> words = Naming.get().words(name);
        List<Object> pinyins = new ArrayList<>();
        List<Object> tones = new ArrayList<>();
        List<Object> levels = new ArrayList<>();
        List<Object> initials = new ArrayList<>();
        List<Object> places = new ArrayList<>();
        List<Object> finals = new ArrayList<>();
        StringBuilder pattern = new StringBuilder();
        for (Naming.Word word : words) {
            int tone = Naming.tone(word.pinyin);
            pinyins.add(word.pinyin);
            tones.add(TONES[tone - 1]);
            levels.add(tone);
            pattern.append(tone <= 2 ? "平" : tone <= 4 ? "仄" : "轻");
            List<Object> syllable = list(Naming.initial(word.pinyin), Naming.finalOf(word.pinyin));
            initials.add(syllable);
            finals.add(syllable);
            places.add(Naming.place(word.pinyin));
        }
        String toneText = "名字声调为" + pattern + "，" + (pattern.indexOf("平") >= 0 && pattern.indexOf("仄") >= 0
                ? "平仄相间，读来抑扬顿挫。" : "声调相近，读来略显平直。");
        String initialText = repeats(words, true) ? "相邻两字声母相同，连读稍显拗口。" : "相邻两字声母不同，发音清楚。";
        String finalText = repeats(words, false) ? "相邻两字韵母相同，读来押韵。" : "相邻两字韵母不同，音色富于变化。";
        JsonObject dec = object("pinYi", pinyins,
                "yinDiaoZuHeContent", object("title", "声调组合", "dec", object("tone", tones, "yinDiao", tones,
                        "level", levels, "analyzeContent", texts("声调分析", toneText),
                        "jianYiContent", texts("建议", toneText))),
                "shengMuZuHeContent", object("title", "声母组合", "dec", object("shengMu", initials, "faYin", places,
                        "analyzeContent", texts("声母分析", initialText), "jianYiContent", texts("建议", initialText),
                        "syllableType", 0)),
                "yunMuZuHeContent", object("title", "韵母组合", "dec", object("yunMu", finals, "faYin", hu(words),
                        "analyzeContent", texts("韵母分析", finalText), "jianYiContent", texts("建议", finalText),
                        "syllableType", 1)),
                "analyzeContent", object("title", "音律分析", "dec", toneText + initialText + finalText));
        return object("title", name, "gender", gender, "wordList", new JsonArray(),
                "ziXingYinYi", object("title", "字形音义", "yinLvContent", object("title", "音律分析", "dec", dec)));
    }

    private static JsonObject texts(String title, String text) {
        return texts(title, list(text));
    }

    private static JsonObject texts(String title, List<Object> lines) {
        return object("title", title, "dec", lines, "match", "", "isShow", false);
    }

    /** Whether two neighbouring characters share their initial (or their final). */
    private static boolean repeats(List<Naming.Word> words, boolean initial) {
        for (int i = 1; i < words.size(); i++) {
            String a = words.get(i - 1).pinyin;
            String b = words.get(i).pinyin;
            if (initial ? Naming.initial(a).equals(Naming.initial(b)) && !Naming.initial(a).isEmpty()
                    : Naming.finalOf(a).equals(Naming.finalOf(b))) {
                return true;
            }
        }
        return false;
    }

    /** 开口呼, 齐齿呼, 合口呼 or 撮口呼 of each final. */
    private static List<Object> hu(List<Naming.Word> words) {
        List<Object> list = new ArrayList<>();
        for (Naming.Word word : words) {
            String initial = Naming.initial(word.pinyin);
            String last = Naming.finalOf(word.pinyin);
            boolean round = last.startsWith("ü") || last.startsWith("u") && ("jqxy".contains(initial) && !initial.isEmpty());
            list.add(round ? "撮口呼" : last.startsWith("i") || "y".equals(initial) ? "齐齿呼"
                    : last.startsWith("u") || "w".equals(initial) ? "合口呼" : "开口呼");
        }
        return list;
    }

    // ---- the name modules' lists ----

    /**
     * A page of given names for the surname: one or two table characters that suit the gender, each
     * passing its position's filter (character, pinyin, strokes, element, tone, initial, final,
     * radical, structure), holding the asked character if any, with their scores, ordered by the
     * asked score (匹配 is the overall one).
     */
    private static JsonObject nameList(Chart chart, Call call) throws Exception {
        Naming naming = Naming.get();
        List<Naming.Word> family = naming.words(call.param("family_name"));
        JsonObject first = filter(call.param("first_name"));
        JsonObject second = filter(call.param("second_name"));
        String must = call.param("han_zi");
        List<List<Naming.Word>> names = new ArrayList<>();
        for (Naming.Word a : naming.characters(chart.male)) {
            if (!passes(a, first)) {
                continue;
            }
            if ("1".equals(call.param("given_name_num"))) {
                names.add(Arrays.asList(a));
                continue;
            }
            for (Naming.Word b : naming.characters(chart.male)) {
                if (a != b && passes(b, second)) {
                    names.add(Arrays.asList(a, b));
                }
            }
        }
        names.removeIf(given -> !must.isEmpty() && given.stream().noneMatch(word -> word.zi.equals(must)));
        Map<List<Naming.Word>, int[]> scores = new HashMap<>();
        for (List<Naming.Word> given : names) {
            scores.put(given, scores(chart, family, given));
        }
        int sort = call.param("sort").matches("[1-4]") ? Integer.parseInt(call.param("sort")) : 0;
        int[] column = {3, 3, 2, 0, 1};
        names.sort((a, b) -> scores.get(b)[column[sort]] - scores.get(a)[column[sort]]);
        int size = Math.max(1, call.param("size").matches("\\d+") ? Integer.parseInt(call.param("size")) : 10);
        int page = Math.max(1, call.param("page").matches("\\d+") ? Integer.parseInt(call.param("page")) : 1);
        List<Object> items = new ArrayList<>();
        for (List<Naming.Word> given : names.subList(Math.min(names.size(), (page - 1) * size),
                Math.min(names.size(), page * size))) {
            List<Object> words = new ArrayList<>();
            for (Naming.Word word : family) {
                words.add(object("name", word.zi, "pinyin", word.pinyin, "wuxing", el(word.element)));
            }
            for (Naming.Word word : given) {
                words.add(object("name", word.zi, "pinyin", word.pinyin, "wuxing", el(word.element)));
            }
            int[] score = scores.get(given);
            items.add(object("wordList", words, "type", call.param("type").matches("\\d+")
                            ? Integer.parseInt(call.param("type")) : 0,
                    "scoreContent", object("title", "综合评分", "dec", String.valueOf(score[3])),
                    "yinLvScoreContent", object("title", "音律", "dec", String.valueOf(score[0])),
                    "jieGouScoreContent", object("title", "字形", "dec", String.valueOf(score[1])),
                    "wuXingScoreContent", object("title", "五行", "dec", String.valueOf(score[2]))));
        }
        return object("title", zis(family) + "姓名字", "count", names.size(), "page", page,
                "pageCount", (names.size() + size - 1) / size, "nameList", items);
    }

    private static JsonObject filter(String json) {
        return json.startsWith("{") ? new Gson().fromJson(json, JsonObject.class) : new JsonObject();
    }

    /** Whether a character passes one position's filter of the name list (its NameCharacterBean). */
    private static boolean passes(Naming.Word word, JsonObject filter) {
        String zi = filter.has("han_zi") ? filter.get("han_zi").getAsString() : "";
        String pinyin = filter.has("pin_yin") ? filter.get("pin_yin").getAsString() : "";
        int min = filter.has("bi_hua_min") ? filter.get("bi_hua_min").getAsInt() : 0;
        int max = filter.has("bi_hua_max") ? filter.get("bi_hua_max").getAsInt() : 99;
        return (zi.isEmpty() || zi.equals(word.zi)) && (pinyin.isEmpty()
                || Naming.plain(pinyin).equals(Naming.plain(word.pinyin))) && word.strokes >= min && word.strokes <= max
                && among(filter, "wu_xing", el(word.element)) && among(filter, "yin_diao", String.valueOf(Naming.tone(word.pinyin)))
                && among(filter, "sheng_mu", Naming.initial(word.pinyin)) && among(filter, "yun_mu", Naming.finalOf(word.pinyin))
                && among(filter, "bu_shou", word.radical) && among(filter, "jie_gou", word.structure);
    }

    /** An empty or absent choice lets every value pass. */
    private static boolean among(JsonObject filter, String key, String value) {
        JsonElement choices = filter.get(key);
        if (choices == null || !choices.isJsonArray() || choices.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement choice : choices.getAsJsonArray()) {
            if (choice.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two-character given names of the gender, the best first: by the five grids with the surname
     * when it is one of the table's, else by 地格; there is no verse table, so each description tells
     * the sound, elements and 地格 of the name.
     */
    private static JsonArray guoXue(String familyName, boolean male) throws Exception {
        Naming naming = Naming.get();
        List<List<Naming.Word>> names = new ArrayList<>();
        for (Naming.Word a : naming.characters(male)) {
            for (Naming.Word b : naming.characters(male)) {
                if (a != b && a.element != b.element) {
                    names.add(Arrays.asList(a, b));
                }
            }
        }
        List<Naming.Word> family = naming.surnames().contains(familyName) ? naming.words(familyName) : null;
        names.sort(Comparator.comparingInt(words -> family != null ? -naming.score(null, family, words)
                : "吉".equals(naming.luck(words.get(0).strokes + words.get(1).strokes)) ? 0 : 1));
        JsonArray list = new JsonArray();
        for (List<Naming.Word> words : names.subList(0, Math.min(20, names.size()))) {
            int earth = words.get(0).strokes + words.get(1).strokes;
            String luck = naming.luck(earth);
            list.add(object("id", list.size() + 1, "name", zis(words), "description", "“" + zis(words) + "”读"
                    + join(words, " ", true) + "，五行" + join(words, "", false) + "，地格" + earth + "画，数理"
                    + ("半".equals(luck) ? "半吉" : luck) + "，读来" + (Naming.tone(words.get(0).pinyin)
                    != Naming.tone(words.get(1).pinyin) ? "声调起伏。" : "声调平稳。")));
        }
        return list;
    }

    /** Pet names: a table character of the chart's 用神 or 喜神 that suits the gender, said twice. */
    private static List<Object> nickNames(Chart chart) throws Exception {
        List<Object> names = new ArrayList<>();
        for (Naming.Word word : Naming.get().characters(chart.male)) {
            if (word.element == chart.yong || word.element == chart.xi) {
                names.add(object("name", word.zi + word.zi, "meaning", "“" + word.zi + "”读" + word.pinyin
                        + "，五行属" + el(word.element) + "，" + fit(chart, word.element) + "，叠字叫来亲切。"));
            }
        }
        return names;
    }

    // ---- popularity ----

    private static JsonObject popular(String familyName, String givenName, String gender) throws Exception {
        Naming naming = Naming.get();
        List<Naming.Word> given = naming.words(givenName);
        int known = 0;
        int strokes = 0;
        int boys = 0;
        int girls = 0;
        List<Object> names = new ArrayList<>();
        for (Naming.Word word : naming.words(familyName + givenName)) {
            strokes += word.strokes;
            names.add(object("jianTi", word.zi, "fanTi", word.zi, "pinYin", word.pinyin, "wuXing", el(word.element)));
        }
        for (Naming.Word word : given) {
            known += word.strokes > 0 ? 1 : 0;
            boys += "m".equals(word.gender) ? 1 : 0;
            girls += "f".equals(word.gender) ? 1 : 0;
        }
        String lean = boys > girls ? "偏男性化" : girls > boys ? "偏女性化" : "中性，男女皆宜";
        String tones = yinLv(familyName + givenName, gender).getAsJsonObject("ziXingYinYi")
                .getAsJsonObject("yinLvContent").getAsJsonObject("dec").getAsJsonObject("analyzeContent")
                .get("dec").getAsString();
        JsonObject fashion = object(
                "special", object("title", "独特性", "value", 100 - known * 80 / Math.max(1, given.size()),
                        "contents", list(known == given.size() ? "名字用字都是常见的起名用字，易读易记。"
                                : "名字用了不常见的起名用字，较为独特。")),
                "euphony", object("title", "音律", "value", tones.contains("抑扬") ? 90 : 70, "contents", list(tones)),
                "fashion", object("title", "书写", "value", Math.max(40, 100 - strokes * 2), "contents",
                        list("名字共" + (familyName + givenName).length() + "字，总笔画" + strokes + "画，书写"
                                + (strokes <= 20 ? "简便" : strokes <= 35 ? "适中" : "繁复") + "。")),
                "gender", object("title", "性别倾向", "value", lean, "contents", list("名字用字" + lean + "。")),
                "yearGraph", new JsonArray());
        return object("fashionAnalysis", fashion, "nameRepeatGraph", new JsonArray(),
                "generalAnalysis", object("level", known == given.size() ? "常见" : "少见", "names", names));
    }

    // ---- the in-depth report ----

    /** Whether Billing holds a paid order of the report (pay point 100360024) for the name and birth asked. */
    private static boolean reportPaid(StandInServer server, Call call) {
        String birth = call.param("birthday").replaceAll("\\D", "");
        for (String recordId : server.billing().paidRecords("100360024")) {
            JsonObject record = server.storage().findRecord(recordId);
            if (record != null && call.param("family_name").equals(text(record, "family_name"))
                    && call.param("given_name").equals(text(record, "given_name"))
                    && text(record, "birthday").replaceAll("\\D", "").startsWith(birth)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject report(Chart chart, String familyName, String givenName) throws Exception {
        Naming naming = Naming.get();
        List<Naming.Word> family = naming.words(familyName);
        List<Naming.Word> given = naming.words(givenName);
        List<Naming.Word> all = new ArrayList<>(family);
        all.addAll(given);
        int score = naming.score(chart, family, given);
        int[] wuge = Naming.wuge(family, given);
        List<Object> words = new ArrayList<>();
        List<Object> explain = new ArrayList<>();
        for (Naming.Word word : all) {
            words.add(object("zi", word.zi, "word", word.pinyin, "wuxing", el(word.element), "bi_hua", word.strokes));
            explain.add(object("word", word.pinyin, "hanzi", word.zi, "wuxing", el(word.element)));
        }
        List<Object> grids = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String luck = naming.luck(wuge[i]);
            grids.add(object("title", Naming.GRIDS[i], "wu_xing", el(Naming.gridElement(wuge[i])),
                    "score", "吉".equals(luck) ? 100 : "半".equals(luck) ? 70 : 40));
        }
        List<Object> baZi = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            baZi.add(chart.pillar(i));
        }
        String level = score >= 90 ? "大吉" : score >= 80 ? "吉" : score >= 70 ? "中吉" : "平";
        JsonObject jiXiong = object("title", "姓名吉凶评定", "level", level, "we_chat", "",
                "info", object("shi_shen", pillars(new String[]{chart.pillarGod(0), chart.pillarGod(1),
                        chart.pillarGod(2), chart.pillarGod(3)}), "word", words),
                "ping_yu", object("title", "评语", "content", "姓名综合评分" + score + "分，评定为" + level + "。"),
                "xi_yong_shen_dec", "八字喜用神为" + el(chart.yong) + el(chart.xi) + "，名字五行为" + join(given, "", false) + "。",
                "explain", explain,
                "sheng_xiao_xi_yong", object("title", "生肖喜用", "content", "属" + chart.animal() + "，生肖五行属"
                        + el(Chart.branchElement(chart.branch(0))) + "。"));
        return object("xing_ming_ji_xiong_ping_ding", jiXiong,
                "love", module("爱情", "感情宜找五行喜" + el(chart.yong) + "的伴侣。"),
                "shi_ye", module("事业", "适合从事" + TRADES[chart.yong] + "等行业。"),
                "tou_zi", module("投资", "财星五行属" + el(chart.dayElement() + 2) + "，投资宜稳健。"),
                "gui_ren", module("贵人", "贵人多在" + DIRECTIONS[chart.yong] + "。"),
                "ji_yu", module("机遇", "行" + el(chart.yong) + "运之年机遇较多。"),
                "wu_ge_info", grids,
                "yunshi", single("self", object("username", familyName + givenName, "gender", chart.male ? "男" : "女",
                        "solar_text", chart.solarText(), "lunar_text", chart.lunarText(), "ba_zi", baZi)));
    }

    private static JsonObject module(String title, String text) {
        return object("title", title, "index", 0, "data", object("head", text,
                "description", list(object("title", title, "subtitle", "", "content", list(text)))));
    }

    // ---- the personal analysis ----

    private static JsonObject paiPan(Chart chart, String yearParam) {
        int day = chart.dayElement();
        String master = Lunar.getTianGanString(chart.context, chart.stem(2)) + el(day);
        String strength = chart.strong ? "偏旺" : "偏弱";
        int wealth = (day + 2) % 5;
        int officer = (day + 3) % 5;
        int weakest = chart.weakest();
        int year = yearParam.matches("\\d{4}") ? Integer.parseInt(yearParam) : Calendar.getInstance().get(Calendar.YEAR);
        int yearElement = Chart.stemElement(Lunar.getCyclicalYear(year) % 10);

        JsonObject xingGe = object(
                "xing_ge_fen_xi", single("fen_xi", list("日主" + master + "，生于" + chart.pillar(1) + "月，日主" + strength
                        + "。", "日主五行属" + el(day) + "，性格" + TRAITS[day] + "。")),
                "zhen_shi_de_nin", object("biao_ti", "真实的您", "fen_xi", list("命中" + el(chart.weakest()) + "最少，"
                                + el(strongest(chart)) + "最多。"), "biao_xian", list("为人" + TRAITS[day] + "。"),
                        "jian_yi", list(chart.strong ? "日主偏旺，宜多听取他人意见。" : "日主偏弱，宜多结交益友，增强自信。")),
                "bie_ren_yin_xiang", object("biao_ti", "别人眼中的您", "kan_fa", list("在别人眼中，您" + TRAITS[day] + "。"),
                        "biao_xian", list("处事多带" + el(day) + "的气质。"), "jian_yi", list("多用" + el(chart.yong)
                                + "的力量，补足命中所需。")),
                "wo_de_you_shi", object("you_shi", list("命中" + el(strongest(chart)) + "最旺，这是您的长处。"),
                        "jian_yi", list("喜用神为" + el(chart.yong) + el(chart.xi) + "，宜顺势而为。")));

        JsonObject caiYun = object("cai_wei", "财位在" + DIRECTIONS[chart.yong] + "。",
                "xian_tian_cai_yun", "财星五行属" + el(wealth) + "，命中财星占" + chart.percent(wealth) + "%，"
                        + (chart.percent(wealth) >= 20 ? "先天财运较好。" : "先天财运平稳，需靠勤力积累。"),
                "zong_ti", year + "年天干属" + el(yearElement) + "，" + fit(chart, yearElement) + "。",
                "zhu_yi_shi_xiang", "财星" + fit(chart, wealth) + "。",
                "li_cai_xin_tai", list(chart.strong ? "日主偏旺，能担财，理财可稍积极。" : "日主偏弱，理财宜保守稳健。"),
                "tou_zi_fang_xiang", list("宜投资" + TRADES[chart.yong] + "。"));

        int dayBranch = chart.branch(2);
        int peach = XianchiTaohuaUtils.XIANCHI_TAOHUA[dayBranch];
        int peachCount = 0;
        for (int i = 0; i < 4; i++) {
            peachCount += chart.branch(i) == peach ? 1 : 0;
        }
        List<String> good = new ArrayList<>();
        List<String> normal = new ArrayList<>();
        for (int y = year; y < year + 12; y++) {
            int branch = Lunar.getCyclicalYear(y) % 12;
            int relation = relation(dayBranch, branch);
            (relation >= 4 || branch == peach ? good : relation >= 2 ? normal : new ArrayList<String>()).add(y + "年");
        }
        int mine = chart.branch(0);
        List<List<String>> ranks = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ranks.add(new ArrayList<>());
        }
        for (int branch = 0; branch < 12; branch++) {
            ranks.get(5 - relation(mine, branch)).add(Lunar.getAnimal(chart.context, branch));
        }
        int spouse = Chart.branchElement(dayBranch);
        JsonObject hunLian = object(
                "hun_lian_jian_yi", object("ai_qing_fen_xi", list("日支为" + Lunar.getDiZhiString(chart.context, dayBranch)
                                + "，夫妻宫五行属" + el(spouse) + "，" + fit(chart, spouse) + "。"),
                        "xi_yong_shen", el(chart.yong) + el(chart.xi),
                        "wu_xing_hun_pei", list(pair(chart, chart.xi, "对方喜用为" + el(chart.xi) + "，能生扶您的用神。"),
                                pair(chart, chart.yong, "双方喜用相同，志趣相投。")),
                        "hun_pei_sheng_xiao_nian_fen", object("shi_he_sheng_xiao",
                                Lunar.getAnimal(chart.context, (13 - mine) % 12), "shang_shang_deng", ranks.get(0),
                                "shang_deng", ranks.get(1), "zhong_deng", ranks.get(2), "zhong_xia_deng", ranks.get(3),
                                "xia_deng", ranks.get(4), "xia_xia_deng", ranks.get(5))),
                "lian_ai_tao_hua", object("fen_xi", peachCount > 0 ? "命带咸池桃花，异性缘较好。"
                                : "命中不带咸池桃花，感情宜主动经营。",
                        "tao_hua", list(object("hua_ming", "咸池桃花（" + Lunar.getDiZhiString(chart.context, peach) + "）",
                                "jian_jie", "八字中有" + peachCount + "个" + Lunar.getDiZhiString(chart.context, peach)
                                        + "，逢" + Lunar.getDiZhiString(chart.context, peach) + "年桃花较旺。",
                                "photo_url", ""))),
                "gan_qing_hun_yin", object("gan_qing_hun_yin_fen_xi", list("夫妻宫属" + el(spouse) + "，伴侣多"
                                + TRAITS[spouse] + "。"), "wai_mao", "伴侣多带" + el(spouse) + "的气质。",
                        "xing_ge", "伴侣性格" + TRAITS[spouse] + "。"),
                "lian_ai_shi_ji", object("jiao_hao_nian_fen", good, "yi_ban_nian_fen", normal),
                "jie_hun_shi_ji", object("jiao_hao_nian_fen", good, "yi_ban_nian_fen", normal));

        StringBuilder shares = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            shares.append(shares.length() == 0 ? "" : "、").append(el(i)).append(chart.percent(i)).append("%");
        }
        JsonObject health = object("zhai_yao", "八字五行：" + shares + "，" + el(weakest) + "最弱。",
                "yi_huan_ji_bing", "五行" + el(weakest) + "不足，宜留意" + ORGANS[weakest] + "方面的保养。",
                "yi_fa_zheng_zhuang", el(strongest(chart)) + "过旺，宜防" + ORGANS[strongest(chart)] + "负担过重。",
                "bao_chi_jian_kang", list("多补" + el(chart.yong) + "，可多用" + COLORS[chart.yong] + "。",
                        "作息规律，" + (chart.strong ? "宜多运动舒展。" : "宜多休养，不宜过劳。")),
                "sheng_huo_qi_ju", "居处宜向" + DIRECTIONS[chart.yong] + "，宜用" + COLORS[chart.yong] + "。");

        List<Object> guiRen = new ArrayList<>();
        for (int branch : new int[]{(mine + 4) % 12, (mine + 8) % 12, (13 - mine) % 12}) {
            guiRen.add(object("sheng_xiao", Lunar.getAnimal(chart.context, branch), "photo_url", ""));
        }
        JsonObject career = object("shi_ye_cheng_jiu", "官星五行属" + el(officer) + "，命中占" + chart.percent(officer) + "%，"
                        + (chart.percent(officer) >= 20 ? "事业心强，易得提拔。" : "宜靠专业技能立足。"),
                "fa_zhan_zhi_ye", list("适合" + TRADES[chart.yong] + "等行业。", "也可考虑" + TRADES[chart.xi] + "。"),
                "zhi_ye_fang_xiang", "事业宜往" + DIRECTIONS[chart.yong] + "发展。",
                "jin_qi_shi_ye_yun", year + "年天干属" + el(yearElement) + "，" + fit(chart, yearElement) + "。",
                "san_cai_gui_ren", guiRen);

        return object("xing_ge_fen_xi", xingGe, "cai_yun_fen_xi", caiYun, "hun_lian_jian_yi", hunLian,
                "jian_kang_yang_sheng", health, "shi_ye_fa_zhan", career);
    }

    private static int strongest(Chart chart) {
        int strongest = 0;
        for (int i = 1; i < 5; i++) {
            if (chart.counts[i] > chart.counts[strongest]) {
                strongest = i;
            }
        }
        return strongest;
    }

    private static JsonObject pair(Chart chart, int partner, String text) {
        return object("nan_yong_shen", el(chart.male ? chart.yong : partner), "nv_yong_shen",
                el(chart.male ? partner : chart.yong), "fen_xi", text);
    }

    /** 5 六合, 4 三合, 3 same or neutral, 2 相害, 1 相刑, 0 相冲 between two branches. */
    private static int relation(int a, int b) {
        if ((a + b) % 12 == 1) {
            return 5;
        }
        if (a != b && (a - b) % 4 == 0) {
            return 4;
        }
        if (Math.abs(a - b) == 6) {
            return 0;
        }
        if ((a + b) % 12 == 7) {
            return 2;
        }
        String[] punish = {"03", "258", "17a"};
        for (String group : punish) {
            if (a != b && group.indexOf(Character.forDigit(a, 12)) >= 0 && group.indexOf(Character.forDigit(b, 12)) >= 0) {
                return 1;
            }
        }
        return 3;
    }
}
