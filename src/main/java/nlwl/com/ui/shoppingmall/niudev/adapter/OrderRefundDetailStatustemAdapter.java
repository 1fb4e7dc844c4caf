/*
 * Shows the after-sales status card of one refund as the single item of a vlayout DelegateAdapter,
 * and sends that card's button taps to dialogs, other activities, the clipboard and click-tracking
 * events. setDetail stores the response and asks for a rebind. onBindViewHolder does nothing until
 * the detail and its data exist; after that, updateStatusViews makes one of eight LinearLayouts
 * visible according to the process code and fills in its texts according to type and timeout.
 * Remaining-time values go to the CountdownListener. The adapter keeps detail and addressText as
 * shared state. ActionClickListener reads both at tap time, so a tap acts on whatever detail was
 * most recently set.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.db.data.BuriedPoint;
import nlwl.com.ui.shoppingmall.EditLogisticsActivity;
import nlwl.com.ui.shoppingmall.LogisticsSearchActivity;
import nlwl.com.ui.shoppingmall.model.reponse.OrderDetailResponse;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.shoppingmall.niudev.avtivity.ReFundOrderListActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundNoSendActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundSendedSelectActivity;
import nlwl.com.ui.shoppingmall.niudev.avtivity.RefundServicePlatInterActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import app.dialog4.ConfirmDialog;

import nlwl.com.ui.shoppingmall.niudev.listener.RefundSelectListener;
import callback.ConfirmCallback;
import listener.RefundListener;
import listener.CountdownListener;

import money.MoneyUtils;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

//售后状态
public class OrderRefundDetailStatustemAdapter extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    /**
     * Built once in the constructor from the activity and used for the single item layout.
     */
    public LayoutInflater inflater;
    /**
     * Serves as the Context for inflating, dialogs, clipboard and resources. It is also the
     * activity that starts the follow-up screens and is finished by the home button.
     */
    public Activity activity;
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides where this card sits in
     * the vlayout page.
     */
    public LayoutHelper layoutHelper;
    /**
     * Stays null until setDetail is called. Every bind checks it before any field is read.
     */
    public OrderRefundServiceDetailResponse detail;
    /**
     * May be null. Every startCountdown call is guarded by a null check, so without a listener no
     * remaining time is shown.
     */
    public CountdownListener countdownListener;//倒计时
    /**
     * Receives the aftersales number only after the user confirms the cancel dialog. It may be
     * null, and then confirming does nothing.
     */
    public RefundListener refundListener;
    /**
     * Written only in the process 4 branch when a returns object exists, and read by the copy
     * button. Until such a bind happens it is null.
     */
    public String addressText;

    /**
     * Only the activity, the layout helper and the two listeners are kept as fields. The inflater
     * is derived from the activity here so each view creation can reuse it.
     */
    public OrderRefundDetailStatustemAdapter(Activity activity, SingleLayoutHelper layoutHelper, RefundListener refundListener, CountdownListener countdownListener, RefundSelectListener bannerListener) {
        this.activity = activity;
        this.countdownListener = countdownListener;
        this.refundListener = refundListener;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.hp_default).error(R.drawable.hp_default).transform(new CenterCropRoundCornerTransform(5));
    }

    /**
     * Replacing the detail and calling notifyDataSetChanged re-runs onBindViewHolder for the one
     * item, which rebuilds every visibility and text from the new data.
     */
    public void setDetail(OrderRefundServiceDetailResponse detail) {
        this.detail = detail;
        notifyDataSetChanged();
    }

    /**
     * Inflates the status layout without attaching it, because the RecyclerView adds the item view
     * itself.
     */
    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerHolder(inflater.inflate(R.layout.item_order_refund_status, parent, false));
    }

    /**
     * The helper passed to the constructor is declared as a SingleLayoutHelper, which matches
     * getItemCount returning one item.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Carries the API N requirement because it calls updateStatusViews, which is annotated the
     * same way.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        // Until setDetail supplies data, the inflated layout stays as defined in XML and no click
        // listeners are attached.
        if (this.detail == null || this.detail.getData() == null) {
            return;
        }
        // Visibilities and texts are set before the listeners, so a tap only lands on views the
        // current state has shown.
        updateStatusViews(holder);
        // Each button gets its own ActionClickListener. The listener dispatches on the tapped
        // view's id, so a single class serves all eight buttons.
        holder.getView(R.id.tv_apply_refund_detail_cancel).setOnClickListener(new ActionClickListener(position));//撤销申请
        holder.getView(R.id.tv_copy).setOnClickListener(new ActionClickListener(position));//复制退货地址
        holder.getView(R.id.tv_logistics).setOnClickListener(new ActionClickListener(position));//物流查询
        holder.getView(R.id.tv_fill_logistics).setOnClickListener(new ActionClickListener(position));//填写物流信息
        holder.getView(R.id.tv_apply_refund_detail_detail).setOnClickListener(new ActionClickListener(position));
        holder.getView(R.id.tv_apply_refund_detail_confirm).setOnClickListener(new ActionClickListener(position));
        holder.getView(R.id.tv_apply_refund_detail_inter).setOnClickListener(new ActionClickListener(position));//申请平台介入
        holder.getView(R.id.tv_to_platform_inter_sc).setOnClickListener(new ActionClickListener(position));
    }

    /**
     * Reads process, status, timeout and type once, then branches on process. Each branch shows
     * exactly one of the eight layouts and hides the other seven. A process value that no branch
     * matches, such as 7 with type 0 or 13, touches no visibility, so the views keep their
     * previous or XML state.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void updateStatusViews(BaseRecyclerHolder helper) {
        LinearLayout layoutMerchantProcessing = helper.findView(R.id.layout_merchant_processing);
        LinearLayout layoutPendingDelivery = helper.findView(R.id.layout_pending_delivery);
        LinearLayout layoutAwaitingRefund = helper.findView(R.id.layout_awaiting_refund);
        LinearLayout layoutRefunded = helper.findView(R.id.layout_refunded);
        LinearLayout layoutRefundCanceled = helper.findView(R.id.layout_refund_canceled);
        LinearLayout layoutTimeoutClosedNot = helper.findView(R.id.layout_timeout_closed_not);
        LinearLayout layoutTimeoutClosed = helper.findView(R.id.layout_timeout_closed);
        LinearLayout layoutAwaitingPlatform = helper.findView(R.id.layout_merchant_rejects_refund);
        // This view is only written in the process 4 branch, where it shows the return address.
        TextView detailRemarkTextView = helper.getTextView(R.id.tv_logistics_address);

        // These four codes come from the same data object. Only process, timeout and type steer
        // the branches below.
        int process = detail.getData().getProcess();
        int status = detail.getData().getStatus();
        int timeout = detail.getData().getTimeout();
        int type = detail.getData().getType();


        // This branch covers requests that are closed or cancelled. Its messages depend on whether
        // the user cancelled (timeout 0) or the request lapsed (timeout 1).
        if (process == 0) {
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.VISIBLE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.GONE);

            // This is the default value for the countdown started after the sub-branches. The
            // timeout 1 path may replace it with the after-sales timestamp.
            long refundTimeout = detail.getData().getOperationRemainTime();//退款超时剩余时间
            // The cancelled-by-user texts differ only in their title for type 0 and type 1. Any
            // other type leaves the texts untouched.
            if (timeout == 0) {
                if (type == 0) {
                    helper.getTextView(R.id.tv_reject_reason_not).setText("退款申请已撤销");
                    helper.getTextView(R.id.tv_merchant_processing_tips_2).setText("您已关闭本次售后申请,若问题仍未解决,您可以在售后保障期内修改申请");
                    helper.getView(R.id.tv_timeout_close_info_not).setVisibility(View.GONE);
                } else if (type == 1) {
                    helper.getTextView(R.id.tv_reject_reason_not).setText("退款退货申请已撤销");
                    helper.getTextView(R.id.tv_merchant_processing_tips_2).setText("您已关闭本次售后申请,若问题仍未解决,您可以在售后保障期内修改申请");
                    helper.getView(R.id.tv_timeout_close_info_not).setVisibility(View.GONE);
                }
            } else if (timeout == 1) {//超时撤销

                // A positive remaining time together with type 1 shows the did-not-ship-back
                // notice. With type 0 nothing is written here.
                if (detail.getData().getOperationRemainTime() > 0) {
                    if (type == 1) {
                        helper.getTextView(R.id.tv_reject_reason_not).setText("由于您超时未寄回货物,售后撤销了");
                        helper.getTextView(R.id.tv_merchant_processing_tips_2).setText("由于在7天内您没有寄回需要退货的货物并且填写快递单号,系统自动撤销了您的退款退货申请");
                        helper.getView(R.id.tv_timeout_close_info_not).setVisibility(View.VISIBLE);
                        helper.getTextView(R.id.tv_timeout_close_info_not_1).setText("您可以在售后期限内修改申请再次发起,商家会重新处理");
                    }
                } else {
                    // When no operation time remains, a positive after-sales timestamp becomes the
                    // countdown value. For example, a remaining time of 0 and a timestamp of 3600
                    // pass 3600 to startCountdown. When the timestamp is also 0 or less, the
                    // expired message is shown and the detail button is hidden.
                    if (detail.getData().getAftersalesTimestamp() > 0) {//售后时间未结束时倒计售后剩余时间
                        refundTimeout = detail.getData().getAftersalesTimestamp();
                    } else {
                        helper.getTextView(R.id.tv_reject_reason_not).setText("由于您超过售后时间,售后撤销了");
                        helper.getView(R.id.tv_timeout_close_info_not).setVisibility(View.GONE);
                        helper.getTextView(R.id.tv_timeout_close_info_not_2).setText("");
                        helper.getTextView(R.id.tv_apply_refund_detail_detail).setVisibility(View.GONE);
                    }
                }
            }
            // Runs for every process 0 case, whichever sub-branch set refundTimeout. Unlike the
            // process 1 countdown, it also passes the info layout as the last argument.
            if (this.countdownListener != null)
                this.countdownListener.startCountdown(refundTimeout, helper.getTextView(R.id.tv_timeout_close_info_not_2), "还剩", "", helper.getView(R.id.layout_timeout_close_info_not));//超时未处理时间剩余

        } else if (process == 1) {//商家处理中
            if (type == 0) {
                helper.getTextView(R.id.tv_bg_process_1).setText("您已成功发起退款,请耐心等待商家处理");
                helper.getTextView(R.id.tv_bg_process_2).setText("商家同意或超时未处理后,系统会自动退款给您");
                helper.getTextView(R.id.tv_bg_process_3).setText("如果商家拒绝,您可以修改退款申请后重新发起,商家会重新处理");
            } else if (type == 1) {
                helper.getTextView(R.id.tv_bg_process_1).setText("您已成功发起退款退货,请耐心等待商家处理");
                helper.getTextView(R.id.tv_bg_process_2).setText("商家同意或超时未处理后,请按照给出的地址寄出货物,并填写快递单号");
                helper.getTextView(R.id.tv_bg_process_3).setText("如果商家拒绝,您可以修改退款退货申请后重新发起,商家会重新处理");
            }
            layoutMerchantProcessing.setVisibility(View.VISIBLE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.GONE);

            if (this.countdownListener != null)
                this.countdownListener.startCountdown(this.detail.getData().getOperationRemainTime(), helper.getTextView(R.id.tv_hours_process), "还剩", "", null);//商家处理中时间剩余

        } else if (process == 2) {//退款成功
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.VISIBLE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.GONE);

            if (process == 2) {
                if (type == 0) {
                    if (timeout == 1) {
                        helper.getTextView(R.id.tv_merchant_refund_success_tips).setText("由于商家超时未处理申请,系统已自动退款");
                    } else {
                        helper.getTextView(R.id.tv_merchant_refund_success_tips).setText("商家同意您的退款申请");
                    }
                } else if (type == 1) {
                    if (timeout == 0) {
                        helper.getTextView(R.id.tv_merchant_refund_success_tips).setText("商家已收货并退款");
                    } else if (timeout == 1) {
                        helper.getTextView(R.id.tv_merchant_refund_success_tips).setText("由于商家超时未确认收货,系统已自动退款给您");
                    }
                }
            }
            TextView tvRefundMoney = helper.getTextView(R.id.tv_refund_amount);
            // The amount is passed with 100 to MoneyUtils.divide, and the result is turned into
            // text by concatenating it with an empty string.
            double refundMoney = this.detail.getData().getRefundAmount();
            tvRefundMoney.setText(MoneyUtils.divide(refundMoney, 100d) + "");

            TextView tvMoneySuccessTips = helper.getTextView(R.id.tv_refund_success_tips);
            // The refund time from RefundVO follows the fixed success label and its spacing.
            tvMoneySuccessTips.setText("退款成功     " + this.detail.getData().getRefundVO().getRefundTime());

        } else if (process == 3 || process == 6 || process == 8) {//商家拒绝退款
            if (type == 0 && process == 3) {
                helper.getTextView(R.id.tv_reject_header_title_merchants).setText("商家拒绝退款");
                helper.getTextView(R.id.tv_reject_tips_4).setText("您可以修改后重新发起申请,商家会重新处理");
                helper.getTextView(R.id.tv_reject_tips_3).setText("若您在售后期内没有重新发起申请或申请平台介入,您将不再可以发起本商品的售后申请");
                helper.getView(R.id.tv_reject_header_detail_merchants).setVisibility(View.GONE);

            } else if (type == 1 && process == 3) {
                helper.getTextView(R.id.tv_reject_header_title_merchants).setText("商家已拒绝退款退货");
                helper.getTextView(R.id.tv_reject_tips_4).setText("您可以在售后期限内修改申请再次发起,商家会重新处理");
                helper.getTextView(R.id.tv_reject_tips_3).setText("您也可以申请平台介入,需要您和卖家双方举证");
                helper.getView(R.id.tv_reject_header_detail_merchants).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_reject_tips_2).setText("若您在售后期限内没有重新发起或申请平台介入,您将不再可以发起本商品的售后申请");
            } else if (process == 6 && type == 1) {
                helper.getTextView(R.id.tv_reject_header_title_merchants).setText("商家拒收您寄回的货物");
                helper.getTextView(R.id.tv_reject_tips_4).setText("建议您在倒计时结束前申请平台介入处理");
                helper.getTextView(R.id.tv_reject_tips_3).setText("您也可以修改后再次发起退货退款申请");
                helper.getView(R.id.tv_reject_header_detail_merchants).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_reject_tips_2).setText("若您在售后期限内没有重新发起或申请平台介入,您将不再可以发起本商品的售后申请");
            } else if (process == 8 && type == 1) {
                helper.getTextView(R.id.tv_reject_header_title_merchants).setText("商家拒绝退款");
                helper.getTextView(R.id.tv_reject_tips_4).setText("建议您在倒计时结束前申请平台介入处理");
                helper.getTextView(R.id.tv_reject_tips_3).setText("您也可以修改后再次发起退货退款申请");
                helper.getView(R.id.tv_reject_header_detail_merchants).setVisibility(View.VISIBLE);
                helper.getTextView(R.id.tv_reject_tips_2).setText("若您在售后期限内没有重新发起或申请平台介入,您将不再可以发起本商品的售后申请");
            }
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.VISIBLE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.GONE);

            // The reason is written only when non-null. Otherwise the text view keeps its earlier
            // content, because the single holder is reused across rebinds.
            if (this.detail.getData() != null && this.detail.getData().getShopsCheckExplain() != null) {
                helper.getTextView(R.id.tv_refuse_cause_info).setText("拒绝原因：" + this.detail.getData().getShopsCheckExplain());
            }
            // A positive after-sales timestamp replaces the operation time and shows the extra
            // hint. For example, a remaining time of 500 and a timestamp of 7200 start the
            // countdown with 7200; a timestamp of 0 keeps 500 and hides the hint.
            long refundTimeOut = this.detail.getData().getOperationRemainTime();//退款超时剩余时间
            if (this.detail.getData().getAftersalesTimestamp() > 0) {//售后时间未结束时倒计售后剩余时间
                refundTimeOut = this.detail.getData().getAftersalesTimestamp();
                helper.getView(R.id.tv_timeout_close_info_not_4).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_timeout_close_info_not_4).setVisibility(View.GONE);
            }
            if (this.countdownListener != null)
                this.countdownListener.startCountdown(refundTimeOut, helper.getTextView(R.id.tv_timeout_close_info_closed), "还剩", "", helper.getView(R.id.tv_timeout_close_info_not_4));//拒绝退款或此次收货时间剩余

        } else if (process == 4) {//待发货
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.VISIBLE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.GONE);

            if (this.detail != null && this.detail.getData() != null && this.detail.getData().getReturnsVO() != null) {
                OrderRefundServiceDetailResponse.DataDTO.ReturnsVODTO returnsVO = this.detail.getData().getReturnsVO();
                // StringBuffer.append writes "null" for a null address, name or phone, so missing
                // fields show up as that word in the text.
                this.addressText = new StringBuffer().append(returnsVO.getReceiveAddress()).append(",联系人:").append(returnsVO.getReceiveMan()).append(",联系电话:").append(returnsVO.getReceivePhone()).toString();
                detailRemarkTextView.setText(this.addressText);
            }

            // The countdown is started first. The view's visibility then follows the remaining
            // time: it is shown when the time is above 0 and hidden otherwise. With no listener,
            // neither step runs.
            if (this.countdownListener != null) {
                this.countdownListener.startCountdown(this.detail.getData().getOperationRemainTime(), helper.getTextView(R.id.tv_info_detail), "还剩", "", null);//倒计待发货时间剩余
                if (this.detail.getData().getOperationRemainTime() > 0) {//大于0 物流填写剩余时间不为零
                    helper.getTextView(R.id.tv_info_detail).setVisibility(View.VISIBLE);
                } else {
                    helper.getTextView(R.id.tv_info_detail).setVisibility(View.GONE);
                }
            }
        } else if (process == 5 || (process == 7 && type == 1 && timeout == 0)) {//待退款
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.VISIBLE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.GONE);
            if (this.countdownListener != null) {
                // An empty prefix and a trailing sentence make the countdown read as a time limit
                // before the automatic refund.
                this.countdownListener.startCountdown(this.detail.getData().getOperationRemainTime(), helper.getTextView(R.id.tv_timeout_close_wait_to_refund), "", "内未处理,将自动退款给您", null);//待退款超时剩余时间
                if (this.detail.getData().getOperationRemainTime() > 0) {//大于0 有剩余时间
                    helper.getTextView(R.id.tv_timeout_close_wait_to_refund).setVisibility(View.VISIBLE);
                } else {
                    helper.getTextView(R.id.tv_timeout_close_wait_to_refund).setVisibility(View.GONE);
                }
            }
        } else if (process == 9) {//待介入
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.VISIBLE);
            layoutAwaitingPlatform.setVisibility(View.GONE);
            if (this.detail.getData().getPlatformCheckVO() != null && !TextUtils.isEmpty(this.detail.getData().getPlatformCheckVO().getApplyProof())) {
                helper.getView(R.id.tv_check_proof_apply).setVisibility(View.VISIBLE);
            }
            // The shop proof button additionally needs a non-empty shop proof, so it never appears
            // without the apply proof.
            if (this.detail.getData().getPlatformCheckVO() != null && !TextUtils.isEmpty(this.detail.getData().getPlatformCheckVO().getApplyProof()) && !TextUtils.isEmpty(this.detail.getData().getPlatformCheckVO().getShopsProof())) {
                helper.getView(R.id.tv_check_proof_shops).setVisibility(View.VISIBLE);
            }
        } else if (process == 10 || process == 11 || process == 12) {//平台驳回 100%- 部分退款
            layoutMerchantProcessing.setVisibility(View.GONE);
            layoutPendingDelivery.setVisibility(View.GONE);
            layoutAwaitingRefund.setVisibility(View.GONE);
            layoutRefunded.setVisibility(View.GONE);
            layoutRefundCanceled.setVisibility(View.GONE);
            layoutTimeoutClosedNot.setVisibility(View.GONE);
            layoutTimeoutClosed.setVisibility(View.GONE);
            layoutAwaitingPlatform.setVisibility(View.VISIBLE);

            TextView tvTipsTitle = helper.getTextView(R.id.tv_intervene_tips_title);
            TextView tvTitle = helper.getTextView(R.id.tv_intervene_title);
            TextView tvTime = helper.getTextView(R.id.tv_intervene_time);
            TextView tvRefund = helper.getTextView(R.id.tv_refund_txt);
            TextView tvAmount = helper.getTextView(R.id.tv_refund_amount_);
            TextView tvContent = helper.getTextView(R.id.tv_intervene_tips);

            // A rejection shows the platform's check explanation and check time in orange and
            // hides the refund label and amount.
            if (process == 10) {
                tvTipsTitle.setText("平台客服支持卖家");
                tvContent.setText("凭证无法核实卖家存在违规");
                tvTitle.setText("退款失败");
                if (this.detail.getData().getPlatformCheckVO() != null) {
                    helper.getTextView(R.id.tv_apply_recheck).setText(this.detail.getData().getPlatformCheckVO().getCheckExplain());
                }
                tvTitle.setTextColor(this.activity.getResources().getColor(R.color.colorOrangeTrans));
                if (this.detail.getData().getPlatformCheckVO() != null) {
                    tvTime.setText(this.detail.getData().getPlatformCheckVO().getCheckTime());
                }
                tvTime.setTextColor(this.activity.getResources().getColor(R.color.colorOrangeTrans));
                tvRefund.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
                if (this.detail.getData().getPlatformCheckVO() != null) {
                    helper.getTextView(R.id.tv_apply_recheck).setText(this.detail.getData().getPlatformCheckVO().getCheckExplain());
                }
                helper.getTextView(R.id.tv_apply_recheck).setVisibility(View.VISIBLE);

            } else if (process == 11) {
                tvTipsTitle.setText("平台客服支持买家");
                tvTitle.setText("退款成功");
                tvContent.setText("商品存在质量问题,卖家未履行售后责任");
                tvTitle.setTextColor(this.activity.getResources().getColor(R.color.colorGreen));
                tvTime.setText(this.detail.getData().getRefundVO().getRefundTime());
                tvTime.setTextColor(this.activity.getResources().getColor(R.color.colorGreen));
                tvRefund.setVisibility(View.VISIBLE);
                tvAmount.setVisibility(View.VISIBLE);
                tvAmount.setText(MoneyUtils.divide(this.detail.getData().getRefundVO().getRefundAmount(), 100d) + "");

            } else if (process == 12) {
                tvTipsTitle.setText("买卖双方均有责任");
                tvContent.setText("经平台协商,卖家同意退还部分货款给买家");
                tvTitle.setTextColor(this.activity.getResources().getColor(R.color.colorGreen));
                tvTime.setText(this.detail.getData().getRefundVO().getRefundTime());
                tvTime.setTextColor(this.activity.getResources().getColor(R.color.colorGreen));
                tvRefund.setVisibility(View.VISIBLE);
                tvAmount.setVisibility(View.VISIBLE);
                tvTitle.setText("部分退款 退款成功");
                tvAmount.setText(MoneyUtils.divide(this.detail.getData().getRefundVO().getRefundAmount(), 100d) + "");

            }

        }
    }

    /**
     * The adapter reports one item even before a detail is set. The guard in onBindViewHolder
     * covers that state.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Handles all of the card's buttons by switching on the tapped view's id, and reads the
     * adapter's detail and addressText at tap time.
     */
    public class ActionClickListener implements View.OnClickListener {

        public ActionClickListener(int i) {

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_apply_refund_detail_cancel://撤销退款申请
                    // The refund listener runs only from the dialog's confirm callback. It
                    // receives the current aftersales number.
                    new ConfirmDialog(activity).showConfirmDialog(new ConfirmCallback() {
                        @Override
                        public void confirm() {
                            if (refundListener != null) {
                                refundListener.onRefundAction(detail.getData().getAftersalesNo());
                            }
                        }
                    }, "确认要撤销申请吗?");
                    break;
                case R.id.tv_logistics://物流查询
                    // The logistics screen receives only the aftersales number, under the
                    // "aftersalesNo" extra.
                    activity.startActivity(new Intent(activity, LogisticsSearchActivity.class).putExtra("aftersalesNo", detail.getData().getAftersalesNo()));
                    break;
                case R.id.tv_copy://复制退货地址
                    // Copies whatever addressText currently holds, which the process 4 bind set
                    // from the returns object.
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("simple text", addressText));
                    ToastUtils.showToastShort(activity, "复制成功");
                    break;
                case R.id.tv_fill_logistics://填写物流信息按钮
                    // Only the first item's title, quantity (as a string) and thumbnail are
                    // passed. An empty or null item list skips both the screen and the tracking
                    // event.
                    if (detail.getData().getItems() != null && !detail.getData().getItems().isEmpty()) {
                        activity.startActivity(new Intent(activity, EditLogisticsActivity.class)
                                .putExtra("aftersalesNo", detail.getData().getAftersalesNo())
                                .putExtra("title", detail.getData().getItems().get(0).getTitle())
                                .putExtra("quantity", detail.getData().getItems().get(0).getQuantity() + "")
                                .putExtra("thumb", detail.getData().getItems().get(0).getThumb()));

                        ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                        payloadsBeans.add(new BuriedPoint.PayloadsBean("AMOrderID", detail.getData().getAftersalesNo()));
                        payloadsBeans.add(new BuriedPoint.PayloadsBean("OID", detail.getData().getOrderNo()));
                        BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Shop", "AMOrderDetails_LogisticsFill_Click", "click", payloadsBeans);
                    }
                    break;
                case R.id.tv_apply_refund_detail_inter://申请平台介入
                    // After confirmation, the whole detail object is passed as the "data" extra,
                    // and then a tracking event records the aftersales and order numbers.
                    new ConfirmDialog(activity).showConfirmDialog(new ConfirmCallback() {
                        @Override
                        public void confirm() {
                            activity.startActivity(new Intent(activity, RefundServicePlatInterActivity.class).putExtra("data", detail));
                            {
                                ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                                payloadsBeans.add(new BuriedPoint.PayloadsBean("AMOrderID", detail.getData().getAftersalesNo()));
                                payloadsBeans.add(new BuriedPoint.PayloadsBean("OID", detail.getData().getOrderNo()));
                                BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Shop", "AMOrderDetails_Arbitration_Click", "click", payloadsBeans);
                            }
                        }
                    }, "确定要申请平台介入处理吗?");
                    break;
                // Both buttons rebuild a minimal OrderDetailResponse from the refund detail and
                // open a refund-start screen. For example, orderStatus 2 with three items opens
                // ReFundOrderListActivity, orderStatus 2 with one item opens RefundNoSendActivity,
                // and any other status opens RefundSendedSelectActivity.
                case R.id.tv_apply_refund_detail_confirm:
                case R.id.tv_apply_refund_detail_detail: {//重新发起申请
                    OrderDetailResponse response = new OrderDetailResponse();
                    OrderDetailResponse.DataDTO data = new OrderDetailResponse.DataDTO();
                    OrderDetailResponse.DataDTO.OrderInfoDTO orderInfoDTO = new OrderDetailResponse.DataDTO.OrderInfoDTO();
                    orderInfoDTO.setOrderNo(detail.getData().getOrderNo());
                    List<OrderDetailResponse.DataDTO.ItemsDTO> items = new ArrayList<>();
                    // Copies price, quantity, thumbnail, title and SKU id for each item and marks
                    // every copy as selected, so the next screen starts with all items chosen.
                    for (int i = 0; i < detail.getData().getItems().size(); i++) {//列表详情赋值
                        OrderDetailResponse.DataDTO.ItemsDTO itemsDTO = new OrderDetailResponse.DataDTO.ItemsDTO();
                        itemsDTO.setPrice(detail.getData().getItems().get(i).getPrice());
                        itemsDTO.setQuantity(detail.getData().getItems().get(i).getQuantity());
                        itemsDTO.setThumb(detail.getData().getItems().get(i).getThumb());
                        itemsDTO.setTitle(detail.getData().getItems().get(i).getTitle());
                        itemsDTO.setSkuId(detail.getData().getItems().get(i).getSkuId());
                        itemsDTO.setSelect(true);
                        items.add(itemsDTO);
                    }
                    data.setItems(items);
                    data.setOrderInfo(orderInfoDTO);
                    response.setData(data);
                    if (detail.getData().getOrderStatus() == 2) {
                        if (detail.getData().getItems().size() > 1) {//多个的时候
                            activity.startActivity(new Intent(activity, ReFundOrderListActivity.class).putExtra("data", response));
                        } else {
                            activity.startActivity(new Intent(activity, RefundNoSendActivity.class).putExtra("data", response));
                        }
                    } else {
                        activity.startActivity(new Intent(activity, RefundSendedSelectActivity.class).putExtra("data", response));
                    }
                    // The tracking event is sent after the screen is started, tagged with the
                    // aftersales and order numbers.
                    ArrayList<BuriedPoint.PayloadsBean> payloadsBeans = new ArrayList<>();
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("AMOrderID", detail.getData().getAftersalesNo()));
                    payloadsBeans.add(new BuriedPoint.PayloadsBean("OID", detail.getData().getOrderNo()));
                    BuriedPointUtils.clickBuriedPointDetails(activity, "Inter_Shop", "AMOrderDetails_ConfirmOrder_Click", "click", payloadsBeans);
                    break;
                }
                // The stored "type" decides which home screen opens. "3" opens HomeRepairActivity
                // and "4" opens HomeTyreRepairActivity. Any other non-empty value opens nothing
                // but still posts the event and finishes.
                case R.id.tv_to_platform_inter_sc:
                    String type = SharedPreferencesUtils.getInstances(activity).getString("type");
                    // An empty stored type returns before the event is posted, so the current
                    // activity stays open.
                    if (TextUtils.isEmpty(type)) return;
                    if (type.equals("3")) {
                        Intent intent = new Intent(activity, HomeRepairActivity.class);
                        activity.startActivity(intent);

                    }
                    if (type.equals("4")) {
                        Intent intent = new Intent(activity, HomeTyreRepairActivity.class);
                        activity.startActivity(intent);
                    }
                    // Posts the plain string "home" on the default EventBus, so subscribers that
                    // take a String receive it.
                    EventBus.getDefault().post("home");//跳转到首页
                    // Finishes the current activity after any new screen has been started.
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
