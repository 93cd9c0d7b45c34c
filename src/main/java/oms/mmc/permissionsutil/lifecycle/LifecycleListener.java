/*
 * Empty marker type that bounds the listener type Lifecycle accepts.
 */
package oms.mmc.permissionsutil.lifecycle;

public interface LifecycleListener {

}
