/*
 * Lets the user set a shop's front photo plus further photos, then either hands the comma-joined
 * image names back over EventBus or posts them to the server. The incoming comma list is split so
 * that its first name becomes the front photo (applyZt, selectListZt) and the rest fill the grid
 * adapter and selectList. Server images carry the IP.IP_IMAGE prefix, which is how later steps
 * tell them apart from newly picked local files. Saving runs a fixed chain: upLoadImgZt uploads a
 * newly picked front photo, then upLoadImg uploads new grid photos, and only then is the joined
 * list delivered by handOn or updateMsgImage. Both steps share the files, oldUp and applyProof
 * fields, and both use upload, which fetches per-file tokens and then pushes each file through
 * Qiniu's storage client.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.model.ImgUploadModel;
import nlwl.com.ui.model.ResponseSuess;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundUpLoadItemAdapter_shop;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.com.ui.utils.rsa.ResultRsaCallBack;

import okhttp3.Call;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

import com.qiniu.android.storage.UpCompletionHandler;

import listener.ImageActionListener;

import ub.BatchUploadCallback;

/**
 * Serves as the click listener for its own buttons and as the ImageActionListener handed to the
 * grid adapter, which calls back into selectImg and removeImg.
 */
public class ShopImgNewActivity extends BaseActivity implements View.OnClickListener, ImageActionListener {
    @BindView(R.id.ivShop1)
    public ImageView ivShop1;
    @BindView(R.id.iv_1)
    public ImageView iv_1;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.rc_upload)
    public RecyclerView rc_upload;
    public RefundUpLoadItemAdapter_shop upLoadItemAdapter;

    /**
     * Backing list for the grid adapter. Existing images are stored as IP.IP_IMAGE plus their name
     * and new picks as local compress paths, and the list also holds a "hintMsg" sentinel entry
     * that is never turned into a LocalMedia.
     */
    public List<String> mUpLoadImgDatas;
    /**
     * On load this holds only the prefixed front-photo URL, and setSelectList copies it into
     * selectListZt.
     */
    public List<String> mUpLoadImgDatasShow;

    /**
     * The first name in this list is the front photo. It is rewritten with the final list just
     * before updateMsgImage sends it.
     */
    public String shopImgs = "";//照片列表
    public String sid = "";


    /**
     * The only effect of this flag is to change the save button's label.
     */
    public boolean isregist = false;
    /**
     * Grid photos to save. An entry whose compress path contains IP.IP_IMAGE counts as already on
     * the server and is not uploaded again.
     */
    public List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Front-photo entries, using the same prefix rule as selectList. The delete button empties
     * this list.
     */
    public List<LocalMedia> selectListZt = new ArrayList<>();


    public RequestOptions requestOptionsC;

    public String isEmpty = "1";


    /**
     * Must run after ButterKnife.bind because it touches the bound views. Example: shopImgs
     * "a,b,c" gives applyZt "a", applyProof "b,c" and the grid list [IP.IP_IMAGE+"b",
     * IP.IP_IMAGE+"c", "hintMsg"], and the front preview is loaded from IP.IP_IMAGE+"a".
     */
    private void initData() {
        iv_delete.setOnClickListener(this);
        iv_1.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        findViewById(R.id.tv_save_img).setOnClickListener(this);
        findViewById(R.id.imageViewBack).setOnClickListener(this);

        isregist = getIntent().getBooleanExtra("isregist", false);
        if (isregist) {
            tv_save.setText("保存");
        }

         requestOptionsC = new RequestOptions().placeholder(R.drawable.defeat).error(R.drawable.defeat)
                 .transform(new CenterCropRoundCornerTransform(15));

        shopImgs = getIntent().getStringExtra("shopImgs");
         week = getIntent().getIntExtra("week",0);
        // Keeps the list the screen opened with.
        oldImage=shopImgs;
        sid = getIntent().getStringExtra("sid");

        if (!TextUtils.isEmpty(shopImgs)) {
            iv_1.setVisibility(View.GONE);
            tv_1.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            String[] imgcount = shopImgs.split(",");
            if (imgcount.length > 0) {
                applyZt = imgcount[0];
                // Taking a substring keeps the rest exactly as received, and a single name yields
                // an empty applyProof.
                applyProof = imgcount.length > 1 ? shopImgs.substring(applyZt.length() + 1) : "";

                Glide.with(mActivity).load(IP.IP_IMAGE+applyZt).apply(requestOptionsC).into(ivShop1);

                mUpLoadImgDatas = new ArrayList<>();
                mUpLoadImgDatasShow = new ArrayList<>();
                for (int i = 1; i < imgcount.length; i++) {
                    mUpLoadImgDatas.add(IP.IP_IMAGE + imgcount[i]);
                }
                mUpLoadImgDatasShow.add(IP.IP_IMAGE + imgcount[0]);
                // Runs before the sentinel is appended, although setSelectList also skips
                // "hintMsg".
                setSelectList();
                mUpLoadImgDatas.add("hintMsg");

                upLoadItemAdapter = new RefundUpLoadItemAdapter_shop(this, mUpLoadImgDatas, this);
                rc_upload.setLayoutManager(new GridLayoutManager(this, 3));//设置散列风格
                rc_upload.setAdapter(upLoadItemAdapter);
            }
        } else {
            // With no images yet, the grid holds only the sentinel and the front-photo picker
            // button is shown.
            mUpLoadImgDatas = new ArrayList<>();
            mUpLoadImgDatasShow = new ArrayList<>();
            mUpLoadImgDatas.add("hintMsg");
            upLoadItemAdapter = new RefundUpLoadItemAdapter_shop(this, mUpLoadImgDatas, this);
            rc_upload.setLayoutManager(new GridLayoutManager(this, 3));//设置散列风格
            rc_upload.setAdapter(upLoadItemAdapter);

            iv_1.setVisibility(View.VISIBLE);
            tv_1.setVisibility(View.VISIBLE);
            iv_delete.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopimgnew);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Returns true when uri equals no entry of mUpLoadImgDatas, which includes the case of an
     * empty list. onActivityResult uses it to drop picks already in the grid.
     */
    private boolean isNotListed(String uri) {
        boolean isSame = true;
        for (int i = 0; i < mUpLoadImgDatas.size(); i++) {
            if (uri.equals(mUpLoadImgDatas.get(i))) {
                isSame = false;
                break;
            } else
                isSame = true;
        }
        return isSame;
    }

    /**
     * 把已有的图片转成已选列表：门头照放入 selectListZt，其余放入 selectList
     */
    private void setSelectList() {
        if (!selectList.isEmpty()) {
            selectList.clear();
        }
        if (!mUpLoadImgDatasShow.isEmpty() && mUpLoadImgDatasShow.size() > 0) {
            for (int i = 0; i < mUpLoadImgDatasShow.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                // Apart from the sentinel, each string becomes a LocalMedia whose compress path is
                // the prefixed URL, so the upload steps treat it as already uploaded.
                if (!mUpLoadImgDatasShow.get(i).equals("hintMsg")) {
                    localMedia.setCompressPath(mUpLoadImgDatasShow.get(i));
                    selectListZt.add(localMedia);
                }
            }
        }
        if (!mUpLoadImgDatas.isEmpty() && mUpLoadImgDatas.size() > 0) {
            for (int i = 0; i < mUpLoadImgDatas.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                if (!mUpLoadImgDatas.get(i).equals("hintMsg")) {
                    localMedia.setCompressPath(mUpLoadImgDatas.get(i));
                    selectList.add(localMedia);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both save buttons run the same upload chain.
            case R.id.tv_save:
                saveShopImgs();
                break;
            // Removing the front photo clears applyZt and selectListZt, so saving is refused until
            // a new one is picked.
            case R.id.iv_delete:
                iv_1.setVisibility(View.VISIBLE);
                tv_1.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                ivShop1.setVisibility(View.GONE);
                applyZt = "";
                if (!selectListZt.isEmpty()) {
                    selectListZt.clear();
                }
                break;
            case R.id.iv_1:
                // Picks a single image under request code CHOOSE_REQUEST + 1, which is how
                // onActivityResult tells the front photo apart from grid photos.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .theme(R.style.picture_default_style)//主题样式设置 R.style.picture.white.style
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .previewImage(false)// 是否可预览图片 true or false
                        .previewVideo(false)// 是否可预览视频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .glideOverride(260, 260)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST + 1);

                break;

            case R.id.tv_save_img:
                //上传图片
                saveShopImgs();
                break;

            case R.id.imageViewBack:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 门头照上传处理
     */
    private void saveShopImgs() {
        // The front photo is mandatory, while grid photos are optional.
        if (TextUtils.isEmpty(applyZt)) {
            ToastUtils.showToastLong(mActivity, "请上传你的店铺门头照或你的名片正面照");
            return;
        }

        upLoadImgZt();

    }


    /**
     * Reassigned by each upload step, so it only ever holds the local files that step still has to
     * upload.
     */
    public List<File> files = null;
    public String applyProof="";
    public String applyZt="";
    //原始的图片id数组
    public String oldImage="";
    /**
     * Second step of the save chain, reached from upLoadImgZt once applyZt holds the front photo's
     * server name. Example: selectList [IP.IP_IMAGE+"b", IP.IP_IMAGE+"c"] with no new files builds
     * oldUp "c,b," (reversed, with a trailing comma), so with applyZt "a" the delivered list is
     * "a,c,b,".
     */
    private void upLoadImg() {
        if (selectList.size() > 0) {
            files = new ArrayList<>();
            // 每次重新拼接已上传的图片，避免重试时重复
            oldUp = "";
            if (selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Server images are stripped back to their bare name and prepended with a
                    // comma, while local ones are queued for upload.
                    if (selectList.get(i).getCompressPath().contains(IP.IP_IMAGE)) {
                        oldUp=selectList.get(i).getCompressPath().replace(IP.IP_IMAGE,"")+","+oldUp;
                    } else {
                        files.add(new File(selectList.get(i).getCompressPath()));
                    }
                }
            }
            if (files.size() > 0) {
                upload(files, new BatchUploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败,请重试！");
                    }

                    @Override
                    public void success(String imgUrls) {
                        // oldUp already ends with a comma, so the new names follow the kept names
                        // directly.
                        applyProof = oldUp + imgUrls;
                        handOn(applyZt+","+applyProof);

                    }
                });

            }else{
                String[] places = oldImage.split(",");
                String oldshow=applyZt+","+oldUp;
                String[] showPlace = oldshow.split(",");
                String showText = "";
               // Same delivery as handOn, but the string built here carries the trailing comma
               // from oldUp.
               if(week==0){
                   showText=applyZt+","+oldUp;
                   EventBus.getDefault().post(new EventModel(showText,"img"));
                   finish();
               }else{
                   //调用修改的图片接口
                   shopImgs=applyZt+","+oldUp;
                   updateMsgImage();
               }
            }

        } else {
            //旧的主图和已上传的图片拼接
            handOn(applyZt+","+applyProof);
        }
    }

    // The wizard (week 0) gets the images back; an edit (week 1) saves them to the server.
    private void handOn(String images) {
        if(week==0){
            EventBus.getDefault().post(new EventModel(images,"img"));
            finish();
        }else{
            shopImgs=images;
            updateMsgImage();
        }
    }

  /**
   * Server names from selectListZt, built the same way as oldUp.
   */
  public String oldUpzt = "";
    public String oldUp="";
    public boolean isztu=false;
    /**
     * First step of the save chain. Only a locally picked front photo is uploaded; an existing one
     * keeps the name set in initData. Each branch goes on to upLoadImg, but the upload branch does
     * so only on success, so a failed upload stops the chain after a toast.
     */
    private void upLoadImgZt() {
        if (selectListZt.size() > 0) {
            files = new ArrayList<>();
            if (selectListZt.size() > 0) {
                for (int i = 0; i < selectListZt.size(); i++) {
                    if (selectListZt.get(i).getCompressPath().contains(IP.IP_IMAGE)) {
                        oldUpzt=selectListZt.get(i).getCompressPath().replace(IP.IP_IMAGE,"")+","+oldUpzt;
                    } else {
                        files.add(new File(selectListZt.get(i).getCompressPath()));
                    }
                }
            }
            if (files.size() > 0) {
                upload(files, new BatchUploadCallback() {
                    @Override
                    public void error() {
                        ToastUtils.showToastLong(mActivity, "图片上传失败,请重试！");
                    }

                    @Override
                    public void success(String imgUrls) {
                        //主图
                        applyZt = imgUrls;
                        // applyZt now holds the uploaded name, which upLoadImg places ahead of the
                        // other photos.
                        upLoadImg();
                        isztu=true;
                    }
                });

            }else{
                upLoadImg();
            }
        } else {
            upLoadImg();
        }
    }


    /**
     * Read from the "week" extra and 0 when the extra is absent. Any non-zero value sends saving
     * through updateMsgImage.
     */
    public int week = 0;

    /**
     * 提交修改后的店铺图片
     */
    private void updateMsgImage() {
        // Sends shopImgs together with the stored session key. On code 0 the screen closes,
        // posting a refresh event first when data is true. The message "无权限访问!" logs the user out
        // through DataError.exitApp, other messages are shown as toasts, and the screen stays open
        // on any failure.
        OkHttpResUtils.post().url(IP.COMPANY_DRIVER_UPDATE_IMG)
                .addParams_2("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .addParams_2("images", shopImgs)
                .build()
                .execute(new ResultResCallBack<ResponseSuess>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages, and any other error
                        // shows its own message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResponseSuess response, int id) {
                        if (response.getCode() == 0) {
                            if(response.isData()){
                                EventBus.getDefault().post(new EventModel("fleshShopdata","flesh"));
                            }
                            finish();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else if (!TextUtils.isEmpty(response.getMsg())) {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // For a grid pick, new paths go into both mUpLoadImgDatas and selectList so
                    // that the grid and the save chain see the same images.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia.size() > 0) {
                        ArrayList<String> imgList = new ArrayList<String>();
                        for (int i = 0; i < localMedia.size(); i++) {
                            if (isNotListed(localMedia.get(i).getCompressPath())) {
                                mUpLoadImgDatas.add(localMedia.get(i).getCompressPath());
                                selectList.add(localMedia.get(i));
                            }
                        }
                        upLoadItemAdapter.refreshImages(imgList);
                    }
                    break;

                case PictureConfig.CHOOSE_REQUEST + 1:
                    List<LocalMedia> selectListzt = PictureSelector.obtainMultipleResult(data);
                    if (selectListzt.size() > 0) {
                        // Only the first picked image is used. applyZt now holds a local path
                        // without the IP.IP_IMAGE prefix, so upLoadImgZt will upload it.
                        applyZt = selectListzt.get(0).getCompressPath();

                        selectListZt.add(selectListzt.get(0));
                    }

                    if (!TextUtils.isEmpty(applyZt)) {
                        iv_1.setVisibility(View.GONE);
                        tv_1.setVisibility(View.GONE);
                        iv_delete.setVisibility(View.VISIBLE);
                        ivShop1.setVisibility(View.VISIBLE);
                        // Loaded straight from the local path, with no server prefix.
                        Glide.with(mActivity).load(applyZt).apply(requestOptionsC).into(ivShop1);
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * The adapter passes a position into selectList, so grid positions must follow selectList
     * order. Example: with applyProof "b,c", removing IP.IP_IMAGE+"c" finds no "c," for the first
     * replace, and the second replace leaves "b,".
     */
    @Override
    public void removeImg(int position) {
        String removePath = "";
        removePath = selectList.get(position).getCompressPath().replace(IP.IP_IMAGE, "");
        applyProof = applyProof.replace(removePath + ",", "");
        applyProof = applyProof.replace(removePath, "");
        selectList.remove(position);
    }

    @Override
    public void selectImg() {
        // Caps this pick so that selectList grows to at most eight. The results arrive under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式设置 R.style.picture.white.style
                .maxSelectNum(8 - selectList.size())// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(260, 260)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * Uploads local files in two stages. One request sends the generated names with waterMark "1"
     * to get an upload token per name, and then each file is put to Qiniu under its name. success
     * receives pathStr, the names that were sent, once every file reports OK, and each failed
     * request or file calls error.
     */
    public void upload(List<File> images, final BatchUploadCallback imageUploadInterface) {
        // Pairs each file with a generated name. pathStr joins those names and becomes the stored
        // image value.
        final List<ImgUploadMap> uploadMaps = ImageUploadUtils.getUploadMap(images);
        final String pathStr = ImageUploadUtils.getUploadString(uploadMaps);
        // A one-element array lets the anonymous handlers share and increment a single counter.
        final int[] num = {0};
        final String getkey= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(getkey)){

        }
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD_NOKEY)
                .addParams_2("fileNames", pathStr)
                .addParams_2("waterMark","1")
                .build()
                .execute(new ResultRsaCallBack<ImgUploadModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        imageUploadInterface.error();
                    }

                    @Override
                    public void onResponse(ImgUploadModel response, int id) {
                        // The response data maps each file name to its upload token.
                        if (response.getCode() == 0) {
                            for (final ImgUploadMap imgUploadMap : uploadMaps) {

                                ImageUploadUtils.getUploadManager().put(imgUploadMap.getFile(), imgUploadMap.getFileNmae()
                                        , (String) response.getData().get(imgUploadMap.getFileNmae()), new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo r, JSONObject response) {
                                                if (r.isOK()) {
                                                    num[0]++;

                                                    if (num[0] == uploadMaps.size()) {//保证所有图片已经上传成功
                                                        imageUploadInterface.success(pathStr);
                                                    }

                                                } else//中途失败直接回调
                                                    imageUploadInterface.error();
                                            }
                                        }, null);
                            }
                        } else {
                            imageUploadInterface.error();
                        }
                    }
                });
    }

}
