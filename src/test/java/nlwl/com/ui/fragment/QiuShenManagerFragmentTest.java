package nlwl.com.ui.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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

    /** Sign-in and attestation tapped, then the screen closes before the answers: they open nothing. */
    @Test
    public void answersAfterLeavingOpenNothing() throws Exception {
        signIn().put("type", "5");
        answer("user/signin", "{\"code\":0,\"data\":{\"currentLevel\":2,\"currentSuffer\":45,\"upgradeSuffer\":90,\"integral\":7,\"incrIntegral\":5}}");
        answer("user/getValidate", "{\"code\":0,\"data\":{\"validStatus\":0}}");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        QiuShenManagerFragment mine = new QiuShenManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(R.id.ll_sgin).performClick();
        mine.getView().findViewById(R.id.ll_attestation).performClick();
        host.pause().stop().destroy();
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }
}
