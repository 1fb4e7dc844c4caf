/*
 * Static holders whose fields are public and not final, so any code can replace them at run time
 * and every later reader sees the new value.
 */
package app.face.model;

/**
 * Credentials of the face SDK and of the face verification service. Placeholders: the real ones are
 * issued to the app's maker.
 */
public final class FaceConfig {
    public static String apiKey = "YOUR_FACE_API_KEY";
    public static String apiSecret = "YOUR_FACE_API_SECRET";
    public static String packageId = "YOUR_FACE_LICENSE_ID";
    public static String licenseFileName = "idl-license.face-android";

    private FaceConfig() {
    }
}
