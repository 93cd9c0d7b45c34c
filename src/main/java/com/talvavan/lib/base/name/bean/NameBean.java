/*
 * Holds a name split into family-name and given-name Word lists, together with a Type rating and a
 * Collection record. getWords joins the two lists into a new list, family words first. size,
 * getElements, getNames and getSpells all read through getWords, so both lists must be set before
 * any of them is called. The nested Type enum maps scores and field strings to its constants and
 * keeps a mutable score on each shared constant.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NameBean implements Serializable {
    private List<Word> family_name;
    private List<Word> given_name;
    private Type type;
    private Collection collection;

    public Collection getCollection() {
        return collection;
    }

    /**
     * The loop calls size() on every check and getWords() on every step, and each call rebuilds
     * the joined list, so cost grows with the square of the word count. With family [A] and given
     * [B, C], the result holds the three elements in the order A, B, C.
     */
    public String[] getElements() {
        String[] elements = new String[size()];
        for (int i = 0; i < size(); i++) {
            elements[i] = getWords().get(i).getElement();
        }
        return elements;
    }

    /**
     * Concatenates the word names with no separator. A null name is appended as the text null, and
     * a null family list throws NullPointerException in the for-each loop.
     */
    public String getFamilyNamesString() {
        StringBuffer sb = new StringBuffer();
        for (Word word : getFamily_name()) {
            sb.append(word.getName());
        }
        return sb.toString();
    }

    public List<Word> getFamily_name() {
        return family_name;
    }

    public String getGivenNamesString() {
        StringBuffer sb = new StringBuffer();
        for (Word word : getGiven_name()) {
            sb.append(word.getName());
        }
        return sb.toString();
    }

    public List<Word> getGiven_name() {
        return given_name;
    }

    public String[] getNames() {
        String[] names = new String[size()];
        for (int i = 0; i < size(); i++) {
            names[i] = getWords().get(i).getName();
        }
        return names;
    }

    public String[] getSpells() {
        String[] spells = new String[size()];
        for (int i = 0; i < size(); i++) {
            spells[i] = getWords().get(i).getSpell();
        }
        return spells;
    }

    public Type getType() {
        return type;
    }

    /**
     * 获取名字各字列表
     *
     * @return 名字各字列表
     */
    public List<Word> getWords() {
        // ArrayList.addAll throws NullPointerException when given null, so both lists must be
        // non-null. The returned list is fresh, so adding to or removing from it never changes
        // this bean.
        List<Word> words = new ArrayList<>();
        words.addAll(getFamily_name());
        words.addAll(getGiven_name());
        return words;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public void setFamily_name(List<Word> family_name) {
        this.family_name = family_name;
    }

    public void setGiven_name(List<Word> given_name) {
        this.given_name = given_name;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int size() {
        return getWords().size();
    }

    /**
     * Inside NameBean, this nested class hides java.util.Collection, so code in this file that
     * needs the library interface must use its fully qualified name.
     */
    public static class Collection implements Serializable {

        private String collectionId;
        private long createdAt;
        private UserCaseBean userCase;

        public String getCollectionId() {
            return collectionId;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public UserCaseBean getUserCase() {
            return userCase;
        }

        public void setCollectionId(String collectionId) {
            this.collectionId = collectionId;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setUserCase(UserCaseBean userCase) {
            this.userCase = userCase;
        }

    }

    /**
     * value, index, field and score are mutable on each constant, and each constant is a single
     * shared instance for the whole JVM, so a setter call is seen by every user of that constant.
     * Enums serialize by name only, so none of these mutated values travel with a serialized
     * NameBean.
     */
    public enum Type implements Serializable {
        Yiban("一般", 0, "yiban"),
        Xiaoji("小吉", 1, "ji"),
        Daji("大吉", 2, "daji"),
        Tuijian("富贵", 3, "tuijian"),
        Tianjiang("天降", 4, "tianjiang"),
        /**
         * Jingxuan shares the field string tianjiang with Tianjiang, so getTypeByField resolves
         * that string to Tianjiang.
         */
        Jingxuan("精选", 5, "tianjiang"),
        Xiong("凶", 6, "xiong");

        private String value;
        private int index;
        private String field;
        private int score;

        Type(String value, int index, String field) {
            this.value = value;
            this.index = index;
            this.field = field;
        }

        /**
         * field must not be null, because equals is called on it. Unmatched input falls through to
         * Daji, and that includes "daji" and any unknown string. "xiong" gives Xiong. Jingxuan is
         * never returned.
         */
        public static Type getTypeByField(String field) {
            Type type;
            if (field.equals(Yiban.getField())) {
                type = Yiban;
            } else if (field.equals(Xiaoji.getField())) {
                type = Xiaoji;
            } else if (field.equals(Tuijian.getField())) {
                type = Tuijian;
            } else if (field.equals(Tianjiang.getField())) {
                type = Tianjiang;
            } else if (field.equals(Xiong.getField())) {
                type = Xiong;
            } else {
                type = Daji;
            }
            return type;
        }

        public static Type getTypeByScore(int score) {
            Type type;
            // Exactly 120 gives Tianjiang, 100 to 119 gives Tuijian, 90 to 99 gives Daji and 80 to
            // 89 gives Xiaoji. Everything else, including 121 and above and negative numbers,
            // gives Yiban. For example, 95 yields Daji with its score set to 95. Xiong and
            // Jingxuan never come out of this method.
            if (score == 120) {
                type = Tianjiang;
            } else if (score >= 100 && score <= 119) {
                type = Tuijian;
            } else if (score >= 90 && score <= 99) {
                type = Daji;
            } else if (score >= 80 && score <= 89) {
                type = Xiaoji;
            } else {
                type = Yiban;
            }
            // setScore writes onto the shared constant and returns it. A later call whose score
            // falls in the same band overwrites the score seen by earlier callers who still hold
            // that constant.
            return type.setScore(score);
        }

        public String getField() {
            return field;
        }

        public int getIndex() {
            return index;
        }

        public int getScore() {
            return score;
        }

        /**
         * Recomputes the band from this constant's stored score, so Xiong with score 85 reports
         * Xiaoji's value. The call also stores 85 on Xiaoji, because getTypeByScore sets the score
         * on whichever constant it picks.
         */
        public String getScoreValue() {
            return getTypeByScore(score).value;
        }

        public String getValue() {
            return value;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Type setScore(int score) {
            this.score = score;
            return this;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "Type{" +
                    "value='" + value + '\'' +
                    ", index=" + index +
                    ", score=" + score +
                    '}';
        }
    }

    /**
     * element, name and spell are independent strings. getElements, getNames and getSpells each
     * read one of them from every word, in family-then-given order.
     */
    public static class Word implements Serializable {

        private String element;
        private String name;
        private String spell;

        public String getElement() {
            return element;
        }

        public String getName() {
            return name;
        }

        public String getSpell() {
            return spell;
        }

        public void setElement(String element) {
            this.element = element;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpell(String spell) {
            this.spell = spell;
        }
    }
}
