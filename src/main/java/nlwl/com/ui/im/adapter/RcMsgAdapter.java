/*
 * Shows message-center entries in a RecyclerView, one row per MsgCenterListModel.DataBean, with
 * icon, title, content, a relative date and an unread badge. The constructor fixes today's,
 * yesterday's and the past week's time boundaries once, and each bind passes them to TimeUtils to
 * turn a timestamp into text. Every view type inflates the same row layout into an ItemOne holder,
 * which onBindViewHolder fills from the list at the bound position. Row taps are reported through
 * PostionImp with type 0 and the row position.
 */
package nlwl.com.ui.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.sight.R;

import java.util.Calendar;
import java.util.List;

import nlwl.com.ui.model.MsgCenterListModel;
import nlwl.com.ui.utils.TimeFrameUtils;
import nlwl.com.ui.utils.TimeUtils;

public class RcMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter holds this list by reference and reads it on each bind; a null list counts as
     * zero rows.
     */
    public List<MsgCenterListModel.DataBean> datas;
    public PostionImp postionImp;
    public Context context;

    /**
     * Callback for row taps; this adapter always passes 0 as the first argument.
     */
    public interface PostionImp {
        void getPostion(int typr, int postion);
    }

    /**
     * These boundaries are computed once in the constructor, so rows bound after midnight still
     * use the earlier day's boundaries until a new adapter is made.
     */
    public Long dayBegin;
    public Long yesterdayBegin;
    public Long yesterdayEnd;
    public Long weekBegin;
    public Long weekEnd;

    public RcMsgAdapter(List<MsgCenterListModel.DataBean> datas, Context context, PostionImp postionImp) {
        this.datas = datas;
        this.postionImp = postionImp;
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        dayBegin = TimeFrameUtils.getDayBegin(calendar);//今天开始时间
        yesterdayBegin = TimeFrameUtils.getBeginDayOfYesterday(calendar);//昨天开始时间
        yesterdayEnd = TimeFrameUtils.getEndDayOfYesterDay(calendar);//昨天结束时间
        // 86400000 ms is one day, so this is five days before yesterday's start; for example, if
        // yesterday began at T, weekBegin is T minus 432,000,000 ms, and the week window ends
        // where yesterday begins.
        weekBegin = yesterdayBegin - 86400000L * 5;//一周前开始时间
        weekEnd = yesterdayBegin;
    }

    /**
     * 根据数据源的数量决定 RecyclerView 中显示的 ItemView 的数量
     */
    @Override
    public int getItemCount() {
        if (null == datas) {
            return 0;
        } else {
            return datas.size();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MsgCenterListModel.DataBean searchDatas = datas.get(position);


        // The cast holds because onCreateViewHolder returns an ItemOne for every view type.
        ItemOne itemOne = (ItemOne) holder;

        // A missing timestamp clears the date text, so a recycled row does not keep the date of
        // the item it showed before.
        if (datas.get(position).getTimestamp() != null) {
            itemOne.rc_conversation_date.setText(TimeUtils.getDateToTextFive(datas.get(position).getTimestamp() + "", dayBegin, yesterdayBegin, yesterdayEnd, weekBegin, weekEnd));
        } else {
            itemOne.rc_conversation_date.setText("");
        }

        Glide.with(context).load(datas.get(position).getIcon()).
                into(itemOne.rc_conversation_portrait);

        itemOne.rc_conversation_title.setText(datas.get(position).getTitle());
        itemOne.rc_conversation_content.setText(datas.get(position).getContent());

        // The badge is hidden for zero or negative counts, and counts above 99 are capped: 150
        // shows as "99", while 42 shows as "42".
        if (datas.get(position).getCount() > 0) {
            itemOne.rc_conversation_unread.setVisibility(View.VISIBLE);
            if (datas.get(position).getCount() > 99) {
                itemOne.rc_conversation_unread_count.setText("99");
            } else {
                itemOne.rc_conversation_unread_count.setText(datas.get(position).getCount() + "");
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the row layout.
            itemOne.rc_conversation_unread.setVisibility(View.INVISIBLE);
        }


        // The listener is replaced on each bind and reports the position this bind received.
        itemOne.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postionImp != null) {
                    postionImp.getPostion(0, position);

                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 0.
        return 0;//返回每个条目的布局样式
    }

    /**
     * 创建ViewHolder 并返回，相当于 BaseAdapter 中的 getView()
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Case 0, case 1 and the fallback inflate the same layout, so every holder is an ItemOne.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_msg, parent, false);
                return new ItemOne(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_msg, parent, false);
                return new ItemOne(view);

        }

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_msg, parent, false);
        return new ItemOne(view);
    }


    /**
     * 自定义一个 ViewHolder
     */
    public class ItemOne extends RecyclerView.ViewHolder {
        public ImageView rc_conversation_portrait;
        public TextView rc_conversation_title;
        public TextView rc_conversation_unread_count;
        public TextView rc_conversation_date;
        public TextView rc_conversation_content;
        public RelativeLayout rc_conversation_unread;

        /**
         * Looks up the row's child views once, so binding only has to set their contents.
         */
        public ItemOne(View itemView) {
            super(itemView);
            rc_conversation_portrait = itemView.findViewById(R.id.rc_conversation_portrait);
            rc_conversation_title = itemView.findViewById(R.id.rc_conversation_title);
            rc_conversation_unread_count = itemView.findViewById(R.id.rc_conversation_unread_count);
            rc_conversation_date = itemView.findViewById(R.id.rc_conversation_date);
            rc_conversation_content = itemView.findViewById(R.id.rc_conversation_content);
            rc_conversation_unread = itemView.findViewById(R.id.rc_conversation_unread);


        }
    }


}
