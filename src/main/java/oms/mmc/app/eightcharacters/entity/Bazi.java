/*
 * Holds one chart as plain mutable state. Each setter only assigns its field, with no checks,
 * conversion or copying, so whoever fills the object picks every value, and the order of the calls
 * does not matter. Fields never set keep Java defaults: zero for the ints and null for strings and
 * arrays. Array and SpannableStringBuilder arguments are kept by reference, so the caller and this
 * object share them afterwards.
 */
package oms.mmc.app.eightcharacters.entity;

import android.text.SpannableStringBuilder;

/**
 * 一个人的八字排盘结果，由 BaziFactory 填写
 */
public class Bazi {

    private String name;
    private String sex;
    private int birthYear;
    private String gongli;
    private String nongli;
    private int zodiacPhotoId;
    private String zodiac;
    /**
     * No array from here on has a length or index rule in this class; any size is accepted, and so
     * are empty and null arrays.
     */
    private String[] shishens;
    private SpannableStringBuilder[] qianzaoKunzaos;
    private SpannableStringBuilder[] zanggans;
    private String[] zhishens;
    private String[] nayins;
    private String[] dishis;
    /**
     * The five int progress values are independent of their String fields below; setting one never
     * updates the other.
     */
    private int goldProgress;
    private int woodProgress;
    private int waterProgress;
    private int fireProgress;
    private int earthProgress;
    /**
     * These strings are stored as given and are not worked out from the ints above, so keeping
     * each pair in step is the caller's job.
     */
    private String goldProgressStr;
    private String woodProgressStr;
    private String waterProgressStr;
    private String fireProgressStr;
    private String earthProgressStr;
    private String xiyongShen;
    private String taiyuan;
    private String minggong;
    private String niankong;
    private String yuekong;
    private String rikong;
    private String shikong;
    private String qidayun;
    private String wangxiangxiuqiusi;
    private String rizhuWangruo;
    /**
     * Nothing in this class ties the length of dayunAges to dayunCyclicaYears or to the
     * two-dimensional arrays that follow.
     */
    private int[] dayunAges;
    private SpannableStringBuilder[] dayunCyclicaYears;
    /**
     * Only the outer array reference of each two-dimensional array is stored, so rows may differ
     * in length or be null.
     */
    private SpannableStringBuilder[][] qianzaoKunzaos10Year;
    private String[][] dayunShishen;

    /**
     * Each setter below replaces any earlier value, and passing null to a reference setter clears
     * that field.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setGongli(String gongli) {
        this.gongli = gongli;
    }

    public void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public void setZodiacPhotoId(int zodiacPhotoId) {
        this.zodiacPhotoId = zodiacPhotoId;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public void setShishens(String[] shishens) {
        this.shishens = shishens;
    }

    /**
     * The builders are not copied, so spans or text the caller adds to them later show up in this
     * object too.
     */
    public void setQianzaoKunzaos(SpannableStringBuilder[] qianzaoKunzaos) {
        this.qianzaoKunzaos = qianzaoKunzaos;
    }

    public void setZanggans(SpannableStringBuilder[] zanggans) {
        this.zanggans = zanggans;
    }

    public void setZhishens(String[] zhishens) {
        this.zhishens = zhishens;
    }

    public void setNayins(String[] nayins) {
        this.nayins = nayins;
    }

    public void setDishis(String[] dishis) {
        this.dishis = dishis;
    }

    public void setGoldProgress(int goldProgress) {
        this.goldProgress = goldProgress;
    }

    public void setWoodProgress(int woodProgress) {
        this.woodProgress = woodProgress;
    }

    public void setWaterProgress(int waterProgress) {
        this.waterProgress = waterProgress;
    }

    public void setFireProgress(int fireProgress) {
        this.fireProgress = fireProgress;
    }

    public void setEarthProgress(int earthProgress) {
        this.earthProgress = earthProgress;
    }

    public void setGoldProgressStr(String goldProgressStr) {
        this.goldProgressStr = goldProgressStr;
    }

    public void setWoodProgressStr(String woodProgressStr) {
        this.woodProgressStr = woodProgressStr;
    }

    public void setWaterProgressStr(String waterProgressStr) {
        this.waterProgressStr = waterProgressStr;
    }

    public void setFireProgressStr(String fireProgressStr) {
        this.fireProgressStr = fireProgressStr;
    }

    public void setEarthProgressStr(String earthProgressStr) {
        this.earthProgressStr = earthProgressStr;
    }

    public void setXiyongShen(String xiyongShen) {
        this.xiyongShen = xiyongShen;
    }

    public void setTaiyuan(String taiyuan) {
        this.taiyuan = taiyuan;
    }

    public void setMinggong(String minggong) {
        this.minggong = minggong;
    }

    public void setNiankong(String niankong) {
        this.niankong = niankong;
    }

    public void setYuekong(String yuekong) {
        this.yuekong = yuekong;
    }

    public void setRikong(String rikong) {
        this.rikong = rikong;
    }

    public void setShikong(String shikong) {
        this.shikong = shikong;
    }

    public void setQidayun(String qidayun) {
        this.qidayun = qidayun;
    }

    public void setWangxiangxiuqiusi(String wangxiangxiuqiusi) {
        this.wangxiangxiuqiusi = wangxiangxiuqiusi;
    }

    public void setRizhuWangruo(String rizhuWangruo) {
        this.rizhuWangruo = rizhuWangruo;
    }

    /**
     * The int array is not copied; changing an element after this call changes the stored ages.
     */
    public void setDayunAges(int[] dayunAges) {
        this.dayunAges = dayunAges;
    }

    public void setDayunCyclicaYears(SpannableStringBuilder[] dayunCyclicaYears) {
        this.dayunCyclicaYears = dayunCyclicaYears;
    }

    /**
     * Only the outer array is stored; neither its rows nor their builders are copied.
     */
    public void setQianzaoKunzaos10Year(SpannableStringBuilder[][] qianzaoKunzaos10Year) {
        this.qianzaoKunzaos10Year = qianzaoKunzaos10Year;
    }

    public void setDayunShishen(String[][] dayunShishen) {
        this.dayunShishen = dayunShishen;
    }
}
