/*
 * Holds one naming result as a serializable bean: person and family fields as plain strings, plus
 * five lists of character entries, each entry carrying a hanzi, its pinyin and a wuxing string.
 * The lists start empty and are handed out directly by their getters, so adding to a returned list
 * changes this object. Each entry type keeps a fixed link to a NameInfo passed to its constructor,
 * which ties entries and their holder into one object graph when serialized.
 */
package oms.mmc.naming.modul;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
	/**
	 * Starts as an empty list, so the getter returns non-null until a setter stores null; the four
	 * lists below start the same way.
	 */
	private List<Yiban> yiban = new ArrayList<Yiban>();
	private List<Ji> ji = new ArrayList<Ji>();
	private List<Daji> daji = new ArrayList<Daji>();
	private List<Tuijian> tuijian = new ArrayList<Tuijian>();
	private List<Tianjiang> tianjiang = new ArrayList<Tianjiang>();
	/**
	 * Returns the live list, not a copy, so changes made through it show up here and in any later
	 * serialization.
	 */
	public List<Daji> getDaji() {
		return daji;
	}
	public String getFamily_pinyin() {
		return family_pinyin;
	}
	public String getFamily_wuxing() {
		return family_wuxing;
	}
	public List<Ji> getJi() {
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
	public List<Tianjiang> getTianjiang() {
		return tianjiang;
	}
	public List<Tuijian> getTuijia() {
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
	public List<Yiban> getYiban() {
		return yiban;
	}
	public String getYongshen() {
		return yongshen;
	}
	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to that list are
	 * seen by this object.
	 */
	public void setDaji(List<Daji> daji) {
		this.daji = daji;
	}
	public void setFamily_pinyin(String family_pinyin) {
		this.family_pinyin = family_pinyin;
	}
	public void setFamily_wuxing(String family_wuxing) {
		this.family_wuxing = family_wuxing;
	}
	public void setJi(List<Ji> ji) {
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
	public void setTianjiang(List<Tianjiang> tianjiang) {
		this.tianjiang = tianjiang;
	}
	public void setTuijia(List<Tuijian> tuijia) {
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
	public void setYiban(List<Yiban> yiban) {
		this.yiban = yiban;
	}
	public void setYongshen(String yongshen) {
		this.yongshen = yongshen;
	}
	
	/**
	 * Static nested, so the holder link is an explicit constructor argument rather than an
	 * implicit outer instance; because nameInfo is not transient, serializing an entry also writes
	 * that NameInfo and all its lists.
	 */
	public static class Yiban implements java.io.Serializable {
		private String hanzi;
		private String pinyin;
		private String wuxing;
		/**
		 * Set once in the constructor and never reassigned; it is whatever the caller passed, null
		 * included.
		 */
		final NameInfo nameInfo;
		public Yiban(NameInfo nameInfo) {
			super();
			this.nameInfo = nameInfo;
		}
		public String getHanzi() {
			return hanzi;
		}
		public String getPinyin() {
			return pinyin;
		}
		public String getWuxing() {
			return wuxing;
		}
		public void setHanzi(String hanzi) {
			this.hanzi = hanzi;
		}
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
		public void setWuxing(String wuxing) {
			this.wuxing = wuxing;
		}
	
	}
	/**
	 * Same three strings, owner link and accessors as Yiban; the separate type keeps these entries
	 * apart in NameInfo's typed lists.
	 */
	public static class Ji implements java.io.Serializable {
		private String hanzi;
		private String pinyin;
		private String wuxing;
		final NameInfo nameInfo;
		public Ji(NameInfo nameInfo) {
			super();
			this.nameInfo = nameInfo;
		}
		public String getHanzi() {
			return hanzi;
		}
		public String getPinyin() {
			return pinyin;
		}
		public String getWuxing() {
			return wuxing;
		}
		public void setHanzi(String hanzi) {
			this.hanzi = hanzi;
		}
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
		public void setWuxing(String wuxing) {
			this.wuxing = wuxing;
		}
	
	}
	/**
	 * Identical in shape to Yiban; only its type and the daji list it belongs in set it apart.
	 */
	public static class Daji implements java.io.Serializable {
		private String hanzi;
		private String pinyin;
		private String wuxing;
		final NameInfo nameInfo;
		public Daji(NameInfo nameInfo) {
			super();
			this.nameInfo = nameInfo;
		}
		public String getHanzi() {
			return hanzi;
		}
		public String getPinyin() {
			return pinyin;
		}
		public String getWuxing() {
			return wuxing;
		}
		public void setHanzi(String hanzi) {
			this.hanzi = hanzi;
		}
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
		public void setWuxing(String wuxing) {
			this.wuxing = wuxing;
		}
	
	}
	/**
	 * Identical in shape to Yiban; these entries go in the list returned by getTuijia.
	 */
	public static class Tuijian implements java.io.Serializable {
		private String hanzi;
		private String pinyin;
		private String wuxing;
		final NameInfo nameInfo;
		public Tuijian(NameInfo nameInfo) {
			super();
			this.nameInfo = nameInfo;
		}
		public String getHanzi() {
			return hanzi;
		}
		public String getPinyin() {
			return pinyin;
		}
		public String getWuxing() {
			return wuxing;
		}
		public void setHanzi(String hanzi) {
			this.hanzi = hanzi;
		}
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
		public void setWuxing(String wuxing) {
			this.wuxing = wuxing;
		}
	
	}
	/**
	 * Identical in shape to Yiban; these entries go in the tianjiang list.
	 */
	public static class Tianjiang implements java.io.Serializable {
		private String hanzi;
		private String pinyin;
		private String wuxing;
		final NameInfo nameInfo;
		public Tianjiang(NameInfo nameInfo) {
			super();
			this.nameInfo = nameInfo;
		}
		public String getHanzi() {
			return hanzi;
		}
		public String getPinyin() {
			return pinyin;
		}
		public String getWuxing() {
			return wuxing;
		}
		public void setHanzi(String hanzi) {
			this.hanzi = hanzi;
		}
		public void setPinyin(String pinyin) {
			this.pinyin = pinyin;
		}
		public void setWuxing(String wuxing) {
			this.wuxing = wuxing;
		}
	
	}
}
