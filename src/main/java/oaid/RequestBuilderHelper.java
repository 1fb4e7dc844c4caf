/*
 * Both methods answer constants: isAvailable is always false and getOaid always returns the empty
 * string, whatever the context.
 */
package oaid;

import android.content.Context;

/**
 * The device's advertising id (OAID). It comes from the phone maker's id service, which the app
 * does not ship here, so it reports unavailable and the callers send "".
 */
public class RequestBuilderHelper {

    public static boolean isAvailable(Context context) {
        return false;
    }

    public static String getOaid() {
        return "";
    }
}
