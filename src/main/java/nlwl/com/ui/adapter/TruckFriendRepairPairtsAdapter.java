/*
 * Feeds a RecyclerView with the posts in a list of TruckFriendContentListModel results. It picks
 * one of five row layouts for each item and wires each row's taps either to in-place actions or to
 * other activities. onBindViewHolder fills the views and sends taps through the loginToken gate to
 * toggleLike, showShareDialog, showMoreDialog, openDetails or onAdvertClick. The network actions
 * post through OkHttpResUtils and, on success, edit the shared dataList and call notify methods,
 * so rows rebind with new counts or disappear. Sharing takes two steps: showShareDialog stores the
 * chosen post in fields, and the dialog's click listener, share and updateIntegral read those
 * fields later.
 */
package nlwl.com.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.dialog.widget.ActionSheetDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import listener.ConfirmDialogListener;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.RequestOptions;

import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.jaeger.ninegridimageview.ItemImageClickListener;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.activity.FindCraneActivity;
import nlwl.com.ui.activity.FindPairtsActivity;
import nlwl.com.ui.activity.FindRefuelActivity;
import nlwl.com.ui.activity.FindRepairThreeActivity;
import nlwl.com.ui.activity.FindShenCheActivity;
import nlwl.com.ui.activity.FindTyreRepairActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.WebActivity;
import nlwl.com.ui.activity.WebPullNewActivity;
import nlwl.com.ui.activity.niuDev.activity.recruit.NewRecruitActivity;
import nlwl.com.ui.activity.partner.PartnerMainActivity;
import nlwl.com.ui.activity.shop_vip.ShopOptimizationActivity;
import nlwl.com.ui.activity.shop_vip.ShopVipMainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendContentReportActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.activity.truckfriendring.TruckTalkListActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.synolin.activity.SynoLinAddStepTwoActivity;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.CenterCropRoundCornerTransform;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import preview.ImageItem;

import com.flyco.dialog.listener.OnOperItemClickL;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/**
 * 卡友圈机修配件
 */
public class TruckFriendRepairPairtsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity used for Glide loads, starting activities, toasts, dialogs and reading
     * SharedPreferencesUtils; every handler in this adapter depends on it.
     */
    public Activity activity;

    /**
     * List reference handed in by the caller and kept as is. The adapter removes rows from it
     * (advert close, delete, block) and changes items in it (like, follow, forward count), so the
     * caller's list reflects those edits.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> dataList;

    public boolean requestPending = false;
    //图片内容选项
    public RequestOptions avatarOptions;
    /**
     * Placeholder and error image for grid photos. onDisplayImage sets its placeholder to the
     * cell's current drawable before each load.
     */
    public RequestOptions previewOptions;
    //分享弹出窗
    public Dialog shareDialog;
    //分享的blogId
    public String blogId = "";
    /**
     * Author of the post chosen in showShareDialog; it is appended as userId to the share link.
     */
    public String authorId = "";
    /**
     * Fallback share image. showShareDialog overwrites it with the video cover or the first photo
     * when the post has one.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/brandlogo.png";
    /**
     * Share title text. showShareDialog replaces it for each post, and share shortens it when it
     * is longer than 15 characters.
     */
    public String shareContent = " ";
    /**
     * Index of the post being shared. updateIntegral raises the forward count of the row at this
     * index once a share completes.
     */
    public int selectedPosition;

    /**
     * Author whose posts are removed after a successful block. It is stored before the request so
     * that onResponse can match rows by author.
     */
    public String blockedUserId;
    /**
     * Session token set through setLoginToken. While it is null or empty, every gated tap in the
     * rows opens LoginVisitorActivity instead of acting.
     */
    public String loginToken;
    /**
     * Stored user id, read once in the constructor. Post rows compare it with the post author to
     * choose the delete icon or the more icon.
     */
    public String currentUserId;

    /**
     * Builds the two shared Glide option sets and reads the stored user id before keeping the list
     * and the activity; no network work happens here.
     */
    public TruckFriendRepairPairtsAdapter(List<TruckFriendContentListModel.DataBean.ResultBean> dataList, Activity activity) {
        // Avatars are cropped to a circle and show default_head both while loading and when
        // loading fails.
        avatarOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.default_head)
                .error(R.drawable.default_head);
        previewOptions = new RequestOptions()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image);
        // Read through the activity parameter, before this.activity is assigned. Later changes to
        // the stored id are not picked up by this field.
        currentUserId = SharedPreferencesUtils.getInstances(activity).getString("userId");

        this.dataList = dataList;
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image);

        options.transform(new CenterCropRoundCornerTransform(18));
        this.activity = activity;

    }

    /**
     * The item id is the current position, so ids follow positions rather than posts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps each post to a layout code, checking in priority order: an advert wins over a pinned
     * post, and a pinned post wins over its media. An item with isAdvert 0, isTop 1 and mediaType
     * 1 returns 4 and gets the title-only row.
     */
    @Override
    public int getItemViewType(int position) {

        if (dataList.get(position).getIsAdvert() == 1) {
            return 5;
        } else if (dataList.get(position).getIsTop() == 1) {
            return 4;
        } else if (dataList.get(position).getMediaType() == 1 && !TextUtils.isEmpty(dataList.get(position).getPhotos())) {//图片
            return 1;
        } else if (dataList.get(position).getMediaType() == 2 && !TextUtils.isEmpty(dataList.get(position).getVideo())) {//视频
            return 2;
        } else {
            return 3;
        }
    }


    /**
     * Inflates the layout for the code from getItemViewType. Codes 1, 2, 3 and 5 have their own
     * holder; every other code, which here means 4 for pinned posts, gets TitleHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 5) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_advert, parent, false);
            return new AdvertHolder(v);
        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_photo, parent, false);
            return new PhotoHolder(v);
        } else if (viewType == 2) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_video, parent, false);
            return new VideoHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_text, parent, false);
            return new ImageTextHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_title_only, parent, false);
            return new TitleHolder(v);
        }


    }

    /**
     * Fills the holder that matches the row's type and sets its listeners. Each listener captures
     * the position passed to this call, and the action methods read dataList again at that index
     * when tapped. Every branch sets visibility, icons and text on both outcomes of its checks,
     * because holders are recycled and would otherwise keep another post's state.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TruckFriendContentListModel.DataBean.ResultBean item = dataList.get(position);
        // The post is stored as the row view's tag, so code that holds only the view can still
        // reach its data.
        holder.itemView.setTag(item);

        // The branch order follows the codes from getItemViewType: 5 advert, 1 photo, 2 video, 3
        // text, and anything else title-only.
        if (getItemViewType(position) == 5) {
            AdvertHolder advertHolder = (AdvertHolder) holder;
            // The advert image path is loaded as given, without the IP.IP_IMAGE prefix added to
            // other images and with no option set applied.
            Glide.with(activity)
                    .asDrawable()
                    .load(item.getPhotos())
                    .into(advertHolder.ivAdvert);

            // A tap anywhere on the advert goes to onAdvertClick, which acts on its actionType; no
            // login check applies here.
            advertHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdvertClick(item);
                }
            });

            // Closing an advert only removes it from the local list; no request is sent.
            advertHolder.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataList.remove(position);  // 移除数据源的数据
                    // notifyItemRemoved closes the gap. The range-change call after it makes the
                    // following rows rebind, so their listeners capture their new, shifted
                    // positions.
                    notifyItemRemoved(position);// 刷新被删除的地方
                    notifyItemRangeChanged(position, dataList.size());
                }
            });


        } else if (getItemViewType(position) == 1) {//图片
            // Photo rows show a header with avatar, online dot, name, address, level and time.
            // Below it come the counters, the label, the text with an optional topic, and the
            // nine-image grid.
            PhotoHolder photoHolder = (PhotoHolder) holder;

            // Opens the post details only when a session token is set; otherwise the user goes to
            // the visitor login screen. The same gate wraps every interactive element of the post
            // rows.
            photoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // The head image path is appended to IP.IP_IMAGE and drawn with the circular avatar
            // options.
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE + item.getHeadImg())
                    .apply(avatarOptions)
                    .into(photoHolder.headImageView);

            // Status 1 shows the dot. Any other value hides it with INVISIBLE, which keeps its
            // space so the header layout does not shift.
            if (item.getStatus() == 1) {
                photoHolder.hasUserOnlineDot.setVisibility(View.VISIBLE);
            } else {
                photoHolder.hasUserOnlineDot.setVisibility(View.INVISIBLE);
            }
            // An empty nickname is cleared explicitly so that a recycled row does not keep showing
            // the previous author.
            if (!TextUtils.isEmpty(item.getNickName())) {
                photoHolder.nameTextView.setText(item.getNickName());
            } else {
                photoHolder.nameTextView.setText("");
            }
            photoHolder.boutiqueTextView.setText(item.getAddress());
            // Level and creation time are shown only after formatting by LvUtils and TimeUtils,
            // not as raw values.
            photoHolder.lvTextView.setText(LvUtils.getLvStr(item.getLevel()));
            photoHolder.timeTextView.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            // A positive supportId marks the post as liked by the current user. toggleLike sets it
            // to 1 or 0 and refreshes, which runs this check again.
            if (item.getSupportId() > 0) {
                photoHolder.praiseImageView.setBackgroundResource(R.drawable.ic_zan2x);
            } else {
                photoHolder.praiseImageView.setBackgroundResource(R.drawable.unzan);
            }
            // The like tap goes through toggleLike, which decides between like and unlike from the
            // same supportId.
            photoHolder.praiseImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (!TextUtils.isEmpty(loginToken)) {
                        toggleLike(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // The share tap records this post in the adapter's share fields and opens the bottom
            // sheet.
            photoHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        showShareDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // An avatar tap opens a profile screen with the author's nickname, level, id and head
            // image as extras.
            photoHolder.headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        Intent intent;
                        // The stored user id is read fresh here, not taken from currentUserId. A
                        // match opens the user's own page; otherwise the other user's page opens.
                        if (item.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {

                            intent = new Intent(activity, TruckFriendMyIndexActivity.class)
                                    .putExtra("formtitle", "机修动态页");

                        } else {

                            trackBlogEvent(dataList.get(position), "机修动态", "进入用户主页");
                            intent = new Intent(activity, TruckFriendIndexActivity.class)
                                    .putExtra("formtitle", "机修动态页");

                        }
                        // Nickname and head image are added only when non-null. Level and id are
                        // always sent as strings, so level 3 arrives as "3".
                        if (item.getNickName() != null) {
                            intent.putExtra("nickname", item.getNickName());
                        }

                        intent.putExtra("level", "" + item.getLevel());
                        intent.putExtra("userId", "" + item.getUserId());

                        if (item.getHeadImg() != null) {
                            intent.putExtra("headimg", item.getHeadImg());
                        }
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Without a stored user id every post shows the more icon, because no post can be
            // recognised as the user's own.
            if (!TextUtils.isEmpty(currentUserId)) {
                if (item.getUserId().equals(currentUserId)) {
                    //删除按钮
                    photoHolder.moreImageView.setBackgroundResource(R.drawable.delete);
                } else {
                    photoHolder.moreImageView.setBackgroundResource(R.drawable.fabu_more);
                }
            } else {
                photoHolder.moreImageView.setBackgroundResource(R.drawable.fabu_more);
            }

            // The same icon opens either the delete confirmation or the follow and report sheet;
            // showMoreDialog decides again from the stored user id.
            photoHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(loginToken)) {
                        showMoreDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // Labels arrive comma-separated and only the first is shown, so "A,B,C" displays "A".
            // An empty label hides the whole label row.
            if (TextUtils.isEmpty(item.getLabel())) {
                photoHolder.labelLinearLayout.setVisibility(View.GONE);
            } else {
                photoHolder.labelLinearLayout.setVisibility(View.VISIBLE);
                String[] data = item.getLabel().split(",");
                photoHolder.labelTextView.setText(data[0]);
                photoHolder.labelTextView.setVisibility(View.VISIBLE);

            }
            // A count of zero or less shows a word instead of a number, so a post with no replies
            // reads 评论 rather than 0. The forward and like counters follow the same rule.
            if (item.getReplyTotal() <= 0) {
                photoHolder.commentCount.setText("评论");
            } else {
                photoHolder.commentCount.setText("" + item.getReplyTotal());
            }
            if (item.getForwardTotal() <= 0) {
                photoHolder.rebroadcastCount.setText("转发");
            } else {
                photoHolder.rebroadcastCount.setText("" + item.getForwardTotal());
            }
            if (item.getSupportTotal() <= 0) {
                photoHolder.praiseNum.setText("喜欢");
            } else {
                photoHolder.praiseNum.setText("" + item.getSupportTotal());
            }

            // The content view is shown when there is body text or a topic name. A post that has
            // only a title keeps it hidden, even though the title is set into it below.
            if ((item.getContent() != null && !TextUtils.isEmpty(item.getContent())) || (item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName()))) {
                photoHolder.content.setVisibility(View.VISIBLE);
            } else {
                photoHolder.content.setVisibility(View.GONE);
            }
            // Text rules: when both title and content are present, the text is the title, a line
            // break, then the content, and any topic is left out. With no content and no topic,
            // the text is the title alone or empty. Every other case goes to the topic branch.
            if (item.getContent() != null && item.getTitle() != null) {
                photoHolder.content.setText(item.getTitle() + "\n" + item.getContent());
            } else if (item.getContent() == null && item.getTopicName() == null) {
                if (item.getTitle() != null) {
                    photoHolder.content.setText(item.getTitle());
                } else {
                    photoHolder.content.setText("");
                }

            } else {     //设置话题
                // A topic is drawn only when both topic id and topic name are non-empty. For topic
                // "abc" and content "hi" the text is "#abc#hi", and the clickable span covers
                // indices 0 to 5, the #abc# part. A null content leaves just "#abc#". Without a
                // usable topic the plain content is set, which can be null when only a topic name
                // was present.
                String topicName = null;
                if (item.getTopicId() != null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName())) {
                    topicName = "#" + item.getTopicName() + "#";
                    String postContent = item.getContent() != null ? item.getContent() : "";
                    SpannableString spannableString = new SpannableString(topicName + postContent);
                    spannableString.setSpan(new TopicSpan(item), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    photoHolder.content.setText(spannableString);
                    // LinkMovementMethod is what routes touches to the ClickableSpan. The
                    // transparent highlight stops the tapped span from being painted with the
                    // selection color.
                    photoHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    photoHolder.content.setHighlightColor(Color.TRANSPARENT);
                } else {
                    photoHolder.content.setText(item.getContent());
                }
            }
            // Taps on the text outside the topic span open the details, just as a tap on the row
            // itself does.
            photoHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Each comma-separated path is prefixed with IP.IP_IMAGE. Four or more photos also
            // show a count badge, so "a,b,c,d" gives four URLs and the badge text 4张.
            String[] photos = item.getPhotos().split(",");
            if (photos != null) {
                List<String> photoUrls = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    String url = IP.IP_IMAGE + photos[i];
                    photoUrls.add(url);

                }
                if (photoUrls.size() >= 4) {

                    photoHolder.photoNumber.setVisibility(View.VISIBLE);
                    photoHolder.photoNumber.setText(photoUrls.size() + "张");
                } else {
                    photoHolder.photoNumber.setVisibility(View.GONE);
                }
                // Loader that NineGridImageView calls for each cell. The cell's current drawable
                // is used as the placeholder, so a recycled cell keeps its old image until the new
                // one arrives instead of flashing the default image.
                NineGridImageViewAdapter nineGridImageLoader = new NineGridImageViewAdapter<String>() {

                    @Override
                    public void onDisplayImage(Context context, ImageView imageView, String url) {
                        Glide.with(context)
                                .asDrawable()
                                .load(url)
                                .apply(previewOptions.placeholder(imageView.getDrawable()))
                                .into(imageView);
                    }
                };

                photoHolder.nineGridImageView.setAdapter(nineGridImageLoader);
                // Tapping a grid image rebuilds the full list of ImageItem entries from the split
                // paths. It then opens PagerPreviewActivity at the tapped index, passed under the
                // key postion.
                photoHolder.nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        ArrayList<ImageItem> datas = new ArrayList<>();
                        for (int i = 0; i < photos.length; i++) {
                            ImageItem imageItem = new ImageItem(IP.IP_IMAGE + photos[i]);
                            datas.add(imageItem);
                        }
                        Intent intent = new Intent(activity, PagerPreviewActivity.class);
                        intent.putExtra("datas", datas);
                        intent.putExtra("postion", index);
                        activity.startActivity(intent);
                    }
                });

                // Hands the URL list to the grid, which draws each cell through the loader above.
                photoHolder.nineGridImageView.setImagesData(photoUrls);
            }


            // The separator line is hidden only on the first row; INVISIBLE keeps its height so
            // the row sizes stay the same.
            if (position == 0) {
                photoHolder.line.setVisibility(View.INVISIBLE);
            } else {
                photoHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 2) {//视频
            // Video rows repeat the header, counter, label and text handling of photo rows, then
            // set up the player instead of a grid.
            VideoHolder videoHolder = (VideoHolder) holder;


            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // Avatar, online dot, name, address, level and time are filled exactly as in photo
            // rows.
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE + item.getHeadImg())
                    .apply(avatarOptions)
                    .into(videoHolder.headImageView);

            if (item.getStatus() == 1) {
                videoHolder.hasUserOnlineDot.setVisibility(View.VISIBLE);
            } else {
                videoHolder.hasUserOnlineDot.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                videoHolder.nameTextView.setText(item.getNickName());
            } else {
                videoHolder.nameTextView.setText("");
            }
            videoHolder.boutiqueTextView.setText(item.getAddress());
            videoHolder.lvTextView.setText(LvUtils.getLvStr(item.getLevel()));
            videoHolder.timeTextView.setText(TimeUtils.getTimeDistance(item.getCreateTime()));


            // Liked state and the like tap work as in photo rows, reading supportId on each bind.
            if (item.getSupportId() > 0) {
                videoHolder.praiseImageView.setBackgroundResource(R.drawable.ic_zan2x);
            } else {
                videoHolder.praiseImageView.setBackgroundResource(R.drawable.unzan);
            }
            videoHolder.praiseImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        toggleLike(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // Share and avatar taps behave as in photo rows, including the own-page or other-page
            // choice made from the stored id.
            videoHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        showShareDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            videoHolder.headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        Intent intent;
                        if (item.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {

                            intent = new Intent(activity, TruckFriendMyIndexActivity.class)
                                    .putExtra("formtitle", "机修动态页");

                        } else {

                            trackBlogEvent(dataList.get(position), "机修动态", "进入用户主页");
                            intent = new Intent(activity, TruckFriendIndexActivity.class)
                                    .putExtra("formtitle", "机修动态页");

                        }
                        if (item.getNickName() != null) {
                            intent.putExtra("nickname", item.getNickName());
                        }

                        intent.putExtra("level", "" + item.getLevel());
                        intent.putExtra("userId", "" + item.getUserId());

                        if (item.getHeadImg() != null) {
                            intent.putExtra("headimg", item.getHeadImg());
                        }
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // The delete icon needs both a stored id and a match with the author; in every other
            // case the more icon is set.
            if (!TextUtils.isEmpty(currentUserId)) {
                if (item.getUserId().equals(currentUserId)) {
                    //删除按钮
                    videoHolder.moreImageView.setBackgroundResource(R.drawable.delete);
                } else {
                    videoHolder.moreImageView.setBackgroundResource(R.drawable.fabu_more);
                }
            } else {
                videoHolder.moreImageView.setBackgroundResource(R.drawable.fabu_more);
            }
            videoHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(loginToken)) {
                        showMoreDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));

                    }
                }
            });
            // Only the first comma-separated label is shown, and an empty label hides the label
            // row.
            if (TextUtils.isEmpty(item.getLabel())) {
                videoHolder.labelLinearLayout.setVisibility(View.GONE);
            } else {
                videoHolder.labelLinearLayout.setVisibility(View.VISIBLE);
                String[] data = item.getLabel().split(",");
                videoHolder.labelTextView.setText(data[0]);
                videoHolder.labelTextView.setVisibility(View.VISIBLE);

            }
            // Counters show the words 评论, 转发 and 喜欢 whenever their totals are zero or below.
            if (item.getReplyTotal() <= 0) {
                videoHolder.commentCount.setText("评论");
            } else {
                videoHolder.commentCount.setText("" + item.getReplyTotal());
            }
            if (item.getForwardTotal() <= 0) {
                videoHolder.rebroadcastCount.setText("转发");
            } else {
                videoHolder.rebroadcastCount.setText("" + item.getForwardTotal());
            }
            if (item.getSupportTotal() <= 0) {
                videoHolder.praiseNum.setText("喜欢");
            } else {
                videoHolder.praiseNum.setText("" + item.getSupportTotal());
            }

            // Visibility and text follow the photo-row rules. For example, topic "road" with null
            // content and a topic id gives "#road#", with the span covering indices 0 to 6.
            if ((item.getContent() != null && !TextUtils.isEmpty(item.getContent())) || (item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName()))) {
                videoHolder.content.setVisibility(View.VISIBLE);
            } else {
                videoHolder.content.setVisibility(View.GONE);
            }
            if (item.getContent() != null && item.getTitle() != null) {
                videoHolder.content.setText(item.getTitle() + "\n" + item.getContent());
            } else if (item.getContent() == null && item.getTopicName() == null) {
                if (item.getTitle() != null) {
                    videoHolder.content.setText(item.getTitle());
                } else {
                    videoHolder.content.setText("");
                }

            } else {     //设置话题
                String topicName = null;
                if (item.getTopicId() != null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName())) {
                    topicName = "#" + item.getTopicName() + "#";
                    String postContent = item.getContent() != null ? item.getContent() : "";

                    SpannableString spannableString = new SpannableString(topicName + postContent);
                    spannableString.setSpan(new TopicSpan(item), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    videoHolder.content.setText(spannableString);
                    videoHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    videoHolder.content.setHighlightColor(Color.TRANSPARENT);

                } else {
                    videoHolder.content.setText(item.getContent());
                }
            }

            // Text taps outside the topic span open the post details behind the login gate.
            videoHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // A new option builder and a new cover ImageView are created on every bind and applied
            // to the holder's player through build.
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            //增加封面
            ImageView imageView = new ImageView(activity);
            // The cover is scaled to fit inside the player and is loaded from the post's
            // videoImage path under IP.IP_IMAGE.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE + item.getVideoImage())
                    .into(imageView);



            // Touch gestures are off in the list, the URL is set up only when playback starts, and
            // the video is cached as it plays. The play tag and position identify this row to the
            // player manager. The rotation, landscape-lock and full-screen-lock settings apply
            // once full screen is entered.
            gsyVideoOption.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(IP.IP_IMAGE + item.getVideo())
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
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);

                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            // The first extra object, cast to String, becomes the title of the
                            // full-screen player returned by getCurrentPlayer.
                            videoHolder.gsVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);

                        }

                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);

                        }

                    }).build(videoHolder.gsVideoPlayer);

            //隐藏标题
            videoHolder.gsVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            //设置返回键
            videoHolder.gsVideoPlayer.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            videoHolder.gsVideoPlayer.setAutoFullWithSize(true);
            // The full-screen button is wired to playFullscreen. setAutoFullWithSize, set just
            // above, lets the player choose the full-screen orientation from the video's size.
            videoHolder.gsVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playFullscreen(videoHolder.gsVideoPlayer);
                }
            });
            // The separator line is hidden only for the first row, as in the other post rows.
            if (position == 0) {
                videoHolder.line.setVisibility(View.INVISIBLE);
            } else {
                videoHolder.line.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 3) {

            // Text-only rows have no media view; the rest follows the photo row.
            ImageTextHolder imageTextHolder = (ImageTextHolder) holder;
            //图文

            imageTextHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // Avatar, online dot, name, address, level and time are filled as in the other post
            // rows.
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE + item.getHeadImg())
                    .apply(avatarOptions)
                    .into(imageTextHolder.headImageView);
            if (item.getStatus() == 1) {
                imageTextHolder.hasUserOnlineDot.setVisibility(View.VISIBLE);
            } else {
                imageTextHolder.hasUserOnlineDot.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                imageTextHolder.nameTextView.setText(item.getNickName());
            } else {
                imageTextHolder.nameTextView.setText("");
            }
            imageTextHolder.boutiqueTextView.setText(item.getAddress());
            imageTextHolder.lvTextView.setText(LvUtils.getLvStr(item.getLevel()));
            imageTextHolder.timeTextView.setText(TimeUtils.getTimeDistance(item.getCreateTime()));
            // The liked icon comes from supportId; a positive value means the current user has
            // liked the post.
            if (item.getSupportId() > 0) {
                imageTextHolder.praiseImageView.setBackgroundResource(R.drawable.ic_zan2x);
            } else {
                imageTextHolder.praiseImageView.setBackgroundResource(R.drawable.unzan);
            }
            // Share and like taps pass this position to showShareDialog and toggleLike behind the
            // login gate.
            imageTextHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        showShareDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            imageTextHolder.praiseImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        toggleLike(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // An avatar tap opens the own or the other profile page with the same extras as the
            // other post rows.
            imageTextHolder.headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        Intent intent;
                        if (item.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {

                            intent = new Intent(activity, TruckFriendMyIndexActivity.class)
                                    .putExtra("formtitle", "机修动态页");

                        } else {

                            trackBlogEvent(dataList.get(position), "机修动态", "进入用户主页");
                            intent = new Intent(activity, TruckFriendIndexActivity.class)
                                    .putExtra("formtitle", "机修动态页");

                        }
                        if (item.getNickName() != null) {
                            intent.putExtra("nickname", item.getNickName());
                        }

                        intent.putExtra("level", "" + item.getLevel());
                        intent.putExtra("userId", "" + item.getUserId());

                        if (item.getHeadImg() != null) {
                            intent.putExtra("headimg", item.getHeadImg());
                        }
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Unlike the other rows, the icon choice here is wrapped in a null check on the author
            // id. An empty stored id falls to the more icon inside it.
            if (item.getUserId() != null) {
                if (!TextUtils.isEmpty(currentUserId) && item.getUserId().equals(currentUserId)) {
                    //删除按钮
                    imageTextHolder.moreImageView.setBackgroundResource(R.drawable.delete);
                } else {
                    imageTextHolder.moreImageView.setBackgroundResource(R.drawable.fabu_more);
                }
            }

            imageTextHolder.moreImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(loginToken)) {
                        showMoreDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));

                    }
                }
            });
            // The first comma-separated label is shown; an empty label hides its row.
            if (TextUtils.isEmpty(item.getLabel())) {
                imageTextHolder.labelLinearLayout.setVisibility(View.GONE);
            } else {
                imageTextHolder.labelLinearLayout.setVisibility(View.VISIBLE);
                String[] data = item.getLabel().split(",");
                imageTextHolder.labelTextView.setText(data[0]);
                imageTextHolder.labelTextView.setVisibility(View.VISIBLE);

            }
            // Totals of zero or less show the placeholder words instead of numbers.
            if (item.getReplyTotal() <= 0) {
                imageTextHolder.commentCount.setText("评论");
            } else {
                imageTextHolder.commentCount.setText("" + item.getReplyTotal());
            }
            if (item.getForwardTotal() <= 0) {
                imageTextHolder.rebroadcastCount.setText("转发");
            } else {
                imageTextHolder.rebroadcastCount.setText("" + item.getForwardTotal());
            }
            if (item.getSupportTotal() <= 0) {
                imageTextHolder.praiseNum.setText("喜欢");
            } else {
                imageTextHolder.praiseNum.setText("" + item.getSupportTotal());
            }

            // The content view is visible only with body text or a topic name.
            if ((item.getContent() != null && !TextUtils.isEmpty(item.getContent())) || (item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName()))) {
                imageTextHolder.content.setVisibility(View.VISIBLE);
            } else {
                imageTextHolder.content.setVisibility(View.GONE);
            }
            // Title and content both present: the title, a line break, then the content; no
            // content and no topic: the title or empty text; otherwise the topic branch.
            if (item.getContent() != null && item.getTitle() != null) {
                imageTextHolder.content.setText(item.getTitle() + "\n" + item.getContent());
            } else if (item.getContent() == null && item.getTopicName() == null) {
                if (item.getTitle() != null) {
                    imageTextHolder.content.setText(item.getTitle());
                } else {
                    imageTextHolder.content.setText("");
                }

            } else {     //设置话题

                // The #name# prefix gets the clickable topic span only when both topic id and name
                // are non-empty; otherwise only the content is set.
                String topicName = null;
                if (item.getTopicId() != null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName() != null && !TextUtils.isEmpty(item.getTopicName())) {
                    topicName = "#" + item.getTopicName() + "#";
                    String postContent = item.getContent() != null ? item.getContent() : "";
                    SpannableString spannableString = new SpannableString(topicName + postContent);
                    spannableString.setSpan(new TopicSpan(item), 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    imageTextHolder.content.setText(spannableString);
                    imageTextHolder.content.setMovementMethod(LinkMovementMethod.getInstance());
                    imageTextHolder.content.setHighlightColor(Color.TRANSPARENT);

                } else {
                    imageTextHolder.content.setText(item.getContent());
                }

            }

            // Taps on the text open the details, as the row tap does.
            imageTextHolder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            // No separator is shown above the first row.
            if (position == 0) {
                imageTextHolder.line.setVisibility(View.INVISIBLE);
            } else {
                imageTextHolder.line.setVisibility(View.VISIBLE);
            }
        } else {

            // Title-only rows, used for pinned posts and any other unmatched code, show a single
            // text and open the details when tapped.
            TitleHolder titleHolder = (TitleHolder) holder;

            // Behind the login gate, the row tap opens TruckFriendRingDetailsActivity through
            // openDetails.
            titleHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(loginToken)) {
                        openDetails(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            if (position == 0) {
                titleHolder.line.setVisibility(View.INVISIBLE);
            } else {
                titleHolder.line.setVisibility(View.VISIBLE);
            }

            // The text comes from the pinned title, then the post title, then the content,
            // otherwise empty. A post with a null isTopTitle and title "T" shows "T".
            if (item.getIsTopTitle() != null) {
                titleHolder.title.setText(item.getIsTopTitle());
            } else if (item.getTitle() != null) {
                titleHolder.title.setText(item.getTitle());
            } else if (item.getContent() != null) {
                titleHolder.title.setText(item.getContent());
            } else {
                titleHolder.title.setText("");
            }


        }
    }

    /**
     * The row count follows dataList directly, so every removal in the handlers is followed by a
     * notify call.
     */
    @Override
    public int getItemCount() {

        return dataList.size();
    }

    /**
     * Holds the views of a video row. The player is a SampleCoverVideo that onBindViewHolder
     * configures again on every bind.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public TextView timeTextView;
        public TextView content;

        public ImageButton moreImageView;
        public TextView nameTextView;
        public ImageView headImageView;
        public TextView lvTextView;
        public ImageView hasUserOnlineDot;
        public TextView boutiqueTextView;
        public TextView labelTextView;
        public ImageView praiseImageView;
        public TextView praiseNum;
        public LinearLayout shareLayout;
        public TextView shareWordTextView;
        public TextView line;

        public TextView commentCount;
        public TextView rebroadcastCount;
        public LinearLayout labelLinearLayout;
        public SampleCoverVideo gsVideoPlayer;

        /**
         * The content view id comes from io.rong.sight.R, while the other ids come from the
         * imported R class.
         */
        public VideoHolder(View itemView) {
            super(itemView);
            moreImageView = itemView.findViewById(R.id.more_right);
            gsVideoPlayer = itemView.findViewById(R.id.video_item_player);
            nameTextView = itemView.findViewById(R.id.username);
            boutiqueTextView = itemView.findViewById(R.id.user_boutique);
            timeTextView = itemView.findViewById(R.id.issue_time);
            lvTextView = itemView.findViewById(R.id.truck_lv);
            content = itemView.findViewById(io.rong.sight.R.id.tv_content);
            shareWordTextView = itemView.findViewById(R.id.share_word);
            praiseNum = itemView.findViewById(R.id.praise_num);
            commentCount = itemView.findViewById(R.id.pinglun_count);
            rebroadcastCount = itemView.findViewById(R.id.forward_count);
            praiseImageView = itemView.findViewById(R.id.praise_body);
            headImageView = itemView.findViewById(R.id.userhead);
            hasUserOnlineDot = itemView.findViewById(R.id.has_user_online_dot);
            labelTextView = itemView.findViewById(R.id.label_name);
            labelLinearLayout = itemView.findViewById(R.id.label_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            line = itemView.findViewById(R.id.line);
        }

    }

    /**
     * Views of a photo row, including the nine-image grid and the count badge shown for four or
     * more photos.
     */
    public class PhotoHolder extends RecyclerView.ViewHolder {

        public NineGridImageView nineGridImageView;

        public TextView line;
        public TextView nameTextView;

        public TextView lvTextView;
        public TextView timeTextView;

        public TextView content;
        public TextView photoNumber;
        public TextView boutiqueTextView;
        public TextView labelTextView;
        public TextView commentCount;

        public TextView rebroadcastCount;
        public TextView praiseNum;
        public ImageView praiseImageView;
        public ImageButton moreImageView;
        public ImageView headImageView;
        public ImageView hasUserOnlineDot;
        public TextView shareWordTextView;
        public LinearLayout shareLayout;

        public LinearLayout labelLinearLayout;

        /**
         * All views are looked up once here; onBindViewHolder only fills them and sets their
         * listeners.
         */
        public PhotoHolder(View itemView) {
            super(itemView);

            moreImageView = itemView.findViewById(R.id.more_right);
            nineGridImageView = itemView.findViewById(R.id.item_truck_friend_ivGrid);
            nameTextView = itemView.findViewById(R.id.username);
            boutiqueTextView = itemView.findViewById(R.id.user_boutique);
            timeTextView = itemView.findViewById(R.id.issue_time);
            lvTextView = itemView.findViewById(R.id.truck_lv);
            content = itemView.findViewById(io.rong.sight.R.id.tv_content);
            shareWordTextView = itemView.findViewById(R.id.share_word);
            praiseNum = itemView.findViewById(R.id.praise_num);
            commentCount = itemView.findViewById(R.id.pinglun_count);
            rebroadcastCount = itemView.findViewById(R.id.forward_count);
            photoNumber = itemView.findViewById(R.id.photo_number);
            praiseImageView = itemView.findViewById(R.id.praise_body);
            headImageView = itemView.findViewById(R.id.userhead);
            hasUserOnlineDot = itemView.findViewById(R.id.has_user_online_dot);
            labelTextView = itemView.findViewById(R.id.label_name);
            labelLinearLayout = itemView.findViewById(R.id.label_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            line = itemView.findViewById(R.id.line);

        }
    }

    /**
     * Views of a text-only row: the post header, text, label and counters, with no media.
     */
    public class ImageTextHolder extends RecyclerView.ViewHolder {

        public ImageButton moreImageView;
        public TextView commentCount;

        public TextView nameTextView;

        public TextView lvTextView;
        public TextView timeTextView;

        public TextView content;

        public TextView boutiqueTextView;
        public TextView labelTextView;

        public TextView rebroadcastCount;
        public TextView praiseNum;
        public ImageView praiseImageView;
        public ImageView headImageView;
        public ImageView hasUserOnlineDot;
        public TextView shareWordTextView;
        public LinearLayout shareLayout;
        public LinearLayout labelLinearLayout;
        public TextView line;

        /**
         * Uses the same view ids as the photo and video rows, minus the grid, badge and player.
         */
        public ImageTextHolder(View itemView) {
            super(itemView);

            moreImageView = itemView.findViewById(R.id.more_right);

            nameTextView = itemView.findViewById(R.id.username);
            boutiqueTextView = itemView.findViewById(R.id.user_boutique);
            timeTextView = itemView.findViewById(R.id.issue_time);
            lvTextView = itemView.findViewById(R.id.truck_lv);
            content = itemView.findViewById(io.rong.sight.R.id.tv_content);
            shareWordTextView = itemView.findViewById(R.id.share_word);
            praiseNum = itemView.findViewById(R.id.praise_num);
            commentCount = itemView.findViewById(R.id.pinglun_count);
            rebroadcastCount = itemView.findViewById(R.id.forward_count);
            praiseImageView = itemView.findViewById(R.id.praise_body);
            headImageView = itemView.findViewById(R.id.userhead);
            hasUserOnlineDot = itemView.findViewById(R.id.has_user_online_dot);
            labelTextView = itemView.findViewById(R.id.label_name);
            labelLinearLayout = itemView.findViewById(R.id.label_layout);
            shareLayout = itemView.findViewById(R.id.share_layout);
            line = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Single-text row used for pinned posts and any other code without its own holder.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView line;

        /**
         * The title reuses the tv_content id from io.rong.sight.R.
         */
        public TitleHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            title = itemView.findViewById(io.rong.sight.R.id.tv_content);

        }
    }

    /**
     * Advert row with the advert image and a close button.
     */
    public class AdvertHolder extends RecyclerView.ViewHolder {
        public ImageView ivAdvert;
        public Button btnClose;
        public TextView line;
        public TextView content;

        /**
         * ivAdvert and btnClose are the views that onBindViewHolder fills and wires.
         */
        public AdvertHolder(View itemView) {
            super(itemView);
            ivAdvert = itemView.findViewById(R.id.iv);
            btnClose = itemView.findViewById(R.id.btn_close);
            line = itemView.findViewById(R.id.line);
            content = itemView.findViewById(io.rong.sight.R.id.tv_content);

        }
    }

    /**
     * Kept separate from requestPending, so a like can run while a delete, follow or block is
     * pending. It is cleared in both callbacks of the like and unlike requests.
     */
    public boolean likePending = false;

    /**
     * 点赞
     */
    public final void toggleLike(final int position) {
        // The network is checked before the duplicate-tap flag, so an offline tap only shows a
        // toast and leaves the flag untouched.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        //limit duplicate tap
        if (likePending) {
            return;
        }
        likePending = true;
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The direction comes from supportId: a positive value means the user already likes the
        // post, so the unlike endpoint is called; otherwise the like endpoint is called.
        if (dataList.get(position).getSupportId() > 0) {
            //取消点赞
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_NO)
                    .addParams_2("key", key)
                    .addParams_2("id", "" + dataList.get(position).get_id())
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        // Failures are reported by type: timeouts and failed connections get fixed
                        // messages, and anything else shows the exception message.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            likePending = false;
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, "" + e.getMessage());
                            }

                        }

                        // The flag is cleared first, so the next tap is accepted whatever the
                        // server answered.
                        @Override
                        public void onResponse(MsgModel msgModel, int id) {
                            likePending = false;
                            // On code 0 the local item is updated instead of reloading. supportId
                            // goes to 0 and a total of 5 becomes 4, then notifyDataSetChanged
                            // redraws the icon and counter. A total that reaches 0 shows the
                            // placeholder word again.
                            if (msgModel.getCode() == 0) {
                                dataList.get(position).setSupportId(0);
                                dataList.get(position).setSupportTotal(dataList.get(position).getSupportTotal() - 1);
                                notifyDataSetChanged();
                                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Like_Click", "click");

                            } else {
                                // A server message equal to 无权限访问! leads to DataError.exitApp; any
                                // other message is shown as a toast.
                                if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else {
                                    ToastUtils.showToastLong(activity, "" + msgModel.getMsg());
                                }
                            }
                        }
                    });
        } else {
            //点赞
            String key2 = SharedPreferencesUtils.getInstances(activity).getString("key");
            // The key is read again for the like branch and checked the same way, exiting through
            // DataError.exitApp when empty.
            if (TextUtils.isEmpty(key2)) {
                DataError.exitApp(activity);
                return;
            }
            trackBlogEvent(dataList.get(position), "机修动态", "点赞");
            // Besides key and post id, the like request carries the page title, the platform, and
            // the stored province and city, each sent as empty text when missing.
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_YES)
                    .addParams_2("pageTitle", "机修动态")
                    .addParams_2("platformType", "android")
                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                    .addParams_2("key", key2)
                    .addParams_2("id", "" + dataList.get(position).get_id())
                    .build()
                    .execute(new ResultResCallBack<MsgModel>() {
                        // Error handling matches the unlike branch: the flag is cleared and a
                        // typed toast is shown.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            likePending = false;
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, "" + e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(MsgModel msgModel, int id) {
                            likePending = false;
                            // Success sets supportId to 1 and raises the total by one, for example
                            // from 0 to 1, so the counter switches from the word to "1".
                            if (msgModel.getCode() == 0) {
                                dataList.get(position).setSupportId(1);
                                dataList.get(position).setSupportTotal(dataList.get(position).getSupportTotal() + 1);
                                notifyDataSetChanged();

                            } else {
                                if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else {
                                    ToastUtils.showToastLong(activity, "" + msgModel.getMsg());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 打开动态详情
     *
     * @param position 列表位置
     */
    public final void openDetails(int position) {
        // The details screen gets the post id as a string and a fixed page title.
        Intent intent = new Intent(activity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", "" + dataList.get(position).get_id());
        intent.putExtra("title", "机修动态");
        activity.startActivity(intent);
    }

    /**
     * 弹出分享对话框
     */
    public final void showShareDialog(int position) {

        // Stores the chosen post's id, author and position in fields. The share click listener,
        // the share callback and updateIntegral run later and have no other access to the post.
        blogId = dataList.get(position).get_id();
        authorId = dataList.get(position).getUserId();
        selectedPosition = position;
        // Empty or null content falls back to the fixed title 卡兄卡弟.
        if (!TextUtils.isEmpty(dataList.get(position).getContent())) {
            shareContent = dataList.get(position).getContent();
        } else {
            shareContent = "卡兄卡弟";
        }

        // Share image: the video cover for video posts that have one, the first comma-separated
        // photo for photo posts, and the logo path otherwise. Photos "p1,p2" give IP.IP_IMAGE
        // followed by "p1".
        if (dataList.get(position).getMediaType() == 2 && dataList.get(position).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + dataList.get(position).getVideoImage();

        } else if (dataList.get(position).getMediaType() == 1 && dataList.get(position).getPhotos() != null) {
            String[] values = dataList.get(position).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + values[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/brandlogo.png ";
        }

        // A new dialog is built on every call and kept in shareDialog so that the click listener
        // can dismiss it.
        shareDialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_share_ios, null);
        linearLayout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        linearLayout.findViewById(R.id.tv_weixin).setOnClickListener(shareClickListener);
        linearLayout.findViewById(R.id.tv_friends).setOnClickListener(shareClickListener);
        linearLayout.findViewById(R.id.tv_QQ).setOnClickListener(shareClickListener);
        shareDialog.setContentView(linearLayout);
        shareDialog.setCanceledOnTouchOutside(true);
        // The window sits at the bottom at full screen width. Its height is 195dp, plus the
        // navigation bar height when that bar is shown, so the bar does not cover the buttons.
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -100;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        boolean isNavigationBarShow = VirtualKeyUtils.isNavigationBarShow(activity);
        if (isNavigationBarShow) {
            lp.height = DensityUtil.dip2px(activity, 195) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            lp.height = DensityUtil.dip2px(activity, 195);
        }
        window.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Handles the three platform buttons and the cancel button of the share dialog. Each platform
     * closes the dialog and shares the fields set by showShareDialog. The link has the form
     * ip_server_share plus blog/share?blogId=b1&userId=u9 for blogId b1 and authorId u9. The click
     * is logged with channel 1, 2 or 3.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {

                // Before sharing, the dialog is dismissed only if it exists, so a listener firing
                // without a dialog does not fail here.
                case R.id.tv_weixin://微信好友
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(Wechat.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + authorId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");


                    break;

                case R.id.tv_friends://微信朋友圈

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(WechatMoments.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + authorId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");

                    break;

                case R.id.tv_QQ://QQ

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(QQ.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + authorId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");

                    break;

                // Cancel only closes the dialog, with no tracking and no share.
                case R.id.btn_cancel://取消

                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Builds and shows a OnekeyShare for the given platform, title, image and link. The platform
     * is set only when platformname is non-null.
     */
    public final void share(String platformname, String content, String imageUrl, String url) {

        OnekeyShare oks = new OnekeyShare();
        // Content longer than 15 characters is cut to its first 14 characters plus six dots, so a
        // 20-character text becomes 14 characters followed by "......". Texts of 15 characters or
        // fewer pass unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 15) {
            content = content.substring(0, 14) + "......";
        }
        // With a null platformname no platform is fixed, and the share goes ahead with the other
        // settings.
        if (platformname != null) {
            oks.setPlatform(platformname);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The shortened content is the title. The same link is used as the title URL, the URL and
        // the site URL, and text and comment are empty.
        oks.setTitle(content);
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);

        // A completed share is reported through updateIntegral and logged with result 1. Failure
        // and cancel both show a toast and log result 2.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                updateIntegral();
                UmengTrackUtils.BlogPostSharing(activity, "1");


            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(activity, "分享失败");
                UmengTrackUtils.BlogPostSharing(activity, "2");
            }

            @Override
            public void onCancel(Platform platform, int action) {

                ToastUtils.showToastLong(activity, "取消分享");
                UmengTrackUtils.BlogPostSharing(activity, "2");

            }
        });

        // Shows the share on the host activity; the result arrives later through the callback
        // above.
        oks.show(activity);
    }

    /**
     * 上报分享成功并更新转发数
     */
    public final void updateIntegral() {

        // Without a stored key the app exits through DataError.exitApp and nothing is reported.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // Reports the share of blogId with type 1. On code 0 the forward count of the row at
        // selectedPosition rises by one, for example from 2 to 3, and the list is redrawn.
        OkHttpResUtils.post().url(IP.TRUCK_SHARE_SUCCESS)
                .addParams_2("key", key)
                .addParams_2("blogId", "" + blogId)
                .addParams_2("type", "1")
                .build()
                .execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel shareModel, int id) {

                        if (shareModel.getCode() == 0) {
                            dataList.get(selectedPosition).setForwardTotal(dataList.get(selectedPosition).getForwardTotal() + 1);
                            notifyDataSetChanged();
                        } else {
                            if (shareModel != null && shareModel.getMsg() != null && shareModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                ToastUtils.showToastLong(activity, "" + shareModel.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed report is only printed; the forward count stays unchanged.
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 查询VIP状态后打开二手车列表
     */
    public void checkVip() {
        // Asks the server for the user's status using the stored key. Code 0 opens
        // SynoLinListActivity with the returned flag; 无权限访问! exits; otherwise any non-empty
        // message is shown.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        // The key is sent as stored, without the empty check used by the other requests.
        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE)
                .addParams_2("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel nscVipModel, int id) {
                        // isData is passed straight to SynoLinListActivity.start, which receives
                        // the boolean from the response.
                        if (nscVipModel.getCode() == 0) {
                            SynoLinListActivity.start(activity, nscVipModel.isData());
                        } else if (nscVipModel != null && nscVipModel.getMsg() != null && nscVipModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(nscVipModel.getMsg())) {
                            ToastUtils.showToastLong(activity, "" + nscVipModel.getMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(activity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(activity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                        }
                    }
                });
    }

    public final void playFullscreen(StandardGSYVideoPlayer videoPlayer) {

        // The two true flags ask the player to hide the action bar and the status bar while in
        // full screen.
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    /**
     * 更多
     */
    public final void showMoreDialog(int position) {

        // The author id and the stored user id are compared as strings. Equal ids get the delete
        // confirmation; any other author gets the action sheet.
        String truckFriendUserId = "" + dataList.get(position).getUserId();
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");

        if (userId.equals(truckFriendUserId)) {


            // Deletion starts only when the user confirms; No does nothing.
            DialogHintUtils.showAlert(activity, "提示", "确定删除该动态?", "是", "否", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    // The network and duplicate-tap checks come before the key is read.
                    // requestPending is shared with follow and block, so only one of the three
                    // runs at a time.
                    if (!NetUtils.isConnected(activity)) {
                        ToastUtils.showToastLong(activity, "网络不可用");
                        return;
                    }
                    //limit duplicate tap
                    if (requestPending) {
                        return;
                    }
                    requestPending = true;
                    // The delete request sends the key and the post id, plus the same page,
                    // platform, province and city fields as the like request.
                    String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                    if (TextUtils.isEmpty(key)) {
                        DataError.exitApp(activity);
                        return;
                    }
                    //删除动态
                    OkHttpResUtils.post().url(IP.TRUCK_DELETE_MY)
                            .addParams_2("pageTitle", "机修动态")
                            .addParams_2("platformType", "android")
                            .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                            .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                            .addParams_2("key", key)
                            .addParams_2("id", "" + dataList.get(position).get_id())
                            .build()
                            .execute(new ResultResCallBack<MsgModel>() {
                                // Any failure clears the flag and shows a typed toast.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    requestPending = false;
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(activity, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        ToastUtils.showToastLong(activity, "网络连接失败");
                                    } else {
                                        ToastUtils.showToastLong(activity, "" + e.getMessage());
                                    }
                                }

                                @Override
                                public void onResponse(MsgModel msgModel, int id) {
                                    requestPending = false;
                                    // On code 0 the row is removed locally, the list is redrawn,
                                    // and the string onenumber is posted on the default EventBus
                                    // for subscribers elsewhere.
                                    if (msgModel.getCode() == 0) {
                                        dataList.remove(position);
                                        notifyDataSetChanged();
                                        ToastUtils.showToastLong(activity, "删除成功");
                                        EventBus.getDefault().post("onenumber");
                                    } else {
                                        // 无权限访问! exits through DataError.exitApp; other messages
                                        // are shown as toasts.
                                        if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(activity);
                                        } else {
                                            ToastUtils.showToastLong(activity, "" + msgModel.getMsg());
                                        }
                                    }
                                }
                            });
                }

                @Override
                public void No() {

                }
            });
        } else {
            // A positive noticingId means the author is already followed. The sheet then lists 已关注
            // and 举报, and only index 1, the report entry, does anything.
            if (dataList.get(position).getNoticingId() > 0) {
                //已关注

                String[] arr = {"已关注", "举报"};
                // The sheet has no title; its entries are the array above, indexed from 0.
                final ActionSheetDialog actionSheet = new ActionSheetDialog(activity, arr, null);
                actionSheet.isTitleShow(false);
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> adapterView, View view, int itemIndex, long rowId) {
                        // Index 1 opens the report screen for this post; every tap closes the
                        // sheet.
                        if (itemIndex == 1) {
                            Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                            intent.putExtra("truckFriendId", "" + dataList.get(position).get_id());
                            activity.startActivity(intent);
                        }
                        actionSheet.dismiss();

                    }
                });

            } else {

                // Three entries: index 0 follows the author, index 1 opens the report screen, and
                // index 2 hides the author's posts.
                String[] arr;
                arr = new String[]{"加关注", "举报", "不看他的动态"};
                final ActionSheetDialog actionSheet = new ActionSheetDialog(activity, arr, null);
                actionSheet.isTitleShow(false);
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> adapterView, View view, int itemIndex, long rowId) {
                        Environment.getExternalStorageState();
                        switch (itemIndex) {
                            // Following needs a network, an author other than the user, a stored
                            // key, and no other pending request.
                            case 0:
                                //加关注

                                if (!NetUtils.isConnected(activity)) {
                                    ToastUtils.showToastLong(activity, "网络不可用");
                                    actionSheet.dismiss();
                                    return;
                                }
                                // A user cannot follow their own post; the stored id is compared
                                // with the author id as strings.
                                if (SharedPreferencesUtils.getInstances(activity).getString("userId").equals("" + dataList.get(position).getUserId())) {
                                    ToastUtils.showToastLong(activity, "不能关注自己哟");
                                    actionSheet.dismiss();
                                    return;
                                }

                                // Without a key the app exits through DataError.exitApp before any
                                // request is sent.
                                String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                                if (TextUtils.isEmpty(key)) {
                                    DataError.exitApp(activity);
                                    return;
                                }
                                //limit duplicate tap
                                if (requestPending) {
                                    return;
                                }
                                requestPending = true;
                                trackBlogEvent(dataList.get(position), "机修动态", "关注");

                                // The follow request names the post and its author, along with the
                                // page, platform, and the stored province and city.
                                OkHttpResUtils.post().url(IP.TRUCK_NOTICE)
                                        .addParams_2("blogId", dataList.get(position).get_id())
                                        .addParams_2("pageTitle", "机修动态")
                                        .addParams_2("platformType", "android")
                                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                        .addParams_2("key", key)
                                        .addParams_2("userId", "" + dataList.get(position).getUserId())
                                        .build()
                                        .execute(new ResultResCallBack<MsgModel>() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                e.printStackTrace();
                                                requestPending = false;
                                                if (e instanceof SocketTimeoutException) {
                                                    ToastUtils.showToastLong(activity, "网络连接超时");
                                                } else if (e instanceof ConnectException) {
                                                    ToastUtils.showToastLong(activity, "网络连接失败");
                                                } else {
                                                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onResponse(MsgModel msgModel, int id) {
                                                requestPending = false;
                                                // Code 0 sets this post's noticingId to 1, so its
                                                // next sheet shows the followed variant. Code 2
                                                // shows the 您已关注 toast and changes nothing locally.
                                                if (msgModel.getCode() == 0) {
                                                    //关注成功
                                                    ToastUtils.showToastShort(activity, "关注成功");
                                                    dataList.get(position).setNoticingId(1);
                                                    notifyDataSetChanged();
                                                } else if (msgModel.getCode() == 2) {
                                                    ToastUtils.showToastShort(activity, "您已关注");

                                                } else {
                                                    if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                                        DataError.exitApp(activity);
                                                    } else {
                                                        ToastUtils.showToastLong(activity, "" + msgModel.getMsg());
                                                    }
                                                }
                                            }
                                        });


                                break;
                            // Reporting needs no request; it opens
                            // TruckFriendContentReportActivity with the post id.
                            case 1:
                                //举报
                                Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                                intent.putExtra("truckFriendId", "" + dataList.get(position).get_id());
                                activity.startActivity(intent);
                                break;
                            // Blocking sends the author as toUserId and, on success, removes every
                            // post by that author from the list.
                            case 2: {
                                //拉黑
                                trackBlogEvent(dataList.get(position), "机修动态", "拉黑");

                                // Without a key the block returns at once, with no toast and no
                                // exit.
                                String key2 = SharedPreferencesUtils.getInstances(activity).getString("key");
                                if (TextUtils.isEmpty(key2)) {
                                    return;
                                }
                                //limit duplicate tap
                                if (requestPending) {
                                    return;
                                }
                                requestPending = true;
                                // The blocked author is stored in a field so that onResponse
                                // removes rows by author, not by the tapped index.
                                blockedUserId = dataList.get(position).getUserId();
                                OkHttpResUtils.post().url(IP.TRUCK_NOT_LOOK)
                                        .addParams_2("blogId", dataList.get(position).get_id())
                                        .addParams_2("pageTitle", "机修动态")
                                        .addParams_2("platformType", "android")
                                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                        .addParams_2("key", key2)
                                        .addParams_2("toUserId", "" + dataList.get(position).getUserId())
                                        .build()
                                        .execute(new ResultResCallBack<MsgModel>() {
                                            // Failures clear the flag and show a typed toast, as
                                            // in the other requests.
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                e.printStackTrace();
                                                requestPending = false;
                                                if (e instanceof SocketTimeoutException) {
                                                    ToastUtils.showToastLong(activity, "网络连接超时");
                                                } else if (e instanceof ConnectException) {
                                                    ToastUtils.showToastLong(activity, "网络连接失败");
                                                } else {
                                                    ToastUtils.showToastLong(activity, "" + e.getMessage());
                                                }
                                            }

                                            @Override
                                            public void onResponse(MsgModel msgModel, int id) {
                                                requestPending = false;
                                                if (msgModel.getCode() == 0) {
                                                    // Walks the list from the end, so each removal only
                                                    // shifts rows that have already been checked. For
                                                    // authors [A, B, A], blocking A removes index 2,
                                                    // keeps B, then removes index 0, leaving [B].
                                                    for (int i = dataList.size() - 1; i >= 0; i--) {
                                                        if (dataList.get(i).getUserId().equals(blockedUserId)) {
                                                            dataList.remove(i);  // 移除数据源的数据
                                                        }
                                                    }
                                                    notifyDataSetChanged();
                                                } else {
                                                    // Here any failure message, 无权限访问! included, is only
                                                    // shown as a toast.
                                                    ToastUtils.showToastLong(activity, "" + msgModel.getMsg());
                                                }
                                            }
                                        });

                            }
                            break;
                            default:
                                break;
                        }
                        // Closes the sheet once the chosen entry has been handled.
                        actionSheet.dismiss();

                    }
                });
            }
        }
    }

    /**
     * Acts on an advert tap according to actionType. 2 does nothing; 3 opens WebPullNewActivity
     * when the url is non-null; 4 to 6 and 9 to 14 open fixed screens; 15 runs checkVip; 16 opens
     * recruiting with a page extra; 17 launches SynoLinAddStepTwoActivity. Any other value opens
     * WebActivity when the url is non-empty. Each branch that acts logs the same banner click with
     * the advert id.
     */
    public final void onAdvertClick(TruckFriendContentListModel.DataBean.ResultBean item) {
        int actionType = item.getActionType();
        String url;

        if (actionType == 2) {//不处理

        } else if (actionType == 3) {//链接
            // Type 3 logs the click even when the url is null and no screen opens.
            if (item.getUrl() != null) {
                Intent webIntent = new Intent(activity, WebPullNewActivity.class);
                webIntent.putExtra("url", item.getUrl());
                activity.startActivity(webIntent);
            }
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 4) {

            Intent intent_vipCode = new Intent(activity, ShopVipMainActivity.class);
            activity.startActivity(intent_vipCode);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 5) {
            Intent intent_partner = new Intent(activity, PartnerMainActivity.class);
            activity.startActivity(intent_partner);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 6) {
            Intent intent_Optimization = new Intent(activity, ShopOptimizationActivity.class);
            activity.startActivity(intent_Optimization);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 9) {//零配件
            Intent intent_PairtsActivity = new Intent(activity, FindPairtsActivity.class);
            activity.startActivity(intent_PairtsActivity);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 10) {//修配
            Intent intent_RepairThree = new Intent(activity, FindRepairThreeActivity.class);
            activity.startActivity(intent_RepairThree);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 11) {//轮胎修配
            Intent intent_TyreRepair = new Intent(activity, FindTyreRepairActivity.class);
            activity.startActivity(intent_TyreRepair);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 12) {
            Intent intent_ShenChe = new Intent(activity, FindShenCheActivity.class);
            activity.startActivity(intent_ShenChe);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 13) {//加油站
            Intent intent_Refuel = new Intent(activity, FindRefuelActivity.class);
            activity.startActivity(intent_Refuel);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 14) {//吊车
            Intent intent_Crane = new Intent(activity, FindCraneActivity.class);
            activity.startActivity(intent_Crane);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 15) {
            // Type 15 first asks the server, and the screen opens only from checkVip's response,
            // while the click is logged at once.
            checkVip();
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 16) {//招聘
            // The recruiting screen receives a fixed umPointPage extra naming this list's advert
            // slot.
            Intent intent = new Intent(activity, NewRecruitActivity.class)
                    .putExtra("umPointPage", "卡友江湖机修动态页瀑布流广告位");
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else if (actionType == 17) {
            // Type 17 passes a fixed event name to SynoLinAddStepTwoActivity.launch instead of
            // building an intent here.
            SynoLinAddStepTwoActivity.launch(activity, "TruckDeal_Register_Click");
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());

        } else {
            // Fallback for types without a branch, such as 1, 7 or 8: only a non-empty url opens
            // WebActivity, and only then is the click logged.
            if (!TextUtils.isEmpty(item.getUrl())) {
                url = item.getUrl();
                Intent webIntent = new Intent(activity, WebActivity.class);
                webIntent.putExtra("url", url);
                activity.startActivity(webIntent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", item.get_id());
            }
        }

    }

    /**
     * Called by the owner to pass the session token. Listeners read loginToken when tapped, so a
     * new token takes effect without rebinding.
     */
    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    /**
     * Clickable style for the #topic# prefix of a post's text. It keeps the post so that a tap can
     * open that topic's list.
     */
    public class TopicSpan extends ClickableSpan {
        public TruckFriendContentListModel.DataBean.ResultBean item;

        public TopicSpan(TruckFriendContentListModel.DataBean.ResultBean item) {
            this.item = item;
        }

        @Override
        public void onClick(@NonNull View view) {
            // Opens TruckTalkListActivity with the topic id and a title rebuilt as #name#.
            activity.startActivity(new Intent(activity, TruckTalkListActivity.class).putExtra("topicId", item.getTopicId()).putExtra("title", "#" + item.getTopicName() + "#"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Colors the span btnyellow and removes the underline that the base ClickableSpan
            // drawing adds.
            ds.setColor(activity.getResources().getColor(R.color.btnyellow));
            ds.setUnderlineText(false);
        }
    }

    public final void trackBlogEvent(TruckFriendContentListModel.DataBean.ResultBean resultsBeans, String modelName, String putBrain) {
        if (resultsBeans.getTitleId() != 3 && resultsBeans.getTitleId() != 1) {
            resultsBeans.getTitleId();
        }
    }


}
