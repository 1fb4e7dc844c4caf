/*
 * Returns an uploaded photo to the form with its type, its local file and its server address.
 */
package listeners;

import java.io.File;

/**
 * Told when a photo of the given type has been uploaded: the local file and its address.
 */
public interface ImageCallback {

    void onUpload(int type, File photoFile, String imageUrl);
}
