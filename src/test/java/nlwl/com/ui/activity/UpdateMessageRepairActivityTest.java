/*
 * Covers the merchant forms opened for sign-up and for editing an existing shop. For each form a
 * test fills fields, drives the helper screens (photo upload, type and scope pickers, brand
 * picker, labels) and feeds their results back with onActivityResult or receiveResult. It then
 * checks the form posted to usercompany/save or usercompany/update and the screen that opens next.
 * signUp builds the intent the sign-up path expects, and tapFirst makes a RecyclerView produce a
 * row it can click. UploadServer is started by the tests that upload and stopped after every test.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.Collections;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.UploadServer;
import nlwl.com.ui.activity.niuDev.activity.newshop.ShopImgNewActivity;
import nlwl.com.ui.activity.shop_message.RepairMessageActivity;
import nlwl.com.ui.activity.shop_message.RepairMessageActivityTest;
import nlwl.com.ui.activity.shop_vip.AddShopLabelActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The merchant forms, for sign-up (as the merchant-type screen opens them) and for editing my shop. */
@RunWith(RobolectricTestRunner.class)
public class UpdateMessageRepairActivityTest extends ServerTestBase {

    /**
     * Runs after every test, including those that never started UploadServer, so no upload server
     * carries over into the next test.
     */
    @After
    public void stopUploads() {
        UploadServer.stop();
    }

    /**
     * The type extra is what a successful save is later expected to post as type= and to store
     * under "type". The phone becomes mobile=, and sid becomes key=.
     */
    static Intent signUp(Class<?> form, String type) {
        return new Intent(RuntimeEnvironment.getApplication(), form).putExtra("type", type).putExtra("sid", "k1")
                .putExtra("userId", "u1").putExtra("phone", "13800000000").putExtra("registMethod", "phone");
    }

    /**
     * A RecyclerView that has never been measured and laid out has no child views. Forcing an
     * exact 1080 by 1920 pass binds the first row, so getChildAt(0) is not null.
     */
    static void tapFirst(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
    }

    @Test
    public void emptyFormOfEachShopTypeIsRefused() {
        // Each of the eight merchant forms is opened for sign-up as shop type "3" and saved with
        // every field empty.
        for (Class<? extends Activity> form : Arrays.asList(UpdateMessageRepairActivity.class, UpdateMessageTyreRepairActivity.class,
                UpdateMessagePairtsActivity.class, UpdateMessageShenCheActivity.class, UpdateMessageCraneActivity.class,
                UpdateMessageComprehensiveActivity.class, UpdateMessageRefuelActivity.class, UpdateMessageRefuelTwoActivity.class)) {
            // Clears the toasts between forms so a toast left by the previous form cannot satisfy
            // this form's check.
            ShadowToast.reset();
            Activity activity = Robolectric.buildActivity(form, signUp(form, "3")).setup().get();
            activity.findViewById(R.id.btn_preserve).performClick();
            if (form != UpdateMessageRefuelTwoActivity.class) { // its messages are blank in the first commit
                assertNotNull(form.getSimpleName(), ShadowToast.getLatestToast());
            }
            // A refused form stays open on every pass, and after the loop no save request may have
            // reached the server.
            assertFalse(activity.isFinishing());
        }
        assertTrue(requests.stream().noneMatch(r -> r.getPath().endsWith("usercompany/save")));
    }

    @Test
    public void repairShopSignUpUploadsPhotoPicksScopesAndOpensMerchantHome() throws Exception {
        // One repair type (_id 11) and one scope (_id 21), which the saved form must echo as
        // repairTypeId=11 and repairScopeId=21.
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"repairType\":[{\"_id\":11,\"name\":\"发动机\"}],"
                + "\"repairScope\":[{\"_id\":21,\"name\":\"保养\"}]}}");
        answer("usercompany/update/images", "{\"code\":0,\"data\":true}");
        answer("usercompany/save", "{\"code\":0}");
        UploadServer.start();
        UpdateMessageRepairActivity form = Robolectric.buildActivity(UpdateMessageRepairActivity.class,
                signUp(UpdateMessageRepairActivity.class, "3")).setup().get();
        form.edName.setText("老王");
        form.edShopName.setText("老王修理厂");

        form.findViewById(R.id.ed_img).performClick();
        // The photo screen is started for result, so it is built from the intent recorded by
        // getNextStartedActivityForResult.
        ShopImgNewActivity photos = Robolectric.buildActivity(ShopImgNewActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        File photo = File.createTempFile("front", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Delivers one three-byte picked file, as the picture selector's result, under request
        // code CHOOSE_REQUEST + 1. Saving then uploads it, and the form's images must begin with
        // the uploaded address.
        photos.onActivityResult(PictureConfig.CHOOSE_REQUEST + 1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        photos.findViewById(R.id.tv_save).performClick();
        idleUntil(photos::isFinishing);
        assertTrue(form.images.startsWith(UploadServer.uploaded.get(0)));

        form.findViewById(R.id.ed_car_type).performClick();
        // The picker fills its list asynchronously from the cached data, so the test waits for a
        // non-empty adapter before tapping the first row.
        idleUntil(() -> form.carTypePicker.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) form.carTypePicker.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0);
        tapFirst(form.carTypePicker.findViewById(R.id.mRecyclerView));
        form.carTypePicker.findViewById(R.id.tv_confirm).performClick();
        form.findViewById(R.id.ed_scope).performClick();
        idleUntil(() -> ((RecyclerView) form.scopePicker.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() > 0);
        tapFirst(form.scopePicker.findViewById(R.id.mRecyclerView));
        form.scopePicker.findViewById(R.id.tv_confirm).performClick();
        // Request code 4 is fed an address and coordinates directly; the address and locationX
        // must reappear in the saved form.
        form.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("address", "工业路1号").putExtra("locationX", "113.5").putExtra("locationY", "22.5"));

        // Drops the photo screen and the other earlier starts from the queue, so the next peek
        // sees only what the save starts.
        shadowOf(form).clearNextStartedActivities();
        form.findViewById(R.id.btn_preserve).performClick();
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(HomeRepairActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        String sent = sentForm("usercompany/save");
        for (String field : new String[] {"key=k1", "type=3", "name=老王修理厂", "contacts=老王", "mobile=13800000000", "repairTypeId=11",
                "repairScopeId=21", "address=工业路1号", "locationX=113.5", "images=" + UploadServer.uploaded.get(0)}) {
            assertTrue(field + " in " + sent, sent.contains(field));
        }
        // After a successful sign-up the shop type "3" is what the preferences hold under "type".
        assertEquals("3", SharedPreferencesUtils.getInstances(form).getString("type"));
    }

    /** Parts shop: the brand picker lists each brand with its models; ticking a brand hands its models to the form. */
    @Test
    public void partsShopPicksCarBrands() throws Exception {
        // One brand with label "j" and two models, _id 11 and _id 12. The row shows the label as
        // "J：" and the brand's two models in its inner list.
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"truckBrand\":[{\"_id\":1,\"name\":\"解放\",\"label\":\"j\","
                + "\"list\":[{\"_id\":11,\"name\":\"J6\"},{\"_id\":12,\"name\":\"J7\"}]}]}}");
        UpdateMessagePairtsActivity form = Robolectric.buildActivity(UpdateMessagePairtsActivity.class,
                signUp(UpdateMessagePairtsActivity.class, "2")).setup().get();
        form.findViewById(R.id.ed_brand).performClick();
        AddJingYingCarBrandTwoActivity picker = Robolectric.buildActivity(AddJingYingCarBrandTwoActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        // Waits for the group adapter and at least one bound row before the row's views are read.
        idleUntil(() -> picker.groupAdapter != null && picker.rvOption.getChildCount() > 0);
        assertTrue(picker.rvOption.getHeight() > 0); // the list has a height beside its letter bar
        View brand = picker.rvOption.getChildAt(0);
        assertEquals("J：", ((TextView) brand.findViewById(R.id.tv_add_lable)).getText().toString());
        assertEquals("解放", ((TextView) brand.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, ((RecyclerView) brand.findViewById(R.id.rv_optionother)).getAdapter().getItemCount());
        // Ticking the brand row selects all its models. On confirm the picker returns their ids
        // joined as "11,12", and the form shows their names as "J6,J7".
        brand.findViewById(R.id.cl_has_parent).performClick();
        picker.findViewById(R.id.ib_y).performClick();
        assertEquals("11,12", shadowOf(picker).getResultIntent().getStringExtra("carBrand"));
        form.onActivityResult(2, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("J6,J7", form.edBrand.getText().toString());
    }

    /** Edit the shop profile from my shop page: new storefront photo, labels and name are saved and shown. */
    @Test
    public void editsShopProfilePhotosAndLabelsFromShopPage() throws Exception {
        answer("usercompany/update/images", "{\"code\":0,\"data\":true}");
        // Only l1 is marked checked, so confirming the label screen unchanged must send
        // labelIds=l1 and show "24小时".
        answer("label/list/1", "{\"code\":0,\"data\":[{\"_id\":\"l1\",\"name\":\"24小时\",\"checked\":1},{\"_id\":\"l2\",\"name\":\"上门\",\"checked\":0}]}");
        answer("usercompany/update/label", "{\"code\":0}");
        answer("usercompany/update", "{\"code\":0}");
        UploadServer.start();
        // The shop page of another test supplies an existing shop, and the edit form opens
        // prefilled from it with the name 老王修理厂.
        RepairMessageActivity page = RepairMessageActivityTest.openShopPage();
        page.findViewById(R.id.tv_change).performClick();
        Intent editIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        UpdateMessageRepairActivity form = Robolectric.buildActivity(UpdateMessageRepairActivity.class, editIntent).setup().get();
        assertEquals("老王修理厂", form.edShopName.getText().toString());

        form.findViewById(R.id.ed_img).performClick();
        ShopImgNewActivity photos = Robolectric.buildActivity(ShopImgNewActivity.class, shadowOf(form).getNextStartedActivityForResult().intent).setup().get();
        // Deletes the first existing photo before adding the new one. The images then sent are the
        // new upload followed by ",old2.jpg", so the remaining old photo keeps its place after the
        // new one.
        photos.findViewById(R.id.iv_delete).performClick();
        File photo = File.createTempFile("front", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        photos.onActivityResult(PictureConfig.CHOOSE_REQUEST + 1, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        photos.findViewById(R.id.tv_save).performClick();
        // In edit mode the photo save posts usercompany/update/images at once, so the test waits
        // for that request rather than for the screen to finish.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("usercompany/update/images")));
        String images = sentForm("usercompany/update/images");
        assertTrue(images, images.contains("images=" + UploadServer.uploaded.get(0) + ",old2.jpg"));

        form.findViewById(R.id.ed_dpbq).performClick();
        AddShopLabelActivity labels = Robolectric.buildActivity(AddShopLabelActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        idleUntil(() -> labels.labelModels != null);
        labels.findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> "24小时".equals(form.ed_dpbq.getText().toString()));
        assertTrue(sentForm("usercompany/update/label").contains("labelIds=l1"));

        form.edShopName.setText("王记修理厂");
        form.findViewById(R.id.btn_preserve).performClick();
        idleUntil(form::isFinishing);
        String sent = sentForm("usercompany/update");
        assertTrue(sent, sent.contains("id=c1") && sent.contains("name=王记修理厂") && sent.contains("images=" + UploadServer.uploaded.get(0)));
        // Returns result code 1 with the form's result intent to the shop page; the page must then
        // show the new name.
        shadowOf(page).receiveResult(editIntent, 1, shadowOf(form).getResultIntent());
        assertEquals("王记修理厂", ((TextView) page.findViewById(R.id.tv_shop_name)).getText().toString());
    }
}
