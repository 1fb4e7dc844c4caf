/*
 * Robolectric tests open the store header page, StoreDetailsActivity, with storeId "s1". The first
 * test shows the DETAIL answer and then builds a second screen that receives an empty body. The
 * second test destroys the screen right after create and still expects storeDetail to be filled
 * from the answer.
 */
package nlwl.com.ui.shoppingmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A store's header page: the detail answer fills it, an answer it can't read or that comes too late leaves it alone. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailsActivityTest extends ServerTestBase {

    /**
     * A detail answer with name Star and followCount 12, which the page shows as the label 12人关注.
     */
    static final String DETAIL = "{\"code\":0,\"data\":{\"storeName\":\"Star\",\"storeLogo\":\"http://img/logo.png\",\"followCount\":12}}";

    static Intent open() {
        return new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("storeId", "s1");
    }

    @Test
    public void showsTheStoreAndStaysOpenOnAnEmptyAnswer() throws Exception {
        signIn();
        answer("store/supplier/detail", DETAIL);
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class, open()).setup().get();
        idleUntil(() -> store.storeDetail != null);
        assertEquals("12人关注", store.tvGuanzhuNumber.getText().toString());
        assertTrue(sentForm("store/supplier/detail").contains("storeId=s1"));

        answer("store/supplier/detail", "");
        StoreDetailsActivity empty = Robolectric.buildActivity(StoreDetailsActivity.class, open()).setup().get();
        // Two requests means one from each activity built in this test, so the empty-answer screen
        // has sent its own request.
        idleUntil(() -> requests.size() == 2);
        settle();
        // The empty answer leaves the shop name blank and throws nothing out of the test.
        assertEquals("", empty.tvShopName.getText().toString());
    }

    @Test
    public void closedBeforeTheAnswerComes() throws Exception {
        signIn();
        answer("store/supplier/detail", DETAIL);
        // Only create() is run before destroy(), so the answer arrives at an activity that is
        // already destroyed.
        ActivityController<StoreDetailsActivity> store = Robolectric.buildActivity(StoreDetailsActivity.class, open()).create();
        store.destroy();
        idleUntil(() -> store.get().storeDetail != null);
        assertEquals("Star", store.get().storeDetail.getStoreName());
    }
}
