/*
 * Handles the answer to a dialog about camera and storage access on this image picker screen. No
 * shows a centered long toast asking the user to turn both on. Yes opens the app's detail page in
 * system settings, where the user grants them by hand.
 */
package ui.permission;

import nlwl.com.ui.synolin.activity.NewSynoLinSelectImgActivity;
import nlwl.com.ui.utils.ToastUtilsHelper;
import nlwl.com.ui.utils.Util;

import listener.ConfirmDialogListener;

/**
 * 选择车辆图片页面的权限监听器
 * 
 * 处理权限请求的结果回调
 */
public class NewSynoLinSelectImgPermissionListener implements ConfirmDialogListener {
    public final NewSynoLinSelectImgActivity activity;

    public NewSynoLinSelectImgPermissionListener(NewSynoLinSelectImgActivity activity) {
        this.activity = activity;
    }

    /**
     * 权限被拒绝时的处理
     * 
     * 显示提示信息，告知用户需要开启相关权限
     */
    @Override
    public void No() {
        ToastUtilsHelper.showLongCenter("请开启相机权限和读取SD卡权限");
    }

    /**
     * 权限被授予时的处理
     * 
     * 跳转到应用详情设置页面
     */
    @Override
    public void Yes() {
        Util.gotoDetailSetting(activity);
    }
}
