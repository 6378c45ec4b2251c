/*
 * Takes local broadcasts carrying a "text" message and an enum "style". It shows the message as a
 * crouton inside whichever nested preference-screen dialog is open. SettingsFragment registers it
 * only while resumed. With no open dialog, the broadcast is dropped.
 */
package com.fenvilix.common.settings.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenvilix.core.hub.utils.CroutonProvider;

final class CroutonReceiver extends BroadcastReceiver
{
	final SettingsFragment fragment;
	
	CroutonReceiver(SettingsFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String message = intent.getStringExtra("text");
		Enum style = (Enum) intent.getSerializableExtra("style");
		Dialog dialog = fragment.findDialog(fragment.getPreferenceScreen());
		
		if (dialog != null)
		{
			View bottomSpace = dialog.findViewById(android.R.id.content);			
			CroutonProvider.showInGroup(fragment.getActivity(), message, style, (ViewGroup)bottomSpace);
		}
	}	
}
