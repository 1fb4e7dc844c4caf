/*
 * Walks the shopping cart through counting an item up and down, checking out, submitting and
 * paying, and then removing it. Canned replies stand in for each cart and order endpoint. Checks
 * are made on the forms sent and on the pay request recorded by WeChatApp. The views are laid out
 * by hand with layOut so rows exist to tap. Further tests check that checkout and delete stop with
 * a toast when nothing is selected or no address is set, and that the selected total keeps exact
 * cents.
 */
package nlwl.com.ui.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.WeChatApp;
import nlwl.com.ui.shoppingmall.model.OrderListModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cart items counted up and down, checked out, submitted, paid through WeChat, then removed. */
@RunWith(RobolectricTestRunner.class)
public class CartActivityTest extends ServerTestBase {

    @Test
    public void cartItemCountedOrderedPaidAndRemoved() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // Installs the WeChat hook whose last pay request is read back after submit.
        WeChatApp.install();
        // One store with one item at quantity 2; the add reply returns count 3, which the row must
        // then show.
        answer("cart/list", "{\"code\":0,\"data\":[{\"storeId\":\"s1\",\"storeName\":\"Star\",\"carts\":[{\"skuId\":\"k1\","
                + "\"spuId\":\"g1\",\"title\":\"Tyre\",\"price\":\"50\",\"quantity\":2}]}]}");
        answer("cart/add", "{\"code\":0,\"data\":{\"count\":3}}");
        answer("cart/subtract", "{\"code\":0}");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idleUntil(() -> cart.cartAdapter != null);
        // rvCart and its nested goods_list are measured and laid out by hand so getChildAt(0)
        // returns a real row.
        layOut(cart.rvCart);
        RecyclerView items = cart.rvCart.getChildAt(0).findViewById(R.id.goods_list);
        layOut(items);
        items.getChildAt(0).findViewById(R.id.tv_plus).performClick();
        idleUntil(() -> quantity(items).equals("3"));
        assertTrue(sentForm("cart/add").contains("skuId=k1"));
        items.getChildAt(0).findViewById(R.id.tv_minus).performClick();
        idleUntil(() -> quantity(items).equals("2"));
        assertTrue(sentForm("cart/subtract").contains("skuId=k1"));

        answer("order/prepare", "{\"code\":0,\"data\":{\"address\":{\"_id\":\"a1\",\"consignee\":\"Li\"},\"priceDetail\":"
                + "{\"amount\":\"100\",\"skus\":1},\"stores\":[{\"storeId\":\"s1\",\"items\":[{\"skuId\":\"k1\",\"spuId\":\"g1\",\"quantity\":2}]}]}}");
        // The select control ticks the item, so btn_goumai has something to prepare.
        cart.findViewById(R.id.tv_select_1).performClick();
        cart.findViewById(R.id.btn_goumai).performClick();
        idleUntil(() -> shadowOf(cart).peekNextStartedActivity() != null);
        // The prepared item goes out indexed, as skus[0].quantity and skus[0].skuId.
        assertTrue(sentForm("order/prepare"), sentForm("order/prepare").contains("skus[0].quantity=2&skus[0].skuId=k1"));
        // The intent for the pay screen carries the prepared order, including address a1.
        Intent pay = shadowOf(cart).getNextStartedActivity();

        // Submit returns the prepay fields that must be handed to WeChat unchanged.
        answer("order/submit", "{\"code\":0,\"data\":{\"out_trade_no\":\"T9\",\"partnerid\":\"p1\",\"prepayid\":\"wx77\","
                + "\"noncestr\":\"n1\",\"timestamp\":\"1700\",\"sign\":\"S1\"}}");
        OrderPayActivity order = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        order.findViewById(R.id.btn_goumai).performClick();
        Dialog payDialog = ShadowDialog.getLatestDialog();
        payDialog.findViewById(R.id.btn).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("order/submit")));
        // The test waits until an activity is started from the application, and only then reads
        // the pay request.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(sentForm("order/submit"), sentForm("order/submit").contains("deliveryAddressId=a1")
                && sentForm("order/submit").contains("skus[0].skuId=k1"));
        Bundle wx = WeChatApp.lastPayRequest();
        // prepayid and sign from the submit reply must appear under WeChat's pay-request keys.
        assertEquals("wx77", wx.getString("_wxapi_payreq_prepayid"));
        assertEquals("S1", wx.getString("_wxapi_payreq_sign"));

        answer("cart/delete", "{\"code\":0}");
        cart.findViewById(R.id.btn_delete).performClick();
        // The item stays selected, so delete removes it and the groups list empties.
        idleUntil(() -> cart.cartGroups.isEmpty());
        assertTrue(sentForm("cart/delete").contains("skuId=k1"));
    }

    @Test
    public void checkoutStopsWithoutSelectionOrAddress() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // One unselected item; both checkout and delete must stop with a toast.
        answer("cart/list", "{\"code\":0,\"data\":[{\"storeId\":\"s1\",\"carts\":[{\"skuId\":\"k1\",\"price\":\"50\",\"quantity\":1}]}]}");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idleUntil(() -> cart.cartAdapter != null);
        cart.findViewById(R.id.btn_goumai).performClick();
        assertEquals("没有选择购买商品", ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.btn_delete).performClick();
        assertEquals("没有选择删除商品", ShadowToast.getTextOfLatestToast());

        // A prepared order without an address field; submit must stop at the address toast.
        OrderListModel.DataBean noAddress = new Gson().fromJson("{\"priceDetail\":{\"amount\":\"50\"},\"stores\":"
                + "[{\"items\":[{\"skuId\":\"k1\",\"quantity\":1}]}]}", OrderListModel.DataBean.class);
        OrderPayActivity order = Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("data", noAddress)).setup().get();
        order.findViewById(R.id.btn_goumai).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn).performClick();
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());
        // After idling, none of prepare, delete or submit was requested.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("order/prepare")
                || r.getPath().endsWith("cart/delete") || r.getPath().endsWith("order/submit")));
    }

    @Test
    public void selectedTotalKeepsEveryCent() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // 0.29 × 3 must show as 0.87. Floating-point arithmetic on 0.29 can land a fraction of a
        // cent away from that.
        answer("cart/list", "{\"code\":0,\"data\":[{\"storeId\":\"s1\",\"carts\":[{\"skuId\":\"k1\",\"price\":\"0.29\",\"quantity\":3}]}]}");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idleUntil(() -> cart.cartAdapter != null);
        cart.findViewById(R.id.tv_select_1).performClick();
        assertEquals("0.87", cart.tvPrice.getText().toString());
    }

    /**
     * Reads the quantity label of the first row; callers must have laid the list out first.
     */
    static String quantity(RecyclerView items) {
        return ((TextView) items.getChildAt(0).findViewById(R.id.tv_number)).getText().toString();
    }

    /**
     * Measures v at exactly 1080 × 1920 and lays it out at that size, so a RecyclerView creates
     * its rows without a real window.
     */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
