/*
 * Walks the truck manager through one session against canned replies. The list loads one truck;
 * adding goes through the type picker to the second add step; tapping the row opens the edit
 * screen, whose save sends back the truck's fields; and edit mode selects all rows and deletes
 * them after a dialog confirm. All replies are registered before the list is built, because the
 * list, save, delete and truck-type requests fire at different points of the single test. Each
 * screen is built from the intent that the previous screen started.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My trucks: the list, adding one by type, editing one and deleting the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class DriverCarManagerActivityTest extends ServerTestBase {

    @Test
    public void addsEditsAndDeletesTrucks() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        // Here the login values are stored with put rather than putString.
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        answer("trucks/list", "{\"code\":0,\"data\":{\"pageIndex\":1,\"result\":[{\"_id\":\"m1\",\"area\":\"鄂\",\"number\":\"A12345\","
                + "\"typeId\":\"2\",\"typeName\":\"牵引车\",\"brandId\":\"b1\",\"parentBrandId\":\"p1\",\"brandName\":\"解放-J6\","
                + "\"vinNumber\":\"LFWADRJF011002346\",\"engineBrandId\":\"e1\",\"engineBrandName\":\"锡柴\",\"registeDate\":1500000000000,"
                + "\"horsepower\":460,\"yearCheckTime\":\"1600000000000\",\"image\":\"c.jpg\",\"runCardPhoto\":\"f.jpg,b.jpg\"}]}}");
        answer("trucks/save", "{\"code\":0}");
        answer("trucks/delete", "{\"code\":0}");
        // The cached truck types supply the picker's names; the assertion below expects the second
        // entry, 牵引车 with id 2, behind rl_select_truck_type_two.
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckType\":[{\"_id\":1,\"name\":\"挂车\"},{\"_id\":2,\"name\":\"牵引车\"},{\"_id\":7,\"name\":\"自卸车\"}]}}");
        DriverCarManagerActivity list = Robolectric.buildActivity(DriverCarManagerActivity.class).setup().get();
        // Waits until the adapter holds exactly the one truck from the list reply, so that later
        // clicks at position 0 hit m1.
        idleUntil(() -> list.lv.getAdapter() != null && list.lv.getAdapter().getCount() == 1);

        list.findViewById(R.id.btn_add_car).performClick();
        Intent one = shadowOf(list).getNextStartedActivity();
        AddMangerCarOneActivity pickType = Robolectric.buildActivity(AddMangerCarOneActivity.class, one).setup().get();
        pickType.findViewById(R.id.rl_select_truck_type_two).performClick();
        idleUntil(() -> shadowOf(pickType).peekNextStartedActivity() != null);
        Intent two = shadowOf(pickType).getNextStartedActivity();
        assertEquals(AddMangerCarTwoActivity.class.getName(), two.getComponent().getClassName());
        // The next step receives the chosen type's name, not its id, under truckTypeIdStr.
        assertEquals("牵引车", two.getStringExtra("truckTypeIdStr"));
        // The second step is built only to check that it sets up from this intent without failing.
        Robolectric.buildActivity(AddMangerCarTwoActivity.class, two).setup();

        // A null view with position 0 and id 0 is enough to fire the list's item listener for the
        // first row.
        list.lv.performItemClick(null, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        UpdataMangerCarActivity update = Robolectric.buildActivity(UpdataMangerCarActivity.class, edit).setup().get();
        update.findViewById(R.id.btn_next).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("trucks/save")));
        String saved = sentForm("trucks/save");
        // The save form carries the tapped truck's id and its unchanged fields from the list
        // reply, which shows that the edit screen was prefilled from that row.
        assertTrue(saved, saved.contains("id=m1") && saved.contains("number=A12345") && saved.contains("brandName=解放-J6"));

        // Edit mode must be on before select-all and delete; with one row, select-all leaves
        // ids=m1 alone in the delete form.
        list.findViewById(R.id.tv_redact).performClick();
        list.findViewById(R.id.btn_all).performClick();
        list.findViewById(R.id.btn_delete).performClick();
        // The delete request goes out only after the confirm button in the latest dialog is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("trucks/delete")));
        assertTrue(sentForm("trucks/delete"), sentForm("trucks/delete").contains("ids=m1"));
    }
}
