package oms.mmc.encryption;

import oms.mmc.codec.Base64Util;

/**
 * Base64 编解码
 */
public class Base64 {

    public static String encode(byte[] data) {
        return Base64Util.encode(data);
    }

    public static byte[] decode(String data) {
        return Base64Util.decode(data);
    }
}
