package nlwl.com.ui.activity.niuDev.activity.newshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J52: driver membership: list the packages, choose one, order it and hand WeChat the server's pay request. */
@RunWith(RobolectricTestRunner.class)
public class DriveMemberCenterActivityTest extends ServerTestBase {

    @Test
    public void chosenMembershipIsOrderedAndPaidThroughWeChat() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.put("key", "K1");
        prefs.put("ks", "S1");
        WeChatApp.install();
        answer("member/list/v1", "{\"code\":0,\"data\":{\"usedCar\":[{\"type\":9,\"goodsVOS\":["
                + "{\"goodsNo\":\"m1\",\"price\":\"30\",\"savePrice\":\"5\",\"category\":1,\"type\":9,\"title\":\"Month\"},"
                + "{\"goodsNo\":\"m2\",\"price\":\"80\",\"savePrice\":\"20\",\"category\":2,\"type\":9,\"title\":\"Season\"}]}]}}");
        answer("vipCustomerOrder/weixinPay", "{\"code\":0,\"data\":{\"out_trade_no\":\"T6\",\"partnerid\":\"p6\","
                + "\"prepayid\":\"wx66\",\"noncestr\":\"n6\",\"timestamp\":\"1700\",\"sign\":\"S6\"}}");
        DriveMemberCenterActivity member = Robolectric.buildActivity(DriveMemberCenterActivity.class).setup().get();
        idleUntil(() -> member.gridAdapter != null);
        assertEquals("m1", member.goodNo); // the first package starts chosen
        member.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        member.rv.layout(0, 0, 1080, 1920);
        member.rv.getChildAt(1).performClick();

        member.ll_goPlay.performClick();
        idleUntil(() -> "T6".equals(member.orderNo));
        String form = sentForm("vipCustomerOrder/weixinPay");
        assertTrue(form, form.contains("priceListId=m2") && form.contains("key=K1"));
        Bundle wx = WeChatApp.lastPayRequest();
        assertEquals("wx66", wx.getString("_wxapi_payreq_prepayid"));
        assertEquals("S6", wx.getString("_wxapi_payreq_sign"));
    }
}
