/*
 * Decodes Base64 text and decrypts it with AES in CBC mode without padding removal, turning the
 * key and IV strings into bytes with the platform default charset.
 */
package com.talvavan.core.name.repository.network;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static String decrypt(String content, String key, String iv) {
        try {
            byte[] byteMi = oms.mmc.codec.Base64Util.decode(content);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivPS = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivPS);
            byte[] decryptedData = cipher.doFinal(byteMi);
            // trim() also strips leading and trailing characters up to U+0020, which includes zero
            // bytes left in the final block.
            return new String(decryptedData).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as bad Base64, a wrong key or IV length, or a block-size mismatch, is
        // printed and yields null, so callers must check for null.
        return null;
    }
}
