/*
 * Streams an HTTP entity's body into a file at the given path, either overwriting it or appending
 * to resume, and reports byte progress to a callback after each chunk. A stop flag set through
 * setStop is polled before the stream opens, before reading and before each chunk, so a download
 * can be cut short with the partial file left on disk.
 */
package oms.mmc.http.entityhandler;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public class FileEntityHandler {
    /**
     * handleEntity never clears this flag, so once it is set, later calls on the same instance
     * return early until setStop(false) is called.
     */
    private boolean mStop = false;

    public boolean isStop() {
        return mStop;
    }

    public void setStop(boolean mStop) {
        this.mStop = mStop;
    }

    public Object handleEntity(HttpEntity entity, EntityCallBack callback, String path, boolean isContinue) throws IOException {
        // An empty or blank path returns null before any file is touched. The callback is called
        // without a null check, so callers must pass one.
        if (TextUtils.isEmpty(path) || path.trim().length() == 0) {
            return null;
        }
        long completeSize = 0;
        File file = new File(path);
        FileOutputStream fos;
        // The file is created before the first stop check, so even a call stopped here returns a
        // File that exists on disk.
        if (!file.exists()) {
            file.createNewFile();
        }
        if (mStop) {
            return file;
        }

        // Resume: append to the existing file and count its bytes as already downloaded
        if (isContinue) {
            completeSize = file.length();
            fos = new FileOutputStream(path, true);
        } else {
            fos = new FileOutputStream(path);
        }

        InputStream in = null;
        try {
            if (mStop) {
                return file;
            }

            in = entity.getContent();
            // Bytes already on disk count toward the total: resuming with 400 bytes written and a
            // 600-byte body gives 1000.
            long totalSize = completeSize + entity.getContentLength();

            if (mStop) {
                return file;
            }

            int length = 0;
            byte[] tmp = new byte[1024];
            while (true) {
                if (mStop) {
                    break;
                }

                if ((length = in.read(tmp)) <= 0) {
                    break;
                }

                fos.write(tmp, 0, length);
                completeSize += length;

                callback.callBack(totalSize, completeSize, false);
            }
            // This fires with done=true even after a stop, before the stop is turned into an
            // IOException.
            callback.callBack(totalSize, completeSize, true);

            if (mStop) {
                throw new IOException("user stop download thread");
            }
            return file;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                fos.close();
            }
        }
    }
}
