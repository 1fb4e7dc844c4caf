/*
 * Two network helpers: isConnected asks ConnectivityManager about the active network, and
 * getLocalIpAddress walks the device's interfaces for the first IPv4 address not on loopback. Each
 * answers false or "" instead of throwing when something is missing.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Network state.
 */
public class NetUtils {

    /** Whether a network is connected. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected(Context context) {
        // A null context counts as not connected.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connected means the active network reports a link; reaching the internet is not tested.
        return info != null && info.isConnected();
    }

    /** The first IPv4 address of this device that is not a loopback one, or "". */
    public static String getLocalIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            // Interfaces and addresses are taken in the order the system lists them, so with
            // several networks up that order decides the result.
            while (nis != null && nis.hasMoreElements()) {
                Enumeration<InetAddress> addrs = nis.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress a = addrs.nextElement();
                    // IPv6 addresses are skipped, so a device with only IPv6 addresses gets "".
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
