/*
 * Lazily builds one instance per IConfig class through its no-argument constructor and caches it
 * in a static map, so later calls with the same class return that same object. When construction
 * fails, the stack trace is printed, null is returned and nothing is cached, so the next call
 * tries again.
 */
package oms.mmc.android.fast.framwork.config.base;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置工厂， 用于在使用时动态加载业务需要数据的模块
 *
 */
public class ConfigFactory {

    /**
     * Keyed by the requested class; shared by every caller because create is static.
     */
    private static final ConcurrentHashMap<Class<?>, IConfig> mConfigMap = new ConcurrentHashMap<>();

    private ConfigFactory() {
    }

    private static class Singleton {
        private static final ConfigFactory instance = new ConfigFactory();
    }

    public static ConfigFactory getInstance() {
        return Singleton.instance;
    }

    /**
     * 用于动态构建javabean
     *
     * @param cls
     * @param <T>
     * @return
     */
    public static <T extends IConfig> T create(Class<T> cls) {
        IConfig iConfig = mConfigMap.get(cls);
        if (iConfig == null) {
            try {
                Constructor<T> declaredConstructor = cls.getDeclaredConstructor();
                // Allows classes whose no-argument constructor is private.
                declaredConstructor.setAccessible(true);
                iConfig = declaredConstructor.newInstance();
                mConfigMap.put(cls, iConfig);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // The cast holds because each map entry was built from the class used as its key.
        return (T) iConfig;
    }
}
