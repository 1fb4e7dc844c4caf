/*
 * Shows the replies under one floor of a post and lets the user post a new reply, either to the
 * floor owner or to one of the replies listed. onCreate takes the reply list and floor identifiers
 * from the launching intent and gives the list to ReplyAdapter. Tapping a row changes the shared
 * target fields toCommentId, replyType and parentUserId, and the input hint. sendReply reads those
 * fields and posts the form. On success it appends the returned reply, resets the target to the
 * floor owner, scrolls to the end and posts a TruckFriendReplyEventModel on EventBus.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.TruckFriendContentDetailsModel;
import nlwl.com.ui.model.TruckFriendReplyEventModel;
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

public class TruckFriendRingReplyDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibClose)
    public ImageButton ibClose;
    @BindView(R.id.edComment)
    public EditText edComment;
    @BindView(R.id.btnComment)
    public Button btnComment;
    /**
     * The list read from the intent extra "datas"; the adapter reads it directly and sendReply
     * appends to it, so it must be non-null before the ListView first draws.
     */
    public List<TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean> comments;
    @BindView(R.id.listView)
    public ListView lv;
    public ReplyAdapter adapter;
    //对话框
    public DialogLoading loadingDialog;
    /**
     * Empty means the reply targets the floor itself; a row tap sets it to that reply's id, and it
     * is sent only when non-empty.
     */
    public String toCommentId = "";


    /**
     * The user being replied to; onCreate and every reset point it back at floorUserId.
     */
    public String parentUserId = "";
    /**
     * 2 when replying to the floor owner, 3 when replying to another reply; sent as
     * isCustomerToperple, and the adapter reads the same value back to pick the row format.
     */
    public int replyType = 2;
    public String blogId;
    public String floorUserId;
    /**
     * Falls back to 0 when the intent has no "louchengNumber"; it is only passed on in the
     * EventBus event.
     */
    public int floorNumber;
    public String floorId;
    public String commentText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_friend_ring_reply_detail);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input row stays above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Must run before lv is used below, since the generated binding fills the @BindView fields
        // and wires the close and send buttons to onClick.
        ButterKnife.bind(this);


        comments = getIntent().getParcelableArrayListExtra("datas");
        blogId = getIntent().getStringExtra("BlogId");
        floorUserId = getIntent().getStringExtra("louchengUserId");
        floorNumber = getIntent().getIntExtra("louchengNumber", 0);
        floorId = getIntent().getStringExtra("louchengId");
        // The default reply target is the floor owner until a row tap changes it.
        parentUserId = floorUserId;
        //设置适配器
        adapter = new ReplyAdapter();
        lv.setAdapter(adapter);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit transition with R.anim.out and no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibClose:
                finish();
                break;
            case R.id.btnComment:
                sendReply();
                break;
            default:
                break;
        }
    }

    /**
     * 提交回复
     */
    public final void sendReply() {
        // Checks run in order: network, non-empty text, then stored login key; any failure stops
        // before a request is made.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        commentText = edComment.getText().toString();
        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.showToastLong(mActivity, "回复不能为空");
            return;
        }

        // The dialog is created on the first send and reused by later sends.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(mActivity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        // Without a stored key no request is sent and DataError.exitApp handles the session.
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        PostResFormBuilder params = OkHttpResUtils.post().url(IP.TRUCK_REPLY)
                .addParams("key", key)
                .addParams("pageTitle", "动态详情")
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                .addParams("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams("nickName", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))
                .addParams("level", "" + SharedPreferencesUtils.getInstances(mActivity).getInt("lv"))
                .addParams("isCustomerToperple", "" + replyType)
                .addParams("blogId", blogId);
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("headImg"))) {
            params.addParams("headImg", SharedPreferencesUtils.getInstances(mActivity).getString("headImg"));
        }

        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("nickname"))) {
            params.addParams("nickName", SharedPreferencesUtils.getInstances(mActivity).getString("nickname"));
        } else {
            String phone = SharedPreferencesUtils.getInstances(mActivity).getString("phone");
            params.addParams("nickName", phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
        // Optional targets are only added when non-empty, so a reply to the floor owner sends
        // commentId and parentUserId but no toCommentId.
        if (!TextUtils.isEmpty(floorId)) {
            params.addParams("commentId", floorId);
        }
        if (!TextUtils.isEmpty(toCommentId)) {
            params.addParams("toCommentId", toCommentId);
        }
        if (!TextUtils.isEmpty(parentUserId)) {
            params.addParams("parentUserId", parentUserId);
        }
        params.addParams("comment", commentText).build()
                .execute(new ResultResCallBack<TruckFriendReplyModel>() {
                    @Override
                    public void onResponse(TruckFriendReplyModel response, int id) {
                        // The dialog is dismissed first, so it closes whatever the result code is.
                        loadingDialog.dismiss();
                        if (response.getCode() == 0) { //请求成功

                            // After a successful send the target resets, so the next reply goes to
                            // the floor owner again unless another row is tapped.
                            toCommentId = "";
                            parentUserId = floorUserId;
                            edComment.setHint("回复点什么");
                            edComment.setText("");

                            replyType = 2;
                            // The row added is the reply object from the server response, not one
                            // built from the typed text.
                            comments.add(response.getData().getFromReplyComment());
                            adapter.notifyDataSetChanged();

                            BuriedPointUtils.clickBuriedPoint(mActivity, "Inter_Blog", "Social_Relpy_Click", "click");
                            //滑动到底部
                            lv.post(new Runnable() {
                                @Override
                                public void run() {
                                    lv.smoothScrollToPosition(comments.size() - 1);
                                }
                            });
                            // Carries floorNumber so a receiver can match the new reply to its
                            // floor.
                            EventBus.getDefault().post(new TruckFriendReplyEventModel(floorNumber, response.getData().getFromReplyComment()));
                            ToastUtils.showToastLong(mActivity, "评论审核中，审核通过后将会展示给其他用户");
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else if (response.getCode() == 1) {
                            ToastUtils.showToastLong(mActivity, response.getMsg());
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        // Timeouts and connection failures get fixed messages; any other error
                        // shows its exception message.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                    }
                });

    }

    /**
     * 回复适配器
     */
    public class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the shared comments list, so rows appended in sendReply appear after
            // notifyDataSetChanged.
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the reply; rows are read from comments directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReplyViewHolder holder = null;
            // Inflates a row only when there is no view to recycle, and keeps its TextView in the
            // tag for reuse.
            if (convertView == null) {
                holder = new ReplyViewHolder();
                convertView = View.inflate(parent.getContext(), R.layout.item_truck_reply, null);
                holder.contentView = (TextView) convertView.findViewById(R.id.tvItemReplyContent);
                convertView.setTag(holder);
            } else {
                holder = (ReplyViewHolder) convertView.getTag();
            }
            TruckFriendContentDetailsModel.DataBean.BlogReplyBean.FromReplyCommentBean comment = comments.get(position);
            // Type 2 rows show "from: text"; any other type shows both the sender and the
            // replied-to name, with the names coloured.
            if (comment.getIsCustomerToperple() == 2) {

                //Html.fromHtml()代表带html标签去显示
                holder.contentView.setText(Html
                        .fromHtml("<font color='#FF951A'>" + comment.getFromNickName() + ": " + "</font>"
                                + comment.getComment()));
            } else {
                holder.contentView
                        .setText(Html
                                .fromHtml("<font color='#FF951A'>"
                                        + comment.getFromNickName()
                                        + "</font>"
                                        + "回复"
                                        + "<font color='#FF951A'>"
                                        + comment.getToNickName() + ": "
                                        + "</font>" + comment.getComment()));
            }
            holder.contentView.setVisibility(View.VISIBLE);

            // A new listener is set on every bind, so a recycled row always acts on the reply it
            // now shows.
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own reply resets the target to the floor owner with type 2;
                    // tapping someone else's targets that reply with type 3 and its author as
                    // parentUserId.
                    if (comment.getFromUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {//点到自己的评论时改为回复层主
                        toCommentId = "";
                        replyType = 2;
                        parentUserId = floorUserId;
                        edComment.setHint("回复...");
                    } else {
                        toCommentId = comment.get_id();
                        replyType = 3;
                        parentUserId = comment.getFromUserId();
                        edComment.setHint("回复" + comment.getFromNickName());
                    }
                    // The keyboard opens on the input so the user can type at once.
                    showKeybord(edComment, mActivity);
                }
            });


            return convertView;
        }

        public class ReplyViewHolder {

            public TextView contentView;
        }
    }
}
