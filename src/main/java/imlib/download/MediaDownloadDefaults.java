/*
 * Holds default bodies for the download interceptor hooks, and every one passes the connection
 * through unchanged. The callback variants hand the connection straight to onComplete; the
 * deprecated variant returns it.
 */
package imlib.download;

import io.rong.imlib.filetransfer.Request;
import io.rong.imlib.filetransfer.download.IDownloadInfo;
import io.rong.imlib.filetransfer.download.MediaDownloadEngine;

import java.net.HttpURLConnection;

/**
 * Default method bodies for {@link MediaDownloadEngine.HttpDownloadInterceptor}.
 */
public final class MediaDownloadDefaults {

  /**
   * Calls onComplete at once on the calling thread and does not change the connection or use the
   * request.
   */
  public static void onUploadConnect(MediaDownloadEngine.HttpDownloadInterceptor self, HttpURLConnection connection, Request request, MediaDownloadEngine.HttpDownloadInterceptor.Callback callback) {
    callback.onComplete(connection);
  }

  public static void onDownloadConnect(MediaDownloadEngine.HttpDownloadInterceptor self, HttpURLConnection connection, IDownloadInfo task, MediaDownloadEngine.HttpDownloadInterceptor.Callback callback) {
    callback.onComplete(connection);
  }

  @Deprecated
  public static HttpURLConnection onDownloadConnect(MediaDownloadEngine.HttpDownloadInterceptor self, HttpURLConnection uc, IDownloadInfo task) {
    return uc;
  }
}
