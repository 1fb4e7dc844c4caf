/*
 * Single-value holder: the constructor sets name and getName returns it unchanged.
 */
package app.face.model;

/**
 * Result of authenticating with the face verification service; name is the access token granted.
 */
public class BasicInfo {
    public String name;

    public BasicInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
