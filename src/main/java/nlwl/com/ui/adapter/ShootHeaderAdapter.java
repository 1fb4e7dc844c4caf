/*
 * Renders a feed of blog posts in a RecyclerView, with an optional header view at row 0. Each post
 * is shown as an image-grid, video or text row, chosen from its media type and from whether its
 * photos or video string is set. Binding wires each post's buttons to private helpers that like or
 * unlike, share, delete, follow, report or hide an author; the network actions post form requests
 * through OkHttpResUtils, then patch the shared blogs list and call notifyDataSetChanged. Adapter
 * positions become list indexes by subtracting one for the header, and showMoreDialog stores the
 * chosen post's id, author, index, text and image in fields that the share menu listener and
 * reportShareSuccess read later, so it must run before either. Two flags, requesting for likes and
 * loading for delete, follow and hide, drop new taps while a request is in flight.
 */
package nlwl.com.ui.adapter;

import com.flyco.dialog.listener.OnOperItemClickL;

import com.flyco.dialog.widget.ActionSheetDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.bumptech.glide.request.RequestOptions;

import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendContentReportActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.ShootMainModel;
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

/**
 * 司机论坛列表适配器
 */
public class ShootHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header row supplied through setHeaderView. While it is null, getItemCount, getItemViewType
     * and onCreateViewHolder count and create no header row.
     */
    private View headerView;
    /**
     * Posts to display. The constructor keeps the caller's list reference, so posts removed here
     * on delete or hide also leave the caller's list. Indexes into it are adapter positions minus
     * one.
     */
    private List<ShootMainModel.DataBean.BlogsBean> blogs;
    /**
     * Host activity used for Glide, intents, preferences, toasts and dialogs; the constructor sets
     * it by casting the given Context.
     */
    private FragmentActivity activity;

    /**
     * Avatar load options: circle-cropped, with the same default member image as both placeholder
     * and error image.
     */
    private RequestOptions options;
    /**
     * Options for grid photos, with a default picture as placeholder and error image; the grid
     * adapter later sets this object's placeholder to the cell's current drawable.
     */
    private RequestOptions imgOptions;

    /**
     * Builds both Glide option sets and keeps the list and context. No header is set here, so row
     * 0 becomes a header only after setHeaderView is called.
     */
    public ShootHeaderAdapter(List<ShootMainModel.DataBean.BlogsBean> blogs, Context context) {
        RequestOptions option = new RequestOptions();
        options = RequestOptions.circleCropTransform()
                .placeholder(R.mipmap.group_img_morenchengyuan)
                .error(R.mipmap.group_img_morenchengyuan);
        imgOptions = new RequestOptions()
                .placeholder(R.mipmap.group_morentu)
                .error(R.mipmap.group_morentu);
        this.blogs = blogs;
        // Precondition: the context must be a FragmentActivity, otherwise this cast throws
        // ClassCastException while the adapter is built.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row. With posts, the header adds one: five posts
        // give 6 rows with a header and 5 without.
        if (blogs == null) {
            return 1;
        } else {
            if (blogs.size() == 0) {
                return 1;
            }
        }

        // With a header, adapter position p shows blogs.get(p - 1), so the last position equals
        // blogs.size().
        return headerView != null ? blogs.size() + 1 : blogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is type 0 only while a header is set. Other rows read blogs.get(position - 1):
        // type 1 for media type 1 with a non-empty photos string, type 2 for media type 2 with a
        // non-empty video string, and type 3 otherwise.
        if (position == 0 && headerView != null) {
            return 0;
        }
        if (blogs.get(position - 1).getMediaType() == 1 && !TextUtils.isEmpty(blogs.get(position - 1).getPhotos())) {
            return 1;
        } else if (blogs.get(position - 1).getMediaType() == 2 && !TextUtils.isEmpty(blogs.get(position - 1).getVideo())) {
            return 2;
        }
        // Type 3 also takes mismatched data; for example, media type 2 with an empty video string
        // is shown as a text row without a player.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position itself as the item id, so an id follows the row slot rather
        // than the post.
        return position;
    }

    /**
     * Binds one row. All three post branches fill the same author fields (avatar, name, address,
     * level, relative time, like icon and three counters) and click handlers, then add their own
     * media. Each handler passes position - 1, the blog index captured at bind time, to the
     * helpers below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header view arrives ready-made through setHeaderView, so nothing is bound for it.
        if (getItemViewType(position) == 0 && headerView != null) {

        } else {

            // Final local so the anonymous listeners below can read this post; the position - 1
            // shift skips the header, so position 1 binds blogs.get(0).
            final ShootMainModel.DataBean.BlogsBean bean = blogs.get(position - 1);
            // Image rows: the holder is an ImageViewHolder because onCreateViewHolder inflates
            // item_shoot_image for type 1.
            if (getItemViewType(position) == 1) {

                ImageViewHolder imageHolder = (ImageViewHolder) holder;

                // Tapping the row outside its buttons opens the post's detail screen through
                // openDetail.
                imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(position - 1);
                    }
                });

                // Avatar URL is the image server prefix IP.IP_IMAGE followed by the stored path,
                // loaded circle-cropped through options.
                Glide.with(activity)
                        .asDrawable()
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options)
                        .into(imageHolder.avatar);

                String nickname = null;
                // A null or empty nickname sets an empty string, which also clears a name left
                // over from a recycled row.
                if (!TextUtils.isEmpty(bean.getNickName())) {
                    nickname = bean.getNickName();
                    imageHolder.nickname.setText(nickname);
                } else {
                    imageHolder.nickname.setText("");
                }

                imageHolder.address.setText(bean.getAddress());
                // Level text comes from LvUtils.getLvStr, and createTime is turned into a string
                // and passed to TimeUtils.getTimeDistance for the relative time.
                imageHolder.level.setText(LvUtils.getLvStr(bean.getLevel()));
                imageHolder.time.setText(TimeUtils.getTimeDistance(bean.getCreateTime() + ""));

                //0表示未点赞，1表示点赞
                if (bean.getSupportId() > 0) {
                    imageHolder.supportIcon.setBackgroundResource(R.drawable.ic_ringmessage_liked);
                } else {
                    imageHolder.supportIcon.setBackgroundResource(R.drawable.ic_ringmessage_like);
                }

                // Tapping the heart calls toggleLike, which picks like or unlike from the post's
                // current supportId and rebinds the list once the server accepts.
                imageHolder.supportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleLike(position - 1);
                    }
                });

                // The share area opens the bottom share dialog; showMoreDialog records this post
                // in adapter fields before the dialog appears.
                imageHolder.shareArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreDialog(position - 1);
                    }
                });

                // Avatar taps open the author's profile screen with nickname, level, userId and
                // head image extras.
                imageHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = null;

                        // Compares the post's userId with the userId saved in preferences: a match
                        // opens the signed-in user's own profile screen, any other author opens
                        // the general profile screen.
                        String userid = SharedPreferencesUtils.getInstances(activity).getString("userId");

                        if (bean.getUserId().equals(userid)) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                        } else {
                            intent = new Intent(activity, TruckFriendIndexActivity.class);
                        }
                        // Nickname and head image are added only when non-null; level and userId
                        // are passed as strings.
                        if (bean.getNickName() != null) {
                            intent.putExtra("nickname", bean.getNickName());
                        }
                        intent.putExtra("level", bean.getLevel() + "");
                        intent.putExtra("userId", bean.getUserId() + "");
                        if (bean.getHeadImg() != null) {
                            intent.putExtra("headimg", bean.getHeadImg());
                        }
                        activity.startActivity(intent);

                    }
                });

                // The overflow button opens showActionMenu, whose options depend on whether the
                // post is the user's own and whether its author is already followed.
                imageHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showActionMenu(position - 1);
                    }
                });

                // Each counter shows its label instead of a number when the total is zero or
                // negative: a reply total of 0 shows 评论, a total of 3 shows "3".
                if (bean.getReplyTotal() <= 0) {
                    imageHolder.commentCount.setText("评论");
                } else {
                    imageHolder.commentCount.setText(bean.getReplyTotal() + "");
                }
                if (bean.getForwardTotal() <= 0) {
                    imageHolder.forwardCount.setText("转发");
                } else {
                    imageHolder.forwardCount.setText(bean.getForwardTotal() + "");
                }
                if (bean.getSupportTotal() <= 0) {
                    imageHolder.likeCount.setText("喜欢");
                } else {
                    imageHolder.likeCount.setText(bean.getSupportTotal() + "");
                }
                // Title and content are joined with a newline when both are non-null; otherwise
                // whichever is present is shown, and an empty string when neither is, so recycled
                // rows lose old text.
                if (bean.getContent() != null && bean.getTitle() != null) {
                    imageHolder.content.setText(bean.getTitle() + "\n" + bean.getContent());
                } else if (bean.getContent() != null) {
                    imageHolder.content.setText(bean.getContent());
                } else if (bean.getTitle() != null) {
                    imageHolder.content.setText(bean.getTitle());
                } else {
                    imageHolder.content.setText("");
                }

                // The photos field is a comma-separated list of relative paths, which
                // getItemViewType already required to be non-empty for this row type;
                // "a.jpg,b.jpg" splits into two entries.
                String photos[] = bean.getPhotos().split(",");

                if (photos != null) {

                    // Each path gets the IP.IP_IMAGE prefix to form the URLs handed to the
                    // nine-grid view, in the order of the photos string.
                    final List<String> datas = new ArrayList();
                    for (int i = 0; i < photos.length; i++) {
                        datas.add(IP.IP_IMAGE + photos[i]);
                    }


                    // The photo count badge appears only for four or more pictures: four photos
                    // show "4张", three hide it with GONE so it takes no space.
                    if (datas.size() >= 4) {
                        imageHolder.imageCount.setVisibility(View.VISIBLE);
                        imageHolder.imageCount.setText(datas.size() + "张");
                    } else {
                        imageHolder.imageCount.setVisibility(View.GONE);
                    }

                    // Per-row grid adapter that tells the nine-grid view how to draw each URL into
                    // the ImageView it supplies.
                    NineGridImageViewAdapter<String> adapter = new NineGridImageViewAdapter<String>() {

                        @Override
                        public void onDisplayImage(Context context, ImageView imageView, String url) {

                            // The cell's current drawable is set as placeholder on imgOptions, so
                            // a recycled cell keeps showing its previous picture until the new one
                            // loads.
                            Glide.with(context)
                                    .asDrawable()
                                    .load(url)
                                    .apply(imgOptions.placeholder(imageView.getDrawable()))
                                    .into(imageView);
                        }
                    };

                    // A new grid adapter and click listener are set on every bind; the photo URLs
                    // reach the grid through setImagesData below.
                    imageHolder.imageGrid.setAdapter(adapter);

                    // Image taps rebuild the full photo list as ImageItem objects from the
                    // captured photos array and open PagerPreviewActivity at the tapped index, so
                    // tapping the third picture starts the pager at index 2.
                    imageHolder.imageGrid.setItemImageClickListener(new ItemImageClickListener() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imageView, int index, List list) {

                            ArrayList<ImageItem> imageItems = new ArrayList<>();
                            for (int i = 0; i < photos.length; i++) {
                                imageItems.add(new ImageItem(IP.IP_IMAGE + photos[i]));
                            }
                            Intent intent = new Intent(activity, PagerPreviewActivity.class);
                            intent.putExtra("datas", imageItems);
                            // Extra keys are datas and postion, spelled as written here; renaming
                            // them changes what the intent carries.
                            intent.putExtra("postion", index);
                            activity.startActivity(intent);

                        }
                    });

                    imageHolder.imageGrid.setImagesData(datas);
                }

                // The divider is hidden with INVISIBLE only for the first post (blog index 0), so
                // the list starts without a separator while the row keeps its height.
                if (position - 1 == 0) {
                    imageHolder.divider.setVisibility(View.INVISIBLE);
                } else {
                    imageHolder.divider.setVisibility(View.VISIBLE);
                }
            } else if (getItemViewType(position) == 2) {
                // Video rows repeat the author, counter and text binding of image rows on a
                // VideoViewHolder, then configure the GSY player.
                final VideoViewHolder videoHolder = (VideoViewHolder) holder;

                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(position - 1);
                    }
                });

                Glide.with(activity)
                        .asDrawable()
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options)
                        .into(videoHolder.avatar);

                String nickname = null;
                if (!TextUtils.isEmpty(bean.getNickName())) {
                    nickname = bean.getNickName();
                    videoHolder.nickname.setText(nickname);
                } else {
                    videoHolder.nickname.setText("");
                }

                videoHolder.address.setText(bean.getAddress());
                videoHolder.level.setText(LvUtils.getLvStr(bean.getLevel()));
                videoHolder.time.setText(TimeUtils.getTimeDistance(bean.getCreateTime() + ""));

                //0表示未点赞，1表示点赞
                if (bean.getSupportId() > 0) {
                    videoHolder.supportIcon.setBackgroundResource(R.drawable.ic_ringmessage_liked);
                } else {
                    videoHolder.supportIcon.setBackgroundResource(R.drawable.ic_ringmessage_like);
                }

                // Like, share, avatar and overflow handlers match the image branch, all keyed by
                // blog index position - 1.
                videoHolder.supportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleLike(position - 1);
                    }
                });

                videoHolder.shareArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreDialog(position - 1);
                    }
                });

                videoHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = null;

                        String userid = SharedPreferencesUtils.getInstances(activity).getString("userId");

                        if (bean.getUserId().equals(userid)) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                        } else {
                            intent = new Intent(activity, TruckFriendIndexActivity.class);
                        }
                        if (bean.getNickName() != null) {
                            intent.putExtra("nickname", bean.getNickName());
                        }
                        intent.putExtra("level", bean.getLevel() + "");
                        intent.putExtra("userId", bean.getUserId() + "");
                        if (bean.getHeadImg() != null) {
                            intent.putExtra("headimg", bean.getHeadImg());
                        }
                        activity.startActivity(intent);
                    }
                });

                videoHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showActionMenu(position - 1);
                    }
                });

                // Counters follow the same rule as image rows: zero or less shows the label, any
                // positive total shows the number.
                if (bean.getReplyTotal() <= 0) {
                    videoHolder.commentCount.setText("评论");
                } else {
                    videoHolder.commentCount.setText(bean.getReplyTotal() + "");
                }
                if (bean.getForwardTotal() <= 0) {
                    videoHolder.forwardCount.setText("转发");
                } else {
                    videoHolder.forwardCount.setText(bean.getForwardTotal() + "");
                }
                if (bean.getSupportTotal() <= 0) {
                    videoHolder.likeCount.setText("喜欢");
                } else {
                    videoHolder.likeCount.setText(bean.getSupportTotal() + "");
                }
                if (bean.getContent() != null && bean.getTitle() != null) {
                    videoHolder.content.setText(bean.getTitle() + "\n" + bean.getContent());
                } else if (bean.getContent() != null) {
                    videoHolder.content.setText(bean.getContent());
                } else if (bean.getTitle() != null) {
                    videoHolder.content.setText(bean.getTitle());
                } else {
                    videoHolder.content.setText("");
                }

                // A new option builder is filled and applied to the holder's player with build(),
                // so each bind sets the player up for this post's video.
                GSYVideoOptionBuilder gsyVideoOptionBuilder =
                        new GSYVideoOptionBuilder();

                // A new ImageView is created on every bind as the cover thumbnail, scaled
                // FIT_CENTER so the whole cover frame is visible.
                ImageView coverImage = new ImageView(activity);
                coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Cover path comes from the post's videoImage field with the image server prefix;
                // no placeholder or error image is applied.
                Glide.with(activity)
                        .asDrawable()
                        .load(IP.IP_IMAGE + bean.getVideoImage())
                        .into(coverImage);

                // Touch gestures on the inline player are off, setup is lazy, played media is
                // cached, rotation and landscape lock apply in full screen, and the GS play tag
                // with play position position - 1 identifies this row's player within the list.
                gsyVideoOptionBuilder
                        .setIsTouchWiget(false)
                        .setThumbImageView(coverImage)
                        .setUrl(IP.IP_IMAGE + bean.getVideo())
                        .setSetUpLazy(true)
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("GS")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(position - 1)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            // The seekbar, completion and volume callbacks only forward to
                            // GSYSampleCallBack.
                            @Override
                            public void onClickSeekbar(String url, Object... objects) {
                                super.onClickSeekbar(url, objects);
                            }

                            @Override
                            public void onComplete(String url, Object... objects) {
                                super.onComplete(url, objects);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                // objects[0] is cast to String and set on the title view of the
                                // full-screen player returned by getCurrentPlayer.
                                super.onEnterFullscreen(url, objects);
                                //此时的 objects[0] 是 title
                                videoHolder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onTouchScreenSeekVolume(String url, Object... objects) {
                                super.onTouchScreenSeekVolume(url, objects);

                            }
                        })
                        .build(videoHolder.videoPlayer);


                // Title and back button are hidden on the inline player; only the full-screen copy
                // gets a title.
                videoHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
                // Lets the player pick the full-screen orientation from the video's size.
                videoHolder.videoPlayer.setAutoFullWithSize(true);

                // The full-screen button is routed to startFullscreen, which opens the player in a
                // window over the activity.
                videoHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startFullscreen(videoHolder.videoPlayer);
                    }
                });

                if (position - 1 == 0) {
                    videoHolder.divider.setVisibility(View.INVISIBLE);
                } else {
                    videoHolder.divider.setVisibility(View.VISIBLE);
                }
            } else {
                // Text rows (type 3) bind the same author fields, counters and text as the media
                // rows and show no media.
                final TextViewHolder textHolder = (TextViewHolder) holder;

                textHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDetail(position - 1);
                    }
                });

                Glide.with(activity)
                        .asDrawable()
                        .load(IP.IP_IMAGE + bean.getHeadImg())
                        .apply(options)
                        .into(textHolder.avatar);

                String nickname = null;
                if (!TextUtils.isEmpty(bean.getNickName())) {
                    nickname = bean.getNickName();
                    textHolder.nickname.setText(nickname);
                } else {
                    textHolder.nickname.setText("");
                }

                textHolder.address.setText(bean.getAddress());
                textHolder.level.setText(LvUtils.getLvStr(bean.getLevel()));
                textHolder.time.setText(TimeUtils.getTimeDistance(bean.getCreateTime() + ""));

                //0表示未点赞，1表示点赞
                if (bean.getSupportId() > 0) {
                    textHolder.supportIcon.setBackgroundResource(R.drawable.ic_ringmessage_liked);
                } else {
                    textHolder.supportIcon.setBackgroundResource(R.drawable.ic_ringmessage_like);
                }

                // Like, share, avatar and overflow handlers match the media branches and use the
                // same blog index.
                textHolder.supportIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleLike(position - 1);
                    }
                });

                textHolder.shareArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showMoreDialog(position - 1);
                    }
                });

                textHolder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = null;

                        String userid = SharedPreferencesUtils.getInstances(activity).getString("userId");

                        if (bean.getUserId().equals(userid)) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                        } else {
                            intent = new Intent(activity, TruckFriendIndexActivity.class);
                        }
                        if (bean.getNickName() != null) {
                            intent.putExtra("nickname", bean.getNickName());
                        }
                        intent.putExtra("level", bean.getLevel() + "");
                        intent.putExtra("userId", bean.getUserId() + "");
                        if (bean.getHeadImg() != null) {
                            intent.putExtra("headimg", bean.getHeadImg());
                        }
                        activity.startActivity(intent);

                    }
                });

                textHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showActionMenu(position - 1);
                    }
                });

                // Counter labels follow the same rule as the media rows; for example, a forward
                // total of 0 shows 转发.
                if (bean.getReplyTotal() <= 0) {
                    textHolder.commentCount.setText("评论");
                } else {
                    textHolder.commentCount.setText(bean.getReplyTotal() + "");
                }
                if (bean.getForwardTotal() <= 0) {
                    textHolder.forwardCount.setText("转发");
                } else {
                    textHolder.forwardCount.setText(bean.getForwardTotal() + "");
                }
                if (bean.getSupportTotal() <= 0) {
                    textHolder.likeCount.setText("喜欢");
                } else {
                    textHolder.likeCount.setText(bean.getSupportTotal() + "");
                }
                // Same title and content joining as the media rows: both present gives title,
                // newline, content.
                if (bean.getContent() != null && bean.getTitle() != null) {
                    textHolder.content.setText(bean.getTitle() + "\n" + bean.getContent());
                } else if (bean.getContent() != null) {
                    textHolder.content.setText(bean.getContent());
                } else if (bean.getTitle() != null) {
                    textHolder.content.setText(bean.getTitle());
                } else {
                    textHolder.content.setText("");
                }

                if (position - 1 == 0) {
                    textHolder.divider.setVisibility(View.INVISIBLE);
                } else {
                    textHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Creates a holder for the type from getItemViewType: the supplied header for 0 when one is
     * set, item_shoot_image for 1, item_shoot_video for 2, and item_shoot_text for anything else.
     * Layouts are inflated against the parent without attaching, so RecyclerView adds them itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // The header check repeats headerView != null, so a type 0 request with no header falls
        // through to the text layout.
        if (viewType == 0 && headerView != null) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoot_image,
                    parent, false);
            return new ImageViewHolder(v);
        } else if (viewType == 2) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoot_video,
                    parent, false);
            return new VideoViewHolder(v);
        }
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoot_text,
                parent, false);
        return new TextViewHolder(v);
    }

    /**
     * Only stores the view and calls no notify method, so the header row appears once the list is
     * next laid out or refreshed.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Holder for the header row; it keeps no child views because onBindViewHolder binds nothing at
     * position 0.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {
            }
        }
    }

    /**
     * Holder for image posts: looks up the nine-grid view, text fields, counters, photo count,
     * like icon, avatar, share area, overflow button and divider once, so each bind only sets
     * values.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public NineGridImageView imageGrid;
        public TextView nickname;
        public TextView address;
        public TextView time;
        public TextView level;
        public TextView content;
        public TextView likeCount;
        public TextView commentCount;
        public TextView forwardCount;
        public LinearLayout shareArea;
        public TextView imageCount;
        public ImageButton moreButton;

        public ImageView supportIcon; //点赞
        public ImageView avatar; //头像

        public TextView divider;

        public ImageViewHolder(View itemView) {
            super(itemView);

            // Child ids come from item_shoot_image; an id missing from that layout leaves its
            // field null.
            imageGrid = (NineGridImageView) itemView.findViewById(R.id.imageGrid);
            nickname = itemView.findViewById(R.id.tv_nickname);
            address = itemView.findViewById(R.id.tv_address);
            time = itemView.findViewById(R.id.tv_time);
            level = itemView.findViewById(R.id.tv_level);
            content = itemView.findViewById(R.id.tv_content);
            TextView dateTime = itemView.findViewById(R.id.tv_date_time);
            likeCount = itemView.findViewById(R.id.tv_like_count);
            commentCount = itemView.findViewById(R.id.tv_comment_count);
            forwardCount = itemView.findViewById(R.id.tv_forward_count);
            imageCount = itemView.findViewById(R.id.tv_image_count);

            supportIcon = itemView.findViewById(R.id.iv_like_icon);
            avatar = itemView.findViewById(R.id.iv_item_img);
            shareArea = itemView.findViewById(R.id.ll_item_area);
            moreButton = itemView.findViewById(R.id.ibtn_item_menu);

            divider = itemView.findViewById(R.id.tv_divider);
        }
    }

    /**
     * Holder for video posts, with the same fields as the image holder but a SampleCoverVideo
     * player instead of the grid and photo count.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public SampleCoverVideo videoPlayer;

        public TextView nickname;
        public TextView address;
        public TextView time;
        public TextView level;
        public TextView content;
        public TextView likeCount;
        public TextView commentCount;
        public TextView forwardCount;
        public LinearLayout shareArea;
        public ImageButton moreButton;

        public ImageView supportIcon; //点赞
        public ImageView avatar; //头像

        public TextView divider;

        public VideoViewHolder(View itemView) {
            super(itemView);

            // The videoPlayer id must be a SampleCoverVideo in item_shoot_video, otherwise this
            // cast fails when the holder is created.
            videoPlayer = (SampleCoverVideo) itemView.findViewById(R.id.videoPlayer);

            nickname = itemView.findViewById(R.id.tv_nickname);
            address = itemView.findViewById(R.id.tv_address);
            time = itemView.findViewById(R.id.tv_time);
            level = itemView.findViewById(R.id.tv_level);
            content = itemView.findViewById(R.id.tv_content);
            TextView dateTime = itemView.findViewById(R.id.tv_date_time);
            likeCount = itemView.findViewById(R.id.tv_like_count);
            commentCount = itemView.findViewById(R.id.tv_comment_count);
            forwardCount = itemView.findViewById(R.id.tv_forward_count);

            supportIcon = itemView.findViewById(R.id.iv_like_icon);
            avatar = itemView.findViewById(R.id.iv_item_img);
            shareArea = itemView.findViewById(R.id.ll_item_area);
            moreButton = itemView.findViewById(R.id.ibtn_item_menu);

            divider = itemView.findViewById(R.id.tv_divider);
        }
    }

    /**
     * Holder for text-only posts, with the shared author, text, counter, like, share, overflow and
     * divider fields and no media view.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView nickname;
        public TextView address;
        public TextView time;
        public TextView level;
        public TextView content;
        public TextView likeCount;
        public TextView commentCount;
        public TextView forwardCount;
        public ImageView supportIcon;
        public ImageView avatar;
        public LinearLayout shareArea;
        public ImageButton moreButton;

        public TextView divider;

        public TextViewHolder(View itemView) {
            super(itemView);

            nickname = itemView.findViewById(R.id.tv_nickname);
            address = itemView.findViewById(R.id.tv_address);
            time = itemView.findViewById(R.id.tv_time);
            level = itemView.findViewById(R.id.tv_level);
            content = itemView.findViewById(R.id.tv_content);
            TextView dateTime = itemView.findViewById(R.id.tv_date_time);
            likeCount = itemView.findViewById(R.id.tv_like_count);
            commentCount = itemView.findViewById(R.id.tv_comment_count);
            forwardCount = itemView.findViewById(R.id.tv_forward_count);

            supportIcon = itemView.findViewById(R.id.iv_like_icon);
            avatar = itemView.findViewById(R.id.iv_item_img);
            shareArea = itemView.findViewById(R.id.ll_item_area);
            moreButton = itemView.findViewById(R.id.ibtn_item_menu);

            divider = itemView.findViewById(R.id.tv_divider);
        }
    }

    /**
     * Guard shared by delete, follow and hide requests: while true, new taps on those actions
     * return early; each of their response and error callbacks sets it false.
     */
    private boolean loading = false;

    /**
     * 点赞或取消点赞
     */
    private void toggleLike(final int index) {

        // Connectivity is checked before any state changes, so an offline tap shows a toast and
        // leaves requesting unchanged.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        // Only one like or unlike request runs at a time; requesting is set here and cleared in
        // both callbacks of each request.
        if (requesting) {
            return;
        }
        requesting = true;
        // A supportId above zero marks the post as liked, so this branch unlikes and the else
        // branch likes.
        if (blogs.get(index).getSupportId() > 0) {
            String key = SharedPreferencesUtils.getInstances(activity).getString("key");

            // Without a stored key the call goes to DataError.exitApp and no request is sent.
            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(activity);
                return;
            }

            // Unlike request carries the session key and the post id as a string.
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_NO)
                    .addParams("key", key)
                    .addParams("id", blogs.get(index).get_id() + "")
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onResponse(MsgModel response, int id) {
                            requesting = false;
                            if (response.getCode() == 0) {
                                // On code 0 the local post is updated to match the server:
                                // supportId 0 and the total minus one, so 3 becomes 2, then the
                                // whole list is rebound.
                                blogs.get(index).setSupportId(0);
                                blogs.get(index).setSupportTotal(blogs.get(index).getSupportTotal() - 1);
                                notifyDataSetChanged();

                                // After a successful unlike the click is recorded through
                                // BuriedPointUtils under Inter_Blog and Social_Like_Click.
                                BuriedPointUtils.clickBuriedPoint(activity,
                                        "Inter_Blog",
                                        "Social_Like_Click",
                                        "click");
                            } else {
                                // A message of 无权限访问! calls DataError.exitApp; any other failure
                                // message is shown as a toast.
                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else {
                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            requesting = false;
                            // Errors become toasts: timeouts and refused connections get fixed
                            // texts, any other exception shows its message.
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                        }
                    });
        } else {
            String key = SharedPreferencesUtils.getInstances(activity).getString("key");

            if (TextUtils.isEmpty(key)) {
                DataError.exitApp(activity);
                return;
            }

            // Like request also sends the page title, platform android and the stored province and
            // city, each sent as an empty string when the preference is empty.
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_YES)
                    .addParams("pageTitle", "动态详情")
                    .addParams("platformType", "android")
                    .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ?
                            "" :
                            SharedPreferencesUtils.getInstances(activity).getString("province"))
                    .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ?
                            "" :
                            SharedPreferencesUtils.getInstances(activity).getString("city"))
                    .addParams("key", key)
                    .addParams("id", blogs.get(index).get_id() + "")
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onResponse(MsgModel response, int id) {
                            requesting = false;
                            if (response.getCode() == 0) {
                                // On success supportId becomes 1 and the total rises by one, for
                                // example 0 to 1, which switches the heart to the liked drawable
                                // on rebind.
                                blogs.get(index).setSupportId(1);
                                blogs.get(index).setSupportTotal(blogs.get(index).getSupportTotal() + 1);
                                notifyDataSetChanged();

                            } else {
                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else {
                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            requesting = false;
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                        }
                    });
        }
    }

    /**
     * Guard for toggleLike only; it is separate from loading, so a like can run while a delete or
     * follow is pending.
     */
    private boolean requesting = false;

    /**
     * Opens the detail screen for the post at the given blog index, passing its id as
     * truckFriendId.
     */
    private void openDetail(int position) {
        Intent intent = new Intent(activity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", blogs.get(position).get_id() + "");
        activity.startActivity(intent);
    }

    /**
     * Handles the four buttons of the share dialog. Each share button dismisses the dialog and
     * shares the post recorded by showMoreDialog, using blogId, authorUserId, shareContent and
     * shareImageUrl; cancel only dismisses.
     */
    private View.OnClickListener shareMenuListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    break;
                case R.id.btn_wx_friends_circle:

                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    // Share link is IP.ip_server_share plus blog/share with blogId and the
                    // author's userId as query values; the same link is built for every platform.
                    shareBlog(WechatMoments.NAME,
                            shareContent,
                            shareImageUrl,
                            IP.ip_server_share + "blog/share?blogId=" +
                                    blogId + "&userId=" + authorUserId);
                    // Analytics Channel values: 2 for WechatMoments, 3 for QQ, 1 for Wechat
                    // friends.
                    BuriedPointUtils.clickBuriedPoint(activity,
                            "Inter_Blog",
                            "Social_Forward_Click",
                            "click",
                            "Channel", "2");
                    break;
                case R.id.btn_qq:

                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    shareBlog(QQ.NAME,
                            shareContent,
                            shareImageUrl,
                            IP.ip_server_share + "blog/share?blogId=" +
                                    blogId + "&userId=" + authorUserId);
                    BuriedPointUtils.clickBuriedPoint(activity,
                            "Inter_Blog",
                            "Social_Forward_Click",
                            "click",
                            "Channel", "3");
                    break;
                case R.id.btn_wx_friends:

                    if (moreDialog != null) {
                        moreDialog.dismiss();
                    }
                    shareBlog(Wechat.NAME,
                            shareContent,
                            shareImageUrl,
                            IP.ip_server_share + "blog/share?blogId=" +
                                    blogId + "&userId=" + authorUserId);
                    BuriedPointUtils.clickBuriedPoint(activity,
                            "Inter_Blog",
                            "Social_Forward_Click",
                            "click",
                            "Channel", "1");
                    break;
            }
        }
    };

    /**
     * Latest share dialog, replaced on each showMoreDialog call and dismissed by
     * shareMenuListener.
     */
    private Dialog moreDialog; // 分享具体使用平台

    /**
     * Id and author of the post being shared, set by showMoreDialog and read by the share link and
     * reportShareSuccess.
     */
    private String blogId = "";
    private String authorUserId = "";
    /**
     * Blog index of the post being shared; reportShareSuccess increments the forward total at this
     * index.
     */
    private int position;

    /**
     * Default share image, the server logo path, used when the post has no usable video cover or
     * photo.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/logo.png";
    private String shareContent = " ";

    /**
     * 显示分享对话框
     */
    private void showMoreDialog(final int index) {

        // Records the tapped post in the share fields before building the dialog, because the
        // button listener and the share callback read those fields rather than an index argument.
        blogId = blogs.get(index).get_id();
        authorUserId = blogs.get(index).getUserId();
        position = index;

        // Share text is the post content, or 卡兄卡弟 when content is null or empty; shareBlog
        // truncates it later.
        if (!TextUtils.isEmpty(blogs.get(index).getContent())) {
            shareContent = blogs.get(index).getContent();
        } else {
            shareContent = "卡兄卡弟";
        }

        // Share image is the video cover for media type 2 with a cover, the first photo for media
        // type 1 with photos, else the logo; photos "a.jpg,b.jpg" give IP.IP_IMAGE + "a.jpg".
        if (blogs.get(index).getMediaType() == 2 &&
                blogs.get(index).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + blogs.get(index).getVideoImage();
        } else if (blogs.get(index).getMediaType() == 1 &&
                blogs.get(index).getPhotos() != null) {
            String photos[] = blogs.get(index).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + photos[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/logo.png";
        }

        // 初始化分享平台选择对话框
        moreDialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        // The share menu layout is inflated with no parent and given to a dialog using the
        // transparent frame style; all four buttons use one listener that switches on view id.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.dialog_share_menu, null);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(shareMenuListener);
        contentView.findViewById(R.id.btn_wx_friends).setOnClickListener(shareMenuListener);
        contentView.findViewById(R.id.btn_wx_friends_circle).setOnClickListener(shareMenuListener);
        contentView.findViewById(R.id.btn_qq).setOnClickListener(shareMenuListener);
        moreDialog.setContentView(contentView);
        // Tapping outside the dialog closes it.
        moreDialog.setCanceledOnTouchOutside(true);

        // Window settings place the dialog at the bottom of the screen with the bottom popup
        // animation and full screen width.
        Window window = moreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomPopupWindowAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Offsets the window by x = 0 and y = -100 from its bottom gravity position.
        params.x = 0;
        params.y = -100;

        Resources mResources = activity.getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        params.width = dm.widthPixels;

        // Height is 65 * 3 = 195 dp converted by DensityUtil.dip2px, plus the navigation bar
        // height when VirtualKeyUtils reports the bar as shown.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            params.height = DensityUtil.dip2px(activity, 65 * 3) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            params.height = DensityUtil.dip2px(activity, 65 * 3);
        }

        // Writes the changed layout params back to the window, then shows the dialog.
        window.setAttributes(params);
        moreDialog.show();

    }

    private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        // Opens GSY's full-screen window over the activity; the two true flags ask it to hide the
        // action bar and the status bar.
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    /**
     * 显示操作菜单
     */
    private void showActionMenu(final int index) {

        // Picks one of three action sheets: the signed-in user's own post offers delete, an author
        // already followed (noticingId above 0) offers followed and report, and any other author
        // offers follow, report and hide.
        String userid = SharedPreferencesUtils.getInstances(activity).getString("userId");
        // The userId from preferences is compared with the post's userId turned into a string.
        if (userid.equals("" + blogs.get(index).getUserId())) {
            final ActionSheetDialog dialog = new ActionSheetDialog(activity, new String[]{"删除动态"}, null);
            dialog.isTitleShow(false);
            dialog.titleTextColor(Color.parseColor("#ffffff"));
            dialog.show();

            // Item 0 asks for confirmation before deleting; the sheet is dismissed after the tap
            // whatever was chosen.
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Environment.getExternalStorageState();

                    switch (position) {
                        case 0:
                            // DialogHintUtils shows a yes/no dialog; only Yes sends the delete,
                            // and No does nothing.
                            DialogHintUtils.showAlert(activity,
                                    "提示", "确定删除该动态?", "是", "否",
                                    new ConfirmDialogListener() {

                                        @Override
                                        public void Yes() {

                                            // Inside Yes the checks run in order: network, stored
                                            // key, then the loading guard, so a missing key exits
                                            // before any request starts.
                                            if (!NetUtils.isConnected(activity)) {
                                                ToastUtils.showToastLong(activity, "网络不可用");
                                                return;
                                            }

                                            String key = SharedPreferencesUtils.getInstances(activity).getString("key");

                                            if (TextUtils.isEmpty(key)) {
                                                DataError.exitApp(activity);
                                                return;
                                            }

                                            if (loading) {
                                                return;
                                            }

                                            loading = true;

                                            // Delete request sends the page title, platform,
                                            // province and city with the key and the post id.
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_DELETE_MY)
                                                    .addParams("pageTitle", "动态详情")
                                                    .addParams("platformType", "android")
                                                    .addParams("province",
                                                            TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ?
                                                                    "" :
                                                                    SharedPreferencesUtils.getInstances(activity).getString("province"))
                                                    .addParams("city",
                                                            TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ?
                                                                    "" :
                                                                    SharedPreferencesUtils.getInstances(activity).getString("city"))
                                                    .addParams("key", key)
                                                    .addParams("id", blogs.get(index).get_id() + "")
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onResponse(MsgModel response, int id) {
                                                            loading = false;
                                                            if (response.getCode() == 0) {

                                                                // Removes the post at the blog index captured when
                                                                // the menu opened and rebinds the list.
                                                                blogs.remove(index);
                                                                notifyDataSetChanged();
                                                                ToastUtils.showToastLong(activity, "删除成功");
                                                                // Posts the string onenumber on the default EventBus
                                                                // so String subscribers can react to the deletion.
                                                                EventBus.getDefault().post("onenumber");
                                                            } else {
                                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(activity);
                                                                } else {
                                                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                                                }

                                                            }
                                                        }

                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            loading = false;
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(activity, "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(activity, "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                                                            }
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void No() {

                                        }
                                    });

                            break;
                        default:
                            break;

                    }
                    dialog.dismiss();
                }
            });
        } else if (blogs.get(index).getNoticingId() > 0) {
            // For followed authors, index 0 (已关注) only dismisses the sheet; index 1 opens the
            // report screen for this post.
            final ActionSheetDialog dialog = new ActionSheetDialog(activity, new String[]{"已关注", "举报"}, null);
            dialog.isTitleShow(false);
            dialog.titleTextColor(Color.parseColor("#ffffff"));
            dialog.show();

            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        // Report opens TruckFriendContentReportActivity with the post id as
                        // truckFriendId.
                        case 1:
                            Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                            intent.putExtra("truckFriendId", "" + blogs.get(index).get_id());
                            activity.startActivity(intent);
                            break;

                        default:
                            break;

                    }
                    dialog.dismiss();
                }
            });
        } else {
            // Other authors: index 0 follows, 1 reports, 2 hides the author's posts.
            final ActionSheetDialog dialog = new ActionSheetDialog(activity, new String[]{"加关注", "举报", "不看他的动态"}, null);
            dialog.isTitleShow(false);
            dialog.titleTextColor(Color.parseColor("#ffffff"));
            dialog.show();

            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Environment.getExternalStorageState();

                    switch (position) {
                        case 0:

                            // Offline taps dismiss the sheet before returning.
                            if (!NetUtils.isConnected(activity)) {
                                ToastUtils.showToastLong(activity, "网络不可用");
                                dialog.dismiss();
                                return;
                            }

                            String userid = SharedPreferencesUtils.getInstances(activity).getString("userId");

                            // Following oneself is refused with a toast before any request is
                            // built.
                            if (userid.equals("" + blogs.get(index).getUserId())) {
                                ToastUtils.showToastLong(activity, "不能关注自己哟");
                                dialog.dismiss();
                                return;
                            }

                            String key = SharedPreferencesUtils.getInstances(activity).getString("key");

                            // A missing key calls DataError.exitApp and returns before the
                            // request.
                            if (TextUtils.isEmpty(key)) {
                                DataError.exitApp(activity);
                                return;
                            }

                            // While another delete, follow or hide request is pending, the tap is
                            // dropped.
                            if (loading) {
                                return;
                            }

                            loading = true;

                            // Follow request sends the post id, page and location info, the key,
                            // and the author's userId.
                            OkHttpResUtils.post()
                                    .url(IP.TRUCK_NOTICE)
                                    .addParams("blogId", blogs.get(index).get_id())
                                    .addParams("pageTitle", "动态详情")
                                    .addParams("platformType", "android")
                                    .addParams("province",
                                            TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ?
                                                    "" :
                                                    SharedPreferencesUtils.getInstances(activity).getString("province"))
                                    .addParams("city",
                                            TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ?
                                                    "" :
                                                    SharedPreferencesUtils.getInstances(activity).getString("city"))
                                    .addParams("key", key)
                                    .addParams("userId", blogs.get(index).getUserId() + "")
                                    .build()
                                    .execute(new ResultResCallBack<MsgModel>() {
                                        @Override
                                        public void onResponse(MsgModel response, int id) {
                                            loading = false;
                                            // Code 0 marks the post followed with noticingId 1, so
                                            // the next menu for it shows the followed sheet; code
                                            // 2 means already followed and changes nothing
                                            // locally.
                                            if (response.getCode() == 0) {

                                                ToastUtils.showToastShort(activity, "关注成功");
                                                blogs.get(index).setNoticingId(1);
                                                notifyDataSetChanged();
                                            } else if (response.getCode() == 2) {
                                                ToastUtils.showToastShort(activity, "您已关注");
                                            } else {
                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                    DataError.exitApp(activity);
                                                } else {
                                                    ToastUtils.showToastLong(activity, response.getMsg() + "");
                                                }

                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            e.printStackTrace();
                                            loading = false;
                                            if (e instanceof SocketTimeoutException) {
                                                ToastUtils.showToastLong(activity, "网络连接超时");
                                            } else if (e instanceof ConnectException) {
                                                ToastUtils.showToastLong(activity, "网络连接失败");
                                            } else {
                                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                                            }
                                        }
                                    });


                            break;
                        // Report starts the same report screen as in the followed sheet, with the
                        // post id as truckFriendId.
                        case 1:
                            Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                            intent.putExtra("truckFriendId", "" + blogs.get(index).get_id());
                            activity.startActivity(intent);
                            break;
                        case 2:

                            // Reuses the key variable declared in case 0; each tap runs only one
                            // case, so the key is read from preferences again here.
                            key = SharedPreferencesUtils.getInstances(activity).getString("key");

                            // With no stored key this case returns without sending a request.
                            if (TextUtils.isEmpty(key)) {
                                return;
                            }

                            if (loading) {
                                return;
                            }

                            loading = true;

                            // The author id is saved in a field so the response callback can
                            // remove every post by this author.
                            blockedUserId = blogs.get(index).getUserId();

                            // Hide request sends the post id, page and location info, the key, and
                            // the author as toUserId.
                            OkHttpResUtils.post().url(IP.TRUCK_NOT_LOOK)
                                    .addParams("blogId", blogs.get(index).get_id())
                                    .addParams("pageTitle", "动态详情")
                                    .addParams("platformType", "android")
                                    .addParams("province",
                                            TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ?
                                                    "" :
                                                    SharedPreferencesUtils.getInstances(activity).getString("province"))
                                    .addParams("city",
                                            TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ?
                                                    "" :
                                                    SharedPreferencesUtils.getInstances(activity).getString("city"))
                                    .addParams("key", key)
                                    .addParams("toUserId", blogs.get(index).getUserId() + "")
                                    .build()
                                    .execute(new ResultResCallBack<MsgModel>() {
                                        @Override
                                        public void onResponse(MsgModel response, int id) {
                                            loading = false;
                                            if (response.getCode() == 0) {

                                                // Walks from the end so removing an item does not
                                                // shift indexes still to be visited: for authors [A,
                                                // B, A] with A hidden, index 2 then index 0 are
                                                // removed, leaving [B].
                                                for (int i = blogs.size() - 1; i >= 0; i--) {
                                                    if (blogs.get(i).getUserId().equals(blockedUserId)) {
                                                        blogs.remove(i);
                                                    }
                                                }

                                                notifyDataSetChanged();
                                            } else {
                                                // Any non-zero code shows the server message as a
                                                // toast and leaves the list unchanged.
                                                ToastUtils.showToastLong(activity, response.getMsg() + "");
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            e.printStackTrace();
                                            loading = false;
                                            if (e instanceof SocketTimeoutException) {
                                                ToastUtils.showToastLong(activity, "网络连接超时");
                                            } else if (e instanceof ConnectException) {
                                                ToastUtils.showToastLong(activity, "网络连接失败");
                                            } else {
                                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                                            }
                                        }
                                    });

                            break;
                        default:
                            break;

                    }
                    // Reached only when no case returned early.
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Author hidden by the latest hide request; read in that request's response callback.
     */
    private String blockedUserId = "";

    /**
     * 分享
     */
    private void shareBlog(String platform, String title, String imgUrl, String webUrl) {
        OnekeyShare oks = new OnekeyShare();

        // Titles longer than 15 characters keep their first 14 and gain six dots: a 20-character
        // text becomes 14 characters plus "......"; a 15-character text stays whole.
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }


        // A null platform leaves OnekeyShare without a fixed platform; the share menu passes a
        // platform name for each button.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(webUrl);
        // The share text is fixed to 司机动态, while the title, image and the web, title and site URLs
        // come from the arguments; the comment is empty.
        oks.setText("司机动态");
        oks.setImageUrl(imgUrl);
        oks.setUrl(webUrl);
        oks.setComment("");
        oks.setSiteUrl(webUrl);

        // Only a completed share reports success to the server; errors and cancels just show a
        // toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                reportShareSuccess();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(activity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(activity, "取消分享");
            }
        });
        oks.show(activity);
    }

    /**
     * Tells the server the share of blogId completed with type 1 and, on code 0, adds one to the
     * forward total of the post at position, for example 4 to 5, then rebinds.
     */
    private void reportShareSuccess() {
        String key = SharedPreferencesUtils.getInstances(activity)
                .getString("key");
        // Without a stored key no report is sent and DataError.exitApp is called.
        if (TextUtils.isEmpty(key)) {

            DataError.exitApp(activity);
            return;
        }

        OkHttpResUtils.post().url(IP.TRUCK_SHARE_SUCCESS)
                .addParams("key", key)
                .addParams("blogId", "" + blogId)
                .addParams("type", "1")
                .build()
                .execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        if (response.getCode() == 0) {

                            // Uses the position field, not blogId, to find the post, so it relies
                            // on showMoreDialog having set both from the same tap.
                            blogs.get(position).setForwardTotal(blogs.get(position).getForwardTotal() + 1);
                            notifyDataSetChanged();

                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                ToastUtils.showToastLong(activity, response.getMsg() + "");

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors of this report are only printed; the user sees no toast
                        // and the count stays as it was.
                        e.printStackTrace();
                    }
                });
    }
}
