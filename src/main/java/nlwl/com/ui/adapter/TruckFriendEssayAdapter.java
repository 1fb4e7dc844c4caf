/*
 * Lists truck-friend essays in a RecyclerView, giving each item one of three row layouts: a
 * three-image row, a single-cover row, or an inline video player. getItemViewType picks the layout
 * from the item's video URL and image count, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills that holder with the source label, title, reply count and media. Each
 * row's click handler reads the shared token field when clicked. A non-empty token opens the essay
 * page through openEssayWebPage; otherwise the click starts LoginVisitorActivity. Until a
 * non-empty token is set, every tap leads to the login screen.
 */
package nlwl.com.ui.adapter;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.TruckEssayListModel;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class TruckFriendEssayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored exactly as passed to the constructor, not copied. getItemCount and every bind read
     * this list directly, so it must be non-null and match what the RecyclerView was last told
     * about.
     */
    public List<TruckEssayListModel.DataBean.ResultBean> essays;
    /**
     * Checked by each row's click handler at click time. A null or empty value sends the user to
     * the visitor login screen instead of the essay page.
     */
    public String token;
    public Context context;
    /**
     * The click listeners read this field when tapped, not when bound, so rows already on screen
     * pick up a new token without being rebound.
     */
    public void setToken(String token) {
        this.token=token;
    }
    public  TruckFriendEssayAdapter(List<TruckEssayListModel.DataBean.ResultBean> essays,Context mContext){
        this.essays=essays;
        this.context=mContext;
    }
    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the id, so an item's id changes when items are inserted or
        // removed above it.
        return position;
    }

    @Override
    public int getItemCount() {
        return essays.size();
    }

    /**
     * Order matters. The video check runs first, so an item with both a video URL and images
     * always gets the video layout. After that, a null list or a list of fewer than three images
     * (0, 1 or 2 entries) gives type 2. Three or more images gives type 1.
     */
    @Override
    public int getItemViewType(int position) {
        //判断视频不为空
        String videoUrl = essays.get(position).getVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            return 3;
        }

        if (   essays.get(position).getShowImg() == null || essays.get(position).getShowImg().size() < 3) {
            return 2;
        }

        return 1;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed here so this branch matches the layout onCreateViewHolder built.
        // The instanceof checks leave a row unbound if the holder is of another class.
        if (getItemViewType(position) == 1) {
            if (holder instanceof ThreeImageViewHolder) {

                // Type 2 items show their from field as the source. Every other type value shows
                // the fixed label string instead.
                if (essays.get(position).getType()==2){
                    ((ThreeImageViewHolder) holder).source.setText( essays.get(position).getFrom());
                } else {
                    ((ThreeImageViewHolder) holder).source.setText("原创");
                }

                ((ThreeImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(token)) {
                            openEssayWebPage(position);
                        } else {
                            context.startActivity(new Intent(context, LoginVisitorActivity.class));
                        }
                    }
                });
                ((ThreeImageViewHolder) holder).title.setText( essays.get(position).getTitle());
                ((ThreeImageViewHolder) holder).replies.setText(essays.get(position).getReplys()+"条评论");

                // Indexes 0 to 2 need no size check because this branch runs only when
                // getItemViewType found at least three images. Images after the third are not
                // shown.
                Glide.with(context).asDrawable().load(essays.get(position).getShowImg().get(0)).into(((ThreeImageViewHolder) holder).image1);
                Glide.with(context).asDrawable().load(essays.get(position).getShowImg().get(1)).into(((ThreeImageViewHolder) holder).image2);
                Glide.with(context).asDrawable().load(essays.get(position).getShowImg().get(2)).into(((ThreeImageViewHolder) holder).image3);
                // The first row hides its divider. The explicit VISIBLE branch matters because
                // holders are recycled: a holder first bound at position 0 would otherwise keep
                // its divider hidden at later positions.
                if(position == 0){
                    ((ThreeImageViewHolder) holder).divider.setVisibility(View.INVISIBLE);
                }else{
                    ((ThreeImageViewHolder) holder).divider.setVisibility(View.VISIBLE);
                }
            }
        } else if (getItemViewType(position) == 2) {
            // Type 2 covers a null image list and lists of 0, 1 or 2 images, as long as the item
            // has no video URL.
            if (holder instanceof ImageViewHolder) {

                if (essays.get(position).getType()==2){
                    ((ImageViewHolder) holder).source.setText( essays.get(position).getFrom());
                } else {
                    ((ImageViewHolder) holder).source.setText("原创");
                }
                ((ImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(token)) {
                            openEssayWebPage(position);
                        } else {
                            context.startActivity(new Intent(context, LoginVisitorActivity.class));
                        }
                    }
                });
                ((ImageViewHolder) holder).title.setText( essays.get(position).getTitle());
                ((ImageViewHolder) holder).replies.setText(essays.get(position).getReplys()+"条评论");

                // This branch also receives items with no images, so the cover loads only when at
                // least one exists. With 2 images, only the first is shown.
                if (   essays.get(position).getShowImg() != null && essays.get(position).getShowImg().size() >= 1) {
                    Glide.with(context).asDrawable().load(essays.get(position).getShowImg().get(0)).into(((ImageViewHolder) holder).cover);
                }
                if(position == 0){
                    ((ImageViewHolder) holder).divider.setVisibility(View.INVISIBLE);
                }else{
                    ((ImageViewHolder) holder).divider.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)) {
                        openEssayWebPage(position);
                    } else {
                        context.startActivity(new Intent(context, LoginVisitorActivity.class));
                    }
                }
            });
            if (essays.get(position).getType()==2){
                ((VideoViewHolder) holder).source.setText( essays.get(position).getFrom());
            } else {
                ((VideoViewHolder) holder).source.setText("原创");
            }

            ((VideoViewHolder) holder).title.setText( essays.get(position).getTitle());
            ((VideoViewHolder) holder).replies.setText(essays.get(position).getReplys()+"条评论");

            // A new builder and thumbnail view are created on every bind, and build() applies them
            // to the holder's existing player at the end of the chain.
            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The item's first frame is loaded into a fresh ImageView, which the builder hands to
            // the player as its cover thumbnail.
            Glide.with(context).asDrawable().load(essays.get(position).getFirstFrame()).into(imageView);

            // Lazy setup defers preparing the player until playback starts. The play tag together
            // with the row position identifies this player among the list's players.
            builder.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(essays.get(position).getVideoUrl())
                    .setSetUpLazy(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("GS")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);

                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);

                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            // objects[0] is cast to String and used as the title. It is set on
                            // getCurrentPlayer() so that it reaches the player shown at that
                            // moment, which in fullscreen is not the inline one.
                            super.onEnterFullscreen(url, objects);
                            ((VideoViewHolder) holder).player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);

                        }
                    }).build(((VideoViewHolder) holder).player);

            ((VideoViewHolder) holder).player.getTitleTextView().setVisibility(View.GONE);
            ((VideoViewHolder) holder).player.getBackButton().setVisibility(View.GONE);

            ((VideoViewHolder) holder).player.setLockLand(false);

            //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏，注意，这时候默认旋转无效
            ((VideoViewHolder) holder).player.setAutoFullWithSize(true);

            ((VideoViewHolder) holder).player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fullscreen button is rewired to this adapter's startFullscreen, so it
                    // always goes through startWindowFullscreen with the flags set there.
                    startFullscreen(((VideoViewHolder) holder).player);
                }
            });
            // Same divider rule as the image rows: hidden only at position 0, and reset to visible
            // for recycled holders.
            if(position == 0){
                ((VideoViewHolder) holder).divider.setVisibility(View.INVISIBLE);
            }else{
                ((VideoViewHolder) holder).divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 and 2 get their image layouts. Any other value, which getItemViewType
        // produces only as 3, gets the video layout.
        if (viewType == 1) {
            // 三張圖布局
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.truck_friend_listview_new, parent, false);
            return new ThreeImageViewHolder(view);
        }else if (viewType == 2) {
            // 單張圖布局
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.truck_friend_listview_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            // 視頻布局
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.truck_friend_listview_video, parent, false);
            return new VideoViewHolder(view);
        }
    }
    /**
     * Holder for type 2 rows. cover shows the first image when one exists.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView replies;
        public TextView source;
        public TextView divider;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            replies=itemView.findViewById(R.id.tv_replies);
            title=itemView.findViewById(R.id.tv_title);
            divider=itemView.findViewById(R.id.tvDivider);
            cover=itemView.findViewById(R.id.iv_image1);
            source=itemView.findViewById(R.id.tv_source);
        }
    }
    /**
     * Holder for type 1 rows. The three image slots receive the item's first three images in
     * order.
     */
    public class ThreeImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView title;
        public TextView replies;
        public TextView source;
        public TextView divider;
        public ThreeImageViewHolder(@NonNull View itemView) {
            super(itemView);
            replies=itemView.findViewById(R.id.tv_replies);
            title=itemView.findViewById(R.id.tv_title);
            divider=itemView.findViewById(R.id.tvDivider);
            image1=itemView.findViewById(R.id.iv_image1);
            image2=itemView.findViewById(R.id.iv_image2);
            image3=itemView.findViewById(R.id.iv_image3);
            source=itemView.findViewById(R.id.tv_source);
        }
    }

    /**
     * Holder for video rows. It holds the inline player plus the same text fields as the image
     * holders.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public SampleCoverVideo player;
        public TextView replies;
        public TextView title;
        public TextView source;
        public TextView divider;

        public VideoViewHolder(View itemView) {
            super(itemView);
            replies=itemView.findViewById(R.id.tv_replies);
            title=itemView.findViewById(R.id.tv_title);
            divider=itemView.findViewById(R.id.tvDivider);
            // The view with id gsy_player must be a SampleCoverVideo for this cast to succeed. The
            // same object is passed to the builder and to startFullscreen as a
            // StandardGSYVideoPlayer.
            player = (SampleCoverVideo) itemView.findViewById(R.id.gsy_player);
            source=itemView.findViewById(R.id.tv_source);
        }
    }
    /**
     * Passes true for both the action-bar and the status-bar flags of startWindowFullscreen, using
     * the adapter's context.
     */
    public final void startFullscreen(StandardGSYVideoPlayer player){
        player.startWindowFullscreen(context,true,true);
    }
    /**
     * Puts extras for TruckFriendEssayWebActivity from the item at position. videoImg, videoUrl
     * and title are added only when non-null, so an image-only essay sends no video extras. url is
     * always added, as the item's id converted to text.
     */
    public final void openEssayWebPage(int position){
        Intent intent=new Intent(context, TruckFriendEssayWebActivity.class);
        if(essays.get(position).getFirstFrame()!=null){
            intent.putExtra("videoImg", essays.get(position).getFirstFrame());
        }
        if(essays.get(position).getVideoUrl()!=null){
            intent.putExtra("videoUrl", essays.get(position).getVideoUrl());
        }
        if(essays.get(position).getTitle()!=null){
            intent.putExtra("title", essays.get(position).getTitle());
        }
        intent.putExtra("url", essays.get(position).get_id() + "");
        context.startActivity(intent);
    }
}
