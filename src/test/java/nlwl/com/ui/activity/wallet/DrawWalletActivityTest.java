/*
 * Exercises the withdraw screen, opened with card c1 and a money extra of 50.0. An empty amount is
 * refused before any request. A server refusal is shown as a toast without closing the screen. A
 * granted withdrawal returns the amount through the activity result after a confirm dialog. A
 * further test checks that the amount field still lets the whole part be edited after two decimals
 * are typed. open() stores the key and builds the activity, so each test starts with no request
 * sent.
 */
package nlwl.com.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.model.BankCardModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw: an empty amount is refused here, a too large one by the server; a granted one returns. */
@RunWith(RobolectricTestRunner.class)
public class DrawWalletActivityTest extends ServerTestBase {

    private DrawWalletActivity open() {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        BankCardModel.DataBean card = new BankCardModel.DataBean();
        card.set_id("c1");
        card.setNumber("6222020000001234");
        // The Parcelable cast selects that putExtra overload for the card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawWalletActivity.class)
                .putExtra("type", "app").putExtra("data", (android.os.Parcelable) card).putExtra("money", 50.0);
        return Robolectric.buildActivity(DrawWalletActivity.class, intent).setup().get();
    }

    @Test
    public void emptyAmountIsRefusedAndServerRefusalIsShown() throws Exception {
        DrawWalletActivity activity = open();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // An empty request log proves the empty amount is refused before any network call.
        assertTrue(requests.isEmpty());

        answer("friends/saveAccountDetail", "{\"code\":1,\"msg\":\"提现金额超出余额\"}");
        ((EditText) activity.findViewById(R.id.edit_money)).setText("900");
        activity.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "提现金额超出余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现金额超出余额", ShadowToast.getTextOfLatestToast());
        // The amount is sent as a parsed number, so 900 goes out as 900.0.
        assertTrue(sentForm("friends/saveAccountDetail").contains("money=900.0"));
        // A refused withdrawal leaves the screen open. Only the ib_back click closes it here.
        assertTrue(!activity.isFinishing());
        activity.findViewById(R.id.ib_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wholePartStaysEditableOnceTwoDecimalsAreTyped() {
        EditText amount = open().findViewById(R.id.edit_money);
        amount.setText("2.50");
        // Inserting 1 at the front turns 2.50 into 12.50, which is kept. Appending 9 would make a
        // third decimal and is dropped, so the text stays 12.50.
        amount.getText().insert(0, "1");
        amount.getText().append("9");
        assertEquals("12.50", amount.getText().toString());
    }

    @Test
    public void grantedWithdrawalReturnsTheAmount() throws Exception {
        DrawWalletActivity activity = open();
        answer("friends/saveAccountDetail", "{\"code\":0}");
        ((EditText) activity.findViewById(R.id.edit_money)).setText("12.5");
        activity.findViewById(R.id.btn_submit).performClick();
        // The wait also requires btn_y, so the click below finds the confirm button in the latest
        // dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_y) != null);
        String form = sentForm("friends/saveAccountDetail");
        assertTrue(form, form.contains("numberId=c1") && form.contains("money=12.5") && form.contains("key=k1"));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(R.id.btn_y).performClick();
        // 103 is the result code expected here. The money extra echoes the requested 12.5, not the
        // balance left.
        assertEquals(103, shadowOf(activity).getResultCode());
        assertEquals(12.5, shadowOf(activity).getResultIntent().getDoubleExtra("money", 0), 0);
    }
}
