/*
 * Checks the province and city picker against a two-province area tree from the test server. The
 * first province has no children, so the city list starts empty. Choosing the second province and
 * its one city returns that city's ids and name in the result intent.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.utils.GaoDeAddressUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The province and city picker over the downloaded area tree. */
@RunWith(RobolectricTestRunner.class)
public class SelectAddressGaodeActivityTest extends ServerTestBase {

    @After
    public void forgetAreas() {
        // Clears the static area model so a tree cached by one test is not still in place for the
        // next picker.
        GaoDeAddressUtils.gaoDeAddressModel = null;
    }

    @Test
    public void provinceWithoutCitiesLeavesTheNextProvincesCitiesInPlace() throws Exception {
        signIn();
        // Cleared before the screen opens so no tree left from an earlier run is in place and the
        // answered one below is used.
        GaoDeAddressUtils.gaoDeAddressModel = null;
        answer("area/tree/v1", "{\"code\":0,\"data\":[{\"_id\":\"p1\",\"name\":\"台湾\"},"
                + "{\"_id\":\"p2\",\"name\":\"河北\",\"children\":[{\"_id\":\"c2\",\"name\":\"石家庄\"}]}]}");
        SelectAddressGaodeActivity picker = Robolectric.buildActivity(SelectAddressGaodeActivity.class).setup().get();
        idleUntil(() -> picker.lvCity.getAdapter() != null);
        // p1 has no children, so the city list stays at zero rows.
        assertEquals(0, picker.lvCity.getAdapter().getCount());

        // Position 1 is p2, whose one city c2 should then sit at city position 0.
        picker.lvProvince.performItemClick(null, 1, 1);
        picker.lvCity.performItemClick(null, 0, 0);
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals("p2", chosen.getStringExtra("province"));
        assertEquals("c2", chosen.getStringExtra("city"));
        assertEquals("石家庄", chosen.getStringExtra("cityStr"));
    }
}
