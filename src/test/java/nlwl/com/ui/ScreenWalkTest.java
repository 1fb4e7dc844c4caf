/*
 * Walks the app from the launch screen through consent, sign-in, the guest home and two signed-in
 * homes, touching controls as a finger would. Each touch is first checked by a hit test over the
 * view tree, then sent as a down and an up event at the view's visible centre. After each step,
 * every enabled clickable view or text field on screen must have a size and be visible once
 * scrolled to. Server answers come from ServerTestBase's mock server, and each next screen is
 * built from the intent the previous one started.
 */
package nlwl.com.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

import nlwl.com.ui.activity.HomeDriverActivity;
import nlwl.com.ui.activity.HomeRepairActivity;
import nlwl.com.ui.activity.HomeVisitorActivity;
import nlwl.com.ui.activity.LoginVisitorActivity;
import nlwl.com.ui.activity.WelcomeActivity;
import nlwl.com.ui.fragment.FragmentHomeVisitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The ways in from the start on a phone of 360 by 740 dp, drawn natively, each step a touch at a control's centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends ServerTestBase {

    /** Consent, sign-in and its help dialog, the guest home with its feed and the driver's and a shop's tabs: every control on the way has a size, lies on the screen or scrolls onto it, and takes the touch. */
    @Test
    public void everyControlFromTheStartIsReachedByATouch() throws Exception {
        // Canned answers for the calls made by the start screen, the guest home and the feed; the
        // feed's single truck row supplies the text the test waits for later.
        answer("system/appVersion/inspect", "{\"code\":0,\"data\":{\"status\":1}}");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckBrand\":[],\"mallOpen\":\"1\"}}");
        answer("advert/getIndexAllByUserType", "{\"code\":0,\"data\":{\"advert\":[],\"articleList\":[],\"truckSellInfoList\":"
                + "[{\"_id\":\"t1\",\"brandName\":\"解放\",\"price\":20,\"createTime\":1700049600,\"registeDate\":1600000000}]}}");
        answer("advert/list", "{\"code\":0,\"data\":[]}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The consent prompt is a dialog, so it is checked through its own window's decor view.
        View consent = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertControlsReachable(consent);
        touch(consent.findViewById(R.id.btn_y));
        LoginVisitorActivity login = next(welcome, LoginVisitorActivity.class);
        assertControlsReachable(login.getWindow().getDecorView());
        // Opens the help dialog, which has to be closed before the close icon can be touched.
        touch(login.findViewById(R.id.tv_receive));
        Dialog help = ShadowDialog.getLatestDialog();
        assertControlsReachable(help.getWindow().getDecorView());
        help.dismiss();
        touch(login.ivClose);
        HomeVisitorActivity guest = next(login, HomeVisitorActivity.class);
        // The home adds its fragments asynchronously, after server answers arrive on the looper.
        idleUntil(() -> findFragment(guest.getSupportFragmentManager(), FragmentHomeVisitor.class) != null);
        FragmentHomeVisitor feed = findFragment(guest.getSupportFragmentManager(), FragmentHomeVisitor.class);
        idleUntil(() -> feed.secondHeaderAdapter != null);
        feed.rv.scrollToPosition(1); // the feed's used-truck row
        // Waits until the truck row is bound and its formatted date text can be found in the list.
        idleUntil(() -> findView(feed.rv, TextView.class, "2023-11-15") != null);
        assertTrue(findView(feed.rv, TextView.class, "2023-11-15") != null);
        walkTabs(guest, R.id.tl_tab);

        // The driver home reads the login from the prefs when it is built; changing type to 3 then
        // selects the shop home.
        signInDriver();
        walkTabs(Robolectric.buildActivity(HomeDriverActivity.class).setup().get(), R.id.tab_layout);
        signInDriver().putString("type", "3");
        walkTabs(Robolectric.buildActivity(HomeRepairActivity.class).setup().get(), R.id.tab_layout);
    }

    /** Touches each tab of the home's bar; each tab that stays on the home shows controls a finger can reach. */
    static void walkTabs(Activity home, int bar) throws InterruptedException {
        // Tabs are filled in later, so this waits until the bar has at least one.
        idleUntil(() -> ((CommonTabLayout) home.findViewById(bar)).getTabCount() > 0);
        CommonTabLayout tabs = home.findViewById(bar);
        assertTrue(tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The bar's first child holds one view per tab, in order.
            touch(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            // getNextStartedActivity removes the intent it returns, so each round only sees what
            // this tab's touch started. A tab that opens another screen is not checked on the
            // home.
            if (shadowOf(home).getNextStartedActivity() == null) {
                assertEquals(i, tabs.getCurrentTab());
                assertControlsReachable(home.getWindow().getDecorView());
            }
        }
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // peek leaves the intent in place for the get below, and the wait covers screens started
        // from server callbacks.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the real intent, so the new screen receives its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every control shown under root that a finger can tap. */
    static void assertControlsReachable(View root) {
        // Runs pending layout and posted work so that sizes and visibility are current.
        shadowOf(Looper.getMainLooper()).idle();
        // A hidden view is skipped together with all its children.
        if (!root.isShown()) {
            return;
        }
        if ((root.isClickable() || root instanceof EditText) && root.isEnabled()) {
            assertReachable(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            // Example: a pager on its second page with 1080 px pages has scrollX 1080, so only the
            // child whose left is 1080 is walked.
            if (!(root instanceof ViewPager) || child.getLeft() == root.getScrollX()) { // a pager's other pages come by a swipe
                assertControlsReachable(child);
            }
        }
    }

    /** A touch at the centre of v's shown part, given to its window, lands on v. */
    static void touch(View v) {
        // Reachability is checked first, which also scrolls v into view, so the rectangle below is
        // its on-screen part.
        assertReachable(v);
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        View top = topTarget(v.getRootView(), shown.centerX(), shown.centerY());
        // Accepted when the hit view is v itself, a clickable child inside v, or a clickable
        // parent around v that receives the touch.
        assertTrue(v + " is covered by " + top, top == v || isAncestor(v, top) || isAncestor(top, v));
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, sent to the root so that normal dispatch
        // decides which view gets them.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        // Lets click handlers posted by the up event run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost clickable view at x, y of the window that holds view. */
    static View topTarget(View view, int x, int y) {
        Rect shown = new Rect();
        // A view that is hidden, fully clipped or not under the point cannot take the touch, and
        // neither can its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        // Children are searched from last to first because later children draw on top. A
        // non-clickable child covering the point returns null, and the earlier children are then
        // tried.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = topTarget(((ViewGroup) view).getChildAt(i), x, y);
            if (top != null) {
                return top;
            }
        }
        // With no clickable child under the point, the view itself counts if it is clickable.
        return view.isClickable() ? view : null;
    }

    static boolean isAncestor(View ancestor, View view) {
        // Climbs through the parents until the chain leaves the View tree at the window's root.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }
}
