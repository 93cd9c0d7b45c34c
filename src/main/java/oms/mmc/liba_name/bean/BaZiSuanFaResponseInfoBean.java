/*
 * Holds one decoded result as a tree of serializable beans. The outer object carries four scalar
 * fields and one SuanFaDataBean, which in turn holds text fields, a SuanFaBaZiPanInfoBean table, a
 * ShenShaInfoBean and a list of DaYunInfoBean. Each DaYunInfoBean owns a list of
 * DaYunInfoLiuNianBean, and each of those owns a list of DaYunInfoLiuNianLiuYueBean, so the lists
 * nest three levels deep. Every class here only stores and returns values through plain getters
 * and setters. No method computes, validates or copies anything, so keeping related fields
 * consistent is up to whoever fills the tree.
 */
package oms.mmc.liba_name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 类说明 计算基础出参信息类
 * </p>
 */
public class BaZiSuanFaResponseInfoBean implements Serializable {

    /**
     * Primitive, so it reads 0 when it is never set or when the source omits it. Callers cannot
     * tell an absent value from an explicit 0.
     */
    private int ret;
    /**
     * This field and the two below stay null until set; no default text is supplied.
     */
    private String msg;
    private String subCode;
    private String subMsg;

    /**
     * The whole payload, null until setData is called, so readers must check it before walking
     * into the nested beans.
     */
    private SuanFaDataBean data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }

    public SuanFaDataBean getData() {
        return data;
    }

    public void setData(SuanFaDataBean data) {
        this.data = data;
    }

    /**
     * It is Serializable like its parent, which Java serialization needs in order to write the
     * data field along with the outer object. Any new nested type added as a field here must also
     * implement Serializable, or writing the outer object throws NotSerializableException.
     */
    public static class SuanFaDataBean implements Serializable{
        private String title;
        private String name;
        private String lunarText;
        /**
         * Null until set; no length or meaning of its elements is enforced here.
         */
        private List<Integer> lunarTime;
        private String solarText;
        /**
         * An int, while genderText holds a separate string; the two are set independently and
         * nothing keeps them in agreement.
         */
        private int gender;
        private String genderText;
        /**
         * Defaults to 0 when unset, which cannot be told apart from a real index of 0;
         * shengXiaoText is stored separately and is not derived from it.
         */
        private int shengXiaoIndex;
        private String shengXiaoText;
        private String xianShenText;
        private String xiShenText;
        private String yongShenText;
        private String jiShenText;
        private String chouShenText;
        /**
         * Same pattern as shengXiaoIndex: a primitive index next to a separately stored text, with
         * 0 as both the default and a possible real value.
         */
        private int xiYongShenIndex;
        private String xiYongShenText;
        private String qianKunText;

        /**
         * One table object whose eight fields all share the CommonSiZhuInfoBean shape; null until
         * set.
         */
        private SuanFaBaZiPanInfoBean baZiPan;
        /**
         * The list holds boxed Integer values, so an element may be null, and unboxing such an
         * element into an int throws NullPointerException.
         */
        private List<Integer> wuXingCount;
        private String wangXiangXiuQiuSi;
        private String riZhuWangRuo;
        private String taiYuan;
        private String taiXi;
        private String renYuan;
        private String mingGong;
        private String shenGong;
        private String riKong;

        private ShenShaInfoBean shenSha;
        /**
         * Each of the five ints below pairs with a String field further down, and the two are
         * stored separately. For example, setting goldProgress to 40 leaves goldProgressStr
         * unchanged, so both must be set to keep the numeric and text values in step.
         */
        private int goldProgress;
        private int woodProgress;
        private int waterProgress;
        private int fireProgress;
        private int earthProgress;
        private String goldProgressStr;
        private String woodProgressStr;
        private String waterProgressStr;
        private String fireProgressStr;
        private String earthProgressStr;
        /**
         * Its accessors are named getmQidayunTv and setmQidayunTv, so bean introspection reports
         * the property as mQidayunTv, keeping the leading m.
         */
        private String mQidayunTv;

        /**
         * Null until set. Each element carries its own nested liuNian list, which carries its own
         * liuYue lists, so a lot of data can sit under this one field.
         */
        private List<DaYunInfoBean> daYun;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLunarText() {
            return lunarText;
        }

        public void setLunarText(String lunarText) {
            this.lunarText = lunarText;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are seen by every
         * other holder of this bean.
         */
        public List<Integer> getLunarTime() {
            return lunarTime;
        }

        /**
         * Keeps the caller's list reference as it is, so later edits the caller makes to that list
         * show up here too.
         */
        public void setLunarTime(List<Integer> lunarTime) {
            this.lunarTime = lunarTime;
        }

        public String getSolarText() {
            return solarText;
        }

        public void setSolarText(String solarText) {
            this.solarText = solarText;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGenderText() {
            return genderText;
        }

        public void setGenderText(String genderText) {
            this.genderText = genderText;
        }

        public int getShengXiaoIndex() {
            return shengXiaoIndex;
        }

        public void setShengXiaoIndex(int shengXiaoIndex) {
            this.shengXiaoIndex = shengXiaoIndex;
        }

        public String getShengXiaoText() {
            return shengXiaoText;
        }

        public void setShengXiaoText(String shengXiaoText) {
            this.shengXiaoText = shengXiaoText;
        }

        public String getXiShenText() {
            return xiShenText;
        }

        public void setXiShenText(String xiShenText) {
            this.xiShenText = xiShenText;
        }

        public String getYongShenText() {
            return yongShenText;
        }

        public void setYongShenText(String yongShenText) {
            this.yongShenText = yongShenText;
        }

        public String getJiShenText() {
            return jiShenText;
        }

        public void setJiShenText(String jiShenText) {
            this.jiShenText = jiShenText;
        }

        public String getXianShenText() {
            return xianShenText;
        }

        public void setXianShenText(String xianShenText) {
            this.xianShenText = xianShenText;
        }

        public String getChouShenText() {
            return chouShenText;
        }

        public void setChouShenText(String chouShenText) {
            this.chouShenText = chouShenText;
        }

        public int getXiYongShenIndex() {
            return xiYongShenIndex;
        }

        public void setXiYongShenIndex(int xiYongShenIndex) {
            this.xiYongShenIndex = xiYongShenIndex;
        }

        public String getXiYongShenText() {
            return xiYongShenText;
        }

        public void setXiYongShenText(String xiYongShenText) {
            this.xiYongShenText = xiYongShenText;
        }

        public String getQianKunText() {
            return qianKunText;
        }

        public void setQianKunText(String qianKunText) {
            this.qianKunText = qianKunText;
        }

        public SuanFaBaZiPanInfoBean getBaZiPan() {
            return baZiPan;
        }

        public void setBaZiPan(SuanFaBaZiPanInfoBean baZiPan) {
            this.baZiPan = baZiPan;
        }

        public List<Integer> getWuXingCount() {
            return wuXingCount;
        }

        public void setWuXingCount(List<Integer> wuXingCount) {
            this.wuXingCount = wuXingCount;
        }

        public String getWangXiangXiuQiuSi() {
            return wangXiangXiuQiuSi;
        }

        public void setWangXiangXiuQiuSi(String wangXiangXiuQiuSi) {
            this.wangXiangXiuQiuSi = wangXiangXiuQiuSi;
        }

        public String getRiZhuWangRuo() {
            return riZhuWangRuo;
        }

        public void setRiZhuWangRuo(String riZhuWangRuo) {
            this.riZhuWangRuo = riZhuWangRuo;
        }

        public String getTaiYuan() {
            return taiYuan;
        }

        public void setTaiYuan(String taiYuan) {
            this.taiYuan = taiYuan;
        }

        public String getTaiXi() {
            return taiXi;
        }

        public void setTaiXi(String taiXi) {
            this.taiXi = taiXi;
        }

        public String getRenYuan() {
            return renYuan;
        }

        public void setRenYuan(String renYuan) {
            this.renYuan = renYuan;
        }

        public String getMingGong() {
            return mingGong;
        }

        public void setMingGong(String mingGong) {
            this.mingGong = mingGong;
        }

        public String getShenGong() {
            return shenGong;
        }

        public void setShenGong(String shenGong) {
            this.shenGong = shenGong;
        }

        public String getRiKong() {
            return riKong;
        }

        public void setRiKong(String riKong) {
            this.riKong = riKong;
        }

        public ShenShaInfoBean getShenSha() {
            return shenSha;
        }

        public void setShenSha(ShenShaInfoBean shenSha) {
            this.shenSha = shenSha;
        }

        public int getGoldProgress() {
            return goldProgress;
        }

        public void setGoldProgress(int goldProgress) {
            this.goldProgress = goldProgress;
        }

        public int getWoodProgress() {
            return woodProgress;
        }

        public void setWoodProgress(int woodProgress) {
            this.woodProgress = woodProgress;
        }

        public int getWaterProgress() {
            return waterProgress;
        }

        public void setWaterProgress(int waterProgress) {
            this.waterProgress = waterProgress;
        }

        public int getFireProgress() {
            return fireProgress;
        }

        public void setFireProgress(int fireProgress) {
            this.fireProgress = fireProgress;
        }

        public int getEarthProgress() {
            return earthProgress;
        }

        public void setEarthProgress(int earthProgress) {
            this.earthProgress = earthProgress;
        }

        public String getGoldProgressStr() {
            return goldProgressStr;
        }

        public void setGoldProgressStr(String goldProgressStr) {
            this.goldProgressStr = goldProgressStr;
        }

        public String getWoodProgressStr() {
            return woodProgressStr;
        }

        public void setWoodProgressStr(String woodProgressStr) {
            this.woodProgressStr = woodProgressStr;
        }

        public String getWaterProgressStr() {
            return waterProgressStr;
        }

        public void setWaterProgressStr(String waterProgressStr) {
            this.waterProgressStr = waterProgressStr;
        }

        public String getFireProgressStr() {
            return fireProgressStr;
        }

        public void setFireProgressStr(String fireProgressStr) {
            this.fireProgressStr = fireProgressStr;
        }

        public String getEarthProgressStr() {
            return earthProgressStr;
        }

        public void setEarthProgressStr(String earthProgressStr) {
            this.earthProgressStr = earthProgressStr;
        }

        public List<DaYunInfoBean> getDaYun() {
            return daYun;
        }

        public void setDaYun(List<DaYunInfoBean> daYun) {
            this.daYun = daYun;
        }

        public String getmQidayunTv() {
            return mQidayunTv;
        }

        public void setmQidayunTv(String mQidayunTv) {
            this.mQidayunTv = mQidayunTv;
        }

    }

    /**
     * Every field has the same CommonSiZhuInfoBean type, so each one offers the same year, month,
     * day and hour strings plus a content object. All eight are null until set.
     */
    public static class SuanFaBaZiPanInfoBean implements Serializable{
        private CommonSiZhuInfoBean shiShen;
        private CommonSiZhuInfoBean qianZao;
        private CommonSiZhuInfoBean zangGan;
        private CommonSiZhuInfoBean naYin;
        private CommonSiZhuInfoBean zhiShen;
        private CommonSiZhuInfoBean diShi;
        private CommonSiZhuInfoBean wuXing;
        private CommonSiZhuInfoBean kongWang;

        public CommonSiZhuInfoBean getShiShen() {
            return shiShen;
        }

        public void setShiShen(CommonSiZhuInfoBean shiShen) {
            this.shiShen = shiShen;
        }

        public CommonSiZhuInfoBean getQianZao() {
            return qianZao;
        }

        public void setQianZao(CommonSiZhuInfoBean qianZao) {
            this.qianZao = qianZao;
        }

        public CommonSiZhuInfoBean getZangGan() {
            return zangGan;
        }

        public void setZangGan(CommonSiZhuInfoBean zangGan) {
            this.zangGan = zangGan;
        }

        public CommonSiZhuInfoBean getNaYin() {
            return naYin;
        }

        public void setNaYin(CommonSiZhuInfoBean naYin) {
            this.naYin = naYin;
        }

        public CommonSiZhuInfoBean getZhiShen() {
            return zhiShen;
        }

        public void setZhiShen(CommonSiZhuInfoBean zhiShen) {
            this.zhiShen = zhiShen;
        }

        public CommonSiZhuInfoBean getDiShi() {
            return diShi;
        }

        public void setDiShi(CommonSiZhuInfoBean diShi) {
            this.diShi = diShi;
        }

        public CommonSiZhuInfoBean getWuXing() {
            return wuXing;
        }

        public void setWuXing(CommonSiZhuInfoBean wuXing) {
            this.wuXing = wuXing;
        }

        public CommonSiZhuInfoBean getKongWang() {
            return kongWang;
        }

        public void setKongWang(CommonSiZhuInfoBean kongWang) {
            this.kongWang = kongWang;
        }
    }

    /**
     * Pairs one string for each of year, month, day and hour with a CommonSiZhuInfoContentBean
     * that holds a list under each of the same four keys. The string and the list for one key are
     * set independently.
     */
    public static class CommonSiZhuInfoBean implements Serializable{

        private String year;
        private String month;
        private String day;
        private String hour;
        /**
         * May be null even when the four strings are set, so callers reading the content lists
         * need their own null check.
         */
        private CommonSiZhuInfoContentBean content;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHour() {
            return hour;
        }

        public void setHour(String hour) {
            this.hour = hour;
        }

        public CommonSiZhuInfoContentBean getContent() {
            return content;
        }

        public void setContent(CommonSiZhuInfoContentBean content) {
            this.content = content;
        }
    }

    /**
     * Each of the four lists is null until set and may differ in length from the others; nothing
     * here checks sizes.
     */
    public static class CommonSiZhuInfoContentBean implements Serializable{

        private List<String> year;
        private List<String> month;
        private List<String> day;
        private List<String> hour;

        public List<String> getYear() {
            return year;
        }

        public void setYear(List<String> year) {
            this.year = year;
        }

        public List<String> getMonth() {
            return month;
        }

        public void setMonth(List<String> month) {
            this.month = month;
        }

        public List<String> getDay() {
            return day;
        }

        public void setDay(List<String> day) {
            this.day = day;
        }

        public List<String> getHour() {
            return hour;
        }

        public void setHour(List<String> hour) {
            this.hour = hour;
        }
    }


    /**
     * Four independent string lists, each null until set. A null list throws on size(), while an
     * empty one returns 0, so readers must handle both.
     */
    public static class ShenShaInfoBean implements Serializable{

        private List<String> riGan;
        private List<String> riZhi;
        private List<String> yueZhi;
        private List<String> nianZhi;

        public List<String> getRiGan() {
            return riGan;
        }

        public void setRiGan(List<String> riGan) {
            this.riGan = riGan;
        }

        public List<String> getRiZhi() {
            return riZhi;
        }

        public void setRiZhi(List<String> riZhi) {
            this.riZhi = riZhi;
        }

        public List<String> getYueZhi() {
            return yueZhi;
        }

        public void setYueZhi(List<String> yueZhi) {
            this.yueZhi = yueZhi;
        }

        public List<String> getNianZhi() {
            return nianZhi;
        }

        public void setNianZhi(List<String> nianZhi) {
            this.nianZhi = nianZhi;
        }
    }

    /**
     * One entry of the daYun list. startYear and endYear are plain ints, and nothing checks that
     * startYear is not greater than endYear.
     */
    public static class DaYunInfoBean implements Serializable{

        private String evaluation;
        private String shishen;
        private String tgdz;
        private int startYear;
        private int endYear;
        /**
         * Every int field here defaults to 0, so an entry built without calling setAge reports age
         * 0.
         */
        private int age;
        /**
         * A plain int defaulting to 0; nothing ties it to the size of liuNian or checks that
         * liuNian is non-null.
         */
        private int liuNianIndex;

        /**
         * Holds the next list level down, and each element again owns a liuYue list.
         */
        private List<DaYunInfoLiuNianBean> liuNian;

        public String getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
        }

        public String getShishen() {
            return shishen;
        }

        public void setShishen(String shishen) {
            this.shishen = shishen;
        }

        public String getTgdz() {
            return tgdz;
        }

        public void setTgdz(String tgdz) {
            this.tgdz = tgdz;
        }

        public int getStartYear() {
            return startYear;
        }

        public void setStartYear(int startYear) {
            this.startYear = startYear;
        }

        public int getEndYear() {
            return endYear;
        }

        public void setEndYear(int endYear) {
            this.endYear = endYear;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getLiuNianIndex() {
            return liuNianIndex;
        }

        public void setLiuNianIndex(int liuNianIndex) {
            this.liuNianIndex = liuNianIndex;
        }

        public List<DaYunInfoLiuNianBean> getLiuNian() {
            return liuNian;
        }

        public void setLiuNian(List<DaYunInfoLiuNianBean> liuNian) {
            this.liuNian = liuNian;
        }

    }

    /**
     * One level below DaYunInfoBean, with the same layout: int year and age fields, string values,
     * an int index and the liuYue list beneath.
     */
    public static class DaYunInfoLiuNianBean implements Serializable{

        private int liuNianYear;
        private int age;
        private String tgdz;
        private String shiShen;
        /**
         * Defaults to 0 and is not checked against the size of liuYue.
         */
        private int liuYueIndex;
        private List<DaYunInfoLiuNianLiuYueBean> liuYue;

        public int getLiuNianYear() {
            return liuNianYear;
        }

        public void setLiuNianYear(int liuNianYear) {
            this.liuNianYear = liuNianYear;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getTgdz() {
            return tgdz;
        }

        public void setTgdz(String tgdz) {
            this.tgdz = tgdz;
        }

        public String getShiShen() {
            return shiShen;
        }

        public void setShiShen(String shiShen) {
            this.shiShen = shiShen;
        }

        public int getLiuYueIndex() {
            return liuYueIndex;
        }

        public void setLiuYueIndex(int liuYueIndex) {
            this.liuYueIndex = liuYueIndex;
        }

        public List<DaYunInfoLiuNianLiuYueBean> getLiuYue() {
            return liuYue;
        }

        public void setLiuYue(List<DaYunInfoLiuNianLiuYueBean> liuYue) {
            this.liuYue = liuYue;
        }
    }

    /**
     * The deepest level of the tree. Both fields are strings, so a month arrives as text and must
     * be parsed before it can be used as a number.
     */
    public static class DaYunInfoLiuNianLiuYueBean implements Serializable{
        private String liuYueMonth;
        private String tgdz;

        public String getLiuYueMonth() {
            return liuYueMonth;
        }

        public void setLiuYueMonth(String liuYueMonth) {
            this.liuYueMonth = liuYueMonth;
        }

        public String getTgdz() {
            return tgdz;
        }

        public void setTgdz(String tgdz) {
            this.tgdz = tgdz;
        }
    }
}
