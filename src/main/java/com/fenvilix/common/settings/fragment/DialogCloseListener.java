package com.fenvilix.common.settings.fragment;

import android.app.Dialog;
import android.view.View;

import java.util.Iterator;

import de.a.a.a.a.f;

/**
 * Dismisses the dialog first, then clears the three message codes and empties crouton.a after
 * passing each entry to f.a.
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
		
		f crouton = f.a();
		crouton.removeMessages(-1040157475);
		crouton.removeMessages(794631);
		crouton.removeMessages(-1040155167);
		
		Iterator<de.a.a.a.a.c> croutons = crouton.a.iterator();
		
		while (croutons.hasNext())
		{
			f.a(croutons.next());
		}
		
		crouton.a.clear();							
	}	
}
