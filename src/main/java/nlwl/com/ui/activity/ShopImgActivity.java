/*
 * Lets the user view and replace up to four shop photos and hands them back to the calling screen
 * as one comma-separated string. initData splits the incoming "shopImgs" extra into the four
 * imageUrl slots and loads each into its ImageView. Tapping an image asks for camera and storage
 * permissions, then opens the inherited picker for that slot. onActivityResult uploads the chosen
 * file and, on success, writes the returned path into the slot chosen by the inherited photoIndex.
 * saveShopImgs joins the filled slots and finishes with result code 1, so uploads must finish
 * before the user saves.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.callbacks.ShopImageCallbackA;
import app.ui.callbacks.ShopImageCallbackB;
import app.ui.callbacks.ShopImageCallbackC;
import app.ui.callbacks.ShopImageCallbackD;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import upload.UploadCallback;

/**
 * Registered as click listener by its generated binding, so onClick receives taps on the four
 * images plus the save and back buttons.
 */
public class ShopImgActivity extends CameraActivity implements View.OnClickListener {

    @BindView(R.id.ivShop1)
    public ImageView ivShop1;
    @BindView(R.id.iv_shop2)
    public ImageView ivShop2;
    @BindView(R.id.iv_shop3)
    public ImageView ivShop3;
    @BindView(R.id.iv_shop4)
    public ImageView ivShop4;

    /**
     * Shared by every Glide load here, so remote paths and freshly picked files get the same
     * placeholder, error image and rounded crop.
     */
    public RequestOptions glideOptions;
    /**
     * The four slots hold image paths without the IP.IP_IMAGE prefix; an empty string marks an
     * unused slot, and saveShopImgs skips such slots.
     */
    public String imageUrl1 = "";
    public String imageUrl2 = "";
    public String imageUrl3 = "";
    public String imageUrl4 = "";
    /**
     * Raw intent extras; either may be null when the caller omits it.
     */
    public String shopImgsParam = "";
    public String sidParam = "";

    /**
     * Counts granted permissions in the current request so the picker opens only once all three
     * are granted.
     */
    public int pickCount = 0;

    public File photoFile1;
    public File photoFile2;
    public File photoFile3;
    public File photoFile4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_img);
        ButterKnife.bind(this);

        initData();
    }

    // 初始化数据
    public final void initData() {
        // Placeholder and error use the same drawable, so a failed load looks the same as an empty
        // slot.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img)
                .transform(new CenterCropRoundCornerTransform(10));

        shopImgsParam = getIntent().getStringExtra("shopImgs");
        sidParam = getIntent().getStringExtra("sid");

        // TextUtils.isEmpty also covers null, so a missing "shopImgs" extra leaves all slots
        // empty.
        if(!TextUtils.isEmpty(shopImgsParam)) {
            // For example "a.jpg,b.jpg" gives two entries, filling slots 1 and 2 while slots 3 and
            // 4 stay empty and show the placeholder.
            String[] vagas = shopImgsParam.split(",");
            // Needed because a string made only of commas, such as ",", splits into zero entries.
            if(vagas.length > 0) {

                if(vagas.length == 1) {
                    imageUrl1 = vagas[0];
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl1).apply(glideOptions).into(ivShop1);
                }

                if(vagas.length == 2) {
                    imageUrl1 = vagas[0];
                    imageUrl2 = vagas[1];
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl1).apply(glideOptions).into(ivShop1);
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl2).apply(glideOptions).into(ivShop2);
                }

                if(vagas.length == 3) {
                    imageUrl1 = vagas[0];
                    imageUrl2 = vagas[1];
                    imageUrl3 = vagas[2];
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl1).apply(glideOptions).into(ivShop1);
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl2).apply(glideOptions).into(ivShop2);
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl3).apply(glideOptions).into(ivShop3);
                }

                // Any entries past the fourth are dropped, for example "a,b,c,d,e" loses "e".
                if(vagas.length >= 4) {
                    imageUrl1 = vagas[0];
                    imageUrl2 = vagas[1];
                    imageUrl3 = vagas[2];
                    imageUrl4 = vagas[3];
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl1).apply(glideOptions).into(ivShop1);
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl2).apply(glideOptions).into(ivShop2);
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl3).apply(glideOptions).into(ivShop3);
                    Glide.with(mActivity).load(IP.IP_IMAGE + imageUrl4).apply(glideOptions).into(ivShop4);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        // One listener serves all six views, with the branch picked by view id.
        if(vid == R.id.btn_preserve) { // 保存
           saveShopImgs();
        } else if(vid == R.id.ib_back) { // 返回
            finish();
        } else if(vid == R.id.ivShop1) { // 选择图片1
            // Reset before each request, since the count is shared by all four image taps.
            pickCount = 0;

            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(mActivity);
            }
            // requestEach emits one result per permission, three in total, each reaching the
            // subscriber on its own.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(result -> {
                        if (result.granted) {
                            pickCount++;
                            // With all three granted the count runs 1, 2, 3, and the picker opens
                            // on the third result; one denial keeps it at most 2, so the picker
                            // stays closed.
                            if(pickCount >= 3) {
                                pickImage(1, new ShopImageCallbackA(this));
                            }
                        } else {
                            // Shown once for each denied permission, so the toast can appear up to
                            // three times.
                            ToastUtils.showToastLong(mActivity,"请开启相机权限和读取SD卡权限");
                        }
                    });

        } else if(vid == R.id.iv_shop2) { // 选择图片2
            pickCount = 0;

            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(mActivity);
            }
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(result -> {
                        if (result.granted) {
                            pickCount++;
                            if(pickCount >= 3) {
                                pickImage(2, new ShopImageCallbackB(this));
                            }
                        } else {
                            ToastUtils.showToastLong(mActivity,"请开启相机权限和读取SD卡权限");
                        }
                    });

        } else if(vid == R.id.iv_shop3) { // 选择图片3
            pickCount = 0;

            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(mActivity);
            }
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(result -> {
                        if (result.granted) {
                            pickCount++;
                            if(pickCount >= 3) {
                                pickImage(3, new ShopImageCallbackC(this));
                            }
                        } else {
                            ToastUtils.showToastLong(mActivity,"请开启相机权限和读取SD卡权限");
                        }
                    });

        } else if(vid == R.id.iv_shop4) { // 选择图片4
            pickCount = 0;

            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(mActivity);
            }
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(result -> {
                        if (result.granted) {
                            pickCount++;

                            if(pickCount >= 3) {
                                pickImage(4, new ShopImageCallbackD(this));
                            }

                        } else {
                            ToastUtils.showToastLong(mActivity,"请开启相机权限和读取SD卡权限");
                        }
                    });

        }
    }

    public final void saveShopImgs() {

        // Slot 1 is required; saving is refused while it is empty, even if other slots are filled.
        if(TextUtils.isEmpty(imageUrl1)) {
            ToastUtils.showToastLong(mActivity,"请上传你的店铺门头照或你的名片正面照");
            return;
        }

        // Non-empty slots are joined in slot order with commas, skipping gaps: slots "a", "", "c",
        // "" give "a,c".
        String its = "";
        if(!TextUtils.isEmpty(imageUrl1)) {
            if(TextUtils.isEmpty(its)) {
                its = imageUrl1;
            } else {
                its = its + "," + imageUrl1;
            }
        }

        if(!TextUtils.isEmpty(imageUrl2)) {
            if(TextUtils.isEmpty(its)) {
                its = imageUrl2;
            } else {
                its = its + "," + imageUrl2;
            }
        }

        if(!TextUtils.isEmpty(imageUrl3)) {
            if(TextUtils.isEmpty(its)) {
                its = imageUrl3;
            } else {
                its = its + "," + imageUrl3;
            }
        }

        if(!TextUtils.isEmpty(imageUrl4)) {
            if(TextUtils.isEmpty(its)) {
                its = imageUrl4;
            } else {
                its = its + "," + imageUrl4;
            }
        }

        // The same "shopImgs" key used on input, so the caller can pass the result back into this
        // screen later.
        Intent mIntent = new Intent();
        mIntent.putExtra("shopImgs", its);
        // Code 1 is a custom result code rather than RESULT_OK, so the caller must check for 1.
        setResult(1, mIntent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The explicit "sid" extra wins; otherwise the value stored under "key" in shared
        // preferences is sent with the upload.
        String sendSid = "";
        if(!TextUtils.isEmpty(sidParam)) {
            sendSid = sidParam;
        } else {
            sendSid = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        }
        // Only a successful result with request code 188 starts an upload; anything else leaves
        // every slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 188:
                    // 图片1
                    if (photoIndex == 1) {
                        // The dialog is created once and reused for later uploads.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        // The upload runs asynchronously; the slot is only updated inside the
                        // callback.
                        uploadTokenFileOrdered(imageFiles[photoIndex - 1], sendSid, new UploadCallback() {
                            @Override
                            public void error() {
                                // On failure the slot keeps its earlier path, so saving still
                                // returns the previous image.
                                ToastUtils.showToastLong(mActivity, "图片上传失败");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void success(String url) {
                                loadingDialog.dismiss();
                                // The server path is stored for saving, while the preview loads
                                // the local file, so no download is needed.
                                imageUrl1 = url;
                                Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop1);
                            }
                        });
                    }

                    // 图片2
                    if (photoIndex == 2) {
                        // Same flow as slot 1, but fills imageUrl2 and ivShop2.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        uploadTokenFileOrdered(imageFiles[photoIndex - 1], sendSid, new UploadCallback() {
                            @Override
                            public void error() {
                                ToastUtils.showToastLong(mActivity, "图片上传失败");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void success(String url) {
                                loadingDialog.dismiss();
                                imageUrl2 = url;
                                Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop2);
                            }
                        });
                    }

                    // 图片3
                    if (photoIndex == 3) {
                        // Same flow as slot 1, but fills imageUrl3 and ivShop3.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        uploadTokenFileOrdered(imageFiles[photoIndex - 1], sendSid, new UploadCallback() {
                            @Override
                            public void error() {
                                ToastUtils.showToastLong(mActivity, "图片上传失败");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void success(String url) {
                                loadingDialog.dismiss();
                                imageUrl3 = url;
                                Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop3);
                            }
                        });
                    }

                    // 图片4
                    if (photoIndex == 4) {
                        // Same flow as slot 1, but fills imageUrl4 and ivShop4.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }
                        uploadTokenFileOrdered(imageFiles[photoIndex - 1], sendSid, new UploadCallback() {
                            @Override
                            public void error() {
                                ToastUtils.showToastLong(mActivity, "图片上传失败");
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void success(String url) {
                                loadingDialog.dismiss();
                                imageUrl4 = url;
                                Glide.with(mActivity).load(imageFiles[photoIndex - 1]).apply(glideOptions).into(ivShop4);
                            }
                        });
                    }

                    break;
            }
        }

    }
}
