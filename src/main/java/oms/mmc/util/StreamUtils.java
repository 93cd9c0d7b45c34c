/*
 * Copies a stream in 8 KB chunks until the end of input and then flushes; the caller opens and
 * closes both streams.
 */
package oms.mmc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 流的读写工具
 */
public class StreamUtils {

    /**
     * 把输入流的内容全部写进输出流，两个流都不关闭
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }
}
