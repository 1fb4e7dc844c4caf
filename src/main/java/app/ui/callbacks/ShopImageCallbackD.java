package app.ui.callbacks;

import com.bumptech.glide.Glide;

import java.io.File;

import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.utils.ToastUtils;

import listeners.ImageCallback;

public class ShopImageCallbackD implements ImageCallback {
    public final ShopImgActivity activity;

    public ShopImageCallbackD(ShopImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(int type, File photoFile, String imageUrl) {
        // Both values must be stored first, because the preview below loads the file through
        // getPhotoFile4, not the photoFile parameter.
        ShopImgActivity.setImageUrl4(activity, imageUrl);
        ShopImgActivity.setPhotoFile4(activity, photoFile);
        Glide.with(ShopImgActivity.getHostActivity13(activity)).load(ShopImgActivity.getPhotoFile4(activity)).into(activity.ivShop4);
    }

    @Override
    public void onError(int type) {
        // Type 1 means the image could not be obtained; any other type shows the upload-failure
        // toast.
        if (type == 1) {
            ToastUtils.showToastLong(ShopImgActivity.getHostActivity14(activity), "图片获取失败");
        } else {
            ToastUtils.showToastLong(ShopImgActivity.getHostActivity15(activity), "图片上传失败");
        }
    }
}
