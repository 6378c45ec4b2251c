/*
 * Lets a preference change through only while the item's ValueSetting handler reports itself
 * enabled; returning false makes Android discard the new value. SettingsFragment attaches it only
 * when the handler is a ValueSetting.
 */
package com.fenvilix.common.settings.fragment;

import android.preference.Preference;

import com.fenvilix.common.settings.hooks.ValueSetting;
import com.fenvilix.common.settings.model.SettingsConfig;

final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	final SettingsFragment fragment;
	final SettingsConfig item;
	
	PreferenceChangeListener(SettingsFragment fragment, SettingsConfig item)
	{
		this.fragment = fragment;
		this.item = item;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) 
	{
		if (((ValueSetting)this.item.handler).isEnabled())
		{
			return true;
		}

		return false;
	}	
}
