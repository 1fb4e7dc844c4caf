/*
 * Drives the refuelling shop's mine tab inside a bare FragmentActivity, first with no user type
 * stored and then as type 6. In the second case there are canned replies for its friend-list,
 * level, sign-in and validation requests. That test waits for every HTTP call to finish and drains
 * the main looper before reading the filled views. It then taps sign-in and attestation in turn,
 * checking which screen each tap starts.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.DialogSignActivity;
import nlwl.com.ui.activity.baiduai.AttestationSFZActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The refuelling shop's mine tab. */
@RunWith(RobolectricTestRunner.class)
public class RefuelManagerFragmentTest extends ServerTestBase {

    @Test
    public void showsWhileNoUserTypeIsStored() throws Exception {
        // Hosted with no user type stored, the tab must still be resumed by the time commitNow
        // returns, so its setup has to cope with a missing type.
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RefuelManagerFragment mine = new RefuelManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(mine.isResumed());
    }

    /** The tab shows the customer count and wallet; sign-in opens the reward, attestation the ID card form. */
    @Test
    public void loadsSignsInAndOpensAttestation() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        prefs.put("type", "6");
        prefs.put("userId", "u1");
        // The count field here is what tv_customer must show, "4". The totalMoney field of the
        // level reply below is the "12.5" expected in tv_wallet.
        answer("friends/selectUserOfFriendListByUserId", "{\"code\":0,\"data\":{\"count\":\"4\"}}");
        answer("user/getLevelInfo", "{\"code\":0,\"data\":{\"currentSuffer\":45,\"upgradeSuffer\":90,\"totalMoney\":\"12.5\"}}");
        // Its incrIntegral of 5 comes back as the string extra "5" on the reward screen's intent.
        answer("user/signin", "{\"code\":0,\"data\":{\"currentLevel\":2,\"currentSuffer\":45,\"upgradeSuffer\":90,\"integral\":7,\"incrIntegral\":5}}");
        answer("user/getValidate", "{\"code\":0,\"data\":{\"validStatus\":0}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RefuelManagerFragment mine = new RefuelManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Waits until the OkHttp dispatcher has no running call, then drains the main looper, so
        // work posted by the replies has run before the views are read.
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4", ((TextView) mine.getView().findViewById(R.id.tv_customer)).getText().toString());
        assertEquals("12.5", ((TextView) mine.getView().findViewById(R.id.tv_wallet)).getText().toString());
        mine.getView().findViewById(R.id.ll_sgin).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, so the peek after the attestation
        // tap sees only the intent that tap starts.
        Intent reward = shadowOf(host).getNextStartedActivity();
        assertEquals(DialogSignActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("5", reward.getStringExtra("incrIntegral"));
        // With validStatus 0 in the validation reply, this tap is expected to open the ID card
        // form.
        mine.getView().findViewById(R.id.ll_attestation).performClick();
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(AttestationSFZActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
