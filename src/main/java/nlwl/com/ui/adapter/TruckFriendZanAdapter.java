/*
 * Shows a list of TruckFriendZanModel.DataBean records, one row per record, from a list the caller
 * passes in. Each bind fills the row from the record's content and loads the avatar, plus either a
 * photo or the blog text, through Glide. It also wires two clicks. The avatar opens one of two
 * profile screens, chosen by comparing the record's user id with the stored "userId", and the
 * whole row reports its position to the optional OnItemClickListener. The view holder looks up its
 * six views once, so binding only sets values.
 */
package nlwl.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.model.TruckFriendZanModel;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;

public class TruckFriendZanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference rather than copied, and getItemCount reads its size directly, so it must
     * be non-null and the adapter must be notified after the caller changes it.
     */
    public List<TruckFriendZanModel.DataBean> data;
    public RequestOptions options = new RequestOptions();
    public Context context;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position the row had when it was last bound.
         */
        void getPostion(int position);
    }

    public TruckFriendZanAdapter(List<TruckFriendZanModel.DataBean> data, Context context, OnItemClickListener listener) {
        // Built once and reused for every avatar load: circle-cropped, with the same drawable as
        // placeholder and as error image.
        this.options = this.options.circleCrop().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        this.data = data;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final TruckFriendZanModel.DataBean dataBean = data.get(position);
        ((ZanViewHolder) holder).contentView.setText(dataBean.getContent().getContent());
        // Avatar URL is IP.IP_IMAGE followed by the content's head image path, loaded with the
        // circle-crop options.
        RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
        glideRequest.load(IP.IP_IMAGE + dataBean.getContent().getHeadImg());
        glideRequest.apply(options).into(((ZanViewHolder) holder).avatarView);
        ((ZanViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A user id that matches the value stored under "userId" in shared preferences
                // opens the user's own index screen, and any other id opens the general index
                // screen.
                if (dataBean.getContent().getUserId().equals(SharedPreferencesUtils.getInstances(context).getString("userId"))) {
                    intent = new Intent(context, TruckFriendMyIndexActivity.class);
                } else {
                    intent = new Intent(context, TruckFriendIndexActivity.class);
                }
                // The nickname and headimg extras are added only when non-null. level is fixed at
                // "0", and userId is sent as a string.
                if (dataBean.getContent().getNickname() != null) {
                    intent.putExtra("nickname", dataBean.getContent().getNickname());
                }
                intent.putExtra("level", "0");
                intent.putExtra("userId", "" + dataBean.getContent().getUserId());
                if (dataBean.getContent().getHeadImg() != null) {
                    intent.putExtra("headimg", dataBean.getContent().getHeadImg());
                }
                context.startActivity(intent);
            }
        });
        ((ZanViewHolder) holder).timeView.setText(TimeUtils.getTimeDistance("" + dataBean.getCreatedTime()));
        ((ZanViewHolder) holder).nicknameView.setText(dataBean.getContent().getNickname() != null ? dataBean.getContent().getNickname() : "");
        // Rows with photos hide the blog text and show an image. Rows without photos show the blog
        // text instead, or an empty string when it is null. Both branches set both visibilities,
        // so a recycled row does not keep the previous row's state.
        if (!TextUtils.isEmpty(dataBean.getContent().getPhotos())) {
            ((ZanViewHolder) holder).blogView.setVisibility(View.GONE);
            ((ZanViewHolder) holder).photoView.setVisibility(View.VISIBLE);
            // Photos is a comma-separated list and only the first entry is shown; for example
            // "a.jpg,b.jpg" loads IP.IP_IMAGE + "a.jpg".
            String[] photo = dataBean.getContent().getPhotos().split(",");
            Glide.with(context).load(IP.IP_IMAGE + photo[0]).into(((ZanViewHolder) holder).photoView);
        } else {
            ((ZanViewHolder) holder).blogView.setVisibility(View.VISIBLE);
            ((ZanViewHolder) holder).photoView.setVisibility(View.GONE);
            ((ZanViewHolder) holder).blogView.setText(dataBean.getContent().getBlogContent() != null ? dataBean.getContent().getBlogContent() : "");
        }
        // The position is captured at bind time, so that value is the one reported even if items
        // shift before the next bind. With no listener the click does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.getPostion(position);
                }
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_zan, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Single row type; onCreateViewHolder ignores the value.
        return 0;
    }

    public class ZanViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public ImageView photoView;
        public TextView blogView;
        public TextView nicknameView;
        public TextView contentView;
        public TextView timeView;

        public ZanViewHolder(View itemView) {
            super(itemView);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_touxiang);
            this.photoView = (ImageView) itemView.findViewById(R.id.icon);
            this.blogView = (TextView) itemView.findViewById(R.id.tv_content);
            this.nicknameView = (TextView) itemView.findViewById(R.id.tv_nickname);
            // The content view id comes from the io.rong.imkit R class, while the other ids come
            // from the io.rong.sight R imported above.
            this.contentView = (TextView) itemView.findViewById(io.rong.imkit.R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
