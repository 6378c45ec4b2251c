package com.fenvilix.common.settings.fragment;

import android.app.Dialog;
import android.view.View;

import de.keyboardsurfer.android.widget.crouton.Crouton;

/**
 * Dismisses the dialog first, then cancels every crouton, queued or showing.
 */
final class DialogCloseListener implements View.OnClickListener
{
	final SettingsFragment fragment;
	final Dialog dialog;
	
	DialogCloseListener(SettingsFragment fragment, Dialog dialog)
	{
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) 
	{
		this.dialog.dismiss();
		Crouton.cancelAllCroutons();
	}	
}
