/*
 * Walks every network interface and each of its addresses in enumeration order and returns the
 * first non-loopback IPv4 address as text. If none is found, or any exception occurs, it returns
 * the empty string.
 */
package la;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own IPv4 address, sent with risk-checked face verifications.
 */
public final class IpUtils {

    private IpUtils() {
    }

    public static String getIp(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are skipped, even when they are the only ones present.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
