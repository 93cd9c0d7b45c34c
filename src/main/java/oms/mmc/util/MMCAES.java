/*
 * Encrypts and decrypts strings with AES under one fixed key and IV, producing and consuming
 * unwrapped Base64 text. Both directions get their Cipher from cipher(), which retries with the
 * PKCS5 name when the provider rejects PKCS7. Both also catch every exception, log it and return
 * null, so null means either null input or a failure. decrypt can first undo URL escaping through
 * urlDecodeCiphertext.
 */
package oms.mmc.util;

import android.util.Base64;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口数据的 AES 加解密：密文为 Base64 文本。算法名如 AES/CBC/PKCS7Padding（AES 的 PKCS7 与 PKCS5 填充相同）。
 */
public class MMCAES {

    private static final String DEFAULT_ALGORITHM = "AES/CBC/PKCS7Padding";
    /**
     * Both strings are 16 ASCII characters, so each gives a 16-byte array: a 128-bit AES key and
     * the single-block IV that CBC needs.
     */
    private static final byte[] KEY = "mmc.api.aes.key1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "mmc.api.aes.iv01".getBytes(StandardCharsets.UTF_8);

    public static String encrypt(String data) {
        return encrypt(DEFAULT_ALGORITHM, data);
    }

    /**
     * 加密，失败返回 null
     */
    public static String encrypt(String algorithm, String data) {
        if (data == null) {
            return null;
        }
        try {
            Cipher cipher = cipher(algorithm, Cipher.ENCRYPT_MODE);
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            L.w(e.getMessage(), e);
            return null;
        }
    }

    /**
     * 解密，urlDecode 为 true 时先做 URL 解码；失败返回 null
     */
    public static String decrypt(String algorithm, String data, boolean urlDecode) {
        if (data == null) {
            return null;
        }
        try {
            String ciphertext = urlDecode ? urlDecodeCiphertext(data) : data;
            Cipher cipher = cipher(algorithm, Cipher.DECRYPT_MODE);
            // The Base64 decode sits inside the try, so malformed text or a wrong key ends in
            // null, just like a cipher error.
            byte[] decrypted = cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            L.w(e.getMessage(), e);
            return null;
        }
    }

    /**
     * URL 解码，失败返回 null
     */
    public static String urlDecode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 带 % 转义的文本先解码，否则原样返回（Base64 里的 + 不当作空格）
     */
    public static String urlDecodeCiphertext(String text) {
        if (text == null || text.indexOf('%') < 0) {
            return text;
        }
        // Rewriting + as %2B first stops URLDecoder from turning Base64 plus signs into spaces.
        // For example, "ab+c%3D" becomes "ab%2Bc%3D" and then decodes to "ab+c=".
        String decoded = urlDecode(text.replace("+", "%2B"));
        return decoded == null ? text : decoded;
    }

    private static Cipher cipher(String algorithm, int mode) throws Exception {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(algorithm);
        } catch (Exception e) {
            // Some providers only accept the PKCS5Padding name, which pads AES blocks identically.
            // If this second lookup also fails, its exception reaches the caller's catch and
            // becomes null.
            cipher = Cipher.getInstance(algorithm.replace("PKCS7Padding", "PKCS5Padding"));
        }
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }
}
