/*
 * Opens the customer and call-record screen under Robolectric and waits until both of its
 * fragments have loaded from their answers. It then opens the first customer's data screen, sets a
 * remark through AddRemarkActivity and passes that result back by hand. Finally it deletes the
 * customer through the confirm dialog and checks both the forms sent and the customer list left
 * behind.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.fragment.FragmentCustomer;
import nlwl.com.ui.fragment.FragmentPhoneRecord;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My customers (list, remark, delete) and the calls received, as the mine tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPhoneRecordActivityTest extends ServerTestBase {

    @Test
    public void listsCustomersAddsRemarkDeletesAndShowsCalls() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("userId", "u1");
        // The first customer has no nickName, so its masked mobile is shown at 460; the second has
        // one.
        answer("friends/selectUserOfFriendListByUserId", "{\"code\":0,\"data\":{\"count\":\"2\",\"pageCount\":1,\"pageIndex\":1,\"result\":["
                + "{\"_id\":\"d1\",\"mobile\":\"13812345678\"},{\"_id\":\"d2\",\"mobile\":\"13900001111\",\"nickName\":\"小李\"}]}}");
        answer("calllog/getCalledPageList", "{\"code\":0,\"data\":{\"pageCount\":1,\"pageIndex\":1,\"result\":[{\"toMobile\":\"13812345678\",\"callCount\":\"2\",\"createTime\":\"1700000000\"}]}}");
        answer("friends/updateFriendsNickName", "{\"code\":0}");
        answer("friends/deleteInviteFriendsByMobile", "{\"code\":0}");
        CustomerPhoneRecordActivity page = Robolectric.buildActivity(CustomerPhoneRecordActivity.class).setup().get();
        FragmentCustomer customers = (FragmentCustomer) page.fragments.get(0);
        FragmentPhoneRecord calls = (FragmentPhoneRecord) page.fragments.get(1);
        // The two fragments load in parallel, so both sizes are awaited.
        idleUntil(() -> customers.customers.size() == 2 && calls.recordsList.size() == 1);
        assertEquals(2, customers.lv.getAdapter().getCount());
        assertEquals(1, calls.recordsList.size());

        // A null view is enough here: the click is handled by row position 0, which is customer
        // d1.
        customers.lv.performItemClick(null, 0, 0);
        Intent open = shadowOf(page).getNextStartedActivity();
        CustomerDataActivity data = Robolectric.buildActivity(CustomerDataActivity.class, open).setup().get();
        // With no nickname, the middle digits are masked: 13812345678 keeps its first three and
        // last four digits around four stars.
        assertEquals("138****5678", data.tvNickname.getText().toString());

        data.findViewById(R.id.ll_add_nickname).performClick();
        // The remark screen is started for a result, so it is taken from that queue, and its
        // Intent is kept for receiveResult at 470.
        Intent remarkIntent = shadowOf(data).getNextStartedActivityForResult().intent;
        AddRemarkActivity remark = Robolectric.buildActivity(AddRemarkActivity.class, remarkIntent).setup().get();
        remark.edDescribe.setText("老客户");
        remark.findViewById(R.id.ib_y).performClick();
        // The remark screen finishes only after the update answer arrives, so the form is read
        // after that point.
        idleUntil(remark::isFinishing);
        String form = sentForm("friends/updateFriendsNickName");
        // niciName is the field name the app sends.
        assertTrue(form, form.contains("mobile=13812345678") && form.contains("niciName=老客户"));
        // Robolectric does not return results by itself, so result code 1 and the remark's result
        // Intent are handed to the data screen here.
        shadowOf(data).receiveResult(remarkIntent, 1, shadowOf(remark).getResultIntent());
        assertEquals("老客户", data.tvNickname.getText().toString());

        data.findViewById(R.id.btn_delete).performClick();
        // The delete click opens a confirm dialog, and only its btn_y sends the delete request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(data::isFinishing);
        assertTrue(sentForm("friends/deleteInviteFriendsByMobile").contains("toMobile=13812345678"));
        // The customer list drops d1 and keeps only the second customer.
        assertEquals(1, customers.customers.size());
        assertEquals("13900001111", customers.customers.get(0).getMobile());
    }
}
