/*
 * Shows a scrollable list of users fetched from the server for the id passed in the launching
 * intent, each row with a round avatar, nickname, level label and a follow button. onCreate binds
 * views, reads the id and builds the shared image options, then initData shows the loading state
 * and calls getData. getData posts the stored session key and id, appends the returned rows to
 * zanList and attaches ZanAdapter. The adapter renders rows from zanList, opens a profile screen
 * on avatar taps and posts a follow request from the button. On success it updates that row's
 * noticingId and redraws.
 */
package nlwl.com.ui.activity.truckfriendring;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melbelor.LoadingLayout;

import com.bumptech.glide.request.RequestOptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import nlwl.com.ui.R;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.TruckFriendZanListModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Screen state lives in public fields, so ZanAdapter, its click listeners and the generated view
 * binding all reach it directly.
 */
public class TruckFriendZanActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ibBack)
    public ImageButton ibBack;
    @BindView(R.id.lv)
    public ListView lv;
    @BindView(R.id.loadingLayout)
    public LoadingLayout loadingLayout;

    /**
     * Reads zanList from the enclosing activity; it is attached to lv only after the first
     * successful load.
     */
    public ZanAdapter adapter = new ZanAdapter();
    /**
     * Rows are only ever appended, from each successful getData response, and a row's noticingId
     * is changed in place after a follow.
     */
    public List<TruckFriendZanListModel.DataBean> zanList = new ArrayList<>();

    /**
     * Built once in onCreate before any row is drawn; every getView Glide call reuses it.
     */
    public RequestOptions requestOptions;

    /**
     * Taken from the "id" intent extra and sent unchanged as the "id" request parameter, so it is
     * null if the extra is missing.
     */
    public String targetId;


    /**
     * Each failure path (no network, error response, request exception) ends in
     * loadingLayout.showError with a reload listener that calls getData again, so retrying reruns
     * the whole flow.
     */
    public final void getData() {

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

        // An empty stored key sends the user through DataError.exitApp instead of making a
        // request.
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }

        OkHttpResUtils
                .post()
                .url(IP.TRUCK_ZAN_LIST)
                .addParams("key", key)
                .addParams("id", targetId)
                .build()
                .execute(new ResultResCallBack<TruckFriendZanListModel>() {

                    @Override
                    public void onResponse(TruckFriendZanListModel response, int id) {

                        // Only code 0 with non-null data counts as success; any other code falls
                        // to the message checks below.
                        if (response.getCode() == 0
                                && response.getData() != null) {
                            zanList.addAll(response.getData());
                            // Setting the adapter here, after zanList is filled, is what makes the
                            // list appear; until then lv has no adapter.
                            lv.setAdapter(adapter);
                            loadingLayout.showContent();
                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                            DataError.exitApp(mActivity);
                        } else {
                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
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
                        // shows its own message, with + "" turning a null message into "null"
                        // text.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showToastLong(mActivity, "网络连接超时");
                        } else if (e instanceof ConnectException) {
                            ToastUtils.showToastLong(mActivity, "网络连接失败");
                        } else {
                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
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


    /**
     * The item click listener registered here has an empty body, so row taps do nothing; only the
     * avatar and follow button react.
     */
    public final void initData() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The loading state goes up before the request so getData's showContent or showError
        // replaces it.
        loadingLayout.showLoading();
        getData();

    }

    /**
     * Wired to ibBack by the generated view binding; the back button just closes the screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_friend_zan);

        ButterKnife.bind(this);

        // Must be read before initData, because getData sends it.
        targetId = getIntent().getStringExtra("id");

        requestOptions = new RequestOptions();
        // Circle-crops avatars and uses the default avatar both while loading and when loading
        // fails.
        requestOptions = requestOptions.circleCrop().placeholder(R.mipmap.avatar_default).error(R.mipmap.avatar_default);

        initData();
    }

    /**
     * Created on the first follow tap and reused by later ones.
     */
    public DialogLoading loadingDialog;

    public class ZanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return zanList.size();
        }

        @Override
        public Object getItem(int position) {
            // getView reads zanList directly, so no item object is handed out here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder2 viewHolder;
            // Holder pattern: a new row view is inflated only when no recycled one is given, and
            // its child views are cached in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder2();
                convertView = View.inflate(mActivity, R.layout.item_zan, null);
                viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatarView);
                viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.nicknameView);
                viewHolder.levelView = (TextView) convertView.findViewById(R.id.levelView);
                viewHolder.followButton = (Button) convertView.findViewById(R.id.followButton);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }

            // Final so the click listeners below use this row's data even after the view is
            // recycled.
            final TruckFriendZanListModel.DataBean item = zanList.get(position);
            Glide
                    .with(mActivity)
                    .load(IP.IP_IMAGE + item.getHeadImg())
                    .apply(requestOptions)
                    .into(viewHolder.avatarView);
            // The nickname is always overwritten, because a recycled view would otherwise keep the
            // previous row's name.
            if (!TextUtils.isEmpty(item.getNickName())) {
                viewHolder.nicknameView.setText(item.getNickName());
            } else {
                viewHolder.nicknameView.setText("");
            }
            viewHolder.levelView.setText(LvUtils.getLvStr(item.getLevel()));
            viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i;
                    // Matching the stored userId opens the current user's own profile screen; any
                    // other id opens the general profile screen.
                    if (item.getUserId().equals(SharedPreferencesUtils.getInstances(mActivity).getString("userId"))) {
                        i = new Intent(mActivity, TruckFriendMyIndexActivity.class);
                    } else {
                        i = new Intent(mActivity, TruckFriendIndexActivity.class);
                    }
                    if (item.getNickName() != null) {
                        i.putExtra("nickname", item.getNickName());
                    }
                    // Level and userId are passed as strings; nickname and head image are added
                    // only when not null.
                    i.putExtra("level", item.getLevel() + "");
                    i.putExtra("userId", item.getUserId() + "");
                    if (item.getHeadImg() != null) {
                        i.putExtra("headimg", item.getHeadImg());
                    }
                    mActivity.startActivity(i);
                }
            });
            // A noticingId of 0 shows the orange follow prompt; any other value shows the grey
            // followed style.
            if (item.getNoticingId() == 0) {
                viewHolder.followButton.setText("加关注");
                viewHolder.followButton.setTextColor(Color.parseColor("#f08500"));
                viewHolder.followButton.setBackgroundResource(R.drawable.qz_gz_background);
            } else {
                viewHolder.followButton.setText("已关注");
                viewHolder.followButton.setTextColor(Color.parseColor("#aaaaaa"));
                viewHolder.followButton.setBackgroundResource(R.drawable.qz_ygz_background);
            }

            // The body acts only when noticingId <= 0, so tapping an already followed row does
            // nothing.
            viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关注
                    if (item.getNoticingId() <= 0) {
                        if (!NetUtils.isConnected(mActivity)) {
                            ToastUtils.showToastLong(mActivity, "网络不可用");
                            return;
                        }

                        //不能关注自己哟
                        if (SharedPreferencesUtils.getInstances(mActivity).getString("userId").equals(item.getUserId() + "")) {
                            ToastUtils.showToastLong(mActivity, "不能关注自己哟");
                            return;
                        }

                        // The progress dialog shows before the key check and the request, and the
                        // request callbacks dismiss it.
                        if (loadingDialog == null) {
                            loadingDialog = new DialogLoading(mActivity);
                            loadingDialog.show();
                        } else {
                            loadingDialog.show();
                        }

                        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
                        if (TextUtils.isEmpty(key)) {
                            DataError.exitApp(mActivity);
                            return;
                        }

                        // The row's _id goes out as blogId alongside its userId; province and city
                        // fall back to "" when not stored.
                        OkHttpResUtils
                                .post()
                                .url(IP.TRUCK_NOTICE)
                                .addParams("blogId", item.get_id())
                                .addParams("pageTitle", "用户主页")
                                .addParams("platformType", "android")
                                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("province")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("province"))
                                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(mActivity).getString("city")) ? "" : SharedPreferencesUtils.getInstances(mActivity).getString("city"))
                                .addParams("key", key)
                                .addParams("userId", item.getUserId() + "")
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
                                            ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                                        }
                                        // Dismissed after the toast on any exception.
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(MsgModel response, int id) {
                                        loadingDialog.dismiss();
                                        // Code 0 marks the row followed locally; code 2 means the
                                        // server already had the follow, and the row is left
                                        // unchanged.
                                        if (response.getCode() == 0) {
                                            //关注成功
                                            ToastUtils.showToastShort(mActivity, "关注成功");
                                            // Example: a row with noticingId 0 becomes 1,
                                            // notifyDataSetChanged redraws it with the followed
                                            // style, and later taps skip the request because 1 is
                                            // not <= 0.
                                            zanList.get(position).setNoticingId(1);
                                            adapter.notifyDataSetChanged();
                                        } else if (response.getCode() == 2) {
                                            //已关注过
                                            ToastUtils.showToastShort(mActivity, "您已关注");
                                        } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                                            DataError.exitApp(mActivity);
                                        } else {
                                            //关注失败
                                            ToastUtils.showToastLong(mActivity, response.getMsg() + "");
                                        }
                                    }
                                });

                    }

                }
            });

            return convertView;
        }

        /**
         * Caches one row's child views so getView looks them up only when it inflates a row.
         */
        public class ViewHolder2 {
            public ImageView avatarView;
            public TextView nicknameView;
            public TextView levelView;
            //给点赞的人关注
            public Button followButton;
        }
    }


}
