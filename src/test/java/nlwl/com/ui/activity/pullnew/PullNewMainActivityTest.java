/*
 * Drives the card-coin gift flow across three screens, each built by Robolectric from the intent
 * that the previous screen started. The main page's entry opens the exchange page. There the test
 * sets the bag field by hand to try one bag the balance cannot cover and one it can. A confirmed
 * exchange must send the address id and the bag code, finish the page and start the log page,
 * which lists the bag. A second test checks that each item of a bag sends its selected spec.
 */
package nlwl.com.ui.activity.pullnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gift page leads to the exchange; a gift bag is exchanged for coins and the log lists it. */
@RunWith(RobolectricTestRunner.class)
public class PullNewMainActivityTest extends ServerTestBase {

    @Test
    public void giftBagIsExchangedAndLogged() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        answer("card/coin/product/gift/exchange", "{\"code\":0,\"data\":{\"activityImage\":\"/a.png\","
                + "\"spuList\":[{\"title\":\"保温杯\",\"image\":\"/b.png\"}]}}");
        // The balance of 30 decides the two attempts below: bag B costs 50, more than 30, so it is
        // refused with a toast, while bag A costs 20 and goes on to the confirmation dialog.
        answer("card/coin/product/gift/list", "{\"code\":0,\"data\":{\"kb\":30,"
                + "\"orderAddress\":{\"_id\":\"a1\",\"consignee\":\"王五\",\"mobile\":\"13800000000\",\"address\":\"一号路\"},"
                + "\"giftBagList\":[{\"code\":7,\"kb\":20,\"name\":\"礼包A\",\"spuList\":[{\"spuId\":\"s1\",\"title\":\"保温杯\"}]},"
                + "{\"code\":8,\"kb\":50,\"name\":\"礼包B\",\"spuList\":[]}]}}");
        answer("card/coin/gift/coin/submit", "{\"code\":0}");
        answer("card/coin/gift/coin/log", "{\"code\":0,\"data\":{\"result\":[{\"giftBagName\":\"礼包A\","
                + "\"productTitle\":\"保温杯\",\"kb\":\"20\",\"createdTime\":\"1704153600000\",\"statusRemark\":\"待发货\"}]}}");
        PullNewMainActivity main = Robolectric.buildActivity(PullNewMainActivity.class).setup().get();
        // The test waits for a click listener, because a click on the entry before that starts
        // nothing and the next assertion would get null.
        idleUntil(() -> main.findViewById(R.id.zhuanqv) != null && main.findViewById(R.id.zhuanqv).hasOnClickListeners());
        main.findViewById(R.id.zhuanqv).performClick();
        Intent toDh = shadowOf(main).getNextStartedActivity();
        assertEquals(PullNewDhActivity.class.getName(), toDh.getComponent().getClassName());

        PullNewDhActivity dh = Robolectric.buildActivity(PullNewDhActivity.class, toDh).setup().get();
        idleUntil(() -> dh.btn_exchange != null);
        assertEquals("王五", dh.txt_consignee.getText().toString());
        // Setting the field directly picks a bag without touching the list; index 1 is bag B at 50
        // coins.
        dh.giftBagListBean = dh.giftBagListBeanList.get(1);
        dh.btn_exchange.performClick();
        assertEquals("您的卡币数量不够兑换礼包B", ShadowToast.getTextOfLatestToast());
        dh.giftBagListBean = dh.giftBagListBeanList.get(0);
        dh.btn_exchange.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(dh::isFinishing);
        // The list reply gives the code as the number 7, but the sent form must hold it as the
        // quoted string "7", next to the address id a1 from orderAddress.
        String form = sentForm("card/coin/gift/coin/submit");
        assertTrue(form, form.contains("addressId=a1") && form.contains("\"giftCode\":\"7\""));
        Intent toLog = shadowOf(dh).getNextStartedActivity();
        assertEquals(PullNewDhLogActivity.class.getName(), toLog.getComponent().getClassName());

        PullNewDhLogActivity log = Robolectric.buildActivity(PullNewDhLogActivity.class, toLog).setup().get();
        RecyclerView rv = log.findViewById(R.id.rv);
        // The wait asks for two adapter items although the log reply holds one entry, and for a
        // laid-out child so row 0 can be read.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);
        assertEquals("礼包A", ((TextView) rv.getChildAt(0).findViewById(R.id.gift_bag_view)).getText().toString());
        // The log request must ask for page one; the body is cloned before it is read, so the
        // recorded request keeps its body.
        assertTrue(requests.stream().anyMatch(r -> r.getPath().endsWith("card/coin/gift/coin/log")
                && r.getBody().clone().readUtf8().contains("pageNo=1")));
    }

    /** A bag of two items, each with a spec chosen, sends both items with their specs. */
    @Test
    public void everyItemsChosenSpecsAreSent() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        answer("card/coin/product/gift/list", "{\"code\":0,\"data\":{\"kb\":30,\"orderAddress\":{\"_id\":\"a1\",\"consignee\":\"王五\"},"
                + "\"giftBagList\":[{\"code\":7,\"kb\":20,\"name\":\"礼包A\",\"spuList\":["
                + "{\"spuId\":\"s1\",\"specGroups\":[{\"groupName\":\"尺码\",\"groupValues\":[{\"title\":\"L\",\"isSelect\":true}]}]},"
                + "{\"spuId\":\"s2\",\"specGroups\":[{\"groupName\":\"颜色\",\"groupValues\":[{\"title\":\"红\",\"isSelect\":true}]}]}]}]}}");
        answer("card/coin/gift/coin/submit", "{\"code\":0}");
        // Built without an intent, the page still loads the gift list. The test sets no bag, so
        // the click submits the page's own choice.
        PullNewDhActivity dh = Robolectric.buildActivity(PullNewDhActivity.class).setup().get();
        idleUntil(() -> dh.btn_exchange != null);
        dh.btn_exchange.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(dh::isFinishing);
        String form = sentForm("card/coin/gift/coin/submit");
        // Each item is matched as its own JSON object with specs before spuId, so the check
        // depends on that key order.
        assertTrue(form, form.contains("{\"specs\":[\"L\"],\"spuId\":\"s1\"}") && form.contains("{\"specs\":[\"红\"],\"spuId\":\"s2\"}"));
    }
}
