/*
 * Handles the same permission dialog for SynoLinSelectImgActivity: No shows a message asking for
 * camera and SD-card read permission, and Yes hands activity.activity to Util.gotoDetailSetting.
 */
package app.synolin.callback;

import listener.ConfirmDialogListener;

import nlwl.com.ui.synolin.activity.SynoLinSelectImgActivity;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.Util;

public class SelectImgPermissionCallback implements ConfirmDialogListener {
    public final SynoLinSelectImgActivity activity;
    public SelectImgPermissionCallback(SynoLinSelectImgActivity activity) { this.activity = activity; }

    @Override
    public void No() {
        ToastUtilsHelper.showLongCenter("请开启相机权限和读取SD卡权限");
    }

    @Override
    public void Yes() {
        Util.gotoDetailSetting(activity.activity);
    }
}
