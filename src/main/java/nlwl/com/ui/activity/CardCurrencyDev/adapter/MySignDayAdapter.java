/*
 * Shows a sign-in calendar in which each cell displays a day number, or a gift image on gift days,
 * plus a signed marker. Each cell is styled by whether the day is in the current month and whether
 * it is today. A gift awaiting its reward shakes in a loop driven by AnimationEndListener and
 * DelayedStartRunnable, which re-post the same animation after each run. Tapping a gift cell
 * reports the day and its reward status to the TaskActionListener, and setDays replaces the whole
 * calendar.
 */
package nlwl.com.ui.activity.CardCurrencyDev.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.just.agentweb.R;

import ha.TaskActionListener;

import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.shoppingmall.model.reponse.SignCalendarResponse;
import nlwl.com.ui.utils.CommonUtils;

public class MySignDayAdapter extends RecyclerView.Adapter<MySignDayAdapter.SignDayViewHolder> {
    /**
     * Replaced as a whole by setDays; the caller's list is copied in, not kept.
     */
    public List<SignCalendarResponse.DataDTO.ListDTO> days = new ArrayList<>();
    public Activity activity;
    public TaskActionListener listener;
    public MySignDayAdapter(Activity activity,TaskActionListener listener){
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return days==null? 0:days.size();
    }
    /**
     * Clears and refills from a non-null list, then redraws every cell.
     */
    public void setDays(List<SignCalendarResponse.DataDTO.ListDTO> days){
        if (!this.days.isEmpty()) this.days.clear();
        this.days.addAll(days);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public SignDayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignDayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull SignDayViewHolder holder, int position) {
        if (days!=null&&!days.isEmpty()){
            SignCalendarResponse.DataDTO.ListDTO day = days.get(position);
            if (day!=null){
                SignDayViewHolder.getDayText(holder).setText(day.getDay()+"");
                // Today within this month gets white text on round_remainder_red, and other days
                // this month get df74d64 text on white. Days outside the month get df666666 text
                // on white.
                if (day.isThisMonth()){
                    if (day.isThisDay()){
                        SignDayViewHolder.getDayText(holder).setTextColor(activity.getResources().getColor(R.color.white));
                        SignDayViewHolder.getDayText(holder).setBackgroundResource(R.drawable.round_remainder_red);
                    }else{
                        SignDayViewHolder.getDayText(holder).setTextColor(activity.getResources().getColor(R.color.df74d64));
                        SignDayViewHolder.getDayText(holder).setBackgroundResource(R.color.white);
                    }
                }else {
                    SignDayViewHolder.getDayText(holder).setBackgroundResource(R.color.white);
                    SignDayViewHolder.getDayText(holder).setTextColor(activity.getResources().getColor(R.color.df666666));
                }
                // Gift days swap the day text for the gift image and non-gift days do the reverse,
                // so a recycled cell always shows exactly one of the two.
                if (day.isGift()){
                    SignDayViewHolder.getGiftImage(holder).setVisibility(View.VISIBLE);
                    SignDayViewHolder.getDayText(holder).setVisibility(View.GONE);
                    // "待领取" shows clock and shakes, "未解锁" shows clock without motion, and "已领取"
                    // shows opened_clock. A null or other status leaves the image as it was last
                    // set.
                    if (day.getRewardStatus()!=null&&day.getRewardStatus().equals("待领取")){
                        SignDayViewHolder.getGiftImage(holder).setImageResource(R.mipmap.clock);
                        // Moves between -3 and 3 px horizontally and -2 and 2 px vertically over
                        // 150 ms. With repeatCount 2 it plays three times, about 450 ms, jumping
                        // back to the start point before each repeat.
                        TranslateAnimation interpolator = new TranslateAnimation(-3,3,-2,2);
                        interpolator.setDuration(150);
                        interpolator.setRepeatCount(2);
                        interpolator.setRepeatMode(Animation.RESTART);
                        SignDayViewHolder.getGiftImage(holder).startAnimation(interpolator);
                        // Set right after starting, because the end is reported later on the UI
                        // thread, so the listener is in place to begin the 500 ms pause and
                        // restart.
                        interpolator.setAnimationListener(new AnimationEndListener(this,holder,interpolator));
                    }else if (day.getRewardStatus()!=null&&day.getRewardStatus().equals("未解锁")){
                        SignDayViewHolder.getGiftImage(holder).setImageResource(R.mipmap.clock);
                    }else if (day.getRewardStatus()!=null&&day.getRewardStatus().equals("已领取")){
                        SignDayViewHolder.getGiftImage(holder).setImageResource(R.mipmap.opened_clock);
                    }
                }else {
                    SignDayViewHolder.getGiftImage(holder).setVisibility(View.GONE);
                    SignDayViewHolder.getDayText(holder).setVisibility(View.VISIBLE);
                }
                // INVISIBLE rather than GONE keeps the icon's space, so the cell layout does not
                // shift between signed and unsigned days.
                if (day.getStatus()!=null&&day.getStatus().equals("signed")) {
                    SignDayViewHolder.getSignedIcon(holder).setVisibility(View.VISIBLE);
                }else {
                    SignDayViewHolder.getSignedIcon(holder).setVisibility(View.INVISIBLE);
                }
            }
            SignDayViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored whenever CommonUtils.isFastDoubleClick() returns true.
                    if (CommonUtils.isFastDoubleClick()) return;
                    // Only gift cells report taps, passing the day number as a string and the raw
                    // reward status; a null listener makes the tap a no-op.
                    if (day.isGift()){
                        if (listener!=null){
                            listener.onGiftClick(day.getDay()+"",day.getRewardStatus());
                        }
                    }
                }
            });
        }
    }
    public static class SignDayViewHolder extends RecyclerView.ViewHolder {
        public ImageView giftImage;
        public TextView dayText;
        public ImageView signedIcon;
        public RelativeLayout container;
        /**
         * Caches the gift image, day text, signed icon and clickable container once per holder.
         * AnimationEndListener and DelayedStartRunnable reach the gift image through getGiftImage.
         */
        public SignDayViewHolder(@NonNull View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.gift_image);
            dayText = itemView.findViewById(R.id.day_text);
            signedIcon = itemView.findViewById(R.id.signed_icon);
            container = itemView.findViewById(R.id.container);
        }

        public static TextView getDayText(SignDayViewHolder holder){
            return holder.dayText;
        }
        public static ImageView getGiftImage(SignDayViewHolder holder){
            return holder.giftImage;
        }

        public static ImageView getSignedIcon(SignDayViewHolder holder){
            return holder.signedIcon;
        }
        public static RelativeLayout getContainer(SignDayViewHolder holder){
            return holder.container;
        }
    }

}
