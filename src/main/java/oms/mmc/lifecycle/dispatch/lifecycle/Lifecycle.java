/*
 * Contract for a holder of listeners of one LifecycleListener subtype: add, check, list, remove
 * one, or remove all.
 */
package oms.mmc.lifecycle.dispatch.lifecycle;

import java.util.List;

import oms.mmc.lifecycle.dispatch.listener.LifecycleListener;

public interface Lifecycle<T extends LifecycleListener> {
    void addListener(T listener);

    boolean containListener(T value);

    List<T> getAllListener();

    void removeListener(T listener);

    void removeAllListener();
}
