// Stand-in for OkGo's CacheManager (company fork of OkGo 3, not served; the original keeps a
// SQLite table): each entry is a serialized file under the app's cache folder "okgo_cache".
package com.lzy.okgo.db;

import com.lzy.okgo.MMCHttp;
import com.lzy.okgo.cache.CacheEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private CacheManager() {
    }

    private File dir() {
        File dir = new File(MMCHttp.getInstance().getContext().getCacheDir(), "okgo_cache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(dir(), String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> CacheEntity<T> get(String key, Class<T> clazz) {
        return (CacheEntity<T>) get(key);
    }

    public synchronized CacheEntity<?> get(String key) {
        if (key == null) {
            return null;
        }
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (CacheEntity<?>) in.readObject();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    /**
     * Saves the entry; data that can't be serialized is not cached.
     */
    public synchronized <T> CacheEntity<T> replace(String key, CacheEntity<T> entity) {
        entity.setKey(key);
        File file = file(key);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(entity);
        } catch (Exception e) {
            file.delete();
        }
        return entity;
    }

    public synchronized boolean remove(String key) {
        return key != null && file(key).delete();
    }

    public synchronized boolean clear() {
        File[] files = dir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        return true;
    }
}
