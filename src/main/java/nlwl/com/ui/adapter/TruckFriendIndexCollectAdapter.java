/*
 * Shows a list of favorited truck-friend posts in four layouts and runs each row's actions: like,
 * delete, unfavorite, report, share, topic links, photo preview and inline video. getItemViewType
 * picks a layout from the bean, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills it and wires clicks to the action methods with the row position. Each
 * network action reads the stored key, posts with OkHttpResUtils, and on code 0 edits blogList in
 * place and calls notifyDataSetChanged. Share data sits in fields that showShareDialog sets and
 * that shareClickListener and reportShareSuccess read later.
 */
package nlwl.com.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.activity.truckfriendring.TruckTalkListActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TruckFriendCollectModel;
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listener.ConfirmDialogListener;

import preview.ImageItem;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 收藏的卡友圈动态列表
 */
public class TruckFriendIndexCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the same list object the caller passed in. Delete actions remove rows from it, and
     * like and share results change its counters in place, so the caller sees those edits too.
     */
    public List<TruckFriendCollectModel.DataBean.BlogCollectionBean.BlogListBean> blogList;
    /**
     * Context for Glide, dialogs, toasts, preference reads and every startActivity call in this
     * adapter.
     */
    public FragmentActivity activity;
    //九宫格图片默认
    public RequestOptions avatarOptions = new RequestOptions()
            .placeholder(R.drawable.moren_img)
            .error(R.drawable.moren_img);
    /**
     * Busy flag for deleting one's own post. It is set before the request and cleared in both
     * callbacks, so a second confirm while a request is pending does nothing.
     */
    public boolean isDeleting = false;
    /**
     * Busy flag for like and unlike requests. While it is true, toggleSupport ignores further taps
     * on any row.
     */
    public boolean isSupporting = false;
    /**
     * Busy flag for deleteCollect; a call made while a removal is pending returns without sending.
     */
    public boolean isCollectDeleting = false;
    /**
     * Read once in the constructor. Binding uses it only to choose between the delete icon and the
     * more icon; showItemMenu reads userId again itself.
     */
    public String currentUserId;//当前用户Id
    //头像默认
    public RequestOptions imageOptions = RequestOptions.circleCropTransform()
            .placeholder(R.drawable.moren2)
            .error(R.drawable.moren2)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true);

     /*分享*/
    //是哪一个博客的id
    public String shareBlogId = "";
    //是哪一个用户id
    public String selectedUserId = "";
    /**
     * A new dialog is built on every showShareDialog call. The click listener dismisses it before
     * sharing, and the null checks cover a tap before any dialog exists.
     */
    public Dialog shareDialog;
    /**
     * Row whose forwardTotal reportShareSuccess increases. It is set together with shareBlogId, so
     * both refer to the same post.
     */
    public int selectedPosition;
    //分享界面显示的图片链接
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    //分享界面显示的标题
    public String shareTitle = " ";
    /**
     * One listener serves the cancel button and all three platform buttons of the share dialog,
     * told apart by view id.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Every branch dismisses the dialog first. The platform branches then share with the
            // title, image and ids stored by showShareDialog.
            switch (v.getId()) {
                case R.id.btn_cancel:
                   if (shareDialog!=null){
                       shareDialog.dismiss();
                   }
                    break;
                case R.id.ll_wechat:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    // With shareBlogId "b1" and selectedUserId "u1", the link is
                    // IP.ip_server_share followed by "blog/share?blogId=b1&userId=u1".
                    shareBlog(Wechat.NAME,shareTitle,shareImageUrl,IP.ip_server_share+"blog/share?blogId="+shareBlogId+"&userId="+selectedUserId);
                    // The Channel value 1, 2 or 3 records which platform button was used: WeChat,
                    // Moments or QQ.
                    BuriedPointUtils.clickBuriedPoint(activity,"Inter_Blog","Social_Forward_Click","click","Channel","1");
                    break;
                case R.id.ll_wachat_py:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    shareBlog(WechatMoments.NAME,shareTitle,shareImageUrl,IP.ip_server_share+"blog/share?blogId="+shareBlogId+"&userId="+selectedUserId);
                    BuriedPointUtils.clickBuriedPoint(activity,"Inter_Blog","Social_Forward_Click","click","Channel","2");
                    break;
                case R.id.ll_qq:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    shareBlog(QQ.NAME,shareTitle,shareImageUrl,IP.ip_server_share+"blog/share?blogId="+shareBlogId+"&userId="+selectedUserId);
                    BuriedPointUtils.clickBuriedPoint(activity,"Inter_Blog","Social_Forward_Click","click","Channel","3");
                    break;
            }
        }
    };

    public TruckFriendIndexCollectAdapter(List<TruckFriendCollectModel.DataBean.BlogCollectionBean.BlogListBean> blogList, FragmentActivity activity) {
        this.blogList = blogList;
        this.activity = activity;
        // A missing userId leaves currentUserId empty, and binding then shows the more icon on
        // every row.
        currentUserId = SharedPreferencesUtils.getInstances(activity).getString("userId");
    }

    @Override
    public int getItemCount() {
        // blogList must not be null; removals shrink this count before notifyDataSetChanged
        // redraws.
        return blogList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, not anything from the post, so after a removal the same id
        // points to a different post.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first match wins. A pinned post with isTop 1 gets type 4
        // even if it has photos. A post with mediaType 1 but empty photos falls through to type 3,
        // as does mediaType 2 with an empty video.
        if (blogList.get(position).getIsTop() == 1) {
            //置顶
            return 4;
        } else if (blogList.get(position).getMediaType() == 1 && !TextUtils.isEmpty(blogList.get(position).getPhotos())) {
            //图片
            return 1;
        } else if (blogList.get(position).getMediaType() == 2 && !TextUtils.isEmpty(blogList.get(position).getVideo())) {
            // 视频
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bean is read once and shared by every branch below; the listeners capture position,
        // not the bean.
        TruckFriendCollectModel.DataBean.BlogCollectionBean.BlogListBean bean = blogList.get(position);
        // The type is computed again from the bean, so each cast below matches the holder that
        // onCreateViewHolder built for the same type.
        if (getItemViewType(position) == 1) {
            final NineGridViewHolder hold = (NineGridViewHolder) holder;
            // Tapping anywhere on the row that no child view handles opens the post's details
            // screen.
            hold.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(position);
                }
            });

            //图片
            if (!TextUtils.isEmpty(bean.getLabel())) {
                hold.labelLayout.setVisibility(View.VISIBLE);
                // Only the first label is shown: a label of "a,b" displays "a".
                String[] label = bean.getLabel().split(",");
                hold.labelText.setText(label[0]);
                hold.labelText.setVisibility(View.VISIBLE);
            } else {
                hold.labelLayout.setVisibility(View.GONE);
            }

            // The avatar path is joined after IP.IP_IMAGE and loaded with the circle-crop options,
            // which skip the memory cache.
            RequestBuilder<Drawable> request1 = Glide.with(activity).asDrawable();
            request1.load(IP.IP_IMAGE + bean.getHeadImg());
            request1.apply(imageOptions).into(hold.headImage);

            //认证
            if (bean.getStatus() == 1) {
                hold.statusIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so the name does not shift
                // between verified and unverified users.
                hold.statusIcon.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getNickName())) {
                hold.nickName.setText(bean.getNickName());
            } else {
                hold.nickName.setText("");
            }

            hold.addressText.setText(bean.getAddress());
            hold.levelText.setText(LvUtils.getLvStr(bean.getLevel()));
            hold.timeText.setText(TimeUtils.getTimeDistance(bean.getCreateTime()));

            // moreButton shows the like state. A supportId above 0 means the current user already
            // liked the post, and toggleSupport uses the same test to choose between unlike and
            // like.
            if (bean.getSupportId() > 0) {
                hold.moreButton.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                hold.moreButton.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            hold.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSupport(position);
                }
            });
            hold.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog(position);
                }
            });
            // The post's author sees the delete icon and everyone else sees the more icon.
            // showItemMenu branches on the same comparison, and bean.getUserId() must not be null
            // here once a user id is stored.
            if (!TextUtils.isEmpty(currentUserId)) {
                if (bean.getUserId().equals(currentUserId)) {
                    hold.likeButton.setBackgroundResource(R.drawable.icon_truck_delete);
                } else {
                    hold.likeButton.setBackgroundResource(R.drawable.icon_ka_more_two);
                }
            } else {
                hold.likeButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }

            hold.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(position);
                }
            });

            // A count of zero or less shows a word in its place. A replyTotal of 0 shows 评论, and 7
            // shows "7"; the two counters below follow the same rule.
            if (bean.getReplyTotal() <= 0) {
                hold.replyCountText.setText("评论");
            } else {
                hold.replyCountText.setText(bean.getReplyTotal() + "");
            }

            if (bean.getForwardTotal() <= 0) {
                hold.forwardCountText.setText("转发");
            } else {
                hold.forwardCountText.setText(bean.getForwardTotal() + "");
            }

            if (bean.getSupportTotal() <= 0) {
                hold.supportCountText.setText("喜欢");
            } else {
                hold.supportCountText.setText(bean.getSupportTotal() + "");
            }

            // Visibility depends only on content and topic name. A post with a title but neither
            // of those still gets its title set below, but the view stays hidden.
            if ((bean.getContent() != null && !TextUtils.isEmpty(bean.getContent())) ||
                    (bean.getTopicName() != null && !TextUtils.isEmpty(bean.getTopicName()))) {
                hold.contentText.setVisibility(View.VISIBLE);
            } else {
                hold.contentText.setVisibility(View.GONE);
            }

            //更新到ui
            if (bean.getContent() != null && bean.getTitle() != null) {
                // When both content and title are present they are joined across a newline, for
                // example "Hi" and "Body" give "Hi\nBody"; in this case any topic is not shown.
                hold.contentText.setText(bean.getTitle() + "\n" + bean.getContent());
            } else if (bean.getContent() == null && bean.getTopicName() == null) {
                if (bean.getTitle() != null) {
                    hold.contentText.setText(bean.getTitle());
                } else {
                    hold.contentText.setText("");
                }
            } else {
                // Reached when content is present without a title, or content is missing but a
                // topic name is present. The topic becomes a link only when both the topic id and
                // the topic name are non-empty.
                if (bean.getTopicId() != null && !TextUtils.isEmpty(bean.getTopicId()) &&
                        bean.getTopicName() != null && !TextUtils.isEmpty(bean.getTopicName())) {
                    String topicName = "#" + bean.getTopicName() + "#";
                    String content = "";
                    if (bean.getContent() != null) {
                        content = bean.getContent();
                    }
                    // For topic "abc" and content "hi", the text is "#abc#hi" and the span covers
                    // indexes 0 to 5, so only "#abc#" is clickable.
                    SpannableString sp = new SpannableString(topicName + content);
                    TopicSpan span = new TopicSpan(bean);
                    sp.setSpan(span, 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hold.contentText.setText(sp);
                    // LinkMovementMethod passes touches to the ClickableSpan. Without it, tapping
                    // the topic would not call TopicSpan.onClick.
                    hold.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    // A transparent highlight stops the pressed topic from flashing the default
                    // selection color.
                    hold.contentText.setHighlightColor(Color.TRANSPARENT);
                } else {
                    // setText with a null content leaves the view empty, which happens when only a
                    // topic name came without an id.
                    hold.contentText.setText(bean.getContent());
                }
            }

            // Type 1 guarantees photos is non-empty, so the split gives at least one path, and
            // each path is joined after IP.IP_IMAGE.
            final String[] images = bean.getPhotos().split(",");
            if (images != null) {
                //九宫格图片
                List<String> mDatas = new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    mDatas.add(IP.IP_IMAGE + images[i]);
                }
                // The count label appears only from four photos on: five photos show "5张", and one
                // to three photos hide it.
                if (mDatas.size() >= 4) {
                    hold.imageCountText.setVisibility(View.VISIBLE);
                    hold.imageCountText.setText(mDatas.size() + "张");
                } else {
                    hold.imageCountText.setVisibility(View.GONE);
                }
                NineGridImageViewAdapter<String> iml = new NineGridImageViewAdapter<String>() {
                    @Override
                    public void onDisplayImage(Context context, ImageView imageView, String entity) {
                        RequestBuilder<Drawable> request = Glide.with(context).asDrawable();
                        request.load(entity);
                        // The cell's current drawable is the placeholder, so a recycled cell keeps
                        // its old picture until the new one loads.
                        RequestOptions options = avatarOptions.placeholder(imageView.getDrawable());
                        request.apply(options).into(imageView);
                    }
                };
                hold.imageGrid.setAdapter(iml);
                hold.imageGrid.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List list) {
                        // The preview list is rebuilt from the captured path array rather than
                        // from the list argument, and index selects the tapped photo.
                        ArrayList<ImageItem> imgUrl = new ArrayList<>();
                        for (int i = 0; i < images.length; i++) {
                            ImageItem imageItem = new ImageItem(IP.IP_IMAGE + images[i]);
                            imgUrl.add(imageItem);
                        }
                        Intent intent = new Intent(activity, PagerPreviewActivity.class);
                        intent.putExtra("datas", imgUrl);
                        // The extra key is spelled "postion"; the preview screen must read that
                        // exact key.
                        intent.putExtra("postion", index);
                        activity.startActivity(intent);
                    }
                });
                // The adapter and click listener are set before the data, so the grid already has
                // them when it lays out the images.
                hold.imageGrid.setImagesData(mDatas);
            }

            // The first row hides its divider; INVISIBLE keeps the divider's height, so every row
            // has the same height.
            if (position == 0) {
                hold.divider.setVisibility(View.INVISIBLE);
            } else {
                hold.divider.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 2) {
            // The header, counters and content text follow the same rules as the photo branch;
            // only the media part differs.
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(position);
                }
            });
            //视频
            if (!TextUtils.isEmpty(bean.getLabel())) {
                videoHolder.labelLayout.setVisibility(View.VISIBLE);
                String[] label = bean.getLabel().split(",");
                videoHolder.labelText.setText(label[0]);
                videoHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                videoHolder.labelLayout.setVisibility(View.GONE);
            }
            RequestBuilder<Drawable> request1 = Glide.with(activity).asDrawable();
            request1.load(IP.IP_IMAGE + bean.getHeadImg());
            request1.apply(imageOptions).into(videoHolder.headImage);

            //认证
            if (bean.getStatus() == 1) {
                videoHolder.statusIcon.setVisibility(View.VISIBLE);
            } else {
                videoHolder.statusIcon.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getNickName())) {
                videoHolder.nickName.setText(bean.getNickName());
            } else {
                videoHolder.nickName.setText("");
            }
            videoHolder.addressText.setText(bean.getAddress());
            videoHolder.levelText.setText(LvUtils.getLvStr(bean.getLevel()));
            videoHolder.timeText.setText(TimeUtils.getTimeDistance(bean.getCreateTime()));

            if (bean.getSupportId() > 0) {
                videoHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                videoHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_like_h);
            }

            videoHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSupport(position);
                }
            });

            videoHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog(position);
                }
            });

            if (!TextUtils.isEmpty(currentUserId)) {
                if (bean.getUserId().equals(currentUserId)) {
                    videoHolder.likeButton.setBackgroundResource(R.drawable.icon_truck_delete);
                } else {
                    videoHolder.likeButton.setBackgroundResource(R.drawable.icon_ka_more_two);
                }
            } else {
                videoHolder.likeButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }

            videoHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(position);
                }
            });

            if (bean.getReplyTotal() <= 0) {
                videoHolder.replyCountText.setText("评论");
            } else {
                videoHolder.replyCountText.setText(bean.getReplyTotal() + "");
            }

            if (bean.getForwardTotal() <= 0) {
                videoHolder.forwardCountText.setText("转发");
            } else {
                videoHolder.forwardCountText.setText(bean.getForwardTotal() + "");
            }

            if (bean.getSupportTotal() <= 0) {
                videoHolder.supportCountText.setText("喜欢");
            } else {
                videoHolder.supportCountText.setText(bean.getSupportTotal() + "");
            }

            if ((bean.getContent() != null && !TextUtils.isEmpty(bean.getContent())) ||
                    (bean.getTopicName() != null && !TextUtils.isEmpty(bean.getTopicName()))) {
                videoHolder.contentText.setVisibility(View.VISIBLE);
            } else {
                videoHolder.contentText.setVisibility(View.GONE);
            }

            //更新到ui
            if (bean.getContent() != null && bean.getTitle() != null) {
                videoHolder.contentText.setText(bean.getTitle() + "\n" + bean.getContent());
            } else if (bean.getContent() == null && bean.getTopicName() == null) {
                if (bean.getTitle() != null) {
                    videoHolder.contentText.setText(bean.getTitle());
                } else {
                    videoHolder.contentText.setText("");
                }
            } else {
                if (bean.getTopicId() != null && !TextUtils.isEmpty(bean.getTopicId()) &&
                        bean.getTopicName() != null && !TextUtils.isEmpty(bean.getTopicName())) {
                    String topicName = "#" + bean.getTopicName() + "#";
                    String content = "";
                    if (bean.getContent() != null) {
                        content = bean.getContent();
                    }
                    SpannableString sp = new SpannableString(topicName + content);
                    TopicSpan span = new TopicSpan(bean);
                    sp.setSpan(span, 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    videoHolder.contentText.setText(sp);
                    videoHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    videoHolder.contentText.setHighlightColor(Color.TRANSPARENT);
                } else {
                    videoHolder.contentText.setText(bean.getContent());
                }
            }

            //视频播放
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // A new thumbnail view is created on every bind and filled from the post's video cover
            // path.
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RequestBuilder<Drawable> request13 = Glide.with(activity).asDrawable();
            request13.load(IP.IP_IMAGE + bean.getVideoImage());
            request13.into(imageView);
            // Touch gestures are turned off and loading is lazy. The play tag and play position
            // tie this player to its row, so the player library can tell which row is playing.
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
                            // Reads objects[0] as a String, so the callback must pass the title as
                            // its first argument.
                            videoHolder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    })
                    .build(videoHolder.videoPlayer);
            //隐藏标题
            videoHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            videoHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
            // Lets the player choose its fullscreen orientation from the video's size.
            videoHolder.videoPlayer.setAutoFullWithSize(true);
            //设置全屏按键功能
            videoHolder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the stock fullscreen button action with startFullscreen, which
                    // hides the action bar and status bar.
                    startFullscreen(videoHolder.videoPlayer);
                }
            });

            if (position == 0) {
                videoHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                videoHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 3) {
            // Type 3 shares the header, counters and content rules of the photo branch, without
            // any media area.
            final ImageTextViewHolder imageTextHolder = (ImageTextViewHolder) holder;
            imageTextHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(position);
                }
            });

            //纯文字
            if (!TextUtils.isEmpty(bean.getLabel())) {
                imageTextHolder.labelLayout.setVisibility(View.VISIBLE);
                String[] label = bean.getLabel().split(",");
                imageTextHolder.labelText.setText(label[0]);
                imageTextHolder.labelText.setVisibility(View.VISIBLE);
            } else {
                imageTextHolder.labelLayout.setVisibility(View.GONE);
            }
            RequestBuilder<Drawable> request1 = Glide.with(activity).asDrawable();
            request1.load(IP.IP_IMAGE + bean.getHeadImg());
            request1.apply(imageOptions).into(imageTextHolder.headImage);

            //认证
            if (bean.getStatus() == 1) {
                imageTextHolder.statusIcon.setVisibility(View.VISIBLE);
            } else {
                imageTextHolder.statusIcon.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getNickName())) {
                imageTextHolder.nickName.setText(bean.getNickName());
            } else {
                imageTextHolder.nickName.setText("");
            }
            imageTextHolder.addressText.setText(bean.getAddress());
            imageTextHolder.levelText.setText(LvUtils.getLvStr(bean.getLevel()));
            imageTextHolder.timeText.setText(TimeUtils.getTimeDistance(bean.getCreateTime()));
            if (bean.getSupportId() > 0) {
                imageTextHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                imageTextHolder.moreButton.setBackgroundResource(R.drawable.icon_ka_like_h);
            }

            imageTextHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSupport(position);
                }
            });

            imageTextHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog(position);
                }
            });

            if (!TextUtils.isEmpty(currentUserId)) {
                if (bean.getUserId().equals(currentUserId)) {
                    imageTextHolder.likeButton.setBackgroundResource(R.drawable.icon_truck_delete);
                } else {
                    imageTextHolder.likeButton.setBackgroundResource(R.drawable.icon_ka_more_two);
                }
            } else {
                imageTextHolder.likeButton.setBackgroundResource(R.drawable.icon_ka_more_two);
            }

            imageTextHolder.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemMenu(position);
                }
            });

            if (bean.getReplyTotal() <= 0) {
                imageTextHolder.replyCountText.setText("评论");
            } else {
                imageTextHolder.replyCountText.setText(bean.getReplyTotal() + "");
            }

            if (bean.getForwardTotal() <= 0) {
                imageTextHolder.forwardCountText.setText("转发");
            } else {
                imageTextHolder.forwardCountText.setText(bean.getForwardTotal() + "");
            }

            if (bean.getSupportTotal() <= 0) {
                imageTextHolder.supportCountText.setText("喜欢");
            } else {
                imageTextHolder.supportCountText.setText(bean.getSupportTotal() + "");
            }

            if ((bean.getContent() != null && !TextUtils.isEmpty(bean.getContent())) ||
                    (bean.getTopicName() != null && !TextUtils.isEmpty(bean.getTopicName()))) {
                imageTextHolder.contentText.setVisibility(View.VISIBLE);
            } else {
                imageTextHolder.contentText.setVisibility(View.GONE);
            }

            //更新到ui
            if (bean.getContent() != null && bean.getTitle() != null) {
                imageTextHolder.contentText.setText(bean.getTitle() + "\n" + bean.getContent());
            } else if (bean.getContent() == null && bean.getTopicName() == null) {
                if (bean.getTitle() != null) {
                    imageTextHolder.contentText.setText(bean.getTitle());
                } else {
                    imageTextHolder.contentText.setText("");
                }
            } else {
                if (bean.getTopicId() != null && !TextUtils.isEmpty(bean.getTopicId()) &&
                        bean.getTopicName() != null && !TextUtils.isEmpty(bean.getTopicName())) {
                    String topicName = "#" + bean.getTopicName() + "#";
                    String content = "";
                    if (bean.getContent() != null) {
                        content = bean.getContent();
                    }
                    SpannableString sp = new SpannableString(topicName + content);
                    TopicSpan span = new TopicSpan(bean);
                    sp.setSpan(span, 0, topicName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    imageTextHolder.contentText.setText(sp);
                    imageTextHolder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
                    imageTextHolder.contentText.setHighlightColor(Color.TRANSPARENT);
                } else {
                    imageTextHolder.contentText.setText(bean.getContent());
                }
            }

            if (position == 0) {
                imageTextHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                imageTextHolder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            // Pinned rows show only a divider and one text, with the title preferred over the
            // content.
            final PlainViewHolder plainHolder = (PlainViewHolder) holder;

            plainHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openProfile(position);
                }
            });

            if (position == 0) {
                plainHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                plainHolder.divider.setVisibility(View.VISIBLE);
            }
            // A title is used even when it is empty, because only null falls through to content.
            if (bean.getTitle() != null) {
                plainHolder.contentText.setText(bean.getTitle());
            } else if (bean.getContent() != null) {
                plainHolder.contentText.setText(bean.getContent());
            } else {
                plainHolder.contentText.setText("");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Maps each view type to its layout and holder: 1 is the photo grid, 2 is video, 3 is
        // text, and any other value, in practice 4, is the pinned layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect_2, parent, false);
            holder = new NineGridViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect_4, parent, false);
            holder = new VideoViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect_3, parent, false);
            holder = new ImageTextViewHolder(view);
        } else {
            //置顶
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_truck_friend_index_collect, parent, false);
            holder = new PlainViewHolder(view);
        }
        return holder;
    }

    //图片和文字
    public class NineGridViewHolder extends RecyclerView.ViewHolder {
        // 头像
        public ImageView headImage;
        // 姓名
        public TextView nickName;
        // 地址
        public TextView addressText;
        // 时间
        public TextView timeText;
        //等级
        public TextView levelText;
        // 内容
        public TextView contentText;

        // 喜欢
        public TextView supportCountText;
        // 更多操作
        public ImageButton likeButton;

        // 评论
        public TextView replyCountText;
        // 转发
        public TextView forwardCountText;
        // 图片数量
        public TextView imageCountText;
        // 认证状态
        public ImageView statusIcon;

        // 图片
        public NineGridImageView imageGrid;
        // 点赞
        public ImageView moreButton;


        //分享
        public LinearLayout shareLayout;
        //分割线
        public TextView divider;

        public TextView labelText;
        public LinearLayout labelLayout;

        /**
         * Looks up every child once so binding can set them directly. The ids must exist in
         * item_truck_friend_index_collect_2, or the fields stay null.
         */
        public NineGridViewHolder(View itemView) {
            super(itemView);
            //九宫格图片
            imageGrid = (NineGridImageView) itemView.findViewById(R.id.imageGrid);
            //昵称
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            //地址
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            //时间
            timeText = (TextView) itemView.findViewById(R.id.timeText);
            //等级
            levelText = (TextView) itemView.findViewById(R.id.levelText);
            //内容
            contentText = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            TextView dateText = (TextView) itemView.findViewById(R.id.dateText);
            //喜欢
            supportCountText = (TextView) itemView.findViewById(R.id.supportCountText);
            //评论
            replyCountText = (TextView) itemView.findViewById(R.id.replyCountText);
            //转发
            forwardCountText = (TextView) itemView.findViewById(R.id.forwardCountText);
            //图片数量
            imageCountText = (TextView) itemView.findViewById(R.id.imageCountText);
            moreButton = (ImageView) itemView.findViewById(R.id.moreButton);
            //头像
            headImage = (ImageView) itemView.findViewById(R.id.headImage);
            //认证状态
            statusIcon = (ImageView) itemView.findViewById(R.id.statusIcon);

            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            likeButton = (ImageButton) itemView.findViewById(R.id.likeButton);
            divider = (TextView) itemView.findViewById(R.id.divider);
            labelText = (TextView) itemView.findViewById(R.id.labelText);
            labelLayout = (LinearLayout) itemView.findViewById(R.id.labelLayout);
        }
    }

    //视频
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        // 头像
        public ImageView headImage;
        // 姓名
        public TextView nickName;
        // 地址
        public TextView addressText;
        // 时间
        public TextView timeText;
        //等级
        public TextView levelText;
        // 内容
        public TextView contentText;
        // 喜欢
        public TextView supportCountText;
        // 更多操作
        public ImageButton likeButton;

        // 评论
        public TextView replyCountText;
        // 转发
        public TextView forwardCountText;
        // 认证状态
        public ImageView statusIcon;

        public SampleCoverVideo videoPlayer;
        // 点赞
        public ImageView moreButton;

        //分享
        public LinearLayout shareLayout;
        //分割线
        public TextView divider;
        public TextView labelText;
        public LinearLayout labelLayout;

        /**
         * Same lookups as the photo holder, plus the video player, read from the _4 layout.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            videoPlayer = (SampleCoverVideo) itemView.findViewById(R.id.videoPlayer);
            //昵称
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            //地址
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            //时间
            timeText = (TextView) itemView.findViewById(R.id.timeText);
            //等级
            levelText = (TextView) itemView.findViewById(R.id.levelText);
            //内容
            contentText = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            TextView dateText = (TextView) itemView.findViewById(R.id.dateText);
            //喜欢
            supportCountText = (TextView) itemView.findViewById(R.id.supportCountText);
            //评论
            replyCountText = (TextView) itemView.findViewById(R.id.replyCountText);
            //转发
            forwardCountText = (TextView) itemView.findViewById(R.id.forwardCountText);

            //头像
            headImage = (ImageView) itemView.findViewById(R.id.headImage);
            // 点赞
            moreButton = (ImageView) itemView.findViewById(R.id.moreButton);
            //认证状态
            statusIcon = (ImageView) itemView.findViewById(R.id.statusIcon);
            //更多操作
            likeButton = (ImageButton) itemView.findViewById(R.id.likeButton);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            divider = (TextView) itemView.findViewById(R.id.divider);
            labelText = (TextView) itemView.findViewById(R.id.labelText);
            labelLayout = (LinearLayout) itemView.findViewById(R.id.labelLayout);
        }
    }

    //纯文字
    public class ImageTextViewHolder extends RecyclerView.ViewHolder {
        // 头像
        public ImageView headImage;
        // 姓名
        public TextView nickName;
        // 地址
        public TextView addressText;
        // 时间
        public TextView timeText;
        //等级
        public TextView levelText;
        // 内容
        public TextView contentText;
        // 喜欢
        public TextView supportCountText;
        // 更多操作
        public ImageButton likeButton;

        // 评论
        public TextView replyCountText;
        // 转发
        public TextView forwardCountText;

        // 点赞
        public ImageView moreButton;
        // 认证状态
        public ImageView statusIcon;

        //分享
        public LinearLayout shareLayout;
        //分割线
        public TextView divider;
        public TextView labelText;
        public LinearLayout labelLayout;

        /**
         * Same lookups as the photo holder without the grid or image count, read from the _3
         * layout.
         */
        public ImageTextViewHolder(View itemView) {
            super(itemView);
            //昵称
            nickName = (TextView) itemView.findViewById(R.id.nickName);
            //地址
            addressText = (TextView) itemView.findViewById(R.id.addressText);
            //时间
            timeText = (TextView) itemView.findViewById(R.id.timeText);
            //等级
            levelText = (TextView) itemView.findViewById(R.id.levelText);
            //内容
            contentText = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            TextView dateText = (TextView) itemView.findViewById(R.id.dateText);
            //喜欢
            supportCountText = (TextView) itemView.findViewById(R.id.supportCountText);
            //评论
            replyCountText = (TextView) itemView.findViewById(R.id.replyCountText);
            //转发
            forwardCountText = (TextView) itemView.findViewById(R.id.forwardCountText);

            //头像
            headImage = (ImageView) itemView.findViewById(R.id.headImage);
            // 点赞
            moreButton = (ImageView) itemView.findViewById(R.id.moreButton);
            //认证状态
            statusIcon = (ImageView) itemView.findViewById(R.id.statusIcon);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.shareLayout);
            //更多操作
            likeButton = (ImageButton) itemView.findViewById(R.id.likeButton);
            divider = (TextView) itemView.findViewById(R.id.divider);
            labelText = (TextView) itemView.findViewById(R.id.labelText);
            labelLayout = (LinearLayout) itemView.findViewById(R.id.labelLayout);
        }
    }


    //置顶
    public class PlainViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView divider;

        /**
         * The pinned holder keeps only the divider and the content text.
         */
        public PlainViewHolder(View itemView) {
            super(itemView);
            divider = (TextView) itemView.findViewById(R.id.divider);
            contentText = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
        }
    }

    /**
     * Likes or unlikes the post at position, depending on its supportId. It stops with a toast if
     * the network is down and exits through DataError when no key is stored. On success it changes
     * the post's counter and state locally and redraws, so no reload is needed.
     */
    public final void toggleSupport(final int position) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // A tap while any like request is pending is ignored silently; both callbacks clear the
        // flag before doing anything else.
        if (!isSupporting) {
            isSupporting = true;

            // An already-liked post is unliked. On success supportId becomes 0 and the total drops
            // by one, for example from 5 to 4.
            if (blogList.get(position).getSupportId() > 0) {
                OkHttpResUtils.post().url(IP.TRUCK_ZAN_NO)
                        .addParams_2("key", key)
                        .addParams_2("id", blogList.get(position).get_id() + "")
                        .build().execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        isSupporting = false;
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
                        isSupporting = false;
                        if (response.getCode() == 0) {
                            blogList.get(position).setSupportId(0);
                            blogList.get(position).setSupportTotal(blogList.get(position).getSupportTotal() - 1);
                            // The full refresh rebinds every row, which also switches the like
                            // icon and count text.
                            notifyDataSetChanged();
                            BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Like_Click", "click");
                        } else {
                            // This server message means the session is no longer valid, so the app
                            // exits through DataError. Any other message is shown as a toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                ToastUtils.showToastLong(activity, response.getMsg() + "");
                            }
                        }
                    }
                });
            } else {
                String key1 = SharedPreferencesUtils.getInstances(activity).getString("key");
                if (TextUtils.isEmpty(key1)) {
                    DataError.exitApp(activity);
                    return;
                }
                // A like also sends page title, platform and the stored province and city, with
                // empty strings when those are missing.
                OkHttpResUtils.post().url(IP.TRUCK_ZAN_YES)
                        .addParams_2("pageTitle", "求助").addParams_2("platformType", "android")
                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                        .addParams_2("key", key1)
                        .addParams_2("id", blogList.get(position).get_id() + "").build().execute(new ResultResCallBack<MsgModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        isSupporting = false;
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
                        isSupporting = false;
                        if (response.getCode() == 0) {
                            // supportId is set to 1 locally rather than to a server id; onBind
                            // only tests it for being above 0.
                            blogList.get(position).setSupportId(1);
                            blogList.get(position).setSupportTotal(blogList.get(position).getSupportTotal() + 1);
                            notifyDataSetChanged();
                        } else {
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(activity);
                            } else {
                                ToastUtils.showToastLong(activity, response.getMsg() + "");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Opens the post's details screen; the same post id string is used for the report screen.
     */
    public final void openProfile(int position) {
        Intent intent = new Intent(activity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", blogList.get(position).get_id() + "");
        intent.putExtra("title", "个人主页");
        activity.startActivity(intent);
    }

    /**
     * Shows a different menu depending on whether the current user wrote the post. The comparison
     * uses the stored userId read at this moment.
     */
    public final void showItemMenu(final int position) {
        String userId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        //是对方界面
        if (!userId.equals(blogList.get(position).getUserId() + "")) {
            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity, new String[]{"删除收藏", "举报"}, null);
            actionSheetDialog.isTitleShow(false);
            actionSheetDialog.titleTextColor(Color.parseColor("#ffffff"));
            actionSheetDialog.show();
            // The listener is given the sheet itself so it can dismiss it after any item is
            // tapped.
            actionSheetDialog.setOnOperItemClickL(new MenuItemClickListener(this, position, actionSheetDialog));
        } else {
            // The user's own post gets a yes/no confirm. Yes deletes the post on the server and
            // then removes it from the list.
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
                    // The network and key checks run before the busy flag, so those failures never
                    // leave isDeleting set.
                    if (!isDeleting) {
                        isDeleting = true;
                        OkHttpResUtils.post().url(IP.TRUCK_DELETE_MY)
                                .addParams_2("pageTitle", "求助").addParams_2("platformType", "android")
                                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                .addParams_2("key", key)
                                .addParams_2("id", blogList.get(position).get_id() + "").build().execute(new ResultResCallBack<MsgModel>() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                e.printStackTrace();
                                isDeleting = false;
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
                                isDeleting = false;
                                if (response.getCode() == 0) {
                                    // Removing the row shifts every later index down by one.
                                    // notifyDataSetChanged rebinds all rows so their listeners
                                    // capture the new positions.
                                    blogList.remove(position);
                                    notifyDataSetChanged();
                                    ToastUtils.showToastLong(activity, "删除成功");
                                    // Posts the string "onenumber" on the default EventBus so
                                    // subscribers can react to the deletion.
                                    EventBus.getDefault().post("onenumber");
                                } else {
                                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                        DataError.exitApp(activity);
                                    } else {
                                        ToastUtils.showToastLong(activity, response.getMsg() + "");
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void No() {

                }
            });
        }
    }

    //分享弹窗
    public final void showShareDialog(int position) {
        // Stores the post's user id, id and row in fields, because the platform buttons run later
        // and read them from there.
        selectedUserId = blogList.get(position).getUserId();
        shareBlogId = blogList.get(position).get_id();
        selectedPosition = position;

        // The share title is the post content, or the fixed text 卡兄卡弟 when the content is empty.
        // shareBlog shortens it later.
        if (!TextUtils.isEmpty(blogList.get(position).getContent())) {
            shareTitle = blogList.get(position).getContent();
        } else {
            shareTitle = "卡兄卡弟";
        }
        //假如是带有视频的
        if (blogList.get(position).getMediaType() == 2 && blogList.get(position).getVideoImage() != null) {
            // Video posts use their cover image and photo posts use their first photo; any other
            // post keeps the default image.
            shareImageUrl = IP.IP_IMAGE + blogList.get(position).getVideoImage();
        }
        //假如是带有图片的
        else if (blogList.get(position).getMediaType() == 1 && blogList.get(position).getPhotos() != null) {
            // For photos "a.jpg,b.jpg", the share image is IP.IP_IMAGE + "a.jpg".
            String[] getPhoto = blogList.get(position).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + getPhoto[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png ";
        }
        shareDialog = new Dialog(activity, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_hint_2, null);
        //初始化视图
        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ll_wechat).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ll_wachat_py).setOnClickListener(shareClickListener);
        root.findViewById(R.id.ll_qq).setOnClickListener(shareClickListener);
        // All four buttons share shareClickListener, which tells them apart by view id. Tapping
        // outside the dialog also closes it.
        shareDialog.setContentView(root);
        shareDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = shareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation); // 添加动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        // With BOTTOM gravity, y is an offset from the bottom edge of the screen; here it is -100.
        lp.y = -100; // 新位置Y坐标
        lp.width = activity.getResources().getDisplayMetrics().widthPixels; // 宽度
        // The height is 195dp converted to pixels, plus the navigation bar height when that bar is
        // visible, so the buttons are not hidden behind it.
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            lp.height = DensityUtil.dip2px(activity, 195.0F) + VirtualKeyUtils.getNavigationBarHeight(activity); // 高度
        } else {
            lp.height = DensityUtil.dip2px(activity, 195.0F);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    //视频全屏
    public final void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        // Opens the list player in a window fullscreen, with the action bar and status bar hidden.
        videoPlayer.startWindowFullscreen(activity, true, true);
    }

    /**
     * 分享
     */
    public final void shareBlog(String platformName, String shareContent, String imageUrl, String shareUrl) {
        // Opens the one-key share UI for a single platform. A null platform name leaves the choice
        // to the share UI.
        OnekeyShare oks = new OnekeyShare();
        // Titles over 15 characters keep the first 14 plus "......". A 20-character title becomes
        // 14 characters plus the dots, and a 15-character title stays as it is.
        if (!TextUtils.isEmpty(shareContent) && shareContent.length() > 15) {
            shareContent = shareContent.substring(0, 14) + "......";
        }
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shareContent);
        oks.setTitleUrl(shareUrl);
        oks.setText("");
        //放入图片
        oks.setImageUrl(imageUrl);
        oks.setUrl(shareUrl);
        oks.setComment("");
        oks.setSiteUrl(shareUrl);

        // Only a completed share is reported to the server. Errors and cancels just show a toast.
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

        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * 分享成功时,向服务器发送请求
     */
    public final void reportShareSuccess() {
        // Reports a completed share for shareBlogId and, on code 0, raises forwardTotal of the row
        // at selectedPosition by one, for example from 2 to 3.
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.TRUCK_SHARE_SUCCESS)
                .addParams_2("key", key)
                .addParams_2("blogId", "" + shareBlogId)
                .addParams_2("type", "1")
                .build().execute(new ResultResCallBack<ShareModel>() {
            @Override
            public void onResponse(ShareModel response, int id) {
                // selectedPosition is the row that was current when the dialog opened; the list
                // must still contain that index when this response arrives.
                if (response.getCode() == 0) {
                    //更新数据源
                    blogList.get(selectedPosition).setForwardTotal(blogList.get(selectedPosition).getForwardTotal() + 1);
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
                // A failed report only prints the stack trace; the user sees no message and the
                // count is not changed.
                e.printStackTrace();
            }
        });
    }


    /**
     * Removes the post at position from the user's favorites. The server call sends the key, the
     * stored userId and the post id as mainId, and on success the row leaves the list.
     */
    public final void deleteCollect(final int position) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        // The busy check comes after the network and key checks, so an early return never leaves
        // the flag set.
        if (isCollectDeleting) {
            return;
        }
        isCollectDeleting = true;
        OkHttpResUtils.post().url(IP.TRUCK_COLLECT_DELETE)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams_2("mainId", blogList.get(position).get_id()).build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                isCollectDeleting = false;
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
                isCollectDeleting = false;
                if (response.getCode() == 0) {
                    // Only the local row is removed. Later rows shift down by one, and the full
                    // refresh rebinds their positions.
                    blogList.remove(position);
                    notifyDataSetChanged();
                    // Announces the change on the default EventBus with a "notice" EventModel.
                    EventBus.getDefault().post(new EventModel("notice", "notice"));
                } else {
                    if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                        DataError.exitApp(activity);
                    } else {
                        ToastUtils.showToastLong(activity, response.getMsg() + "");
                    }
                }
            }
        });
    }

    /**
     * Clickable "#topic#" prefix inside the content text. It keeps the bean so a click opens that
     * topic's list.
     */
    public class TopicSpan extends ClickableSpan {
        public TruckFriendCollectModel.DataBean.BlogCollectionBean.BlogListBean blogBean;

        public TopicSpan(TruckFriendCollectModel.DataBean.BlogCollectionBean.BlogListBean blogBean) {
            this.blogBean = blogBean;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Passes the topic id and a "#name#" title, the same string shown in the span.
            activity.startActivity(new Intent(activity, TruckTalkListActivity.class)
                    .putExtra("topicId", blogBean.getTopicId())
                    .putExtra("title", "#" + blogBean.getTopicName() + "#"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the app's link color without the default underline; the color is
            // read each time the span is drawn.
            ds.setColor(activity.getResources().getColor(R.color.appraise_item_005f));
            ds.setUnderlineText(false);
        }

    }

}
