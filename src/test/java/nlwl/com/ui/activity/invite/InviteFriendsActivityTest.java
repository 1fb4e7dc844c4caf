/*
 * Loads the invite-friends screen against stubbed answers for the list, the money list and the
 * share content, then follows its three actions. Four invite rows on page 1 of 2 should make the
 * totals and the more link appear. Clicking more hands the page count on as pagerIndex to the full
 * list. The share button asks for content with shareType=2 before its sheet shows, and cancelling
 * the sheet is checked through its toast.
 */
package nlwl.com.ui.activity.invite;

import nlwl.com.ui.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invited friends and totals are shown, "more" opens the whole list, and the invite is shared. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsActivityTest extends ServerTestBase {

    @Test
    public void showsInvitesOpensTheListAndShares() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        StringBuilder rows = new StringBuilder();
        // Four rows of 5 each match userTotal 4 and moneyTotal 20, and their phone numbers differ
        // only in the last digit.
        for (int i = 0; i < 4; i++) {
            rows.append(i > 0 ? "," : "").append("{\"toMobile\":\"1380000000").append(i)
                    .append("\",\"money\":\"5\",\"registerTime\":\"1704153600000\",\"isOverdueValid\":0}");
        }
        // With pageCount 2 and pageIndex 1, the test expects the more link to become visible.
        answer("friends/selectInviteFriendsList", "{\"code\":0,\"data\":{\"moneyTotal\":\"20\",\"userTotal\":\"4\","
                + "\"pageCount\":2,\"pageIndex\":1,\"result\":[" + rows + "]}}");
        answer("friends/selectInviteFriendsMoneyList", "{\"code\":0,\"data\":[]}");
        answer("system/selectShareByType", "{\"code\":0,\"data\":{\"content\":\"邀请好友\",\"images\":\"/a.png\"}}");
        InviteFriendsActivity activity = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        TextView more = activity.findViewById(R.id.tv_more);
        // The totals are read only after the more link shows, because that marks the list answer
        // as handled.
        idleUntil(() -> more.getVisibility() == View.VISIBLE);
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("20", ((TextView) activity.findViewById(R.id.tv_money_total)).getText().toString());
        // The first invited friend's row is on screen, not pushed below it by a placeholder.
        assertTrue(((ListView) activity.findViewById(R.id.lv)).getChildAt(0).getGlobalVisibleRect(new Rect()));

        more.performClick();
        Intent toList = shadowOf(activity).getNextStartedActivity();
        // The page count 2 from the answer is passed on as pagerIndex.
        assertEquals(2, toList.getIntExtra("pagerIndex", 0));
        InviteListActivity list = Robolectric.buildActivity(InviteListActivity.class, toList).setup().get();
        // The full list holds the same four invited friends.
        assertEquals(4, ((ListView) list.findViewById(R.id.lv)).getAdapter().getCount());

        activity.findViewById(R.id.ib_share).performClick();
        // The share content request has to come back before the sheet and its cancel area exist,
        // so the test waits for view_300.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.view_300) != null);
        assertTrue(sentForm("system/selectShareByType").contains("shareType=2"));
        Dialog share = ShadowDialog.getLatestDialog();
        // view_300 is the part of the sheet that leads to the cancel-sharing toast.
        share.findViewById(R.id.view_300).performClick();
        idleUntil(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }
}
