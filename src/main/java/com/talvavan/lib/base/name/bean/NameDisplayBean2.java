/*
 * Holds one name for display: a category Type, an ordered list of Word pieces and an optional
 * Collection that pairs a birthday with a gender. Each Word carries per-character strings and a
 * Family/Given tag. getNameString joins the hanzi of every word in list order, while
 * getGivenNameString keeps only the Given ones. The name list must be set, by a constructor or by
 * setName, before either string getter is called. The outer class and its nested types implement
 * Serializable so a whole bean can be passed around as one serialized object.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NameDisplayBean2 implements Serializable {

    private Type type;
    private Collection collection;
    /**
     * Ordered pieces of the name. It stays null after the no-arg constructor, and after the
     * varargs constructor when it is given a null array.
     */
    private List<Word> name;

    public NameDisplayBean2() {
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show up in this bean.
     */
    public NameDisplayBean2(Type type, List<Word> name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Copies each element into a new ArrayList, so this bean does not share the caller's array.
     * Calling it with no words gives an empty list, and getNameString then returns "".
     */
    public NameDisplayBean2(Type type, Word... name) {
        this.type = type;
        // An explicit null array returns early: type is already set, but name stays null.
        if (name == null) {
            return;
        }
        List<Word> tempList = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            tempList.add(name[i]);
        }
        this.name = tempList;
    }

    public Collection getCollection() {
        return collection;
    }

    /**
     * Appends the hanzi of each Given word in list order and skips Family words. For example,
     * [Family "A", Given "B", Given "C"] gives "BC". A word whose type is null matches neither
     * case and is skipped.
     */
    public String getGivenNameString() {
        StringBuilder nameString = new StringBuilder();
        for (Word word : name) {
            // Inside Word the nested enum shadows the outer Type, so Word.Type is written out here
            // to pick the Family/Given enum. The == test is an identity check, which works because
            // enum constants are single instances.
            if (word.getType() == Word.Type.Given) {
                nameString.append(word.getHanzi());
            }
        }
        return nameString.toString();
    }

    public List<Word> getName() {
        return name;
    }

    /**
     * Uses every word whatever its type, so the result is the family part followed by the given
     * part only if the list is stored in that order.
     */
    public String getNameString() {
        StringBuilder nameString = new StringBuilder();
        for (Word word : name) {
            nameString.append(word.getHanzi());
        }
        return nameString.toString();
    }

    public Type getType() {
        return type;
    }

    /**
     * Builds a new Collection on each call and replaces the stored one, so a Collection obtained
     * earlier from getCollection is not changed.
     */
    public void setCollection(UserCaseBean.Birthday birthday, UserCaseBean.Gender gender) {
        Collection collection = new Collection();
        collection.setBirthday(birthday);
        collection.setGender(gender);
        this.collection = collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public void setName(List<Word> name) {
        this.name = name;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NameDisplayBean{" +
                "type=" + type +
                ", name=" + name +
                ", collection=" + collection +
                '}';
    }

    /**
     * Small holder pairing the birthday and gender types from UserCaseBean. Both stay null until
     * their setters run.
     */
    public static class Collection implements Serializable {
        private UserCaseBean.Birthday birthday;
        private UserCaseBean.Gender gender;

        public UserCaseBean.Birthday getBirthday() {
            return birthday;
        }

        public UserCaseBean.Gender getGender() {
            return gender;
        }

        public void setBirthday(UserCaseBean.Birthday birthday) {
            this.birthday = birthday;
        }

        public void setGender(UserCaseBean.Gender gender) {
            this.gender = gender;
        }

        @Override
        public String toString() {
            return "Collection{" +
                    "birthday=" + birthday +
                    ", gender=" + gender +
                    '}';
        }
    }

    /**
     * Six categories, each with a display value and an index. The indices 0 to 5 follow
     * declaration order, so they equal ordinal(). Java serializes an enum constant by its name
     * only, so index and value are not written; after deserialization the receiving side uses its
     * own constant.
     */
    public enum Type implements Serializable {
        Yiban("一般", 0),
        Xiaoji("小吉", 1),
        Daji("大吉", 2),
        Tuijian("推荐", 3),
        Tianjiang("天降", 4),
        Jingxuan("精选", 5);

        private int index;
        private String value;

        Type(String value, int index) {
            this.value = value;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getValue() {
            return value;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "Type{" +
                    "value='" + value + '\'' +
                    ", index=" + index +
                    '}';
        }
    }

    /**
     * One unit of a name: wuxing, hanzi, pinyin and explanation strings plus a Family/Given tag.
     * Every field is null until its setter runs.
     */
    public static class Word implements Serializable {

        private String wuxing;
        private String hanzi;
        private String pinyin;
        /**
         * Inside Word this Type is Word.Type (Family/Given), not the outer six-value category
         * enum.
         */
        private Type type;
        private String explanation;

        public String getExplanation() {
            return explanation;
        }

        public String getHanzi() {
            return hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public Type getType() {
            return type;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setExplanation(String explanation) {
            this.explanation = explanation;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        @Override
        public String toString() {
            return "Word{" +
                    "wuxing='" + wuxing + '\'' +
                    ", hanzi='" + hanzi + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    ", type=" + type +
                    ", explanation='" + explanation + '\'' +
                    '}';
        }

        /**
         * Two tags with index 0 for Family and 1 for Given, which matches their declaration order
         * and ordinal().
         */
        public enum Type implements Serializable {
            Family("姓", 0),
            Given("名", 1);

            private int index;
            private String value;

            Type(String value, int index) {
                this.value = value;
                this.index = index;
            }

            public int getIndex() {
                return index;
            }

            public String getValue() {
                return value;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "Type{" +
                        "value='" + value + '\'' +
                        ", index=" + index +
                        '}';
            }
        }
    }
}
