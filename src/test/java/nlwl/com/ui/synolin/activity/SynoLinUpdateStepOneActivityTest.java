/*
 * Checks step one of editing a listing: the activity gets a listing through the data1 extra and
 * fills its brand row from it. The truck-type row opens the type picker with request code 4. The
 * brand row opens the brand picker, and the picker's result rewrites the brand text.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;

import nlwl.com.ui.activity.SelectCarBrandActivity;
import nlwl.com.ui.activity.SelectCarTypeActivity;
import nlwl.com.ui.model.SellCarListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Editing a truck for sale, step one: the form opens filled from the listing and its rows open their pickers. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinUpdateStepOneActivityTest {

    @Test
    public void typeAndBrandRowsOpenTheirPickers() {
        SellCarListModel.DataBean.ResultBean car = new SellCarListModel.DataBean.ResultBean();
        car.setTruckTypeName("牵引车");
        car.setBrandName("解放-J6");
        // The cast picks the Parcelable overload of putExtra for the listing.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), SynoLinUpdateStepOneActivity.class)
                .putExtra("data1", (Parcelable) car);
        SynoLinUpdateStepOneActivity activity = Robolectric.buildActivity(SynoLinUpdateStepOneActivity.class, edit).setup().get();
        // The stored brand 解放-J6 is shown with the hyphen turned into a space, as 解放 J6.
        assertEquals("解放 J6", activity.tvCarBrand.getText().toString());

        activity.llAddCarType.performClick();
        ShadowActivity.IntentForResult type = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectCarTypeActivity.class.getName(), type.intent.getComponent().getClassName());
        assertEquals(4, type.requestCode);

        activity.llAddCarBrand.performClick();
        ShadowActivity.IntentForResult brand = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectCarBrandActivity.class.getName(), brand.intent.getComponent().getClassName());
        // The picker's reply carries parentStr and sonStr with their ids. The screen shows the two
        // names joined by a space: 东风 天龙.
        shadowOf(activity).receiveResult(brand.intent, 21, new Intent()
                .putExtra("parentStr", "东风").putExtra("sonStr", "天龙").putExtra("parentId", "2").putExtra("sonId", "9"));
        assertEquals("东风 天龙", activity.tvCarBrand.getText().toString());
    }
}
