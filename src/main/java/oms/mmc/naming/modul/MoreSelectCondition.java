/*
 * Serializable holder for three selection filters: an array of string lists, a list of integers
 * and a list of strings, whose getters and setters store and return the given references
 * unchanged.
 */
package oms.mmc.naming.modul;

import java.io.Serializable;
import java.util.ArrayList;

public class MoreSelectCondition implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * Each array slot is its own list, and the array length is whatever the caller passes to the
     * setter.
     */
    ArrayList<String>[] shengXiaolist;
    ArrayList<Integer> wuXinglist;
    ArrayList<String> jiZiList;

    public ArrayList<String> getJiZiList()
    {
        return this.jiZiList;
    }

    public ArrayList<String>[] getShengXiaolist()
    {
        return this.shengXiaolist;
    }

    public ArrayList<Integer> getWuXinglist()
    {
        return this.wuXinglist;
    }

    public void setJiZiList(ArrayList<String> jiZiList)
    {
        this.jiZiList = jiZiList;
    }

    public void setShengXiaolist(ArrayList<String>[] shengXiaolist)
    {
        this.shengXiaolist = shengXiaolist;
    }

    public void setWuXinglist(ArrayList<Integer> wuXinglist)
    {
        this.wuXinglist = wuXinglist;
    }
}
