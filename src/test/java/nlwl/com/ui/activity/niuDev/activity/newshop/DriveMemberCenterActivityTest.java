/*
 * Follows a membership purchase from the driver home through to payment. The mine tab opens the
 * membership screen, the second package is chosen and ordered, and the server's pay fields are
 * handed to WeChatApp. WXPayEntryActivity is then launched with a success answer and later with a
 * cancel answer. The replies for the list, order, success and unpaid-order lookup are all
 * registered up front, because each request comes from a later tap. The single member activity
 * holds goodNo, orderNo and orderState across these steps.
 */
package nlwl.com.ui.activity.niuDev.activity.newshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.utils.NewMemberCenterDialogOneButton;
import nlwl.com.ui.utils.NewMemberCenterDialogTwoButton;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Driver membership from the mine tab: list the packages, choose one, order it and hand WeChat
 * the server's pay request; WeChat's answer confirms the order or, when cancelled, looks up the unpaid one.
 */
@RunWith(RobolectricTestRunner.class)
public class DriveMemberCenterActivityTest extends ServerTestBase {

    @Test
    public void chosenMembershipIsOrderedAndPaidThroughWeChat() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        prefs.put("type", "1");
        prefs.put("userId", "u1");
        // WeChatApp is installed before any pay call, so that lastPayRequest below has a request
        // to return.
        WeChatApp.install();
        answer("member/list/v1", "{\"code\":0,\"data\":{\"usedCar\":[{\"type\":9,\"statusName\":\"有效期至2026-01-31\",\"goodsVOS\":["
                + "{\"goodsNo\":\"m1\",\"price\":\"30\",\"savePrice\":\"5\",\"category\":1,\"type\":9,\"title\":\"Month\"},"
                + "{\"goodsNo\":\"m2\",\"price\":\"80\",\"savePrice\":\"20\",\"category\":7,\"categoryName\":\"Season\",\"type\":9,\"title\":\"Season\"}]}]}}");
        answer("vipCustomerOrder/weixinPay", "{\"code\":0,\"data\":{\"out_trade_no\":\"T6\",\"partnerid\":\"p6\","
                + "\"prepayid\":\"wx66\",\"noncestr\":\"n6\",\"timestamp\":\"1700\",\"sign\":\"S6\"}}");
        answer("vipCustomerOrder/paySuccess", "{\"code\":0,\"data\":true}");
        answer("order/expire/order", "{\"code\":0,\"data\":{\"status\":1,\"orderNo\":\"T6\",\"expireTimeSecond\":600}}");
        HomeDriverActivity home = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("4") != null);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(4).performClick();
        // Starts from the home launch are cleared, so the next started activity read is the one
        // from the membership entry.
        shadowOf(home).clearNextStartedActivities();
        home.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.cl_huiyuan).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        // The membership screen is built from the very intent the home sent, so the entry's extras
        // reach it.
        DriveMemberCenterActivity member = Robolectric.buildActivity(DriveMemberCenterActivity.class, open).setup().get();
        idleUntil(() -> member.gridAdapter != null);
        assertEquals("m1", member.goodNo); // the first package starts chosen
        member.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        member.rv.layout(0, 0, 1080, 1920);
        // Child 1 is the second package, m2, which replaces the initial choice m1 and becomes
        // priceListId in the order form.
        member.rv.getChildAt(1).performClick();

        member.ll_goPlay.performClick();
        // orderNo is filled from the out_trade_no T6 of the order reply.
        idleUntil(() -> "T6".equals(member.orderNo));
        String form = sentForm("vipCustomerOrder/weixinPay");
        assertTrue(form, form.contains("priceListId=m2") && form.contains("key=K1"));
        Bundle wx = WeChatApp.lastPayRequest();
        assertEquals("wx66", wx.getString("_wxapi_payreq_prepayid"));
        assertEquals("S6", wx.getString("_wxapi_payreq_sign"));

        // Answer code 0 is success: the entry screen finishes, and the order is confirmed through
        // paySuccess with payType 2.
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(0)).setup().get();
        assertTrue(paid.isFinishing());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewMemberCenterDialogOneButton);
        form = sentForm("vipCustomerOrder/paySuccess");
        assertTrue(form, form.contains("orderNo=T6") && form.contains("payType=2"));
        // The message names the categoryName "Season" of the chosen package.
        assertEquals("您成功购买了二手车Season,获得以下特权",
                ((NewMemberCenterDialogOneButton) ShadowDialog.getLatestDialog()).tvMsg.getText().toString());

        // Code -2 is a cancel: a toast is shown, then the unpaid order is looked up for goods type
        // 9, and the reply's status 1 ends up in orderState.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.payAnswer(-2)).setup();
        assertEquals("您已取消付款", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NewMemberCenterDialogTwoButton);
        assertTrue(sentForm("order/expire/order").contains("goodsType=9"));
        assertEquals(1, member.orderState); // the unpaid order is offered again
    }
}
