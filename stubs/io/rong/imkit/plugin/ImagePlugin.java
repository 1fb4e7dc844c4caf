// Stand-in for RongCloud IM kit (2.x API): the image plugin.
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
