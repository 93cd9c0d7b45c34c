/*
 * Hashes bytes with SHA-1 and returns the digest as a string built by HexUtil; KeyLoader uses it
 * to identify the signing certificate.
 */
package oms.mmc.plug.widget.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import common.core.base.log.Logger;

public class Sha1Util {
    
    
    public static String sha1Hex(byte[] bytes) {
        String algorithm = "SHA1";

        byte[] digest;
        try {
            MessageDigest sha1 = MessageDigest.getInstance(algorithm);
            digest = sha1.digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            Logger.warn(e.getMessage(), e);
            // Null tells the caller that SHA-1 is unavailable.
            return null;
        }
        
        StringBuffer sb = new StringBuffer();
        // Each of the 20 digest bytes is appended to the buffer in order.
        for (int i = 0; i < digest.length; i++) {
            HexUtil.appendHex(digest[i], sb);
        }
        String hash = sb.toString();
        return hash;
    }
}
