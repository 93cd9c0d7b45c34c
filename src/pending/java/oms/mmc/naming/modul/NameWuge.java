/*
 * Derives five stroke-count totals from a surname's characters and the stroke counts of up to two
 * given-name characters. All the work happens in the constructor; the getters only read the
 * results.
 */
package oms.mmc.naming.modul;

public class NameWuge {
	private int tiange; // 天格
	private int renge; // 人格
	private int dige;// 地格
	private int waige;// 外格
	private int zhongge;

	public NameWuge(
			DictionaryGuide.WordInfo[] wordInfo, // 姓的字信息
			int famlilyNameNum, // 名第一字的笔画数
			int givenNameNum) { // 名第二字的笔画数，单名为0
		// wordInfo must be non-empty, or the index wordNum - 1 below throws.
		int wordNum = wordInfo.length;
		int wordNumAdd = 0;

		for (int n = 0; n < wordNum; n++) {
			wordNumAdd += wordInfo[n].getSuitableWord().biHua; // 姓的总笔画
		}

		renge = wordInfo[wordNum - 1].getSuitableWord().biHua + famlilyNameNum;
		zhongge = wordNumAdd + famlilyNameNum + givenNameNum;
		if (wordNum == 1) {
			tiange = wordNumAdd + 1; // 天格
		} else {
			tiange = wordNumAdd;
		}
		if (givenNameNum == 0) { // 单名
			dige = famlilyNameNum + 1;
		} else {
			dige = famlilyNameNum + givenNameNum;
		}

		// Example: one surname character of 7 strokes, given 5 and 3: renge 12, zhongge 15, tiange
		// 8, dige 8, waige 15 - 12 + 1 = 4. A surname of more than two characters matches no
		// branch and leaves waige 0.
		if (wordNum == 1 && givenNameNum == 0) {
			waige = 2;
		} else if (wordNum == 1 && givenNameNum != 0) {
			waige = zhongge - renge + 1;
		} else if (wordNum == 2 && givenNameNum != 0) {
			waige = zhongge - renge;
		} else if (wordNum == 2 && givenNameNum == 0) {
			waige = zhongge - renge + 1;
		}
	}

	public int getDige() {
		return dige;
	}

	public int getRenge() {
		return renge;
	}

	public int getTiange() {
		return tiange;
	}

	public int getWaige() {
		return waige;
	}

	/**
	 *
	 * @return 外格，人格，地格，总格，以逗号分隔
	 */
	public String getWugeString() {
		return "" + waige + "," + renge + "," + dige + "," + zhongge;
	}

	public int getZhongge() {
		return zhongge;
	}

	@Override
	public String toString() {
		return "NameWuge [tiange=" + tiange + ", renge=" + renge + ", dige="
				+ dige + ", waige=" + waige + ", zhongge=" + zhongge + "]";
	}

}
