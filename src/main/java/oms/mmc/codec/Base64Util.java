/*
 * Encodes bytes as one unbroken line of Base64 text and decodes such text back, turning the
 * IllegalArgumentException that android.util.Base64 throws on bad input into a checked
 * IOException.
 */
package oms.mmc.codec;

import android.util.Base64;

import java.io.IOException;

/**
 * Base64 编解码（不换行）
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) throws IOException {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
