/*
 * Holds popularity figures for one lookup: total, male and female counts, two percentages, a
 * result type string, and three lists of NamePopularHotBean. Nothing is derived here. The counts
 * and percentages are set on their own, so setting manCount leaves manPercent unchanged.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class NamePopularBean implements Serializable {


    private int allPeople;//总人口
    /**
     * The list fields carry an m prefix that their accessors drop. For example,
     * getFirstNameHotBeanList reads mFirstNameHotBeanList, so the bean property name differs from
     * the field name.
     */
    private List<NamePopularHotBean> mFirstNameHotBeanList;
    private int manCount;
    /**
     * Percentages are plain ints with no range check. A caller passing 33.3 has to round it to 33
     * first, and values outside 0 to 100 are stored as given.
     */
    private int manPercent;
    private List<NamePopularHotBean> mNamePopularHotBeanList;
    /**
     * resultType is free text, and no value is checked or limited here.
     */
    private String resultType;
    private List<NamePopularHotBean> mSecondNameHotBeanList;
    private int womenCount;
    private int womenPercent;

    public int getAllPeople() {
        return allPeople;
    }

    public List<NamePopularHotBean> getFirstNameHotBeanList() {
        return mFirstNameHotBeanList;
    }

    public int getManCount() {
        return manCount;
    }

    public int getManPercent() {
        return manPercent;
    }

    public List<NamePopularHotBean> getNamePopularHotBeanList() {
        return mNamePopularHotBeanList;
    }

    public String getResultType() {
        return resultType;
    }

    public List<NamePopularHotBean> getSecondNameHotBeanList() {
        return mSecondNameHotBeanList;
    }

    public int getWomenCount() {
        return womenCount;
    }

    public int getWomenPercent() {
        return womenPercent;
    }

    public void setAllPeople(int allPeople) {
        this.allPeople = allPeople;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list appear through
     * getFirstNameHotBeanList.
     */
    public void setFirstNameHotBeanList(List<NamePopularHotBean> mFirstNameHotBeanList) {
        this.mFirstNameHotBeanList = mFirstNameHotBeanList;
    }

    public void setManCount(int manCount) {
        this.manCount = manCount;
    }

    public void setManPercent(int manPercent) {
        this.manPercent = manPercent;
    }

    public void setNamePopularHotBeanList(List<NamePopularHotBean> mNamePopularHotBeanList) {
        this.mNamePopularHotBeanList = mNamePopularHotBeanList;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setSecondNameHotBeanList(List<NamePopularHotBean> mSecondNameHotBeanList) {
        this.mSecondNameHotBeanList = mSecondNameHotBeanList;
    }

    public void setWomenCount(int womenCount) {
        this.womenCount = womenCount;
    }

    public void setWomenPercent(int womenPercent) {
        this.womenPercent = womenPercent;
    }

}
