package oms.mmc.naming.modul;

/**
 * Holds a back reference to its NameInfo; creating one does not place it in NameInfo's ji list.
 */
public class NameInfo$Ji implements java.io.Serializable {
	private String hanzi;
	private String pinyin;
	private String wuxing;
	final NameInfo nameInfo;
	public NameInfo$Ji(NameInfo nameInfo) {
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
