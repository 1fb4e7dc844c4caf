/*
 * Renders the given view to an image and saves it when the share dialog calls back, then shows a
 * toast.
 */
package app.ui.listener;

import android.view.View;

import nlwl.com.ui.fragment.NewShopFragment;
import nlwl.com.ui.utils.ToastUtilsHelper;

import group.card.ImageTextUtils;

import app.dialog2.ShareDialog2;

public class CardSaveCallback implements ShareDialog2.ShareCallback {
    public final NewShopFragment fragment;
    public final View view;

    public CardSaveCallback(NewShopFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void callBack() {
        // captureView runs first because it is an argument; saveImage also receives the value from
        // the fragment's accessor.
        ImageTextUtils.Companion.saveImage(NewShopFragment._access$13000(fragment),
                ImageTextUtils.Companion.captureView(view));
        ToastUtilsHelper.showLongCenter("名片保存成功");
    }
}
