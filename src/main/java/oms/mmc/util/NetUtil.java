/*
 * Thin network helpers. Two methods forward to NetworkUtil, and getIPAddress scans the device's
 * network interfaces for a usable IPv4 address.
 */
package oms.mmc.util;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络工具
 */
public class NetUtil {

    public static boolean hasNetWorkStatus(Context context, boolean showTip) {
        return NetworkUtil.isNetworkAvailable(context, showTip);
    }

    public static String getNetWorkTypeName(Context context) {
        return NetworkUtil.getNetworkType(context);
    }

    /**
     * 本机的 IPv4 地址（不含回环地址），没有时为空串
     */
    public static String getIPAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte raw address means IPv4, so 16-byte IPv6 addresses are skipped. The
                    // first match in enumeration order wins, even when several interfaces are up.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            L.w(e.getMessage(), e);
        }
        // Reached when no address matches or when the scan throws.
        return "";
    }
}
