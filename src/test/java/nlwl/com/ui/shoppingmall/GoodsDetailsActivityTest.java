/*
 * Drives the goods detail screen under Robolectric against canned server replies. The screen loads
 * a goods record by its id extra and fills its views and the cart badge. The cart button opens a
 * quantity sheet, and its submit posts to cart/add. The first test checks that the SKU's stock
 * caps the quantity and that the badge takes the count from the add reply. The second checks that
 * a record with no store object still fills the page. Each test sets the key preference and the
 * replies before the activity is built, because loading starts during setup.
 */
package nlwl.com.ui.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The goods sheet counts the quantity within stock; adding it to the cart shows the server's cart count. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest extends ServerTestBase {

    @Test
    public void quantityStopsAtStockAndCartBadgeTakesServerCount() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // The only SKU has a stock of 2, which is the ceiling the quantity sheet is tested
        // against, and the cart count starts at 0.
        answer("spu/detail/g1", "{\"code\":0,\"data\":{\"title\":\"Tyre\",\"cart\":{\"count\":0},\"skus\":[{\"skuId\":\"k1\","
                + "\"price\":\"99\",\"stock\":2,\"images\":[]}],\"store\":{\"storeId\":\"s1\"}}}");
        // A count of 4 differs from the local 0 + 2, so a badge showing 4 proves it took the
        // server's number.
        answer("cart/add", "{\"code\":0,\"data\":{\"count\":4}}");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "g1")).setup().get();
        idleUntil(() -> details.goodsDetails != null);
        assertEquals(View.INVISIBLE, details.tvDianpuMsg.getVisibility()); // an empty cart hides the badge

        details.findViewById(R.id.btn_gouwuche).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Three taps on plus go past the stock, so whichever of them are refused, the shown
        // quantity must end at 2.
        for (int i = 0; i < 3; i++) {
            sheet.findViewById(R.id.tv_jia).performClick();
        }
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_number)).getText().toString());
        sheet.findViewById(R.id.btn_submit).performClick();
        // The add reply comes back asynchronously, so the badge text is polled instead of read at
        // once.
        idleUntil(() -> "4".contentEquals(details.tvDianpuMsg.getText()));
        assertTrue(sentForm("cart/add"), sentForm("cart/add").contains("quantity=2") && sentForm("cart/add").contains("skuId=k1"));
        assertEquals(View.VISIBLE, details.tvDianpuMsg.getVisibility());
    }

    @Test
    public void detailsWithoutStoreStillFillThePage() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // The reply has no store object, and its cart count of 3 is what the badge must show.
        answer("spu/detail/g2", "{\"code\":0,\"data\":{\"title\":\"Valve\",\"cart\":{\"count\":3},\"skus\":[{\"skuId\":\"k2\","
                + "\"price\":\"15\",\"stock\":1,\"images\":[]}]}}");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", "g2")).setup().get();
        // The badge reaching 3 shows the page was filled even though the store part was missing.
        idleUntil(() -> "3".contentEquals(details.tvDianpuMsg.getText()));
        // The shop name stays blank instead of the whole page failing.
        assertEquals("", ((TextView) details.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(View.VISIBLE, details.tvDianpuMsg.getVisibility());
    }
}
