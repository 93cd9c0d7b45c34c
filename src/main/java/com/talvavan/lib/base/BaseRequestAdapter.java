/*
 * Subclasses put their cleanup in release. Once this is registered on a Lifecycle, the owner's
 * destroy event reaches onDestroy, which hands over to release.
 */
package com.talvavan.lib.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * <p>描述：在ON_DESTROY时调用{@link #release()}的生命周期观察者。</p>
 * 包名：com.talvavan.lib.base
 * <br>
 */
public abstract class BaseRequestAdapter implements LifecycleObserver {


    public abstract void release();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        release();
    }
}
