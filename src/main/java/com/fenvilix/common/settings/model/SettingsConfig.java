/*
 * Describes one setting: by default the value and default types are String, it is stored in the
 * same file PrefsStateStore opens, it is persistent and visible, and it has no handler.
 */
package com.fenvilix.common.settings.model;

import com.fenvilix.common.settings.hooks.Setting;

public final class SettingsConfig{

	public String name;
	public Class<?> valueType = String.class;
	public Class<?> defaultType = String.class;
	public String prefsFileName = "SuperheroPrefsFile";
	public boolean persistent = true;
	public boolean visible = true;
	public Setting handler;

}
