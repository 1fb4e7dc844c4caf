/*
 * Holds five named int compile-time constants; javac inlines each value into reading classes, so
 * changing one requires recompiling callers.
 */
package com.melbelor;

public final class R$integer {
	public static final int abc_config_activityDefaultDur = 2131427328;
	public static final int abc_config_activityShortDur = 2131427329;
	public static final int cancel_button_image_alpha = 2131427333;
	public static final int config_tooltipAnimTime = 2131427335;
	public static final int status_bar_notification_info_maxnum = 2131427383;
}
