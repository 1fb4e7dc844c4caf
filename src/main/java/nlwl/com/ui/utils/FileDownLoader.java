/*
 * Fetches a URL with the OkHttp client held by OkHttpUtils and streams the body into destPath on
 * OkHttp's background thread. Every listener call is posted to the main looper, so listeners may
 * touch views. The singleton keeps no per-download state, so several downloads can run side by
 * side, each with its own listener.
 */
package nlwl.com.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to the given path; the listener hears start, progress, completion or the error
 * on the main thread.
 */
public class FileDownLoader {

    /**
     * Called on the main thread: start once, progress any number of times, then either completed
     * or error.
     */
    public interface IDownloadListener {
        void start();

        void progress(int curProgress, int maxProgress);

        void completed();

        void error(Exception e);
    }

    private static final FileDownLoader INSTANCE = new FileDownLoader();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FileDownLoader getInstance() {
        return INSTANCE;
    }

    public void start(Context context, String url, final String destPath, final IDownloadListener listener) {
        // Posted before the request is queued, so start reaches the listener ahead of any progress
        // or error.
        main.post(listener::start);
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.error(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body becomes an IOException so it reaches
                    // error like a network failure.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed, code " + response.code());
                    }
                    File dest = new File(destPath);
                    if (dest.getParentFile() != null) {
                        dest.getParentFile().mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, so total may be -1 and
                    // the progress count then has no maximum to reach.
                    final int total = (int) body.contentLength();
                    int done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(dest)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            // Each chunk posts one message, e.g. a 1 MB file read in chunks of at
                            // most 8 KB gives at least 128 progress calls.
                            final int current = done;
                            main.post(() -> listener.progress(current, total));
                        }
                    }
                    // Posted after the output stream has closed, so the file is complete when
                    // completed runs.
                    main.post(listener::completed);
                } catch (Exception e) {
                    // Write errors arrive here too; bytes already written stay at destPath.
                    main.post(() -> listener.error(e));
                }
            }
        });
    }
}
