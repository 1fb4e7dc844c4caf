package ui.permission;

import nlwl.com.ui.synolin.activity.AddCarImgTwoActivity;
import nlwl.com.ui.utils.ToastUtilsHelper;

import listener.ConfirmDialogListener;

/**
 * 添加车辆图片页面的相机权限监听器
 * 
 * 处理权限请求的结果回调
 */
public class AddCarImgTwoCameraPermissionListener implements ConfirmDialogListener {

    /**
     * Yes opens the app's settings page to grant the permission. No only shows a toast.
     */
    public final AddCarImgTwoActivity activity;

    public AddCarImgTwoCameraPermissionListener(AddCarImgTwoActivity activity) {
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
     */
    @Override
    public void Yes() {
        // 去设置页开启权限
        activity.getAppDetailSettingIntent(activity);
    }
}
