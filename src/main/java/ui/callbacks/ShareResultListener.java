/*
 * Handles the result of the share dialog on the bookkeeping screen, and only a completed share has
 * any effect. It sets the activity's needsExportShare flag, shows a long toast, records the share
 * with fixed codes and stores 1 under the "dc" preference key. Cancel and error do nothing.
 */
package ui.callbacks;

import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity;
import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity.ShareCallback;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.shareNew.NewShareUtilsDialog;

/**
 * 分享结果监听器实现类
 * 
 * 该类实现了NewShareUtilsDialog.OnShareDialogResultListener接口，
 * 用于处理分享对话框的结果回调。
 * 
 * 主要功能：
 * - 设置导出分享标志为true
 * - 显示分享成功的提示信息
 * - 记录分享行为到统计系统
 * - 保存分享状态到本地存储
 */
public class ShareResultListener implements NewShareUtilsDialog.OnShareDialogResultListener {
    /**
     * Each effect in onComplete reaches the activity through this callback's activity field.
     */
    public final ShareCallback owner;
    
    public ShareResultListener(ShareCallback owner) {
        this.owner = owner;
    }
    
    /**
     * 分享成功回调
     * 
     * 当分享操作成功完成时调用此方法，执行以下操作：
     * 1. 设置导出分享标志为true
     * 2. 显示分享成功的提示信息
     * 3. 记录分享行为到统计系统
     * 4. 保存分享状态到本地存储
     */
    @Override
    public void onComplete() {
        // 设置导出分享标志为true
        owner.activity.needsExportShare = true;
        // 显示分享成功的提示信息
        ToastUtils.showToastLong(owner.activity, "分享成功");
        // 记录分享行为到统计系统
        BookkeepingActivity.saveShareRecordFor(owner.activity,"22", "2201", "1");
        // 保存分享状态到本地存储
        SharedPreferencesUtils.getInstances(owner.activity).putInt("dc", 1);
    }
    
    /**
     * 分享取消回调
     * 
     * 当用户取消分享操作时调用此方法。
     * 当前实现为空，可根据业务需求添加相应处理逻辑。
     */
    @Override
    public void onCancel() {
    
    }
    
    /**
     * 分享失败回调
     * 
     * 当分享操作失败时调用此方法。
     * 当前实现为空，可根据业务需求添加相应处理逻辑。
     */
    @Override
    public void onError() {
    
    }
}
