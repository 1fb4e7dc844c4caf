/*
 * Lets the user fill four document photo slots by taking a picture, uploading it and keeping the
 * path the upload reports, then hands all four paths back to the caller. Paths passed in through
 * the starting intent are shown first, by loading them behind IP.IP_IMAGE. Tapping a slot asks for
 * storage and camera permissions. Once all three are granted, it opens CustomCameraActivity with a
 * request code from 201 to 204 that names the slot. onActivityResult uses that code to pick which
 * File field, path field and ImageView to update. submit returns only when every path field is
 * non-empty, so a slot counts as filled only after its upload has succeeded.
 */
package nlwl.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.ImageCallback;

import com.bumptech.glide.Glide;
import com.melvirex.www.customcamera3.CustomCameraActivity;

import com.bumptech.glide.request.RequestOptions;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

import com.bumptech.glide.RequestManager;

import nlwl.com.ui.R;
import nlwl.com.ui.base.CameraActivity;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ToastUtils;

import io.reactivex.functions.Consumer;

public class AddForJobImgActivity extends CameraActivity implements View.OnClickListener{

    //身份证正面
    @BindView(R.id.iv_sfz_01)
    public ImageView ivSfz1;

    //身份证反面
    @BindView(R.id.iv_sfz_02)
    public ImageView ivSfz2;


    //行驶证正面
    @BindView(R.id.iv_xsz_01)
    public ImageView ivXsz1;

    //行驶证反面
    @BindView(R.id.iv_xsz_02)
    public ImageView ivXsz2;


    /**
     * Glide request manager tied to mActivity, created in initData and used only for the images
     * passed in when the screen opens.
     */
    public RequestManager requestManager;

    //身份证正面图片
    public File sfz1File;

    //身份证反面图片
    public File sfz2File;

    //行驶证正面图片
    public File xsz1File;

    //行驶证反面图片
    public File xsz2File;

    /**
     * Path for each slot, taken either from the upload callback or from the starting intent. The
     * fields start empty so submit treats an untouched slot as missing. They are returned to the
     * caller under the same extra keys initData reads them from.
     */
    public String sfz1Path = "";
    public String sfz2Path = "";
    public String xsz1Path = "";
    public String xsz2Path = "";


    //记录已授予的相机相关权限个数
    public int permissionCount;

    @BindView(R.id.ib_n)
    public TextView ibN;

    @BindView(R.id.ib_y)
    public TextView ibY;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfor_job_img);
        ButterKnife.bind(this);
        initData();
    }

    public final void initData(){

        requestManager = Glide.with(mActivity);

        // Only the presence of sfz1Str decides whether the intent carries earlier photos. The
        // other three are read as they are, so a missing one leaves its path field null, which
        // TextUtils.isEmpty in submit treats the same as empty.
        if(getIntent() != null && getIntent().getStringExtra("sfz1Str") != null){
            sfz1Path = getIntent().getStringExtra("sfz1Str");
            sfz2Path = getIntent().getStringExtra("sfz2Str");
            xsz1Path = getIntent().getStringExtra("xsz1Str");
            xsz2Path = getIntent().getStringExtra("xsz2Str");

            //显示图片
            requestManager.load(IP.IP_IMAGE + sfz1Path).apply(new RequestOptions().placeholder(R.drawable.bj_sfz_photo_z).error(R.drawable.bj_sfz_photo_z)).into(ivSfz1);
            // Each slot uses one drawable as both placeholder and error image, so a failed load
            // looks the same as a slot that was never filled.
            requestManager.load(IP.IP_IMAGE + sfz2Path).apply(new RequestOptions().placeholder(R.drawable.bj_sfz_photo_f).error(R.drawable.bj_sfz_photo_f)).into(ivSfz2);
            requestManager.load(IP.IP_IMAGE + xsz1Path).apply(new RequestOptions().placeholder(R.drawable.bj_jsz_photo_z).error(R.drawable.bj_jsz_photo_z)).into(ivXsz1);
            requestManager.load(IP.IP_IMAGE + xsz2Path).apply(new RequestOptions().placeholder(R.drawable.bj_jsz_photo_f).error(R.drawable.bj_jsz_photo_f)).into(ivXsz2);

        }

    }


    @Override
    public void onClick(View v){
        // ib_n closes without setting a result and ib_y validates and returns the paths. Each
        // image tap runs the same permission-then-camera sequence, differing only in the request
        // code that onActivityResult later uses to route the photo.
        switch(v.getId()){
            case R.id.ib_n:
                finish();
                break;

            case R.id.ib_y:
                submit();
                break;

            //身份证正面
            case R.id.iv_sfz_01:
                // rxPermissions comes from the base class and may not exist yet, so it is created
                // on the first tap and reused afterwards.
                if(rxPermissions == null){
                    rxPermissions = new RxPermissions(mActivity);
                }
                // Reset before each request because one counter is shared by all four slots.
                // requestEach emits one Permission per requested name, so the count reaches 3 only
                // when all three are granted; for example grant, grant, deny stops at 2 and shows
                // one denial toast.
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {
                    if(result.granted){
                        // 用户已经同意该权限
                        permissionCount++;
                        // The camera opens only when the third grant arrives, so it opens at most
                        // once per tap. Each denied permission shows its own toast instead.
                        if(permissionCount == 3){
                            if(isExternalStorageMounted()){
                                //跳转相机
                                Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                // 201 tells onActivityResult that the photo belongs to the first
                                // slot.
                                startActivityForResult(intent, 201);
                            }else{
                                ToastUtils.showToastLong(mActivity, "SD卡不可用");
                            }
                        }
                    }else{
                        // 用户拒绝了该权限
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;

            //身份证反面
            case R.id.iv_sfz_02:
                if(rxPermissions == null){
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {
                    if(result.granted){
                        // 用户已经同意该权限
                        permissionCount++;
                        if(permissionCount == 3){
                            if(isExternalStorageMounted()){
                                //跳转相机
                                Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                // 202 routes the result to the second slot.
                                startActivityForResult(intent, 202);
                            }else{
                                ToastUtils.showToastLong(mActivity, "SD卡不可用");
                            }
                        }
                    }else{
                        // 用户拒绝了该权限
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;

            //行驶证正面
            case R.id.iv_xsz_01:
                if(rxPermissions == null){
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {
                    if(result.granted){
                        // 用户已经同意该权限
                        permissionCount++;
                        if(permissionCount == 3){
                            if(isExternalStorageMounted()){
                                //跳转相机
                                Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                // 203 routes the result to the third slot.
                                startActivityForResult(intent, 203);
                            }else{
                                ToastUtils.showToastLong(mActivity, "SD卡不可用");
                            }
                        }
                    }else{
                        // 用户拒绝了该权限
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;

            //行驶证反面
            case R.id.iv_xsz_02:
                if(rxPermissions == null){
                    rxPermissions = new RxPermissions(mActivity);
                }
                permissionCount = 0;
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((Consumer<Permission>) result -> {
                    if(result.granted){
                        // 用户已经同意该权限
                        permissionCount++;
                        if(permissionCount == 3){
                            if(isExternalStorageMounted()){
                                //跳转相机
                                Intent intent = new Intent(mActivity, CustomCameraActivity.class);
                                // 204 routes the result to the fourth slot.
                                startActivityForResult(intent, 204);
                            }else{
                                ToastUtils.showToastLong(mActivity, "SD卡不可用");
                            }
                        }
                    }else{
                        // 用户拒绝了该权限
                        ToastUtils.showToastLong(mActivity, "请开启相机权限和读取SD卡权限");
                    }
                });
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not examined, and a result with no Intent is ignored. The camera screen is
        // expected to return the image file path under img_str.
        if(requestCode == 201 && data != null){
            //取出图片
            String fileStr = data.getStringExtra("img_str");

            // Without a path there is nothing to upload, so the slot keeps whatever file, path and
            // image it had before.
            if(fileStr == null){
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }

            // The File is kept in a field so the upload callback can display it once the upload
            // finishes.
            sfz1File = new File(fileStr);

            //上传图片
            uploadImage(sfz1File, new ImageCallback(){
                @Override
                public void onUploaded(int load, File file, String path){
                    // Only a successful upload sets the path, so submit cannot pass with a photo
                    // that was taken but not uploaded. The local file, not the remote copy, is
                    // what gets shown.
                    sfz1Path = path;

                    Glide.with(mActivity).load(sfz1File).into(ivSfz1);
                }

                @Override
                public void onFailure(int load){
                    // On failure the earlier path and image stay, so a previously uploaded photo
                    // for this slot is still the one that would be submitted.
                    ToastUtils.showToastLong(mActivity, "图片上传失败");

                }
            });
        }


        // Same steps as for 201, applied to the second slot's file, path and ImageView.
        if(requestCode == 202 && data != null){
            //取出图片
            String fileStr = data.getStringExtra("img_str");

            if(fileStr == null){
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }

            sfz2File = new File(fileStr);

            //上传图片
            uploadImage(sfz2File, new ImageCallback(){
                @Override
                public void onUploaded(int load, File file, String path){
                    sfz2Path = path;

                    Glide.with(mActivity).load(sfz2File).into(ivSfz2);
                }

                @Override
                public void onFailure(int load){
                    ToastUtils.showToastLong(mActivity, "图片上传失败");

                }
            });
        }

        // Same steps as for 201, applied to the third slot's fields.
        if(requestCode == 203 && data != null){
            //取出图片
            String fileStr = data.getStringExtra("img_str");

            if(fileStr == null){
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }

            xsz1File = new File(fileStr);

            //上传图片
            uploadImage(xsz1File, new ImageCallback(){
                @Override
                public void onUploaded(int load, File file, String path){
                    xsz1Path = path;

                    Glide.with(mActivity).load(xsz1File).into(ivXsz1);
                }

                @Override
                public void onFailure(int load){
                    ToastUtils.showToastLong(mActivity, "图片上传失败");

                }
            });
        }

        // Same steps as for 201, applied to the fourth slot's fields.
        if(requestCode == 204 && data != null){
            //取出图片
            String fileStr = data.getStringExtra("img_str");

            if(fileStr == null){
                ToastUtils.showToastLong(mActivity, "图片获取失败");
                return;
            }

            xsz2File = new File(fileStr);

            //上传图片
            uploadImage(xsz2File, new ImageCallback(){
                @Override
                public void onUploaded(int load, File file, String path){
                    xsz2Path = path;

                    Glide.with(mActivity).load(xsz2File).into(ivXsz2);
                }

                @Override
                public void onFailure(int load){
                    ToastUtils.showToastLong(mActivity, "图片上传失败");

                }
            });
        }
    }

    //判断SD卡是否可用
    public final boolean isExternalStorageMounted(){
        // Only MEDIA_MOUNTED counts as usable; a read-only card or any other state is reported as
        // unavailable.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 提交
     */
    public final void submit(){
        // The four checks share one message and stop at the first empty path, so the user is not
        // told which slot is missing.
        if(TextUtils.isEmpty(sfz1Path)){
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }

        if(TextUtils.isEmpty(sfz2Path)){
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }

        if(TextUtils.isEmpty(xsz1Path)){
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }

        if(TextUtils.isEmpty(xsz2Path)){
            ToastUtils.showToastLong(mActivity, "请补全证件照片");
            return;
        }

        //返回数据到Activity
        Intent intent = new Intent();
        intent.putExtra("sfz1Str", sfz1Path);
        intent.putExtra("sfz2Str", sfz2Path);
        intent.putExtra("xsz1Str", xsz1Path);
        intent.putExtra("xsz2Str", xsz2Path);
        // Result code 3 carries the same extra keys that initData reads, so the caller can pass
        // these values back in to reopen the screen with the photos shown.
        setResult(3, intent);

        finish();
    }
}
