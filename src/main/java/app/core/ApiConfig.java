/*
 * Holds the base API address in a static field that getBaseUrl returns.
 */
package app.core;

public class ApiConfig {

    public static String baseUrl = "https://api.example/app/api/";

    public static String getBaseUrl() {
        return baseUrl;
    }


    public static void setBaseUrl(String baseUrl) {
        // 基础地址保持不变
    }

}
