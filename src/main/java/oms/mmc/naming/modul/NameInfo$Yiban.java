package oms.mmc.naming.modul;

/**
 * Carries a back reference to the NameInfo; it is not added to yiban by construction.
 */
public class NameInfo$Yiban implements java.io.Serializable {
	private String hanzi;
	private String pinyin;
	private String wuxing;
	final NameInfo nameInfo;
	public NameInfo$Yiban(NameInfo nameInfo) {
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
