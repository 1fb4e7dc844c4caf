/*
 * Fills message-center rows with an icon, title, content, a relative time label and an unread
 * badge. The constructor computes day boundaries once from the current time. onBindViewHolder
 * passes those boundaries, together with each item's timestamp, to TimeUtils.getDateToTextFive to
 * produce the label. Row taps are forwarded as positions to the MsgCenterClickListener given to
 * the constructor.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import java.util.Calendar;
import java.util.List;

import nlwl.com.ui.model.MsgCenterListModel;
import nlwl.com.ui.utils.TimeFrameUtils;
import nlwl.com.ui.utils.TimeUtils;

public class MsgCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MsgCenterListModel.DataBean> items;
    public Context context;
    public RequestOptions options;
    public MsgCenterClickListener listener;
    /**
     * These boundaries are fixed at construction, so labels stay relative to the day the adapter
     * was built, even if it is still in use after midnight.
     */
    public Long dayS;
    public Long yesterdayS;
    public Long yesterdayE;
    public Long fiveDayS;
    public Long yesterdayE2;

    public MsgCenterAdapter(List<MsgCenterListModel.DataBean> items, Context context, MsgCenterClickListener listener){
        this.items = items;
        this.context = context;
        options = new RequestOptions().error(R.drawable.shoot_thum);
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        dayS = TimeFrameUtils.getDayBegin(calendar);
        yesterdayS = TimeFrameUtils.getBeginDayOfYesterday(calendar);
        yesterdayE =TimeFrameUtils.getEndDayOfYesterDay(calendar);
        // Five days before the start of yesterday: 1000*60*60*24*5 is 432,000,000 ms, small enough
        // to compute in int before it is widened and subtracted from the long.
        fiveDayS = yesterdayS-1000*60*60*24*5;
        // Set equal to the start of yesterday, so getDateToTextFive receives that instant as both
        // its third and its sixth argument.
        yesterdayE2 = yesterdayS;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A null timestamp writes an empty label instead, so a recycled row never keeps the
        // previous item's time.
        if (items.get(position).getTimestamp()!=null){
            ((MsgCenterViewHolder) holder).timeText.setText(TimeUtils.getDateToTextFive(items.get(position).getTimestamp()+"",dayS,yesterdayS,yesterdayE,fiveDayS,yesterdayE2));
        }else {
            ((MsgCenterViewHolder) holder).timeText.setText("");
        }

        // The icon value is loaded as given, without the IP.IP_IMAGE prefix, and falls back to
        // shoot_thum on error.
        Glide.with(context).load(items.get(position).getIcon()).apply(options).into(((MsgCenterViewHolder) holder).iconImage);
        ((MsgCenterViewHolder) holder).titleText.setText(items.get(position).getTitle());
        ((MsgCenterViewHolder) holder).contentText.setText(items.get(position).getContent());
        // A count of 0 or less hides the badge with INVISIBLE, which keeps its space in the
        // layout. Counts over 99 show 99, so a count of 150 displays 99.
        if (items.get(position).getCount()>0){
            ((MsgCenterViewHolder) holder).countText.setVisibility(View.VISIBLE);
            if (items.get(position).getCount()>99){
                ((MsgCenterViewHolder) holder).countText.setText("99");
            }else {
                ((MsgCenterViewHolder) holder).countText.setText(items.get(position).getCount()+"");
            }
        }else {
            ((MsgCenterViewHolder) holder).countText.setVisibility(View.INVISIBLE);
        }

        // Reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getPostion(position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_center, parent, false);
        return new MsgCenterViewHolder(view);
    }

    public class MsgCenterViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;
        public TextView timeText;
        public TextView countText;
        public TextView titleText;
        public ImageView iconImage;

        public MsgCenterViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
            countText = itemView.findViewById(R.id.tv_number);
            titleText = itemView.findViewById(io.rong.imkit.R.id.tv_title);
            iconImage = itemView.findViewById(R.id.icon_image);

        }
    }

    public interface MsgCenterClickListener{
        void getPostion(int position);
    }

}
