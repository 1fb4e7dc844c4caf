/*
 * Checks the join-a-group banner on the used-truck list. A status 1 reply shows the banner with
 * the server's text. Tapping join without WeChat installed only shows a toast. Closing sends a
 * close request carrying the login key and hides the banner.
 */
package nlwl.com.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.synolin.activity.SynoLinListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The used-truck list shows the join-a-group banner; joining needs WeChat, closing hides it. */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupTest extends ServerTestBase {

    @Test
    public void groupBannerShowsJoinsThroughWechatAndCloses() throws Exception {
        signInDriver();
        // A status 1 reply is what makes the banner visible here, and its text field is copied
        // into tv_group_content.
        answer("system/guided/group/addition", "{\"code\":0,\"data\":{\"status\":1,\"text\":\"加入卡友交流群\"}}");
        answer("system/guided/group/addition/close", "{\"code\":0,\"msg\":\"ok\"}");
        SynoLinListActivity screen = Robolectric.buildActivity(SynoLinListActivity.class).setup().get();
        View banner = screen.findViewById(R.id.cl_join);
        idleUntil(() -> "加入卡友交流群".equals(((TextView) screen.findViewById(R.id.tv_group_content)).getText().toString()));
        assertEquals(View.VISIBLE, banner.getVisibility());

        // The WeChat stand-in reports no WeChat app, so the mini program is not opened.
        screen.findViewById(R.id.tv_join).performClick();
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_close).performClick();
        // The banner becomes GONE only once the close has been handled, so the test waits rather
        // than asserting at once.
        idleUntil(() -> banner.getVisibility() == View.GONE);
        assertEquals(View.GONE, banner.getVisibility());
        // The close request must carry the key stored by signInDriver.
        assertTrue(sentForm("system/guided/group/addition/close").contains("key=k1"));
    }
}
