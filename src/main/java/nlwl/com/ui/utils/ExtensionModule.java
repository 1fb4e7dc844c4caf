/*
 * Supplies the chat input extension with a fixed plugin set, a location plugin followed by an
 * image plugin, for every conversation type, and keeps whatever emoticon tabs the parent class
 * supplies.
 */
package nlwl.com.ui.utils;

import android.widget.EditText;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.DefaultLocationPlugin;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ExtensionModule extends DefaultExtensionModule {
    private EditText mEditText;
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // A new list is built on each call and the conversationType argument is not read, so every
        // conversation gets the same plugins in this order.
        List<IPluginModule> pluginModules = new ArrayList<>();
        IPluginModule location =  new DefaultLocationPlugin();
        IPluginModule image =  new ImagePlugin();
        pluginModules.add(location);
        pluginModules.add(image);
        return pluginModules;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        return super.getEmoticonTabs();
    }
}
