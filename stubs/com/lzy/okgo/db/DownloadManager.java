// Stand-in for OkGo's db.DownloadManager (company fork of OkGo 3, not served): the record of each
// download's Progress, keyed by tag (the URL), kept for the life of the process.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<String, Progress> progresses = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Progress get(String tag) {
        return tag == null ? null : progresses.get(tag);
    }

    public void replace(Progress progress) {
        progresses.put(progress.tag, progress);
    }

    public void delete(String tag) {
        if (tag != null) {
            progresses.remove(tag);
        }
    }
}
