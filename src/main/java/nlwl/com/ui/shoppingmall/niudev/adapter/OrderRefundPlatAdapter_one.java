/*
 * Shows one vlayout row (item_refund_plat_one) whose tv_remain_time text counts down from the
 * operation remaining time in a refund service detail response. setResponse stores the response
 * and asks for a rebind. Each bind cancels whichever timer the field holds, then starts a fresh
 * one, so only the newest timer writes to the text. The timer field is public, so the owning
 * screen can reach the running timer.
 */
package nlwl.com.ui.shoppingmall.niudev.adapter;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.android.vlayout.DelegateAdapter;

import app.time.TimeUtils2;

import com.bumptech.glide.request.RequestOptions;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.OrderRefundServiceDetailResponse;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;

import com.alibaba.android.vlayout.LayoutHelper;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

public class OrderRefundPlatAdapter_one extends DelegateAdapter.Adapter<BaseRecyclerHolder> {

    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public OrderRefundServiceDetailResponse response;

    public CountDownTimer timer;

    /**
     * The timer argument may be null. It is not started here; the first bind cancels it and
     * replaces it.
     */
    public OrderRefundPlatAdapter_one(Activity activity, SingleLayoutHelper layoutHelper, CountDownTimer timer) {
        this.timer=timer;
        this.layoutHelper = layoutHelper;
        this.inflater = LayoutInflater.from(activity);

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.common_bg)//加载成功之前占位图
                .error(R.drawable.common_bg)//加载错误图片
                .transform(new CenterCropRoundCornerTransform(5));
    }

    /**
     * Must be called before the row binds, because onBindViewHolder reads response.getData() with
     * no null check.
     */
    public void setResponse(OrderRefundServiceDetailResponse response) {
        this.response = response;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_refund_plat_one, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, int position) {

        // Cancelling before reassigning stops the previous countdown, so a rebind never leaves two
        // timers writing the same TextView.
        if (timer != null) timer.cancel();
        // The remaining time is taken as milliseconds to count down, with a 1 ms tick interval.
        // For example, 90000 makes the first ticks report just under 90000.
        timer   =  new CountDownTimer(response.getData().getOperationRemainTime(), 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The TextView is fetched on every tick from the captured holder.
                holder.getTextView(R.id.tv_remain_time).setText(TimeUtils2.formatDurationNoSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();

    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row, laid out by the SingleLayoutHelper from the
        // constructor.
        return 1;
    }
}
