/*
 * Shows the current user's invitation earnings page: on creation it requests an invite summary
 * with a list and a scrolling ticker of other users' earnings, each request sent with the stored
 * "key" preference. The summary fills two totals and a list capped at three rows, and the full
 * list and paging state are handed to InviteListActivity. Tapping share first fetches share
 * content, then opens a bottom sheet whose buttons pass that content to OnekeyShare for one
 * platform, and a completed share is reported back to the server. Views must be bound and initData
 * run before any response arrives, since the callbacks write into them.
 */
package nlwl.com.ui.activity.invite;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gongwen.marqueen.SimpleMarqueeView;

import io.rong.imkit.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nlwl.com.ui.activity.wallet.WalletActivity;
import nlwl.com.ui.base.BaseActivity;
import nlwl.com.ui.custom.MyListView;
import nlwl.com.ui.model.InviteListModel;
import nlwl.com.ui.model.InviteModel;
import nlwl.com.ui.model.MarqueeModel;
import nlwl.com.ui.model.ShareModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DensityUtil;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.TimeUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.VirtualKeyUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;

/**
 * 邀请好友页面
 */

public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by InviteFriendsActivity_ViewBinding during ButterKnife.bind in onCreate, like the
     * other bound fields here.
     */
    @BindView(R.id.ib_back)
    public ImageButton ibBack;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.ll_wallet)
    public LinearLayout llWallet;
    @BindView(R.id.tv_money_total)
    public TextView tvMoneyTotal;
    @BindView(R.id.ll_sgin)
    public LinearLayout llSgin;
    @BindView(R.id.lv)
    public MyListView lv;
    @BindView(R.id.btn_wallet)
    public Button btnWallet;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    /**
     * Paging state from the last list response, forwarded to InviteListActivity when the more link
     * is tapped.
     */
    public int pageCount=1;
    public int pageIndex=1;
    /**
     * Rows from the latest list response, replaced wholesale on each successful fetch;
     * ResultAdapter reads it and it is passed as an extra to the full list screen.
     */
    public ArrayList<InviteListModel.DataBean.ResultBean> resultList;
    public ResultAdapter adapter;
    @BindView(R.id.sv)
    public ScrollView sv;
    /**
     * Looked up with findViewById in onCreate rather than bound, and filled by loadMarquee.
     */
    public SimpleMarqueeView<String> marqueeView;
    /**
     * Recreated on every showShareDialog call; the share listener dismisses whichever instance is
     * current.
     */
    public Dialog shareDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        marqueeView = (SimpleMarqueeView)findViewById(R.id.simpleMarqueeView);
        // initData must follow binding because the callbacks of its requests write into the bound
        // views.
        initData();
        sv.smoothScrollTo(0,0);
    }
    /**
     * Created on the first share request and reused after that; each response and error of
     * loadInviteMessage dismisses it.
     */
    public DialogLoading loadingDialog;
    /**
     * Share content from the last successful loadInviteMessage; showShareDialog and the share
     * buttons read it, so they run only after that request succeeds.
     */
    public InviteModel.DataBean shareData;
    /**
     * Default share image, overwritten in showShareDialog with the image path from shareData.
     */
    public String shareImageUrl=IP.IP_IMAGE +"/lanaer.png";

    @Override
    public void onClick(View view) {
        // Receives taps from the six views the binding registers; view_525 and view_0f4 only open
        // their screens.
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_more:
                intent = new Intent(mActivity, InviteListActivity.class);
                // Passes the fetched list and paging state, so the next screen can continue from
                // pageIndex instead of loading the first page again.
                intent.putParcelableArrayListExtra("data" ,resultList);
                intent.putExtra("pagerCount",pageCount);
                intent.putExtra("pagerIndex",pageIndex);
                startActivity(intent);
                break;
            case R.id.btn_wallet:
                startActivity(new Intent(mActivity, WalletActivity.class));
                break;
            case R.id.view_525:
                intent=new Intent(mActivity, InviteDialogActivity.class);
                startActivity(intent);
                break;
            case R.id.view_0f4:
                intent=new Intent(mActivity, InviteExplainActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_share:
                // Sharing does not open the sheet directly: it fetches share content first, and
                // the sheet opens only from that request's success callback.
                loadInviteMessage();
                break;
        }
    }
    /**
     * 邀请明细
     */
    public class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Caps the visible rows at three, so this screen shows a preview; for example 7
            // results give 3 rows and 2 results give 2.
            if(resultList.size()>=3){
                return 3;
            }
            return resultList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            Object tag = null;
            // A recycled view without a holder tag is discarded and a fresh row inflated, so the
            // cast in the else branch always finds a holder.
            if(convertView != null) {
                tag = convertView.getTag();
                if(tag == null) {
                    convertView = null;
                }
            }
            ViewHolder2 holder = null;
            View view = null;
            if(convertView == null) {
                holder = new ViewHolder2();
                view = View.inflate(parent.getContext(), R.layout.item_invite_friends, null);
                holder.mobileView = (TextView) view.findViewById(R.id.tv_phone);
                holder.moneyView = (TextView) view.findViewById(R.id.money_view);
                holder.timeView = (TextView) view.findViewById(R.id.tv_time);
                holder.statusView = (TextView) view.findViewById(R.id.status_view);
                view.setTag(holder);
            }else {
                holder = (ViewHolder2) convertView.getTag();
                view = convertView;
            }
            InviteListModel.DataBean.ResultBean data = resultList.get(position);
            // The registration time is turned into a string before TimeUtils formats it.
            holder.timeView.setText(TimeUtils.getDateToText(data.getRegisterTime()+""));
            holder.mobileView.setText(data.getToMobile());
            holder.moneyView.setText(data.getMoney()+"");
            // isOverdueValid picks the status label: 0 and 1 each have their own text, and any
            // other value falls to the third label.
            if(data.getIsOverdueValid()==0){
                holder.statusView.setText("已认证");
            }else if(data.getIsOverdueValid()==1){
                holder.statusView.setText("认证过期");
            }else {
                holder.statusView.setText("待认证");
            }
            return view;
        }

        /**
         * Holds the four row text views so a recycled row skips the findViewById lookups.
         */
        public class ViewHolder2{
            public TextView mobileView;
            public TextView moneyView;
            public TextView timeView;
            public TextView statusView;
        }
    }
    /**
     * 获取列表数据
     */
    public void getData(){
        // With no stored key nothing is requested; DataError.exitApp is called instead.
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.INVITE_LIST)
                .addParams_2("key",key)
                .build()
                .execute(new ResultResCallBack<InviteListModel>() {

                    @Override
                    public void onResponse(InviteListModel inviteListModel, int i) {
                        // Success needs code 0 and non-null data and result; anything else goes to
                        // the else branch.
                        if (inviteListModel.getCode()==0&&inviteListModel.getData()!=null&&inviteListModel.getData().getResult()!=null){
                            tvMoneyTotal.setText(""+inviteListModel.getData().getMoneyTotal());
                            tvNumber.setText(""+inviteListModel.getData().getUserTotal());
                            resultList= (ArrayList<InviteListModel.DataBean.ResultBean>) inviteListModel.getData().getResult();
                            pageCount=inviteListModel.getData().getPageCount();
                            // pageIndex is the server's page index plus one, the page after the
                            // one loaded; for example a response with page index 1 leaves
                            // pageIndex at 2.
                            pageIndex=inviteListModel.getData().getPageIndex()+1;
                            // The more link appears only when there are more than three results;
                            // nothing here hides it again.
                            if (resultList.size()>3){
                                tvMore.setVisibility(View.VISIBLE);
                            }
                            // Setting the adapter again makes the list read the new resultList,
                            // which replaced the list it held before.
                            lv.setAdapter(adapter);
                            // A second scroll to the top runs 100 ms later, after the new rows
                            // have been laid out, so the page stays at its top.
                            new Handler(){
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    sv.smoothScrollTo(0,0);
                                }
                            }.sendEmptyMessageDelayed(1,100);
                        }else {
                            // The exact permission-denied message leads to DataError.exitApp, code
                            // 1 shows the server's message, and other failure codes are silent.
                            if (inviteListModel!=null&& inviteListModel.getMsg()!=null&&inviteListModel.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else if (inviteListModel.getCode()==1) {
                                ToastUtils.showToastLong(mActivity, inviteListModel.getMsg() + "");
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // List failures are only logged; the page keeps the values it already had.
                        e.printStackTrace();
                    }
                });
    }
    /**
     * 加载邀请消息
     */
    public final void loadInviteMessage(){
        // Without a connection the request is skipped and no loading dialog is shown.
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            lv.setAdapter(adapter);
            return;
        }
        if(loadingDialog ==null){
            loadingDialog =new DialogLoading(mActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }else {
            loadingDialog.show();
        }
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.GET_INVITE_MSG)
                .addParams_2("key",key)
                .addParams_2("shareType","2")
                .build()
                .execute(new ResultResCallBack<InviteModel>() {

                    @Override
                    public void onResponse(InviteModel inviteModel, int id) {
                        // Dismissed before the result is checked, so the loading state clears on
                        // every response, success or not.
                        loadingDialog.dismiss();
                        if (inviteModel.getCode()==0&&inviteModel.getData()!=null){
                            // The content is stored before the sheet opens because the sheet's
                            // buttons read shareData later.
                            shareData =inviteModel.getData();
                            showShareDialog();
                        }else {
                            if (inviteModel!=null&&inviteModel.getMsg()!=null&&inviteModel.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else if (inviteModel.getCode()==1) {
                                ToastUtils.showToastLong(mActivity, inviteModel.getMsg() + "");
                            }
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
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * 弹出选择
     */
    public final void showShareDialog() {
        // The share image becomes IP.IP_IMAGE followed by the path the server returned.
        shareImageUrl=IP.IP_IMAGE+shareData.getImages();
        // A new Dialog is built on each call; the four clickable children all go to
        // shareClickListener.
        shareDialog = new Dialog(mActivity, R.style.BottomDialogStyle);
        LinearLayout root = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.dialog_hint_2, null);
        //初始化视图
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
        lp.x = 0;
        // The window spans the full screen width at the bottom, offset by -100 pixels on y.
        lp.y = -100;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Height is 195 dp, plus the navigation bar height when one is showing; for example, if
        // dip2px gives 585 px and the bar is 126 px, the sheet is 711 px tall.
        if (VirtualKeyUtils.isNavigationBarShow(mActivity)){
            lp.height = DensityUtil.dip2px(mActivity,195)+ VirtualKeyUtils.getNavigationBarHeight(mActivity);
        }else{
            lp.height = DensityUtil.dip2px(mActivity,195);
        }
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }
    public View.OnClickListener shareClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // Each platform button closes the sheet, then shares the same content and image with a
            // link that carries the stored phone number as its mobile parameter; cancel only
            // closes the sheet.
            switch (v.getId()){
                case R.id.view_300:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    showShare(Wechat.NAME,shareData.getContent(),shareImageUrl
                            ,"https://api.invite.example/app/api/friends/share?mobile="+SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.view_2f5:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    showShare(WechatMoments.NAME,shareData.getContent(),shareImageUrl
                            ,"https://api.invite.example/app/api/friends/share?mobile="+SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.extra_share:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    showShare(QQ.NAME,shareData.getContent(),shareImageUrl
                            ,"https://api.invite.example/app/api/friends/share?mobile="+SharedPreferencesUtils.getInstances(mActivity).getString("phone"));
                    break;
                case R.id.btn_cancel:
                    if (shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    break;
            }
        }
    };
    public final void showShare(String platform,String text,String imageUrl,String url) {
        OnekeyShare oks = new OnekeyShare();
        // Texts longer than 15 characters are cut to their first 14 plus six dots, so a
        // 20-character text becomes 14 + 6 = 20 characters, while one of exactly 15 stays whole.
        if(!TextUtils.isEmpty(text)&&text.length()>15){
            text = text.substring(0,14)+"......";
        }
        // Every caller in this class passes a platform name, so setPlatform runs on each share
        // from here.
        if(platform!=null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        // The same link is used as the title link, content link and site link, while the body text
        // and comment are left empty.
        oks.setTitleUrl(url);
        oks.setText("");
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setComment("");
        oks.setSiteUrl(url);
        oks.setCallback(new PlatformActionListener() {
            //成功
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the server; errors and cancels only show a
                // toast.
                reportShareEvent();
            }

            //错误
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showToastLong(mActivity, "分享失败");
            }

            //取消
            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showToastLong(mActivity, "取消分享");
            }
        });
        oks.show(mActivity);
    }
    public final void initData() {
        // resultList and adapter exist before any request starts, so getCount never reads a null
        // list before the first response.
        resultList=new ArrayList<>();
        adapter=new ResultAdapter();
        // The two requests are independent, and neither reads the other's result.
        loadMarquee();
        getData();
    }
    public void loadMarquee(){
        // Same key check as the other requests: with no stored key, exitApp runs and nothing is
        // sent.
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post()
                .url(IP.MARQUEE_LIST)
                .addParams_2("key",key)
                .build()
                .execute(new ResultResCallBack<MarqueeModel>() {

                    @Override
                    public void onResponse(MarqueeModel marqueeModel, int id) {
                        if (marqueeModel.getCode()==0&&marqueeModel.getData()!=null){

                            List<String> list = new ArrayList<>();
                            // Each ticker line joins the entry's mobile, a fixed text, its money
                            // and a fixed suffix.
                            for (MarqueeModel.DataBean dataBean : marqueeModel.getData()) {
                                list.add(dataBean.getMobile() + "赚了" + dataBean.getMoney() + "元");
                            }

                            MarqueeFactory factory = new SimpleMF<>(mActivity);
                            factory.setData(list);

                            // The new factory replaces whatever the view showed before, and
                            // flipping starts only after its data is set.
                            marqueeView.setMarqueeFactory(factory);
                            marqueeView.startFlipping();
                        }else {
                            // Failure handling matches getData: the permission-denied message
                            // exits, code 1 shows the message, and other codes are silent.
                            if (marqueeModel!=null&& marqueeModel.getMsg()!=null&&marqueeModel.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else if (marqueeModel.getCode()==1){
                                ToastUtils.showToastLong(mActivity,""+ marqueeModel.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }
                });
    }
    /**
     * 上传分享事件
     */
    public final void reportShareEvent(){
        String key= SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)){
            DataError.exitApp(mActivity);
            return;
        }
        // Besides the key, it sends the stored user type, user id and phone from preferences.
        OkHttpResUtils.post()
                .url(IP.SHARE_HUODONG)
                .addParams_2("key",key)
                .addParams_2("userType",SharedPreferencesUtils.getInstances(mActivity).getString("type"))
                .addParams_2("userId",SharedPreferencesUtils.getInstances(mActivity).getString("userId"))
                .addParams_2("mobile",SharedPreferencesUtils.getInstances(mActivity).getString("phone"))
                .build()
                .execute(new ResultResCallBack<ShareModel>() {

                    @Override
                    public void onResponse(ShareModel shareModel, int id) {
                        // Only failures give feedback: the permission-denied message leads to
                        // exitApp, and any other failure shows its message whatever the code;
                        // success is silent.
                        if (shareModel.getCode()!=0){
                            if (shareModel!=null&& shareModel.getMsg()!=null&&shareModel.getMsg().equals("无权限访问!")){
                                DataError.exitApp(mActivity);
                            }else {
                                ToastUtils.showToastLong(mActivity,""+ shareModel.getMsg());
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed report is only logged, and the user is not told.
                        e.printStackTrace();
                    }
                });
    }
}
