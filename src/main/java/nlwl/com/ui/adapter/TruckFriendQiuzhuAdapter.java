/*
 * Renders a feed of posts in a RecyclerView with four row layouts chosen by getItemViewType: image
 * grid, inline video, text only, and a pinned headline row. onBindViewHolder fills each row from
 * its ResultBean and routes taps to openDetail, toggleLike, showShareDialog and showMoreMenu.
 * Those methods post to server endpoints through OkHttpUtils and, on result code 0, edit dataList
 * in place and call notifyDataSetChanged. isRequesting gates delete, follow and hide requests,
 * while isSupportRequesting gates likes on its own. Sharing takes two steps: showShareDialog
 * stores the post's id, owner, text, image and position in fields that the share buttons,
 * shareToPlatform and reportShareSuccess read afterwards.
 */
package nlwl.com.ui.adapter;

import android.app.Activity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.truckfriendring.TruckFriendContentReportActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TruckFriendContentListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

/**
 * 卡友圈Adapter
 */
public class TruckFriendQiuzhuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so removals and count changes made here
     * also appear in the caller's list. It must not be null, because getItemCount reads its size.
     */
    private List<TruckFriendContentListModel.DataBean.ResultBean> dataList;
    /**
     * Context for Glide loads, dialogs, toasts, SharedPreferencesUtils lookups and every
     * startActivity call in this adapter.
     */
    private Activity activity;
    /**
     * Busy flag shared by the delete, follow and hide requests. It is set to true just before a
     * post is sent and reset to false in both onError and the response handler, so while one of
     * these three requests is in flight, a tap on any of them sends nothing.
     */
    private boolean isRequesting = false;
    /**
     * Placeholder and error image for grid photos; the grid adapter also sets a placeholder per
     * image at load time.
     */
    private RequestOptions imageOptions;
    /**
     * Circle-cropped avatar options with their own placeholder and error drawable, applied to the
     * avatar in the image, video and text rows.
     */
    private RequestOptions avatarOptions;
    /**
     * Id of the post last opened in the share dialog; it goes into the share link and into the
     * forward report that reportShareSuccess sends.
     */
    private String blogId = "";
    /**
     * Owner id of that post, added to the share link as the userId query parameter.
     */
    private String shareUserId = "";
    /**
     * Share thumbnail URL; it starts at the fallback image under IP_IMAGE and is recomputed on
     * every showShareDialog call.
     */
    private String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share title; showShareDialog sets it to the post content, or to this single space when the
     * content is null.
     */
    private String shareText = " ";
    /**
     * Holds the most recent share dialog so the share buttons can close it; each showShareDialog
     * call replaces it with a new Dialog.
     */
    private Dialog shareDialog;
    /**
     * One listener serves all four buttons of the share layout and tells them apart by view id.
     * Each platform button closes the dialog, then shares with a link built from the stored ids.
     * For example, blogId "b1" and shareUserId "u1" give ip_server_share followed by
     * "blog/share?blogId=b1&userId=u1".
     */
    private View.OnClickListener oc = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_wx:
                    // shareDialog is only assigned inside showShareDialog; the null check keeps
                    // dismiss off an unset reference.
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    // 微信
                    shareToPlatform(
                            Wechat.NAME,
                            shareText,
                            shareImageUrl, IP.ip_server_share +  "blog/share?blogId=" + blogId + "&userId=" + shareUserId);

                    break;

                // Differs from the button above only in the platform name passed on; text, image
                // and link are the same stored values.
                case R.id.ib_fr:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    // 朋友圈
                    shareToPlatform(
                            WechatMoments.NAME,
                            shareText,
                            shareImageUrl, IP.ip_server_share +  "blog/share?blogId=" + blogId + "&userId=" + shareUserId);

                    break;

                // Same as above with the QQ platform name.
                case R.id.ib_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }

                    // qq
                    shareToPlatform(
                            QQ.NAME,
                            shareText,
                            shareImageUrl, IP.ip_server_share +  "blog/share?blogId=" + blogId + "&userId=" + shareUserId);

                    break;

                // Cancel only closes the dialog. The stored share fields keep their values until
                // the next showShareDialog call.
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };
    private boolean isPending = false;
    /**
     * Busy flag for toggleLike alone, kept apart from isRequesting, so a like can be sent while a
     * delete, follow or hide request is still running.
     */
    private boolean isSupportRequesting = false;
    /**
     * User id saved when a hide request starts. The response handler reads it to remove every post
     * by that user, instead of reading dataList again at the original position.
     */
    private String pendingUserId;
    /**
     * Position of the post last opened in the share dialog; reportShareSuccess adds one to that
     * item's forward total.
     */
    private int selectedPosition;

    /**
     * Builds the two Glide option sets once so every bind reuses them, then stores the list and
     * the activity.
     */
    public TruckFriendQiuzhuAdapter(List<TruckFriendContentListModel.DataBean.ResultBean> dataData, Activity activity) {
        imageOptions = new RequestOptions().placeholder(R.drawable.moren_img)
                .error(R.drawable.moren_img);
        avatarOptions = new RequestOptions().circleCrop()
                .placeholder(R.drawable.moren2)
                .error(R.drawable.moren2);
        this.dataList = dataData;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the list size, with no header or footer rows.
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View types 1 to 3 map to the image, video and text layouts. Type 4, and any other value,
        // falls through to the pinned layout and TopViewHolder.
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_one, viewGroup, false);
            return new ImageViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_two, viewGroup, false);
            return new VideoViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_three, viewGroup, false);
            return new TextViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_truck_friend_qiuzhu_four, viewGroup, false);
            return new TopViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The listeners below capture this position and item. Every change this adapter makes to
        // dataList is followed by notifyDataSetChanged, which rebinds the visible rows and so
        // refreshes the captured values.
        final TruckFriendContentListModel.DataBean.ResultBean truckFriendContent = dataList.get(position);
        //判断图片,视频
        if (getItemViewType(position) == 1) {
            //图片
            final ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;

            // A tap on the row itself opens the post's detail page; child views with their own
            // click listeners take their own taps.
            imageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });

            //头像
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE+ truckFriendContent.getHeadImg())
                    .apply(avatarOptions)
                    .into(imageViewHolder.avatarImage);
            //姓名
            if (!TextUtils.isEmpty( truckFriendContent.getNickName())) {
                // An empty or null nickname writes an empty string rather than skipping the call,
                // because a recycled holder would otherwise keep the previous row's name.
                imageViewHolder.nicknameText.setText( truckFriendContent.getNickName());
            } else {
                imageViewHolder.nicknameText.setText("");
            }
            //地址
            imageViewHolder.addressText.setText( truckFriendContent.getAddress());
            //等级
            imageViewHolder.rankText.setText(LvUtils.getLvStr(truckFriendContent.getLevel()));
            //时间
            String times = TimeUtils.getTimeDistance(truckFriendContent.getCreateTime());
            // Relative time text computed by TimeUtils.getTimeDistance from the raw createTime.
            imageViewHolder.timeText.setText(times);
            //是否赞过
            if ( truckFriendContent.getSupportId() > 0) {
                // A supportId above zero marks the post as liked by the current user. toggleLike
                // sets it to 1 after a like and to 0 after an unlike, which switches between these
                // two drawables on rebind.
                imageViewHolder.supportIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                imageViewHolder.supportIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            imageViewHolder.supportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the icon send the like or unlike request for this position; the
                    // result reaches the icon through dataList and a rebind.
                    toggleLike(position);
                }
            });
            // supportLayout is hidden in every image row, whatever the data.
            imageViewHolder.supportLayout.setVisibility(View.GONE);
            //分享
            imageViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the share sheet for this post, which first records the post's share
                    // fields.
                    showShareDialog(position);
                }
            });
            //点击头像
            imageViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // The post's userId is compared with the "userId" saved in
                    // SharedPreferencesUtils. A match opens TruckFriendMyIndexActivity and any
                    // other value opens TruckFriendIndexActivity.
                    if ( truckFriendContent.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                        intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                    } else {
                        intent = new Intent(activity, TruckFriendIndexActivity.class);
                    }
                    if ( truckFriendContent.getNickName() != null) {
                        // Nickname and head image extras are added only when non-null, so the
                        // receiving screen sees them as absent.
                        intent.putExtra("nickname", truckFriendContent.getNickName());
                    }
                    // Concatenating with "" sends level and userId as String extras, so a level of
                    // 3 arrives as "3".
                    intent.putExtra("level", "" + truckFriendContent.getLevel());
                    intent.putExtra("userId", "" + truckFriendContent.getUserId());
                    if ( truckFriendContent.getHeadImg() != null) {
                        intent.putExtra("headimg", truckFriendContent.getHeadImg());
                    }
                    activity.startActivity(intent);
                }
            });
            //显示更多菜单
            imageViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the delete, follow or report menu; showMoreMenu picks which one from
                    // ownership and follow state.
                    showMoreMenu(position);
                }
            });
            //标签显示
            if (!TextUtils.isEmpty(truckFriendContent.getLabel())) {
                imageViewHolder.tagLayout.setVisibility(View.VISIBLE);
                // Only the first comma-separated label is shown, so a label of "a,b,c" displays
                // "a".
                String[] doorlen =  truckFriendContent.getLabel().split(",");
                imageViewHolder.tagText.setText(doorlen[0]);
                imageViewHolder.tagText.setVisibility(View.VISIBLE);
            } else {
                // Rows without a label hide the whole tag area, so a recycled holder does not show
                // a stale tag.
                imageViewHolder.tagLayout.setVisibility(View.GONE);
            }
            //帮卡友总数
            if (truckFriendContent.getReplyTotal() <= 0) {
                // A count of zero or below shows the word "帮卡友" instead of a number. The forward
                // and like counters below follow the same rule with their own words.
                imageViewHolder.replyCountText.setText("帮卡友");
            } else {
                imageViewHolder.replyCountText.setText(truckFriendContent.getReplyTotal() + "");
            }
            // 转发总数
            if (truckFriendContent.getForwardTotal() <= 0) {
                imageViewHolder.forwardCountText.setText("转发");
            } else {
                imageViewHolder.forwardCountText.setText(truckFriendContent.getForwardTotal() + "");
            }
            // 点赞总数
            if (truckFriendContent.getSupportTotal() <= 0) {
                imageViewHolder.supportCountText.setText("喜欢");
            } else {
                imageViewHolder.supportCountText.setText(truckFriendContent.getSupportTotal() + "");
            }
            // 标题 内容
            if ( truckFriendContent.getContent() != null &&  truckFriendContent.getTitle() != null) {
                // When both are present, the title goes on the first line and the content below
                // it, so title "T" and content "C" give "T\nC". Otherwise whichever one is
                // non-null is shown alone, and the empty string clears a recycled view.
                imageViewHolder.contentText.setText( truckFriendContent.getTitle() + "\n" + truckFriendContent.getContent());
            } else if (truckFriendContent.getContent() != null) {
                imageViewHolder.contentText.setText(truckFriendContent.getContent());
            } else if (truckFriendContent.getTitle() != null) {
                imageViewHolder.contentText.setText(truckFriendContent.getTitle());
            } else {
                imageViewHolder.contentText.setText("");
            }

            //图片
            final String[] photos = truckFriendContent.getPhotos().split(",");
            if (photos != null) {
                List<String> mdatas = new ArrayList<>();
                for (int i = 0; i < photos.length; i++) {
                    mdatas.add(IP.IP_IMAGE + photos[i]);
                }
                // The count badge appears only for four or more photos; seven photos show "7张".
                if (mdatas.size() >= 4) {
                    imageViewHolder.imageCountText.setVisibility(View.VISIBLE);
                    imageViewHolder.imageCountText.setText(mdatas.size() + "张");
                } else {
                    imageViewHolder.imageCountText.setVisibility(View.GONE);
                }
                // A new grid adapter is made on every bind. It loads each URL with Glide and
                // passes the cell's current drawable as the placeholder, so the image already in
                // the cell stays visible until the new one arrives.
                NineGridImageViewAdapter<String> mAdapter = new NineGridImageViewAdapter<String>() {
                    @Override
                    protected void onDisplayImage(Context context, ImageView imageView, String url) {
                        Glide.with(context)
                                .asDrawable()
                                .load(url)
                                .apply(imageOptions.placeholder(imageView.getDrawable()))
                                .into(imageView);
                    }
                };
                imageViewHolder.photoGrid.setAdapter(mAdapter);
                // Tapping a photo opens PictureSelector's external preview at the tapped index,
                // over a LocalMedia list rebuilt from every photo URL, so the user can page
                // through all of them.
                imageViewHolder.photoGrid.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        List<LocalMedia> localMediaAll = new ArrayList<LocalMedia>();
                        for (int i = 0; i < photos.length; i++) {
                            String urlMedia = IP.IP_IMAGE + photos[i];
                            localMediaAll.add(new LocalMedia(urlMedia, 0, true, 0, 0, PictureMimeType.ofImage()));
                        }
                        PictureSelector.create(activity).externalPicturePreview(index, localMediaAll, 0);
                    }
                });
                // Feeding the URLs after the adapter is set lets the grid call onDisplayImage for
                // each cell.
                imageViewHolder.photoGrid.setImagesData(mdatas);
            }

            if (position == 0) {
                // INVISIBLE hides the first row's divider but keeps its space in the layout; every
                // later row shows it.
                imageViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                imageViewHolder.divider.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == 2) {
            //视频
            final VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;

            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row tap opens the detail page, as in the image branch.
                    openDetail(position);
                }
            });

            //头像
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE+ truckFriendContent.getHeadImg())
                    .apply(avatarOptions)
                    .into(videoViewHolder.avatarImage);

            //姓名
            if (!TextUtils.isEmpty( truckFriendContent.getNickName())) {
                // Same empty-string fallback as in the image row, so recycled holders do not keep
                // an old name.
                videoViewHolder.nicknameText.setText( truckFriendContent.getNickName());
            } else {
                videoViewHolder.nicknameText.setText("");
            }
            //地址
            videoViewHolder.addressText.setText( truckFriendContent.getAddress());
            //等级
            videoViewHolder.rankText.setText(LvUtils.getLvStr(truckFriendContent.getLevel()));
            //时间
            String times = TimeUtils.getTimeDistance(truckFriendContent.getCreateTime());
            videoViewHolder.timeText.setText(times);
            //是否赞过
            if ( truckFriendContent.getSupportId() > 0) {
                // Liked state picks the drawable by supportId, as in the image row.
                videoViewHolder.supportIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                videoViewHolder.supportIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            videoViewHolder.supportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like icon goes through toggleLike, which refuses a second tap while a
                    // like request is pending.
                    toggleLike(position);
                }
            });
            // The like layout is hidden in video rows too.
            videoViewHolder.supportLayout.setVisibility(View.GONE);
            //分享
            videoViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The share button records this post's share data before the sheet opens.
                    showShareDialog(position);
                }
            });
            //点击头像
            videoViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Own posts open the own index page and others open the general one, with the
                    // same extras as in the image row.
                    if ( truckFriendContent.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                        intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                    } else {
                        intent = new Intent(activity, TruckFriendIndexActivity.class);
                    }
                    if ( truckFriendContent.getNickName() != null) {
                        intent.putExtra("nickname", truckFriendContent.getNickName());
                    }
                    intent.putExtra("level", "" + truckFriendContent.getLevel());
                    intent.putExtra("userId", "" + truckFriendContent.getUserId());
                    if ( truckFriendContent.getHeadImg() != null) {
                        intent.putExtra("headimg", truckFriendContent.getHeadImg());
                    }
                    activity.startActivity(intent);
                }
            });
            //显示更多菜单
            videoViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more menu is built per tap from the post's current owner and follow
                    // state.
                    showMoreMenu(position);
                }
            });
            //标签显示
            if (!TextUtils.isEmpty(truckFriendContent.getLabel())) {
                videoViewHolder.tagLayout.setVisibility(View.VISIBLE);
                // First label only, so "a,b" shows "a".
                String[] doorlen =  truckFriendContent.getLabel().split(",");
                videoViewHolder.tagText.setText(doorlen[0]);
                videoViewHolder.tagText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.tagLayout.setVisibility(View.GONE);
            }
            //帮卡友总数
            if (truckFriendContent.getReplyTotal() <= 0) {
                // Zero or negative counters fall back to label words, as in the image row.
                videoViewHolder.replyCountText.setText("帮卡友");
            } else {
                videoViewHolder.replyCountText.setText(truckFriendContent.getReplyTotal() + "");
            }
            // 转发总数
            if (truckFriendContent.getForwardTotal() <= 0) {
                videoViewHolder.forwardCountText.setText("转发");
            } else {
                videoViewHolder.forwardCountText.setText(truckFriendContent.getForwardTotal() + "");
            }
            // 点赞总数
            if (truckFriendContent.getSupportTotal() <= 0) {
                videoViewHolder.supportCountText.setText("喜欢");
            } else {
                videoViewHolder.supportCountText.setText(truckFriendContent.getSupportTotal() + "");
            }
            // 标题 内容
            if ( truckFriendContent.getContent() != null &&  truckFriendContent.getTitle() != null) {
                // Title and content are joined with a newline when both exist; otherwise whichever
                // one is present is shown.
                videoViewHolder.contentText.setText( truckFriendContent.getTitle() + "\n" + truckFriendContent.getContent());
            } else if (truckFriendContent.getContent() != null) {
                videoViewHolder.contentText.setText(truckFriendContent.getContent());
            } else if (truckFriendContent.getTitle() != null) {
                videoViewHolder.contentText.setText(truckFriendContent.getTitle());
            } else {
                videoViewHolder.contentText.setText("");
            }

            //播放器

            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // A fresh ImageView is built on every bind as the player's cover, loaded from the
            // post's videoImage under IP_IMAGE.
            final ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE + truckFriendContent.getVideoImage())
                    .into(imageView);

            // Options are built per bind and applied to this holder's player: touch gestures off,
            // lazy setup, caching while playing, auto rotation, landscape lock and the fullscreen
            // lock button. The play tag "GS", together with this position, lets the library tell
            // which list row owns the current playback.
            gsyVideoOption.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(IP.IP_IMAGE + truckFriendContent.getVideo())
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
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Once playback is prepared, a Handler on the calling thread's looper
                            // gets a message after 100 ms. If the player is not already fullscreen
                            // at that point, it switches to fullscreen, so starting a video inline
                            // leads straight into fullscreen.
                            Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    if (!videoViewHolder.videoPlayer.isIfCurrentIsFullscreen()) {
                                        startFullscreen(videoViewHolder.videoPlayer);
                                    }
                                }
                            };
                            handler.sendEmptyMessageDelayed(1,100);
                        }

                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            super.onStartPrepared(url, objects);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            // On entering fullscreen, the first callback argument is cast to
                            // String and shown as the fullscreen player's title.
                            videoViewHolder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                        }
                    })
                    .build(videoViewHolder.videoPlayer);
            // The title and back button are hidden on the inline player; the fullscreen player
            // gets its title in onEnterFullscreen.
            videoViewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoViewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
            // Lets the library pick portrait or landscape fullscreen from the video's size.
            videoViewHolder.videoPlayer.setAutoFullWithSize(true);
            // The fullscreen button is given this adapter's listener, so it goes through
            // startFullscreen with the hosting activity.
            videoViewHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startFullscreen(videoViewHolder.videoPlayer);
                }
            });

            if (position == 0) {
                // The divider is hidden on the first row only, keeping its space.
                videoViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                videoViewHolder.divider.setVisibility(View.VISIBLE);
            }

        } else if (getItemViewType(position) == 3) {
            //文字
            final TextViewHolder textViewHolder = (TextViewHolder) viewHolder;

            textViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row tap opens the detail page for the text post.
                    openDetail(position);
                }
            });

            //头像
            Glide.with(activity)
                    .asDrawable()
                    .load(IP.IP_IMAGE+ truckFriendContent.getHeadImg())
                    .apply(avatarOptions)
                    .into(textViewHolder.avatarImage);
            //姓名
            if (!TextUtils.isEmpty( truckFriendContent.getNickName())) {
                // Empty or null nicknames clear the field so recycled holders do not keep an old
                // name.
                textViewHolder.nicknameText.setText( truckFriendContent.getNickName());
            } else {
                textViewHolder.nicknameText.setText("");
            }
            //地址
            textViewHolder.addressText.setText( truckFriendContent.getAddress());
            //等级
            textViewHolder.rankText.setText(LvUtils.getLvStr(truckFriendContent.getLevel()));
            //时间
            String times = TimeUtils.getTimeDistance(truckFriendContent.getCreateTime());
            // Relative creation time, computed the same way as in the media rows.
            textViewHolder.timeText.setText(times);
            //是否赞过
            if ( truckFriendContent.getSupportId() > 0) {
                // supportId above zero selects the liked drawable, as in the other rows.
                textViewHolder.supportIcon.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                textViewHolder.supportIcon.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            //分享
            textViewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Share taps store this post's data for the share buttons before showing the
                    // dialog.
                    showShareDialog(position);
                }
            });
            // The like layout is hidden in text rows as well.
            textViewHolder.supportLayout.setVisibility(View.GONE);
            textViewHolder.supportIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like taps go to toggleLike for this position.
                    toggleLike(position);
                }
            });
            //点击头像
            textViewHolder.avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Stored user id versus post user id decides between the own index page and
                    // the general one.
                    if ( truckFriendContent.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                        intent = new Intent(activity, TruckFriendMyIndexActivity.class);
                    } else {
                        intent = new Intent(activity, TruckFriendIndexActivity.class);
                    }
                    if ( truckFriendContent.getNickName() != null) {
                        intent.putExtra("nickname", truckFriendContent.getNickName());
                    }
                    intent.putExtra("level", "" + truckFriendContent.getLevel());
                    intent.putExtra("userId", "" + truckFriendContent.getUserId());
                    if ( truckFriendContent.getHeadImg() != null) {
                        intent.putExtra("headimg", truckFriendContent.getHeadImg());
                    }
                    activity.startActivity(intent);
                }
            });
            //显示更多菜单
            textViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // More-menu taps open the sheet that matches ownership and follow state.
                    showMoreMenu(position);
                }
            });
            //标签显示
            if (!TextUtils.isEmpty(truckFriendContent.getLabel())) {
                textViewHolder.tagLayout.setVisibility(View.VISIBLE);
                // Only the first comma-separated label is shown.
                String[] doorlen =  truckFriendContent.getLabel().split(",");
                textViewHolder.tagText.setText(doorlen[0]);
                textViewHolder.tagText.setVisibility(View.VISIBLE);
            } else {
                textViewHolder.tagLayout.setVisibility(View.GONE);
            }
            //帮卡友总数
            if (truckFriendContent.getReplyTotal() <= 0) {
                // Zero or negative reply counts show the label word instead of a number.
                textViewHolder.replyCountText.setText("帮卡友");
            } else {
                textViewHolder.replyCountText.setText(truckFriendContent.getReplyTotal() + "");
            }
            // 转发总数
            if (truckFriendContent.getForwardTotal() <= 0) {
                textViewHolder.forwardCountText.setText("转发");
            } else {
                textViewHolder.forwardCountText.setText(truckFriendContent.getForwardTotal() + "");
            }
            // 点赞总数
            if (truckFriendContent.getSupportTotal() <= 0) {
                textViewHolder.supportCountText.setText("喜欢");
            } else {
                textViewHolder.supportCountText.setText(truckFriendContent.getSupportTotal() + "");
            }
            // 标题 内容
            if ( truckFriendContent.getContent() != null &&  truckFriendContent.getTitle() != null) {
                // Title and content are joined with a newline when both are present.
                textViewHolder.contentText.setText( truckFriendContent.getTitle() + "\n" + truckFriendContent.getContent());
            } else if (truckFriendContent.getContent() != null) {
                textViewHolder.contentText.setText(truckFriendContent.getContent());
            } else if (truckFriendContent.getTitle() != null) {
                textViewHolder.contentText.setText(truckFriendContent.getTitle());
            } else {
                textViewHolder.contentText.setText("");
            }

            if (position == 0) {
                textViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                // Rows after the first show the divider.
                textViewHolder.divider.setVisibility(View.VISIBLE);
            }

        } else {
            //置顶
            final TopViewHolder topViewHolder = (TopViewHolder) viewHolder;

            // Pinned rows only open the detail page; they have no avatar, counters or menus.
            topViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });

            if (position == 0) {
                // The first row hides its divider, the same as the other row types.
                topViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                topViewHolder.divider.setVisibility(View.VISIBLE);
            }

            // The headline tries isTopTitle first, then title, then content. Appending "" turns
            // the value into text, and when all three are null the view is cleared.
            if (truckFriendContent.getIsTopTitle() != null) {
                topViewHolder.contentText.setText(truckFriendContent.getIsTopTitle() + "");
            } else if (truckFriendContent.getTitle() != null) {
                topViewHolder.contentText.setText(truckFriendContent.getTitle() + "");
            } else if (truckFriendContent.getContent() != null) {
                topViewHolder.contentText.setText(truckFriendContent.getContent() + "");
            } else {
                topViewHolder.contentText.setText("");
            }

        }
    }


    /**
     * Holder for pinned rows, with only the headline text and the divider.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView divider;

        public TopViewHolder(View itemView) {
            super(itemView);
            // The ids tv_fg and tv_content are shared by all four layouts; findViewById returns
            // null where a layout lacks an id.
            divider = itemView.findViewById(R.id.tv_fg);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holder for image posts. It looks up its views once at creation, using ids that the video and
     * text layouts reuse.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageButton moreButton;
        /**
         * Grid that receives the full photo URLs and its adapter in onBindViewHolder.
         */
        NineGridImageView photoGrid;
        TextView nicknameText;
        TextView addressText;
        TextView timeText;
        TextView rankText;
        TextView contentText;
        TextView expandText;
        TextView supportCountText;
        TextView replyCountText;
        TextView forwardCountText;
        /**
         * Badge showing the photo count, made visible only for four or more photos.
         */
        TextView imageCountText;
        ImageView supportIcon;
        ImageView avatarImage;
        TextView tagText;
        LinearLayout tagLayout;
        LinearLayout shareLayout;
        TextView divider;
        LinearLayout supportLayout;

        public ImageViewHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.ib_more);
            photoGrid = itemView.findViewById(R.id.iv_nine);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            addressText = itemView.findViewById(R.id.tv_address);
            timeText = itemView.findViewById(R.id.tv_time);
            rankText = itemView.findViewById(R.id.tv_user_rank);
            contentText = itemView.findViewById(R.id.tv_content);
            expandText = itemView.findViewById(R.id.tv_all);
            supportCountText = itemView.findViewById(R.id.tv_zan);
            replyCountText = itemView.findViewById(R.id.tv_look);
            forwardCountText = itemView.findViewById(R.id.tv_share);
            imageCountText = itemView.findViewById(R.id.tv_img_number);
            supportIcon = itemView.findViewById(R.id.iv_zan);
            avatarImage = itemView.findViewById(R.id.iv_touxiang);
            tagText = itemView.findViewById(R.id.tag1);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            shareLayout = itemView.findViewById(R.id.ll_share);
            divider = itemView.findViewById(R.id.tv_fg);
            supportLayout = itemView.findViewById(R.id.ll_zan);
        }
    }

    /**
     * Holder for video posts: the same header, text and counter views as the image holder, plus
     * the SampleCoverVideo player.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageButton moreButton;
        /**
         * Player view that GSYVideoOptionBuilder.build configures again on every bind.
         */
        SampleCoverVideo videoPlayer;
        TextView nicknameText;
        TextView addressText;
        TextView timeText;
        TextView rankText;
        TextView contentText;
        TextView expandText;
        TextView supportCountText;
        TextView replyCountText;
        TextView forwardCountText;
        ImageView supportIcon;
        ImageView avatarImage;
        TextView tagText;
        LinearLayout tagLayout;
        LinearLayout shareLayout;
        TextView divider;
        LinearLayout supportLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.ib_more);
            videoPlayer = itemView.findViewById(R.id.video_player);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            addressText = itemView.findViewById(R.id.tv_address);
            timeText = itemView.findViewById(R.id.tv_time);
            rankText = itemView.findViewById(R.id.tv_user_rank);
            contentText = itemView.findViewById(R.id.tv_content);
            expandText = itemView.findViewById(R.id.tv_all);
            supportCountText = itemView.findViewById(R.id.tv_zan);
            replyCountText = itemView.findViewById(R.id.tv_look);
            forwardCountText = itemView.findViewById(R.id.tv_share);
            supportIcon = itemView.findViewById(R.id.iv_zan);
            avatarImage = itemView.findViewById(R.id.iv_touxiang);
            tagText = itemView.findViewById(R.id.tag1);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            shareLayout = itemView.findViewById(R.id.ll_share);
            divider = itemView.findViewById(R.id.tv_fg);
            supportLayout = itemView.findViewById(R.id.ll_zan);
        }
    }

    /**
     * Holder for text posts: the shared header, text, counter, tag and share views, with no media
     * view.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        ImageButton moreButton;
        TextView nicknameText;
        TextView addressText;
        TextView timeText;
        TextView rankText;
        TextView contentText;
        TextView expandText;
        TextView supportCountText;
        TextView replyCountText;
        TextView forwardCountText;
        ImageView supportIcon;
        ImageView avatarImage;
        TextView tagText;
        LinearLayout tagLayout;
        LinearLayout shareLayout;
        TextView divider;
        LinearLayout supportLayout;

        public TextViewHolder(View itemView) {
            super(itemView);
            moreButton = itemView.findViewById(R.id.ib_more);
            nicknameText = itemView.findViewById(R.id.tv_nickname);
            addressText = itemView.findViewById(R.id.tv_address);
            timeText = itemView.findViewById(R.id.tv_time);
            rankText = itemView.findViewById(R.id.tv_user_rank);
            contentText = itemView.findViewById(R.id.tv_content);
            expandText = itemView.findViewById(R.id.tv_all);
            supportCountText = itemView.findViewById(R.id.tv_zan);
            replyCountText = itemView.findViewById(R.id.tv_look);
            forwardCountText = itemView.findViewById(R.id.tv_share);
            supportIcon = itemView.findViewById(R.id.iv_zan);
            avatarImage = itemView.findViewById(R.id.iv_touxiang);
            tagText = itemView.findViewById(R.id.tag1);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            shareLayout = itemView.findViewById(R.id.ll_share);
            divider = itemView.findViewById(R.id.tv_fg);
            supportLayout = itemView.findViewById(R.id.ll_zan);
        }
    }

    @Override
    public int getItemViewType(int position) {
        //1图片 2视频 3文字 4置顶
        if (dataList.get(position).getIsTop() == 1) {
            // The checks run in order, so the pinned flag wins over media: isTop 1 with mediaType
            // 2 is still type 4. Media types count only when their data is present, so mediaType 1
            // with an empty photos string, or mediaType 2 with an empty video string, falls back
            // to text type 3.
            return 4;
        } else if (dataList.get(position).getMediaType() == 1 && !TextUtils.isEmpty(dataList.get(position).getPhotos())) {
            return 1;
        } else if (dataList.get(position).getMediaType() == 2 && !TextUtils.isEmpty(dataList.get(position).getVideo())) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the current index, so after a removal the same post reports a different id.
        return position;
    }


    /**
     * 全屏播放
     */
    private void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        // Hands the player to the library's window fullscreen mode, attached to the hosting
        // activity. It is used both by the fullscreen button and by the delayed switch after
        // onPrepared.
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    /**
     * 显示more menu
     */
    private void showMoreMenu(final int position) {

        // The post's userId plus "" is compared with the stored "userId" string. A match opens a
        // delete-only sheet; otherwise noticingId chooses between a two-item sheet for followed
        // authors and a three-item sheet. The position captured here is read again when a request
        // returns.
        if (SharedPreferencesUtils.getInstances(activity).getString("userId").equals(dataList.get(position).getUserId() + "")) {
            //删除
            final ActionSheetDialog dialogDelete = new ActionSheetDialog(activity, new String[] { "删除动态" }, null);
            dialogDelete.isTitleShow(false).titleTextColor(Color.parseColor("#ffffff")).show();
            dialogDelete.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                    String sdState = Environment.getExternalStorageState();
                    switch (itemIndex) {
                        case 0://删除
                            // A confirmation alert comes first: only Yes sends the request, and No
                            // does nothing.
                            DialogHintUtils.showAlert(activity, "提示", "确定删除该动态?",
                                    "是", "否", new ConfirmDialogListener() {
                                        @Override
                                        public void Yes() {
                                            // Without a connection only a toast is shown. The
                                            // isRequesting guard then drops the tap if another
                                            // delete, follow or hide request is still in flight.
                                            if (!NetUtils.isConnected(activity)) {
                                                ToastUtils.showToastLong(activity, "网络不可用");
                                            } else {
                                                if (!isRequesting) {
                                                    isRequesting = true;
                                                    // The delete call sends the stored session "key" and
                                                    // the post's _id.
                                                    OkHttpUtils.post()
                                                            .url(IP.TRUCK_DELETE_MY)
                                                            .addParams("key",
                                                                    SharedPreferencesUtils.getInstances(activity).getString("key"))
                                                            .addParams("id", dataList.get(position).get_id() + "")
                                                            .build()
                                                            .execute(new ResultCallBack<MsgModel>() {
                                                                @Override
                                                                public void onResponse(MsgModel response, int id) {
                                                                    MsgModel msgModel = response;
                                                                    handleDeleteResponse(msgModel, id);
                                                                }

                                                                @Override
                                                                public void onError(Call call, Exception e, int id) {
                                                                    e.printStackTrace();
                                                                    isRequesting = false;
                                                                    if (e instanceof SocketTimeoutException) {
                                                                        ToastUtils.showToastLong(activity, "网络连接超时");
                                                                    } else if (e instanceof ConnectException) {
                                                                        ToastUtils.showToastLong(activity, "网络连接失败");
                                                                    } else {
                                                                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                                                                    }
                                                                }

                                                                // On code 0 the item at the captured position is
                                                                // removed, the whole list is refreshed, and a sticky
                                                                // "onenumber" string event is posted on the default
                                                                // EventBus. A non-zero code whose message is exactly
                                                                // "无权限访问!" calls DataError.exitApp and returns
                                                                // without a toast; any other message is shown as a
                                                                // toast.
                                                                public void handleDeleteResponse(MsgModel msgModel, int id) {
                                                                    isRequesting = false;
                                                                    if (msgModel.getCode()==0) {
                                                                        dataList.remove(position);
                                                                        notifyDataSetChanged();
                                                                        ToastUtils.showToastLong(activity, "删除成功");
                                                                        EventBus.getDefault().postSticky("onenumber");
                                                                    } else {
                                                                        if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                                                            DataError.exitApp(activity);
                                                                            return;
                                                                        }
                                                                        ToastUtils.showToastLong(activity, msgModel.getMsg() + "");
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        }

                                        @Override
                                        public void No() {
                                        }
                                    });
                            break;
                        default:
                            break;
                    }
                    // The sheet closes right after the alert opens, leaving the confirmation on
                    // its own.
                    dialogDelete.dismiss();
                }
            });
        } else {
            // A noticingId above zero means the current user already follows the author; a
            // successful follow request sets it to 1.
            if (dataList.get(position).getNoticingId() > 0) {
                // In this sheet index 0 is only a label and does nothing on tap; index 1 opens the
                // report screen.
                final ActionSheetDialog dialogDetail = new ActionSheetDialog(activity, new String[]{"已关注", "举报"}, null);
                dialogDetail.isTitleShow(false).titleTextColor(Color.parseColor("#ffffff")).show();
                dialogDetail.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                        switch (itemIndex) {
                            case 1:// 举报
                                Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                                // The report screen receives the post id as a String under
                                // "truckFriendId".
                                intent.putExtra("truckFriendId", dataList.get(position).get_id() + "");
                                activity.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                        dialogDetail.dismiss();
                    }
                });
            } else {
                // Three actions: follow the author (0), report the post (1), and hide the author's
                // posts (2).
                final ActionSheetDialog dialog = new ActionSheetDialog(activity, new String[]{"加关注", "举报", "不看他的动态"}, null);
                dialog.isTitleShow(false).titleTextColor(Color.parseColor("#ffffff")).show();
                dialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                        String sdState = Environment.getExternalStorageState();
                        switch (itemIndex) {
                            case 0://加关注
                                // With no connection the sheet closes after the toast and nothing
                                // is sent.
                                if (!NetUtils.isConnected(activity)) {
                                    ToastUtils.showToastLong(activity, "网络不可用");
                                    dialog.dismiss();
                                    return;
                                }
                                if (SharedPreferencesUtils.getInstances(activity).getString("userId").equals(dataList.get(position).getUserId() + "")) {
                                    ToastUtils.showToastLong(activity, "不能关注自己哟");
                                    dialog.dismiss();
                                    return;
                                }
                                if (!isRequesting) {
                                    isRequesting = true;
                                    // The follow request sends the author's userId with the
                                    // session key.
                                    OkHttpUtils.post()
                                            .url(IP.TRUCK_NOTICE)
                                            .addParams("key",
                                                    SharedPreferencesUtils.getInstances(activity).getString("key"))
                                            .addParams("userId", dataList.get(position).getUserId() + "")
                                            .build()
                                            .execute(new ResultCallBack<MsgModel>() {
                                                @Override
                                                public void onResponse(MsgModel response, int id) {
                                                    MsgModel msgModel = response;
                                                    handleFollowResponse(msgModel, id);
                                                }

                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    e.printStackTrace();
                                                    isRequesting = false;
                                                    if (e instanceof SocketTimeoutException) {
                                                        ToastUtils.showToastLong(activity, "网络连接超时");
                                                    } else if (e instanceof ConnectException) {
                                                        ToastUtils.showToastLong(activity, "网络连接失败");
                                                    } else {
                                                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                                                    }
                                                }

                                                // Code 0 marks the post with noticingId 1, so the
                                                // next menu for this post shows the followed
                                                // version. Code 2 only tells the user the author is
                                                // already followed and leaves the data unchanged.
                                                public void handleFollowResponse(MsgModel msgModel, int id) {
                                                    isRequesting = false;
                                                    if (msgModel.getCode()==0) {
                                                        ToastUtils.showToastShort(activity, "关注成功");
                                                        dataList.get(position).setNoticingId(1);
                                                        notifyDataSetChanged();
                                                    } else if (msgModel.getCode() == 2) {
                                                        ToastUtils.showToastShort(activity, "您已关注");
                                                    } else {
                                                        // Same "无权限访问!" check as in the delete handler,
                                                        // ending the session instead of showing the message.
                                                        if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                                            DataError.exitApp(activity);
                                                            return;
                                                        }
                                                        ToastUtils.showToastLong(activity, msgModel.getMsg() + "");
                                                    }
                                                }
                                            });
                                    // break reaches the dismiss below, so the sheet closes once
                                    // the request has been sent.
                                    break;
                                }
                                // 已有请求进行中时菜单保持打开
                                return;
                            case 1:// 举报
                                // Reporting needs no network check here; it only opens the report
                                // screen with the post id.
                                Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                                intent.putExtra("truckFriendId", dataList.get(position).get_id() + "");
                                activity.startActivity(intent);
                                break;
                            case 2:// 不看他的动态
                                if (!isRequesting) {
                                    isRequesting = true;
                                    // The author's id is stored before sending, so the response
                                    // can remove that author's posts even if positions have
                                    // shifted in the meantime.
                                    pendingUserId = dataList.get(position).getUserId();
                                    OkHttpUtils.post()
                                            .url(IP.TRUCK_NOT_LOOK)
                                            .addParams("key",
                                                    SharedPreferencesUtils.getInstances(activity).getString("key"))
                                            .addParams("toUserId",
                                                    dataList.get(position).getUserId() + "")
                                            .build()
                                            .execute(new ResultCallBack<MsgModel>() {
                                                @Override
                                                public void onResponse(MsgModel response, int id) {
                                                    MsgModel msgModel = response;
                                                    handleUnfollowResponse(msgModel, id);
                                                }

                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    e.printStackTrace();
                                                    isRequesting = false;
                                                    if (e instanceof SocketTimeoutException) {
                                                        ToastUtils.showToastLong(activity, "网络连接超时");
                                                    } else if (e instanceof ConnectException) {
                                                        ToastUtils.showToastLong(activity, "网络连接失败");
                                                    } else {
                                                        ToastUtils.showToastLong(activity, e.getMessage() + "");
                                                    }
                                                }

                                                // Unlike the other handlers, a non-zero code here
                                                // only shows the message, with no exitApp check.
                                                public void handleUnfollowResponse(MsgModel msgModel, int id) {
                                                    isRequesting = false;

                                                    if (msgModel.getCode()==0) {
                                                        // Walking from the end keeps the indexes of
                                                        // unvisited items stable during removal. With posts
                                                        // by [A, B, A] and A hidden, index 2 and then index
                                                        // 0 are removed, leaving [B].
                                                        for (int i = dataList.size() - 1; i >= 0; i--) {
                                                            if (dataList.get(i).getUserId().equals(pendingUserId)) {
                                                                dataList.remove(i);
                                                            }
                                                        }
                                                        notifyDataSetChanged();
                                                    } else {
                                                        ToastUtils.showToastLong(activity, msgModel.getMsg() + "");
                                                    }
                                                }
                                            });
                                    break;
                                }
                                // 已有请求进行中时菜单保持打开
                                return;
                            default:
                                break;
                        }
                        // Reached after a report, after a follow or hide request has been sent,
                        // and for indexes outside the listed cases.
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 显示分享菜单
     */
    private void showShareDialog(final int position) {
        // Stores the chosen post's share data in fields, then builds and shows a bottom dialog
        // whose buttons read those fields through oc.
        blogId = dataList.get(position).get_id();
        shareUserId = dataList.get(position).getUserId();
        selectedPosition = position;
        // A null content becomes a single space, the same value the field starts with.
        if (dataList.get(position).getContent() != null) {
            shareText = dataList.get(position).getContent();
        } else {
            shareText = " ";
        }
        // The share image is the video cover for video posts, the first photo for image posts, and
        // the fallback image otherwise. For example, photos "p1.jpg,p2.jpg" give IP_IMAGE plus
        // "p1.jpg".
        if (dataList.get(position).getMediaType() == 2 && dataList.get(position).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + dataList.get(position).getVideoImage();
        } else if (dataList.get(position).getMediaType() == 1 && dataList.get(position).getPhotos() != null) {
            String[] pic = dataList.get(position).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + pic[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }

        // A new Dialog and layout are created on every call and assigned to shareDialog, replacing
        // the previous reference.
        shareDialog = new Dialog(activity, R.style.my_dialog_share);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_share, null);
        // All four buttons share oc, which tells them apart by view id.
        layout.findViewById(R.id.btn_cancel).setOnClickListener(oc);
        layout.findViewById(R.id.ib_wx).setOnClickListener(oc);
        layout.findViewById(R.id.ib_fr).setOnClickListener(oc);
        layout.findViewById(R.id.ib_qq).setOnClickListener(oc);
        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        Window window = shareDialog.getWindow();
        // The window sits at the bottom with a y offset of -100, spans the full screen width in
        // pixels, and uses the share animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle_share);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = -100;
        wl.width = activity.getResources().getDisplayMetrics().widthPixels;
        // The height is 185 dp converted by DensityUtil, plus the navigation bar height when
        // VirtualKeyUtils reports the bar as shown.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            wl.height = DensityUtil.dip2px(activity, 185)+VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            wl.height = DensityUtil.dip2px(activity, 185);
        }
        layout.measure(0, 0);
        // The attributes are applied before show, so the dialog opens at the computed size and
        // position.
        window.setAttributes(wl);
        shareDialog.show();
    }

    /**
     * 平台分享
     */
    private void shareToPlatform(String platform, String title, String imageUrl, String url) {
        // Configures a OnekeyShare request for one platform name and opens it on the activity; a
        // null platform leaves the platform unset. The given URL serves as title link, share link
        // and site link, while text and comment are empty strings. Only onComplete leads on to the
        // forward report; errors and cancels just show a toast.
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onError(Platform plat, int action, Throwable t) {
                ToastUtils.showToastLong(activity, "分享失败");
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // After the success toast, reportShareSuccess records the forward on the server.
                ToastUtils.showToastLong(activity, "分享成功");
                // 分享成功统计转发
                reportShareSuccess();
            }

            @Override
            public void onCancel(Platform plat, int action) {
                ToastUtils.showToastLong(activity, "分享取消");
            }
        });

        oks.show(activity);
    }

    /**
     * 统计转发
     */
    private void reportShareSuccess() {
        // Reports a completed share for the stored blogId with type "1". blogId and
        // selectedPosition are read when the call runs and when it responds, so they belong to the
        // post from the latest showShareDialog call. On code 0 it shows another toast, adds one to
        // that item's forwardTotal (4 becomes 5), then refreshes the list. Errors are only
        // printed.
        OkHttpUtils.post()
                .url(IP.TRUCK_SHARE_SUCCESS)
                .addParams("key", SharedPreferencesUtils.getInstances(activity).getString("key"))
                .addParams("blogId", blogId + "")
                .addParams("type", "1")
                .build()
                .execute(new ResultCallBack<ShareModel>() {
                    @Override
                    public void onResponse(ShareModel response, int id) {
                        ShareModel shareModel = response;
                        handleShareResponse(shareModel, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    public void handleShareResponse(ShareModel shareModel, int id) {
                        if (shareModel.getCode()==0) {
                            ToastUtils.showToastShort(activity, "分享成功");
                            dataList.get(selectedPosition).setForwardTotal(dataList.get(selectedPosition).getForwardTotal() + 1);
                            notifyDataSetChanged();
                        } else {
                            // A "无权限访问!" message ends the session through DataError.exitApp
                            // instead of showing a toast.
                            if (shareModel != null && shareModel.getMsg() != null && shareModel.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                                return;
                            }
                            ToastUtils.showToastLong(activity, shareModel.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 点赞/取消点赞
     */
    private void toggleLike(final int position) {
        // Sends a like or unlike for the post at position, chosen by its current supportId.
        // Without a connection only a toast is shown, and a tap is ignored while a previous like
        // request is still in flight.
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        if (!isSupportRequesting) {
            isSupportRequesting = true;

            // supportId above zero means the post is already liked, so this branch calls
            // TRUCK_ZAN_NO; otherwise TRUCK_ZAN_YES is called.
            if (dataList.get(position).getSupportId() > 0) {
                //取消点赞
                OkHttpUtils.post()
                        .url(IP.TRUCK_ZAN_NO)
                        .addParams("key",
                                SharedPreferencesUtils.getInstances(activity).getString("key"))
                        .addParams("id", dataList.get(position).get_id() + "")
                        .build()
                        .execute(new ResultCallBack<MsgModel>() {
                            @Override
                            public void onResponse(MsgModel response, int id) {
                                MsgModel msgModel = response;
                                handleSupportResponse(msgModel, id);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                isSupportRequesting = false;
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showToastLong(activity, "网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    ToastUtils.showToastLong(activity, "网络连接失败");
                                } else {
                                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                                }
                            }

                            // On success supportId becomes 0 and the total drops by one (5 becomes
                            // 4). The list is then refreshed so the icon and counter update.
                            public void handleSupportResponse(MsgModel msgModel, int id) {
                                isSupportRequesting = false;
                                if (msgModel.getCode()==0) {
                                    dataList.get(position).setSupportId(0);
                                    dataList.get(position).setSupportTotal(dataList.get(position).getSupportTotal() - 1);
                                    notifyDataSetChanged();
                                } else {
                                    if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                        return;
                                    }
                                    ToastUtils.showToastLong(activity, msgModel.getMsg() + "");
                                }
                            }
                        });
            } else {
                //点赞
                OkHttpUtils.post()
                        .url(IP.TRUCK_ZAN_YES)
                        .addParams("key",
                                SharedPreferencesUtils.getInstances(activity).getString("key"))
                        .addParams("id", dataList.get(position).get_id() + "")
                        .build()
                        .execute(new ResultCallBack<MsgModel>() {
                            @Override
                            public void onResponse(MsgModel response, int id) {
                                MsgModel msgModel = response;
                                handleSupportResponse(msgModel, id);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                isSupportRequesting = false;
                                if (e instanceof SocketTimeoutException) {
                                    ToastUtils.showToastLong(activity, "网络连接超时");
                                } else if (e instanceof ConnectException) {
                                    ToastUtils.showToastLong(activity, "网络连接失败");
                                } else {
                                    ToastUtils.showToastLong(activity, e.getMessage() + "");
                                }
                            }

                            // On success supportId becomes 1 and the total rises by one. From 0 it
                            // becomes 1, which replaces the "喜欢" label with "1" on rebind.
                            public void handleSupportResponse(MsgModel msgModel, int id) {
                                isSupportRequesting = false;
                                if (msgModel.getCode()==0) {
                                    dataList.get(position).setSupportId(1);
                                    dataList.get(position).setSupportTotal(dataList.get(position).getSupportTotal() + 1);
                                    notifyDataSetChanged();
                                } else {
                                    if (msgModel != null && msgModel.getMsg() != null && msgModel.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                        return;
                                    }
                                    ToastUtils.showToastLong(activity, msgModel.getMsg() + "");
                                }
                            }
                        });
            }
        }
    }

    /**
     * 去到卡友圈详情页面
     */
    private void openDetail(final int position) {
        // Opens the detail screen with the post's _id as the String extra "truckFriendId", the
        // same key the report screen receives.
        Intent intent = new Intent(activity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", dataList.get(position).get_id() + "");
        activity.startActivity(intent);
    }

}
