/*
 * Drives the shopping mall under Robolectric against the shared test server, with each screen
 * built by hand because started activities are only recorded, never launched. The first test walks
 * from the category tree to a goods list, then to a goods detail and its store, and also from
 * search to the list. At each step it passes the Intent it popped from the recorded queue into the
 * next buildActivity call, so each screen gets exactly the extras the previous one sent. The other
 * two tests cover a refused category answer and a goods list whose first page is empty.
 */
package nlwl.com.ui.Shoping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.shoppingmall.GoodsDetailsActivity;
import nlwl.com.ui.shoppingmall.GoodsListActivity;
import nlwl.com.ui.shoppingmall.SearchActivity;
import nlwl.com.ui.shoppingmall.StoreActivity;
import nlwl.com.ui.shoppingmall.fragment.ShopMainFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mall's categories lead to a goods list, a goods detail and its store; search opens the list. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingMallActivityTest extends ServerTestBase {

    @Test
    public void categoryLeadsToGoodsDetailAndStore() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        answer("goods/category/list", "{\"code\":0,\"data\":[{\"name\":\"Tyres\",\"children\":[{\"name\":\"Truck\","
                + "\"children\":[{\"id\":\"c1\",\"name\":\"Radial\",\"type\":\"CATEGORY\"}]}]}]}");
        ShoppingMallActivity mall = Robolectric.buildActivity(ShoppingMallActivity.class).setup().get();
        // The first fragment the mall attaches must be its ShopMainFragment, or this cast fails.
        ShopMainFragment shop = (ShopMainFragment) mall.getSupportFragmentManager().getFragments().get(0);
        // rvOption has no rows until the fragment builds optionAdapter from the category answer,
        // so the test waits for that before clicking.
        idleUntil(() -> shop.optionAdapter != null);
        shop.llSearch.performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        // Under Robolectric a RecyclerView creates no child views until it is measured and laid
        // out, so getChildAt(0) would be null without this call.
        layOut(shop.rvOption);
        // The first option row holds its own nested list, which also needs a layout pass before
        // its first entry exists to click.
        RecyclerView children = shop.rvOption.getChildAt(0).findViewById(R.id.goods_list);
        layOut(children);
        children.getChildAt(0).performClick();
        Intent list = next();
        assertEquals("c1", list.getStringExtra("categoryId"));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.ed_search)).setText("valve");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("valve", next().getStringExtra("search"));

        // Set before building the list, because the list requests its first page during setup.
        answer("goods/spu/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"id\":\"g1\",\"title\":\"Tyre 12R\",\"price\":\"99\"}]}}");
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class, list).setup().get();
        idleUntil(() -> goods.goodsAdapter != null);
        // The sent form is passed as the message, so a failure shows what was actually sent.
        assertTrue(sentForm("goods/spu/list"), sentForm("goods/spu/list").contains("categoryId=c1"));
        layOut(goods.rvContent);
        goods.rvContent.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals("g1", detail.getStringExtra("id"));

        // The path carries the goods id g1 taken from the detail Intent, and the store block
        // supplies the name checked at 72 and the storeId checked at 75.
        answer("spu/detail/g1", "{\"code\":0,\"data\":{\"title\":\"Tyre 12R\",\"cart\":{\"count\":2},\"skus\":[{\"skuId\":\"k1\","
                + "\"price\":\"99\",\"stock\":5,\"images\":[\"a.png\"]}],\"store\":{\"storeId\":\"s1\",\"storeName\":\"Star\"}}}");
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, detail).setup().get();
        idleUntil(() -> details.goodsDetails != null);
        assertEquals("Star", ((TextView) details.findViewById(R.id.tv_shop_name)).getText().toString());
        details.findViewById(R.id.cl_dianpu).performClick();
        Intent store = next();
        assertEquals("s1", store.getStringExtra("storeId"));
        Robolectric.buildActivity(StoreActivity.class, store).setup();
        // The store screen is not kept, so the test waits for its goods request by path and then
        // reads the form that request sent.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("store/goods/list")));
        assertTrue(sentForm("store/goods/list").contains("storeId=s1"));
    }

    @Test
    public void refusedCategoryListShowsItsMessageInTheEmptyView() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // A non-zero code with a msg, for which no adapter will ever appear.
        answer("goods/category/list", "{\"code\":1,\"msg\":\"Mall closed\"}");
        ShoppingMallActivity mall = Robolectric.buildActivity(ShoppingMallActivity.class).setup().get();
        ShopMainFragment shop = (ShopMainFragment) mall.getSupportFragmentManager().getFragments().get(0);
        // The wait is on the empty-view text itself, because nothing else marks when the refusal
        // has been handled.
        idleUntil(() -> "Mall closed".equals(shop.tvNull.getText().toString()));
        assertEquals(View.VISIBLE, shop.llNull.getVisibility());
        assertEquals("Mall closed", shop.tvNull.getText().toString());
        // The check is on the goods-type list's parent container, not on the list.
        assertEquals(View.GONE, ((View) shop.rvGoodsType.getParent()).getVisibility());
    }

    @Test
    public void moreGoodsAfterAnEmptyFirstPageAreListed() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "K1");
        // An empty first page, so the list has no rows before loadMoreGoods runs.
        answer("goods/spu/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[]}}");
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra("categoryId", "c1")).setup().get();
        idleUntil(() -> requests.size() > 0 && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the callbacks already posted to the main thread, so the empty page is fully handled
        // before the second answer is set.
        shadowOf(Looper.getMainLooper()).idle();

        answer("goods/spu/list", "{\"code\":0,\"data\":{\"pageNo\":1,\"result\":[{\"id\":\"g1\",\"title\":\"Tyre 12R\",\"price\":\"99\"}]}}");
        goods.loadMoreGoods();
        idleUntil(() -> goods.goodsAdapter != null);
        layOut(goods.rvContent);
        // Exactly one row, the g1 entry from the second page.
        assertEquals(1, goods.rvContent.getChildCount());
    }

    /**
     * Pops the oldest recorded started Intent for the whole application, or returns null when none
     * is left, so each call consumes one Intent.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Uses a fixed exact 1080×1920 size for both measure and layout, enough for a RecyclerView to
     * create its visible rows.
     */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
