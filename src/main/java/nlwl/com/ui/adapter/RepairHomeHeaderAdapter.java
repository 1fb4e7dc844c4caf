/*
 * Feeds a RecyclerView that shows an optional header view followed by article rows, each drawn in
 * one of three layouts chosen from that article's data. getItemViewType picks the layout for a
 * position, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Every
 * article lookup reads articleList at position - 1, because the header takes slot 0. A tap on any
 * article row goes to openArticle, which starts the article web screen with that article's id and
 * media extras. Video rows also set up a GSY player that loads its URL lazily and can go
 * fullscreen.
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

public class RepairHomeHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for the Glide loads, the video thumbnail ImageView, fullscreen playback and starting
     * the article activity. Row layouts are inflated from the parent's context instead, so this
     * field must be set before the first bind.
     */
    public Context context;
    /**
     * When set, this same View instance is returned for position 0 and the item count grows by
     * one; it is never inflated or bound here.
     */
    public View headerView; // Header视图，可以为 null
    /**
     * Every lookup indexes this list with position - 1. getItemCount calls size() on it directly,
     * so it must be non-null before the list is laid out.
     */
    public List<DriverHomeModel.DataBean.ArticleListBean> articleList;
    
    /**
     * Layout codes returned by getItemViewType. A non-empty videoUrl selects video first;
     * otherwise an article with three or more showImg entries gets the triple layout, and every
     * other article gets the single layout.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_THREE_IMAGE = 1;
    private static final int VIEW_TYPE_SINGLE_IMAGE = 2;
    private static final int VIEW_TYPE_VIDEO = 3;

    // Header ViewHolder
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View headerView) {
            super(headerView);
            if (headerView == RepairHomeHeaderAdapter.this.headerView) {
            }
        }
    }
    
    // 用于展示三图样式的 ViewHolder
    public class TripleImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView repliesView;
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public TextView sourceView;

        /**
         * Looks up the views of item_repair_home_more_img. tv_num shows the reply count and
         * tv_qu_or_yc the source label.
         */
        public TripleImageViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            repliesView = view.findViewById(R.id.tv_num);
            firstImage = view.findViewById(R.id.img_1);
            secondImage = view.findViewById(R.id.img_2);
            thirdImage = view.findViewById(R.id.img_3);
            sourceView = view.findViewById(R.id.tv_qu_or_yc);
        }
    }
    
    // 用于展示单图样式的 ViewHolder
    public class SingleImageViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView repliesView;
        public ImageView coverImage;
        public TextView sourceView;

        public SingleImageViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            repliesView = view.findViewById(R.id.tv_num);
            coverImage = view.findViewById(R.id.img_1);
            sourceView = view.findViewById(R.id.tv_qu_or_yc);
        }
    }
    
    // 用于展示视频样式的 ViewHolder
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView repliesView;
        public TextView sourceView;
        /**
         * Receives a fresh set of player options on every bind through
         * GSYVideoOptionBuilder.build.
         */
        public SampleCoverVideo videoPlayer;

        public VideoViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            repliesView = view.findViewById(R.id.tv_num);
            sourceView = view.findViewById(R.id.tv_qu_or_yc);
            videoPlayer = view.findViewById(R.id.detailPlayer);
        }
    }

    /**
     * Example: with a header, an article with an empty videoUrl and two showImg entries sits at
     * position 3, reads articleList[2] and returns VIEW_TYPE_SINGLE_IMAGE. A null showImg also
     * gives single, and three or more entries give triple.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果有Header，则 position 0 是Header，其他的是数据项
        if (position == 0 && headerView != null) {
            return VIEW_TYPE_HEADER;
        }
        // 根据数据源判断，并包含空指针判断
        if (!TextUtils.isEmpty(articleList.get(position - 1).getVideoUrl())) {
            return VIEW_TYPE_VIDEO;
        } else if (articleList.get(position - 1).getShowImg() == null || articleList.get(position - 1).getShowImg().size() < 3) {
            return VIEW_TYPE_SINGLE_IMAGE;
        } else {
            return VIEW_TYPE_THREE_IMAGE;
        }
    }

    /**
     * Example: five articles plus a header give six rows.
     */
    @Override
    public int getItemCount() {
        // 总数应该是数据源数量加上Header
        if (headerView != null) {
            return articleList.size() + 1;
        }
        return articleList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The headerView check stops a header holder from being built without a header view. Any
        // type not matched by the first three branches falls through to the video layout.
        if (viewType == VIEW_TYPE_HEADER && headerView != null) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == VIEW_TYPE_THREE_IMAGE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_home_more_img, parent, false);
            return new TripleImageViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_SINGLE_IMAGE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repair_home_one_img, parent, false);
            return new SingleImageViewHolder(itemView);
        } else { // VIEW_TYPE_VIDEO
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver_home_article_video, parent, false);
            return new VideoViewHolder(itemView);
        }
    }

    /**
     * Recomputes the view type from the data rather than reading it from the holder, then checks
     * the holder's class before casting, so a mismatched holder is left unbound. Click listeners
     * capture the position as it was at bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // 如果是 Header项，直接返回，不进行任何绑定
        if (getItemViewType(position) == VIEW_TYPE_HEADER && headerView != null) {
            return;
        }

        if (getItemViewType(position) == VIEW_TYPE_THREE_IMAGE) {
            if (holder instanceof TripleImageViewHolder) {
                TripleImageViewHolder viewHolder = (TripleImageViewHolder) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                // Articles with type 2 show their "from" text as the source; every other type
                // shows 原创.
                if (articleList.get(position - 1).getType() == 2) {
                    viewHolder.sourceView.setText(articleList.get(position - 1).getFrom());
                } else {
                    viewHolder.sourceView.setText("原创");
                }
                viewHolder.titleView.setText(articleList.get(position - 1).getTitle());
                // Appends 条评论 to the reply count, so a count of 12 is shown as 12条评论.
                viewHolder.repliesView.setText(articleList.get(position - 1).getReplys() + "条评论");
                // Makes one Glide request per image. Indexes 0 to 2 exist because this layout is
                // chosen only when showImg has at least three entries.
                RequestBuilder<Drawable> glideRequest1 = Glide.with(context).asDrawable();
                glideRequest1.load(articleList.get(position - 1).getShowImg().get(0));
                glideRequest1.into(viewHolder.firstImage);
                RequestBuilder<Drawable> glideRequest2 = Glide.with(context).asDrawable();
                glideRequest2.load(articleList.get(position - 1).getShowImg().get(1));
                glideRequest2.into(viewHolder.secondImage);
                RequestBuilder<Drawable> glideRequest3 = Glide.with(context).asDrawable();
                glideRequest3.load(articleList.get(position - 1).getShowImg().get(2));
                glideRequest3.into(viewHolder.thirdImage);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_SINGLE_IMAGE) {
            if (holder instanceof SingleImageViewHolder) {
                if (articleList.get(position - 1).getType() == 2) {
                    ((SingleImageViewHolder) holder).sourceView.setText(articleList.get(position - 1).getFrom());
                } else {
                    ((SingleImageViewHolder) holder).sourceView.setText("原创");
                }
                SingleImageViewHolder viewHolder = (SingleImageViewHolder) holder;
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                viewHolder.titleView.setText(articleList.get(position - 1).getTitle());
                viewHolder.repliesView.setText(articleList.get(position - 1).getReplys() + "条评论");
                RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
                // Passes null when showImg is null or empty, because the single layout is also
                // chosen in those cases.
                glideRequest.load(articleList.get(position - 1).getShowImg() == null || articleList.get(position - 1).getShowImg().isEmpty() ? null : articleList.get(position - 1).getShowImg().get(0));
                glideRequest.into(viewHolder.coverImage);
            }
        } else if (holder instanceof VideoViewHolder) { // VIEW_TYPE_VIDEO
            if (articleList.get(position - 1).getType() == 2) {
                ((VideoViewHolder) holder).sourceView.setText(articleList.get(position - 1).getFrom());
            } else {
                ((VideoViewHolder) holder).sourceView.setText("原创");
            }
            VideoViewHolder viewHolder = (VideoViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openArticle(position);
                }
            });
            viewHolder.titleView.setText(articleList.get(position - 1).getTitle());
            viewHolder.repliesView.setText(articleList.get(position - 1).getReplys() + "条评论");
            // Builds fresh options on every bind. The thumbnail is a new ImageView filled from the
            // first frame, and the URL is set up only lazily, when playback starts.
            GSYVideoOptionBuilder gsyOptionBuilder = new GSYVideoOptionBuilder();
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RequestBuilder<Drawable> glideRequest = Glide.with(context).asDrawable();
            glideRequest.load(articleList.get(position - 1).getFirstFrame());
            glideRequest.into(thumb);
            // Touch gestures on the inline player are off and rotation follows the device.
            // Fullscreen locks to landscape and animates. The "GS" tag together with the row
            // position identifies this row to the player, and build applies all of these options
            // to the holder's player.
            gsyOptionBuilder.setIsTouchWiget(false).setThumbImageView(thumb).setUrl(articleList.get(position - 1).getVideoUrl()).setSetUpLazy(true).setCacheWithPlay(true).setRotateViewAuto(true).setLockLand(true).setPlayTag("GS").setShowFullAnimation(true).setNeedLockFull(true).setPlayPosition(position).setVideoAllCallBack(new GSYSampleCallBack() {
                @Override
                public void onStartPrepared(String url, Object... objects) {
                    super.onStartPrepared(url, objects);
                }

                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                }

                // Sets the fullscreen player's title from objects[0], cast to String. The title
                // view hidden below belongs to the inline player, not to the fullscreen one.
                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    ((VideoViewHolder) holder).videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                }
            }).build(viewHolder.videoPlayer);
            // The inline player hides its title and back button. setAutoFullWithSize lets the
            // fullscreen orientation follow the video's own size.
            viewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            viewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
            viewHolder.videoPlayer.setAutoFullWithSize(true);
            // The fullscreen button is rewired to go through startVideoFullscreen.
            viewHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startVideoFullscreen(viewHolder.videoPlayer);
                }
            });
        }
    }

    /**
     * The two true flags ask the player to hide the action bar and the status bar while it is
     * fullscreen.
     */
    public final void startVideoFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(context, true, true);
    }

    /**
     * Takes an adapter position and subtracts one for the header, like the binders. The videoImg,
     * videoUrl and title extras are added only when non-null, while url always carries the article
     * id converted to text.
     */
    public final void openArticle(int position) {
        Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
        if (articleList.get(position - 1).getFirstFrame() != null) {
            intent.putExtra("videoImg", articleList.get(position - 1).getFirstFrame());
        }
        if (articleList.get(position - 1).getVideoUrl() != null) {
            intent.putExtra("videoUrl", articleList.get(position - 1).getVideoUrl());
        }
        if (articleList.get(position - 1).getTitle() != null) {
            intent.putExtra("title", articleList.get(position - 1).getTitle());
        }
        intent.putExtra("url", "" + articleList.get(position - 1).get_id());
        context.startActivity(intent);
    }
}
