package app.ui.callbacks;

import com.bumptech.glide.Glide;

import java.io.File;

import nlwl.com.ui.activity.ShopImgActivity;
import nlwl.com.ui.utils.ToastUtils;

import listeners.ImageCallback;

public class ShopImageCallbackC implements ImageCallback {
    public final ShopImgActivity activity;

    public ShopImageCallbackC(ShopImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpload(int type, File photoFile, String imageUrl) {
        // Both values must be stored first, because the preview below loads the file through
        // getPhotoFile3, not the photoFile parameter.
        ShopImgActivity.setImageUrl3(activity, imageUrl);
        ShopImgActivity.setPhotoFile3(activity, photoFile);
        Glide.with(ShopImgActivity.getHostActivity16(activity)).load(ShopImgActivity.getPhotoFile3(activity)).into(activity.ivShop3);
    }

    @Override
    public void onError(int type) {
        // Type 1 means the image could not be obtained; any other type shows the upload-failure
        // toast.
        if (type == 1) {
            ToastUtils.showToastLong(ShopImgActivity.getHostActivity1(activity), "图片获取失败");
        } else {
            ToastUtils.showToastLong(ShopImgActivity.getHostActivity2(activity), "图片上传失败");
        }
    }
}
