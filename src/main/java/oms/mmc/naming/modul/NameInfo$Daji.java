package oms.mmc.naming.modul;

/**
 * Each entry keeps the NameInfo it was built for; the constructor does not add it to any list.
 */
public class NameInfo$Daji implements java.io.Serializable {
	private String hanzi;
	private String pinyin;
	private String wuxing;
	final NameInfo nameInfo;
	public NameInfo$Daji(NameInfo nameInfo) {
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
