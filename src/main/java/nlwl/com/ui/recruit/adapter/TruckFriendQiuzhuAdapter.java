/*
 * Renders a feed of posts in a RecyclerView with five row kinds: advert banners, pinned title
 * rows, image posts shown in a nine-image grid, video posts with a lazily set-up player, and
 * text-only posts. getItemViewType sorts each bean into a kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it and wires its clicks. Most post clicks
 * check loginKey, set from outside through setLoginKey, and open the visitor login screen when it
 * is empty. Like, follow, hide-author, delete and share-report requests change dataList in place
 * when the server returns code 0, then refresh the list. showMoreDialog stores blogId,
 * targetUserId, shareTitle, shareImageUrl and clickedPosition, and the share listener and
 * reportShareSuccess read them later, so the share dialog must be opened before any share goes
 * out.
 */
package nlwl.com.ui.recruit.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;

import app.api.NetworkErrorCallback;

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
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import okhttp3.Call;

import preview.ImageItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Backed by a mutable list of feed beans. Removals and counter changes are written straight into
 * that list and then announced to the RecyclerView, so the caller that passed the list sees the
 * same edits.
 */
public class TruckFriendQiuzhuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference from the constructor. Ads closed, posts deleted and hidden authors are
     * removed from this list, and like, follow and forward counts are written into its beans.
     */
    private List<TruckFriendContentListModel.DataBean.ResultBean> dataList;
    /**
     * Context for Glide loads, dialogs, preference reads and every startActivity call made by this
     * adapter.
     */
    private Activity activity;
    /**
     * Guards the follow, hide-author and delete requests. Each sets it to true before posting and
     * clears it in both onFailed and onResponse, and a second tap while it is true returns without
     * sending anything.
     */
    private boolean requesting = false;

    /**
     * Null until setLoginKey is called. An empty or null value sends guarded taps to
     * LoginVisitorActivity instead of doing the action.
     */
    private String loginKey;

    /**
     * Read from preferences once, in the constructor, and used only to choose the more-button icon
     * during bind. The click handlers read userId from preferences again each time instead of
     * using this field.
     */
    private String currentUserId;

    /**
     * Author whose posts get removed after a successful hide request. It is stored before the
     * request goes out, so the callback compares every remaining bean against this id rather than
     * against a position.
     */
    private String blockedUserId;

    /**
     * Id of the post whose share dialog was opened last. It goes into the share link and into the
     * share-success report.
     */
    private String blogId = "";

    /**
     * Author id of that same post, added to the share link as its userId parameter.
     */
    private String targetUserId = "";

    /**
     * Index of the post whose share dialog was opened last. reportShareSuccess increments the
     * forward count at this index.
     */
    private int clickedPosition;

    /**
     * The bottom share dialog. showMoreDialog builds a new one each time, and each branch of the
     * share listener dismisses it before acting.
     */
    private Dialog actionDialog;

    /**
     * Default share image, also restored by showMoreDialog when a post has neither a video cover
     * nor photos.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Replaced on each showMoreDialog call with the post content or a fixed fallback text, then
     * shortened by shareContent.
     */
    private String shareTitle = " ";

    /**
     * Avatar options: circular crop, with the same drawable used while loading and on error.
     */
    private RequestOptions avatarOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
    /**
     * One options instance shared by every grid cell. The grid adapter sets its placeholder to the
     * cell's current drawable just before each load.
     */
    private RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img);

    /**
     * Caches the current user id from preferences. A login change after this point is not picked
     * up by currentUserId until a new adapter is built.
     */
    public TruckFriendQiuzhuAdapter(List<TruckFriendContentListModel.DataBean.ResultBean> dataList, Activity activity) {

        RequestOptions roundCornerOptions = new RequestOptions().placeholder(R.drawable.moren_img).error(R.drawable.moren_img).transform(new CenterCropRoundCornerTransform(18));
        currentUserId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        this.dataList = dataList;
        this.activity = activity;
    }


    /**
     * Picks the row kind in a fixed order. Advert (5) wins over pinned (4), and only after both
     * checks does media decide. Examples: isAdvert 1 together with isTop 1 gives 5; mediaType 1
     * with an empty photos string gives 3, the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        // The advert check comes first, so an advert bean never reaches the pinned or media
        // checks.
        if (dataList.get(position).getIsAdvert() == 1) {
            return 5;
        } else if (dataList.get(position).getIsTop() == 1) {
            //置顶
            return 4;
        } else {
            // Media type alone is not enough here: an image or video post whose photo or video
            // field is empty falls through to the text kind, so the image and video holders never
            // see an empty media field.
            if (dataList.get(position).getMediaType() == 1 && !TextUtils.isEmpty(dataList.get(position).getPhotos())) {
                //图文
                return 1;
            } else if (dataList.get(position).getMediaType() == 2 && !TextUtils.isEmpty(dataList.get(position).getVideo())) {
                //视频
                return 2;
            } else {
                //文本
                return 3;
            }
        }
    }

    /**
     * Holder for image posts (kind 1). It adds the nine-image grid and the photo-count label to
     * the fields shared with the other post holders.
     */
    public class ImagePostViewHolder extends RecyclerView.ViewHolder {

        public NineGridImageView imageGrid;
        public ImageView avatarImage, likeIcon;
        public TextView nicknameText, addressText, labelText, levelText, timeText, contentText,
                likeCountText, replyCountText, forwardCountText, imageCountText;
        public TextView divider;

        public ImageButton moreButton;

        public LinearLayout labelLayout, likeLayout, extraLayout;

        /**
         * Looks up every child view once. contentText uses an id from io.rong.sight.R while the
         * other ids come from the imported R, so the inflated layout must contain that id.
         */
        public ImagePostViewHolder(View view) {

            super(view);
            moreButton = view.findViewById(R.id.ib_more);
            imageGrid = view.findViewById(R.id.media_view);

            nicknameText = view.findViewById(R.id.tv_nickname);
            addressText = view.findViewById(R.id.tv_address);
            timeText = view.findViewById(R.id.tv_time);
            levelText = view.findViewById(R.id.tv_user_rank);
            contentText = view.findViewById(io.rong.sight.R.id.tv_content);
            TextView titleText = view.findViewById(R.id.address_content_tv);
            likeCountText = view.findViewById(R.id.like_count_text);
            replyCountText = view.findViewById(R.id.reply_count_text);
            // This counter shows the forward total. The likeLayout looked up further down is the
            // view that opens the share dialog.
            forwardCountText = view.findViewById(R.id.btn_share_c2b);
            imageCountText = view.findViewById(R.id.image_count_text);

            likeIcon = view.findViewById(R.id.like_icon);
            avatarImage = view.findViewById(R.id.iv_touxiang);

            labelText = view.findViewById(R.id.label_text);
            labelLayout = view.findViewById(R.id.label_layout);

            likeLayout = view.findViewById(R.id.ll_share);
            divider = view.findViewById(R.id.tvFg);

            extraLayout = view.findViewById(R.id.extra_layout);
        }
    }

    /**
     * Holder for video posts (kind 2). It carries the SampleCoverVideo player in place of the
     * image grid.
     */
    public class VideoPostViewHolder extends RecyclerView.ViewHolder {

        public ImageButton moreButton;
        public SampleCoverVideo videoPlayer;
        public ImageView avatarImage, likeIcon;
        public TextView nicknameText, addressText, labelText, levelText, timeText, contentText,
                likeCountText, replyCountText, forwardCountText;
        public TextView divider;

        public LinearLayout labelLayout, likeLayout, extraLayout;

        /**
         * Same lookups as the image holder, plus the player view.
         */
        public VideoPostViewHolder(View view) {
            super(view);
            videoPlayer = view.findViewById(R.id.video_player);

            nicknameText = view.findViewById(R.id.tv_nickname);
            addressText = view.findViewById(R.id.tv_address);
            moreButton = view.findViewById(R.id.ib_more);
            timeText = view.findViewById(R.id.tv_time);
            levelText = view.findViewById(R.id.tv_user_rank);
            contentText = view.findViewById(io.rong.sight.R.id.tv_content);
            TextView titleText = view.findViewById(R.id.address_content_tv);
            likeCountText = view.findViewById(R.id.like_count_text);
            replyCountText = view.findViewById(R.id.reply_count_text);
            forwardCountText = view.findViewById(R.id.btn_share_c2b);

            likeIcon = view.findViewById(R.id.like_icon);
            avatarImage = view.findViewById(R.id.iv_touxiang);

            labelText = view.findViewById(R.id.label_text);
            labelLayout = view.findViewById(R.id.label_layout);

            likeLayout = view.findViewById(R.id.ll_share);
            divider = view.findViewById(R.id.tvFg);

            extraLayout = view.findViewById(R.id.extra_layout);
        }
    }

    /**
     * Holder for text-only posts (kind 3), and for image or video posts whose media field is
     * empty.
     */
    public class TextPostViewHolder extends RecyclerView.ViewHolder {

        public ImageButton moreButton;
        public ImageView avatarImage, likeIcon;
        public TextView nicknameText, addressText, labelText, levelText, timeText, contentText,
                likeCountText, replyCountText, forwardCountText;
        public TextView divider;

        public LinearLayout labelLayout, likeLayout, extraLayout;

        /**
         * Same lookups as the other post holders, without any media view.
         */
        public TextPostViewHolder(View view) {
            super(view);
            moreButton = view.findViewById(R.id.ib_more);
            nicknameText = view.findViewById(R.id.tv_nickname);
            addressText = view.findViewById(R.id.tv_address);
            timeText = view.findViewById(R.id.tv_time);
            levelText = view.findViewById(R.id.tv_user_rank);
            contentText = view.findViewById(io.rong.sight.R.id.tv_content);
            TextView titleText = view.findViewById(R.id.address_content_tv);
            likeCountText = view.findViewById(R.id.like_count_text);
            replyCountText = view.findViewById(R.id.reply_count_text);
            forwardCountText = view.findViewById(R.id.btn_share_c2b);

            likeIcon = view.findViewById(R.id.like_icon);
            avatarImage = view.findViewById(R.id.iv_touxiang);

            labelText = view.findViewById(R.id.label_text);
            labelLayout = view.findViewById(R.id.label_layout);

            likeLayout = view.findViewById(R.id.ll_share);
            divider = view.findViewById(R.id.tvFg);

            extraLayout = view.findViewById(R.id.extra_layout);
        }
    }

    /**
     * Holder for pinned rows (kind 4). It only has a single text line and a divider.
     */
    public class TopTitleViewHolder extends RecyclerView.ViewHolder {

        public TextView title_text1;
        public TextView divider;

        /**
         * title_text1 uses the same content id as the post holders, taken from io.rong.sight.R.
         */
        public TopTitleViewHolder(View view) {
            super(view);
            divider = view.findViewById(R.id.tvFg);
            title_text1 = view.findViewById(io.rong.sight.R.id.tv_content);
        }
    }

    /**
     * Holder for advert rows (kind 5): a banner image and a close button.
     */
    public class AdvertViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImage;
        public Button xButton;

        /**
         * mImage shows the banner and xButton removes the row from the list.
         */
        public AdvertViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.iv);
            xButton = view.findViewById(R.id.btn);

            TextView title = view.findViewById(R.id.tvFg);
            TextView content = view.findViewById(io.rong.sight.R.id.tv_content);
        }
    }

    /**
     * The count follows dataList directly, so removals only show on screen after one of the notify
     * calls made beside them.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the current index as the item id, so a post gets a different id after any earlier
     * item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Fetches the bean once and tags the row view with it, so the row view carries its bean
        // for any code that reads the tag.
        final TruckFriendContentListModel.DataBean.ResultBean bean = dataList.get(position);
        holder.itemView.setTag(bean);

        // Each branch checks the same numbers getItemViewType returns, because each one casts
        // holder to the class onCreateViewHolder built for that number.
        if (getItemViewType(position) == 5) {
            final AdvertViewHolder advertViewHolder = ((AdvertViewHolder) holder);
            // The banner URL is used exactly as stored in photos, with no IP.IP_IMAGE prefix,
            // unlike avatars and post photos.
            RequestBuilder<Drawable> drawableGlideRequest = Glide.with(activity).asDrawable();
            drawableGlideRequest.load(bean.getPhotos());
            drawableGlideRequest.into(advertViewHolder.mImage);

            advertViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the banner is routed through handleAction, which decides
                    // the target from the bean's actionType. This click does not check loginKey.
                    handleAction(bean);
                }
            });

            advertViewHolder.xButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing an advert removes it only from the local list. notifyItemRemoved
                    // animates the row out, and the range call rebinds the rows from that index on
                    // so their listeners capture the new indices and the first-row divider rule is
                    // applied again.
                    dataList.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, dataList.size());
                }
            });
        } else if (getItemViewType(position) == 1) {

            final ImagePostViewHolder imagePostViewHolder = ((ImagePostViewHolder) holder);

            // Tapping the row opens the detail screen when logged in, and the visitor login screen
            // otherwise.
            imagePostViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        openDetail(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Avatar URL is IP.IP_IMAGE followed by headImg, loaded with the circular options.
            RequestBuilder drawableGlideRequest = Glide.with(activity).asDrawable();
            drawableGlideRequest.load(IP.IP_IMAGE + bean.getHeadImg());
            drawableGlideRequest.apply(avatarOptions).into(imagePostViewHolder.avatarImage);

            // The empty branch sets the text explicitly so a recycled row does not keep the
            // previous post's nickname.
            if (!TextUtils.isEmpty(bean.getNickName())) {
                imagePostViewHolder.nicknameText.setText(bean.getNickName());
            } else {
                imagePostViewHolder.nicknameText.setText("");
            }

            imagePostViewHolder.addressText.setText(bean.getAddress());
            // Level text comes from LvUtils, and time is shown as a relative distance from
            // createTime.
            imagePostViewHolder.levelText.setText(LvUtils.getLvStr(bean.getLevel()));
            imagePostViewHolder.timeText.setText(TimeUtils.getTimeDistance(bean.getCreateTime()));
            // A supportId above zero marks the post as liked by the current user. Both branches
            // set an icon so a recycled row never keeps the other state.
            if (bean.getSupportId() > 0) {
                imagePostViewHolder.likeIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                imagePostViewHolder.likeIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }

            // The heart icon toggles the like through toggleLike, which picks like or unlike from
            // supportId.
            imagePostViewHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        toggleLike(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // The extra section is hidden for all three post kinds.
            imagePostViewHolder.extraLayout.setVisibility(View.GONE);

            // This layout opens the share dialog for the post, not a like action.
            imagePostViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        showMoreDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Avatar tap opens the user's page: the own-profile screen when the post author is the
            // stored userId, otherwise the other-user screen. Both get the same formtitle extra.
            imagePostViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        Intent intent;
                        // Compares against the userId read from preferences at tap time, not the
                        // cached currentUserId.
                        if (bean.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "求助页");
                        }else {
                            trackEvent(dataList.get(position), "求助", "进入用户主页");
                            intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "求助页");
                        }
                        // Nickname and head image are only added when non-null, while level and
                        // userId are always sent as strings.
                        if (bean.getNickName() != null) {
                            intent.putExtra("nickname", bean.getNickName());
                        }
                        intent.putExtra("level", bean.getLevel() + "");
                        intent.putExtra("userId", bean.getUserId() + "");
                        if (bean.getHeadImg() != null) {
                            intent.putExtra("headimg", bean.getHeadImg());
                        }
                        activity.startActivity(intent);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Own posts get the delete icon and all others get the more icon. When no user id is
            // stored, every post gets the more icon. The same button goes to showUserActions,
            // which chooses delete or the action sheet on its own.
            if (!TextUtils.isEmpty(currentUserId)) {
                if (bean.getUserId().equals(currentUserId)) {
                    imagePostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_truck_delete);
                } else {
                    imagePostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_more_two);
                }
            } else {
                imagePostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }

            // The more button opens the action sheet or the delete confirmation through
            // showUserActions.
            imagePostViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        showUserActions(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Only the first comma-separated label is shown. Example: a label field "a,b,c" shows
            // "a".
            if (!TextUtils.isEmpty(bean.getLabel())) {
                imagePostViewHolder.labelLayout.setVisibility(View.VISIBLE);
                String[] labels = bean.getLabel().split(",");
                imagePostViewHolder.labelText.setText(labels[0]);
                imagePostViewHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                imagePostViewHolder.labelLayout.setVisibility(View.GONE);
            }

            // Each counter shows a fixed word when its total is zero or below and the number
            // otherwise. Example: replyTotal 0 shows the placeholder text, and 12 shows "12".
            if (bean.getReplyTotal() <= 0) {
                imagePostViewHolder.replyCountText.setText("帮卡友");
            } else {
                imagePostViewHolder.replyCountText.setText(bean.getReplyTotal() + "");
            }

            if (bean.getForwardTotal() <= 0) {
                imagePostViewHolder.forwardCountText.setText("转发");
            } else {
                imagePostViewHolder.forwardCountText.setText(bean.getForwardTotal() + "");
            }

            if (bean.getSupportTotal() <= 0) {
                imagePostViewHolder.likeCountText.setText("喜欢");
            } else {
                imagePostViewHolder.likeCountText.setText(bean.getSupportTotal() + "");
            }

            // Joins title and content on two lines when both exist, falls back to whichever one is
            // non-null, and clears the text when both are null.
            if (bean.getContent() != null && bean.getTitle() != null) {
                imagePostViewHolder.contentText.setText(bean.getTitle() + "\n" + bean.getContent());
            } else if (bean.getContent() != null) {
                imagePostViewHolder.contentText.setText(bean.getContent());
            } else if (bean.getTitle() != null) {
                imagePostViewHolder.contentText.setText(bean.getTitle());
            } else {
                imagePostViewHolder.contentText.setText("");
            }

            // Splits the comma-separated photo paths and prefixes each with IP.IP_IMAGE. Example:
            // "/a.jpg,/b.jpg" becomes two full URLs. getItemViewType already made sure this field
            // is not empty for kind 1.
            final String[] photos = bean.getPhotos().split(",");
            if (photos != null) {
                List<String> images = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    images.add(IP.IP_IMAGE + photos[i]);
                }

                // The count badge only appears from four photos up. Example: five photos show
                // "5张", and three photos hide the badge.
                if (images.size() >= 4) {
                    imagePostViewHolder.imageCountText.setVisibility(View.VISIBLE);
                    imagePostViewHolder.imageCountText.setText(images.size() + "张");
                } else {
                    imagePostViewHolder.imageCountText.setVisibility(View.GONE);
                }

                // Built anew on each bind. Every cell loads its URL with the shared options, using
                // the cell's current drawable as the placeholder so a rebind does not flash the
                // default image.
                NineGridImageViewAdapter<String> adapter = new NineGridImageViewAdapter<String>() {
                    @Override
                    public void onDisplayImage(Context context, ImageView imageView, String url) {

                        RequestBuilder<Drawable> drawableGlideRequest = Glide.with(context).asDrawable();
                        drawableGlideRequest.load(url);
                        drawableGlideRequest.apply(imageOptions.placeholder(imageView.getDrawable())).into(imageView);
                    }
                };
                imagePostViewHolder.imageGrid.setAdapter(adapter);
                // Inside this listener, position is the grid cell index, which shadows the adapter
                // position. The full photo list is rebuilt as ImageItems, and the preview opens at
                // the tapped index. This tap does not check loginKey.
                imagePostViewHolder.imageGrid.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int position, List imageInfo) {

                        ArrayList<ImageItem> images = new ArrayList<>();
                        for (int i = 0; i < photos.length; i++) {
                            images.add(new ImageItem(IP.IP_IMAGE + photos[i]));
                        }

                        Intent intent = new Intent(activity, PagerPreviewActivity.class);
                        intent.putExtra("datas", images);
                        // The extra key is spelled "postion" here, so the preview screen reads it
                        // under that exact key.
                        intent.putExtra("postion", position);
                        activity.startActivity(intent);
                    }
                });
                // Hands the URL list to the grid, which then calls onDisplayImage for each visible
                // cell.
                imagePostViewHolder.imageGrid.setImagesData(images);
            }

            // The first row hides its divider with INVISIBLE, which keeps its space in the layout.
            // Every later row shows it.
            if (position == 0) {
                imagePostViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                imagePostViewHolder.divider.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == 2) {

            final VideoPostViewHolder videoPostViewHolder = ((VideoPostViewHolder) holder);

            // Same detail and login routing as the image row.
            videoPostViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        openDetail(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Avatar, nickname, address, level and time are bound the same way as in the image
            // row.
            RequestBuilder drawableGlideRequest = Glide.with(activity).asDrawable();
            drawableGlideRequest.load(IP.IP_IMAGE + bean.getHeadImg());
            drawableGlideRequest.apply(avatarOptions).into(videoPostViewHolder.avatarImage);

            if (!TextUtils.isEmpty(bean.getNickName())) {
                videoPostViewHolder.nicknameText.setText(bean.getNickName());
            } else {
                videoPostViewHolder.nicknameText.setText("");
            }

            videoPostViewHolder.addressText.setText(bean.getAddress());
            videoPostViewHolder.levelText.setText(LvUtils.getLvStr(bean.getLevel()));
            videoPostViewHolder.timeText.setText(TimeUtils.getTimeDistance(bean.getCreateTime()));
            // Same liked or not-liked icon rule, keyed on supportId.
            if (bean.getSupportId() > 0) {
                videoPostViewHolder.likeIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                videoPostViewHolder.likeIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }

            // Heart icon toggles the like for this position.
            videoPostViewHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        toggleLike(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            videoPostViewHolder.extraLayout.setVisibility(View.GONE);

            // Opens the share dialog, as in the image row.
            videoPostViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        showMoreDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Same profile routing as the image row: own-profile screen for the stored userId, the
            // other-user screen for everyone else.
            videoPostViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        Intent intent;
                        if (bean.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "求助页");
                        }else {
                            trackEvent(dataList.get(position), "求助", "进入用户主页");
                            intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "求助页");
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
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Delete icon for own posts, more icon for all others or when no user id is cached.
            if (!TextUtils.isEmpty(currentUserId)) {
                if (bean.getUserId().equals(currentUserId)) {
                    videoPostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_truck_delete);
                } else {
                    videoPostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_more_two);
                }
            } else {
                videoPostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }

            // More button goes to showUserActions with this row's position.
            videoPostViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        showUserActions(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // First label only, the same rule as the image row.
            if (!TextUtils.isEmpty(bean.getLabel())) {
                videoPostViewHolder.labelLayout.setVisibility(View.VISIBLE);
                String[] labels = bean.getLabel().split(",");
                videoPostViewHolder.labelText.setText(labels[0]);
                videoPostViewHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                videoPostViewHolder.labelLayout.setVisibility(View.GONE);
            }

            // Zero or negative totals show fixed words instead of numbers.
            if (bean.getReplyTotal() <= 0) {
                videoPostViewHolder.replyCountText.setText("帮卡友");
            } else {
                videoPostViewHolder.replyCountText.setText(bean.getReplyTotal() + "");
            }

            if (bean.getForwardTotal() <= 0) {
                videoPostViewHolder.forwardCountText.setText("转发");
            } else {
                videoPostViewHolder.forwardCountText.setText(bean.getForwardTotal() + "");
            }

            if (bean.getSupportTotal() <= 0) {
                videoPostViewHolder.likeCountText.setText("喜欢");
            } else {
                videoPostViewHolder.likeCountText.setText(bean.getSupportTotal() + "");
            }

            // Same title and content joining rules as the image row.
            if (bean.getContent() != null && bean.getTitle() != null) {
                videoPostViewHolder.contentText.setText(bean.getTitle() + "\n" + bean.getContent());
            } else if (bean.getContent() != null) {
                videoPostViewHolder.contentText.setText(bean.getContent());
            } else if (bean.getTitle() != null) {
                videoPostViewHolder.contentText.setText(bean.getTitle());
            } else {
                videoPostViewHolder.contentText.setText("");
            }

            // 增加封面
            ImageView imageView = new ImageView(activity);
            // A new cover ImageView is made on each bind and filled from IP.IP_IMAGE plus
            // videoImage. It is handed to the player below as its thumbnail.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            RequestBuilder requestBuilder = Glide.with(activity).asDrawable();
            requestBuilder.load(IP.IP_IMAGE + bean.getVideoImage());
            requestBuilder.into(imageView);


            // Configures the player for this row: touch gestures off, lazy setup until play,
            // caching while playing, auto rotation with landscape locked in fullscreen, and the
            // "GS" tag together with this row's position. build applies all of it to the holder's
            // player.
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            gsyVideoOption.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(IP.IP_IMAGE + bean.getVideo())
                    .setSetUpLazy(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("GS")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // The prepare and quit-fullscreen overrides only call the library's own
                        // handlers.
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

                            // On entering fullscreen, the fullscreen player's title is set from
                            // the first extra argument passed to this callback.
                            videoPostViewHolder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    }).build(videoPostViewHolder.videoPlayer);

            // Inline playback hides the title and back button. setAutoFullWithSize is passed true.
            videoPostViewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPostViewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPostViewHolder.videoPlayer.setAutoFullWithSize(true);
            // The fullscreen button goes through startFullscreen instead of the player's default
            // click handling. This tap does not check loginKey.
            videoPostViewHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startFullscreen(videoPostViewHolder.videoPlayer);
                }
            });

            // Same first-row divider rule as the other post rows.
            if (position == 0) {
                videoPostViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                videoPostViewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 3) {
            final TextPostViewHolder textPostViewHolder = ((TextPostViewHolder) holder);

            // Text rows route taps the same way: detail when logged in, otherwise the login
            // screen.
            textPostViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        openDetail(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Avatar and header fields are bound exactly as in the media rows.
            RequestBuilder drawableGlideRequest = Glide.with(activity).asDrawable();
            drawableGlideRequest.load(IP.IP_IMAGE + bean.getHeadImg());
            drawableGlideRequest.apply(avatarOptions).into(textPostViewHolder.avatarImage);

            if (!TextUtils.isEmpty(bean.getNickName())) {
                textPostViewHolder.nicknameText.setText(bean.getNickName());
            } else {
                textPostViewHolder.nicknameText.setText("");
            }

            textPostViewHolder.addressText.setText(bean.getAddress());
            textPostViewHolder.levelText.setText(LvUtils.getLvStr(bean.getLevel()));
            textPostViewHolder.timeText.setText(TimeUtils.getTimeDistance(bean.getCreateTime()));
            if (bean.getSupportId() > 0) {
                textPostViewHolder.likeIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                textPostViewHolder.likeIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }

            // Here too, this layout opens the share dialog.
            textPostViewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        showMoreDialog(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            textPostViewHolder.extraLayout.setVisibility(View.GONE);

            // Heart icon toggles the like state through toggleLike.
            textPostViewHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        toggleLike(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Profile routing matches the other post rows.
            textPostViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        Intent intent;
                        if (bean.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "求助页");
                        }else {
                            trackEvent(dataList.get(position), "求助", "进入用户主页");
                            intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "求助页");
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
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Icon choice follows the cached currentUserId, like the other post rows.
            if (!TextUtils.isEmpty(currentUserId)) {
                if (bean.getUserId().equals(currentUserId)) {
                    textPostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_truck_delete);
                } else {
                    textPostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_more_two);
                }
            } else {
                textPostViewHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }

            textPostViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        showUserActions(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Only the first comma-separated label is shown.
            if (!TextUtils.isEmpty(bean.getLabel())) {
                textPostViewHolder.labelLayout.setVisibility(View.VISIBLE);
                String[] labels = bean.getLabel().split(",");
                textPostViewHolder.labelText.setText(labels[0]);
                textPostViewHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                textPostViewHolder.labelLayout.setVisibility(View.GONE);
            }

            // Counters fall back to fixed words at zero.
            if (bean.getReplyTotal() <= 0) {
                textPostViewHolder.replyCountText.setText("帮卡友");
            } else {
                textPostViewHolder.replyCountText.setText(bean.getReplyTotal() + "");
            }

            if (bean.getForwardTotal() <= 0) {
                textPostViewHolder.forwardCountText.setText("转发");
            } else {
                textPostViewHolder.forwardCountText.setText(bean.getForwardTotal() + "");
            }

            if (bean.getSupportTotal() <= 0) {
                textPostViewHolder.likeCountText.setText("喜欢");
            } else {
                textPostViewHolder.likeCountText.setText(bean.getSupportTotal() + "");
            }

            // Same title and content combining as the media rows.
            if (bean.getContent() != null && bean.getTitle() != null) {
                textPostViewHolder.contentText.setText(bean.getTitle() + "\n" + bean.getContent());
            } else if (bean.getContent() != null) {
                textPostViewHolder.contentText.setText(bean.getContent());
            } else if (bean.getTitle() != null) {
                textPostViewHolder.contentText.setText(bean.getTitle());
            } else {
                textPostViewHolder.contentText.setText("");
            }

            if (position == 0) {
                textPostViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                textPostViewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            // Every remaining kind (4) is bound as a pinned title row.
            final TopTitleViewHolder topTitleViewHolder = ((TopTitleViewHolder) holder);

            // Pinned rows also open the detail screen, after the same login check.
            topTitleViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(loginKey)) {
                        openDetail(position);
                    } else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            if (position == 0) {
                topTitleViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                topTitleViewHolder.divider.setVisibility(View.VISIBLE);
            }

            // Text priority is isTopTitle, then title, then content. Example: a pinned post with
            // no isTopTitle but a title shows the title.
            if (bean.getIsTopTitle() != null) {
                topTitleViewHolder.title_text1.setText(bean.getIsTopTitle());
            } else if (bean.getTitle() != null) {
                topTitleViewHolder.title_text1.setText(bean.getTitle());
            } else if (bean.getContent() != null) {
                topTitleViewHolder.title_text1.setText(bean.getContent());
            } else {
                topTitleViewHolder.title_text1.setText("");
            }
        }
    }

    /**
     * Maps each kind to its layout: 5 to the advert layout, 1 to the image layout, 2 to the video
     * layout, 3 to the text layout. Any other value, which in practice is 4, uses the base layout
     * with the pinned holder.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == 5) {
            // Each inflate passes parent with attachToRoot false, so the row takes the parent's
            // layout params without being attached twice.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_5, parent, false);
            RecyclerView.ViewHolder viewHolder = new AdvertViewHolder(v);

            return viewHolder;
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_2, parent, false);
            RecyclerView.ViewHolder viewHolder = new ImagePostViewHolder(v);

            return viewHolder;
        } else if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_4, parent, false);
            RecyclerView.ViewHolder viewHolder = new VideoPostViewHolder(v);

            return viewHolder;
        } else if (viewType == 3) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_3, parent, false);
            RecyclerView.ViewHolder viewHolder = new TextPostViewHolder(v);

            return viewHolder;
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_qiuzhu, parent, false);
            RecyclerView.ViewHolder viewHolder = new TopTitleViewHolder(v);

            return viewHolder;
        }
    }

    /**
     * Guards toggleLike. It is set before a request and cleared in both callbacks, so taps while a
     * like or unlike request is pending are dropped.
     */
    private boolean likeInProgress = false;

    /**
     * Checks the network first, then the in-flight guard, then branches on supportId: above zero
     * sends an unlike, anything else sends a like. The bean is only changed after the server
     * returns code 0.
     */
    private void toggleLike(final int position) {

        if (!NetUtils.isConnected(activity)) {
            ToastUtilsHelper.showLongCenter("网络不可用");
            return;
        }

        if (likeInProgress) {
            return;
        }
        // Set before the branch, so a second tap on any row is ignored until a callback clears it.
        likeInProgress = true;

            // supportId above zero means the post is currently liked, so this branch removes the
            // like.
            if (dataList.get(position).getSupportId() > 0) {
                //取消点赞
                String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                // No stored session key leads to DataError.exitApp instead of a request.
                if (TextUtils.isEmpty(key)) {
                    DataError.exitApp(activity);
                    return;
                }
                OkHttpResUtils.post().url(IP.TRUCK_ZAN_NO)
                        .addParams_2("key", key)
                        .addParams_2("id", dataList.get(position).get_id() + "")
                        .build()
                        .execute(new NetworkErrorCallback<MsgModel>() {
                            @Override
                            public void onFailed(Call call, Exception e, int id) {
                                likeInProgress = false;
                            }

                            @Override
                            public void onResponse(MsgModel response, int id) {
                                likeInProgress = false;
                                // Code 0 clears supportId and lowers the total by one. Example: a
                                // total of 8 becomes 7. notifyDataSetChanged then rebinds every
                                // row so the icon and counter update.
                                if (response.getCode() == 0) {
                                    dataList.get(position).setSupportId(0);
                                    dataList.get(position).setSupportTotal(dataList.get(position).getSupportTotal() - 1);
                                    notifyDataSetChanged();

                                    // The Social_Like_Click point is logged only after a
                                    // successful unlike.
                                    BuriedPointUtils.clickBuriedPoint(activity,"Inter_Blog","Social_Like_Click", "click");
                                } else {
                                    // That specific server message leads to DataError.exitApp. Any
                                    // other failure message is shown as a toast.
                                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else {
                                        ToastUtilsHelper.showLongCenter(""+response.getMsg());
                                    }
                                }
                            }
                        });
            } else {
                //点赞
                String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                trackEvent(dataList.get(position), "求助", "点赞");

                if (TextUtils.isEmpty(key)) {
                    DataError.exitApp(activity);
                    return;
                }
                // The like request also sends the page title, the platform, and the stored
                // province and city. An empty province or city is sent as "".
                OkHttpResUtils.post().url(IP.TRUCK_ZAN_YES)
                        .addParams_2("pageTitle",  "求助")
                        .addParams_2("platformType",  "android")
                        .addParams_2("province",  TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                        .addParams_2("city",  TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                        .addParams_2("key", key)
                        .addParams_2("id", dataList.get(position).get_id() + "")
                        .build()
                        .execute(new NetworkErrorCallback<MsgModel>() {
                            @Override
                            public void onFailed(Call call, Exception e, int id) {
                                likeInProgress = false;
                            }

                            @Override
                            public void onResponse(MsgModel response, int id) {
                                // Cleared before the response is examined, so a tap can go through
                                // again even after an error reply.
                                likeInProgress = false;

                                if (response.getCode() == 0) {

                                    // Code 0 sets supportId to 1 and raises the total by one.
                                    // Example: 7 becomes 8. The refresh then shows the filled
                                    // heart.
                                    dataList.get(position).setSupportId(1);
                                    dataList.get(position).setSupportTotal(dataList.get(position).getSupportTotal() + 1);
                                    notifyDataSetChanged();
                                } else {
                                    // Same handling as the unlike error path: exitApp for that
                                    // message, a toast otherwise.
                                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else {
                                        ToastUtilsHelper.showLongCenter(""+response.getMsg());
                                    }
                                }
                            }
                        });
            }
    }

    private void trackEvent(TruckFriendContentListModel.DataBean.ResultBean resultBean, String pageTitle, String evectTitle) {
    }

    /**
     * Opens the detail screen with the post id as a string and a fixed title extra.
     */
    private void openDetail(final int position) {
        Intent noticeIndex = new Intent(activity, TruckFriendRingDetailsActivity.class);

        noticeIndex.putExtra("truckFriendId", dataList.get(position).get_id() + "");
        noticeIndex.putExtra("title", "求助");

        activity.startActivity(noticeIndex);
    }

    /**
     * One listener serves all four dialog buttons. The three share buttons each dismiss the
     * dialog, share on their platform with a link built from blogId and targetUserId, and log a
     * forward click with their channel number (2, 1 and 3). Cancel only dismisses.
     */
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.view_2f5:
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }

                    // Example link: with blogId "abc" and targetUserId "u1", the URL is
                    // IP.ip_server_share + "blog/share?blogId=abc&userId=u1".
                    shareContent(WechatMoments.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + targetUserId);

                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");

                    break;

                case R.id.view_300:
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }

                    // The view_300 button shares to Wechat and logs channel 1.
                    shareContent(Wechat.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + targetUserId);

                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");

                    break;

                case R.id.extra_share:
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }

                    // The extra_share button shares to QQ and logs channel 3.
                    shareContent(QQ.NAME, shareTitle, shareImageUrl, IP.ip_server_share + "blog/share?blogId=" + blogId + "&userId=" + targetUserId);

                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");

                    break;
                // Cancel closes the dialog without sharing or logging.
                case R.id.btn_cancel:
                    if (actionDialog != null) {
                        actionDialog.dismiss();
                    }
                    break;
                default:
            }
        }
    };

    // 弹出分享对话框
    private void showMoreDialog(final int position) {

        // Stores the post's id, author and index in fields first, because the share listener and
        // reportShareSuccess run later without a position and read those fields.
        blogId = dataList.get(position).get_id();
        targetUserId = dataList.get(position).getUserId();

        clickedPosition = position;

        // Uses the post content as the share title when it is non-empty, otherwise a fixed
        // fallback text.
        if (!TextUtils.isEmpty(dataList.get(position).getContent())) {
            shareTitle = dataList.get(position).getContent();
        } else {
            shareTitle = "卡兄卡弟";
        }

        // Picks the share image: the video cover for media type 2, the first photo for media type
        // 1, the default image otherwise. Example: photos "/p1.jpg,/p2.jpg" give IP.IP_IMAGE +
        // "/p1.jpg".
        if (dataList.get(position).getMediaType() == 2 && dataList.get(position).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + dataList.get(position).getVideoImage();
        } else if (dataList.get(position).getMediaType() == 1 && dataList.get(position).getPhotos() != null) {
            String[] photos = dataList.get(position).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + photos[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }

        // A new bottom-styled dialog is built on each call, and actionDialog is overwritten with
        // it.
        actionDialog = new Dialog(activity, R.style.BottomDialogStyle);
        // Inflated without a parent because the view is only passed to setContentView.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_hint_2, null);

        // All four buttons share the one listener, which tells them apart by view id.
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.view_300).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.view_2f5).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.extra_share).setOnClickListener(shareClickListener);

        //将布局设置给Dialog
        actionDialog.setContentView(layout);

        // The window is pinned to the bottom with a slide animation, and outside taps close it.
        Window dialogWindow = actionDialog.getWindow();

        actionDialog.setCanceledOnTouchOutside(true);
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the full screen width. Height is 195dp converted by DensityUtil, plus the
        // navigation bar height when a bar is shown. Example: if 195dp converts to 585 px and the
        // bar is 126 px, the height is 711 px. The y offset is -100 in both cases.
        lp.x = 0;
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;

        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.y = -100;
            lp.height = VirtualKeyUtils.getNavigationBarHeight(activity) + DensityUtil.dip2px(activity, 195);
        } else {
            lp.y = -100;
            lp.height = DensityUtil.dip2px(activity, 195);
        }

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        // Shown only after the attributes are applied, so the dialog opens at its final size and
        // position.
        actionDialog.show();//显示对话框
    }

    //分享
    private void shareContent(String platform, String title, String imageUrl, String link) {

        // Builds a one-tap share for the given platform, with the link used as title URL, URL and
        // site URL, and empty text and comment.
        OnekeyShare oks = new OnekeyShare();

        if(!TextUtils.isEmpty(title)){
            // Titles longer than 15 characters keep their first 14 and get "......" added.
            // Example: a 20-character title becomes 14 characters plus six dots. A title of
            // exactly 15 characters stays unchanged.
            if(title.length()>15){
                title = title.substring(0,14)+"......";
            }
        }

        // The platform is only set when one is given.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(link);
        oks.setText("");
        oks.setImageUrl(imageUrl);
        oks.setUrl(link);
        oks.setComment("");
        oks.setSiteUrl(link);

        // Success reports the share to the server and logs result "1". Error and cancel each show
        // a toast and log "2".
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                reportShareSuccess();

                UmengTrackUtils.BlogPostSharing(activity, "1");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                ToastUtilsHelper.showLongCenter("分享失败");

                UmengTrackUtils.BlogPostSharing(activity, "2");
            }

            @Override
            public void onCancel(Platform platform, int action) {

                ToastUtilsHelper.showLongCenter("取消分享");

                UmengTrackUtils.BlogPostSharing(activity, "2");
            }
        });

        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * Reports a completed share for the stored blogId. On code 0 it raises the forward count at
     * clickedPosition by one, so it relies on showMoreDialog having set both fields for the post
     * that was shared.
     */
    private void reportShareSuccess() {
        //分享成功数据上传
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        // With no stored key it calls DataError.exitApp and sends nothing.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.TRUCK_SHARE_SUCCESS)
                .addParams_2("key", key)
                .addParams_2("blogId", blogId + "")
                .addParams_2("type", "1")
                .build()
                .execute(new NetworkErrorCallback<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        if (response.getCode() == 0) {

                            // Example: a forward total of 3 becomes 4, and the refresh shows the
                            // new number in place of the placeholder word.
                            dataList.get(clickedPosition).setForwardTotal(dataList.get(clickedPosition).getForwardTotal() + 1);
                            notifyDataSetChanged();
                        } else {
                            // Same permission-message handling as the other requests.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                ToastUtilsHelper.showLongCenter(""+response.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Sets the key that the guarded clicks test. An empty or null value routes those clicks to the
     * login screen.
     */
    public void setLoginKey(String key) {

        loginKey = key;
    }

    /**
     * Queries the VIP endpoint with the stored key, which is not checked for emptiness here. Code
     * 0 opens SynoLinListActivity with the returned flag.
     */
    public void checkVip() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        OkHttpResUtils.post()
                .url(IP.NSC_VIP_TRUE)
                .addParams_2("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultResCallBack<NscVipModel>() {
                    @Override
                    public void onResponse(NscVipModel response, int id) {
                        if (response.getCode() == 0) {
                            SynoLinListActivity.start(activity, response.isData());

                        } else {
                            // The permission message leads to exitApp. Other non-empty messages
                            // are shown, and an empty message shows nothing.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else if(!TextUtils.isEmpty(response.getMsg())){
                                ToastUtils.showToastLong(activity, "" + response.getMsg());
                            }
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
                            ToastUtils.showToastLong(activity, ""+e.getMessage());
                        }
                    }
                });
    }

    /**
     * Dispatches an advert tap on actionType. 2 does nothing. 3 opens WebPullNewActivity when url
     * is non-null and logs the click either way. 4 to 6 and 9 to 17 open fixed screens or run
     * checkVip and log. Every other value, including 7 and 8, opens WebActivity only when url is
     * non-empty and logs only in that case.
     */
    private void handleAction(TruckFriendContentListModel.DataBean.ResultBean bean) {

        bean.getActionType();

        // Type 2 returns before any navigation or logging.
        if (bean.getActionType() == 2) {
            return;
        } else if (bean.getActionType() == 3) {

            //外链H5页面
            if (bean.getUrl() != null) {
                // The url extra is added only when url is non-null, but the banner click below is
                // logged either way.
                Intent intent = new Intent(activity, WebPullNewActivity.class);
                intent.putExtra("url", bean.getUrl());
                activity.startActivity(intent);
            }

            // Each logged banner click carries the bean id as its BannerId.
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 4) {

            Intent intent = new Intent(activity, ShopVipMainActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 5) {

            Intent intent = new Intent(activity, PartnerMainActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 6) {

            Intent intent = new Intent(activity, ShopOptimizationActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 9) {

            Intent intent = new Intent(activity, FindPairtsActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 10) {

            Intent intent = new Intent(activity, FindRepairThreeActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 11) {

            Intent intent = new Intent(activity, FindTyreRepairActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 12) {

            Intent intent = new Intent(activity, FindShenCheActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 13) {

            Intent intent = new Intent(activity, FindRefuelActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 14) {

            Intent intent = new Intent(activity, FindCraneActivity.class);
            activity.startActivity(intent);

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 15) {

            // Type 15 opens no screen directly. The VIP check decides, once its response arrives.
            checkVip();

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 16) {

            // The recruit screen gets a fixed page label extra in addition to the normal banner
            // log.
            Intent intent = new Intent(activity, NewRecruitActivity.class).putExtra("umPointPage", "卡友江湖求助页瀑布流广告位");
            activity.startActivity(intent);
            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else if (bean.getActionType() == 17) {

            // Type 17 starts the next screen through its launch helper with a fixed source tag.
            SynoLinAddStepTwoActivity.launch(activity, "TruckDeal_Register_Click");

            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());

        } else {
            // The fallback needs a non-empty url. Without one, the tap does nothing and is not
            // logged.
            if (!TextUtils.isEmpty(bean.getUrl())) {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", bean.getUrl());
                activity.startActivity(intent);

                BuriedPointUtils.clickBuriedPoint(activity, "Inter_Company", "MyStore_Banner_Click", "click", "BannerId", bean.get_id());
            }
        }
    }

    /**
     * Compares the stored userId with the post's author. For other authors it shows an action
     * sheet, and for the current user's own post it asks to confirm deletion. The sheet has two
     * items when the author is already followed and three otherwise.
     */
    private void showUserActions(final int position) {

        // The author id is turned into a string before comparing, and the stored id is read fresh
        // from preferences.
        if (!SharedPreferencesUtils.getInstances(activity).getString("userId").equals("" + dataList.get(position).getUserId())) {
            //不是本人
            if (dataList.get(position).getNoticingId() > 0) {
                //已关注的

                final ActionSheetDialog stringItemDialog = new ActionSheetDialog(activity,
                        new String[]{"已关注", "举报"}, null);
                // The sheet title is hidden. Its colour is still set to white.
                stringItemDialog.isTitleShow(false);
                stringItemDialog.titleTextColor(Color.parseColor("#ffffff"));
                stringItemDialog.show();

                stringItemDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(final AdapterView<?> parent, View view, int which, long id) {

                        // In the followed sheet only index 1, the report item, opens a screen.
                        // Index 0 only closes the sheet.
                        if (which == 1) {
                            Intent reportIndex = new Intent(activity, TruckFriendContentReportActivity.class);
                            reportIndex.putExtra("truckFriendId", dataList.get(position).get_id() + "");
                            activity.startActivity(reportIndex);
                        }

                        // Dismissed after any choice in this sheet.
                        stringItemDialog.dismiss();
                    }
                });
            } else {
                final ActionSheetDialog stringItemDialog = new ActionSheetDialog(activity,
                        new String[]{"加关注", "举报", "不看他的动态"}, null);
                stringItemDialog.isTitleShow(false);
                stringItemDialog.titleTextColor(Color.parseColor("#ffffff"));
                stringItemDialog.show();

                stringItemDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(final AdapterView<?> parent, View view, final int which, long id) {

                        String state = Environment.getExternalStorageState();

                        // Index 0 follows the author, index 1 reports the post, and index 2 hides
                        // all of the author's posts.
                        if (which == 0) {
                            if (!NetUtils.isConnected(activity)) {
                                ToastUtilsHelper.showLongCenter("网络不可用");
                                stringItemDialog.dismiss();
                                return;
                            }

                            // Checks again that the author is not the current user before
                            // following.
                            if (SharedPreferencesUtils.getInstances(activity).getString("userId").equals("" + dataList.get(position).getUserId())) {
                                ToastUtilsHelper.showLongCenter("不能关注自己哟");
                                stringItemDialog.dismiss();
                                return;
                            }

                            //关注
                            String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                            // Missing key leads to exitApp, and this branch returns before the
                            // sheet is dismissed.
                            if (TextUtils.isEmpty(key)) {
                                DataError.exitApp(activity);
                                return;
                            }
                            trackEvent(dataList.get(position), "求助", "关注");
                            // Shares the requesting guard with hide and delete, so only one of
                            // these requests can be pending at a time.
                            if (requesting) {
                                return;
                            }
                            requesting = true;

                            //关注操作
                            OkHttpResUtils.post().url(IP.TRUCK_NOTICE)
                                    .addParams_2("blogId", dataList.get(position).get_id())
                                    .addParams_2("pageTitle", "求助")
                                    .addParams_2("platformType", "android")
                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                    .addParams_2("key", key)
                                    .addParams_2("userId", dataList.get(position).getUserId() + "")
                                    .build()
                                    .execute(new NetworkErrorCallback<MsgModel>() {
                                        @Override
                                        public void onFailed(Call call, Exception e, int id) {
                                            requesting = false;
                                        }

                                        @Override
                                        public void onResponse(MsgModel response, int id) {
                                            requesting = false;
                                            // Code 0 sets noticingId to 1, so the next open of
                                            // this menu shows the two-item followed sheet. Code 2
                                            // means the author was already followed and only shows
                                            // a toast.
                                            if (response.getCode() == 0) {
                                                ToastUtilsHelper.showShortCenter("关注成功");
                                                //关注消息
                                                dataList.get(position).setNoticingId(1);
                                                notifyDataSetChanged();

                                            } else if (response.getCode() == 2) {

                                                ToastUtilsHelper.showShortCenter("您已关注");
                                            } else {
                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                    DataError.exitApp(activity);
                                                } else {
                                                    ToastUtilsHelper.showLongCenter(""+response.getMsg());
                                                }
                                            }
                                        }
                                    });

                        } else if (which == 1) {
                            // Report opens the report screen with the post id as a string.
                            Intent reportIndex = new Intent(activity, TruckFriendContentReportActivity.class);
                            reportIndex.putExtra("truckFriendId", dataList.get(position).get_id() + "");
                            activity.startActivity(reportIndex);
                        } else if (which == 2) {

                            // 拉黑
                            String key = SharedPreferencesUtils.getInstances(activity).getString("key");
                            if (TextUtils.isEmpty(key)) {
                                DataError.exitApp(activity);
                                return;
                            }
                            trackEvent(dataList.get(position), "求助", "拉黑");
                            if (requesting) {
                                return;
                            }
                            requesting = true;
                            // Stored before the request, because the success callback removes
                            // posts by author rather than by position.
                            blockedUserId = dataList.get(position).getUserId();

                            //拉黑操作
                            OkHttpResUtils.post().url(IP.TRUCK_NOT_LOOK)
                                    .addParams_2("blogId", dataList.get(position).get_id())
                                    .addParams_2("pageTitle", "求助")
                                    .addParams_2("platformType", "android")
                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                    .addParams_2("key", key)
                                    .addParams_2("toUserId", dataList.get(position).getUserId() + "")
                                    .build()
                                    .execute(new NetworkErrorCallback<MsgModel>() {
                                        @Override
                                        public void onFailed(Call call, Exception e, int id) {
                                            requesting = false;
                                        }

                                        @Override
                                        public void onResponse(MsgModel response, int id) {
                                            requesting = false;
                                            if (response.getCode() == 0) {

                                                // Walks backwards so each removal only shifts items
                                                // that were already checked. Example: authors [A, B,
                                                // A] with A hidden: i=2 removes, i=1 keeps B, i=0
                                                // removes, which leaves [B].
                                                for (int i = dataList.size() - 1; i >= 0; i--) {
                                                    if (dataList.get(i).getUserId().equals(blockedUserId)) {
                                                        dataList.remove(i);
                                                    }
                                                }

                                                notifyDataSetChanged();
                                            } else {
                                                // Any non-zero code here only shows the server
                                                // message.
                                                ToastUtilsHelper.showLongCenter(""+response.getMsg());
                                            }
                                        }
                                    });
                        }

                        // Runs after the chosen branch has sent its request or opened a screen,
                        // except where a branch returned early.
                        stringItemDialog.dismiss();
                    }
                });
            }
        } else {
            //本人
            DialogHintUtils.showAlert(activity, "提示", "确定删除该动态?", "是", "否", new ConfirmDialogListener() {
                // Confirming runs the network, key and requesting checks in order, then posts the
                // delete with this row's post id.
                @Override
                public void Yes() {

                    if (!NetUtils.isConnected(activity)) {
                        ToastUtilsHelper.showLongCenter("网络不可用");
                        return;
                    }

                    String key = SharedPreferencesUtils.getInstances(activity).getString("key");

                    if (TextUtils.isEmpty(key)) {
                        DataError.exitApp(activity);
                        return;
                    }

                    if (requesting) {
                        return;
                    }
                    requesting = true;

                    OkHttpResUtils.post().url(IP.TRUCK_DELETE_MY)
                            .addParams_2("pageTitle", "求助")
                            .addParams_2("platformType", "android")
                            .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                            .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                            .addParams_2("key", key)
                            .addParams_2("id", dataList.get(position).get_id() + "")
                            .build()
                            .execute(new NetworkErrorCallback<MsgModel>() {
                                @Override
                                public void onFailed(Call call, Exception e, int id) {
                                    requesting = false;
                                }

                                @Override
                                public void onResponse(MsgModel response, int id) {
                                    requesting = false;
                                    // Code 0 removes the row at the captured position, refreshes
                                    // the list, shows a toast, and posts the string event
                                    // "onenumber" on the default EventBus for any subscriber.
                                    if (response.getCode() == 0) {

                                        dataList.remove(position);

                                        notifyDataSetChanged();

                                        ToastUtilsHelper.showLongCenter("删除成功");

                                        EventBus.getDefault().post("onenumber");

                                    } else {
                                        // The permission message leads to exitApp, and any other
                                        // message is shown as a toast.
                                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(activity);
                                        } else {
                                            ToastUtilsHelper.showLongCenter(""+response.getMsg());
                                        }
                                    }
                                }
                            });
                }

                // Declining does nothing and leaves the post in place.
                @Override
                public void No() {

                }
            });
        }
    }

    /**
     * Opens the given inline player in a fullscreen window over the activity. Both flags are
     * passed as true to the player's fullscreen call.
     */
    private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(activity, true, true);
    }
}
