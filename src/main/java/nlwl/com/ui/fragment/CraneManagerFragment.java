/*
 * Shows the "my" page for a crane user, and routes taps on its rows and labels to other screens.
 * The page holds the avatar, name, user type, level, experience bar, points, wallet balance,
 * customer count and verification state. Values cached in SharedPreferences are painted first, in
 * onStart and whenever onHiddenChanged reports the fragment shown again. Requests for user info
 * and the customer list then repaint the views and write fresh values back under the same keys.
 * Sign-in and the verification lookup run only on tap, share one loading dialog and hand their
 * results to other screens through Intent extras. onCreateView must run first, because it binds
 * the views and builds the Glide options that every other method relies on.
 */
package nlwl.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.R;
import nlwl.com.ui.activity.CustomerActivity;
import nlwl.com.ui.activity.DialogAttestationFailureActivity;
import nlwl.com.ui.activity.DialogSignActivity;
import nlwl.com.ui.activity.DriverCarManagerActivity;
import nlwl.com.ui.activity.DriverRecruitForJonActivity;
import nlwl.com.ui.activity.DriverSellCarActivity;
import nlwl.com.ui.activity.IdeaActivity;
import nlwl.com.ui.activity.MessageManageActivity;
import nlwl.com.ui.activity.SetActivity;
import nlwl.com.ui.activity.UpdataCraneMessageActivity;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.activity.baiduai.DriveAttestationActivity;
import nlwl.com.ui.activity.baiduai.ShopAttestationActivity;
import nlwl.com.ui.activity.invite.InviteFriendsActivity;
import nlwl.com.ui.activity.wallet.WalletActivity;
import listener.ConfirmDialogListener;
import nlwl.com.ui.model.ApproveModel;
import nlwl.com.ui.model.CustomerListModel;
import nlwl.com.ui.model.SignInModel;
import nlwl.com.ui.model.UpdataMsgModel;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.LvUtils;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.ResultCallBack;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;

import okhttp3.Call;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.http.okhttp.OkHttpUtils;
//我的  吊车
public class CraneManagerFragment extends Fragment implements View.OnClickListener{


    /**
     * Tapping this row calls requestApprove, which asks the server for the current verification
     * status before choosing which screen to open.
     */
    @BindView(R.id.ll_attestation)
    LinearLayout llAttestation; //驾驶员、配件商认证
    /**
     * Its text follows the stored "approve" status and is set in onStart, onHiddenChanged and
     * handleApproveStatus.
     */
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    /**
     * Several methods set its background to icon_my_auth_h or icon_my_auth_d, and the last call in
     * a pass decides which one shows.
     */
    @BindView(R.id.iv_approve)
    ImageView ivApprove;

    /**
     * Loaded by Glide in onStart with the circular headOptions; tapping it opens the same screen
     * as llUserSet.
     */
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Text comes from LvUtils.getLvStr applied to the stored "lv" int.
     */
    @BindView(R.id.tv_user_rank)
    TextView tvUserRank;  //等级
    /**
     * Shows the stored "integral" value; tapping it starts a sign-in exactly as llSgin does.
     */
    @BindView(R.id.tv_integral)
    TextView tvIntegral; //积分
    /**
     * Holds a percent derived from the stored experience "lvSuffer" divided by the upgrade
     * threshold "lvUp".
     */
    @BindView(R.id.progress_experience)
    ProgressBar progressExperience; //进度

    @BindView(R.id.ll_sgin)
    LinearLayout llSgin; // 签到

    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;

    /**
     * Filled with the count returned by loadCustomerCount; tapping it opens CustomerActivity.
     */
    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    @BindView(R.id.ll_driver_car_manager)
    LinearLayout llDriverCarManager;

    @BindView(R.id.ll_recruit_for_job)
    LinearLayout llRecruitForJob;

    @BindView(R.id.ll_sell_car)
    LinearLayout llSellCar;

    @BindView(R.id.ll_suggest)
    LinearLayout llSuggest; //意见反馈

    @BindView(R.id.ll_set)
    LinearLayout llSet; //设置

    @BindView(R.id.ll_user_set)
    LinearLayout llUserSet; //用户管理

    @BindView(R.id.ll_invite)
    LinearLayout llInvite; //邀请好友

    @BindView(R.id.tv_user_type)
    TextView tvUserType;

    @BindView(R.id.tv_integral2)
    TextView tvIntegral2;  //积分

    /**
     * Shows totalMoney from the user-info response; tapping it opens WalletActivity.
     */
    @BindView(R.id.tv_wallet)
    TextView tvWallet;

    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;

    @BindView(R.id.ll_company_msg)
    LinearLayout llCompanyMsg; // 公司信息

    /**
     * Set to INVISIBLE rather than GONE when "shopSwitch" is true, so it keeps its space in the
     * layout.
     */
    @BindView(R.id.tv_company_hint)
    TextView tvCompanyHint;

    @BindView(R.id.tv_customer2)
    TextView  tvCustomer2;



    @BindView(R.id.ll_customer)
    LinearLayout  llCustomer;






    /**
     * Captured once in onCreateView and used as the Context for preferences, toasts, Glide and
     * Intents, including inside the asynchronous callbacks.
     */
    private FragmentActivity activity; //上下文
    private RequestOptions imageOptions; //图片显示方式


    /**
     * Created on the first signIn or requestApprove and reused after that; both methods show it
     * before posting and dismiss it in each of their callbacks.
     */
    private DialogLoading loadingDialog; //加载框
    protected  View rootView;


    /**
     * Built in initViews as a circular crop with moren2 as both placeholder and error image.
     */
    private RequestOptions headOptions; //头像显示方式




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_manager_crane, container, false);
        // Binding has to come before initViews, which dereferences the bound views to attach click
        // listeners.
        ButterKnife.bind(this,rootView);

        initViews();

        return rootView;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Called when a transaction hides or shows this fragment, not on lifecycle changes; only
        // the show case refreshes anything.
        super.onHiddenChanged(hidden);

        if(hidden == false){
            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv"))); //等级

            // Multiplying by 1.0 forces floating-point division. For example, lvSuffer 45 and lvUp
            // 150 give 45.0/150*100 = 30.0, cast to 30; the cast truncates rather than rounds.
            int experience =   (int)(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer")*1.0 /
                    SharedPreferencesUtils.getInstances(activity).getInt("lvUp")*100.0);

            progressExperience.setProgress(experience);


            // The label is changed only when a user type is stored.
            if(SharedPreferencesUtils.getInstances(activity).getString("type") !=null ){

                // Stored status codes: 0 means not verified, 1 under review, 2 failed, and any
                // other value shows the data label.
                if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==0) { //未认证

                    tvAttestation.setText("实名认证");

                }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==1){ //认证审核

                    tvAttestation.setText("认证审核");

                }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==2){  //认证失败

                    tvAttestation.setText("认证失败");

                }else{  // 认证资料  认证成功
                    tvAttestation.setText("认证资料");
                }
            }


            // The icon check runs whether or not a type is stored; only status 3 gets the
            // highlighted drawable.
            if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==3){ //认证通过

                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);

            }else{

                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
            }



            tvIntegral.setText(""+SharedPreferencesUtils.getInstances(activity).getInt("integral"));


            // The request follows the cached repaint, so the views show something at once and are
            // overwritten when the response arrives.
            loadUserInfo(); //恢复 当前界面 刷新信息




        }

    }

    @Override
    public void onStart() {
        // Repaints every header view from preferences each time the fragment starts, then fires
        // the user-info and customer-count requests.
        super.onStart();

        //头像
        String headImg =  SharedPreferencesUtils.getInstances(activity).getString("headImg"); //头像  String[], 是否默认

        //头像
        if (!TextUtils.isEmpty(headImg)) {

            // The stored value is comma-separated and only its first element is used, as a path
            // after IP.IP_IMAGE; for example "a.jpg,x" loads IP.IP_IMAGE + "a.jpg".
            String[] headimgs = headImg.split(",");

            Glide.with(activity).load(IP.IP_IMAGE+headimgs[0]).apply(headOptions).into(ivTouxiang); //头像
        } else {

            // A missing or empty value falls back to the bundled default drawable.
            Glide.with(activity).load(R.drawable.moren2).apply(headOptions).into(ivTouxiang); //头像
        }


        // The nickname is preferred, and the stored phone number is shown when the nickname is
        // empty.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity).getString("nickname"))) {
            tvPhone.setText( SharedPreferencesUtils.getInstances(activity).getString("nickname"));
        } else {
            tvPhone.setText( SharedPreferencesUtils.getInstances(activity).getString("phone")); //手机
        }


        if( SharedPreferencesUtils.getInstances(activity).getBoolean("shopSwitch")){  //开启企业主页

            tvCompanyHint.setVisibility(View.INVISIBLE);

        }else{
            tvCompanyHint.setVisibility(View.VISIBLE);

        }


        tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv"))); //等级



        // updateUserType switches on this string, so a stored type is needed here; see the note on
        // that method.
        updateUserType(SharedPreferencesUtils.getInstances(activity).getString("type")); //用户类型

        //修改 身份认证
        updateApproveIcon(SharedPreferencesUtils.getInstances(activity).getInt("approve")); //认证

        //修改 经验等级
        updateExperience(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer"),SharedPreferencesUtils.getInstances(activity).getInt("lvUp")); //等级

        // This runs after updateExperience, and its setProgress replaces the value set there, so
        // the 8 percent floor in that method does not carry through.
        int experience =   (int)(SharedPreferencesUtils.getInstances(activity).getInt("lvSuffer")*1.0 /
                                       SharedPreferencesUtils.getInstances(activity).getInt("lvUp")*100.0);

        progressExperience.setProgress(experience);



        if(SharedPreferencesUtils.getInstances(activity).getString("type") !=null ){

             if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==0) { //未认证

                 tvAttestation.setText("实名认证");

              }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==1){ //认证审核

                 tvAttestation.setText("认证审核");

              }else if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==2){  //认证失败

                 tvAttestation.setText("认证失败");

              }else{  // 认证资料  认证成功
                 tvAttestation.setText("认证资料");
             }
        }


        // Runs after updateApproveIcon, so a status of 1 ends with icon_my_auth_d here; only 3
        // ends highlighted.
        if(SharedPreferencesUtils.getInstances(activity).getInt("approve") ==3){ //认证通过

            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);

        }else{
            ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
        }


        tvIntegral.setText(""+SharedPreferencesUtils.getInstances(activity).getInt("integral"));


        loadUserInfo(); //恢复 当前界面 刷新信息

        // Both requests run in parallel, and each callback updates only its own views.
        loadCustomerCount();

    }


    //刷新 客户数据
    private void loadCustomerCount() {
        // Sends userId and key as form parameters; key is also the only parameter of the other
        // three requests in this class.
        OkHttpUtils.post()
                .url(IP.CUSTOMER_LIST)
                .addParams("userId",SharedPreferencesUtils.getInstances(activity).getString("userId"))
                .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<CustomerListModel>() {
                    @Override
                    public void onResponse(CustomerListModel response, int id) {
                        handleCustomerList(response,id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, and tvCustomer keeps whatever text it had
                        // before.
                        e.printStackTrace();
                    }



                    public void handleCustomerList(CustomerListModel customer, int id) {

                        // Code 0 means success, and the count inside data is written as text.
                        if(customer.getCode()== 0){ //成功

                            tvCustomer.setText(""+customer.getData().getCount());  //客户数量

                        }else if(customer !=null && customer.getMsg() !=null && customer.getMsg().equals("无权限访问!")){

                            // The server message "无权限访问!" (no access) ends the session through
                            // DataError.exitApp; every response handler in this class checks for
                            // it.
                            DataError.exitApp(activity);

                        }else{
                            customer.getCode();
                        }
                    }
                });
    }

    /**
     * Needs a network connection; it shows the dialog, posts the key, and on success stores level,
     * experience and points before opening DialogSignActivity.
     */
    private void signIn() {


        // When offline it shows a toast and returns before any dialog or request.
        if (!NetUtils.isConnected(activity)) { //判断网络不可用
            ToastUtils.showToastLong(activity,"网络不可用");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        OkHttpUtils.post()
                .url(IP.SIGN_IN)
                .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<SignInModel>() {
                    @Override
                    public void onResponse(SignInModel response, int id) {
                        // Returns when the fragment is no longer attached, so handleSignIn never
                        // touches views or preferences in that case.
                        if (getActivity() == null) return;

                        handleSignIn(response,id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        // Timeouts and failed connections get fixed messages; any other exception
                        // shows its message, which becomes the text "null" when it has none.
                        if(e instanceof SocketTimeoutException){

                            ToastUtils.showToastLong(activity,"网络连接超时");

                        } else if (e instanceof ConnectException){

                            ToastUtils.showToastLong(activity,"网络连接失败");

                        }else{

                            ToastUtils.showToastLong(activity,""+e.getMessage());

                        }

                        // Dismissing on the error path too keeps the dialog from staying up after
                        // a failure.
                        loadingDialog.dismiss(); //diss 掉 提示框
                    }

                    public void handleSignIn(SignInModel sign, int id) {

                        loadingDialog.dismiss(); //diss 掉 提示框

                        if(sign.getCode()== 0){ //签到 成功

                            // Stores level, current experience and upgrade threshold; the "signIn"
                            // flag set to 1 marks that today's sign-in is done.
                            SharedPreferencesUtils.getInstances(activity).putInt("lv",sign.getData().getCurrentLevel());  //签到  lv    签到  lvSuffer    签到  lvUp
                            SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer",sign.getData().getCurrentSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("lvUp",sign.getData().getUpgradeSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn",1); //签到标识

                            // The progress comes straight from the response, for example 60 of 200
                            // gives 30.
                            int experience =   (int)(sign.getData().getCurrentSuffer()*1.0 /
                                            sign.getData().getUpgradeSuffer()*100.0);

                            progressExperience.setProgress(experience); //进度

                            // Reads back the "lv" value that was just stored.
                            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv"))); //等级



                            SharedPreferencesUtils.getInstances(activity).putInt("integral",sign.getData().getIntegral()); //总积分


                            tvIntegral.setText(""+sign.getData().getIntegral()); //总积分


                            // 提示 签到成功 dialog    DialogSignActivity
                            Intent data = new Intent(activity, DialogSignActivity.class);
                            // incrIntegral is the number of points gained by this sign-in, passed
                            // to the dialog screen for display.
                            data.putExtra("incrIntegral",sign.getData().getIncrIntegral() ); //提示  增加积分
                            startActivity(data);

                        }else if(sign !=null && sign.getMsg() !=null && sign.getMsg().equals("无权限访问!")){

                            DataError.exitApp(activity);

                        }else if(sign.getMsg() !=null && sign.getMsg().equals("今天已签到")){


                            // "今天已签到" (already signed in today) still sets the flag to 1, so the
                            // stored state matches the server.
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn",1); //签到标识

                            ToastUtils.showToastLong(activity,""+sign.getMsg());

                        }else if(!(TextUtils.isEmpty(sign.getMsg()))){

                            ToastUtils.showToastLong(activity,""+sign.getMsg());
                        }
                    }


                });

    }

    //刷新 用户信息
    private void loadUserInfo() {


        // Returns silently when offline, because this call runs on its own each time the page is
        // shown.
        if (!NetUtils.isConnected(activity)) { //判断网络不可用
            return;
        }

        OkHttpUtils.post()
                .url(IP.UPDATA_MSG)
                .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<UpdataMsgModel>() {
                    @Override
                    public void onResponse(UpdataMsgModel response, int id) {

                        handleUserInfo(response,id);

                    }

                    // Errors are toasted even though this request starts without a tap.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        if(e instanceof SocketTimeoutException){

                            ToastUtils.showToastLong(activity,"网络连接超时");

                        } else if (e instanceof ConnectException){

                            ToastUtils.showToastLong(activity,"网络连接失败");

                        }else{

                            ToastUtils.showToastLong(activity,""+e.getMessage());

                        }
                    }

                    public void handleUserInfo(UpdataMsgModel userinfo,int id) {



                        if(userinfo.getCode()== 0){ //成功

                            // Besides level data, this stores the server's sign-in state and
                            // stores validStatus under "approve", which later paints the label and
                            // the icon.
                            SharedPreferencesUtils.getInstances(activity).putInt("lv",userinfo.getData().getCurrentLevel());  //签到  lv    签到  lvSuffer    签到  lvUp
                            SharedPreferencesUtils.getInstances(activity).putInt("lvSuffer",userinfo.getData().getCurrentSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("lvUp",userinfo.getData().getUpgradeSuffer());
                            SharedPreferencesUtils.getInstances(activity).putInt("signIn",userinfo.getData().getSignin());  //用户签到 状态
                            SharedPreferencesUtils.getInstances(activity).putInt("approve",userinfo.getData().getValidStatus()); //认证

                            // Concatenating with "" turns the amount into text.
                            tvWallet.setText(userinfo.getData().getTotalMoney()+"");

                            int experience =   (int)(userinfo.getData().getCurrentSuffer()*1.0 /
                                    userinfo.getData().getUpgradeSuffer()*100.0);

                            progressExperience.setProgress(experience); //进度






                            // Reads back the "approve" value just stored, and status 3 gets the
                            // highlighted icon.
                            if( SharedPreferencesUtils.getInstances(activity).getInt("approve") ==3){ //认证通过

                                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);

                            }else{

                                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                            }




                            tvUserRank.setText(LvUtils.getLvStr(SharedPreferencesUtils.getInstances(activity).getInt("lv"))); //等级




                        }else if(userinfo !=null && userinfo.getMsg() !=null && userinfo.getMsg().equals("无权限访问!")){

                            DataError.exitApp(activity);

                        }else if(!(TextUtils.isEmpty(userinfo.getMsg()))){

                            ToastUtils.showToastLong(activity,""+userinfo.getMsg());
                        }
                    }

                });



    }




    /**
     * Status 0 sets icon_my_auth_d and status 1 sets icon_my_auth_h; any other value leaves the
     * background as it was.
     */
    private void updateApproveIcon(int approveIcon) {

        switch (approveIcon){

            case 0: //未申请
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_d);
                break;

            case 1: //已申请
                ivApprove.setBackgroundResource(R.drawable.icon_my_auth_h);
                break;

            default:
                break;
        }
    }




    //修改 经验进度
    private void updateExperience(int user, int approveLv) {

        // Works from the current experience and the upgrade threshold, and turns them into a
        // percent with a lower floor.
        int experience;

        // If either value is 0 the bar is emptied, which also keeps the division below from using
        // a zero threshold.
        if(user == 0||approveLv==0){

            experience = 0;

            progressExperience.setProgress(experience); //进度
            return;
        }
        // For example, 3 of 100 gives 3, which the next check raises to 8.
        experience =   (int)(user*1.0 / (approveLv *1.0) *100.0);

        // A nonzero percent below 8 is shown as 8; a 0 stays 0, and 8 or more is left unchanged.
        if(experience >0 && experience <8){

            experience = 8;

            progressExperience.setProgress(experience); //进度

        } else{
            progressExperience.setProgress(experience); //进度
        }
    }

    //修改 用户类型
    private void updateUserType(String type) {

        // A switch on a String throws NullPointerException when type is null. Codes "1" to "7"
        // each set a label, and other codes leave the text unchanged.
        switch (type){

            case "1":
                tvUserType.setText("驾驶员");
                break;

            case "2":
                tvUserType.setText("配件商");
                break;

            case "3":
                tvUserType.setText("修理厂(店)");
                break;

            case "4":
                tvUserType.setText("流动补胎");
                break;

            case "5":
                tvUserType.setText("审车专员");
                break;

            case "6":
                tvUserType.setText("移动加油");
                break;

            case "7":
                tvUserType.setText("吊车");
                break;

            default:
                break;

        }

    }

    /**
     * Builds the Glide options and registers this fragment as the click listener of every tappable
     * view, so onClick dispatches by view id.
     */
    private void initViews() {


        imageOptions =new RequestOptions();
        imageOptions = imageOptions.centerCrop().error(R.drawable.moren_img).placeholder(R.drawable.moren_img);

        headOptions = new RequestOptions();
        // circleCropTransform returns a new options object, which replaces the one created on the
        // line above.
        headOptions= RequestOptions.circleCropTransform()
                .error(R.drawable.moren2)
                .placeholder(R.drawable.moren2);

        llDriverCarManager.setOnClickListener(this); //车辆管理

        ivTouxiang.setOnClickListener(this); //个人信息

        llSuggest.setOnClickListener(this); //意见反馈

        llSet.setOnClickListener(this); //设置

        llRecruitForJob.setOnClickListener(this); //求职招聘

        llSellCar.setOnClickListener(this); //二手车交易

        llUserSet.setOnClickListener(this); //个人信息

        llInvite.setOnClickListener(this); //邀请朋友

        llSgin.setOnClickListener(this); //签到

        llAttestation.setOnClickListener(this); //认证

        llWallet.setOnClickListener(this); //钱包

        tvIntegral.setOnClickListener(this); //积分

        tvIntegral2.setOnClickListener(this); //积分

        tvWallet.setOnClickListener(this); //钱包

        tvWallet2.setOnClickListener(this); //钱包

        llCompanyMsg.setOnClickListener(this); //公司信息

        llCustomer.setOnClickListener(this);//我的客户

        tvCustomer.setOnClickListener(this); //我的客户

        tvCustomer2.setOnClickListener(this); //我的客户


    }
    @Override
    public void onClick(View v) {
        // Several ids share a branch: the sign row and both points labels call signIn, three
        // wallet views open WalletActivity, three customer views open CustomerActivity, and the
        // avatar and the user row both open MessageManageActivity.
        switch (v.getId()) {

            case R.id.ll_driver_car_manager: //车辆管理

                startActivity(new Intent(activity, DriverCarManagerActivity.class));
                break;

            case R.id.iv_touxiang: // 个人信息

                startActivity(new Intent(activity, MessageManageActivity.class));

                break;
            case R.id.ll_suggest:  //意见反馈
                startActivity(new Intent(activity, IdeaActivity.class));
                break;

            case R.id.ll_set: //设置


                startActivity(new Intent(activity, SetActivity.class));
                break;

            case R.id.ll_recruit_for_job:   //求职招聘

                startActivity(new Intent(activity, DriverRecruitForJonActivity.class));
                break;

            case R.id.ll_sell_car:  //二手车交易
                startActivity(new Intent(activity, DriverSellCarActivity.class));
                break;


            case R.id.ll_user_set:   //个人信息管理

                startActivity(new Intent(activity, MessageManageActivity.class));
                break;

            case R.id.ll_invite: //邀请

                Intent intent = new Intent(activity, InviteFriendsActivity.class);
                activity.startActivity(intent);
                break;

            case R.id.ll_sgin: //签到
            case R.id.tv_integral:
            case R.id.tv_integral2:

                signIn();  //签到

                break;

            // The verification row goes through a network lookup instead of opening a screen
            // directly.
            case R.id.ll_attestation:
            requestApprove();
                break;

            case R.id.ll_wallet: //钱包
            case R.id.tv_wallet:
            case R.id.tv_wallet2:
                startActivity(new Intent(activity, WalletActivity.class));
                break;


            case R.id.ll_company_msg: //公司信息
                activity.startActivity(new Intent(activity, UpdataCraneMessageActivity.class));

                break;

            case R.id.tv_customer: //客户
            case R.id.tv_customer2: //客户
            case R.id.ll_customer:


                activity.startActivity(new Intent(activity, CustomerActivity.class));
                break;


        }



    }



    //申请认证
    private void requestApprove() {

        // Uses the same offline check and shared dialog handling as signIn.
        if (!NetUtils.isConnected(activity)) { //判断网络不可用
            ToastUtils.showToastLong(activity,"网络不可用");
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(activity);
            loadingDialog.show();
        } else {
            loadingDialog.show();
        }

        OkHttpUtils.post()
                .url(IP.GET_USER_APPROVE)
                .addParams("key",SharedPreferencesUtils.getInstances(activity).getString("key"))
                .build()
                .execute(new ResultCallBack<ApproveModel>() {
                    @Override
                    public void onResponse(ApproveModel response, int id) {

                        handleApprove(response,id);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();

                        if(e instanceof SocketTimeoutException){

                            ToastUtils.showToastLong(activity,"网络连接超时");

                        } else if (e instanceof ConnectException){

                            ToastUtils.showToastLong(activity,"网络连接失败");

                        }else{

                            ToastUtils.showToastLong(activity,""+e.getMessage());

                        }

                        loadingDialog.dismiss(); //diss 掉 提示框
                    }

                    public void handleApprove(ApproveModel approve, int id) {

                        // Dismissed before any branching, so every outcome closes the dialog.
                        loadingDialog.dismiss(); //diss 掉 提示框


                       //   0.未认证   1.审核中(等待后台管理员处理)  2.审核失败    3.审核成功
                        if(approve.getCode() == 0){ //成功

                            // Each validStatus from 0 to 3 is passed to handleApproveStatus and
                            // then stored under "approve"; any other value opens nothing and
                            // leaves the stored status unchanged.
                            if(approve.getData().getValidStatus() == 0){

                                handleApproveStatus(0,approve.getData().getReason(),approve);

                                SharedPreferencesUtils.getInstances(activity).putInt("approve",0);

                            }else if(approve.getData().getValidStatus() == 1){

                                handleApproveStatus(1,approve.getData().getReason(),approve);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve",1);

                            }else if(approve.getData().getValidStatus() == 2){

                                handleApproveStatus(2,approve.getData().getReason(),approve);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve",2);

                            }else if(approve.getData().getValidStatus() ==3){

                                handleApproveStatus(3,approve.getData().getReason(),approve);
                                SharedPreferencesUtils.getInstances(activity).putInt("approve",3);



                            }

                        }else if(approve !=null && approve.getMsg() !=null && approve.getMsg().equals("无权限访问!")){

                            DataError.exitApp(activity);
                        }else if(!(TextUtils.isEmpty(approve.getMsg()))){

                            ToastUtils.showToastLong(activity,""+approve.getMsg());
                        }
                    }

                });

    }

    // 0. 未认证  1.审核中(等待后台管理员处理)  2.审核失败    3.审核成功
    private void handleApproveStatus(int value, String reason, ApproveModel model) {

        // Without a stored type it returns without changing the label or opening anything, while
        // the caller still stores the status.
        if(SharedPreferencesUtils.getInstances(activity).getString("type") ==null ){

            return;
        }

        if(value == 0){

            tvAttestation.setText("实名认证");

            Intent intent = new Intent(activity, AttestationSFZActivity.class);
            // Type "1" sends extra type 1 and any other type sends 2.
            if(SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) { //驾驶员
                intent.putExtra("type",1);
            }else{
                intent.putExtra("type",2);
            }

            startActivity(intent);

        }else if(value == 1){

            tvAttestation.setText("认证审核");

            // The dialog only informs the user, and both callbacks are empty, so closing it does
            // nothing further.
            DialogHintUtils.showAlertTwo(activity, "提示", "正在努力审核中", "确定", new ConfirmDialogListener() {

                @Override
                public void Yes() {


                }

                @Override
                public void No() {


                }
            });

        }else if(value == 2){

            tvAttestation.setText("认证失败");

            Intent intent = new Intent(activity, DialogAttestationFailureActivity.class);
            // The failure reason is passed as "error" only when it is non-empty.
            if(!(TextUtils.isEmpty(reason))){

                intent.putExtra("error",reason );
            }
            startActivity(intent);


        }else{
            // Reached for any value other than 0, 1 and 2, although the caller passes only 3 here.
            tvAttestation.setText("认证资料");

            //认证 成功 查看 驾驶员或配件商 信息

            Intent intent;

            // A driver gets DriveAttestationActivity with name, id number, file number, driving
            // time and licence type; other types get ShopAttestationActivity with name and id
            // number only.
            if(SharedPreferencesUtils.getInstances(activity).getString("type").equals("1")) { //驾驶员
                intent = new Intent(activity, DriveAttestationActivity.class);

                if(model.getData().getRealName() !=null){

                    intent.putExtra("name", model.getData().getRealName()); //拍照身份证
                }
                if(model.getData().getRealName() !=null){
                    intent.putExtra("idNumber",  model.getData().getCardNum()); //拍照身份证
                }

                if(model.getData().getFileNumber() !=null){
                    intent.putExtra("fileNumber",  model.getData().getFileNumber() ); //驾驶证号
                }

                intent.putExtra("time",   model.getData().getDriverDateTime()); //驾龄

                if(model.getData().getDriverCarType() !=null){
                    intent.putExtra("driveType",   model.getData().getDriverCarType() ); //驾驶证 类型
                }

            }else{
                intent = new Intent(activity, ShopAttestationActivity.class);

                if(model.getData().getRealName() !=null){

                    intent.putExtra("name",  model.getData().getRealName());//拍照身份证
                }
                if(model.getData().getRealName() !=null){
                    intent.putExtra("idNumber", model.getData().getCardNum()); //拍照身份证
                }
            }

            startActivity(intent);

        }

    }
}
