package oms.mmc.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import oms.mmc.network.impl.NetworkStateChangeListener;

/**
 * Registers listeners under one owner key, so a second bind replaces the owner's first listener.
 * An owner with a lifecycle (a screen) is removed with its listener when it is destroyed.
 */
public class NetworkBinder {
    private final Object owner;

    public NetworkBinder(Object owner) {
        this.owner = owner;
    }

    public void bind(NetworkStateChangeListener stateChangeListener) {
        NetworkMonitor.getInstance().addListener(owner, stateChangeListener);
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner source) {
                    NetworkMonitor.getInstance().removeListener(owner);
                }
            });
        }
    }
}
