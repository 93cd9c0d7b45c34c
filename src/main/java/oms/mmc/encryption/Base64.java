/*
 * Forwards to Base64Util, so output is a single Base64 line and malformed input raises
 * IOException.
 */
package oms.mmc.encryption;

import java.io.IOException;

import oms.mmc.codec.Base64Util;

/**
 * Base64 编解码
 */
public class Base64 {

    public static String encode(byte[] data) {
        return Base64Util.encode(data);
    }

    public static byte[] decode(String data) throws IOException {
        return Base64Util.decode(data);
    }
}
