/*
 * Runs the settings screen for a one-to-one Rong IM conversation with the user whose id arrives in
 * the "userId" extra. onCreate binds the views, attaches the do-not-disturb switch listener and
 * then starts two independent loads: getUserData asks the server which optional rows to reveal and
 * then reads the conversation's notification status into the switch, while getUserInfo fills the
 * name and avatar from Rong's user cache or from the server. The shared userInfo field carries a
 * JSON extra that the shop row's click handler parses into shopData. goToShop then reads shopData
 * to choose a store details screen.
 */
package nlwl.com.ui.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import listener.ConfirmDialogListener;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.DetailsCraneActivity;
import nlwl.com.ui.activity.DetailsPairtsActivity;
import nlwl.com.ui.activity.DetailsRefuelActivity;
import nlwl.com.ui.activity.DetailsRepairActivity;
import nlwl.com.ui.activity.DetailsShenCheActivity;
import nlwl.com.ui.activity.DetailsTyreRepairActivity;
import nlwl.com.ui.activity.truckfriendring.TruckFriendIndexActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.model.UserNameTxModel;
import nlwl.com.ui.model.im.ConversationDetailsModel;
import nlwl.com.ui.synolin.activity.SynoLinImActivity;
import nlwl.com.ui.recruit.activity.ImRecruitmentThreeActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class ConversationMoreActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.sb)
    public SwitchButton switchButton;
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    /**
     * Reused by goToShop for the store details intent it builds.
     */
    public Intent intent;
    public UserInfo userInfo;

    public String userId;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.ll_shop)
    public LinearLayout llShop;
    @BindView(R.id.ll_second_car)
    public LinearLayout llSecondCar;
    @BindView(R.id.ll_recruitment)
    public LinearLayout llRecruitment;
    @BindView(R.id.ll_disturb)
    public LinearLayout llDisturb;
    @BindView(R.id.ll_record)
    public LinearLayout llRecord;
    @BindView(R.id.ll_complaint)
    public LinearLayout llComplaint;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_more);
        ButterKnife.bind(this);
        // Sets light status bar icons on API 21 and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Every request, status call and forwarded intent below uses this id. It is null if the
        // extra is missing.
        userId=getIntent().getStringExtra("userId");
        //设置免打扰
        initData();
        //查询消息免打扰
        //查询是否是货运司机和商家
        userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        getUserData(userId);
        getUserInfo(userId);
    }

    /**
     * Needs the login "key" from shared preferences. If it is missing, the method hands off to
     * DataError.exitApp and sends no request, so the optional rows stay in their layout state.
     */
    private void getUserData(String userId) {
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.IM_DETAILS)
                .addParams_2("targetUserId", userId)
                .addParams_2("key", key)
                .build().execute(new ResultResCallBack<ConversationDetailsModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(ConversationDetailsModel model, int id) {
                // Only code 0 with a non-null data object reveals anything. Any other response, or
                // onError, leaves the rows untouched.
                if (model.getCode() == 0) {
                    if (model.getData() != null) {
                        // The shop row depends on userInfo at the moment this response lands. That
                        // is a cache hit from onCreate, or getUserInfo's reply if that one came
                        // back first.
                        if(userInfo!=null) {
                            llShop.setVisibility(View.VISIBLE);
                        }
                        if(model.getData().isIsReleaseJobInviteOrJobSeek()) {
                            llRecruitment.setVisibility(View.VISIBLE);
                        }
                        if(model.getData().isIsReleaseTruckSellInfo()) {
                            llSecondCar.setVisibility(View.VISIBLE);
                        }
                        // The complaint row is shown for any successful response, whatever the two
                        // flags say.
                        llComplaint.setVisibility(View.VISIBLE);
                        //查询消息免打扰
                        RongIMClient.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                llDisturb.setVisibility(View.VISIBLE);
                                llRecord.setVisibility(View.VISIBLE);
                               // Compares the integer values of the enum. Any status other than
                               // DO_NOT_DISTURB, for example NOTIFY, leaves the switch off.
                               if(conversationNotificationStatus.getValue() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB.getValue()) {
                                   switchButton.setChecked(true);
                               } else {
                                   switchButton.setChecked(false);
                               }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Uses the cached UserInfo only when it exists and has a non-empty extra. A cached entry
     * without an extra is treated like a miss, because the shop click needs that JSON.
     */
    private void getUserInfo(String userId) {
        userInfo = RongUserInfoManager.getInstance().getUserInfo(userId);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getExtra()) ){
            //如果消息提供者缓存中没有数据的话，让用户先刷新一下个人资料
            OkHttpResUtils.post().url(IP.USER_NAME_TX)
                    .addParams_2("userId",userId)
                    .build().execute(new ResultResCallBack<UserNameTxModel>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    e.printStackTrace();
                }
                @Override
                public void onResponse(UserNameTxModel model, int id) {
                    if (model.getCode() == 0) {
                        if (model.getData() != null) {
                            // The portrait URI is built by appending headImg to IP.IP_IMAGE.
                            userInfo = new UserInfo(userId, model.getData().getName(), Uri.parse(IP.IP_IMAGE + model.getData().getHeadImg()));
                            // Stores the whole DataBean as JSON so the shop click can parse it
                            // back with the same class.
                            String extra = new Gson().toJson(model.getData());
                            userInfo.setExtra(extra);
                            // Putting the rebuilt entry into Rong's cache lets the next visit take
                            // the else branch without a request.
                            RongUserInfoManager.getInstance(). refreshUserInfoCache(userInfo);
                            if (!TextUtils.isEmpty(userInfo.getName())) {
                                tvName.setText(userInfo.getName());
                            }else {
                                // An empty name clears the text rather than leaving the layout's
                                // default.
                                tvName.setText("");
                            }
                        }
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(userInfo.getName())) {
                tvName.setText(userInfo.getName());
            }else {
                tvName.setText("");
            }
            if(userInfo.getPortraitUri()!=null) {
                // The circle crop, placeholder and error image are shared by both loads, so a
                // failed portrait download still shows the default header.
                Glide.with(mActivity).load(userInfo.getPortraitUri()).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_header).error(R.mipmap.ic_header)).into(ivHeader);
            }else {
                Glide.with(mActivity).load(R.mipmap.ic_header).apply(new RequestOptions().circleCrop().placeholder(R.mipmap.ic_header).error(R.mipmap.ic_header)).into(ivHeader);
            }
        }

    }
    /**
     * Maps the switch to Rong's per-conversation status: checked sends DO_NOT_DISTURB and
     * unchecked sends NOTIFY. Both result callbacks are empty, so a failed write leaves the switch
     * showing the new state.
     */
    private void initData() {
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //开启免打扰
                    // 设置会话消息免扰状态
                    //DO_NOT_DISTURB 消息免扰，
                    //NOTIFY  保持消息提醒。
                    RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId, Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
                }else {
                    //取消免打扰
                    RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, userId, Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {

                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ll_complaint:
                startActivity(new Intent(mActivity, ImComplaintMainActivity.class).putExtra("userId",userId));
                break;
            case R.id.ll_record:
                // Messages are deleted only after the user confirms. IMCenter.deleteMessages
                // removes the private conversation's messages, and No does nothing.
                DialogHintUtils.showAlert(mActivity, "确认清除消息吗？", "清除后将无法恢复哦","确认","取消",new ConfirmDialogListener() {
                    @Override
                    public void Yes() {
                        //清除消息 无回调
                       IMCenter.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, userId, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {

                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                    }
                    @Override
                    public void No() {

                    }

                });
              break;
            case R.id.ll_shop:
                // Runs only when userInfo holds a non-empty extra. Otherwise the tap does nothing.
                if(userInfo!=null&& !TextUtils.isEmpty(userInfo.getExtra())){
                if(userInfo.getExtra()!=null) {
                    // A parse failure is swallowed, so shopData keeps its value from an earlier
                    // tap, or null.
                    try {
                        String extra = userInfo.getExtra();
                        Gson gson = new Gson();
                        shopData = gson.fromJson(extra, UserNameTxModel.DataBean.class);
                    } catch (Exception e) {

                    }
                    // A LanaerCompany user goes to their store. Anyone else opens
                    // TruckFriendIndexActivity with nickname, level, userId and headimg.
                    if(shopData!=null&&shopData.isLanaerCompany()) {
                        goToShop();
                    }else {
                        Intent intent=new Intent(mActivity, TruckFriendIndexActivity.class);
                        if(shopData.getName()!=null) {
                            intent.putExtra("nickname", shopData.getName());
                        }
                        // Level and userId are turned into strings by concatenation, so a level of
                        // 3 is sent as "3".
                        intent.putExtra("level",""+shopData.getLevel());

                        intent.putExtra("userId",""+shopData.getUserId());
                        if(shopData.getHeadImg()!=null) {
                            intent.putExtra("headimg", shopData.getHeadImg());
                        }
                        mActivity.startActivity(intent);
                    }
                }
                }
                break;
            case R.id.ll_recruitment:
                //跳转招聘
                startActivity(new Intent(mActivity, ImRecruitmentThreeActivity.class).putExtra("userId",userId));
                break;
            case R.id.ll_second_car:
                startActivity(new Intent(mActivity, SynoLinImActivity.class).putExtra("userId",userId));
                break;
        }
    }


    /**
     * Filled only by the shop row click and read by goToShop right after.
     */
    public UserNameTxModel.DataBean shopData;

    /**
     * Needs both storeId and storeType to be non-empty. Store types "2" to "7" each select one
     * details activity. Any other value leaves intent null and starts nothing.
     */
    private void goToShop() {
        if(shopData!=null&& !TextUtils.isEmpty(shopData.getStoreId())&&!TextUtils.isEmpty(shopData.getStoreType())) {
            // Reset so that an intent built on an earlier tap is never relaunched for an unmatched
            // type.
            intent = null;
            if (shopData.getStoreType().equals("2")) {
                intent = new Intent(mActivity, DetailsPairtsActivity.class);
            }
            if (shopData.getStoreType().equals("3")) {
                intent = new Intent(mActivity, DetailsRepairActivity.class);
            }
            if (shopData.getStoreType().equals("4")) {
                intent = new Intent(mActivity, DetailsTyreRepairActivity.class);
            }
            if (shopData.getStoreType().equals("5")) {
                intent = new Intent(mActivity, DetailsShenCheActivity.class);
            }
            if (shopData.getStoreType().equals("6")) {
                intent = new Intent(mActivity, DetailsRefuelActivity.class);
            }
            if (shopData.getStoreType().equals("7")) {
                intent = new Intent(mActivity, DetailsCraneActivity.class);
            }
            if (intent != null) {
                intent.putExtra("id", shopData.getStoreId());
                // The details screen is opened with storeId as "id" and a fixed distance of "0".
                intent.putExtra("distance", "0");
                startActivity(intent);
            }
        }

      }
}
