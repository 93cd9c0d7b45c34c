/*
 * Keeps one process-wide monitor that, once init supplies an Application, registers a
 * ConnectivityManager network callback and turns network availability changes into NetworkState
 * notifications. When a network becomes available or is lost, the callback reads the current type
 * again through MMCUtil.getNetworkType and maps it to NONE, WIFI or GPRS. It then delivers that
 * state to every registered listener on the main thread. Listeners sit in a synchronized map keyed
 * by an owner object. init must run before onTerminate, because the connectivity lookup
 * dereferences the Application reference that init sets.
 */
package oms.mmc.network;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oms.mmc.network.bean.NetworkState;
import oms.mmc.network.impl.NetworkStateChangeListener;
import oms.mmc.util.MMCUtil;

/**
 * <p>Title: NetWorkMonitorManager.java</p>
 *
 * <p>Description:网络状态监听</p>
 */

public class NetWorkMonitorManager {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-built instance through a non-null reference.
     */
    private static volatile NetWorkMonitorManager ourInstance;
    private static final String ANDROID_NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Keyed by the owner object's equals/hashCode, so registering the same owner again replaces
     * its earlier listener. Iterating the values needs a manual lock on this map, which
     * postNetState takes.
     */
    Map<Object, NetworkStateChangeListener> netWorkStateChangedMethodMap = Collections.synchronizedMap(new HashMap<>());
    private Handler handler;
    private BroadcastReceiver receiver;
    /**
     * Held weakly so the monitor does not keep the Application alive. Once it is collected,
     * getConnectivityManager throws and getStateAndPostDefault falls back to the state it was
     * handed.
     */
    private WeakReference<Application> appReference;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The second null check inside the lock makes sure two threads that both pass the first check
     * still create only one instance.
     */
    public static NetWorkMonitorManager getInstance() {
        if (ourInstance == null) {
            synchronized (NetWorkMonitorManager.class) {
                if (ourInstance == null) {
                    ourInstance = new NetWorkMonitorManager();
                }
            }
        }
        return ourInstance;
    }

    private NetWorkMonitorManager() {
    }

    /**
     * 如果要使用全局的方式来监听网络变化，需要先通过调用此方法添加Application
     *
     * @param application 置入Application
     */
    public void init(Application application) {
        // The reference must be set before initMonitor, since getConnectivityManager reads it to
        // look up the service.
        appReference = new WeakReference<>(application);
        initMonitor();
    }

    private void initMonitor() {
        // On S and newer only the system default network is tracked. Below that, a request with no
        // extra settings is used, so callbacks arrive for each network that matches it rather than
        // just the default one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getConnectivityManager().registerDefaultNetworkCallback(getNetworkCallback());
        } else {
            NetworkRequest request = new NetworkRequest.Builder().build();
            getConnectivityManager().registerNetworkCallback(request, getNetworkCallback());
        }
    }

    private ConnectivityManager getConnectivityManager() {
        Application application = appReference.get();
        if (application == null) {
            throw new NullPointerException("application can not be null,please call the method init(Application application) to add the Application");
        }
        // Looked up once and cached, so a later init with another Application keeps using the
        // first manager.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    public void onTerminate() {
        // Passes the same cached callback object that initMonitor registered, which is what lets
        // the system match and remove it.
        getConnectivityManager().unregisterNetworkCallback(getNetworkCallback());
    }

    public void register(Object object, NetworkStateChangeListener methodName) {
        if (object == null) {
            return;
        }
        // A null owner is ignored. Putting an existing owner replaces its listener rather than
        // adding a second one.
        netWorkStateChangedMethodMap.put(object, methodName);
    }

    public void unregister(Object object) {
        if (object == null) {
            return;
        }
        if (netWorkStateChangedMethodMap != null) {
            netWorkStateChangedMethodMap.remove(object);
        }
    }

    private void postNetState(final NetworkState state) {
        Collection<NetworkStateChangeListener> listeners;
        // Values are copied while holding the map's lock. Listeners can then register or
        // unregister from inside a callback without disturbing the loop.
        synchronized (netWorkStateChangedMethodMap) {
            listeners = new ArrayList<>(netWorkStateChangedMethodMap.values());
        }
        for (final NetworkStateChangeListener item : listeners) {
            final boolean isAvailable;
            // Every state except NONE counts as available, so WIFI and GPRS both give true.
            if (state != NetworkState.NONE) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }
            // Calls the listener directly when already on the main thread and otherwise posts to a
            // main-looper handler. Either way, listeners only ever run on the main thread.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                item.onNetWorkStateChange(state, isAvailable);
            } else {
                getHandler().post(() -> item.onNetWorkStateChange(state, isAvailable));
            }
        }
    }

    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    private BroadcastReceiver getReceiver() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A null action is skipped, and the action is compared ignoring case.
                    if (intent.getAction() != null && intent.getAction().equalsIgnoreCase(ANDROID_NET_CHANGE_ACTION)) {
                        getStateAndPost(context);
                    }
                }
            };
        }
        return receiver;
    }

    private void getStateAndPostDefault(NetworkState state) {
        // The state argument is used only once the Application has been collected. Otherwise it is
        // ignored and the state is read again, so listeners get what MMCUtil.getNetworkType reports rather
        // than what the event suggests.
        Application application = appReference.get();
        if (application == null) {
            postNetState(state);
        } else {
            getStateAndPost(application.getApplicationContext());
        }
    }

    private void getStateAndPost(Context context) {
        NetworkState stateCode;
        int type = MMCUtil.getNetworkType(context);
        // 0: no network, 1: wifi, anything else is treated as mobile data
        switch (type) {
            case 0:
                stateCode = NetworkState.NONE;
                break;
            case 1:
                stateCode = NetworkState.WIFI;
                break;
            default:
                stateCode = NetworkState.GPRS;
                break;
        }
        postNetState(stateCode);
    }

    private ConnectivityManager.NetworkCallback getNetworkCallback() {
        if (networkCallback == null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // The GPRS given here only reaches listeners if the Application has been
                    // collected. Otherwise the type is read again, so Wi-Fi becoming available is
                    // reported as WIFI.
                    getStateAndPostDefault(NetworkState.GPRS);
                }

                // onLosing, onUnavailable, onCapabilitiesChanged and onLinkPropertiesChanged only
                // call super. Only onAvailable and onLost lead to notifications.
                @Override
                public void onLosing(Network network, int maxMsToLive) {
                    super.onLosing(network, maxMsToLive);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // Because the state is read again after a loss, listeners can get WIFI or GPRS
                    // rather than NONE if another network is still connected.
                    getStateAndPostDefault(NetworkState.NONE);
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }

                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                }
            };
        }
        return networkCallback;
    }
}
