// Stand-in for RongCloud IM SDK: the media download engine's interceptor hook.
package io.rong.imlib.filetransfer.download;

import java.net.HttpURLConnection;

public class MediaDownloadEngine {
    public interface HttpDownloadInterceptor {
        interface Callback {
            void onComplete(HttpURLConnection connection);
        }
    }
}
