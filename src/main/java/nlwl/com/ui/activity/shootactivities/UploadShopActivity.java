/*
 * Lets the user pick up to six shop photos, get a one-shot location fix, and submit both to the
 * server. Picked media sit in selectedMedia, which the photo list's adapter reads directly, so
 * each change is followed by notifyDataSetChanged. Submission runs in two stages. First, upload()
 * asks the server for per-file upload tokens and puts every file through the upload manager,
 * counting completions in a shared one-element array. Only when all files succeed does save()'s
 * callback post the address, coordinates and image names. Location results are written to the
 * application object and relayed to the address label through the handler.
 */
package nlwl.com.ui.activity.shootactivities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;


import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.adapter.UploadExAdapter;
import nlwl.com.ui.adapter.UploadShopAdapter;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.UploadImgExModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import io.reactivex.functions.Consumer;

import com.qiniu.android.storage.UpCompletionHandler;

import ub.BatchUploadCallback;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class UploadShopActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.rv)
    public RecyclerView rv;
    /**
     * Holds the picked images. It is shared by reference with UploadShopAdapter and passed back to
     * the picker as its preselection, and save() reads each entry's compressed path.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public UploadShopAdapter adapter;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.rv2)
    public RecyclerView rv2;
    public List<UploadImgExModel> exampleList = new ArrayList<>();
    public LinearLayoutManager rvLayoutManager;
    public LinearLayoutManager rv2LayoutManager;
    /**
     * Rebuilt as a new list on each save(), with one File per selected image in the same order as
     * selectedMedia.
     */
    public List<File> files = null;
    public DialogLoading loadingDialog;
    /**
     * Created on the first location request and reused after that; it is dismissed as soon as a
     * location callback arrives.
     */
    public Dialog addressDialog = null;//定位对话框

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Message 0 is sent by the location listener after a successful fix. It redraws the address
     * label from the application object, or blanks the label when the stored address is empty;
     * other message codes do nothing.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if(!TextUtils.isEmpty(app.getAddress())){
                        tvAddress.setText(app.getAddress());
                    }else{
                        tvAddress.setText("");
                    }
                    break;
            }
        }
    };

    //跳转手机权限设置界面
    @Override
    public void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9, the app-details settings screen for this package is opened through a package
        // URI. Older versions target the settings activity by class name instead. Either way the
        // intent carries FLAG_ACTIVITY_NEW_TASK.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
        }
        startActivity(intent);
    }


    /**
     * Fills the second, horizontal list with five fixed example images and their captions, then
     * shows any address the application object already holds. It runs once from onCreate;
     * exampleList is never cleared, so another call would append the five examples again.
     */
    public final void initData(){
        exampleList.add(new UploadImgExModel(R.mipmap.upload_state_1,"吊车示例"));
        exampleList.add(new UploadImgExModel(R.mipmap.upload_state_2,"货车配件商示例"));
        exampleList.add(new UploadImgExModel(R.mipmap.upload_state_3,"货车修理厂示例"));
        exampleList.add(new UploadImgExModel(R.mipmap.upload_state_4,"流动补胎示例"));
        exampleList.add(new UploadImgExModel(R.mipmap.upload_state_5,"移动加油示例"));
        //创建线性布局管理器
        rv2LayoutManager = new LinearLayoutManager(this);
        //设置布局管理器的方向
        rv2LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rv2.setLayoutManager(rv2LayoutManager);
        // Hides the vertical scrollbar, and a fade duration of zero removes its fade-out.
        rv2.setVerticalScrollBarEnabled(false);
        rv2.setScrollBarFadeDuration(0);
        UploadExAdapter uploadExAdapter = new UploadExAdapter(exampleList, mActivity);
        rv2.setAdapter(uploadExAdapter);

        if(!TextUtils.isEmpty(app.getAddress())){
            tvAddress.setText(app.getAddress());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes are checked before the request code, so a 3 or 4 from any launched activity
        // applies. A 3 empties the selection (removeAll on the list itself clears it), and a 4
        // closes this screen. Only a successful CHOOSE_REQUEST result appends the picker's
        // returned media.
        if(resultCode == 3){
            selectedMedia.removeAll(selectedMedia);
            adapter.notifyDataSetChanged();

        }else if(resultCode == 4){
            this.finish();
        }else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_upload);
        ButterKnife.bind(this);
        // On KitKat the status and navigation bars are made translucent and tinted with
        // main_color. From Lollipop the translucency flags are cleared again, and the content is
        // laid out under a transparent status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//通知栏透明
            SystemBarTintManager statusBarHelper = new SystemBarTintManager(UploadShopActivity.this);
            statusBarHelper.setStatusBarTintEnabled(true);
            statusBarHelper.setNavigationBarTintEnabled(true);
            statusBarHelper.setStatusBarTintResource(R.color.main_color);
            statusBarHelper.setNavigationBarTintResource(R.color.main_color);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以后
                Window window = this.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                //状态栏显示的时候，让内容伸展到状态栏。
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                //设置状态栏颜色透明
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        //创建线性布局管理器
        rvLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器的方向
        rvLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        rv.setLayoutManager(rvLayoutManager);
        // The adapter reports clicks as a type and a position. Only type 1 is handled: it removes
        // that image from the shared list and refreshes.
        adapter = new UploadShopAdapter(selectedMedia, mActivity, new UploadShopAdapter.OnPositionClickListener() {
            @Override
            public void getPostion(int type, int pos) {
                if(type == 1){
                    selectedMedia.remove(pos);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        rv.setAdapter(adapter);
        // Runs after ButterKnife.bind, which fills rv2 and tvAddress that initData uses.
        initData();
    }

    @Override
    public void onClick(View v) {
        // The view binding registers this handler for the four ids handled below.
        switch (v.getId()){
            case R.id.ll_upload:
                save();
                break;
            case R.id.ib_back:
                this.finish();
                break;
            case R.id.iv_add:
                // Opens the gallery for images only, in multi-select mode with 1 to 6 items, with
                // the camera entry and compression on and cropping off. The current selection is
                // passed in as preselected, and the result returns through onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.Yahone_O)
                        .maxSelectNum(6)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .previewImage(false)
                        .previewVideo(false)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .glideOverride(160, 160)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .selectionMedia(selectedMedia)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_dw:
                // The RxPermissions instance is created on first use and kept in the base-class
                // field for later clicks.
                if(rxPermissions == null){
                    this.rxPermissions = new RxPermissions(mActivity);
                }
                // requestEach emits a Permission for the fine-location request. If it is granted,
                // a location fix starts; otherwise an alert points the user to the permission
                // settings through LocationPermissionListener.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe((Consumer<Permission>) permission -> {
                    if(permission.granted){
                        requestLocation();
                    }else{
                        DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new LocationPermissionListener(UploadShopActivity.this));
                    }
                });
                break;
        }
    }

    /**
     * Copies longitude, latitude and address from the application object into the base-class
     * fields. It then requires a stored login key (exiting the app without one), an address or
     * longitude, and at least one image. A non-cancelable loading dialog is shown next, and each
     * success or failure path below dismisses it.
     */
    public final void save() {
        locationX = app.getLongitude();
        locationY = app.getLatitude();
        address = app.getAddress();
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            ToastUtils.showToastLong(mActivity,"登录信息失效!");
            DataError.exitApp(mActivity);
            return;
        }
        // Blocks only when both address and longitude are empty; either one alone lets the
        // submission continue.
        if(TextUtils.isEmpty(address) && TextUtils.isEmpty(locationX)){
            ToastUtils.showToastLong(mActivity,"请先获取定位!");
            return;
        }
        if(selectedMedia.size() > 0){
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            files = new ArrayList<>();
            if(selectedMedia.size() > 0){
                for (int i = 0; i < selectedMedia.size(); i++) {
                    // Uses each item's compressed path; the picker is opened with compress(true).
                    files.add(new File(selectedMedia.get(i).getCompressPath()));
                }
            }

            upload(files, new BatchUploadCallback() {
                @Override
                public void success(String uploadString) {
                    // Runs only after every file has uploaded. images carries the same file-name
                    // string that was sent when tokens were requested. location is sent as
                    // longitude then latitude joined by a comma, for example "113.2,23.1".
                    OkHttpResUtils.post()
                            .url(IP.UPLOAD_SHOP)
                            .addParams_2("key",key)
                            .addParams_2("address",address)
                            .addParams_2("images",uploadString)
                            .addParams_2("location",locationX + "," + locationY)
                            .build()
                            .execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                                    } else{
                                        ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                                    }
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onResponse(MsgModel response, int id) {
                                    loadingDialog.dismiss();
                                    // Code 0 opens the success dialog activity for a result, and
                                    // its result code is then handled in onActivityResult. A
                                    // message equal to the no-permission text forces an exit; any
                                    // other message is shown as a toast.
                                    if(response.getCode()  == 0){
                                        mActivity.startActivityForResult(new Intent(mActivity, SuccessUploadDialogActivity.class),0);
                                    }else{
                                        if(response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")){
                                            DataError.exitApp(mActivity);
                                        }else{
                                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void error() {
                    ToastUtils.showToastLong(mActivity,"上传失败");
                    loadingDialog.dismiss();
                }
            });

        }else{
            ToastUtils.showToastLong(mActivity,"请先选择上传的店铺图片!");
        }
    }


    /**
     * Builds the upload map and its file-name string from the files. It then posts that string to
     * the token endpoint with the login key (or the literal "no key" when none is stored) and the
     * watermark flag. ImageUploadCallback handles the reply, holding the map, counter and name
     * string so it can upload each file and report to batchCallback.
     */
    public void upload(List<File> files, BatchUploadCallback batchCallback) {
        final List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(files);
        // A one-element array, so every completion listener can increment the same shared count.
        final int[] counter = {0};
        final String uploadString = ImageUploadUtils.getUploadString(uploadMaps);
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            key = "no key";
        }
        OkHttpResUtils
                .post()
                .url(IP.TOKEN_UPLOAD)
                .addParams_2("key",key)
                .addParams_2("waterMark","1")
                .addParams_2("fileNames",uploadString)
                .build()
                .execute(new ImageUploadCallback(this,batchCallback,uploadMaps,counter,uploadString));

    }


    //begin自定义callback类
    public class ImageUploadCallback extends ResultResCallBack<ImgUploadModel> {
        public final BatchUploadCallback batchCallback;
        public final List uploadMaps;
        public final int[] counter;
        public final String uploadString;

        /**
         * Keeps the batch callback, upload maps, shared counter and name string;
         * ImageUploadListener reads all four through its outer reference.
         */
        public ImageUploadCallback(UploadShopActivity uploadShopActivity, BatchUploadCallback batchUploadCallbackSlow, List uploadMapsList,
                                   int[] counterSlow, String uploadStringSlow){
            this.batchCallback = batchUploadCallbackSlow;
            this.uploadMaps = uploadMapsList;
            this.counter = counterSlow;
            this.uploadString = uploadStringSlow;
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
            batchCallback.error();
        }

        @Override
        public void onResponse(ImgUploadModel response, int id) {
            // On code 0, the response data maps each file name to its token. Each file is put to
            // the upload manager under that name with its own token, and each upload reports to a
            // new ImageUploadListener tied to this callback. Any other code, like a network error
            // in onError, reports failure without uploading.
            if (response.getCode() == 0) {
                for (ImgUploadMap iUM: (List<ImgUploadMap>) uploadMaps) {
                    ImageUploadUtils.getUploadManager().put(iUM.getFile(), iUM.getFileNmae(), (String) response.getData().get(iUM.getFileNmae()), new ImageUploadListener(this), null);
                }
            } else {
                batchCallback.error();
            }

        }
    }

    /**
     * Completion handler for one file's upload. It counts successes in the counter shared by the
     * whole batch and calls success with the name string once the count equals the number of
     * files; with three files, the third success triggers it.
     */
    public class ImageUploadListener implements UpCompletionHandler {
        public final ImageUploadCallback outer;

        public ImageUploadListener(ImageUploadCallback imageUploadCallback){
            this.outer = imageUploadCallback;
        }


        @Override
        public void complete(String key, ResponseInfo responseResult, JSONObject jsonObject) {
            // A failed file reports error immediately and does not advance the count, so this
            // batch can no longer reach success.
            if (responseResult.isOK()) {
                outer.counter[0]++;
                if (outer.counter[0] == outer.uploadMaps.size()) {
                    outer.batchCallback.success(outer.uploadString);
                }
            } else {
                outer.batchCallback.error();
            }
        }
    }
    //end自定义callback类

    //获取定位信息
    public void requestLocation(){
        // Shows the locating dialog, then starts a single high-accuracy fix with address lookup
        // through a new AMapLocationClient.
        if(addressDialog == null){
            addressDialog = DialogHintUtils.showAddress(mActivity);
        }
        addressDialog.show();

        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocationSing) {
                // The dialog closes on any callback, successful or not. Only error code 0 stores
                // the address, the city (via setToken), the coordinates and the location object in
                // the application object, then signals the handler to refresh the label.
                addressDialog.dismiss();
                address = aMapLocationSing.getAddress();
                if(aMapLocationSing.getErrorCode() == 0){
                    app.setAddress(address);
                    app.setToken(aMapLocationSing.getCity());
                    app.setLongitude(aMapLocationSing.getLongitude() + "");
                    app.setLatitude(aMapLocationSing.getLatitude() + "");
                    app.setLocation(aMapLocationSing);
                    handler.sendEmptyMessage(0);
                }
            }
        };
        //初始化定位
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否只定位一次,默认为false
            locationOption.setOnceLocation(true);
            //设置是否返回最近3秒的GPS数据以提高精度
            locationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息（默认返回地址信息）
            locationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
