/*
 * Shows a confirm dialog for one of up to three contact numbers and then places the phone call.
 * callPhone decrypts numbers that are not digits only, masks them for display, and picks a warning
 * text from carType. Confirming a number stores it in mobile and phone1, then dial requests
 * CALL_PHONE. When that is granted, dialNumber posts a call record, shows a prompt, notifies the
 * listener and starts the call. A denied permission opens an alert whose SettingsRedirectListener
 * leads to this app's settings page.
 */
package app.tracking;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.NetworkErrorCallback;
import app.ui.navigation.ActivityHelper;

import call.CallListener;
import call.PhoneCancelListener;

import dialog.AvowCancelListener;
import dialog.AvowConfirmListener;

import logging.AppLogger;

import java.lang.ref.WeakReference;

import permission.PermissionRequester;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;

/**
 * 拨打电话
 */

public class CallHelper {
    /**
     * Weak so the helper does not keep a finished activity alive; every use calls get() again.
     */
    private WeakReference<FragmentActivity> activityRef=null;

    private PhoneCancelListener cancelListener;
    private String sourceId;

    /**
     * Left empty until the user confirms a number in the dialog; uploadCallRecord sends it as
     * toMobile and skips the upload while it is empty.
     */
    private String mobile = "";

    /**
     * Both keep their empty defaults when needUpload is false, and uploadCallRecord then returns
     * before posting.
     */
    private String uploadType="";
    private String toUserId="";

    private CallListener callListener;
    private String remark;
    private String phone1="";
    private String phone2="";
    private String phone3="";
    /**
     * When true the dialog shows maskPhone output instead of the full numbers.
     */
    private boolean maskPhones = true;
    private boolean needUpload=true;
    private String carType;
    /**
     * Only the activity is required. Upload is enabled by default and no setter turns it off, so
     * build2 throws NullPointerException unless setUploadType was called.
     */
    public static class CallHelperBuilder{
        private WeakReference<FragmentActivity> activityRef=null;
        private String sourceId;
        private String phone1;
        private String phone2;
        private String phone3;
        private String remark;
        private boolean maskPhones = true;
        private boolean uploadEnabled = true;
        /**
         * Default value matches neither special case in callPhone, so the dialog shows the general
         * merchant warning unless setCarType changes it.
         */
        private String carType = "招聘求助";
        private CallListener callListener;
        private String uploadType;
        private String toUserId;
        private PhoneCancelListener cancelListener;

        public CallHelperBuilder(FragmentActivity activity){
            this.activityRef =  new WeakReference<>(activity);
        }
        public CallHelperBuilder(Fragment fragment){
            this.activityRef =  new WeakReference<>(fragment.getActivity());
        }

        public CallHelperBuilder setCallListener(CallListener callListener) {
            this.callListener = callListener;
            return this;
        }

        public CallHelperBuilder setCarType(String carType) {
            this.carType = carType;
            return this;
        }

        public CallHelperBuilder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public CallHelperBuilder setPhone1(String phone1) {
            this.phone1 = phone1;
            return this;
        }

        public CallHelperBuilder setPhone2(String phone2) {
            this.phone2 = phone2;
            return this;
        }

        public CallHelperBuilder setUploadType(String uploadType) {
            this.uploadType = uploadType;
            return this;
        }

        public CallHelperBuilder setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public CallHelperBuilder setCancelListener(PhoneCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public CallHelperBuilder setToUserId(String toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        /**
         * Stores the code as its decimal text in the same remark field that setRemark writes, so
         * whichever is called last wins.
         */
        public CallHelperBuilder setRemarkCode(int type){
            this.remark=String.valueOf(type);
            return this;
        }

        public CallHelper build2(){
            return new CallHelper(this);
        }
    }
    @SuppressLint("RestrictedApi")
    protected CallHelper(CallHelperBuilder builder) {
        // The check is on the WeakReference, which both builder constructors always create, so it
        // passes even when the wrapped activity is null.
        activityRef = Preconditions.checkNotNull(builder.activityRef,"activity can not be null");
        phone1 = builder.phone1;
        phone2 = builder.phone2;
        phone3 = builder.phone3;
        remark = builder.remark;
        maskPhones = builder.maskPhones;
        needUpload = builder.uploadEnabled;
        carType = builder.carType;
        callListener=builder.callListener;
        cancelListener=builder.cancelListener;
        sourceId=builder.sourceId;
        // toUserId is copied only on this branch; it may still be null here, and uploadCallRecord
        // treats null like empty and skips the post.
        if(needUpload){
            uploadType = Preconditions.checkNotNull(builder.uploadType,"Upload is true type can not be null");
            toUserId = builder.toUserId;
        }
    }

    /**
     * Static accessor so SettingsRedirectListener can reach the same activity for the package name
     * and startActivity.
     */
    public static WeakReference<FragmentActivity> getActivityRef(CallHelper callHelper) {
        return callHelper.activityRef;
    }

    //非空且不是纯数字时视为加密号码
    private boolean isValidNumber(String phone){
        return !TextUtils.isEmpty(phone)&&!TextUtils.isDigitsOnly(phone);
    }

    /**
     * 上传拨打电话用户行为信息
     * @param type 作为 targetId 上传
     */
    private void  uploadCallRecord(String type ){
        // Silently drops the record when offline; nothing retries it later.
        if (!NetUtils.isConnected(activityRef.get())){
            return;
        }
        // All three must be non-empty; mobile is filled only by the dialog's confirm callback, so
        // this runs after a number was chosen.
        if(TextUtils.isEmpty(uploadType)||TextUtils.isEmpty(toUserId)||TextUtils.isEmpty(mobile)){
            return;
        }
        OkHttpResUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams("key", SharedPreferencesUtils.getInstances(activityRef.get()).getString("key"))
                .addParams("type",uploadType)
                .addParams("userId", SharedPreferencesUtils.getInstances(activityRef.get()).getString("userId"))
                .addParams("toUserId", toUserId)
                .addParams("toMobile", mobile)
                .addParams("targetId",type)
                .addParams("platformType", "android")
                .addParams("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activityRef.get()).getString("province"))?"":SharedPreferencesUtils.getInstances(activityRef.get()).getString("province"))
                .addParams("city", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activityRef.get()).getString("city"))?"":SharedPreferencesUtils.getInstances(activityRef.get()).getString("city"))
                .build().execute(new NetworkErrorCallback<MsgModel>() {
            // The server reply is ignored; this record does not affect dialing.
            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }

    /**
     * 拨打电话
     */
    public void callPhone(String type){
        // Normalises null to an empty string before it is passed to the dialog.
        if (TextUtils.isEmpty(remark)) {
            remark="";
        }
        AppLogger.log("CallHelper#callNSCPhone#"+"phone:"+phone1+",phone2:"+phone2+",phone3:"+phone3);
        // Decrypted values overwrite the fields, so a second callPhone on the same instance sees
        // digits only and does not decrypt again.
        if(isValidNumber(phone1)){
            phone1= DESTwoUtils.decrypt(phone1);
        }
        if(isValidNumber(phone2)){
            phone2= DESTwoUtils.decrypt(phone2);
        }
        if(isValidNumber(phone3)){
            phone3= DESTwoUtils.decrypt(phone3);
        }
        // Masks are built from the decrypted numbers; an entry that PhoneNumberUtils rejects
        // becomes an empty string here.
        String s=maskPhone(phone1);
        String s1=maskPhone(phone2);
        String s2=maskPhone(phone3);

        String title;
        // Throws NullPointerException if setCarType(null) was called, because equals is called on
        // carType itself.
        if (carType.equals("二手车")) {
            title="请自行鉴别车辆信息真伪，在未核实清楚前<font color='#EF0B0B' size='6'>不要提前给对方转账，谨防被骗！</font>";
        }else if(carType.equals("招聘/找司机")){
            title="　　·货途通严禁用人单位做出任何损害司机合法权益的违法违规行为，包括但不限于扣押司机证件、收取司机财物、向司机集资、让司机入股、诱导司机异地入职、异地参与培训等。\n" +
                    "　　·司机应自行甄别信息的真伪性，做好防范，若产生纠纷，“货途通”可以配合帮忙协调，但没能力负责。";
        } else {
            title="　　\t\t请提前与商家约定好价格等事项，并保存好双方的通话录音、转账记录等重要证明材料，防止被坑！";
        }

        // The dialog gets either the full or the masked text, but the confirm callback below reads
        // the unmasked fields.
        DialogHintUtils.showAlertPhone_avow(activityRef.get(),title,  remark, //备注
                !maskPhones?phone1:s, //是否脱敏
                !maskPhones?phone2:s1, //是否脱敏
                !maskPhones?phone3:s2, //是否脱敏
                new AvowConfirmListener() {
                    @Override
                    public void success(String remarkInfo, int dialogIndex) {
                        // 拨号前确认
                        if (dialogIndex == 1) {
                            // Index 1 and 2 map to phone1 and phone2; any other index, including
                            // 3, falls to phone3.
                            mobile=(phone1);
                        }else if (dialogIndex == 2) {
                            mobile=(phone2);
                        }else{
                            mobile=(phone3);
                        }

                        // dialNumber always dials phone1, so the chosen number is copied there;
                        // later calls on this instance list it first.
                        phone1=mobile;
                        dial(type);
                    }
                }, new AvowCancelListener() {
                    @Override
                    public void fail() {
                        if (cancelListener!=null){
                            cancelListener.canclPhone();
                        }
                        UmengTrackUtils.CommClickCar(activityRef.get(),"TruckDetailPhoneCallCancel");
                    }
                });
    }

    private void dial(String type) {
        UmengTrackUtils.CommClickCar(activityRef.get(),"TruckDetailPhoneCallClick");
        // The result arrives in the subscribe lambda, so dialNumber runs later, not within this
        // method.
        PermissionRequester permissionRequester = new PermissionRequester(activityRef.get());
        permissionRequester.request(Manifest.permission.CALL_PHONE)
                .subscribe(result -> {
                    if (result.granted) {
                        dialNumber(type);
                    } else {
                        // Passing this helper lets the listener's Yes open the settings page for
                        // this app's package.
                        DialogHintUtils.showAlert(activityRef.get(), "提示", "请在设置-应用-货途通-权限中开启电话权限，以正常使用拨打电话功能。", "去设置", "取消", new SettingsRedirectListener(this));
                    }
                });
    }

    private void dialNumber(String type){
        // Guards an empty choice, for example when phone3 was picked but never set.
        if (TextUtils.isEmpty(phone1)) {
            ToastUtilsHelper.showLongCenter("电话号码为空");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phone1));
        try {
            // Permission is checked again because dialNumber must not place an ACTION_CALL without
            // it; a refusal returns without any toast.
            int readPhoneState = ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.CALL_PHONE);
            if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The record and prompt are sent before the call screen starts; any exception here
            // skips the remaining steps, including the call itself, and is only printed.
            uploadCallRecord(type);
            ActivityHelper.showPrompt(activityRef.get(),sourceId,"0",carType);
            if (callListener!=null){
                callListener.callPhone();
            }
            activityRef.get().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the first three and the characters from index 7 on: for "13812345678", substring(0,3)
     * is "138" and substring(7) is "5678", so the result is "138****5678".
     */
    private String maskPhone(String phone) {
        if (PhoneNumberUtils.isPhoneNumber(phone)) {
            return phone.substring(0,3)
                    +"****"
                    +phone.substring(7);
        }else {
            return "";
        }
    }

}
