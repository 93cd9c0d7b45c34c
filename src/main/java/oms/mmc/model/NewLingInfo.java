/*
 * Carries one ad record: the raw JSON text it came from, its parsed version, type, image URL,
 * package, version code and enabled flag, and the local File where its image is cached.
 * NewLingjiADLogic builds it with the one-argument constructor and then fills the other fields
 * through the setters.
 */
package oms.mmc.model;

import android.graphics.Bitmap;

import java.io.File;

public class NewLingInfo {

	private int version;
	private int type;
	private String imageUrl;
	private String pkg;
	private int versionCode;
	/**
	 * Starts true, so an instance built from the data-only constructor counts as enabled until
	 * setEnable says otherwise.
	 */
	private boolean enable = true;
	private File imageFile;
	private String content;

	/**
	 * The raw JSON kept here is what the dialog later stores as the last-shown record and compares
	 * against.
	 */
	public NewLingInfo(String data) {
		this.content = data;
	}

	public NewLingInfo(int version, int type, String imageUrl, String pkg, int versionCode, boolean enable,
			Bitmap bitmap) {
		super();
		this.version = version;
		this.type = type;
		this.imageUrl = imageUrl;
		this.pkg = pkg;
		this.versionCode = versionCode;
		this.enable = enable;
	}

	public File getImageFile() {
		return imageFile;
	}

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public int getV() {
		return version;
	}

	public void setV(int version) {
		this.version = version;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public int getVc() {
		return versionCode;
	}

	public void setVc(int versionCode) {
		this.versionCode = versionCode;
	}

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

}
