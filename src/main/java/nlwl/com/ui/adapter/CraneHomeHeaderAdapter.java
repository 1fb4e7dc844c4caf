/*
 * Lists articles in a RecyclerView with an optional header view at position 0. Each article gets
 * one of three layouts: three images, a single image, or a video. getItemViewType picks the
 * layout, onCreateViewHolder inflates it, and onBindViewHolder recomputes the type to fill it,
 * reading row p from articles.get(p - 1). Each article row opens the article screen through
 * openArticle when tapped. Video rows also set up a GSY video player with the article's first
 * frame as thumbnail and a custom fullscreen button.
 */
package nlwl.com.ui.adapter;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.DriverHomeModel;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class CraneHomeHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null value means no header row, and getItemCount then counts only articles.
     */
    private View headerView;

    /**
     * Reports an insertion at 0 so the RecyclerView shifts existing rows down by one instead of
     * rebinding the whole list.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Must be non-null. Rows read it by position - 1 on every bind, so changes to it need a
     * matching notify call.
     */
    public List<DriverHomeModel.DataBean.ArticleListBean> articles;
    /**
     * Used for Glide loads, for starting the article activity and for fullscreen video, so it
     * should be an activity context.
     */
    public Context context;

    public CraneHomeHeaderAdapter(List<DriverHomeModel.DataBean.ArticleListBean> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // For example, 5 articles with a header set give 6 rows, and without a header they give 5.
        return headerView != null ? articles.size() + 1 : articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header. An article with an empty video URL gets type 2 when showImg is
        // null or has fewer than 3 entries, and type 1 otherwise. Any article with a video URL
        // gets type 3. For example, row 3 reads article 2; with no video and 4 images it is type
        // 1.
        if (position == 0 && headerView != null ) {
            return 0;
        }else if(TextUtils.isEmpty(articles.get(position-1).getVideoUrl())){
            if(articles.get(position-1).getShowImg()==null || articles.get(position-1).getShowImg().size()<3){
                return 2;
            }else {
                return 1;
            }
        }else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The header view arrives ready-made from setHeaderView, so there is nothing to bind.
        if (getItemViewType(position) == 0 && headerView != null) {
            return;
        } else if(getItemViewType(position) == 1) {
            // Binding is skipped if the holder class does not match the type, so a mismatched
            // holder leaves its views untouched.
            if (holder instanceof ThreeImageViewHolder) {
                ThreeImageViewHolder threeImageViewHolder = (ThreeImageViewHolder) holder;
                threeImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(position);
                    }
                });

                // Articles of type 2 show their own source text, and every other type shows the
                // fixed 原创 label.
                if(articles.get(position - 1).getType() == 2){
                    threeImageViewHolder.sourceText.setText(articles.get(position - 1).getFrom());
                }else {
                    threeImageViewHolder.sourceText.setText("原创");
                }
                threeImageViewHolder.titleText.setText(articles.get(position - 1).getTitle());
                threeImageViewHolder.replysText.setText(articles.get(position - 1).getReplys() + "条评论");

                // Type 1 guarantees at least three images, so indexes 0 to 2 are in range. Any
                // images after the third are not shown.
                RequestBuilder<Drawable> o1 = Glide.with(context).asDrawable();
                o1.load(articles.get(position - 1).getShowImg().get(0));
                o1.into(threeImageViewHolder.image1);
                RequestBuilder<Drawable> o2 = Glide.with(context).asDrawable();
                o2.load(articles.get(position - 1).getShowImg().get(1));
                o2.into(threeImageViewHolder.image2);
                RequestBuilder<Drawable> o3 = Glide.with(context).asDrawable();
                o3.load(articles.get(position - 1).getShowImg().get(2));
                o3.into(threeImageViewHolder.image3);
            }
        }else if(getItemViewType(position) == 2) {
            if (holder instanceof ImageViewHolder) {
                if(articles.get(position - 1).getType() == 2){
                    ((ImageViewHolder) holder).sourceText.setText(articles.get(position - 1).getFrom());
                }else {
                    ((ImageViewHolder) holder).sourceText.setText("原创");
                }
                final ImageViewHolder icoverImageViewHolder = (ImageViewHolder) holder;
                icoverImageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(position);
                    }
                });

                icoverImageViewHolder.titleText.setText(articles.get(position - 1).getTitle());
                icoverImageViewHolder.replysText.setText(articles.get(position - 1).getReplys() + "条评论");

                RequestBuilder<Drawable> o1 = Glide.with(context).asDrawable();
                // The single-image layout shows only the first entry of showImg, if there is one.
                if (articles.get(position - 1).getShowImg() != null && articles.get(position - 1).getShowImg().size() > 0) {
                    o1.load(articles.get(position - 1).getShowImg().get(0));
                    o1.into(icoverImageViewHolder.coverImage);
                } else {
                    // Clearing the recycled cover stops a previous row's picture from remaining
                    // when this article has no image.
                    Glide.with(context).clear(icoverImageViewHolder.coverImage);
                }
            }
        }else {
            if (holder instanceof VideoViewHolder) {
                if(articles.get(position - 1).getType() == 2){
                    ((VideoViewHolder) holder).sourceText.setText(articles.get(position - 1).getFrom());
                }else {
                    ((VideoViewHolder) holder).sourceText.setText("原创");
                }

                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(position);
                    }
                });

                videoViewHolder.titleText.setText(articles.get(position - 1).getTitle());
                videoViewHolder.replysText.setText(articles.get(position - 1).getReplys() + "条评论");

                // A fresh builder and thumbnail ImageView are made on every bind, and the
                // thumbnail is loaded from the article's first-frame image.
                GSYVideoOptionBuilder requestBuilderHelper = new GSYVideoOptionBuilder();
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                RequestBuilder<Drawable> drawableGlideRequest = Glide.with(context).asDrawable();
                drawableGlideRequest.load(articles.get(position - 1).getFirstFrame());
                drawableGlideRequest.into(imageView);

                // The play tag "GS" and the row position are set on each row's player, and build
                // applies all these options to this row's player.
                requestBuilderHelper.setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(articles.get(position - 1).getVideoUrl())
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
                                super.onEnterFullscreen(url, objects);
                                ((VideoViewHolder) holder).videoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).build(videoViewHolder.videoPlayer);

                // Title and back button are hidden only on the inline player. The fullscreen title
                // is handled in onEnterFullscreen.
                videoViewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoViewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
                // Lets the player choose the fullscreen orientation from the video's dimensions.
                videoViewHolder.videoPlayer.setAutoFullWithSize(true);
                // Replaces the player's own fullscreen action with startFullscreen on this row's
                // player.
                videoViewHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startFullscreen(((VideoViewHolder) holder).videoPlayer);
                    }
                });
            }
        }
    }

    /**
     * Passes true for both the action-bar and status-bar flags of GSY's window fullscreen call,
     * using the adapter's context.
     */
    public final void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(context, true, true);
    }

    /**
     * Takes an adapter position, so the article is at position - 1. The first-frame, video URL and
     * title extras are added only when non-null. The url extra is the article id turned into text,
     * so an id of 42 becomes "42".
     */
    public final void openArticle(int position) {
        Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
        if (articles.get(position - 1).getFirstFrame() != null) {
            intent.putExtra("videoImg", articles.get(position - 1).getFirstFrame());
        }
        if (articles.get(position - 1).getVideoUrl() != null) {
            intent.putExtra("videoUrl", articles.get(position - 1).getVideoUrl());
        }
        if (articles.get(position - 1).getTitle() != null) {
            intent.putExtra("title", articles.get(position - 1).getTitle());
        }
        intent.putExtra("url", articles.get(position - 1).get_id() + "");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The header holder wraps headerView itself. Types 1 and 2 inflate their own layouts. Any
        // other type, including 0 with no header set, inflates the video layout.
        if (viewType == 0 && headerView != null) {
            return new HeaderViewHolder(headerView);
        } else if(viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_three_image_layout, viewGroup, false);
            return new ThreeImageViewHolder(view);
        }else if(viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_truck_friend_ring_layout, viewGroup, false);
            return new ImageViewHolder(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_truck_friend_video_layout, viewGroup, false);
            return new VideoViewHolder(view);
        }
    }

    /**
     * Holds the supplied header view without looking up any child views.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            if(itemView == headerView){

            }
        }
    }


    /**
     * Caches title, reply count, source text and the three image views of the three-image layout.
     */
    public class ThreeImageViewHolder extends RecyclerView.ViewHolder{
        public TextView sourceText;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public TextView titleText;
        public TextView replysText;

        public ThreeImageViewHolder(View itemView) {
            super(itemView);

            titleText=itemView.findViewById(R.id.tv_title);
            replysText=itemView.findViewById(R.id.tv_replys);
            image1=itemView.findViewById(R.id.img_1);
            image2=itemView.findViewById(R.id.img_2);
            image3=itemView.findViewById(R.id.img_3);
            sourceText = itemView.findViewById(R.id.source_text);
        }
    }

    /**
     * The single-image layout's cover is the view with id img_1.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView replysText;
        public ImageView coverImage;
        public TextView sourceText;

        public ImageViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            replysText = itemView.findViewById(R.id.tv_replys);
            coverImage = itemView.findViewById(R.id.img_1);
            sourceText = itemView.findViewById(R.id.source_text);

        }
    }

    /**
     * The player is a SampleCoverVideo and is passed to startFullscreen as a
     * StandardGSYVideoPlayer.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView replysText;
        public TextView sourceText;
        public SampleCoverVideo videoPlayer;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            replysText = itemView.findViewById(R.id.tv_replys);
            sourceText = itemView.findViewById(R.id.source_text);
            videoPlayer = itemView.findViewById(R.id.video_player_view);
        }
    }
}
