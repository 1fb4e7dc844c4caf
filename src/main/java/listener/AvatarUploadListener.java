/*
 * Success receives the image URL as a string; failure carries no detail about the cause.
 */
package listener;

/**
 * The avatar was uploaded (its URL), or the upload failed.
 */
public interface AvatarUploadListener {
    void onSuccess(String imageUrl);

    void onFailure();
}
