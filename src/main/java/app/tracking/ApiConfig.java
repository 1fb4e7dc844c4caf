/*
 * Holds the API base URL in a public static field that getBaseUrl returns.
 */
package app.tracking;

public class ApiConfig {
    public static String baseUrl = "https://api.freight.example/app/api/";
    public static String getBaseUrl() {
        return baseUrl;
    }
    public static void setBaseUrl(String mbaseUrl) {
    }
}
