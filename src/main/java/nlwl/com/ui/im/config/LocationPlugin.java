/*
 * Adds a location entry to the chat input's plugin panel that lets the user pick a place and send
 * it as a location message. onClick records the current conversation, then opens
 * ChoiceAddressActivity at once or first asks for location and network permissions. After that
 * request, onRequestPermissionResult opens the picker if the permissions are present. When the
 * picker returns OK, onActivityResult reads its extras and sends a LoactionMessage to the recorded
 * conversation, so onClick must have run before a result arrives.
 */
package nlwl.com.ui.im.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imkit.utils.PermissionCheckUtil;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.sight.R;

import nlwl.com.ui.im.ChoiceAddressActivity;
import nlwl.com.ui.im.message.LoactionMessage;

/**
 * 位置插件
 */

public class LocationPlugin implements IPluginModule, IPluginRequestPermissionResultCallback {


    /**
     * Request code used when starting the place picker through the extension.
     */
    public static final int RESULT_CODE = 1;

    /**
     * Set on each onClick and read in onActivityResult to address the outgoing message.
     */
    public Conversation.ConversationType mConversationType;
    public String mTargetId;

    public LocationPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_location_selector);
    }

    @NonNull
    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_location_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a null intent sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Missing coordinates default to 0.0, so a result without them still sends a
                // message at 0,0.
                double lat = data.getDoubleExtra("lat", 0.0);
                double lng = data.getDoubleExtra("lng", 0.0);
                String poi = data.getStringExtra("poi");//地址
                String thumb = data.getStringExtra("thumb");//静态图
                // The message is built for the conversation stored by onClick, using mTargetId and
                // mConversationType.
                Message message = Message.obtain(mTargetId, mConversationType, LoactionMessage.obtain(lat, lng, poi, thumb));
                // The two "位置" strings are passed along with the message, and the callback methods
                // have empty bodies, so the send outcome is not acted on here.
                RongIM.getInstance().sendMessage(message, "位置", "位置", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode e) {
                    }
                });
            }
        }
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension, int index) {
        mConversationType = extension.getConversationType();
        mTargetId = extension.getTargetId();
        // Coarse location, fine location and network state are checked as one set before deciding
        // whether to ask.
        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE"};
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            startLocationActivity(currentFragment, extension);
        } else {
            // 0xFF is the request code for the permission request, and the answer comes back to
            // onRequestPermissionResult because this plugin is passed as the callback.
            extension.requestPermissionForPluginResult(permissions, 0xFF, this);
        }

    }

    private void startLocationActivity(Fragment currentFragment, final RongExtension extension) {

        //跳转到地图选择位置


        Intent location = new Intent(currentFragment.getActivity(), ChoiceAddressActivity.class);
        // Starting the picker through the extension sends its result back to this plugin's
        // onActivityResult.
        extension.startActivityForPluginResult(location, RESULT_CODE, LocationPlugin.this);

    }

    @Override
    public boolean onRequestPermissionResult(Fragment fragment, RongExtension rongExtension,
                                             int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Re-checks the actual permission state instead of reading grantResults, and shows the
        // failure alert only while the fragment is attached to an activity.
        if (PermissionCheckUtil.checkPermissions(fragment.getActivity(), permissions)) {
            startLocationActivity(fragment, rongExtension);
        } else if (fragment.getActivity() != null) {
            PermissionCheckUtil.showRequestPermissionFailedAlter(fragment.getContext(), permissions, grantResults);
        }
        // Returns true in every case.
        return true;
    }

}
