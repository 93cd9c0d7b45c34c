package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

/** 查询空亡 */
public class BaZiKongWangUtils {

  /**
   * Ten rows indexed 0-9 by the first argument, twelve columns indexed 0-11 by the second. Each
   * value (0-6) indexes oms_mmc_bazi_kongwang, which must hold at least seven entries.
   */
  static final int[][] KONGWANG =
      new int[][] {
        {0, 6, 5, 6, 4, 6, 3, 6, 2, 6, 1, 6},
        {6, 0, 6, 5, 6, 4, 6, 3, 6, 2, 6, 1},
        {1, 6, 0, 6, 5, 6, 4, 6, 3, 6, 2, 6},
        {6, 1, 6, 0, 6, 5, 6, 4, 6, 3, 6, 2},
        {2, 6, 1, 6, 0, 6, 5, 6, 4, 6, 3, 6},
        {6, 2, 6, 1, 6, 0, 6, 5, 6, 4, 6, 3},
        {3, 6, 2, 6, 1, 6, 0, 6, 5, 6, 4, 6},
        {6, 3, 6, 2, 6, 1, 6, 0, 6, 5, 6, 4},
        {4, 6, 3, 6, 2, 6, 1, 6, 0, 6, 5, 6},
        {6, 4, 6, 3, 6, 2, 6, 1, 6, 0, 6, 5},
      };

  /**
   * 根据天干与地支索引查询空亡
   *
   * @param context 上下文对象
   * @param nianZhi 天干索引（0-9）
   * @param shiZhi 地支索引（0-11）
   * @return 空亡描述
   */
  public static String getKongWang(Context context, int nianZhi, int shiZhi) {
    Resources resources = context.getResources();
    return getKongWang(resources, nianZhi, shiZhi);
  }

  /**
   * 根据天干与地支索引查询空亡
   *
   * @param resources Resources对象
   * @param nianZhi 天干索引（0-9）
   * @param shiZhi 地支索引（0-11）
   * @return 空亡描述
   */
  public static String getKongWang(Resources resources, int nianZhi, int shiZhi) {
    // An index outside the table's bounds throws ArrayIndexOutOfBoundsException. No range check is
    // made.
    return resources.getStringArray(R.array.oms_mmc_bazi_kongwang)[KONGWANG[nianZhi][shiZhi]];
  }
}
