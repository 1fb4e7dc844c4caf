/*
 * Renders the user's feedback history, pairing each submitted idea with its reply when one exists.
 * The user's own avatar comes from the headImg preference, read once in the constructor, so every
 * row shows the same picture. onBindViewHolder fills the idea text and creation time, then shows
 * or hides the reply block depending on updatedTime. Both times are formatted with the day
 * boundaries fixed at construction. Row taps are forwarded to MsgCustomerClickListener as
 * positions.
 */
package nlwl.com.ui.adapter;

import nlwl.com.ui.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.Calendar;
import java.util.List;

import nlwl.com.ui.model.IdeaRecordModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeFrameUtils;
import nlwl.com.ui.utils.TimeUtils;

public class MsgCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<IdeaRecordModel.DataBean.ResultBean> items;
    public Context context;
    public RequestOptions options;
    public MsgCustomerClickListener listener;
    public Long dayS;
    public Long yesterdayS;
    public Long yesterdayE;
    public Long fiveDayS;
    public Long yesterdayE2;
    /**
     * Read once from the SharedPreferences key headImg and treated as a comma-separated list of
     * image paths; a later change to the preference is not seen by this adapter.
     */
    public final String headImages;

    public MsgCustomerAdapter(List<IdeaRecordModel.DataBean.ResultBean> items, Context context, MsgCustomerClickListener listener){
        this.items = items;
        this.context = context;
        options = new RequestOptions();
        // Circle crop with moren2 as both placeholder and error image, shared by the avatar and
        // the reply icon so both render round.
        options = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        dayS = TimeFrameUtils.getDayBegin(calendar);
        yesterdayS = TimeFrameUtils.getBeginDayOfYesterday(calendar);
        yesterdayE =TimeFrameUtils.getEndDayOfYesterDay(calendar);
        // Five days before the start of yesterday, 432,000,000 ms earlier, computed once like the
        // other bounds.
        fiveDayS = yesterdayS-1000*60*60*24*5;
        yesterdayE2 = yesterdayS;
        headImages = SharedPreferencesUtils.getInstances(context).getString("headImg");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        IdeaRecordModel.DataBean.ResultBean item = items.get(position);
        // TextUtils.isEmpty also covers null. With a value such as a.jpg,b.jpg, only a.jpg is
        // loaded, prefixed with IP.IP_IMAGE. With no value, the moren2 drawable is loaded through
        // the same options, so it is still circle-cropped.
        if (!TextUtils.isEmpty(headImages)){
            String[] strings = headImages.split(",");
            Glide.with(context).load(IP.IP_IMAGE+strings[0]).apply(options).into(((MsgCustomerViewHolder) holder).avatarImage);
        }else {
            Glide.with(context).load(Integer.valueOf(R.drawable.moren2)).apply(options).into(((MsgCustomerViewHolder)holder).avatarImage);
        }
        //内容
        if (!TextUtils.isEmpty(item.getIdea())){
            ((MsgCustomerViewHolder)holder).ideaText.setText(item.getIdea());
        }else {
            ((MsgCustomerViewHolder)holder).ideaText.setText("");
        }
        ((MsgCustomerViewHolder)holder).createTimeText.setText(TimeUtils.getDateToTextFive(item.getCreateTime()+"",dayS,yesterdayS,yesterdayE,fiveDayS,yesterdayE2));
        // An updatedTime above 0 marks the entry as answered: the reply time and reply block
        // become visible and are filled. Otherwise both go GONE, collapsing their space. Each
        // branch sets visibility because a recycled holder may carry the other state.
        if (item.getUpdatedTime()>0){
            ((MsgCustomerViewHolder)holder).replyTimeText.setVisibility(View.VISIBLE);
            ((MsgCustomerViewHolder)holder).replyLayout.setVisibility(View.VISIBLE);
            // The reply icon is a fixed local drawable, circle-cropped by the shared options.
            Glide.with(context).load(Integer.valueOf(R.drawable.icon_msg_customer_system)).apply(options).into(((MsgCustomerViewHolder)holder).replyIcon);
            // An empty or null reply clears the text rather than leaving a recycled row's old
            // reply.
            if (!TextUtils.isEmpty(item.getReply())){
                ((MsgCustomerViewHolder)holder).replyText.setText(item.getReply());
            }else {
                ((MsgCustomerViewHolder)holder).replyText.setText("");
            }
            ((MsgCustomerViewHolder)holder).replyTimeText.setText(TimeUtils.getDateToTextFive(item.getUpdatedTime()+"",dayS,yesterdayS,yesterdayE,fiveDayS,yesterdayE2));
        }else {
            ((MsgCustomerViewHolder)holder).replyTimeText.setVisibility(View.GONE);
            ((MsgCustomerViewHolder)holder).replyLayout.setVisibility(View.GONE);
        }

        // Reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getPostion(position);
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_customer, parent, false);
        return new MsgCustomerViewHolder(view);
    }

    public class MsgCustomerViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout replyLayout;
        public TextView ideaText;
        public TextView replyText;
        public TextView createTimeText;
        public TextView replyTimeText;
        public ImageView avatarImage;
        public ImageView replyIcon;

        public MsgCustomerViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row; binding only changes their content and
            // visibility.
            replyLayout = itemView.findViewById(R.id.reply_layout);
            LinearLayout ideaLayout = itemView.findViewById(R.id.ll_user);
            ideaText = itemView.findViewById(R.id.idea_text);
            replyText = itemView.findViewById(R.id.reply_text);
            createTimeText = itemView.findViewById(R.id.create_time_text);
            replyTimeText = itemView.findViewById(R.id.reply_time_text);
            avatarImage = itemView.findViewById(R.id.avatar_image_386);
            replyIcon = itemView.findViewById(R.id.reply_icon);
        }
    }

    public interface MsgCustomerClickListener{
        void getPostion(int position);
    }

}
