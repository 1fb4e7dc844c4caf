/*
 * Hosts a one-to-one chat screen. It waits until the Rong IM client is connected, first connecting
 * with the stored token if needed, and then puts the kit's conversation fragment into the
 * container. When the launch extras carry a known type, it posts a shop-reply record to the
 * server, then fills the title bar from the peer's user info. That info comes from the kit's user
 * cache, or from a server lookup that refreshes the cache when the cached entry is missing or has
 * no extra JSON. The extra JSON is parsed into shopData, which decides whether the shop and phone
 * views show and feeds the shop-detail and call actions in onClick.
 */
package nlwl.com.ui.im;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mobile.auth.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.App;
import nlwl.com.ui.activity.DetailsCraneActivity;
import nlwl.com.ui.activity.DetailsPairtsActivity;
import nlwl.com.ui.activity.DetailsRefuelActivity;
import nlwl.com.ui.activity.DetailsRepairActivity;
import nlwl.com.ui.activity.DetailsShenCheActivity;
import nlwl.com.ui.activity.DetailsTyreRepairActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.SecondCarDetailsModel;
import nlwl.com.ui.model.UserNameTxModel;
import nlwl.com.ui.utils.DelayedUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import app.api.NetworkErrorCallback;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;


import listener.ConfirmDialogListener;
import callback.DelayedCallback;

/**
 * Clicks on the back, more, shop and phone views reach onClick because the view binding registers
 * this activity as their listener.
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ib_back)
    public ImageButton ibBack;  //返回
    @BindView(R.id.tv_title)
    public TextView tvTitle;    //标题
    @BindView(R.id.tv_shop)
    public TextView tvShop;    //专卖店
    @BindView(R.id.ib_more)
    public ImageButton ibMore;  //更多
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;  //电话
    /**
     * Connection token read from shared preferences in connectIm.
     */
    public String token;
    public Bundle bundle;
    /**
     * Used-car details parsed from the data extra when type is KXKD:UsedCarMessage, then
     * re-serialised as the shop-reply content.
     */
    public SecondCarDetailsModel.DataBean mDetails;
    /**
     * Peer profile parsed from the user info's extra JSON; it stays null until getUserData parses
     * it, and the shop and phone clicks return early while it is null.
     */
    public UserNameTxModel.DataBean shopData;
    /**
     * Reset to null on each shop click, so a store type with no matching screen starts nothing.
     */
    public Intent intent;

    public UserInfo userInfo;
    /**
     * Peer id from the targetId extra, set only in intData; until then the more screen receives
     * null.
     */
    public String userId;
    @BindView(R.id.container)
    public FrameLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_conversation_activity);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置字体颜色的样式
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The conversation fragment is only added once the IM connection is up, so the container
        // stays empty while connecting.
        addFragment();
    }

    private void addFragment() {
        // Compares integer values of the status; only CONNECTED goes straight to intData, and any
        // other status starts a new connect.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
            intData();
        } else {
            connectIm();
        }
    }

    /**
     * 连接服务器
     */
    private void connectIm() {

        token = SharedPreferencesUtils.getInstances(mActivity).getString("token");
        // With no stored token no connect is tried and no retry is scheduled, so the container
        // stays empty.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        RongIM.connect(token, 8, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // The callback can arrive after the screen is closed; committing a fragment on a
                // destroyed activity would fail.
                if (!isDestroyed()) {
                    intData();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            // Any connect error retries the whole flow after 3 seconds, and keeps retrying for as
            // long as errors continue and the screen is not destroyed.
            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // For this error code the App singleton re-initialises the IM SDK and other
                // libraries before the delayed retry.
                if(errorCode.getValue()==33001){
                    App application = (App) mActivity.getApplication();
                    App.getInstance().initRongCloud();
                    App.getInstance().initLibraries();
                }
                DelayedUtils.delayed(3000, new DelayedCallback() {
                    @Override
                    public void start() {
                        if (!isDestroyed()) {
                            // Retrying through addFragment rather than connectIm means that if the
                            // status has become CONNECTED in the meantime, no second connect is
                            // made.
                            addFragment();
                        }
                    }
                });
            }
        });
    }

    private void intData() {
        ConversationFragment conversationFragment = new ConversationFragment();
        //获取FragmentManager对象。
        FragmentManager fragmentManager = getSupportFragmentManager();
        //调用fragmentManager 的beginTransaction 方法开启事务。
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, not add, so a repeated intData call does not stack conversation fragments.
        transaction.replace(R.id.container, conversationFragment); //第一个参数是需要添加布局的id。
        // Allows the commit even after onSaveInstanceState, since this can run from an async
        // connect callback; the transaction may then be lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
        // userId must be set before any shopReply call, which sends it as targetId.
        userId = getIntent().getStringExtra("targetId");
        bundle = getIntent().getExtras();
        // Each type picks a target code: "0" gives "0" with empty content, used car gives "1",
        // recruitment gives "2" and job hunting gives "3". The expand value falls back to the type
        // string, so type KXKD:RecruitmentMessage with no expand extra calls shopReply(data,
        // "KXKD:RecruitmentMessage", "2").
        if (bundle != null) {
            if (bundle.getString("type") != null) {
                if (bundle.getString("type").equals("0")) {
                    shopReply("", "null", "0");
                }
            }
            if (bundle.getString("type") != null) {
                if (bundle.getString("type").equals("KXKD:UsedCarMessage")) {
                    mDetails = new Gson().fromJson(bundle.getString("data"), SecondCarDetailsModel.DataBean.class);
                    // Clears the recommend list so the posted content carries only this car's own
                    // details.
                    mDetails.setRecommendList(null);
                    shopReply(new Gson().toJson(mDetails), bundle.getString("expand") != null ? bundle.getString("expand") : "KXKD:UsedCarMessage", "1");
                    FrameLayout v = (FrameLayout) findViewById(R.id.container);
                    // Inflated against the container for its layout params but not attached; the
                    // fragment shows it as a header.
                    View header = LayoutInflater.from(this).inflate(R.layout.item_im_head, v, false);
                    conversationFragment.addHeaderView(header);
                }
            }
            if (bundle.getString("type") != null) {
                if (bundle.getString("type").equals("KXKD:RecruitmentMessage")) {
                    shopReply(bundle.getString("data"), bundle.getString("expand") != null ? bundle.getString("expand") : "KXKD:RecruitmentMessage", "2");
                }
            }
            if (bundle.getString("type") != null) {
                if (bundle.getString("type").equals("KXKD:JobHuntingMessage")) {
                    shopReply(bundle.getString("data"), bundle.getString("expand") != null ? bundle.getString("expand") : "KXKD:JobHuntingMessage", "3");
                }
            }
        }
        // Runs even when there are no extras, so the title is filled in any case.
        getUserData(userId);
    }

    /**
     * 获取用户信息
     * @param userId
     */
    private void getUserData(String userId) {
        userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        // A cache hit needs a non-empty extra; a cached entry with a name but no extra still goes
        // to the network.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getExtra())) {
            OkHttpResUtils.post().url(IP.USER_NAME_TX)
                    .addParams("userId", userId)
                    .build()
                    .execute(new ResultResCallBack<UserNameTxModel>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();

                        }

                        @Override
                        public void onResponse(UserNameTxModel response, int id) {
                            if (response.getCode() == 0 && response.getData() != null) {
                                UserNameTxModel.DataBean data = response.getData();
                                // Avatar URI is the IP_IMAGE prefix joined with the returned
                                // headImg path.
                                userInfo = new UserInfo(userId, data.getName(), Uri.parse(IP.IP_IMAGE + data.getHeadImg()));
                                Gson gson = new Gson();
                                String s = gson.toJson(data);
                                // The whole DataBean is kept as JSON in extra, so later cache hits
                                // can rebuild shopData without a request.
                                userInfo.setExtra(s);
                                // Refreshing the cache lets the kit's conversation views use the
                                // same name and avatar.
                                RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
                                if (!TextUtils.isEmpty(userInfo.getName())) {
                                    tvTitle.setText(userInfo.getName());
                                } else {
                                    tvTitle.setText("");
                                }
                                if (userInfo.getExtra() != null) {
                                    String extra = userInfo.getExtra();
                                    // Parse failures are swallowed, leaving shopData null, so the
                                    // shop and phone clicks do nothing.
                                    try {
                                        shopData = new Gson().fromJson(extra, UserNameTxModel.DataBean.class);
                                        if (shopData.isLanaerCompany()){
                                            tvShop.setVisibility(View.VISIBLE);
                                        }else {
                                            tvShop.setVisibility(View.GONE);
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    });
        } else {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                tvTitle.setText(userInfo.getName());
            } else {
                tvTitle.setText("");
            }
            if (userInfo.getExtra() != null) {
                String extra = userInfo.getExtra();
                try {
                    shopData = new Gson().fromJson(extra, UserNameTxModel.DataBean.class);
                    // Cached path: a company peer shows the shop view and hides the phone icon.
                    // Otherwise the phone icon turns INVISIBLE, keeping its space, when there is
                    // no mobile, and tvShop keeps its layout visibility.
                    if (shopData.isLanaerCompany()){
                        tvShop.setVisibility(View.VISIBLE);
                        ivPhone.setVisibility(View.GONE);
                    }else {
                        if (TextUtils.isEmpty(shopData.getMobile())){
                            ivPhone.setVisibility(View.INVISIBLE);
                        }

                    }
                } catch (Exception e) {
                }
            }
        }
    }

    private void shopReply(String data, String type, String target) {
        // Without a stored key no reply record is posted.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.SHOP_REPLY)
                .addParams("key", key)
                .addParams("content", data)
                .addParams("expand", type)
                .addParams("targetId", userId)
                .addParams("type", target)
                .build()
                .execute(new NetworkErrorCallback<MsgModel>() {
                    // Errors go to NetworkErrorCallback's own handling and the response body is
                    // ignored.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                    }

                    @Override
                    public void onResponse(MsgModel response, int id) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_more:
                startActivity(new Intent(mActivity, ConversationMoreActivity.class).putExtra("userId", userId));
                break;
            case R.id.tv_shop:
                // The shop view needs user info plus a shopData with both a store id and a store
                // type.
                if (userInfo == null) {
                    return;
                }
                if (shopData == null || TextUtils.isEmpty(shopData.getStoreId()) || TextUtils.isEmpty(shopData.getStoreType()))
                    return;
                intent = null;
//                StoreType = 2 配件   3 维修  4 补胎
                if (shopData.getStoreType().equals("2"))
                    intent = new Intent(mActivity, DetailsPairtsActivity.class);
                // Store types 2 to 7 each map to a detail screen, so "6" opens
                // DetailsRefuelActivity; any other value, such as "1", leaves intent null and
                // nothing starts.
                if (shopData.getStoreType().equals("3"))
                    intent = new Intent(mActivity, DetailsRepairActivity.class);
                if (shopData.getStoreType().equals("4"))
                    intent = new Intent(mActivity, DetailsTyreRepairActivity.class);
                if (shopData.getStoreType().equals("5"))
                    intent = new Intent(mActivity, DetailsShenCheActivity.class);
                if (shopData.getStoreType().equals("6"))
                    intent = new Intent(mActivity, DetailsRefuelActivity.class);
                if (shopData.getStoreType().equals("7"))
                    intent = new Intent(mActivity, DetailsCraneActivity.class);
                if (intent != null) {
                    // The detail screen receives the store id, a fixed distance of "0" and
                    // shenceType 2.
                    intent.putExtra("id", shopData.getStoreId());
                    intent.putExtra("distance", "0");
                    intent.putExtra("shenceType", 2);
                    startActivity(intent);
                }
                break;
            case R.id.iv_phone:
                if (shopData == null || TextUtils.isEmpty(shopData.getMobile())) {
                    return;
                }
                // The permission is requested only after the user confirms the call in this
                // dialog.
                DialogHintUtils.showAlert(mActivity, "提示", "是否拨打该用户电话？", "拨打", "取消", new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        RxPermissions rxPermission = new RxPermissions(mActivity);
                        // requestEach emits one result per permission; here only CALL_PHONE is
                        // requested.
                        rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                                .subscribe(result -> {
                                    if (result.granted) {
                                        {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopData.getMobile()));
                                            try {
                                                // Checks the permission again before starting
                                                // ACTION_CALL, which needs CALL_PHONE to be granted
                                                // at call time.
                                                if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            String shopid = SharedPreferencesUtils.getInstances(mActivity).getString("shopid");
                                            String merchant_type = SharedPreferencesUtils.getInstances(mActivity).getString("merchant_type");

                                        }
                                    } else {
                                        // On denial a long toast explains that calling needs the
                                        // permission, and no call is placed.
                                        ToastUtils.showToastLong(mActivity, "请开启拨打电话权限，否则无法拨打电话");
                                    }
                                });
                    }

                    @Override
                    public void No() {

                    }
                });
                break;
        }
    }
}
