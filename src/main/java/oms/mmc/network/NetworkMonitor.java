/*
 * Process-wide singleton that watches connectivity and reports the current NetworkState to
 * registered listeners. init stores the Application and registers one watcher chosen by SDK level:
 * a default-network callback on Android 8.0 and up, a general network callback from 5.0, and
 * otherwise a connectivity broadcast receiver. Each event reads the type through
 * MMCUtil.getNetworkType, maps it to NONE, WIFI or GPRS, and hands it to every listener on the
 * main thread. Listeners are keyed by owner object, one per key, and init must run before
 * addListener.
 */
package oms.mmc.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import oms.mmc.network.bean.NetworkState;
import oms.mmc.network.impl.NetworkStateChangeListener;
import oms.mmc.util.MMCUtil;

public class NetworkMonitor {
    private static NetworkMonitor instance;
    private Application application;
    private ConnectivityManager connectivityManager;
    
    private NetworkMonitor() {
    }
    
    /**
     * Throws NullPointerException with the message below until init has set the application; the
     * service is looked up once and then cached.
     */
    private ConnectivityManager getConnectivityManager() {
        Objects.requireNonNull(application, "application can not be null,please call the method init(Application application) to add the Application");
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }
    
    /**
     * Holds one listener per owner key, and putting under an existing key replaces the old
     * listener. notifyListeners copies the values while holding the map's lock, since iterating a
     * synchronizedMap view needs that lock.
     */
    Map<Object, NetworkStateChangeListener> listeners = Collections.synchronizedMap(new HashMap<>());
    
    private Handler mainHandler;
    private ConnectivityManager.NetworkCallback networkCallback;
    private BroadcastReceiver networkReceiver;
    
    /**
     * Created on first use and bound to the main looper, so work posted through it runs on the UI
     * thread.
     */
    private Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
    
    public static NetworkMonitor getInstance() {
        synchronized (NetworkMonitor.class) {
            if (instance == null) {
                instance = new NetworkMonitor();
            }
        }
        return instance;
    }
    
    /**
     * Built once and reused; of its overrides, only onAvailable and onLost notify listeners, and
     * the rest just call super.
     */
    private ConnectivityManager.NetworkCallback getNetworkCallback() {
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    
                    // The given network is ignored; the current type is read again through
                    // MMCUtil.getNetworkType and mapped 0 to NONE, 1 to WIFI, any other value to GPRS.
                    int networkType = MMCUtil.getNetworkType(application);
                    NetworkState state;
                    // 0: 无网络, 1: WiFi, 其他: 移动网络
                    switch (networkType) {
                        case 0:
                            state = NetworkState.NONE;
                            break;
                        case 1:
                            state = NetworkState.WIFI;
                            break;
                        default:
                            state = NetworkState.GPRS;
                    }
                    notifyListeners(state);
                    
                    
                }
                
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }
                
                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                }
                
        
                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                }
                
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // Reads the network type again, since another network may still be connected.
                    notifyListeners(readNetworkState());
                    
                }
                
                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                }
                
            };
        }
        return networkCallback;
    }
    
    private BroadcastReceiver getNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the connectivity change action is handled; any other action reaching
                    // this receiver is ignored.
                    if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
                        int networkType = MMCUtil.getNetworkType(context);
                        NetworkState state;
                        // 0: 无网络, 1: WiFi, 其他: 移动网络
                        switch (networkType) {
                            case 0:
                                state = NetworkState.NONE;
                                break;
                            case 1:
                                state = NetworkState.WIFI;
                                break;
                            default:
                                state = NetworkState.GPRS;
                        }
                        notifyListeners(state);
                    }
                }
            };
        }
        return networkReceiver;
    }
    
    private void register() {
        
        // On 8.0 and up only the system default network is tracked; below 5.0 the receiver is
        // registered on the Application context with a filter for the connectivity action alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getConnectivityManager().registerDefaultNetworkCallback(getNetworkCallback());
            
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .build();
            getConnectivityManager().registerNetworkCallback(networkRequest, getNetworkCallback());
            
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            application.registerReceiver(getNetworkReceiver(), intentFilter);
            
        }
    }
    
    /**
     * Maps MMCUtil's type code: 0 gives NONE, 1 gives WIFI, and any other value, such as 2 or 5,
     * gives GPRS.
     */
    private NetworkState readNetworkState() {
        switch (MMCUtil.getNetworkType(application)) {
            case 0:
                return NetworkState.NONE;
            case 1:
                return NetworkState.WIFI;
            default:
                return NetworkState.GPRS;
        }
    }
    
    /**
     * The second argument is true for every state but NONE, so WIFI gives (WIFI, true) and NONE
     * gives (NONE, false).
     */
    private void notifyListeners(final NetworkState state) {
        List<NetworkStateChangeListener> snapshot;
        synchronized (listeners) {
            // Copying under the lock lets listeners add or remove keys during their callback
            // without breaking this loop.
            snapshot = new ArrayList<>(listeners.values());
        }
        for (NetworkStateChangeListener networkStateChangeListener : snapshot) {
            // On the main thread listeners run at once. From a callback thread each call is posted
            // instead, so it runs later and may reach a listener removed after the snapshot was
            // taken.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                networkStateChangeListener.onNetWorkStateChange(state, state != NetworkState.NONE);
            } else {
                getMainHandler().post(() -> networkStateChangeListener.onNetWorkStateChange(state, state != NetworkState.NONE));
            }
        }
    }
    
    
    /**
     * Must run before addListener, which otherwise throws; the application is kept both for the
     * system service and for MMCUtil reads.
     */
    public void init(Application application) {
        this.application = application;
        register();
    }
    
    /**
     * A null key is ignored without error, and a key that is already present has its listener
     * replaced.
     */
    public void addListener(Object key, NetworkStateChangeListener listener) {
        Objects.requireNonNull(application, "application can not be null,please call the method init(Application application) to add the Application");
        if (key != null) {
            listeners.put(key, listener);
        }
    }
    
    /**
     * This only drops the listener; the system callback or receiver stays registered.
     */
    public void removeListener(Object key) {
        if (key != null) {
            listeners.remove(key);
        }
    }
    
    
}
