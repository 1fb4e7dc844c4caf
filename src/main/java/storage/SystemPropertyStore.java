package storage;

public class SystemPropertyStore {

    // Clears the property and always reports an empty value
    public static String clearProperty(String key) {
        try {
            java.lang.System.clearProperty(key);
        } catch (Throwable t) {
        }
        return "";
    }


    /**
     * The value is ignored; the property is only cleared, and failures are swallowed.
     */
    public static void clearPropertyKey(String key, String value) {
        try {
            java.lang.System.clearProperty(key);
        } catch (Throwable t) {
        }
    }
}
