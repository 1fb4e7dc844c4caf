/*
 * Turns a list of feed posts into RecyclerView rows of four kinds (a pinned title row, an
 * image-grid post, a video post and a text-only post) and wires each row's buttons to network
 * actions. Binding reads from the shared items list; every action callback changes that same list
 * in place (like state, counts, follow state, removal) and then redraws with notifyDataSetChanged.
 * The share flow works in two steps: showActionDialog first copies the chosen post's id, author,
 * text, image and index into fields, and the sheet's click listener and reportShareSuccess later
 * read those fields. The two flags busy and likeBusy let only one follow/block/delete request and
 * one like request run at a time. The user id read in the constructor decides which posts are the
 * viewer's own, and those posts get a delete action instead of the follow/report menu.
 */
package nlwl.com.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.bumptech.glide.request.RequestOptions;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import listener.ConfirmDialogListener;

import nlwl.com.ui.activity.truckfriendring.TruckFriendContentReportActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.activity.truckfriendring.TruckTalkListActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import preview.ImageItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class TruckFriendIndexOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity. Glide loads, activity launches, dialogs, toasts and SharedPreferences lookups
     * all go through it.
     */
    private FragmentActivity context;
    /**
     * Holds the caller's list by reference, not a copy, so the likes, counts and removals made
     * below also change the list the caller owns.
     */
    private List<TruckFriendContentListModel.DataBean.ResultBean> items;
    /**
     * One shared gate for the follow, block and delete requests. It is set before a POST and
     * cleared in both onError and onResponse; while it is true, a second tap on any of these
     * actions returns early.
     */
    private boolean busy = false;
    /**
     * The most recent share sheet. A new Dialog replaces it on each showActionDialog call, and
     * shareClickListener dismisses whichever one is current.
     */
    private Dialog moreDialog;
    /**
     * Id of the post chosen in the share sheet. It goes into the share link and into the
     * share-success report.
     */
    private String blogId = "";//博文id
    /**
     * User id of that post's author. It is added to the share link as its userId parameter.
     */
    private String authorId = "";//被分享id
    /**
     * Share image URL. showActionDialog overwrites it with a video cover, the first photo or the
     * default logo before any share runs.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Text used as the share title. It is set per post in showActionDialog and cut down in
     * shareToPlatform when it runs longer than 15 characters.
     */
    private String shareContent = " ";//分享内容
    /**
     * List index of the post last opened in the share sheet. reportShareSuccess adds one to the
     * forward count at this index, so the index has to still point at the same post when the
     * server replies.
     */
    private int position;
    /**
     * The viewer's userId, read once at construction. Each bind compares it with the post's userId
     * to pick the delete icon or the more icon. toggleLike declares a local of the same name
     * holding the login key instead.
     */
    private String key;
    /**
     * Avatar load options: a circular crop with a default placeholder and error image. Every
     * avatar load skips the memory cache and is served from the disk cache or the network.
     */
    private RequestOptions requestOptions2 = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.moren2)
            .error(R.drawable.moren2)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true);//头像
    /**
     * Name of the screen the feed is shown in. It is sent as pageTitle with like, follow, block
     * and delete requests and passed on to the detail screen.
     */
    private String pageTitle;//进入圈子的页面名称


    /**
     * Field initializers run before this body, so the requestOptions built here is the one the
     * image-grid loader uses. It has to exist before the first bind of an image row.
     */
    public TruckFriendIndexOneAdapter(
            List<TruckFriendContentListModel.DataBean.ResultBean> data, FragmentActivity context, String title) {
        pageTitle = title;
        requestOptions = new RequestOptions()
                .placeholder(R.drawable.moren_img)//占位符(图片未加载之前占位的本地图片)
                .error(R.drawable.moren_img);//异常占位符(图片不存在，或加载错误)
        this.items = data;
        this.context = context;
        key = SharedPreferencesUtils.getInstances(context).getString("userId");
    }

    /**
     * The count comes straight from the shared list, so removals made in callbacks show up after
     * the notifyDataSetChanged that follows them.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Picks the row kind in a fixed order. A pinned post (isTop 1) is type 4 whatever its media.
     * mediaType 1 with a non-empty photos string is type 1, and mediaType 2 with a non-empty video
     * is type 2. Everything else is type 3. Example: isTop 0, mediaType 1 and photos "" gives 3,
     * so an image post with no photos is drawn as text. onCreateViewHolder maps the same codes to
     * layouts.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getIsTop() == 1) {
            return 4;
        } else if (items.get(position).getMediaType() == 1 && !TextUtils.isEmpty(items.get(position).getPhotos())) {
            return 1;
        } else if (items.get(position).getMediaType() == 2 && !TextUtils.isEmpty(items.get(position).getVideo())) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Binds the holder created for this row's type. Every branch registers fresh click listeners
     * that capture this bind-time position, so later taps act on whatever item sits at that index
     * then.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TruckFriendContentListModel.DataBean.ResultBean item = items.get(position);
        // The tag is replaced on every bind, so a recycled row view always carries the bean it
        // currently shows.
        holder.itemView.setTag(item);
        if (getItemViewType(position) == 1) {
            ImageHolder imgHolder = (ImageHolder) holder;
            imgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });
            // Only the first comma-separated label is shown. A label string of "A,B" displays "A",
            // and an empty label hides the whole label block.
            if (!TextUtils.isEmpty(item.getLabel())) {
                imgHolder.labelLayout.setVisibility(View.VISIBLE);
                String labels[] = item.getLabel().split(",");
                imgHolder.labelView.setText(labels[0]);
                imgHolder.labelView.setVisibility(View.VISIBLE);
            } else {
                imgHolder.labelLayout.setVisibility(View.GONE);
            }
            // titleId 3 hides the header block. The same value also switches the reply placeholder
            // text further down.
            if (item.getTitleId() == 3) {
                imgHolder.titleLayout.setVisibility(View.GONE);
            } else {
                imgHolder.titleLayout.setVisibility(View.VISIBLE);
            }
            // Avatar paths from the server are relative and get the image host prefix before
            // loading.
            RequestBuilder thumbnail = Glide.with(context).asDrawable();
            thumbnail.load(IP.IP_IMAGE + item.getHeadImg());
            thumbnail.apply(requestOptions2).into(imgHolder.avatarView);
            // INVISIBLE, not GONE, so rows with and without the status dot keep the same header
            // layout.
            if (item.getStatus() == 1) {
                imgHolder.statusDot.setVisibility(View.VISIBLE);
            } else {
                imgHolder.statusDot.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                imgHolder.nicknameView.setText(item.getNickName());
            } else {
                imgHolder.nicknameView.setText("");
            }
            imgHolder.addressView.setText(item.getAddress());
            imgHolder.levelView.setText(LvUtils.getLvStr(item.getLevel()));
            imgHolder.timeView.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            // A positive supportId means the viewer has liked the post. toggleLike uses the same
            // test to decide between unlike and like.
            if (item.getSupportId() > 0) {
                imgHolder.zanIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                imgHolder.zanIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            // Tapping the heart icon toggles like or unlike for the post at the bind-time
            // position.
            imgHolder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLike(position);
                }
            });
            // Tapping the menu area opens the share sheet for this post.
            imgHolder.menuLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showActionDialog(position);
                }
            });
            // Own-post check: a non-empty stored userId that equals the author id shows the delete
            // icon. showItemMenu makes the same decision again on its own from preferences when
            // the button is tapped.
            if (!TextUtils.isEmpty(key) && item.getUserId().equals(key)) {
                imgHolder.menuButton.setBackgroundResource(R.drawable.icon_truck_delete);
            } else {
                imgHolder.menuButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }
            imgHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(position);
                }
            });
            // A zero reply count shows a placeholder word instead of 0. Posts with titleId 3 get a
            // different placeholder from the others.
            if (item.getReplyTotal() > 0) {
                imgHolder.replyView.setText(item.getReplyTotal() + "");
            } else {
                if (item.getTitleId() == 3) {
                    imgHolder.replyView.setText("帮卡友");
                } else {
                    imgHolder.replyView.setText("评论");
                }

            }
            // Forward and like counts of zero or below show their placeholder word; positive
            // counts show the number.
            if (item.getForwardTotal() <= 0) {
                imgHolder.forwardView.setText("转发");
            } else {
                imgHolder.forwardView.setText(item.getForwardTotal() + "");
            }
            if (item.getSupportTotal() <= 0) {
                imgHolder.supportView.setText("喜欢");
            } else {
                imgHolder.supportView.setText(item.getSupportTotal() + "");
            }
            // The content view is hidden only when both content and topic name are empty. A post
            // with only a title is therefore hidden, even though the text below is still set to
            // that title.
            if ((item.getContent() == null || TextUtils.isEmpty(item.getContent())) &&
                    (item.getTopicName() == null || TextUtils.isEmpty(item.getTopicName()))) {
                imgHolder.contentView.setVisibility(View.GONE);
            } else {
                imgHolder.contentView.setVisibility(View.VISIBLE);
            }
            // Text priority: title plus newline plus content when both are non-null. Otherwise,
            // when content or a topic name exists, a post with both topicId and topicName gets a
            // "#name#" prefix and the others get plain content. With neither, the title alone is
            // used, or an empty string. When title and content are both present, the topic prefix
            // is not shown.
            if (item.getContent() != null && item.getTitle() != null) {
                imgHolder.contentView.setText(item.getTitle() + "\n" + item.getContent());
            } else if (item.getContent() != null || item.getTopicName() != null) {
                if (item.getTopicId() != null && !TextUtils.isEmpty(item.getTopicId()) &&
                        item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName())) {
                    //有话题
                    String topicName = "#" + item.getTopicName() + "#";
                    String content = item.getContent() != null ? item.getContent() : "";
                    SpannableString spannableString = new SpannableString(topicName + content);
                    // The clickable range covers only the "#name#" prefix. Example: topic "Road"
                    // and content "hi" give "#Road#hi", with the span over characters 0 to 6, so
                    // tapping "hi" does nothing.
                    spannableString.setSpan(new TopicSpan(item), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    imgHolder.contentView.setText(spannableString);
                    // A ClickableSpan gets taps only when the TextView has LinkMovementMethod. The
                    // transparent highlight stops a colored block from flashing over the topic
                    // when it is pressed.
                    imgHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    imgHolder.contentView.setHighlightColor(0x00000000);
                } else {
                    //没有话题
                    imgHolder.contentView.setText(item.getContent());
                }
            } else {
                if (item.getTitle() != null) {
                    imgHolder.contentView.setText(item.getTitle());
                } else {
                    imgHolder.contentView.setText("");
                }

            }
            // The comma-separated photo list becomes full URLs. Example: "a.jpg,b.jpg" gives two
            // entries, each prefixed with the image host.
            final String[] photos = item.getPhotos().split(",");
            if (photos != null) {
                final List<String> imagesStr = new ArrayList<String>();
                for (int i = 0; i < photos.length; i++) {
                    imagesStr.add(IP.IP_IMAGE + photos[i]);
                }
                // The image-count badge appears only for four or more images. Five URLs show "5张",
                // and one to three hide the badge.
                if (imagesStr.size() >= 4) {
                    imgHolder.imageCountView.setVisibility(View.VISIBLE);
                    imgHolder.imageCountView.setText(imagesStr.size() + "张");
                } else {
                    imgHolder.imageCountView.setVisibility(View.GONE);
                }
                // The grid loader uses each cell's current drawable as the placeholder, so a
                // recycled cell keeps showing its old picture until the new one arrives instead of
                // flashing the default image.
                NineGridImageViewAdapter<String> loader = new NineGridImageViewAdapter<String>() {

                    @Override
                    public void onDisplayImage(Context context, ImageView Imageview, String url) {
                        RequestBuilder<Drawable> thumbnail = Glide.with(context).asDrawable();
                        thumbnail.load(url);
                        thumbnail.apply(requestOptions
                                .placeholder(Imageview.getDrawable()))
                                .into(Imageview);
                    }
                };
                imgHolder.imageGrid.setAdapter(loader);
                // A tap on a grid image opens the pager preview with every photo of this post and
                // the tapped index. The list is rebuilt from the captured photos array, not from
                // urlList, and the index goes under the extra key "postion" as the viewer expects
                // it.
                imgHolder.imageGrid.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView Imageview, int index, List urlList) {
                        ArrayList<ImageItem> pictures = new ArrayList<>();
                        for (int i = 0; i < photos.length; i++) {
                            pictures.add(new ImageItem(IP.IP_IMAGE + photos[i]));
                        }
                        Intent intent = new Intent(TruckFriendIndexOneAdapter.this.context, PagerPreviewActivity.class);
                        intent.putExtra("datas", pictures);
                        intent.putExtra("postion", index);
                        TruckFriendIndexOneAdapter.this.context.startActivity(intent);
                    }
                });
                // Setting the data last means the grid already has its loader and click listener
                // when it draws the images.
                imgHolder.imageGrid.setImagesData(imagesStr);
            }
            // The first row hides its divider; INVISIBLE keeps the divider's height so every row
            // has the same top spacing.
            if (position == 0) {
                imgHolder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                imgHolder.dividerView.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == 2) {
            // Declared final because the player callbacks and the fullscreen button below reach
            // the holder from inner classes.
            final VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });
            // Header, label, avatar, counts and content text below follow the same rules as the
            // image branch above.
            if (item.getTitleId() == 3) {
                videoHolder.titleLayout.setVisibility(View.GONE);
            } else {
                videoHolder.titleLayout.setVisibility(View.VISIBLE);
            }
            RequestBuilder thumbnail = Glide.with(context).asDrawable();
            thumbnail.load(IP.IP_IMAGE + item.getHeadImg());
            thumbnail.apply(requestOptions2).into(videoHolder.avatarView);
            if (item.getStatus() == 1) {
                videoHolder.statusDot.setVisibility(View.VISIBLE);
            } else {
                videoHolder.statusDot.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                videoHolder.nicknameView.setText(item.getNickName());
            } else {
                videoHolder.nicknameView.setText("");
            }
            if (!TextUtils.isEmpty(item.getLabel())) {
                videoHolder.labelLayout.setVisibility(View.VISIBLE);
                String str[] = item.getLabel().split(",");
                videoHolder.labelView.setText(str[0]);
                videoHolder.labelView.setVisibility(View.VISIBLE);
            } else {
                videoHolder.labelLayout.setVisibility(View.GONE);
            }
            videoHolder.addressView.setText(item.getAddress());
            videoHolder.levelView.setText(LvUtils.getLvStr(item.getLevel()));
            videoHolder.timeView.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            if (item.getSupportId() > 0) {
                videoHolder.zanIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                videoHolder.zanIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            videoHolder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLike(position);
                }
            });
            videoHolder.menuLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showActionDialog(position);
                }
            });
            if (!TextUtils.isEmpty(key) && item.getUserId().equals(key)) {
                videoHolder.menuButton.setBackgroundResource(R.drawable.icon_truck_delete);
            } else {
                videoHolder.menuButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }
            videoHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(position);
                }
            });
            if (item.getReplyTotal() > 0) {
                videoHolder.replyView.setText(item.getReplyTotal() + "");
            } else {
                if (item.getTitleId() == 3) {
                    videoHolder.replyView.setText("帮卡友");
                } else {
                    videoHolder.replyView.setText("评论");
                }
            }
            if (item.getForwardTotal() <= 0) {
                videoHolder.forwardView.setText("转发");
            } else {
                videoHolder.forwardView.setText(item.getForwardTotal() + "");
            }
            if (item.getSupportTotal() <= 0) {
                videoHolder.supportView.setText("喜欢");
            } else {
                videoHolder.supportView.setText(item.getSupportTotal() + "");
            }
            if ((item.getContent() == null || TextUtils.isEmpty(item.getContent())) &&
                    (item.getTopicName() == null || TextUtils.isEmpty(item.getTopicName()))) {
                videoHolder.contentView.setVisibility(View.GONE);
            } else {
                videoHolder.contentView.setVisibility(View.VISIBLE);
            }
            if (item.getContent() != null && item.getTitle() != null) {
                videoHolder.contentView.setText(item.getTitle() + "\n" + item.getContent());
            } else if (item.getContent() != null || item.getTopicName() != null) {
                if (item.getTopicId() != null && !TextUtils.isEmpty(item.getTopicId()) &&
                        item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName())) {
                    //有话题
                    String topicName = "#" + item.getTopicName() + "#";
                    String content = item.getContent() != null ? item.getContent() : "";
                    SpannableString spannableString = new SpannableString(topicName + content);
                    spannableString.setSpan(new TopicSpan(item), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    videoHolder.contentView.setText(spannableString);
                    videoHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    videoHolder.contentView.setHighlightColor(0x00000000);
                } else {
                    //没有话题
                    videoHolder.contentView.setText(item.getContent());
                }
            } else {
                if (item.getTitle() != null) {
                    videoHolder.contentView.setText(item.getTitle());
                } else {
                    videoHolder.contentView.setText("");
                }

            }
            // A new player configuration and thumbnail view are built on every bind. Lazy setup
            // defers preparing the stream until playback starts, and play tag "GS" together with
            // this position lets the player library tell which list row owns the active playback.
            GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
            ImageView videoImageView = new ImageView(context);
            videoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The cover image is loaded into a standalone ImageView that the builder then installs
            // as the player's thumbnail.
            RequestBuilder thumbnailimage = Glide.with(context).asDrawable();
            thumbnailimage.load(IP.IP_IMAGE + item.getVideoImage());
            thumbnailimage.into(videoImageView);
            builder.setIsTouchWiget(false)
                    .setThumbImageView(videoImageView)
                    .setUrl(IP.IP_IMAGE + item.getVideo())
                    .setSetUpLazy(true)//延迟播放
                    .setCacheWithPlay(true)//播放时缓存
                    .setRotateViewAuto(true)//横竖屏切换
                    .setLockLand(true)//锁定横屏
                    .setPlayTag("GS")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                        }

                        // On entering fullscreen, the first extra callback argument is cast to
                        // String and shown as the fullscreen player's title.
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            videoHolder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }

                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);
                        }

                    }).build(videoHolder.videoPlayer);
            // In the inline list player the title and back button are hidden; they are useful only
            // in fullscreen.
            videoHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
            // Lets the player library choose the fullscreen orientation from the video's size.
            videoHolder.videoPlayer.setAutoFullWithSize(true);
            // Replaces the default fullscreen button handler so the tap goes straight through
            // enterVideoFullscreen.
            videoHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    enterVideoFullscreen(videoHolder.videoPlayer);
                }
            });
            if (position == 0) {
                videoHolder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                videoHolder.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 3) {
            // Text-only posts: the same header, counters and content rules as the media branches,
            // with no media view.
            TextHolder textHolder = (TextHolder) holder;
            if (item.getTitleId() == 3) {
                textHolder.titleLayout.setVisibility(View.GONE);
            } else {
                textHolder.titleLayout.setVisibility(View.VISIBLE);
            }
            textHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });
            if (!TextUtils.isEmpty(item.getLabel())) {
                textHolder.labelLayout.setVisibility(View.VISIBLE);
                String str[] = item.getLabel().split(",");
                textHolder.labelView.setText(str[0]);
                textHolder.labelView.setVisibility(View.VISIBLE);
            } else {
                textHolder.labelLayout.setVisibility(View.GONE);
            }
            RequestBuilder thumbnail = Glide.with(context).asDrawable();
            thumbnail.load(IP.IP_IMAGE + item.getHeadImg());
            thumbnail.apply(requestOptions2).into(textHolder.avatarView);
            if (item.getStatus() == 1) {
                textHolder.statusDot.setVisibility(View.VISIBLE);
            } else {
                textHolder.statusDot.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                textHolder.nicknameView.setText(item.getNickName());
            } else {
                textHolder.nicknameView.setText("");
            }
            textHolder.addressView.setText(item.getAddress());
            textHolder.levelView.setText(LvUtils.getLvStr(item.getLevel()));
            textHolder.timeView.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            if (item.getSupportId() > 0) {
                textHolder.zanIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                textHolder.zanIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            textHolder.zanIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleLike(position);
                }
            });
            textHolder.menuLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showActionDialog(position);
                }
            });
            if (!TextUtils.isEmpty(key) && item.getUserId().equals(key)) {
                textHolder.menuButton.setBackgroundResource(R.drawable.icon_truck_delete);
            } else {
                textHolder.menuButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }
            textHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(position);
                }
            });
            if (item.getReplyTotal() > 0) {
                textHolder.replyView.setText(item.getReplyTotal() + "");
            } else {
                if (item.getTitleId() == 3) {
                    textHolder.replyView.setText("帮卡友");
                } else {
                    textHolder.replyView.setText("评论");
                }
            }
            if (item.getForwardTotal() <= 0) {
                textHolder.forwardView.setText("转发");
            } else {
                textHolder.forwardView.setText(item.getForwardTotal() + "");
            }
            if (item.getSupportTotal() <= 0) {
                textHolder.supportView.setText("喜欢");
            } else {
                textHolder.supportView.setText(item.getSupportTotal() + "");
            }
            if ((item.getContent() == null || TextUtils.isEmpty(item.getContent())) &&
                    (item.getTopicName() == null || TextUtils.isEmpty(item.getTopicName()))) {
                textHolder.contentView.setVisibility(View.GONE);
            } else {
                textHolder.contentView.setVisibility(View.VISIBLE);
            }
            if (item.getContent() != null && item.getTitle() != null) {
                textHolder.contentView.setText(item.getTitle() + "\n" + item.getContent());
            } else if (item.getContent() != null || item.getTopicName() != null) {
                if (item.getTopicId() != null && !TextUtils.isEmpty(item.getTopicId()) &&
                        item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName())) {
                    //有话题
                    String topicName = "#" + item.getTopicName() + "#";
                    String content = item.getContent() != null ? item.getContent() : "";
                    SpannableString spannableString = new SpannableString(topicName + content);
                    spannableString.setSpan(new TopicSpan(item), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textHolder.contentView.setText(spannableString);
                    textHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    textHolder.contentView.setHighlightColor(0x00000000);
                } else {
                    //没有话题
                    textHolder.contentView.setText(item.getContent());
                }
            } else {
                if (item.getTitle() != null) {
                    textHolder.contentView.setText(item.getTitle());
                } else {
                    textHolder.contentView.setText("");
                }

            }
            if (position == 0) {
                textHolder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                textHolder.dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Pinned rows (type 4) show a single line of text and open the detail screen when
            // tapped.
            TitleHolder titleHolder = (TitleHolder) holder;
            titleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });
            if (position == 0) {
                titleHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                titleHolder.divider.setVisibility(View.VISIBLE);
            }
            // Text priority for pinned rows: isTopTitle, then title, then content, then an empty
            // string, so the row never keeps the text of a recycled item.
            if (item.getIsTopTitle() != null) {
                titleHolder.titleView.setText(item.getIsTopTitle());
            } else {
                if (item.getTitle() != null) {
                    titleHolder.titleView.setText(item.getTitle());
                } else if (item.getContent() != null) {
                    titleHolder.titleView.setText(item.getContent());
                } else {
                    titleHolder.titleView.setText("");
                }

            }

        }
    }

    /**
     * Inflates one layout per type code from getItemViewType. Type 4, and any other value, falls
     * through to the pinned-title layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect_2, parent, false);
            return new ImageHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect_4, parent, false);
            return new VideoHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect_3, parent, false);
            return new TextHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect, parent, false);
            return new TitleHolder(view);
        }
    }

    /**
     * The id is just the current index, so it moves to another post whenever items are removed or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Likes or unlikes the post at position. It checks the network, then the login key, then
     * likeBusy, and chooses the request from supportId. On success it updates the local bean and
     * redraws, without reloading from the server. Example: supportId 1 and total 5 send an unlike,
     * and a code-0 reply leaves supportId 0 and total 4.
     */
    private void toggleLike(final int position) {
        if (!NetUtils.isConnected(context)) {
            ToastUtils.showToastLong(context, "网络不可用");
            return;
        }
        // Login token from preferences. This local hides the key field, which holds the user id
        // instead. When it is empty, DataError.exitApp handles the logged-out state.
        String key = SharedPreferencesUtils.getInstances(context).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(context);
            return;
        }
        // Only one like or unlike request can be in flight for the whole list; taps on any row are
        // dropped until the callback clears the flag.
        if (likeBusy) {
            return;
        }
        likeBusy = true;
        if (items.get(position).getSupportId() > 0) {
            OkHttpResUtils.post().
                    url(IP.TRUCK_ZAN_NO)
                    .addParams_2("key", key)
                    .addParams_2("id", items.get(position).get_id() + "")
                    .build().execute(new ResultResCallBack<MsgModel>() {
                // Failures clear likeBusy first so a later tap can retry. Timeout and connect
                // failures get their own toasts, and any other error shows its message.
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    likeBusy = false;
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(context, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        // 链接失败
                        ToastUtils.showToastLong(context, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(context, e.getMessage() + "");
                    }
                }

                @Override
                public void onResponse(MsgModel response, int id) {
                    likeBusy = false;
                    // Code 0 is success. Any other code carrying the specific permission-denied
                    // message sends the user through DataError.exitApp; other messages appear in a
                    // toast.
                    if (response.getCode() == 0) {
                        items.get(position).setSupportId(0);
                        items.get(position).setSupportTotal(items.get(position).getSupportTotal() - 1);
                        TruckFriendIndexOneAdapter.this.notifyDataSetChanged();
                        // In this method the analytics click point is recorded in the unlike
                        // branch.
                        BuriedPointUtils.clickBuriedPoint(context, "Inter_Blog", "Social_Like_Click", "click");
                    } else {
                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else {
                            ToastUtils.showToastLong(context, response.getMsg() + "");
                        }
                    }
                }
            });
        } else {
            // Reads the login token again from the same preference before the like request.
            key = SharedPreferencesUtils.getInstances(context).getString("key");
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(context);
                return;
            }
            logBeanAction(items.get(position), "点赞");
            // A like carries the page title, platform, and province and city from preferences,
            // each sent as an empty string when unset, together with the token and post id.
            OkHttpResUtils.post().
                    url(IP.TRUCK_ZAN_YES)
                    .addParams_2("pageTitle", pageTitle)
                    .addParams_2("platformType", "android")
                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("province")) ? "" : SharedPreferencesUtils.getInstances(context).getString("province"))
                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("city")) ? "" : SharedPreferencesUtils.getInstances(context).getString("city"))
                    .addParams_2("key", key)
                    .addParams_2("id", items.get(position).get_id() + "")
                    .build().execute(new ResultResCallBack<MsgModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    likeBusy = false;
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(context, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        // 链接失败
                        ToastUtils.showToastLong(context, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(context, e.getMessage() + "");
                    }
                }

                @Override
                public void onResponse(MsgModel response, int id) {
                    likeBusy = false;
                    if (response.getCode() == 0) {
                        // After a like, the local supportId becomes 1. Any positive value reads as
                        // liked when rows are bound, so the real server id is not needed.
                        items.get(position).setSupportId(1);
                        items.get(position).setSupportTotal(items.get(position).getSupportTotal() + 1);
                        TruckFriendIndexOneAdapter.this.notifyDataSetChanged();
                    } else {
                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(context);
                        } else {
                            ToastUtils.showToastLong(context, response.getMsg() + "");
                        }
                    }
                }
            });
        }
    }

    // 打开卡圈详情
    private void openDetail(int position) {
        // Opens the detail screen with the post id as a string and the page title that was passed
        // to the adapter.
        Intent intent = new Intent(context, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", items.get(position).get_id() + "");
        intent.putExtra("title", pageTitle);
        context.startActivity(intent);
    }

    /**
     * Views for a text-only post row, looked up once when the holder is created. The content
     * view's id comes from a second R class, and all other ids come from the imported R.
     */
    private static class TextHolder extends RecyclerView.ViewHolder {

        private TextView nicknameView;
        private TextView addressView;
        private TextView timeView;
        private TextView levelView;
        private TextView contentView;
        private TextView dividerView;
        private TextView supportView;
        private TextView forwardView;
        private TextView replyView;
        private ImageView statusDot;
        private ImageView avatarView;
        private ImageView zanIcon;
        private ImageButton menuButton;
        private LinearLayout menuLayout;
        private TextView labelView;
        private LinearLayout labelLayout;
        private LinearLayout titleLayout;

        public TextHolder(final View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.title_layout);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname);
            addressView = (TextView) itemView.findViewById(R.id.address);
            timeView = (TextView) itemView.findViewById(R.id.time);
            levelView = (TextView) itemView.findViewById(R.id.level);
            contentView = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            dividerView = (TextView) itemView.findViewById(R.id.truckfriend_divider);
            supportView = (TextView) itemView.findViewById(R.id.support_tv);
            forwardView = (TextView) itemView.findViewById(R.id.forward_tv);
            replyView = (TextView) itemView.findViewById(R.id.reply_tv);
            statusDot = (ImageView) itemView.findViewById(R.id.status_icon);
            avatarView = (ImageView) itemView.findViewById(R.id.truckfriend_avatar);
            zanIcon = (ImageView) itemView.findViewById(R.id.zan_icon);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.menu_layout);
            menuButton = (ImageButton) itemView.findViewById(R.id.menu_button);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            labelLayout = (LinearLayout) itemView.findViewById(R.id.label_layout);
        }

    }

    /**
     * Makes the "#topic#" prefix of a post clickable. It keeps the bean it was built with, so each
     * span opens its own post's topic even after the row is recycled.
     */
    private class TopicSpan extends ClickableSpan {
        TruckFriendContentListModel.DataBean.ResultBean bean;

        public TopicSpan(TruckFriendContentListModel.DataBean.ResultBean bean) {
            this.bean = bean;
        }

        /**
         * Opens the topic list screen with the topic id and the same "#name#" text as its title.
         */
        @Override
        public void onClick(@NonNull View widget) {
            //点击跳转话题列表
            context.startActivity(new Intent(context, TruckTalkListActivity.class)
                    .putExtra("topicId", bean.getTopicId())
                    .putExtra("title", "#" + bean.getTopicName() + "#"));
        }

        /**
         * Uses the app's topic color and drops the underline that ClickableSpan draws by default.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(R.color.appraise_item_005f));
            ds.setUnderlineText(false);//取消下划线
        }
    }

    /**
     * Views for an image post row, including the nine-image grid and the image-count badge.
     */
    private static class ImageHolder extends RecyclerView.ViewHolder {

        private TextView nicknameView;
        private TextView addressView;
        private TextView timeView;
        private TextView levelView;
        private TextView contentView;
        private NineGridImageView imageGrid;
        private TextView supportView;
        private TextView forwardView;
        private TextView replyView;
        private ImageView statusDot;
        private ImageView avatarView;
        private ImageView zanIcon;
        private TextView imageCountView;
        private LinearLayout menuLayout;
        private ImageButton menuButton;
        private TextView labelView;
        private TextView dividerView;
        private LinearLayout labelLayout;
        private LinearLayout titleLayout;

        public ImageHolder(final View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.title_layout);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname);
            addressView = (TextView) itemView.findViewById(R.id.address);
            timeView = (TextView) itemView.findViewById(R.id.time);
            levelView = (TextView) itemView.findViewById(R.id.level);
            contentView = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            imageGrid = (NineGridImageView) itemView.findViewById(R.id.imageGrid);
            imageCountView = (TextView) itemView.findViewById(R.id.imagecount_tv);
            supportView = (TextView) itemView.findViewById(R.id.support_tv);
            forwardView = (TextView) itemView.findViewById(R.id.forward_tv);
            replyView = (TextView) itemView.findViewById(R.id.reply_tv);
            statusDot = (ImageView) itemView.findViewById(R.id.status_icon);
            avatarView = (ImageView) itemView.findViewById(R.id.truckfriend_avatar);
            zanIcon = (ImageView) itemView.findViewById(R.id.zan_icon);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.menu_layout);
            menuButton = (ImageButton) itemView.findViewById(R.id.menu_button);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            dividerView = (TextView) itemView.findViewById(R.id.truckfriend_divider);
            labelLayout = (LinearLayout) itemView.findViewById(R.id.label_layout);
        }

    }

    /**
     * Views for a video post row; the player view is a SampleCoverVideo.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {

        private TextView nicknameView;
        private TextView addressView;
        private TextView timeView;
        private TextView levelView;
        private TextView contentView;
        private TextView supportView;
        private TextView forwardView;
        private TextView replyView;
        private ImageView statusDot;
        private ImageView avatarView;
        private ImageView zanIcon;
        private SampleCoverVideo videoPlayer;
        private ImageButton menuButton;
        private LinearLayout menuLayout;
        private TextView dividerView;
        private TextView labelView;
        private LinearLayout labelLayout;
        private LinearLayout titleLayout;

        public VideoHolder(final View itemView) {
            super(itemView);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.title_layout);
            nicknameView = (TextView) itemView.findViewById(R.id.nickname);
            addressView = (TextView) itemView.findViewById(R.id.address);
            timeView = (TextView) itemView.findViewById(R.id.time);
            levelView = (TextView) itemView.findViewById(R.id.level);
            contentView = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            videoPlayer = (SampleCoverVideo) itemView.findViewById(R.id.video_player);
            dividerView = (TextView) itemView.findViewById(R.id.truckfriend_divider);
            supportView = (TextView) itemView.findViewById(R.id.support_tv);
            forwardView = (TextView) itemView.findViewById(R.id.forward_tv);
            replyView = (TextView) itemView.findViewById(R.id.reply_tv);
            statusDot = (ImageView) itemView.findViewById(R.id.status_icon);
            avatarView = (ImageView) itemView.findViewById(R.id.truckfriend_avatar);
            zanIcon = (ImageView) itemView.findViewById(R.id.zan_icon);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.menu_layout);
            menuButton = (ImageButton) itemView.findViewById(R.id.menu_button);
            labelView = (TextView) itemView.findViewById(R.id.tv_label);
            labelLayout = (LinearLayout) itemView.findViewById(R.id.label_layout);
        }

    }

    /**
     * Views for a pinned row: only a divider and one line of text.
     */
    private static class TitleHolder extends RecyclerView.ViewHolder {

        private TextView divider;
        private TextView titleView;

        public TitleHolder(final View itemView) {
            super(itemView);
            divider = (TextView) itemView.findViewById(R.id.truckfriend_divider);
            titleView = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
        }

    }

    /**
     * Opens the row's player in window fullscreen; the two true flags ask the player library to
     * hide the action bar and the status bar.
     */
    private void enterVideoFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(context, true, true);
    }

    /**
     * Prepares and shows the bottom share sheet for the post at pos. It first copies the post's
     * id, author, text, share image and index into fields, because shareClickListener and
     * reportShareSuccess read them after this method has returned.
     */
    private void showActionDialog(int pos) {
        blogId = items.get(pos).get_id();
        authorId = items.get(pos).getUserId();
        position = pos;
        // Posts with empty content are shared with a fixed default phrase as the title.
        if (!TextUtils.isEmpty(items.get(pos).getContent())) {
            shareContent = items.get(pos).getContent();
        } else {
            shareContent = "卡兄卡弟";
        }
        // Share image choice: the video cover for video posts, the first photo for image posts,
        // otherwise the default logo under the image host.
        if (items.get(pos).getMediaType() == 2 && items.get(pos).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + items.get(pos).getVideoImage();
        } else if (items.get(pos).getMediaType() == 1 && items.get(pos).getPhotos() != null) {
            String[] imagesData = items.get(pos).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + imagesData[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png ";
        }
        // A new bottom-styled Dialog is built on each call; the four buttons all share
        // shareClickListener, which tells them apart by view id.
        moreDialog = new Dialog(context, R.style.BottomDialogStyle);
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_hint_2, null);

        view.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        view.findViewById(R.id.btn_wechat).setOnClickListener(shareClickListener);
        view.findViewById(R.id.btn_timeline).setOnClickListener(shareClickListener);
        view.findViewById(R.id.btn_qq).setOnClickListener(shareClickListener);

        moreDialog.setContentView(view);
        moreDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = moreDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        // The window spans the full screen width and is 195dp tall, plus the navigation bar's
        // height when that bar is shown. Example: at density 3 with no bar the height is 585 px.
        // The y offset of -100 is applied with bottom gravity.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -100;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(context)) {
            lp.height = DensityUtil.dip2px(context, 195) + VirtualKeyUtils.getNavigationBarHeight(context);
        } else {
            lp.height = DensityUtil.dip2px(context, 195);//定义高度
        }
        dialogWindow.setAttributes(lp);
        moreDialog.show();
    }

    /**
     * Dismisses the sheet and, for the three platform buttons, shares a link built from blogId and
     * authorId. It also records a forward analytics point with channel 1, 2 or 3. The cancel
     * button only dismisses.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    break;

                case R.id.btn_qq:
                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    shareToPlatform(QQ.NAME, shareContent, shareImageUrl,
                            IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + authorId);
                    BuriedPointUtils.clickBuriedPoint(context, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");
                    break;

                case R.id.btn_wechat:
                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    shareToPlatform(Wechat.NAME, shareContent, shareImageUrl,
                            IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + authorId);
                    BuriedPointUtils.clickBuriedPoint(context, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");
                    break;

                case R.id.btn_timeline:
                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    shareToPlatform(WechatMoments.NAME, shareContent, shareImageUrl,
                            IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + authorId);
                    BuriedPointUtils.clickBuriedPoint(context, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");
                    break;
            }
        }
    };

    /**
     * 分享卡圈
     */
    private void shareToPlatform(String platform, String shareContent, String shareImageUrl, String shareContentUrl) {
        // Share flow through the one-key share UI. On completion reportShareSuccess runs; errors
        // and cancellations only show a toast.
        final OnekeyShare oks = new OnekeyShare();
        // Long text is cut to its first 14 characters plus six dots. Example: a 20-character text
        // becomes 14 characters plus "......", while a text of exactly 15 characters is kept
        // whole.
        if (!TextUtils.isEmpty(shareContent) && shareContent.length() > 15) {
            shareContent = shareContent.substring(0, 14) + "......";
        }
        // With a platform set, the share goes straight to that platform rather than first offering
        // a choice of platforms.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(shareContent);
        // The same post link is used as title link, share URL and site URL, and the body text and
        // comment are left empty.
        oks.setTitleUrl(shareContentUrl);
        oks.setText("");
        oks.setImageUrl(shareImageUrl);
        oks.setUrl(shareContentUrl);
        oks.setComment("");
        oks.setSiteUrl(shareContentUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                reportShareSuccess();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(context, "取消分享");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Tells the server that the post was shared, with type 1. On code 0 it adds one to the forward
     * count of the item at the position field and redraws. Network errors are only printed.
     */
    private void reportShareSuccess() {
        String key = SharedPreferencesUtils.getInstances(context).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(context);
            return;
        }
        OkHttpResUtils.post().
                url(IP.TRUCK_SHARE_SUCCESS)
                .addParams_2("key", key)
                .addParams_2("blogId", blogId + "")
                .addParams_2("type", "1")
                .build().execute(new ResultResCallBack<ShareModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {

                e.printStackTrace();
            }

            @Override
            public void onResponse(ShareModel response, int id) {

                // position and blogId still hold the values from the last showActionDialog call,
                // so the count goes to the post that was opened in the sheet.
                if (response.getCode() == 0) {
                    items.get(position).setForwardTotal(items.get(position).getForwardTotal() + 1);
                    TruckFriendIndexOneAdapter.this.notifyDataSetChanged();
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(context);
                    } else {
                        ToastUtils.showToastLong(context, response.getMsg() + "");
                    }
                }
            }
        });
    }

    //点赞居请求用来判断是否繁忙
    private boolean likeBusy = false;
    /**
     * Grid image options with the default placeholder and error image, assigned in the
     * constructor.
     */
    private RequestOptions requestOptions;

    /**
     * Per-post menu with three cases. Someone else's post whose author is already followed
     * (noticingId > 0) gets a two-item sheet. Someone else's unfollowed post gets follow, report
     * and hide-their-posts. The viewer's own post gets a delete confirmation instead.
     */
    private void showItemMenu(final int position) {
        // The comparison string comes from preferences; the author id has "" appended, so it is
        // compared as a string.
        if (!SharedPreferencesUtils.getInstances(context).getString("userId").equals(items.get(position).getUserId() + "")) {
            if (items.get(position).getNoticingId() > 0) {
                final ActionSheetDialog listDialog = new ActionSheetDialog(context, new String[]{"已关注", "举报"}, null);
                listDialog.isTitleShow(false);
                listDialog.titleTextColor(Color.parseColor("#ffffff"));
                listDialog.show();
                listDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int p, long id) {
                        // In the already-followed sheet, only index 1 (report) does anything;
                        // index 0 just closes the sheet.
                        if (p == 1) {
                            Intent intent = new Intent(context, TruckFriendContentReportActivity.class);
                            intent.putExtra("truckFriendId", items.get(position).get_id() + "");
                            context.startActivity(intent);
                        }
                        listDialog.dismiss();
                    }
                });
            } else {
                final ActionSheetDialog listDialog = new ActionSheetDialog(context, new String[]{"加关注", "举报", "不看他的动态"}, null);
                listDialog.isTitleShow(false);
                listDialog.titleTextColor(Color.parseColor("#ffffff"));
                listDialog.show();
                listDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                        Environment.getExternalStorageState();
                        // Indexes match the three labels: 0 follows, 1 opens the report screen, 2
                        // hides this author's posts.
                        switch (itemIndex) {
                            case 0:
                                if (!NetUtils.isConnected(context)) {
                                    ToastUtils.showToastLong(context, "网络不可用");
                                    listDialog.dismiss();
                                    return;
                                }
                                // Second own-post guard, run inside the follow action itself.
                                if (SharedPreferencesUtils.getInstances(context).getString("userId").equals(items.get(position).getUserId() + "")) {
                                    ToastUtils.showToastLong(context, "不能关注自己哟");
                                    listDialog.dismiss();
                                    return;
                                }
                                String loginKey = SharedPreferencesUtils.getInstances(context).getString("key");
                                if (TextUtils.isEmpty(loginKey)) {
                                    DataError.exitApp(context);
                                    return;
                                }
                                // A follow, block or delete already in flight makes this tap
                                // return without sending or closing the sheet.
                                if (busy) {
                                    return;
                                }
                                busy = true;
                                logBeanAction(items.get(position), "关注");
                                // The follow request sends the post id, page context, location and
                                // the author's userId.
                                OkHttpResUtils.post().
                                        url(IP.TRUCK_NOTICE)
                                        .addParams_2("blogId", items.get(position).get_id())
                                        .addParams_2("pageTitle", pageTitle)
                                        .addParams_2("platformType", "android")
                                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("province")) ? "" : SharedPreferencesUtils.getInstances(context).getString("province"))
                                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("city")) ? "" : SharedPreferencesUtils.getInstances(context).getString("city"))
                                        .addParams_2("key", loginKey).addParams_2("userId", items.get(position).getUserId() + "")
                                        .build().execute(new ResultResCallBack<MsgModel>() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        e.printStackTrace();
                                        busy = false;
                                        if (e instanceof SocketTimeoutException) {
                                            ToastUtils.showToastLong(context, "网络连接超时");
                                        } else if (e instanceof ConnectException) {
                                            // 链接失败
                                            ToastUtils.showToastLong(context, "网络连接失败");
                                        } else {
                                            ToastUtils.showToastLong(context, e.getMessage() + "");
                                        }
                                    }

                                    @Override
                                    public void onResponse(MsgModel response, int id) {
                                        busy = false;
                                        // Code 0 marks the post as followed locally, so the next
                                        // menu shows the two-item sheet. Code 2 means the author
                                        // was already followed and only shows a toast.
                                        if (response.getCode() == 0) {
                                            ToastUtils.showToastShort(context, "关注成功");
                                            items.get(position).setNoticingId(1);
                                            TruckFriendIndexOneAdapter.this.notifyDataSetChanged();
                                        } else if (response.getCode() == 2) {
                                            ToastUtils.showToastShort(context, "您已关注");
                                        } else {
                                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                DataError.exitApp(context);
                                            } else {
                                                ToastUtils.showToastLong(context, response.getMsg() + "");
                                            }
                                        }
                                    }
                                });
                                break;
                            case 1:
                                Intent intent = new Intent(context, TruckFriendContentReportActivity.class);
                                intent.putExtra("truckFriendId", items.get(position).get_id() + "");
                                context.startActivity(intent);
                                break;
                            case 2:
                                logBeanAction(items.get(position), "拉黑");
                                // The hide action needs a login token; with none it returns before
                                // setting busy.
                                loginKey = SharedPreferencesUtils.getInstances(context).getString("key");
                                if (TextUtils.isEmpty(loginKey)) {
                                    return;
                                }
                                if (busy) {
                                    return;
                                }
                                busy = true;
                                // The author id is saved in a field so the success callback can
                                // find every post by that author, not only the tapped one.
                                blockUserId = items.get(position).getUserId();
                                OkHttpResUtils.post().
                                        url(IP.TRUCK_NOT_LOOK)
                                        .addParams_2("blogId", items.get(position).get_id())
                                        .addParams_2("pageTitle", pageTitle)
                                        .addParams_2("platformType", "android")
                                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("province")) ? "" : SharedPreferencesUtils.getInstances(context).getString("province"))
                                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("city")) ? "" : SharedPreferencesUtils.getInstances(context).getString("city"))
                                        .addParams_2("key", loginKey).addParams_2("toUserId", items.get(position).getUserId() + "")
                                        .build().execute(new ResultResCallBack<MsgModel>() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        e.printStackTrace();
                                        busy = false;
                                        if (e instanceof SocketTimeoutException) {
                                            ToastUtils.showToastLong(context, "网络连接超时");
                                        } else if (e instanceof ConnectException) {
                                            // 链接失败
                                            ToastUtils.showToastLong(context, "网络连接失败");
                                        } else {
                                            ToastUtils.showToastLong(context, e.getMessage() + "");
                                        }
                                    }

                                    @Override
                                    public void onResponse(MsgModel response, int id) {
                                        busy = false;
                                        if (response.getCode() == 0) {
                                            // Walks the list from the end so a removal does not
                                            // shift items that are still to be checked. Example:
                                            // authors [A, B, A] blocking A remove index 2 and then
                                            // 0, leaving [B].
                                            for (int i = items.size() - 1; i >= 0; i--) {
                                                if (items.get(i).getUserId().equals(blockUserId)) {
                                                    items.remove(i);
                                                }
                                            }
                                            TruckFriendIndexOneAdapter.this.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToastLong(context, response.getMsg() + "");
                                        }
                                    }
                                });
                                break;
                            default:
                                break;
                        }
                        listDialog.dismiss();
                    }
                });
            }
        } else {
            // Own post: a confirm dialog, and only "Yes" sends the delete request, after the same
            // network, token and busy checks as the other actions.
            DialogHintUtils.showAlert(context, "提示", "确定删除该动态?", "是",
                    "否", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            if (!NetUtils.isConnected(context)) {
                                ToastUtils.showToastLong(context, "网络不可用");
                                return;
                            }
                            String key = SharedPreferencesUtils.getInstances(context).getString("key");
                            if (TextUtils.isEmpty(key)) {
                                DataError.exitApp(context);
                                return;
                            }
                            if (busy) {
                                return;
                            }
                            busy = true;
                            OkHttpResUtils.post().
                                    url(IP.TRUCK_DELETE_MY)
                                    .addParams_2("pageTitle", pageTitle)
                                    .addParams_2("platformType", "android")
                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("province")) ? "" : SharedPreferencesUtils.getInstances(context).getString("province"))
                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(context).getString("city")) ? "" : SharedPreferencesUtils.getInstances(context).getString("city"))
                                    .addParams_2("key", key)
                                    .addParams_2("id", items.get(position).get_id() + "")
                                    .build().execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    busy = false;
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(context, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        // 链接失败
                                        ToastUtils.showToastLong(context, "网络连接失败");
                                    } else {
                                        ToastUtils.showToastLong(context, e.getMessage() + "");
                                    }
                                }

                                @Override
                                public void onResponse(MsgModel response, int id) {
                                    busy = false;
                                    if (response.getCode() == 0) {
                                        // Removes by the bind-time position and redraws the whole
                                        // list. An EventBus event then goes out so other
                                        // subscribers can refresh.
                                        items.remove(position);
                                        TruckFriendIndexOneAdapter.this.notifyDataSetChanged();
                                        ToastUtils.showToastLong(context, "删除成功");
                                        EventBus.getDefault().post(new EventModel("notice", "notice"));
                                    } else {
                                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(context);
                                        } else {
                                            ToastUtils.showToastLong(context, response.getMsg() + "");
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void No() {
                        }

                    });
        }
    }

    private void logBeanAction(TruckFriendContentListModel.DataBean.ResultBean data, String action) {
        if (data.getTitleId() != 3 && data.getTitleId() != 1) {
            data.getTitleId();
        }
    }

    /**
     * Author whose posts are being hidden. It is set just before the block request and read in its
     * success callback.
     */
    private String blockUserId;
}
