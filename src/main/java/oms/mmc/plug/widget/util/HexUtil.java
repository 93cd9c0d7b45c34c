/*
 * Writes bytes as two uppercase hex digits each into a StringBuffer.
 */
package oms.mmc.plug.widget.util;

public class HexUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 追加一个字节的两位大写十六进制
     */
    public static void appendHex(byte b, StringBuffer sb) {
        // Masking with 0x0f drops the sign bits the shift brings in, so byte -1 appends "FF" and
        // 10 appends "0A".
        sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
    }
}
