package oms.mmc.naming.modul;

/**
 * Stores its owning NameInfo; callers must add it to the tuijian list themselves.
 */
public class NameInfo$Tuijian implements java.io.Serializable {
	private String hanzi;
	private String pinyin;
	private String wuxing;
	final NameInfo nameInfo;
	public NameInfo$Tuijian(NameInfo nameInfo) {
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
