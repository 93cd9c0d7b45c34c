/*
 * Holds a nested tree of values in plain objects: an outer envelope carries an int code, a message
 * and one DataBean, and DataBean branches into static nested classes that hold titles, text lists,
 * int scores, paired label and value lists and per-word records. Every class only stores what its
 * setters receive and returns it unchanged from its getters, with no checks, copies or derived
 * values. No call order matters, and anything never set reads as null for references and 0 for
 * ints. All classes implement Serializable, so the whole tree can go through Java object
 * serialization as one graph.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. With no serialVersionUID declared, Java derives one from the class
 * structure, so adding, removing or retyping fields here makes instances serialized before the
 * change fail to deserialize.
 */
public class NameFullAnalysisBean implements Serializable {

    /**
     * Left at 0 when never set, so this field alone cannot tell an explicit 0 from a missing
     * value.
     */
    private int code;
    private String msg;
    /**
     * May be null; every nested getter below is reached through this reference, so code walking
     * the tree must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through it show up in this
     * envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores any int, negative included; no range is enforced.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing NameFullAnalysisBean, and serializing it
     * does not pull an outer object along; the same holds for every nested class below. Each of
     * those classes must also stay Serializable, or writing the envelope throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Shares its type with nameStyle, so any field added to TitleContentStyleBean appears in
         * both sections.
         */
        private TitleContentStyleBean character;
        private TitleContentStyleBean nameStyle;
        private StarBean star;
        private FashionAnalysisBean fashionAnalysis;
        private NameAnalysisBean nameAnalysis;
        private GeneralAnalysisBean generalAnalysis;
        /**
         * The list is stored as given; serializing needs its concrete implementation to be
         * Serializable, as ArrayList is.
         */
        private List<NameRepeatGraphBean> nameRepeatGraph;
        private ToneAnalysisBean toneAnalysis;

        public TitleContentStyleBean getCharacter() {
            return character;
        }

        public TitleContentStyleBean getNameStyle() {
            return nameStyle;
        }

        public StarBean getStar() {
            return star;
        }

        public FashionAnalysisBean getFashionAnalysis() {
            return fashionAnalysis;
        }

        public NameAnalysisBean getNameAnalysis() {
            return nameAnalysis;
        }

        public GeneralAnalysisBean getGeneralAnalysis() {
            return generalAnalysis;
        }

        /**
         * Returns the held list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<NameRepeatGraphBean> getNameRepeatGraph() {
            return nameRepeatGraph;
        }

        public ToneAnalysisBean getToneAnalysis() {
            return toneAnalysis;
        }

        public void setCharacter(TitleContentStyleBean character) {
            this.character = character;
        }

        public void setNameStyle(TitleContentStyleBean nameStyle) {
            this.nameStyle = nameStyle;
        }

        public void setStar(StarBean star) {
            this.star = star;
        }

        public void setFashionAnalysis(FashionAnalysisBean fashionAnalysis) {
            this.fashionAnalysis = fashionAnalysis;
        }

        public void setNameAnalysis(NameAnalysisBean nameAnalysis) {
            this.nameAnalysis = nameAnalysis;
        }

        public void setGeneralAnalysis(GeneralAnalysisBean generalAnalysis) {
            this.generalAnalysis = generalAnalysis;
        }

        /**
         * Keeps the caller's reference and accepts null; later changes the caller makes to that
         * list are visible here.
         */
        public void setNameRepeatGraph(List<NameRepeatGraphBean> nameRepeatGraph) {
            this.nameRepeatGraph = nameRepeatGraph;
        }

        public void setToneAnalysis(ToneAnalysisBean toneAnalysis) {
            this.toneAnalysis = toneAnalysis;
        }


        /**
         * Groups three int scores with one string; the ints default to 0, so an unset score and a
         * score of 0 look the same.
         */
        public static class StarBean implements Serializable{

            /**
             * The underscore is kept in getBase_star and setBase_star, so tools that bind by field
             * or bean property name see base_star, not a camel-case form; give_name and view_star
             * follow the same pattern.
             */
            private int base_star;
            private int star;
            private String give_name;
            private int view_star;

            public int getBase_star() {
                return base_star;
            }

            public int getStar() {
                return star;
            }

            public String getGive_name() {
                return give_name;
            }

            public int getView_star() {
                return view_star;
            }

            public void setBase_star(int base_star) {
                this.base_star = base_star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public void setGive_name(String give_name) {
                this.give_name = give_name;
            }

            public void setView_star(int view_star) {
                this.view_star = view_star;
            }
        }



        /**
         * A title plus ordered text lines; contents may be null or empty, and nothing here keeps
         * title and contents consistent.
         */
        public static class TitleContentStyleBean implements Serializable{

            private String title;
            private List<String> contents;

            public String getTitle() {
                return title;
            }

            public List<String> getContents() {
                return contents;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContents(List<String> contents) {
                this.contents = contents;
            }
        }

        /**
         * Bundles four scored sections and a list of graph records. EuphonyBean, FashionBean and
         * SpecialBean have the same fields but are distinct types, so an instance of one cannot be
         * assigned to another's field without copying.
         */
        public static class FashionAnalysisBean implements Serializable {

            private EuphonyBean euphony;
            private FashionBean fashion;
            private SpecialBean special;

            /**
             * GenderBean carries an Object value instead of an int; see its field below.
             */
            private GenderBean gender;
            /**
             * Held as a list, so several graphs can be present, each with its own title.
             */
            private List<YearGraphBean> yearGraph;

            public EuphonyBean getEuphony() {
                return euphony;
            }

            public FashionBean getFashion() {
                return fashion;
            }

            public SpecialBean getSpecial() {
                return special;
            }

            public GenderBean getGender() {
                return gender;
            }

            public List<YearGraphBean> getYearGraph() {
                return yearGraph;
            }

            public void setEuphony(EuphonyBean euphony) {
                this.euphony = euphony;
            }

            public void setFashion(FashionBean fashion) {
                this.fashion = fashion;
            }

            public void setSpecial(SpecialBean special) {
                this.special = special;
            }

            public void setGender(GenderBean gender) {
                this.gender = gender;
            }

            public void setYearGraph(List<YearGraphBean> yearGraph) {
                this.yearGraph = yearGraph;
            }

            /**
             * Same shape as EuphonyBean and FashionBean: a title, an int value that defaults to 0
             * and a list of strings.
             */
            public static class SpecialBean implements Serializable {

                private String title;
                private int value;
                private List<String> contents;

                public String getTitle() {
                    return title;
                }

                public int getValue() {
                    return value;
                }

                public List<String> getContents() {
                    return contents;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setContents(List<String> contents) {
                    this.contents = contents;
                }
            }

            /**
             * labels and values are separate lists, and nothing here ties their sizes together.
             * Code that pairs them by index must check both lengths: with 3 labels and 2 values,
             * reading values at index 2 throws IndexOutOfBoundsException.
             */
            public static class YearGraphBean implements Serializable{

                private String title;
                private List<String> labels;
                /**
                 * Boxed Integer elements may be null, and unboxing such an element into an int
                 * throws NullPointerException.
                 */
                private List<Integer> values;

                public String getTitle() {
                    return title;
                }

                public List<String> getLabels() {
                    return labels;
                }

                public List<Integer> getValues() {
                    return values;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setLabels(List<String> labels) {
                    this.labels = labels;
                }

                public void setValues(List<Integer> values) {
                    this.values = values;
                }
            }

            /**
             * Title, int score and text lines; identical in shape to its two siblings.
             */
            public static class EuphonyBean implements Serializable {

                private String title;
                private int value;
                private List<String> contents;

                public String getTitle() {
                    return title;
                }

                public int getValue() {
                    return value;
                }

                public List<String> getContents() {
                    return contents;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setContents(List<String> contents) {
                    this.contents = contents;
                }
            }
            /**
             * Title, int score and text lines; see SpecialBean for the shared layout.
             */
            public static class FashionBean implements Serializable{

                private String title;
                private int value;
                private List<String> contents;

                public String getTitle() {
                    return title;
                }

                public int getValue() {
                    return value;
                }

                public List<String> getContents() {
                    return contents;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setContents(List<String> contents) {
                    this.contents = contents;
                }
            }

            /**
             * Differs from its siblings in that value is an Object rather than an int, so it holds
             * whatever was set, null included.
             */
            public static class GenderBean implements Serializable{

                private String title;
                /**
                 * Callers must check the runtime type before casting. For serialization, the held
                 * object must itself be Serializable, or writing the tree throws
                 * NotSerializableException.
                 */
                private Object value;
                private List<String> contents;

                public String getTitle() {
                    return title;
                }

                public Object getValue() {
                    return value;
                }

                public List<String> getContents() {
                    return contents;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setValue(Object value) {
                    this.value = value;
                }

                public void setContents(List<String> contents) {
                    this.contents = contents;
                }
            }

        }

        /**
         * Two lists of title and content pairs; ExplainBean and CommentBean have identical fields
         * but are separate types.
         */
        public static class NameAnalysisBean implements Serializable{
            private List<CommentBean> comment;
            private List<ExplainBean> explain;

            public List<CommentBean> getComment() {
                return comment;
            }

            public List<ExplainBean> getExplain() {
                return explain;
            }

            public void setComment(List<CommentBean> comment) {
                this.comment = comment;
            }

            public void setExplain(List<ExplainBean> explain) {
                this.explain = explain;
            }

            /**
             * A title with one content string, not a list, unlike the section beans above.
             */
            public static class ExplainBean implements Serializable{

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Same two string fields as ExplainBean; neither class validates or trims them.
             */
            public static class CommentBean implements Serializable {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        /**
         * A string level plus a list of NamesBean records. This type is separate from
         * ToneAnalysisBean.GeneralAnalysisBeanX, which holds different fields.
         */
        public static class GeneralAnalysisBean implements Serializable {

            private String level;
            private List<NamesBean> names;

            public String getLevel() {
                return level;
            }

            public List<NamesBean> getNames() {
                return names;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setNames(List<NamesBean> names) {
                this.names = names;
            }

            /**
             * Four independent string fields stored as given; none is required to be non-null.
             */
            public static class NamesBean implements Serializable{

                private String fanTi;
                private String jianTi;
                private String pinYin;
                private String wuXing;

                public String getFanTi() {
                    return fanTi;
                }

                public String getJianTi() {
                    return jianTi;
                }

                public String getPinYin() {
                    return pinYin;
                }

                public String getWuXing() {
                    return wuXing;
                }

                public void setFanTi(String fanTi) {
                    this.fanTi = fanTi;
                }

                public void setJianTi(String jianTi) {
                    this.jianTi = jianTi;
                }

                public void setPinYin(String pinYin) {
                    this.pinYin = pinYin;
                }

                public void setWuXing(String wuXing) {
                    this.wuXing = wuXing;
                }

            }
        }

        /**
         * Same fields as FashionAnalysisBean.YearGraphBean but a distinct type; here too, nothing
         * keeps the sizes of labels and values equal.
         */
        public static class NameRepeatGraphBean implements Serializable{

            private String title;
            private List<String> labels;
            private List<Integer> values;

            public String getTitle() {
                return title;
            }

            public List<String> getLabels() {
                return labels;
            }

            public List<Integer> getValues() {
                return values;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public void setValues(List<Integer> values) {
                this.values = values;
            }
        }

        /**
         * Groups one summary record, an Object title and five lists. The summary field's type is
         * GeneralAnalysisBeanX, a different class from the DataBean-level GeneralAnalysisBean,
         * which the plain name would refer to inside this class.
         */
        public static class ToneAnalysisBean implements Serializable{

            private GeneralAnalysisBeanX generalAnalysis;
            /**
             * Typed as Object, unlike the String titles elsewhere, so readers must check its
             * runtime type before use, and the value must be Serializable for the tree to
             * serialize.
             */
            private Object title;
            private List<NearWordAnalysisBean> nearWordAnalysis;
            private List<ShengMuAnalysisBean> shengMuAnalysis;
            /**
             * One entry per word record; nothing ties this list's length to the analysis lists
             * beside it.
             */
            private List<WordsBean> words;
            private List<YinDiaoAnalysisBean> yinDiaoAnalysis;
            private List<YunMuAnalysisBean> yunMuAnalysis;

            public GeneralAnalysisBeanX getGeneralAnalysis() {
                return generalAnalysis;
            }

            public Object getTitle() {
                return title;
            }

            public List<NearWordAnalysisBean> getNearWordAnalysis() {
                return nearWordAnalysis;
            }

            public List<ShengMuAnalysisBean> getShengMuAnalysis() {
                return shengMuAnalysis;
            }

            public List<WordsBean> getWords() {
                return words;
            }

            public List<YinDiaoAnalysisBean> getYinDiaoAnalysis() {
                return yinDiaoAnalysis;
            }

            public List<YunMuAnalysisBean> getYunMuAnalysis() {
                return yunMuAnalysis;
            }

            public void setGeneralAnalysis(GeneralAnalysisBeanX generalAnalysis) {
                this.generalAnalysis = generalAnalysis;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public void setNearWordAnalysis(List<NearWordAnalysisBean> nearWordAnalysis) {
                this.nearWordAnalysis = nearWordAnalysis;
            }

            public void setShengMuAnalysis(List<ShengMuAnalysisBean> shengMuAnalysis) {
                this.shengMuAnalysis = shengMuAnalysis;
            }

            public void setWords(List<WordsBean> words) {
                this.words = words;
            }

            public void setYinDiaoAnalysis(List<YinDiaoAnalysisBean> yinDiaoAnalysis) {
                this.yinDiaoAnalysis = yinDiaoAnalysis;
            }

            public void setYunMuAnalysis(List<YunMuAnalysisBean> yunMuAnalysis) {
                this.yunMuAnalysis = yunMuAnalysis;
            }

            /**
             * Three strings, any of which may be null; level is a string here, not a number, so
             * any ordering of levels is left to the caller.
             */
            public static class GeneralAnalysisBeanX implements Serializable{

                private String content;
                private String level;
                private String title;

                public String getContent() {
                    return content;
                }

                public String getLevel() {
                    return level;
                }

                public String getTitle() {
                    return title;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * Adds a word field to the content and level pair that the other analysis entries
             * carry.
             */
            public static class NearWordAnalysisBean implements Serializable{

                private String content;
                private String level;
                private String word;

                public String getContent() {
                    return content;
                }

                public String getLevel() {
                    return level;
                }

                public String getWord() {
                    return word;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public void setWord(String word) {
                    this.word = word;
                }
            }

            /**
             * A content and level pair with the same fields as YinDiaoAnalysisBean and
             * YunMuAnalysisBean, but a distinct type.
             */
            public static class ShengMuAnalysisBean implements Serializable{

                private String content;
                private String level;

                public String getContent() {
                    return content;
                }

                public String getLevel() {
                    return level;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setLevel(String level) {
                    this.level = level;
                }
            }

            /**
             * Per-word record of seven strings and one int; each setter stores its argument
             * directly, without checks.
             */
            public static class WordsBean implements Serializable{

                private String pinYin;
                private String shengMu;
                private String shengMuDesc;
                private String word;
                /**
                 * The only int in this record, so it reads 0 when unset, while every string field
                 * reads null.
                 */
                private int yinDiao;
                private String yinDiaoDesc;
                private String yunMu;
                private String yunMuDesc;

                public String getPinYin() {
                    return pinYin;
                }

                public String getShengMu() {
                    return shengMu;
                }

                public String getShengMuDesc() {
                    return shengMuDesc;
                }

                public String getWord() {
                    return word;
                }

                public int getYinDiao() {
                    return yinDiao;
                }

                public String getYinDiaoDesc() {
                    return yinDiaoDesc;
                }

                public String getYunMu() {
                    return yunMu;
                }

                public String getYunMuDesc() {
                    return yunMuDesc;
                }

                public void setPinYin(String pinYin) {
                    this.pinYin = pinYin;
                }

                public void setShengMu(String shengMu) {
                    this.shengMu = shengMu;
                }

                public void setShengMuDesc(String shengMuDesc) {
                    this.shengMuDesc = shengMuDesc;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public void setYinDiao(int yinDiao) {
                    this.yinDiao = yinDiao;
                }

                public void setYinDiaoDesc(String yinDiaoDesc) {
                    this.yinDiaoDesc = yinDiaoDesc;
                }

                public void setYunMu(String yunMu) {
                    this.yunMu = yunMu;
                }

                public void setYunMuDesc(String yunMuDesc) {
                    this.yunMuDesc = yunMuDesc;
                }
            }

            /**
             * A content and level pair; see ShengMuAnalysisBean.
             */
            public static class YinDiaoAnalysisBean implements Serializable{

                private String content;
                private String level;

                public String getContent() {
                    return content;
                }

                public String getLevel() {
                    return level;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setLevel(String level) {
                    this.level = level;
                }
            }

            /**
             * A content and level pair, the last of the three same-shaped analysis entries.
             */
            public static class YunMuAnalysisBean implements Serializable{

                private String content;
                private String level;

                public String getContent() {
                    return content;
                }

                public String getLevel() {
                    return level;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setLevel(String level) {
                    this.level = level;
                }
            }
        }
    }
}
