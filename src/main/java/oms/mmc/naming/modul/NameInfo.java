package oms.mmc.naming.modul;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable holder for one naming result. The five candidate lists start as empty ArrayLists,
 * so their getters return a usable list until a setter stores another one, null included.
 */
public class NameInfo implements Serializable {
	private String xianshen;
	private String xishen;
	private String yongshen;
	private String xiyongshen;
	private String solar;
	private String family_wuxing;
	private String family_pinyin;
	private String name;
	private String sex;
	private List<NameInfo$Yiban> yiban = new ArrayList<NameInfo$Yiban>();
	private List<NameInfo$Ji> ji = new ArrayList<NameInfo$Ji>();
	private List<NameInfo$Daji> daji = new ArrayList<NameInfo$Daji>();
	private List<NameInfo$Tuijian> tuijian = new ArrayList<NameInfo$Tuijian>();
	private List<NameInfo$Tianjiang> tianjiang = new ArrayList<NameInfo$Tianjiang>();
	/**
	 * List getters return the stored list itself, not a copy, so adding to it changes this
	 * NameInfo.
	 */
	public List<NameInfo$Daji> getDaji() {
		return daji;
	}
	public String getFamily_pinyin() {
		return family_pinyin;
	}
	public String getFamily_wuxing() {
		return family_wuxing;
	}
	public List<NameInfo$Ji> getJi() {
		return ji;
	}
	public String getName() {
		return name;
	}
	public String getSex() {
		return sex;
	}
	public String getSolar() {
		return solar;
	}
	public List<NameInfo$Tianjiang> getTianjiang() {
		return tianjiang;
	}
	public List<NameInfo$Tuijian> getTuijia() {
		return tuijian;
	}
	public String getXianshen() {
		return xianshen;
	}
	public String getXishen() {
		return xishen;
	}
	public String getXiyongshen() {
		return xiyongshen;
	}
	public List<NameInfo$Yiban> getYiban() {
		return yiban;
	}
	public String getYongshen() {
		return yongshen;
	}
	/**
	 * List setters keep the caller's list as given, so later changes to that list show through
	 * here.
	 */
	public void setDaji(List<NameInfo$Daji> daji) {
		this.daji = daji;
	}
	public void setFamily_pinyin(String family_pinyin) {
		this.family_pinyin = family_pinyin;
	}
	public void setFamily_wuxing(String family_wuxing) {
		this.family_wuxing = family_wuxing;
	}
	public void setJi(List<NameInfo$Ji> ji) {
		this.ji = ji;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public void setSolar(String solar) {
		this.solar = solar;
	}
	public void setTianjiang(List<NameInfo$Tianjiang> tianjiang) {
		this.tianjiang = tianjiang;
	}
	public void setTuijia(List<NameInfo$Tuijian> tuijia) {
	}
	public void setXianshen(String xianshen) {
		this.xianshen = xianshen;
	}
	public void setXishen(String xishen) {
		this.xishen = xishen;
	}
	public void setXiyongshen(String xiyongshen) {
		this.xiyongshen = xiyongshen;
	}
	public void setYiban(List<NameInfo$Yiban> yiban) {
		this.yiban = yiban;
	}
	public void setYongshen(String yongshen) {
		this.yongshen = yongshen;
	}
	
}
