package app.ui.callbacks;

import com.bumptech.glide.Glide;

import java.io.File;

import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.utils.ToastUtils;

import listeners.ImageCallback;

public class ShopImageCallbackA implements ImageCallback {
    public final ShopImgActivity activity;

    public ShopImageCallbackA(ShopImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(int type, File photoFile, String imageUrl) {
        // Both values must be stored first, because the preview below loads the file through
        // getPhotoFile1, not the photoFile parameter.
        ShopImgActivity.setImageUrl1(activity, imageUrl);
        ShopImgActivity.setPhotoFile1(activity, photoFile);
        Glide.with(ShopImgActivity.getHostActivity6(activity)).load(ShopImgActivity.getPhotoFile1(activity)).into(activity.ivShop1);
    }

    @Override
    public void onError(int type) {
        // Type 1 means the image could not be obtained; any other type shows the upload-failure
        // toast.
        if (type == 1) {
            ToastUtils.showToastLong(ShopImgActivity.getHostActivity7(activity), "图片获取失败");
        } else {
            ToastUtils.showToastLong(ShopImgActivity.getHostActivity8(activity), "图片上传失败");
        }
    }
}
