/*
 * Downloads images described by ImageDownloadModel intents into the app file directory and records
 * each finished image id as true in shared preferences. Each start command adds the model to
 * downloadQueue and starts an OkHttp file download at once. The callbacks remove the matching
 * entry by image id; a success also stores the flag and stops the service. Downloads run side by
 * side, and the queue only tracks which ones are unfinished.
 */
package nlwl.com.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.ImageDownloadModel;
import nlwl.com.ui.utils.FileUtil;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import okhttp3.Call;

import com.zhy.http.okhttp.callback.FileCallBack;

public class ImageDownloadService extends Service {
    /**
     * Models whose downloads have started but not finished; it is created in onCreate and trimmed
     * by image id in the callbacks.
     */
    public List<ImageDownloadModel> downloadQueue;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadQueue = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ImageDownloadModel data = intent.getParcelableExtra("data");

            if (data != null) {
                // Two models with the same image id are both added; each callback removes only the
                // first match.
                downloadQueue.add(data);
                startDownload(data);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public final void startDownload(final ImageDownloadModel model) {
        OkHttpResUtils
                .get()
                .url(model.getImageUrl())
                .build()
                .execute(new FileCallBack(FileUtil.getFilePath(this), model.getImageName()) {
                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the entry is removed, no flag is stored, and the service
                        // keeps running.
                        if (downloadQueue == null || downloadQueue.size() <= 0) {
                            return;
                        }

                        for (int i = 0; i < downloadQueue.size(); i++) {
                            String imageId = model.getImageId();

                            if (imageId.equals(downloadQueue.get(i).getImageId())) {
                                downloadQueue.remove(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (downloadQueue != null && downloadQueue.size() > 0) {
                            for (int i = 0; i < downloadQueue.size(); i++) {
                                String imageId = model.getImageId();

                                if (imageId.equals(downloadQueue.get(i).getImageId())) {
                                    // The flag is stored under the image id as its key, so other
                                    // code can check later whether that image was downloaded.
                                    SharedPreferencesUtils.getInstances(ImageDownloadService.this).
                                            putBoolean(downloadQueue.get(i).getImageId(), true);
                                    downloadQueue.remove(i);
                                    break;
                                }
                            }
                        }

                        // stopSelf with no start id stops the service after any successful
                        // download, even while other entries remain in downloadQueue.
                        stopSelf();
                    }
                });
    }
}
