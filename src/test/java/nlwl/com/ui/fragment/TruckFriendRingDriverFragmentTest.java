/*
 * Drives the driver home screen under Robolectric against the test server to check the
 * truck-friend ring tab. Clicking tab 2 of the home's tab_layout shows the fragment tagged "2".
 * That fragment's own strip, stl, switches between the help page at 0 and the posts page at 1.
 * Each test sets replies with answer before building the activity or before the load that should
 * get them, waits for asynchronous loads with idleUntil, and then checks the pages' public fields
 * (rv, dataList, loadingLayout) and the recorded requests.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.recruit.fragment.TruckFriendQiuzhuFragment;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The driver home's ring tab, on its posts page, asks for the feed and shows the posts. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendRingDriverFragmentTest extends ServerTestBase {

    @Test
    public void ringTabRequestsFeedAndShowsPosts() throws Exception {
        signInDriver();
        // One result row with pageCount 1 means the posts page should end up with exactly one row.
        answer("blog/findEntitys", "{\"code\":0,\"data\":{\"pageCount\":1,\"pageIndex\":1,\"result\":"
                + "[{\"id\":\"b1\",\"userId\":\"u2\",\"nickName\":\"老李\",\"content\":\"跑长途的兄弟们好\",\"createTime\":\"1700000000000\"}]}}");
        HomeDriverActivity activity = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();

        // The home adds its tab fragments asynchronously, so the click waits until tag "2" exists.
        // Child 2 of the strip's first child is the ring tab's view.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("2") != null);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        TruckFriendRingDriverFragment ring = (TruckFriendRingDriverFragment) activity.getSupportFragmentManager().findFragmentByTag("2");
        // The first child of stl holds the tab views. The ring builds its tabs after it is shown,
        // so the test waits for at least two tabs before clicking the posts tab at index 1.
        ViewGroup ringTabs = (ViewGroup) ring.stl.getChildAt(0);
        idleUntil(() -> ringTabs.getChildCount() > 1);
        ringTabs.getChildAt(1).performClick();

        // The posts page is found by its type among the ring's child fragments. get() throws if
        // the page was never added.
        TruckFriendDongtaiFragment posts = (TruckFriendDongtaiFragment) ring.getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof TruckFriendDongtaiFragment).findFirst().get();
        idleUntil(() -> posts.rv.getAdapter() != null);
        // Rows are checked in the adapter: activity_home_driver.xml leaves frame_layout 0 px high.
        assertEquals(1, posts.rv.getAdapter().getItemCount());
        assertEquals("跑长途的兄弟们好", posts.dataList.get(0).getContent());
        // clone() reads a copy of the body, so the same body can still be read below. titleId=1
        // picks the posts page's request out of the others sent to the same path.
        RecordedRequest feed = requests.stream()
                .filter(r -> r.getPath().endsWith("blog/findEntitys") && r.getBody().clone().readUtf8().contains("titleId=1"))
                .findFirst().get();
        String body = feed.getBody().readUtf8();
        // The body is the failure message, so a mismatch prints the whole form.
        assertTrue(body, body.contains("key=k1") && body.contains("appType=1"));
    }

    /** The ring's tab badges show the new-post counts and clear on the tab opened; posts page on to the last. */
    @Test
    public void badgesClearOnOpenTabAndPostsPageToTheEnd() throws Exception {
        signInDriver();
        // Two counts are sent. The test checks only that tab 1 shows 2 and that tab 0 ends up
        // empty.
        answer("blog/getMessageTotal", "{\"code\":0,\"data\":{\"titleId1\":2,\"titleId3\":4}}");
        // pageCount 2 against pageIndex 1 leaves one more page, so a later load-more is allowed to
        // ask for page 2.
        answer("blog/findEntitys", "{\"code\":0,\"data\":{\"pageCount\":2,\"pageIndex\":1,\"result\":[{\"id\":\"b1\",\"userId\":\"u2\",\"content\":\"一\",\"createTime\":\"1700000000000\"}]}}");
        HomeDriverActivity activity = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        // The ring draws its badges when its tab is shown, so the counts must have come back first.
        idleUntil(() -> ((App) activity.getApplication()).getRole() == 2);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("2") != null);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        TruckFriendRingDriverFragment ring = (TruckFriendRingDriverFragment) activity.getSupportFragmentManager().findFragmentByTag("2");
        // Waits for both the tabs and the badge text, since the tabs and the counts arrive
        // separately.
        idleUntil(() -> ((ViewGroup) ring.stl.getChildAt(0)).getChildCount() > 1
                && "2".equals(ring.stl.getMsgView(1).getText().toString()));
        // The help page (0) opens first: its count is cleared, the posts count stays.
        assertEquals("", ring.stl.getMsgView(0).getText().toString());
        assertEquals("2", ring.stl.getMsgView(1).getText().toString());
        ((ViewGroup) ring.stl.getChildAt(0)).getChildAt(1).performClick();
        // Opening the posts tab clears its badge right away; no idle is needed before the check.
        assertEquals("", ring.stl.getMsgView(1).getText().toString());

        TruckFriendDongtaiFragment posts = (TruckFriendDongtaiFragment) ring.getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof TruckFriendDongtaiFragment).findFirst().get();
        idleUntil(() -> posts.rv.getAdapter() != null);
        // Set before the load-more, so the page-2 request gets the second row.
        answer("blog/findEntitys", "{\"code\":0,\"data\":{\"pageCount\":2,\"pageIndex\":2,\"result\":[{\"id\":\"b2\",\"userId\":\"u2\",\"content\":\"二\",\"createTime\":\"1700000000000\"}]}}");
        posts.loadMoreTruckList();
        // The new row is appended after the first, 1 + 1 = 2, so the page-2 row sits at index 1.
        idleUntil(() -> posts.dataList.size() == 2);
        assertEquals("二", posts.dataList.get(1).getContent());
        assertTrue(sentForm("blog/findEntitys").contains("pageId=2"));
        // Page 2 of 2 is now loaded, so the next load-more must stop without asking the server. It
        // shows the toast and leaves the request count at sent.
        int sent = requests.size();
        posts.loadMoreTruckList();
        assertEquals("没有更多了...", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests.size());
    }

    /** The help page's first load fails; a pull-down then gets the rows and shows them. */
    @Test
    public void helpPageRefreshAfterFailedFirstLoadShowsRows() throws Exception {
        signInDriver();
        // code 1 makes the first load fail, which leaves the help page showing its loading layout.
        answer("blog/findEntitys", "{\"code\":1,\"msg\":\"忙\"}");
        HomeDriverActivity activity = Robolectric.buildActivity(HomeDriverActivity.class).setup().get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("2") != null);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        TruckFriendRingDriverFragment ring = (TruckFriendRingDriverFragment) activity.getSupportFragmentManager().findFragmentByTag("2");
        idleUntil(() -> ((ViewGroup) ring.stl.getChildAt(0)).getChildCount() > 1);
        // Waits until the pager has added the help page, so the lookup below is not null.
        idleUntil(() -> findFragment(ring.getChildFragmentManager(), TruckFriendQiuzhuFragment.class) != null);
        TruckFriendQiuzhuFragment help = findFragment(ring.getChildFragmentManager(), TruckFriendQiuzhuFragment.class);
        // A retry listener on the loading layout shows the failed first load has been handled, so
        // the refresh starts from that error state.
        idleUntil(() -> help.loadingLayout != null && help.loadingLayout.retryListener != null);

        // The new reply replaces the failure before refreshData, the pull-down path, asks again.
        answer("blog/findEntitys", "{\"code\":0,\"data\":{\"pageCount\":1,\"pageIndex\":1,\"result\":"
                + "[{\"id\":\"h1\",\"userId\":\"u2\",\"content\":\"求助：爆胎了\",\"createTime\":\"1700000000000\"}]}}");
        help.refreshData();
        // Waits for the refreshed rows to be bound before they are counted.
        idleUntil(() -> help.rv.getAdapter() != null);
        assertEquals(1, help.rv.getAdapter().getItemCount());
        assertEquals("求助：爆胎了", help.dataList.get(0).getContent());
    }
}
