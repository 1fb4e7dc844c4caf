/*
 * Opens the consult package screen with two packages from the server and lays out its list so the
 * rows exist. It clicks the second row and picks WeChat pay in the dialog. The test then waits for
 * the server's out_trade_no to land in orderNo. A paySuccess event on the default EventBus makes
 * the screen confirm that order number with order/pay/query.
 */
package nlwl.com.ui.activity.shop_vip;

import nlwl.com.ui.R;
import static org.junit.Assert.assertTrue;

import android.view.View;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.model.EventModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A consult package is chosen, ordered for WeChat pay, and WeChat's result is confirmed with the server's order number. */
@RunWith(RobolectricTestRunner.class)
public class SecondCarConsultActivityTest extends ServerTestBase {

    @Test
    public void ordersChosenPackageAndConfirmsPaidOrder() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        // Both "key" and "ks" are stored before the activity is built, which reads them when it
        // sends its requests.
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        answer("goods/im/consulting/package/list", "{\"code\":0,\"data\":{\"cardInfo\":{\"statusName\":\"未开通\"},\"goodsInfo\":["
                + "{\"goodsNo\":\"c-10\",\"title\":\"10次\",\"price\":\"9.9\"},{\"goodsNo\":\"c-50\",\"title\":\"50次\",\"price\":\"39\"}]}}");
        answer("order/pay/weixin", "{\"code\":0,\"data\":{\"out_trade_no\":\"T-777\",\"partnerid\":\"p1\",\"prepayid\":\"wx-prepay-2\"}}");
        answer("order/pay/query", "{\"code\":0}");
        SecondCarConsultActivity activity = Robolectric.buildActivity(SecondCarConsultActivity.class).setup().get();
        // The adapter is set only after the package list answer arrives, so the test waits for it
        // before laying out rows.
        idleUntil(() -> activity.rv.getAdapter() != null);
        // Robolectric does not lay out the RecyclerView by itself, so measuring and laying it out
        // at 1080 by 1920 creates the child rows that get clicked.
        activity.rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        activity.rv.layout(0, 0, 1080, 1920);

        // Row 1 is the second package, so the pay form must carry goodsNo=c-50 and not c-10.
        activity.rv.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        idleUntil(() -> "T-777".equals(activity.orderNo));
        assertTrue(sentForm("order/pay/weixin"), sentForm("order/pay/weixin").contains("goodsNo=c-50"));

        // The posted event takes the place of WeChat's pay callback. The screen answers it by
        // querying with the stored order number T-777 and payType=2.
        EventBus.getDefault().post(new EventModel("paySuccess", ""));
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/pay/query")));
        String query = sentForm("order/pay/query");
        assertTrue(query, query.contains("orderNo=T-777") && query.contains("payType=2"));
    }
}
