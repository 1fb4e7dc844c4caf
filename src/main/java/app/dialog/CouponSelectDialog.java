/*
 * Shows a non-cancelable bottom sheet listing coupons and computes the discount and the amount to
 * pay for the chosen one against totalPrice. showDialog must run first: it binds the four text
 * views, builds the list adapter with this object as its click listener, and prices any coupon
 * that arrives already flagged as selected. Later taps reach click(), which recomputes the same
 * shared fields (selectedCoupon, discountAmount, payAmount). Both bottom buttons hand those fields
 * to CouponPriceListener as strings, except when an experience coupon is selected.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import listener.CouponClickListener;
import listener.CouponPriceListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.model.CouponReponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.CouponItemAdapter;
import nlwl.com.ui.utils.ToastUtils;

public class CouponSelectDialog implements CouponClickListener {
    public Activity activity;
    public List<CouponReponse.DataDTO> coupons;
    /**
     * Parsed with new BigDecimal on every pricing pass, so it must be a plain decimal string or a
     * NumberFormatException is thrown; an empty or null value skips pricing entirely.
     */
    public String totalPrice;
    public RecyclerView recyclerView;
    public CouponItemAdapter adapter;
    public String couponType;
    public TextView discountLabel,payLabel, discountText, payText;
    public CouponReponse.DataDTO selectedCoupon; // 选中的优惠券
    /**
     * Set to scale 2 by the discount branch, or to zero; it stays null until a coupon is priced,
     * and the buttons would then report the text "null".
     */
    public BigDecimal discountAmount; // 抵扣金额
    /**
     * For discount coupons this is the total minus the discount; for cash coupons it is the coupon
     * content itself, unscaled.
     */
    public BigDecimal payAmount; // 支付金额
    public CouponPriceListener listener;
    /**
     * Passed back unchanged as the last argument of couponPrice; the four-argument constructor
     * leaves it null.
     */
    public String extraInfo;

    public CouponSelectDialog(Activity activity, List<CouponReponse.DataDTO> coupons, String totalPrice, CouponPriceListener listener) {
        this.activity = activity;
        this.coupons = coupons;
        this.totalPrice = totalPrice;
        this.listener = listener;
    }

    public CouponSelectDialog(Activity activity, List<CouponReponse.DataDTO> coupons, String totalPrice, CouponPriceListener listener, String extraInfo) {
        this.activity = activity;
        this.coupons = coupons;
        this.totalPrice = totalPrice;
        this.listener = listener;
        this.extraInfo = extraInfo;
    }

    @Override
    public void click(CouponReponse.DataDTO data) {
        // Read before the empty-price check, so a coupon with a null type still does no harm here,
        // but the equals calls below need it non-null.
        couponType = data.getCouponType();
        // 计算优惠
        if (TextUtils.isEmpty(totalPrice) || !data.isSelect()) {
            discountText.setText("");
            payText.setText("");
            // Deselecting resets both amounts to zero rather than null, so the buttons then report
            // "0".
            discountAmount = new BigDecimal("0");
            payAmount = new BigDecimal("0");
            selectedCoupon = null;
            payLabel.setVisibility(View.GONE);
            discountLabel.setVisibility(View.GONE);
            return;
        } else {
            selectedCoupon = data;
            // Types other than these two (for example an experience coupon) set selectedCoupon but
            // leave the amounts and texts from the previous pass.
            if (couponType.equals("discount_coupon")) {
                // 折扣券
                BigDecimal totalPriceValue = new BigDecimal(totalPrice);
                BigDecimal offerValue = new BigDecimal("0.1");
                BigDecimal preferentialValue = new BigDecimal("0");
                // 折抵金额
                preferentialValue = totalPriceValue.multiply(new BigDecimal(data.getCouponContent().substring(0,data.getCouponContent().length()-1)).multiply(offerValue));
                discountText.setText("￥" + preferentialValue.setScale(2, RoundingMode.UP));
                payText.setText("￥" + totalPriceValue.subtract(preferentialValue).setScale(2, RoundingMode.UP)); // 保留两位小数
                // RoundingMode.UP rounds away from zero at the third decimal, so 12.341 becomes
                // 12.35 for both the display and the stored amount.
                discountAmount = preferentialValue.setScale(2, RoundingMode.UP);
                payAmount = totalPriceValue.subtract(preferentialValue).setScale(2, RoundingMode.UP); // 支付金额
                payLabel.setVisibility(View.VISIBLE);
                discountLabel.setVisibility(View.VISIBLE);

            } else if (couponType.equals("cash_coupon")) {
                // Total "100" with content "30" gives 70 as preferentialValue, ￥70.00 shown as the
                // discount and 30 as the amount to pay.
                BigDecimal totalPriceValue = new BigDecimal(totalPrice);
                BigDecimal payMoney = new BigDecimal(data.getCouponContent());
                // 折抵金额
                BigDecimal preferentialValue = totalPriceValue.subtract(payMoney);
                // When the content is at least the total, the difference is zero or negative, so
                // ￥0 is shown and discountAmount is set to zero below.
                if (preferentialValue.doubleValue() > 0) {
                    discountText.setText("￥" + preferentialValue.setScale(2, RoundingMode.UP)); // 保留两位小数
                } else {
                    discountText.setText("￥0");
                }
                // The label visibility is not touched here, so the labels keep whatever state the
                // previous pass left.
                payText.setText("￥" + data.getCouponContent()); // RMB符号
                if (preferentialValue.setScale(2, RoundingMode.UP).doubleValue() > 0) {
                    discountAmount = preferentialValue.setScale(2, RoundingMode.UP);
                } else {
                    discountAmount = new BigDecimal("0");
                }
                payAmount = payMoney;
            }
        }
    }
    @SuppressLint("MissingInflatedId")
    public void showDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity,R.style.BottomSheetDialog);
        // With cancel disabled, back and outside taps do nothing; only the two buttons close the
        // sheet and report a result.
        dialog.setCancelable(false);
        // 获取自定义布局
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_coupon_show, null);
        discountLabel = view.findViewById(R.id.discount_label);
        payLabel = view.findViewById(R.id.pay_label);
        discountText = view.findViewById(R.id.discount_text);
        payText = view.findViewById(R.id.pay_text);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the check, so choosing an experience coupon closes it
                // with only a toast and no listener call.
                dialog.dismiss();
                // 如果选中的是体验券，不允许选中
                if(selectedCoupon != null && selectedCoupon.getCouponType().equals("experience_coupon")){
                    // 体验券不能选中,请前往优惠券中心使用
                    ToastUtils.showToastLong(activity, "请前往优惠券中心使用");
                    return;
                }
                listener.couponPrice("" + discountAmount, "" + payAmount, selectedCoupon, extraInfo);
            }
        });
        // 关闭
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(selectedCoupon != null && selectedCoupon.getCouponType().equals("experience_coupon")){
                    // 体验券不能选中,请前往优惠券中心使用
                    ToastUtils.showToastLong(activity, "请前往优惠券中心使用");
                    return;
                }
                // The close button reports exactly what the confirm button does, including the
                // current coupon and amounts.
                listener.couponPrice("" + discountAmount, "" + payAmount, selectedCoupon, extraInfo);
            }
        });
        recyclerView = view.findViewById(R.id.rv_coupon);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the caller's list object, so it reads the same isSelect flags that the
        // loop below reads.
        adapter = new CouponItemAdapter(activity, coupons, this);
        recyclerView.setAdapter(adapter);
        // 如果在传入的优惠券列表中找到选中的优惠券，则计算优惠
        if(!TextUtils.isEmpty(totalPrice)){
            // If several coupons are flagged, the last one in list order wins.
            for (int i = 0; i < coupons.size(); i++) {
                if(coupons.get(i).isSelect()){
                    selectedCoupon = coupons.get(i);
                }
            }
            // This repeats click()'s pricing for the preselected coupon but does not change label
            // visibility.
            if(selectedCoupon != null){
                couponType = selectedCoupon.getCouponType();
                // 折扣券
                if (couponType.equals("discount_coupon")) {
                    BigDecimal totalPriceValue = new BigDecimal(totalPrice);
                    BigDecimal offerValue = new BigDecimal("0.1");
                    BigDecimal preferentialValue = new BigDecimal("0");
                    // 折抵金额
                    preferentialValue = totalPriceValue.multiply(new BigDecimal(selectedCoupon.getCouponContent().substring(0,selectedCoupon.getCouponContent().length()-1)).multiply(offerValue));
                    discountText.setText("￥" + preferentialValue.setScale(2, RoundingMode.UP));
                    payText.setText("￥" + totalPriceValue.subtract(preferentialValue).setScale(2, RoundingMode.UP)); // 保留两位小数
                    discountAmount = preferentialValue.setScale(2, RoundingMode.UP);
                    payAmount = totalPriceValue.subtract(preferentialValue).setScale(2, RoundingMode.UP); // 支付金额

                } else if (couponType.equals("cash_coupon")) {
                    BigDecimal totalPriceValue = new BigDecimal(totalPrice);
                    BigDecimal payMoney = new BigDecimal(selectedCoupon.getCouponContent());
                    // 折抵金额
                    BigDecimal preferentialValue = totalPriceValue.subtract(payMoney);
                    if(preferentialValue.doubleValue() > 0){
                        discountText.setText("￥" + preferentialValue.setScale(2, RoundingMode.UP)); // 保留两位小数
                    }else{
                        discountText.setText("￥0");
                    }
                    payText.setText("￥" + selectedCoupon.getCouponContent()); // RMB符号
                    if(preferentialValue.setScale(2, RoundingMode.UP).doubleValue() > 0){
                        discountAmount = preferentialValue.setScale(2, RoundingMode.UP);
                    }else{
                        discountAmount = new BigDecimal("0");
                    }
                    payAmount = payMoney;
                }
            }
        }
        dialog.setContentView(view);
        dialog.show();
    }
}
