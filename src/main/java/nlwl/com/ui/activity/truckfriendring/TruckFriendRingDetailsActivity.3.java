package nlwl.com.ui.activity.truckfriendring;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import listener.ConfirmDialogListener;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import listener.OpenSettingsListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.HomeCraneActivity;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomePairtsActivity;
import nlwl.com.ui.activity.HomeRefuelActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeShenCheActivity;
import nlwl.com.ui.activity.HomeTyreRepairActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.Permission;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

/**
 * Detail screen for one post: it shows the post and its replies, lets the user reply to the author
 * or to a reply, offers a collect/follow/report menu, and links to a private chat and a phone call
 * with the poster.
 */
public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();//回复列表
    public String commentId = "";
    public String commentId2;
    public TruckFriendContentDetailsModel.DataBean.BlogBean blog = null;
    public String blogId;
    public RequestOptions options_avater;
    public RequestOptions options_circle;
    @BindView(R.id.dw_refreshLayout)
    public WyhRefreshLayout dwRefreshLayout;
    @BindView(R.id.lv_comment)
    public ListView lvComment;
    public View contentView;
    @BindView(R.id.ed_comment)
    public EditText edComment;
    @BindView(R.id.ib_more)
    public ImageButton ibMore;
    public CommentListAdapter commentAdapter;
    public TextView tvCommentCount;
    public LinearLayout llActionBar;
    public DialogLoading loadingDialog;
    public DialogLoading loadingDialog2;
    public LinearLayout llComment;
    public DialogLoading deleteLoadingDialog;
    public boolean isLoading = false;//是否从推送打开


    public final void initData() {
        // Any "type" value other than "push", or a missing one, leaves the push flag false.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("push")) {
                isLoading = true;
            }
        }
        // The same "truckFriendId" key is used when opening the report screen, so both screens
        // identify a post by its _id.
        blogId = getIntent().getStringExtra("truckFriendId");
        ibMore.setOnClickListener(this);
        new RequestOptions();
        options_avater = RequestOptions.circleCropTransform().placeholder(2131231685).error(2131231685);
        options_circle = new RequestOptions().placeholder(2131231686).circleCrop();
        contentView = View.inflate(mActivity, 2131559084, null);
        // Pull-to-refresh reloads the whole post with its replies. Load-more is left empty, so
        // replies are never paged here.
        dwRefreshLayout.setOnRefreshListener(new WyhRefreshLayout.d_2() {

            @Override
            public void onRefresh() {
                TruckFriendRingDetailsActivity.reloadBlog(TruckFriendRingDetailsActivity.this);
            }

            @Override
            public void onLoadMore() {

            }
        });
        dwRefreshLayout.a(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the post content resets every reply target, so the next comment goes to
                // the post author.
                TruckFriendRingDetailsActivity.setReplyId(TruckFriendRingDetailsActivity.this, "");
                TruckFriendRingDetailsActivity.setCurrentPage(TruckFriendRingDetailsActivity.this, 1);
                TruckFriendRingDetailsActivity.setReplyTargetId(TruckFriendRingDetailsActivity.this, "");
                TruckFriendRingDetailsActivity.setCommentText(TruckFriendRingDetailsActivity.this, "");
                TruckFriendRingDetailsActivity.this.edComment.setHint("回复楼主...");
            }
        });
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                // An id of -1 marks a ListView header or footer row, such as the post content. The
                // id, not the position, is used as the replyList index, so the adapter's item ids
                // must equal list positions. For example, with one header, position 1 has id 0 and
                // maps to replyList.get(0).
                if (TruckFriendRingDetailsActivity.getReplyList(TruckFriendRingDetailsActivity.this) != null
                        && TruckFriendRingDetailsActivity.getReplyList(TruckFriendRingDetailsActivity.this).size() != 0
                        && id != -1L) {
                    //切换评论的回复目标
                    TruckFriendRingDetailsActivity.setReplyId(TruckFriendRingDetailsActivity.this, "");
                    // The value 2 marks a reply aimed at a specific reply. The header tap sets 1,
                    // which means a reply to the post author.
                    TruckFriendRingDetailsActivity.setCurrentPage(TruckFriendRingDetailsActivity.this, 2);
                    TruckFriendRingDetailsActivity activity = TruckFriendRingDetailsActivity.this;
                    List list = TruckFriendRingDetailsActivity.getReplyList(activity);
                    int index = (int) id;
                    //获取回复目标的id
                    TruckFriendRingDetailsActivity.setReplyTargetId(activity,
                            ((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) list.get(index)).getUserId());
                    //获取评论id
                    TruckFriendRingDetailsActivity replyActivity = TruckFriendRingDetailsActivity.this;
                    TruckFriendRingDetailsActivity.setCommentText(replyActivity,
                            ((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) TruckFriendRingDetailsActivity.getReplyList(replyActivity)
                            .get(index)).get_id());
                    TruckFriendRingDetailsActivity.this.edComment.setHint("回复层主"
                            + ((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) TruckFriendRingDetailsActivity.getReplyList(TruckFriendRingDetailsActivity.this)
                            .get(index)).getNickName());
                    // The tapped index is kept so the reply can be tied back to that row of
                    // replyList.
                    TruckFriendRingDetailsActivity.setPageIndex(TruckFriendRingDetailsActivity.this, index);
                    //显示键盘
                    TruckFriendRingDetailsActivity inputActivity = TruckFriendRingDetailsActivity.this;
                    TruckFriendRingDetailsActivity.showKeyboardForComment(inputActivity, inputActivity.edComment,
                            TruckFriendRingDetailsActivity.getContextForInput(inputActivity));
                }
            }
        });
        llComment = (LinearLayout) findViewById(2131363024);
        getData();
        findViewById(2131363268).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap needs the post to be loaded first, because the chat target is the
                // poster's userId.
                RouteUtils.routeToConversationActivity(TruckFriendRingDetailsActivity.getChatContext(TruckFriendRingDetailsActivity.this),
                        Conversation.ConversationType.PRIVATE,
                        TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).getUserId());
            }
        });
        findViewById(2131363137).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHintUtils.showAlertThreeNew(TruckFriendRingDetailsActivity.this, "提示", "是否致电该卡友，向他提供帮助？", "确定", "取消", new ConfirmDialogListener() {


                    @Override
                    public void Yes() {
                        // The permission helper is created lazily on the first call and then
                        // reused.
                        if (TruckFriendRingDetailsActivity.getRxPermissions(TruckFriendRingDetailsActivity.this) == null) {
                            TruckFriendRingDetailsActivity.setRxPermissions(TruckFriendRingDetailsActivity.this,
                                    new RxPermissions(TruckFriendRingDetailsActivity.getPermissionActivity(TruckFriendRingDetailsActivity.this)));
                        }
                        TruckFriendRingDetailsActivity.getRxPermissionsForCall(TruckFriendRingDetailsActivity.this)
                                .requestEach(Manifest.permission.CALL_PHONE).subscribe((Consumer<Permission>) permission -> {
                            if (permission.granted) {
                                // An empty number stops here, before any tel: Uri is built.
                                if (TextUtils.isEmpty(TruckFriendRingDetailsActivity.getPhoneNumber(TruckFriendRingDetailsActivity.this))) {
                                    ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getEmptyPhoneToastContext(TruckFriendRingDetailsActivity.this), "电话号码为空");
                                    return;
                                }
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                        + TruckFriendRingDetailsActivity.getPhoneNumber(TruckFriendRingDetailsActivity.this)));
                                try {
                                    // ACTION_CALL needs CALL_PHONE. The grant is checked again
                                    // right before starting the call, and the call is silently
                                    // skipped if the permission is not held.
                                    if (ContextCompat.checkSelfPermission(TruckFriendRingDetailsActivity.getCallPermissionContext(TruckFriendRingDetailsActivity.this),
                                            Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    TruckFriendRingDetailsActivity.this.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // When permission is refused, the dialog sends the user to the
                                // system settings, because asking again would not show a prompt.
                                DialogHintUtils.showAlert(TruckFriendRingDetailsActivity.getAlertActivity(TruckFriendRingDetailsActivity.this), "提示", "请在设置-应用-卡兄卡弟-权限中开启电话权限，以正常使用拨打电话功能。", "去设置", "取消", new OpenSettingsListener(this));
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
        // This path applies only when the screen was opened from a push. The task may hold no home
        // screen under it, so back rebuilds the role-specific home instead of just popping.
        if (isLoading == true) {
            String types = SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.this).getString("type");
            // The stored "type" must be a numeric string, because Integer.valueOf throws on null
            // or non-numeric text.
            int type = Integer.valueOf(types);
            // The flag is cleared before navigating, so a later back press takes the plain
            // super.onBackPressed path.
            isLoading = false;
            if (type == 1) {
                Intent loginActivity = new Intent(mActivity, HomeDriverActivity.class);
                // NEW_TASK together with CLEAR_TASK drops this push-launched task and makes the
                // home screen its only root. Each branch returns so that super.onBackPressed does
                // not run after finish().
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
                // Types outside 1 to 7 finish here and still fall through to super.onBackPressed.
                finish();
            }

        }
        super.onBackPressed();
    }

    /**
     * Handles the more-menu button, the refresh button and the back button. The more menu appears
     * only for posts by other users. For the user's own post the case just breaks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362552:
                // blog starts null and is read directly here, so this menu assumes the details
                // have already loaded. Appending "" turns the userId into a string so it can be
                // compared with the stored id.
                if (!SharedPreferencesUtils.getInstances(mActivity).getString("userId").equals(blog.getUserId() + "")) {
                    // A noticingId above 0 means the poster is already followed. A successful
                    // follow sets it to 1.
                    if (blog.getNoticingId() > 0) {   //关注
                        if (blog.getIsCollection() == 0) {//未收藏
                            // The menu positions are fixed by this array: 0 is collect, 1 is
                            // follow, 2 is report. Reordering the labels without changing the
                            // switch below would send taps to the wrong action.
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
                                            TruckFriendRingDetailsActivity.checkBlogTitle(TruckFriendRingDetailsActivity.this,
                                                    TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this), "动态详情", "收藏");
                                            TruckFriendRingDetailsActivity.refreshDetails(TruckFriendRingDetailsActivity.this);
                                            break;
                                        case 1:

                                            break;
                                        case 2:
                                            TruckFriendRingDetailsActivity.checkBlogTitle(TruckFriendRingDetailsActivity.this,
                                                    TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this), "动态详情", "收藏");
                                            Intent comment = new Intent(TruckFriendRingDetailsActivity.getCollectReportContext(TruckFriendRingDetailsActivity.this), TruckFriendContentReportActivity.class);
                                            comment.putExtra("truckFriendId", TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).get_id() + "");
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
                                            break;
                                        case 1:

                                            break;
                                        case 2:

                                            Intent comment = new Intent(TruckFriendRingDetailsActivity.getCollectedReportContext(TruckFriendRingDetailsActivity.this), TruckFriendContentReportActivity.class);
                                            comment.putExtra("truckFriendId", TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).get_id() + "");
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
                                        TruckFriendRingDetailsActivity.refreshDetails(TruckFriendRingDetailsActivity.this);
                                        TruckFriendRingDetailsActivity.checkBlogTitle(TruckFriendRingDetailsActivity.this,
                                                TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this), "动态详情", "收藏");
                                        break;
                                    case 1:
                                        if (!NetUtils.isConnected(TruckFriendRingDetailsActivity.getNetworkCheckContext(TruckFriendRingDetailsActivity.this))) {
                                            ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getNoNetworkToastContext(TruckFriendRingDetailsActivity.this), "网络不可用");
                                            dialog.dismiss();
                                            return;
                                        }
                                        //添加关注
                                        if (SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.getUserIdPrefsContext(TruckFriendRingDetailsActivity.this)).getString("userId")
                                                .equals(TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).getUserId() + "")) {
                                            ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getFollowSelfToastContext(TruckFriendRingDetailsActivity.this), "不能关注自己哟");
                                            dialog.dismiss();
                                            return;
                                        }
                                        String key = SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.getKeyPrefsContext(TruckFriendRingDetailsActivity.this)).getString("key");
                                        // A missing session key ends the session instead of
                                        // sending an unauthenticated request.
                                        if (TextUtils.isEmpty(key)) {
                                            DataError.exitApp(TruckFriendRingDetailsActivity.getExitAppContext(TruckFriendRingDetailsActivity.this));
                                            return;
                                        }
                                        // The loading dialog is created only once and reused. It
                                        // is shown in both branches.
                                        if (TruckFriendRingDetailsActivity.getCommentLoadingDialog(TruckFriendRingDetailsActivity.this) == null) {
                                            TruckFriendRingDetailsActivity.setLoadingDialog(TruckFriendRingDetailsActivity.this,
                                                    new DialogLoading(TruckFriendRingDetailsActivity.getLoadingDialogContext(TruckFriendRingDetailsActivity.this)));
                                            TruckFriendRingDetailsActivity.getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).show();
                                        } else {
                                            TruckFriendRingDetailsActivity.getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).show();
                                        }
                                        TruckFriendRingDetailsActivity.checkBlogTitle(TruckFriendRingDetailsActivity.this,
                                                TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this), "动态详情", "关注");
                                        OkHttpResUtils.post()
                                                .url(IP.TRUCK_NOTICE)
                                                .addParams_2("blogId", TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).get_id())
                                                .addParams_2("pageTitle", "动态详情")
                                                .addParams_2("platformType", "android")
                                                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.getProvinceContext(TruckFriendRingDetailsActivity.this)).getString("province")) ? "" : SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.getProvinceContextAlt(TruckFriendRingDetailsActivity.this)).getString("province"))
                                                .addParams_2("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.getCityContext(TruckFriendRingDetailsActivity.this)).getString("city")) ? "" : SharedPreferencesUtils.getInstances(TruckFriendRingDetailsActivity.getCityContextAlt(TruckFriendRingDetailsActivity.this)).getString("city"))
                                                .addParams_2("key", key)
                                                .addParams_2("userId", TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).getUserId() + "")
                                                .build()
                                                .execute(new ResultResCallBack<MsgModel>() {
                                                    @Override
                                                    public void onError(Call call, Exception e, int id) {
                                                        e.printStackTrace();
                                                        if (e instanceof SocketTimeoutException) {

                                                            ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getTimeoutToastContext(TruckFriendRingDetailsActivity.this), "网络连接超时");
                                                        } else if (e instanceof ConnectException) {
                                                            ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getConnectFailToastContext(TruckFriendRingDetailsActivity.this), "网络连接失败");
                                                        } else {
                                                            ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getErrorMessageToastContext(TruckFriendRingDetailsActivity.this), "" + e.getMessage());
                                                        }
                                                        // The loading dialog is dismissed on failure as
                                                        // well, so it never stays on screen after the
                                                        // request ends.
                                                        TruckFriendRingDetailsActivity.getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                    }

                                                    @Override
                                                    public void onResponse(MsgModel response, int id) {
                                                        TruckFriendRingDetailsActivity.getCommentLoadingDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                                        // Code 0 means success and code 2 means already
                                                        // followed. Any other code shows the server message,
                                                        // except "无权限访问!", which ends the session.
                                                        if (response.getCode() == 0) {
                                                            ToastUtils.showToastShort(TruckFriendRingDetailsActivity.getFollowSuccessToastContext(TruckFriendRingDetailsActivity.this), "关注成功");
                                                            // Updating the local post makes the next menu show
                                                            // "已关注" without a reload.
                                                            TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).setNoticingId(1);
                                                            TruckFriendRingDetailsActivity.getReplyAdapter(TruckFriendRingDetailsActivity.this).notifyDataSetChanged();
                                                            EventBus.getDefault().post(
                                                                    "addtruck1");
                                                            EventBus.getDefault().post(
                                                                    "addtruck2");
                                                            EventBus.getDefault().post(
                                                                    "addtruck3");
                                                        } else if (response.getCode() == 2) {
                                                            ToastUtils.showToastShort(TruckFriendRingDetailsActivity.getAlreadyFollowedToastContext(TruckFriendRingDetailsActivity.this), "您已关注");
                                                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                                            DataError.exitApp(TruckFriendRingDetailsActivity.getNoPermissionExitContext(TruckFriendRingDetailsActivity.this));
                                                        } else {
                                                            ToastUtils.showToastLong(TruckFriendRingDetailsActivity.getErrorToastContext(TruckFriendRingDetailsActivity.this), "" + response.getMsg());
                                                        }
                                                    }
                                                });
                                        break;
                                    case 2:
                                        Intent comment = new Intent(TruckFriendRingDetailsActivity.getReportActivity(TruckFriendRingDetailsActivity.this), TruckFriendContentReportActivity.class);
                                        comment.putExtra("truckFriendId", TruckFriendRingDetailsActivity.getBlog(TruckFriendRingDetailsActivity.this).get_id() + "");
                                        TruckFriendRingDetailsActivity.this.startActivity(comment);
                                        break;
                                }


                                dialog.dismiss();
                            }
                        });

                    }
                }
                break;
            // Reloads the data on demand.
            case 2131362022:
                refreshData();
                break;
            case 2131362538:
                // This goes through onBackPressed so that push-launched screens also return to the
                // correct home screen from this button.
                onBackPressed();
                break;
        }
    }

}
