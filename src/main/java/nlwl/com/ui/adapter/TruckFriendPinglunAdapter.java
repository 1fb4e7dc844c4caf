/*
 * Shows a single-layout list of comment notifications bound from TruckFriendPinglunModel.DataBean.
 * Each row shows a label, the reply text, a round avatar, the nickname and relative time. It also
 * shows either the commented post's first photo or, when there are no photos, the post's text.
 * Avatar taps open the own-profile or other-user activity depending on whether the item's userId
 * matches the one saved in SharedPreferences. Row taps report the bound position to the optional
 * OnItemClickListener.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import nlwl.com.ui.model.TruckFriendPinglunModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class TruckFriendPinglunAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<TruckFriendPinglunModel.DataBean> items;
    /**
     * Applied to every avatar load. Images are circle-cropped, with the default avatar used both
     * while loading and on error.
     */
    public RequestOptions placeholderOptions = new RequestOptions().circleCrop()
            .placeholder(R.mipmap.touxiang_morentu)
            .error(R.mipmap.touxiang_morentu);

    public TruckFriendPinglunAdapter(List<TruckFriendPinglunModel.DataBean> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    // 定义接口用于监听点击事件
    public interface OnItemClickListener {
        /**
         * Receives the position of the tapped row. A null listener means row taps are ignored.
         */
        void getPostion(int position);
    }

    public OnItemClickListener listener;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.truck_friend_pinglun_listview, parent, false);
        return new CommentViewHolder(view);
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
final TruckFriendPinglunModel.DataBean item = items.get(position);
            // The unchecked cast holds because onCreateViewHolder only creates CommentViewHolder.
            CommentViewHolder commentHolder = (CommentViewHolder) holder;
        // Null label and reply text are shown as empty strings, so recycled rows are cleared
        // instead of keeping the previous row's text.
        commentHolder.label.setText(item.getContent().getLabel()!= null ? item.getContent().getLabel(): "");
        commentHolder.replyContent.setText(item.getContent().getBlogReplyContent() != null ? item.getContent().getBlogReplyContent(): "" );
        // The head image path is appended to IP.IP_IMAGE and loaded with the round placeholder
        // options.
        Glide.with(context).asDrawable().load(IP.IP_IMAGE +item.getContent().getHeadImg()).apply(placeholderOptions).into(commentHolder.avatar);

        commentHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                String userId = item.getContent().getUserId();
                        // getUserId must be non-null because equals is called on it. A match with
                        // the saved login userId opens the user's own profile screen.
                        if (userId.equals(SharedPreferencesUtils.getInstances(context).getString("userId"))){
                            intent = new Intent(context, TruckFriendMyIndexActivity.class);
                        } else {
                            intent = new Intent(context, TruckFriendIndexActivity.class);
                        }
                        if (item.getContent().getNickname() != null){
                            intent.putExtra("nickname",item.getContent().getNickname());
                        }
                        // level is always "0" and userId is always sent as text. nickname and
                        // headimg are added only when non-null.
                        intent.putExtra("level","0");
                        intent.putExtra("userId", item.getContent().getUserId()+"");
                if (item.getContent().getHeadImg() != null) {
                    intent.putExtra("headimg", item.getContent().getHeadImg());
                }
                        context.startActivity(intent);
                    }
                });
        // The creation time is converted to text before TimeUtils.getTimeDistance formats it.
        commentHolder.time.setText(TimeUtils.getTimeDistance(item.getCreatedTime()+""));
        commentHolder.nickname.setText(item.getContent().getNickname()!= null ? item.getContent().getNickname(): "");
        // photos holds comma-separated paths. When it is non-empty, the text view is hidden and
        // the photo is shown instead of the post text.
        if (!TextUtils.isEmpty(item.getContent().getPhotos())) {
            // 隐藏文字
            commentHolder.content.setVisibility(View.GONE);
            // Both branches set both visibilities because holders move between photo rows and text
            // rows as they are recycled.
            commentHolder.photo.setVisibility(View.VISIBLE);

            // Only the first entry is loaded. For example, "a.jpg,b.jpg" loads IP.IP_IMAGE
            // followed by "a.jpg".
            String[] arrayId = item.getContent().getPhotos().split(",");
            Glide.with(context).load(IP.IP_IMAGE + arrayId[0]).into(commentHolder.photo);
        }else {
            commentHolder.content.setVisibility(View.VISIBLE);
            // 显示文字
            commentHolder.photo.setVisibility(View.GONE);
            // The text branch clears to empty text when the blog content is null.
            commentHolder.content.setText(item.getContent().getBlogContent() != null ? item.getContent().getBlogContent(): "");
        }




        commentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // position is the value captured when this row was bound.
                    listener.getPostion(position);
                }
            }
        });
        }


    /**
     * Holds the views for a comment row. label is bound to the view with id tv_source.
     * replyContent is looked up with the tv_title id from io.rong.imkit.R rather than the imported
     * R.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView nickname;
        public TextView time;
        public TextView content;
        public TextView label;
        public TextView replyContent;
        public ImageView photo;
        public ImageView avatar;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            photo = itemView.findViewById(R.id.iv_photo);
            content = itemView.findViewById(R.id.tv_content);
            nickname = itemView.findViewById(R.id.tv_nickname);
            replyContent = itemView.findViewById(io.rong.imkit.R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            label = itemView.findViewById(R.id.tv_source);
        }
    }

}
