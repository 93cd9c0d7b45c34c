/*
 * Opens resource streams through one code path that works on Android and on a plain JVM. The
 * platform is detected once, when the class loads, by probing for the Activity class. On Android,
 * assets and the cache directory are reached by reflection on the context in
 * FeastFactory.sContext, so this class needs no Android classes to compile. That context must be
 * set before any Android lookup.
 */
package com.velviria.feast.data;

import com.velviria.feast.core.FeastFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * description:Things to be compatible with android and java.
 */

public class Hook {
    private static final String ANDROID_CLASS = "android.app.Activity";
    /**
     * Evaluated once at class load; getFileFromDisk calls isAndroid() again instead of reading
     * this field.
     */
    private static final boolean isAndroid = isAndroid();

    private Hook() {
    }

    public static InputStream getInputStream(String path) {
        if (isAndroid) {
            return getAndroidInputString(path);
        } else {
            // Class.getResourceAsStream resolves a path starting with "/" from the classpath root
            // and any other path relative to this class's package.
            return Hook.class.getResourceAsStream(path);
        }
    }

    @SuppressWarnings("all")
    public static InputStream getFileFromDisk(String fileName) {
        if (!isAndroid()) {
            return null;
        }
        Object context = FeastFactory.sContext;
        try {
            // If sContext is null, this call throws NullPointerException, which the catch below
            // turns into a null return.
            Method getCacheDirMethod = context.getClass().getMethod("getCacheDir");
            File cacheDir = (File) getCacheDirMethod.invoke(context);
            File file = new File(cacheDir, fileName);
            // A missing cache file gives null, not an exception, so callers must check for null.
            if (!file.exists()) {
                return null;
            }
            return new FileInputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("all")
    private static InputStream getAndroidInputString(String path) {
        Object context = FeastFactory.sContext;
        if (context == null) {
            throw new RuntimeException("You must set the Android's Application Context");
        }
        try {
            // Reflectively calls context.getAssets().open(path); an IOException from open arrives
            // wrapped in InvocationTargetException and, like the other reflection failures, ends
            // in a null return.
            Method getAssetsMethod = context.getClass().getMethod("getAssets");
            Object assetManagerObject = getAssetsMethod.invoke(context);
            Method openMethod = assetManagerObject.getClass().getMethod("open", String.class);
            Object streamObject = openMethod.invoke(assetManagerObject, path);
            return (InputStream) streamObject;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isAndroid() {
        try {
            // Only loading is tried; finding the class on the classpath is the sole test for
            // Android.
            Class.forName(ANDROID_CLASS);
            return true;
        } catch (ClassNotFoundException e) {
        }
        return false;
    }
}
