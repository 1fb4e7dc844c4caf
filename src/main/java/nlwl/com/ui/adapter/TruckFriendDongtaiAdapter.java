/*
 * Shows a feed of posts in a RecyclerView using five row layouts: advert, pinned title, photo
 * grid, video and text-only. getItemViewType picks the layout from each post's advert, pinned and
 * media fields, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and
 * attaches click handlers. Almost every post handler first checks loginKey, which setLoginKey
 * supplies, and opens the login screen when it is empty. Like, follow, delete and hide actions
 * POST to the server, use the likeInProgress or requestInProgress flag to allow one request at a
 * time, and on success change the shared items list in place and refresh it. Sharing runs through
 * fields: showShareDialog records the chosen post, shareClickListener reads those fields to build
 * the link, shareToPlatform hands it to the share SDK, and on completion reportShareSuccess reads
 * them again to raise that post's forward count.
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
import android.widget.Button;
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

import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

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

import listener.ConfirmDialogListener;

import preview.ImageItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public class TruckFriendDongtaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list given to the constructor, held by reference, not copied. Closing an advert,
     * deleting a post and hiding a user's posts remove entries from it, so the caller's list
     * changes too. Every bind and every callback indexes into it by adapter position.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> items;
    public FragmentActivity activity;
    /**
     * Used for every avatar load: circle crop, with the default avatar drawable both while loading
     * and on error.
     */
    public RequestOptions avatarOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.img_default_tx).error(R.drawable.img_default_tx);
    /**
     * Default placeholder and error drawable for the photo grid cells, which load through this
     * shared instance.
     */
    public RequestOptions photoOptions = new RequestOptions()
            .placeholder(R.drawable.img_default).error(R.drawable.img_default);
    /**
     * An empty or null value means no one is logged in; the click handlers in onBindViewHolder
     * then open LoginVisitorActivity instead of doing the action. It stays null until setLoginKey
     * is called.
     */
    public String loginKey;
    /**
     * Set just before a like or unlike request and cleared in both of its callbacks. While it is
     * true, toggleLike returns at once, so only one like request runs at a time across all rows.
     */
    public boolean likeInProgress = false;
    /**
     * Guards delete, follow and hide requests the same way. The three actions share this one flag,
     * so a pending request of one kind also blocks the other two.
     */
    public boolean requestInProgress = false;
    /**
     * Read once in the constructor and used only to choose the more-button icon for the user's own
     * posts. showMoreMenu reads the userId from preferences again instead of using this field.
     */
    public String currentUserId;
    /**
     * Set by showShareDialog to the chosen post's id; the share link and the reportShareSuccess
     * request both read it.
     */
    public String blogId = "";
    /**
     * The author of the post being shared, appended to the share link as the userId parameter.
     */
    public String selectedUserId = "";
    /**
     * The dialog most recently built by showShareDialog; each call creates a new one, and the
     * share buttons dismiss this instance.
     */
    public Dialog shareDialog;
    /**
     * The row whose forward count reportShareSuccess raises by one after a share completes.
     */
    public int selectedPosition;
    /**
     * The author being hidden; the success callback of the hide request removes every post whose
     * userId equals this value.
     */
    public String blockedUserId;
    /**
     * Image for the share card; showShareDialog overwrites it with the video cover, the first
     * photo or a default image.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share title text, set from the post content by showShareDialog; shareToPlatform shortens it
     * if it is long.
     */
    public String shareContent = " ";
    /**
     * One listener serves all four buttons of the share dialog and branches on the view id. Each
     * share branch dismisses the dialog first, then shares to its target with a link built from
     * the stored fields: with blogId "abc" and selectedUserId "u1" the link is ip_server_share
     * followed by "blog/share?blogId=abc&userId=u1".
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Cancel only closes the dialog; no share and no tracking event.
                case R.id.btn_cancel:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    break;
                case R.id.btn_wechat:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    // 分享到微信
                    shareToPlatform(Wechat.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + selectedUserId);
                    // Records a forward click with channel code 1 for this target; the other two
                    // targets use codes 2 and 3.
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");
                    break;
                case R.id.btn_friends:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    // 分享到朋友圈
                    shareToPlatform(WechatMoments.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + selectedUserId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");
                    break;
                case R.id.btn_qq:
                    if (shareDialog != null)
                        shareDialog.dismiss();
                    // 分享到QQ
                    shareToPlatform(QQ.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + selectedUserId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");
                    break;
            }
        }
    };

    /**
     * Keeps the list and activity for all later binds and callbacks; loginKey is not set here and
     * must come from setLoginKey.
     */
    public TruckFriendDongtaiAdapter(List<TruckFriendContentListModel.DataBean.ResultBean> items, FragmentActivity activity) {
        new RequestOptions();
        RequestOptions rectangleOptions = new RequestOptions().placeholder(R.drawable.img_default).error(R.drawable.img_default)
                .transform(new CenterCropRoundCornerTransform(18));
        this.items = items;
        this.activity = activity;
        // Read once here, so the icon choice in bind uses the userId stored when the adapter was
        // created.
        this.currentUserId = SharedPreferencesUtils.getInstances(activity).getString("userId");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Maps the codes from getItemViewType to layouts: 5 advert, 1 photo grid, 2 video, 3
        // text-only. Every other value, which from getItemViewType can only be 4, gets the
        // pinned-title layout.
        if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_dongtai_advert_item, parent, false);
            return new AdvertViewHolder(view);
        } else if (viewType == 1) { // 图片类型
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dongtai_photos, parent, false);
            return new PhotosViewHolder(view);
        } else if (viewType == 2) { // 视频类型
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dongtai_video, parent, false);
            return new VideoViewHolder(view);
        } else if (viewType == 3) { // 无图片和视频类型
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dongtai_image, parent, false);
            return new ImageViewHolder(view);
        } else { // 置顶类型
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dongtai_title, parent, false);
            return new TopTitleViewHolder(view);
        }
    }

    /**
     * Uses the position as the id, so an id belongs to a slot in the list, not to a post, once
     * rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks in a fixed order: an advert wins over a pinned post, and a pinned post wins over any
     * media. A media layout is used only when the media type and its field agree. For example,
     * mediaType 1 with empty photos, or mediaType 2 with a null video, both fall through to 3, the
     * text-only layout. That check is what lets the photo branch of onBindViewHolder split
     * getPhotos() without a null check.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getIsAdvert() == 1) {
            return 5;
        } else if (items.get(position).getIsTop() == 1) {
            return 4;
        } else {
            if (items.get(position).getMediaType() == 1 && !TextUtils.isEmpty(items.get(position).getPhotos())) {
                return 1; // 包含图片
            } else if (items.get(position).getMediaType() == 2 && !TextUtils.isEmpty(items.get(position).getVideo())) {
                return 2; // 包含视频
            } else {
                return 3; // 无图片和视频
            }
        }
    }

    /**
     * Works out the view type again and casts the holder to the class that onCreateViewHolder
     * created for that type, so the two mappings must stay in step. All listeners are created anew
     * on each bind and capture this bind's position and bean.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TruckFriendContentListModel.DataBean.ResultBean dataBean = items.get(position);
        // Stores the bound bean on the row view as its tag.
        holder.itemView.setTag(dataBean);
        if (getItemViewType(position) == 5) {
            AdvertViewHolder viewHolder = (AdvertViewHolder) holder;
            // Hides the advert's text area when both content and topic name are null or empty.
            if ((dataBean.getContent() == null || TextUtils.isEmpty(dataBean.getContent())) &&
                    (dataBean.getTopicName() == null || TextUtils.isEmpty(dataBean.getTopicName()))
            ) {
                viewHolder.contentView.setVisibility(View.GONE);
            }
            // The advert image is loaded from getPhotos() exactly as given, with no IP_IMAGE
            // prefix, unlike post photos and avatars.
            Glide.with(activity).asDrawable().load(dataBean.getPhotos()).into(viewHolder.imageView);
            // 设置点击事件
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping an advert goes to handleAction, which picks a screen from the bean's
                    // actionType.
                    handleAction(dataBean);
                }
            });
            viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the advert from the shared list. notifyItemRemoved animates the
                    // removal, and notifyItemRangeChanged then rebinds the rows that moved up so
                    // their listeners capture the new positions. For example, closing position 3
                    // in a list that drops to 9 items rebinds from position 3 onward.
                    items.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, items.size());
                }
            });
        } else {
            if (getItemViewType(position) == 1) {
                // 多图类型
                PhotosViewHolder photosViewHolder = (PhotosViewHolder) holder;
                //点击跳转详情
                photosViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login gate used by every post handler below: with a login key the tap
                        // opens the post details, otherwise it opens the login screen.
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                // Avatar paths are relative; IP_IMAGE is prefixed to form the URL that Glide
                // loads.
                String headimg = IP.IP_IMAGE + dataBean.getHeadImg();
                RequestBuilder<Drawable> drawableGlideRequest = Glide.with(activity).asDrawable().load(headimg);
                drawableGlideRequest.apply(avatarOptions).into(photosViewHolder.avatarView);

                // Status 1 shows the badge. INVISIBLE rather than GONE keeps its space, so the
                // header layout does not shift between rows.
                if (dataBean.getStatus() == 1) {
                    photosViewHolder.onlineBadge.setVisibility(View.VISIBLE);
                } else {
                    photosViewHolder.onlineBadge.setVisibility(View.INVISIBLE);
                }

                // Clears the nickname when it is empty, so a recycled holder does not keep showing
                // the previous post's name.
                if (!TextUtils.isEmpty(dataBean.getNickName())) {
                    photosViewHolder.nicknameView.setText(dataBean.getNickName());
                } else {
                    photosViewHolder.nicknameView.setText("");
                }
                photosViewHolder.addressView.setText(dataBean.getAddress());
                photosViewHolder.levelView.setText(LvUtils.getLvStr(dataBean.getLevel()));
                photosViewHolder.timeView.setText(TimeUtils.getTimeDistance(dataBean.getCreateTime()));
                // A supportId above 0 means the current user has liked the post; toggleLike sets
                // it to 1 or 0 after a successful request.
                if (dataBean.getSupportId() > 0) {
                    photosViewHolder.likeButton.setBackgroundResource(R.drawable.dynamic_icon_img_liked);
                } else {
                    photosViewHolder.likeButton.setBackgroundResource(R.drawable.dynamic_icon_img_like);
                }
                photosViewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            toggleLike(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                // The whole bottom bar opens the share dialog for this row.
                photosViewHolder.bottomBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            showShareDialog(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                // Opens the author's home page: the own-profile screen when the author's userId
                // equals the stored userId, otherwise the other-user screen. Level and userId are
                // passed as strings; nickname and the relative avatar path are added only when
                // they are not null.
                photosViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            Intent intent;
                            if (dataBean.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                                intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle","动态页");
                            } else {
                                intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle","动态页");
                            }
                            if (dataBean.getNickName() != null) {
                                intent.putExtra("nickname", dataBean.getNickName());
                            }
                            intent.putExtra("level", "" + dataBean.getLevel());
                            intent.putExtra("userId", "" + dataBean.getUserId());
                            if (dataBean.getHeadImg() != null) {
                                intent.putExtra("headimg", dataBean.getHeadImg());
                            }
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                // Own posts get a different more icon because showMoreMenu offers delete for them
                // instead of follow and report.
                if (!TextUtils.isEmpty(currentUserId) && dataBean.getUserId().equals(currentUserId)) {
                    photosViewHolder.moreButton.setBackgroundResource(R.drawable.dynamic_icon_more2);
                } else {
                    photosViewHolder.moreButton.setBackgroundResource(R.drawable.dynamic_icon_more);
                }
                // 设置更多按钮点击事件
                photosViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            showMoreMenu(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                // A count of zero or less shows the label word instead of a number; the same rule
                // applies to forwards and likes below.
                if (dataBean.getReplyTotal() <= 0) {
                    photosViewHolder.replyCountView.setText("评论");
                } else {
                    photosViewHolder.replyCountView.setText("" + dataBean.getReplyTotal());
                }
                if (dataBean.getForwardTotal() <= 0) {
                    photosViewHolder.forwardCountView.setText("转发");
                } else {
                    photosViewHolder.forwardCountView.setText("" + dataBean.getForwardTotal());
                }
                if (dataBean.getSupportTotal() <= 0) {
                    photosViewHolder.likeCountView.setText("喜欢");
                } else {
                    photosViewHolder.likeCountView.setText("" + dataBean.getSupportTotal());
                }

                // 处理内容显示逻辑
                if ((dataBean.getContent() != null && !TextUtils.isEmpty(dataBean.getContent())) ||
                        (dataBean.getTopicName() != null && !TextUtils.isEmpty(dataBean.getTopicName()))) {
                    photosViewHolder.contentView.setVisibility(View.VISIBLE);
                } else {
                    photosViewHolder.contentView.setVisibility(View.GONE);
                }

                // 处理内容和话题显示
                if (dataBean.getContent() != null && dataBean.getTitle() != null) {
                    photosViewHolder.contentView.setText(dataBean.getTitle() + "\n" + dataBean.getContent());
                } else if (dataBean.getContent() == null && dataBean.getTopicName() == null) {
                    if (dataBean.getTitle() != null) {
                        photosViewHolder.contentView.setText(dataBean.getTitle());
                    } else {
                        photosViewHolder.contentView.setText("");
                    }
                } else if (dataBean.getTopicId() != null && !TextUtils.isEmpty(dataBean.getTopicId()) && dataBean.getTopicName() != null && !TextUtils.isEmpty(dataBean.getTopicName())) {
                    // 处理话题显示
                    String topicTag = "#" + dataBean.getTopicName() + "#";
                    String contentText = dataBean.getContent() != null ? dataBean.getContent() : "";
                    String displayText = topicTag + contentText;
                    SpannableString spannableString = new SpannableString(displayText);
                    // The span covers exactly the tag. With topic name "Road" and content "hi" the
                    // text is "#Road#hi", and the span runs from 0 to 6, so only "#Road#" opens
                    // the topic page.
                    spannableString.setSpan(new TopicClickSpan(dataBean), 0, topicTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    photosViewHolder.contentView.setText(spannableString);
                    // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
                    // The transparent highlight stops a coloured background from showing while the
                    // tag is pressed.
                    photosViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    photosViewHolder.contentView.setHighlightColor(Color.TRANSPARENT);
                } else {
                    photosViewHolder.contentView.setText(dataBean.getContent());
                }

                // Taps on the content outside the topic tag open the post details, behind the same
                // login gate.
                photosViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });

                // View type 1 guarantees that photos is non-empty here. It is a comma-separated
                // list of relative paths, and each one becomes a full URL: "a.jpg,b.jpg" gives
                // IP_IMAGE followed by "a.jpg", then IP_IMAGE followed by "b.jpg".
                String photos = dataBean.getPhotos();
                String[] photoPaths = photos.split(",");
                if (photoPaths != null) {
                    List<Object> photoList = new ArrayList<>();
                    for (int i = 0; i < photoPaths.length; i++) {
                        String realurl = IP.IP_IMAGE + photoPaths[i];
                        photoList.add(realurl);
                    }

                    // 显示照片数量
                    if (photoList.size() >= 4) {
                        photosViewHolder.photoCountView.setVisibility(View.VISIBLE);
                        photosViewHolder.photoCountView.setText(photoList.size() + "张");
                    } else {
                        photosViewHolder.photoCountView.setVisibility(View.GONE);
                    }

                    // 设置图片网格
                    NineGridImageViewAdapter<String> adapt = new NineGridImageViewAdapter<String>() {
                        @Override
                        public void onDisplayImage(Context context, ImageView imageView, String url) {
                            // 用Glide加载图片
                            Glide.with(context).asDrawable().load(url).apply(photoOptions.placeholder(imageView.getDrawable())).into(imageView);
                        }
                    };
                    photosViewHolder.photoGrid.setAdapter(adapt);
                    // A tapped image rebuilds a preview list from every path in the post and opens
                    // the pager at the tapped index. The receiving screen reads the extras under
                    // the keys "datas" and "postion", spelled as written.
                    photosViewHolder.photoGrid.setItemImageClickListener(new ItemImageClickListener() {
                        @Override
                        public void onItemImageClick(Context context, ImageView imageView, int index, List all) {
                            List<ImageItem> listIMages = new ArrayList<>();
                            for (int o = 0; o < photoPaths.length; o++) {
                                String realurl = IP.IP_IMAGE + photoPaths[o];
                                ImageItem imageItem = new ImageItem(realurl);
                                listIMages.add(imageItem);
                            }
                            Intent intent = new Intent(activity, PagerPreviewActivity.class);
                            intent.putExtra("datas", (Serializable) listIMages);
                            intent.putExtra("postion", index);
                            activity.startActivity(intent);
                        }
                    });
                    // Data is set after the adapter, because the grid draws each cell through the
                    // adapter's onDisplayImage.
                    photosViewHolder.photoGrid.setImagesData(photoList);
                }

                // The first row hides its divider so the list does not start with a line; every
                // other row shows it.
                if (position == 0) {
                    photosViewHolder.dividerView.setVisibility(View.INVISIBLE);
                } else {
                    photosViewHolder.dividerView.setVisibility(View.VISIBLE);
                }
            } else if (getItemViewType(position) == 2) {
                // 视频类型
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                //点击跳转详情
                videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                String headimg = IP.IP_IMAGE + dataBean.getHeadImg();
                RequestBuilder<Drawable> drawableGlideRequest = Glide.with(activity).asDrawable().load(headimg);
                drawableGlideRequest.apply(avatarOptions).into(videoViewHolder.avatarView);

                if (dataBean.getStatus() == 1) {
                    videoViewHolder.onlineBadge.setVisibility(View.VISIBLE);
                } else {
                    videoViewHolder.onlineBadge.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(dataBean.getNickName())) {
                    videoViewHolder.nicknameView.setText(dataBean.getNickName());
                } else {
                    videoViewHolder.nicknameView.setText("");
                }
                videoViewHolder.addressView.setText(dataBean.getAddress());
                videoViewHolder.levelView.setText(LvUtils.getLvStr(dataBean.getLevel()));
                videoViewHolder.timeView.setText(TimeUtils.getTimeDistance(dataBean.getCreateTime()));
                if (dataBean.getSupportId() > 0) {
                    videoViewHolder.likeButton.setBackgroundResource(R.drawable.dynamic_icon_img_liked);
                } else {
                    videoViewHolder.likeButton.setBackgroundResource(R.drawable.dynamic_icon_img_like);
                }
                videoViewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            toggleLike(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                videoViewHolder.bottomBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            showShareDialog(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });

                videoViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            Intent intent;
                            if (dataBean.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                                intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle","动态页");
                            } else {
                                // Unlike the photo row, the video row calls checkTitleId with the
                                // post and action labels before opening another user's page.
                                checkTitleId(items.get(position), "动态", "进入用户主页");
                                intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle","动态页");
                            }
                            if (dataBean.getNickName() != null) {
                                intent.putExtra("nickname", dataBean.getNickName());
                            }
                            intent.putExtra("level", "" + dataBean.getLevel());
                            intent.putExtra("userId", "" + dataBean.getUserId());
                            if (dataBean.getHeadImg() != null) {
                                intent.putExtra("headimg", dataBean.getHeadImg());
                            }
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });

                if (!TextUtils.isEmpty(currentUserId) && dataBean.getUserId().equals(currentUserId)) {
                    videoViewHolder.moreButton.setBackgroundResource(R.drawable.dynamic_icon_more2);
                } else {
                    videoViewHolder.moreButton.setBackgroundResource(R.drawable.dynamic_icon_more);
                }

                // 设置更多按钮点击事件
                videoViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            showMoreMenu(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });

                if (dataBean.getReplyTotal() <= 0) {
                    videoViewHolder.replyCountView.setText("评论");
                } else {
                    videoViewHolder.replyCountView.setText("" + dataBean.getReplyTotal());
                }
                if (dataBean.getForwardTotal() <= 0) {
                    videoViewHolder.forwardCountView.setText("转发");
                } else {
                    videoViewHolder.forwardCountView.setText("" + dataBean.getForwardTotal());
                }
                if (dataBean.getSupportTotal() <= 0) {
                    videoViewHolder.likeCountView.setText("喜欢");
                } else {
                    videoViewHolder.likeCountView.setText("" + dataBean.getSupportTotal());
                }

                // 处理内容显示逻辑
                if ((dataBean.getContent() != null && !TextUtils.isEmpty(dataBean.getContent())) ||
                        (dataBean.getTopicName() != null && !TextUtils.isEmpty(dataBean.getTopicName()))) {
                    videoViewHolder.contentView.setVisibility(View.VISIBLE);
                } else {
                    videoViewHolder.contentView.setVisibility(View.GONE);
                }

                // 处理内容和话题显示
                if (dataBean.getContent() != null && dataBean.getTitle() != null) {
                    videoViewHolder.contentView.setText(dataBean.getTitle() + "\n" + dataBean.getContent());
                } else if (dataBean.getContent() == null && dataBean.getTopicName() == null) {
                    if (dataBean.getTitle() != null) {
                        videoViewHolder.contentView.setText(dataBean.getTitle());
                    } else {
                        videoViewHolder.contentView.setText("");
                    }
                } else if (dataBean.getTopicId() != null && !TextUtils.isEmpty(dataBean.getTopicId()) && dataBean.getTopicName() != null && !TextUtils.isEmpty(dataBean.getTopicName())) {
                    // 处理话题显示
                    String topicTag = "#" + dataBean.getTopicName() + "#";
                    String contentText = dataBean.getContent() != null ? dataBean.getContent() : "";
                    String displayText = topicTag + contentText;
                    SpannableString spannableString = new SpannableString(displayText);
                    spannableString.setSpan(new TopicClickSpan(dataBean), 0, topicTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    videoViewHolder.contentView.setText(spannableString);
                    videoViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    videoViewHolder.contentView.setHighlightColor(Color.TRANSPARENT);
                } else {
                    videoViewHolder.contentView.setText(dataBean.getContent());
                }
                videoViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });

                // 配置视频控件
                GSYVideoOptionBuilder cast = new GSYVideoOptionBuilder();
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                RequestBuilder<Drawable> load = Glide.with(activity).asDrawable().load(IP.IP_IMAGE + dataBean.getVideoImage());
                load.into(imageView);

                cast.setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(IP.IP_IMAGE + dataBean.getVideo())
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
                                // In fullscreen, the first extra argument of the callback, cast to
                                // String, becomes the title of the fullscreen player.
                                videoViewHolder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                            }
                        }).build(videoViewHolder.videoPlayer);

                // In the list the player hides its title and back button; fullscreen shows its own
                // title through the callback above.
                videoViewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoViewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
                // Lets the player choose the fullscreen orientation from the video's size rather
                // than always turning to landscape.
                videoViewHolder.videoPlayer.setAutoFullWithSize(true);

                // Replaces the default fullscreen action with startFullscreenVideo, which passes
                // the activity and the bar flags.
                videoViewHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startFullscreenVideo(videoViewHolder.videoPlayer);
                    }
                });

                if (position == 0) {
                    videoViewHolder.dividerView.setVisibility(View.INVISIBLE);
                } else {
                    videoViewHolder.dividerView.setVisibility(View.VISIBLE);
                }
            } else if (getItemViewType(position) == 3) {
                // Text-only row: the same header, counters, text and gates as the media rows, with
                // no media area.
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                //点击跳转详情
                imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                String headimg = IP.IP_IMAGE + dataBean.getHeadImg();
                RequestBuilder<Drawable> drawableGlideRequest = Glide.with(activity).asDrawable().load(headimg);
                drawableGlideRequest.apply(avatarOptions).into(imageViewHolder.avatarView);

                if (dataBean.getStatus() == 1) {
                    imageViewHolder.onlineBadge.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.onlineBadge.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(dataBean.getNickName())) {
                    imageViewHolder.nicknameView.setText(dataBean.getNickName());
                } else {
                    imageViewHolder.nicknameView.setText("");
                }
                imageViewHolder.addressView.setText(dataBean.getAddress());
                imageViewHolder.levelView.setText(LvUtils.getLvStr(dataBean.getLevel()));
                imageViewHolder.timeView.setText(TimeUtils.getTimeDistance(dataBean.getCreateTime()));
                if (dataBean.getSupportId() > 0) {
                    imageViewHolder.likeButton.setBackgroundResource(R.drawable.dynamic_icon_img_liked);
                } else {
                    imageViewHolder.likeButton.setBackgroundResource(R.drawable.dynamic_icon_img_like);
                }
                imageViewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            toggleLike(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                imageViewHolder.bottomBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            showShareDialog(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                imageViewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            Intent intent;
                            // Same rule as in the other rows: the author's page opens the
                            // own-profile screen for the logged-in user, otherwise the other-user
                            // screen after checkTitleId.
                            if (dataBean.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                                intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle","动态页");
                            } else {
                                checkTitleId(items.get(position), "动态", "进入用户主页");
                                intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle","动态页");
                            }
                            if (dataBean.getNickName() != null) {
                                intent.putExtra("nickname", dataBean.getNickName());
                            }
                            intent.putExtra("level", "" + dataBean.getLevel());
                            intent.putExtra("userId", "" + dataBean.getUserId());
                            if (dataBean.getHeadImg() != null) {
                                intent.putExtra("headimg", dataBean.getHeadImg());
                            }
                            activity.startActivity(intent);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });

                // 设置更多按钮点击事件
                imageViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            showMoreMenu(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                if (!TextUtils.isEmpty(currentUserId) && dataBean.getUserId().equals(currentUserId)) {
                    imageViewHolder.moreButton.setBackgroundResource(R.drawable.dynamic_icon_more2);
                } else {
                    imageViewHolder.moreButton.setBackgroundResource(R.drawable.dynamic_icon_more);
                }
                if (dataBean.getReplyTotal() <= 0) {
                    imageViewHolder.replyCountView.setText("评论");
                } else {
                    imageViewHolder.replyCountView.setText("" + dataBean.getReplyTotal());
                }
                if (dataBean.getForwardTotal() <= 0) {
                    imageViewHolder.forwardCountView.setText("转发");
                } else {
                    imageViewHolder.forwardCountView.setText("" + dataBean.getForwardTotal());
                }
                if (dataBean.getSupportTotal() <= 0) {
                    imageViewHolder.likeCountView.setText("喜欢");
                } else {
                    imageViewHolder.likeCountView.setText("" + dataBean.getSupportTotal());
                }

                // 处理内容显示逻辑
                if ((dataBean.getContent() != null && !TextUtils.isEmpty(dataBean.getContent())) ||
                        (dataBean.getTopicName() != null && !TextUtils.isEmpty(dataBean.getTopicName()))) {
                    imageViewHolder.contentView.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.contentView.setVisibility(View.GONE);
                }

                // 处理内容和话题显示
                if (dataBean.getContent() != null && dataBean.getTitle() != null) {
                    imageViewHolder.contentView.setText(dataBean.getTitle() + "\n" + dataBean.getContent());
                } else if (dataBean.getContent() == null && dataBean.getTopicName() == null) {
                    if (dataBean.getTitle() != null) {
                        imageViewHolder.contentView.setText(dataBean.getTitle());
                    } else {
                        imageViewHolder.contentView.setText("");
                    }
                } else if (dataBean.getTopicId() != null && !TextUtils.isEmpty(dataBean.getTopicId()) && dataBean.getTopicName() != null && !TextUtils.isEmpty(dataBean.getTopicName())) {
                    // 处理话题显示
                    String topicTag = "#" + dataBean.getTopicName() + "#";
                    // Same topic-tag text as in the other rows, built in one expression; a null
                    // content leaves only "#name#".
                    String displayText = topicTag + (dataBean.getContent() != null ? dataBean.getContent() : "");
                    SpannableString spannableString = new SpannableString(displayText);
                    spannableString.setSpan(new TopicClickSpan(dataBean), 0, topicTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    imageViewHolder.contentView.setText(spannableString);
                    imageViewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    imageViewHolder.contentView.setHighlightColor(Color.TRANSPARENT);
                } else {
                    imageViewHolder.contentView.setText(dataBean.getContent());
                }

                imageViewHolder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                if (position == 0) {
                    imageViewHolder.dividerView.setVisibility(View.INVISIBLE);
                } else {
                    imageViewHolder.dividerView.setVisibility(View.VISIBLE);
                }
            } else {
                // Pinned row, type 4, which shows one line of text and opens details when tapped.
                TopTitleViewHolder topTitleViewHolder = (TopTitleViewHolder) holder;
                topTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(loginKey)) {
                            openDetails(position);
                        } else {
                            activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                        }
                    }
                });
                // The first pinned row hides its top line, like the divider rule in the other
                // rows.
                if (position == 0) {
                    topTitleViewHolder.headerView.setVisibility(View.INVISIBLE);
                } else {
                    topTitleViewHolder.headerView.setVisibility(View.VISIBLE);
                }
                // The first non-null of the pinned title, the title and the content is shown; both
                // content branches set the same text, and an empty string is set when all three
                // are null.
                if (dataBean.getIsTopTitle() != null) {
                    topTitleViewHolder.titleView.setText("" + dataBean.getIsTopTitle());
                } else if (dataBean.getTitle() != null) {
                    topTitleViewHolder.titleView.setText("" + dataBean.getTitle());
                } else if (dataBean.getContent() != null) {
                    if (dataBean.getTopicId() != null && !TextUtils.isEmpty(dataBean.getTopicId())) {
                        topTitleViewHolder.titleView.setText("" + dataBean.getContent());
                    } else {
                        topTitleViewHolder.titleView.setText("" + dataBean.getContent());
                    }
                } else {
                    topTitleViewHolder.titleView.setText("");
                }
            }
        }
    }

    /**
     * Holds the views of the photo-grid row. Field names follow how bind uses the views, not their
     * ids: the nickname is in tv_trucker_name, the address in tv_operate_product, the time in
     * tv_mobile, the level in tv_money and the photo count in tv_video_header.
     */
    public class PhotosViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public TextView addressView;
        public TextView timeView;
        public TextView levelView;
        public TextView contentView;
        public TextView likeCountView;
        public TextView replyCountView;
        public TextView forwardCountView;
        public TextView dividerView;
        public ImageView likeButton;
        public LinearLayout bottomBar;
        public ImageView avatarView;
        public ImageView onlineBadge;
        public NineGridImageView photoGrid;
        public TextView photoCountView;
        public ImageButton moreButton;

        public PhotosViewHolder(@NonNull View itemView) {
            super(itemView);
            photoGrid = itemView.findViewById(R.id.nineimage);
            nicknameView = itemView.findViewById(R.id.tv_trucker_name);
            addressView = itemView.findViewById(R.id.tv_operate_product);
            timeView = itemView.findViewById(R.id.tv_mobile);
            levelView = itemView.findViewById(R.id.tv_money);
            contentView = itemView.findViewById(R.id.tv_content);
            TextView timeDisplay = itemView.findViewById(R.id.tv_time);
            likeCountView = itemView.findViewById(R.id.tv_like);
            replyCountView = itemView.findViewById(R.id.tv_reply);
            forwardCountView = itemView.findViewById(R.id.tv_forward);
            photoCountView = itemView.findViewById(R.id.tv_video_header);
            likeButton = itemView.findViewById(R.id.iv_like_image);
            avatarView = itemView.findViewById(R.id.iv_tx);
            onlineBadge = itemView.findViewById(R.id.iv_state);
            bottomBar = itemView.findViewById(R.id.ll_bottom);
            moreButton = itemView.findViewById(R.id.iv_more);
            dividerView = itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * Holds the video row's views. The ids match the photo row, plus player_video for the list
     * player.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public TextView addressView;
        public TextView timeView;
        public TextView levelView;
        public TextView contentView;
        public TextView likeCountView;
        public TextView replyCountView;
        public TextView forwardCountView;
        public TextView dividerView;
        public ImageView avatarView;
        public ImageView onlineBadge;
        public SampleCoverVideo videoPlayer;
        public ImageView likeButton;
        public LinearLayout bottomBar;
        public ImageButton moreButton;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.player_video);
            nicknameView = itemView.findViewById(R.id.tv_trucker_name);
            addressView = itemView.findViewById(R.id.tv_operate_product);
            timeView = itemView.findViewById(R.id.tv_mobile);
            levelView = itemView.findViewById(R.id.tv_money);
            contentView = itemView.findViewById(R.id.tv_content);
            TextView timeDisplay = itemView.findViewById(R.id.tv_time);
            likeCountView = itemView.findViewById(R.id.tv_like);
            replyCountView = itemView.findViewById(R.id.tv_reply);
            forwardCountView = itemView.findViewById(R.id.tv_forward);
            likeButton = itemView.findViewById(R.id.iv_like_image);
            avatarView = itemView.findViewById(R.id.iv_tx);
            onlineBadge = itemView.findViewById(R.id.iv_state);
            bottomBar = itemView.findViewById(R.id.ll_bottom);
            moreButton = itemView.findViewById(R.id.iv_more);
            dividerView = itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * Holds the text-only row's views, the photo row's set without the grid or the count label.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public TextView addressView;
        public TextView timeView;
        public TextView levelView;
        public TextView contentView;
        public TextView likeCountView;
        public TextView replyCountView;
        public TextView forwardCountView;
        public TextView dividerView;
        public ImageView likeButton;
        public LinearLayout bottomBar;
        public ImageView avatarView;
        public ImageView onlineBadge;
        public ImageButton moreButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            nicknameView = itemView.findViewById(R.id.tv_trucker_name);
            addressView = itemView.findViewById(R.id.tv_operate_product);
            timeView = itemView.findViewById(R.id.tv_mobile);
            levelView = itemView.findViewById(R.id.tv_money);
            contentView = itemView.findViewById(R.id.tv_content);
            TextView timeDisplay = itemView.findViewById(R.id.tv_time);
            likeCountView = itemView.findViewById(R.id.tv_like);
            replyCountView = itemView.findViewById(R.id.tv_reply);
            forwardCountView = itemView.findViewById(R.id.tv_forward);
            likeButton = itemView.findViewById(R.id.iv_like_image);
            avatarView = itemView.findViewById(R.id.iv_tx);
            onlineBadge = itemView.findViewById(R.id.iv_state);
            bottomBar = itemView.findViewById(R.id.ll_bottom);
            moreButton = itemView.findViewById(R.id.iv_more);
            dividerView = itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * Holds the pinned row: headerView is the tv_line view that onBindViewHolder hides on the
     * first row.
     */
    public class TopTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView headerView;

        public TopTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.tv_line);
            titleView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds the advert row: the image, the close button that removes the row, and the text area.
     */
    public class AdvertViewHolder extends RecyclerView.ViewHolder {
        public TextView contentView;
        public ImageView imageView;
        public Button closeButton;

        public AdvertViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_ad_image);
            closeButton = itemView.findViewById(R.id.btn_close);
            TextView lineView = itemView.findViewById(R.id.tv_line);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Likes or unlikes the post at the position. It checks the network and the stored key, then
     * refuses to start while another like request is pending. A supportId above 0 sends the unlike
     * request, otherwise the like request. On success it flips supportId and moves supportTotal by
     * one, for example a liked post at 5 becomes unliked at 4, then refreshes the whole list.
     */
    public final void toggleLike(int position) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            // An empty key leads to DataError.exitApp; the in-progress flag has not been set yet,
            // so nothing needs resetting.
            DataError.exitApp(activity);
            return;
        }

        if (likeInProgress) {
            return;
        }
        // The flag is set only after every early return, and each request callback clears it,
        // error or response.
        likeInProgress = true;

        if (items.get(position).getSupportId() > 0) {
            // 取消点赞
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_NO)
                    .addParams("key", key)
                    .addParams("id", items.get(position).get_id() + "").build().execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            likeInProgress = false;
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                        }

                        @Override
                        public void onResponse(MsgModel response, int id) {
                            likeInProgress = false;
                            // Code 0 means success. Any other code shows the server message as a
                            // toast, except the no-permission message, which calls
                            // DataError.exitApp.
                            if (response.getCode() == 0) {
                                items.get(position).setSupportId(0);
                                items.get(position).setSupportTotal(items.get(position).getSupportTotal() - 1);
                                notifyDataSetChanged();
                                // A tracking event is sent here, on the unlike path only.
                                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Like_Click", "click");
                            } else {
                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else {
                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }
                    });
        } else {
            // 添加点赞
            String userKey = SharedPreferencesUtils.getInstances(activity).getString("key");
            if (TextUtils.isEmpty(userKey)) {
                DataError.exitApp(activity);
                return;
            }
            checkTitleId(items.get(position), "动态", "点赞");
            // Province and city come from preferences and fall back to empty strings, so the
            // request always gets a string value.
            String province = SharedPreferencesUtils.getInstances(activity).getString("province");
            if (TextUtils.isEmpty(province)) {
                province = "";
            }
            String city = SharedPreferencesUtils.getInstances(activity).getString("city");
            if (TextUtils.isEmpty(city)) {
                city = "";
            }
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_YES)
                    .addParams("pageTitle", "动态")
                    .addParams("platformType", "android")
                    .addParams("province", province)
                    .addParams("city", city)
                    .addParams("key", userKey)
                    .addParams("id", items.get(position).get_id() + "").build().execute(new ResultResCallBack<MsgModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            likeInProgress = false;
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.showToastLong(activity, "网络连接超时");
                            } else if (e instanceof ConnectException) {
                                ToastUtils.showToastLong(activity, "网络连接失败");
                            } else {
                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                            }
                        }

                        @Override
                        public void onResponse(MsgModel response, int id) {
                            likeInProgress = false;
                            if (response.getCode() == 0) {
                                // Sets supportId to 1 as a marker; the rest of the code only
                                // checks whether it is above 0.
                                items.get(position).setSupportId(1);
                                items.get(position).setSupportTotal(items.get(position).getSupportTotal() + 1);
                                notifyDataSetChanged();
                            } else {
                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(activity);
                                } else {
                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Opens the detail screen with the post id as a string and a fixed page title; the gates in
     * the callers decide whether this is reached.
     */
    public final void openDetails(int position) {
        Intent intent = new Intent(activity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", items.get(position).get_id() + "");
        intent.putExtra("title", "动态");
        activity.startActivity(intent);
    }

    /**
     * Stores the chosen post's id, author and position for the share button handler and for
     * reportShareSuccess, picks the share text and image, and then builds and shows a new bottom
     * dialog. The image is the video cover for mediaType 2, the first photo for mediaType 1,
     * otherwise a default image. For example, photos "a.jpg,b.jpg" gives IP_IMAGE followed by
     * "a.jpg".
     */
    public final void showShareDialog(int position) {
        blogId = items.get(position).get_id();
        selectedUserId = items.get(position).getUserId();
        selectedPosition = position;

        if (!TextUtils.isEmpty(items.get(position).getContent())) {
            shareContent = items.get(position).getContent();
        } else {
            // An empty content falls back to a fixed share text, the same one shareToPlatform uses
            // for an empty title.
            shareContent = "卡兄卡弟";
        }

        if (items.get(position).getMediaType() == 2 && items.get(position).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + items.get(position).getVideoImage();
        } else if (items.get(position).getMediaType() == 1 && items.get(position).getPhotos() != null) {
            String photos = items.get(position).getPhotos();
            String[] photoPaths = photos.split(",");
            shareImageUrl = IP.IP_IMAGE + photoPaths[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png ";
        }

        // A new dialog is created on each call; the field then points to it so the share buttons
        // can dismiss it.
        shareDialog = new Dialog(activity, R.style.Custom_Progress);

        LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        // All four buttons share one listener, which tells them apart by view id.
        shareLayout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        shareLayout.findViewById(R.id.btn_wechat).setOnClickListener(shareClickListener);
        shareLayout.findViewById(R.id.btn_friends).setOnClickListener(shareClickListener);
        shareLayout.findViewById(R.id.btn_qq).setOnClickListener(shareClickListener);

        shareDialog.setContentView(shareLayout);
        shareDialog.setCanceledOnTouchOutside(true);

        Window window = shareDialog.getWindow();
        // The dialog sits at the bottom of the screen and slides in with the bottom animation
        // style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Dialog_bottom);

        // The width is the full screen width. The height is 195 dp, plus the navigation bar's
        // height when that bar is showing, so the buttons stay above it. At density 3 that is
        // about 585 px, plus the bar. The y value moves the window from its bottom anchor.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = -100;
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;

        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            layoutParams.height = DensityUtil.dip2px(activity, 195)
                    + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            layoutParams.height = DensityUtil.dip2px(activity, 195);
        }

        window.setAttributes(layoutParams);
        shareDialog.show();
    }

    /**
     * Until this is called with a non-empty key, every post tap in the list opens the login
     * screen.
     */
    public void setLoginKey(String key) {
        loginKey = key;
    }

    /**
     * Chooses what an advert tap opens from its actionType. Type 2 does nothing. Type 3 opens its
     * URL in WebPullNewActivity when the URL is not null. Types 4 to 6, 9 to 14 and 16 open fixed
     * screens, 15 checks used-truck VIP status, and 17 launches the posting screen. Any other type
     * opens WebActivity only when the URL is non-empty. Types 3 to 17 always record the banner
     * click with the post id; the default records it only when it opens a page.
     */
    public final void handleAction(TruckFriendContentListModel.DataBean.ResultBean dataBean) {
        int actionType = dataBean.getActionType();
        if (actionType == 2) {
            return;
        } else if (actionType == 3) {
            // 打开网页
            if (dataBean.getUrl() != null) {
                Intent intent = new Intent(activity, WebPullNewActivity.class);
                intent.putExtra("url", dataBean.getUrl());
                activity.startActivity(intent);
            }
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 4) {
            // 跳转到VIP
            Intent intent = new Intent(activity, ShopVipMainActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 5) {
            // 跳转到合伙人
            Intent intent = new Intent(activity, PartnerMainActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 6) {
            // 跳转到店铺优化
            Intent intent = new Intent(activity, ShopOptimizationActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 9) {
            // 配件
            Intent intent = new Intent(activity, FindPairtsActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 10) {
            // 维修
            Intent intent = new Intent(activity, FindRepairThreeActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 11) {
            // 修胎
            Intent intent = new Intent(activity, FindTyreRepairActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 12) {
            // 审车
            Intent intent = new Intent(activity, FindShenCheActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 13) {
            // 加油
            Intent intent = new Intent(activity, FindRefuelActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 14) {
            // 吊机
            Intent intent = new Intent(activity, FindCraneActivity.class);
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 15) {
            // 二手车列表
            checkNscVip();
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 16) {
            // 招聘
            Intent intent = new Intent(activity, NewRecruitActivity.class).putExtra("umPointPage","卡友江湖动态页瀑布流广告位");
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else if (actionType == 17) {
            // 发布二手车
            SynoLinAddStepTwoActivity.launch(activity, "TruckDeal_Register_Click");
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                    dataBean.get_id());
            return;
        } else {
            // 打开网页
            if (!TextUtils.isEmpty(dataBean.getUrl())) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", dataBean.getUrl());
                activity.startActivity(intent);
                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId",
                        dataBean.get_id());
            }
        }
    }

    /**
     * The clickable "#topic#" prefix in post text. A tap opens the topic list with the topic id
     * and the tag as its title. Drawing uses the app's topic colour with no underline.
     */
    public class TopicClickSpan extends ClickableSpan {
        public TruckFriendContentListModel.DataBean.ResultBean bean;

        public TopicClickSpan(TruckFriendContentListModel.DataBean.ResultBean bean) {
            this.bean = bean;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // 跳转话题页面
            activity.startActivity(new Intent(activity, TruckTalkListActivity.class).putExtra("topicId", bean.getTopicId()).putExtra("title", "#" + bean.getTopicName() + "#"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.colorDongtaititle)); // 设置文字颜色
            ds.setUnderlineText(false); // 去除下划线
        }
    }

    /**
     * Tells the server that the post in blogId was shared, with type "1". On code 0 it raises the
     * forward count of the row in selectedPosition by one and refreshes. Both fields come from the
     * last showShareDialog call, so they must not change between the share and this callback.
     * Errors are only logged.
     */
    public final void reportShareSuccess() {
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.TRUCK_SHARE_SUCCESS)
                .addParams("key", key)
                .addParams("blogId", blogId + "")
                .addParams("type", "1").build().execute(new ResultResCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        if (response.getCode() == 0) {
                            items.get(selectedPosition).setForwardTotal(items.get(selectedPosition).getForwardTotal() + 1);
                            notifyDataSetChanged();
                        } else {
                            // Other failure codes follow the same rule as the other requests: the
                            // no-permission message calls exitApp, anything else is shown as a
                            // toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Builds the more menu for a post. For the user's own post it asks to confirm deletion. For
     * another user's post it shows an action sheet. If noticingId is above 0 (already followed),
     * the sheet has a followed label and report. Otherwise it has follow, report and
     * hide-this-user's-posts.
     */
    public final void showMoreMenu(final int position) {
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        // The author id is turned into a string before comparing, so the check also works when the
        // bean holds the id in another form.
        if (userId.equals("" + items.get(position).getUserId())) {
            DialogHintUtils.showAlert(activity, "提示", "确定删除该动态?", "是", "否", new ConfirmDialogListener() {
                @Override
                public void Yes() {
                    if (!NetUtils.isConnected(activity)) {
                        ToastUtils.showToastLong(activity, "网络不可用");
                        return;
                    }
                    String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                    if (TextUtils.isEmpty(key)) {
                        DataError.exitApp(activity);
                        return;
                    }
                    // Delete shares requestInProgress with follow and hide; the flag is set only
                    // after the network and key checks pass.
                    if (requestInProgress) {
                        return;
                    }
                    requestInProgress = true;
                    String province = SharedPreferencesUtils.getInstances(activity).getString("province");
                    if (TextUtils.isEmpty(province)) {
                        province = "";
                    }
                    String city = SharedPreferencesUtils.getInstances(activity).getString("city");
                    if (TextUtils.isEmpty(city)) {
                        city = "";
                    }
                    OkHttpResUtils.post().url(IP.TRUCK_DELETE_MY)
                            .addParams("pageTitle", "动态")
                            .addParams("platformType", "android")
                            .addParams("province", province)
                            .addParams("city", city)
                            .addParams("key", key)
                            .addParams("id", items.get(position).get_id() + "").build().execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    requestInProgress = false;
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(activity, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        ToastUtils.showToastLong(activity, "网络连接失败");
                                    } else {
                                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                                    }
                                }

                                @Override
                                public void onResponse(MsgModel response, int id) {
                                    requestInProgress = false;
                                    if (response.getCode() == 0) {
                                        // On success the post leaves the shared list, the whole
                                        // list refreshes, and the string "onenumber" is posted on
                                        // the default EventBus for subscribers of that event.
                                        items.remove(position);
                                        notifyDataSetChanged();
                                        ToastUtils.showToastLong(activity, "删除成功");
                                        EventBus.getDefault().post("onenumber");
                                    } else {
                                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(activity);
                                        } else {
                                            ToastUtils.showToastLong(activity, "" + response.getMsg());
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
            // noticingId above 0 means the user already follows this author, so the follow option
            // is replaced by a label with no action.
            if (items.get(position).getNoticingId() > 0) {
                final ActionSheetDialog mMenuDialog = new ActionSheetDialog(activity, new String[] { "已关注", "举报"}, null);
                mMenuDialog.isTitleShow(false);
                mMenuDialog.titleTextColor(Color.parseColor("#ffffff"));
                mMenuDialog.show();
                mMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                        // Index 0 is the followed label and does nothing; index 1 opens the report
                        // screen for this post. The sheet is dismissed in both cases.
                        switch (itemIndex) {
                            case 0:
                                break;
                            case 1:
                                Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                                intent.putExtra("truckFriendId", "" + items.get(position).get_id());
                                activity.startActivity(intent);
                                break;
                        }
                        mMenuDialog.dismiss();
                    }
                });
            } else {
                final ActionSheetDialog mMenuDialog = new ActionSheetDialog(activity, new String[] { "加关注", "举报", "不看他的动态"}, null);
                mMenuDialog.isTitleShow(false);
                mMenuDialog.titleTextColor(Color.parseColor("#ffffff"));
                mMenuDialog.show();
                mMenuDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {

                        String status = Environment.getExternalStorageState();
                        // Follow path: network check, then a self-follow check against the stored
                        // userId, then the key, then the shared in-progress flag. The request
                        // carries the post id, the author id, the page labels and the location.
                        if (itemIndex == 0) {
                            // 关注
                            if (!NetUtils.isConnected(activity)) {
                                ToastUtils.showToastLong(activity, "网络不可用");
                                mMenuDialog.dismiss();
                                return;
                            }
                            String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
                            if (userId.equals("" + items.get(position).getUserId())) {
                                ToastUtils.showToastLong(activity, "不能关注自己哟");
                                mMenuDialog.dismiss();
                                return;
                            }
                            String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                            if (TextUtils.isEmpty(key)) {
                                DataError.exitApp(activity);
                                return;
                            }
                            if (requestInProgress) {
                                return;
                            }
                            requestInProgress = true;
                            checkTitleId(items.get(position), "动态", "关注");
                            String province = SharedPreferencesUtils.getInstances(activity).getString("province");
                            if (TextUtils.isEmpty(province)) {
                                province = "";
                            }
                            String city = SharedPreferencesUtils.getInstances(activity).getString("city");
                            if (TextUtils.isEmpty(city)) {
                                city = "";
                            }
                            OkHttpResUtils.post().url(IP.TRUCK_NOTICE)
                                    .addParams("blogId", items.get(position).get_id())
                                    .addParams("pageTitle", "动态")
                                    .addParams("platformType", "android")
                                    .addParams("province", province)
                                    .addParams("city", city)
                                    .addParams("key", key)
                                    .addParams("userId", items.get(position).getUserId() + "").build().execute(new ResultResCallBack<MsgModel>() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            e.printStackTrace();
                                            requestInProgress = false;
                                            if (e instanceof SocketTimeoutException) {
                                                ToastUtils.showToastLong(activity, "网络连接超时");
                                            } else if (e instanceof ConnectException) {
                                                ToastUtils.showToastLong(activity, "网络连接失败");
                                            } else {
                                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                                            }
                                        }

                                        @Override
                                        public void onResponse(MsgModel response, int id) {
                                            requestInProgress = false;
                                            // Code 0 sets noticingId to 1, so the next menu for
                                            // this author's posts shows the followed variant. Code
                                            // 2 means the author is already followed and only
                                            // shows a toast.
                                            if (response.getCode() == 0) {
                                                ToastUtils.showToastShort(activity, "关注成功");
                                                items.get(position).setNoticingId(1);
                                                notifyDataSetChanged();
                                            } else if (response.getCode() == 2) {
                                                ToastUtils.showToastShort(activity, "您已关注");
                                            } else {
                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                    DataError.exitApp(activity);
                                                } else {
                                                    ToastUtils.showToastLong(activity, "" + response.getMsg());
                                                }
                                            }
                                        }
                                    });
                        } else if (itemIndex == 1) {
                            // 举报
                            Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                            intent.putExtra("truckFriendId", "" + items.get(position).get_id());
                            activity.startActivity(intent);
                        } else {
                            // Hide path. An empty key returns without a message, and the shared
                            // flag blocks it while another request is pending. The author id is
                            // stored in blockedUserId before sending, because the success callback
                            // reads it from there.
                            checkTitleId(items.get(position), "动态", "拉黑");
                            String userlackKey = SharedPreferencesUtils.getInstances(activity).getString("key");
                            if (TextUtils.isEmpty(userlackKey)) {
                                return;
                            }
                            if (requestInProgress) {
                                return;
                            }
                            requestInProgress = true;
                            blockedUserId = items.get(position).getUserId();
                            String provinceLack = SharedPreferencesUtils.getInstances(activity).getString("province");
                            if (TextUtils.isEmpty(provinceLack)) {
                                provinceLack = "";
                            }
                            String cityLack = SharedPreferencesUtils.getInstances(activity).getString("city");
                            if (TextUtils.isEmpty(cityLack)) {
                                cityLack = "";
                            }
                            OkHttpResUtils.post().url(IP.TRUCK_NOT_LOOK)
                                    .addParams("blogId", items.get(position).get_id())
                                    .addParams("pageTitle", "动态")
                                    .addParams("platformType", "android")
                                    .addParams("province", provinceLack)
                                    .addParams("city", cityLack)
                                    .addParams("key", userlackKey)
                                    .addParams("toUserId", items.get(position).getUserId() + "").build().execute(new ResultResCallBack<MsgModel>() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            e.printStackTrace();
                                            requestInProgress = false;
                                            if (e instanceof SocketTimeoutException) {
                                                ToastUtils.showToastLong(activity, "网络连接超时");
                                            } else if (e instanceof ConnectException) {
                                                ToastUtils.showToastLong(activity, "网络连接失败");
                                            } else {
                                                ToastUtils.showToastLong(activity, e.getMessage() + "");
                                            }
                                        }

                                        @Override
                                        public void onResponse(MsgModel response, int id) {
                                            requestInProgress = false;
                                            if (response.getCode() == 0) {
                                                // Walks the list backward so that a removal does not
                                                // shift entries still to be visited. For example,
                                                // with authors [A, B, A] and A hidden: index 2 is
                                                // removed, index 1 is kept, index 0 is removed,
                                                // leaving [B].
                                                for (int i = items.size() - 1; i >= 0; i--) {
                                                    if (items.get(i).getUserId().equals(blockedUserId)) {
                                                        items.remove(i);
                                                    }
                                                }
                                                notifyDataSetChanged();
                                            } else {
                                                // Any non-zero code is shown as a toast; this path
                                                // does not check for the no-permission message.
                                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                                            }
                                        }
                                    });
                        }
                        // The sheet closes after any choice except the early returns in the follow
                        // and hide paths; any request it started keeps running and updates the
                        // list when it answers.
                        mMenuDialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * Opens the player in a full-window view over the activity; in the player library's API, the
     * two true flags ask it to hide the action bar and the status bar.
     */
    public final void startFullscreenVideo(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    /**
     * Shares one link through the share SDK. A title longer than 15 characters becomes its first
     * 14 characters plus six dots: a 20-character title gives 14 + 6 = 20 characters, and a
     * 15-character title is kept as is. An empty title gets the fixed fallback text. A non-null
     * platform name sends straight to that target. The link is used as the title URL, the page URL
     * and the site URL, with a fixed body text.
     */
    public final void shareToPlatform(String platformName, String title, String imageUrl, String url) {
        final OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(title) && title.length() > 15) {
            title = title.substring(0, 14) + "......";
        }
        if (TextUtils.isEmpty(title)) {
            title = "卡兄卡弟";
        }
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText("司机动态");
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);

        // On completion the forward is reported to the server and tracked with "1". Error and
        // cancel each show a toast and are tracked with "2".
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // 分享成功
                reportShareSuccess();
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
        // 启动分享GUI
        oks.show(activity);
    }

    public final void checkTitleId(TruckFriendContentListModel.DataBean.ResultBean dataBeanx, String pageTitle, String actionTitle) {
        if (dataBeanx.getTitleId() == 3) {

        } else if (dataBeanx.getTitleId() == 1) {

        } else {

        }
    }

    /**
     * Asks the server, with the stored key, whether the user has used-truck VIP access. On code 0
     * it opens the used-truck list, passing the boolean from isData(). The no-permission message
     * calls exitApp, other non-empty messages are shown as toasts, and an empty message is
     * ignored. Unlike the post actions, it has no in-progress flag, so repeated taps send repeated
     * requests.
     */
    public void checkNscVip() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        if (response.getCode() == 0) {
                            SynoLinListActivity.start(activity, response.isData());
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(activity);
                        } else if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtils.showToastLong(activity, "" + response.getMsg());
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
                            ToastUtils.showToastLong(activity, e.getMessage() + "");
                        }
                    }
                });
    }
}
