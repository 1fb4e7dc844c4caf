package nlwl.com.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;

import androidx.annotation.Nullable;

import com.flyco.tablayout.CommonTabLayout;
import com.igexin.sdk.PushManager;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nlwl.com.ui.im.fragment.ChatListFragment;
import nlwl.com.ui.model.MsgCenterListModel;
import nlwl.com.ui.model.UserGetModel;
import nlwl.com.ui.model.im.TopMsgNumber;
import nlwl.com.ui.utils.ComSharedPreferencesUtils;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DebuggerUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

public class ResidenceTimeAddressActivity extends BaseActivity {

    public Timer timer;
    public TimerTask timerTask;
    public CommonTabLayout tabLayout;
    public ChatListFragment chatListFragment;

    public long startTime;

    public ResidenceTimeAddressActivity() {
        new AlphaAnimation(0,1); // 淡入
        new AlphaAnimation(1,0); // 淡出
    }


    public void openPrivateChat(String privateChatIdPushId, String privateChatIdNickName) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "0");

        RouteUtils.routeToConversationActivity(mActivity, Conversation.ConversationType.PRIVATE, privateChatIdPushId, bundle);

    }



    public List<MsgCenterListModel.DataBean> msgCenterList;
    public TopMsgNumber.DataBean topMsgData;
    public int loadCount = 0;

    public final void fetchUserRegion(){

        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            return;
        }

        OkHttpResUtils.post().url(IP.BOOKKEEPING_USER_GET)
                .addParams_2("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build().execute(new ResultResCallBack<UserGetModel>() {
            @Override
            public void onResponse(UserGetModel response, int id) {
                if(response.getCode() == 0){
                    UserGetModel userGet = response;
                    if(userGet !=null && userGet.getData() != null && userGet.getData().getProvinceId()!=null) {
                        ComSharedPreferencesUtils.getInstances(getApplicationContext()).putString("reg_province_id",userGet.getData().getProvinceId());
                    }
                    if(userGet !=null && userGet.getData() != null && userGet.getData().getCityId()!=null) {
                        ComSharedPreferencesUtils.getInstances(getApplicationContext()).putString("reg_city_id",userGet.getData().getCityId());
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }
        });
    }

    // 获取消息数目
    public void fetchMessageCounts(){

         loadCount = 0;
        // 获取 关注，点赞，评论数目
        final String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if(TextUtils.isEmpty(key)){
            return;
        }

        OkHttpResUtils.post().url(IP.TOP_MSG_NUMBER)
                .addParams_2("key",key)
                .build().execute(new ResultResCallBack<TopMsgNumber>() {
            @Override
            public void onResponse(TopMsgNumber response, int id) {
                if(response.getCode() == 0 && response.getData()!=null){
                    topMsgData = response.getData();

                    loadCount++;
                    updateUnreadBadge();
                }else if(response!=null && response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                topMsgData = new TopMsgNumber.DataBean(0,0,0);

                loadCount++;
                updateUnreadBadge();
            }
        });
        // 获取系统消息条数
        OkHttpResUtils.post().url(IP.MSG_CENTER_LIST)
                .addParams_2("key",SharedPreferencesUtils.getInstances(mActivity).getString("key"))
                .build().execute(new ResultResCallBack<MsgCenterListModel>() {
            @Override
            public void onResponse(MsgCenterListModel response, int id) {
                if(response.getCode() == 0&& response.getData() != null){
                    msgCenterList = response.getData();

                    loadCount++;
                    updateUnreadBadge();
                }else if(response!=null && response.getMsg()!=null && response.getMsg().equals("无权限访问!")){
                    DataError.exitApp(mActivity);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                msgCenterList = new ArrayList<>();

                loadCount++;
                updateUnreadBadge();
            }
        });
    }

    // 消息页面提醒数目
    public int totalUnread;
    public void setTotalUnread(int totalUnread){
        this.totalUnread = totalUnread;
    }

    public int tabIndex = 3;// 显示未读数的标签下标
    public void updateUnreadBadge(){
        // 两个请求都返回后才计算
        if(loadCount<2){
            return;
        }

        totalUnread = 0;
        totalUnread += topMsgData.getAttentionCount();
        totalUnread += topMsgData.getDiscussCount();
        totalUnread += topMsgData.getLikeCount();

        for(int i = 0;i<msgCenterList.size();i++){
            totalUnread += msgCenterList.get(i).getCount();
        }

        chatListFragment.setMsgCenterList(msgCenterList,topMsgData,totalUnread);

        // 刷新标签上的未读数
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                tabLayout.showMsg(tabIndex,integer+totalUnread);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 推送用户别名绑定
        pushBind();
        // 获取用户居住的省市
        fetchUserRegion();


    }

    @Override
    public void onStart() {
        super.onStart();
        // 时间统计
        startTime = System.currentTimeMillis();


        DebuggerUtils.checkDebuggableInNotDebugModel(ResidenceTimeAddressActivity.this);

    }

    public void pushBind(){
        String userId = SharedPreferencesUtils.getInstances(mActivity).getString("userId");

        String clientid = PushManager.getInstance().getClientid(this);// 推送客户ID

        boolean bindSuccess = false;// 别名是否绑定成功

        if(TextUtils.isEmpty(userId)){// 没有用户ID则不绑定
            return ;
        }
        if(userId.contains("-")){
            userId = userId.replace("-","_");
        }
        bindSuccess = PushManager.getInstance().bindAlias(this,userId, userId);// 绑定推送别名
        String result = String.format("推送别名绑定成功 push_id=%s     cid = %s    是否成功：%s",userId,clientid,bindSuccess);
    
    }



}
