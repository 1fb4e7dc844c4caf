/*
 * Composes and publishes a post made of text plus either up to nine images or one video, with
 * optional title, tags and address. Media comes back from gallery or recording screens in
 * onActivityResult into selectedImages or selectedVideos, and two grid adapters render those lists
 * while refreshMediaViews switches which grid or the add buttons are visible. save picks one of
 * three paths: text only is posted directly; images are first uploaded as a batch through upload
 * and MultiFileTokenCallback; a video has a cover frame extracted, then the cover and then the
 * video are uploaded one after the other through uploadFile before the post is sent. Location is
 * obtained by startLocation, stored in the shared app object and pushed to the address view
 * through the handler.
 */
package nlwl.com.ui.activity.shootactivities;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.flyco.dialog.listener.OnOperItemClickL;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.example.wood.samplevideo.RecordVideoActivity;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.flyco.dialog.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.SelectTagActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.IVGridView;
import nlwl.com.ui.custom.SquareImageButton;
import nlwl.com.ui.custom.SquareImageView;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;
import listener.ConfirmDialogListener;
import upload.FileUploadListener;
import upload.UploadCallback;

import com.zhy.http.okhttp.request.RequestCall;

/**
 * Both grid adapters are inner classes because they read and modify this activity's selection
 * lists and call refreshMediaViews directly.
 */
public class AddTruckFrientRingShootContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Publish button; its click runs save.
     */
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Image grid, visible only while at least one image is selected; gv2 below is the video grid,
     * visible only when there are videos and no images.
     */
    @BindView(R.id.gv)
    IVGridView gv;
    @BindView(R.id.gv2)
    IVGridView gv2;
    @BindView(R.id.ib_addImg)
    ImageButton ibAddImg;
    @BindView(R.id.ib_addVideo)
    ImageButton ibAddVideo;
    /**
     * Holds the add-image and add-video buttons and is shown only when neither list has entries.
     */
    @BindView(R.id.ll_addImgVideo)
    LinearLayout llAddImgVideo;
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * Tag row, made visible in onCreate only when the post type id is "3".
     */
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.ll_truckFriendType)
    LinearLayout llTruckFriendType;
    /**
     * Drives addressEnabled; while off, the address text is hidden and no address parameter is
     * sent with the post.
     */
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * tag1 to tag3 are the chips that handleTagResult fills from the comma-separated tag string.
     */
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;


    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * location callback can post message 0 and have the address view updated there; message 0
     * copies the app-wide address into tvAddress, or clears it when that address is empty.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!TextUtils.isEmpty(app.getAddress())) {
                        tvAddress.setText(app.getAddress());
                    } else {
                        tvAddress.setText("");
                    }
                    break;
            }
        }
    };


    /*****
     * 定位
     ******/
    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明定位回调监听器
    public AMapLocationListener locationListener = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;
    /**
     * Sheet for choosing how to add a video; position 0 records and position 1 opens the gallery,
     * matching the order of sheetItems.
     */
    public ActionSheetDialog actionSheet;
    public String[] sheetItems = {"拍摄", "本地"};
    private ImageGridAdapter imageAdapter;    //图片适配器
    private VideoGridAdapter videoAdapter;    //视频适配器
    /**
     * Written by ImageGridAdapter.getCount and read by its getView to decide whether the trailing
     * add tile is drawn.
     */
    private boolean imageListFull = false;
    /**
     * Post type id sent as titleId; onCreate replaces the default with the launching intent's
     * extra. Type "3" shows and sends tags and may only be published when the stored user type is
     * "1".
     */
    private String truckFriendId = "1";//type
    /**
     * Current picks. A gallery result replaces the whole list, while a finished recording appends
     * one entry to selectedVideos.
     */
    private List<LocalMedia> selectedImages = new ArrayList<>();
    private List<LocalMedia> selectedVideos = new ArrayList<>();

    /**
     * Non-cancelable progress dialog created anew by each publish attempt and dismissed by that
     * attempt's success and failure callbacks.
     */
    DialogLoading loadingDialog;


    /**
     * Files of the compressed images, gathered in save for the batch upload.
     */
    private List<File> selectedFiles = null;
    /**
     * Remote name of the uploaded cover frame; set before the video itself is uploaded and sent as
     * the videoImage parameter.
     */
    private String videoImage = "";
    /**
     * Opens the system app-details settings screen for this package so the user can grant a denied
     * permission. On GINGERBREAD and later it uses the application-details action; on FROYO and
     * older it targets the settings app's installed-app activity instead. NEW_TASK lets the intent
     * start regardless of the caller's task.
     */
    @Override
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction("android.intent.action.VIEW");
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
        }
        startActivity(localIntent);
    }
    /**
     * Dispatches results by request code: 201 is the recorder, 5 the tag picker, and with
     * RESULT_OK either the image gallery or 166 the video gallery. The recorder and tag branches
     * return early, the recorder branch refreshing the views itself; every other result reaches
     * the final refreshMediaViews.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 录制视频返回
        if (requestCode == 201 && data != null) {
            // Wraps the recorded file path in a LocalMedia marked as an mp4 video so the video
            // grid and save handle it like a gallery pick.
            String videoPath = data.getStringExtra("videoPath");
            LocalMedia recorded = new LocalMedia();
            recorded.setPath(videoPath);
            recorded.setDuration(1);
            recorded.setChooseModel(1);
            recorded.setMimeType("video/mp4");
            selectedVideos.add(recorded);
            videoAdapter.notifyDataSetChanged();
            refreshMediaViews();
            return;
        }
        // 选择标签返回
        if(requestCode == 5 && resultCode==5){
            handleTagResult(data);
            return;
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片

                    // The picker was seeded with the previous selection, so its result is the full
                    // new list and replaces the old one.
                    selectedImages = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.notifyDataSetChanged();
                    break;
                case 166://视频
                    // Same replacement for the single-video gallery opened with request code 166.
                    selectedVideos = PictureSelector.obtainMultipleResult(data);
                    videoAdapter.notifyDataSetChanged();
                    break;

            }
        }
        // Runs even for cancelled results, keeping grid visibility in line with the lists.
        refreshMediaViews();
    }

    /***
     * 根据已选的图片和视频刷新视图
     */
    public final void refreshMediaViews() {
        if (selectedImages.size() > 0) {
            gv.setVisibility(View.VISIBLE);
            gv2.setVisibility(View.GONE);
            llAddImgVideo.setVisibility(View.GONE);
        } else if (selectedVideos.size() > 0) {
            gv.setVisibility(View.GONE);
            gv2.setVisibility(View.VISIBLE);
            llAddImgVideo.setVisibility(View.GONE);
        }else {
            gv.setVisibility(View.GONE);
            gv2.setVisibility(View.GONE);
            llAddImgVideo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_fabu://发布

                save();

                break;

            // The back button leaves immediately, unlike the hardware back key handled in
            // onKeyDown, which asks for confirmation.
            case R.id.btnBack:
                finish();
                break;

            case R.id.ib_addVideo:
                // A new sheet is built on every tap; its item listener is attached right after
                // show, before the user can choose.
                actionSheet = new ActionSheetDialog(mActivity, sheetItems, null);
                actionSheet.title("视频选择");
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Both choices need mounted external storage; otherwise only a short toast
                        // is shown and the sheet stays as it was.
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Toast.makeText(mActivity, "SD卡不能使用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (position) {

                            case 0://拍摄
                                actionSheet.dismiss();
                                // RxPermissions is created lazily and shared with the address
                                // flow.
                                if (rxPermissions==null){
                                    rxPermissions = new RxPermissions(mActivity);
                                }
                                // requestEach emits one result per requested permission, so
                                // recordAttempts counts grants and the recorder opens only once
                                // all four have been granted. Resetting it here stops grants from
                                // an earlier tap from being counted again.
                                recordAttempts = 0;
                                rxPermissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permissionResult -> {
                                    if (permissionResult.granted) {

                                        recordAttempts++;

                                        // 四项权限均已授予后再进入录制
                                        if (recordAttempts == 4) {
                                            Intent intent = new Intent(mActivity, RecordVideoActivity.class);
                                            // The recorder returns through onActivityResult with
                                            // request code 201 and a videoPath extra.
                                            startActivityForResult(intent, 201);
                                        }

                                    } else {
                                        // Each denied permission shows this toast, so several
                                        // denials can show it several times.
                                        ToastUtils.showToastLong(mActivity, "未开启相机或者录音权限");
                                    }
                                });

                                break;
                            case 1://本地
                                actionSheet.dismiss();
                                // Video gallery that allows exactly one video, seeded with the
                                // current video selection, without camera; its result comes back
                                // under request code 166.
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(1)
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(3)// 每行显示个数
                                        .selectionMode(2)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .previewImage(false)// 是否可预览图片
                                        .previewVideo(true)// 是否可预览视频
                                        .isCamera(false)// 是否显示拍照按钮
                                        .enableCrop(false)// 是否裁剪
                                        .compress(true)// 是否压缩
                                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                        .isGif(false)// 是否显示gif图片
                                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                        .circleDimmedLayer(false)// 是否圆形裁剪
                                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                        .openClickSound(false)// 是否开启点击声音
                                        .selectionMedia(selectedVideos)
                                        .forResult(166);

                                break;
                        }
                    }
                });
                break;
            case R.id.ib_addImg:
                // Image gallery allowing one to nine images with camera and compression on; the
                // compressed paths are what the grid displays and save uploads. The grid's add
                // tile opens the same picker.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(9)
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .previewImage(false)// 是否可预览图片
                        .previewVideo(false)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .selectionMedia(selectedImages)// 是否传入已选图片
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                break;
            case R.id.ll_address:
                if(rxPermissions==null){
                    rxPermissions = new RxPermissions(mActivity);
                }
                // Location needs fine-location permission: a grant starts a one-shot location, a
                // denial shows a dialog whose confirm button opens the app's settings screen.
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(permissionResult -> {
                    if (permissionResult.granted) {
                        startLocation();
                    } else {
                        DialogHintUtils.showAlert(mActivity, "提示", "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。", "确定", "取消", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                getAppDetailSettingIntent(mActivity);
                            }
                            @Override
                            public void No() {
                            }
                        });
                    }
                });
                break;
            case R.id.ll_tag:
                // The current tag string is passed so the picker can start from it; the answer
                // comes back with request code 5.
                Intent intent = new Intent(mActivity, SelectTagActivity.class);
                if (!TextUtils.isEmpty(tags)) {
                    intent.putExtra("tags", tags);
                }
                startActivityForResult(intent, 5);
                break;
        }
    }


    /**
     * Shows the selected images plus a trailing add tile while fewer than nine are selected.
     * Example: three images give four cells, positions 0 to 2 showing images and position 3 the
     * add tile; nine images give nine cells and no tile.
     */
    public class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (selectedImages.size() < 9) {
                imageListFull = false;
                return selectedImages.size() + 1;
            } else {
                imageListFull = true;
                return selectedImages.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Items are addressed only by position into selectedImages, so getItem and getItemId
            // both return the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The add tile is inflated fresh each time and carries no Holder tag, which is why the
            // reuse check below also requires a tag before recycling a view.
            if ((selectedImages.size() == 0 || position == selectedImages.size()) && !imageListFull) {
                View view = View.inflate(parent.getContext(), R.layout.item_grid_img_add, null);
                SquareImageButton ib = view.findViewById(R.id.ibAdd);

                ib.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(9)
                                .minSelectNum(1)// 最小选择数量
                                .imageSpanCount(3)// 每行显示个数
                                .selectionMode(2)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .previewImage(false)// 是否可预览图片
                                .previewVideo(false)// 是否可预览视频
                                .isCamera(true)// 是否显示拍照按钮
                                .enableCrop(false)// 是否裁剪
                                .compress(true)// 是否压缩
                                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .isGif(false)// 是否显示gif图片
                                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                .circleDimmedLayer(false)// 是否圆形裁剪
                                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                                .openClickSound(false)// 是否开启点击声音
                                .selectionMedia(selectedImages)// 是否传入已选图片
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    }
                });
                return view;
            } else {
                Holder holder;
                if (convertView != null && convertView.getTag() != null) {
                    holder = (Holder) convertView.getTag();
                } else {
                    holder = new Holder();
                    View view = View.inflate(parent.getContext(), R.layout.item_grid_img, null);
                    holder.iv = view.findViewById(R.id.ivImg);
                    holder.ibDelete = view.findViewById(R.id.ibDelete);
                    view.setTag(holder);
                    convertView = view;
                }

                // The thumbnail is loaded from the compressed path, the same file save later
                // uploads.
                Glide.with(mActivity).load(selectedImages.get(position)
                        .getCompressPath()).into(holder.iv);// 缩略图


                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Removes the image at this cell's position, then refreshes the grid and the view
                // switching so an emptied list brings back the add buttons.
                holder.ibDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedImages.remove(position);
                        imageAdapter.notifyDataSetChanged();
                        refreshMediaViews();
                    }
                });
            }
            return convertView;
        }

        class Holder {
            SquareImageView iv;
            ImageButton ibDelete;
        }

    }

    /**
     * One cell per selected video and no add tile; each cell shows a thumbnail Glide loads from
     * the video path and a delete button.
     */
    public class VideoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return selectedVideos.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            Holder holder;
            if (convertView != null && convertView.getTag() != null) {
                holder = (Holder) convertView.getTag();
            } else {
                holder = new Holder();
                View view = View.inflate(parent.getContext(), R.layout.item_grid_img, null);
                holder.iv = view.findViewById(R.id.ivImg);
                holder.ibDelete = view.findViewById(R.id.ibDelete);
                view.setTag(holder);
                convertView = view;
            }
            Glide.with(mActivity).load(selectedVideos.get(position)
                    .getPath()) //视频路径
                    .into(holder.iv);// 缩略图
            holder.ibDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deleting the only video empties the list, and refreshMediaViews then hides
                    // gv2 and shows the add buttons again.
                    selectedVideos.remove(position);
                    videoAdapter.notifyDataSetChanged();
                    refreshMediaViews();
                }
            });
            return convertView;
        }

        class Holder {
            SquareImageView iv;
            ImageButton ibDelete;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_addtruckring_shootcontent);
        ButterKnife.bind(this);

        // On KitKat and later the bars are tinted white; on Lollipop and later the translucent
        // flags are cleared again and the layout instead extends under a transparent status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTintManager statusBarTintUtil = new SystemBarTintManager(this);
            statusBarTintUtil.setStatusBarTintEnabled(true);
            statusBarTintUtil.setNavigationBarTintEnabled(true);
            statusBarTintUtil.setStatusBarTintResource(R.color.write);
            statusBarTintUtil.setNavigationBarTintResource(R.color.write);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Translucent status bar
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        // btnBack is not registered here, so its clicks reach onClick only through a listener set
        // outside this method.
        ibAddImg.setOnClickListener(this);
        ibAddVideo.setOnClickListener(this);
        btnFabu.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        llTag.setOnClickListener(this);
        imageAdapter = new ImageGridAdapter();
        videoAdapter = new VideoGridAdapter();
        gv.setAdapter(imageAdapter);
        gv2.setAdapter(videoAdapter);
        // The launching intent has to supply tvTruckFriendId, because the equals call below
        // dereferences it.
        truckFriendId = getIntent().getStringExtra("tvTruckFriendId");
        orderNo = getIntent().getStringExtra("orderNo");

        if (truckFriendId.equals("3")) {
            llTag.setVisibility(View.VISIBLE);
        } else {
            llTag.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the address row's space in the layout when the switch
        // is off.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            addressEnabled = isChecked;
            if (addressEnabled) {
                tvAddress.setVisibility(View.VISIBLE);
            } else {
                tvAddress.setVisibility(View.INVISIBLE);
            }
        });
        // Tags may already arrive with the launching intent, so the handler used for picker
        // results also fills the chips at startup.
        handleTagResult(getIntent());
    }

    /**
     * Stores the comma-separated tag string and shows each part in its own chip. Example: "a,b"
     * gives tag1 "a", tag2 "b" and tag3 hidden. With more than three parts all chips end up
     * cleared and hidden; with an empty or absent extra the chips are left untouched while the
     * tags field becomes empty or null.
     */
    public final void handleTagResult(Intent intent) {
        tags = intent.getStringExtra("tags");
        if (!TextUtils.isEmpty(tags)) {
            // All chips are reset first so a shorter tag list than last time leaves no stale
            // chips.
            tag1.setText("");
            tag2.setText("");
            tag3.setText("");
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            String[] tagNames = tags.split(",");
            if (tagNames.length == 1) {
                tag1.setText(tagNames[0]);
                tag1.setVisibility(View.VISIBLE);
            }

            if (tagNames.length == 2) {
                tag1.setText(tagNames[0]);
                tag2.setText(tagNames[1]);
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
            }

            if (tagNames.length == 3) {
                tag1.setText(tagNames[0]);
                tag2.setText(tagNames[1]);
                tag3.setText(tagNames[2]);
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
                tag3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听返回键，提示是否放弃本次编辑
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            DialogHintUtils.showAlert(mActivity, "提示", "是否放弃本次编辑", "是", "否", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    mActivity.finish();
                }

                @Override
                public void No() {
                }
            });

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(app.getAddress())) {
            tvAddress.setText(app.getAddress());
        } else {
            tvAddress.setText("");
        }
    }

    //region 发布逻辑
    public final void save() {
        // A type "3" post is refused unless the stored user type is "1".
        if (truckFriendId.equals("3") && !SharedPreferencesUtils
                .getInstances(mActivity)
                .getString("type").equals("1")) {
            ToastUtils.showToastLong(mActivity, "只有司机才能发求助哟");
            return;
        }

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // The title is read once here and captured by the asynchronous callbacks below.
        String title = etTitle.getText().toString();
        // Coordinates and address are copied now, so the request carries the values from the
        // moment of tapping even if location updates later.
        locationX = app.getLongitude();
        locationY = app.getLatitude();
        address = app.getAddress();
        // The text-only path requires non-empty content; the media paths treat content as
        // optional.
        if (selectedImages.size() <= 0 && selectedVideos.size() <= 0) {
            String desc = edContent.getText().toString();
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showToastLong(mActivity, "您还没有填写任何动态");
                return;
            }

            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();

            // Province and city fall back to empty strings when they are not stored.
            PostResFormBuilder post = OkHttpResUtils
                    .post()
                    .url(IP.TRUCK_TEXT_ADD)
                    .addParams_2("key", SharedPreferencesUtils
                            .getInstances(mActivity).getString("key"))
                    .addParams_2("titleId", truckFriendId)
                    .addParams_2("content", desc)
                    .addParams_2("orderNo", orderNo)
                    .addParams_2("platformType", "android")
                    .addParams_2("province", TextUtils
                            .isEmpty(SharedPreferencesUtils
                                    .getInstances(mActivity).getString("province")) ? "" :
                            SharedPreferencesUtils
                                    .getInstances(mActivity).getString("province"))

                    .addParams_2("city", (!TextUtils
                            .isEmpty(SharedPreferencesUtils
                                    .getInstances(mActivity).getString("city"))) ? SharedPreferencesUtils
                            .getInstances(mActivity).getString("city") : "")
                    .addParams_2("locationX", locationX)
                    .addParams_2("locationY", locationY);
            // Tags are sent only for type "3", matching when the tag row is shown.
            if (!TextUtils.isEmpty(tags)) {
                if (truckFriendId.equals("3")) {
                    post.addParams_2("label", tags);
                }
            }
            if (!TextUtils.isEmpty(title)) {
                post.addParams_2("title", title);
            }

            // The address is sent only while the switch is on and an address exists.
            if (addressEnabled) {
                if (!TextUtils.isEmpty(address)) {
                    post.addParams_2("address", address);
                }

            }

            RequestCall build = post.build();
            // Read and write timeouts of 30,000 ms (30 s) apply to this text-only request.
            build.readTimeOut(30000L);
            build.writeTimeOut(30000L);
            build.execute(new ResultResCallBack<MsgModel>() {
                @Override
                public void onError(Call call, Exception error, int id) {
                    // Timeouts and connection failures get their own messages; any other error
                    // shows its exception message.
                    error.printStackTrace();
                    if (error instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                    } else if (error instanceof ConnectException) {
                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + error.getMessage());

                    }
                    loadingDialog.dismiss();

                }

                @Override
                public void onResponse(MsgModel msgModel, int id) {
                    loadingDialog.dismiss();

                    // Code 0 means success: the string "addtruck" plus the type id, for example
                    // "addtruck3", is posted on the EventBus before the screen closes.
                    if (msgModel.getCode() == 0) {
                        ToastUtils.showToastShort(mActivity, "发布成功");
                        EventBus.getDefault().post(
                                "addtruck" + truckFriendId);
                        mActivity.finish();
                    } else if (msgModel != null && msgModel.getMsg() != null && msgModel
                            .getMsg().equals("无权限访问!")) {
                        DataError.exitApp(mActivity);
                    } else {
                        ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                    }
                }
            });
        }
        else if (selectedImages.size() > 0) {
            // The dialog stays up through the whole batch upload and the following post.
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            // Files are built from the compressed paths, so the batch upload sends the compressed
            // images.
            selectedFiles = new ArrayList<>();
            if (selectedImages.size() > 0) {
                for (int i = 0; i < selectedImages.size(); i++) {
                    selectedFiles.add(new File(selectedImages.get(i).getCompressPath()));
                }
            }
            // The post is sent only after every file of the batch has uploaded; success receives
            // the combined name string built in upload.
            upload(selectedFiles, new BatchUploadCallback() {
                @Override
                public void error() {
                    // Any token or per-file failure ends here, leaving the selection intact so the
                    // user can publish again.
                    ToastUtils.showToastLong(mActivity, "发布失败");
                    loadingDialog.dismiss();

                }

                @Override
                public void success(String fileNames) {
                    PostResFormBuilder build1 = OkHttpResUtils
                            .post()
                            .url(IP.TRUCK_MEDIA_ADD)
                            .addParams_2("key", SharedPreferencesUtils
                                    .getInstances(mActivity).getString("key")).addParams_2("mediaType", "1")
                            .addParams_2("titleId", truckFriendId)
                            .addParams_2("orderNo", orderNo)
                            .addParams_2("locationX", locationX)
                            .addParams_2("platformType", "android")
                            .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils
                                    .getInstances(mActivity).getString("province")) ? ""
                                    : SharedPreferencesUtils
                                    .getInstances(mActivity).getString("province"))
                            .addParams_2("city", (!TextUtils
                                    .isEmpty(SharedPreferencesUtils
                                            .getInstances(mActivity).getString("city"))) ? SharedPreferencesUtils
                                    .getInstances(mActivity).getString("city") : "")
                            .addParams_2("locationY", locationY);

                    // Content is optional on media posts and is added only when typed.
                    String desc = edContent.getText().toString();
                    if (!TextUtils.isEmpty(desc)) {
                        build1.addParams_2("content", desc);
                    }

                    if (!TextUtils.isEmpty(tags)) {
                        if (truckFriendId.equals("3")) {
                            build1.addParams_2("label", tags);
                        }
                    }
                    if (addressEnabled) {
                        if (!TextUtils.isEmpty(address)) {
                            build1.addParams_2("address", address);
                        }

                    }

                    if (!TextUtils.isEmpty(title)) {
                        build1.addParams_2("title", title);
                    }

                    // media carries the combined name string that upload also used when requesting
                    // the upload tokens.
                    build1.addParams_2("media", fileNames);
                    build1.build()
                            .execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                                    } else {
                                        ToastUtils.showToastLong(mActivity, "" + e.getMessage());

                                    }
                                    loadingDialog.dismiss();
                                }

                                @Override
                                public void onResponse(MsgModel msgModel, int id) {
                                    loadingDialog.dismiss();
                                    if (msgModel.getCode() == 0) {
                                        ToastUtils.showToastShort(mActivity, "发布成功");
                                        EventBus.getDefault().post("addtruck" +
                                                truckFriendId);
                                        mActivity.finish();
                                    } else if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg()
                                            .equals("无权限访问!")) {
                                        DataError.exitApp(mActivity);
                                    } else {
                                        ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                                    }
                                }
                            });

                }
            });
        } else {


            // Video path: only the first entry of selectedVideos is published.
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();


            File videoFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && selectedVideos.get(0)
                    .getPath().indexOf("content://media/external/") != -1) {
                videoFile = new File(getRealPathFromUri(mActivity, selectedVideos.get(0).getPath()));
            } else {
                videoFile = new File(selectedVideos.get(0).getPath());
            }

            // The limit is 20 × 1024 × 1024 = 20,971,520 bytes. File.length gives 0 for a missing
            // file, so that case passes here and is reported by extractVideoFrame.
            if (videoFile.length() > 20 * 1024 * 1024) {
                ToastUtils.showToastLong(mActivity, "您的视频大于20MB");
                loadingDialog.dismiss();
                return;
            }

            // Order of steps: extract a frame, upload it as the cover, store its remote name in
            // videoImage, upload the video, then send the post. Each failure dismisses the dialog
            // and ends the chain.
            extractVideoFrame(videoFile.getPath(), new FileUploadListener(){
                @Override
                public void error(String message) {
                    ToastUtils.showToastLong(mActivity, message);
                    loadingDialog.dismiss();
                }

                @Override
                public void success(String filePath) {
                        // The cover JPEG goes through the same token-then-upload flow as the
                        // video.
                        uploadFile(new File(filePath), SharedPreferencesUtils
                                .getInstances(mActivity).getString("key"), new UploadCallback() {
                        @Override
                        public void error() {
                            ToastUtils.showToastLong(mActivity, "上传失败");
                            loadingDialog.dismiss();

                        }

                        @Override
                        public void success(String mediaUrl) {
                            // Stored in the field because the next nested callback declares its
                            // own mediaUrl parameter, which shadows this one.
                            videoImage = mediaUrl;
                            uploadFile(videoFile, SharedPreferencesUtils
                                    .getInstances(mActivity).getString("key"),
                                    new UploadCallback() {
                                        @Override
                                        public void error() {
                                            ToastUtils.showToastLong(mActivity, "发布失败");
                                            loadingDialog.dismiss();

                                        }

                                        @Override
                                        public void success(String mediaUrl) {
                                            // Same parameters as the image post, plus videoImage
                                            // for the cover and mediaType 2.
                                            PostResFormBuilder build1 = OkHttpResUtils
                                                    .post()
                                                    .url(IP.TRUCK_MEDIA_ADD)
                                                    .addParams_2("key", SharedPreferencesUtils
                                                            .getInstances(mActivity).getString("key"))
                                                    .addParams_2("platformType", "android")
                                                    .addParams_2("province", TextUtils
                                                            .isEmpty(SharedPreferencesUtils
                                                                    .getInstances(mActivity)
                                                                    .getString("province")) ? "" :
                                                            SharedPreferencesUtils
                                                                    .getInstances(mActivity).getString("province"))
                                                    .addParams_2("city", (!TextUtils
                                                            .isEmpty(SharedPreferencesUtils
                                                                    .getInstances(mActivity)
                                                                    .getString("city"))) ?
                                                            SharedPreferencesUtils
                                                                    .getInstances(mActivity).getString("city") : "")
                                                    .addParams_2("titleId", truckFriendId)
                                                    .addParams_2("videoImage", videoImage)
                                                    .addParams_2("mediaType", "2")
                                                    .addParams_2("orderNo", orderNo)
                                                    .addParams_2("locationX", locationX)
                                                    .addParams_2("locationY", locationY);


                                            String desc = edContent.getText().toString();
                                            if (!TextUtils.isEmpty(desc)) {
                                                build1.addParams_2("content", desc);
                                            }
                                            if (addressEnabled) {
                                                if (!TextUtils.isEmpty(address)) {
                                                    build1.addParams_2("address", address);
                                                }

                                            }

                                            if (!TextUtils.isEmpty(tags)) {
                                                if (truckFriendId.equals("3")) {
                                                    build1.addParams_2("label", tags);
                                                }
                                            }

                                            if (!TextUtils.isEmpty(title)) {
                                                build1.addParams_2("title", title);
                                            }

                                            // Here mediaUrl is the video's remote name from the
                                            // inner callback, not the cover's.
                                            build1.addParams_2("media", mediaUrl);

                                            build1.build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            // Unlike the other error handlers this one prints no
                                                            // stack trace, but it shows the same messages.
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());

                                                            }
                                                            loadingDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel msgModel, int id) {
                                                            loadingDialog.dismiss();
                                                            if (msgModel.getCode() == 0) {
                                                                ToastUtils.showToastShort(mActivity, "发布成功");
                                                                EventBus.getDefault().post("addtruck" + truckFriendId);
                                                                mActivity.finish();
                                                            } else if (msgModel != null && msgModel.getMsg() != null && msgModel
                                                                    .getMsg().equals("无权限访问!")) {
                                                                DataError.exitApp(mActivity);
                                                            } else {
                                                                ToastUtils.showToastLong(mActivity, "" + msgModel.getMsg());
                                                            }
                                                        }
                                                    });
                                        }
                                    });

                        }
                    });

                }
            });

        }

    }

    /**
     * Builds a unique remote name from a fixed prefix, the current time in milliseconds and the
     * file's extension; for example clip.mp4 at time 123456 gives the prefix followed by
     * "123456.mp4". A name without a dot yields the whole name as extension, since lastIndexOf
     * returns -1 and substring starts at 0.
     */
    public void uploadFile(File qFile, String key, UploadCallback callback) {
        String fileNames = "LANAER" + System.currentTimeMillis() + "." + qFile.getName().substring(qFile
                .getName().lastIndexOf(".") + 1);
        // Requests an upload token for that single name with waterMark "1";
        // SingleFileTokenCallback then performs the upload and reports the remote name to
        // callback.
        OkHttpResUtils
                .post().url(IP.TOKEN_UPLOAD).addParams_2("key", key).addParams_2("fileNames",
                fileNames).addParams_2("waterMark","1")
                .build()
                .execute(new SingleFileTokenCallback(this, callback, qFile, fileNames));
    }

    /**
     * Takes the sync frame closest to 1 s (1,000,000 µs) of the video, writes it as a JPEG at
     * quality 80 into the external cache directory under a time-based name, and passes that path
     * to success. Any exception, including a null frame or cache directory, is reported as an
     * upload failure; a missing file is reported without trying.
     */
    public void extractVideoFrame(String videoPath, FileUploadListener callback) {
        File videoFile = new File(videoPath);
        if (videoFile.exists()) {
            try {
                // 创建MediaMetadataRetriever实例
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                // 设置视频文件路径
                retriever.setDataSource(videoPath);
                // 获取视频第1秒的帧
                Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                // 保存帧为图片文件
                String imagePath = getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
                // The stream is closed only after compress returns normally; an exception skips
                // close and goes to the catch.
                FileOutputStream fos = new FileOutputStream(imagePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();
                // 返回图片文件路径
                callback.success(imagePath);
            } catch (Exception e) {
                e.printStackTrace();
                callback.error("上传失败");
            }
        } else {
            callback.error("文件不存在");
        }
    }

    /**
     * ImageUploadUtils turns the files into upload entries and one combined name string; tokens
     * for all names are requested in a single call, and MultiFileTokenCallback then uploads each
     * file.
     */
    public void upload(List<File> selectedFiles, BatchUploadCallback callback) {
        List<ImgUploadMap> uploadFileList = ImageUploadUtils.getUploadMap(selectedFiles);
        // A one-element array so the per-file completion listeners can share and increment one
        // counter.
        int[] successCount = {0};
        String fileNames = ImageUploadUtils.getUploadString(uploadFileList);
        OkHttpResUtils
                .post().url(IP.TOKEN_UPLOAD).addParams_2("key", SharedPreferencesUtils
                        .getInstances(mActivity).getString("key")).addParams_2("fileNames",
                        fileNames).addParams_2("waterMark", "1")
                .build()
                .execute(new MultiFileTokenCallback(this, callback, uploadFileList, successCount, fileNames));
    }

    /**
     * Queries the DATA column for the content URI and returns the first row's value; finally
     * closes the cursor even when the query, column lookup or read throws.
     */
    public static String getRealPathFromUri(Context context, String contentPath) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(contentPath);
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //endregion 发布逻辑


    //region 地址逻辑
    Dialog locationDialog = null;

    /**
     * 开始定位
     */
    public void startLocation() {
        // The progress dialog is created once and reused for later location requests.
        if (locationDialog == null) {
            locationDialog = DialogHintUtils.showAddress(mActivity);
        }

        locationDialog.show();
        // Each call builds a new listener and a new location client.
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                //定位结束后取消Dialog
                locationDialog.dismiss();
                // address is overwritten even when locating failed; only error code 0 updates the
                // shared app fields and posts message 0 so the handler refreshes the address view.
                address = location.getAddress();
                if (location.getErrorCode() == 0) {
                    app.setAddress(address);
                    app.setToken(location.getCity());
                    app.setLongitude(location.getLongitude() + "");
                    app.setLatitude(location.getLatitude() + "");
                    app.setLocation(location);
                    handler.sendEmptyMessage(0);
                }
            }
        };

        try {
            //开始定位流程
            locationClient = new AMapLocationClient(getApplicationContext());
            // The listener is attached before startLocation so the single result cannot be missed.
            locationClient.setLocationListener(locationListener);

            //高精度定位
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode: a single result, preferring the latest fix, with a reverse-geocoded
            // address.
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            locationOption.setNeedAddress(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        } catch (Exception e) {
            // If the client cannot be created or started, the exception is only printed and the
            // location dialog stays shown.
            e.printStackTrace();
        }
    }

    /**
     * Counts granted permissions during the record flow; reset before each request.
     */
    private int recordAttempts = 0;
    private String orderNo;
    /**
     * Comma-separated tag string; null or empty when the last intent carried no tags.
     */
    private String tags;
    /**
     * Starts true, so the address is sent until the switch is turned off.
     */
    private boolean addressEnabled = true;
    //endregion
}
