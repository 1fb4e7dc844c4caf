// Stand-in for RongCloud IM kit (2.x API): an input-bar plugin.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
