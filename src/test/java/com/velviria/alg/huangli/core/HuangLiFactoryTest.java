package com.velviria.alg.huangli.core;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HuangLiFactoryTest {

    /**
     * With star 5 in the centre the flying stars give the Lo Shu square, whose rows, columns and
     * diagonals all add up to 15.
     */
    @Test
    public void flyingStarsWithFiveInTheCentreGiveTheLoShuSquare() {
        int[][] stars = new int[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                int star = (HuangLiFactory.DATA_FEIXING[i][j] - 1 + 5) % 9;
                stars[i][j] = star == 0 ? 9 : star;
            }
        }
        assertArrayEquals(new int[][]{{4, 9, 2}, {3, 5, 7}, {8, 1, 6}}, stars);
    }
}
