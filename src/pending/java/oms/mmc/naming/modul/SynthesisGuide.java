/*
 * Combines a sancai/wuge score with how many given-name characters carry one of the favoured
 * element ids, capping the result at 100. Element ids are positions in the naming_tian_zhi_wu_xing
 * resource array.
 */
package oms.mmc.naming.modul;

import android.content.Context;

import oms.mmc.e.i;
import oms.mmc.e.s;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;

public class SynthesisGuide {

	private DictionaryGuide.WordInfo[] givenWordInfo;
	private int[] xiYongWuXing;
	private Context mContext;

	public SynthesisGuide(Context context, DictionaryGuide.WordInfo[] givenWordInfo, int[] xiYongWuXing) {
		this.mContext = context;
		this.givenWordInfo = givenWordInfo;
		this.xiYongWuXing = xiYongWuXing;
	}

	public int getSynthesisScore(int sanCaiWuGeScore) {
		int xiYongWuXingScoreAdd = 0;
		int score;
		if (xiYongWuXing == null) {
			// With no favoured ids, the result comes from s.a(80L, 90L) and sanCaiWuGeScore is not
			// used.
			return score = (int) s.a(80L, 90L);
		}

		int[] wordIdArray = getWordWuXingId();
		int xiYongScroe = 0;
		// Each character starts at -5 and gains 10 per matching favoured id: two characters with
		// one match give -10 + 10 = 0.
		xiYongScroe = wordIdArray.length * (-5);
		for (int m = 0; m < wordIdArray.length; m++) {
			for (int n = 0; n < xiYongWuXing.length; n++) {
				if (wordIdArray[m] == xiYongWuXing[n]) {
					xiYongScroe += 10;
				}
			}
		}
		score = sanCaiWuGeScore + xiYongScroe + xiYongWuXingScoreAdd;
		if (i.a)
			new StringBuilder("sanCaiWuGeScore").append(score).append("xiYongScroe").append(xiYongScroe).append("shengXiaoXScore" + xiYongWuXingScoreAdd);

		if (score > 100) {
			score = 100;
		}
		return score;
	}

	/**
	 * 名字五行id
	 */
	public int[] getWordWuXingId() {
		// A character that is null or matches no resource entry keeps id 0; if the resource
		// repeats a label, the last match wins.
		int[] wordWuXing = new int[givenWordInfo.length];
		String[] yearTianGanWuXing = mContext.getApplicationContext().getResources().getStringArray(R.array.naming_tian_zhi_wu_xing);//属性排列
		for (int i = 0; i < yearTianGanWuXing.length; i++) {
			String wuxing = yearTianGanWuXing[i];
			for (int j = 0; j < givenWordInfo.length; j++) {
				if ((givenWordInfo[j] != null) && (wuxing.equals(givenWordInfo[j].getWuXing()))) {
					wordWuXing[j] = i;
				}
			}
		}
		return wordWuXing;
	}

}
