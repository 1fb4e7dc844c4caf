/*
 * Renders a feed of truck-friend posts in a RecyclerView and handles the like, follow, report,
 * hide, delete and share actions for each post. getItemViewType sorts each post into one of five
 * row layouts using its advert and top flags and its media fields. onBindViewHolder fills the
 * matching holder and wires click listeners. Most listeners first check the token field set
 * through setToken, and send a visitor with no token to LoginVisitorActivity. The action methods
 * post to the server through OkHttpResUtils. On success they change the shared items list in place
 * and refresh the adapter. The requesting and zanPending flags and the share* fields hold state
 * between a tap and its asynchronous callback.
 */
package nlwl.com.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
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

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.RequestBuilder;

import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.shootactivities.ShootMainActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendContentReportActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendMyIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.GoldNumberModel;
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

import listener.ConfirmDialogListener;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import preview.ImageItem;

/**
 * 卡友动态页面
 */

public class TruckFriendDongtaiAdapter_Two extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Context for every Glide load, Intent, dialog, toast and SharedPreferencesUtils lookup in the
     * adapter. Row listeners and network callbacks reach it through closures, so it must stay set
     * for as long as the adapter can still receive taps or responses.
     */
    public FragmentActivity activity;
    /**
     * One busy flag shared by the follow, hide-user and delete requests. Each of them sets it just
     * before posting and clears it in both onError and onResponse. While it is true, a second tap
     * on any of the three returns without sending anything, so only one of these requests runs at
     * a time.
     */
    public boolean requesting = false;
    /**
     * Used only as a logged-in marker: each guarded tap checks whether it is empty. The network
     * calls do not send this value; they read the "key" preference again at the moment they post.
     */
    public String token;
    /**
     * User id of the author being hidden. It is captured before the hide request is sent, and the
     * success callback reads it back to remove every post by that author.
     */
    public String blockedUserId;//拉黑用户
    /**
     * Index of the post whose share dialog was opened last. reportShareSuccess raises the forward
     * count of the item at this index, so it must still point at the same post when the share
     * completes.
     */
    public int selectedPosition;
    /**
     * The caller's list, kept by reference from the constructor. Close, hide and delete remove
     * entries from it, and the like, follow and share callbacks change entries in it. The owner of
     * the list therefore sees those changes too.
     */
    public List<TruckFriendContentListModel.DataBean.ResultBean> items;
    /**
     * Avatar options: circle crop, with the same default drawable used while loading and on error.
     * Applied to the head image of the picture, video and text rows.
     */
    public RequestOptions avatarOptions = new RequestOptions().circleCrop()
            .placeholder(R.drawable.moren2)
            .error(R.drawable.moren2);
    /**
     * Options for grid thumbnails. onDisplayImage calls placeholder() on this shared object before
     * each load, setting it to the target cell's current drawable.
     */
    public RequestOptions photoOptions = new RequestOptions()
            .placeholder(R.drawable.moren_img)
            .error(R.drawable.moren_img);
    /**
     * Bottom-sheet share dialog. It is built again on each showShareDialog call, and
     * shareClickListener dismisses it when any of its buttons is tapped.
     */
    public Dialog shareDialog;//分享
    /**
     * Post id for the share URL and for reportShareSuccess. Filled in by showShareDialog.
     */
    public String shareItemId = "";
    /**
     * Author id added to the share URL as the userId query parameter.
     */
    public String shareUserId = "";
    /**
     * Image sent to the share SDK. Until showShareDialog runs, it holds the same default image
     * path that showShareDialog falls back to.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * Share text. showShareDialog replaces it with the post content or a default label. share()
     * then shortens it into the share title.
     */
    public String shareContent = " ";
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 5) {
            return new AdvertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_truckfriendcontent_advert, parent, false));
        } else if (viewType == 1) {
            return new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_truckfriendcontent_picture, parent, false));
        } else if (viewType == 2) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_truckfriendcontent_video, parent, false));
        } else if (viewType == 3) {
            return new TextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_truckfriendcontent_text, parent, false));
        } else {
            return new TopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyclerview_truckfriendcontent_top, parent, false));
        }

    }

    /**
     * Logged-in user id, read once when the adapter is built. It only decides whether a row's more
     * button shows the delete icon. The avatar tap and showMoreDialog read the preference again,
     * so a login change after construction affects those but not this icon.
     */
    public String currentUserId;

    /**
     * Takes the list by reference and reads the stored user id before anything is bound. The token
     * stays null here until setToken is called.
     */
    public TruckFriendDongtaiAdapter_Two(List<TruckFriendContentListModel.DataBean.ResultBean> items, FragmentActivity activity) {
        currentUserId = SharedPreferencesUtils.getInstances(activity).getString("userId");
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size with no extra header or footer rows, so the list must not
        // be null.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks are made in order of precedence: advert, then top, then a picture post with a
        // non-empty photos string, then a video post with a non-empty video path, and anything
        // else becomes a text row. For example, a post with isAdvert 0, isTop 1 and mediaType 2
        // returns 4 and is drawn as a top row without its video. A post with mediaType 1 but an
        // empty photos string returns 3, a text row.
        if (items.get(position).getIsAdvert()==1) {
            return 5;
        } else if (items.get(position).getIsTop()==1) {
            return 4;
        } else if (items.get(position).getMediaType()==1&&!TextUtils.isEmpty(items.get(position).getPhotos())) {
            return 1;
        } else if (items.get(position).getMediaType()==2&&!TextUtils.isEmpty(items.get(position).getVideo())) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Each listener below captures this item and the bind-time position, and the action
        // methods look items up with that index.
        final TruckFriendContentListModel.DataBean.ResultBean item = items.get(position);
        // Attaches the bean to the row view so it can be read back from the view itself.
        holder.itemView.setTag(item);
        // getItemViewType is evaluated again for each branch test, so the branch always agrees
        // with the holder class made in onCreateViewHolder.
        if (getItemViewType(position) == 5) {
            final AdvertViewHolder itemholder = (AdvertViewHolder) holder;
            // The content view is shown when either the content or the topic name is non-empty.
            // When both are null the view is GONE, which is why the text below is not reset in
            // that case.
            if ((item.getContent()!=null && !TextUtils.isEmpty(item.getContent())) || ((item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())))) {
                itemholder.contentTv.setVisibility(View.VISIBLE);
            } else {
                itemholder.contentTv.setVisibility(View.GONE);
            }
            if (item.getContent()!=null || item.getTopicName()!=null) {
                // A topic tag is drawn only when both the topic id and the topic name are
                // non-empty. If only the name is present, the else branch shows the bare content.
                if (item.getTopicId()!=null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())) {
                    // Example: topic name "Road" and content "hi" give "#Road#hi". The span then
                    // covers characters 0 to 6, which is exactly the "#Road#" prefix.
                    String topics = "#"+item.getTopicName()+"#";
                    String value;
                    if (item.getContent()!=null) {
                        value = item.getContent();
                    } else {
                        value = "";
                    }
                    // If the content is null it is replaced by an empty string, so the text
                    // becomes just the tag.
                    SpannableString spannableString = new SpannableString(topics+value);
                    TopicClickableSpan MyClickableSpan_advert = new TopicClickableSpan(item);
                    // The span covers only the tag, so only that part is drawn in the topic colour
                    // with no underline.
                    spannableString.setSpan(MyClickableSpan_advert, 0, topics.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemholder.contentTv.setText(spannableString);
                    // A ClickableSpan gets touch events only under LinkMovementMethod. The
                    // transparent highlight stops the tapped tag from flashing a selection
                    // background.
                    itemholder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    itemholder.contentTv.setHighlightColor(Color.TRANSPARENT);
                } else {
                    // Reached when the topic id or name is missing. A null content shows as empty
                    // text in the TextView.
                    itemholder.contentTv.setText(item.getContent());
                }
            }

            // In an advert row, tapping the text opens the post details. The rest of the row opens
            // the shooting screen instead.
            itemholder.contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // The advert image is loaded from getPhotos() as given, without the IP_IMAGE prefix
            // that the other rows add, and with no placeholder options.
            RequestBuilder<Drawable> drawableGlideRequest = Glide.with(activity).asDrawable();
            drawableGlideRequest.load(item.getPhotos());
            drawableGlideRequest.into(itemholder.imageView);

            // When logged in, a tap on the advert opens ShootMainActivity and then calls
            // requestShootReward.
            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        activity.startActivity(new Intent(activity, ShootMainActivity.class));
                        requestShootReward();
                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Dismisses the advert locally only; nothing is sent to the server.
            itemholder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the advert at the bind-time index. notifyItemRemoved animates the
                    // removal. The range change that follows rebinds the rows after it, and that
                    // rebind gives their listeners the shifted indexes.
                    items.remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, items.size());
                }
            });

            // The first row has no divider above it. INVISIBLE is used for the other case so a
            // recycled holder is reset either way.
            if (position==0) {
                itemholder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemholder.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 1) {
            final PictureViewHolder itemholder = (PictureViewHolder) holder;

            //查看详情
            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            RequestBuilder<Drawable> drawable = Glide.with(activity).asDrawable();
            // Avatar paths are relative and get the image host prefix before loading.
            drawable.load(IP.IP_IMAGE + item.getHeadImg());
            drawable.apply(avatarOptions).into(itemholder.headImg);
            // Status 1 shows the badge. INVISIBLE rather than GONE keeps the name row laid out the
            // same whether or not the badge is shown.
            if (item.getStatus()==1) {
                itemholder.autonymIv.setVisibility(View.VISIBLE);
            } else {
                itemholder.autonymIv.setVisibility(View.INVISIBLE);
            }
            // An empty nickname is set explicitly so a recycled holder does not keep the previous
            // user's name.
            if (!TextUtils.isEmpty(item.getNickName())) {
                itemholder.nameTv.setText(item.getNickName());
            } else {
                itemholder.nameTv.setText("");
            }
            itemholder.addressTv.setText(item.getAddress());
            // The level number is turned into its display label by LvUtils.
            itemholder.levelTv.setText(LvUtils.getLvStr(item.getLevel()));

            // The creation time is shown as a relative distance from now.
            itemholder.timeTv.setText(TimeUtils.getTimeDistance(item.getCreateTime()));

            // A supportId above zero means the current user has liked this post. toggleSupport
            // switches it between 1 and 0 and then refreshes, which redraws this icon.
            if (item.getSupportId()>0) {
                itemholder.likeIv.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                itemholder.likeIv.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            // Taps on the like icon go to toggleSupport. While zanPending is true, further taps do
            // nothing until the reply arrives.
            itemholder.likeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        toggleSupport(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }

                }
            });
            // Opens the share sheet for this post. showShareDialog copies the post's fields into
            // the adapter's share* fields at that moment.
            itemholder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        showShareDialog(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }

                }
            });


            // Opens a profile. The tap compares the post author with the stored user id at tap
            // time, so your own avatar opens the own-profile screen and any other opens the
            // other-user screen. getUserId() is dereferenced here, so rows need a non-null user
            // id.
            itemholder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(token)){
                        Intent intent = null;
                        if (item.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "动态页");
                        } else {
                            intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "动态页");
                        }
                        // Nickname and head image are added only when non-null. Level and user id
                        // are always sent, turned into strings by concatenation.
                        if (item.getNickName() != null) {
                            intent.putExtra("nickname", item.getNickName());
                        }
                        intent.putExtra("level", item.getLevel() + "");
                        intent.putExtra("userId", item.getUserId() + "");
                        if (item.getHeadImg()!=null) {
                            intent.putExtra("headimg", item.getHeadImg());
                        }

                        activity.startActivity(intent);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // An author matching the logged-in id gets the delete icon. Everyone else gets the
            // more icon, and showMoreDialog makes the same split when the button is tapped.
            if (!TextUtils.isEmpty(currentUserId) && item.getUserId().equals(currentUserId)) {
                itemholder.moreBtn.setBackgroundResource(R.drawable.icon_truck_delete);
            } else {
                itemholder.moreBtn.setBackgroundResource(R.drawable.icon_ka_more_two);
            }
            // The more tap opens either the follow and report sheet or the delete confirmation,
            // depending on who wrote the post.
            itemholder.moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        showMoreDialog(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // A total of zero or below shows the action label instead of a number. The forward and
            // like counters below follow the same rule.
            if (item.getReplyTotal()<=0) {
                itemholder.commentCountTv.setText("评论");
            } else {
                itemholder.commentCountTv.setText(item.getReplyTotal() + "");
            }
            if (item.getForwardTotal()<=0) {
                itemholder.forwardCountTv.setText("转发");
            } else {
                itemholder.forwardCountTv.setText(item.getForwardTotal() + "");
            }
            if (item.getSupportTotal()<=0) {
                itemholder.likeCountTv.setText("喜欢");
            } else {
                itemholder.likeCountTv.setText(item.getSupportTotal() + "");
            }
            // Same visibility rule as the advert row. A post with only a title and no content or
            // topic name is hidden even though text is set for it below.
            if ((item.getContent()!=null && !TextUtils.isEmpty(item.getContent())) || ((item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())))) {
                itemholder.contentTv.setVisibility(View.VISIBLE);
            } else {
                itemholder.contentTv.setVisibility(View.GONE);
            }
            // Text precedence: if both title and content are present, the text is the title, a
            // newline and the content, and no topic tag is drawn. Otherwise a valid topic becomes
            // a tag before the content, a title on its own is shown alone, and the last case
            // clears the text. Example: title "Sale", content "Truck" gives two lines, Sale and
            // Truck.
            if (item.getContent()!=null && item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle()+"\n"+item.getContent());
            } else if (item.getContent()!=null || item.getTopicName()!=null) {
                if (item.getTopicId()!=null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())) {
                    String topics = "#"+item.getTopicName()+"#";
                    String value;
                    if (item.getContent()!=null) {
                        value = item.getContent();
                    } else {
                        value = "";
                    }
                    SpannableString spannableString = new SpannableString(topics+value);
                    TopicClickableSpan MyClickableSpan = new TopicClickableSpan(item);
                    spannableString.setSpan(MyClickableSpan, 0, topics.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemholder.contentTv.setText(spannableString);
                    itemholder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    itemholder.contentTv.setHighlightColor(Color.TRANSPARENT);
                } else {
                    itemholder.contentTv.setText(item.getContent());
                }
            } else if (item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle());
            } else {
                itemholder.contentTv.setText("");
            }

            // A text tap opens details. This matches the whole-row click, because the TextView's
            // own listener takes taps that land on it.
            itemholder.contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // The photos string holds comma-separated relative paths, and the picture view type
            // guarantees it is non-empty. Example: "a.jpg,b.jpg" gives two URLs, each with the
            // image host prefix.
            final String[] photoUrls = item.getPhotos().split(",");
            if (photoUrls != null) {
                List<String> datas = new ArrayList<>();
                for (int i = 0; i < photoUrls.length; i++) {
                    datas.add(IP.IP_IMAGE+photoUrls[i]);
                }
                // The count badge appears only from four images up. For example, five photos show
                // "5张", while three photos hide it.
                if (datas.size()>=4) {
                    itemholder.picCountTv.setVisibility(View.VISIBLE);
                    itemholder.picCountTv.setText(datas.size()+"张");
                } else {
                    itemholder.picCountTv.setVisibility(View.GONE);
                }

                // Each grid cell loads its URL with photoOptions. The cell's current drawable is
                // set as the placeholder first, so a recycled cell keeps its old picture until the
                // new one arrives instead of flashing the default image.
                NineGridImageViewAdapter<String> adapter = new NineGridImageViewAdapter<String>() {
                    public void onDisplayImage(Context context, ImageView imageView, String url) {
                        RequestBuilder<Drawable> all = Glide.with(context).asDrawable();
                        all.load(url);
                        all.apply(photoOptions.placeholder(imageView.getDrawable())).into(imageView);
                    }
                };

                itemholder.nineGridImageView.setAdapter(adapter);

                // The preview list is rebuilt from the raw comma-split paths, in the same order as
                // the grid. The tapped index is passed under the key "postion", so the preview
                // opens on the picture that was touched.
                itemholder.nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
                    @Override
                    public void onItemImageClick(Context context, ImageView imageView, int index, List datas) {
                        ArrayList<ImageItem> infos = new ArrayList<>();
                        for (int i = 0; i < photoUrls.length; i++) {
                            String url = photoUrls[i];
                            ImageItem info = new ImageItem(IP.IP_IMAGE + url);
                            infos.add(info);
                        }

                        Intent intent = new Intent(activity, PagerPreviewActivity.class);
                        intent.putExtra("datas", infos);
                        intent.putExtra("postion", index);
                        activity.startActivity(intent);
                    }
                });
                // Images are set after the adapter and the click listener, so the grid draws with
                // both already in place.
                itemholder.nineGridImageView.setImagesData(datas);
            }

            if (position==0) {
                itemholder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemholder.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 2) {
            // The video row repeats the picture row's header, counters and text logic, and puts a
            // GSY player where the grid would be.
            final VideoViewHolder itemholder = (VideoViewHolder) holder;

            //查看详情
            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            RequestBuilder<Drawable> drawableGlideRequest = Glide.with(activity).asDrawable();
            drawableGlideRequest.load(IP.IP_IMAGE + item.getHeadImg());
            drawableGlideRequest.apply(avatarOptions).into(itemholder.headImg);
            if (item.getStatus()==1) {
                itemholder.autonymIv.setVisibility(View.VISIBLE);
            } else {
                itemholder.autonymIv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                itemholder.nameTv.setText(item.getNickName());
            } else {
                itemholder.nameTv.setText("");
            }
            itemholder.addressTv.setText(item.getAddress());
            itemholder.levelTv.setText(LvUtils.getLvStr(item.getLevel()));

            itemholder.timeTv.setText(TimeUtils.getTimeDistance(item.getCreateTime()));

            if (item.getSupportId()>0) {
                itemholder.likeIv.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                itemholder.likeIv.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            itemholder.likeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        toggleSupport(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            itemholder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        showShareDialog(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });
            itemholder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(token)){
                        Intent intent = null;
                        if (item.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "动态页");
                        } else {
                            intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "动态页");
                        }
                        if (item.getNickName() != null) {
                            intent.putExtra("nickname", item.getNickName());
                        }
                        intent.putExtra("level", item.getLevel() + "");
                        intent.putExtra("userId", item.getUserId() + "");
                        if (item.getHeadImg()!=null) {
                            intent.putExtra("headimg", item.getHeadImg());
                        }

                        activity.startActivity(intent);
                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            if (!TextUtils.isEmpty(currentUserId) && item.getUserId().equals(currentUserId)) {
                itemholder.moreBtn.setBackgroundResource(R.drawable.icon_truck_delete);
            } else {
                itemholder.moreBtn.setBackgroundResource(R.drawable.icon_ka_more_two);
            }
            itemholder.moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        showMoreDialog(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            if (item.getReplyTotal()<=0) {
                itemholder.commentCountTv.setText("评论");
            } else {
                itemholder.commentCountTv.setText(item.getReplyTotal() + "");
            }
            if (item.getForwardTotal()<=0) {
                itemholder.forwardCountTv.setText("转发");
            } else {
                itemholder.forwardCountTv.setText(item.getForwardTotal() + "");
            }
            if (item.getSupportTotal()<=0) {
                itemholder.likeCountTv.setText("喜欢");
            } else {
                itemholder.likeCountTv.setText(item.getSupportTotal() + "");
            }
            if ((item.getContent()!=null && !TextUtils.isEmpty(item.getContent())) || ((item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())))) {
                itemholder.contentTv.setVisibility(View.VISIBLE);
            } else {
                itemholder.contentTv.setVisibility(View.GONE);
            }
            if (item.getContent()!=null && item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle()+"\n"+item.getContent());
            } else if (item.getContent()!=null || item.getTopicName()!=null) {
                if (item.getTopicId()!=null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())) {
                    String topics = "#"+item.getTopicName()+"#";
                    String value;
                    if (item.getContent()!=null) {
                        value = item.getContent();
                    } else {
                        value = "";
                    }
                    SpannableString spannableString = new SpannableString(topics+value);
                    TopicClickableSpan MyClickableSpan = new TopicClickableSpan(item);
                    spannableString.setSpan(MyClickableSpan, 0, topics.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemholder.contentTv.setText(spannableString);
                    itemholder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    itemholder.contentTv.setHighlightColor(Color.TRANSPARENT);
                } else {
                    itemholder.contentTv.setText(item.getContent());
                }
            } else if (item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle());
            } else {
                itemholder.contentTv.setText("");
            }
            itemholder.contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // A new option set and thumbnail ImageView are made on every bind. The cover image is
            // loaded into the thumbnail, and the URL is the video path with the image host prefix.
            // The play tag "GS" and this row's position label the player for this row.
            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            RequestBuilder<Drawable> drawableSharedPreferences = Glide.with(activity).asDrawable();
            drawableSharedPreferences.load(IP.IP_IMAGE + item.getVideoImage());
            drawableSharedPreferences.into(imageView);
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
                            // On entering fullscreen, the first callback argument is cast to
                            // String and used as the fullscreen player's title.
                            itemholder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                        }
                    }).build(itemholder.videoPlayer);
            // In the list, the player hides its title and back button. Only the fullscreen copy
            // shows a title, set in the callback above.
            itemholder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
            itemholder.videoPlayer.getBackButton().setVisibility(View.GONE);

            itemholder.videoPlayer.setAutoFullWithSize(true);
            // Replaces the default fullscreen button handler with startFullscreen, which calls
            // startWindowFullscreen with both hide flags set to true.
            itemholder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    startFullscreen(itemholder.videoPlayer);
                }
            });

            // Divider rule as in the other rows: hidden above the first row.
            if (position==0) {
                itemholder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemholder.dividerView.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 3) {
            // A text row has the same header, counters, more button and text rules as the picture
            // row, with no media view.
            final TextViewHolder itemholder = (TextViewHolder) holder;
            //查看详情
            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Avatar for a text-only post, loaded with the same host prefix and circle-crop
            // options as the other rows.
            RequestBuilder<Drawable> drawableSharedPreferences = Glide.with(activity).asDrawable();
            drawableSharedPreferences.load(IP.IP_IMAGE + item.getHeadImg());
            drawableSharedPreferences.apply(avatarOptions).into(itemholder.headImg);
            if (item.getStatus()==1) {
                itemholder.autonymIv.setVisibility(View.VISIBLE);
            } else {
                itemholder.autonymIv.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(item.getNickName())) {
                itemholder.nameTv.setText(item.getNickName());
            } else {
                itemholder.nameTv.setText("");
            }
            itemholder.addressTv.setText(item.getAddress());
            itemholder.levelTv.setText(LvUtils.getLvStr(item.getLevel()));

            itemholder.timeTv.setText(TimeUtils.getTimeDistance(item.getCreateTime()));

            if (item.getSupportId()>0) {
                itemholder.likeIv.setBackgroundResource(R.drawable.icon_ka_like_d);
            } else {
                itemholder.likeIv.setBackgroundResource(R.drawable.icon_ka_like_h);
            }
            itemholder.likeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        toggleSupport(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }

                }
            });
            itemholder.shareLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        showShareDialog(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            itemholder.headImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(token)){
                        Intent intent = null;
                        if (item.getUserId().equals(SharedPreferencesUtils.getInstances(activity).getString("userId"))) {
                            intent = new Intent(activity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "动态页");
                        } else {
                            intent = new Intent(activity, TruckFriendIndexActivity.class).putExtra("formtitle", "动态页");
                        }
                        if (item.getNickName() != null) {
                            intent.putExtra("nickname", item.getNickName());
                        }
                        intent.putExtra("level", item.getLevel() + "");
                        intent.putExtra("userId", item.getUserId() + "");
                        if (item.getHeadImg()!=null) {
                            intent.putExtra("headimg", item.getHeadImg());
                        }

                        activity.startActivity(intent);
                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            // Same own-post check as the other rows: a delete icon for your own posts, the more
            // icon for others.
            if (!TextUtils.isEmpty(currentUserId) && item.getUserId().equals(currentUserId)) {
                itemholder.moreBtn.setBackgroundResource(R.drawable.icon_truck_delete);
            } else {
                itemholder.moreBtn.setBackgroundResource(R.drawable.icon_ka_more_two);
            }
            itemholder.moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        showMoreDialog(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });


            if (item.getReplyTotal()<=0) {
                itemholder.commentCountTv.setText("评论");
            } else {
                itemholder.commentCountTv.setText(item.getReplyTotal() + "");
            }
            if (item.getForwardTotal()<=0) {
                itemholder.forwardCountTv.setText("转发");
            } else {
                itemholder.forwardCountTv.setText(item.getForwardTotal() + "");
            }
            if (item.getSupportTotal()<=0) {
                itemholder.likeCountTv.setText("喜欢");
            } else {
                itemholder.likeCountTv.setText(item.getSupportTotal() + "");
            }
            if ((item.getContent()!=null && !TextUtils.isEmpty(item.getContent())) || ((item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())))) {
                itemholder.contentTv.setVisibility(View.VISIBLE);
            } else {
                itemholder.contentTv.setVisibility(View.GONE);
            }
            // Same title, topic and content precedence as the picture and video rows.
            if (item.getContent()!=null && item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle()+"\n"+item.getContent());
            } else if (item.getContent()!=null || item.getTopicName()!=null) {
                if (item.getTopicId()!=null && !TextUtils.isEmpty(item.getTopicId()) && item.getTopicName()!=null && !TextUtils.isEmpty(item.getTopicName())) {
                    String topics = "#"+item.getTopicName()+"#";
                    String value;
                    if (item.getContent()!=null) {
                        value = item.getContent();
                    } else {
                        value = "";
                    }
                    SpannableString spannableString = new SpannableString(topics+value);
                    TopicClickableSpan MyClickableSpan = new TopicClickableSpan(item);
                    spannableString.setSpan(MyClickableSpan, 0, topics.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemholder.contentTv.setText(spannableString);
                    itemholder.contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                    itemholder.contentTv.setHighlightColor(Color.TRANSPARENT);
                } else {
                    itemholder.contentTv.setText(item.getContent());
                }
            } else if (item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle());
            } else {
                itemholder.contentTv.setText("");
            }
            itemholder.contentTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            if (position==0) {
                itemholder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemholder.dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            // The pinned top row shows only a divider and a single line of text. Its only listener
            // is the whole-row tap that opens details.
            final TopViewHolder itemholder = (TopViewHolder) holder;

            //查看详情
            itemholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(token)){
                        openDetails(position);

                    }else {
                        activity.startActivity(new Intent(activity, LoginVisitorActivity.class));
                    }
                }
            });

            if (position==0) {
                itemholder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                itemholder.dividerView.setVisibility(View.VISIBLE);
            }

            // Precedence: the dedicated top title first, then the title, then the content. Both
            // inner branches show the plain content, so a topic is never drawn as a tag in this
            // row.
            if (item.getIsTopTitle()!=null) {
                itemholder.contentTv.setText(item.getIsTopTitle());
            } else if (item.getTitle()!=null) {
                itemholder.contentTv.setText(item.getTitle());
            } else if (item.getContent()!=null) {
                if (item.getTopicId()!=null && !TextUtils.isEmpty(item.getTopicId())) {
                    itemholder.contentTv.setText(item.getContent());
                } else {
                    itemholder.contentTv.setText(item.getContent());
                }
            } else {
                itemholder.contentTv.setText("");
            }
        }

    }

    /**
     * The author check decides which action set appears. Posts by other users get a follow and
     * report sheet that depends on noticingId. The user's own posts get a delete confirmation. The
     * stored id is read again here rather than taken from currentUserId.
     */
    public final void showMoreDialog(int position) {
        if (!SharedPreferencesUtils.getInstances(activity).getString("userId").equals(""+items.get(position).getUserId())) {
            // A noticingId above zero means the author is already followed. That sheet offers only
            // a no-op "followed" label and report.
            if (items.get(position).getNoticingId() > 0) {
                //已关注
                final String[] stringItems = new String[]{"已关注", "举报"};
                final ActionSheetDialog actionSheet = new ActionSheetDialog(activity, stringItems, null);
                actionSheet.isTitleShow(false);
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                        // Index 0 is the followed label and does nothing. Index 1 opens the report
                        // screen with the post id. The sheet is dismissed after either choice.
                        switch (itemIndex) {
                            case 0:
                                break;
                            case 1:
                                //举报
                                Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                                intent.putExtra("truckFriendId", "" + items.get(position).get_id());
                                activity.startActivity(intent);
                                break;
                        }
                        actionSheet.dismiss();
                    }
                });
            } else {
                //加关注
                final String[] stringItems = new String[]{"加关注", "举报", "不看他的动态"};
                final ActionSheetDialog actionSheet = new ActionSheetDialog(activity, stringItems, null);
                actionSheet.isTitleShow(false);
                actionSheet.titleTextColor(Color.parseColor("#ffffff"));
                actionSheet.show();
                actionSheet.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int itemIndex, long id) {
                        String state = Environment.getExternalStorageState();
                        switch (itemIndex) {
                            case 0:
                                //加关注
                                if (!NetUtils.isConnected(activity)) {
                                    ToastUtils.showToastLong(activity, "网络不可用");
                                    actionSheet.dismiss();
                                    return;
                                }
                                if (SharedPreferencesUtils.getInstances(activity).getString("userId").equals("" + items.get(position).getUserId())) {
                                    ToastUtils.showToastLong(activity, "不能关注自己哟");
                                    actionSheet.dismiss();
                                    return;
                                }

                                // This local token is the stored "key" preference and hides the
                                // token field within this block. If it is empty, DataError.exitApp
                                // is called instead of the request being sent.
                                String token = SharedPreferencesUtils.getInstances(activity).getString("key");
                                if (TextUtils.isEmpty(token)) {
                                    DataError.exitApp(activity);
                                    return;
                                }
                                if (requesting) {
                                    return;
                                }
                                requesting = true;
                                // The follow request sends the post id, a fixed page title and
                                // platform, the stored province and city (empty string when
                                // unset), the key, and the author's user id.
                                OkHttpResUtils.post().url(IP.TRUCK_NOTICE)
                                        .addParams_2("blogId", items.get(position).get_id())
                                        .addParams_2("pageTitle", "动态")
                                        .addParams_2("platformType", "android")
                                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                        .addParams_2("key", token)
                                        .addParams_2("userId", "" + items.get(position).getUserId())
                                        .build().execute(new ResultResCallBack<MsgModel>() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        e.printStackTrace();
                                        requesting = false;
                                        if (e instanceof SocketTimeoutException) {
                                            ToastUtils.showToastLong(activity, "网络连接超时");
                                        } else if (e instanceof ConnectException) {
                                            ToastUtils.showToastLong(activity, "网络连接失败");
                                        } else {
                                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onResponse(MsgModel response, int id) {
                                        requesting = false;
                                        // Code 0 sets noticingId to 1, so the next tap on this
                                        // post opens the followed variant. Code 2 is treated as
                                        // already followed and changes nothing. For any other
                                        // code, the no-permission message calls DataError.exitApp
                                        // and other messages are toasted.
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
                                break;
                            case 1:
                                //举报
                                Intent intent = new Intent(activity, TruckFriendContentReportActivity.class);
                                intent.putExtra("truckFriendId", "" + items.get(position).get_id());
                                activity.startActivity(intent);
                                break;
                            case 2:
                                //不看他的动态
                                String token1 = SharedPreferencesUtils.getInstances(activity).getString("key");
                                if (TextUtils.isEmpty(token1)) {
                                    return;
                                }
                                if (requesting) {
                                    return;
                                }
                                requesting = true;
                                // The author id is kept in a field so the success callback can
                                // filter the list by it.
                                blockedUserId = items.get(position).getUserId();
                                OkHttpResUtils.post().url(IP.TRUCK_NOT_LOOK)
                                        .addParams_2("blogId", items.get(position).get_id())
                                        .addParams_2("pageTitle", "动态")
                                        .addParams_2("platformType", "android")
                                        .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                        .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                        .addParams_2("key", token1)
                                        .addParams_2("toUserId", "" + items.get(position).getUserId())
                                        .build().execute(new ResultResCallBack<MsgModel>() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        e.printStackTrace();
                                        requesting = false;
                                        if (e instanceof SocketTimeoutException) {
                                            ToastUtils.showToastLong(activity, "网络连接超时");
                                        } else if (e instanceof ConnectException) {
                                            ToastUtils.showToastLong(activity, "网络连接失败");
                                        } else {
                                            ToastUtils.showToastLong(activity, "" + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onResponse(MsgModel response, int id) {
                                        requesting = false;
                                        if (response.getCode() == 0) {
                                            // Walks the list from the end so removing an entry
                                            // never shifts an index still to be visited. Example:
                                            // authors [A, B, A] with A hidden: i=2 is removed, i=1
                                            // is kept, i=0 is removed, leaving [B].
                                            for (int i = items.size() - 1; i >= 0; i--) {
                                                if (items.get(i).getUserId().equals(blockedUserId)) {
                                                    items.remove(i);
                                                }
                                            }
                                            // A full refresh is used because any number of rows at
                                            // any positions may have been removed.
                                            notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToastLong(activity, "" + response.getMsg());
                                        }
                                    }
                                });
                                break;
                        }
                        actionSheet.dismiss();
                    }
                });
            }
        } else {
            // Own post: a yes/no alert. Only Yes sends the delete, and No does nothing.
            DialogHintUtils.showAlert(activity, "提示", "确定删除该动态?", "是",
                    "否", new ConfirmDialogListener() {
                        @Override
                        public void Yes() {
                            // Yes checks the network, then the stored key (calling exitApp when it
                            // is empty), then the shared busy flag, before posting.
                            if (!NetUtils.isConnected(activity)) {
                                ToastUtils.showToastLong(activity, "网络不可用");
                                return;
                            }

                            String token = SharedPreferencesUtils.getInstances(activity).getString("key");
                            if (TextUtils.isEmpty(token)) {
                                DataError.exitApp(activity);
                                return;
                            }
                            if (requesting) {
                                return;
                            }
                            requesting = true;
                            // The delete request sends the post id as "id", along with the same
                            // page, platform, location and key fields as follow.
                            OkHttpResUtils.post().url(IP.TRUCK_DELETE_MY)
                                    .addParams_2("pageTitle", "动态")
                                    .addParams_2("platformType", "android")
                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                                    .addParams_2("key", token)
                                    .addParams_2("id", "" + items.get(position).get_id())
                                    .build().execute(new ResultResCallBack<MsgModel>() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    e.printStackTrace();
                                    requesting = false;
                                    if (e instanceof SocketTimeoutException) {
                                        ToastUtils.showToastLong(activity, "网络连接超时");
                                    } else if (e instanceof ConnectException) {
                                        ToastUtils.showToastLong(activity, "网络连接失败");
                                    } else {
                                        ToastUtils.showToastLong(activity, "" + e.getMessage());
                                    }
                                }

                                @Override
                                public void onResponse(MsgModel response, int id) {
                                    requesting = false;
                                    if (response.getCode() == 0) {
                                        // On success the post is removed at the bind-time index
                                        // and the adapter is fully refreshed. The string event
                                        // "onenumber" is then posted on the default EventBus for
                                        // any subscriber.
                                        items.remove(position);
                                        notifyDataSetChanged();
                                        ToastUtils.showToastLong(activity, "删除成功");
                                        EventBus.getDefault().post("onenumber");
                                    }  else {
                                        if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(activity);
                                        } else {
                                            ToastUtils.showToastLong(activity,
                                                    "" + response.getMsg());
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

    /**
     * A separate busy flag for likes, so a like can be in flight while a follow, hide or delete
     * holds requesting.
     */
    public boolean zanPending = false;
    /**
     * Sends the opposite of the post's current like state. When supportId is above zero, the
     * unlike endpoint gets only the key and the post id. Otherwise the like endpoint also gets the
     * page, platform and location fields. On code 0 it switches supportId and changes the total by
     * one. Example: a liked post with a total of 3 becomes unliked with 2.
     */
    public final void toggleSupport(int position) {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }
        // The network and key checks come before this guard, so failing them leaves zanPending as
        // it was. The flag is set only when a request is actually sent.
        if (zanPending) {
            return;
        }
        zanPending = true;
        if (items.get(position).getSupportId()>0) {
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_NO)
                    .addParams_2("key", token)
                    .addParams_2("id", "" + items.get(position).get_id())
                    .build().execute(new ResultResCallBack<MsgModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    zanPending = false;
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, "" + e.getMessage());
                    }
                }

                @Override
                public void onResponse(MsgModel response, int id) {
                    zanPending = false;
                    if (response.getCode() == 0) {
                        // supportId is reset to 0, which makes the next bind show the unliked
                        // icon. The analytics event below is recorded on this unlike path.
                        items.get(position).setSupportId(0);
                        items.get(position).setSupportTotal(items.get(position).getSupportTotal() - 1);
                        notifyDataSetChanged();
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
            // The key is read again inside the like branch. It was already checked above, so this
            // check passes under the same stored value.
            String token1 = SharedPreferencesUtils.getInstances(activity).getString("key");
            if (TextUtils.isEmpty(token1)) {
                DataError.exitApp(activity);
                return;
            }
            OkHttpResUtils.post().url(IP.TRUCK_ZAN_YES)
                    .addParams_2("pageTitle", "动态")
                    .addParams_2("platformType", "android")
                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("province"))
                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(activity).getString("city"))
                    .addParams_2("key", token1)
                    .addParams_2("id", "" + items.get(position).get_id())
                    .build().execute(new ResultResCallBack<MsgModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                    zanPending = false;
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.showToastLong(activity, "网络连接超时");
                    } else if (e instanceof ConnectException) {
                        ToastUtils.showToastLong(activity, "网络连接失败");
                    } else {
                        ToastUtils.showToastLong(activity, "" + e.getMessage());
                    }
                }

                @Override
                public void onResponse(MsgModel response, int id) {
                    zanPending = false;
                    if (response.getCode() == 0) {
                        // supportId is set to 1, which is enough for the above-zero test used by
                        // the icon and by the next toggle.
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
     * Copies the chosen post into the share fields, because the dialog's listener is shared and
     * takes no position. selectedPosition is kept for the forward-count update after a successful
     * share.
     */
    public final void showShareDialog(int position) {
        shareItemId = items.get(position).get_id();
        shareUserId = items.get(position).getUserId();
        selectedPosition = position;
        // Empty or null content falls back to the default label. share() later shortens long
        // content for the title.
        if (!TextUtils.isEmpty(items.get(position).getContent())) {
            shareContent = items.get(position).getContent();
        } else {
            shareContent = "卡兄卡弟";
        }
        // 分享图片：视频封面、第一张图片或默认图
        if (items.get(position).getMediaType() == 2 && items.get(position).getVideoImage() != null) {
            shareImageUrl = IP.IP_IMAGE + items.get(position).getVideoImage();
        } else if (items.get(position).getMediaType() == 1 && items.get(position).getPhotos() != null) {
            String[] photoUrls = items.get(position).getPhotos().split(",");
            shareImageUrl = IP.IP_IMAGE + photoUrls[0];
        } else {
            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
        }
        // The dialog is built fresh each time with the bottom style. All four of its buttons share
        // one listener, which tells them apart by view id.
        shareDialog = new Dialog(activity, R.style.BottomDialogStyle);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_hint_2, null);
        layout.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.tv_wechat).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.tv_wechatmoments).setOnClickListener(shareClickListener);
        layout.findViewById(R.id.tv_qq).setOnClickListener(shareClickListener);
        shareDialog.setContentView(layout);
        shareDialog.setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom, as wide as the screen and offset upward by 100 px.
        // Its height is 195 dp, plus the navigation bar height when one is showing. Example: at
        // density 3, 195 dp is about 585 px, and a 126 px bar makes about 711 px.
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomShowAnimation);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = -100;
        attributes.width = activity.getResources().getDisplayMetrics().widthPixels;
        if (VirtualKeyUtils.isNavigationBarShow(activity)) {
            attributes.height = DensityUtil.dip2px(activity, 195.0F) + VirtualKeyUtils.getNavigationBarHeight(activity);
        } else {
            attributes.height = DensityUtil.dip2px(activity, 195.0F);
        }
        window.setAttributes(attributes);
        shareDialog.show();
    }

    /**
     * Holder for the pinned row. Only the divider and the single text view are looked up.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder {
        public TextView dividerView;
        public TextView contentTv;

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            dividerView = (TextView) itemView.findViewById(R.id.view);
            contentTv = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
        }
    }

    /**
     * Holder for picture posts. It shares view ids with the text and video holders, so the header
     * and counter binding code is the same across the three.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public TextView addressTv;
        public TextView timeTv;
        public TextView levelTv;
        public TextView contentTv;
        public TextView likeCountTv;
        public TextView commentCountTv;
        public TextView forwardCountTv;
        public ImageView likeIv;
        public ImageButton moreBtn;
        public LinearLayout shareLayout;
        public TextView dividerView;
        public ImageView headImg;
        public ImageView autonymIv;
        public NineGridImageView nineGridImageView;
        public TextView picCountTv;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);

            nineGridImageView = (NineGridImageView) itemView.findViewById(R.id.nineimageview);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            addressTv = (TextView) itemView.findViewById(R.id.tv_address);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            levelTv = (TextView) itemView.findViewById(R.id.tv_lv);
            contentTv = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            TextView addressContentTv = (TextView) itemView.findViewById(R.id.address_content_tv);
            likeCountTv = (TextView) itemView.findViewById(R.id.tv_xihuan);
            commentCountTv = (TextView) itemView.findViewById(R.id.tv_pinglun);
            forwardCountTv = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            picCountTv = (TextView) itemView.findViewById(R.id.tv_pic);
            likeIv = (ImageView) itemView.findViewById(R.id.xihuan);
            headImg = (ImageView) itemView.findViewById(R.id.headimg2);
            autonymIv = (ImageView) itemView.findViewById(R.id.autonym2);
            moreBtn = (ImageButton) itemView.findViewById(R.id.btn_more);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            dividerView = (TextView) itemView.findViewById(R.id.view);
        }
    }

    /**
     * Holder for advert rows: an image, a text view, a close button and the divider.
     */
    public class AdvertViewHolder extends RecyclerView.ViewHolder {

        public Button closeButton;
        public TextView dividerView;
        public TextView contentTv;
        public ImageView imageView;

        public AdvertViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.image);
            closeButton = (Button) itemView.findViewById(R.id.btn_dacang);
            dividerView = (TextView) itemView.findViewById(R.id.view);
            contentTv = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
        }
    }

    /**
     * Holder for text-only posts: the same header, counters and actions as the picture holder,
     * without the grid and image count.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView timeTv;
        public TextView levelTv;
        public TextView contentTv;
        public TextView likeCountTv;
        public TextView commentCountTv;
        public TextView forwardCountTv;
        public ImageView likeIv;
        public ImageButton moreBtn;
        public LinearLayout shareLayout;
        public TextView dividerView;
        public TextView addressTv;
        public ImageView headImg;
        public ImageView autonymIv;
        public TextView nameTv;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            addressTv = (TextView) itemView.findViewById(R.id.tv_address);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            levelTv = (TextView) itemView.findViewById(R.id.tv_lv);
            contentTv = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            TextView addressContentTv = (TextView) itemView.findViewById(R.id.address_content_tv);
            likeCountTv = (TextView) itemView.findViewById(R.id.tv_xihuan);
            commentCountTv = (TextView) itemView.findViewById(R.id.tv_pinglun);
            forwardCountTv = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            likeIv = (ImageView) itemView.findViewById(R.id.xihuan);
            headImg = (ImageView) itemView.findViewById(R.id.headimg2);
            autonymIv = (ImageView) itemView.findViewById(R.id.autonym2);
            moreBtn = (ImageButton) itemView.findViewById(R.id.btn_more);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            dividerView = (TextView) itemView.findViewById(R.id.view);
        }

    }
    /**
     * Holder for video posts. The player view sits where the picture holder has its grid.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public TextView addressTv;
        public TextView timeTv;
        public TextView levelTv;
        public TextView contentTv;
        public TextView likeCountTv;
        public TextView commentCountTv;
        public TextView forwardCountTv;
        public LinearLayout shareLayout;
        public ImageButton moreBtn;
        public TextView dividerView;
        public ImageView headImg;
        public ImageView autonymIv;
        public SampleCoverVideo videoPlayer;
        public ImageView likeIv;


        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            videoPlayer = (SampleCoverVideo) itemView.findViewById(R.id.detail_player);
            nameTv = (TextView) itemView.findViewById(R.id.tv_name);
            addressTv = (TextView) itemView.findViewById(R.id.tv_address);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
            levelTv = (TextView) itemView.findViewById(R.id.tv_lv);
            contentTv = (TextView) itemView.findViewById(io.rong.sight.R.id.tv_content);
            TextView addressContentTv = (TextView) itemView.findViewById(R.id.address_content_tv);
            likeCountTv = (TextView) itemView.findViewById(R.id.tv_xihuan);
            commentCountTv = (TextView) itemView.findViewById(R.id.tv_pinglun);
            forwardCountTv = (TextView) itemView.findViewById(R.id.tv_fenxiang);
            likeIv = (ImageView) itemView.findViewById(R.id.xihuan);
            headImg = (ImageView) itemView.findViewById(R.id.headimg2);
            autonymIv = (ImageView) itemView.findViewById(R.id.autonym2);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.linear_bottom);
            moreBtn = (ImageButton) itemView.findViewById(R.id.btn_more);
            dividerView = (TextView) itemView.findViewById(R.id.view);
        }
    }

    /**
     * Draws the "#topic#" prefix in the dialog blue with no underline. onClick has no body, so a
     * tap on the tag itself performs no span action.
     */
    public class TopicClickableSpan extends ClickableSpan {
        public TruckFriendContentListModel.DataBean.ResultBean bean;
        //调用构造方法给变量赋值
        public TopicClickableSpan(TruckFriendContentListModel.DataBean.ResultBean bean) {
            this.bean = bean;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The parent call sets the default link styling first. The colour and underline set
            // below then override it.
            super.updateDrawState(ds);
            ds.setColor(activity.getResources().getColor(R.color.color_blue_dialog));//设置文字颜色
            // 去掉下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
        }
    }

    /**
     * Opens the details screen with the post id as a string, a fixed title and the type extra
     * "noGo".
     */
    public final void openDetails(int position) {
        Intent intent = new Intent(activity, TruckFriendRingDetailsActivity.class);
        intent.putExtra("truckFriendId", "" + items.get(position).get_id());
        intent.putExtra("title", "动态");
        intent.putExtra("type", "noGo");
        activity.startActivity(intent);
    }

    /**
     * Fire-and-forget call made after the advert opens the shooting screen. It needs a network
     * connection and a stored key, an error is only logged, and the response is not used.
     */
    public final void requestShootReward() {
        if (!NetUtils.isConnected(activity)) {
            ToastUtils.showToastLong(activity, "网络不可用");
            return;
        }

        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (!TextUtils.isEmpty(token)) {
            OkHttpResUtils.post().url(IP.SHOOTJ4)
                    .addParams_2("key", token)
                    .build().execute(new ResultResCallBack<GoldNumberModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(GoldNumberModel response, int id) {

                }
            });
        }

    }

    /**
     * Each share button dismisses the dialog, shares through the chosen platform and records an
     * analytics event with channel 1, 2 or 3. The link is the share host plus
     * "blog/share?blogId=", the post id, "&userId=" and the author id. Example: post 42 by user 7
     * ends in "blog/share?blogId=42&userId=7".
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                case R.id.tv_wechat:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(Wechat.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share" + "?blogId=" + shareItemId + "&userId=" + shareUserId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");
                    break;
                case R.id.tv_wechatmoments:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(WechatMoments.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share" + "?blogId=" + shareItemId + "&userId=" + shareUserId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");
                    break;
                case R.id.tv_qq:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    share(QQ.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share" + "?blogId=" + shareItemId + "&userId=" + shareUserId);
                    BuriedPointUtils.clickBuriedPoint(activity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so a row's id changes whenever rows before it are
        // removed.
        return position;
    }

    /**
     * Enters window fullscreen on the activity, with both hide flags passed as true.
     */
    public final void startFullscreen(StandardGSYVideoPlayer videoPlayer) {
        //直接横屏
        videoPlayer.startWindowFullscreen(activity, true, true);

    }

    /**
     * Sets the marker that gates taps. An empty or null value sends guarded taps to the visitor
     * login screen.
     */
    public void setToken(String token){
        this.token = token;
    }

    /**
     * The title is the share text, truncated when it is longer than 15 characters: the first 14
     * characters followed by six dots. Example: 20 characters become 14 characters plus "......".
     * Text of exactly 15 characters is kept whole, and empty text becomes the default label. The
     * platform is set only when it is non-null. The share URL is used for the title link, the
     * content link and the site link.
     */
    public final void share(final String platform, String shareContent, String shareImageUrl, String shareUrl) {
        String name = null;
        OnekeyShare oks = new OnekeyShare();
        if (!TextUtils.isEmpty(shareContent) && shareContent.length() > 15) {
            name = shareContent.substring(0, 14) + "......";
        } else {
            name = shareContent;
        }
        if (TextUtils.isEmpty(name)) {
            name = "卡兄卡弟";
        }
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 设置分享内容
        oks.disableSSOWhenAuthorize();
        oks.setTitle(name);
        oks.setTitleUrl(shareUrl);
        oks.setText("司机动态");
        oks.setImageUrl(shareImageUrl);
        oks.setUrl(shareUrl);
        oks.setComment("");
        oks.setSiteUrl(shareUrl);
        // An error or a cancel only shows a toast. A completed share reports back to the server so
        // the forward count can go up.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(activity, "分享失败");
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                reportShareSuccess();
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
     * Tells the server the post in shareItemId was shared, with type "1". On code 0 it raises the
     * forward total of the item at selectedPosition by one and refreshes. A missing key calls
     * exitApp without sending anything.
     */
    public final void reportShareSuccess() {
        String token = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(activity);
            return;
        }
        OkHttpResUtils.post().url(IP.TRUCK_SHARE_SUCCESS)
                .addParams_2("key", token)
                .addParams_2("blogId", "" + shareItemId)
                .addParams_2("type", "1")
                .build().execute(new ResultResCallBack<ShareModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ShareModel response, int id) {
                // The update uses selectedPosition from the last opened dialog, so it assumes the
                // list has not been reordered since the dialog was shown.
                if (response.getCode() == 0) {
                    items.get(selectedPosition).setForwardTotal(items.get(selectedPosition).getForwardTotal() + 1);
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
