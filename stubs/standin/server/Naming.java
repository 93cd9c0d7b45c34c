// Part of the stand-in for the company's algorithm server (see Algorithm): the character table of
// algorithm.json (surnames, and name characters with pinyin, element, 康熙 strokes, the gender
// they suit, radical and structure), the names chosen from it, the five grids (三才五格) from stroke
// counts with the formula of the first commit's oms.mmc.naming.modul.NameWuge, and the sound of a
// name from its pinyin.
// A character outside the table gets its pinyin from pinyin4j (the project's Pinyin4jUtil), its
// element from its initial (字音五行) and its strokes from ICU4J: the bucket of its traditional form
// (Hans-Hant) in the stroke-count index of zh@collation=stroke ("12劃"). Those are written strokes, so
// radicals such as 氵 or 艹 count fewer than in the table's 康熙 count; its radical and structure are
// not known ("").
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ibm.icu.text.AlphabeticIndex;
import com.ibm.icu.text.Transliterator;
import com.ibm.icu.util.ULocale;
import com.talvavan.lib.base.utils.Pinyin4jUtil;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Naming {

    /** One character of the table. Gender: "m" suits boys, "f" girls, "n" both. */
    static final class Word {
        final String zi;
        final String pinyin;
        final int element;
        final int strokes;
        final String gender;
        final String radical;
        /** 单一, 上下, 左右, ... as the app's DefaultConfig.ZI_XING_JIE_GOU names them. */
        final String structure;

        Word(String zi, String pinyin, int element, int strokes, String gender, String radical, String structure) {
            this.zi = zi;
            this.pinyin = pinyin;
            this.element = element;
            this.strokes = strokes;
            this.gender = gender;
            this.radical = radical;
            this.structure = structure;
        }

        boolean suits(boolean male) {
            return "n".equals(gender) || gender.equals(male ? "m" : "f");
        }
    }

    private static Naming table;

    /** 吉, 凶 or 半 (半吉) of the numbers 1 to 81 (数理). */
    private final String luck;
    private final Map<String, Word> words = new LinkedHashMap<>();
    private final List<Word> given = new ArrayList<>();
    /** The table's surnames, the most common first. */
    private final List<String> surnames = new ArrayList<>();
    private final AlphabeticIndex.ImmutableIndex<String> strokeIndex =
            new AlphabeticIndex<String>(new ULocale("zh@collation=stroke")).buildImmutableIndex();
    private final Transliterator traditional = Transliterator.getInstance("Hans-Hant");

    private Naming() throws Exception {
        JsonObject json;
        try (InputStream in = Naming.class.getResourceAsStream("algorithm.json")) {
            json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        luck = json.get("luck81").getAsString();
        for (JsonElement row : json.getAsJsonArray("surnames")) {
            Word word = word(row.getAsJsonArray(), "n", 4);
            words.put(word.zi, word);
            surnames.add(word.zi);
        }
        for (JsonElement row : json.getAsJsonArray("characters")) {
            Word word = word(row.getAsJsonArray(), row.getAsJsonArray().get(4).getAsString(), 5);
            words.put(word.zi, word);
            given.add(word);
        }
    }

    /** A table row: character, pinyin, element, strokes, (gender,) radical and structure from the given column. */
    private static Word word(JsonArray row, String gender, int radical) {
        return new Word(row.get(0).getAsString(), row.get(1).getAsString(),
                Chart.ELEMENTS.indexOf(row.get(2).getAsString()), row.get(3).getAsInt(), gender,
                row.get(radical).getAsString(), row.get(radical + 1).getAsString());
    }

    static synchronized Naming get() throws Exception {
        if (table == null) {
            table = new Naming();
        }
        return table;
    }

    List<String> surnames() {
        return surnames;
    }

    Word word(String zi) {
        Word word = words.get(zi);
        if (word == null) {
            String pinyin = caron(Pinyin4jUtil.getPinYin(zi)[0]);
            word = new Word(zi, pinyin, soundElement(pinyin), strokes(zi), "n", "", "");
        }
        return word;
    }

    /** The strokes of the character's traditional form, from its stroke bucket's label; 0 if it has none. */
    private synchronized int strokes(String zi) {
        String label = strokeIndex.getBucket(strokeIndex.getBucketIndex(traditional.transliterate(zi))).getLabel();
        Matcher count = Pattern.compile("\\d+").matcher(label);
        return count.find() ? Integer.parseInt(count.group()) : 0;
    }

    List<Word> words(String text) {
        List<Word> list = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            list.add(word(text.substring(i, i + 1)));
        }
        return list;
    }

    /** The table's name characters that suit the gender. */
    List<Word> characters(boolean male) {
        List<Word> list = new ArrayList<>();
        for (Word word : given) {
            if (word.suits(male)) {
                list.add(word);
            }
        }
        return list;
    }

    /**
     * Given names of one or two characters: the first character of the 用神 element, the second of
     * the 用神 or 喜神 element, all suiting the gender. Each tier code orders them its own way.
     */
    List<String> names(Chart chart, boolean single, String tier) {
        List<Word> first = new ArrayList<>();
        List<Word> second = new ArrayList<>();
        for (Word word : given) {
            if (!word.suits(chart.male)) {
                continue;
            }
            if (word.element == chart.yong) {
                first.add(word);
            }
            if (word.element == chart.yong || word.element == chart.xi) {
                second.add(word);
            }
        }
        List<String> names = new ArrayList<>();
        for (Word a : first) {
            if (single) {
                names.add(a.zi);
                continue;
            }
            for (Word b : second) {
                if (a != b) {
                    names.add(a.zi + b.zi);
                }
            }
        }
        String seed = tier + "|" + chart.solarText() + "|";
        names.sort(Comparator.comparingInt(name -> mix((seed + name).hashCode())));
        return names;
    }

    private static int mix(int value) {
        value ^= value >>> 16;
        value *= 0x45d9f3b;
        value ^= value >>> 16;
        return value;
    }

    // ---- 三才五格 ----

    /**
     * 天格, 人格, 地格, 外格, 总格 of a name, as NameWuge works them out from the strokes of the
     * surname and of the first and second given characters (0 for a one-character name).
     */
    static int[] wuge(List<Word> family, List<Word> givenName) {
        int familyStrokes = 0;
        for (Word word : family) {
            familyStrokes += word.strokes;
        }
        int first = givenName.isEmpty() ? 0 : givenName.get(0).strokes;
        int second = givenName.size() > 1 ? givenName.get(1).strokes : 0;
        int renge = family.get(family.size() - 1).strokes + first;
        int zongge = familyStrokes + first + second;
        int tiange = family.size() == 1 ? familyStrokes + 1 : familyStrokes;
        int dige = second == 0 ? first + 1 : first + second;
        int waige = 0;
        if (family.size() == 1) {
            waige = second == 0 ? 2 : zongge - renge + 1;
        } else if (family.size() == 2) {
            waige = second == 0 ? zongge - renge + 1 : zongge - renge;
        }
        return new int[]{tiange, renge, dige, waige, zongge};
    }

    static final String[] GRIDS = {"天格", "人格", "地格", "外格", "总格"};

    /** 吉, 凶 or 半 of a grid number; past 81 the numbers start again at 2. */
    String luck(int number) {
        if (number < 1) {
            return "凶";
        }
        return String.valueOf(luck.charAt(number > 81 ? (number - 1) % 80 : number - 1));
    }

    /** The element of a grid number by its last digit: 1 2 木, 3 4 火, 5 6 土, 7 8 金, 9 0 水. */
    static int gridElement(int number) {
        return (number % 10 + 9) % 10 / 2;
    }

    /** 0 to 4: how well 天格, 人格 and 地格 agree (two for each pair that generates, one for a same pair). */
    static int sanCai(int[] wuge) {
        int rating = 0;
        for (int i = 0; i < 2; i++) {
            int a = gridElement(wuge[i]);
            int b = gridElement(wuge[i + 1]);
            rating += Chart.generates(a, b) != 0 ? 2 : a == b ? 1 : 0;
        }
        return rating;
    }

    static String sanCaiLevel(int rating) {
        return rating == 4 ? "大吉" : rating == 3 ? "吉" : rating == 2 ? "中吉" : "凶";
    }

    /**
     * 60 to 98: five for each of 人格, 地格, 外格 and 总格 that is 吉 (two for 半吉), two for each point
     * of 三才, and up to ten for the given characters that carry the chart's 用神 or 喜神.
     */
    int score(Chart chart, List<Word> family, List<Word> givenName) {
        int[] wuge = wuge(family, givenName);
        int score = 60 + sanCai(wuge) * 2;
        for (int i = 1; i < 5; i++) {
            String luck = luck(wuge[i]);
            score += "吉".equals(luck) ? 5 : "半".equals(luck) ? 2 : 0;
        }
        if (chart != null && !givenName.isEmpty()) {
            int fit = 0;
            for (Word word : givenName) {
                fit += word.element == chart.yong || word.element == chart.xi ? 1 : 0;
            }
            score += fit * 10 / givenName.size();
        }
        return score;
    }

    // ---- 音律 ----

    private static final String MARKED = "āáǎàēéěèīíǐìōóǒòūúǔùǖǘǚǜ";
    private static final String PLAIN = "aeiouü";
    /** pinyin4j writes the third tone of a, e, i, o and u with a breve (wĕi), the table with a caron. */
    private static final String BREVE = "ăĕĭŏŭ";
    private static final String CARON = "ǎěǐǒǔ";

    private static String caron(String pinyin) {
        for (int i = 0; i < BREVE.length(); i++) {
            pinyin = pinyin.replace(BREVE.charAt(i), CARON.charAt(i));
        }
        return pinyin;
    }

    /** 1 to 4, or 5 for a light tone. */
    static int tone(String pinyin) {
        for (int i = 0; i < pinyin.length(); i++) {
            int at = MARKED.indexOf(pinyin.charAt(i));
            if (at >= 0) {
                return at % 4 + 1;
            }
        }
        return 5;
    }

    static String plain(String pinyin) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < pinyin.length(); i++) {
            int at = MARKED.indexOf(pinyin.charAt(i));
            text.append(at >= 0 ? PLAIN.charAt(at / 4) : pinyin.charAt(i));
        }
        return text.toString();
    }

    static String initial(String pinyin) {
        String text = plain(pinyin);
        if (text.startsWith("zh") || text.startsWith("ch") || text.startsWith("sh")) {
            return text.substring(0, 2);
        }
        return !text.isEmpty() && "bpmfdtnlgkhjqxrzcsyw".indexOf(text.charAt(0)) >= 0 ? text.substring(0, 1) : "";
    }

    static String finalOf(String pinyin) {
        return plain(pinyin).substring(initial(pinyin).length());
    }

    /** 唇音, 舌音, 牙音, 齿音 or 喉音: where the initial is made. */
    static String place(String pinyin) {
        String initial = initial(pinyin);
        if (initial.isEmpty() || "y".equals(initial) || "w".equals(initial)) {
            return "喉音";
        }
        return "bpmf".contains(initial) ? "唇音" : "dtnl".contains(initial) ? "舌音"
                : "gkh".contains(initial) ? "牙音" : "齿音";
    }

    /** The element of a sound (字音五行): 唇音 水, 舌音 火, 牙音 木, 齿音 金, 喉音 土. */
    static int soundElement(String pinyin) {
        return "牙音舌音喉音齿音唇音".indexOf(place(pinyin)) / 2;
    }
}
