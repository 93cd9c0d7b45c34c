/*
 * Dispatches lifecycle events to a BaseRequestAdapter; only ON_DESTROY reaches it, as a call to
 * onDestroy.
 */
package com.talvavan.lib.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseRequestAdapter_LifecycleAdapter implements GeneratedAdapter {
    final BaseRequestAdapter target;

    BaseRequestAdapter_LifecycleAdapter(BaseRequestAdapter target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The target has no ON_ANY method, so passes for any-event observers do nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            // When a logger is present, the call runs only if the logger approves the onDestroy
            // name with this call type, which keeps it from running twice.
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                target.onDestroy();
                return;
            }
        }
    }
}
