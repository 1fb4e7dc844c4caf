package ui.callbacks;

import nlwl.com.ui.activity.niuDev.bookkeeping.BookkeepingActivity;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;

import app.dialog3.MessageDialog;

import image.BitmapSaver;

/**
 * 记账本导出表单处理器实现类
 * <p>
 * 该类实现了MessageDialog.MessageListener接口，用于处理记账本的导出操作。
 * 当用户选择导出表格或图片时，该类会被调用。
 */
public class BookkeepingExportListener implements MessageDialog.MessageListener {
    /**
     * The dialog's confirm button means sheet export and its cancel button means image export.
     * Both clear needsExportShare first. The image path renders the top layout twice: once into
     * the gallery and once into a cached JPEG, whose path goes to the share dialog.
     */
    public final BookkeepingActivity activity;
    
    public BookkeepingExportListener(BookkeepingActivity activity) {
        this.activity = activity;
    }
    
    /**
     * 导出表格
     */
    @Override
    public void onConfirm() {
        // 重置导出分享标志
        activity.needsExportShare = false;
        // 统计表格导出事件
        UmengTrackUtils.BookkeepingExportTypeBtnClick(activity, "表格");
        // 请求导出表格，下载后弹出分享
        activity.exportBookkeeping();
    }
    
    /**
     * 导出图片
     */
    @Override
    public void onCancel() {
        // 重置导出分享标志
        activity.needsExportShare = false;
        // 统计图片导出事件
        UmengTrackUtils.BookkeepingExportTypeBtnClick(activity, "图片");
        // 保存图片到媒体库
        BitmapSaver.INSTANCE.saveBitmapToGallery(
                activity, BitmapSaver.INSTANCE.createViewBitmap(activity.topLayout));
        // 保存图片到缓存目录
        String wtfUrl = BitmapSaver.INSTANCE.saveViewAsJpeg(activity.topLayout);
        // 显示保存成功的Toast
        ToastUtils.showToastShort(activity, "图片已保存至手机相册");
        // 弹出分享导出的图片
        activity.showExportShareDialog(wtfUrl, true);
    }
}
