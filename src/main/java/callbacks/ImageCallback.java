/*
 * index names the image slot the upload belongs to; a failure passes only the numeric code.
 */
package callbacks;

import java.io.File;

/**
 * The picked image of a slot was uploaded (its local file and URL), or picking/uploading failed
 * (1: upload token, 2: upload).
 */
public interface ImageCallback {
    void onUploaded(int index, File file, String url);

    void onFailure(int code);
}
