/*
 * Permission-dialog listener: declining shows a message asking the user to enable camera and
 * SD-card read permission, and accepting passes the owning activity's activity field to
 * Util.gotoDetailSetting.
 */
package app.synolin.callback;

import listener.ConfirmDialogListener;

import nlwl.com.ui.synolin.activity.NewSynoLinSelectImgActivity;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.Util;

public class NormemexImgPermissionCallback implements ConfirmDialogListener {
    public final NewSynoLinSelectImgActivity activity;
    public NormemexImgPermissionCallback(NewSynoLinSelectImgActivity activity) { this.activity = activity; }

    @Override public void No() {
        ToastUtilsHelper.showLongCenter("请开启相机权限和读取SD卡权限");
    }

    @Override public void Yes() {
        Util.gotoDetailSetting(activity.activity);
    }
}
