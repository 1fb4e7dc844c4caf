/*
 * Builds a job seeker's card view holder from SeekJobProvider in a bare FragmentActivity and binds
 * it to a received private message carrying a SeekJobMessage made from JSON. It then taps the call
 * button and the first number in the dialog. The permission request must come first. Once
 * CALL_PHONE is granted and the result is delivered, the next started activity must dial the
 * card's mobile and a call-log request must follow.
 */
package nlwl.com.ui.im.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import nlwl.com.ui.R;
import nlwl.com.ui.ServerTestBase;
import nlwl.com.ui.im.message.SeekJobMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A job seeker's card in the chat: its call button asks for the phone permission, and dials and logs the call once it is granted. */
@RunWith(RobolectricTestRunner.class)
public class SeekJobProviderTest extends ServerTestBase {

    @Test
    public void callAsksForThePhonePermissionThenDials() throws Exception {
        signIn();
        answer("calllog/save", "{\"code\":0}");
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeekJobProvider provider = new SeekJobProvider();
        // The FrameLayout is only a parent for inflating; the holder's views are reached by id
        // afterwards.
        ViewHolder holder = provider.onCreateMessageContentViewHolder(new FrameLayout(chat), 0);
        Message message = Message.obtain("u8", Conversation.ConversationType.PRIVATE, null);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        provider.bindMessageContentViewHolder(holder, null, new SeekJobMessage("{\"id\":\"s1\",\"type\":2,"
                + "\"contacts\":\"李师傅\",\"userId\":\"u8\",\"mobile\":\"13800000001\",\"salary\":\"8000\"}"), new UiMessage(message), 0, new ArrayList<>(), null);

        // This card's call button has the id ll_phome, and its tap opens the number dialog used on
        // the next line.
        holder.getView(R.id.ll_phome).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.number1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(chat).getNextStartedActivity().getAction()); // not a call
        ShadowActivity.PermissionsRequest asked = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);

        // The permission is granted in the shadow application before the result reaches the
        // activity, so a check made while handling the result passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        chat.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The dialled URI carries this card's mobile, 13800000001.
        assertEquals("tel:13800000001", shadowOf(chat).getNextStartedActivity().getDataString());
        idleUntil(() -> requests.stream().anyMatch(r -> r.getPath().endsWith("calllog/save")));
        // The form is read only once the request has been seen, and its type must be 8, where the
        // recruit card sends 7.
        assertTrue(sentForm("calllog/save").contains("type=8"));
    }
}
