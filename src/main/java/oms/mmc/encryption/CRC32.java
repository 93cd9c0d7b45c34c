/*
 * Computes the CRC-32 of a byte array as lowercase hex; null input raises IOException instead of a
 * NullPointerException.
 */
package oms.mmc.encryption;

import java.io.IOException;

/**
 * 数据的CRC32校验值（十六进制）
 */
public class CRC32 {

    public static String getCheckSumData(byte[] data) throws IOException {
        if (data == null) {
            throw new IOException("no data");
        }
        java.util.zip.CRC32 crc32 = new java.util.zip.CRC32();
        crc32.update(data);
        // Leading zeros are dropped: 0x00ABCD12 prints as abcd12.
        return Long.toHexString(crc32.getValue());
    }
}
