/*
 * Drives the shop detail screens against canned server replies and checks what they show and which
 * screens they start. Each test stores login values in shared preferences, registers the replies
 * it needs with answer, builds the activity through Robolectric, and then waits with idleUntil for
 * the asynchronous loads before asserting. The detail list is not laid out under the test runner,
 * so shopHeader creates and binds its first row by hand to read the shop's header views. Started
 * screens are read back from the activity's shadow, and sent request bodies are read with
 * sentForm.
 */
package nlwl.com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import nlwl.com.ui.App;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.activity.niuDev.activity.CallPhoneActivity;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.lanaer.ui.pagerpreviewlib.PagerPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tyre shop's detail from the list row, then its call button opens the call flow; a repair shop's chat entry. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTyreRepairActivityTest extends ServerTestBase {

    @Test
    public void showsShopAndCallOpensCallScreen() throws Exception {
        // The login values are stored before the activity is built, so they are already in place
        // when its setup runs.
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        prefs.putString("userId", "u1");
        prefs.putString("type", "1");
        // The detail reply names shop s1 with a single photo, and its companyName is the text the
        // header assertion below expects.
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"s1\",\"companyName\":\"老王轮胎\","
                + "\"contacts\":\"王师傅\",\"mobile\":\"13800000000\",\"images\":\"a.jpg\"}}");
        answer("appraise/shop/list/v1", "{\"code\":0}");
        // With this share-state reply, the test expects the call tap to start CallPhoneActivity.
        answer("shareMiniPro/enableForceShare", "{\"code\":0,\"data\":{\"enable\":false}}");
        // These are the extras a shop list row passes; id selects the shop, and the getById form
        // must carry that id.
        Intent fromList = new Intent(RuntimeEnvironment.getApplication(), DetailsTyreRepairActivity.class)
                .putExtra("id", "s1").putExtra("distance", "3.0").putExtra("merchant_rank", 1);
        DetailsTyreRepairActivity activity = Robolectric.buildActivity(DetailsTyreRepairActivity.class, fromList).setup().get();

        // The shop's reviews are asked for only once its detail answer has been applied.
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("appraise/shop/list/v1")));
        View header = shopHeader(activity);
        assertEquals("老王轮胎", ((TextView) header.findViewById(R.id.merchant_NameTv)).getText().toString());
        // sentForm returns the decoded form of the getById call, so this proves that the intent's
        // id reached the request.
        assertTrue(sentForm("usercompany/v1/getById").contains("id=s1"));

        activity.findViewById(R.id.ll_phone).performClick();
        // The start does not happen at once after the click, so the test idles until the shadow
        // records one; peek leaves it queued for the get below.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallPhoneActivity.class.getName(), call.getComponent().getClassName());
        // The call screen receives the shop's id from the detail reply under the extra name
        // shopid.
        assertEquals("s1", call.getStringExtra("shopid"));
        // The share-state request sent on the call tap must carry type=3.
        assertTrue(sentForm("shareMiniPro/enableForceShare").contains("type=3"));
    }

    /** A repair shop open to messages shows its 私信 entry, which opens the chat with the shop. */
    @Test
    public void repairShopChatEntryOpensConversation() throws Exception {
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstances(RuntimeEnvironment.getApplication());
        prefs.putString("key", "k1");
        // imSwitch set to true, together with privateMessageButtonState true in the reply, is the
        // pair under which the 私信 entry is expected to be visible.
        prefs.putBoolean("imSwitch", true);
        ((App) RuntimeEnvironment.getApplication()).initRongCloud(); // registers the chat screen, as the start page does
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"s2\",\"userId\":\"u7\",\"companyName\":\"老李修理厂\","
                + "\"privateMessageButtonState\":true}}");
        DetailsRepairActivity activity = Robolectric.buildActivity(DetailsRepairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsRepairActivity.class).putExtra("id", "s2")).setup().get();
        // shopData turning non-null marks the detail reply as applied; only after that are llIm's
        // visibility and text worth checking.
        idleUntil(() -> activity.shopData != null);
        assertEquals(View.VISIBLE, activity.llIm.getVisibility());
        assertTrue(findView(activity.llIm, TextView.class, "私信") != null);
        activity.llIm.performClick();
        // No idle is needed here because the click records the chat start directly; targetId is
        // the reply's userId u7, not the shop id s2.
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("u7", chat.getStringExtra("targetId"));
    }

    /** The shop's second photo opens the preview at that photo. */
    @Test
    public void tappedShopPhotoOpensPreviewAtIt() throws Exception {
        // Two comma-separated images give the banner two photos.
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"s1\",\"images\":\"a.jpg,b.jpg\"}}");
        DetailsTyreRepairActivity activity = Robolectric.buildActivity(DetailsTyreRepairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsTyreRepairActivity.class).putExtra("id", "s1")).setup().get();
        idleUntil(() -> activity.shopData != null);
        Banner banner = shopHeader(activity).findViewById(R.id.banner);
        BannerAdapter photos = banner.getAdapter();
        // The banner's adapter is driven by hand: a holder for position 2 is created and bound so
        // that its click listener exists without a layout pass.
        RecyclerView.ViewHolder second = photos.createViewHolder(banner, photos.getItemViewType(2));
        photos.bindViewHolder(second, 2); // the looping banner's page 2 is the second photo
        second.itemView.performClick();

        // The preview is built from the intent the photo tap started, so its index text reflects
        // the extras that tap passed; 2/2 means the second of two photos.
        PagerPreviewActivity preview = Robolectric.buildActivity(PagerPreviewActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("2/2", preview.tvIndex.getText().toString());
    }

    /** A shop without photos still shows its detail. */
    @Test
    public void shopWithoutPhotosShowsDetail() throws Exception {
        // This reply has no images field at all, and the test passes only if the detail still
        // binds and shows the name.
        answer("usercompany/v1/getById", "{\"code\":0,\"data\":{\"_id\":\"s3\",\"companyName\":\"老赵轮胎\"}}");
        DetailsTyreRepairActivity activity = Robolectric.buildActivity(DetailsTyreRepairActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailsTyreRepairActivity.class).putExtra("id", "s3")).setup().get();
        idleUntil(() -> activity.shopData != null);
        assertEquals("老赵轮胎", ((TextView) shopHeader(activity).findViewById(R.id.merchant_NameTv)).getText().toString());
    }

    /** The detail list's first row, the shop's header, bound to the shop's answer. */
    private static View shopHeader(DetailsTyreRepairActivity activity) {
        // The header row is made from the adapter rather than from laid-out children, so it works
        // whether or not the RecyclerView has been measured; position 0 is taken as the header.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder header = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(header, 0);
        return header.itemView;
    }
}
