/*
 * Fills a RecyclerView with article rows, optionally topped by a header view that the caller
 * supplies, using four view types: 0 for the header, 1 for three images, 2 for a single image and
 * 3 for video. getItemViewType picks each row's type from the article's video URL and image list,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the title, source
 * label and reply count, loads images with Glide and sets up a GSY video player for video rows. A
 * click on any article row goes through openArticle, which opens TruckFriendEssayWebActivity for
 * that article. Layouts and view ids come from io.rong.imkit.R.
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
import com.bumptech.glide.RequestBuilder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.DriverHomeModel;

/**
 * Article feed with an optional header in row 0. Every article row reads articles[position - 1],
 * where position is the adapter position with a header and one more without, so the first
 * article is the row after the header or, without one, row 0.
 */
public class RefuelHomeHeaderAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by index on every bind and every click. The click listeners capture a position rather
     * than an article, so the list must not be reordered between binding and clicking without a
     * rebind.
     */
    public List<DriverHomeModel.DataBean.ArticleListBean> articles;
    /**
     * Used for the Glide requests, the video cover ImageView, full-screen video and starting the
     * article activity.
     */
    public Context context;

    /**
     * Stores the list as given; a header can be added afterwards through setHeaderView.
     */
    public RefuelHomeHeaderAdapter(List<DriverHomeModel.DataBean.ArticleListBean> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    /**
     * Null means no header. getItemCount, getItemViewType and onBindViewHolder all change their
     * index arithmetic on whether this is set.
     */
    public View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports one row inserted at 0, which matches the extra row that getItemCount counts once
        // a header is set.
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        // Example: five articles with a header give six rows, and five without one.
        return headerView != null ? articles.size() + 1 : articles.size();
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        // Example: with a header, adapter position 3 gives position 3 and article index 2. Without
        // one, adapter position 0 gives position 1 and still reads article index 0.
        int position = headerView != null ? adapterPosition : adapterPosition + 1;
        // Without a header, position is at least 1, so only a set header can reach view type 0.
        if (position == 0 && headerView != null) {
            return 0; // Header view type
        }

        // Order matters here. A video URL wins over any images, then a missing list or a list of
        // fewer than three images picks the single-image layout, and otherwise the three-image
        // layout is used.
        if (!TextUtils.isEmpty(articles.get(position - 1).getVideoUrl())) {
            return 3; // 视频类型
        }
        if (articles.get(position - 1).getShowImg() == null || articles.get(position - 1).getShowImg().size() < 3) {
            return 2; // 单图类型
        }
        return 1; // 多图类型
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        // Final so the click listeners below can capture it; this is the same shifted index that
        // getItemViewType uses.
        final int position = headerView != null ? adapterPosition : adapterPosition + 1;
        if (getItemViewType(adapterPosition) == 0 && headerView != null) {
            // Header view, no need to do anything here.
            return;
        }
        if (getItemViewType(adapterPosition) == 1) {

            // If the holder is of another class, nothing in this row is bound.
            if (holder instanceof TripleImageArticleHolder) {
                ((TripleImageArticleHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(position);
                    }
                });
                // Only articles of type 2 show their own getFrom() source; every other type gets
                // the fixed 原创 label.
                if (articles.get(position - 1).getType() == 2) {
                    ((TripleImageArticleHolder) holder).sourceView.setText(articles.get(position - 1).getFrom());
                } else {
                    ((TripleImageArticleHolder) holder).sourceView.setText("原创");
                }
                ((TripleImageArticleHolder) holder).titleView.setText(articles.get(position - 1).getTitle());
                ((TripleImageArticleHolder) holder).repliesView.setText(articles.get(position - 1).getReplys() + "条评论");
                // Three separate Glide requests load the first three entries of getShowImg(). View
                // type 1 is chosen only when that list has at least three entries, so get(2) is in
                // range.
                RequestBuilder<Drawable> load = Glide.with(context).asDrawable();
                load.load(articles.get(position - 1).getShowImg().get(0));
                load.into(((TripleImageArticleHolder) holder).imageOne);
                RequestBuilder<Drawable> loadT = Glide.with(context).asDrawable();
                loadT.load(articles.get(position - 1).getShowImg().get(1));
                loadT.into(((TripleImageArticleHolder) holder).imageTwo);
                RequestBuilder<Drawable> loadR = Glide.with(context).asDrawable();
                loadR.load(articles.get(position - 1).getShowImg().get(2));
                loadR.into(((TripleImageArticleHolder) holder).imageThree);
            }
        } else if (getItemViewType(adapterPosition) == 2) {

            if (holder instanceof SingleImageArticleHolder) {
                if (articles.get(position - 1).getType() == 2) {
                    ((SingleImageArticleHolder) holder).sourceView.setText(articles.get(position - 1).getFrom());
                } else {
                    ((SingleImageArticleHolder) holder).sourceView.setText("原创");
                }
                ((SingleImageArticleHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(position);
                    }
                });
                ((SingleImageArticleHolder) holder).titleView.setText(articles.get(position - 1).getTitle());
                ((SingleImageArticleHolder) holder).repliesView.setText(articles.get(position - 1).getReplys() + "条评论");
                RequestBuilder<Drawable> load = Glide.with(context).asDrawable();
                // Type 2 covers up to two images, and only the first one is shown when present.
                if (articles.get(position - 1).getShowImg() != null && !articles.get(position - 1).getShowImg().isEmpty()) {
                    load.load(articles.get(position - 1).getShowImg().get(0));
                    load.into(((SingleImageArticleHolder) holder).coverImage);
                } else {
                    // Cancels any pending load and empties coverImage, so that a recycled row for
                    // an article without images does not keep the previous article's picture.
                    Glide.with(context).clear(((SingleImageArticleHolder) holder).coverImage);
                }
            }
        } else {

            // Any view type other than 0, 1 or 2 lands here; from getItemViewType that can only be
            // 3, which means the video URL is non-empty.
            if (holder instanceof VideoArticleHolder) {
                if (articles.get(position - 1).getType() == 2) {
                    ((VideoArticleHolder) holder).sourceView.setText(articles.get(position - 1).getFrom());
                } else {
                    ((VideoArticleHolder) holder).sourceView.setText("原创");
                }
                ((VideoArticleHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openArticle(position);
                    }
                });
                ((VideoArticleHolder) holder).titleView.setText(articles.get(position - 1).getTitle());
                ((VideoArticleHolder) holder).repliesView.setText(articles.get(position - 1).getReplys() + "条评论");
                //增加封面
                GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                // A new ImageView becomes the player's cover on every bind; Glide fills it from
                // getFirstFrame() and setThumbImageView hands it to the player.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestBuilder<Drawable> load = Glide.with(context).asDrawable();
                load.load(articles.get(position - 1).getFirstFrame());
                load.into(imageView);


                // build() applies every option to this row's videoPlayer. setPlayPosition gets the
                // raw adapterPosition, not the shifted index used to read articles.
                gsyVideoOption.setIsTouchWiget(false)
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
                            public void onClickResume(String url, Object... objects) {
                                super.onClickResume(url, objects);
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                            }

                            // Sets the full-screen player's title from objects[0], so this relies
                            // on the first extra argument being a String.
                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                ((VideoArticleHolder) holder).videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).build(((VideoArticleHolder) holder).videoPlayer);

                ((VideoArticleHolder) holder).videoPlayer.getTitleTextView().setVisibility(View.GONE);
                ((VideoArticleHolder) holder).videoPlayer.getBackButton().setVisibility(View.GONE);
                ((VideoArticleHolder) holder).videoPlayer.setAutoFullWithSize(true);

                ((VideoArticleHolder) holder).videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startFullscreen(((VideoArticleHolder) holder).videoPlayer);
                    }
                });
            }
        }
    }

    //startWindowFullscreen
    public final void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        // Opens the player in a window-level full screen, passing true for both the action-bar and
        // the status-bar arguments.
        videoPlayer.startWindowFullscreen(context, true, true);
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Wraps the caller's header view instead of inflating one, so this holder is built on that
        // same View instance.
        if (viewType == 0 && headerView != null) {
            return new HeaderViewHolder(headerView); // Return the header view holder.
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairts_home_header, parent, false);
            return new TripleImageArticleHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairts_home_header_3, parent, false);
            return new SingleImageArticleHolder(view);
        } else {
            // Every remaining view type, which in practice is 3, inflates the video layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pairts_home_header_2, parent, false);
            return new VideoArticleHolder(view);
        }
    }

    // Header view holder class.
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {
            }
        }
    }


    /**
     * coverImage reads first_image, the same id that TripleImageArticleHolder uses for its first
     * image.
     */
    public class SingleImageArticleHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleView , sourceView,repliesView;

        public SingleImageArticleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            repliesView = itemView.findViewById(R.id.replies_view);

            coverImage = itemView.findViewById(R.id.first_image);
            sourceView = itemView.findViewById(R.id.tv_type);

        }
    }

    public class VideoArticleHolder extends RecyclerView.ViewHolder {
        public TextView titleView , sourceView,repliesView;
        /**
         * The player that onBindViewHolder configures; its full-screen button calls
         * startFullscreen.
         */
        public SampleCoverVideo videoPlayer;

        public VideoArticleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            repliesView = itemView.findViewById(R.id.replies_view);
            sourceView = itemView.findViewById(R.id.tv_type);
            videoPlayer = itemView.findViewById(R.id.video_player);

        }
    }

    public class TripleImageArticleHolder extends RecyclerView.ViewHolder {
        public ImageView imageOne, imageTwo, imageThree;
        public TextView titleView , sourceView,repliesView;

        public TripleImageArticleHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            repliesView = itemView.findViewById(R.id.replies_view);
            imageOne = itemView.findViewById(R.id.first_image);
            imageTwo = itemView.findViewById(R.id.second_image);
            imageThree = itemView.findViewById(R.id.third_image);
            sourceView = itemView.findViewById(R.id.tv_type);

        }
    }

    /**
     * position counts a header row, set or not, so the article is at position - 1. Extras are
     * added only when non-null, but "url" is always sent.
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

        // Concatenating with an empty string makes a String of the id, whatever type get_id()
        // returns.
        intent.putExtra("url", ""+articles.get(position - 1).get_id());


        // Starts the activity from the stored context.
        context.startActivity(intent);
    }

}
