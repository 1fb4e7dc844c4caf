/*
 * Robolectric test of PullNewAddressActivity. Saving is refused with a toast while no area is
 * chosen. Once the area dialog is confirmed, the save request carries the typed fields and the
 * province name, and the activity finishes with result code 1. clickText finds and clicks a view
 * by its label anywhere in a view tree.
 */
package nlwl.com.ui.activity.pullnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** Address: an address without an area is refused; with the area picked it is saved and handed back. */
@RunWith(RobolectricTestRunner.class)
public class PullNewAddressActivityTest extends ServerTestBase {

    @Test
    public void addressIsSavedOnceTheAreaIsPicked() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        String areas = "{\"code\":0,\"data\":[{\"_id\":\"13\",\"name\":\"河北\",\"children\":"
                + "[{\"_id\":\"1301\",\"name\":\"石家庄\",\"children\":[{\"_id\":\"130102\",\"name\":\"长安区\"}]}]}]}";
        // Both area tree paths get the same tree, so whichever one the picker calls is answered.
        answer("area/tree/v1", areas);
        answer("area/tree", areas);
        answer("card/coin/order/address/save", "{\"code\":0}");
        PullNewAddressActivity activity = Robolectric.buildActivity(PullNewAddressActivity.class).setup().get();
        activity.edName.setText("王五");
        activity.edPhone.setText("13800000000");
        activity.edAddress.setText("一号路");
        activity.btnAddUpdate.performClick();
        // Every typed field is filled, so this toast can only come from the missing area.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        activity.tvAddress.performClick();
        // clickText returns false until a view labelled 确定 exists and its click is handled, so the
        // wait also covers a dialog built after the tree arrives.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Runs the work the confirm posted to the main looper before saving.
        shadowOf(Looper.getMainLooper()).idle();
        activity.btnAddUpdate.performClick();
        idleUntil(activity::isFinishing);
        String form = sentForm("card/coin/order/address/save");
        assertTrue(form, form.contains("consignee=王五") && form.contains("provinceName=河北") && form.contains("address=一号路"));
        assertEquals(1, shadowOf(activity).getResultCode());
    }

    /**
     * Searches depth first and returns what performClick returns on the first TextView whose text
     * equals the label. A click that reports false lets the search go on to later siblings, and
     * the method returns false when nothing matches.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
