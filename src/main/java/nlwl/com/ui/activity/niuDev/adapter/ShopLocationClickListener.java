/*
 * Handles taps on the shop location row by showing an alert on the adapter's activity that warns
 * the position may be inaccurate, with 导航 and 取消 buttons. It passes itself to
 * NavigationDialogCallback, so both buttons act on the same shop and adapter.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import android.view.View;

import nlwl.com.ui.model.DriverHomeFindAllDetailsModel;
import nlwl.com.ui.utils.DialogHintUtils;

/**
 * 店铺详情页的查看位置点击监听
 */
class ShopLocationClickListener implements View.OnClickListener {
    final AppraiseItemAdapter_there adapter;
    final DriverHomeFindAllDetailsModel.DataBean bean;

    ShopLocationClickListener(AppraiseItemAdapter_there adapter, DriverHomeFindAllDetailsModel.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 提示用户商家的位置信息仅供参考!
        DialogHintUtils.showAlert(
                AppraiseItemAdapter_there.getActivity(adapter),
                "提示",
                "该商家的店铺位置可能存在偏差，您可以先打电话联系商家！",
                "导航",
                "取消",
                new NavigationDialogCallback(this)
        );
    }
}
