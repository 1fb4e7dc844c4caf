/*
 * Tests the truck brand picker over filter data from system/getAllCached. openPicker first runs
 * ShaiXuanUtils.downShaiXuanModel2 and waits for its callback to deliver the model, and only then
 * opens SelectCarBrandActivity. Clicking a brand in lvProvince and then a model in lvCity must set
 * result code 21 with the brand name, the model name and the model id. The engine list is checked
 * for real layout heights.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import callback.ShaiXuanCallback;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.model.ShaiXuanModel;
import nlwl.com.ui.utils.ShaiXuanUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The brand picker lists the downloaded filter data and hands the chosen brand back. */
@RunWith(RobolectricTestRunner.class)
public class SelectCarBrandActivityTest extends ServerTestBase {

    /** Downloads the filter data the server answers with, then opens the brand picker over it. */
    private SelectCarBrandActivity openPicker(String filterData) throws Exception {
        answer("system/getAllCached", filterData);
        // A bare Activity serves only as the context passed to the download.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback hand the model out to the wait below.
        ShaiXuanModel[] got = new ShaiXuanModel[1];
        ShaiXuanUtils.downShaiXuanModel2(opener, new ShaiXuanCallback() {
            @Override public void success(ShaiXuanModel model) { got[0] = model; }
            @Override public void error(String msg) { }
        });
        idleUntil(() -> got[0] != null);
        return Robolectric.buildActivity(SelectCarBrandActivity.class, new Intent()).setup().get();
    }

    @Test
    public void chosenModelOfSecondBrandIsReturned() throws Exception {
        SelectCarBrandActivity picker = openPicker("{\"code\":0,\"data\":{\"truckBrand\":["
                + "{\"_id\":101,\"name\":\"Dongfeng\",\"list\":[{\"_id\":201,\"name\":\"Tianlong\"}]},"
                + "{\"_id\":102,\"name\":\"Jiefang\",\"list\":[{\"_id\":202,\"name\":\"J6\"},{\"_id\":203,\"name\":\"J7\"}]}],"
                + "\"engineBrand\":[{\"_id\":301,\"name\":\"Weichai\",\"label\":\"w\"}]}}");
        // Position 1 picks the second brand, and position 1 in its model list picks its second
        // model, _id 203.
        picker.lvProvince.performItemClick(null, 1, 1);
        picker.lvCity.performItemClick(null, 1, 1);

        // 21 is the result code the picker sets, and sonId comes back as the string "203".
        assertEquals(21, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Jiefang", result.getStringExtra("parentStr"));
        assertEquals("J7", result.getStringExtra("sonStr"));
        assertEquals("203", result.getStringExtra("sonId"));

        // the engine brand list has a height beside its letter bar, and its first row shows
        SelectFDJBrandActivity engine = Robolectric.buildActivity(SelectFDJBrandActivity.class).setup().get();
        // The engine list is checked only after it has children, so the heights come from a real
        // layout.
        idleUntil(() -> engine.lv.getChildCount() > 0);
        TextView row = findView(engine.lv, TextView.class, "Weichai");
        assertTrue(engine.lv.getHeight() > 0 && row != null && row.getHeight() > 0);
    }

    @Test
    public void brandWithoutModelsKeepsLaterBrandsInPlace() throws Exception {
        // The first brand has no list field; picking brand 1 and then model 0 must still give the
        // second brand's own first model, not one shifted by the empty brand.
        SelectCarBrandActivity picker = openPicker("{\"code\":0,\"data\":{\"truckBrand\":["
                + "{\"_id\":101,\"name\":\"Dongfeng\"},"
                + "{\"_id\":102,\"name\":\"Jiefang\",\"list\":[{\"_id\":202,\"name\":\"J6\"}]}]}}");
        picker.lvProvince.performItemClick(null, 1, 1);
        picker.lvCity.performItemClick(null, 0, 0);

        assertEquals("J6", shadowOf(picker).getResultIntent().getStringExtra("sonStr"));
    }
}
