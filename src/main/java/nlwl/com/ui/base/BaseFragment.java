/*
 * Abstract fragment that binds to its host activity and offers shared network calls. onCreate
 * caches the host under several names along with the App, and casts the host to
 * InviteAttestListener. onStart then reports this fragment to the host, so the host must implement
 * that interface. Each request checks connectivity and the stored login key, then posts through
 * OkHttpResUtils with that key. One request logs an advert view and ignores the reply, one
 * broadcasts a truck message count on EventBus, and one shows a loading dialog and opens
 * SynoLinListActivity with the flag the server returns.
 */
package nlwl.com.ui.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import nlwl.com.ui.App;
import nlwl.com.ui.model.EventTruckModel;
import nlwl.com.ui.model.MsgModel;
import nlwl.com.ui.model.NscVipModel;
import nlwl.com.ui.model.TruckMsgModel;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.DialogLoading;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

import listener.InviteAttestListener;

public abstract class BaseFragment extends Fragment {

    public abstract boolean onBackPressed();

    public FragmentActivity mActivity;
    /** The host screen, under the names the subclasses use. */
    public FragmentActivity context, activity;
    public App app = null;
    /**
     * The host, cast in onCreate and called in onStart.
     */
    public InviteAttestListener backHandleInterface;
    public boolean isHidden = false;
    /**
     * Loading dialog created on first use in getVipTopSecondCarList and reused after that.
     */
    public DialogLoading dialog;

    /**
     * Returns silently when offline or when no key is stored. Otherwise it sends the advert id
     * with the stored userId, the stored type and channel "1". The reply is discarded, and errors
     * are only printed.
     */
    public void advertRecord(String id) {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            return;
        }
        OkHttpResUtils.post().url(IP.ADVERT_RECORD).addParams_2("key", key)
                .addParams_2("advertId", id).addParams_2("userId", SharedPreferencesUtils.getInstances(mActivity).getString("userId")).addParams_2("userType", SharedPreferencesUtils.getInstances(mActivity).getString("type")).addParams_2("channel", "1")
                .build().execute(new ResultResCallBack<MsgModel>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(MsgModel response, int id) {

            }
        });
    }

    public void getTruckMsg() {
        if (!NetUtils.isConnected(mActivity)) {
            return;
        }
        // Unlike advertRecord, a missing key here counts as logged out and calls
        // DataError.exitApp.
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.TRUCK_MSG_COUNT).addParams_2("key", key)
                .build().execute(new ResultResCallBack<TruckMsgModel>() {
            @Override
            public void onResponse(TruckMsgModel response, int id) {
                // Code 0 with a positive count posts an EventTruckModel tagged "truckmsg"; for
                // example, data 3 sends 3 to subscribers, while a zero count posts nothing. A
                // reply whose message matches the fixed access-denied text exits through
                // DataError, and code 1 shows the server message as a toast.
                if (response.getCode() == 0 && response.getData() > 0) {
                    EventBus.getDefault().post(new EventTruckModel("truckmsg", response.getData()));
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (response.getCode() == 1) {
                    if (!TextUtils.isEmpty(response.getMsg())) {
                        ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Timeouts and failed connections each get their own toast. Any other error shows
                // the exception text, and a null message prints as "null" after the + ""
                // concatenation.
                if (e instanceof SocketTimeoutException) {
                    ToastUtils.showToastLong(mActivity, "网络连接超时");
                } else if (e instanceof ConnectException) {
                    ToastUtils.showToastLong(mActivity, "网络连接失败");
                } else {
                    ToastUtils.showToastLong(mActivity, e.getMessage() + "");
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At this point getActivity is the attached host, and the App comes from its application
        // context.
        mActivity = this.getActivity();
        context = activity = mActivity;
        app = (App) mActivity.getApplicationContext();
        try {
            // The host must implement InviteAttestListener, as BaseActivity does; otherwise
            // creation fails with the rethrown ClassCastException.
            backHandleInterface = (InviteAttestListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the host's backHandleFragment ends up pointing at the most
        // recently started fragment.
        backHandleInterface.onSelectedFragment(this);
    }

    public Fragment getThis() {
        return this;
    }

    /*
     * 跳转手机权限设置页面
     */
    public void getAppDetailSettingIntent(Context context) {
        // Works like the activity version, except that the package name is read from the given
        // context and the intent is started through this fragment.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        startActivity(localIntent);
    }
    public void getVipTopSecondCarList() {
        if (!NetUtils.isConnected(mActivity)) {
            ToastUtils.showToastLong(mActivity, "网络不可用");
            return;
        }
        // Shows the loading dialog before the key check and reuses one instance across calls.
        if (dialog == null) {
            dialog = new DialogLoading(mActivity);
            dialog.show();
        } else {
            dialog.show();
        }
        String key = SharedPreferencesUtils.getInstances(mActivity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(mActivity);
            return;
        }
        OkHttpResUtils.post().url(IP.NSC_VIP_TRUE).addParams_2("key", key)
                .build().execute(new ResultResCallBack<NscVipModel>() {
            @Override
            public void onResponse(NscVipModel response, int id) {
                // The dialog is dismissed first on a reply. Code 0 opens SynoLinListActivity with
                // the boolean data; other replies get the same access-denied and toast handling as
                // getTruckMsg.
                dialog.dismiss();
                if (response.getCode() == 0) {
                    SynoLinListActivity.start(mActivity, response.isData());
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    DataError.exitApp(mActivity);
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToastLong(mActivity, "" + response.getMsg());
                }
            }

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
                dialog.dismiss();
            }
        });
    }
}
