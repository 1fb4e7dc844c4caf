package nlwl.com.ui.activity.truckfriendring;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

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

import preview.ImageItem;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 卡友圈--动态详情
 */
public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_more)
    public ImageButton ibMore;
    @BindView(R.id.lv_comment)
    public ListView lvComment;
    @BindView(R.id.wyh_refresh_layout)
    public WyhRefreshLayout dwRefreshLayout;

    /**
     * Starts empty. A load whose reply list is null leaves it unchanged.
     */
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog = null;

    public DialogLoading loadingDialog, commentLoadingDialog;
    public CommentListAdapter commentAdapter;
    public int currentPage = 1;

    public String id, commentId;
    /**
     * This is the same IP_IMAGE plus /applogo.png fallback that the share dialog uses when a post
     * has no usable image.
     */
    public String defaultImageUrl = IP.IP_IMAGE + "/applogo.png";
    public String blogId, shareTitle;
    public String shareText = "";
    public String imageUrl = "";
    public String searchKeyword = "";
    public String pageTitle = "";

    /**
     * Stays false until a load has rebuilt the header and set the adapter.
     */
    public boolean loaded = false;
    public boolean dataChanged = false;

    public View contentView;

    public TextView commentCountView, forwardView;
    public LinearLayout contentLayout, footerLayout;

    public SampleCoverVideo videoPlayer;

    public RequestOptions circleOptions, avatarImage;


    /**
     * Loads one post by blogId and rebuilds the header: author, labels, likers, body, media and
     * counts. It then reattaches the header and a new comment adapter. Because this runs on every
     * refresh over the same views, every view it touches must be set or reset, never assumed
     * fresh.
     */
    public final void loadDatas() {
        // With no network this returns before any request, and the refresh indicator is left as it
        // is.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // An empty stored key ends the session through DataError.exitApp, and no request is sent.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The request sends the session key, the stored userId and blogId as id.
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_DETAILS_TWO)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("id", blogId)
                .build()
                .execute(new ResultResCallBack<TruckFriendContentDetailsModel>() {
                    @Override
                    public void onResponse(TruckFriendContentDetailsModel response, int id) {
                        // The refresh indicator stops for any response, success or not; onError
                        // stops it as well.
                        dwRefreshLayout.setRefresh(false);
                        // Code 0 is the only success value handled. Any other code falls through
                        // to the final else.
                        if (response.getCode() == 0) {
                            getFooterLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                            ibMore.setVisibility(View.VISIBLE);
                            getCommentLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                            // A success without data or blog stops here after the footer is hidden
                            // and the comment layout and more button are shown. The header is not
                            // rebuilt, and loaded keeps its old value.
                            if (response.getData() == null || response.getData().getBlog() == null) {
                                return;
                            }
                            setBlogBean(TruckFriendRingDetailsActivity.this, response.getData().getBlog());

                            // The stored userId is compared as text with the blog's userId, so the
                            // more button is hidden on the viewer's own post. This overrides the
                            // VISIBLE set just above.
                            if (SharedPreferencesUtils.getInstances(getPrefsActivity(TruckFriendRingDetailsActivity.this)).getString("userId")
                                    .equals("" + getBlog(TruckFriendRingDetailsActivity.this).getUserId())) {
                                ibMore.setVisibility(View.GONE);
                            } else {
                                ibMore.setVisibility(View.VISIBLE);
                            }

                            if (getBlog(TruckFriendRingDetailsActivity.this) != null) {
                                // Header views are looked up inside contentView on each load,
                                // since the same contentView is reused.
                                setVideoPlayer(TruckFriendRingDetailsActivity.this, (SampleCoverVideo) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362868));
                                ImageButton ibZan = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362552);
                                ImageView ivHead = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362843);
                                ImageView ivZan = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362861);
                                NineGridImageView nineGridImageView = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362740);
                                TextView tvAddress = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364223);
                                TextView tvNickname = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364703);
                                TextView tvLastTime = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364980);
                                TextView tvLvNum = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131365014);
                                TextView tvContent = getContentView(TruckFriendRingDetailsActivity.this).findViewById(io.rong.sight.R.id.tv_content);
                                TextView tvZan = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131365077);

                                setForwardView(TruckFriendRingDetailsActivity.this, (TextView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364643));
                                setCommentCountView(TruckFriendRingDetailsActivity.this, (TextView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364907));
                                TextView tvShare = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364676);
                                LinearLayout layoutZan = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131363331);
                                setContentLayout(TruckFriendRingDetailsActivity.this, (LinearLayout) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131363252));
                                TextView tvLabelFirst = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131364080);
                                LinearLayout layoutLabel = getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131363271);

                                if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getLabel())) {
                                    layoutLabel.setVisibility(View.VISIBLE);
                                    // Labels are comma-separated and only the first one is shown,
                                    // so "求助,路况" shows 求助. An empty or null label hides the whole
                                    // label row.
                                    String[] str = getBlog(TruckFriendRingDetailsActivity.this).getLabel().split(",");
                                    if (str.length >= 1) {
                                        tvLabelFirst.setText(str[0]);
                                        tvLabelFirst.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    layoutLabel.setVisibility(View.GONE);
                                }


                                // Tapping this view opens TruckFriendZanActivity, with the post id
                                // as a string extra named "id".
                                tvShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getIntentActivity(TruckFriendRingDetailsActivity.this), TruckFriendZanActivity.class);
                                        intent.putExtra("id", getBlog(TruckFriendRingDetailsActivity.this).get_id() + "");
                                        startActivity(intent);
                                    }
                                });

                                getEmptyLayout(TruckFriendRingDetailsActivity.this).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // These values are taken on each tap, so they follow
                                        // whichever blog was loaded last, not the one present when
                                        // the listener was set.
                                        setSearchKeyword(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).get_id());
                                        setShareTitle(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).getUserId());
                                        //分享
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null) {
                                            // A null content is replaced by a single space, so the
                                            // share text is never null.
                                            setShareText(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        } else {
                                            setShareText(TruckFriendRingDetailsActivity.this, " ");
                                        }
                                        // The share image depends on the media type. Type 2 uses
                                        // the video thumbnail, type 1 uses the first path in the
                                        // comma-separated photo list, and anything else, or a
                                        // missing thumbnail or photo list, falls back to the app
                                        // logo. For example, photos "/a.jpg,/b.jpg" give IP_IMAGE
                                        // + "/a.jpg".
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 2 && getBlog(TruckFriendRingDetailsActivity.this).getVideoImage() != null) {
                                            setImageUrl(TruckFriendRingDetailsActivity.this, IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getVideoImage());
                                        } else if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 1 && getBlog(TruckFriendRingDetailsActivity.this).getPhotos() != null) {
                                            String[] fff = getBlog(TruckFriendRingDetailsActivity.this).getPhotos().split(",");
                                            setImageUrl(TruckFriendRingDetailsActivity.this, IP.IP_IMAGE + fff[0]);
                                        } else {
                                            setImageUrl(TruckFriendRingDetailsActivity.this, IP.IP_IMAGE + "/applogo.png");
                                        }

                                        // The dialog and its layout are created anew on every tap.
                                        // All four buttons share the listener from
                                        // getShareClickListener.
                                        setShareDialog(TruckFriendRingDetailsActivity.this, new Dialog(getDialogActivity(TruckFriendRingDetailsActivity.this), 2132017994));
                                        LinearLayout view = (LinearLayout) LayoutInflater.from(getInflateActivity(TruckFriendRingDetailsActivity.this)).inflate(2131559415, null);
                                        view.findViewById(R.id.btn_cancel).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        view.findViewById(2131362560).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        view.findViewById(2131362549).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        view.findViewById(2131362554).setOnClickListener(getShareClickListener(TruckFriendRingDetailsActivity.this));
                                        getShareDialog(TruckFriendRingDetailsActivity.this).setContentView(view);
                                        getShareDialog(TruckFriendRingDetailsActivity.this).setCanceledOnTouchOutside(true);
                                        Window dialogWindow = getShareDialog(TruckFriendRingDetailsActivity.this).getWindow();
                                        // The panel sits at the bottom and spans the full screen
                                        // width. With bottom gravity, y is a pixel offset from the
                                        // bottom edge.
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        dialogWindow.setWindowAnimations(2132017990);
                                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                        lp.x = 0;
                                        lp.y = -100;
                                        lp.width = getResources().getDisplayMetrics().widthPixels;
                                        // When the navigation bar shows, its height is added to
                                        // the 195dp panel so the buttons stay above it. For
                                        // example, 585 px from the dp conversion plus a 126 px bar
                                        // gives 711 px.
                                        if (VirtualKeyUtils.isNavigationBarShow(getNavBarActivity(TruckFriendRingDetailsActivity.this))) {
                                            lp.height = DensityUtil.dip2px(getDensityActivity(TruckFriendRingDetailsActivity.this), 195) + VirtualKeyUtils.getNavigationBarHeight(getNavHeightActivity(TruckFriendRingDetailsActivity.this));
                                        } else {
                                            lp.height = DensityUtil.dip2px(getDipActivity(TruckFriendRingDetailsActivity.this), 195);
                                        }
                                        dialogWindow.setAttributes(lp);
                                        getShareDialog(TruckFriendRingDetailsActivity.this).show();
                                    }
                                });

                                final ImageView ivZanOne = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362602);
                                final ImageView ivZanTwo = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362603);
                                final ImageView ivZanThree = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362604);
                                final ImageView ivZanFour = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362605);
                                final ImageView ivZanFive = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362606);
                                final ImageView ivZanSix = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362607);
                                final ImageView ivZanSeven = (SquareImageView) getContentView(TruckFriendRingDetailsActivity.this).findViewById(2131362608);

                                // The like icon reflects whether the viewer already liked the post
                                // when it was loaded.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportId() > 0) {
                                    ivZan.setBackgroundResource(2131231448);
                                } else {
                                    ivZan.setBackgroundResource(2131231449);
                                }


                                /**
                                 * 卡友圈点赞
                                 */
                                layoutZan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The network check runs before any dialog is shown, so an
                                        // offline tap only shows a toast.
                                        if (!NetUtils.isConnected(getNetActivity(TruckFriendRingDetailsActivity.this))) {
                                            ToastUtils.showToastLong(getToastActivity(TruckFriendRingDetailsActivity.this), "网络不可用");
                                            return;
                                        }
                                        setLoadingDialog(TruckFriendRingDetailsActivity.this, new DialogLoading(getLoadingActivity(TruckFriendRingDetailsActivity.this)));
                                        // The dialog shown here is the one dismissed in both
                                        // callbacks below, so every finished request, success or
                                        // error, closes it.
                                        getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).show();
                                        final String key = SharedPreferencesUtils.getInstances(getUserPrefsActivity(TruckFriendRingDetailsActivity.this)).getString("key");
                                        if (TextUtils.isEmpty(key)) {
                                            DataError.exitApp(getExitActivity(TruckFriendRingDetailsActivity.this));
                                            return;
                                        }
                                        // A supportId above 0 marks the post as already liked by
                                        // this user, so a tap sends the unlike request; otherwise
                                        // it sends the like request. Local state only follows the
                                        // server and changes only when the response code is 0.
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getSupportId() > 0) {
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_NO)
                                                    .addParams_2("key", key)
                                                    .addParams_2("id", getBlog(TruckFriendRingDetailsActivity.this).get_id() + "")
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(getTimeoutActivity(TruckFriendRingDetailsActivity.this), "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(getConnectFailActivity(TruckFriendRingDetailsActivity.this), "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(getErrorActivity(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                                                            }
                                                            getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel response, int id) {
                                                            getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                            if (response.getCode() == 0) {
                                                                // On a successful unlike, supportId goes to 0 and
                                                                // the total drops by one, so 5 becomes 4. The icon
                                                                // switches to the unliked resource.
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportId(0);
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportTotal(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() - 1);
                                                                tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                                                ivZan.setBackgroundResource(2131231449);
                                                                // A total of 0 or less shows the word 喜欢 instead of
                                                                // a number, so the label never reads 0 or a negative
                                                                // value.
                                                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() <= 0) {
                                                                    tvZan.setText("喜欢");
                                                                } else {
                                                                    tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                                                }
                                                                // The click event is recorded on the unlike path
                                                                // only; the like path records none.
                                                                BuriedPointUtils.clickBuriedPoint(getBuriedPointActivity(TruckFriendRingDetailsActivity.this), "Inter_Blog", "Social_Like_Click", "click");
                                                            } else {
                                                                // A message of exactly 无权限访问! ends the session
                                                                // through DataError.exitApp. Any other failure
                                                                // message is shown as a toast.
                                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(getForbiddenActivity(TruckFriendRingDetailsActivity.this));
                                                                } else {
                                                                    ToastUtils.showToastLong(getZanToastActivity(TruckFriendRingDetailsActivity.this), response.getMsg() + "");
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            // The key is read again for the like path. An empty
                                            // key ends the session before any request is sent.
                                            final String key1 = SharedPreferencesUtils.getInstances(getUnzanPrefsActivity(TruckFriendRingDetailsActivity.this)).getString("key");
                                            if (TextUtils.isEmpty(key1)) {
                                                DataError.exitApp(getUnzanExitActivity(TruckFriendRingDetailsActivity.this));
                                                return;
                                            }
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_YES)
                                                    .addParams_2("key", key1)
                                                    .addParams_2("id", getBlog(TruckFriendRingDetailsActivity.this).get_id() + "")
                                                    .addParams_2("pageTitle", "动态详情")
                                                    .addParams_2("platformType", "android")
                                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getProvinceCheckActivity(TruckFriendRingDetailsActivity.this)).getString("province")) ? "" : SharedPreferencesUtils.getInstances(getProvinceActivity(TruckFriendRingDetailsActivity.this)).getString("province"))
                                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(getCityCheckActivity(TruckFriendRingDetailsActivity.this)).getString("city")) ? "" : SharedPreferencesUtils.getInstances(getCityActivity(TruckFriendRingDetailsActivity.this)).getString("city"))
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(getYesTimeoutActivity(TruckFriendRingDetailsActivity.this), "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(getYesConnectFailActivity(TruckFriendRingDetailsActivity.this), "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(getYesErrorActivity(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                                                            }
                                                            getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel response, int id) {
                                                            getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                            if (response.getCode() == 0) {
                                                                // On a successful like, supportId is set to 1 and
                                                                // the total rises by one. For example, 0 becomes 1
                                                                // and the label changes from 喜欢 to 1.
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportId(1);
                                                                getBlog(TruckFriendRingDetailsActivity.this).setSupportTotal(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + 1);
                                                                tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                                                ivZan.setBackgroundResource(2131231448);
                                                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() <= 0) {
                                                                    tvZan.setText("喜欢");
                                                                } else {
                                                                    tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                                                }
                                                            } else {
                                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(getYesForbiddenActivity(TruckFriendRingDetailsActivity.this));
                                                                } else {
                                                                    ToastUtils.showToastLong(getYesToastActivity(TruckFriendRingDetailsActivity.this), "" + response.getMsg());
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });


                                // All seven liker avatars are reset to INVISIBLE first because the
                                // header views are reused across loads. A post that lost likers
                                // would otherwise keep old faces. INVISIBLE keeps their space in
                                // the row.
                                ivZanOne.setVisibility(View.INVISIBLE);
                                ivZanTwo.setVisibility(View.INVISIBLE);
                                ivZanThree.setVisibility(View.INVISIBLE);
                                ivZanFour.setVisibility(View.INVISIBLE);
                                ivZanFive.setVisibility(View.INVISIBLE);
                                ivZanSix.setVisibility(View.INVISIBLE);
                                ivZanSeven.setVisibility(View.INVISIBLE);
                                // A null liker list leaves all seven slots hidden. A list of n
                                // entries fills the first min(n, 7) slots in order. For example, 3
                                // likers fill slots one to three, and 12 likers show only the
                                // first seven.
                                if (response.getData().getBlogSupport() != null) {

                                    if (response.getData().getBlogSupport().size() == 1) {
                                        Glide.with(getOneLikerContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                    }

                                    if (response.getData().getBlogSupport().size() == 2) {
                                        Glide.with(getTwoLikersFirstContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        Glide.with(getTwoLikersSecondContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanTwo);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                    }

                                    if (response.getData().getBlogSupport().size() == 3) {
                                        Glide.with(getThreeLikersFirstContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        Glide.with(getThreeLikersSecondContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanTwo);
                                        Glide.with(getThreeLikersThirdContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanThree);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                    }

                                    if (response.getData().getBlogSupport().size() == 4) {
                                        Glide.with(getFourLikersFirstContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        Glide.with(getFourLikersSecondContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanTwo);
                                        Glide.with(getFourLikersThirdContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanThree);
                                        Glide.with(getFourLikersFourthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFour);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                    }
                                    if (response.getData().getBlogSupport().size() == 5) {
                                        Glide.with(getFiveLikersFirstContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        Glide.with(getFiveLikersSecondContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanTwo);
                                        Glide.with(getFiveLikersThirdContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanThree);
                                        Glide.with(getFiveLikersFourthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFour);
                                        Glide.with(getFiveLikersFifthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(4).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFive);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                        ivZanFive.setVisibility(View.VISIBLE);
                                    }
                                    if (response.getData().getBlogSupport().size() == 6) {
                                        Glide.with(getSixLikersFirstContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        Glide.with(getSixLikersSecondContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanTwo);
                                        Glide.with(getSixLikersThirdContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanThree);
                                        Glide.with(getSixLikersFourthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFour);
                                        Glide.with(getSixLikersFifthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(4).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFive);
                                        Glide.with(getSixLikersSixthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(5).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanSix);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                        ivZanFive.setVisibility(View.VISIBLE);
                                        ivZanSix.setVisibility(View.VISIBLE);
                                    }
                                    // Seven is the cap, so entries after index 6 are never shown.
                                    if (response.getData().getBlogSupport().size() >= 7) {
                                        Glide.with(getManyLikersFirstContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanOne);
                                        Glide.with(getManyLikersSecondContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanTwo);
                                        Glide.with(getManyLikersThirdContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanThree);
                                        Glide.with(getManyLikersFourthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFour);
                                        Glide.with(getManyLikersFifthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(4).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanFive);
                                        Glide.with(getManyLikersSixthContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(5).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanSix);
                                        Glide.with(getManyLikersSeventhContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(6).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivZanSeven);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                        ivZanFive.setVisibility(View.VISIBLE);
                                        ivZanSix.setVisibility(View.VISIBLE);
                                        ivZanSeven.setVisibility(View.VISIBLE);
                                    }
                                }


                                // mediaType selects the body: 0 is text only, 1 is the photo grid,
                                // 2 is the video player. Any other value runs none of these
                                // branches, so avatar, name, time and media views keep what they
                                // had.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 0) {
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                                    nineGridImageView.setVisibility(View.GONE);
                                    // The content view shows when either the content or the topic
                                    // name is non-empty. If both are null it is hidden and its
                                    // text is left untouched.
                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent())) || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent())) || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null || getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null) {


                                        // A topic is rendered only when both topicId and topicName
                                        // are non-empty. Otherwise only the plain content is set
                                        // and the topic name is dropped.
                                        if (getBlog(TruckFriendRingDetailsActivity.this).getTopicId() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicId()) && getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName())) {
                                            // The clickable span covers just the #name# prefix,
                                            // whose length is the name length plus two. For
                                            // example, topic 路况 and content 堵车 give "#路况#堵车", with
                                            // the span over characters 0 to 4.
                                            String title = "#" + getBlog(TruckFriendRingDetailsActivity.this).getTopicName() + "#";
                                            String content = getBlog(TruckFriendRingDetailsActivity.this).getContent() != null ? getBlog(TruckFriendRingDetailsActivity.this).getContent() : "";
                                            //话题高亮
                                            SpannableString spannableString = new SpannableString(title + content);
                                            spannableString.setSpan(new TopicClickSpan(getBlog(TruckFriendRingDetailsActivity.this)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            // LinkMovementMethod routes taps to clickable spans in
                                            // a TextView; without it the topic cannot be tapped.
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            // A fully transparent highlight color stops the
                                            // TextView painting a pressed background over the
                                            // topic when it is tapped.
                                            tvContent.setHighlightColor(0x00000000);
                                        } else {
                                            tvContent.setText(getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        }
                                    }
                                    Glide.with(getTextAvatarContext(TruckFriendRingDetailsActivity.this))
                                            .load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getHeadImg())
                                            .apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivHead);
                                    if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getNickName())) {
                                        tvNickname.setText(getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLvNum.setText(LvUtils.getLvStr(getBlog(TruckFriendRingDetailsActivity.this).getLevel()));
                                    tvLastTime.setText(TimeUtils.getTimeDistance(getBlog(TruckFriendRingDetailsActivity.this).getCreateTime()));
                                    tvAddress.setText(getBlog(TruckFriendRingDetailsActivity.this).getAddress());

                                    // These counts are provisional. The block after the media
                                    // branches rewrites the comment, forward and like labels for
                                    // every media type.
                                    setSelectedIndex(TruckFriendRingDetailsActivity.this, getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal());
                                    getCountView(TruckFriendRingDetailsActivity.this).setText(getPosition(TruckFriendRingDetailsActivity.this) + "");
                                    getNameView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal() + "");
                                    tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");

                                } else if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 1) {
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                                    nineGridImageView.setVisibility(View.VISIBLE);
                                    Glide.with(getPhotoAvatarContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivHead);
                                    if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getNickName())) {
                                        tvNickname.setText(getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLvNum.setText(LvUtils.getLvStr(getBlog(TruckFriendRingDetailsActivity.this).getLevel()));
                                    tvLastTime.setText(TimeUtils.getTimeDistance(getBlog(TruckFriendRingDetailsActivity.this).getCreateTime()));
                                    tvAddress.setText(getBlog(TruckFriendRingDetailsActivity.this).getAddress());
                                    getCountView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal() + "");
                                    getNameView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal() + "");
                                    tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent())) || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null || getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null) {

                                        if (getBlog(TruckFriendRingDetailsActivity.this).getTopicId() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicId()) && getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName())) {
                                            String title = "#" + getBlog(TruckFriendRingDetailsActivity.this).getTopicName() + "#";
                                            String content = getBlog(TruckFriendRingDetailsActivity.this).getContent() != null ? getBlog(TruckFriendRingDetailsActivity.this).getContent() : "";
                                            //话题高亮
                                            SpannableString spannableString = new SpannableString(title + content);
                                            spannableString.setSpan(new TopicClickSpan(getBlog(TruckFriendRingDetailsActivity.this)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(0x00000000);
                                        } else {
                                            tvContent.setText(getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        }
                                    }


                                    // Photos are a comma-separated list of relative paths, and
                                    // each is prefixed with IP_IMAGE. For example,
                                    // "/p/1.jpg,/p/2.jpg" becomes two full URLs in that order.
                                    String[] str = getBlog(TruckFriendRingDetailsActivity.this).getPhotos().split(",");
                                    if (str != null) {
                                        List<String> imgDatas = new ArrayList<>();
                                        for (int i = 0; i < str.length; i++) {
                                            imgDatas.add(IP.IP_IMAGE + str[i]);
                                        }
                                        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                                            @Override
                                            public void onDisplayImage(Context context, ImageView imageView, String url) {
                                                // Grid cells crop to fill their bounds instead of
                                                // leaving empty bars.
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                Glide.with(context).load(url)
                                                        .apply(getCoverImage(TruckFriendRingDetailsActivity.this).placeholder(imageView.getDrawable()))
                                                        .into(imageView);
                                            }
                                        });
                                        nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
                                            @Override
                                            public void onItemImageClick(Context context, ImageView imageView, int index, List list) {

                                                // The preview list is rebuilt from the same photo
                                                // paths on every tap. Its order therefore matches
                                                // the grid, and index points at the tapped image.
                                                ArrayList<ImageItem> aImgs = new ArrayList<>();
                                                for (int i = 0; i < str.length; i++) {
                                                    ImageItem aImg = new ImageItem(IP.IP_IMAGE + str[i]);
                                                    aImgs.add(aImg);
                                                }
                                                Intent mIntent = new Intent(getPhotoPreviewContext(TruckFriendRingDetailsActivity.this), PagerPreviewActivity.class);
                                                // Intent extras are matched by exact string, so
                                                // renaming "datas" or "postion" here needs the same
                                                // change wherever they are read.
                                                mIntent.putExtra("datas", aImgs);
                                                mIntent.putExtra("postion", index);
                                                getPhotoPreviewActivity(TruckFriendRingDetailsActivity.this).startActivity(mIntent);

                                            }
                                        });
                                        nineGridImageView.setImagesData(imgDatas);
                                    }

                                } else if (getBlog(TruckFriendRingDetailsActivity.this).getMediaType() == 2) {
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                                    nineGridImageView.setVisibility(View.GONE);
                                    Glide.with(getVideoAvatarContext(TruckFriendRingDetailsActivity.this)).load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getHeadImg()).apply(getAvatarImage(TruckFriendRingDetailsActivity.this)).into(ivHead);
                                    if (!TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getNickName())) {
                                        tvNickname.setText(getBlog(TruckFriendRingDetailsActivity.this).getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLvNum.setText(LvUtils.getLvStr(getBlog(TruckFriendRingDetailsActivity.this).getLevel()));
                                    tvLastTime.setText(TimeUtils.getTimeDistance(getBlog(TruckFriendRingDetailsActivity.this).getCreateTime()));
                                    tvAddress.setText(getBlog(TruckFriendRingDetailsActivity.this).getAddress());
                                    getCountView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal() + "");
                                    getNameView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal() + "");
                                    tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                    if ((getBlog(TruckFriendRingDetailsActivity.this).getContent() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getContent())) || (getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (getBlog(TruckFriendRingDetailsActivity.this).getContent() != null || getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null) {

                                        if (getBlog(TruckFriendRingDetailsActivity.this).getTopicId() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicId()) && getBlog(TruckFriendRingDetailsActivity.this).getTopicName() != null && !TextUtils.isEmpty(getBlog(TruckFriendRingDetailsActivity.this).getTopicName())) {
                                            String title = "#" + getBlog(TruckFriendRingDetailsActivity.this).getTopicName() + "#";
                                            String content = getBlog(TruckFriendRingDetailsActivity.this).getContent() != null ? getBlog(TruckFriendRingDetailsActivity.this).getContent() : "";
                                            //话题高亮
                                            SpannableString spannableString = new SpannableString(title + content);
                                            spannableString.setSpan(new TopicClickSpan(getBlog(TruckFriendRingDetailsActivity.this)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(0x00000000);
                                        } else {
                                            tvContent.setText(getBlog(TruckFriendRingDetailsActivity.this).getContent());
                                        }
                                    }
                                    GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
                                    ImageView imageView = new ImageView(getVideoThumbContext(TruckFriendRingDetailsActivity.this));
                                    // The thumbnail goes into a fresh ImageView on each load, and
                                    // FIT_CENTER shows the whole frame inside the player.
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                    Glide.with(getVideoGlideContext(TruckFriendRingDetailsActivity.this))
                                            .load(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getVideoImage())
                                            .into(imageView);
                                    // The video URL uses the same IP_IMAGE base as the thumbnail
                                    // and the photos.
                                    gsyVideoOptionBuilder
                                            .setIsTouchWiget(false)
                                            .setThumbImageView(imageView)
                                            .setUrl(IP.IP_IMAGE + getBlog(TruckFriendRingDetailsActivity.this).getVideo())
                                            .setSetUpLazy(true)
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
                                                }

                                                @Override
                                                public void onEnterFullscreen(String url, Object... objects) {
                                                    super.onEnterFullscreen(url, objects);
                                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getCurrentPlayer().getTitleTextView().setText(((String) objects[0]));
                                                }

                                                @Override
                                                public void onQuitFullscreen(String url, Object... objects) {
                                                    super.onQuitFullscreen(url, objects);
                                                }
                                            })
                                            .build(getVideoPlayer(TruckFriendRingDetailsActivity.this));
                                    // In the inline player the title and back button are hidden.
                                    // The fullscreen button gets its own listener, which passes
                                    // this player to startVideoFullscreen.
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getTitleTextView().setVisibility(View.GONE);
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getBackButton().setVisibility(View.GONE);
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).setAutoFullWithSize(true);
                                    getVideoPlayer(TruckFriendRingDetailsActivity.this).getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startVideoFullscreen(TruckFriendRingDetailsActivity.this, (StandardGSYVideoPlayer) getVideoPlayer(TruckFriendRingDetailsActivity.this));
                                        }
                                    });

                                }


                                //回复列表
                                if (response.getData().getBlogReply() != null) {
                                    // A null reply list leaves the previous replyList in place
                                    // instead of clearing it.
                                    setReplyList(TruckFriendRingDetailsActivity.this, response.getData().getBlogReply());
                                }

                                // This sets the final comment label. A positive replyTotal shows
                                // the number; otherwise titleId "3" shows 帮卡友 and any other
                                // titleId shows 评论.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal() > 0) {
                                    getCountView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getReplyTotal() + "");
                                } else if (getBlog(TruckFriendRingDetailsActivity.this).getTitleId().equals("3")) {
                                    getCountView(TruckFriendRingDetailsActivity.this).setText("帮卡友");
                                } else {
                                    getCountView(TruckFriendRingDetailsActivity.this).setText("评论");
                                }


                                // Forward and like counts of 0 or less show the words 转发 and 喜欢
                                // instead of a number.
                                if (getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal() <= 0) {
                                    getNameView(TruckFriendRingDetailsActivity.this).setText("转发");
                                } else {
                                    getNameView(TruckFriendRingDetailsActivity.this).setText(getBlog(TruckFriendRingDetailsActivity.this).getForwardTotal() + "");
                                }
                                if (getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() <= 0) {
                                    tvZan.setText("喜欢");
                                } else {
                                    tvZan.setText(getBlog(TruckFriendRingDetailsActivity.this).getSupportTotal() + "");
                                }

                                // The same contentView is reused as the list header on every load,
                                // so any existing header is removed before it is added again.
                                // Without this, each refresh would stack another copy of the post
                                // above the comments.
                                if (lvComment.getHeaderViewsCount() > 0) {
                                    lvComment.removeHeaderView(getContentView(TruckFriendRingDetailsActivity.this));
                                }
                                // A new adapter is created on every load, after the reply list has
                                // been updated.
                                setAdapter(TruckFriendRingDetailsActivity.this, new CommentListAdapter());
                                // The header is added before setAdapter. On platform versions
                                // before API 19, ListView throws if addHeaderView is called after
                                // an adapter is set, so keep this order.
                                lvComment.addHeaderView(getContentView(TruckFriendRingDetailsActivity.this));
                                lvComment.setAdapter(getReplyAdapter(TruckFriendRingDetailsActivity.this));
                                // loaded becomes true only after the header and adapter are in
                                // place, never on a failure path.
                                setLoaded(TruckFriendRingDetailsActivity.this, true);
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(getDetailsForbiddenActivity(TruckFriendRingDetailsActivity.this));
                            } else {
                                ToastUtils.showToastLong(getDetailsToastActivity(TruckFriendRingDetailsActivity.this), "" + response.getMsg());
                            }
                        } else {
                            // Reached only when the response code is not 0. The footer is shown
                            // and the comment layout hidden, with no toast and no message read.
                            getFooterLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                            getCommentLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and connection failures get fixed messages. Any other exception
                        // shows its own message, or the text null if it has none.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(getErrorTimeoutActivity(TruckFriendRingDetailsActivity.this), "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(getErrorConnectFailActivity(TruckFriendRingDetailsActivity.this), "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(getErrorToastActivity(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                        }
                        // On failure the footer is shown and the more button and comment layout
                        // are hidden, the reverse of the success layout.
                        dwRefreshLayout.setRefresh(false);
                        getFooterLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.VISIBLE);
                        ibMore.setVisibility(View.GONE);
                        getCommentLayout(TruckFriendRingDetailsActivity.this).setVisibility(View.GONE);
                    }
                });
    }


}
