/*
 * Holds one token string, set once through the constructor and read back through getAccessToken;
 * the field is public, so code can also overwrite it directly.
 */
package nlwl.com.ui.model;

/**
 * Baidu AIP access token handed out by the app server for the online face check.
 */
public class AccessToken {
    public String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
