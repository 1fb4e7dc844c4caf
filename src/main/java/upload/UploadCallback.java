/*
 * Callback for one upload: the stored key, or a bare failure.
 */
package upload;

/**
 * One file uploaded (its key) or failed.
 */
public interface UploadCallback {
    void success(String key);

    void error();
}
