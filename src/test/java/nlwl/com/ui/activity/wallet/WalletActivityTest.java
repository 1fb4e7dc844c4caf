/*
 * Loads the wallet with a balance of 12.5 and two cards. It then follows the withdraw entry to the
 * card list, which is opened with type 1, and feeds that list a withdrawal result of 2.5. The
 * wallet's balance must drop to 10.0, so the card list has to pass the withdrawn amount back to
 * the wallet that is still showing.
 */
package nlwl.com.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet shows balance and card count; a withdrawal made from the card list lowers it. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends ServerTestBase {

    @Test
    public void showsBalanceAndTakesTheBalanceLeftAfterAWithdrawal() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).put("key", "k1");
        answer("friends/selectUserMoneyPackageByMobile",
                "{\"code\":0,\"data\":{\"moneyTotal\":12.5,\"bankCardSize\":\"2\"}}");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();

        TextView money = activity.findViewById(R.id.tv_money);
        idleUntil(() -> "12.5".equals(money.getText().toString()));
        assertEquals("12.5", money.getText().toString());
        // bankCardSize arrives as the string "2" and is shown with the 张 suffix.
        assertEquals("2张", ((TextView) activity.findViewById(R.id.tv_card_number)).getText().toString());
        assertTrue(sentForm("friends/selectUserMoneyPackageByMobile").contains("key=k1"));

        activity.findViewById(R.id.ll_withdraw).performClick();
        Intent toCards = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardListActivity.class.getName(), toCards.getComponent().getClassName());
        assertEquals(1, toCards.getIntExtra("type", 0));
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class, toCards).setup().get();
        // 103 is delivered by hand as both request and result code. The shown balance becomes 12.5
        // - 2.5 = 10.0.
        cards.onActivityResult(103, 103, new Intent().putExtra("money", 2.5));
        assertEquals("10.0", money.getText().toString());
    }
}
