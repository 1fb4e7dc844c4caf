/*
 * Lists DriverHomeModel articles in three row layouts chosen per article. A video player row is
 * used when the article has a video URL, a single-image row when it has a non-null image list
 * shorter than three, and a three-image row otherwise. getItemViewType picks the layout and
 * onCreateViewHolder inflates it. onBindViewHolder asks for the view type again to decide which
 * holder fields to fill. Article rows open the article web screen through openArticle, and video
 * rows configure a GSY player whose fullscreen button goes through startFullscreen.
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

import io.rong.imkit.R;

import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.DriverHomeModel;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * Article list with an optional header row. When headerView is set, adapter position 0 is the
 * header and position p shows articles[p - 1]; without it, position p shows articles[p]. articles
 * is not set by the constructor, so it must be assigned before the list is laid out.
 */
public class TyreRepairHomeHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; getItemCount, getItemViewType and each bind read it directly, so the
     * adapter must be notified after it changes.
     */
    public List<DriverHomeModel.DataBean.ArticleListBean> articles;
    public Context context;
    /**
     * When non-null, it is shown as the first row, wrapped unchanged by HeaderViewHolder, and it
     * shifts every article index by one.
     */
    public View headerView;

    /**
     * Sets nothing; context and headerView are also assigned through the public fields afterwards.
     */
    public TyreRepairHomeHeaderAdapter() {
    }

    @Override
    public int getItemCount() {
        if (headerView != null) {
            // One extra row for the header; for example, 5 articles give 6 rows.
            return articles.size() + 1;
        } else
            return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // index converts the adapter position to an article index. With a header, position 3 reads
        // articles[2]; without one, position 3 reads articles[3].
        int index = headerView != null ? position - 1 : position;
        // Position 0 is the header when there is one. Otherwise it is an ordinary article and goes
        // through the same checks as the later rows.
        if (position == 0) {
            if (headerView != null)
                return 0;
            else {
                // Order matters here: a video URL takes precedence over images, so a video article
                // that also has images still gets type 3. Type 2 needs a non-null image list
                // shorter than three; a null list, or three or more images, gives type 1.
                if (!TextUtils.isEmpty(articles.get(index).getVideoUrl())) return 3;
                else if (articles.get(index).getShowImg() != null && articles.get(index).getShowImg().size() < 3)
                    return 2;
                else
                    return 1;
            }
        } else {
            // With a header, rows after it read articles[position - 1], one behind the adapter
            // position.
            if (!TextUtils.isEmpty(articles.get(index).getVideoUrl())) return 3;
            else if (articles.get(index).getShowImg() != null && articles.get(index).getShowImg().size() < 3)
                return 2;
            else return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        // Article rows read articles[position - 1], so without a header position is one ahead.
        int position = headerView != null ? adapterPosition : adapterPosition + 1;
        // The header row has nothing to bind, because headerView arrives already filled.
        if (getItemViewType(adapterPosition) == 0 && headerView != null) {
            return;
        }
        // Each branch checks the holder class as well as the view type, so a holder of another
        // class is left unbound instead of being cast.
        if (getItemViewType(adapterPosition) == 1) {
            if (holder instanceof ThreeImageViewHolder) {
                ((ThreeImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position here is one ahead of the article index, which is the form
                        // openArticle expects.
                        openArticle(position);
                    }
                });
                // Only articles of type 2 show their source from getFrom; all others show the
                // fixed 原创 label.
                if (articles.get(position - 1).getType() == 2) {
                    ((ThreeImageViewHolder) holder).fromView.setText(articles.get(position - 1).getFrom());
                } else {
                    ((ThreeImageViewHolder) holder).fromView.setText("原创");
                }
                ((ThreeImageViewHolder) holder).titleView.setText(articles.get(position - 1).getTitle());
                ((ThreeImageViewHolder) holder).repliesView.setText(articles.get(position - 1).getReplys() + "条评论");
                // Uses three separate requests, one per image view, for showImg entries 0, 1 and
                // 2; a null list loads nothing.
                RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
                glideRequest.load(articles.get(position - 1).getShowImg() == null ? null : articles.get(position - 1).getShowImg().get(0));
                glideRequest.into(((ThreeImageViewHolder) holder).imageView1);
                glideRequest = Glide.with(context).asDrawable();
                glideRequest.load(articles.get(position - 1).getShowImg() == null ? null : articles.get(position - 1).getShowImg().get(1));
                glideRequest.into(((ThreeImageViewHolder) holder).imageView2);
                glideRequest = Glide.with(context).asDrawable();
                glideRequest.load(articles.get(position - 1).getShowImg() == null ? null : articles.get(position - 1).getShowImg().get(2));
                glideRequest.into(((ThreeImageViewHolder) holder).imageView3);
            }
            return;
        }
        // Type 2 implies a non-null image list shorter than three, which is why the load below
        // checks only for an empty list and not for null.
        if (getItemViewType(adapterPosition) == 2) {
            if (holder instanceof ImageViewHolder) {
                if (articles.get(position - 1).getType() == 2) {
                    ((ImageViewHolder) holder).fromView.setText(articles.get(position - 1).getFrom());
                } else {
                    ((ImageViewHolder) holder).fromView.setText("原创");
                }
                ((ImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                ((ImageViewHolder) holder).titleView.setText(articles.get(position - 1).getTitle());
                ((ImageViewHolder) holder).repliesView.setText(articles.get(position - 1).getReplys() + "条评论");
                // Only the first showImg entry is loaded into the single image view; an empty list
                // loads nothing.
                RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
                glideRequest.load(articles.get(position - 1).getShowImg().isEmpty() ? null : articles.get(position - 1).getShowImg().get(0));
                glideRequest.into(((ImageViewHolder) holder).imageView);
            }
            return;
        } else {
            if (holder instanceof VideoViewHolder) {
                if (articles.get(position - 1).getType() == 2) {
                    ((VideoViewHolder) holder).fromView.setText(articles.get(position - 1).getFrom());
                } else {
                    ((VideoViewHolder) holder).fromView.setText("原创");
                }
                ((VideoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                ((VideoViewHolder) holder).titleView.setText(articles.get(position - 1).getTitle());
                ((VideoViewHolder) holder).repliesView.setText(articles.get(position - 1).getReplys() + "条评论");
                GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder();
                // A new ImageView is created on each bind to serve as the cover thumbnail, filled
                // with the article's first frame.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
                glideRequest.load(articles.get(position - 1).getFirstFrame());
                glideRequest.into(imageView);
                // The builder gathers the thumbnail, the article's video URL and the player
                // settings, and build applies them to this holder's video view. The play position
                // given is the adapter position, not the article index.
                optionBuilder.setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(articles.get(position - 1).getVideoUrl())
                        .setSetUpLazy(true)
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("GS")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(adapterPosition)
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
                                // objects[0] 是标题
                                ((VideoViewHolder) holder).videoView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).build(((VideoViewHolder) holder).videoView);
                ((VideoViewHolder) holder).videoView.getTitleTextView().setVisibility(View.GONE);
                ((VideoViewHolder) holder).videoView.getBackButton().setVisibility(View.GONE);
                ((VideoViewHolder) holder).videoView.setAutoFullWithSize(true);
                ((VideoViewHolder) holder).videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replaces any earlier click listener on the player's fullscreen button,
                        // so fullscreen goes through startFullscreen.
                        startFullscreen(((VideoViewHolder) holder).videoView);
                    }
                });
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder is used only when headerView exists, which is also the only case in
        // which getItemViewType returns 0.
        if (viewType == 0 && headerView != null) {
            return new HeaderViewHolder(headerView);
        }
        // Type 1 inflates the three-image layout, type 2 the single-image layout, and any other
        // value the video layout.
        if (viewType == 1) {
            return new ThreeImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairts_home_header, parent, false));
        } else if (viewType == 2) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairts_home_header_3, parent, false));
        } else
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairts_home_header_2, parent, false));
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView repliesView;
        public ImageView imageView;
        public TextView fromView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.repliesView = itemView.findViewById(R.id.replies_view);
            this.imageView = itemView.findViewById(R.id.first_image);
            this.fromView = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView repliesView;
        public TextView fromView;
        public SampleCoverVideo videoView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.repliesView = itemView.findViewById(R.id.replies_view);
            this.fromView = (TextView) itemView.findViewById(R.id.tv_type);
            this.videoView = (SampleCoverVideo) itemView.findViewById(R.id.video_player);
        }
    }

    public class ThreeImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView repliesView;
        public ImageView imageView1;
        public ImageView imageView2;
        public ImageView imageView3;
        public TextView fromView;

        public ThreeImageViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.repliesView = itemView.findViewById(R.id.replies_view);
            this.imageView1 = itemView.findViewById(R.id.first_image);
            this.imageView2 = itemView.findViewById(R.id.second_image);
            this.imageView3 = itemView.findViewById(R.id.third_image);
            this.fromView = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Wraps headerView directly; no child views are looked up.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {

            }
        }
    }

    /**
     * Takes the row's position counted with a header row, so the article is at position - 1. The
     * optional extras are added only when non-null. "url" always carries the article _id as a
     * string.
     */
    public final void openArticle(int position) {
        // 打开文章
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
        // _id is turned into a string before it is sent, so the url extra is always added, even
        // when the optional extras are skipped.
        intent.putExtra("url", "" + articles.get(position - 1).get_id());
        context.startActivity(intent);
    }

    public final void startFullscreen(StandardGSYVideoPlayer m_player) {
        // Called from the fullscreen button of video rows, using the adapter's context rather than
        // the view's.
        m_player.startWindowFullscreen(context, true, true);
    }
}
