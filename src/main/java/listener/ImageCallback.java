/*
 * Reports a photo upload back by its type, so one callback can serve several photo slots.
 */
package listener;

import java.io.File;

/**
 * A photo of the given type was uploaded (its file and URL), or it failed.
 */
public interface ImageCallback {
    void onImageSuccess(int type, File file, String fileUrl);

    void onImageFailure(int type);
}
