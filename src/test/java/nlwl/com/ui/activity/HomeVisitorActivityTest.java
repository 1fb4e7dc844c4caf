/*
 * Exercises the guest home, whose feed lives in a FragmentHomeVisitor tagged "0". Tests set the
 * advert answers, build HomeVisitorActivity, wait for the fragment and its adapters, then check
 * the used-truck row, the redirects to login and the error-then-refresh path. They read the
 * fragment's fields directly (secondHeaderAdapter, nearbyRepairLayout, rv, llLoading,
 * dwRefreshLayout) to tell when the header and list are ready. A non-null secondHeaderAdapter is
 * the sign that the feed data has arrived.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.fragment.FragmentHomeVisitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Guest home shows the visitor feed; a shop finder entry of its header and a tab that need an account lead to login. */
@RunWith(RobolectricTestRunner.class)
public class HomeVisitorActivityTest extends ServerTestBase {

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void guestSeesHomeAndPersonalTabAsksForLogin() throws Exception {
        // One used truck with createTime 1700049600 and a different registeDate; the date text
        // searched for below is the createTime's day, so the row must format createTime and not
        // registeDate.
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":"
                + "[{\"_id\":\"t1\",\"brandName\":\"解放\",\"price\":20,\"createTime\":1700049600,\"registeDate\":1600000000}]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        HomeVisitorActivity activity = Robolectric.buildActivity(HomeVisitorActivity.class).setup().get();
        // The tabs and fragments are set up 120 ms after the first onStart.
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home.isAdded() && !home.isHidden());
        // A used truck's publish date is its createTime in seconds.
        FragmentHomeVisitor feed = (FragmentHomeVisitor) home;
        // Waiting for window attachment as well as the adapter lets assertReachable measure the
        // header entry in place.
        idleUntil(() -> feed.secondHeaderAdapter != null && feed.nearbyRepairLayout.isAttachedToWindow());
        // The header's 附近修理 entry can be reached by a finger; for a guest it leads to login.
        assertReachable(feed.nearbyRepairLayout);
        feed.nearbyRepairLayout.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginVisitorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Scrolling to position 1 brings the truck row into the bound views so findView can find
        // its date text.
        feed.rv.scrollToPosition(1);
        idleUntil(() -> findView(feed.rv, TextView.class, "2023-11-15") != null);
        assertTrue(findView(feed.rv, TextView.class, "2023-11-15") != null);

        ((ViewGroup) activity.tlTab.getChildAt(0)).getChildAt(3).performClick();
        // The one-tap stand-in refuses, so the account login screen opens instead.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The tap above is on the fourth tab, index 3, inside the tab layout's first child.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginVisitorActivity.class.getName(), next.getComponent().getClassName());
        // The tab stays on 0: for a guest the account tab opens login instead of switching.
        assertEquals(0, activity.tlTab.getCurrentTab());
    }

    /** After the guest home's first load fails, a pull-to-refresh that succeeds shows the used trucks. */
    @Test
    public void refreshAfterFailedFirstLoadShowsUsedTrucks() throws Exception {
        // A non-zero code fails the first load, which must show the loading layout's error view
        // and leave secondHeaderAdapter unset.
        answer("advert/getIndexAllByUserType", "{\"code\":1,\"msg\":\"服务繁忙\"}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        HomeVisitorActivity activity = Robolectric.buildActivity(HomeVisitorActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("0") != null);
        FragmentHomeVisitor feed = (FragmentHomeVisitor) activity.getSupportFragmentManager().findFragmentByTag("0");
        idleUntil(() -> feed.llLoading.errorView != null && feed.llLoading.errorView.getVisibility() == View.VISIBLE);
        assertTrue(feed.secondHeaderAdapter == null);

        // Swapping the answer before the refresh makes only the second request succeed.
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":"
                + "[{\"_id\":\"t1\",\"brandName\":\"解放\",\"price\":20,\"createTime\":1700049600,\"registeDate\":1600000000}]}}");
        // The refresh listener is called directly rather than through a pull gesture.
        feed.dwRefreshLayout.refreshListener.onRefresh();
        // The wait checks that the list switched to the header adapter, not just that the adapter
        // was created.
        idleUntil(() -> feed.secondHeaderAdapter != null && feed.rv.getAdapter() == feed.secondHeaderAdapter);
        feed.rv.scrollToPosition(1);
        idleUntil(() -> findView(feed.rv, TextView.class, "2023-11-15") != null);
        assertTrue(findView(feed.rv, TextView.class, "2023-11-15") != null);
        // A successful refresh must also hide the error view left by the first load.
        assertEquals(View.GONE, feed.llLoading.errorView.getVisibility());
    }
}
