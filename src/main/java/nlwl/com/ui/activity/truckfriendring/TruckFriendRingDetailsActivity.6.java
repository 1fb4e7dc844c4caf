package nlwl.com.ui.activity.truckfriendring;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.SampleCoverVideo;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.model.TruckFriendReplyModel;
import nlwl.com.ui.utils.BuriedPointUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.PostResFormBuilder;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class TruckFriendRingDetailsActivity extends BaseActivity implements View.OnClickListener {
    public String source;

    @BindView(R.id.ring_ed_comment)
    public EditText edComment;

    public DialogLoading loadingDialog, loadingDialog2;

    public DialogLoading deleteLoadingDialog;

    public TruckFriendContentDetailsModel.DataBean.BlogBean blog=null;

    public String commentText;

    /**
     * commentId, parentUserId and cursor describe the comment being replied to. Empty means the
     * reply goes to the blog itself.
     */
    public String commentId="";
    public String parentUserId = "";
    public int position;
    public boolean collecting = false;
    public Dialog shareDialog;
    public View contentView;

    public TextView commentCountView ,commentCountView2;

    public SampleCoverVideo videoPlayer;

    public boolean commentsLoaded = false;
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean> replyList = new ArrayList<>();
    public ReplyAdapter commentAdapter;

    public String cursor = "";
    /**
     * blogId2 is used only for the share report, apart from blog.get_id(), which the reply request
     * sends.
     */
    public String blogId2="";

    // sent as "isCustomerToperple"; 1 means a reply to the blog itself
    public int currentPage=1;
    public LinearLayout bottomLayout;

    /**
     * Span for the topic text of a post. A tap opens TruckTalkListActivity for that topic, with
     * the topic name wrapped in # as its title.
     */
    public class TopicClickSpan extends ClickableSpan {

        public TruckFriendContentDetailsModel.DataBean.BlogBean blog;

        public TopicClickSpan(TruckFriendContentDetailsModel.DataBean.BlogBean blog) {
            this.blog = blog;
        }

        @Override
        public void onClick(@NonNull View widget) {

            // A reply target of "noGo" blocks the navigation.
            if (getReplyTarget(TruckFriendRingDetailsActivity.this).equals("noGo")){
                return;
            }

            getActivityForStart(TruckFriendRingDetailsActivity.this)
                    .startActivity(new Intent(getActivityForIntent(TruckFriendRingDetailsActivity.this), TruckTalkListActivity.class)
                    .putExtra("topicId", blog.getTopicId())
                    .putExtra("title", "#" + blog.getTopicName() + "#"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The blue color and the removed underline are applied after the default link styling,
            // so they override it.
            super.updateDrawState(ds);
            ds.setColor(getActivityForColor(TruckFriendRingDetailsActivity.this).getResources().getColor(R.color.font_blue_170));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Sends the text in edComment as a reply to the loaded blog. Without a blog there is no blogId
     * to send, so nothing happens.
     */
    public final void refreshData() {
        if (null==blog)return;
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity,"\u7f51\u7edc\u4e0d\u53ef\u7528");
            return;
        }
        // An empty reply is rejected before the loading dialog is shown.
        commentText = edComment.getText().toString();
        if (TextUtils.isEmpty(commentText)){
            ToastUtils.showToastLong(mActivity,"\u56de\u590d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        // The dialog is created on first use and reused for later sends.
        if (deleteLoadingDialog==null){
            deleteLoadingDialog = new DialogLoading(mActivity);
            deleteLoadingDialog.show();
        }else {
            deleteLoadingDialog.show();
        }

        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // With no stored key no request is sent.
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
                    .addParams("isCustomerToperple", currentPage + "")
                    .addParams("blogId", blog.get_id());
            // headImg is only sent when one is stored.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))){
                postResFormBuilder.addParams("headImg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
            }
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))){
                postResFormBuilder.addParams("nickName",SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
            }else {
                // without a nickname the masked phone number is sent instead
                String phone2 = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
                // The phone must be at least 7 characters long or substring throws. An 11-digit
                // number such as 13812345678 becomes 138****5678: the first 3 and last 4 digits
                // are kept.
                postResFormBuilder.addParams("nickName",phone2.substring(0,3) + "****" + phone2.substring(7,phone2.length()));
            }
            // The reply target fields are optional. An empty string means no target, so the
            // parameter is left out.
            if (!TextUtils.isEmpty(commentId)){
                postResFormBuilder.addParams("commentId",commentId);
            }
            // cursor is sent under the name toCommentId.
            if (!TextUtils.isEmpty(cursor)){
                postResFormBuilder.addParams("toCommentId",cursor);
            }
            if (!TextUtils.isEmpty(parentUserId)){
                postResFormBuilder.addParams("parentUserId",parentUserId);
            }
            postResFormBuilder.addParams("comment",commentText)
                    .build()
                    .execute(new ResultResCallBack<TruckFriendReplyModel>() {

                        @Override
                        public void onResponse(TruckFriendReplyModel response, int id) {
                                // The dismiss runs before the code is checked, so every response
                                // closes it, whatever branch follows.
                                getProgressDialog(TruckFriendRingDetailsActivity.this).dismiss();
                                if (response.getCode()==0){
                                    // The reply target fields are reset after a successful send,
                                    // so the next comment goes to the blog itself until a reply
                                    // target is picked again.
                                    commentId="";
                                    currentPage=1;
                                    parentUserId = "";
                                    cursor = "";
                                    edComment.setHint("\u56de\u590d\u697c\u4e3b");
                                    edComment.setText("");
                                    if (response.getData().getIsCustomerToperple()==1){
                                        getReplyList(TruckFriendRingDetailsActivity.this).add(response.getData().getRoot());
                                    }else{
                                        // A nested reply is added to the fromReplyComment list of
                                        // the reply at the index getCurrentPage returns. That list
                                        // is created first when null, so the add never runs on
                                        // null.
                                        if (((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) getReplyList(TruckFriendRingDetailsActivity.this).get(getCurrentPage(TruckFriendRingDetailsActivity.this))).getFromReplyComment()==null){
                                            ((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) getReplyList(TruckFriendRingDetailsActivity.this).get(getCurrentPage(TruckFriendRingDetailsActivity.this))).setFromReplyComment(new ArrayList<>());
                                            ((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) getReplyList(TruckFriendRingDetailsActivity.this).get(getCurrentPage(TruckFriendRingDetailsActivity.this))).getFromReplyComment().add(response.getData().getFromReplyComment());
                                        }else {
                                            ((TruckFriendContentDetailsModel.DataBean.BlogReplyBean) getReplyList(TruckFriendRingDetailsActivity.this).get(getCurrentPage(TruckFriendRingDetailsActivity.this))).getFromReplyComment().add(response.getData().getFromReplyComment());
                                        }
                                    }
                                    getReplyAdapter(TruckFriendRingDetailsActivity.this).notifyDataSetChanged();
                                    BuriedPointUtils.clickBuriedPoint(getActivityForBuriedPoint(TruckFriendRingDetailsActivity.this),"Inter_Blog","Social_Relpy_Click","click");
                                    ToastUtils.showToastLong(getActivityForReviewToast(TruckFriendRingDetailsActivity.this),"\u8bc4\u8bba\u5ba1\u6838\u4e2d\uff0c\u5ba1\u6838\u901a\u8fc7\u540e\u5c06\u4f1a\u5c55\u793a\u7ed9\u5176\u4ed6\u7528\u6237");
                                }else if (response!=null && response.getMsg()!=null && response.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")){
                                    DataError.exitApp(getHostActivity2(TruckFriendRingDetailsActivity.this));
                                }else if (response.getCode()==1){
                                    ToastUtils.showToastLong(getHostActivity6(TruckFriendRingDetailsActivity.this),response.getMsg());
                                }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Every failure closes the dialog. Timeouts and refused connections
                            // get their own toasts, and anything else shows the exception message.
                            // The + "" turns a null message into "null".
                            e.printStackTrace();
                            getProgressDialog(TruckFriendRingDetailsActivity.this).dismiss();
                            if(e instanceof SocketTimeoutException){
                                ToastUtils.showToastLong(getActivityForTimeoutToast(TruckFriendRingDetailsActivity.this),"\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6");
                            }else if(e instanceof ConnectException){
                                ToastUtils.showToastLong(getActivityForConnectToast(TruckFriendRingDetailsActivity.this),"\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
                            }else{
                                ToastUtils.showToastLong(getActivityForErrorToast(TruckFriendRingDetailsActivity.this),e.getMessage()+"");
                            }

                        }
                    });

        }

    }

    /**
     * Reports a share of the post identified by blogId2 with type "1". Only a successful response
     * changes the forward count shown.
     */
    public final void reportShareSuccess() {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
        }else {
            OkHttpResUtils.post()
                    .url(IP.TRUCK_SHARE_SUCCESS)
                    .addParams("key", key)
                    .addParams("blogId", blogId2 + "")
                    .addParams("type", "1")
                    .build()
                    .execute(new ResultResCallBack<ShareModel>() {

                        @Override
                        public void onResponse(ShareModel response, int id) {
                                if (response.getCode() == 0) {
                                    // The count is raised locally instead of being reloaded. For
                                    // example, a total of 4 becomes 5 and the view shows "5".
                                    blog.setForwardTotal(blog.getForwardTotal() + 1);
                                    // A total of zero or less shows the label instead of a number.
                                    // After the increment this only happens if the stored total
                                    // was negative.
                                    if (blog.getForwardTotal()<=0){
                                        getNameView(TruckFriendRingDetailsActivity.this).setText("\u8f6c\u53d1");
                                    }else {
                                        getNameView(TruckFriendRingDetailsActivity.this).setText(blog.getForwardTotal() + "");
                                    }
                                }else if (response!=null && response.getMsg()!=null && response.getMsg().equals("\u65e0\u6743\u9650\u8bbf\u95ee!")){
                                    DataError.exitApp(getHostActivity10(TruckFriendRingDetailsActivity.this));
                                }else {
                                    // Any other response shows its message. The + "" keeps a null
                                    // message from reaching the toast as null.
                                    ToastUtils.showToastLong(getHostActivity15(TruckFriendRingDetailsActivity.this),response.getMsg() + "");

                                }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures are only logged, so the forward count stays as it was.
                            e.printStackTrace();

                        }
                    });

        }
    }

    /**
     * These static helpers assign the given value to the activity's field and return that same
     * value, so a caller can assign and use it in one expression.
     */
    public static int setPosition(TruckFriendRingDetailsActivity activity, int position) {
        activity.position = position;
        return position;
    }

    public static boolean setCommentsLoaded(TruckFriendRingDetailsActivity activity, boolean commentsLoaded) {
        activity.commentsLoaded = commentsLoaded;
        return commentsLoaded;
    }

    public static void showKeyboardForInput(TruckFriendRingDetailsActivity activity, EditText text, Context context) {
        activity.showKeybord(text, context);
    }

    public static void startFullscreen(TruckFriendRingDetailsActivity activity, StandardGSYVideoPlayer player) {
        activity.showFullscreen(player);
    }

    public static void showKeyboardForReply(TruckFriendRingDetailsActivity activity, EditText text, Context context) {
        activity.showKeybord(text, context);
    }

    public static ReplyAdapter setCommentAdapter(TruckFriendRingDetailsActivity activity, ReplyAdapter commentAdapter) {
        activity.commentAdapter = commentAdapter;
        return commentAdapter;
    }

    public static TextView setCommentCountView(TruckFriendRingDetailsActivity activity, TextView commentCountView) {
        activity.commentCountView = commentCountView;
        return commentCountView;
    }

    public static RxPermissions setRxPermissions(TruckFriendRingDetailsActivity activity, RxPermissions rxPermissions) {
        activity.rxPermissions = rxPermissions;
        return rxPermissions;
    }

    public static boolean setCollecting(TruckFriendRingDetailsActivity activity, boolean collecting) {
        activity.collecting = collecting;
        return collecting;
    }

    public static Dialog setShareDialog(TruckFriendRingDetailsActivity activity, Dialog shareDialog) {
        activity.shareDialog = shareDialog;
        return shareDialog;
    }

    public static void showKeyboardForComment(TruckFriendRingDetailsActivity activity, EditText text, Context context) {
        activity.showKeybord(text, context);
    }

    public static void startShare(TruckFriendRingDetailsActivity activity, String title, String text, String imageUrl, String url) {
        activity.showShare(title, text, imageUrl, url);
    }

    public static TextView setCommentCountView2(TruckFriendRingDetailsActivity activity, TextView commentCountView2) {
        activity.commentCountView2 = commentCountView2;
        return commentCountView2;
    }

    public static SampleCoverVideo setVideoPlayer(TruckFriendRingDetailsActivity activity, SampleCoverVideo videoPlayer) {
        activity.videoPlayer = videoPlayer;
        return videoPlayer;
    }

    public static LinearLayout setBottomLayout(TruckFriendRingDetailsActivity activity, LinearLayout bottomLayout) {
        activity.bottomLayout = bottomLayout;
        return bottomLayout;
    }

    public static void applyTitle(TruckFriendRingDetailsActivity activity, TruckFriendContentDetailsModel.DataBean.BlogBean bean,
            String text, String extraText) {
        activity.handleTitle(bean, text, extraText);
    }

    /**
     * The list is replaced, not copied. Later adds in refreshData go into the list passed here.
     */
    public static List setReplyList(TruckFriendRingDetailsActivity activity, List replyList) {
        activity.replyList = replyList;
        return replyList;
    }

    public static DialogLoading setLoadingDialog2(TruckFriendRingDetailsActivity activity, DialogLoading loadingDialog2) {
        activity.loadingDialog2 = loadingDialog2;
        return loadingDialog2;
    }

    public final void showFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(mActivity, true, true);
    }

    public final void handleTitle(TruckFriendContentDetailsModel.DataBean.BlogBean bean, String text, String extraText) {
        if (blog.getTitleId() != null && !blog.getTitleId().equals("3") && !blog.getTitleId().equals("1")) {
            blog.getTitleId().equals("4");
        }
    }

}
