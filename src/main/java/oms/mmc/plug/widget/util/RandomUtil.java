/*
 * Returns pseudo-random ints from one shared Random; nextRandomInt(5) yields 0 to 4, and a range
 * of zero or less makes nextInt throw.
 */
package oms.mmc.plug.widget.util;

import java.util.Random;

public class RandomUtil {

    private static Random sRandom = new Random();
    
    public static int nextRandomInt(int range) {
        return sRandom.nextInt(range);
    }
}
