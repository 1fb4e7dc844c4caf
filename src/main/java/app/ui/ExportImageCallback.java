/*
 * Handles the string returned by the share-activity dialog for an export. If the string contains
 * "导出图片", the text after that marker is JSON describing an image export. If it contains "导出表格",
 * the text after the marker is a table URL. Both branches report the same share event. For an
 * image with a background URL, Glide loads the picture first and sets it as the export layout's
 * background, then the export runs. Without a URL, or when loading fails, the export runs without
 * the background.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity;
import nlwl.com.ui.model.ShareActEventParamModel;
import nlwl.com.ui.utils.ShareActivityUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * @Description 导出图片、导出表格回调
 */
public class ExportImageCallback implements ShareActivityUtils.IShareActivityCallBack {

    /**
     * Activity whose static helpers do the reporting, layout access and export.
     */
    public final BookkeepingActivity activity;

    public ExportImageCallback(BookkeepingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(@NonNull String error) {
        // The marker picks the branch, and removing it leaves the payload.
        if (error.contains("导出图片")) {
            BookkeepingActivity.reportShareEvent(activity, "22", "2201", "1");
            String value = error.replace("导出图片", "");
            // The model's exportImage must be present, because the next lines read it without a
            // null check.
            ShareActEventParamModel model = JSON.parseObject(value, ShareActEventParamModel.class);
            ShareActEventParamModel.ExportImageData exportImage = model.exportImage;
            // A null or empty background URL skips loading and exports at once.
            if (!TextUtils.isEmpty(exportImage.bgUrl)) {
                // 图片加载器
                Glide.with((Activity) BookkeepingActivity.getHostActivity(activity))
                        .asDrawable()
                        // 网络图片地址
                        .load(exportImage.bgUrl)
                        .into(new CustomTarget<Drawable>() {

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable>
                                    transition) {
                                // 判断版本号
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    // post queues both steps on the layout's UI thread in order,
                                    // so the background is in place before exportImage runs.
                                    BookkeepingActivity.getExportImageLayout(activity).post(() -> {
                                        BookkeepingActivity.getExportImageLayout(activity).setBackground(resource);
                                        BookkeepingActivity.exportImage(activity, model.actStreamCodeId);
                                    });
                                }
                            }

                            // Without the background the export still runs.
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                BookkeepingActivity.exportImage(activity, model.actStreamCodeId);
                            }

                            // Left empty, because the loaded drawable is only used once as the
                            // background.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            } else {
                BookkeepingActivity.exportImage(activity, model.actStreamCodeId);
            }
        } else if (error.contains("导出表格")) {
            // Reports the same event codes as the image branch, then passes the remaining text to
            // exportTable as the URL.
            BookkeepingActivity.reportShareEvent(activity, "22", "2201", "1");
            String url = error.replace("导出表格", "");
            BookkeepingActivity.exportTable(activity, url);
            // Also records a "表格" export-type click for tracking.
            UmengTrackUtils.BookkeepingExportTypeBtnClick(BookkeepingActivity.getTrackContext(activity), "表格");
        }
    }
}
