package nlwl.com.ui.activity.truckfriendring;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import com.tencent.mm.opensdk.utils.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.utils.CacheUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ShenceTrackUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout footerLayout;
    public LinearLayout commentLayout;
    public String blogId;
    public String pageTitle;
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    @BindView(R.id.lv_comment)
    public ListView lvComment;
    public DialogLoading deleteLoadingDialog;
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog = null;
    public DialogLoading loadingDialog;
    public DialogLoading loadingDialog2;
    public String parentUserId = "";
    public String commentId = "";
    public int pageIndex = 0;
    public String cursor = "";
    public boolean commentsLoaded = false;
    public String blogId2 = "";
    public String userId = "";
    public String shareTitle;
    public String defaultImageUrl = IP.IP_IMAGE + "/lanaer.png";
    public String defaultContent = " ";
    public View contentView;
    @BindView(R.id.ed_comment)
    public EditText edComment;
    public int currentPage = 1;
    public String content = "";
    public String blogType = "";
    // Guards against sending the collect request twice
    public boolean collecting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.truck_activity_friend_ring_dedails);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        footerLayout = (LinearLayout) findViewById(R.id.rl_comment_bar);
        commentLayout = (LinearLayout) findViewById(R.id.ll_add_comment);
        // When isLogin() is true, setup stops here. Data is not loaded and the title and type
        // extras are not read, so pageTitle stays null and onDestroy skips shence().
        if (isLogin()) {
            return;
        }
        initData();
        if (getIntent().getStringExtra("title") != null) {
            pageTitle = getIntent().getStringExtra("title");
        }
        if (getIntent().getStringExtra("type") != null) {
            blogType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        // Pairs with the EventBus.getDefault().register(this) call in onCreate.
        EventBus.getDefault().unregister(this);

        if (pageTitle != null) {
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

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        blogId = intent.getStringExtra("truckFriendId");
        // The old header is removed only once comments have loaded. The fresh contentView inflated
        // below then replaces it as the header for the new blogId.
        if (commentsLoaded) {
            lvComment.removeHeaderView(contentView);
        }
        contentView = View.inflate(mActivity, R.layout.truck_friend_list_item, null);
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("key"))) {
            DataError.exitApp(mActivity);
        }
        initData();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the screen resets paging to the first page and clears any reply target
        // and typed text. A later comment then goes to the blog itself, not to an earlier reply.
        cursor = "";
        currentPage = 1;
        parentUserId = "";
        commentId = "";
        edComment.setHint("说点什么...");
        edComment.setText("");
    }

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
                // Counts only when this blog has no stored time or more than
                // ShenceTrackUtils.updateTime_5 milliseconds have passed since it was stored. The
                // stored value is always written below as now + "", so it parses as a long.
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
                // The throttle time is keyed by blog id plus "clickDetail" and refreshed only when
                // tracking passes, so each blog is counted at most once per window.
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
        if (!TextUtils.isEmpty(titleAll)) {
            // Long titles are cut to 14 characters plus "......". For example, a 20-character
            // title becomes 14 + 6 = 20 characters.
            if (titleAll.length() > 15) {
                titleAll = titleAll.substring(0, 14) + "......";
            }
        }
        // With a null platform no target is set on the share.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(titleAll);
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(imgUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share triggers shareOperation(). Errors and cancels just show a
                // toast.
                shareOperation();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        // 启动分享界面
        oks.show(mActivity);
    }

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
        // The network and key checks run first, so a failed check never sets the flag. Both
        // onError and onResponse clear it, so only one collect request is in flight at a time.
        if (collecting) return;
        collecting = true;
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
                        if (response.getCode() == 0) {
                            ToastUtils.showToastLong(mActivity, "收藏成功");
                            // Marks the loaded blog as collected locally, so its state matches the
                            // server without a reload.
                            blog.setIsCollection(1);
                        } else {
                            // This exact server message ends the session through
                            // DataError.exitApp. Any other message is shown as a toast.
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
