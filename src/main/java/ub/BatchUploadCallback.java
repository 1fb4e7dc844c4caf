/*
 * Callback for a batch upload: the joined keys on success, nothing on failure.
 */
package ub;

/**
 * Several files uploaded (their keys, joined) or failed.
 */
public interface BatchUploadCallback {
    void success(String images);

    void error();
}
