/*
 * Drives the shop review list against answered appraise/shop/list/v1 replies, with a repair shop
 * signed in through preferences. The first load fills the adapter and the star-count labels. The
 * sent form must carry the key, company id and page. The star and filter tabs change the request.
 * A star tab asks for its starLevel at page 1. After a filter tab, the next load-more asks for
 * page 2.
 */
package nlwl.com.ui.activity.niuDev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A shop reads the reviews of its shop, with the count per star level. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseListActivityTest extends ServerTestBase {

    /** A repair shop (type 3) signed in. */
    @Before
    public void logIn() {
        // Written before each activity is built so the values are present when the screen starts.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "K1");
        prefs.putString("ks", "s1");
        prefs.putString("type", "3");
    }

    @Test
    public void shopReadsItsReviewsWithStarCounts() throws Exception {
        answer("appraise/shop/list/v1", "{\"code\":0,\"data\":{\"headerTitle\":{\"0\":0,\"5\":1},"
                + "\"pageInfo\":{\"count\":1,\"result\":[{\"_id\":\"a1\",\"userName\":\"Li\",\"starLevel\":5,"
                + "\"content\":\"Fixed my brakes fast\",\"createdTime\":1700000000000}]}}}");
        // As the shop's mine tab opens it.
        AppraiseListActivity activity = Robolectric.buildActivity(AppraiseListActivity.class,
                new Intent().putExtra("id", "c1")).setup().get();
        idleUntil(() -> activity.appraiseItemAdapter.items.size() == 1);
        assertEquals("Fixed my brakes fast", activity.appraiseItemAdapter.items.get(0).getContent());
        // The all label shows 1, matching the one review returned, while the five-star label shows
        // headerTitle's value under key 5.
        assertEquals("全部(1)", activity.tvStartAll.getText().toString());
        assertEquals("5星(1)", activity.tvStartfive.getText().toString());
        String form = sentForm("appraise/shop/list/v1");
        // The company id is the id extra the screen was opened with; pageId=1 is the opening load.
        assertTrue(form, form.contains("key=K1") && form.contains("companyId=c1") && form.contains("pageId=1"));
    }

    /** A filter tab starts the paging over: the next load-more after it asks for page 2. */
    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void filterTabRestartsPaging() throws Exception {
        // Every call to this path gets the same one-review reply, so each load brings exactly one
        // item.
        answer("appraise/shop/list/v1", "{\"code\":0,\"data\":{\"headerTitle\":{\"0\":1},"
                + "\"pageInfo\":{\"count\":1,\"result\":[{\"_id\":\"a1\",\"content\":\"Good\"}]}}}");
        AppraiseListActivity activity = Robolectric.buildActivity(AppraiseListActivity.class,
                new Intent().putExtra("id", "c1")).setup().get();
        idleUntil(() -> activity.appraiseItemAdapter.items.size() == 1);
        // Load-more appends the same review, giving 2 items from page 2 of the unfiltered list.
        activity.onLoadMore();
        idleUntil(() -> activity.appraiseItemAdapter.items.size() == 2);
        // The good tab reloads from the start, so the list drops back to 1 item rather than
        // growing to 3.
        activity.findViewById(R.id.tv_type_good).performClick();
        idleUntil(() -> activity.appraiseItemAdapter.items.size() == 1);
        activity.onLoadMore();
        // Four requests: opening load, load-more, good-tab reload, and this second load-more.
        idleUntil(() -> requests.size() == 4);
        String form = sentForm("appraise/shop/list/v1");
        // pageId=2 shows the tab reset the page count before this load-more raised it;
        // starLevelType=1 is what the good tab sends.
        assertTrue(form, form.contains("pageId=2") && form.contains("starLevelType=1"));
    }

    /** A star tab asks for the reviews of that star level only. */
    @Test
    public void starTabAsksForItsStarLevel() throws Exception {
        answer("appraise/shop/list/v1", "{\"code\":0,\"data\":{\"headerTitle\":{\"0\":1},"
                + "\"pageInfo\":{\"count\":1,\"result\":[{\"_id\":\"a1\",\"content\":\"Good\"}]}}}");
        AppraiseListActivity activity = Robolectric.buildActivity(AppraiseListActivity.class,
                new Intent().putExtra("id", "c1")).setup().get();
        idleUntil(() -> activity.appraiseItemAdapter.items.size() == 1);
        activity.tvStartone.performClick();
        // Two requests: the opening load and the one-star reload.
        idleUntil(() -> requests.size() == 2);
        String form = sentForm("appraise/shop/list/v1");
        // A star tab restarts paging at page 1.
        assertTrue(form, form.contains("starLevel=1") && form.contains("pageId=1"));
    }
}
