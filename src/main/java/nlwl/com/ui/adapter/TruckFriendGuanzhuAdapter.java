/*
 * Shows a single-layout list of follow notifications. Each row is bound from a
 * TruckFriendGuanzhuModel.DataBean with the item's content text, round avatar, nickname and
 * relative creation time. Tapping the avatar opens a profile screen: the own-profile activity when
 * the item's userId equals the userId saved in SharedPreferences, and the other-user activity
 * otherwise. Tapping anywhere else on the row passes its position to the OnItemClickListener given
 * at construction, when that listener is non-null.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.model.TruckFriendGuanzhuModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class TruckFriendGuanzhuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TruckFriendGuanzhuModel.DataBean> items;
    /**
     * Shared by every avatar load. Images are circle-cropped, and the same default avatar serves
     * as placeholder and error image, so a failed load still shows a round default.
     */
    public RequestOptions placeholderOptions = new RequestOptions().circleCrop()
            .placeholder(R.mipmap.touxiang_morentu)
            .error(R.mipmap.touxiang_morentu);
    public TruckFriendGuanzhuAdapter(List<TruckFriendGuanzhuModel.DataBean> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    // 定义接口用于监听点击事件
    public interface OnItemClickListener {
        /**
         * Receives the position of the tapped row. The listener may be null, in which case row
         * taps do nothing.
         */
        void getPostion(int position);
    }

    public OnItemClickListener listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_friend_guanzhu_listview, parent, false);
        return new FollowViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // 默认返回一个通用类型
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TruckFriendGuanzhuModel.DataBean item = items.get(position);
            // The unchecked cast holds because onCreateViewHolder only ever creates
            // FollowViewHolder.
            FollowViewHolder followHolder = (FollowViewHolder) holder;

        followHolder.content.setText(item.getContent().getContent());
        // The stored head image path is appended to IP.IP_IMAGE to form the request URL.
        Glide.with(context).asDrawable().load(IP.IP_IMAGE +item.getContent().getHeadImg()).apply(placeholderOptions).into(followHolder.avatar);

        followHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent intent;
                String userId = item.getContent().getUserId();
                        // getUserId must be non-null here because equals is called on it. A match
                        // with the saved login userId selects the own-profile screen.
                        if (userId.equals(SharedPreferencesUtils.getInstances(context).getString("userId"))){
                            intent = new Intent(context, TruckFriendMyIndexActivity.class);
                        } else {
                            intent = new Intent(context, TruckFriendIndexActivity.class);
                        }
                        if (item.getContent().getNickname() != null){
                            intent.putExtra("nickname",item.getContent().getNickname());
                        }
                        // level is always sent as "0" and userId always as text. nickname and
                        // headimg are added only when non-null.
                        intent.putExtra("level","0");
                        intent.putExtra("userId", item.getContent().getUserId()+"");
                if (item.getContent().getHeadImg() != null) {
                    intent.putExtra("headimg", item.getContent().getHeadImg());
                }
                        context.startActivity(intent);
                    }
                });
        // The creation time is converted to text before TimeUtils.getTimeDistance formats it for
        // display.
        followHolder.time.setText(TimeUtils.getTimeDistance(item.getCreatedTime()+""));
        // A null nickname is shown as empty text, so a recycled row does not keep the previous
        // row's name.
        followHolder.nickname.setText(item.getContent().getNickname()!= null ? item.getContent().getNickname(): "");
        followHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // position is the value captured when this row was bound.
                    listener.getPostion(position);
                }
            }
        });
        }


    public class FollowViewHolder extends RecyclerView.ViewHolder {
        public TextView nickname;
        public TextView time;
        public TextView content;
        public ImageView avatar;

        public FollowViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            content = itemView.findViewById(R.id.tv_content);
            nickname = itemView.findViewById(R.id.tv_nickname);
            time = itemView.findViewById(R.id.tv_time);
        }
    }



}
