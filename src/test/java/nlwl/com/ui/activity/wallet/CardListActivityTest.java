/*
 * Runs the bank card screens end to end. The list loads one card. The add screen first refuses a
 * short number, then binds a full one. The detail screen removes the listed card after a confirm
 * dialog. Results are passed back by hand: the add screen's result code is read from its shadow,
 * and the detail screen's result Intent is fed to the list's onActivityResult, because separately
 * built activities get no results on their own.
 */
package nlwl.com.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bank cards: listed, added (a short number refused), removed from the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest extends ServerTestBase {

    @Test
    public void cardIsAddedThenRemoved() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        answer("friends/selectUserBankCard", "{\"code\":0,\"data\":[{\"_id\":\"c1\",\"bankName\":\"工商银行\","
                + "\"number\":\"6222020000001234\",\"bankNo\":\"ICBC\"}]}");
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        assertEquals(1, lv.getAdapter().getCount());

        list.findViewById(R.id.ib_addBank).performClick();
        Intent toAdd = shadowOf(list).getNextStartedActivity();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.ed_user_name)).setText("张三");
        ((EditText) add.findViewById(R.id.ed_bank_number)).setText("6222 0200");
        add.findViewById(R.id.btn_save).performClick();
        // The refusal toast is read straight after the click, with no wait. bindBankCard is primed
        // only after it.
        assertEquals("请输入正确银行卡号", ShadowToast.getTextOfLatestToast());
        answer("friends/bindBankCard", "{\"code\":0}");
        ((EditText) add.findViewById(R.id.ed_bank_number)).setText("6222020000005678");
        add.findViewById(R.id.btn_save).performClick();
        // Waiting for the add screen to finish orders the form check after the bind request.
        idleUntil(add::isFinishing);
        String form = sentForm("friends/bindBankCard");
        assertTrue(form, form.contains("number=6222020000005678") && form.contains("userName=张三"));
        // 101 is the result code the add screen is expected to set after a successful bind.
        assertEquals(101, shadowOf(add).getResultCode());

        // Clicking row 0 opens the detail for card c1, whose id the delete form must carry.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, toDetail).setup().get();
        answer("friends/deleteBankCard", "{\"code\":0}");
        detail.findViewById(R.id.btn_remove).performClick();
        // btn_y is the confirm button of the removal dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(detail::isFinishing);
        assertTrue(sentForm("friends/deleteBankCard").contains("id=c1"));
        // The detail's result is delivered with 102 as both request and result code. The list is
        // then expected to drop the card, leaving zero rows.
        list.onActivityResult(102, 102, shadowOf(detail).getResultIntent());
        assertEquals(0, lv.getAdapter().getCount());
    }
}
