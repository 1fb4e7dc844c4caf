/*
 * Places a phone call from a screen after showing a warning dialog. CallBuilder gathers up to
 * three numbers, the activity (held weakly), the service type and reporting options, and build2
 * turns them into a CallHelper. call decrypts any non-numeric number, optionally masks the
 * numbers, picks a warning text from serviceType and shows the dialog. The dialog's click handler
 * runs dialPhone, which asks for the call permission, reports and records the call, notifies
 * callListener and dials phone1. The dialog's fail path goes to the optional
 * ContactCancelListener.
 */
package app.core;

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

import java.lang.ref.WeakReference;

import listener.PhoneCallFailListener;

import listener.ContactCallListener;
import lc.ContactCancelListener;

import app.log.Logger;

import app.api.NetworkErrorCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.utils.DESTwoUtils;
import nlwl.com.ui.utils.DialogHintUtils;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.PhoneNumberUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.res.OkHttpResUtils;

import login.LoginStateUtils;

public class CallHelper {

    public ContactCallListener callListener;
    public WeakReference<FragmentActivity> activity;
    public String phone1;
    public String phone2;
    public String phone3;
    public String serviceType;
    public String orderId;
    public boolean maskPhone;  // 是否将电话返回 中间4位 替换**;
    public boolean uploadEnabled;
    public String callType;
    public String toUserId;
    public String callerUserId;
    public ContactCancelListener callback;

    public static WeakReference<FragmentActivity> getActivity(CallHelper callHelper) {
        return callHelper.activity;
    }

    /*
     *phoneNumber:电话号码
     * return 带*的电话号码 phoneNumber
     */
    public final String maskPhoneNumber(String phoneNumber) {
        // For a number accepted by isPhoneNumber, this keeps characters 0 to 2 and everything from
        // index 7 on, so an 11-digit number becomes its first 3 digits, four stars and its last 4.
        // Anything else yields an empty string, so the masked display shows nothing for it.
        if (PhoneNumberUtils.isPhoneNumber(phoneNumber)) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
        } else {
            return "";
        }
    }

    public final boolean isEncrypted(String value) {
        // Any non-empty value that contains a non-digit is treated as encrypted: "12ab" is, while
        // "123", "" and null are not.
        return !TextUtils.isEmpty(value) && !TextUtils.isDigitsOnly(value);
    }

    @SuppressLint("RestrictedApi")
    public CallHelper(CallBuilder builder) {
        // The check applies to the WeakReference, which both builder constructors always create.
        activity = Preconditions.checkNotNull(builder.activity, "activity can not be null");
        phone1 = builder.phone1;
        phone2 = builder.phone2;
        phone3 = builder.phone3;
        orderId = builder.orderId;
        maskPhone = builder.maskPhone;
        uploadEnabled = builder.uploadEnabled;
        serviceType = builder.serviceType;
        callListener = builder.callListener;
        callback = builder.callback;
        callerUserId = builder.callerUserId;
        // Reporting needs callType and toUserId, so with uploadEnabled on (the builder default) a
        // missing one throws here. With it off, both stay null and reportCall returns at its empty
        // check.
        if (uploadEnabled) {
            callType = Preconditions.checkNotNull(builder.callType, "Upload is true type can not be null");
            toUserId = Preconditions.checkNotNull(builder.toUserId, "Upload is true type can not be null");
        }
    }

    public final void reportCall(String token) {

        // Reporting is best-effort: when offline, or with a missing type, target user or phone1,
        // it returns without notice.
        if (!NetUtils.isConnected(activity.get())) {
            return;
        }
        if (TextUtils.isEmpty(callType) || TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(phone1)) {
            return;
        }
        // Sends the stored login key and user id, the target user and number, the token as
        // targetId, and the stored province and city. A null or empty stored value is sent as "",
        // and the response body is not used.
        OkHttpResUtils.post().url(IP.TELL_PHONE_RECORD)
                .addParams_2("key", SharedPreferencesUtils.getInstances(activity.get()).getString("key"))
                .addParams_2("type", callType)
                .addParams_2("userId", SharedPreferencesUtils.getInstances(activity.get()).getString("userId"))
                .addParams_2("toUserId", toUserId)
                .addParams_2("toMobile", phone1)
                .addParams_2("targetId", token)
                .addParams_2("platformType", "android")
                .addParams_2("province", TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity.get()).getString("province"))? "" : SharedPreferencesUtils.getInstances(activity.get()).getString("province"))
                .addParams_2("city", !TextUtils.isEmpty(SharedPreferencesUtils.getInstances(activity.get()).getString("city"))? SharedPreferencesUtils.getInstances(activity.get()).getString("city") : "")
                .build().execute(new NetworkErrorCallback<MsgModel>() {
            @Override
            public void onResponse(MsgModel msgModel, int id) {

            }
        });
    }

    public void call(String token) {

        // A null orderId becomes "" before it reaches the dialog.
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }

        Logger.logError("CallHelper#callNSCPhone#phone:" + phone1 + ",phone2:" + phone2 + ",phone3:" + phone3);

        // Decryption overwrites the fields, so dialPhone and any later call see plain digits, and
        // isEncrypted is false on a second call.
        if (isEncrypted(phone1)) {
            phone1 = DESTwoUtils.decrypt(phone1);
        }
        if (isEncrypted(phone2)) {
            phone2 = DESTwoUtils.decrypt(phone2);
        }

        if (isEncrypted(phone3)) {
            phone3 = DESTwoUtils.decrypt(phone3);
        }

        String maskPhone1 = maskPhoneNumber(phone1);
        String maskPhone2 = maskPhoneNumber(phone2);
        String maskPhone3 = maskPhoneNumber(phone3);

        String avowContent = "";

        // serviceType must be non-null here. Two exact values get their own warning; everything
        // else, including the builder default "招聘求助", gets the third, generic text.
        if (serviceType.equals("二手车")) {
            avowContent = "　　请自行鉴别车辆信息真伪，在未核实清楚前不要提前给对方转账，谨防被骗！";
        } else if (serviceType.equals("招聘/找司机")) {
            avowContent = "　　·路友帮严禁用人单位做出任何损害司机合法权益的违法违规行为，包括但不限于扣押司机证件、收取司机财物、向司机集资、让司机入股、诱导司机异地入职、异地参与培训等。\n" +
                    "　　·司机应自行甄别信息的真伪性，做好防范，若产生纠纷，“路友帮”可以配合帮忙协调，但没能力负责。";
        } else {
            avowContent = "　　\t\t请提前与商家约定好价格等事项，并保存好双方的通话录音、转账记录等重要证明材料，防止被坑！";
        }

        // With maskPhone on (the default) the dialog shows the masked strings, while dialPhone
        // still dials the unmasked phone1 field.
        DialogHintUtils.showAlertPhone_avow(activity.get(), avowContent, orderId, maskPhone ? maskPhone1 : phone1, maskPhone ? maskPhone2 : phone2,
                maskPhone ? maskPhone3 : phone3, v -> dialPhone(token), new PhoneCallFailListener() {
                    @Override
                    public void fail() {
                        if (null != getCallback(CallHelper.this)) {
                            getCallback(CallHelper.this).canclPhone();
                        }
                    }
                });

    }

    public static ContactCancelListener getCallback(CallHelper callHelper) {
        return callHelper.callback;
    }

    public final void dialPhone(String token) {
        // requestEach emits one result for the single requested permission; a denial shows an
        // alert whose handler is a SettingsJumpListener for this helper.
        new RxPermissions(activity.get()).requestEach(Manifest.permission.CALL_PHONE).subscribe(permission -> {
            if (permission.granted) {
                // Only phone1 is dialed; phone2 and phone3 appear only in the dialog.
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtilsHelper.showLongCenter("电话号码为空");
                    return;
                }
                Intent localIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone1));
                try {
                    // The permission is rechecked right before the call intent, which needs it to
                    // start.
                    if (ContextCompat.checkSelfPermission(activity.get(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Reporting, call recording and the listener all run before the dial intent
                    // starts. An exception anywhere in this block is printed, and the remaining
                    // steps, dialing included, are skipped.
                    reportCall(token);
                    LoginStateUtils.recordCall(activity.get(), callerUserId, "0", serviceType);
                    if (null != callListener) {
                        callListener.callPhone();
                    }
                    activity.get().startActivity(localIntent);
                } catch (Exception localException) {
                    localException.printStackTrace();
                }
            } else {
                DialogHintUtils.showAlert(activity.get(), "提示", "请在设置-应用-路友帮-权限中开启电话权限，以正常使用拨打电话功能。", "去设置", "取消", new SettingsJumpListener(this));
            }
        });
    }

    /**
     * The fluent setters fill fields and return the builder; phone2, phone3, maskPhone and
     * uploadEnabled are set through the public fields directly.
     */
    public static class CallBuilder {

        public String phone1;
        public String phone2;
        public String phone3;
        public boolean maskPhone = true;
        public boolean uploadEnabled = true; // 默认上传数据
        public String serviceType = "招聘求助";  // 服务类型
        public WeakReference<FragmentActivity> activity;
        public String callType;
        public String toUserId;
        public String orderId;
        public ContactCallListener callListener;
        public ContactCancelListener callback;
        public String callerUserId;

        public CallBuilder(FragmentActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        public CallHelper.CallBuilder setCallListener(ContactCallListener callListener) {
            this.callListener = callListener;
            return this;
        }

        public CallBuilder(Fragment fragment) {
            this.activity = new WeakReference<>(fragment.getActivity());
        }

        public CallBuilder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public CallBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CallBuilder setPhone1(String phone1) {
            this.phone1 = phone1;
            return this;
        }

        public CallBuilder setToUserId(String toUserId) {
            this.toUserId = toUserId;
            return this;
        }

        public CallBuilder setCallType(String callType) {
            this.callType = callType;
            return this;
        }

        public CallBuilder setCallback(ContactCancelListener callback) {
            this.callback = callback;
            return this;
        }

        public CallBuilder setCallerUserId(String callerUserId) {
            this.callerUserId = callerUserId;
            return this;
        }

        /**
         * Stores the number as its decimal string, so 2 becomes "2", replacing any value set
         * through the String overload.
         */
        public CallBuilder setCallType(int type) {
            callType = String.valueOf(type);
            return this;
        }

        public CallHelper build2() {
            return new CallHelper(this);
        }
    }
}
