// Stand-in for OkServer's DownloadTask (OkGo's download manager, not served): downloads one URL
// with okhttp into OkDownload's folder on OkDownload's threads, keeps its Progress in OkGo's
// DownloadManager and reports to its listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress;
    public final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Request<?, ?> request;

    public DownloadTask(String tag, Request<?, ?> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = OkDownload.getInstance().getFolder();
        progress.status = Progress.NONE;
    }

    public DownloadTask(Progress progress, Request<?, ?> request) {
        this.progress = progress;
        this.request = request;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        progress.status = Progress.WAITING;
        save();
        OkDownload.getInstance().execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            save();
        }
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        progress.status = Progress.LOADING;
        // Each run resets currentSize and rewrites the file from its first byte, unlike OkServer,
        // which resumes a paused task from the bytes already on disk with a Range request.
        progress.currentSize = 0;
        post(() -> {
            for (DownloadListener l : listeners.values()) {
                l.onStart(progress);
            }
        });
        File folder = new File(progress.folder);
        folder.mkdirs();
        // The name comes only from the URL's last path segment, with any query cut off, unlike
        // OkServer, which also uses a name set on the task or the response's Content-Disposition
        // header.
        String name = progress.url.substring(progress.url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        File file = new File(folder, name.isEmpty() ? String.valueOf(progress.url.hashCode()) : name);
        progress.fileName = file.getName();
        progress.filePath = file.getAbsolutePath();
        try (Response response = request.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + progress.url);
            }
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (progress.status != Progress.LOADING) {
                        return;
                    }
                    out.write(buffer, 0, len);
                    Progress.changeProgress(progress, len, total, p -> post(() -> {
                        for (DownloadListener l : listeners.values()) {
                            l.onProgress(p);
                        }
                    }));
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            save();
            post(() -> {
                for (DownloadListener l : listeners.values()) {
                    l.onFinish(file, progress);
                }
            });
        } catch (IOException e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            post(() -> {
                for (DownloadListener l : listeners.values()) {
                    l.onError(progress);
                }
            });
        }
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
