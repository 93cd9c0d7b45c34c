/*
 * Picks one of five elements for a chart given as a Lunar, and exposes it as an index and a
 * display string. The constructor splits the year, month, day and hour pillars into stem and
 * branch indices, loads the display names, then runs initXiYongSheng once. After that the object
 * is only read. initXiYongSheng weights every stem and hidden stem by its strength in the month
 * branch and sums the weights per element. It then compares two element groups chosen by the day
 * stem's element and takes the weakest element of the group that wins, falling back on the
 * day-master element to break ties.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.factory.BaziFactory;
import oms.mmc.numerology.Lunar;

/**
 * The strength tables below are read together. TianGan_Strength is indexed [month branch][stem]
 * and DiZhi_Strength is indexed [branch][hidden-stem position][month branch]. Each
 * DiZhi_Strength[branch] has as many rows as ZHI_CANG_GAN[branch] has hidden stems (1, 3 or 2), so
 * a strength and its hidden stem share the same position j.
 */
public class XiYongGuide {
    //各个地支所藏天干
    public static final int[][] ZHI_CANG_GAN = {
            {9},       //子
            {9, 7, 5},  //丑
            {2, 0},    //寅
            {1},       //卯
            {1, 9, 4},  //辰
            {6, 2},    //巳
            {3},       //午
            {3, 1, 5},  //未
            {8, 6},    //申
            {7},       //酉
            {7, 3, 4},  //戌
            {0, 8}     //亥
    };
	/*
	 * 各个月份中每个天干旺衰程度
	 */
    private final float[][] TianGan_Strength = {
            {1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.2f, 1.2f},
            {1.06f, 1.06f, 1.0f, 1.0f, 1.1f, 1.1f, 1.14f, 1.14f, 1.1f, 1.1f},
            {1.14f, 1.14f, 1.2f, 1.2f, 1.06f, 1.06f, 1.0f, 1.0f, 1.0f, 1.0f},
            {1.2f, 1.2f, 1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f},
            {1.1f, 1.1f, 1.06f, 1.06f, 1.1f, 1.1f, 1.1f, 1.1f, 1.04f, 1.04f},
            {1.0f, 1.0f, 1.14f, 1.14f, 1.14f, 1.14f, 1.06f, 1.06f, 1.06f, 1.06f},
            {1.0f, 1.0f, 1.2f, 1.2f, 1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f},
            {1.04f, 1.04f, 1.1f, 1.1f, 1.16f, 1.16f, 1.1f, 1.1f, 1.0f, 1.0f},
            {1.06f, 1.06f, 1.0f, 1.0f, 1.0f, 1.0f, 1.14f, 1.14f, 1.2f, 1.2f},
            {1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.2f, 1.2f, 1.2f, 1.2f},
            {1.0f, 1.0f, 1.04f, 1.04f, 1.14f, 1.14f, 1.16f, 1.16f, 1.06f, 1.06f},
            {1.2f, 1.2f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.14f, 1.14f}
    };
    /**
     * 地支藏干旺衰,各月地支旺衰
     */
    private final float[][][] DiZhi_Strength = {
            {
                    {1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.00f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f}
            },
            {
                    {0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
                    {0.2f, 0.228f, 0.2f, 0.2f, 0.23f, 0.212f, 0.2f, 0.22f, 0.228f, 0.248f, 0.232f, 0.2f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
            },
            {
                    {0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.342f, 0.318f},
                    {0.84f, 0.742f, 0.798f, 0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f}
            },
            {
                    {1.20f, 1.06f, 1.14f, 1.20f, 1.10f, 1.0f, 1.00f, 1.04f, 1.06f, 1.0f, 1.00f, 1.2f}
            },
            {
                    {0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.30f, 0.36f},
                    {0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.2f, 0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.6f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
            },
            {
                    {0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.3f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
                    {0.7f, 0.7f, 0.84f, 0.84f, 0.742f, 0.84f, 0.84f, 0.798f, 0.7f, 0.7f, 0.728f, 0.742f}
            },
            {
                    {1.00f, 1.00f, 1.2f, 1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f}
            },
            {
                    {0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f},
                    {0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f, 0.2f, 0.2f, 0.24f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
            },
            {
                    {0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
                    {0.7f, 0.798f, 0.7f, 0.7f, 0.77f, 0.742f, 0.7f, 0.77f, 0.798f, 0.84f, 0.812f, 0.7f}
            },
            {
                    {1.00f, 1.14f, 1.0f, 1.0f, 1.1f, 1.06f, 1.0f, 1.1f, 1.14f, 1.2f, 1.16f, 1.0f}
            },
            {
                    {0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.318f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
                    {0.2f, 0.20f, 0.24f, 0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
            },
            {
                    {0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.30f, 0.36f},
                    {0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f, 0.84f, 0.724f, 0.798f}
            }
    };
    /**
     * Holds 0 until initXiYongSheng assigns it; it is set to the same value that indexes
     * wuXingArray for xiyongshenStr.
     */
    private int xiyongshenIndex;
    /**
     * Read only when two or more weakest elements tie, to look up rg in
     * BaziFactory.TIAGNGAN_WUXING.
     */
    private int riGanIndex;
    /**
     * 天干地支索引
     */
    private int[][] mTianGanDiZhiId;
    /**
     * Display names, indexed by the value that initXiYongSheng also stores in xiyongshenIndex.
     */
    private String[] wuXingArray;
    private Context mContext;

    /**
     * Stem indices must lie in 0–9 and branch indices in 0–11, because they index the 10-column
     * and 12-row tables directly. A value out of range throws ArrayIndexOutOfBoundsException
     * during construction.
     */
    public XiYongGuide(Lunar lunar, Context context) {
        mContext = context;
        int t_year = Lunar.getTianGanIndex(lunar.getCyclicalYear());
        int t_month = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
        int t_day = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        int t_time = Lunar.getTianGanIndex(lunar.getCyclicalTime());

        int d_year = Lunar.getDiZhiIndex(lunar.getCyclicalYear());
        int d_month = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
        int d_day = Lunar.getDiZhiIndex(lunar.getCyclicalDay());
        int d_time = Lunar.getDiZhiIndex(lunar.getCyclicalTime());

        riGanIndex = LunarUtils.getRigan(lunar);
        // Row 0 holds stems and row 1 holds branches, each in year, month, day, hour order. Later
        // code relies on column 1 being the month and column 2 being the day.
        mTianGanDiZhiId = new int[][]{
                {t_year, t_month, t_day, t_time},
                {d_year, d_month, d_day, d_time}
        };
        // Must be loaded before initXiYongSheng runs, because that method indexes this array to
        // build xiyongshenStr.
        wuXingArray = mContext.getResources().getStringArray(R.array.oms_mmc_wuxing);
        initXiYongSheng();
    }


    /**
     * 获取令月（即月支）
     */
    private int getLingMonth() {
        // The month branch (0–11) selects a row of TianGan_Strength and a column of
        // DiZhi_Strength.
        int month = mTianGanDiZhiId[1][1];
        return month;
    }

    /**
     * 根据月支，在天干强弱临时表中获取当前每个天干在月令中的强弱
     * 月令天干旺度
     */
    private float[] getTianGanStrength() {
        float tiangStrength[] = new float[mTianGanDiZhiId[0].length];
        for (int i = 0; i < tiangStrength.length; i++) {
            int id = mTianGanDiZhiId[0][i];
            // One weight per pillar stem, in year, month, day, hour order, so each position lines
            // up with getTianGanWuXingId.
            tiangStrength[i] = TianGan_Strength[getLingMonth()][id];
        }

        return tiangStrength;
    }

    /**
     * 根据月支，在地支强弱临时表中获取当前每个地支在月令中的强弱
     * 月令地支旺度
     */
    private float[][] getDiZhiStrength() {
        float diZhiStrength[][] = new float[mTianGanDiZhiId[1].length][];
        for (int i = 0; i < diZhiStrength.length; i++) {
            int id = mTianGanDiZhiId[1][i];
            // The row count comes from the branch, giving 1, 2 or 3 weights, which matches
            // ZHI_CANG_GAN[id].
            diZhiStrength[i] = new float[DiZhi_Strength[id].length];
            for (int j = 0; j < diZhiStrength[i].length; j++) {
                diZhiStrength[i][j] = DiZhi_Strength[id][j][getLingMonth()];
            }
        }
        return diZhiStrength;
    }

    /**
     * 获取天干五行索引
     * {0,1,2,3,4}(木,火,土,金,水)
     */
    private int[] getTianGanWuXingId() {
        int tianGanWuXingId[] = new int[mTianGanDiZhiId[0].length];
        for (int i = 0; i < tianGanWuXingId.length; i++) {
            // Integer halving pairs the stems: 0 and 1 give 0, and 8 and 9 give 4, so stems 0–9
            // give elements 0–4.
            tianGanWuXingId[i] = mTianGanDiZhiId[0][i] / 2;
        }
        return tianGanWuXingId;
    }

    /**
     * 获取地支中的藏干，并把藏干换成所对应的五行索引
     */
    private int[][] getDiZhiWuXingId() {
        int diZhiWuXingId[][] = new int[mTianGanDiZhiId[1].length][];
        for (int i = 0; i < diZhiWuXingId.length; i++) {
            int id = mTianGanDiZhiId[1][i];
            diZhiWuXingId[i] = new int[ZHI_CANG_GAN[id].length];
            for (int j = 0; j < diZhiWuXingId[i].length; j++) {
                // Each hidden stem is halved in the same way. For example, branch 1 holds {9, 7,
                // 5}, which becomes {4, 3, 2}.
                diZhiWuXingId[i][j] = ZHI_CANG_GAN[id][j] / 2;
            }
        }

        return diZhiWuXingId;
    }

    public String getXiYongWuXingStr() {
        // Returns the name stored by initXiYongSheng during construction.
        return xiyongshenStr;
    }

    private String xiyongshenStr;

    /**
     * 求喜用神五行索引
     */
    private void initXiYongSheng() {
        //月令天干旺度
        float t_strength[] = getTianGanStrength();
        //月令地支旺度
        float d_strength[][] = getDiZhiStrength();

        //天干地支五行索引和藏干五行索引
        int t_index[] = getTianGanWuXingId();
        // This has the same jagged shape as d_strength, so d_index[i][j] and d_strength[i][j]
        // refer to the same hidden stem.
        int d_index[][] = getDiZhiWuXingId();

        // 计算每个五行的旺度总和
        float dwx_num[] = new float[5];
        // Each of the four stems adds its month weight to its element's total.
        for (int i = 0; i < t_index.length; i++) {
            dwx_num[t_index[i]] += t_strength[i];
        }
        // Each hidden stem of the four branches adds its own weight, so one branch can feed up to
        // three different elements.
        for (int i = 0; i < d_index.length; i++) {
            for (int j = 0; j < d_index[i].length; j++) {
                dwx_num[d_index[i][j]] += d_strength[i][j];
            }
        }

        //按日干五行取两组五行索引
        int[][][] TianGan_WuXing_IdX = {
                {
                        {0, 4},
                        {3, 1, 2},
                },
                {
                        {1, 0},
                        {3, 4, 2},
                },
                {
                        {2, 1},
                        {3, 0, 4},
                },
                {
                        {3, 2},
                        {0, 4, 1},
                },
                {
                        {4, 3},
                        {0, 1, 2},
                },
        };

        // The row is chosen by the day stem's element (column 2). Its group 0 has two elements and
        // its group 1 has three; for element 0 they are {0, 4} and {3, 1, 2}.
        int xi_yong[][] = TianGan_WuXing_IdX[t_index[2]];
        float xy_num[] = new float[xi_yong.length];
        // Totals the element weights of each group.
        for (int i = 0; i < xi_yong.length; i++) {
            for (int j = 0; j < xi_yong[i].length; j++) {
                xy_num[i] = xy_num[i] + dwx_num[xi_yong[i][j]];
            }
        }

        int index = 0;
        // A tie goes to group 0. For example, day element 0 with dwx_num = [2.0, 1.0, 1.5, 0.5,
        // 0.8] gives xy_num = [2.8, 3.0], so index is 0 and tempXY = {0, 4}.
        if (xy_num[0] <= xy_num[1]) {
            // 忌神强忽略
            index = 0;
        } else {
            //喜神比忌神强的话
            index = 1;
        }

        //这是确定取哪一长度的五行索引集合
        int tempXY[] = xi_yong[index];

        {
            //取所选集合中各五行的旺度
            List<Float> mTempList = new ArrayList<Float>();
            // Positions in mTempList match positions in tempXY. In the example this gives [2.0,
            // 0.8].
            for (int i : tempXY) {
                mTempList.add(dwx_num[i]);
            }

            // The start value is far above any total reachable here: there are at most 16 weights,
            // each at most 1.2.
            float temp = 10000;
            //求出五行集合中数量最小的那一个
            for (float f : mTempList) {
                if (temp > f) {
                    temp = f;
                }
            }

            // Collects positions into tempXY, not element ids. Ties use exact float equality, so
            // only identical totals count. In the example only position 1 (0.8) is kept.
            List<Integer> mMinIndex = new ArrayList<Integer>();
            for (int i = 0; i < mTempList.size(); i++) {
                float f = mTempList.get(i);
                if (f == temp) {
                    mMinIndex.add(i);
                }
            }

            int a = 0;
            int b = 0;
            //判断每个五行的数量是否相等
            if (mMinIndex.size() > 0) {
                //有多个最小值时根据日干五行取喜用神
                if (mMinIndex.size() >= 2) {
                    // The day-master element. It is used as is when group 0 wins, and through the
                    // a, b and rigan mappings when group 1 wins.
                    int rg = BaziFactory.TIAGNGAN_WUXING[riGanIndex];
                    if (index == 1) {
                        if (rg == 0) {
                            // a maps rg 0→2, 1→3, 2→1, 3→4 and any other value to 0. b below maps
                            // 0→1, 1→4, 2→3, 3→0 and otherwise to 2.
                            a = 2;
                        } else if (rg == 1) {
                            a = 3;
                        } else if (rg == 2) {
                            a = 1;
                        } else if (rg == 3) {
                            a = 4;
                        } else {
                            a = 0;
                        }

                        if (rg == 0) {
                            b = 1;
                        } else if (rg == 1) {
                            b = 4;
                        } else if (rg == 2) {
                            b = 3;
                        } else if (rg == 3) {
                            b = 0;
                        } else {
                            b = 2;
                        }
                        boolean isFindXyshen = false;
                        List<Integer> temp2 = new ArrayList<Integer>();
                        // Each tied position is converted with getWuXingByXiYong. The first one
                        // equal to a is taken at once. Those equal to b are dropped, and the rest
                        // are kept in temp2 in tempXY order.
                        for (Integer in : mMinIndex) {
                            int ty = tempXY[in];
                            int xi_yong_shen = getWuXingByXiYong(ty);
                            if (xi_yong_shen == a) {
                                isFindXyshen = true;
                                xiyongshenStr = wuXingArray[xi_yong_shen];
                                xiyongshenIndex = xi_yong_shen;
                                break;
                            } else {
                                if (xi_yong_shen != b) {
                                    temp2.add(in);
                                }
                            }
                        }
                        if (!isFindXyshen) {
                            int rigan = 0;
                            // rigan maps rg 0→4, 1→2, 2→0, 3→1 and otherwise to 3. It is the
                            // preferred pick among the remaining candidates.
                            if (rg == 0) {
                                rigan = 4;
                            } else if (rg == 1) {
                                rigan = 2;
                            } else if (rg == 2) {
                                rigan = 0;
                            } else if (rg == 3) {
                                rigan = 1;
                            } else {
                                rigan = 3;
                            }
                            int wuXing = 0;
                            // With two or more candidates the loop stops at the first one that
                            // matches rigan; if none matches, wuXing keeps the value of the last
                            // candidate.
                            if (temp2.size() >= 2) {
                                // 取第一个等于 rigan 的五行，找不到则取最后一个
                                for (Integer t : temp2) {
                                    wuXing = getWuXingByXiYong(tempXY[t]);
                                    if (wuXing == rigan) {
                                        break;
                                    }
                                }
                            } else if (temp2.size() == 1) {
                                wuXing = getWuXingByXiYong(tempXY[temp2.get(0)]);
                            } else {
                                // temp2 is empty only when every tie matched b; the first member
                                // of tempXY is then used.
                                wuXing = getWuXingByXiYong(tempXY[0]);
                            }
                            xiyongshenStr = wuXingArray[wuXing];
                            xiyongshenIndex = wuXing;
                        }
                        return;
                    } else {
                        // When group 0 wins, rg itself is stored, without the getWuXingByXiYong
                        // conversion used on every other path.
                        xiyongshenStr = wuXingArray[rg];
                        xiyongshenIndex = rg;
                        return;
                    }
                } else {
                    if (mMinIndex.size() == 1) {
                        // Continuing the example: tempXY[1] = 4 and getWuXingByXiYong(4) = 2, so
                        // xiyongshenIndex becomes 2 and the string becomes wuXingArray[2].
                        int wuXing = getWuXingByXiYong(tempXY[mMinIndex.get(0)]);
                        xiyongshenStr = wuXingArray[wuXing];
                        xiyongshenIndex = wuXing;
                    }
                }
            }
        }
    }

    public int getXiyongshenIndex() {
        return xiyongshenIndex;
    }

    private int getWuXingByXiYong(int xiyongshen) {
        // Fixed mapping 0→1, 1→3, 2→4, 3→0. Every other input, including a negative one, gives 2,
        // and the initial 1 is always overwritten.
        int xi_yong_shen = 1;
        if (xiyongshen == 0) {
            xi_yong_shen = 1;
        } else if (xiyongshen == 1) {
            xi_yong_shen = 3;
        } else if (xiyongshen == 2) {
            xi_yong_shen = 4;
        } else if (xiyongshen == 3) {
            xi_yong_shen = 0;
        } else {
            xi_yong_shen = 2;
        }
        return xi_yong_shen;
    }
}
