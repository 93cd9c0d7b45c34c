/*
 * Reports whether the active network is connected. It reads the state fresh on each call and
 * answers false whenever the context, the ConnectivityManager or the active network info is
 * missing.
 */
package app.lifecycle.tracker.env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 当前是否有可用网络
 */
public class NetworkState2 {

    private static final NetworkState2 instance = new NetworkState2();

    public static NetworkState2 instance() {
        return instance;
    }

    public boolean isAvailable() {
        Context context = AppContextHolder.instance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network both count as offline. A network that exists but is
        // not yet connected also gives false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
