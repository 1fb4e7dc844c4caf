/*
 * Drives the truck selling flow under Robolectric with canned replies and the app's Room database.
 * Step two turns the chosen truck type into the intent for the form. The form takes photos from an
 * ImageSelectEvent on the EventBus and saves itself as a SynoLinDraft, keyed by user id and truck
 * type, when back is confirmed. Opened again, it fills itself from that draft. The brand picker
 * returns its choice through an activity result, and the commit posts everything to
 * trucksellinfo/v1/save.
 */
package nlwl.com.ui.synolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import event.ImageSelectEvent;

import java.util.Arrays;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.db.AppDataBase;
import nlwl.com.ui.db.data.SynoLinDraft;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Selling a truck: pick the type, fill the form with photos, keep it as a Room draft, restore it and publish. */
@RunWith(RobolectricTestRunner.class)
public class SynoLinAddStepThreeActivityTest extends ServerTestBase {

    @Test
    public void draftIsKeptRestoredAndPublished() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(app);
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        // The draft is saved under this userId and looked up by it below.
        prefs.put("userId", "u7");
        prefs.put("type", "1");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The cached lists give type id 2 to one truck type and brand 12 a single model 34, the
        // ids later expected in the save form.
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckType\":[{\"_id\":1,\"name\":\"挂车\"},{\"_id\":2,\"name\":\"牵引车\"},{\"_id\":7,\"name\":\"自卸车\"}],"
                + "\"truckBrand\":[{\"_id\":12,\"name\":\"解放\",\"label\":\"J\",\"list\":[{\"_id\":34,\"name\":\"J6\"}]}]}}");
        answer("trucksellinfo/v1/save", "{\"code\":0,\"data\":{\"truckSellInfoId\":\"s9\",\"truckCount\":2,\"truckRefreshTicketCount\":0}}");

        Intent toStepTwo = new Intent(app, SynoLinAddStepTwoActivity.class).putExtra("eventName", "TruckDeal_Register_Click");
        SynoLinAddStepTwoActivity stepTwo = Robolectric.buildActivity(SynoLinAddStepTwoActivity.class, toStepTwo).setup().get();
        stepTwo.findViewById(R.id.tractor).performClick();
        // Runs the click's posted work before polling for the started form.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> shadowOf(stepTwo).peekNextStartedActivity() != null);
        Intent toForm = shadowOf(stepTwo).getNextStartedActivity();
        assertEquals(SynoLinAddStepThreeActivity.class.getName(), toForm.getComponent().getClassName());

        SynoLinAddStepThreeActivity form = Robolectric.buildActivity(SynoLinAddStepThreeActivity.class, toForm).setup().get();
        form.etName.setText("Zhang");
        form.etPhone.setText("13800000000");
        form.etPrice.setText("85");
        ImageSelectEvent photos = new ImageSelectEvent();
        photos.setCarPicList(Arrays.asList("a.jpg", "b.jpg"));
        // Photos reach the form only through this event, the same way the picture screen returns
        // them.
        EventBus.getDefault().post(photos);
        form.onBackPressed();
        // Pressing btn_y on the dialog raised by back leads to the draft being stored, which the
        // next line reads back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_y).performClick();
        // Type 2 matches the truckTypeId the form later sends, so the draft is found under the
        // user and the type the form was opened for.
        SynoLinDraft saved = AppDataBase.getInstance().synoLinDraftDao().getDraftsByUserIdAndType("u7", 2).get(0);
        assertEquals("Zhang", saved.getContactsName());
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), saved.getCarPicList());

        // The pickers' choices, as they stand in a draft.
        saved.setAddress("Road 1");
        saved.setProvinceId("42");
        saved.setCityId("4201");
        saved.setRegistrationAgeInYears("3");
        saved.setMileageRangeId(2);
        saved.setMileageRangeName("10-20");
        // Writing the picker fields straight into the draft lets the restored form pass its checks
        // without driving each picker.
        AppDataBase.getInstance().synoLinDraftDao().update(saved);
        // A second form built from the same intent must restore itself from the updated draft.
        SynoLinAddStepThreeActivity again = Robolectric.buildActivity(SynoLinAddStepThreeActivity.class, toForm).setup().get();
        assertEquals("Zhang", again.etName.getText().toString());
        // Compared as a number, so a restored "85.0" passes as well as "85".
        assertEquals(85, Double.parseDouble(again.etPrice.getText().toString()), 0);
        // The brand picker hands back the ids of the brand and model picked.
        again.ll_tv_car_brand.performClick();
        // The picker is built from the recorded intent because Robolectric does not launch it.
        Intent toPicker = shadowOf(again).getNextStartedActivity();
        SynoLinSelectCarBrandActivity picker = Robolectric.buildActivity(SynoLinSelectCarBrandActivity.class, toPicker).setup().get();
        idleUntil(() -> findView(picker.rvCarBrand, TextView.class, "解放") != null);
        tapRow(findView(picker.rvCarBrand, TextView.class, "解放"));
        // Runs the work posted by the brand tap, which fills the model list before J6 is looked
        // for.
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(findView(picker.rvCarBrandChild, TextView.class, "J6"));
        // Robolectric does not return results by itself, so the picker's result code and intent
        // are handed to the form as onActivityResult would receive them.
        shadowOf(again).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The label joins brand and model with "-".
        assertEquals("解放-J6", again.tvCarBrand.getText().toString());
        again.btnCommit.performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("trucksellinfo/v1/save")));
        String form2 = sentForm("trucksellinfo/v1/save");
        assertTrue(form2, form2.contains("photo=a.jpg,b.jpg") && form2.contains("contacts=Zhang")
                && form2.contains("price=85") && form2.contains("truckTypeId=2")
                && form2.contains("parentBrandId=12") && ("&" + form2 + "&").contains("&brandId=34&"));
    }

    /** Taps the list row that holds the view. */
    static void tapRow(View view) {
        // Climbs from the given view to the one whose parent is the RecyclerView, the row itself,
        // which carries the click listener. The view must sit inside a RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A complete listing without photos is refused until the photos come back from the picture screen. */
    @Test
    public void listingWithoutPhotosIsNotSent() throws Exception {
        // A draft complete except for photos is refused at commit, and the same form sends it once
        // photos arrive, so the missing photos alone hold it back.
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(app);
        prefs.put("key", "k1");
        prefs.put("ks", "s1");
        prefs.put("userId", "u8");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The save reply is a failure, but only the sent form is checked, so the outcome does not
        // matter.
        answer("trucksellinfo/v1/save", "{\"code\":1,\"msg\":\"x\"}");
        SynoLinDraft draft = new SynoLinDraft("u8");
        draft.setTruckTypeId(2);
        draft.setTruckTypeName("牵引车");
        draft.setContactsName("Li");
        draft.setPhone("13900000000");
        draft.setPrice(60);
        draft.setAddress("Road 2");
        draft.setProvinceId("42");
        draft.setCityId("4201");
        draft.setBrandId("b7");
        draft.setBrandName("J6");
        draft.setRegistrationAgeInYears("3");
        draft.setMileageRangeId(2);
        draft.setMileageRangeName("10-20");
        // Inserted before the form opens, so the form restores it during setup.
        AppDataBase.getInstance().synoLinDraftDao().insert(draft);
        // The type extras select type 2, the type the draft was stored under.
        Intent toForm = new Intent(app, SynoLinAddStepThreeActivity.class)
                .putExtra("_KEY_TO_QUERY_TRUCK_TYPE_ID_", 2).putExtra("_KEY_TO_QUERY_TRUCK_TYPE_NAME_", "牵引车");
        SynoLinAddStepThreeActivity form = Robolectric.buildActivity(SynoLinAddStepThreeActivity.class, toForm).setup().get();
        form.btnCommit.performClick();
        // Runs posted work, so any request the click would start has had its chance before the
        // check that none was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("trucksellinfo/v1/save")));

        ImageSelectEvent photos = new ImageSelectEvent();
        photos.setCarPicList(Arrays.asList("p.jpg"));
        // The posted photo list fills the only gap in the draft.
        EventBus.getDefault().post(photos);
        // The form takes one tap per two seconds.
        Thread.sleep(2100);
        form.btnCommit.performClick();
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("trucksellinfo/v1/save")));
        assertTrue(sentForm("trucksellinfo/v1/save"), sentForm("trucksellinfo/v1/save").contains("photo=p.jpg"));
    }
}
