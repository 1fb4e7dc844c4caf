/*
 * Hosts several mine tabs in a bare FragmentActivity and taps the given views so their requests
 * start. The host is destroyed before any reply is handled. Only then does tapThenLeave let the
 * HTTP calls finish and the main looper drain, after which it expects no activity to have been
 * started. The three tests share this helper and differ in the stored type, the canned replies and
 * the views tapped.
 */
package nlwl.com.ui.fragment;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The other mine tabs: an answer that comes after the screen has closed opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class ShopMineTabsTest extends ServerTestBase {

    /**
     * Taps run in the order given, all before the host is paused, stopped and destroyed. The
     * destroy comes before the network wait so that every reply lands on a closed screen.
     */
    private void tapThenLeave(Fragment mine, int... taps) throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        for (int tap : taps) {
            mine.getView().findViewById(tap).performClick();
        }
        host.pause().stop().destroy();
        // Waiting for no running OkHttp call and then draining the main looper lets any late reply
        // handler run. The null check that follows shows the handler started nothing, even though
        // the host is already destroyed.
        idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(host.get()).getNextStartedActivity());
    }

    @Test
    public void signInAnsweredAfterLeavingOpensNothing() throws Exception {
        signIn().put("type", "3");
        answer("user/signin", "{\"code\":0,\"data\":{\"currentLevel\":2,\"currentSuffer\":45,\"upgradeSuffer\":90,\"integral\":7,\"incrIntegral\":5}}");
        // The crane tab is tapped on tv_integral, while the other three tabs are tapped on
        // ll_sgin, all under the stored type 3.
        tapThenLeave(new CraneManagerFragment(), R.id.tv_integral);
        tapThenLeave(new DriverManagerFragment(), R.id.ll_sgin);
        tapThenLeave(new PairtsManagerFragment(), R.id.ll_sgin);
        tapThenLeave(new TyreRepairManagerFragment(), R.id.ll_sgin);
    }

    /** Sign-in and attestation tapped, then the screen closes before the answers: they open nothing. */
    @Test
    public void signInAndAttestationAnsweredAfterLeavingOpenNothing() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        answer("user/signin", "{\"code\":0,\"data\":{\"currentLevel\":2,\"currentSuffer\":45,\"upgradeSuffer\":90,\"integral\":7,\"incrIntegral\":5}}");
        answer("user/getValidate", "{\"code\":0,\"data\":{\"validStatus\":0}}");
        prefs.put("type", "3");
        // With two ids, two requests are in flight when the screen closes, and neither reply may
        // start an activity.
        tapThenLeave(new RepairManagerFragment(), R.id.ll_sgin, R.id.ll_attestation);
        prefs.put("type", "5");
        tapThenLeave(new QiuShenManagerFragment(), R.id.ll_sgin, R.id.ll_attestation);
        prefs.put("type", "6");
        tapThenLeave(new RefuelManagerFragment(), R.id.ll_sgin, R.id.ll_attestation);
    }

    @Test
    public void shopAnsweredAfterLeavingOpensNothing() throws Exception {
        SharedPreferencesUtils prefs = signIn();
        prefs.put("type", "3");
        // refuel_shenhe is set to true and one company reply is shared before the five shop tabs
        // are each tapped on cl_dianpu.
        prefs.putBoolean("refuel_shenhe", true);
        answer("usercompany/get", "{\"code\":0,\"data\":{\"_id\":\"c1\",\"userType\":3,\"workStatus\":1,\"auditStatus\":2}}");
        tapThenLeave(new FragmentManagerTwoCrane(), R.id.cl_dianpu);
        tapThenLeave(new FragmentManagerTwoPairts(), R.id.cl_dianpu);
        tapThenLeave(new FragmentManagerTwoRefuel(), R.id.cl_dianpu);
        tapThenLeave(new FragmentManagerTwoShenche(), R.id.cl_dianpu);
        tapThenLeave(new FragmentManagerTwoTyreRepair(), R.id.cl_dianpu);
    }
}
