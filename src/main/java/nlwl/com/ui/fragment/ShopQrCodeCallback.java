/*
 * Stores the response data as the card's QR code and shows the card popup, passing in a
 * ShopCardActionListener that reaches the fragment through this object's fields.
 */
package nlwl.com.ui.fragment;

import nlwl.com.ui.model.ShareQrCodeModel;
import nlwl.com.ui.model.VisitingCardModel;
import nlwl.com.ui.utils.ResultCallBack;

import app.dialog3.BannerCardPopup;

import okhttp3.Call;

// 获取二维码回调类
public class ShopQrCodeCallback extends ResultCallBack<ShareQrCodeModel> {

    public final NewShopFragment fragment;
    public final VisitingCardModel visitingCard;

    public ShopQrCodeCallback(NewShopFragment fragment, VisitingCardModel visitingCardModel) {
        this.fragment = fragment;
        this.visitingCard = visitingCardModel;
    }

    @Override
    public void onResponse(ShareQrCodeModel response, int id) {
        String message = "onResponse: " + response;
        // A null response shows nothing and leaves the card unchanged.
        if (response == null) {
            return;
        }
        // Set before the popup is built, so the popup receives card data that already holds the
        // code.
        visitingCard.getData().setWxMiniQRCode(response.getData());
        new BannerCardPopup(NewShopFragment.getHostActivity2(fragment), visitingCard.getData(), new ShopCardActionListener(this)).show();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Delegates to ResultCallBack's error handling; no popup is shown on failure.
        super.onError(call, e, id);
        String message = "onError: " + e.getMessage();
    }
}
