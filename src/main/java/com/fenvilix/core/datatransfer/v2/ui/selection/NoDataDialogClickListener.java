/*
 * Ends the flow from the no-data dialog's OK button by marking the session Cancelled and finishing
 * the activity that hosts the dialog. The session is fetched from the service container on each
 * click.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.content.DialogInterface;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.session.Session.State;

final class NoDataDialogClickListener implements DialogInterface.OnClickListener
{
	final NoDataDialogFragment fragment;

	NoDataDialogClickListener(NoDataDialogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Session session = ServiceContainer.getInstance().get(Session.class);
		session.setState(State.Cancelled);

		this.fragment.getActivity().finish();
	}
}
