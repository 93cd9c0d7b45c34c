/*
 * Produces random integers in an inclusive range from one shared generator.
 */
package oms.mmc.util;

import java.util.Random;

/**
 * 随机数
 */
public class RandomUtil {

    private static final Random RANDOM = new Random();

    /**
     * min 到 max 之间（含两端）的随机整数
     */
    public static int randomBetween(int min, int max) {
        // max must be at least min, or the bound is not positive; for example, 3 and 5 give
        // nextInt(3), so 0 to 2 plus 3 yields 3 to 5.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
