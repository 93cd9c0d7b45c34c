/*
 * Contract for a holder of LifecycleListener subtypes that can add, remove, clear, list and check
 * its registered listeners.
 */
package oms.mmc.permissionsutil.lifecycle;

import java.util.List;

public interface Lifecycle<T extends LifecycleListener> {

    void addListener(T listener);

    void removeListener(T listener);

    void removeAllListener();

    List<T> getAllListener();

    boolean containListener(T listener);
}
