// Stand-in for RongCloud IM kit: the chat input bar, here a row with one button per plugin.
package io.rong.imkit.conversation.extension;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;

/**
 * Only the plugin buttons are shown, with no text field, voice button or emoticon board, unlike
 * the RongCloud input bar.
 */
public class RongExtension extends LinearLayout {
    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private IPluginModule pendingPlugin;

    public RongExtension(Fragment fragment, Conversation.ConversationType type, String targetId) {
        super(fragment.requireContext());
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        setOrientation(HORIZONTAL);
        final List<IPluginModule> plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        for (int i = 0; i < plugins.size(); i++) {
            final IPluginModule plugin = plugins.get(i);
            final int index = i;
            Button b = new Button(getContext());
            b.setText(plugin.obtainTitle(getContext()));
            b.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            b.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(RongExtension.this.fragment, RongExtension.this, index);
                }
            });
            addView(b);
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        fragment.requestPermissions(permissions, requestCode);
    }

    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands an activity result to the plugin that asked for it. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (pendingPlugin != null) {
            pendingPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Hands a permission result to the plugin that asked for it. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingPlugin instanceof IPluginRequestPermissionResultCallback) {
            return ((IPluginRequestPermissionResultCallback) pendingPlugin)
                    .onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
        }
        return false;
    }
}
