/*
 * Forwards lifecycle events to a BaseRequestAdapter. Only ON_DESTROY has an effect: it calls the
 * receiver's onDestroy. Dispatches flagged as any-event return at once.
 */
package com.talvavan.core.name.repository.requestadapter;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseRequestAdapter_LifecycleAdapter implements GeneratedAdapter {

  final BaseRequestAdapter mReceiver;

  BaseRequestAdapter_LifecycleAdapter(BaseRequestAdapter receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The any-event pass does nothing here, so onDestroy runs only on the specific ON_DESTROY
    // dispatch.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // With no logger the call always runs; with a logger, approveCall decides whether this
      // onDestroy call goes ahead.
      if (!hasLogger || logger.approveCall("onDestroy", 1)) {
        mReceiver.onDestroy();
      }
    }
  }
}
