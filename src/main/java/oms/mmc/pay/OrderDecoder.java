/*
 * Base64 helpers for order content: encode takes UTF-8 bytes and emits one line because of
 * NO_WRAP, and decode returns the raw bytes.
 */
package oms.mmc.pay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 订单内容的Base64编解码
 */
public class OrderDecoder {

    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }

    public static String encode(String content) {
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
