/*
 * Holds fixed lookup tables as static int arrays, with no methods. The five-entry resource arrays
 * pair indexes 0 to 4 with drawables and colors in the order gold, wood, water, fire, earth, and
 * the zodiac array holds twelve drawables indexed 0 to 11.
 */
package oms.mmc.app.eightcharacters.factory;

import oms.mmc.app.eightcharacters.R;

public class CalendarTables {
    /**
     * Ten values in pairs, each in 0 to 4; branchPairs is its inverse, since branchPairs[k] lists
     * the two indexes holding k, for example indexes 6 and 7 hold 0.
     */
    public static final int[] yearStemElements = {1, 1, 3, 3, 4, 4, 0, 0, 2, 2};
    public static final int[][] branchPairs = {{6, 7}, {0, 1}, {8, 9}, {2, 3}, {4, 5}};
    public static final int[] elementOrder = {0, 1, 2, 3, 4};
    /**
     * Both this and elementControlOrder are permutations of 0 to 4, so each index appears exactly
     * once.
     */
    public static final int[] elementGenerateOrder = {2, 3, 1, 4, 0};
    public static final int[] elementControlOrder = {1, 4, 3, 0, 2};

    private static final int[] monthOffsets = {2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2};
    private static final int[] elementSmallIcons = {
            R.drawable.eightcharacters_gold_small,
            R.drawable.eightcharacters_wood_small,
            R.drawable.eightcharacters_water_small,
            R.drawable.eightcharacters_fire_small,
            R.drawable.eightcharacters_earth_small
    };
    private static final int[] elementColors = {
            R.color.eightcharacters_color_gold,
            R.color.eightcharacters_color_wood,
            R.color.eightcharacters_color_water,
            R.color.eightcharacters_color_fire,
            R.color.eightcharacters_color_earth
    };
    private static final int[] zodiacIcons = {
            R.drawable.eightcharacters_shu,
            R.drawable.eightcharacters_niu,
            R.drawable.eightcharacters_hu,
            R.drawable.eightcharacters_tu,
            R.drawable.eightcharacters_long,
            R.drawable.eightcharacters_she,
            R.drawable.eightcharacters_ma,
            R.drawable.eightcharacters_yang,
            R.drawable.eightcharacters_hou,
            R.drawable.eightcharacters_ji,
            R.drawable.eightcharacters_gou,
            R.drawable.eightcharacters_zhu
    };
    /**
     * Ten rows of twelve, each a full permutation of 0 to 11: even rows count upward and odd rows
     * downward modulo 12, as row 1 runs 6, 5, 4 and wraps from 0 to 11.
     */
    private static final int[][] monthBranchCycles = new int[][]{
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
            {6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
            {7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6},
            {0, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1},
            {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
            {3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4},
    };
    /**
     * Twelve rows, each a permutation of 0 to 4; rows 2, 5, 8 and 11 are identical.
     */
    private static final int[][] stemBranchPairs = new int[][]{
            {1, 3, 2, 0, 4},
            {1, 3, 2, 0, 4},
            {4, 0, 3, 1, 2},
            {3, 4, 1, 2, 0},
            {3, 4, 1, 2, 0},
            {4, 0, 3, 1, 2},
            {0, 2, 4, 3, 1},
            {0, 2, 4, 3, 1},
            {4, 0, 3, 1, 2},
            {2, 1, 0, 4, 3},
            {2, 1, 0, 4, 3},
            {4, 0, 3, 1, 2}
    };
}
