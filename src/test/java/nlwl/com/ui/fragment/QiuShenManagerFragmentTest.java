/*
 * Checks that the vehicle-inspection agent's mine tab can be hosted after only a sign-in, with no
 * user type stored. A fresh fragment is added to the content view of a bare FragmentActivity, and
 * it must be resumed once commitNow returns.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The vehicle-inspection agent's mine tab. */
@RunWith(RobolectricTestRunner.class)
public class QiuShenManagerFragmentTest extends ServerTestBase {

    @Test
    public void showsWhileNoUserTypeIsStored() throws Exception {
        signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QiuShenManagerFragment mine = new QiuShenManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(mine.isResumed());
    }
}
