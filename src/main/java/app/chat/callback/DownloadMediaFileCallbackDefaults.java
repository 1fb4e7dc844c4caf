/*
 * Adapts download events that carry a tag to IDownloadMediaFileCallback's simpler methods by
 * dropping the tag, and for success also the path. Each call is made directly on the calling
 * thread, with no executor hop.
 */
package app.chat.callback;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

public final class DownloadMediaFileCallbackDefaults {
    /**
     * Only the new file name is forwarded.
     */
    public static void $default$onFileNameChanged(IRongCoreCallback.IDownloadMediaFileCallback callback, String tag, String fileName) {
        callback.onFileNameChanged(fileName);
    }

    public static void $default$onProgress(IRongCoreCallback.IDownloadMediaFileCallback callback, String tag, int progress) {
        callback.onProgress(progress);
    }

    public static void $default$onCanceled(IRongCoreCallback.IDownloadMediaFileCallback callback, String tag) {
        callback.onCanceled();
    }

    /**
     * The downloaded file's path is discarded, because the onSuccess called here takes no
     * arguments.
     */
    public static void $default$onSuccess(IRongCoreCallback.IDownloadMediaFileCallback callback, String tag, String path) {
        callback.onSuccess();
    }

    public static void $default$onError(IRongCoreCallback.IDownloadMediaFileCallback callback, String tag, IRongCoreEnum.CoreErrorCode errorCode) {
        callback.onError(errorCode);
    }
}
