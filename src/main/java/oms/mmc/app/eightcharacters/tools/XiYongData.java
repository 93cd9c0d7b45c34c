/*
 * Scores the five elements of one chart from stem and branch indices, then picks one element id.
 * The constructor keeps a two-row index array: row 0 holds stem indices and row 1 holds branch
 * indices. Every strength lookup is keyed by the branch at row 1, position 1. getXiYongWuXingId
 * sums per-element strengths for the stems and for each branch's hidden stems, compares two groups
 * chosen by the day stem's element, and returns the weakest member of one group. Element ids here
 * are stem index / 2, a different numbering from the tables in WuxingUtils.
 */
package oms.mmc.app.eightcharacters.tools;

public class XiYongData {
    /**
     * Row r lists the hidden stem indices (0..9) of branch r, one to three of them. Each row
     * length must equal that branch's row count in DiZhi_Strength, because the two are read
     * pairwise.
     */
    public static final int[][] ZHI_CANG_GAN
            = new int[][]{{9}, {9, 7, 5}, {2, 0}, {1}, {1, 9, 4}, {6, 2},
            {3}, {3, 1, 5}, {8, 6}, {7}, {7, 3, 4}, {0, 8}};

    /**
     * Per-branch element ids in this class's 0..4 numbering. For example, branch 0 gives 4, the
     * same id its hidden stem 9 gets from 9 / 2.
     */
    private static final int[] DI_ZHI_WU_XING
            = new int[]{4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4};

    /**
     * Stored as given. Row 0 needs at least three entries because index 2 is read as the day stem,
     * and row 1 needs at least two because index 1 is the month.
     */
    private int[][] mTianGanDiZhiId;

    public XiYongData(int[][] tianGanDiZhiID) {
        mTianGanDiZhiId = tianGanDiZhiID;
    }

    /**
     * Indexed [month branch 0..11][stem 0..9]. Each value is the weight one stem adds to its
     * element's total.
     */
    private final float[][] TianGan_Strength = new float[][]{
            {1.20f, 1.20f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.20f, 1.20f},
            {1.06f, 1.06f, 1.00f, 1.00f, 1.10f, 1.10f, 1.14f, 1.14f, 1.10f, 1.10f},
            {1.14f, 1.14f, 1.20f, 1.20f, 1.06f, 1.06f, 1.00f, 1.00f, 1.00f, 1.00f},
            {1.20f, 1.20f, 1.20f, 1.20f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f},
            {1.10f, 1.10f, 1.06f, 1.06f, 1.10f, 1.10f, 1.10f, 1.10f, 1.04f, 1.04f},
            {1.00f, 1.00f, 1.14f, 1.14f, 1.14f, 1.14f, 1.06f, 1.06f, 1.06f, 1.06f},
            {1.00f, 1.00f, 1.20f, 1.20f, 1.20f, 1.20f, 1.00f, 1.00f, 1.00f, 1.00f},
            {1.04f, 1.04f, 1.10f, 1.10f, 1.16f, 1.16f, 1.10f, 1.10f, 1.00f, 1.00f},
            {1.06f, 1.06f, 1.00f, 1.00f, 1.00f, 1.00f, 1.14f, 1.14f, 1.20f, 1.20f},
            {1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.20f, 1.20f, 1.20f, 1.20f},
            {1.00f, 1.00f, 1.04f, 1.04f, 1.14f, 1.14f, 1.16f, 1.16f, 1.06f, 1.06f},
            {1.20f, 1.20f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.00f, 1.14f, 1.14f},
    };

    /**
     * Indexed [branch][hidden-stem position][month branch], so each branch has exactly
     * ZHI_CANG_GAN[branch].length rows. For example, branch 1 has three rows, one each for its
     * hidden stems 9, 7 and 5.
     */
    private final float[][][] DiZhi_Strength = new float[][][]{
            //子
            {
                    {1.20f, 1.10f, 1.00f, 1.00f, 1.04f, 1.06f, 1.00f, 1.00f, 1.20f, 1.20f, 1.06f, 1.14f}
            },
            //丑
            {
                    {0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F},
                    {0.20f, 0.228f, 0.2f, 0.2f, 0.23f, 0.212f, 0.2f, 0.22f, 0.228f, 0.248f, 0.232f, 0.2f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
            },
            //寅
            {
                    {0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.342F, 0.318F},
                    {0.84F, 0.742F, 0.798F, 0.84F, 0.77F, 0.7F, 0.7F, 0.728F, 0.742F, 0.7F, 0.7F, 0.84F}
            },
            //卯
            {
                    {1.2F, 1.06F, 1.14F, 1.2F, 1.1F, 1.0F, 1.0F, 1.04F, 1.06F, 1.0F, 1.0F, 1.2F}
            },
            //辰
            {
                    {0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F},
                    {0.24F, 0.22F, 0.2F, 0.2F, 0.208F, 0.2F, 0.2F, 0.2F, 0.24F, 0.24F, 0.212F, 0.228F},
                    {0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.6F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F},
            },

            //巳
            {
                    {0.3F, 0.342F, 0.3F, 0.3F, 0.33F, 0.3F, 0.3F, 0.33F, 0.342F, 0.36F, 0.348F, 0.3F},
                    {0.7F, 0.7F, 0.84F, 0.84F, 0.742F, 0.84F, 0.84F, 0.798F, 0.7F, 0.7F, 0.728F, 0.742F}
            },
            //午
            {
                    {1.0F, 1.0F, 1.2F, 1.2F, 1.06F, 1.14F, 1.2F, 1.1F, 1.0F, 1.0F, 1.04F, 1.06F}
            },
            //未
            {
                    {0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F},
                    {0.24F, 0.212F, 0.228F, 0.24F, 0.22F, 0.2F, 0.2F, 0.208F, 0.212F, 0.2F, 0.2F, 0.24F},
                    {0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.57F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F}
            },
            //申
            {
                    {0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F, 0.36F, 0.318F, 0.342F},
                    {0.7F, 0.798F, 0.7F, 0.7F, 0.77F, 0.742F, 0.7F, 0.77F, 0.798F, 0.84F, 0.812F, 0.7F}
            },
            //酉
            {
                    {1.0F, 1.14F, 1.0F, 1.0F, 1.1F, 1.06F, 1.0F, 1.1F, 1.14F, 1.2F, 1.16F, 1.0F}
            },
            //戌
            {
                    {0.3F, 0.342F, 0.3F, 0.3F, 0.33F, 0.318F, 0.3F, 0.33F, 0.342F, 0.36F, 0.348F, 0.3F},
                    {0.2F, 0.2F, 0.24F, 0.24F, 0.212F, 0.228F, 0.24F, 0.22F, 0.2F, 0.2F, 0.208F, 0.212F},
                    {0.5F, 0.55F, 0.53F, 0.5F, 0.55F, 0.57F, 0.6F, 0.58F, 0.5F, 0.5F, 0.57F, 0.5F},
            },
            //亥
            {
                    {0.36F, 0.318F, 0.342F, 0.36F, 0.33F, 0.3F, 0.3F, 0.312F, 0.318F, 0.3F, 0.3F, 0.36F},
                    {0.84F, 0.77F, 0.7F, 0.7F, 0.728F, 0.742F, 0.7F, 0.7F, 0.84F, 0.84F, 0.724F, 0.798F}
            }
    };

    private int getLingMonth() {
        // This single branch picks the month column in both strength tables for every stem and
        // hidden stem.
        return mTianGanDiZhiId[1][1];
    }

    private float[] getTianGanStrength() {
        int l = mTianGanDiZhiId[0].length;
        float[] result = new float[l];
        for (int i = 0; i < l; i++) {
            int tg = mTianGanDiZhiId[0][i];
            // Example: with month branch 0 and stem 8, the weight is 1.20.
            result[i] = TianGan_Strength[getLingMonth()][tg];
        }
        return result;
    }

    private float[][] getDiZhiStrength() {
        int l = mTianGanDiZhiId[1].length;
        float[][] result = new float[l][];

        for (int i = 0; i < l; i++) {
            int dz = mTianGanDiZhiId[1][i];
            result[i] = new float[DiZhi_Strength[dz].length];
            for (int j = 0; j < result[i].length; j++) {
                // Produces the same ragged shape as getDiZhiWuXingId, so result[i][j] weights
                // hidden stem j of branch i. For example, branch 1 in month 0 gives 0.36, 0.20 and
                // 0.5.
                result[i][j] = DiZhi_Strength[dz][j][getLingMonth()];
            }
        }
        return result;
    }

    private int[] getTianGanWuXingId() {
        int l = mTianGanDiZhiId[0].length;
        int[] result = new int[l];

        for (int i = 0; i < l; i++) {
            // Integer division pairs the stems: 0 and 1 give 0, and so on up to 8 and 9 giving 4.
            // This matches the element list in getXiYongWuXingId.
            result[i] = mTianGanDiZhiId[0][i] / 2;
        }

        return result;
    }

    private int[][] getDiZhiWuXingId() {
        int l = mTianGanDiZhiId[1].length;
        int[][] result = new int[l][];

        for (int i = 0; i < l; i++) {
            int dz = mTianGanDiZhiId[1][i];
            result[i] = new int[ZHI_CANG_GAN[dz].length];
            for (int j = 0; j < result[i].length; j++)
                result[i][j] = ZHI_CANG_GAN[dz][j] / 2;
        }
        return result;
    }

    public int getXiYongWuXingId() {
        float[] mTianGan_Strength = getTianGanStrength();
        float[][] mDiZhi_Strength = getDiZhiStrength();

        int[] mTianGan_WuXingID = getTianGanWuXingId();
        int[][] mDiZhi_WuXingID = getDiZhiWuXingId();

        // Totals per element id. Each stem adds one weight, and each branch adds one weight per
        // hidden stem.
        float[] mWuXing_Strength = new float[5];

        for (int i = 0; i < mTianGan_WuXingID.length; i++)
            mWuXing_Strength[mTianGan_WuXingID[i]] += mTianGan_Strength[i];

        for (int i = 0; i < mDiZhi_WuXingID.length; i++)
            for (int j = 0; j < mDiZhi_WuXingID[i].length; j++)
                mWuXing_Strength[mDiZhi_WuXingID[i][j]] += mDiZhi_Strength[i][j];

        // The day element is taken from the stem at row 0, index 2.
        int dayWuXingId = mTianGan_WuXingID[2];
        // 0-木 1-火 2-土 3-金 4-水
        int[][][] plan = {
                {{0, 4}, {3, 1, 2}},//木
                {{1, 0}, {3, 4, 2}},//火
                {{2, 1}, {3, 0, 4}},//土
                {{3, 2}, {0, 4, 1}},//金
                {{4, 3}, {0, 1, 2}}//水
        };

        int[][] needxiyong = plan[dayWuXingId];
        float[] xiyong_str = new float[needxiyong.length];

        for (int i = 0; i < needxiyong.length; i++) {
            for (int j = 0; j < needxiyong[i].length; j++) {
                xiyong_str[i] += mWuXing_Strength[needxiyong[i][j]];
            }
        }

        // If the first group's total is strictly greater, the second group is searched; otherwise,
        // ties included, the first group is. Example: for a wood day, wood 2.0 + water 1.0 = 3.0
        // against metal 0.5 + fire 1.2 + earth 0.8 = 2.5, so {3, 1, 2} is searched.
        int[] xiyong = xiyong_str[0] > xiyong_str[1] ? needxiyong[1] : needxiyong[0];
        float strmin = 10000f;
        int strmin_id = 0;

        // The strict comparison keeps the earlier listed id on ties. The start value of 10000 is
        // far above the totals a four-pillar chart reaches, so the first id sets strmin. In the
        // example, metal at 0.5 is lowest, so 3 is returned.
        for (int i : xiyong) {
            if (strmin > mWuXing_Strength[i]) {
                strmin = mWuXing_Strength[i];
                strmin_id = i;
            }
        }
        return strmin_id;
    }
}
