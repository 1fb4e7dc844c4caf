/*
 * Feeds a RecyclerView with an optional header view followed by article rows, each drawn as a
 * three-image, one-image or video card. When a header is set it takes adapter position 0, so every
 * article lookup uses position - 1 and getItemCount adds one. getItemViewType picks the card from
 * the article's video URL and image count, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder asks getItemViewType again to fill text, images or the player. Taps on any card
 * go through openArticle, which launches the article page using the same position offset.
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

public class DriverHomeHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, read at index position - 1 in every type lookup, bind and click; the adapter
     * keeps this reference as given, so changes to the list appear only after a notify call.
     */
    public List<DriverHomeModel.DataBean.ArticleListBean> articles;
    /**
     * When non-null, shown as the first row; this same view object is wrapped by the header
     * holder.
     */
    public View headerView;

    /**
     * Stores the header and reports one row inserted at 0, which moves every article down by one
     * position.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Used for the Glide requests, for building the thumbnail ImageView, for entering fullscreen
     * and for starting the article activity.
     */
    public Context context;

    public DriverHomeHeaderAdapter(List<DriverHomeModel.DataBean.ArticleListBean> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With a header and 5 articles this returns 6: position 0 is the header and positions 1 to
        // 5 map to articles 0 to 4.
        return headerView!=null?articles.size()+1:articles.size();
    }

    /**
     * Type codes: 0 is the header, 3 is any article with a non-empty video URL, 2 is an article
     * whose image list has fewer than three entries, and 1 is the rest, meaning three or more
     * images or no image list. The video check runs first, so a video article that also has images
     * still gets the video card.
     */
    @Override
    public int getItemViewType(int position) {
        // 根据position和headerView的存在与否，返回不同的ViewType
        if (headerView != null && position == 0) {
            return 0; // headerViewType
        }else if (!TextUtils.isEmpty(articles.get(position-1).getVideoUrl())){
            return 3;
        }else if (articles.get(position-1).getShowImg()!=null&&articles.get(position-1).getShowImg().size()<3){
            return 2;
        }
        else {
            return 1;
        }
    }

    /**
     * Each branch checks the holder's class before casting, so a holder that does not match the
     * recomputed type is left unbound. The click listeners capture the bind-time position and hand
     * it to openArticle.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 根据ViewHolder的类型，将数据绑定到对应的视图上
        if (getItemViewType(position) == 0 && headerView != null) {
            // 头部视图无需绑定数据
        }
        else if (getItemViewType(position) ==1){
            if (holder instanceof TripleImageViewHolder){
                TripleImageViewHolder tripleImageViewHolderHolder = (TripleImageViewHolder)holder;
                tripleImageViewHolderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                // Articles of type 2 show their own source name; any other type shows the fixed
                // label instead.
                if (articles.get(position-1).getType()==2){
                    tripleImageViewHolderHolder.from.setText(articles.get(position-1).getFrom());
                }else {
                    tripleImageViewHolderHolder.from.setText("原创");
                }
                tripleImageViewHolderHolder.title.setText(articles.get(position-1).getTitle());
                // The reply count is joined to a suffix string, so 12 replies shows "12" followed
                // by that suffix.
                tripleImageViewHolderHolder.replys.setText(articles.get(position-1).getReplys()+"条评论");
                // Each of the three image slots gets its own request. A type 1 article with an
                // image list needs at least three images; without a list the slots load nothing.
                RequestBuilder<Drawable> image1Request = Glide.with(context).asDrawable();
                image1Request.load(articles.get(position-1).getShowImg() == null ? null : articles.get(position-1).getShowImg().get(0));
                image1Request.into(tripleImageViewHolderHolder.image1);
                RequestBuilder<Drawable> image2Request = Glide.with(context).asDrawable();
                image2Request.load(articles.get(position-1).getShowImg() == null ? null : articles.get(position-1).getShowImg().get(1));
                image2Request.into(tripleImageViewHolderHolder.image2);
                RequestBuilder<Drawable> image3Request = Glide.with(context).asDrawable();
                image3Request.load(articles.get(position-1).getShowImg() == null ? null : articles.get(position-1).getShowImg().get(2));
                image3Request.into(tripleImageViewHolderHolder.image3);
            }
        }
        else if (getItemViewType(position) ==2){
            if (holder instanceof SingleImageViewHolder){
                // Same source rule as the three-image card: type 2 shows the article's source,
                // anything else the fixed label.
                if (articles.get(position-1).getType()==2){
                    ((SingleImageViewHolder) holder).from.setText(articles.get(position-1).getFrom());
                }else {
                    ((SingleImageViewHolder) holder).from.setText("原创");
                }
                ((SingleImageViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                ((SingleImageViewHolder) holder).title.setText(articles.get(position-1).getTitle());
                ((SingleImageViewHolder) holder).replys.setText(articles.get(position-1).getReplys()+"条评论");
                // Only the first image is shown here; an empty image list loads nothing.
                RequestBuilder<Drawable> coverRequest = Glide.with(context).asDrawable();
                coverRequest.load(articles.get(position-1).getShowImg().isEmpty() ? null : articles.get(position-1).getShowImg().get(0));
                coverRequest.into(((SingleImageViewHolder) holder).cover);
            }
        }
        else {
            // Besides the shared text fields, the video card configures the holder's
            // SampleCoverVideo through a new option builder on each bind.
            if (holder instanceof VideoViewHolder){
                if (articles.get(position-1).getType()==2){
                    ((VideoViewHolder) holder).from.setText(articles.get(position-1).getFrom());
                }else {
                    ((VideoViewHolder) holder).from.setText("原创");
                }
                ((VideoViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                ((VideoViewHolder) holder).title.setText(articles.get(position-1).getTitle());
                ((VideoViewHolder) holder).replys.setText(articles.get(position-1).getReplys()+"条评论");
        // A new GSYVideoOptionBuilder is configured on every bind and then applied to this holder's player through
        // build.
        GSYVideoOptionBuilder youkuPlayer = new GSYVideoOptionBuilder();

        // 生成封面图片
        ImageView imageView = new ImageView(context);
        // This ImageView is created on each bind and handed to the player as its cover; Glide
        // fills it from the article's first-frame URL.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestBuilder<Drawable> thumbRequest = Glide.with(context).asDrawable();
                thumbRequest.load(articles.get(position-1).getFirstFrame());
                thumbRequest.into(imageView);

        // Setup is lazy, caching while playing is on, and the play tag "GS" plus the adapter
        // position are attached to this row's player when build applies the options.
        youkuPlayer
                .setIsTouchWiget(false)
                .setThumbImageView(imageView) // 设置封面图片
                .setUrl(articles.get(position-1).getVideoUrl()) // 设置视频源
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
                        // After the library's default handling, the fullscreen player's title is
                        // set from the first callback argument, which the cast expects to be a
                        // String.
                        super.onEnterFullscreen(url, objects);
                        ((VideoViewHolder) holder).player.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).build(((VideoViewHolder) holder).player);

        // 隐藏标题和返回按钮
        ((VideoViewHolder) holder).player.getTitleTextView().setVisibility(View.GONE);
        ((VideoViewHolder) holder).player.getBackButton().setVisibility(View.GONE);
        ((VideoViewHolder) holder).player.setAutoFullWithSize(true);
        ((VideoViewHolder) holder).player.getFullscreenButton().setOnClickListener(new View
        .OnClickListener() {
            // Setting this listener replaces whatever the player had on its fullscreen button, so
            // taps go through startFullscreen.
            @Override
            public void onClick(View v) {
                startFullscreen(((VideoViewHolder) holder).player);
            }
        });

            }
        }


    }

    /**
     * Type 0 yields the header holder only while a header is set; types 1 and 2 inflate the image
     * layouts, and any other type, in practice 3, inflates the video layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据ViewType创建不同的ViewHolder
        if (viewType == 0 && headerView!= null) {
            return new HeaderViewHolder(headerView);
        } else if (viewType ==1){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_three_image_item, parent, false);
            return new TripleImageViewHolder(view);
        }
        else if (viewType ==2){
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_single_image_item, parent, false);
            return new SingleImageViewHolder(view);
        }
        else {
            View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_simple_video_item, parent, false);
            return new VideoViewHolder(view);
        }
    }

    /**
     * Holder for the one-image card, caching its title, reply count, source and cover views.
     */
    public class SingleImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView cover;
        public TextView title,replys,from;
        public SingleImageViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            replys = view.findViewById(R.id.tvReplys);
            cover = view.findViewById(R.id.ivImage1);
            from = view.findViewById(R.id.tvFrom);
        }
    }
    /**
     * Holder for the video card; its player is the target the option builder is applied to in each
     * bind.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder{
        public SampleCoverVideo player;
        public TextView title,replys,from;
        public VideoViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            replys = view.findViewById(R.id.tvReplys);
            from = view.findViewById(R.id.tvFrom);
            player = view.findViewById(R.id.detail_player);
        }
    }
    /**
     * Opens the given player in window fullscreen with the adapter's context; both flags are
     * passed straight through to the library.
     */
    public final void startFullscreen(StandardGSYVideoPlayer sampleVideo) {
        sampleVideo.startWindowFullscreen(context,true,true);
    }

    /**
     * Holder for the three-image card; its three image views are filled in order from the
     * article's first three images.
     */
    public class TripleImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView image1, image2, image3;
        public TextView title,replys,from;
        public TripleImageViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            replys = view.findViewById(R.id.tvReplys);
            image1 = view.findViewById(R.id.ivImage1);
            image2 = view.findViewById(R.id.ivImage2);
            image3 = view.findViewById(R.id.ivImage3);
            from = view.findViewById(R.id.tvFrom);
        }
    }

    /**
     * Wraps the shared header view and binds no data to it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
            if (view == headerView) {
            }
        }
    }

    /**
     * Maps the adapter position to articles[position - 1], so it relies on a header at row 0; a
     * tap at position 3 opens article 2. First frame, video URL and title are added as extras only
     * when non-null, while "url" always carries the article id turned into a string.
     */
    public final void openArticle(int position){
        Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
        if (articles.get(position-1).getFirstFrame()!= null){
            intent.putExtra("videoImg",articles.get(position-1).getFirstFrame());
        }
        if (articles.get(position-1).getVideoUrl()!= null){
            intent.putExtra("videoUrl",articles.get(position-1).getVideoUrl());
        }
        if (articles.get(position-1).getTitle()!= null){
            intent.putExtra("title",articles.get(position-1).getTitle());
        }
        intent.putExtra("url",""+articles.get(position-1).get_id());
        context.startActivity(intent);
    }
}
