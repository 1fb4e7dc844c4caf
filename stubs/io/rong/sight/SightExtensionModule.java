// Stand-in for RongCloud Sight (short video) kit: its input-bar module; recording and sending need the service.
package io.rong.sight;

import io.rong.imkit.DefaultExtensionModule;

public class SightExtensionModule extends DefaultExtensionModule {
}
