/*
 * Computes, from a Lunar date's four pillars, a strength for each of five element ids (0 to 4) and
 * picks one element, returned as a string from the oms_mmc_wuxing resource. The constructor pulls
 * the stem and branch index of year, month, day and hour into mTianGanDiZhiId. getXiYongWuXingStr
 * sums per-stem weights from TianGan_Strength and per-hidden-stem weights from DiZhi_Strength,
 * with both tables chosen by the month branch through getLingMonth. It then picks a group of
 * elements by the day stem's element and takes the weakest element in that group.
 * getXiyongshenIndex reruns that computation to set and return xiyongshenIndex. The static nayin
 * helpers use none of the instance state.
 */
package oms.mmc.naming.modul;

import android.content.Context;

import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.numerology.Lunar;

/**
 * 五行喜用引导类 这个类用来获得当前用户的八字的五行喜用。
 */
public class XiYongGuide
{
    // 四柱的天干与地支索引
    private int[][] mTianGanDiZhiId;
    private Context mContext;
    /**
     * Filled once in the constructor; getXiYongWuXingStr indexes it at 0 to 4, so the resource
     * must have at least five entries.
     */
    private String[] mWuxingString;

    /**
     * 以下变量用于求生旺
     */
    // 各地支对应的五行ID
    private static final int[] DI_ZHI_WU_XING = {4, 2, 0, 0, 2, 1, 1, 2, 3, 3, 2, 4};
    // 地支藏干，值为天干索引，除以2即为五行ID
    public static final int[][] ZHI_CANG_GAN =
            {
                {9}, // 子
                {9, 7, 5}, // 丑
                {2, 0}, // 寅
                {1}, // 卯
                {1, 9, 4}, // 辰
                {6, 2}, // 巳
                {3}, // 午
                {3, 1, 5}, // 未
                {8, 6}, // 申
                {7}, // 酉
                {7, 3, 4}, // 戌
                {0, 8}, // 亥
            };
    public static int[] WUXINGID =
            {0, 1, 2, 3, 4};
    public static int[] XIANGSHENGID =
            {1, 2, 3, 4, 0};
    public static int[] XIANGKEID =
            {2, 3, 4, 0, 1};
    // 地支藏干在某月的相对强度值,下标一为地支,下标二为藏干,下标三为月支
    private final float[][][] DiZhi_Strength =
            {
                {           // 子
                    {1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.0f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f}
                },
                {           // 丑
                    {0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
                    {0.2f, 0.228f, 0.2f, 0.2f, 0.23f, 0.212f, 0.2f, 0.22f, 0.228f, 0.248f, 0.232f, 0.2f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
                },
                {           // 寅
                    {0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.342f, 0.318f},
                    {0.84f, 0.742f, 0.798f, 0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f}
                },
                {           // 卯
                    {1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f, 1.0f, 1.0f, 1.2f}
                },
                {           // 辰
                    {0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f},
                    {0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.2f, 0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.6f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
                },
                {           // 巳
                    {0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.3f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
                    {0.7f, 0.7f, 0.84f, 0.84f, 0.742f, 0.84f, 0.84f, 0.798f, 0.7f, 0.7f, 0.728f, 0.742f}
                },
                {           // 午
                    {1.0f, 1.0f, 1.2f, 1.2f, 1.06f, 1.14f, 1.2f, 1.1f, 1.0f, 1.0f, 1.04f, 1.06f},
                },
                {           // 未
                    {0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f},
                    {0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f, 0.2f, 0.2f, 0.24f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
                },
                {           // 申
                    {0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f, 0.36f, 0.318f, 0.342f},
                    {0.7f, 0.798f, 0.7f, 0.7f, 0.77f, 0.742f, 0.7f, 0.77f, 0.798f, 0.84f, 0.812f, 0.7f}
                },
                {           // 酉
                    {1.0f, 1.14f, 1.0f, 1.0f, 1.1f, 1.06f, 1.0f, 1.1f, 1.14f, 1.2f, 1.16f, 1.0f}
                },
                {           // 戌
                    {0.3f, 0.342f, 0.3f, 0.3f, 0.33f, 0.318f, 0.3f, 0.33f, 0.342f, 0.36f, 0.348f, 0.3f},
                    {0.2f, 0.2f, 0.24f, 0.24f, 0.212f, 0.228f, 0.24f, 0.22f, 0.2f, 0.2f, 0.208f, 0.212f},
                    {0.5f, 0.55f, 0.53f, 0.5f, 0.55f, 0.57f, 0.6f, 0.58f, 0.5f, 0.5f, 0.57f, 0.5f}
                },
                {           // 亥
                    {0.36f, 0.318f, 0.342f, 0.36f, 0.33f, 0.3f, 0.3f, 0.312f, 0.318f, 0.3f, 0.3f, 0.36f},
                    {0.84f, 0.77f, 0.7f, 0.7f, 0.728f, 0.742f, 0.7f, 0.7f, 0.84f, 0.84f, 0.724f, 0.798f}
                }
            };

    // 天干在某月的相对强度值,下标一为月支,下标二为天干
    private final float[][] TianGan_Strength =
            {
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
    // 喜用神五行序号
    private int xiyongshenIndex;

    // 传入农历历对象
    public XiYongGuide(Lunar lunar, Context context)
    {
        // 取出时间的天干与地支
        int ytg = Lunar.getTianGanIndex(lunar.getCyclicalYear());
        // Row 0 holds the stems and row 1 the branches, each in the order year, month, day, hour;
        // the other methods rely on [1][1] being the month branch and [0][2] the day stem.
        int mtg = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
        int dtg = Lunar.getTianGanIndex(lunar.getCyclicalDay());
        int ttg = Lunar.getTianGanIndex(lunar.getCyclicalTime());
        int ydz = Lunar.getDiZhiIndex(lunar.getCyclicalYear());
        int mdz = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
        int ddz = Lunar.getDiZhiIndex(lunar.getCyclicalDay());
        int tdz = Lunar.getDiZhiIndex(lunar.getCyclicalTime());

        mTianGanDiZhiId = new int[][]{
            {ytg, mtg, dtg, ttg},
            {ydz, mdz, ddz, tdz}
        };

        mContext = context;
        // Reads resources, so the context must be able to access resources when the object is
        // built.
        mWuxingString = mContext.getResources().getStringArray(R.array.oms_mmc_wuxing);
    }

    /**
     * 求出地支生旺程度
     */
    private float[][] getDiZhiStrength()
    {
        // One row per pillar; each row's length is the number of hidden stems of that branch,
        // taken from DiZhi_Strength.
        float[][] result = new float[mTianGanDiZhiId[1].length][];

        for (int i = 0; i < result.length; i++)
        {
            int index = mTianGanDiZhiId[1][i];

            // This builds a jagged array parallel to getDiZhiWuXingId's result, so every
            // DiZhi_Strength row must have as many sub-rows as the matching ZHI_CANG_GAN row (1, 3
            // or 2), or the summing loop later throws or misses entries.
            result[i] = new float[DiZhi_Strength[index].length];

            for (int j = 0; j < result[i].length; j++)
            {
                // 月份的强弱大小由此表格提供
                result[i][j] = DiZhi_Strength[index][j][getLingMonth()];
            }
        }

        return result;
    }

    /**
     * 获得地支藏干对应的五行ID
     */
    private int[][] getDiZhiWuXingId()
    {
        int[][] result = new int[mTianGanDiZhiId[1].length][];

        for (int i = 0; i < result.length; i++)
        {
            int index = mTianGanDiZhiId[1][i];

            // Hidden stem index 9 gives element 4, and indices 2 and 0 give elements 1 and 0,
            // because two consecutive stems share one element.
            result[i] = new int[ZHI_CANG_GAN[index].length];

            for (int j = 0; j < result[i].length; j++)
            {
                // 天干索引除以2即为五行ID
                result[i][j] = ZHI_CANG_GAN[index][j] / 2;
            }
        }

        return result;
    }

    /**
     * Used as the column in DiZhi_Strength and as the row in TianGan_Strength, so it must stay in
     * 0 to 11.
     */
    private int getLingMonth()
    {
        // 取出月地支
        return mTianGanDiZhiId[1][1];
    }

    /**
     * 获得指定的纳音五行
     */
    public static String getNaYin(Context context, int[] tianGanIds, int[] diZhiIds)
    {
        // Joins the four nayin strings with single spaces; the last character, the trailing space,
        // is cut off after the loop.
        String[] nayins = getNaYins(context, tianGanIds, diZhiIds);
        String nayin = "";
        for (int i = 0; i < nayins.length; i++)
        {
            nayin = nayin + nayins[i] + " ";
        }
        nayin = nayin.substring(0, nayin.length() - 1);
        return nayin;
    }

    /**
     * Maps each stem/branch pair to its position n (0 to 59) in the sixty-pair cycle, where n mod
     * 10 is the stem and n mod 12 the branch; the resource holds one entry for each two
     * consecutive positions, hence the index n/2.
     */
    public static String[] getNaYins(Context context, int[] tianGanIds, int[] diZhiIds)
    {
        // The output always has four slots; diZhiIds must be at least as long as tianGanIds.
        String[] nayins = new String[4];
        String[] nayinstrs = context.getResources().getStringArray(R.array.oms_mmc_nayin_wuxing);
        for (int i = 0; i < tianGanIds.length; i++)
        {
            int disGanZhi = tianGanIds[i] - diZhiIds[i];
            int nayinIdx = 0;
            if (disGanZhi >= 0) // 天干-地支>=0,说明天干在前面数起来，地支在后面，对应的性数小。
            {
                // Stem 2 with branch 0: the difference is 2, so n = 1*10 + 2 = 12, and 12 mod 12 =
                // 0 as required; the entry used is 6.
                nayinIdx = (disGanZhi / 2) * 10 + tianGanIds[i];
            } else
            // 天干-地支<0,说明地支在前面数起来，天干在后面，对应的性数大。
            {
                // Stem 0 with branch 2: the difference is -2, so n = (6-1)*10 + 0 = 50, and 50 mod
                // 12 = 2; the entry used is 25.
                nayinIdx = ((6 - (-disGanZhi / 2))) * 10 + tianGanIds[i];
            }
            nayins[i] = nayinstrs[nayinIdx / 2];
        }
        return nayins;
    }

    /**
     * 获得天干强度
     */
    private float[] getTianGanStrength()
    {
        // One weight per pillar stem, all read from the month branch's row of TianGan_Strength, so
        // in a given month the same stem weighs the same whichever pillar holds it.
        float[] result = new float[mTianGanDiZhiId[0].length];

        for (int i = 0; i < result.length; i++)
        {
            int index = mTianGanDiZhiId[0][i];
            result[i] = TianGan_Strength[getLingMonth()][index];
        }

        return result;
    }

    /**
     * 获得天干对应的五行ID
     */
    private int[] getTianGanWuXingId()
    {
        // Stems 0 and 1 give element 0, stems 8 and 9 give element 4.
        int[] result = new int[mTianGanDiZhiId[0].length];

        for (int i = 0; i < result.length; i++)
        {
            // 天干索引除以2即为五行ID
            result[i] = mTianGanDiZhiId[0][i] / 2;
        }

        return result;
    }

    /**
     * 算出五行的喜用神
     */
    public String getXiYongWuXingStr()
    {
        // The four strength and element arrays are recomputed on each call from the stored
        // indices; nothing is cached except xiyongshenIndex.
        float[] tgStrength = getTianGanStrength();
        float[][] dzStrength = getDiZhiStrength();

        int[] tgWuXing = getTianGanWuXingId();
        int[][] dzWuXing = getDiZhiWuXingId();

        // Indexed by element id 0 to 4; both stem and hidden-stem weights are added in, so an
        // element present in several pillars accumulates.
        float[] fiveWuXingStrength =
        {
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f
        };

        // 求出天干中各元素的总量,并把四柱的天干加起来的强度的和存在fiveWuXingStrength 数组中
        for (int i = 0; i < tgWuXing.length; i++)
        {
            fiveWuXingStrength[tgWuXing[i]] += tgStrength[i];
        }

        for (int i = 0; i < dzWuXing.length; i++)
        {
            for (int j = 0; j < dzWuXing[i].length; j++)
            {
                // "dzWuXing"中 "i,j"对应下标,求出地支中各五行在四柱的总强度，并存表
                // "fiveWuXingStrength".
                fiveWuXingStrength[dzWuXing[i][j]] += dzStrength[i][j];
            }
        }

        // 以日主分别为各五行时，用data记录两组五行
        int[][][] data =
        {
            {
                {
                    0, 4
                },
                {
                    3, 1, 2
                }
            },
            {
                {
                    1, 0
                },
                {
                    3, 4, 2
                }
            },
            {
                {
                    2, 1
                },
                {
                    3, 0, 4
                }
            },
            {
                {
                    3, 2
                },
                {
                    0, 4, 1
                }
            },
            {
                {
                    4, 3
                },
                {
                    0, 1, 2
                }
            }
        };
        // 以日主取出所需五行记录,输入时间的天干日主对应五行
        int[][] groups = data[tgWuXing[2]];

        // 求出四柱的生旺强度
        float[] groupStrengths = new float[groups.length];
        // groups[0] always has two element ids and groups[1] three; each group's strength is the
        // plain sum of its elements' totals.
        for (int i = 0; i < groups.length; i++)
        {
            for (int j = 0; j < groups[i].length; j++)
            {
                groupStrengths[i] += fiveWuXingStrength[groups[i][j]];
            }
        }

        // 第一组强于第二组时取第二组，否则取第一组
        int resultId = 0;
        // A tie goes to group 0; for example, with a day stem of 4 (element 2), groups are {2,1}
        // and {3,0,4}, and group {3,0,4} is used only when the sum of elements 2 and 1 is strictly
        // larger.
        if (groupStrengths[0] > groupStrengths[1])
        {
            resultId = 1;
        }

        // 再得到此属性对应的最弱五行，以此作为判断喜用五行
        int[] tempGroup = groups[resultId];
        // resultId now changes meaning, from group index to element id.
        resultId = 0;
        // The start value is larger than any reachable total, since every table weight is at most
        // 1.2 and at most four stems and twelve hidden stems add up.
        float min = 10000;
        for (int e : tempGroup)
        {
            // A strict comparison keeps the first of equally weak elements in the group's listed
            // order.
            if (min > fiveWuXingStrength[e])
            {
                min = fiveWuXingStrength[e];
                resultId = e;
            }
        }

        // 得到最弱五行对应的喜用五行
        String desc = "";
        // xiyongshenIndex is the weakest element's own id, while the string comes from a different
        // resource position: 0→1, 1→3, 2→4, 3→0, 4→2.
        switch (resultId)
        {
            case 0:
                desc = mWuxingString[1];
                xiyongshenIndex = 0;
                break;
            case 1:
                desc = mWuxingString[3];
                xiyongshenIndex = 1;
                break;
            case 2:
                desc = mWuxingString[4];
                xiyongshenIndex = 2;
                break;
            case 3:
                desc = mWuxingString[0];
                xiyongshenIndex = 3;
                break;
            case 4:
                desc = mWuxingString[2];
                xiyongshenIndex = 4;
                break;
            default:
                break;
        }

        return desc;
    }

    public int getXiyongshenIndex()
    {
        // Runs the full computation for its side effect, so the index is current even if
        // getXiYongWuXingStr was never called.
        getXiYongWuXingStr();
        return xiyongshenIndex;
    }
}
