/*
 * Hands a preference click to the item's ToggleSetting handler. Its onToggle result tells Android
 * whether the click was handled; true stops further default handling.
 */
package com.fenvilix.common.settings.fragment;

import android.preference.Preference;

import com.fenvilix.common.settings.hooks.ToggleSetting;

final class PreferenceClickListener implements Preference.OnPreferenceClickListener
{
	final SettingsFragment fragment;
	final ToggleSetting handler;
	
	PreferenceClickListener(SettingsFragment fragment, ToggleSetting handler)
	{
		this.fragment = fragment;
		this.handler = handler;
	}
	
	@Override
	public final boolean onPreferenceClick(Preference preference) 
	{
		return handler.onToggle();
	}	
}
