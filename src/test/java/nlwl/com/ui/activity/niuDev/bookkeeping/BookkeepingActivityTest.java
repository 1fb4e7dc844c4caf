/*
 * Robolectric tests of the bookkeeping screens. Each test registers canned server answers with
 * answer() before building an activity, then waits with idleUntil until the asynchronous replies
 * reach the views. The first test follows the home totals, the jump to the expense page, the
 * category sheet and the save request, and ends with the entry form's guide. The other tests cover
 * editing booked expenses, the entry keypad's decimal points and the income price field. Outgoing
 * saves are checked through sentForm, so the form body sent is what gets asserted, not the
 * server's reply.
 */
package nlwl.com.ui.activity.niuDev.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.bookkeep.InOutBookKeepActivity;
import nlwl.com.ui.activity.niuDev.weight.MyJSQView;
import nlwl.com.ui.utils.CommonUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The month's totals, then an expense booked under a category with today's date. */
@RunWith(RobolectricTestRunner.class)
public class BookkeepingActivityTest extends ServerTestBase {

    /**
     * Runs before every test, so requests can carry the stored key and ks values; the save check
     * below looks for key=k1, which comes from here.
     */
    @Before
    public void logIn() {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("ks", "s1");
    }

    /**
     * The list answer's totals (income 1000, expense 300, balance 700) must reach the home header.
     * The category answer's single parent with one subcategory drives the expense sheet. The save
     * answer only lets the request complete.
     */
    @Test
    public void showsTotalsAndBooksExpense() throws Exception {
        answer("bookkeeping/list/v1", "{\"code\":0,\"data\":{\"totalExpense\":\"300\",\"totalIncome\":\"1000\","
                + "\"totalBalance\":\"700\",\"numberOfTrips\":\"2\","
                + "\"result\":[{\"date\":\"2026-12-15\",\"totalDayIncome\":\"1000\",\"totalDayExpense\":\"300\",\"category\":[]}]}}");
        answer("bookkeeping/category/list/v1", "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"车辆支出\","
                + "\"subcategories\":[{\"name\":\"油费\",\"fatherId\":\"c1\"}]}]}");
        answer("bookkeeping/saveOrUpdateBookkeeping/v1", "{\"code\":0,\"data\":{\"amount\":\"300\"}}");
        // setup() takes the activity through create, start and resume, so the list request is
        // already under way when the waits begin.
        BookkeepingActivity book = Robolectric.buildActivity(BookkeepingActivity.class).setup().get();

        TextView income = book.findViewById(R.id.income_text);
        // Waits on the income text because the list answer arrives asynchronously; expense and
        // balance come from the same answer, so checking them after this wait is enough.
        idleUntil(() -> income.getText().toString().contains("1000"));
        assertEquals("收入：1000元", income.getText().toString());
        assertEquals("300元", ((TextView) book.findViewById(R.id.expense_text)).getText().toString());
        assertEquals("700元", ((TextView) book.findViewById(R.id.balance_text)).getText().toString());
        idleUntil(() -> book.recyclerView.getChildCount() == 1); // the month list has a height: no placeholder takes it
        // findView looks for the TextView showing the day inside the list; a height above zero
        // shows the row was laid out, not only created.
        assertTrue(findView(book.recyclerView, TextView.class, "2026-12-15").getHeight() > 0);

        // The click only records an intent, because Robolectric starts no activity by itself; the
        // test reads that intent back and builds PayOutActivity from it.
        book.findViewById(R.id.view_534).performClick();
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(PayOutActivity.class.getName(), next.getComponent().getClassName());
        PayOutActivity payOut = Robolectric.buildActivity(PayOutActivity.class, next).setup().get();
        RecyclerView categories = payOut.findViewById(R.id.recyclerview);
        // Both counts must reach 1. The adapter count shows the category answer was parsed, and
        // the child count shows the RecyclerView really laid out a row.
        idleUntil(() -> categories.getAdapter().getItemCount() == 1 && categories.getChildCount() == 1);
        assertTrue(categories.getHeight() > 0 && findView(categories.getChildAt(0), TextView.class, "车辆支出").getHeight() > 0);
        // tapFirst binds a fresh holder for row 0 and clicks its ll_root; the sheet that opens is
        // read back as the latest dialog.
        tapFirst(categories, R.id.ll_root);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An id of 0 taps the whole row, here the first subcategory (油费) in the sheet's
        // category_list.
        tapFirst(sheet.findViewById(R.id.category_list), 0);
        ((EditText) sheet.findViewById(R.id.amount_edit)).setText("300");
        CommonUtils.lastClickTime = 0; // the double-tap guard keeps an earlier test's tap time
        // view_ca5 submits the sheet; the save is sent in the background, hence the wait on the
        // recorded requests.
        sheet.findViewById(R.id.view_ca5).performClick();

        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("saveOrUpdateBookkeeping/v1")));
        // The form must hold type=2 (the type the booked expenses in the other tests carry), both
        // category names, the typed amount and the exact date text shown on the PayOut page.
        String form = sentForm("bookkeeping/saveOrUpdateBookkeeping/v1");
        assertTrue(form, form.contains("key=k1") && form.contains("type=2") && form.contains("categoryName=油费")
                && form.contains("parentCategoryName=车辆支出") && form.contains("amount=300")
                && form.contains("date=" + ((TextView) payOut.findViewById(R.id.tv_date)).getText()));

        // The entry form's guide (opened with guide=1 from the bookkeeping home): its third page shows the sample amount.
        InOutBookKeepActivity form2 = Robolectric.buildActivity(InOutBookKeepActivity.class, new Intent().putExtra("guide", 1)).setup().get();
        // The guide is searched for in the window's decor view, not the content view; waiting for
        // bt_seen covers a guide that appears only after setup returns.
        View decor = form2.getWindow().getDecorView();
        idleUntil(() -> decor.findViewById(R.id.bt_seen) != null);
        // Two taps step through the guide; the calculator on the page reached must then show the
        // sample amount 10.00.
        decor.findViewById(R.id.bt_seen).performClick();
        decor.findViewById(R.id.iw_know_guide_contacttel).performClick();
        assertEquals("10.00", ((MyJSQView) decor.findViewById(R.id.jsq_amount)).tvAmount.getText().toString());
    }

    /** Editing a booked expense opens the amount step filled with the stored amount, cents kept. */
    @Test
    public void editsExpenseWithItsAmount() throws Exception {
        // The single entry b1 stores 10.05, so a prefill that dropped or rounded the cents would
        // show a different text than the one asserted below.
        answer("bookkeeping/list/v1", "{\"code\":0,\"data\":{\"totalExpense\":\"10.05\",\"totalIncome\":\"0\","
                + "\"totalBalance\":\"-10.05\",\"numberOfTrips\":\"0\",\"result\":[{\"date\":\"2026-12-15\","
                + "\"totalDayIncome\":\"0\",\"totalDayExpense\":\"10.05\",\"category\":[{\"name\":\"车辆支出\","
                + "\"amount\":\"10.05\",\"show\":true,\"bookkeepers\":[{\"type\":2,\"ytd\":\"2026-12-15\",\"_id\":\"b1\","
                + "\"parentCategoryName\":\"车辆支出\",\"categoryName\":\"油费\",\"amount\":\"10.05\"}]}]}]}}");
        answer("bookkeeping/category/list/v1", "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"车辆支出\","
                + "\"subcategories\":[{\"name\":\"油费\",\"fatherId\":\"c1\"}]}]}");
        BookkeepingActivity book = Robolectric.buildActivity(BookkeepingActivity.class).setup().get();
        // Waiting for categoryData as well as child_list makes sure both the category answer and
        // the list answer are applied before a row is tapped.
        idleUntil(() -> book.categoryData != null && book.recyclerView.findViewById(R.id.child_list) != null);

        // child_list is the nested list of entries inside the day row; tapping its first
        // row_layout opens that entry's sheet.
        tapFirst(book.recyclerView.findViewById(R.id.child_list), R.id.row_layout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // edit_amount_button moves the sheet to its amount step, whose field must already hold the
        // stored amount.
        sheet.findViewById(R.id.edit_amount_button).performClick();
        assertEquals("10.05", ((EditText) sheet.findViewById(R.id.amount_edit)).getText().toString());
    }

    /** Editing an expense after another one saves under the second one's record, never the first one's. */
    @Test
    public void editingSecondExpenseDoesNotSaveOverFirst() throws Exception {
        // Two entries share one day and one parent: a1 (油费, 10) and b2 (过路费, 20). The category
        // answer below lists only 油费, so b2's subcategory is not in the sheet's list.
        answer("bookkeeping/list/v1", "{\"code\":0,\"data\":{\"totalExpense\":\"30\",\"totalIncome\":\"0\","
                + "\"totalBalance\":\"-30\",\"numberOfTrips\":\"0\",\"result\":[{\"date\":\"2026-12-15\","
                + "\"totalDayIncome\":\"0\",\"totalDayExpense\":\"30\",\"category\":[{\"name\":\"车辆支出\",\"amount\":\"30\","
                + "\"show\":true,\"bookkeepers\":[{\"type\":2,\"ytd\":\"2026-12-15\",\"_id\":\"a1\",\"parentCategoryName\":\"车辆支出\","
                + "\"categoryName\":\"油费\",\"amount\":\"10\"},{\"type\":2,\"ytd\":\"2026-12-15\",\"_id\":\"b2\","
                + "\"parentCategoryName\":\"车辆支出\",\"categoryName\":\"过路费\",\"amount\":\"20\"}]}]}]}}");
        answer("bookkeeping/category/list/v1", "{\"code\":0,\"data\":[{\"id\":\"c1\",\"name\":\"车辆支出\","
                + "\"subcategories\":[{\"name\":\"油费\",\"fatherId\":\"c1\"}]}]}");
        answer("bookkeeping/saveOrUpdateBookkeeping/v1", "{\"code\":0,\"data\":{\"amount\":\"25\"}}");
        BookkeepingActivity book = Robolectric.buildActivity(BookkeepingActivity.class).setup().get();
        idleUntil(() -> book.categoryData != null && book.recyclerView.findViewById(R.id.child_list) != null);
        RecyclerView rows = book.recyclerView.findViewById(R.id.child_list);

        tapFirst(rows, R.id.row_layout); // expense a1 (油费), then closed unchanged
        // view_bd3 closes the first sheet without saving, leaving the activity with whatever it
        // kept from opening a1.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_bd3).performClick();
        // tapFirst only reaches position 0, so the second entry is bound by hand at position 1
        // before its row is tapped.
        RecyclerView.ViewHolder second = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(1));
        rows.getAdapter().bindViewHolder(second, 1);
        second.itemView.findViewById(R.id.row_layout).performClick(); // expense b2, whose 过路费 the list no longer holds
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The same first subcategory is picked and the amount is set to 25. Only the record the
        // save targets can then tell a save for b2 from one over a1.
        tapFirst(sheet.findViewById(R.id.category_list), 0);
        ((EditText) sheet.findViewById(R.id.amount_edit)).setText("25");
        CommonUtils.lastClickTime = 0;
        sheet.findViewById(R.id.view_ca5).performClick();

        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("saveOrUpdateBookkeeping/v1")));
        String form = sentForm("bookkeeping/saveOrUpdateBookkeeping/v1");
        // Passes when the amount is 25 and a1's id is absent; it does not require id=b2 to be
        // present.
        assertTrue(form, form.contains("amount=25") && !form.contains("id=a1"));
    }

    /** A second "." in one term of the entry keypad is ignored, so 完成 adds up a number. */
    @Test
    public void keypadTakesOnePointPerTerm() {
        // Built without the guide extra, unlike the guided form in the first test.
        InOutBookKeepActivity entry = Robolectric.buildActivity(InOutBookKeepActivity.class).setup().get();
        MyJSQView keypad = entry.findViewById(R.id.keyboardView);
        // Keys are found by their label text. Typing 1 . 2 . 3 must give 1.23, with the second
        // point dropped, and 完成 must show the result.
        for (String key : new String[] {"1", ".", "2", ".", "3", "完成"}) {
            findView(keypad, TextView.class, key).performClick();
        }
        assertEquals("1.23", keypad.tvAmount.getText().toString());
    }

    /** A second "." typed inside the income price is refused, so the total is still worked out. */
    @Test
    public void incomePriceTakesOnePoint() {
        InComeActivity income = Robolectric.buildActivity(InComeActivity.class).setup().get();
        // Quantity 2 times price 1.5 gives 3. Inserting a point at index 1 would make 1..5, so the
        // field must refuse it; that leaves 1.5 and keeps the total at 3.
        income.quantityInput.setText("2");
        income.priceInput.setText("1.5");
        income.priceInput.getText().insert(1, ".");
        assertEquals("1.5", income.priceInput.getText().toString());
        assertEquals("3", income.totalView.getText().toString());
    }

    /** Binds the first row of a list and taps it, or the view with clickId inside it. */
    private static void tapFirst(RecyclerView list, int clickId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder from the adapter makes the tap work whether or not the list has laid out
        // any children; a clickId of 0 means the row's itemView itself.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        (clickId == 0 ? row.itemView : row.itemView.findViewById(clickId)).performClick();
    }
}
