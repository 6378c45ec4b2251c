package com.fenvilix.common.settings.hooks;

/**
 * An interface to provide a value for settings.
 */

public interface ValueSetting extends Setting {
	
	/**
	 * The value is untyped, so callers must cast it to the class they expect.
	 */
	public boolean isEnabled();
	public Object getValue();
}
