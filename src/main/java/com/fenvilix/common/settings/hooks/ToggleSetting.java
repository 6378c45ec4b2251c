package com.fenvilix.common.settings.hooks;

/**
 * An interface to provide a toggle state for settings.
 */

public interface ToggleSetting extends Setting {
	
	/**
	 * Reports the on/off state; there is no separate enabled flag here.
	 */
	public boolean isSet();

	/**
	 * The toggle action, run when the setting is clicked; true marks the click as handled.
	 */
	public boolean onToggle();
}
