// Stand-in for RongCloud IM kit (2.x API): the location plugin.
package io.rong.imkit.plugin;

public class DefaultLocationPlugin implements IPluginModule {
}
