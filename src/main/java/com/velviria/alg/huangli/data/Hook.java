/*
 * Opens a named resource as an InputStream. On Android it reads from the app's assets; elsewhere
 * it reads from the classpath. Android is detected once, at class initialization, by trying to
 * load android.app.Activity. The asset path needs HuangLiFactory.sContext to be set before the
 * first call, and it reaches getAssets and open through reflection.
 */
package com.velviria.alg.huangli.data;

import com.velviria.alg.huangli.core.HuangLiFactory;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Hook {
    private static final String ANDROID_CLASS = "android.app.Activity";
    /**
     * Fixed for the life of the class once it initializes; ANDROID_CLASS is a compile-time
     * constant, so it already holds its value when isAndroid() runs.
     */
    private static final boolean isAndroid = isAndroid();

    private Hook() {

    }

    /**
     * 获取文件的InputStream
     *
     * @param fileName 文件名
     * @return InputStream
     */
    public static InputStream getInputStream(String fileName) {
        // Off Android, a name without a leading slash resolves relative to this class's package,
        // and a missing resource gives null.
        return isAndroid ? getAndroidInputString(fileName) : Hook.class.getResourceAsStream(fileName);
    }

    /**
     * android 读取assets文件夹的资源文件
     *
     * @param fileName 文件名称
     * @return InputStream文件输入流
     */
    private static InputStream getAndroidInputString(String fileName) {
        Object object;
        if ((object = HuangLiFactory.sContext) == null) {
            throw new RuntimeException("You must set the Android's Application Context");
        }
        Class<?> cls = object.getClass();
        try {
            Method method = cls.getMethod("getAssets");
            Object assetManager = method.invoke(object);
            Method openMethod = assetManager.getClass().getMethod("open", String.class);
            return (InputStream) openMethod.invoke(assetManager, fileName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Reflection failures are printed and end here, so callers get null rather than an
        // exception.
        return null;
    }

    /**
     * 是否是android，反射机制
     *
     * @return 是否是android
     */
    private static boolean isAndroid() {
        try {
            Class.forName(ANDROID_CLASS);
            return true;
        } catch (ClassNotFoundException ignore) {
            // nothing to do
        }
        return false;
    }
}
