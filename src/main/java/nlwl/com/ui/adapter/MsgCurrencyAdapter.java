/*
 * Shows detail messages as rows with content text, a relative creation time and a photo. The
 * constructor fixes day boundaries once, and each bind hands them, with the item's createdTime, to
 * TimeUtils.getDateToTextFive. Photos are loaded with Glide from IP.IP_IMAGE plus the item's photo
 * path, center-cropped with rounded corners. Row taps are forwarded to MsgCurrencyClickListener as
 * positions.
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

import nlwl.com.ui.model.MsgCenterDetailListModel;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.TimeFrameUtils;
import nlwl.com.ui.utils.TimeUtils;

public class MsgCurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MsgCenterDetailListModel.DataBean> items;
    public Context context;
    public RequestOptions options;
    public MsgCurrencyClickListener listener;
    public Long dayS;
    public Long yesterdayS;
    public Long yesterdayE;
    public Long fiveDayS;
    public Long yesterdayE2;

    public MsgCurrencyAdapter(List<MsgCenterDetailListModel.DataBean> items, Context context, MsgCurrencyClickListener listener){
        this.items = items;
        this.context = context;
        // Shared by every photo load: it shows shoot_thum on error and applies
        // CenterCropRoundCornerTransform with argument 5.
        options = new RequestOptions().error(R.drawable.shoot_thum).transform(new CenterCropRoundCornerTransform(5));
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        dayS = TimeFrameUtils.getDayBegin(calendar);
        yesterdayS = TimeFrameUtils.getBeginDayOfYesterday(calendar);
        yesterdayE =TimeFrameUtils.getEndDayOfYesterDay(calendar);
        // Five days before the start of yesterday, 432,000,000 ms earlier; these bounds do not
        // change after construction.
        fiveDayS = yesterdayS-1000*60*60*24*5;
        yesterdayE2 = yesterdayS;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Both the content and the photo come from item.getContent(), which must be non-null for
        // every item bound here.
        MsgCenterDetailListModel.DataBean item = items.get(position);
        ((MsgCurrencyViewHolder)holder).contentText.setText(item.getContent().getContent());
        ((MsgCurrencyViewHolder)holder).timeText.setText(TimeUtils.getDateToTextFive(item.getCreatedTime()+"",dayS,yesterdayS,yesterdayE,fiveDayS,yesterdayE2));
        Glide.with(context).load(IP.IP_IMAGE+item.getContent().getPhoto()).apply(options).into(((MsgCurrencyViewHolder)holder).photoImage);
        // Passes the position captured at bind time to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getPostion(position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row itself.
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_currency, parent, false);
        return new MsgCurrencyViewHolder(view);
    }

    public class MsgCurrencyViewHolder extends RecyclerView.ViewHolder {

        public TextView contentText;
        public TextView timeText;
        public ImageView photoImage;

        /**
         * Looks up the three views once per inflated row, so binding only sets their values.
         */
        public MsgCurrencyViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.tv_content);
            timeText = itemView.findViewById(R.id.tv_time);
            photoImage = itemView.findViewById(R.id.iv);

        }
    }

    public interface MsgCurrencyClickListener{
        void getPostion(int position);
    }

}
