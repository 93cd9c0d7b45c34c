/*
 * Hashes bytes with SHA-1 into a 40-character uppercase hex string; when hashing throws, null data
 * included, the result is null, so callers must handle null.
 */
package oms.mmc.encryption;

import java.security.MessageDigest;

/**
 * SHA-1 摘要
 */
public class SHA1 {

    /**
     * 大写十六进制的 SHA-1 摘要，如证书指纹
     */
    public static String getSHA1String(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
