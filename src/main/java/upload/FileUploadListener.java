/*
 * Callback for one upload: the file path, or an error message.
 */
package upload;

/**
 * A file uploaded (its path) or failed.
 */
public interface FileUploadListener {
    void success(String filePath);

    void error(String message);
}
