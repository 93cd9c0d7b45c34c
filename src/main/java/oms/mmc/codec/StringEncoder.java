/*
 * Hashes the UTF-8 bytes of a string with MD5 and spells the 16-byte digest as lowercase hex; any
 * failure, a null text included, becomes IllegalStateException.
 */
package oms.mmc.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 把文本编码成 32 位小写十六进制的 MD5 摘要
 */
public class StringEncoder {

    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns a signed byte such as -1 into 255, so it prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
