/*
 * Handles the two buttons of the location dialog. Yes opens a map at the shop's address and
 * coordinates, then reports a 导航 click; No only reports 取消. Shop data and the adapter are read
 * through the ShopLocationClickListener it keeps.
 */
package nlwl.com.ui.activity.niuDev.adapter;

import nlwl.com.ui.utils.MapUtils;

import listener.ConfirmDialogListener;

/**
 * 导航对话框监听器，保存对ShopLocationClickListener的引用
 */
class NavigationDialogCallback implements ConfirmDialogListener {
    private final ShopLocationClickListener listener;

    NavigationDialogCallback(ShopLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void Yes() {
        // 使用地图进行导航
        MapUtils.openMap(listener.bean.getAddress(),
                listener.bean.getLocationX(), listener.bean.getLocationY(),
                AppraiseItemAdapter_there.getActivity(listener.adapter));
        AppraiseItemAdapter_there.reportClick(listener.adapter, "导航", listener.bean);
    }

    @Override
    public void No() {
        AppraiseItemAdapter_there.reportClick(listener.adapter, "取消", listener.bean);
    }

}
