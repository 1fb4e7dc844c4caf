/*
 * Lets the user set a front and a reverse image plus up to nine extra pictures, then uploads the
 * new ones and hands the result back. The sticky ImageSelectEvent seeds the URLs and imageString,
 * initData builds the grid through setImage, and initContent wires the buttons. Confirm runs
 * submit, then upLoadImg, which posts existing names directly or sends new files through upload,
 * TokenUploadCallback and UploadCompleteListener. It finishes by posting a fresh ImageSelectEvent
 * and closing. Front and reverse picks are uploaded as soon as they are chosen, and their stored
 * URL depends on pickType.
 */
package nlwl.com.ui.synolin.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.request.RequestOptions;

import app.core.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import event.ImageSelectEvent;

import listener.ImageActionListener;

import nlwl.com.ui.R;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.synolin.adapter.SynoLinAddPicAdapter;
import nlwl.com.ui.recruit.base.BaseRecruitActivity;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundUpLoadItemAdapter_two_new;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import ub.BatchUploadCallback;

import app.normemex.PhotoUploader;

import ui.permission.NewSynoLinSelectImgPermissionListener;

/**
 * 车辆图片
 */
public class NewSynoLinSelectImgActivity extends BaseRecruitActivity implements ImageActionListener {
    /**
     * One LocalMedia per grid picture. Already stored pictures carry the IP.IP_IMAGE-prefixed URL
     * as their compress path, while new picks carry a local file path. upLoadImg uses this
     * difference to decide what to upload, and selectImg caps new picks at 9 minus this size.
     */
    public List<LocalMedia> localMediaList = new ArrayList<>();

    /**
     * Comma-joined picture names without the IP.IP_IMAGE prefix. It is built in init, trimmed by
     * removeImg and replaced by the final list in upLoadImg.
     */
    public String imageString = "";//传入图片

    public String[] imageArray = null;

    public String[] uploadedUrls = null;

    public RefundUpLoadItemAdapter_two_new imageAdapter;
    /**
     * Grid contents: prefixed URLs or local paths, with a "hintMsg" sentinel entry that submit and
     * setSelectList skip.
     */
    public List<String> imagePaths;
    /**
     * Set to 2 for a front pick and 4 for a reverse pick in requestPickImage. The upload listeners
     * show the result in the front view only when it is 2.
     */
    public int pickType = 2; //判断是 正面照选择还是 副面照

    public String adapterType = "1"; //适配器显示类型


    public DialogLoading loadingDialog;

    public List<String> imageList; //选择的图片
    public String frontImageUrl; //正面照 图片地址

    public String reverseImageUrl; //副面照 图片地址

    public static void start(Context context) {
        Intent intent = new Intent(context, NewSynoLinSelectImgActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_id_card_front)
    public ImageView ivIdCardFront;

    @BindView(R.id.fl_id_card_front_delete)
    public FrameLayout flIdCardFrontDelete;

    @BindView(R.id.iv_id_card_reverse)
    public ImageView ivIdCardReverse;

    @BindView(R.id.fl_id_card_reverse_delete)
    public FrameLayout flIdCardReverseDelete;


    @BindView(R.id.ib_cancel)
    public TextView ibCancel;

    @BindView(R.id.ib_confirm)
    public TextView ibConfirm;

    @BindView(R.id.rv_pics)
    public RecyclerView rvPics;

    public CompositeDisposable permissionRequest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_normemex_car_select_img;
    }

    /**
     * Sticky, so an event posted before this activity registers is still delivered. The pictures
     * are joined with commas, for example ["a.jpg","b.jpg"] gives "a.jpg,b.jpg". Because it
     * appends to the current imageString, a second delivery adds to the string rather than
     * replacing it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void init(ImageSelectEvent event) {
        frontImageUrl = event.getIdCardFront();
        reverseImageUrl = event.getIdCardReverse();
        imageList = event.getCarPicList();

        if (imageList != null && !imageList.isEmpty()) {
            for (int i = 0; i < imageList.size(); i++) {
                if (imageString.isEmpty()) {
                    imageString = imageList.get(i);
                } else {
                    imageString = imageString + "," + imageList.get(i);
                }
            }
        }
    }

    @Override
    public void initAdapter() {
        // Wraps each incoming URL as a PicItem of type 1. imageList stays null when no event
        // arrived, hence the check.
        List<SynoLinAddPicAdapter.PicItem> picList = new ArrayList<>();
        if (imageList != null) {
            for (String item : imageList) {
                SynoLinAddPicAdapter.PicItem picItem = new SynoLinAddPicAdapter.PicItem(item, 1);
                picList.add(picItem);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void initData() {
        // Created before anything can call requestPickImage, which adds its permission
        // subscription here.
        permissionRequest = new CompositeDisposable();

        setImage();
    }

    /**
     * @return true 是添加
     */
    public final boolean isNotListed(String url) {
        // Exact string comparison, so the same picture with and without the IP.IP_IMAGE prefix
        // counts as two. A null url throws here.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (url.equals(imagePaths.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void initContent() {
        // Only non-empty URLs are loaded, so empty slots keep their placeholder and a hidden
        // delete button.
        if (!TextUtils.isEmpty(reverseImageUrl)) {
            showReverseImage(reverseImageUrl);
        }
        if (!TextUtils.isEmpty(frontImageUrl)) {
            showFrontImage(frontImageUrl);
        }
        ibCancel.setOnClickListener(v -> finish());

        ibConfirm.setOnClickListener(v -> submit());

        ivIdCardFront.setOnClickListener(v -> requestPickImage(true));
        // Passing null clears frontImageUrl and hides the delete button through showFrontImage.
        flIdCardFrontDelete.setOnClickListener(v -> showFrontImage(null));

        ivIdCardReverse.setOnClickListener(v -> requestPickImage(false));
        flIdCardReverseDelete.setOnClickListener(v -> showReverseImage(null));
    }

    public final void submit() {
        // The "hintMsg" sentinel is not a picture, so it is filtered out before the emptiness
        // check. The front and reverse images are not checked here.
        List<String> imgUrls = new ArrayList<>();

        if (!imagePaths.isEmpty()) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if (!imagePaths.get(i).equals("hintMsg")) {
                    imgUrls.add(imagePaths.get(i));
                }
            }
        }

        if (ListUtils.isEmpty(imgUrls)) {
            ToastUtilsHelper.showLongCenter("请至少上传一张车辆正面照");
            return;
        }

        upLoadImg();
    }


    /**
     * requestPickImage refuses to open the picker unless primary external storage reports
     * MEDIA_MOUNTED.
     */
    public final boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves all state unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Multi-pick from selectImg: each compressed path not already in imagePaths is added
            // to both imagePaths and localMediaList, so repeated picks of one file are ignored.
            case PictureConfig.CHOOSE_REQUEST: {
                List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
                if (selectedList.size() > 0) {
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (isNotListed(selectedList.get(i).getCompressPath())) {
                            imagePaths.add(selectedList.get(i).getCompressPath());
                            localMediaList.add(selectedList.get(i));
                        }
                    }
                    imageAdapter.refreshImages(imageList);
                }
                break;
            }

            // 909 is the request code requestPickImage uses for a single front or reverse pick.
            // The first compressed file is uploaded with a watermark, and the returned URL goes to
            // the slot chosen by pickType.
            case 909: {
                List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
                if (selectedList.size() > 0) {
                    if (!TextUtils.isEmpty(selectedList.get(0).getCompressPath())) {
                        File compressPath = new File(selectedList.get(0).getCompressPath());
                        getThis();
                        PhotoUploader uploader = PhotoUploader.getInstance(this);
                        uploader.setFile(compressPath);
                        uploader.setAddWaterMark(true);
                        uploader.setListener(new PhotoUploader.UploadListener() {
                            @Override
                            public void onSuccess(List<String> urlList) {
                                // pickType is read when the upload finishes, so it reflects the
                                // most recent requestPickImage call.
                                if (pickType == 2) {
                                    showFrontImage(urlList.get(0));
                                } else {
                                    showReverseImage(urlList.get(0));
                                }
                            }

                            @Override
                            public void error() {
                                ToastUtilsHelper.showLongCenter("图片上传失败");
                            }
                        });
                        uploader.upload();

                    }
                }
                break;
            }
        }
    }

    @Override
    public void removeImg(int position) {
        // The prefix is stripped to get the bare name, then "name," is removed, then any remaining
        // "name". This covers both middle and last positions. For "a.jpg,b.jpg", removing a.jpg
        // gives "b.jpg", and removing b.jpg gives "a.jpg,", whose trailing comma split later
        // drops.
        String listStr = localMediaList.get(position).getCompressPath().replace(IP.IP_IMAGE, "");
        imageString = imageString.replace(listStr + ",", "");
        imageString = imageString.replace(listStr, "");
        localMediaList.remove(position);
    }


    @Override
    public void selectImg() {
        // The total is capped at nine pictures by subtracting those already listed. Results arrive
        // in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_QQ_style)
                .maxSelectNum(9 - localMediaList.size())// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .loadImageEngine(GlideEngine.createGlideEngine())
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Rebuilds imagePaths from imageString and always ends it with a "hintMsg" entry. Example:
     * "a.jpg,b.jpg" gives [IP.IP_IMAGE+"a.jpg", IP.IP_IMAGE+"b.jpg", "hintMsg"]. This must run
     * before isNotListed, submit or the adapter use imagePaths.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public final void setImage() {
        imagePaths = new ArrayList<>();
        if (!imageString.isEmpty()) {
            imageArray = imageString.split(",");
            for (int i = 0; i < imageArray.length; i++) {
                imagePaths.add(IP.IP_IMAGE + imageArray[i]);
            }
            imagePaths.add("hintMsg");
            // Mirrors the prefixed URLs into localMediaList so that upLoadImg treats them as
            // already stored.
            setSelectList();

            localMediaList.size();
        } else {
            imagePaths.add("hintMsg");
        }
        // Three-column grid. The adapter receives this activity as its ImageActionListener, so
        // removeImg and selectImg are driven from grid taps.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        imageAdapter = new RefundUpLoadItemAdapter_two_new(this, imagePaths, this, adapterType);
        rvPics.setLayoutManager(manager);
        rvPics.setAdapter(imageAdapter);
    }

    public final void setSelectList() {
        // A size above 1 means at least one real entry besides "hintMsg". Entries are appended
        // without clearing localMediaList, so a second call duplicates them.
        if (!imagePaths.isEmpty() && imagePaths.size() > 1) {
            for (int i = 0; i < imagePaths.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                if (!imagePaths.get(i).equals("hintMsg")) {
                    localMedia.setCompressPath(imagePaths.get(i));
                    localMediaList.add(localMedia);
                }
            }
        }
    }


    public String existingUrls = "";//已上传的图片
    public List<File> filesToUpload = null;//待上传的图片

    /**
     * Entries whose path contains IP.IP_IMAGE are stripped and prepended with a trailing comma,
     * and all others become files to send. For example, [P+"a.jpg", "/sd/x.jpg", P+"b.jpg"] gives
     * existingUrls "b.jpg,a.jpg," and one file. With no files the event is posted at once. An
     * empty localMediaList does nothing: no toast and no finish.
     */
    public final void upLoadImg() {
        if (localMediaList.size() > 0) {
            existingUrls = "";
            filesToUpload = new ArrayList<>();
            int size = localMediaList.size();
            if (size > 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    if (localMediaList.get(i).getCompressPath().contains(IP.IP_IMAGE)) {
                        existingUrls = localMediaList.get(i).getCompressPath().replace(IP.IP_IMAGE, "") + "," + existingUrls;
                    } else {
                        filesToUpload.add(new File(localMediaList.get(i).getCompressPath()));
                    }
                }
            }

            if (filesToUpload.size() <= 0) {
                // split drops the trailing empty piece, so "b.jpg,a.jpg," yields [b.jpg, a.jpg].
                imageString = existingUrls;
                List<String> imgUrls = new ArrayList<>();
                uploadedUrls = imageString.split(",");
                for (int i = 0; i < uploadedUrls.length; i++) {
                    imgUrls.add(uploadedUrls[i]);
                }
                ImageSelectEvent event = new ImageSelectEvent();
                event.setCarPicList(imgUrls);
                event.setIdCardReverse(reverseImageUrl);
                event.setIdCardFront(frontImageUrl);
                // Posted non-sticky with the pictures and both side images, then the screen
                // closes. Only subscribers already registered receive it.
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                finish();
                return;
            }
            upload(filesToUpload, new BatchUploadCallback() {
                @Override
                public void error() {
                    // Any failed token request or file put lands here, and the activity stays open
                    // so the user can retry.
                    ToastUtils.showToastLong(activity, "图片上传失败,请重试！");
                }

                @Override
                public void success(String imageString) {
                    // existingUrls ends with a comma, so plain concatenation with the uploadString
                    // built in upload yields one comma list.
                    NewSynoLinSelectImgActivity.this.imageString = existingUrls + imageString;

                    List<String> imgUrls = new ArrayList<>();

                    uploadedUrls = NewSynoLinSelectImgActivity.this.imageString.split(",");
                    for (int i = 0; i < uploadedUrls.length; i++) {
                        imgUrls.add(uploadedUrls[i]);
                    }
                    ImageSelectEvent event = new ImageSelectEvent();
                    event.setCarPicList(imgUrls);
                    event.setIdCardReverse(reverseImageUrl);
                    event.setIdCardFront(frontImageUrl);
                    org.greenrobot.eventbus.EventBus.getDefault().post(event);
                    finish();
                }
            });
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }



    /**
     * Two stages: this posts the key, the file names and waterMark "1" to IP.TOKEN_UPLOAD, and
     * TokenUploadCallback then puts each file. The single-element counter array is shared by every
     * per-file listener, so they can count completions together. A missing key is sent as "no
     * key".
     */
    public void upload(List<File> files, BatchUploadCallback callback) {
        final List<ImgUploadMap> uploadMap = ImageUploadUtils.getUploadMap(files); //文件对应关系
        final int[] successCounter = {0};
        final String uploadString = ImageUploadUtils.getUploadString(uploadMap);
        final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams_2("key", TextUtils.isEmpty(key) ? "no key" : key)
                .addParams_2("fileNames", uploadString)
                .addParams_2("waterMark", "1")
                .build()
                .execute(new TokenUploadCallback(this, callback, uploadMap, successCounter, uploadString));
    }



    /**
     * Accepts null or empty, which hides the delete button. The prefixed URL is loaded
     * center-cropped, with the reverse placeholder used both while loading and on failure.
     */
    public final void showReverseImage(String imageUrl) {
        reverseImageUrl = imageUrl;
        flIdCardReverseDelete.setVisibility(TextUtils.isEmpty(reverseImageUrl) ? View.GONE : View.VISIBLE);
        Glide.with(activity)
                .load(IP.IP_IMAGE + imageUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.agree_book_reverse_img)
                        .error(R.drawable.agree_book_reverse_img)
                ).into(ivIdCardReverse);
    }

    /**
     * Front counterpart of showReverseImage, using the front placeholder drawable.
     */
    public final void showFrontImage(String imageUrl) {
        this.frontImageUrl = imageUrl;
        flIdCardFrontDelete.setVisibility(TextUtils.isEmpty(frontImageUrl) ? View.GONE : View.VISIBLE);
        Glide.with(activity)
                .load(IP.IP_IMAGE + imageUrl)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.agree_book_front_img)
                        .error(R.drawable.agree_book_front_img)
                ).into(ivIdCardFront);
    }


    /**
     * Requests storage and camera permissions. On grant, with storage mounted, it records which
     * side is being picked and opens a one-image picker whose result returns under 909. The
     * subscription is kept in permissionRequest.
     */
    public final void requestPickImage(boolean isFront) {
        io.reactivex.disposables.Disposable disposable = new com.tbruyelle.rxpermissions2.RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe((Consumer<Boolean>) granted -> {
                    if (granted) {
                        if (isSdCardMounted()) {
                            pickType = isFront ? 2 : 4;
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .theme(R.style.picture_QQ_style)
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .minSelectNum(1)// 最小选择数量
                                    .imageSpanCount(3)// 每行显示个数
                                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .previewImage(false)// 是否可预览图片
                                    .previewVideo(false)// 是否可预览视频
                                    .isCamera(true)
                                    .enableCrop(false)// 是否裁剪
                                    .compress(true)// 是否压缩
                                    .glideOverride(160, 160)// glide 加载宽高
                                    .isGif(false)// 是否显示gif图片
                                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                                    .circleDimmedLayer(false)// 是否圆形裁剪
                                    .showCropFrame(false)// 是否显示裁剪矩形边框
                                    .showCropGrid(false)// 是否显示裁剪矩形网格
                                    .openClickSound(false)// 是否开启点击声音
                                    .forResult(909);
                        } else {
                            ToastUtilsHelper.showLongCenter("SD卡不可用");
                        }
                    } else {
                        // Denial shows a two-button alert whose actions are handled by
                        // NewSynoLinSelectImgPermissionListener.
                        DialogHintUtils.showAlert(activity,"提示","请开启获取位置权限（权限管理->位置（定位）)允许），我们更好才能为您提供附近的商家服务。","确定","取消",new NewSynoLinSelectImgPermissionListener(this));
                    }
                });
        permissionRequest.add(disposable);
    }


    // 注册图片结果回调，回调时按当前的 pickType 处理
    {
        // Runs during construction, since the Activity Result API requires registration before the
        // activity is created. The lambda reads the pickType field when the result is delivered,
        // not when it is registered.
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleCropResult(result, pickType)
        );
    }


    /**
     * Acts only on result code 1 with a non-empty "img_str" extra, treated as a file path. The
     * loading dialog is created once and reused. It is dismissed on both success and error, and a
     * successful upload updates the side chosen by pickType.
     */
    public final void handleCropResult(ActivityResult result, int pickType) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == 1 && data != null) {
            String imageString = data.getStringExtra("img_str");
            if (TextUtils.isEmpty(imageString)) {
                return;
            }

            if (loadingDialog == null) {
                loadingDialog = new DialogLoading(activity);
                loadingDialog.show();
            } else {
                loadingDialog.show();
            }

            File carPic = new File(imageString);
            getThis();
            PhotoUploader uploader = PhotoUploader.getInstance(this);
            uploader.setFile(carPic);
            uploader.setAddWaterMark(true);
            uploader.setListener(new PhotoUploader.UploadListener() {
                @Override
                public void onSuccess(List<String> urlList) {
                    loadingDialog.dismiss();
                    if (pickType == 2) {
                        showFrontImage(urlList.get(0));
                    } else {
                        showReverseImage(urlList.get(0));
                    }
                }

                @Override
                public void error() {
                    loadingDialog.dismiss();
                    ToastUtilsHelper.showLongCenter("图片上传失败");
                }
            });
            uploader.upload();
        }
    }
}
