/*
 * Screen that asks the platform to step into an after-sales dispute. It reads the service detail
 * from the intent, shows five adapters in one recycler, collects an explanation and proof images,
 * then uploads the images and posts the request. Pressing the finish button runs check, which
 * needs at least one picked image, then upLoadImg, which hands the files to upload.
 * TokenUploadCallback and ImageUploadCompleteListener carry the batch and return the uploaded
 * names, which become proofUrl before applyRefund posts. imagePaths and selectedMedia track picked
 * images in parallel, and imagePaths also holds a leading hint entry.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.rong.imkit.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SubmitRefundResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundDetailGoodstemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundDetailtemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundPlatAdapter_one;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundPlatAdapter_there;
import nlwl.com.ui.shoppingmall.niudev.adapter.OrderRefundPlatAdapter_two;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import app.dialog4.ConfirmDialog;

import callback.ConfirmCallback;
import listener.ImageActionListener;
import listener.RefundListener;

import ub.BatchUploadCallback;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

// 申请平台客服介入
public class RefundServicePlatInterActivity extends NiuBaseActivity implements ImageActionListener, RefundListener {
    public OrderRefundPlatAdapter_one platAdapterOne;
    public OrderRefundPlatAdapter_two platAdapterTwo;
    public OrderRefundPlatAdapter_there platAdapterThere;
    /**
     * Paths shown by platAdapterTwo: index 0 is the hint entry, and picked compressed paths follow
     * it.
     */
    public List<String> imagePaths;
    /**
     * Picked images in pick order. The list is passed back to the picker so earlier picks show as
     * selected, and it is the source of the files to upload.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Upload names of the proof images, set by the batch success callback and sent as applyProof.
     */
    public String proofUrl = "";
    public String aftersalesNo = "";
    public OrderRefundServiceDetailResponse serviceDetail;
    public List<OrderRefundServiceDetailResponse.DataDTO.ItemsDTO> items;
    public OrderRefundDetailtemAdapter itemAdapter;
    public OrderRefundDetailGoodstemAdapter goodsAdapter;
    public CountDownTimer countDownTimer;

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The intent must carry the detail under "data", because addAdapters reads its items
            // and passes it to three adapters.
            serviceDetail = (OrderRefundServiceDetailResponse) getIntent().getSerializableExtra("data");
            aftersalesNo = serviceDetail.getData().getAftersalesNo();
        }
        imagePaths = new ArrayList<>();
        items = new ArrayList<>();
        // The list starts with a "hintMsg" entry ahead of any picked path. It is the same list
        // handed to platAdapterTwo and scanned by isNotListed.
        imagePaths.add("hintMsg");
        // mRcHome is assigned in intitView, which must already have run. The recycler is set up
        // here before addAdapters attaches anything to it.
        initRecycler(mRcHome);
        addAdapters();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(mActivity).showConfirmDialog(new ConfirmCallback() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                }, "确定要退出申请平台介入处理吗？\n退出后您填写的信息将不被保存。");
            }
        });
    }

    @Override
    public void intitView() {
        mRcHome = (RecyclerView) findViewById(R.id.tc_recycler);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.tv_finish).setOnClickListener(this);
    }

    public final void addAdapters() {
        // countDownTimer is null here. The adapter keeps the timer it starts, and onDestroy
        // cancels that one.
        platAdapterOne = new OrderRefundPlatAdapter_one(this, new SingleLayoutHelper(), countDownTimer);
        platAdapterTwo = new OrderRefundPlatAdapter_two(this, new SingleLayoutHelper(), imagePaths, this);
        platAdapterThere = new OrderRefundPlatAdapter_there(this, new SingleLayoutHelper(), this);


        itemAdapter = new OrderRefundDetailtemAdapter(mActivity, new LinearLayoutHelper());
        goodsAdapter = new OrderRefundDetailGoodstemAdapter(mActivity, new SingleLayoutHelper());
        items.addAll(serviceDetail.getData().getItems());
        itemAdapter.setItems(items);
        goodsAdapter.setResponse(serviceDetail);
        platAdapterOne.setResponse(serviceDetail);


        // DelegateAdapter lays out its adapters in list order, so this order is the on-screen
        // order from top to bottom.
        adapters.add(platAdapterOne);
        adapters.add(platAdapterTwo);
        adapters.add(platAdapterThere);
        adapters.add(itemAdapter);
        adapters.add(goodsAdapter);


        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan using equals, and the hint entry takes part too. Example: with [hintMsg, a.jpg],
     * a.jpg returns false and b.jpg returns true.
     */
    public final boolean isNotListed(String image) {
        for (int i = 0; i < imagePaths.size(); i++) {
            if (image.equals(imagePaths.get(i))) {
                return false;
            }
        }
        return true;
    }

    public String applyExplain = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_service_plat_inter;
    }

    @Override
    public void onRefundAction(String string) {
        // Keeps the latest explanation text. applyRefund sends whatever is stored when it runs,
        // which is empty if nothing was entered.
        this.applyExplain = string;
    }

    @Override
    public void removeImg(int position) {
        // Drops the selectedMedia entry at position, so the next upload and picker session leave
        // it out. An index out of range throws IndexOutOfBoundsException.
        selectedMedia.remove(position);
    }

    @Override
    public void selectImg() {
        // 进入相册
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(io.rong.imkit.R.style.picture_WeChat_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(6)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .loadImageEngine(GlideEngine.createGlideEngine())// Extend engine
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(true)
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// 图片加载叫分辨率
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectedMedia)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                List<String> paths = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    // Only paths not already in imagePaths are added, and they go into both lists
                    // so the two stay in step. Example: with imagePaths [hintMsg, a.jpg], a result
                    // of a.jpg and b.jpg adds only b.jpg.
                    if (isNotListed(selectList.get(i).getCompressPath())) {
                        imagePaths.add(selectList.get(i).getCompressPath());
                        selectedMedia.add(selectList.get(i));
                    }
                }
                platAdapterTwo.setItems(paths);
            }
        }
    }


    public final void check() {
        // imagePaths always holds the "hintMsg" entry; selectedMedia holds only picked images.
        if (selectedMedia.isEmpty()) {
            // Stops here with a toast, so nothing is uploaded or posted without proof.
            ToastUtils.showToastShort(this, "请上传凭证");
            return;
        }
        upLoadImg();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the finish button is handled here. Other clicks reach only the base class.
        if (v.getId() == R.id.tv_finish) {
            check();
        }
    }

    // 图片上传
    public List<File> files = null;

    public final void upLoadImg() {
        if (selectedMedia.size() > 0) {
            // A new list is built on each attempt, one File per selected compressed path in
            // selection order, so a retry after a failed batch re-sends every image.
            files = new ArrayList<>();
            if (selectedMedia.size() > 0) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    files.add(new File(selectedMedia.get(i).getCompressPath()));
                }
            }
            upload(files, new BatchUploadCallback() {
                @Override
                public void success(String fileNames) {
                    // fileNames is the name string built for the token request, so proofUrl holds
                    // the names the files were stored under.
                    proofUrl = fileNames;
                    applyRefund();

                }

                @Override
                public void error() {
                    // The request is not posted. Pressing finish again retries the whole batch.
                    ToastUtils.showToastLong(mActivity, "图片上传失败,请重试！");
                }
            });
        } else {
            // With no picked image, the request goes out with the current proofUrl, which starts
            // empty.
            applyRefund();
        }
    }

    public void upload(List<File> files, BatchUploadCallback batchCallback) {
        // 生成上传构造器
        final List<ImgUploadMap> uploadMap = ImageUploadUtils.getUploadMap(files);
        // A fresh one-element array per call lets every per-file listener of this batch raise the
        // same count, while batches stay separate.
        final int[] uploadedCount = {0}; // 存储已上传成功的图片数量

        String uploadString = ImageUploadUtils.getUploadString(uploadMap);
        String userKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(userKey)) {
            // A missing key is replaced by a placeholder rather than stopping the upload, unlike
            // applyRefund, which exits the app.
            userKey = "no key";
        }
        // The token request asks for a watermark. Its reply goes to TokenUploadCallback, which
        // starts the per-file uploads.
        OkHttpResUtils.post().url(IP.TOKEN_UPLOAD)
                .addParams("key", userKey)
                .addParams("fileNames", uploadString).addParams("waterMark", "1").build().execute(new TokenUploadCallback(this, batchCallback, uploadMap, uploadedCount, uploadString));
    }


    // 申请平台介入
    public final void applyRefund() {
        String userKey = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty stored key ends the session through DataError.exitApp, and nothing is posted.
        if (TextUtils.isEmpty(userKey)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        OkHttpResUtils.post().url(IP.SHOP_REFUND_PLATFORM_INTER)
                .addParams("applyExplain", applyExplain)
                .addParams("aftersalesNo", aftersalesNo)
                .addParams("key", userKey)
                .addParams("applyProof", proofUrl)
                .build().execute(new ResultResCallBack<SubmitRefundResponse>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only logs and hides the loading view, with no message to the
                // user.
                e.printStackTrace();
                closeLoading();
            }

            @Override
            public void onResponse(SubmitRefundResponse response, int id) {
                closeLoading();
                // Code 0 means accepted: the screen finishes and the wlsx event is posted on the
                // default EventBus. Any other code shows the server message.
                if (response.getCode() == 0) {
                    ToastUtils.showToastShort(RefundServicePlatInterActivity.this, "申请成功");
                    finish();
                    EventBus.getDefault().post("wlsx");
                } else {
                    ToastUtils.showToastShort(RefundServicePlatInterActivity.this, response.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's timer is cancelled so it cannot tick after the activity is gone.
        if (platAdapterOne != null && platAdapterOne.timer != null) {
            platAdapterOne.timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    // 返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the same confirmation as the close icon, and confirming finishes the screen.
        // Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new ConfirmDialog(mActivity).showConfirmDialog(new ConfirmCallback() {
                @Override
                public void confirm() {
                    finish();
                }
            }, "确定要退出申请平台介入处理吗？\n退出后您填写的信息将不被保存。");
        }
        return false;
    }
}
