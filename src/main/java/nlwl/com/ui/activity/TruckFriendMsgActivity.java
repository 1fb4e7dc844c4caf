/*
 * Lists replies left on blog posts for the account whose "key" is kept in shared preferences.
 * getData posts that key to the reply endpoint. On a success code with data, it stores the list in
 * replyList, posts a "truckmsg" event on the default EventBus, and sets a fresh ReplyAdapter and
 * item-click handler on the ListView. The LoadingLayout goes from loading to content, or to an
 * error view whose reload button calls getData again. ReplyAdapter reads replyList and
 * requestOptions from the activity, so onCreate builds requestOptions before the first request
 * goes out.
 */
package nlwl.com.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;

import com.bumptech.glide.request.RequestOptions;

import io.rong.sight.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.TruckReplyModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;

public class TruckFriendMsgActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;
    /**
     * Each successful response replaces this list rather than appending to it; the adapter's
     * count, its rows and the item clicks all index into whatever list is held here at that
     * moment.
     */
    public List<TruckReplyModel.DataBean> replyList = new ArrayList<>();
    /**
     * Options used only for the avatar image, not the blog image; assigned in onCreate before the
     * first load can bind any row.
     */
    public RequestOptions requestOptions;

    public TruckFriendMsgActivity() {
        new ReplyAdapter();
    }

    /**
     * Each call restarts the whole cycle: loading view, connectivity check, then one POST. Every
     * failure path ends on an error view whose reload callback calls this method again, so a retry
     * happens only when the user asks for it.
     */
    public final void getData() {
        loadingLayout.showLoading();
        // With no connection no request is sent, and the return below leaves the error view
        // showing.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                @Override
                public void onClick() {
                    getData();
                }
            });
            return;
        }
        OkHttpResUtils.post()
                .url(IP.TRUCK_MSG_REPLY)
                .addParams("key", SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build()
                .execute(new ResultResCallBack<TruckReplyModel>() {
                    @Override
                    public void onResponse(TruckReplyModel truckReplyModel, int id) {
                        // Only a code of 0 with non-null data counts as success; an empty list
                        // still counts and shows an empty list.
                        if (truckReplyModel.getCode() == 0 && truckReplyModel.getData() != null) {
                            replyList = truckReplyModel.getData();
                            // Posted on every successful load, before the list is shown.
                            EventBus.getDefault().post(new EventTruckModel("truckmsg", 0));
                            // A new adapter is set instead of notifying the old one, so the
                            // ListView rebuilds from the replaced replyList.
                            lv.setAdapter(new ReplyAdapter());
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(mActivity, TruckFriendRingDetailsActivity.class);
                                    // The blog id is made a String by concatenation, so the
                                    // details screen gets it as a string extra under
                                    // "truckFriendId".
                                    intent.putExtra("truckFriendId", "" + replyList.get(position).getBlogId());
                                    startActivity(intent);
                                }
                            });
                            loadingLayout.showContent();
                        } else if (truckReplyModel != null && truckReplyModel.getMsg() != null && truckReplyModel.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            // The "" + prefix turns a null message into the text "null" instead of
                            // passing null to the toast.
                            ToastUtils.showToastLong(mActivity, "" + truckReplyModel.getMsg());
                            loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                                @Override
                                public void onClick() {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Timeouts and refused connections get fixed messages; any other exception
                        // shows its own message text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, "" + e.getMessage());
                        }
                        loadingLayout.showError(new LoadingLayout.OnReloadListener() {
                            @Override
                            public void onClick() {
                                getData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_friend_msg);
        ButterKnife.bind(this);
        requestOptions = new RequestOptions();
        // circleCropTransform gives avatars a round crop, and moren2 shows while an image loads
        // and when it fails.
        requestOptions = RequestOptions.circleCropTransform().placeholder(R.drawable.moren2).error(R.drawable.moren2);
        initData();
    }

    /**
     * Runs the first load; the reload callbacks call getData directly, not this method.
     */
    public final void initData() {
        getData();
    }

    /**
     * Reached through the listener set by the generated binding; any id other than the back button
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Row count follows replyList.size(). getItem gives null and getItemId gives 0, so the
     * item-click handler reads replyList by position instead.
     */
    public class ReplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return replyList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder2 holder2;
            // A recycled row keeps its ViewHolder2 in the view tag, so the findViewById lookups
            // run only when a row is first inflated.
            if (view == null) {
                holder2 = new ViewHolder2();
                view = View.inflate(parent.getContext(), R.layout.item_truck_friend_msg, null);
                holder2.blogImageView = (ImageView) view
                        .findViewById(R.id.icon);
                holder2.rowBackground = (ImageView) view
                        .findViewById(R.id.like_icon);
                holder2.avatarView = (ImageView) view
                        .findViewById(R.id.iv_touxiang);
                holder2.nameText = (TextView) view.findViewById(R.id.tv_nickname);
                holder2.timeText = (TextView) view.findViewById(R.id.tv_time);
                holder2.levelText = (TextView) view.findViewById(R.id.tv_user_rank);
                holder2.contentText = (TextView) view
                        .findViewById(R.id.tv_content);
                holder2.replyText = (TextView) view.findViewById(R.id.reply_text_bf9);
                view.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) view.getTag();
            }
            final TruckReplyModel.DataBean reply = replyList.get(position);
            // A new listener is set on every bind, so a recycled avatar opens
            // TruckFriendIndexActivity for the reply now shown. Level and user id are always sent
            // as strings; the name and head image are sent only when they are not null.
            holder2.avatarView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, TruckFriendIndexActivity.class);
                            if (reply.getReplyUserName() != null) {
                                intent.putExtra("nickname", reply.getReplyUserName());
                            }
                            intent.putExtra("level", "" + reply.getReplyUserLevel());
                            intent.putExtra("userId", "" + reply.getReplyUserId());
                            if (reply.getReplyUserHeadImage() != null) {
                                intent.putExtra("headimg", reply.getReplyUserHeadImage());
                            }
                            startActivity(intent);
                        }
                    });
            // Type 1 makes the like_icon view's background transparent and shows the reply text;
            // any other type sets the icon_ka_like_d drawable and blanks the reply text. Each
            // branch sets the text, so a recycled row never keeps the previous row's reply.
            if (reply.getReplyType() == 1) {
                holder2.rowBackground.setBackgroundColor(Color.parseColor("#00ffffff"));
                if (!TextUtils.isEmpty(reply.getReplyContent())) {
                    holder2.replyText.setText(reply.getReplyContent());
                } else {
                    holder2.replyText.setText("");
                }
            } else {
                holder2.rowBackground.setBackgroundResource(R.drawable.icon_ka_like_d);
                holder2.replyText.setText("");
            }
            // Empty or null values set "" explicitly so that text from a recycled row is
            // overwritten.
            if (!TextUtils.isEmpty(reply.getBlogText())) {
                holder2.contentText.setText(reply.getBlogText());
            } else {
                holder2.contentText.setText("");
            }
            if (!TextUtils.isEmpty(reply.getReplyUserName())) {
                holder2.nameText.setText(reply.getReplyUserName());
            } else {
                holder2.nameText.setText("");
            }
            // The level goes through LvUtils.getLvStr, and the reply time is formatted by
            // TimeUtils.getTimeDistance.
            holder2.levelText.setText(LvUtils.getLvStr(reply.getReplyUserLevel()));
            holder2.timeText.setText(TimeUtils.getTimeDistance(reply.getReplyTime()));
            // The head image path is appended to IP.IP_IMAGE, and the round-crop options from
            // onCreate supply the placeholder and error drawable.
            Glide.with(mActivity)
                    .load(IP.IP_IMAGE + reply.getReplyUserHeadImage())
                    .apply(requestOptions)
                    .into(holder2.avatarView);
            // Visibility is set in both branches because rows are recycled; a hidden row would
            // otherwise stay hidden for a later reply that has an image.
            if (TextUtils.isEmpty(reply.getBlogImage())){
                holder2.blogImageView.setVisibility(View.GONE);
            }else {
                holder2.blogImageView.setVisibility(View.VISIBLE);
            }
            // Giving Glide the same ImageView on each bind replaces any load still pending from
            // the row's previous use.
            Glide.with(mActivity)
                    .load(IP.IP_IMAGE + reply.getBlogImage())
                    .into(holder2.blogImageView);
            return view;
        }

        /**
         * Child views of one row, looked up once at inflate time; rowBackground is the like_icon
         * view and blogImageView is the icon view.
         */
        public class ViewHolder2 {
            public ImageView avatarView;
            public TextView nameText;
            public TextView timeText;
            public TextView levelText;
            public TextView contentText;
            public TextView replyText;
            public ImageView rowBackground;
            public ImageView blogImageView;
        }
    }


}
