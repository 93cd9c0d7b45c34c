package oms.mmc.network;

import oms.mmc.network.impl.NetworkStateChangeListener;

/**
 * Registers listeners under one owner key, so a second bind replaces the owner's first listener.
 */
public class NetworkBinder {
    private final Object owner;

    public NetworkBinder(Object owner) {
        this.owner = owner;
    }

    public void bind(NetworkStateChangeListener stateChangeListener) {
        NetworkMonitor.getInstance().addListener(owner, stateChangeListener);
    }
}
