package app.ui.friendring;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.listener.ConfirmListener;

import nlwl.com.ui.activity.truckfriendring.TruckFriendRingDetailsActivity;

/**
 * 确认后打开系统的应用设置页面
 * 设置应用权限
 */
public class AppSettingsPermissionListener implements ConfirmListener {
    public final TruckFriendRingDetailsActivity.PermissionCallback.DeniedHandler detailsHolder;

    public AppSettingsPermissionListener(TruckFriendRingDetailsActivity.PermissionCallback.DeniedHandler detailsHolder) {
        this.detailsHolder = detailsHolder;
    }

    @Override
    public void Yes() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse("package:" + ((Activity)detailsHolder.callback.activity).getPackageName());
        intent.setData(uri);
        ((Activity)detailsHolder.callback.activity).startActivity(intent);
    }

    @Override
    public void No() {

    }
}
