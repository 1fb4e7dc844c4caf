/*
 * Drives the article web screen as a signed-in driver. One test types a reply, sends it, checks
 * the form the server received, then opens the share dialog and follows its cancel path to a
 * toast. The other test checks that an accepted reply ends with the progress bar hidden. Both
 * start from openArticle, which primes the comment endpoint before the activity is built.
 */
package nlwl.com.ui.activity.truckfriendring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An article page sends a reply and shares through its share sheet. */
@RunWith(RobolectricTestRunner.class)
public class TruckFriendEssayWebActivityTest extends ServerTestBase {

    /** Signs a driver in, lets the server take the reply, and opens article a1. */
    private TruckFriendEssayWebActivity openArticle() {
        signInDriver();
        // Code 0 marks the reply as accepted, and the second test relies on that to see the
        // article reload.
        answer("blog/saveArticleComment", "{\"code\":0,\"msg\":\"ok\"}");
        // As the article list's adapter opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TruckFriendEssayWebActivity.class)
                .putExtra("url", "a1").putExtra("title", "冬季行车");
        return Robolectric.buildActivity(TruckFriendEssayWebActivity.class, intent).setup().get();
    }

    @Test
    public void articleReplyIsSentAndShareSheetOpens() throws Exception {
        TruckFriendEssayWebActivity screen = openArticle();

        screen.edComment.setText("写得好");
        screen.btnComment.performClick();
        // Waiting for the box to empty gives the asynchronous request time to be recorded before
        // sentForm reads it.
        idleUntil(() -> screen.edComment.getText().length() == 0);
        assertEquals("", screen.edComment.getText().toString());
        String form = sentForm("blog/saveArticleComment");
        // articleId=a1 comes from the url extra, since the Intent carries no other id. userType=1
        // is expected after signInDriver.
        assertTrue(form, form.contains("articleId=a1") && form.contains("comment=写得好") && form.contains("userType=1"));

        screen.ivShare.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The share stand-in reaches no platform and ends as cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.rtv_wechat_friends).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Draining the main looper lets any queued toast be posted before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
    }

    /** A reply the server takes reloads the article, so the new comment shows and the progress bar goes. */
    @Test
    public void acceptedReplyReloadsArticle() throws Exception {
        TruckFriendEssayWebActivity screen = openArticle();
        // From here on the WebView finishes each page it is asked to load.
        shadowOf(screen.webView).performSuccessfulPageLoadClientCallbacks();

        screen.edComment.setText("写得好");
        screen.btnComment.performClick();
        idleUntil(() -> screen.edComment.getText().length() == 0);
        // Drains callbacks queued by the reload so the page-finished callback has run before the
        // bar's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only a finished page load hides the bar that the accepted reply shows.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }
}
