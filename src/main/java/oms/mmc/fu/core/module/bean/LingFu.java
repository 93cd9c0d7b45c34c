/*
 * Packs a fu's id, type and status marks into the one int flags and reads them back with masks.
 * The static helpers decode a raw flags value held elsewhere, and the instance methods decode this
 * object's own flags. Each status is a 4-bit field that counts as set only when all four bits are
 * 1, which the setters ensure by ORing in the whole mask. Besides flags the object carries a name,
 * an id string, a request time, a blessing count and an optional chain of UserLabel objects.
 */
package oms.mmc.fu.core.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Flags 位布局（32位）: <br/>
 * 0-7位表示id，8-11位表示类型，12-15位表示免费，16-19位表示新符 <br/>
 * 20-23位表示请符，24-27位表示开光，28-31位表示加持 <br/>
 */
public class LingFu implements Serializable, Cloneable {
	private static final long serialVersionUID = -6039715060918348910L;

	private static final int MASK_ID = 0x000000FF;
	private static final int MASK_TYPE = 0x00000F00;
	private static final int MASK_NEW = 0x000F0000;
	private static final int MASK_FREE = 0x0000F000;
	private static final int MASK_PAY_QINGFU = 0x00F00000;
	private static final int MASK_PAY_KAIGUANG = 0x0F000000;
	private static final int MASK_PAY_JIACHI = 0xF0000000;

	public List<LingFu> list;

	private boolean MASK_HOT = false;

	public int flags = 0;

	public String fuName = null;
	public String fuId = null;
	public long lastTime = 0; // 请符的时间,以毫秒为单位
	public int fiveFuIndex = 0;
	public int jiachiNumber = 0; // 加持的 次数
	public long firstJiachiTime = 0; // 加持的时间
	public UserLabel userLabel; // 如果参数传递的是标签/Label的时候的对象

	/** 根据类型和id组合出flags */
	public static int getFlags(int htype, int id) {
		// The type is shifted into bits 8-11 and the id is ORed into bits 0-7 without masking, so
		// id must stay within 0-255 and type within 0-15. For example, type 2 and id 5 give 0x205,
		// and getType and getId then return 2 and 5.
		int flags = 0x00000000;
		flags |= (htype << 8);
		flags |= id;
		return flags;
	}

	public static int getId(int flags) {
		return (flags & MASK_ID);
	}

	public static int getType(int flags) {
		return (flags & MASK_TYPE) >> 8;
	}

	/**
	 * All four bits 28-31 must be set, so a value with only 0x70000000 in that field gives false.
	 */
	public static boolean isJiachi(int flags) {
		return (flags & MASK_PAY_JIACHI) == 0xF0000000 ? true : false;
	}

	public static boolean isKaiguang(int flags) {
		return (flags & MASK_PAY_KAIGUANG) == 0x0F000000 ? true : false;
	}

	@Override
	public LingFu clone() {
		// super.clone copies fields shallowly, so list stays shared with the original. The label
		// chain is deep-copied through UserLabel.clone, then name, addr and time are cleared on
		// the first label and on its next label. Labels further down the chain keep these fields.
		// Returns null if cloning throws.
		LingFu lingFu = null;
		try {
			lingFu = (LingFu) super.clone();
			if (userLabel != null) {
				lingFu.userLabel = (UserLabel) userLabel.clone();
				lingFu.userLabel.name = null;
				lingFu.userLabel.addr = null;
				lingFu.userLabel.time = null;
				if (lingFu.userLabel.next != null) {
					lingFu.userLabel.next.name = null;
					lingFu.userLabel.next.time = null;
					lingFu.userLabel.next.addr = null;
				}
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return lingFu;
	}

	public int getFlags() {
		return flags;
	}

	public String getFuId() {
		return fuId;
	}

	public int getId() {
		return (flags & MASK_ID);
	}

	public boolean getMaskHot() {
		return MASK_HOT;
	}

	public int getType() {
		return (flags & MASK_TYPE) >> 8;
	}

	public boolean isFree() {
		return (flags & MASK_FREE) == 0xF000 ? true : false;
	}

	public boolean isJiachi() {
		return (flags & MASK_PAY_JIACHI) == 0xF0000000 ? true : false;
	}

	public boolean isKaiguang() {
		return (flags & MASK_PAY_KAIGUANG) == 0x0F000000 ? true : false;
	}

	public boolean isNew() {
		return (flags & MASK_NEW) == 0x000F0000 ? true : false;
	}

	public boolean isQingfu() {
		return (flags & MASK_PAY_QINGFU) == 0x00F00000 ? true : false;
	}

	/**
	 * Clears only the three paid marks (qingfu, kaiguang and jiachi); the id, type, free and new
	 * bits stay as they are.
	 */
	public void reset() {
		flags &= ~MASK_PAY_QINGFU;
		flags &= ~MASK_PAY_KAIGUANG;
		flags &= ~MASK_PAY_JIACHI;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public void setFree() {
		this.flags |= MASK_FREE;
	}

	public void setFuId(String fuId) {
		this.fuId = fuId;
	}

	/**
	 * ORs into the existing bits, so the result holds the given id only when the id field was
	 * still zero; setType follows the same rule for bits 8-11.
	 */
	public void setId(int id) {
		flags |= id;
	}

	public void setJiachi() {
		flags |= MASK_PAY_JIACHI;
	}

	public void setKaiguang() {
		flags |= MASK_PAY_KAIGUANG;
	}

	public void setMaskHot(boolean bool) {
		MASK_HOT = bool;
	}

	public void setNew() {
		this.flags |= MASK_NEW;
	}

	public void setQingfu() {
		flags |= MASK_PAY_QINGFU;
	}

	/** 类型 */
	public void setType(int htype) {
		flags |= (htype << 8);
	}

	@Override
	public String toString() {
		return "LingFu [flags=" + flags + ", fuName=" + fuName + ", type=" + getType() + getId() + ", isNew=" + isNew() + ", isFree=" + isFree() + ""
				+ isQingfu() + ", isKaiguang=" + isKaiguang() + ", isJiachi=" + isJiachi() + "" + fuId + ", userLabel=" + userLabel + "]";
	}

}
