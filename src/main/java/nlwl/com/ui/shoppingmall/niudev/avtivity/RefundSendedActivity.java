/*
 * Screen for applying for a refund, or a return with refund, on the selected items of an order
 * passed in the intent as "data". initData fills either a single-item or a multi-item display and
 * sums the refundable total through calculateRefundableTotal, which also sets maxRefund. It then
 * picks the refund mode from the "type" extra. The reason and goods-status pickers store the
 * user's choice in reason and goodsStatus. The submit button runs check and then upLoadImg, which
 * either uploads the picked images and stores the returned name string as applyProof before
 * calling applyRefund, or calls applyRefund directly.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.dialog4.ReasonPickerDialog;

import io.rong.imkit.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import listener.ImageActionListener;
import listener.ReasonSelectListener;

import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.model.ImgUploadMap;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.model.reponse.ReasonResponse;
import nlwl.com.ui.shoppingmall.model.reponse.SubmitRefundResponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.adapter.RefundUpLoadItemAdapter;
import nlwl.com.ui.shoppingmall.niudev.base.NiuBaseActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.GlideEngine;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.ImageUploadUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import ub.BatchUploadCallback;

/**
 * 申请退货退款
 */
public class RefundSendedActivity extends NiuBaseActivity implements ImageActionListener {
    //数字精度
    public static final Integer SCALE_DIGITS = 2;
    //选中的商品
    public List<OrderDetailResponse.DataDTO.ItemsDTO> selectedItems;


    /**
     * Horizontal list of the selected items; it is visible only when isMultiItemRefund is true,
     * otherwise singleItemLayout is shown instead.
     */
    public RecyclerView itemRecyclerView;
    //单个商品
    public ImageView thumbImage;
    //图片上传
    public RecyclerView imageRecyclerView;
    //图片路径
    public List<String> imagePaths;
    //相册中已经选择过的照片
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    //图片上传适配器
    public RefundUpLoadItemAdapter uploadAdapter;

    //退款类型 1:退货退款 0:退款
    public int refundType = 1;
    //凭证
    public String applyProof = "";
    /**
     * Shows thumbnail, title, price and quantity of the one refunded item when isMultiItemRefund
     * is false.
     */
    public RelativeLayout singleItemLayout;
    public TextView titleText;
    public TextView priceText;
    public TextView quantityText;
    //数量
    public int quantity;
    //反馈问题
    public EditText explainEdit;
    //商品状态
    public TextView goodsStatusText;
    //字数
    public TextView wordCountText;

    /**
     * Order read from the "data" intent extra; the isSelect flags on its items decide which items
     * are refunded, summed and sent as skuIds.
     */
    public OrderDetailResponse orderDetail;
    //可退款总额
    public TextView totalText;
    //最多可退金额提示
    public TextView maxRefundHint;
    //申请原因
    public TextView reasonText;
    //可退款最大金额
    public double maxRefund;
    //退款金额
    public double refundAmount;
    //退款金额输入框
    public EditText amountEdit;
    //退款金额提示
    public TextView refundHintText;
    //退货退款理由
    public List<ReasonResponse.DataDTO> reasons;
    //收货状态选项
    public List<ReasonResponse.DataDTO> goodsOptions;
    //理由
    public String reason;
    //商品状态
    public String goodsStatus;
    //退货退款商品
    public String skuIds;
    //订单编号
    public String orderNo;
    //动作类型
    public String actionType;
    //标题
    public TextView headerTitleText;
    //详情页面理由布局
    public LinearLayout reasonLayout;
    //详情页面收货状态布局
    public LinearLayout goodsLayout;
    //退款金额布局
    public RelativeLayout refundPriceLayout;
    //说明
    public String explanation;
    //多选图片的集合
    public List<File> imageFiles = null;

    /**
     * The static accessors here are called from this class's anonymous callbacks with the activity
     * passed in explicitly; each setter returns the value it stored.
     */
    public static TextView getWordCountView(RefundSendedActivity activity) {
        return activity.wordCountText;
    }

    /**
     * Replaces the cached reason list; loadReasons calls it with a new empty list before adding
     * server results, so entries from earlier fetches never pile up.
     */
    public static List setReasons(RefundSendedActivity activity, List list) {
        activity.reasons = list;
        return list;
    }

    public static void showPickerFor(RefundSendedActivity activity, String string, List list) {
        activity.showPicker(string, list);
    }

    /**
     * Called from the upload success callback, so the refund is submitted only after the whole
     * image batch has uploaded.
     */
    public static void triggerRefund(RefundSendedActivity activity) {
        activity.applyRefund();
    }

    public static Activity getHostActivity(RefundSendedActivity activity) {
        return activity.mActivity;
    }

    public static List getReasons(RefundSendedActivity activity) {
        return activity.reasons;
    }

    /**
     * Stores the name string built by ImageUploadUtils.getUploadString for the batch; applyRefund
     * sends it as applyProof.
     */
    public static String setApplyProof(RefundSendedActivity activity, String string) {
        activity.applyProof = string;
        return string;
    }

    public static String setReason(RefundSendedActivity activity, String string) {
        activity.reason = string;
        return string;
    }

    /**
     * Label that showPicker's listener updates together with the stored reason.
     */
    public static TextView getReasonView(RefundSendedActivity activity) {
        return activity.reasonText;
    }

    public static String setGoodsStatus(RefundSendedActivity activity, String string) {
        activity.goodsStatus = string;
        return string;
    }

    public static TextView getGoodsStatusView(RefundSendedActivity activity) {
        return activity.goodsStatusText;
    }

    /**
     * Submits the refund with the current field values; callers must already have set reason,
     * refundAmount and explanation (check does), and applyProof too when images were picked. If
     * the stored login key is empty, DataError.exitApp is called and nothing is sent.
     */
    public final void applyRefund() {
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(mActivity);
            return;
        }

        // The click event is logged before the request, so it is recorded whether or not the
        // submission succeeds. Amounts go out as whole hundredths rounded to the nearest cent, so
        // 12.5 becomes 1250.
        ArrayList<BuriedPoint.PayloadsBean> priceExt1 = new ArrayList<>();
        priceExt1.add(new BuriedPoint.PayloadsBean("OrderID", orderNo));
        priceExt1.add(new BuriedPoint.PayloadsBean("OrderState", orderDetail.getData().getStatus() + ""));
        priceExt1.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", ((int) Math.round(refundAmount * 100)) + ""));
        priceExt1.add(new BuriedPoint.PayloadsBean("AMOrderType", refundType + ""));
        BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", "OrderDetails_AfterMarket_Click", "click", priceExt1);
        // The loading indicator shown here is closed in both onError and onResponse.
        showLoading();
        // reason is appended to an empty string, but check has already required it to be
        // non-empty; skuIds comes from initData and may end with a comma in multi-item mode.
        OkHttpResUtils.post()
                .url(IP.SHOP_SUBMIT_REFUNDAPPLY)
                .addParams_2("applyExplain", explanation)
                .addParams_2("applyReason", reason + "")
                .addParams_2("key", token)
                .addParams_2("orderNo", orderNo)
                .addParams_2("skuIds", skuIds)
                .addParams_2("refundAmount", (int) Math.round(refundAmount * 100) + "")
                .addParams_2("type", refundType + "")
                .addParams_2("applyProof", applyProof)
                .build()
                .execute(new ResultResCallBack<SubmitRefundResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A network failure only hides the loading indicator; no message appears
                        // and the form stays open for another attempt.
                        closeLoading();
                    }

                    @Override
                    public void onResponse(SubmitRefundResponse result, int id) {
                        closeLoading();
                        // On code 0 the refund list screen opens before this one finishes, and the
                        // "finish" event makes RefundSendedSelectActivity close as well, so going
                        // back skips both forms.
                        if (result.getCode() == 0) {
                            ToastUtils.showToastShort(RefundSendedActivity.this, "申请成功");
                            startActivity(new Intent(RefundSendedActivity.this, RefundServiceListActivity.class));
                            finish();
                            EventBus.getDefault().post("finish");
                        } else {
                            // Any other code shows the server's message and keeps the form as it
                            // is.
                            ToastUtils.showToastShort(RefundSendedActivity.this, result.getMsg());
                        }
                    }
                });
    }

    /**
     * Validates in this order: a reason is chosen, the amount is not above maxRefund, and the
     * amount is above zero; the first failure shows a toast and stops. Empty or unparsable amount
     * text becomes 0 and so fails the last test, for example "abc" gives 0 and the "must be above
     * 0" toast. Only when all three tests pass does it go on to upLoadImg.
     */
    public final void check() {
        explanation = explainEdit.getText().toString().trim();
        try {
            refundAmount = Double.valueOf(amountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            refundAmount = 0;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showToastShort(this, "你还没选择申请原因");
            return;
        }
        if (refundAmount > maxRefund) {
            ToastUtils.showToastShort(this, "退款金额不能大于可退金额");
            return;
        }
        if (refundAmount <= 0) {
            ToastUtils.showToastShort(this, "退款金额不能小于等于0");
            return;
        }
        upLoadImg();
    }

    /**
     * Sums price times quantity over the selected items. Each line and the running sum are rounded
     * half-up to two decimals, using BigDecimal built from decimal strings, so double errors don't
     * build up. For example "19.99" times 3 gives 59.97, and "0.335" times 1 gives 0.34, for 60.31
     * in all. The result is also written to maxRefund and returned through double-to-string, so 60
     * comes back as "60.0"; with no selected items it is "0.0".
     */
    public final String calculateRefundableTotal() {
        double sum = 0;
        for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
            if (orderDetail.getData().getItems().get(i).isSelect()) {
                Double price = Double.valueOf(orderDetail.getData().getItems().get(i).getPrice());
                BigDecimal bigSumPrice = new BigDecimal(Double.toString(sum));
                BigDecimal bigPrice = new BigDecimal(Double.toString(price));
                BigDecimal bigQuantity = new BigDecimal(Double.toString(orderDetail.getData().getItems().get(i).getQuantity()));
                BigDecimal bigMultiply = bigPrice.multiply(bigQuantity);
                BigDecimal setScaleBigMultiply = bigMultiply.setScale(2, BigDecimal.ROUND_HALF_UP);
                BigDecimal finalSumPrice = bigSumPrice.add(setScaleBigMultiply);
                sum = finalSumPrice.setScale(SCALE_DIGITS, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        maxRefund = sum;
        return (sum + "");
    }

    @Override
    public void initData() {
        // imagePaths starts with the entry "hintMsg" ahead of any real image path, and this same
        // list is handed to the upload adapter.
        imagePaths = new ArrayList<>();
        imagePaths.add("hintMsg");
        if (getIntent() != null) {
            orderDetail = (OrderDetailResponse) getIntent().getSerializableExtra("data");
            actionType = getIntent().getStringExtra("type");
            orderNo = orderDetail.getData().getOrderInfo().getOrderNo();
            if (orderDetail != null && orderDetail.getData() != null && orderDetail.getData().getItems() != null) {
                // Single-item mode: select starts as the first item and the loop keeps the last
                // item flagged as selected, which is the one displayed and sent as skuIds.
                if (!isMultiItemRefund()) {
                    singleItemLayout.setVisibility(View.VISIBLE);
                    itemRecyclerView.setVisibility(View.GONE);
                    //取出被选中商品
                    OrderDetailResponse.DataDTO.ItemsDTO select = orderDetail.getData().getItems().get(0);
                    for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
                        if (orderDetail.getData().getItems().get(i).isSelect()) {
                            select = orderDetail.getData().getItems().get(i);
                        }
                    }
                    Glide.with(this).load(select.getThumb()).apply(requestOptionsRound5).into(thumbImage);
                    titleText.setText(select.getTitle());
                    priceText.setText(select.getPrice());
                    quantityText.setText("x" + select.getQuantity());
                    quantity = select.getQuantity();
                    skuIds = select.getSkuId();
                } else {
                    singleItemLayout.setVisibility(View.GONE);
                    itemRecyclerView.setVisibility(View.VISIBLE);

                    // Collects every selected item, adds up their quantities and joins their SKU
                    // ids, each followed by a comma; for example, ids 11 and 12 give "11,12,".
                    selectedItems = new ArrayList<>();
                    skuIds = "";
                    for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
                        if (orderDetail.getData().getItems().get(i).isSelect()) {
                            selectedItems.add(orderDetail.getData().getItems().get(i));
                            quantity += orderDetail.getData().getItems().get(i).getQuantity();
                            skuIds += orderDetail.getData().getItems().get(i).getSkuId() + ",";
                        }
                    }
                    // Both scroll directions are disabled, so the selected items show as a fixed
                    // horizontal row.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(RefundSendedActivity.this, RecyclerView.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    itemRecyclerView.setLayoutManager(layoutManager);
                    RefundItemAdapter itemAdapter = new RefundItemAdapter(this, selectedItems);
                    itemRecyclerView.setAdapter(itemAdapter);
                }
            }
            // The picked images show in a four-column grid.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
            uploadAdapter = new RefundUpLoadItemAdapter(this, imagePaths, this);
            imageRecyclerView.setLayoutManager(layoutManager);
            imageRecyclerView.setAdapter(uploadAdapter);
            // Each call recomputes the same total and resets maxRefund; the amount field starts
            // filled with the full refundable total.
            totalText.setText(calculateRefundableTotal());
            maxRefundHint.setText("不可修改，最多￥" + calculateRefundableTotal());
            refundAmount = Double.valueOf(calculateRefundableTotal());
            amountEdit.setText(calculateRefundableTotal());
            // "back_goods_price" (return goods and refund) shows the goods-status row and hides
            // the reason row and refund-price row, with refundType 1. Any other type, such as
            // "back_price", is refund only with refundType 0.
            if (actionType.equals("back_goods_price")) {
                goodsLayout.setVisibility(View.VISIBLE);
                reasonLayout.setVisibility(View.GONE);
                refundPriceLayout.setVisibility(View.GONE);
                maxRefund = Double.valueOf(calculateRefundableTotal());
                refundType = 1;
                refundHintText.setText("可修改，最多￥" + calculateRefundableTotal());
                headerTitleText.setText("申请退货退款");
            } else {
                refundPriceLayout.setVisibility(View.VISIBLE);
                goodsLayout.setVisibility(View.GONE);
                reasonLayout.setVisibility(View.VISIBLE);
                refundHintText.setText("不可修改，最多￥" + calculateRefundableTotal());
                refundType = 0;
                headerTitleText.setText("申请退款");
            }

        }
        explainEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many of 200 characters remain, counting every character including
                // spaces; text longer than 200 gives a negative number.
                int remainingWords = 200 - editable.toString().length();
                getWordCountView(RefundSendedActivity.this).setText(remainingWords + "/200字");
            }
        });
    }


    @Override
    public void intitView() {
        itemRecyclerView = findViewById(R.id.item_recycler_view);
        imageRecyclerView = findViewById(R.id.image_recycler_view);
        singleItemLayout = findViewById(R.id.single_item_layout);
        thumbImage = findViewById(R.id.thumb_image);
        titleText = findViewById(R.id.title_text);
        priceText = findViewById(R.id.price_text);
        quantityText = findViewById(R.id.quantity_text);
        explainEdit = findViewById(R.id.explain_edit);
        wordCountText = findViewById(R.id.word_count_text);
        totalText = findViewById(R.id.total_text);
        maxRefundHint = findViewById(R.id.max_refund_hint);
        reasonText = findViewById(R.id.reason_text);
        reasonLayout = findViewById(R.id.reason_layout);
        goodsLayout = findViewById(R.id.goods_layout);
        amountEdit = findViewById(R.id.amount_edit);
        refundHintText = findViewById(R.id.refund_hint_text);
        headerTitleText = findViewById(R.id.tv_title);
        goodsStatusText = findViewById(R.id.goods_status_text);
        refundPriceLayout = findViewById(R.id.refund_price_layout);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.reason_select_layout).setOnClickListener(this);
        findViewById(R.id.goods_status_layout).setOnClickListener(this);

    }


    //图片路径是否尚未添加
    public final boolean isNotListed(String path) {
        // Exact string match against every entry, including the "hintMsg" entry, so the same
        // compressed path is never listed twice.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (path.equals(imagePaths.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否一次退款多件商品
     */
    public final boolean isMultiItemRefund() {
        // number starts at 1 and grows by one per selected item, so number > 2 means at least two
        // items are selected: one selected item gives 2 (false), two give 3 (true). An order
        // flagged as all-selected counts as multi, but only when its item list is non-empty,
        // because that check sits inside the loop.
        int number = 1;
        for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
            if (orderDetail.isAllSelect()) {
                return true;
            } else {
                if (orderDetail.getData().getItems().get(i).isSelect()) {
                    number++;
                }
            }
        }
        if (number > 2)
            return true;
        else
            return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result of the gallery request from selectImg; each newly
        // picked image is added to both imagePaths and selectedMedia unless its compressed path is
        // already listed.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < localMedia.size(); i++) {
                    if (isNotListed(localMedia.get(i).getCompressPath())) {
                        imagePaths.add(localMedia.get(i).getCompressPath());
                        selectedMedia.add(localMedia.get(i));
                    }
                }
                uploadAdapter.refreshImages(paths);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_sended;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            // The reason picker may need a server round trip first; see loadReasons.
            case R.id.reason_select_layout:
                loadReasons();
                break;
            case R.id.goods_status_layout:
                // The goods-status options are built once, as two fixed entries with ids 1 and 2
                // (not received and received), and are reused on later clicks.
                if (goodsOptions == null)
                    goodsOptions = new ArrayList<>();
                if (goodsOptions.isEmpty()) {
                    goodsOptions.add(new ReasonResponse.DataDTO("未收到货", 1));
                    goodsOptions.add(new ReasonResponse.DataDTO("已收到货", 2));
                }
                showPicker("goods", goodsOptions);
                break;
            // Submitting always goes through check, never straight to applyRefund.
            case R.id.submit_btn:
                check();
                break;
        }

    }

    @Override
    public void removeImg(int position) {
        // selectedMedia is the list that upLoadImg uploads and that selectImg preselects in the
        // gallery.
        selectedMedia.remove(position);
    }

    @Override
    public void selectImg() {
        // Opens the gallery for one to six images with compression on; onActivityResult and
        // upLoadImg both read each pick's getCompressPath, and earlier picks are preselected from
        // selectedMedia.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()
                .theme(R.style.PictureWhiteStyle)//主题样式设置
                .maxSelectNum(6)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .previewImage(false)// 是否可放大图片
                .previewVideo(false)//是否可预览视频
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)// int glideOverrideX, int glideOverrideY
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedMedia)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public final void upLoadImg() {
        // With picked images, builds Files from their compressed paths and submits only after the
        // batch upload succeeds, storing the name string as applyProof first. Without images, it
        // submits at once with applyProof left at its empty default.
        if (selectedMedia.size() > 0) {
            imageFiles = new ArrayList<>();
            if (selectedMedia.size() > 0) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    imageFiles.add(new File(selectedMedia.get(i).getCompressPath()));
                }
            }
            upload(imageFiles, new BatchUploadCallback() {
                @Override
                public void error() {
                    // FileUploadListener calls error once for each failed file, so several
                    // failures can show several toasts, and then no refund is submitted.
                    ToastUtils.showToastLong(getHostActivity(RefundSendedActivity.this), "图片上传失败,请重试！");
                }

                @Override
                public void success(String fileName) {
                    setApplyProof(RefundSendedActivity.this, fileName);
                    triggerRefund(RefundSendedActivity.this);
                }
            });
        } else {
            applyRefund();
        }
    }

    /**
     * Requests upload tokens for all file names in one call (with the waterMark flag set).
     * ImageUploadCallback then uploads each file, and every FileUploadListener increments the
     * shared counter i; success fires with flieName once the count reaches the number of entries.
     * Unlike applyRefund, an empty login key does not exit; the request is sent with "no key"
     * instead.
     */
    public void upload(List<File> imageList, BatchUploadCallback callback) {
        List<ImgUploadMap> uploadMap = ImageUploadUtils.getUploadMap(imageList);
        // A one-element array so that callbacks created elsewhere can increment one shared count.
        final int[] i = {0};
        String flieName = ImageUploadUtils.getUploadString(uploadMap);
        String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(token)) {
            token = "no key";
        }
        // 请求获取七牛token
        OkHttpResUtils.post()
                .url(IP.TOKEN_UPLOAD)
                .addParams_2("key", token)
                .addParams_2("fileNames", flieName)
                .addParams_2("waterMark", "1")// 加水印
                .build()
                .execute(new ImageUploadCallback(this, callback, uploadMap, i, flieName));
    }

    public final void loadReasons() {
        // Reuses the cached reasons when there are any; otherwise it fetches them with the loading
        // indicator shown and opens the picker from the response.
        if (reasons != null && !reasons.isEmpty()) {
            showPicker("reason", reasons);
        } else {
            String token = SharedPreferencesUtils.getInstances(mActivity).getString("key");
            if (TextUtils.isEmpty(token)) {
                DataError.exitApp(mActivity);
                return;
            }
            showLoading();
            OkHttpResUtils.post()
                    .url(IP.SHOP_GETAPPLY_REASON)
                    .addParams_2("key", token)
                    .build()
                    .execute(new ResultResCallBack<ReasonResponse>() {
                        @Override
                        public void onResponse(ReasonResponse result, int id) {
                            closeLoading();
                            // The list is replaced on every response, even a failing one. If the
                            // server returns no reasons, the list stays empty and the next click
                            // fetches again. The picker opens only for code 0, and then possibly
                            // with no entries.
                            setReasons(RefundSendedActivity.this, new ArrayList());
                            if (result.getCode() == 0) {
                                if (result.getData() != null && !result.getData().isEmpty())
                                    getReasons(RefundSendedActivity.this).addAll(result.getData());
                                showPickerFor(RefundSendedActivity.this, "reason", getReasons(RefundSendedActivity.this));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // A failed fetch only hides the loading indicator; no picker is shown.
                            closeLoading();
                        }
                    });
        }
    }

    /**
     * type is handed to the dialog and comes back in onReasonSelected: "reason" updates reason and
     * its label, and any other value updates goodsStatus and its label. The stored value is the
     * option's text, not its id.
     */
    public final void showPicker(String type, List<ReasonResponse.DataDTO> datas) {
        ReasonPickerDialog reasonPickerDialog = new ReasonPickerDialog(mActivity);
        reasonPickerDialog.showReasons(datas, new ReasonSelectListener() {
            @Override
            public void onReasonSelected(ReasonResponse.DataDTO dto, String type) {
                if (type.equals("reason")) {
                    setReason(RefundSendedActivity.this, dto.getText());
                    getReasonView(RefundSendedActivity.this).setText(dto.getText());
                } else {
                    setGoodsStatus(RefundSendedActivity.this, dto.getText());
                    getGoodsStatusView(RefundSendedActivity.this).setText(dto.getText());
                }
            }
        }, type);
    }


}
