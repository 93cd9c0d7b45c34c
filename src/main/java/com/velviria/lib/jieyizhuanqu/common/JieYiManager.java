/*
 * Keeps one shared configuration for the module. A host calls init and the setters, chained, and
 * pages later read the context, call model and click listener back from the single instance.
 */
package com.velviria.lib.jieyizhuanqu.common;

import android.content.Context;

import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseCallModel;
import com.velviria.lib.jieyizhuanqu.Interface.JieYiBaseClickListener;

import java.util.Objects;

/**
 * 专区配置的单例持有类
 */
public class JieYiManager {
    private Context context;
    private JieYiBaseCallModel callModel;
    private JieYiBaseClickListener clickListener;
    private boolean sandbox = false;
    public static JieYiManager getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which the JVM does once and thread-safely
         * on the first getInstance call.
         */
        public static JieYiManager instance = new JieYiManager();
    }

    private JieYiManager() {

    }

    /**
     * 初始化：宿主在打开专区页面前交入上下文，页面与接口从这里取
     */
    public JieYiManager init(Context context) {
        // Keeps the application context so that a passed-in Activity is not held. A null context
        // throws NullPointerException here.
        this.context = context.getApplicationContext();
        return this;
    }

    public JieYiManager setCallModel(JieYiBaseCallModel callModel) {
        this.callModel = callModel;
        return this;
    }

    public JieYiManager setClickListener(JieYiBaseClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public JieYiBaseCallModel getCallModel() {
        // Throws NullPointerException with this message, instead of returning null, if
        // setCallModel was never called.
        return Objects.requireNonNull(callModel, "JieYiBaseCallModel is null");
    }

    public JieYiBaseClickListener getClickListener() {
        return Objects.requireNonNull(clickListener, "JieYiBaseClickListener is null");
    }

    public Context getContext() {
        return context;
    }

    public boolean isSandbox() {
        return sandbox;
    }
}
