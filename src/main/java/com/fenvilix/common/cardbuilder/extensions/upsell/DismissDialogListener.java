/*
 * Negative-button handler for the registration dialog: it closes whichever dialog reports the
 * click, whatever button was pressed.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final RegistrationDialogFragment dialog;

	DismissDialogListener(RegistrationDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
	}
}
