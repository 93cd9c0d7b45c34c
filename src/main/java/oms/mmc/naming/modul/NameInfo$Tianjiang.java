package oms.mmc.naming.modul;

/**
 * Keeps the owning NameInfo passed in; construction alone does not add it to the tianjiang list.
 */
public class NameInfo$Tianjiang implements java.io.Serializable {
	private String hanzi;
	private String pinyin;
	private String wuxing;
	final NameInfo nameInfo;
	public NameInfo$Tianjiang(NameInfo nameInfo) {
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
