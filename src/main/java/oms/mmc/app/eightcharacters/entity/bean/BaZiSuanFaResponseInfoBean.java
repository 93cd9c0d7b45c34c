/*
 * Holds one chart result as a tree of mutable beans with no logic beyond getters and setters. The
 * top level keeps four status fields and a SuanFaDataBean. That bean links to the pan detail, the
 * ShenShaInfoBean lists and a list of DaYunInfoBean periods; each period nests
 * DaYunInfoLiuNianBean years, and each year nests month entries. A value read back is whatever was
 * last set, or the Java default (0 for int, null for objects and lists). All nested classes
 * implement Serializable so the whole tree can go through Java serialization together. No
 * serialVersionUID is declared, so the JVM derives one from each class's shape, and adding or
 * renaming fields makes earlier serialized copies unreadable.
 */
package oms.mmc.app.eightcharacters.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 排盘结果的Bean
 */
public class BaZiSuanFaResponseInfoBean implements Serializable {

  /**
   * An int that stays 0 when it is never set, so a 0 here can't be told apart from a missing
   * value.
   */
  private int ret;

  public int getRet() {
    return ret;
  }

  public void setRet(int ret) {
    this.ret = ret;
  }

  public String getSubCode() {
    return subCode;
  }

  public void setSubCode(String subCode) {
    this.subCode = subCode;
  }

  /**
   * The status fields are declared between their accessors. Java resolves fields anywhere in the
   * class body, so moving them changes nothing.
   */
  private String subCode;

  public String getSubMsg() {
    return subMsg;
  }

  public void setSubMsg(String subMsg) {
    this.subMsg = subMsg;
  }

  private String subMsg;

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  private String msg;
  /**
   * Null until setData runs, so callers must check it before reading any chart value.
   */
  private SuanFaDataBean data;

  public SuanFaDataBean getData() {
    return data;
  }

  public void setData(SuanFaDataBean data) {
    this.data = data;
  }

  /**
   * The chart payload: many text fields and the links to the nested beans. Some ints sit beside a
   * matching text field: gender with genderText, shengXiaoIndex with shengXiaoText, and
   * xiYongShenIndex with xiYongShenText. Each member of a pair is set on its own, and nothing
   * keeps the int and the text in step.
   */
  public static class SuanFaDataBean implements Serializable {

    private String name;
    private String renYuan;
    private int gender;
    private String solarText;
    private String lunarText;
    private SuanFaBaZiPanInfoBean baZiPan;
    private String xiYongShenText;
    private String xiShenText;
    private String jiShenText;
    private String yongShenText;
    private String riZhuWangRuo;
    private String wangXiangXiuQiuSi;
    private String xianShenText;
    private String chouShenText;
    private String shengXiaoText;
    private int shengXiaoIndex;
    private String qianKunText;
    /**
     * The five elements each come as a pair: an int here and a String in the *ProgressStr fields
     * below. The setters are independent, so updating the int leaves the string unchanged, and the
     * reverse.
     */
    private int earthProgress;
    private int goldProgress;
    private int waterProgress;
    private int woodProgress;
    private int fireProgress;
    private String earthProgressStr;
    private String goldProgressStr;
    private String waterProgressStr;
    private String woodProgressStr;
    private String fireProgressStr;
    private String taiXi;
    private int xiYongShenIndex;
    private ShenShaInfoBean shenSha;
    private String riKong;
    private String mingGong;
    private String shenGong;
    private String taiYuan;
    /**
     * May be null or empty. getDaYun returns this same list object rather than a copy, so changes
     * made through it show up in this bean. For Java serialization, the stored List must itself be
     * a serializable implementation.
     */
    private List<DaYunInfoBean> daYun;
    /**
     * The elements are boxed Integers, so any of them may be null. Unboxing a null element into an
     * int throws NullPointerException.
     */
    private List<Integer> lunarTime;
    /**
     * Unlike its neighbours, this field keeps an m prefix, and its accessors carry that spelling
     * as getmQidayunTv and setmQidayunTv. Callers must use those exact names.
     */
    private String mQidayunTv;

    public SuanFaBaZiPanInfoBean getBaZiPan() {
      return baZiPan;
    }

    public String getChouShenText() {
      return chouShenText;
    }

    public List<DaYunInfoBean> getDaYun() {
      return daYun;
    }

    public int getEarthProgress() {
      return earthProgress;
    }

    public String getEarthProgressStr() {
      return earthProgressStr;
    }

    public int getFireProgress() {
      return fireProgress;
    }

    public String getFireProgressStr() {
      return fireProgressStr;
    }

    public int getGender() {
      return gender;
    }

    /**
     * Reads genderText, which is declared with wuXingCount at the end of the class body.
     */
    public String getGenderText() {
      return genderText;
    }

    public int getGoldProgress() {
      return goldProgress;
    }

    public String getGoldProgressStr() {
      return goldProgressStr;
    }

    public String getJiShenText() {
      return jiShenText;
    }

    public String getLunarText() {
      return lunarText;
    }

    public List<Integer> getLunarTime() {
      return lunarTime;
    }

    public String getMingGong() {
      return mingGong;
    }

    public String getName() {
      return name;
    }

    public String getQianKunText() {
      return qianKunText;
    }

    public String getRenYuan() {
      return renYuan;
    }

    public String getRiKong() {
      return riKong;
    }

    public String getRiZhuWangRuo() {
      return riZhuWangRuo;
    }

    public String getShenGong() {
      return shenGong;
    }

    public ShenShaInfoBean getShenSha() {
      return shenSha;
    }

    public int getShengXiaoIndex() {
      return shengXiaoIndex;
    }

    public String getShengXiaoText() {
      return shengXiaoText;
    }

    public String getSolarText() {
      return solarText;
    }

    public String getTaiXi() {
      return taiXi;
    }

    public String getTaiYuan() {
      return taiYuan;
    }

    public String getWangXiangXiuQiuSi() {
      return wangXiangXiuQiuSi;
    }

    public int getWaterProgress() {
      return waterProgress;
    }

    public String getWaterProgressStr() {
      return waterProgressStr;
    }

    public int getWoodProgress() {
      return woodProgress;
    }

    public String getWoodProgressStr() {
      return woodProgressStr;
    }

    /**
     * Returns the stored list itself, a boxed list like lunarTime, so the same null-element
     * caution applies.
     */
    public List<Integer> getWuXingCount() {
      return wuXingCount;
    }

    public String getXiShenText() {
      return xiShenText;
    }

    public int getXiYongShenIndex() {
      return xiYongShenIndex;
    }

    public String getXiYongShenText() {
      return xiYongShenText;
    }

    public String getXianShenText() {
      return xianShenText;
    }

    public String getYongShenText() {
      return yongShenText;
    }

    public String getmQidayunTv() { return  mQidayunTv; }

    public void setBaZiPan(SuanFaBaZiPanInfoBean baZiPan) {
      this.baZiPan = baZiPan;
    }

    public void setChouShenText(String chouShenText) {
      this.chouShenText = chouShenText;
    }

    public void setDaYun(List<DaYunInfoBean> daYun) {
      this.daYun = daYun;
    }

    public void setEarthProgress(int earthProgress) {
      this.earthProgress = earthProgress;
    }

    public void setEarthProgressStr(String earthProgressStr) {
      this.earthProgressStr = earthProgressStr;
    }

    public void setFireProgress(int fireProgress) {
      this.fireProgress = fireProgress;
    }

    public void setFireProgressStr(String fireProgressStr) {
      this.fireProgressStr = fireProgressStr;
    }

    public void setGender(int gender) {
      this.gender = gender;
    }

    public void setGenderText(String genderText) {
      this.genderText = genderText;
    }

    public void setGoldProgress(int goldProgress) {
      this.goldProgress = goldProgress;
    }

    public void setGoldProgressStr(String goldProgressStr) {
      this.goldProgressStr = goldProgressStr;
    }

    public void setJiShenText(String jiShenText) {
      this.jiShenText = jiShenText;
    }

    public void setLunarText(String lunarText) {
      this.lunarText = lunarText;
    }

    public void setLunarTime(List<Integer> lunarTime) {
      this.lunarTime = lunarTime;
    }

    public void setMingGong(String mingGong) {
      this.mingGong = mingGong;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setQianKunText(String qianKunText) {
      this.qianKunText = qianKunText;
    }

    public void setRenYuan(String renYuan) {
      this.renYuan = renYuan;
    }

    public void setRiKong(String riKong) {
      this.riKong = riKong;
    }

    public void setRiZhuWangRuo(String riZhuWangRuo) {
      this.riZhuWangRuo = riZhuWangRuo;
    }

    public void setShenGong(String shenGong) {
      this.shenGong = shenGong;
    }

    public void setShenSha(ShenShaInfoBean shenSha) {
      this.shenSha = shenSha;
    }

    public void setShengXiaoIndex(int shengXiaoIndex) {
      this.shengXiaoIndex = shengXiaoIndex;
    }

    public void setShengXiaoText(String shengXiaoText) {
      this.shengXiaoText = shengXiaoText;
    }

    public void setSolarText(String solarText) {
      this.solarText = solarText;
    }

    public void setTaiXi(String taiXi) {
      this.taiXi = taiXi;
    }

    public void setTaiYuan(String taiYuan) {
      this.taiYuan = taiYuan;
    }

    public void setWangXiangXiuQiuSi(String wangXiangXiuQiuSi) {
      this.wangXiangXiuQiuSi = wangXiangXiuQiuSi;
    }

    public void setWaterProgress(int waterProgress) {
      this.waterProgress = waterProgress;
    }

    public void setWaterProgressStr(String waterProgressStr) {
      this.waterProgressStr = waterProgressStr;
    }

    public void setWoodProgress(int woodProgress) {
      this.woodProgress = woodProgress;
    }

    public void setWoodProgressStr(String woodProgressStr) {
      this.woodProgressStr = woodProgressStr;
    }

    public void setWuXingCount(List<Integer> wuXingCount) {
      this.wuXingCount = wuXingCount;
    }

    public void setXiShenText(String xiShenText) {
      this.xiShenText = xiShenText;
    }

    public void setXiYongShenIndex(int xiYongShenIndex) {
      this.xiYongShenIndex = xiYongShenIndex;
    }

    public void setXiYongShenText(String xiYongShenText) {
      this.xiYongShenText = xiYongShenText;
    }

    public void setXianShenText(String xianShenText) {
      this.xianShenText = xianShenText;
    }

    public void setYongShenText(String yongShenText) {
      this.yongShenText = yongShenText;
    }

    public void setmQidayunTv(String mQidayunTv) { this.mQidayunTv = mQidayunTv; }

    /**
     * These two fields are declared after the accessors that use them. Java allows this, so their
     * position has no effect.
     */
    private List<Integer> wuXingCount;
    private String genderText;
  }

  /**
   * One period entry: age, evaluation text, tgdz, shishen, start and end years, and a nested
   * liuNian list. In the sample, startYear 2010 and endYear 2019 cover 2019 − 2010 + 1 = 10 years
   * if both bounds count. Nothing here checks that startYear ≤ endYear.
   */
  public static class DaYunInfoBean implements Serializable {
    /**
     * age : 0
     * evaluation : 10岁大运：[正印 - 壬子]
     * 水木弱为从儿格，大器晚成。
     * 五行寒暖燥湿格局不畅；为人诚信和善，能言善辩，也有些邪门歪道，亦喜吃喝玩乐；性格略偏柔和冲疲软，多是只引导别人，却不热衷实践；社交待人和颜悦色，人缘挺好，常能吃香；人脉虽好，缘因却若即若离；易得有支持和情恩的良师益友；环境或主动或逼迫，而要丁宁生存；事业上家人支援，小人难防，中等奔忙，有些波折；女人或丁宁不语，或情意无时候道；生活或有所缺，但多能努力和抗争；若非语多不经，或有事宜成功；修行修习和修道龙虎交会，更不宁息；天性努力，隐居坐食规律；多遇幸运相助小难对付，为生存努力消磨好多精力；天疾婚姻烂桃花坏事累；破财小却教训匪浅。，吉凶杂见，多波折少太平，须多努力。
     * tgdz : 丁卯
     * shishen :
     * startYear : 2010
     * endYear : 2019
     * liuNian : [{"age":10,"liuNianYear":2009,"tgdz":"辛丑","shiShen":"七煞","liuYue":[{"liuYueMonth":"四月","tgdz":"庚子"},{"liuYueMonth":"六月","tgdz":"壬午"}]}]
     * liuNianIndex : 0
     */

    private int age;
    private String evaluation;
    private String tgdz;
    /**
     * Spelled shishen in lowercase, matching this class's sample key, while DaYunInfoLiuNianBean
     * uses shiShen. Keep each spelling as it is, because the two keys differ in case.
     */
    private String shishen;
    private int startYear;
    private int endYear;
    private List<DaYunInfoLiuNianBean> liuNian;
    /**
     * A plain int kept beside liuNian. Nothing here checks it against the list's size, so
     * bound-check it before using it to index the list.
     */
    private int liuNianIndex;

    public int getAge() {
      return age;
    }

    public int getEndYear() {
      return endYear;
    }

    public String getEvaluation() {
      return evaluation;
    }

    public List<DaYunInfoLiuNianBean> getLiuNian() {
      return liuNian;
    }

    public int getLiuNianIndex() {
      return liuNianIndex;
    }

    public String getShishen() {
      return shishen;
    }

    public int getStartYear() {
      return startYear;
    }

    public String getTgdz() {
      return tgdz;
    }

    public void setAge(int age) {
      this.age = age;
    }

    public void setEndYear(int endYear) {
      this.endYear = endYear;
    }

    public void setEvaluation(String evaluation) {
      this.evaluation = evaluation;
    }

    public void setLiuNian(List<DaYunInfoLiuNianBean> liuNian) {
      this.liuNian = liuNian;
    }

    public void setLiuNianIndex(int liuNianIndex) {
      this.liuNianIndex = liuNianIndex;
    }

    public void setShishen(String shishen) {
      this.shishen = shishen;
    }

    public void setStartYear(int startYear) {
      this.startYear = startYear;
    }

    public void setTgdz(String tgdz) {
      this.tgdz = tgdz;
    }

  }

  /**
   * Four string lists, one each for yueZhi, nianZhi, riZhi and riGan. In the sample every list
   * holds the same six labels, but each list is stored on its own and may differ in length or be
   * null.
   */
  public static class ShenShaInfoBean implements Serializable {
    /**
     * yueZhi : ["驿马","文昌","天官","国印","三奇","天赦"]
     * nianZhi : ["驿马","文昌","天官","国印","三奇","天赦"]
     * riZhi : ["驿马","文昌","天官","国印","三奇","天赦"]
     * riGan : ["驿马","文昌","天官","国印","三奇","天赦"]
     */

    private List<String> yueZhi;
    private List<String> nianZhi;
    private List<String> riZhi;
    private List<String> riGan;

    public List<String> getNianZhi() {
      return nianZhi;
    }

    public List<String> getRiGan() {
      return riGan;
    }

    public List<String> getRiZhi() {
      return riZhi;
    }

    public List<String> getYueZhi() {
      return yueZhi;
    }

    public void setNianZhi(List<String> nianZhi) {
      this.nianZhi = nianZhi;
    }

    public void setRiGan(List<String> riGan) {
      this.riGan = riGan;
    }

    public void setRiZhi(List<String> riZhi) {
      this.riZhi = riZhi;
    }

    public void setYueZhi(List<String> yueZhi) {
      this.yueZhi = yueZhi;
    }

  }

  /**
   * Groups eight CommonSiZhuInfoBean values, one per sample key, and each carries year, month, day
   * and hour entries. A lookup goes by category first, then by position: getNaYin().getDay() gives
   * the string under naYin's day key. Any of the eight may be null if it was never set.
   */
  public static class SuanFaBaZiPanInfoBean implements Serializable {
    /**
     * wuXing : {"year":"金土","month":"土木","day":"水","hour":"木"}
     * naYin : {"year":"白蜡金","month":"城头土","day":"杨柳木","hour":"大溪水"}
     * shiShen : {"year":"正印","month":"七煞","day":"日元","hour":"食神"}
     * qianZao : {"day":"比肩","month":"劫财","hour":"食神","year":"正印"}
     * zangGan : {"year":"戊土","month":"甲丙戊","day":"壬","hour":"甲丙戊"}
     * diShi : {"day":"病","month":"长生","hour":"长生","year":"衰"}
     * kongWang : {"day":"午未","month":"空午","hour":"空子","year":"空午"}
     * zhiShen : {"day":"勾陈","month":"勾陈","hour":"天后","year":"天后"}
     */

    private CommonSiZhuInfoBean naYin;
    private CommonSiZhuInfoBean diShi;
    private CommonSiZhuInfoBean shiShen;
    private CommonSiZhuInfoBean wuXing;
    private CommonSiZhuInfoBean qianZao;
    private CommonSiZhuInfoBean zangGan;
    private CommonSiZhuInfoBean kongWang;
    private CommonSiZhuInfoBean zhiShen;

    public CommonSiZhuInfoBean getDiShi() {
      return diShi;
    }

    public CommonSiZhuInfoBean getKongWang() {
      return kongWang;
    }

    public CommonSiZhuInfoBean getNaYin() {
      return naYin;
    }

    public CommonSiZhuInfoBean getQianZao() {
      return qianZao;
    }

    public CommonSiZhuInfoBean getShiShen() {
      return shiShen;
    }

    public CommonSiZhuInfoBean getWuXing() {
      return wuXing;
    }

    public CommonSiZhuInfoBean getZangGan() {
      return zangGan;

    }

    public CommonSiZhuInfoBean getZhiShen() {
      return zhiShen;
    }

    public void setQianZao(CommonSiZhuInfoBean qianZao) {
      this.qianZao = qianZao;
    }

    public void setShiShen(CommonSiZhuInfoBean shiShen) {
      this.shiShen = shiShen;
    }

    public void setDiShi(CommonSiZhuInfoBean diShi) {
      this.diShi = diShi;
    }

    public void setKongWang(CommonSiZhuInfoBean kongWang) {
      this.kongWang = kongWang;
    }

    public void setNaYin(CommonSiZhuInfoBean naYin) {
      this.naYin = naYin;
    }

    public void setWuXing(CommonSiZhuInfoBean wuXing) {
      this.wuXing = wuXing;
    }

    public void setZangGan(CommonSiZhuInfoBean zangGan) {
      this.zangGan = zangGan;
    }

    public void setZhiShen(CommonSiZhuInfoBean zhiShen) {
      this.zhiShen = zhiShen;
    }


  }

  /**
   * Holds one category in two shapes: four plain strings, one per year, month, day and hour, and
   * an optional content bean with a list for each position. The sample fills only the strings.
   * content stays null unless setContent runs, so check it before reading its lists.
   */
  public static class CommonSiZhuInfoBean implements Serializable {

    /**
     * year : 戊土
     * month : 甲丙戊
     * day : 壬
     * hour : 甲丙戊
     */
    private CommonSiZhuInfoContentBean content;
    private String year;
    private String month;
    private String day;
    private String hour;

    public CommonSiZhuInfoContentBean getContent() {
      return content;
    }

    public String getDay() {
      return day;
    }

    public String getHour() {
      return hour;
    }

    public String getMonth() {
      return month;
    }

    public String getYear() {
      return year;
    }

    public void setContent(CommonSiZhuInfoContentBean content) {
      this.content = content;
    }

    public void setDay(String day) {
      this.day = day;
    }

    public void setHour(String hour) {
      this.hour = hour;
    }

    public void setMonth(String month) {
      this.month = month;
    }

    public void setYear(String year) {
      this.year = year;
    }
  }

  /**
   * The list form of the four positions. Each list is independent and may be null or of any
   * length.
   */
  public static class CommonSiZhuInfoContentBean implements Serializable {
    private List<String> year;
    private List<String> month;
    private List<String> day;
    private List<String> hour;

    public List<String> getDay() {
      return day;
    }

    public List<String> getHour() {
      return hour;
    }

    public List<String> getMonth() {
      return month;
    }

    public List<String> getYear() {
      return year;
    }

    public void setDay(List<String> value) {
      this.day = value;
    }

    public void setHour(List<String> hour) {
      this.hour = hour;
    }

    public void setMonth(List<String> month) {
      this.month = month;
    }

    public void setYear(List<String> year) {
      this.year = year;
    }
  }

  /**
   * One year inside a DaYunInfoBean, with its own age, liuNianYear, tgdz, shiShen and a nested
   * liuYue list.
   */
  public static class DaYunInfoLiuNianBean implements Serializable {
    /**
     * age : 10
     * liuNianYear : 2009
     * tgdz : 辛丑
     * shiShen : 七煞
     * liuYue : [{"liuYueMonth":"四月","tgdz":"庚子"},{"liuYueMonth":"六月","tgdz":"壬午"}]
     */

    private int age;
    private int liuNianYear;
    private String tgdz;
    private String shiShen;
    private List<DaYunInfoLiuNianLiuYueBean> liuYue;
    /**
     * liuYueIndex is not among the sample keys, so it stays 0 unless setLiuYueIndex runs. An unset
     * value can't be told apart from an explicit 0.
     */
    private int liuYueIndex;

    public int getAge() {
      return age;
    }

    public int getLiuNianYear() {
      return liuNianYear;
    }

    public List<DaYunInfoLiuNianLiuYueBean> getLiuYue() {
      return liuYue;
    }

    public int getLiuYueIndex() {
      return liuYueIndex;
    }

    public String getShiShen() {
      return shiShen;
    }

    public String getTgdz() {
      return tgdz;
    }

    public void setAge(int age) {
      this.age = age;
    }

    public void setLiuNianYear(int liuNianYear) {
      this.liuNianYear = liuNianYear;
    }

    public void setLiuYue(List<DaYunInfoLiuNianLiuYueBean> liuYue) {
      this.liuYue = liuYue;
    }

    public void setLiuYueIndex(int liuYueIndex) {
      this.liuYueIndex = liuYueIndex;
    }

    public void setShiShen(String shiShen) {
      this.shiShen = shiShen;
    }

    public void setTgdz(String tgdz) {
      this.tgdz = tgdz;
    }

  }


  /**
   * The innermost level: a month label and its tgdz, both strings. liuYueMonth is a String, not a
   * number, so ordering months numerically would first need parsing.
   */
  public static class DaYunInfoLiuNianLiuYueBean implements Serializable {
    /**
     * liuYueMonth : 四月
     * tgdz : 庚子
     */

    private String liuYueMonth;
    private String tgdz;

    public String getLiuYueMonth() {
      return liuYueMonth;
    }

    public String getTgdz() {
      return tgdz;
    }

    public void setLiuYueMonth(String liuYueMonth) {
      this.liuYueMonth = liuYueMonth;
    }

    public void setTgdz(String tgdz) {
      this.tgdz = tgdz;
    }


  }
}
