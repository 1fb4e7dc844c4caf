package nlwl.com.ui.activity.truckfriendring;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.bumptech.glide.request.RequestOptions;

import com.jaeger.ninegridimageview.ItemImageClickListener;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.custom.SquareImageView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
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
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import preview.ImageItem;

/**
 * Detail page for a single post. The post is shown as the header of lvComment, and the replies
 * fill the rows below it.
 */
public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the "id" parameter of the details request.
     */
    public String blogId;
    public DialogLoading loadingDialog;
    public View headerView;
    public DialogLoading supportLoadingDialog;
    public DialogLoading replyLoadingDialog;
    @BindView(2131362121)
    public ImageButton ibMore;
    public String replyTargetId;
    @BindView(2131362222)
    public ListView lvComment;
    public ReplyAdapter replyAdapter;
    public int replyCount;
    public TextView commentCountView;
    public Dialog shareDialog;
    public LinearLayout shareLayout;
    public TextView forwardCountView;
    public RequestOptions avatarOptions;
    public RequestOptions imageOptions;
    public SampleCoverVideo videoPlayer;
    /**
     * Starts empty and is replaced only when a response carries a reply list.
     */
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog = null;
    /**
     * shareId, shareUserId, shareContent and shareImageUrl are filled when the share row is
     * tapped.
     */
    public String shareId = "";
    public int replyPosition = 0;
    public String shareUserId = "";
    /**
     * Set true only after a successful load has built the header and adapter.
     */
    public boolean loaded = false;
    public String mobile = "";
    public String targetUserId = "";
    /**
     * The default share image, used again whenever a post has no usable cover or photo.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    public String shareContent = " ";
    public int pageIndex = 1;

    /**
     * Loads the post from the server and fills the header view, the like avatars,
     * the media area and the comment list.
     */
    public final void getData() {

        // No request is made offline; only a toast is shown.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // A missing key ends the session through DataError.exitApp before any request is sent.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // A new loading dialog is created per call and is dismissed by both callbacks.
        loadingDialog = new DialogLoading(mActivity);
        loadingDialog.show();
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_DETAILS_TWO)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("id", blogId)
                .build()
                .execute(new ResultResCallBack<TruckFriendContentDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Timeouts and refused connections get fixed messages. Any other error
                        // shows its message, which reads "null" when the exception has none.
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(contextForTimeoutToast(TruckFriendRingDetailsActivity.this), "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(contextForConnectToast(TruckFriendRingDetailsActivity.this), "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(contextForErrorToast(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                        }
                        getLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                    }

                    @Override
                    public void onResponse(TruckFriendContentDetailsModel truckFriendContentDetailsModel, int id) {
                        // The dialog is dismissed before parsing, so it closes even when the
                        // response is rejected.
                        getLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                        // A response is used only when code is 0 and data is non-null. Any other
                        // response shows the error layout below instead of a toast.
                        if (truckFriendContentDetailsModel.getCode() == 0 && truckFriendContentDetailsModel.getData() != null) {
                            setBlog(TruckFriendRingDetailsActivity.this, truckFriendContentDetailsModel.getData().getBlog());
                            // titleId "3" posts show the contact layout and keep the server's
                            // mobile and the author's user id for it. Every other post hides that
                            // layout.
                            if (getBlog(TruckFriendRingDetailsActivity.this) != null
                                    && getBlog(TruckFriendRingDetailsActivity.this).getTitleId().equals("3")) {
                                getContactLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                                setMobile(TruckFriendRingDetailsActivity.this, truckFriendContentDetailsModel.getData().getMobile());
                                setTargetUserId(TruckFriendRingDetailsActivity.this, truckFriendContentDetailsModel.getData().getBlog().getUserId());
                            } else {
                                getContactLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                            }
                            // The more button is hidden on your own post. The post's userId is
                            // compared as a string via "" + value.
                            if (SharedPreferencesUtils.getInstances(contextForOwnerCheck(TruckFriendRingDetailsActivity.this)).getString("userId").equals("" + getBlog(TruckFriendRingDetailsActivity.this).getUserId())) {
                                ibMore.setVisibility(View.GONE);
                            } else {
                                ibMore.setVisibility(View.VISIBLE);
                            }
                            if (getBlog(TruckFriendRingDetailsActivity.this) != null) {
                                // The player is stored in a field because the video callbacks and
                                // the fullscreen button read it through the getter.
                                setVideoPlayer(TruckFriendRingDetailsActivity.this, (SampleCoverVideo) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362868));
                                ImageButton ibMore = (ImageButton) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362552);
                                ImageView civAvatar = (ImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362843);
                                ImageView civZan = (ImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362861);
                                NineGridImageView mediaView = (NineGridImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362740);
                                TextView tvAddress = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364223);
                                TextView tvNickname = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364703);
                                TextView tvDate = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364980);
                                TextView tvLabel = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131365014);
                                TextView tvContent = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(io.rong.sight.R.id.tv_content);
                                TextView tvZan = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131365077);
                                setCommentCountView(TruckFriendRingDetailsActivity.this, (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364643));
                                setForwardCountView(TruckFriendRingDetailsActivity.this, (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364907));
                                TextView tvLikelabel = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364676);
                                LinearLayout llzan = (LinearLayout) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131363331);
                                LinearLayout llshare = (LinearLayout) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131363332);
                                setShareLayout(TruckFriendRingDetailsActivity.this, (LinearLayout) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131363252));
                                TextView txtLabel = (TextView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131364080);
                                LinearLayout llText = (LinearLayout) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131363271);

                                // titleId "3" posts also hide the like and share rows.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getTitleId().equals("3")) {
                                    llzan.setVisibility(View.GONE);
                                } else {
                                    llzan.setVisibility(View.VISIBLE);
                                }

                                if (getBlog(TruckFriendRingDetailsActivity.this).getTitleId().equals("3")) {
                                    llshare.setVisibility(View.GONE);
                                } else {
                                    llshare.setVisibility(View.VISIBLE);
                                }

                                civAvatar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        // Tapping the avatar of your own post opens your own index
                                        // page. Tapping anyone else's avatar opens their page and
                                        // logs a tracking event first.
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getUserId().equals(SharedPreferencesUtils.getInstances(contextForAvatarOwnerCheck(TruckFriendRingDetailsActivity.this)).getString("userId"))) {
                                            intent = new Intent(contextForMyIndexIntent(TruckFriendRingDetailsActivity.this), TruckFriendMyIndexActivity.class)
                                                    .putExtra("formtitle", "动态详情页")
                                            ;
                                        } else {
                                            trackBlogClick(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this), "动态详情", "进入用户主页");
                                            intent = new Intent(contextForUserIndexIntent(TruckFriendRingDetailsActivity.this), TruckFriendIndexActivity.class)
                                                    .putExtra("formtitle", "动态详情页");

                                        }
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getNickName() != null) {
                                            intent.putExtra("nickname", getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                        }
                                        // Level and userId are always sent as strings. "" + value
                                        // turns a null into the text "null", whereas nickname and
                                        // headimg are simply left out when null.
                                        intent.putExtra("level", "" + getBlog(TruckFriendRingDetailsActivity.this).getLevel());
                                        intent.putExtra("userId", "" + getBlog(TruckFriendRingDetailsActivity.this).getUserId());
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getHeadImg() != null) {
                                            intent.putExtra("headimg", getBlog(TruckFriendRingDetailsActivity.this).getHeadImg());
                                        }
                                        contextForIndexStart(TruckFriendRingDetailsActivity.this).startActivity(intent);
                                    }
                                });


                                // An empty or null label hides the whole label row.
                                if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getLabel())) {
                                    llText.setVisibility(View.VISIBLE);
                                    // Only the first comma-separated label is shown. A non-empty
                                    // label always splits into at least one element, so for "a,b"
                                    // the text is "a".
                                    String[] labelCol = getBlog(TruckFriendRingDetailsActivity.this).getLabel().split(",");
                                    if (labelCol.length >= 1) {
                                        txtLabel.setText(labelCol[0]);
                                        txtLabel.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    llText.setVisibility(View.GONE);
                                }

                                tvLikelabel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(contextForZanListIntent(TruckFriendRingDetailsActivity.this), TruckFriendZanActivity.class);
                                        // The post id is passed as a string, so a null id becomes
                                        // "null".
                                        intent.putExtra("id", "" + getBlog(TruckFriendRingDetailsActivity.this).get_id());
                                        startActivity(intent);
                                    }
                                });

                                // share panel
                                getShareLayout(TruckFriendRingDetailsActivity.this).setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The share fields are refreshed on every tap, before the
                                        // dialog is built, so the panel buttons read values for
                                        // this post.
                                        setShareId(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).get_id());
                                        setShareUserId(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).getUserId());

                                        if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null) {
                                            setShareContent(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        } else {
                                            // A null content falls back to a single space, the
                                            // same value the field starts with.
                                            setShareContent(TruckFriendRingDetailsActivity.this, " ");
                                        }

                                        // The share image is the video cover for mediaType 2, the
                                        // first photo for mediaType 1, and the default logo
                                        // otherwise. The logo is also used when the cover or
                                        // photos field is null.
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 2 && getBlog(TruckFriendRingDetailsActivity.this).getVideoImage() != null) {
                                            setShareImageUrl(TruckFriendRingDetailsActivity.this, IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getVideoImage());
                                        } else if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 1 && getBlog(TruckFriendRingDetailsActivity.this).getPhotos() != null) {
                                            // Only the first comma-separated photo is used for the
                                            // share image.
                                            String[] Photos = getBlog(TruckFriendRingDetailsActivity.this).getPhotos().split(",");
                                            setShareImageUrl(TruckFriendRingDetailsActivity.this, IP.IP_IMAGE + Photos[0]);
                                        } else {
                                            setShareImageUrl(TruckFriendRingDetailsActivity.this, IP.IP_IMAGE + "/lanaer.png");
                                        }

                                        setShareDialog(TruckFriendRingDetailsActivity.this, new Dialog(contextForShareDialog(TruckFriendRingDetailsActivity.this), 2132017994));
                                        // The layout is inflated with a null parent, so its root
                                        // layout_ sizes are dropped. The window's width and height
                                        // are therefore set explicitly below.
                                        LinearLayout root = (LinearLayout) LayoutInflater.from(contextForShareInflater(TruckFriendRingDetailsActivity.this)).inflate(2131559415, null);

                                        // The cancel button and the three share buttons all share
                                        // one listener, which must tell them apart by view id.
                                        root.findViewById(R.id.btn_cancel).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        root.findViewById(2131362560).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        root.findViewById(2131362549).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        root.findViewById(2131362554).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        getShareDialog(TruckFriendRingDetailsActivity.this).setContentView(root);
                                        // A tap outside the panel dismisses the dialog.
                                        getShareDialog(TruckFriendRingDetailsActivity.this).setCanceledOnTouchOutside(true);
                                        Window dialogWindow = getShareDialog(TruckFriendRingDetailsActivity.this).getWindow();
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        dialogWindow.setWindowAnimations(2132017990);
                                        // With BOTTOM gravity, x and y are offsets from the bottom
                                        // edge in pixels rather than absolute screen coordinates.
                                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                        lp.x = 0; // 新位置X坐标
                                        lp.y = -100; // 新位置Y坐标
                                        // The panel spans the full display width, ignoring the
                                        // dialog theme's default width.
                                        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
                                        // When a navigation bar is showing, its height is added to
                                        // the 195 dp panel so the buttons are not covered by it.
                                        if (VirtualKeyUtils.isNavigationBarShow(contextForNavigationBarCheck(TruckFriendRingDetailsActivity.this))) {
                                            lp.height = DensityUtil.dip2px(contextForShareHeightWithNavBar(TruckFriendRingDetailsActivity.this), 195) + VirtualKeyUtils.getNavigationBarHeight(contextForNavigationBarHeight(TruckFriendRingDetailsActivity.this));
                                        } else {
                                            lp.height = DensityUtil.dip2px(contextForShareHeight(TruckFriendRingDetailsActivity.this), 195);
                                        }

                                        dialogWindow.setAttributes(lp);
                                        getShareDialog(TruckFriendRingDetailsActivity.this).show();
                                    }
                                });

                                //点赞
                                final ImageView iv_head1 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362602);
                                final ImageView iv_head2 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362603);
                                final ImageView iv_head3 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362604);
                                final ImageView iv_head4 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362605);
                                final ImageView iv_head5 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362606);
                                final ImageView iv_head6 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362607);
                                final ImageView iv_head7 = (SquareImageView) getHeaderView(TruckFriendRingDetailsActivity.this).findViewById(2131362608);
                                // Any positive supportId counts as liked, both here and when
                                // choosing between like and unlike.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportId() > 0) {//0未点赞,1已点赞
                                    civZan.setBackgroundResource(2131231448);
                                } else {
                                    civZan.setBackgroundResource(2131231449);
                                }

                                llzan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The like action repeats the page's network and key
                                        // checks, so tapping it offline only shows a toast.
                                        if (!NetUtils.isConnected(contextForLikeNetworkCheck(TruckFriendRingDetailsActivity.this))) {
                                            ToastUtils.showToastLong(contextForLikeNetworkToast(TruckFriendRingDetailsActivity.this), "网络不可用");
                                            return;
                                        }
                                        String key = SharedPreferencesUtils.getInstances(contextForLikeKey(TruckFriendRingDetailsActivity.this)).getString("key");
                                        if (TextUtils.isEmpty(key)) {
                                            DataError.exitApp(contextForLikeKeyExit(TruckFriendRingDetailsActivity.this));
                                            return;
                                        }
                                        // A new loading dialog is made for each tap. Both
                                        // callbacks dismiss it through the getter, so it must be
                                        // stored before the request starts.
                                        setLikeLoadingDialog(TruckFriendRingDetailsActivity.this, new DialogLoading(contextForLikeLoading(TruckFriendRingDetailsActivity.this)));
                                        getLikeLoadingDialog(TruckFriendRingDetailsActivity.this).show();
                                        // The request depends on the current supportId. Because
                                        // the success callbacks update supportId, the next tap
                                        // sends the opposite request.
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getSupportId() > 0) {// already liked: undo the like
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_NO)
                                                    .addParams_2("key", key)
                                                    .addParams_2("id", "" + getBlog(TruckFriendRingDetailsActivity.this).get_id())
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(contextForUnlikeTimeoutToast(TruckFriendRingDetailsActivity.this), "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(contextForUnlikeConnectToast(TruckFriendRingDetailsActivity.this), "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(contextForUnlikeErrorToast(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                                                            }
                                                            getLikeLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel model, int id) {
                                                            getLikeLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                            // On success the like state is flipped locally,
                                                            // without reloading. supportId goes to 0 and the
                                                            // total drops by one, so a total of 1 becomes 0 and
                                                            // the label reads "喜欢".
                                                            if (model.getCode() == 0) {
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportId(0);
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportTotal(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() - 1);
                                                                tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());
                                                                civZan.setBackgroundResource(2131231449);
                                                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() > 0) {
                                                                    tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());
                                                                } else {
                                                                    tvZan.setText("喜欢");
                                                                }
                                                                // Tracking is logged only after a successful unlike;
                                                                // the like branch logs nothing.
                                                                BuriedPointUtils.clickBuriedPoint(contextForUnlikeBuriedPoint(TruckFriendRingDetailsActivity.this), "Inter_Blog", "Social_Like_Click", "click");
                                                            } else {
                                                                // This exact server message is treated like a
                                                                // missing key and ends the session. Any other
                                                                // failure message is only toasted.
                                                                if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(contextForUnlikeAuthExit(TruckFriendRingDetailsActivity.this));
                                                                } else {
                                                                    ToastUtils.showToastLong(contextForUnlikeMessageToast(TruckFriendRingDetailsActivity.this), "" + model.getMsg());
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            String key2 = SharedPreferencesUtils
                                                        .getInstances(contextForLikeAddKey(TruckFriendRingDetailsActivity.this)).getString("key");
                                            if (TextUtils.isEmpty(key2)) {
                                                DataError.exitApp(contextForLikeAddKeyExit(TruckFriendRingDetailsActivity.this));
                                                return;
                                            }
                                            // Missing province or city is sent as an empty string
                                            // rather than omitted.
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_YES)
                                                    .addParams_2("pageTitle", "动态详情")
                                                    .addParams_2("platformType", "android")
                                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils
                                                            .getInstances(contextForProvinceCheck(TruckFriendRingDetailsActivity.this)).getString("province")) ? ""
                                                            : SharedPreferencesUtils.getInstances(contextForProvince(TruckFriendRingDetailsActivity.this)).getString("province"))
                                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils
                                                            .getInstances(contextForCityCheck(TruckFriendRingDetailsActivity.this)).getString("city")) ? ""
                                                            : SharedPreferencesUtils.getInstances(contextForCity(TruckFriendRingDetailsActivity.this)).getString("city"))
                                                    .addParams_2("key", key2)
                                                    .addParams_2("id", "" + getBlog(TruckFriendRingDetailsActivity.this).get_id())
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {

                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(contextForLikeTimeoutToast(TruckFriendRingDetailsActivity.this), "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(contextForLikeConnectToast(TruckFriendRingDetailsActivity.this), "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(contextForLikeErrorToast(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                                                            }
                                                            getLikeLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel model, int id) {
                                                            getLikeLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                            // On success the post is marked liked with supportId
                                                            // 1 and the total rises by one, so a total of 0
                                                            // becomes 1 and the label shows "1".
                                                            if (model.getCode() == 0) {
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportId(1);
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportTotal(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + 1);
                                                                tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());
                                                                civZan.setBackgroundResource(2131231448);
                                                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() > 0) {
                                                                    tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());
                                                                } else {
                                                                    tvZan.setText("喜欢");
                                                                }

                                                            } else {
                                                                // This uses the same session-ending rule as the
                                                                // unlike path. Other messages are shown as a toast.
                                                                if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(contextForLikeAuthExit(TruckFriendRingDetailsActivity.this));
                                                                } else {
                                                                    ToastUtils.showToastLong(contextForLikeMessageToast(TruckFriendRingDetailsActivity.this), "" + model.getMsg());
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });

                                // All seven slots are reset to INVISIBLE before the size checks,
                                // so slots a smaller list does not reach stay hidden. INVISIBLE
                                // rather than GONE keeps the row's width fixed.
                                iv_head1.setVisibility(View.INVISIBLE);
                                iv_head2.setVisibility(View.INVISIBLE);
                                iv_head3.setVisibility(View.INVISIBLE);
                                iv_head4.setVisibility(View.INVISIBLE);
                                iv_head5.setVisibility(View.INVISIBLE);
                                iv_head6.setVisibility(View.INVISIBLE);
                                iv_head7.setVisibility(View.INVISIBLE);


                                // A null supporter list leaves every slot invisible.
                                if (truckFriendContentDetailsModel.getData().getBlogSupport() != null) {

                                    // Exactly one of the size checks below matches. An empty list
                                    // matches none, so all slots stay invisible.
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 1) {
                                        Glide.with(contextForOneLikerAvatar(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        iv_head1.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 2) {
                                        Glide.with(contextForTwoLikersFirst(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        Glide.with(contextForTwoLikersSecond(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head2);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 3) {
                                        Glide.with(contextForThreeLikersFirst(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        Glide.with(contextForThreeLikersSecond(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head2);
                                        Glide.with(contextForThreeLikersThird(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head3);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 4) {
                                        Glide.with(contextForFourLikersFirst(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        Glide.with(contextForFourLikersSecond(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head2);
                                        Glide.with(contextForFourLikersThird(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head3);
                                        Glide.with(contextForFourLikersFourth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head4);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 5) {
                                        Glide.with(contextForFiveLikersFirst(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        Glide.with(contextForFiveLikersSecond(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head2);
                                        Glide.with(contextForFiveLikersThird(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head3);
                                        Glide.with(contextForFiveLikersFourth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head4);
                                        Glide.with(contextForFiveLikersFifth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(4).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head5);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                        iv_head5.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 6) {
                                        Glide.with(contextForSixLikersFirst(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        Glide.with(contextForSixLikersSecond(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head2);
                                        Glide.with(contextForSixLikersThird(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head3);
                                        Glide.with(contextForSixLikersFourth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head4);
                                        Glide.with(contextForSixLikersFifth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(4).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head5);
                                        Glide.with(contextForSixLikersSixth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(5).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head6);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                        iv_head5.setVisibility(View.VISIBLE);
                                        iv_head6.setVisibility(View.VISIBLE);
                                    }
                                    // At most seven liker avatars are shown. With nine likers,
                                    // entries 0 to 6 are loaded and the rest are ignored. The text
                                    // label, not this row, carries the real count.
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() >= 7) {
                                        Glide.with(contextForSevenLikersFirst(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head1);
                                        Glide.with(contextForSevenLikersSecond(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head2);
                                        Glide.with(contextForSevenLikersThird(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head3);
                                        Glide.with(contextForSevenLikersFourth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head4);
                                        Glide.with(contextForSevenLikersFifth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(4).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head5);
                                        Glide.with(contextForSevenLikersSixth(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(5).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head6);
                                        Glide.with(contextForSevenLikersSeventh(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(6).getHeadImg()).apply(getAvatarOptions(TruckFriendRingDetailsActivity.this)).into(iv_head7);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                        iv_head5.setVisibility(View.VISIBLE);
                                        iv_head6.setVisibility(View.VISIBLE);
                                        iv_head7.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Only mediaType 0, 1 and 2 are handled. For any other value, the
                                // avatar, nickname, date, address and content are not filled,
                                // though the counts set after the branches still are.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 0) {//文本
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                                    mediaView.setVisibility(View.GONE);

                                    // The content view is shown when either the content or the
                                    // topic name is non-empty.
                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent()))
                                            || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    // The text is written when either field is non-null. The topic
                                    // span is used only when both the topic id and topic name are
                                    // non-empty; otherwise the topic name is not shown at all.
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null || getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null) {
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getTopicId() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicId())
                                                && getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName())) {
                                            // The "#name#" prefix alone carries the clickable
                                            // span. For topic "abc" and content "hi" the text is
                                            // "#abc#hi" and the span covers 0 to 5, the length of
                                            // "#abc#", so tapping the content does nothing.
                                            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                                            // boundary out of the span.
                                            String topicStr = "#" + getBlog(TruckFriendRingDetailsActivity.this).getTopicName() + "#";
                                            String contentStr = getBlog(TruckFriendRingDetailsActivity.this).getContent() != null ? getBlog(TruckFriendRingDetailsActivity.this).getContent() : "";
                                            SpannableString spannableString = new SpannableString(topicStr + contentStr);
                                            spannableString.setSpan(new TopicClickSpan(getBlog(TruckFriendRingDetailsActivity.this)),
                                                    0, topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            // Without LinkMovementMethod the TextView never passes
                                            // taps to the clickable span. The transparent
                                            // highlight stops the tapped range from being tinted.
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(Color.TRANSPARENT);
                                        } else {
                                            // A null content here leaves the view empty, because
                                            // TextView shows nothing for null text.
                                            tvContent.setText(getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        }
                                    }

                                    Glide.with(contextForTextAvatar(TruckFriendRingDetailsActivity.this))
                                            .load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getHeadImg())
                                            .apply(getAvatarOptions(TruckFriendRingDetailsActivity.this))
                                            .into(civAvatar);
                                    if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getNickName())) {
                                        tvNickname.setText(getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }

                                    tvLabel.setText(LvUtils.getLvStr(getBlog(TruckFriendRingDetailsActivity.this).getLevel()));
                                    tvDate.setText(TimeUtils.getTimeDistance(getBlog(TruckFriendRingDetailsActivity.this).getCreateTime()));
                                    tvAddress.setText(getBlog(TruckFriendRingDetailsActivity.this).getAddress());
                                    // Only the text branch stores the reply total in replyCount.
                                    // The image and video branches write the label straight from
                                    // the post.
                                    setReplyCount(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal());
                                    getCommentCountView(TruckFriendRingDetailsActivity.this).setText("" + getReplyCount(TruckFriendRingDetailsActivity.this));
                                    getForwardCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal());
                                    tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());

                                } else if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 1) {//图片
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                                    mediaView.setVisibility(View.VISIBLE);
                                    Glide.with(contextForImageAvatar(TruckFriendRingDetailsActivity.this))
                                            .load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getHeadImg())
                                            .apply(getAvatarOptions(TruckFriendRingDetailsActivity.this))
                                            .into(civAvatar);
                                    if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getNickName())) {
                                        tvNickname.setText(getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLabel.setText(LvUtils.getLvStr(getBlog(TruckFriendRingDetailsActivity.this).getLevel()));
                                    tvDate.setText(TimeUtils.getTimeDistance(getBlog(TruckFriendRingDetailsActivity.this).getCreateTime()));
                                    tvAddress.setText(getBlog(TruckFriendRingDetailsActivity.this).getAddress());
                                    getCommentCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal());
                                    getForwardCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal());
                                    tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);

                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent()))
                                            || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null || getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null) {
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getTopicId() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicId())
                                                && getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName())) {
                                            String topicStr = "#" + getBlog(TruckFriendRingDetailsActivity.this).getTopicName() + "#";
                                            String contentStr = getBlog(TruckFriendRingDetailsActivity.this).getContent() != null ? getBlog(TruckFriendRingDetailsActivity.this).getContent() : "";
                                            SpannableString spannableString = new SpannableString(topicStr + contentStr);
                                            spannableString.setSpan(new TopicClickSpan(getBlog(TruckFriendRingDetailsActivity.this)),
                                                    0, topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(Color.TRANSPARENT);
                                        } else {
                                            tvContent.setText(getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        }
                                    }

                                    // A null or empty photos string hides the grid.
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getPhotos() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getPhotos())) {
                                        // split drops trailing empty strings but keeps leading and
                                        // middle ones. "a.jpg,b.jpg," gives two entries, while
                                        // ",a.jpg" gives "" and "a.jpg", and the "" entry becomes
                                        // a bare IP.IP_IMAGE URL.
                                        final String[] Photos = getBlog(TruckFriendRingDetailsActivity.this).getPhotos().split(",");
                                        if (Photos != null) {
                                            List<String> tempList = new ArrayList<>();
                                            for (int i = 0; i < Photos.length; i++) {
                                                tempList.add(IP.IP_IMAGE + Photos[i]);
                                            }

                                            // CENTER_CROP fills each square cell and crops the
                                            // overflow, so cells stay aligned whatever the photo's
                                            // aspect ratio.
                                            mediaView.setAdapter(new NineGridImageViewAdapter<String>() {
                                                @Override
                                                public void onDisplayImage(Context context, ImageView imageView, String url) {
                                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                    Glide.with(context).load(url)
                                                            .apply(getImageOptions(TruckFriendRingDetailsActivity.this)
                                                                    .placeholder(imageView.getDrawable()))
                                                            .into(imageView);
                                                }
                                            });

                                            mediaView.setItemImageClickListener(new ItemImageClickListener() {
                                                @Override
                                                public void onItemImageClick(Context context, ImageView imageView, int index, List urlList) {
                                                    ArrayList<ImageItem> imageInfos = new ArrayList<>();
                                                    // The preview list is rebuilt from the captured
                                                    // Photos array, not from urlList, so the preview
                                                    // always holds every photo of the post.
                                                    for (int i = 0; i < Photos.length; i++) {
                                                        imageInfos.add(new ImageItem(IP.IP_IMAGE + Photos[i]));
                                                    }
                                                    Intent intent = new Intent(contextForPreviewIntent(TruckFriendRingDetailsActivity.this), PagerPreviewActivity.class);
                                                    intent.putExtra("datas", imageInfos);
                                                    // index is the position of the tapped cell. The
                                                    // preview opens on that photo, and "postion" is the
                                                    // key name used here.
                                                    intent.putExtra("postion", index);
                                                    contextForPreviewStart(TruckFriendRingDetailsActivity.this).startActivity(intent);
                                                }
                                            });
                                            // The adapter and click listener are set before the
                                            // data, so the cells created from the data use them.
                                            mediaView.setImagesData(tempList);
                                        }
                                    } else {
                                        mediaView.setVisibility(View.GONE);
                                    }

                                } else if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 2) {//视频
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                                    mediaView.setVisibility(View.GONE);
                                    tvLabel.setText(LvUtils.getLvStr(getBlog(TruckFriendRingDetailsActivity.this).getLevel()));
                                    tvDate.setText(TimeUtils.getTimeDistance(getBlog(TruckFriendRingDetailsActivity.this).getCreateTime()));
                                    tvAddress.setText(getBlog(TruckFriendRingDetailsActivity.this).getAddress());

                                    Glide.with(contextForVideoAvatar(TruckFriendRingDetailsActivity.this))
                                            .load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getHeadImg())
                                            .apply(getAvatarOptions(TruckFriendRingDetailsActivity.this))
                                            .into(civAvatar);
                                    if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getNickName())) {
                                        tvNickname.setText(getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    getCommentCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal());
                                    getForwardCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal());
                                    tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());

                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent()))
                                            || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null || getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null) {
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getTopicId() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicId())
                                                && getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName())) {
                                            String topicStr = "#" + getBlog(TruckFriendRingDetailsActivity.this).getTopicName() + "#";
                                            String contentStr = getBlog(TruckFriendRingDetailsActivity.this).getContent() != null ? getBlog(TruckFriendRingDetailsActivity.this).getContent() : "";
                                            SpannableString spannableString = new SpannableString(topicStr + contentStr);
                                            spannableString.setSpan(new TopicClickSpan(getBlog(TruckFriendRingDetailsActivity.this)),
                                                    0, topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(Color.TRANSPARENT);
                                        } else {
                                            tvContent.setText(getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        }
                                    }

                                    // A new option set and a new thumbnail view are built on each
                                    // load. They are bound to the player by build() at the end of
                                    // the chain.
                                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                                    ImageView imageView = new ImageView(contextForVideoThumb(TruckFriendRingDetailsActivity.this));
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    Glide.with(contextForVideoThumbLoad(TruckFriendRingDetailsActivity.this))
                                            .load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getVideoImage())
                                            .into(imageView);
                                    // Touch gestures are off in the inline player. Setup is lazy,
                                    // playback caches while it plays, and fullscreen rotates with
                                    // the device and locks to landscape.
                                    gsyVideoOption
                                            .setIsTouchWiget(false)
                                            .setThumbImageView(imageView)
                                            .setUrl(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getVideo())
                                            .setSetUpLazy(true)//懒加载
                                            .setCacheWithPlay(true)
                                            .setRotateViewAuto(true)
                                            .setLockLand(true)
                                            .setPlayTag("GS")
                                            .setShowFullAnimation(true)
                                            .setNeedLockFull(true)
                                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                                @Override
                                                public void onStartPrepared(String url, Object... objects) {
                                                    super.onStartPrepared(url, objects);
                                                }

                                                @Override
                                                public void onPrepared(String url, Object... objects) {
                                                    super.onPrepared(url, objects);
                                                    // switch to fullscreen shortly after, unless already fullscreen
                                                    new Handler() {
                                                        @Override
                                                        public void handleMessage(Message msg) {
                                                            super.handleMessage(msg);
                                                            if (!getVideoPlayer(TruckFriendRingDetailsActivity.this).isIfCurrentIsFullscreen()) {
                                                                startVideoFullscreen(TruckFriendRingDetailsActivity.this, (StandardGSYVideoPlayer) getVideoPlayer(TruckFriendRingDetailsActivity.this));
                                                            }
                                                        }
                                                    }.sendEmptyMessageDelayed(1, 100);
                                                }

                                                @Override
                                                public void onEnterFullscreen(String url, Object... objects) {
                                                    super.onEnterFullscreen(url, objects);
                                                    // This assumes the first extra argument is a String.
                                                    // A missing or differently typed argument throws
                                                    // here.
                                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                                }

                                                @Override
                                                public void onQuitFullscreen(String url, Object... objects) {
                                                    super.onQuitFullscreen(url, objects);
                                                }
                                            })
                                            .build(getVideoPlayer(TruckFriendRingDetailsActivity.this));

                                    //设置全屏按键功能
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getTitleTextView().setVisibility(View.GONE);
                                    // The inline player hides its title and back button; these
                                    // controls only matter in fullscreen.
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getBackButton().setVisibility(View.GONE);
                                    // This lets the player pick the fullscreen orientation from
                                    // the video's size.
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setAutoFullWithSize(true);
                                    // The default fullscreen action is replaced, so the button
                                    // goes through the same startVideoFullscreen path as the
                                    // automatic switch.
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startVideoFullscreen(TruckFriendRingDetailsActivity.this, (StandardGSYVideoPlayer) getVideoPlayer(TruckFriendRingDetailsActivity.this));
                                        }
                                    });

                                }
                                // The reply list is replaced only when the server sent one.
                                // Otherwise it keeps its current contents, which start as an empty
                                // list.
                                if (truckFriendContentDetailsModel.getData().getBlogReply() != null) {
                                    setReplyList(TruckFriendRingDetailsActivity.this, truckFriendContentDetailsModel.getData().getBlogReply());
                                }
                                // These three blocks run after the media branches and decide the
                                // final count labels, overriding whatever the branches wrote. The
                                // comment label shows the number only when it is above zero;
                                // otherwise it shows "帮卡友" for titleId "3" and "评论" for every
                                // other post.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal() > 0) {
                                    getCommentCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal());
                                } else {
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getTitleId().equals("3")) {
                                        getCommentCountView(TruckFriendRingDetailsActivity.this).setText("帮卡友");
                                    } else {
                                        getCommentCountView(TruckFriendRingDetailsActivity.this).setText("评论");
                                    }
                                }
                                // A forward total of zero or less shows the word "转发" instead of
                                // the number.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal() <= 0) {
                                    getForwardCountView(TruckFriendRingDetailsActivity.this).setText("转发");
                                } else {
                                    getForwardCountView(TruckFriendRingDetailsActivity.this).setText("" + getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal());
                                }

                                // A like total of zero or less shows "喜欢" instead of the number,
                                // the same rule the like and unlike callbacks apply.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() <= 0) {
                                    tvZan.setText("喜欢");
                                } else {
                                    tvZan.setText("" + getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal());
                                }


                                // The header must be added before setAdapter. Older ListView
                                // versions reject addHeaderView once an adapter is set.
                                setReplyAdapter(TruckFriendRingDetailsActivity.this, new ReplyAdapter());
                                lvComment.addHeaderView(getHeaderView(TruckFriendRingDetailsActivity.this));
                                lvComment.setAdapter(getReplyAdapter(TruckFriendRingDetailsActivity.this));
                                // loaded becomes true only after the header and adapter are
                                // attached, never on the error paths.
                                setLoaded(TruckFriendRingDetailsActivity.this, true);
                            } else {
                                if (truckFriendContentDetailsModel != null && truckFriendContentDetailsModel.getMsg() != null && truckFriendContentDetailsModel.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(contextForAuthExit(TruckFriendRingDetailsActivity.this));
                                } else {
                                    ToastUtils.showToastLong(contextForMessageToast(TruckFriendRingDetailsActivity.this), "" + truckFriendContentDetailsModel.getMsg());
                                }
                            }
                        } else {
                            // For a failed load, the error layout replaces the content, and the
                            // more and bottom controls are hidden.
                            getErrorLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                            ibMore.setVisibility(View.GONE);
                            getBottomLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                        }
                    }
                });
    }
}
