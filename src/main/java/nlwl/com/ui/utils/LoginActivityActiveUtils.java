/*
 * Holds one public static boolean flag, false until set, with a getter and setter.
 */
package nlwl.com.ui.utils;

public class LoginActivityActiveUtils {

    public static boolean isActive;

    public static boolean isIsActive() {
        return isActive;
    }

    public static void setIsActive(boolean isAct) {
        isActive = isAct;
    }
}
