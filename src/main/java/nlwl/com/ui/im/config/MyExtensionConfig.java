/*
 * Customises the chat input's plugin list by taking the default modules for the conversation,
 * dropping each file plugin and appending a location plugin, with a new LocationPlugin built on
 * every call.
 */
package nlwl.com.ui.im.config;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {

    public static final String TAG = "MyExtensionConfig";

    public MyExtensionConfig() {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);

        //去除默认的"文件"菜单
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        // Removing through the iterator lets entries be dropped mid-loop, where removing from the
        // list directly would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            IPluginModule item = iterator.next();
            if (item instanceof FilePlugin)
                iterator.remove();
        }

        // Added after the defaults, so location comes last in the panel.
        pluginModules.add(new LocationPlugin());//位置


        return pluginModules;
    }
}
