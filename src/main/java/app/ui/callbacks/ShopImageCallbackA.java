/*
 * Image callback bound to slot 1 of ShopImgActivity. A success stores the result on the activity
 * and previews it in ivShop1, and a failure shows a long toast.
 */
package app.ui.callbacks;

import com.bumptech.glide.Glide;

import java.io.File;

import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.utils.ToastUtils;

import callbacks.ImageCallback;

public class ShopImageCallbackA implements ImageCallback {
    public final ShopImgActivity activity;

    public ShopImageCallbackA(ShopImgActivity activity) {
        this.activity = activity;
    }

    /**
     * Both fields are assigned before loading because Glide reads photoFile1 back from the
     * activity. The preview comes from the local file, not from imageUrl.
     */
    @Override
    public void onUploaded(int type, File photoFile, String imageUrl) {
        activity.imageUrl1 = imageUrl;
        activity.photoFile1 = photoFile;
        Glide.with(activity).load(activity.photoFile1).into(activity.ivShop1);
    }

    /**
     * Type 1 means retrieval failed. Any other value reports an upload failure.
     */
    @Override
    public void onFailure(int type) {
        if (type == 1) {
            ToastUtils.showToastLong(activity, "图片获取失败");
        } else {
            ToastUtils.showToastLong(activity, "图片上传失败");
        }
    }
}
