/*
 * Walks the repair shop set-up wizard from the explanation screen through images, repair type,
 * repair scope, address, name and description. Each next screen is built from the intent the
 * previous one started, so extras flow along the chain. The photo is fed in as a picture selector
 * result and sent to UploadServer, and the type and scope lists come from system/getAllCached. The
 * final step must send usercompany/update with every collected field and the uploaded image name,
 * then open NewShopDetailActivity.
 */
package nlwl.com.ui.activity.shopmsgguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.UploadServer;
import nlwl.com.ui.activity.niuDev.activity.newshop.NewShopDetailActivity;
import nlwl.com.ui.model.CompanyMsgModel;
import nlwl.com.ui.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The repair shop's set-up wizard, step by step, uploads the photo and saves all it collected. */
@RunWith(RobolectricTestRunner.class)
public class GuideExplainActivityTest extends ServerTestBase {

    /**
     * Runs after every test so that UploadServer does not stay running into the next one.
     */
    @After
    public void stopUploads() {
        UploadServer.stop();
    }

    /**
     * Takes the intent the screen started, resolves its class by name and builds that activity
     * with the same intent. It fails if the screen started nothing, because the component of a
     * null intent is read.
     */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp-xhdpi")
    public void wizardUploadsPhotoAndSavesCollectedShop() throws Exception {
        SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication()).putString("key", "k1");
        answer("system/getAllCached", "{\"code\":0,\"data\":{\"repairType\":[{\"_id\":11,\"name\":\"发动机\"}],"
                + "\"repairScope\":[{\"_id\":21,\"name\":\"保养\"}]}}");
        answer("usercompany/update", "{\"code\":0}");
        UploadServer.start();
        // The shop carries id c1 and userType 3, which come back as id=c1 and type=3 in the saved
        // form.
        CompanyMsgModel.DataBean shop = new Gson().fromJson("{\"_id\":\"c1\",\"userType\":3,\"mobile\":\"13800000000\"}", CompanyMsgModel.DataBean.class);
        Activity step = Robolectric.buildActivity(GuideExplainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideExplainActivity.class).putExtra("data", shop)).setup().get();
        step.findViewById(R.id.btn_next).performClick();

        GuideShopImagesActivity images = (GuideShopImagesActivity) next(step);
        View tile = images.findViewById(R.id.iv_shop);
        // The tile must be reachable on screen before it is clicked.
        assertReachable(tile);
        tile.performClick();
        // Clicking the tile must launch the picture selector, but its result is delivered by hand
        // below.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(images).getNextStartedActivity().getComponent().getClassName());
        // A real three-byte file is written so that the upload has content to send.
        File photo = File.createTempFile("shop", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Fed straight into onActivityResult with the selector's request code, as a one-item
        // result in which both the path and the compress path point at the file.
        images.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        images.findViewById(R.id.btn_next).performClick();

        GuideRepairTypeActivity type = (GuideRepairTypeActivity) next(images);
        // The repair types load asynchronously from system/getAllCached, so the test waits for
        // them before choosing one.
        idleUntil(() -> type.items.size() > 0);
        // Clicking position 0 selects type 11, which the item's isCarTypeBool confirms. The type
        // is later sent as repairTypeId=11.
        type.lv.performItemClick(null, 0, 0);
        assertTrue(type.items.get(0).isCarTypeBool());
        type.findViewById(R.id.btn_next).performClick();
        GuideRepairScopeActivity scope = (GuideRepairScopeActivity) next(type);
        idleUntil(() -> scope.items.size() > 0);
        scope.lv.performItemClick(null, 0, 0);
        scope.findViewById(R.id.btn_next).performClick();

        GuideShopAddressActivity address = (GuideShopAddressActivity) next(scope);
        // Request code 4 stands for the map picker's answer. The address and coordinate strings go
        // on unchanged to the saved form.
        address.onActivityResult(4, Activity.RESULT_OK, new Intent().putExtra("address", "工业路1号")
                .putExtra("locationX", "113.5").putExtra("locationY", "22.5"));
        address.findViewById(R.id.btn_next).performClick();
        GuideShopNameActivity name = (GuideShopNameActivity) next(address);
        name.edName.setText("老王");
        name.edShopName.setText("老王修理厂");
        name.findViewById(R.id.btn_next).performClick();
        GuideShopDescribeActivity describe = (GuideShopDescribeActivity) next(name);
        describe.etDescribe.setText("诚信经营");
        describe.findViewById(R.id.btn_next).performClick();

        // The last screen finishes once the update answer arrives, and only then are the next
        // intent and the upload checked.
        idleUntil(() -> describe.isFinishing());
        assertEquals(NewShopDetailActivity.class.getName(), shadowOf(describe).getNextStartedActivity().getComponent().getClassName());
        // Exactly one file reached UploadServer, and its recorded name must be the value sent in
        // images.
        assertEquals(1, UploadServer.uploaded.size());
        String form = sentForm("usercompany/update");
        for (String sent : new String[] {"id=c1", "type=3", "name=老王修理厂", "contacts=老王", "address=工业路1号", "locationX=113.5",
                "locationY=22.5", "repairTypeId=11", "repairScopeId=21", "desc=诚信经营", "images=" + UploadServer.uploaded.get(0)}) {
            assertTrue(sent + " in " + form, form.contains(sent));
        }
    }
}
