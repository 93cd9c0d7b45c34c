/*
 * Computes an MD5 digest of a byte array, or of a string's UTF-8 bytes, and renders it as
 * uppercase hexadecimal with two characters per byte, so a 16-byte digest becomes a 32-character
 * string. Both entry points return null instead of throwing when the algorithm or the encoding is
 * unavailable.
 */
package oms.mmc.pay;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密辅助类
 */

public class Md5Utils {

    private static char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static void appendHexByte(byte aByte, StringBuffer sb) {
        // Masking with 0xf0 before the shift keeps the index in 0..15 even for negative bytes; for
        // example, byte -1 (0xFF) gives index 15 for both nibbles, appending "FF".
        char temp = hexDigits[(aByte & 0xf0) >> 4]; // 取高四位
        sb.append(temp);
        temp = hexDigits[aByte & 0x0f]; // 取低四位
        sb.append(temp);
    }

    public static String md5(byte[] data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            byte[] bytes = md5.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                appendHexByte(bytes[i], sb);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException noex) {
            return null;
        }
    }

    public static String md5String(String str) {
        try {
            return md5(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException noex) {
            return null;
        }
    }
}
