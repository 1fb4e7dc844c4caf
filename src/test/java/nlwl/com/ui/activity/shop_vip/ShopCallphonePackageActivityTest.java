/*
 * Lists the call packages from the server and shows the card status text. It then clicks the
 * second package and chooses WeChat pay in the dialog. The test checks the order form and the pay
 * request that the screen hands to WeChat, which is read back through WeChatApp.lastPayRequest().
 */
package nlwl.com.ui.activity.shop_vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Call packages: list, choose one and pay its order through WeChat with the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class ShopCallphonePackageActivityTest extends ServerTestBase {

    @Test
    public void chosenCallPackageIsPaidThroughWeChat() throws Exception {
        // The order form is later expected to carry key=K1, which is the key signIn leaves in
        // preferences.
        signIn();
        // Installed before the screen opens, so that the pay request built from the server's
        // answer can be read back afterwards.
        WeChatApp.install();
        answer("goods/call/packet/list", "{\"code\":0,\"data\":{\"cardInfo\":{\"statusName\":\"No package\"},\"goodsInfo\":["
                + "{\"goodsNo\":\"c1\",\"price\":\"50\",\"title\":\"100 calls\"},{\"goodsNo\":\"c2\",\"price\":\"90\",\"title\":\"200 calls\"}]}}");
        answer("order/pay/weixin", "{\"code\":0,\"data\":{\"out_trade_no\":\"T7\",\"partnerid\":\"p7\","
                + "\"prepayid\":\"wx77\",\"noncestr\":\"n7\",\"timestamp\":\"1700\",\"sign\":\"S7\"}}");
        ShopCallphonePackageActivity packages = Robolectric.buildActivity(ShopCallphonePackageActivity.class).setup().get();
        idleUntil(() -> packages.adapter != null);
        assertEquals("No package", packages.tvState.getText().toString());
        // Lays out the list by hand so that its rows exist as children to click.
        packages.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        packages.rv.layout(0, 0, 1080, 1920);
        // Row 1 is the package c2, which priced at 90 in the answer above.
        packages.rv.getChildAt(1).performClick();

        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        idleUntil(() -> "T7".equals(packages.outTradeNo));
        String form = sentForm("order/pay/weixin");
        assertTrue(form, form.contains("goodsNo=c2") && form.contains("key=K1"));
        // The prepayid and partnerid in the bundle come straight from the order/pay/weixin answer,
        // wx77 and p7.
        Bundle wx = WeChatApp.lastPayRequest();
        assertEquals("wx77", wx.getString("_wxapi_payreq_prepayid"));
        assertEquals("p7", wx.getString("_wxapi_payreq_partnerid"));
    }
}
