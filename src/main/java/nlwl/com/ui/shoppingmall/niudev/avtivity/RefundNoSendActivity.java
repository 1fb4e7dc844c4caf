/*
 * Lets the user apply for a refund on order items that have not been shipped. initData reads the
 * order from the intent and shows either one item or a list of the selected items. It sums their
 * prices into a refund amount and sets up the image grid. Submitting needs a reason, which is
 * fetched once from the server and chosen in a dialog. Picked images are then uploaded as a batch
 * before the refund form is posted; with no images the form is posted at once. On success the
 * refund list opens and this screen finishes.
 */
package nlwl.com.ui.shoppingmall.niudev.avtivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.dialog4.ReasonPickerDialog;

import nlwl.com.ui.R;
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

import listener.ImageActionListener;
import listener.ReasonSelectListener;

import ub.BatchUploadCallback;

/**
 * 未发货申请
 */
public class RefundNoSendActivity extends NiuBaseActivity implements ImageActionListener {
    public RecyclerView goodsRecyclerView;
    public RecyclerView uploadRecyclerView;
    public RelativeLayout singleItemLayout;
    public ImageView thumbImage;
    public TextView titleText;
    public TextView priceText;
    public TextView quantityText;
    public EditText explainEdit;
    public TextView wordCountText;
    public TextView totalPriceText;
    public TextView maxRefundText;
    public TextView reasonText;

    public RefundUpLoadItemAdapter uploadAdapter;
    /**
     * Paths shown by the upload grid: the "hintMsg" entry first, then the compressed path of each
     * newly picked image.
     */
    public List<String> imagePaths;
    /**
     * Picked images that are uploaded on submit. They are also handed back to the picker so that
     * earlier choices stay checked.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Sent as the "type" field; check resets it to 0 before every submit.
     */
    public int refundType = 0;
    public OrderDetailResponse orderDetail;
    public String orderNo;
    /**
     * For one item this is its SKU id. For several items it is each selected SKU id followed by a
     * comma, e.g. "a,b,", so the value ends with a comma.
     */
    public String skuIds = "";
    /**
     * The single item's quantity, or the sum of the selected items' quantities in the list case.
     */
    public int refundQuantity;
    public String selectedReason;
    public String applyExplain;
    /**
     * Parsed from getSelectedTotalPrice in whole currency units and converted to cents when
     * posted.
     */
    public double refundAmount;
    /**
     * Joined name string of the uploaded proof images, set on upload success. It stays empty when
     * no image is picked.
     */
    public String proofUrl = "";
    /**
     * Reasons kept after the first successful fetch so that later taps reuse them.
     */
    public List<ReasonResponse.DataDTO> reasonList;
    public List<OrderDetailResponse.DataDTO.ItemsDTO> selectedItems;

    /**
     * Decimal places kept when rounding the running price total.
     */
    public static final Integer DECIMAL_SCALE = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_no_send;
    }

    @Override
    public void initData() {
        imagePaths = new ArrayList<>();
        imagePaths.add("hintMsg");
        if (getIntent() != null) {
            // The caller passes the order under "data"; the items it marks as selected decide what
            // is shown and refunded.
            orderDetail = (OrderDetailResponse) getIntent().getSerializableExtra("data");
            orderNo = orderDetail.getData().getOrderInfo().getOrderNo();
            if (orderDetail != null && orderDetail.getData() != null && orderDetail.getData().getItems() != null) {
                // One selected item gets the fixed single-item view. An all-selected order, or two
                // or more selected items, goes to the list instead.
                if (!needsMultiItemLayout()) {
                    singleItemLayout.setVisibility(View.VISIBLE);
                    goodsRecyclerView.setVisibility(View.GONE);
                    // Starts from the first item and ends on the last selected one, so the first
                    // item is shown when none is selected.
                    OrderDetailResponse.DataDTO.ItemsDTO item = orderDetail.getData().getItems().get(0);
                    for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
                        if (orderDetail.getData().getItems().get(i).isSelect()) {
                            item = orderDetail.getData().getItems().get(i);
                        }
                    }
                    Glide.with(RefundNoSendActivity.this).load(item.getThumb()).apply(requestOptionsRound5).into(thumbImage);
                    titleText.setText(item.getTitle());
                    priceText.setText(item.getPrice());
                    quantityText.setText("x" + item.getQuantity());
                    refundQuantity = item.getQuantity();
                    skuIds = item.getSkuId();
                } else {
                    singleItemLayout.setVisibility(View.GONE);
                    goodsRecyclerView.setVisibility(View.VISIBLE);
                    selectedItems = new ArrayList<>();
                    for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
                        if (orderDetail.getData().getItems().get(i).isSelect()) {
                            selectedItems.add(orderDetail.getData().getItems().get(i));
                            refundQuantity += orderDetail.getData().getItems().get(i).getQuantity();
                            skuIds += orderDetail.getData().getItems().get(i).getSkuId() + ",";
                        }
                    }

                    // Horizontal list with scrolling turned off in both directions.
                    goodsRecyclerView.setLayoutManager(new LinearLayoutManager(RefundNoSendActivity.this, LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return false;
                        }

                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    RefundItemAdapter adapter = new RefundItemAdapter(RefundNoSendActivity.this, selectedItems);
                    goodsRecyclerView.setAdapter(adapter);
                }
            }

            // Four-column image grid; this activity is passed to the adapter as its
            // ImageActionListener.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            uploadAdapter = new RefundUpLoadItemAdapter(this, imagePaths, this);
            uploadRecyclerView.setLayoutManager(gridLayoutManager);
            uploadRecyclerView.setAdapter(uploadAdapter);
            // The total is computed once here and also sets refundAmount, which the hint text
            // declares fixed.
            totalPriceText.setText(getSelectedTotalPrice());
            maxRefundText.setText("不可修改，最多￥" + getSelectedTotalPrice());
            // Parses the same string the views show, e.g. "59.97" becomes 59.97.
            refundAmount = Double.valueOf(getSelectedTotalPrice());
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
                // Shows the characters left out of 200, e.g. 15 typed shows "185/200字".
                wordCountText.setText((200 - editable.toString().length()) + "/200字");
            }
        });
    }

    @Override
    public void intitView() {
        // initData writes to these fields, so they must be bound before it runs.
        goodsRecyclerView = findViewById(R.id.recycler_goods);
        uploadRecyclerView = findViewById(R.id.recycler_upload);
        singleItemLayout = findViewById(R.id.layout_single_item);
        thumbImage = findViewById(R.id.img_thumb);
        titleText = findViewById(R.id.txt_title);
        priceText = findViewById(R.id.txt_price);
        quantityText = findViewById(R.id.txt_quantity);
        explainEdit = findViewById(R.id.edit_explain);
        wordCountText = findViewById(R.id.txt_word_count);
        totalPriceText = findViewById(R.id.txt_total_price);
        maxRefundText = findViewById(R.id.txt_max_refund_hint);
        reasonText = findViewById(R.id.txt_reason);

        //申请售后，点击提交申请
        findViewById(R.id.btn_apply_for_aftersales).setOnClickListener(this);
        //点击选择申请原因
        findViewById(R.id.btn_reason_select).setOnClickListener(this);
    }

    /**
     * Returns true when the order is marked all-selected or when two or more items are selected.
     * The count starts at 1: the first selected item makes it 2, which is not over the limit, and
     * the second makes it 3, which returns true. With an empty item list the loop never runs, so
     * the result is false even for an all-selected order.
     */
    public final boolean needsMultiItemLayout() {
        int totalItems = 1;
        for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
            if (orderDetail.isAllSelect()) {
                return true;
            }
            if (orderDetail.getData().getItems().get(i).isSelect()) {
                totalItems++;
                if (totalItems > 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds price times quantity for each selected item, using BigDecimals built from decimal
     * strings and rounding half up to two places; e.g. price "19.99" with quantity 3 adds 59.97.
     * The price strings are parsed with Double.valueOf. The result is the double's string form, so
     * a whole amount reads like "60.0".
     */
    public final String getSelectedTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < orderDetail.getData().getItems().size(); i++) {
            if (orderDetail.getData().getItems().get(i).isSelect()) {
                totalPrice = new BigDecimal(Double.toString(totalPrice)).add(new BigDecimal(Double.toString(Double.valueOf(orderDetail.getData().getItems().get(i).getPrice()))).multiply(new BigDecimal(Double.toString(orderDetail.getData().getItems().get(i).getQuantity()))).setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(DECIMAL_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
        return totalPrice + "";
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_apply_for_aftersales:
                check();
                break;
            case R.id.btn_reason_select:
                showReasonPicker();
                break;
        }
    }

    /**
     * 检查
     */
    public final void check() {
        // The reason is the only required field; the explanation may be empty.
        applyExplain = explainEdit.getText().toString().trim();
        refundType = 0;
        if (TextUtils.isEmpty(selectedReason)) {
            ToastUtils.showToastShort(this, "你还没选择申请原因");
            return;
        }
        // Passing the check starts the image upload, and only that path leads to applyRefund.
        upLoadImg();
    }

    public final void applyRefund() {
        // Without a stored login key the app-exit path runs and nothing is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // Records an after-sales click event with the order number, order status and amount before
        // the form is posted.
        List<BuriedPoint.PayloadsBean> payloads = new ArrayList<>();
        payloads.add(new BuriedPoint.PayloadsBean("OrderID", orderNo));
        payloads.add(new BuriedPoint.PayloadsBean("OrderState", orderDetail.getData().getStatus() + ""));
        // The amount is sent in cents, rounded to the nearest cent, e.g.
        // 10.5 becomes 1050.
        payloads.add(new BuriedPoint.PayloadsBean("OrderTotalPrice", Math.round(refundAmount * 100) + ""));
        payloads.add(new BuriedPoint.PayloadsBean("AMOrderType", "0"));
        BuriedPointUtils.clickBuriedPointDetails(this, "Inter_Shop", "OrderDetails_AfterMarket_Click", "click", payloads);
        // The loading view stays up until either callback closes it.
        showLoading();
        // applyProof carries proofUrl, which is empty when no image was picked, and skuIds is the
        // string built in initData.
        OkHttpResUtils.post()
                .url(IP.SHOP_SUBMIT_REFUNDAPPLY)
                .addParams("applyExplain", applyExplain)
                .addParams("applyReason", selectedReason + "")
                .addParams("key", key)
                .addParams("orderNo", orderNo)
                .addParams("skuIds", skuIds)
                .addParams("refundAmount", Math.round(refundAmount * 100) + "")
                .addParams("type", refundType + "")
                .addParams("applyProof", proofUrl)
                .build()
                .execute(new ResultResCallBack<SubmitRefundResponse>() {
                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        exception.printStackTrace();
                        closeLoading();
                    }

                    @Override
                    public void onResponse(SubmitRefundResponse userInfoModel, int id) {
                        closeLoading();
                        // Code 0 means the application was accepted: the refund list opens, this
                        // screen closes and the "finish" event is posted. Any other code shows the
                        // server message and leaves the form open for another try.
                        if (userInfoModel.getCode() == 0) {
                            ToastUtils.showToastShort(RefundNoSendActivity.this, "申请成功");
                            Intent intent = new Intent(RefundNoSendActivity.this, RefundServiceListActivity.class);
                            startActivity(intent);
                            finish();
                            EventBus.getDefault().post("finish");
                        } else {
                            ToastUtils.showToastShort(RefundNoSendActivity.this, userInfoModel.getMsg());
                        }
                    }
                });
    }

    public final void showReasonPicker() {
        // Reuses reasons that were already fetched; an empty cache triggers a new fetch.
        if (reasonList != null && !reasonList.isEmpty()) {
            showPicker("reason", reasonList);
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        showLoading();
        OkHttpResUtils.post()
                .url(IP.SHOP_GETAPPLY_REASON)
                .addParams("key", key)
                .build()
                .execute(new ResultResCallBack<ReasonResponse>() {
                    @Override
                    public void onResponse(ReasonResponse response, int id) {
                        closeLoading();
                        // The cache is replaced on each reply. With a non-zero code it stays empty
                        // and no picker appears, so the next tap fetches again.
                        reasonList = new ArrayList<>();
                        if (response.getCode() == 0) {
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                reasonList.addAll(response.getData());
                            }
                            showPicker("reason", reasonList);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception exception, int id) {
                        exception.printStackTrace();
                        closeLoading();
                    }
                });
    }

    public final void showPicker(String type, List<ReasonResponse.DataDTO> data) {
        // The type string goes into the dialog and comes back with the choice. Only "reason"
        // updates the stored reason and its label.
        new ReasonPickerDialog(mActivity).show(data, new ReasonSelectListener() {
            @Override
            public void onReasonSelected(ReasonResponse.DataDTO selected, String type) {
                if (type.equals("reason")) {
                    selectedReason = selected.getText();
                    reasonText.setText(selected.getText());
                }
            }
        }, type);
    }

    @Override
    public void removeImg(int position) {
        // Drops the media at the given position, so it is neither uploaded nor shown as checked in
        // the picker.
        selectedMedia.remove(position);
    }

    @Override
    public void selectImg() {
        // Opens the gallery for one to six compressed images, with a camera option. Passing
        // selectedMedia keeps earlier picks checked, and the result arrives in onActivityResult.
        PictureSelector.create(RefundNoSendActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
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
    }

    /**
     * Returns true when path is not yet in imagePaths, i.e. the path is new.
     */
    public final boolean isNotListed(String path) {
        // Calls equals on path, so a null path throws NullPointerException; the "hintMsg" entry is
        // compared too.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (path.equals(imagePaths.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is read; a cancelled picker leaves both lists as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        List<String> strings = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            // Skips compressed paths already listed, so an image picked again is
                            // not added twice. New ones are appended to imagePaths and
                            // selectedMedia in the same order.
                            if (isNotListed(selectList.get(i).getCompressPath())) {
                                imagePaths.add(selectList.get(i).getCompressPath());
                                selectedMedia.add(selectList.get(i));
                            }
                        }
                        uploadAdapter.refreshImages(strings);
                    }
                    break;
            }
        }
    }

    public final void upLoadImg() {
        // Images are uploaded first, and the form is posted only from the success callback. A
        // failed upload shows a toast and does not submit.
        if (selectedMedia.size() > 0) {
            imageFiles = new ArrayList<>();
            if (selectedMedia.size() > 0) {
                for (int i = 0; i < selectedMedia.size(); i++) {
                    // Uploads the compressed files, the same paths that the grid shows.
                    imageFiles.add(new File(selectedMedia.get(i).getCompressPath()));
                }
            }
            upload(imageFiles, new BatchUploadCallback() {
                @Override
                public void error() {
                    ToastUtils.showToastLong(mActivity, "图片上传失败,请重试！");
                }

                @Override
                public void success(String url) {
                    proofUrl = url;
                    applyRefund();
                }
            });
        } else {
            applyRefund();
        }
    }

    /**
     * Files of the latest submit, rebuilt on each upLoadImg call that has images.
     */
    public List<File> imageFiles = null;

    public void upload(List<File> imageFiles, BatchUploadCallback batchUploadCallback) {
        // Builds one upload entry per file and the joined string of their names. That string is
        // both the token request body and the value reported on success.
        final List<ImgUploadMap> imgUploadMaps = ImageUploadUtils.getUploadMap(imageFiles);
        // A one-element array lets the token callback and every per-file listener share and
        // increment one counter.
        final int[] uploadCount = {0};
        final String uploadString = ImageUploadUtils.getUploadString(imgUploadMaps);
        //获取上传凭证
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            // With no login key the token request still goes out, using "no key" instead of
            // exiting.
            key = "no key";
        }
        // TokenUploadCallBack handles the reply and starts the per-file uploads;
        // batchUploadCallback hears success only once every file has succeeded.
        OkHttpResUtils.post()
                .url(IP.TOKEN_UPLOAD)
                .addParams("key", key)
                .addParams("fileNames", uploadString)
                .addParams("waterMark", "1")
                .build()
                .execute(new TokenUploadCallBack(RefundNoSendActivity.this, batchUploadCallback, imgUploadMaps, uploadCount, uploadString));
    }
}
