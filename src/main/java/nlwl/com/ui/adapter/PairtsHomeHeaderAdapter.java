/*
 * Lists articles below an optional header view, using one of three row styles per article: a video
 * row when the article has a video URL, a one-image row when its image list is non-null with fewer
 * than three entries, and a three-image row otherwise. The caller supplies context, articles and
 * headerView through the public fields. getItemCount, getItemViewType and onBindViewHolder all
 * shift positions by the header, so that articles.get(position - 1) is the article for a row.
 * Tapping any article row opens the article web screen through openArticle, and video rows are set
 * up on a GSY player with its own fullscreen button handler.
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
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.rong.imkit.R;

import java.util.List;

import nlwl.com.ui.activity.truckfriendring.TruckFriendEssayWebActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.DriverHomeModel;

public class PairtsHomeHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never assigned here: context and articles must be set before the adapter is attached,
     * because every count and bind reads them.
     */
    public Context context;
    public List<DriverHomeModel.DataBean.ArticleListBean> articles;
    /**
     * Optional. When it is non-null it occupies adapter position 0 as view type 0, and every
     * article moves down one row.
     */
    public View headerView;


    @Override
    public int getItemCount() {
        // E.g. five articles with a header give six rows; without a header they give five.
        if(headerView!= null) return articles.size()+1;
        else return articles.size();
    }

    @Override
    public int getItemViewType(int adapterPosition) {
        // Article rows read articles.get(position - 1), e.g. position 3 shows the third article;
        // without a header, position is one ahead of the adapter position.
        int position = headerView!=null ? adapterPosition : adapterPosition+1;
        // Type 0 is the header, 1 is three images, 2 is one image and 3 is video.
        if(position==0 && headerView!=null) return 0;
        if(TextUtils.isEmpty(articles.get(position-1).getVideoUrl())){
           // E.g. an image list of size 2 gives type 2, while a size of 3 or more, or a null list,
           // gives type 1.
           if(articles.get(position-1).getShowImg()!=null && articles.get(position-1).getShowImg().size()<3){
               return 2;
           }else{
               return 1;
           }
        }else {
            return 3;
        }

    }

    /**
     * Wraps the supplied header view and binds nothing into it.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder{


        public HeaderHolder(View itemView) {
            super(itemView);
            if(itemView==headerView) return;
            }
        }
    /**
     * Type 1 row: title, reply count, source label and three images.
     */
    public class ThreeImageHolder extends RecyclerView.ViewHolder{
        public TextView titleText,commentText,sourceText;
        public ImageView firstImage,secondImage,thirdImage;

        public ThreeImageHolder(View itemView) {
            super(itemView);
           titleText = itemView.findViewById(R.id.tv_title);
            commentText = itemView.findViewById(R.id.replies_view);
            firstImage = itemView.findViewById(R.id.first_image);
            secondImage = itemView.findViewById(R.id.second_image);
            thirdImage = itemView.findViewById(R.id.third_image);
            sourceText = itemView.findViewById(R.id.tv_type);
        }
    }
    /**
     * Type 2 row: the same texts with a single image.
     */
    public class ImageHolder extends RecyclerView.ViewHolder{
        public TextView titleText,commentText,sourceText;
        public ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            commentText = itemView.findViewById(R.id.replies_view);
            image = itemView.findViewById(R.id.first_image);
            sourceText = itemView.findViewById(R.id.tv_type);
        }
    }
    /**
     * Type 3 row: the same texts with a SampleCoverVideo player.
     */
    public class VideoHolder extends RecyclerView.ViewHolder{
        public TextView titleText,commentText,sourceText;
        public SampleCoverVideo videoPlayer;
        public VideoHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            commentText = itemView.findViewById(R.id.replies_view);
            sourceText = itemView.findViewById(R.id.tv_type);
            videoPlayer = itemView.findViewById(R.id.video_player);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int adapterPosition) {
        // Final so that the click listeners can capture it; it uses the same header shift as
        // getItemViewType.
        final int position = headerView!=null ? adapterPosition : adapterPosition+1;
        // The header row is left exactly as supplied.
        if(getItemViewType(adapterPosition)==0 && headerView!=null) return;
        if(getItemViewType(adapterPosition)==1){
            // The instanceof checks leave a row unbound if its holder belongs to a different
            // style.
            if(holder instanceof ThreeImageHolder){
                ThreeImageHolder threeImageHolder = (ThreeImageHolder)holder;
                 threeImageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        openArticle(position);
                     }
                 });
                 // Articles of type 2 show their source from getFrom; every other type shows a
                 // fixed label.
                 if(articles.get(position-1).getType()==2){
                     threeImageHolder.sourceText.setText(articles.get(position-1).getFrom());
                 }else{
                     threeImageHolder.sourceText.setText("原创");
                 }

                threeImageHolder.titleText.setText(articles.get(position-1).getTitle());
                // The reply count is followed by a fixed text suffix.
                threeImageHolder.commentText.setText(articles.get(position-1).getReplys()+"条评论");
                // Loads the first three images of a non-null list, which type 1 implies has at
                // least 3 entries; a null list loads nothing into the three images.
                Glide.with(context).asDrawable().load(articles.get(position-1).getShowImg()==null ? null : articles.get(position-1).getShowImg().get(0)).into(threeImageHolder.firstImage);
                Glide.with(context).asDrawable().load(articles.get(position-1).getShowImg()==null ? null : articles.get(position-1).getShowImg().get(1)).into(threeImageHolder.secondImage);
                Glide.with(context).asDrawable().load(articles.get(position-1).getShowImg()==null ? null : articles.get(position-1).getShowImg().get(2)).into(threeImageHolder.thirdImage);
            }

        }else if(getItemViewType(adapterPosition)==2){
            if(holder instanceof ImageHolder){
                if(articles.get(position-1).getType()==2){
                    ((ImageHolder) holder).sourceText.setText(articles.get(position-1).getFrom());
                }else{
                    ((ImageHolder) holder).sourceText.setText("原创");
                }
                ((ImageHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                ((ImageHolder) holder).titleText.setText(articles.get(position-1).getTitle());
                ((ImageHolder) holder).commentText.setText(articles.get(position-1).getReplys()+"条评论");
                // Type 2 is only given to a non-null list with fewer than three entries, so only
                // emptiness is checked here; an empty list loads null into the image.
                Glide.with(context).asDrawable().load(articles.get(position-1).getShowImg().isEmpty() ? null : articles.get(position-1).getShowImg().get(0)).into(((ImageHolder) holder).image);
            }
        }else{
            if(holder instanceof VideoHolder){
                if(articles.get(position-1).getType()==2){
                    ((VideoHolder) holder).sourceText.setText(articles.get(position-1).getFrom());
                }else{
                    ((VideoHolder) holder).sourceText.setText("原创");
                }
                ((VideoHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openArticle(position);
                    }
                });
                ((VideoHolder) holder).titleText.setText(articles.get(position-1).getTitle());
                ((VideoHolder) holder).commentText.setText(articles.get(position-1).getReplys()+"条评论");
                // A new option builder and thumbnail view are created on every bind and applied to
                // the row's player by build below.
                GSYVideoOptionBuilder videoOptionBuilder = new GSYVideoOptionBuilder();
                ImageView thumbView = new ImageView(context);
                thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The thumbnail shows the video's first frame, fitted inside the view.
                Glide.with(context).asDrawable().load(articles.get(position-1).getFirstFrame()).into(thumbView);
                videoOptionBuilder.setIsTouchWiget(false)
                        .setThumbImageView(thumbView)
                        .setUrl(articles.get(position-1).getVideoUrl())
                        .setSetUpLazy(true)
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("GS")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(adapterPosition)
                        .setVideoAllCallBack(new GSYSampleCallBack(){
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
                                // Sets the fullscreen player's title from the first extra argument
                                // of the callback, cast to String.
                                super.onEnterFullscreen(url, objects);
                                ((VideoHolder) holder).videoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);

                            }
                        }).build(((VideoHolder) holder).videoPlayer);
                ((VideoHolder) holder).videoPlayer.getTitleTextView().setVisibility(View.GONE);
                ((VideoHolder) holder).videoPlayer.getBackButton().setVisibility(View.GONE);
                ((VideoHolder) holder).videoPlayer.setAutoFullWithSize(true);
                ((VideoHolder) holder).videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player's own fullscreen button is replaced, so a tap goes through
                        // startFullscreen.
                        startFullscreen(((VideoHolder) holder).videoPlayer);
                    }
                });
            }
        }
    }

    /**
     * Opens the given player fullscreen in its window, passing true for both boolean flags.
     */
    public final void startFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(context, true, true);
    }

    /**
     * Takes the row's position counted with a header row, so the article is at position - 1.
     * Optional extras are added only when non-null.
     */
    public final void openArticle(int position) {
        Intent intent = new Intent(context, TruckFriendEssayWebActivity.class);
        if(articles.get(position-1).getFirstFrame()!=null){
            intent.putExtra("videoImg",articles.get(position-1).getFirstFrame());
        }
        if(articles.get(position-1).getVideoUrl()!=null){
            intent.putExtra("videoUrl",articles.get(position-1).getVideoUrl());
        }
        if(articles.get(position-1).getTitle()!=null){
            intent.putExtra("title",articles.get(position-1).getTitle());
        }
        // The url extra is always added and holds the article id turned into text by string
        // concatenation, not a web address.
        intent.putExtra("url",articles.get(position-1).get_id()+"");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The header view is returned as it is rather than inflated. Type 0 without a header never
        // comes up, since getItemViewType returns 0 only when headerView is set.
        if(viewType==0 && headerView!=null) return new HeaderHolder(headerView);
        if(viewType==1) {
            View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pairts_home_header, viewGroup, false);
            return new ThreeImageHolder(itemLayout);
        }else if(viewType==2){
            View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pairts_home_header_3, viewGroup, false);
            return new ImageHolder(itemLayout);
        }
        // Any type other than 1 or 2, which means type 3, gets the video layout.
        View itemLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pairts_home_header_2, viewGroup, false);
        return new VideoHolder(itemLayout);
    }

}
