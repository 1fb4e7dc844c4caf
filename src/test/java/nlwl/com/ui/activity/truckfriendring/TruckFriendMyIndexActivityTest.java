/*
 * Covers the signed-in user's own page in two ways. In the first test it is reached from the ring
 * tab's avatar on the driver home screen, and the counts and collections tab are checked. In the
 * second it is built directly from an Intent, and a failed first load of the posts fragment is
 * recovered by pull-to-refresh. The second test primes the same path again with a success body
 * before refreshing.
 */
package nlwl.com.ui.activity.truckfriendring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbelor.LoadingLayout;
import com.peltatra.refreshlayout.view.WyhRefreshLayout;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.fragment.IndexMyFragmentOne;
import nlwl.com.ui.fragment.TruckFriendRingDriverFragment;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ring tab's avatar opens my page, with my counts and my collections. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendMyIndexActivityTest extends ServerTestBase {

    @Test
    public void avatarOpensMyPageWithCountsAndCollections() throws Exception {
        SharedPreferencesUtils prefs = signInDriver();
        prefs.putString("nickname", "老王");
        answer("blog/getCounts", "{\"code\":0,\"data\":{\"title1Count\":1,\"title2Count\":1,\"title3Count\":0,\"niticingCount\":5,\"collectionCount\":2}}");
        HomeDriverActivity home = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        // Fragments are looked up by tag. Tag 2 is cast to the ring fragment below, so waiting for
        // it keeps the cast from seeing null.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("2") != null);
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        TruckFriendRingDriverFragment ring = (TruckFriendRingDriverFragment) home.getSupportFragmentManager().findFragmentByTag("2");

        ring.ivTx.performClick();
        // Robolectric records started Intents without launching them. The screen is therefore
        // built by hand from the recorded Intent, which keeps whatever extras the fragment set.
        Intent mine = shadowOf(home).getNextStartedActivity();
        assertEquals(TruckFriendMyIndexActivity.class.getName(), mine.getComponent().getClassName());
        TruckFriendMyIndexActivity screen = Robolectric.buildActivity(TruckFriendMyIndexActivity.class, mine).setup().get();
        idleUntil(() -> screen.tvIndexTwo.getText().toString().startsWith("收藏("));
        // The post label shows 1 + 1 + 0 = 2. The collection label shows collectionCount 2 as
        // given.
        assertEquals("动态(2)", screen.tvIndexOne.getText().toString());
        assertEquals("收藏(2)", screen.tvIndexTwo.getText().toString());

        screen.tvIndexTwo.performClick();
        // Tapping the collection label moves the pager to page 1. The collection query is awaited
        // after that.
        assertEquals(1, screen.vp.getCurrentItem());
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("blog/selectMyCollection")));
        String form = sentForm("blog/selectMyCollection");
        assertTrue(form, form.contains("userId=u1") && form.contains("key=k1"));
    }

    /** When my posts first fail to load, a pull-to-refresh that succeeds shows them. */
    @Test
    public void refreshAfterFailedFirstLoadShowsMyPosts() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
        prefs.putString("type", "1");
        // A non-zero code makes the first load fail, which leaves the loading layout's error view
        // visible.
        answer("blog/findMyEntitysByUser", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), TruckFriendMyIndexActivity.class)
                .putExtra("nickname", "老王").putExtra("level", "1").putExtra("userId", "u1");
        TruckFriendMyIndexActivity screen = Robolectric.buildActivity(TruckFriendMyIndexActivity.class, mine).setup().get();
        // The loading layout and list belong to the posts fragment's own view, so they are found
        // there rather than in the activity.
        View posts = findFragment(screen.getSupportFragmentManager(), IndexMyFragmentOne.class).getView();
        LoadingLayout loading = posts.findViewById(R.id.loadingLayout);
        RecyclerView rv = posts.findViewById(R.id.rv);
        // The null check keeps the wait from failing before errorView exists.
        idleUntil(() -> loading.errorView != null && loading.errorView.getVisibility() == View.VISIBLE);

        // Priming the same path again gives the refresh a success body with one post, matching the
        // item count of 1 checked below.
        answer("blog/findMyEntitysByUser", "{\"code\":0,\"data\":{\"pageIndex\":1,\"pageCount\":1,\"result\":"
                + "[{\"_id\":\"p1\",\"titleId\":1,\"mediaType\":3,\"nickName\":\"老王\",\"content\":\"今天到济南\",\"level\":1,\"createTime\":1700049600}]}}");
        ((WyhRefreshLayout) posts.findViewById(R.id.dw_refreshLayout)).refreshListener.onRefresh();
        idleUntil(() -> rv.getAdapter() != null && findView(rv, TextView.class, "今天到济南") != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(findView(rv, TextView.class, "今天到济南") != null);
        // A successful refresh must also hide the error view left by the first failure.
        assertEquals(View.GONE, loading.errorView.getVisibility());
    }
}
