/*
 * Holds one feast's id, flag, type, category and name, and sorts feasts by flag ascending, then by
 * id ascending.
 */
package com.velviria.feast.core;

/**
 * 一个节日。排序时放假的节日（flag 0）在前，其余按 id。
 */
public class Feast implements Comparable<Feast> {

    public int id;
    /**
     * 0 为放假
     */
    public int flag;
    /**
     * 0 国际，1 本土，2 传统，3 道历，4 佛历
     */
    public int festivalType;
    /**
     * 0 阳历，1 阴历，2 按周，3 节气
     */
    public int category;
    public String name;

    public Feast(int id, int flag, int festivalType, int category, String name) {
        this.id = id;
        this.flag = flag;
        this.festivalType = festivalType;
        this.category = category;
        this.name = name;
    }

    @Override
    public int compareTo(Feast other) {
        // Example: flag 0, id 9 against flag 1, id 2 gives -1, so the first sorts first despite
        // its larger id. Comparing instead of subtracting means extreme values cannot overflow.
        if (flag != other.flag) {
            return flag < other.flag ? -1 : 1;
        }
        return id < other.id ? -1 : (id == other.id ? 0 : 1);
    }

    @Override
    public String toString() {
        return "Feast{id=" + id + ", flag=" + flag + ", type=" + festivalType + ", category=" + category + ", name=" + name + '}';
    }
}
