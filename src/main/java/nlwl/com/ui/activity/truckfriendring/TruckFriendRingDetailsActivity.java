/*
 * Shows one post fetched by the "truckFriendId" extra: getData on the first load and loadDatas on
 * pull-to-refresh fill a header view (author, label, liker avatars, body with a clickable topic,
 * photo grid or video) and attach it above a comment ListView drawn by ReplyAdapter. Header and
 * menu handlers like, collect, follow, report, share or call the author, mostly by reading the
 * shared blog field that a successful load sets. Taps on the header, a comment row or a nested
 * reply set the reply target fields. refreshData sends those fields with the typed text, and
 * onStart and a successful send reset the target to the post itself.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.BindView;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;
import com.bumptech.glide.request.RequestOptions;
import java.util.ArrayList;
import java.util.List;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import nlwl.com.ui.custom.SquareImageView;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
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
import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import listener.ConfirmDialogListener;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.ui.friendring.AppSettingsPermissionListener;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.utils.DialogHintUtils;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.Permission;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import butterknife.ButterKnife;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.tencent.mm.opensdk.utils.Log;
import java.util.HashMap;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import androidx.annotation.NonNull;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TruckFriendReplyModel;
import nlwl.com.ui.model.TruckFriendReplyEventModel;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import android.os.Parcelable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import nlwl.com.ui.R;

public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set from the "title" extra in onCreate. When it stays null, onDestroy skips shence(), and
     * that gate is the only place this class reads it.
     */
    public String shareTitle;
    public String videoUrl;
    /**
     * Comment bar for help posts. getData makes it visible only when the loaded post's titleId is
     * "3" and hides it for every other post. loadDatas doesn't touch it, so a refresh keeps
     * whatever getData set.
     */
    public LinearLayout bottomLayout;
    /**
     * Found by id in onCreate rather than bound by ButterKnife. It is made visible when a load
     * fails or returns a non-zero code, and a successful refresh in loadDatas hides it again.
     */
    public LinearLayout footerLayout;
    /**
     * Comment input row, also found by hand in onCreate. A failed or non-zero load hides it, and a
     * code-0 reply in loadDatas shows it again.
     */
    public LinearLayout commentLayout;
    /**
     * Id sent as the "id" parameter by getData and loadDatas. It is read from the "truckFriendId"
     * extra in initData and again in onNewIntent, so a new intent switches the screen to another
     * post.
     */
    public String targetBlogId;
    /**
     * A new DialogLoading is created on every getData call and dismissed in both onError and
     * onResponse, so the dialog is gone once the request ends either way.
     */
    public DialogLoading loadingDialog;
    @BindView(R.id.btn_comment)
    public Button btnComment;
    /**
     * Header view holding the post. initData inflates it from item_truck_friend_ring_details, and
     * every lookup in getData and loadDatas goes through contentView.findViewById, so the ids used
     * there must exist in that layout. The same instance is removed and re-added as the ListView
     * header on each refresh.
     */
    public View contentView;
    @BindView(R.id.dwRefreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    /**
     * Progress dialog for sending a comment in refreshData. It is created on first use, reused on
     * later sends, and dismissed in both request callbacks.
     */
    public DialogLoading deleteLoadingDialog;
    @BindView(R.id.ed_comment)
    public EditText edComment;
    /**
     * Progress dialog for the follow request and for the like and unlike requests. The follow path
     * reuses an existing instance and only creates one when the field is null, while each like tap
     * assigns a new instance to this field.
     */
    public DialogLoading commentLoadingDialog;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.ib_more)
    public ImageButton ibMore;
    public String replyUserName;
    @BindView(R.id.lv_comment)
    public ListView lvComment;
    /**
     * Rebuilt by every successful load and set on lvComment. refreshData, onReplySent and the
     * follow callback call notifyDataSetChanged on it after they change replyList or blog.
     */
    public ReplyAdapter commentAdapter;
    /**
     * Holds blog.getReplyTotal() after a load of a text-only post (mediaType 0). The photo and
     * video branches leave it unchanged, and setPosition can also write it.
     */
    public int position;
    /**
     * reply_count_text in the header. It shows the reply total, or a placeholder word when the
     * total is 0 or less, with a different word for help posts (titleId "3").
     */
    public TextView commentCountView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Bottom sheet built anew on each tap of the share area. shareClickListener dismisses it
     * before starting a share, and btn_cancel only dismisses it.
     */
    public Dialog shareDialog;
    /**
     * ll_share in the header. Tapping it fills blogId, userId, shareContent and shareImageUrl from
     * blog, then opens shareDialog.
     */
    public LinearLayout emptyLayout;
    /**
     * btn_share_c2b in the header, showing the forward count. reportShareSuccess raises it by one
     * after a completed share, and a count of 0 or less shows a word in place of the number.
     */
    public TextView footerCountView;
    /**
     * Placeholder and circle-crop options for photo grid cells. onDisplayImage calls
     * placeholder(...) on it with the cell's current drawable before each load.
     */
    public RequestOptions imageOptions;
    /**
     * Circle-cropped avatar options with the same drawable as placeholder and error image. The
     * author, liker and comment avatars all load through it.
     */
    public RequestOptions avatarOptions;
    /**
     * view_434 in the header, looked up again on each load. The video branch configures it through
     * GSYVideoOptionBuilder, and the text and photo branches hide it.
     */
    public SampleCoverVideo coverVideo;
    /**
     * Top-level comments in server order, and ReplyAdapter row n is replyList.get(n). A load
     * replaces the list only when the server sends a non-null one, and a successful send appends
     * the new comment or nested reply without reloading. The list starts empty, so getCount is 0
     * before the first load.
     */
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    /**
     * The loaded post. It stays null until a load succeeds. refreshData returns early on null,
     * while the menu, chat, share and like handlers read it directly and expect a completed load.
     */
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog = null;
    /**
     * User id of the reply target. It is empty when replying to the post, is set to a floor's
     * author or a nested reply's author by taps, and is sent as "parentUserId" only when
     * non-empty.
     */
    public String parentUserId = "";
    /**
     * Id of the nested reply being answered, sent as "toCommentId" only when non-empty. Only a tap
     * on another user's nested reply sets it, and every other choice of target clears it.
     */
    public String cursor = "";
    /**
     * Index in replyList of the floor that receives a nested reply. Row taps and nested-reply taps
     * set it, and refreshData appends the server's nested reply to replyList.get(pageIndex) when
     * the result isn't a top-level comment.
     */
    public int pageIndex = 0;
    /**
     * Id of the floor (top-level comment) being replied to. Empty means the reply goes to the post
     * itself. It is sent as "commentId" only when non-empty.
     */
    public String commentId = "";
    /**
     * Set to true once a header has been attached to lvComment by either load. onNewIntent removes
     * the old header only when it is true, and setCommentsLoaded can also write it.
     */
    public boolean commentsLoaded = false;
    /**
     * Copied from blog each time the share panel opens. The share URLs in shareClickListener and
     * the report in reportShareSuccess both read it.
     */
    public String blogId = "";
    /**
     * Author id of the post, copied together with blogId when the share panel opens and placed in
     * the share URL.
     */
    public String userId = "";
    /**
     * Share image used until the share panel picks the video thumbnail, the first photo or a
     * default for the current post.
     */
    public String shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
    /**
     * A single space rather than an empty string when the post has no text. showShare truncates
     * only non-empty titles, and the space passes through unchanged.
     */
    public String shareContent = " ";
    /**
     * Reply level sent as "isCustomerToperple": 1 when replying to the post, 2 when replying to a
     * floor or to one's own nested reply, and 3 when replying to another user's nested reply. A
     * successful send, onStart and a header tap reset it to 1.
     */
    public int pageNum = 1;
    /**
     * TopicClickSpan returns without opening the topic list when this equals "noGo". Any other
     * value, including the initial empty string, lets the click through.
     */
    public String replyTarget = "";
    /**
     * Copy of the "type" extra taken after initData. initData separately checks the same extra for
     * "push".
     */
    public String blogType = "";
    /**
     * Set before the collect request is sent and cleared in both callbacks, so a second tap while
     * one request is in flight returns without sending another.
     */
    public boolean collecting = false;

    // Handles the buttons of the share panel
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each platform button dismisses the panel first, then starts the share with the same
            // link and logs a click whose "Channel" value differs: "1" for view_300, "2" for
            // view_2f5 and "3" for extra_share. btn_cancel only dismisses.
            switch (v.getId()) {
                case R.id.btn_cancel:
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    break;
                // WeChat moments
                case R.id.view_2f5:
                    if (null != shareDialog) shareDialog.dismiss();
                    // Link example: with blogId "b1" and userId "u2", the link is
                    // IP.ip_server_share followed by "blog/share?blogId=b1&userId=u2". Both values
                    // were copied when the panel opened, so they match the post on screen.
                    showShare(WechatMoments.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?" + "blogId=" + blogId + "&userId=" + userId);
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "2");
                    break;
                // QQ
                case R.id.extra_share:
                    if (null != shareDialog) shareDialog.dismiss();
                    showShare(QQ.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?" + "blogId=" + blogId + "&userId=" + userId);
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "3");
                    break;
                // WeChat friends
                case R.id.view_300:
                    if (null != shareDialog) shareDialog.dismiss();
                    showShare(Wechat.NAME, shareContent, shareImageUrl, IP.ip_server_share + "blog/share?" + "blogId=" + blogId + "&userId=" + userId);
                    BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Forward_Click", "click", "Channel", "1");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * True when the screen was opened with the "type" extra "push". onBackPressed then starts a
     * home screen in a cleared task, rather than only closing, and resets it to false.
     */
    public boolean isLoading = false;
    // phone number of a help post (titleId "3"), called from the help bar
    public String mobile = "";
    public String targetUserId = "";
    /**
     * Created lazily in the call dialog's Yes() and reused on later calls. setRxPermissions can
     * replace it.
     */
    public RxPermissions rxPermissions;
    // text of the comment being sent
    public String commentText = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.truck_activity_friend_ring_dedails);
        ButterKnife.bind(this);
        // Registering here lets onReplySent receive replies posted from the floor reply screen,
        // and onDestroy unregisters.
        EventBus.getDefault().register(this);
        // These two rows are looked up by hand rather than bound. Load failures and successful
        // refreshes toggle their visibility.
        footerLayout = (LinearLayout) findViewById(R.id.rl_comment_bar);
        commentLayout = (LinearLayout) findViewById(R.id.ll_add_comment);
        // When isLogin() is true, setup stops here. Data is not loaded and the title and type
        // extras are not read, so shareTitle stays null and onDestroy skips shence().
        if (isLogin()) {
            return;
        }
        // initData reads the intent extras, wires listeners and starts the first getData request.
        // The title and type extras are copied only afterwards.
        initData();
        if (getIntent().getStringExtra("title") != null) {
            shareTitle = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("type") != null) {
            blogType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and frees the GSY players, coverVideo included, before the screen goes away.
        GSYVideoManager.releaseAllVideos();
        // Pairs with the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this);

        // shence runs only when a title extra was given. It also needs blog to be loaded, and
        // otherwise it just logs.
        if (shareTitle != null) {
            shence();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back is consumed when GSYVideoManager.isFullState(mActivity) returns true. Otherwise, and for all other
        // keys, the default handling applies.
        if (GSYVideoManager.isFullState(mActivity)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /** A reply sent from a floor's reply screen (TruckFriendRingReplyDetailActivity) joins that floor here. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplySent(TruckFriendReplyEventModel event) {
        // The event's floor number indexes replyList, so it must be a valid row. That floor's
        // fromReplyComment list must already exist, because the reply is added to it directly.
        replyList.get(event.getFloorNumber()).getFromReplyComment().add(event.getReply());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including those inside initData, see the new
        // extras rather than the launching intent.
        setIntent(intent);
        targetBlogId = intent.getStringExtra("truckFriendId");
        // The old header is removed only once comments have loaded. The fresh contentView inflated
        // below then replaces it as the header for the new targetBlogId.
        if (commentsLoaded) {
            lvComment.removeHeaderView(contentView);
        }
        contentView = View.inflate(mActivity, R.layout.truck_friend_list_item, null);
        // An empty session key calls DataError.exitApp but doesn't return. initData still runs,
        // and getData repeats the key check and stops before any request.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
        }
        // initData inflates contentView again from item_truck_friend_ring_details, re-registers
        // every listener and calls getData, whose callback adds the new header and a new adapter
        // for the new targetBlogId.
        initData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the screen becomes visible, including on return from another screen, the reply
        // target falls back to the post (pageNum 1, no floor, no nested reply), and the hint and
        // typed draft are reset.
        cursor = "";
        pageNum = 1;
        parentUserId = "";
        commentId = "";
        edComment.setHint("说点什么...");
        edComment.setText("");
    }

    /**
     * Keeps a per-post time in CacheUtils under blog id + "clickDetail". The current time is
     * stored when no time is cached or when the cached one is more than
     * ShenceTrackUtils.updateTime_5 milliseconds old. With a cached time T, a call at T +
     * updateTime_5 + 1 stores the new time, while a call at exactly T + updateTime_5 only logs.
     * With blog null it only logs.
     */
    public final void shence() {
        if (blog != null) {
            long now = System.currentTimeMillis();
            String dataId = blog.get_id();
            Log.i("TruckDetail", "数据出现=" + dataId);
            boolean flag = false;
            String time = CacheUtils.get(TruckFriendRingDetailsActivity.this).getAsString(dataId + "clickDetail");
            if (TextUtils.isEmpty(time)) {
                flag = true;
            } else {
                // The cached string must parse as a long, because Long.valueOf throws
                // NumberFormatException on anything else.
                if (now - Long.valueOf(time) > ShenceTrackUtils.updateTime_5) {
                    Log.i("TruckDetail", "时间满足");
                    flag = true;
                } else {
                    Log.i("TruckDetail", "时间不满足");
                }
            }
            if (flag) {
                if (blog.getTitleId() != null) {
                    if (blog.getTitleId().equals("3")) {
                    } else if (blog.getTitleId().equals("1")) {
                    } else if (blog.getTitleId().equals("4")) {
                    }
                }
                // The new time is written as a decimal string, the same form Long.valueOf parses
                // above.
                CacheUtils.get(TruckFriendRingDetailsActivity.this).put(dataId + "clickDetail", now + "");
                Log.i("TruckDetail", "满足条件 埋点");
            } else {
                Log.i("TruckDetail", "未埋点");
            }
        } else {
            Log.i("TruckDetail", "数据为空");
        }
    }

    /**
     * 分享到对应平台
     *
     * @param platform
     */
    public final void showShare(String platform, String titleAll, String imgUrl, String url) {
        OnekeyShare oks = new OnekeyShare();
        // Titles longer than 15 characters keep their first 14 and gain six dots, so a
        // 20-character text becomes 14 + 6 = 20 characters, while a 15-character text is left as
        // it is. Null or empty text passes through unchanged.
        if (!TextUtils.isEmpty(titleAll)) {
            if (titleAll.length() > 15) {
                titleAll = titleAll.substring(0, 14) + "......";
            }
        }
        // A null platform skips setPlatform, and the remaining settings apply in either case.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        // The same url serves as title link, share link and site link. The body text and comment
        // are empty strings, so the post text appears only as the title.
        oks.setTitle(titleAll);
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        // Only a completed share reaches reportShareSuccess, which updates the forward count.
        // Errors and cancels only show a toast.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                reportShareSuccess();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        // 启动分享界面
        oks.show(mActivity);
    }

    /**
     * Adds the post to the viewer's collection with collectId = blog id and collectType "1". The
     * checks run in order: network, then session key (an empty key exits the app), then the
     * collecting flag, so an offline tap leaves the flag untouched.
     */
    public final void collectBlog() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        if (collecting) return;
        collecting = true;
        // Province and city fall back to empty strings when unset, and userId is the stored viewer
        // id, not the post's author.
        OkHttpResUtils.post()
                .url(IP.TRUCK_COLLECT)
                .addParams("pageTitle", "动态详情")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("key", key)
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("collectId", blog.get_id())
                .addParams("collectType", "1")
                .build()
                .execute(new ResultResCallBack<MsgModel>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        collecting = false;
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                        collecting = false;
                        // On success only isCollection changes locally. That makes the next
                        // ib_more menu show the collected variant without a reload.
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "收藏成功");
                            blog.setIsCollection(1);
                        } else {
                            // The server message "无权限访问!" is handled like an empty session key,
                            // through DataError.exitApp. Any other failure message is shown as a
                            // toast.
                            if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        }
                    }
                });
    }


    /**
     * Sets up the screen for the current intent and starts the first load. It runs from onCreate
     * and again from onNewIntent, and because every listener here is installed with a set... call,
     * a second run replaces the listeners rather than adding more.
     */
    public final void initData() {
        // A "type" extra of "push" sets isLoading, which changes what the back key does.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                isLoading = true;
            }
        }
        targetBlogId = getIntent().getStringExtra("truckFriendId");
        ibMore.setOnClickListener(this);
        new RequestOptions();
        // avatarOptions uses the same drawable for placeholder and error. imageOptions has only a
        // placeholder, which onDisplayImage overrides per cell.
        avatarOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        imageOptions = new RequestOptions().placeholder(R.drawable.moren_img).circleCrop();
        // The header is inflated before getData is called, because its callback looks up every
        // header child through this view.
        contentView = View.inflate(mActivity, R.layout.item_truck_friend_ring_details, null);
        // Pull-to-refresh reloads through loadDatas. Unlike getData, it shows no loading dialog
        // and stops the refresh indicator in both callbacks.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadDatas();
            }

            @Override
            public void onLoadMore() {

            }
        });
        dwRefreshLayout.setLoadMoreEnabled(true);
        // Tapping the post header makes the post itself the reply target: pageNum 1 and every
        // target id cleared, with a matching hint.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cursor = "";
                pageNum = 1;
                parentUserId = "";
                commentId = "";
                TruckFriendRingDetailsActivity.this.edComment.setHint("回复楼主...");
            }
        });
        // ListView passes id -1 for the header row, so header taps do nothing here. For comment
        // rows the id comes from ReplyAdapter.getItemId, which equals the row's index in
        // replyList. For example, with one header, tapping the first comment gives position 1 but
        // id 0, so replyList.get(0) becomes the target.
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                if (replyList != null
                        && replyList.size() != 0
                        && id != -1L) {
                    //切换评论的回复目标
                    cursor = "";
                    // Replying to a floor: pageNum 2 and no nested reply (cursor empty). The
                    // parent is the floor's author, and commentId is the floor id.
                    pageNum = 2;
                    int index = (int) id;
                    //获取回复目标的id
                    parentUserId = replyList.get(index).getUserId();
                    //获取评论id
                    commentId = replyList
                            .get(index).get_id();
                    TruckFriendRingDetailsActivity.this.edComment.setHint("回复层主"
                            + replyList
                            .get(index).getNickName());
                    // pageIndex records the floor, so refreshData can attach the server's nested
                    // reply to it after sending.
                    pageIndex = index;
                    //显示键盘
                    showKeybord(edComment, mActivity);
                }
            }
        });
        bottomLayout = (LinearLayout) findViewById(R.id.ll_comment);
        // getData is asynchronous, so the button wiring below completes before the response
        // arrives. The chat button reads blog only at click time.
        getData();
        findViewById(R.id.view_5c4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a private conversation with the post's author through RouteUtils, which
                // needs blog to be loaded by the time of the tap.
                RouteUtils.routeToConversationActivity(mActivity,
                        Conversation.ConversationType.PRIVATE,
                        blog.getUserId());
            }
        });
        findViewById(R.id.view_541).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call flow: a confirm dialog, then a CALL_PHONE request through RxPermissions. If
                // the permission is granted and mobile is non-empty, an ACTION_CALL intent starts.
                // If it is denied, a dialog offers the app settings through
                // AppSettingsPermissionListener. mobile is set only when the loaded post's titleId
                // is "3".
                DialogHintUtils.showAlertThreeNew(TruckFriendRingDetailsActivity.this, "提示", "是否致电该卡友，向他提供帮助？", "确定", "取消", new ConfirmDialogListener() {


                    @Override
                    public void Yes() {
                        if (rxPermissions == null) {
                            rxPermissions = new RxPermissions(mActivity);
                        }
                        rxPermissions
                                .requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                if (TextUtils.isEmpty(mobile)) {
                                    ToastUtils.showToastLong(mActivity, "电话号码为空");
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                        + mobile));
                                try {
                                    // checkSelfPermission repeats the grant test right before the
                                    // call and skips the call quietly when it fails. Any exception
                                    // from startActivity is caught and printed.
                                    if (ContextCompat.checkSelfPermission(mActivity,
                                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    TruckFriendRingDetailsActivity.this.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                DialogHintUtils.showAlert(mActivity, "提示", "请在设置-应用-卡兄卡弟-权限中开启电话权限，以正常使用拨打电话功能。", "去设置", "取消", new AppSettingsPermissionListener(TruckFriendRingDetailsActivity.this));
                            }
                        });
                    }

                    @Override
                    public void No() {

                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When opened with the "push" type, back starts the home screen that matches the stored
        // "type" preference in a new cleared task and finishes this screen. Otherwise back behaves
        // as usual.
        if (isLoading == true) {
            String types = SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.this).getString("type");
            // The stored type must be numeric, because Integer.valueOf throws
            // NumberFormatException on null or non-numeric text.
            int type = Integer.valueOf(types);
            isLoading = false;
            // Types 1 to 7 map in order to HomeDriverActivity, HomePairtsActivity,
            // HomeRepairActivity, HomeTyreRepairActivity, HomeShenCheActivity, HomeRefuelActivity
            // and HomeCraneActivity. NEW_TASK together with CLEAR_TASK removes the existing task's
            // activities before the home screen starts.
            if (type == 1) {
                Intent loginActivity = new Intent(mActivity, HomeDriverActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else if (type == 2) {
                Intent loginActivity = new Intent(mActivity, HomePairtsActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else if (type == 3) {
                Intent loginActivity = new Intent(mActivity, HomeRepairActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else if (type == 4) {
                Intent loginActivity = new Intent(mActivity, HomeTyreRepairActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else if (type == 5) {
                Intent loginActivity = new Intent(mActivity, HomeShenCheActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else if (type == 6) {
                Intent loginActivity = new Intent(mActivity, HomeRefuelActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else if (type == 7) {
                Intent loginActivity = new Intent(mActivity, HomeCraneActivity.class);
                loginActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivity);
                finish();
                return;
            } else {
                // An unrecognized type finishes this screen, and control then also reaches
                // super.onBackPressed below.
                finish();
            }

        }
        // Reached when isLoading is false, or after the unrecognized-type branch.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Routes the three bound buttons. The ib_more menu is built only when the viewer isn't the
        // post's author, and it reads blog, so it needs a completed load.
        switch (v.getId()) {
            case R.id.ib_more:
                // Three menus, chosen by follow and collect state. Followed and not collected
                // gives collect, followed, report. Followed and collected gives collected,
                // followed, report. Not followed gives collect, follow, report, whatever the
                // collection state. In every menu, position 2 opens the report screen with the
                // post id.
                if (!SharedPreferencesUtils.getInstances(mActivity).getString("userId").equals(blog.getUserId() + "")) {
                    if (blog.getNoticingId() > 0) {   //关注
                        if (blog.getIsCollection() == 0) {//未收藏
                            ActionSheetDialog dialog = new ActionSheetDialog(mActivity, new String[]{"收藏", "已关注", "举报"}, null);
                            dialog.isTitleShow(false);
                            dialog.titleTextColor(Color.parseColor("#ffffff"));
                            dialog.show();
                            dialog.setOnOperItemClickL(new OnOperItemClickL() {

                                @Override
                                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    dialog.dismiss();
                                    Environment.getExternalStorageState();
                                    switch (position) {
                                        case 0:
                                            // Collecting goes through collectBlog, which repeats
                                            // the network and key checks and guards against a
                                            // second request in flight.
                                            handleTitle(blog, "动态详情", "收藏");
                                            collectBlog();
                                            break;
                                        case 1:

                                            break;
                                        case 2:
                                            handleTitle(blog, "动态详情", "收藏");
                                            Intent comment = new Intent(mActivity, TruckFriendContentReportActivity.class);
                                            comment.putExtra("truckFriendId", blog.get_id() + "");
                                            TruckFriendRingDetailsActivity.this.startActivity(comment);
                                            break;
                                    }
                                }
                            });

                        } else {
                            //已收藏
                            ActionSheetDialog dialog = new ActionSheetDialog(mActivity, new String[]{"已收藏", "已关注", "举报"}, null);
                            dialog.isTitleShow(false);
                            dialog.titleTextColor(Color.parseColor("#ffffff"));
                            dialog.show();
                            dialog.setOnOperItemClickL(new OnOperItemClickL() {

                                @Override
                                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    dialog.dismiss();
                                    Environment.getExternalStorageState();
                                    switch (position) {
                                        case 0:
                                            // In this menu the "collected" and "followed" entries
                                            // only close the menu, and the report entry is the one
                                            // that acts.
                                            break;
                                        case 1:

                                            break;
                                        case 2:

                                            Intent comment = new Intent(mActivity, TruckFriendContentReportActivity.class);
                                            comment.putExtra("truckFriendId", blog.get_id() + "");
                                            TruckFriendRingDetailsActivity.this.startActivity(comment);
                                            break;
                                    }
                                }
                            });
                        }

                    } else {
                        //未关注
                        ActionSheetDialog dialog = new ActionSheetDialog(mActivity, new String[]{"收藏", "加关注", "举报"}, null);
                        dialog.isTitleShow(false);
                        dialog.titleTextColor(Color.parseColor("#ffffff"));
                        dialog.show();
                        dialog.setOnOperItemClickL(new OnOperItemClickL() {

                            @Override
                            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Environment.getExternalStorageState();
                                switch (position) {
                                    case 0:
                                        collectBlog();
                                        handleTitle(blog, "动态详情", "收藏");
                                        break;
                                    case 1:
                                        // Following needs network, a viewer other than the author,
                                        // and a session key. The network and self-follow failures
                                        // close the menu and stop there.
                                        if (!NetUtils.isConnected(mActivity)) {
                                            ToastUtils.showToastLong(mActivity, "网络不可用");
                                            dialog.dismiss();
                                            return;
                                        }
                                        //添加关注
                                        if (SharedPreferencesUtils.getInstances(mActivity).getString("userId")
                                                .equals(blog.getUserId() + "")) {
                                            ToastUtils.showToastLong(mActivity, "不能关注自己哟");
                                            dialog.dismiss();
                                            return;
                                        }
                                        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                                        if (TextUtils.isEmpty(key)) {
                                            DataError.exitApp(mActivity);
                                            return;
                                        }
                                        // The loading dialog instance is kept across follow taps
                                        // and shown again when it already exists.
                                        if (commentLoadingDialog == null) {
                                            commentLoadingDialog = new DialogLoading(mActivity);
                                            commentLoadingDialog.show();
                                        } else {
                                            commentLoadingDialog.show();
                                        }
                                        handleTitle(blog, "动态详情", "关注");
                                        // Follow request: blogId is the post, and userId is the
                                        // author being followed, not the viewer.
                                        OkHttpResUtils.post()
                                                .url(IP.TRUCK_NOTICE)
                                                .addParams_2("blogId", blog.get_id())
                                                .addParams_2("pageTitle", "动态详情")
                                                .addParams_2("platformType", "android")
                                                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                                                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                                                .addParams_2("key", key)
                                                .addParams_2("userId", blog.getUserId() + "")
                                                .build()
                                                .execute(new ResultResCallBack<MsgModel>() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        e.printStackTrace();
                                                        if (e instanceof SocketTimeoutException) {

                                                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                                                        } else if (e instanceof ConnectException) {
                                                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                                                        } else {
                                                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                                        }
                                                        commentLoadingDialog.dismiss();
                                                    }

                                                    @Override
                                                    public void onResponse(MsgModel response, int id) {
                                                        commentLoadingDialog.dismiss();
                                                        // Code 0 marks the author as followed locally
                                                        // (noticingId 1), refreshes the list and posts three
                                                        // plain string events, "addtruck1" to "addtruck3",
                                                        // on EventBus. Code 2 means the author was already
                                                        // followed, and the no-permission message exits the
                                                        // app.
                                                        if (response.getCode() == 0) {
                                                            ToastUtils.showToastShort(mActivity, "关注成功");
                                                            blog.setNoticingId(1);
                                                            commentAdapter.notifyDataSetChanged();
                                                            EventBus.getDefault().post(
                                                                    "addtruck1");
                                                            EventBus.getDefault().post(
                                                                    "addtruck2");
                                                            EventBus.getDefault().post(
                                                                    "addtruck3");
                                                        } else if (response.getCode() == 2) {
                                                            ToastUtils.showToastShort(mActivity, "您已关注");
                                                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                            DataError.exitApp(mActivity);
                                                        } else {
                                                            ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                                        }
                                                    }
                                                });
                                        break;
                                    case 2:
                                        Intent comment = new Intent(mActivity, TruckFriendContentReportActivity.class);
                                        comment.putExtra("truckFriendId", blog.get_id() + "");
                                        TruckFriendRingDetailsActivity.this.startActivity(comment);
                                        break;
                                }


                                // The menu is dismissed after any position, including the follow
                                // branch while its request is still in flight. The network and
                                // self-follow exits above dismiss it themselves before returning.
                                dialog.dismiss();
                            }
                        });

                    }
                }
                break;
            // Sends the typed comment or reply.
            case R.id.btn_comment:
                refreshData();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
        }
    }


    /**
     * Clickable span over the "#topic#" prefix of the body text. It keeps its own reference to the
     * post it was built from, so a tap opens that post's topic list with its topicId and the
     * "#name#" title.
     */
    public class TopicClickSpan extends ClickableSpan {

        public TruckFriendContentDetailsModel.DataBean.BlogBean blog;

        public TopicClickSpan(TruckFriendContentDetailsModel.DataBean.BlogBean blog) {
            this.blog = blog;
        }

        @Override
        public void onClick(@NonNull View widget) {

            // replyTarget is checked when the span is tapped, not when it is built.
            if (replyTarget.equals("noGo")){
                return;
            }

            mActivity
                    .startActivity(new Intent(mActivity, TruckTalkListActivity.class)
                    .putExtra("topicId", blog.getTopicId())
                    .putExtra("title", "#" + blog.getTopicName() + "#"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Colors the topic with font_blue_170 and drops the default link underline.
            super.updateDrawState(ds);
            ds.setColor(mActivity.getResources().getColor(R.color.font_blue_170));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Sends edComment's text as a comment or reply on blog. The checks run in order: a loaded
     * post, network, then non-empty text. After that the progress dialog shows and the session key
     * is checked. The form carries the viewer's profile, pageNum as the reply level, and
     * commentId, cursor (as toCommentId) and parentUserId, each only when set.
     */
    public final void refreshData() {
        if (null==blog)return;
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"\u7f51\u7edc\u4e0d\u53ef\u7528");
            return;
        }
        commentText = edComment.getText().toString();
        // TextUtils.isEmpty tests only for null or zero length, so whitespace-only text passes and
        // is sent.
        if (TextUtils.isEmpty(commentText)){
            ToastUtils.showToastLong(mActivity,"\u56de\u590d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        if (deleteLoadingDialog==null){
            deleteLoadingDialog = new DialogLoading(mActivity);
            deleteLoadingDialog.show();
        }else {
            deleteLoadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
        }else {
            PostResFormBuilder postResFormBuilder = OkHttpResUtils.post()
                    .url(IP.TRUCK_REPLY)
                    .addParams("pageTitle","\u52a8\u6001\u8be6\u60c5")
                    .addParams("platformType","android")
                    .addParams("province",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province"))? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                    .addParams("city",TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city"))? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                    .addParams("key", key)
                    .addParams("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                    .addParams("nickName", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))
                    .addParams("level",SharedPreferencesUtils.getInstances(mActivity).getInt("lv") + "")
                    .addParams("isCustomerToperple", pageNum + "")
                    .addParams("blogId", blog.get_id());
            // headImg is added only when one is stored. When a nickname is stored it is sent, and
            // otherwise a masked phone number is sent in its place.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))){
                postResFormBuilder.addParams("headImg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))){
                postResFormBuilder.addParams("nickName",SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
            }else {
                // without a nickname the masked phone number is sent instead
                String phone2 = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
                // Masking keeps the first three characters and everything from index 7, so
                // "13812345678" becomes "138****5678". The stored phone needs at least seven
                // characters, or substring throws.
                postResFormBuilder.addParams("nickName",phone2.substring(0,3) + "****" + phone2.substring(7,phone2.length()));
            }
            if (!TextUtils.isEmpty(commentId)){
                postResFormBuilder.addParams("commentId",commentId);
            }
            if (!TextUtils.isEmpty(cursor)){
                postResFormBuilder.addParams("toCommentId",cursor);
            }
            if (!TextUtils.isEmpty(parentUserId)){
                postResFormBuilder.addParams("parentUserId",parentUserId);
            }
            // The comment text is added last, after the optional target ids.
            postResFormBuilder.addParams("comment",commentText)
                    .build()
                    .execute(new ResultResCallBack<TruckFriendReplyModel>() {

                        @Override
                        public void onResponse(TruckFriendReplyModel response, int id) {
                                deleteLoadingDialog.dismiss();
                                // On success the target falls back to the post and the input is
                                // cleared, then the new item is placed locally. A top-level
                                // comment (server isCustomerToperple 1) is appended to replyList
                                // as a new floor. Anything else is a nested reply for the floor at
                                // pageIndex. The list refresh happens before the toast.
                                if (response.getCode()==0){
                                    commentId="";
                                    pageNum=1;
                                    parentUserId = "";
                                    cursor = "";
                                    edComment.setHint("\u56de\u590d\u697c\u4e3b");
                                    edComment.setText("");
                                    if (response.getData().getIsCustomerToperple()==1){
                                        replyList.add(response.getData().getRoot());
                                    }else{
                                        // A nested reply is added to the fromReplyComment list of
                                        // the reply at the tapped row (pageIndex). That list
                                        // is created first when null, so the add never runs on
                                        // null.
                                        if (replyList.get(pageIndex).getFromReplyComment()==null){
                                            replyList.get(pageIndex).setFromReplyComment(new ArrayList<>());
                                            replyList.get(pageIndex).getFromReplyComment().add(response.getData().getFromReplyComment());
                                        }else {
                                            replyList.get(pageIndex).getFromReplyComment().add(response.getData().getFromReplyComment());
                                        }
                                    }
                                    commentAdapter.notifyDataSetChanged();
                                    BuriedPointUtils.clickBuriedPoint(mActivity,"Inter_Blog","Social_Relpy_Click","click");
                                    ToastUtils.showToastLong(mActivity,"\u8bc4\u8bba\u5ba1\u6838\u4e2d\uff0c\u5ba1\u6838\u901a\u8fc7\u540e\u5c06\u4f1a\u5c55\u793a\u7ed9\u5176\u4ed6\u7528\u6237");
                                }else if (response!=null && response.getMsg()!=null && response.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")){
                                    DataError.exitApp(mActivity);
                                }else if (response.getCode()==1){
                                    ToastUtils.showToastLong(mActivity,response.getMsg());
                                }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                            // The dialog is dismissed before the error toast. The reply target and
                            // the typed text are kept, so the same reply can be sent again.
                            deleteLoadingDialog.dismiss();
                            if(e instanceof SocketTimeoutException){
                                ToastUtils.showToastLong(mActivity,"\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                            }else if(e instanceof ConnectException){
                                ToastUtils.showToastLong(mActivity,"\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                            }else{
                                ToastUtils.showToastLong(mActivity,e.getMessage()+"");
                            }

                        }
                    });

        }

    }

    /**
     * Reports a share of the post identified by blogId with type "1". Only a successful response
     * changes the forward count shown.
     */
    public final void reportShareSuccess() {
        // An empty session key exits the app and skips the report.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
        }else {
            OkHttpResUtils.post()
                    .url(IP.TRUCK_SHARE_SUCCESS)
                    .addParams("key", key)
                    .addParams("blogId", blogId + "")
                    .addParams("type", "1")
                    .build()
                    .execute(new ResultResCallBack<ShareModel>() {

                        @Override
                        public void onResponse(ShareModel response, int id) {
                                if (response.getCode() == 0) {
                                    // The count is raised locally from the value already in blog,
                                    // not read from the response. For example, 4 forwards show "5"
                                    // after one successful share.
                                    blog.setForwardTotal(blog.getForwardTotal() + 1);
                                    if (blog.getForwardTotal()<=0){
                                        footerCountView.setText("\u8f6c\u53d1");
                                    }else {
                                        footerCountView.setText(blog.getForwardTotal() + "");
                                    }
                                }else if (response!=null && response.getMsg()!=null && response.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")){
                                    DataError.exitApp(mActivity);
                                }else {
                                    ToastUtils.showToastLong(mActivity,response.getMsg() + "");

                                }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only printed, and the shown count stays as it was.
                            e.printStackTrace();

                        }
                    });

        }
    }

    /**
     * Each static setter below writes one field on the given activity and returns the value it
     * wrote, so a caller can assign and use the value in one expression. They do no other work.
     */
    public static int setPosition(TruckFriendRingDetailsActivity activity, int position) {
        activity.position = position;
        return position;
    }

    /**
     * Writing true here lets a later onNewIntent remove contentView from lvComment as the old
     * header.
     */
    public static boolean setCommentsLoaded(TruckFriendRingDetailsActivity activity, boolean commentsLoaded) {
        activity.commentsLoaded = commentsLoaded;
        return commentsLoaded;
    }

    /**
     * The three showKeyboardFor... wrappers call the inherited showKeybord with the given text
     * field and context. startFullscreen forwards to showFullscreen.
     */
    public static void showKeyboardForInput(TruckFriendRingDetailsActivity activity, EditText text, Context context) {
        activity.showKeybord(text, context);
    }

    public static void startFullscreen(TruckFriendRingDetailsActivity activity, StandardGSYVideoPlayer player) {
        activity.showFullscreen(player);
    }

    public static void showKeyboardForReply(TruckFriendRingDetailsActivity activity, EditText text, Context context) {
        activity.showKeybord(text, context);
    }

    /**
     * An adapter set this way is the one that refreshData, onReplySent and the follow callback
     * notify. The next successful load replaces it.
     */
    public static ReplyAdapter setCommentAdapter(TruckFriendRingDetailsActivity activity, ReplyAdapter commentAdapter) {
        activity.commentAdapter = commentAdapter;
        return commentAdapter;
    }

    /**
     * The next successful load looks up the header view again and overwrites this field.
     */
    public static TextView setCommentCountView(TruckFriendRingDetailsActivity activity, TextView commentCountView) {
        activity.commentCountView = commentCountView;
        return commentCountView;
    }

    /**
     * The call dialog creates an RxPermissions instance only when this field is null, so a value
     * set here is used instead.
     */
    public static RxPermissions setRxPermissions(TruckFriendRingDetailsActivity activity, RxPermissions rxPermissions) {
        activity.rxPermissions = rxPermissions;
        return rxPermissions;
    }

    /**
     * Writing true makes collectBlog return early until a request callback or another call resets
     * the field.
     */
    public static boolean setCollecting(TruckFriendRingDetailsActivity activity, boolean collecting) {
        activity.collecting = collecting;
        return collecting;
    }

    /**
     * shareClickListener dismisses whatever dialog this field holds when a share button is tapped.
     */
    public static Dialog setShareDialog(TruckFriendRingDetailsActivity activity, Dialog shareDialog) {
        activity.shareDialog = shareDialog;
        return shareDialog;
    }

    public static void showKeyboardForComment(TruckFriendRingDetailsActivity activity, EditText text, Context context) {
        activity.showKeybord(text, context);
    }

    /**
     * The first string goes to showShare's platform parameter and the second to its title text, so
     * a caller passes the platform name first.
     */
    public static void startShare(TruckFriendRingDetailsActivity activity, String title, String text, String imageUrl, String url) {
        activity.showShare(title, text, imageUrl, url);
    }

    /**
     * Sets the forward-count view that reportShareSuccess updates.
     */
    public static TextView setCommentCountView2(TruckFriendRingDetailsActivity activity, TextView footerCountView) {
        activity.footerCountView = footerCountView;
        return footerCountView;
    }

    /**
     * Sets the player that the fullscreen button and the delayed fullscreen handler read. The next
     * load looks it up again.
     */
    public static SampleCoverVideo setVideoPlayer(TruckFriendRingDetailsActivity activity, SampleCoverVideo coverVideo) {
        activity.coverVideo = coverVideo;
        return coverVideo;
    }

    /**
     * Replaces the help-post bar that getData shows or hides.
     */
    public static LinearLayout setBottomLayout(TruckFriendRingDetailsActivity activity, LinearLayout bottomLayout) {
        activity.bottomLayout = bottomLayout;
        return bottomLayout;
    }

    public static void applyTitle(TruckFriendRingDetailsActivity activity, TruckFriendContentDetailsModel.DataBean.BlogBean bean,
            String text, String extraText) {
        activity.handleTitle(bean, text, extraText);
    }

    /**
     * Raw List, so the elements aren't type-checked here, and ReplyAdapter later reads them as
     * BlogReplyBean.
     */
    public static List setReplyList(TruckFriendRingDetailsActivity activity, List replyList) {
        activity.replyList = replyList;
        return replyList;
    }

    /**
     * Replaces the dialog that the follow and like callbacks dismiss.
     */
    public static DialogLoading setLoadingDialog2(TruckFriendRingDetailsActivity activity, DialogLoading commentLoadingDialog) {
        activity.commentLoadingDialog = commentLoadingDialog;
        return commentLoadingDialog;
    }

    /**
     * Opens the GSY window player fullscreen for the given player, with true for both of its bar
     * flags. The fullscreen button, the static wrapper and the delayed handler after preparation
     * all call it.
     */
    public final void showFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(mActivity, true, true);
    }

    public final void handleTitle(TruckFriendContentDetailsModel.DataBean.BlogBean bean, String text, String extraText) {
        if (blog.getTitleId() != null && !blog.getTitleId().equals("3") && !blog.getTitleId().equals("1")) {
            blog.getTitleId().equals("4");
        }
    }


    /**
     * Loads the post from the server and fills the header view, the like avatars,
     * the media area and the comment list.
     */
    public final void getData() {

        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // An empty session key exits the app before any dialog is shown.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // A fresh dialog is created on every call, and both callbacks dismiss it before they touch
        // any view.
        loadingDialog = new DialogLoading(mActivity);
        loadingDialog.show();
        // Same endpoint and parameters as loadDatas: the key, the stored viewer userId, and
        // targetBlogId as id.
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_DETAILS_TWO)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("id", targetBlogId)
                .build()
                .execute(new ResultResCallBack<TruckFriendContentDetailsModel>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(TruckFriendContentDetailsModel truckFriendContentDetailsModel, int id) {
                        loadingDialog.dismiss();
                        // Success needs code 0 and non-null data. Anything else falls to the last
                        // branch, which shows footerLayout and hides ib_more and the comment
                        // input.
                        if (truckFriendContentDetailsModel.getCode() == 0 && truckFriendContentDetailsModel.getData() != null) {
                            blog = truckFriendContentDetailsModel.getData().getBlog();
                            // Help posts (titleId "3") show bottomLayout and keep the phone number
                            // for the call button.
                            if (blog != null
                                    && blog.getTitleId().equals("3")) {
                                bottomLayout.setVisibility(View.VISIBLE);
                                mobile = truckFriendContentDetailsModel.getData().getMobile();
                                targetUserId = truckFriendContentDetailsModel.getData().getBlog().getUserId();
                            } else {
                                bottomLayout.setVisibility(View.GONE);
                            }
                            // The author sees no ib_more menu on their own post.
                            if (SharedPreferencesUtils.getInstances(mActivity).getString("userId").equals("" + blog.getUserId())) {
                                ibMore.setVisibility(View.GONE);
                            } else {
                                ibMore.setVisibility(View.VISIBLE);
                            }
                            if (blog != null) {
                                // Every header child is looked up in contentView, not in the
                                // activity. The local ibMore declared here shadows the bound field
                                // inside this block.
                                coverVideo = (SampleCoverVideo) contentView.findViewById(R.id.view_434);
                                ImageButton ibMore = (ImageButton) contentView.findViewById(R.id.ib_more);
                                ImageView civAvatar = (ImageView) contentView.findViewById(R.id.iv_touxiang);
                                ImageView civZan = (ImageView) contentView.findViewById(R.id.like_icon);
                                NineGridImageView mediaView = (NineGridImageView) contentView.findViewById(R.id.media_view);
                                TextView tvAddress = (TextView) contentView.findViewById(R.id.tv_address);
                                TextView tvNickname = (TextView) contentView.findViewById(R.id.tv_nickname);
                                TextView tvDate = (TextView) contentView.findViewById(R.id.tv_time);
                                TextView tvLabel = (TextView) contentView.findViewById(R.id.tv_user_rank);
                                TextView tvContent = (TextView) contentView.findViewById(io.rong.sight.R.id.tv_content);
                                TextView tvZan = (TextView) contentView.findViewById(R.id.like_count_text);
                                commentCountView = (TextView) contentView.findViewById(R.id.reply_count_text);
                                footerCountView = (TextView) contentView.findViewById(R.id.btn_share_c2b);
                                TextView tvLikelabel = (TextView) contentView.findViewById(R.id.tv_share_b44);
                                LinearLayout llzan = (LinearLayout) contentView.findViewById(R.id.extra_layout);
                                LinearLayout llshare = (LinearLayout) contentView.findViewById(R.id.llshare);
                                emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_share);
                                TextView txtLabel = (TextView) contentView.findViewById(R.id.label_text);
                                LinearLayout llText = (LinearLayout) contentView.findViewById(R.id.label_layout);

                                // Help posts hide both the like area and llshare, and other posts
                                // show them.
                                if (blog.getTitleId().equals("3")) {
                                    llzan.setVisibility(View.GONE);
                                } else {
                                    llzan.setVisibility(View.VISIBLE);
                                }

                                if (blog.getTitleId().equals("3")) {
                                    llshare.setVisibility(View.GONE);
                                } else {
                                    llshare.setVisibility(View.VISIBLE);
                                }

                                // The avatar opens the viewer's own page when the author is the
                                // viewer, and otherwise the author's page. nickname, level, userId
                                // and headimg go along as extras, and nickname and headimg only
                                // when present.
                                civAvatar.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent;
                                        if (blog.getUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                                            intent = new Intent(mActivity, TruckFriendMyIndexActivity.class)
                                                    .putExtra("formtitle", "动态详情页")
                                            ;
                                        } else {
                                            handleTitle(blog, "动态详情", "进入用户主页");
                                            intent = new Intent(mActivity, TruckFriendIndexActivity.class)
                                                    .putExtra("formtitle", "动态详情页");

                                        }
                                        if (blog.getNickName() != null) {
                                            intent.putExtra("nickname", blog.getNickName());
                                        }
                                        // level and userId are joined with "" to form strings, so
                                        // a null value arrives as the text "null".
                                        intent.putExtra("level", "" + blog.getLevel());
                                        intent.putExtra("userId", "" + blog.getUserId());
                                        if (blog.getHeadImg() != null) {
                                            intent.putExtra("headimg", blog.getHeadImg());
                                        }
                                        mActivity.startActivity(intent);
                                    }
                                });


                                // Only the first of the comma-separated labels is shown, so
                                // "A,B,C" displays "A". The length check covers a label such as
                                // "," that splits into no parts at all.
                                if (!TextUtils.isEmpty(blog.getLabel())) {
                                    llText.setVisibility(View.VISIBLE);
                                    String[] labelCol = blog.getLabel().split(",");
                                    if (labelCol.length >= 1) {
                                        txtLabel.setText(labelCol[0]);
                                        txtLabel.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    llText.setVisibility(View.GONE);
                                }

                                // tvLikelabel opens the list of users who liked the post, keyed by
                                // the post id.
                                tvLikelabel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mActivity, TruckFriendZanActivity.class);
                                        intent.putExtra("id", "" + blog.get_id());
                                        startActivity(intent);
                                    }
                                });

                                // share panel
                                emptyLayout.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The share fields are filled at tap time from the current
                                        // blog, so a refresh before the tap is reflected.
                                        blogId = blog.get_id();
                                        userId = blog.getUserId();

                                        if (blog.getContent() != null) {
                                            shareContent = blog.getContent();
                                        } else {
                                            shareContent = " ";
                                        }

                                        // Share image: the video thumbnail for mediaType 2, the
                                        // first photo for mediaType 1, and otherwise a default.
                                        // For example, photos "/a.jpg,/b.jpg" give IP.IP_IMAGE +
                                        // "/a.jpg".
                                        if (blog.getMediaType() == 2 && blog.getVideoImage() != null) {
                                            shareImageUrl = IP.IP_IMAGE + blog.getVideoImage();
                                        } else if (blog.getMediaType() == 1 && blog.getPhotos() != null) {
                                            String[] Photos = blog.getPhotos().split(",");
                                            shareImageUrl = IP.IP_IMAGE + Photos[0];
                                        } else {
                                            shareImageUrl = IP.IP_IMAGE + "/lanaer.png";
                                        }

                                        // The panel is rebuilt on each tap and sits at the bottom
                                        // at full screen width. Its height is 195 dp converted by
                                        // DensityUtil, plus the navigation bar height when
                                        // VirtualKeyUtils reports the bar as shown.
                                        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
                                        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_hint_2, null);

                                        root.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
                                        root.findViewById(R.id.view_300).setOnClickListener(shareClickListener);
                                        root.findViewById(R.id.view_2f5).setOnClickListener(shareClickListener);
                                        root.findViewById(R.id.extra_share).setOnClickListener(shareClickListener);
                                        shareDialog.setContentView(root);
                                        shareDialog.setCanceledOnTouchOutside(true);
                                        Window dialogWindow = shareDialog.getWindow();
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
                                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                        lp.x = 0; // 新位置X坐标
                                        lp.y = -100; // 新位置Y坐标
                                        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
                                        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
                                            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
                                        } else {
                                            lp.height = DensityUtil.dip2px(mActivity, 195);
                                        }

                                        dialogWindow.setAttributes(lp);
                                        shareDialog.show();
                                    }
                                });

                                //点赞
                                final ImageView iv_head1 = (SquareImageView) contentView.findViewById(R.id.iv_head1);
                                // Seven fixed avatar slots for likers. The SquareImageView casts
                                // require these ids to be SquareImageViews in the header layout.
                                final ImageView iv_head2 = (SquareImageView) contentView.findViewById(R.id.iv_head2);
                                final ImageView iv_head3 = (SquareImageView) contentView.findViewById(R.id.iv_head3);
                                final ImageView iv_head4 = (SquareImageView) contentView.findViewById(R.id.iv_head4);
                                final ImageView iv_head5 = (SquareImageView) contentView.findViewById(R.id.iv_head5);
                                final ImageView iv_head6 = (SquareImageView) contentView.findViewById(R.id.iv_head6);
                                final ImageView iv_head7 = (SquareImageView) contentView.findViewById(R.id.iv_head7);
                                // A supportId above 0 means the viewer has already liked the post,
                                // as the inline note gives 0 and 1.
                                if (blog.getSupportId() > 0) {//0未点赞,1已点赞
                                    civZan.setBackgroundResource(R.drawable.icon_ka_like_d);
                                } else {
                                    civZan.setBackgroundResource(R.drawable.icon_ka_like_h);
                                }

                                // Like toggle: supportId decides between unlike (TRUCK_ZAN_NO) and
                                // like (TRUCK_ZAN_YES). Success updates supportId, the total and
                                // the icon locally, and a total of 0 or less shows the word label.
                                // For example, total 1 and a successful unlike gives 0 and the
                                // word, while total 0 and a successful like gives "1".
                                llzan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!NetUtils.isConnected(mActivity)) {
                                            ToastUtils.showToastLong(mActivity, "网络不可用");
                                            return;
                                        }
                                        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                                        if (TextUtils.isEmpty(key)) {
                                            DataError.exitApp(mActivity);
                                            return;
                                        }
                                        commentLoadingDialog = new DialogLoading(mActivity);
                                        commentLoadingDialog.show();
                                        if (blog.getSupportId() > 0) {// already liked: undo the like
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_NO)
                                                    .addParams_2("key", key)
                                                    .addParams_2("id", "" + blog.get_id())
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                                            }
                                                            commentLoadingDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel model, int id) {
                                                            commentLoadingDialog.dismiss();
                                                            if (model.getCode() == 0) {
                                                                blog.setSupportId(0);
                                                                blog.setSupportTotal(blog.getSupportTotal() - 1);
                                                                tvZan.setText("" + blog.getSupportTotal());
                                                                civZan.setBackgroundResource(R.drawable.icon_ka_like_h);
                                                                if (blog.getSupportTotal() > 0) {
                                                                    tvZan.setText("" + blog.getSupportTotal());
                                                                } else {
                                                                    tvZan.setText("喜欢");
                                                                }
                                                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Like_Click", "click");
                                                            } else {
                                                                if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(mActivity);
                                                                } else {
                                                                    ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            String key2 = SharedPreferencesUtils
                                                        .getInstances(mActivity).getString("key");
                                            if (TextUtils.isEmpty(key2)) {
                                                DataError.exitApp(mActivity);
                                                return;
                                            }
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_YES)
                                                    .addParams_2("pageTitle", "动态详情")
                                                    .addParams_2("platformType", "android")
                                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils
                                                            .getInstances(mActivity).getString("province")) ? ""
                                                            : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils
                                                            .getInstances(mActivity).getString("city")) ? ""
                                                            : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                                                    .addParams_2("key", key2)
                                                    .addParams_2("id", "" + blog.get_id())
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {

                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                                            }
                                                            commentLoadingDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel model, int id) {
                                                            commentLoadingDialog.dismiss();
                                                            if (model.getCode() == 0) {
                                                                blog.setSupportId(1);
                                                                blog.setSupportTotal(blog.getSupportTotal() + 1);
                                                                tvZan.setText("" + blog.getSupportTotal());
                                                                civZan.setBackgroundResource(R.drawable.icon_ka_like_d);
                                                                if (blog.getSupportTotal() > 0) {
                                                                    tvZan.setText("" + blog.getSupportTotal());
                                                                } else {
                                                                    tvZan.setText("喜欢");
                                                                }

                                                            } else {
                                                                if (model != null && model.getMsg() != null && model.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(mActivity);
                                                                } else {
                                                                    ToastUtils.showToastLong(mActivity, "" + model.getMsg());
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });

                                // All seven slots are reset to INVISIBLE first, which keeps their
                                // space in the row, so a reload with fewer likers hides the extra
                                // slots.
                                iv_head1.setVisibility(View.INVISIBLE);
                                iv_head2.setVisibility(View.INVISIBLE);
                                iv_head3.setVisibility(View.INVISIBLE);
                                iv_head4.setVisibility(View.INVISIBLE);
                                iv_head5.setVisibility(View.INVISIBLE);
                                iv_head6.setVisibility(View.INVISIBLE);
                                iv_head7.setVisibility(View.INVISIBLE);


                                // Slots fill in order from the head of the list: n likers show
                                // slots 1 to n, and 7 or more show all seven with the first seven
                                // avatars. For example, 3 likers load and show slots 1 to 3, while
                                // 4 to 7 stay invisible. An empty list matches no branch, so all
                                // slots stay invisible.
                                if (truckFriendContentDetailsModel.getData().getBlogSupport() != null) {

                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 1) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        iv_head1.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 2) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(iv_head2);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 3) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(iv_head2);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(iv_head3);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 4) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(iv_head2);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(iv_head3);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(iv_head4);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 5) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(iv_head2);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(iv_head3);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(iv_head4);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(4).getHeadImg()).apply(avatarOptions).into(iv_head5);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                        iv_head5.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() == 6) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(iv_head2);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(iv_head3);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(iv_head4);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(4).getHeadImg()).apply(avatarOptions).into(iv_head5);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(5).getHeadImg()).apply(avatarOptions).into(iv_head6);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                        iv_head5.setVisibility(View.VISIBLE);
                                        iv_head6.setVisibility(View.VISIBLE);
                                    }
                                    if (truckFriendContentDetailsModel.getData().getBlogSupport().size() >= 7) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(iv_head1);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(iv_head2);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(iv_head3);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(iv_head4);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(4).getHeadImg()).apply(avatarOptions).into(iv_head5);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(5).getHeadImg()).apply(avatarOptions).into(iv_head6);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + truckFriendContentDetailsModel.getData().getBlogSupport().get(6).getHeadImg()).apply(avatarOptions).into(iv_head7);
                                        iv_head1.setVisibility(View.VISIBLE);
                                        iv_head2.setVisibility(View.VISIBLE);
                                        iv_head3.setVisibility(View.VISIBLE);
                                        iv_head4.setVisibility(View.VISIBLE);
                                        iv_head5.setVisibility(View.VISIBLE);
                                        iv_head6.setVisibility(View.VISIBLE);
                                        iv_head7.setVisibility(View.VISIBLE);
                                    }
                                }

                                // Text post: no grid and no video. The body shows when either the
                                // text or the topic name is non-empty.
                                if (blog.getMediaType() == 0) {//文本
                                    coverVideo.setVisibility(View.GONE);
                                    mediaView.setVisibility(View.GONE);

                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent()))
                                            || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    // With both a topic id and a name, the body is "#name#"
                                    // followed by the text, and the span covers only the prefix.
                                    // Topic "Road" and text "hi" give "#Road#hi" with the span on
                                    // positions 0 to 6. LinkMovementMethod makes the span
                                    // clickable, and the transparent highlight hides the tap
                                    // color. Without a topic id, only the text is set.
                                    if (blog.getContent() != null || blog.getTopicName() != null) {
                                        if (blog.getTopicId() != null && !TextUtils.isEmpty(blog.getTopicId())
                                                && blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName())) {
                                            String topicStr = "#" + blog.getTopicName() + "#";
                                            String contentStr = blog.getContent() != null ? blog.getContent() : "";
                                            SpannableString spannableString = new SpannableString(topicStr + contentStr);
                                            spannableString.setSpan(new TopicClickSpan(blog),
                                                    0, topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(Color.TRANSPARENT);
                                        } else {
                                            tvContent.setText(blog.getContent());
                                        }
                                    }

                                    // Avatar, nickname (empty when missing), level through
                                    // LvUtils, relative time through TimeUtils and address are set
                                    // separately in each media branch, so a change to one branch
                                    // has to be repeated in the other two.
                                    Glide.with(mActivity)
                                            .load(IP.IP_IMAGE + blog.getHeadImg())
                                            .apply(avatarOptions)
                                            .into(civAvatar);
                                    if (!TextUtils.isEmpty(blog.getNickName())) {
                                        tvNickname.setText(blog.getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }

                                    tvLabel.setText(LvUtils.getLvStr(blog.getLevel()));
                                    tvDate.setText(TimeUtils.getTimeDistance(blog.getCreateTime()));
                                    tvAddress.setText(blog.getAddress());
                                    // Only the text branch stores the reply total into position.
                                    position = blog.getReplyTotal();
                                    commentCountView.setText("" + position);
                                    footerCountView.setText("" + blog.getForwardTotal());
                                    tvZan.setText("" + blog.getSupportTotal());

                                } else if (blog.getMediaType() == 1) {//图片
                                    // Photo post: the header fields are set as in the text branch,
                                    // then the grid is filled from the comma-separated photos, or
                                    // hidden when there are none.
                                    coverVideo.setVisibility(View.GONE);
                                    mediaView.setVisibility(View.VISIBLE);
                                    Glide.with(mActivity)
                                            .load(IP.IP_IMAGE + blog.getHeadImg())
                                            .apply(avatarOptions)
                                            .into(civAvatar);
                                    if (!TextUtils.isEmpty(blog.getNickName())) {
                                        tvNickname.setText(blog.getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLabel.setText(LvUtils.getLvStr(blog.getLevel()));
                                    tvDate.setText(TimeUtils.getTimeDistance(blog.getCreateTime()));
                                    tvAddress.setText(blog.getAddress());
                                    commentCountView.setText("" + blog.getReplyTotal());
                                    footerCountView.setText("" + blog.getForwardTotal());
                                    tvZan.setText("" + blog.getSupportTotal());
                                    coverVideo.setVisibility(View.GONE);

                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent()))
                                            || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (blog.getContent() != null || blog.getTopicName() != null) {
                                        if (blog.getTopicId() != null && !TextUtils.isEmpty(blog.getTopicId())
                                                && blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName())) {
                                            String topicStr = "#" + blog.getTopicName() + "#";
                                            String contentStr = blog.getContent() != null ? blog.getContent() : "";
                                            SpannableString spannableString = new SpannableString(topicStr + contentStr);
                                            spannableString.setSpan(new TopicClickSpan(blog),
                                                    0, topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(Color.TRANSPARENT);
                                        } else {
                                            tvContent.setText(blog.getContent());
                                        }
                                    }

                                    if (blog.getPhotos() != null && !TextUtils.isEmpty(blog.getPhotos())) {
                                        // Each comma-separated path becomes one grid cell, with
                                        // IP.IP_IMAGE prefixed for both the grid and the preview
                                        // list.
                                        final String[] Photos = blog.getPhotos().split(",");
                                        if (Photos != null) {
                                            List<String> tempList = new ArrayList<>();
                                            for (int i = 0; i < Photos.length; i++) {
                                                tempList.add(IP.IP_IMAGE + Photos[i]);
                                            }

                                            mediaView.setAdapter(new NineGridImageViewAdapter<String>() {
                                                @Override
                                                public void onDisplayImage(Context context, ImageView imageView, String url) {
                                                    // Each cell is center-cropped and loads with its
                                                    // current drawable as placeholder, so a rebound cell
                                                    // keeps its old image until the new one arrives.
                                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                    Glide.with(context).load(url)
                                                            .apply(imageOptions
                                                                    .placeholder(imageView.getDrawable()))
                                                            .into(imageView);
                                                }
                                            });

                                            mediaView.setItemImageClickListener(new ItemImageClickListener() {
                                                @Override
                                                public void onItemImageClick(Context context, ImageView imageView, int index, List urlList) {
                                                    // Tapping any cell opens the pager preview with
                                                    // every photo and the tapped index under the extra
                                                    // key "postion", as spelled.
                                                    ArrayList<ImageItem> imageInfos = new ArrayList<>();
                                                    for (int i = 0; i < Photos.length; i++) {
                                                        imageInfos.add(new ImageItem(IP.IP_IMAGE + Photos[i]));
                                                    }
                                                    Intent intent = new Intent(mActivity, PagerPreviewActivity.class);
                                                    intent.putExtra("datas", imageInfos);
                                                    intent.putExtra("postion", index);
                                                    mActivity.startActivity(intent);
                                                }
                                            });
                                            mediaView.setImagesData(tempList);
                                        }
                                    } else {
                                        mediaView.setVisibility(View.GONE);
                                    }

                                } else if (blog.getMediaType() == 2) {//视频
                                    // Video post: grid hidden, player visible. The player gets a
                                    // thumbnail ImageView loaded from videoImage, the video URL,
                                    // lazy setup, caching while playing, auto rotation, landscape
                                    // lock and the play tag "GS".
                                    coverVideo.setVisibility(View.VISIBLE);
                                    mediaView.setVisibility(View.GONE);
                                    tvLabel.setText(LvUtils.getLvStr(blog.getLevel()));
                                    tvDate.setText(TimeUtils.getTimeDistance(blog.getCreateTime()));
                                    tvAddress.setText(blog.getAddress());

                                    Glide.with(mActivity)
                                            .load(IP.IP_IMAGE + blog.getHeadImg())
                                            .apply(avatarOptions)
                                            .into(civAvatar);
                                    if (!TextUtils.isEmpty(blog.getNickName())) {
                                        tvNickname.setText(blog.getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    commentCountView.setText("" + blog.getReplyTotal());
                                    footerCountView.setText("" + blog.getForwardTotal());
                                    tvZan.setText("" + blog.getSupportTotal());

                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent()))
                                            || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (blog.getContent() != null || blog.getTopicName() != null) {
                                        if (blog.getTopicId() != null && !TextUtils.isEmpty(blog.getTopicId())
                                                && blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName())) {
                                            String topicStr = "#" + blog.getTopicName() + "#";
                                            String contentStr = blog.getContent() != null ? blog.getContent() : "";
                                            SpannableString spannableString = new SpannableString(topicStr + contentStr);
                                            spannableString.setSpan(new TopicClickSpan(blog),
                                                    0, topicStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(Color.TRANSPARENT);
                                        } else {
                                            tvContent.setText(blog.getContent());
                                        }
                                    }

                                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                                    ImageView imageView = new ImageView(mActivity);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    Glide.with(mActivity)
                                            .load(IP.IP_IMAGE + blog.getVideoImage())
                                            .into(imageView);
                                    gsyVideoOption
                                            .setIsTouchWiget(false)
                                            .setThumbImageView(imageView)
                                            .setUrl(IP.IP_IMAGE + blog.getVideo())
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

                                                // After preparation, a Handler message delayed by
                                                // 100 ms switches to fullscreen unless the player is
                                                // already fullscreen. loadDatas' player has no such
                                                // step, so a video set up by a refresh starts
                                                // inline.
                                                @Override
                                                public void onPrepared(String url, Object... objects) {
                                                    super.onPrepared(url, objects);
                                                    // switch to fullscreen shortly after, unless already fullscreen
                                                    new Handler() {
                                                        @Override
                                                        public void handleMessage(Message msg) {
                                                            super.handleMessage(msg);
                                                            if (!coverVideo.isIfCurrentIsFullscreen()) {
                                                                showFullscreen((StandardGSYVideoPlayer) coverVideo);
                                                            }
                                                        }
                                                    }.sendEmptyMessageDelayed(1, 100);
                                                }

                                                @Override
                                                public void onEnterFullscreen(String url, Object... objects) {
                                                    super.onEnterFullscreen(url, objects);
                                                    // The fullscreen title is the first extra that GSY
                                                    // passes, cast to String.
                                                    coverVideo.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                                                }

                                                @Override
                                                public void onQuitFullscreen(String url, Object... objects) {
                                                    super.onQuitFullscreen(url, objects);
                                                }
                                            })
                                            .build(coverVideo);

                                    //设置全屏按键功能
                                    coverVideo.getTitleTextView().setVisibility(View.GONE);
                                    // Inline mode hides the title and the back button, and the
                                    // fullscreen button is rebound to showFullscreen.
                                    coverVideo.getBackButton().setVisibility(View.GONE);
                                    coverVideo.setAutoFullWithSize(true);
                                    coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showFullscreen((StandardGSYVideoPlayer) coverVideo);
                                        }
                                    });

                                }
                                // A null reply list from the server keeps the previous replyList.
                                if (truckFriendContentDetailsModel.getData().getBlogReply() != null) {
                                    replyList = truckFriendContentDetailsModel.getData().getBlogReply();
                                }
                                // These final labels overwrite the per-branch counter texts: the
                                // reply count or a placeholder word ("帮卡友" for help posts, "评论"
                                // otherwise), the forward count or "转发", and the like count or
                                // "喜欢". Zero and negative totals take the word.
                                if (blog.getReplyTotal() > 0) {
                                    commentCountView.setText("" + blog.getReplyTotal());
                                } else {
                                    if (blog.getTitleId().equals("3")) {
                                        commentCountView.setText("帮卡友");
                                    } else {
                                        commentCountView.setText("评论");
                                    }
                                }
                                if (blog.getForwardTotal() <= 0) {
                                    footerCountView.setText("转发");
                                } else {
                                    footerCountView.setText("" + blog.getForwardTotal());
                                }

                                if (blog.getSupportTotal() <= 0) {
                                    tvZan.setText("喜欢");
                                } else {
                                    tvZan.setText("" + blog.getSupportTotal());
                                }


                                // Header first, then adapter. ListView before API 19 accepts
                                // addHeaderView only before setAdapter. The header also shifts
                                // list positions away from item ids, and the item click listener
                                // relies on that.
                                commentAdapter = new ReplyAdapter();
                                lvComment.addHeaderView(contentView);
                                lvComment.setAdapter(commentAdapter);
                                // From this point onNewIntent knows there is a header to remove.
                                commentsLoaded = true;
                            } else {
                                // Reached when the code is 0 but the post is missing. The
                                // no-permission message exits the app, and any other message is
                                // shown as a toast.
                                if (truckFriendContentDetailsModel != null && truckFriendContentDetailsModel.getMsg() != null && truckFriendContentDetailsModel.getMsg().equals("无权限访问!")) {
                                    DataError.exitApp(mActivity);
                                } else {
                                    ToastUtils.showToastLong(mActivity, "" + truckFriendContentDetailsModel.getMsg());
                                }
                            }
                        } else {
                            // Non-zero code or null data: the footer is shown, while the menu
                            // button and the comment input are hidden.
                            footerLayout.setVisibility(View.VISIBLE);
                            ibMore.setVisibility(View.GONE);
                            commentLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Loads one post by targetBlogId and rebuilds the header: author, labels, likers, body, media and
     * counts. It then reattaches the header and a new comment adapter. Because this runs on every
     * refresh over the same views, every view it touches must be set or reset, never assumed
     * fresh.
     */
    public final void loadDatas() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // A refresh with an empty session key exits before sending. No dialog is used, so the
        // refresh indicator is the only progress shown.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        // The request sends the session key, the stored userId and targetBlogId as id.
        OkHttpResUtils.post()
                .url(IP.TRUCK_GET_DETAILS_TWO)
                .addParams_2("key", key)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("id", targetBlogId)
                .build()
                .execute(new ResultResCallBack<TruckFriendContentDetailsModel>() {
                    @Override
                    public void onResponse(TruckFriendContentDetailsModel response, int id) {
                        // The indicator stops before any other handling, on success and on error
                        // alike.
                        dwRefreshLayout.setRefresh(false);
                        if (response.getCode() == 0) {
                            // A code-0 reply shows the comment input and the menu again, undoing
                            // an earlier failed state, even when the data then turns out to be
                            // null.
                            footerLayout.setVisibility(View.GONE);
                            ibMore.setVisibility(View.VISIBLE);
                            commentLayout.setVisibility(View.VISIBLE);
                            // With no data or no post, the method returns at this point and leaves
                            // the header and the list as they were.
                            if (response.getData() == null || response.getData().getBlog() == null) {
                                return;
                            }
                            blog = response.getData().getBlog();

                            if (SharedPreferencesUtils.getInstances(mActivity).getString("userId")
                                    .equals("" + blog.getUserId())) {
                                ibMore.setVisibility(View.GONE);
                            } else {
                                ibMore.setVisibility(View.VISIBLE);
                            }

                            if (blog != null) {
                                // The same lookups as in getData. The views are the ones already
                                // attached as the list header.
                                coverVideo = (SampleCoverVideo) contentView.findViewById(R.id.view_434);
                                ImageButton ibZan = contentView.findViewById(R.id.ib_more);
                                ImageView ivHead = contentView.findViewById(R.id.iv_touxiang);
                                ImageView ivZan = contentView.findViewById(R.id.like_icon);
                                NineGridImageView nineGridImageView = contentView.findViewById(R.id.media_view);
                                TextView tvAddress = contentView.findViewById(R.id.tv_address);
                                TextView tvNickname = contentView.findViewById(R.id.tv_nickname);
                                TextView tvLastTime = contentView.findViewById(R.id.tv_time);
                                TextView tvLvNum = contentView.findViewById(R.id.tv_user_rank);
                                TextView tvContent = contentView.findViewById(io.rong.sight.R.id.tv_content);
                                TextView tvZan = contentView.findViewById(R.id.like_count_text);

                                commentCountView = (TextView) contentView.findViewById(R.id.reply_count_text);
                                footerCountView = (TextView) contentView.findViewById(R.id.btn_share_c2b);
                                TextView tvShare = contentView.findViewById(R.id.tv_share_b44);
                                LinearLayout layoutZan = contentView.findViewById(R.id.extra_layout);
                                emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_share);
                                TextView tvLabelFirst = contentView.findViewById(R.id.label_text);
                                LinearLayout layoutLabel = contentView.findViewById(R.id.label_layout);

                                // Label handling as in getData: only the first comma-separated
                                // entry is shown.
                                if (!TextUtils.isEmpty(blog.getLabel())) {
                                    layoutLabel.setVisibility(View.VISIBLE);
                                    String[] str = blog.getLabel().split(",");
                                    if (str.length >= 1) {
                                        tvLabelFirst.setText(str[0]);
                                        tvLabelFirst.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    layoutLabel.setVisibility(View.GONE);
                                }


                                // tvShare is the same view that getData calls tvLikelabel, and it
                                // opens the liker list.
                                tvShare.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mActivity, TruckFriendZanActivity.class);
                                        intent.putExtra("id", blog.get_id() + "");
                                        startActivity(intent);
                                    }
                                });

                                emptyLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        blogId = blog.get_id();
                                        userId = blog.getUserId();
                                        //分享
                                        if (blog.getContent() != null) {
                                            shareContent = blog.getContent();
                                        } else {
                                            shareContent = " ";
                                        }
                                        if (blog.getMediaType() == 2 && blog.getVideoImage() != null) {
                                            shareImageUrl = IP.IP_IMAGE + blog.getVideoImage();
                                        } else if (blog.getMediaType() == 1 && blog.getPhotos() != null) {
                                            String[] fff = blog.getPhotos().split(",");
                                            shareImageUrl = IP.IP_IMAGE + fff[0];
                                        } else {
                                            // The default share image here is "/applogo.png",
                                            // unlike the default used by getData and by the field
                                            // initializer.
                                            shareImageUrl = IP.IP_IMAGE + "/applogo.png";
                                        }

                                        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
                                        LinearLayout view = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_hint_2, null);
                                        view.findViewById(R.id.btn_cancel).setOnClickListener(shareClickListener);
                                        view.findViewById(R.id.view_300).setOnClickListener(shareClickListener);
                                        view.findViewById(R.id.view_2f5).setOnClickListener(shareClickListener);
                                        view.findViewById(R.id.extra_share).setOnClickListener(shareClickListener);
                                        shareDialog.setContentView(view);
                                        shareDialog.setCanceledOnTouchOutside(true);
                                        Window dialogWindow = shareDialog.getWindow();
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        dialogWindow.setWindowAnimations(R.style.BottomShowAnimation);
                                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                        lp.x = 0;
                                        lp.y = -100;
                                        lp.width = getResources().getDisplayMetrics().widthPixels;
                                        if (VirtualKeyUtils.isNavigationBarShow(mActivity)) {
                                            lp.height = DensityUtil.dip2px(mActivity, 195) + VirtualKeyUtils.getNavigationBarHeight(mActivity);
                                        } else {
                                            lp.height = DensityUtil.dip2px(mActivity, 195);
                                        }
                                        dialogWindow.setAttributes(lp);
                                        shareDialog.show();
                                    }
                                });

                                final ImageView ivZanOne = (SquareImageView) contentView.findViewById(R.id.iv_head1);
                                final ImageView ivZanTwo = (SquareImageView) contentView.findViewById(R.id.iv_head2);
                                final ImageView ivZanThree = (SquareImageView) contentView.findViewById(R.id.iv_head3);
                                final ImageView ivZanFour = (SquareImageView) contentView.findViewById(R.id.iv_head4);
                                final ImageView ivZanFive = (SquareImageView) contentView.findViewById(R.id.iv_head5);
                                final ImageView ivZanSix = (SquareImageView) contentView.findViewById(R.id.iv_head6);
                                final ImageView ivZanSeven = (SquareImageView) contentView.findViewById(R.id.iv_head7);

                                // The icon state follows supportId, as in getData.
                                if (blog.getSupportId() > 0) {
                                    ivZan.setBackgroundResource(R.drawable.icon_ka_like_d);
                                } else {
                                    ivZan.setBackgroundResource(R.drawable.icon_ka_like_h);
                                }


                                /**
                                 * 卡友圈点赞
                                 */
                                layoutZan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Like toggle as in getData, except that the loading
                                        // dialog shows before the key check. The totals and the
                                        // icon change locally only after code 0.
                                        if (!NetUtils.isConnected(mActivity)) {
                                            ToastUtils.showToastLong(mActivity, "网络不可用");
                                            return;
                                        }
                                        commentLoadingDialog = new DialogLoading(mActivity);
                                        commentLoadingDialog.show();
                                        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                                        if (TextUtils.isEmpty(key)) {
                                            DataError.exitApp(mActivity);
                                            return;
                                        }
                                        if (blog.getSupportId() > 0) {
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_NO)
                                                    .addParams_2("key", key)
                                                    .addParams_2("id", blog.get_id() + "")
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                                            }
                                                            commentLoadingDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel response, int id) {
                                                            commentLoadingDialog.dismiss();
                                                            if (response.getCode() == 0) {
                                                                blog.setSupportId(0);
                                                                blog.setSupportTotal(blog.getSupportTotal() - 1);
                                                                tvZan.setText(blog.getSupportTotal() + "");
                                                                ivZan.setBackgroundResource(R.drawable.icon_ka_like_h);
                                                                if (blog.getSupportTotal() <= 0) {
                                                                    tvZan.setText("喜欢");
                                                                } else {
                                                                    tvZan.setText(blog.getSupportTotal() + "");
                                                                }
                                                                BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Like_Click", "click");
                                                            } else {
                                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(mActivity);
                                                                } else {
                                                                    ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                                                                }
                                                            }
                                                        }
                                                    });
                                        } else {
                                            final String key1 = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                                            if (TextUtils.isEmpty(key1)) {
                                                DataError.exitApp(mActivity);
                                                return;
                                            }
                                            OkHttpResUtils.post()
                                                    .url(IP.TRUCK_ZAN_YES)
                                                    .addParams_2("key", key1)
                                                    .addParams_2("id", blog.get_id() + "")
                                                    .addParams_2("pageTitle", "动态详情")
                                                    .addParams_2("platformType", "android")
                                                    .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                                                    .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                                                    .build()
                                                    .execute(new ResultResCallBack<MsgModel>() {
                                                        @Override
                                                        public void onError(Call call, Exception e, int id) {
                                                            e.printStackTrace();
                                                            if (e instanceof SocketTimeoutException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接超时");
                                                            } else if (e instanceof ConnectException) {
                                                                ToastUtils.showToastLong(mActivity, "网络连接失败");
                                                            } else {
                                                                ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                                                            }
                                                            commentLoadingDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onResponse(MsgModel response, int id) {
                                                            commentLoadingDialog.dismiss();
                                                            if (response.getCode() == 0) {
                                                                blog.setSupportId(1);
                                                                blog.setSupportTotal(blog.getSupportTotal() + 1);
                                                                tvZan.setText(blog.getSupportTotal() + "");
                                                                ivZan.setBackgroundResource(R.drawable.icon_ka_like_d);
                                                                if (blog.getSupportTotal() <= 0) {
                                                                    tvZan.setText("喜欢");
                                                                } else {
                                                                    tvZan.setText(blog.getSupportTotal() + "");
                                                                }
                                                            } else {
                                                                if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                                    DataError.exitApp(mActivity);
                                                                } else {
                                                                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });


                                // Liker slots are reset and refilled as in getData. Because the
                                // same header is reused across refreshes, this reset is what
                                // clears slots left over from an earlier, longer liker list.
                                ivZanOne.setVisibility(View.INVISIBLE);
                                ivZanTwo.setVisibility(View.INVISIBLE);
                                ivZanThree.setVisibility(View.INVISIBLE);
                                ivZanFour.setVisibility(View.INVISIBLE);
                                ivZanFive.setVisibility(View.INVISIBLE);
                                ivZanSix.setVisibility(View.INVISIBLE);
                                ivZanSeven.setVisibility(View.INVISIBLE);
                                if (response.getData().getBlogSupport() != null) {

                                    if (response.getData().getBlogSupport().size() == 1) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                    }

                                    if (response.getData().getBlogSupport().size() == 2) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(ivZanTwo);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                    }

                                    if (response.getData().getBlogSupport().size() == 3) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(ivZanTwo);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(ivZanThree);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                    }

                                    if (response.getData().getBlogSupport().size() == 4) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(ivZanTwo);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(ivZanThree);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(ivZanFour);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                    }
                                    if (response.getData().getBlogSupport().size() == 5) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(ivZanTwo);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(ivZanThree);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(ivZanFour);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(4).getHeadImg()).apply(avatarOptions).into(ivZanFive);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                        ivZanFive.setVisibility(View.VISIBLE);
                                    }
                                    if (response.getData().getBlogSupport().size() == 6) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(ivZanTwo);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(ivZanThree);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(ivZanFour);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(4).getHeadImg()).apply(avatarOptions).into(ivZanFive);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(5).getHeadImg()).apply(avatarOptions).into(ivZanSix);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                        ivZanFive.setVisibility(View.VISIBLE);
                                        ivZanSix.setVisibility(View.VISIBLE);
                                    }
                                    if (response.getData().getBlogSupport().size() >= 7) {
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(0).getHeadImg()).apply(avatarOptions).into(ivZanOne);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(1).getHeadImg()).apply(avatarOptions).into(ivZanTwo);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(2).getHeadImg()).apply(avatarOptions).into(ivZanThree);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(3).getHeadImg()).apply(avatarOptions).into(ivZanFour);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(4).getHeadImg()).apply(avatarOptions).into(ivZanFive);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(5).getHeadImg()).apply(avatarOptions).into(ivZanSix);
                                        Glide.with(mActivity).load(IP.IP_IMAGE + response.getData().getBlogSupport().get(6).getHeadImg()).apply(avatarOptions).into(ivZanSeven);
                                        ivZanOne.setVisibility(View.VISIBLE);
                                        ivZanTwo.setVisibility(View.VISIBLE);
                                        ivZanThree.setVisibility(View.VISIBLE);
                                        ivZanFour.setVisibility(View.VISIBLE);
                                        ivZanFive.setVisibility(View.VISIBLE);
                                        ivZanSix.setVisibility(View.VISIBLE);
                                        ivZanSeven.setVisibility(View.VISIBLE);
                                    }
                                }


                                // Text post, handled as in getData.
                                if (blog.getMediaType() == 0) {
                                    coverVideo.setVisibility(View.GONE);
                                    nineGridImageView.setVisibility(View.GONE);
                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent())) || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent())) || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (blog.getContent() != null || blog.getTopicName() != null) {


                                        // Same topic prefix as in getData: topic "Road" and text
                                        // "hi" give "#Road#hi" with the span over the first six
                                        // characters. 0x00000000 is a fully transparent highlight.
                                        if (blog.getTopicId() != null && !TextUtils.isEmpty(blog.getTopicId()) && blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName())) {
                                            String title = "#" + blog.getTopicName() + "#";
                                            String content = blog.getContent() != null ? blog.getContent() : "";
                                            //话题高亮
                                            SpannableString spannableString = new SpannableString(title + content);
                                            spannableString.setSpan(new TopicClickSpan(blog), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(0x00000000);
                                        } else {
                                            tvContent.setText(blog.getContent());
                                        }
                                    }
                                    Glide.with(mActivity)
                                            .load(IP.IP_IMAGE + blog.getHeadImg())
                                            .apply(avatarOptions).into(ivHead);
                                    if (!TextUtils.isEmpty(blog.getNickName())) {
                                        tvNickname.setText(blog.getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLvNum.setText(LvUtils.getLvStr(blog.getLevel()));
                                    tvLastTime.setText(TimeUtils.getTimeDistance(blog.getCreateTime()));
                                    tvAddress.setText(blog.getAddress());

                                    // As in getData, only the text branch writes position.
                                    position = blog.getReplyTotal();
                                    commentCountView.setText(position + "");
                                    footerCountView.setText(blog.getForwardTotal() + "");
                                    tvZan.setText(blog.getSupportTotal() + "");

                                } else if (blog.getMediaType() == 1) {
                                    coverVideo.setVisibility(View.GONE);
                                    nineGridImageView.setVisibility(View.VISIBLE);
                                    Glide.with(mActivity).load(IP.IP_IMAGE + blog.getHeadImg()).apply(avatarOptions).into(ivHead);
                                    if (!TextUtils.isEmpty(blog.getNickName())) {
                                        tvNickname.setText(blog.getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLvNum.setText(LvUtils.getLvStr(blog.getLevel()));
                                    tvLastTime.setText(TimeUtils.getTimeDistance(blog.getCreateTime()));
                                    tvAddress.setText(blog.getAddress());
                                    commentCountView.setText(blog.getReplyTotal() + "");
                                    footerCountView.setText(blog.getForwardTotal() + "");
                                    tvZan.setText(blog.getSupportTotal() + "");
                                    coverVideo.setVisibility(View.GONE);
                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent())) || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (blog.getContent() != null || blog.getTopicName() != null) {

                                        if (blog.getTopicId() != null && !TextUtils.isEmpty(blog.getTopicId()) && blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName())) {
                                            String title = "#" + blog.getTopicName() + "#";
                                            String content = blog.getContent() != null ? blog.getContent() : "";
                                            //话题高亮
                                            SpannableString spannableString = new SpannableString(title + content);
                                            spannableString.setSpan(new TopicClickSpan(blog), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(0x00000000);
                                        } else {
                                            tvContent.setText(blog.getContent());
                                        }
                                    }


                                    // Photos are a comma-separated list of relative paths, and
                                    // each is prefixed with IP_IMAGE. For example,
                                    // "/p/1.jpg,/p/2.jpg" becomes two full URLs in that order;
                                    // a null or empty photos string hides the grid.
                                    String[] str = TextUtils.isEmpty(blog.getPhotos()) ? null : blog.getPhotos().split(",");
                                    if (str != null) {
                                        List<String> imgDatas = new ArrayList<>();
                                        for (int i = 0; i < str.length; i++) {
                                            imgDatas.add(IP.IP_IMAGE + str[i]);
                                        }
                                        nineGridImageView.setAdapter(new NineGridImageViewAdapter<String>() {
                                            @Override
                                            public void onDisplayImage(Context context, ImageView imageView, String url) {
                                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                                Glide.with(context).load(url)
                                                        .apply(imageOptions.placeholder(imageView.getDrawable()))
                                                        .into(imageView);
                                            }
                                        });
                                        // The preview list is rebuilt from str at tap time, in the
                                        // same order as the grid cells.
                                        nineGridImageView.setItemImageClickListener(new ItemImageClickListener() {
                                            @Override
                                            public void onItemImageClick(Context context, ImageView imageView, int index, List list) {

                                                ArrayList<ImageItem> aImgs = new ArrayList<>();
                                                for (int i = 0; i < str.length; i++) {
                                                    ImageItem aImg = new ImageItem(IP.IP_IMAGE + str[i]);
                                                    aImgs.add(aImg);
                                                }
                                                Intent mIntent = new Intent(mActivity, PagerPreviewActivity.class);
                                                mIntent.putExtra("datas", aImgs);
                                                mIntent.putExtra("postion", index);
                                                mActivity.startActivity(mIntent);

                                            }
                                        });
                                        nineGridImageView.setImagesData(imgDatas);
                                    } else {
                                        nineGridImageView.setVisibility(View.GONE);
                                    }

                                } else if (blog.getMediaType() == 2) {
                                    coverVideo.setVisibility(View.VISIBLE);
                                    nineGridImageView.setVisibility(View.GONE);
                                    Glide.with(mActivity).load(IP.IP_IMAGE + blog.getHeadImg()).apply(avatarOptions).into(ivHead);
                                    if (!TextUtils.isEmpty(blog.getNickName())) {
                                        tvNickname.setText(blog.getNickName());
                                    } else {
                                        tvNickname.setText("");
                                    }
                                    tvLvNum.setText(LvUtils.getLvStr(blog.getLevel()));
                                    tvLastTime.setText(TimeUtils.getTimeDistance(blog.getCreateTime()));
                                    tvAddress.setText(blog.getAddress());
                                    commentCountView.setText(blog.getReplyTotal() + "");
                                    footerCountView.setText(blog.getForwardTotal() + "");
                                    tvZan.setText(blog.getSupportTotal() + "");
                                    if ((blog.getContent() != null && !TextUtils.isEmpty(blog.getContent())) || (blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName()))) {
                                        tvContent.setVisibility(View.VISIBLE);
                                    } else {
                                        tvContent.setVisibility(View.GONE);
                                    }
                                    if (blog.getContent() != null || blog.getTopicName() != null) {

                                        if (blog.getTopicId() != null && !TextUtils.isEmpty(blog.getTopicId()) && blog.getTopicName() != null && !TextUtils.isEmpty(blog.getTopicName())) {
                                            String title = "#" + blog.getTopicName() + "#";
                                            String content = blog.getContent() != null ? blog.getContent() : "";
                                            //话题高亮
                                            SpannableString spannableString = new SpannableString(title + content);
                                            spannableString.setSpan(new TopicClickSpan(blog), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            tvContent.setText(spannableString);
                                            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                                            tvContent.setHighlightColor(0x00000000);
                                        } else {
                                            tvContent.setText(blog.getContent());
                                        }
                                    }
                                    // Video post configured as in getData, except that onPrepared
                                    // adds no automatic fullscreen.
                                    GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
                                    ImageView imageView = new ImageView(mActivity);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                                    Glide.with(mActivity)
                                            .load(IP.IP_IMAGE + blog.getVideoImage())
                                            .into(imageView);
                                    gsyVideoOptionBuilder
                                            .setIsTouchWiget(false)
                                            .setThumbImageView(imageView)
                                            .setUrl(IP.IP_IMAGE + blog.getVideo())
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
                                                    coverVideo.getCurrentPlayer().getTitleTextView().setText(((String) objects[0]));
                                                }

                                                @Override
                                                public void onQuitFullscreen(String url, Object... objects) {
                                                    super.onQuitFullscreen(url, objects);
                                                }
                                            })
                                            .build(coverVideo);
                                    coverVideo.getTitleTextView().setVisibility(View.GONE);
                                    coverVideo.getBackButton().setVisibility(View.GONE);
                                    coverVideo.setAutoFullWithSize(true);
                                    coverVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showFullscreen((StandardGSYVideoPlayer) coverVideo);
                                        }
                                    });

                                }


                                //回复列表
                                if (response.getData().getBlogReply() != null) {
                                    // As in getData, a null list from the server keeps the current
                                    // replyList.
                                    replyList = response.getData().getBlogReply();
                                }

                                // Counter labels as in getData: zero and negative totals show a
                                // word instead of the number, and help posts use their own reply
                                // word.
                                if (blog.getReplyTotal() > 0) {
                                    commentCountView.setText(blog.getReplyTotal() + "");
                                } else if (blog.getTitleId().equals("3")) {
                                    commentCountView.setText("帮卡友");
                                } else {
                                    commentCountView.setText("评论");
                                }


                                if (blog.getForwardTotal() <= 0) {
                                    footerCountView.setText("转发");
                                } else {
                                    footerCountView.setText(blog.getForwardTotal() + "");
                                }
                                if (blog.getSupportTotal() <= 0) {
                                    tvZan.setText("喜欢");
                                } else {
                                    tvZan.setText(blog.getSupportTotal() + "");
                                }

                                // The header is removed before it is added again, so repeated
                                // refreshes keep exactly one header. On a second refresh the count
                                // is 1, the header is removed, and adding it brings the count back
                                // to 1. contentView is the only header this class adds to
                                // lvComment.
                                if (lvComment.getHeaderViewsCount() > 0) {
                                    lvComment.removeHeaderView(contentView);
                                }
                                // A new adapter replaces the old one. It reads replyList at draw
                                // time, so it sees the list just assigned.
                                commentAdapter = new ReplyAdapter();
                                lvComment.addHeaderView(contentView);
                                lvComment.setAdapter(commentAdapter);
                                commentsLoaded = true;
                            } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                DataError.exitApp(mActivity);
                            } else {
                                ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                            }
                        } else {
                            // Non-zero code: the footer is shown and the comment input hidden,
                            // while ib_more keeps its current visibility.
                            footerLayout.setVisibility(View.VISIBLE);
                            commentLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        // On a network failure the indicator stops and the screen switches to the
                        // same failed state that getData uses.
                        dwRefreshLayout.setRefresh(false);
                        footerLayout.setVisibility(View.VISIBLE);
                        ibMore.setVisibility(View.GONE);
                        commentLayout.setVisibility(View.GONE);
                    }
                });
    }



    /**
     * Draws one row per top-level comment, with up to two nested replies and a link to the rest.
     * It reads replyList and blog from the activity at bind time, so a changed list appears after
     * notifyDataSetChanged.
     */
    public class ReplyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return replyList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the reply. Code that needs the reply indexes
            // replyList.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows are recycled through ViewHolder2. Every listener, text and visibility is set
            // again on each bind, because a recycled row still carries the previous reply's state.
            ViewHolder2 holder2;
            if (convertView == null){
                holder2 = new ViewHolder2();
                convertView = View.inflate(parent.getContext() ,R.layout.adapter_truckfriend_details_reply,null);
                holder2.avatar = convertView.findViewById(R.id.avatar);
                holder2.content = convertView.findViewById(R.id.tv_content);
                holder2.nickname = convertView.findViewById(R.id.nickname);
                holder2.time = convertView.findViewById(R.id.tv_time);
                holder2.level = convertView.findViewById(R.id.level_info);
                holder2.moreReplies=convertView.findViewById(R.id.more_replies);
                holder2.secondReply=convertView.findViewById(R.id.tv_second);
                holder2.firstReply=convertView.findViewById(R.id.tv_first);
                holder2.replyLayout=convertView.findViewById(R.id.lay_reply);
                convertView.setTag(holder2);
            }else {
                holder2 = (ViewHolder2) convertView.getTag();
            }
            // reply is final, so the click listeners capture this row's comment and not whichever
            // comment the recycled view shows later.
            final TruckFriendContentDetailsModel.DataBean.BlogReplyBean reply = replyList.get(position);
            // 点击头像跳转到个人中心
            holder2.avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 跳转到个人中心
                    Intent intent;
                    // Avatar taps open the viewer's own page or the commenter's page, the same way
                    // the header avatar does.
                    if (reply.getUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                        intent = new Intent(mActivity, TruckFriendMyIndexActivity.class).putExtra("formtitle", "动态详情页");
                    } else {

                        handleTitle(blog, "动态详情", "进入用户主页");
                        intent = new Intent(mActivity, TruckFriendIndexActivity.class).putExtra("formtitle", "动态详情页");
                    }
                    if (reply.getNickName() != null) {
                        intent.putExtra("nickname", reply.getNickName());
                    }
                    intent.putExtra("level", reply.getLevel() + "");
                    intent.putExtra("userId", reply.getUserId() + "");
                    if(reply.getHeadImg()!=null){
                        intent.putExtra("headimg",reply.getHeadImg());
                    }
                    mActivity.startActivity(intent);
                }
            });

            Glide.with(mActivity).load(IP.IP_IMAGE + reply.getHeadImg()).apply(avatarOptions).into(holder2.avatar);

            if (!TextUtils.isEmpty(reply.getNickName())) {
                holder2.nickname.setText(reply.getNickName());
            } else {
                holder2.nickname.setText("");
            }
            //日期
            holder2.time.setText(TimeUtils.getTimeDistance(reply.getCreateTime() + ""));
            holder2.level.setText(LvUtils.getLvStr(reply.getLevel()));
            holder2.content.setText(reply.getComment());
            // Nested replies: the first two are shown inline, and a count link appears when there
            // are more than two.
            if(reply.getFromReplyComment()!=null && reply.getFromReplyComment().size()>0){
               holder2.replyLayout.setVisibility(View.VISIBLE);
               //第一个回复
                if(reply.getFromReplyComment().size()>=1){
                    // isCustomerToperple 2 renders "name: text". Any other value renders "from 回复
                    // to: text", with the names in blue through Html.fromHtml. For example, a
                    // reply from A to B reading "ok" shows A, then 回复, then B: ok.
                    if(reply.getFromReplyComment().get(0).getIsCustomerToperple()==2){
                        holder2.firstReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(0).getFromNickName()+": "+"</font>"+reply.getFromReplyComment().get(0).getComment()));
                    }else{
                        holder2.firstReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(0).getFromNickName()+"</font>"+"回复"+"<font color='#12a6f3'>"+reply.getFromReplyComment().get(0).getToNickName()+": "+"</font>"+reply.getFromReplyComment().get(0).getComment()));
                    }
                    //评论楼层的回复
                    holder2.firstReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a nested reply opens the keyboard and retargets. For the
                            // viewer's own reply, the target is the floor itself: pageNum 2,
                            // cursor empty, parent = floor author. For someone else's reply, the
                            // target is that nested reply: pageNum 3, cursor = its id, parent =
                            // its author. Either way commentId is the floor id and pageIndex is
                            // this row.
                            showKeybord(edComment, mActivity);
                            if(reply.getFromReplyComment().get(0).getFromUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))){
                                pageIndex = position;
                                cursor = "";
                                pageNum = 2;
                                parentUserId = reply.getUserId();
                                commentId = reply.get_id();
                                edComment.setHint("回复...");
                            }else{
                                pageIndex = position;
                                cursor = reply.getFromReplyComment().get(0).get_id();
                                pageNum = 3;
                                parentUserId = reply.getFromReplyComment().get(0).getFromUserId();
                                commentId = reply.get_id();
                                edComment.setHint("回复"+reply.getFromReplyComment().get(0).getFromNickName());
                            }

                        }
                    });
                    holder2.firstReply.setVisibility(View.VISIBLE);
                }else{
                    holder2.firstReply.setVisibility(View.GONE);
                }

                //第二个回复
                if(reply.getFromReplyComment().size()>=2){
                    // The second nested reply renders and retargets like the first, reading index
                    // 1.
                    if(reply.getFromReplyComment().get(1).getIsCustomerToperple()==2){
                        holder2.secondReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(1).getFromNickName()+": "+"</font>" +reply.getFromReplyComment().get(1).getComment()));
                    }else{
                        holder2.secondReply.setText(Html.fromHtml("<font color='#12a6f3'>"+reply.getFromReplyComment().get(1).getFromNickName()+"</font>"+"回复"+"<font color='#12a6f3'>"+reply.getFromReplyComment().get(1).getToNickName()+": "+"</font>"+reply.getFromReplyComment().get(1).getComment()));
                    }

                    holder2.secondReply.setVisibility(View.VISIBLE);
                    //评论楼层的回复
                    holder2.secondReply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showKeybord(edComment, mActivity);
                            if(reply.getFromReplyComment().get(1).getFromUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))){
                                pageIndex = position;
                                cursor = "";
                                pageNum = 2;
                                parentUserId = reply.getUserId();
                                commentId = reply.get_id();
                                edComment.setHint("回复...");
                            }else{
                                pageIndex = position;
                                cursor = reply.getFromReplyComment().get(1).get_id();
                                pageNum = 3;
                                parentUserId = reply.getFromReplyComment().get(1).getFromUserId();
                                commentId = reply.get_id();
                                edComment.setHint("回复"+reply.getFromReplyComment().get(1).getFromNickName());
                            }
                        }
                    });
                }else{
                    holder2.secondReply.setVisibility(View.GONE);
                }

                // More than two nested replies show "共N条回复>" with N as the full count, so 5
                // replies show "共5条回复>".
                if(reply.getFromReplyComment().size()>2){
                    holder2.moreReplies.setText("共"+reply.getFromReplyComment().size()+"条回复>");
                    holder2.moreReplies.setVisibility(View.VISIBLE);
                    //查看盖楼的所有回复
                    holder2.moreReplies.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {

                            //对楼层的三个及以上回复展示
                            Intent intent=new Intent(mActivity, TruckFriendRingReplyDetailActivity.class);
                            // Opens the floor's reply screen with all nested replies, the post id,
                            // and the floor's row index, author and id. The cast requires the
                            // model's list to be an ArrayList of Parcelable elements, and
                            // otherwise it throws ClassCastException.
                            intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) reply.getFromReplyComment());
                            intent.putExtra("BlogId",blog.get_id());
                            intent.putExtra("louchengNumber",position);
                            intent.putExtra("louchengUserId",reply.getUserId());
                            intent.putExtra("louchengId",reply.get_id()+"");
                            startActivity(intent);
                            // The open animation is applied right after startActivity, which is
                            // when overridePendingTransition takes effect.
                            TruckFriendRingDetailsActivity.this.overridePendingTransition(R.anim.activity_open_animation, 0);
                        }
                    });
                }else{
                    holder2.moreReplies.setVisibility(View.GONE);
                }
            }else{
                // Rows without nested replies hide the whole reply area.
                holder2.replyLayout.setVisibility(View.GONE);
            }


            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // The id equals the row position, so AdapterView item ids index replyList directly,
            // which initData's item click listener relies on.
            return position;
        }

        /**
         * Holds one row's views, so findViewById runs only when a row is inflated.
         */
        public class ViewHolder2 {
            public LinearLayout replyLayout;
            public ImageView avatar;
            public TextView content;
            public TextView firstReply;
            public TextView secondReply;
            public TextView moreReplies;
            public TextView nickname;
            public TextView time;
            public TextView level;

        }
    }

}
