package oms.mmc.plug.widget.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.velviria.core.log.LG;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DecryptUtil {

    /**
     * Process-wide cache of the key. It stays null after a failed load, so the next call tries
     * RawKey.getRawKey again.
     */
    private static byte[] RAW_KEY;

    public static byte[] getKeyData(Context context) {
        if (RAW_KEY != null) {
            return RAW_KEY;
        }

        try {
            RAW_KEY = RawKey.getRawKey(context);
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when loading threw. The exception is printed, not rethrown.
        return RAW_KEY;
    }

    /**
     * 获取数据文件流
     *
     * @param assetFileName 文件
     * @return 文件InputStream
     * @throws IOException io error
     */
    public static InputStream getInputStream(Context context, String assetFileName) throws IOException {
        AssetManager mgr = context.getAssets();

        // Failing to get the key, open the asset or build the cipher is logged and thrown as an
        // IOException.
        try {
            byte[] key = getKeyData(context);
            if (key == null) {
                throw new IOException("Key data unavailable");
            }
            InputStream isk = mgr.open(assetFileName);
            DecryptInputStream dis = new DecryptInputStream(key, isk);
            return dis;
        } catch (IOException e) {
            LG.e(e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            LG.e(e.getMessage(), e);
            throw new IOException(e);
        }
    }

    /**
     * @param context       Context
     * @param assetFileName 加密的文件名称
     * @param zipEntryName  如果是ZIP文件，zip的name
     * @return InputStream
     * @throws IOException IO异常
     */
    public static InputStream getInputStream(Context context, String assetFileName, String zipEntryName) throws IOException {
        AssetManager mgr = context.getAssets();
        InputStream opened = null;
        try {
            InputStream isk = mgr.open(assetFileName);
            opened = isk;
            DecryptInputStream dis = new DecryptInputStream(getKeyData(context), isk);
            opened = dis;
            // Decryption happens first, then the plaintext is read as a zip archive.
            ZipInputStream zip = new ZipInputStream(dis);
            opened = zip;
            // Entries are scanned in order. The returned stream is positioned at the start of the
            // first entry whose name equals zipEntryName. Running out of entries closes the
            // streams and returns null. A failure closes them and is thrown as an IOException.
            while (true) {
                ZipEntry e = zip.getNextEntry();
                if (e != null) {
                    if (zipEntryName.equals(e.getName())) {
                        return zip;
                    }
                } else {
                    opened = null;
                    zip.close();
                    return null;
                }
            }
        } catch (IOException e) {
            LG.e(e.getMessage(), e);
            closeQuietly(opened);
            throw e;
        } catch (Exception e) {
            LG.e(e.getMessage(), e);
            closeQuietly(opened);
            throw new IOException(e);
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

}
