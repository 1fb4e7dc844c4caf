/*
 * Builds the screen for writing and publishing a truck-friend post: text plus photos or a video,
 * an optional address, and either help tags or a topic. Photos and videos come back through
 * onActivityResult, which refills the lists that the two grid adapters read and then calls
 * updateMediaViews so that one grid or the add buttons show. save() takes one of three paths: a
 * batch image upload followed by a media post, cover extraction followed by FileUploadCallback for
 * a video, or a text-only post. When a tagId extra is present, the existing post is loaded first
 * and saving goes through updateBlog. Location fixes are stored on app and reach tvAddress through
 * the handler. Topic choices arrive over EventBus, so the activity registers in onCreate and
 * unregisters in onDestroy.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

import app.ui.friendring.AppSettingsPermissionListener;

import com.flyco.dialog.widget.ActionSheetDialog;

import com.flyco.dialog.listener.OnOperItemClickL;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.AddressBaseActivity;
import nlwl.com.ui.custom.IVGridView;
import nlwl.com.ui.custom.SquareImageButton;
import nlwl.com.ui.custom.SquareImageView;
import nlwl.com.ui.model.BlogSupportModel;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.shoppingmall.model.reponse.TallSearchBeanResponse;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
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

import org.greenrobot.eventbus.ThreadMode;

import com.tbruyelle.rxpermissions2.RxPermissions;

import ub.BatchUploadCallback;
import listener.ConfirmDialogListener;
import upload.FileUploadListener;
import upload.UploadCallback;

import com.zhy.http.okhttp.request.RequestCall;

public class AddTruckFrientRingContentActivity extends AddressBaseActivity implements View.OnClickListener {
    /**
     * Option order matches the action-sheet positions handled in onClick: index 0 starts a
     * recording and index 1 opens the video picker.
     */
    private final String[] mOptions1 = {"拍摄", "本地"};
    /**
     * onActivityResult replaces this list with the picker result. The adapters read the field on
     * every call, so they see the new list after notifyDataSetChanged.
     */
    private List<LocalMedia> photos = new ArrayList<>();
    /**
     * Filled by the video picker (request 166), which replaces it, or by a recording (request
     * 201), which appends to it. save() uploads only the first entry.
     */
    private List<LocalMedia> videos = new ArrayList<>();
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_fabu)
    Button btnFabu;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.ib_n)
    ImageView ibN;
    @BindView(R.id.gv)
    IVGridView gv;
    @BindView(R.id.gv2)
    IVGridView gv2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.tag3)
    TextView tag3;
    /**
     * The topic views are looked up with findViewById in onCreate instead of being bound.
     * topicSelected and selectedTopic are set together by the ChildrenDTO event; the "取消选中" event
     * clears topicSelected but leaves selectedTopic as it was.
     */
    private LinearLayout llTopic;
    private TextView tvTopic;
    private boolean topicSelected;
    private TallSearchBeanResponse.DataDTO.ChildrenDTO selectedTopic;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_truckfriend_type)
    LinearLayout llTruckFriendType;

    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_qx)
    LinearLayout ll_qx;
    @BindView(R.id.ll_addImgVideo)
    LinearLayout llAddImgVideo;
    @BindView(R.id.ib_add_img)
    ImageButton ibAddImg;
    @BindView(R.id.ib_add_video)
    ImageButton ibAddVideo;

    private PhotoAdapter photoAdapter;
    private VideoAdapter videoAdapter;
    private ActionSheetDialog actionSheet;
    /**
     * Written by PhotoAdapter.getCount and read by getView to decide whether the trailing add cell
     * exists, so getCount must run before getView.
     */
    private boolean photoLimitReached = false;

    /**
     * tags holds the comma-separated help labels set by showTags. titleId is the post kind,
     * replaced in onCreate by the "tvTruckFriendId" extra, where "3" means a help post. topicId
     * and topicName are copied from the selected topic inside save(). videoImage is sent by
     * updateBlog and exposed to the video callbacks.
     */
    String tags, titleId = "1", topicId = "", topicName = "", videoImage = "";
    /**
     * Snapshot of edContent taken in save(), or the text loaded by loadBlogDetail. The callbacks
     * read this value, not the live text box.
     */
    private String content = "";
    /**
     * Id of an existing post passed in as the "tagId" extra. When it is set, save() routes through
     * updateBlog instead of the add endpoints.
     */
    private String tagId;
    /**
     * Rebuilt from the compressed photo paths on each photo save.
     */
    private List<File> imageFiles = null;

    private BlogSupportModel.BlogDetail blogDetail;
    /**
     * Written only by loadBlogDetail.
     */
    private int mediaSource;

    /**
     * Mirrors switchButton. When it is false, the add requests leave out the address parameter.
     */
    private boolean useAddress = true;
    /**
     * Set when the user opens the app settings from the switch dialog; onRestart then asks for
     * location once more and clears it.
     */
    private boolean returnedFromSettings = false;
    /**
     * Holds "2" after onLocationFailed reports that code, and is cleared again by
     * onLocationSuccess.
     */
    private String locationState = "";
    /**
     * Counts the permissions granted for one recording request. It is reset to 0 before each
     * request, and recording starts only at 4.
     */
    private int recordStep = 0;

    /**
     * A new single-fix AMap client, listener and option set are created on every startLocating
     * call.
     */
    private AMapLocationClient mLocationClient2 = null;
    private AMapLocationListener mListener2 = null;
    private AMapLocationClientOption mLocationOption2 = null;

    /**
     * Created on the thread that constructs the activity, so startLocating's listener can hand the
     * address update over as message 0. Any other what value is ignored.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (!TextUtils.isEmpty(app.getAddress())) {
                    tvAddress.setText(app.getAddress());
                } else {
                    tvAddress.setText("");
                }
            }
        }

    };

    /**
     * Opens this app's detail page in system settings. API 9 and later use the
     * APPLICATION_DETAILS_SETTINGS action with a package URI; API 8 and lower use the
     * InstalledAppDetails component with the package name as an extra.
     */
    @Override
    public void getAppDetailSettingIntent(Context mContext) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Location is now available: the switch is turned on, the stored error state is reset and one
     * AMap fix is started to fill in the address.
     */
    @Override
    public void onLocationSuccess() {
        //权限开启后switchButton.setChecked(true)触发监听
        switchButton.setChecked(true);
        locationState = "";
        startLocating();
    }

    /**
     * Only error code "2" is remembered. While it is stored, turning the switch on shows the
     * permission dialog instead of the address. Any other code just shows a retry toast.
     */
    @Override
    public void onLocationFailed(String errorCode) {
        if (errorCode.equals("2")) {
            locationState = errorCode;
            switchButton.setChecked(false);
        } else {
            ToastUtils.showToastShort(this, "获取定位失败，请稍后重试");
        }
    }

    /**
     * Handles results from the recorder (201), the tag picker (request and result code 5), the
     * image picker (CHOOSE_REQUEST) and the video picker (166).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //录制完视频数据
        if (requestCode == 201 && data != null) {
            // The recorder's file path is wrapped as a LocalMedia with MIME type video/mp4 and
            // appended, so each recording adds an entry instead of replacing the list. The method
            // returns early after refreshing the views.
            String videoPath = data.getStringExtra("videoPath");
            LocalMedia video = new LocalMedia(videoPath, 1, false, 0, 0, 1);
            video.setMimeType("video/mp4");
            videos.add(video);
            videoAdapter.notifyDataSetChanged();
            updateMediaViews();
            return;
        }
        // A tag result is recognised only when both codes are 5. Request 5 with any other result
        // code falls into the else branch and matches no case there.
        if (requestCode == 5 && resultCode == 5) {
            showTags(data);
            return;
        } else {
            //相册返回数据
            if (resultCode == RESULT_OK) {
                // Picker results replace the lists instead of merging with them. That is why the
                // pickers are opened with selectionMedia(current list), so earlier picks stay
                // preselected.
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        photos = PictureSelector.obtainMultipleResult(data);
                        photoAdapter.notifyDataSetChanged();
                        break;
                    case 166:
                        // 视频选择结果回调
                        videos = PictureSelector.obtainMultipleResult(data);
                        videoAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }

        // Reached by every result except a recording or a tag result, including cancelled ones.
        // When the lists did not change, the views stay as they were.
        updateMediaViews();
    }

    /**
     * Handles clicks on the publish button, the back bar, the add-photo and add-video buttons, the
     * discard button and the address row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFabu:
                // isFastDoubleClick2 drops a second tap in quick succession, so rapid taps do not
                // start two saves.
                if (CommonUtils.isFastDoubleClick2()) {
                    return;
                }
                save();
                break;
            case R.id.bar_back:
                finish();
                break;
            case R.id.ib_addImg:
                // Image picker with up to 9 images, multi-select mode, a camera tile and
                // compressed output. save() later uploads the getCompressPath of each picked item,
                // and the result arrives under CHOOSE_REQUEST.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(2)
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
                        .selectionMedia(photos)
                        .recordVideoSecond(30)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ib_addVideo:
                // Two-choice sheet. Either choice first checks that external storage is mounted
                // and otherwise stops with a toast.
                actionSheet = new ActionSheetDialog(mActivity, mOptions1, null);
                actionSheet.title("视频选择");
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            Toast.makeText(mActivity, "SD卡不能使用", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        switch (position) {
                            case 0:
                                actionSheet.dismiss();
                                if (rxPermissions == null) {
                                    rxPermissions = new RxPermissions(mActivity);
                                }
                                // requestEach emits one result per permission, so the four grants
                                // are counted one at a time. Resetting the counter here keeps
                                // grants from an earlier request from adding up. A denial shows a
                                // toast and leaves the count below 4, so no recording starts.
                                recordStep = 0;
                                rxPermissions.requestEach(Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(permission -> {
                                            if (permission.granted) {
                                                // 每授予一项权限计数一次，四项全部授予后开始录制
                                                recordStep++;
                                                if (recordStep == 4) {
                                                    Intent intent = new Intent(mActivity, RecordVideoActivity.class);
                                                    // The recorder's path comes back through
                                                    // onActivityResult under request code 201.
                                                    startActivityForResult(intent, 201);
                                                }
                                            } else {
                                                ToastUtils.showToastLong(mActivity, "未开启相机或者录音权限");
                                            }
                                        });
                                break;
                            case 1:
                                actionSheet.dismiss();
                                // Video picker limited to one item of at most 30 seconds, with no
                                // camera tile. Its result comes back under request code 166 and
                                // replaces videos.
                                PictureSelector.create(mActivity)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(1)
                                        .minSelectNum(1)
                                        .imageSpanCount(3)
                                        .selectionMode(2)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .previewImage(false)
                                        .previewVideo(true)
                                        .isCamera(false)
                                        .enableCrop(false)
                                        .compress(true)
                                        .glideOverride(160, 160)
                                        .isGif(false)
                                        .freeStyleCropEnabled(false)
                                        .circleDimmedLayer(false)
                                        .showCropFrame(false)
                                        .showCropGrid(false)
                                        .openClickSound(false)
                                        .selectionMedia(videos)
                                        .videoMaxSecond(30)
                                        .recordVideoSecond(30)
                                        .forResult(166);
                                break;
                        }
                    }
                });
                break;
            case R.id.ib_n:
                // Discard confirmation, the same dialog the back key shows in onKeyDown. "Yes"
                // posts an EventModel with code "2" before finishing.
                DialogHintUtils.showAlert(mActivity, "提示", "是否放弃本次编辑",
                        "是", "否", new ConfirmDialogListener() {
                            @Override
                            public void Yes() {
                                EventBus.getDefault().post(new EventModel("2", "flesh", ""));
                                mActivity.finish();
                            }

                            @Override
                            public void No() {

                            }
                        });
                break;
            case R.id.ll_address:
                // The address row asks for fine location first. With it granted, the row checks
                // that a location provider is on; without it, a dialog explains why and hands off
                // to AppSettingsPermissionListener.
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(mActivity);
                }
                rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // 检查位置服务是否开启
                                checkLocationSettings();
                            } else {
                                DialogHintUtils.showAlert(mActivity,
                                        "提示",
                                        "请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。",
                                        "确定", "取消", new AppSettingsPermissionListener(this));
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Clears the topic when the string "取消选中" is posted; any other string is ignored. With
     * topicSelected false, save() no longer copies selectedTopic, and the empty topicId and
     * topicName are sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(String msg) {
        if (msg != null && msg.equals("取消选中")) {
            topicSelected = false;
            tvTopic.setText("选择话题");
            tvTopic.setTextColor(getResources().getColor(R.color.color_c8ccd2));
            topicName = "";
            topicId = "";
        }
    }

    /**
     * Receives a chosen topic on the main thread and ignores null. It only stores the topic;
     * save() copies its id and name into topicId and topicName when publishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(TallSearchBeanResponse.DataDTO.ChildrenDTO content) {
        // 更新UI显示方法
        if (content != null) {
            selectedTopic = content;
            tvTopic.setText(content.getName());
            tvTopic.setTextColor(getResources().getColor(R.color.color_000000));
            topicSelected = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what delivers both @Subscribe handlers above. It has to be matched
        // by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_truck_friend_text);
        ButterKnife.bind(this);
        ibAddImg.setOnClickListener(this);
        ibAddVideo.setOnClickListener(this);
        // Both adapters read the photos and videos fields directly instead of holding copies.
        photoAdapter = new PhotoAdapter();
        videoAdapter = new VideoAdapter();
        gv.setAdapter(photoAdapter);
        gv2.setAdapter(videoAdapter);
        getIntent().getIntExtra("update", 0);

        // 初始化话题相关控件
        llTopic = findViewById(R.id.ll_topic);
        tvTopic = findViewById(R.id.tv_topic);
        // A value of "3" switches the screen to help mode: tags are shown, the topic row is hidden
        // and the heading changes. Any other value, or no extra at all, shows the topic row.
        titleId = getIntent().getStringExtra("tvTruckFriendId"); // 3：发布求助
        if (titleId != null && titleId.equals("3")) {//求助显示标签，其他显示话题
            llTag.setVisibility(View.VISIBLE);
            llTopic.setVisibility(View.GONE);
            tv_title.setText("发布求助");
        } else {
            llTag.setVisibility(View.GONE);
            llTopic.setVisibility(View.VISIBLE);
        }
        // Keeps useAddress in step with the switch and decides whether the address text can show.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                useAddress = isChecked;
                if (!useAddress) {
                    // INVISIBLE keeps the address text's space in the layout, so the row does not
                    // shift.
                    tvAddress.setVisibility(View.INVISIBLE);
                } else {
                    // With error "2" stored, turning the switch on cannot show an address. The
                    // dialog either unchecks the switch (No) or opens the app settings, flags
                    // returnedFromSettings so onRestart retries, and unchecks the switch until a
                    // location succeeds (Yes).
                    if (locationState.equals("2")) {
                        DialogHintUtils.showAlert(mActivity,
                                "提示",
                                "请开启获取位置权限（权限管理->位置（定位）)允许，我们更好才能为您提供服务。）",
                                "确定", "取消", new ConfirmDialogListener() {
                                    @Override
                                    public void No() {
                                        switchButton.setChecked(false);
                                    }

                                    @Override
                                    public void Yes() {
                                        getAppDetailSettingIntent(mActivity);
                                        returnedFromSettings = true;
                                        switchButton.setChecked(false);
                                    }
                                });
                    } else {
                        tvAddress.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Tags can also arrive with the launching intent; they are shown the same way as a
        // tag-picker result.
        showTags(getIntent());
        // 添加点击事件监听
        llTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current topic name to the search screen, or an empty string when none
                // is selected.
                tagStr = "";
                if (topicSelected && selectedTopic != null) {
                    tagStr = selectedTopic.getName();
                }
                Intent intent = new Intent(AddTruckFrientRingContentActivity.this, TallSearchActivity.class);
                intent.putExtra("tagStr", tagStr);
                startActivity(intent);
            }
        });
        // Starts location at launch when a provider is on; otherwise it prompts the user to enable
        // GPS.
        checkLocationSettings();
        tagId = getIntent().getStringExtra("tagId");
        // Edit mode: the existing post is fetched to prefill the form.
        if (tagId != null) {
            loadBlogDetail();
        }
    }

    /**
     * Topic name passed to TallSearchActivity; rebuilt on every click of the topic row.
     */
    private String tagStr = "";

    /**
     * The annotation follows extractVideoCover's. The order of checks is: help-post rights, then
     * network, then a snapshot of the title, location and content, then one of the three publish
     * paths.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD_MR1)
    private void save() {
        if (titleId != null && titleId.equals("3")) {//求助显示标签，其他显示话题
            // Help posts are only allowed when the stored "type" preference is "1".
            if (!SharedPreferencesUtils.getInstances(mActivity).getString("type").equals("1")) {//是否是司机
                ToastUtils.showToastLong(mActivity, "只有司机才能发求助哟");
                return;
            }
        }
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }

        String title = etTitle.getText().toString();
        // Coordinates and address are read from app at publish time, replacing any values loaded
        // by loadBlogDetail.
        locationX = app.getLongitude();
        locationY = app.getLatitude();
        address = app.getAddress();
        content = edContent.getText().toString();
        // Photos take precedence: if both lists have entries, only the photos are uploaded. The
        // video path runs only when photos is empty, and the text-only path needs non-empty
        // content.
        if (photos.size() > 0 || videos.size() > 0) {
            if (photos.size() > 0) {
                imageFiles = new ArrayList<>();
                if (photos.size() > 0) {
                    for (int i = 0; i < photos.size(); i++) {
                        // Uses the compressed copies, which exist because the picker was opened
                        // with compress(true).
                        File imageFile = new File(photos.get(i).getCompressPath());
                        imageFiles.add(imageFile);
                    }
                }
                if (topicSelected && selectedTopic != null) {
                    topicId = selectedTopic.get_id();
                    topicName = selectedTopic.getName();
                }
                // After the batch upload, success delivers mediaStr, which becomes the media
                // parameter of the post.
                upload(imageFiles, new BatchUploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "发布失败");
                    }

                    @Override
                    public void success(String mediaStr) {
                        // An empty tagId means a new post. Otherwise mediaStr goes to updateBlog
                        // with mediaType "1".
                        if (TextUtils.isEmpty(tagId)) {//新增
                            final String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                            // Without a stored login key nothing is posted, and DataError.exitApp
                            // takes the user out.
                            if (TextUtils.isEmpty(token)) {
                                DataError.exitApp(mActivity);
                                return;
                            }
                            // Media post with mediaType "1". Empty coordinates default to "0.0",
                            // and province and city default to "" from preferences.
                            PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                                    .url(IP.TRUCK_MEDIA_ADD)
                                    .addParams_2("key", token)
                                    .addParams_2("platformType", "android")
                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                                    .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                                    .addParams_2("mediaType", "1")
                                    .addParams_2("topicId", topicId)
                                    .addParams_2("topicName", topicName)
                                    .addParams_2("titleId", titleId)
                                    .addParams_2("locationX", TextUtils.isEmpty(locationX) ? "0.0" : locationX)
                                    .addParams_2("locationY", !TextUtils.isEmpty(locationY) ? locationY : "0.0");
                            if (!TextUtils.isEmpty(content)) {
                                postResFormBuilder.addParams_2("content", content);
                            }
                            // Labels are sent only for help posts.
                            if (!TextUtils.isEmpty(tags) && titleId.equals("3")) {//求助显示标签，其他显示话题
                                postResFormBuilder.addParams_2("label", tags);
                            }
                            // The address goes out only while the switch is on and the address is
                            // non-empty.
                            if (useAddress && !TextUtils.isEmpty(address)) {
                                postResFormBuilder.addParams_2("address", address);
                            }
                            if (!TextUtils.isEmpty(title)) {
                                postResFormBuilder.addParams_2("title", title);
                            }
                            postResFormBuilder.addParams_2("media", mediaStr);
                            postResFormBuilder.build().execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(mActivity, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        ToastUtils.showToastLong(mActivity, "网络连接失败");
                                    } else {
                                        ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                                    }
                                }

                                @Override
                                public void onResponse(MsgModel msgModel, int id) {
                                    // Code 0 is success: "addtruck"+titleId is posted, the topic
                                    // is recorded in the recent-topic cache and the screen closes.
                                    // Help posts also post EventModel "1" with the returned data;
                                    // other posts show a pending-review notice.
                                    if (msgModel.getCode() == 0) {
                                        EventBus.getDefault().post("addtruck" + titleId);
                                        saveTopicCache();
                                        if (titleId.equals("3")) {
                                            EventBus.getDefault().post(new EventModel("1", "flesh", msgModel.getData()));
                                            mActivity.finish();
                                        } else {
                                            ToastUtils.showToastLong(mActivity, "审核通过后将会展示给其他用户");
                                            mActivity.finish();
                                        }
                                    } else if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(mActivity);
                                    } else {
                                        ToastUtils.showToastLong(mActivity, msgModel.getMsg() + "");
                                    }
                                }
                            });
                        } else {
                            updateBlog(mediaStr, "1");
                        }
                    }
                });
            } else {
                if (topicSelected && selectedTopic != null) {
                    topicId = selectedTopic.get_id();
                    topicName = selectedTopic.getName();
                }
                File videoFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && videos.get(0).getPath().indexOf("content://media/external/") != -1) {
                    videoFile = new File(getRealPathFromUri(mActivity, videos.get(0).getPath()));
                } else {
                    videoFile = new File(videos.get(0).getPath());
                }
                // The limit is 200 * 1024 * 1024 = 209,715,200 bytes; larger files are rejected
                // before the cover is extracted.
                if (videoFile.length() > 200 * 1024 * 1024) {
                    ToastUtils.showToastLong(mActivity, "您的视频大于200MB");
                    return;
                }
                // The cover path goes to FileUploadCallback together with the activity, the video
                // file and the title. The static getters below expose the activity's fields to it.
                extractVideoCover(videoFile.getPath(), new FileUploadCallback(this, videoFile, title));
            }
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastLong(mActivity, "您还没有填写任何动态");
        } else {
            if (topicSelected && selectedTopic != null) {
                topicName = selectedTopic.getName();
                topicId = selectedTopic.get_id();
            }
            // An empty tagId means a new text post; otherwise the existing post is updated with
            // mediaType "0" and no media.
            if (TextUtils.isEmpty(tagId)) {
                final String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                if (TextUtils.isEmpty(token)) {
                    DataError.exitApp(mActivity);
                    return;
                }
                // Text post to TRUCK_TEXT_ADD with no media parameter. It uses the same defaults
                // for coordinates, province and city as the media post.
                PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                        .url(IP.TRUCK_TEXT_ADD)
                        .addParams_2("key", token)
                        .addParams_2("titleId", titleId)
                        .addParams_2("content", content)
                        .addParams_2("topicId", topicId)
                        .addParams_2("topicName", topicName)
                        .addParams_2("locationX", TextUtils.isEmpty(locationX) ? "0.0" : locationX)
                        .addParams_2("platformType", "android")
                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                        .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                        .addParams_2("locationY", !TextUtils.isEmpty(locationY) ? locationY : "0.0");
                if (!TextUtils.isEmpty(tags) && titleId.equals("3")) {//求助显示标签，其他显示话题
                    postResFormBuilder.addParams_2("label", tags);
                }
                if (!TextUtils.isEmpty(title)) {
                    postResFormBuilder.addParams_2("title", title);
                }
                if (useAddress && !TextUtils.isEmpty(address)) {
                    postResFormBuilder.addParams_2("address", address);
                }
                RequestCall build = postResFormBuilder.build();
                // Read and write timeouts are raised to 30,000 ms (30 s) for this request only.
                build.readTimeOut(30000L);
                build.writeTimeOut(30000L);
                build.execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onResponse(MsgModel msgModel, int id) {
                        // Same success, session-end and message handling as the media post.
                        if (msgModel != null && msgModel.getCode() == 0) {
                            EventBus.getDefault().post("addtruck" + titleId);
                            saveTopicCache();
                            if (titleId.equals("3")) {
                                EventBus.getDefault().post(new EventModel("1", "flesh", msgModel.getData()));
                                mActivity.finish();
                            } else {
                                ToastUtils.showToastLong(mActivity, "审核通过后将会展示给其他用户");
                                mActivity.finish();
                            }
                        } else if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, msgModel.getMsg() + "");
                        }
                    }
                });
            } else {//修改
                updateBlog("", "0");
            }

        }
    }

    /**
     * Sends all image names in one request and leaves the per-file work and the final success or
     * error call to BatchImageUploadResponseCallback.
     */
    public void upload(List<File> files, BatchUploadCallback callback) {
        List<ImgUploadMap> alUpload = ImageUploadUtils.getUploadMap(files);
        // A one-element array is a mutable holder that the callback and this method share; a plain
        // int would be passed by value.
        int[] count = {0};
        String uploadFileNames = ImageUploadUtils.getUploadString(alUpload);
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            // Falls back to the literal "no key" so the request still carries a key parameter.
            token = "no key";
        }
        // The names joined by getUploadString are sent with watermark flag "1". The callback
        // receives the upload map, the counter and the same name string.
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams_2("key", token)
                .addParams_2("fileNames", uploadFileNames)
                .addParams_2("waterMark", "1")
                .build()
                .execute(new BatchImageUploadResponseCallback(this, callback, alUpload, count, uploadFileNames));
    }

    /**
     * Single-file variant: builds a unique server file name and leaves the rest to
     * ImageUploadResponseCallback.
     */
    public void uploadFile(File file, String token, UploadCallback callback) {
        // The extension is the text after the last dot: "clip.mp4" gives "mp4" and the name
        // "MEDIA<millis>.mp4". Without a dot, lastIndexOf returns -1 and the substring starts at
        // 0, so "clip" gives "MEDIA<millis>.clip".
        String fileExtension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String uniqueFileName = "MEDIA" + System.currentTimeMillis() + "." + fileExtension;
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams_2("key", token)
                .addParams_2("fileNames", uniqueFileName)
                .addParams_2("waterMark", "1")
                .build()
                .execute(new ImageUploadResponseCallback(this, callback, file, uniqueFileName));
    }

    /**
     * 提取视频封面
     *
     * @param videoPath          本地视频地址
     * @param fileUploadListener 回调封面文件路径
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD_MR1)
    public void extractVideoCover(String videoPath, FileUploadListener fileUploadListener) {
        // A missing file is reported as "文件不存在" before any retriever work.
        File videoFile = new File(videoPath);
        if (!videoFile.exists()) {
            fileUploadListener.error("文件不存在");
            return;
        }

        try {

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);

            // 1,000,000 microseconds is 1 s. OPTION_CLOSEST_SYNC takes the nearest key frame, so
            // the cover can come from slightly before or after that point.
            Bitmap bitmap = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            // The cover is saved as a JPEG at quality 80 in the external cache under a
            // millisecond-based name, and that path is passed to success.
            String fileName = getExternalCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
            FileOutputStream outStream = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
            outStream.close();
            fileUploadListener.success(fileName);
        } catch (Exception ex) {
            ex.printStackTrace();
            fileUploadListener.error("上传失败");
        }
    }

    /**
     * Turns a content URI into a file path by reading the DATA column of the first row. The cursor
     * is closed in finally even when the lookup throws.
     */
    public static String getRealPathFromUri(Context context, String uriPath) {
        Uri contentUri = Uri.parse(uriPath);
        String filePath = null;
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Video.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    private void checkLocationSettings() {
        // Either the GPS or the network provider counts as location being on.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isLocationEnabled) {
            // 位置服务已开启，进行定位
            requestLocation(this, false, this);
        } else {

            // Offers the location-source settings. Declining does nothing, and no location is
            // requested.
            DialogHintUtils.showAlert(mActivity, "提示", "为了提高定位的精度，更好为您服务，请打开GPS(定位服务)", "快速设置", "暂不开启",
                    new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mActivity.startActivity(intent);
                        }

                        @Override
                        public void No() {

                        }
                    });
        }
    }

    /**
     * Keeps the recent-topic list under cache key "tagTall". The selected topic is added unless an
     * entry with the same name has a time earlier than now. The whole list is removed and written
     * back, so the stored order is the old entries followed by the new one.
     */
    // Read by the video publishing callbacks (FileUploadCallback to PublishResponseCallback).
    public static String getTitleId(AddTruckFrientRingContentActivity activity) {
        return activity.titleId;
    }

    public static String getVideoImage(AddTruckFrientRingContentActivity activity) {
        return activity.videoImage;
    }

    /**
     * Returns the snapshot taken by save() or loadBlogDetail, not the current text box.
     */
    public static String getContent2(AddTruckFrientRingContentActivity activity) {
        return activity.content;
    }

    public static String getTags(AddTruckFrientRingContentActivity activity) {
        return activity.tags;
    }

    public static String getTagId(AddTruckFrientRingContentActivity activity) {
        return activity.tagId;
    }

    public static String getTopicId2(AddTruckFrientRingContentActivity activity) {
        return activity.topicId;
    }

    public static String getTopicName2(AddTruckFrientRingContentActivity activity) {
        return activity.topicName;
    }

    /**
     * The X3 and X4 getters both return locationX, and the Y3 and Y4 getters both return
     * locationY.
     */
    public static String getLocationX3(AddTruckFrientRingContentActivity activity) {
        return activity.locationX;
    }

    public static String getLocationX4(AddTruckFrientRingContentActivity activity) {
        return activity.locationX;
    }

    public static String getLocationY3(AddTruckFrientRingContentActivity activity) {
        return activity.locationY;
    }

    public static String getLocationY4(AddTruckFrientRingContentActivity activity) {
        return activity.locationY;
    }

    /**
     * Reflects the address switch, so the callbacks can leave the address out the same way save()
     * does.
     */
    public static boolean isUseAddress(AddTruckFrientRingContentActivity activity) {
        return activity.useAddress;
    }

    /**
     * Lets the callbacks record the topic in the recent-topic cache after a successful video post.
     */
    public static void runSaveTopicCache(AddTruckFrientRingContentActivity activity) {
        activity.saveTopicCache();
    }

    private void saveTopicCache() {
        // Does nothing without a selected topic. It relies on selectedTopic being non-null
        // whenever topicSelected is true, which the ChildrenDTO handler ensures.
        if (topicSelected) {
            ArrayList<TallSearchBeanResponse.DataDTO.ChildrenDTO> dataDTOList = new ArrayList<>();
            if (CacheUtils.get(mActivity).getAsObject("tagTall") != null) {
                // The cached object is cast to a collection of ChildrenDTO and its entries are
                // copied into a fresh list before the check.
                dataDTOList.addAll((Collection<TallSearchBeanResponse.DataDTO.ChildrenDTO>) CacheUtils.get(mActivity).getAsObject("tagTall"));
            }
            boolean unique = true;
            if (!dataDTOList.isEmpty()) {
                for (int i = 0; i < dataDTOList.size(); i++) {
                    if (selectedTopic.getName().equals(dataDTOList.get(i).getName()) && dataDTOList.get(i).getTime() < System.currentTimeMillis()) {
                        unique = false;
                        break;
                    }
                }
            }
            if (unique) {
                // The stored copy has its select flag cleared.
                selectedTopic.setSelect(false);
                selectedTopic.setTime(System.currentTimeMillis() + 30 * 24 * 3600 * 1000);
                CacheUtils.get(mActivity).remove("tagTall");
                dataDTOList.add(selectedTopic);
                CacheUtils.get(mActivity).put("tagTall", dataDTOList);
            }
        }
    }

    /**
     * Shows one area at a time: the photo grid if there are photos, else the video grid if there
     * are videos, else the add-image/add-video row. For example, one photo plus one video shows
     * only the photo grid.
     */
    private void updateMediaViews() {
        if (photos.size() > 0) {
            gv.setVisibility(View.VISIBLE);
            gv2.setVisibility(View.GONE);
            llAddImgVideo.setVisibility(View.GONE);
        } else if (videos.size() > 0) {
            gv.setVisibility(View.GONE);
            gv2.setVisibility(View.VISIBLE);
            llAddImgVideo.setVisibility(View.GONE);
        } else {
            gv.setVisibility(View.GONE);
            gv2.setVisibility(View.GONE);
            llAddImgVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pairs with the register call in onCreate, so the bus stops delivering to a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key is consumed (returns true), so the screen closes only through the dialog's
     * "Yes", which posts EventModel "2". Other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHintUtils.showAlert(mActivity, "提示", "是否放弃本次编辑",
                    "是", "否", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            EventBus.getDefault().post(new EventModel("2", "flesh", ""));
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

    /**
     * After a trip to the app settings from the switch dialog, location is requested once more and
     * the flag is cleared, so later restarts do not repeat the request.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (returnedFromSettings) {
            requestLocation(this, false, this);
            returnedFromSettings = false;
        }
    }

    /**
     * Refreshes the address from app each time the screen becomes visible, so an address found
     * while the screen was away appears.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(app.getAddress())) {
            tvAddress.setText(app.getAddress());
        } else {
            tvAddress.setText("");
        }
    }

    /**
     * ll_qx is visible exactly when hasBeenSet is true.
     */
    @Override
    public void onPermissionPrompt(boolean hasBeenSet) {
        super.onPermissionPrompt(hasBeenSet);
        if (hasBeenSet) {
            ll_qx.setVisibility(View.VISIBLE);
        } else {
            ll_qx.setVisibility(View.GONE);
        }
    }

    /**
     * Starts one high-accuracy fix with address lookup. The listener runs on its own; a successful
     * result is stored on app, and tvAddress is updated through the handler.
     */
    public void startLocating() {
        mListener2 = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // The address field is assigned before the error check, so a failed fix also
                // overwrites it with whatever that fix reports.
                address = amapLocation.getAddress();
                // Error code 0 is AMap's success code; only then are app's address, coordinates
                // and location updated.
                if (amapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    app.setAddress(address);
                    // The city is stored through app.setToken.
                    app.setToken(amapLocation.getCity());
                    app.setLongitude(amapLocation.getLongitude() + "");
                    app.setLatitude(amapLocation.getLatitude() + "");
                    app.setLocation(amapLocation);
                    handler.sendEmptyMessage(0);
                }
            }
        };
        try {
            //初始化定位
            mLocationClient2 = new AMapLocationClient(getApplicationContext());
            // 设置定位回调监听
            mLocationClient2.setLocationListener(mListener2);
            // 初始化AMapLocationClientOption对象
            mLocationOption2 = new AMapLocationClientOption();
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption2.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 单次定位
            mLocationOption2.setOnceLocation(true);
            // With onceLocation on, the client returns a single result, and onceLocationLatest
            // asks for the latest fix.
            mLocationOption2.setOnceLocationLatest(true);
            mLocationOption2.setNeedAddress(true);
            mLocationClient2.setLocationOption(mLocationOption2);
            mLocationClient2.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the post given by tagId from blogShow and copies its text, label, topic and address
     * into the views and fields used by updateBlog.
     */
    private void loadBlogDetail() {
        String logMessage = "getBlogSupport: tagId=" + tagId;
        OkHttpResUtils.post().url(IP.blogShow)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("id", tagId)
                .build().execute(new ResultResCallBack<BlogSupportModel>() {
                    @Override
                    public void onResponse(BlogSupportModel rManage, int id) {
                        if (rManage != null && rManage.getCode() == 0) {
                            blogDetail = rManage.getData();
                            if (blogDetail != null) {
                                edContent.setText(blogDetail.getContent());
                                // Only the first tag view is filled, with the label string as one
                                // piece.
                                tag1.setText(blogDetail.getLabel());
                                tag1.setVisibility(View.VISIBLE);
                                tvTopic.setText(blogDetail.getTopicName());
                                tvAddress.setText(blogDetail.getAddress());
                                address = blogDetail.getAddress();
                                content = blogDetail.getContent();
                                topicId = blogDetail.getTopicId();
                                topicName = blogDetail.getTopicName();
                                mediaSource = blogDetail.getMediaType();
                                mediaSource = 0;

                                // The loaded copy keeps no video, photos or video image.
                                blogDetail.setVideo(null);
                                blogDetail.setPhotos(null);
                                blogDetail.setVideoImage(null);

                                // Index 0 goes to locationX and index 1 to locationY, so the list
                                // needs at least two entries. save() later replaces both values
                                // from app.
                                List<Double> location = blogDetail.getLocation();
                                if (location != null) {
                                    locationX = location.get(0).toString();
                                    locationY = location.get(1).toString();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // The exception message is shown only when it is non-empty.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.showToastShort(mActivity, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Updates the post given by tagId with the current field values; type is "1" after a photo
     * upload and "0" for text only.
     */
    void updateBlog(String media, String type) {
        final String token = SharedPreferencesUtils.getInstances(mActivity)
                .getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }
        // address is sent whatever the switch state, and videoImage is sent as well.
        PostResFormBuilder postResponse = OkHttpResUtils.post().url(IP.blogUpdate)
                .addParams_2("key", token)
                .addParams_2("id", tagId)
                .addParams_2("titleId", titleId)
                .addParams_2("address", address)
                .addParams_2("content", content)
                .addParams_2("topicId", topicId)
                .addParams_2("topicName", topicName)
                .addParams_2("media", media)
                .addParams_2("videoImage", videoImage)
                .addParams_2("locationX", TextUtils.isEmpty(locationX) ? "0.0" : locationX)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? SharedPreferencesUtils.getInstances(mActivity).getString("city") : "")
                .addParams_2("locationY", !TextUtils.isEmpty(locationY) ? locationY : "0.0")
                .addParams_2("mediaType", type);
        if (!TextUtils.isEmpty(media)) {
            postResponse.addParams_2("media", media);
        }
        postResponse.build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }

            @Override
            public void onResponse(MsgModel rManage, int id) {
                // On success it shows "发布成功" and closes. Unlike the add paths, it posts no
                // EventBus messages and leaves the topic cache unchanged.
                if (rManage.getCode() == 0) {
                    ToastUtils.showToastShort(mActivity, "发布成功");
                    AddTruckFrientRingContentActivity.this.finish();
                } else if (rManage != null && rManage.getMsg() != null && rManage.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else {
                    ToastUtils.showToastLong(mActivity, rManage.getMsg() + "");
                }
            }
        });
    }

    /**
     * Shows up to three comma-separated tags from the "tags" extra. An empty or missing value
     * leaves the tag views unchanged.
     */
    private void showTags(Intent data) {
        tags = data.getStringExtra("tags");
        if (!TextUtils.isEmpty(tags)) {
            tag1.setText("");
            tag2.setText("");
            tag3.setText("");
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            // Example: "a,b" shows "a" in tag1 and "b" in tag2 and keeps tag3 hidden. A list with
            // four or more items matches no case below, so all three views stay hidden.
            String[] stagss = tags.split(",");
            if (stagss.length == 1) {
                tag1.setText(stagss[0]);
                tag1.setVisibility(View.VISIBLE);
            }
            if (stagss.length == 2) {
                tag1.setText(stagss[0]);
                tag2.setText(stagss[1]);
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
            }
            if (stagss.length == 3) {
                tag1.setText(stagss[0]);
                tag2.setText(stagss[1]);
                tag3.setText(stagss[2]);
                tag1.setVisibility(View.VISIBLE);
                tag2.setVisibility(View.VISIBLE);
                tag3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One cell per entry in videos, each with a thumbnail and a delete button.
     */
    class VideoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return videos.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            VideoHolder vh;
            // A recycled view with no holder tag is inflated afresh instead of being cast.
            if (convertView == null || convertView.getTag() == null) {
                vh = new VideoHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_video_cameras, null);
                vh.image = (SquareImageView) convertView.findViewById(R.id.image);
                vh.deleteButton = (ImageButton) convertView.findViewById(R.id.button);
                convertView.setTag(vh);
            } else {
                vh = (VideoHolder) convertView.getTag();
            }
            //显示视频第一帧
            Glide.with(mActivity).load(videos.get(position).getPath()).into(vh.image);

            vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured when the cell was bound; notifyDataSetChanged rebinds
                    // every cell, so the remaining cells get current positions.
                    videos.remove(position);
                    videoAdapter.notifyDataSetChanged();
                    updateMediaViews();
                }
            });
            return convertView;
        }

        class VideoHolder {
            SquareImageView image;
            ImageButton deleteButton;
        }
    }

    /**
     * Photo grid with a trailing add cell while there is room for more photos.
     */
    class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Example: 3 photos give 4 cells, and position 3 is the add cell. With 9 photos there
            // are 9 cells and no add cell.
            if (photos.size() < 9) {
                photoLimitReached = false;
                return photos.size() + 1;
            } else {
                photoLimitReached = true;
                return photos.size();
            }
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The add cell is the last position while the limit is not reached.
            if ((photos.size() == 0 || position == photos.size()) && !photoLimitReached) {
                // The add cell is inflated fresh and never tagged, so when it is recycled,
                // getTag() is null and the photo branch below inflates a new view instead of
                // casting.
                convertView = View.inflate(parent.getContext(), R.layout.item_camera_add, null);
                SquareImageButton button = (SquareImageButton) convertView.findViewById(R.id.ib_add);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same picker settings as the add-photo button in onClick, so both entry
                        // points return under CHOOSE_REQUEST with the current photos preselected.
                        PictureSelector.create(mActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .maxSelectNum(9)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(2)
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
                                .selectionMedia(photos)
                                .recordVideoSecond(30)
                                .forResult(PictureConfig.CHOOSE_REQUEST);

                    }
                });
            } else {
                PhotoHolder vh;
                if (convertView == null || convertView.getTag() == null) {
                    vh = new PhotoHolder();
                    convertView = View.inflate(parent.getContext(), R.layout.item_video_cameras, null);
                    vh.image = (SquareImageView) convertView.findViewById(R.id.image);
                    vh.deleteButton = (ImageButton) convertView.findViewById(R.id.button);

                    convertView.setTag(vh);
                } else {
                    vh = (PhotoHolder) convertView.getTag();
                }

                // Shows the compressed file, the same one save() uploads.
                Glide.with(mActivity).load(photos.get(position).getCompressPath()).into(vh.image);

                vh.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                vh.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a photo can bring the count under 9, and getCount then adds the
                        // add cell back.
                        photos.remove(position);
                        photoAdapter.notifyDataSetChanged();
                        updateMediaViews();
                    }
                });
            }
            return convertView;
        }

        class PhotoHolder {
            SquareImageView image;
            ImageButton deleteButton;
        }
    }
}
