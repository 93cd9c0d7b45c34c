/*
 * Prints a table of the 24 solar-term timestamps for each year from 2101 through 2150. It takes
 * them from Bazi.getjq and formats them with Bazi.df. Each term's month, day, hour, minute and
 * second are cut from the formatted text at fixed offsets. Each of those five fields is turned
 * into base-62 text, and the term is printed as one quoted string in an array row.
 */
package com.velviria.alg.lunar.jieqi;

import java.util.Arrays;
import java.util.Stack;

public class TestSolar {

    private static char[] charSet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray();

    public static void main(String[] args) {
        int end = 2101;
        int end1 = 2151;
        try {
            // Prints the last term of the first year on its own before the table.
            System.out.print(Bazi.df.format(Bazi.getjq(end)[23]) + "\n");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        for (int year = end; year < end1; year++) {
            String[] jieqi = new String[24];
            for (int i = 0; i < 24; i++) {
                try {
                    String format = Bazi.df.format(Bazi.getjq(year)[i]);

                    int[] m = new int[5];

                    if (i == 0 || i == 1) {
                        m[0] = 0;
                    } else {
                        // The fixed offsets need the formatted text laid out with the month at
                        // 5–6, the day at 8–9, the hour at 11–12, the minute at 14–15 and the
                        // second at 17–18.
                        m[0] = Integer.parseInt(format.substring(5, 7));
                    }
                    m[1] = Integer.parseInt(format.substring(8, 10)); // 日
                    m[2] = Integer.parseInt(format.substring(11, 13)); // 时
                    m[3] = Integer.parseInt(format.substring(14, 16)); // 分
                    m[4] = Integer.parseInt(format.substring(17, 19)); // 秒
                    String[] ch64 = new String[5];

                    for (int idx = 0; idx < 5; idx++) {
                        ch64[idx] = String.valueOf(m[idx]);
                    }
                    String co = "";
                    for (int idx1 = 0; idx1 < 5; idx1++) {
                        // Every field is below 62, so each becomes exactly one character; 12 gives
                        // 'C', 31 gives 'V' and 59 gives 'x'. Each term therefore encodes to five
                        // characters.
                        co += ten_to_62(Integer.parseInt(ch64[idx1]), 1);
                    }
                    jieqi[i] = "\"" + co + "\"";
                } catch (Exception e) {
                    e.printStackTrace();

                    // Ends the year at the first failure; the remaining slots stay null and print
                    // as "null".
                    break;
                }

            }
            System.out.print(Arrays.toString(jieqi) + ",\n");

        }


    }

    /**
     * Converts a non-negative number to base 62 using charSet: digits 0–9, then A–Z for 10–35,
     * then a–z for 36–61. Remainders are pushed while dividing by 62, and popping them yields the
     * most significant digit first; for example, 100 gives 'c' (38), then '1', so the result is
     * "1c". Zero skips the loop and becomes all padding. The result is left-padded with '0' up to
     * length but never truncated.
     */
    public static String ten_to_62(long number, int length) {
        Long rest = number;
        Stack<Character> stack = new Stack<Character>();
        StringBuilder result = new StringBuilder(0);
        int len = 0;
        while (rest != 0) {
            stack.add(charSet[new Long(rest - (rest / 62) * 62).intValue()]);
            rest = rest / 62;
        }
        for (; !stack.isEmpty(); ) {
            result.append(stack.pop());
        }
        len = result.length();
        StringBuilder result2 = new StringBuilder();
        for (int i = 0; i < length - len; i++) {
            result2.append('0');
        }
        String result1 = result2.toString() + result.toString();
        return result1;
    }
}
