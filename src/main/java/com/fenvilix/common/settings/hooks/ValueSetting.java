package com.fenvilix.common.settings.hooks;

/**
 * An interface to provide a value for settings.
 */

public interface ValueSetting extends Setting {
	
	public boolean isEnabled();
	/**
	 * The value is untyped, so callers must cast it to the class they expect.
	 */
	public Object getValue();
}
