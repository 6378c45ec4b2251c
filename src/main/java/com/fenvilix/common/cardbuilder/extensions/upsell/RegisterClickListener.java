/*
 * Positive-button handler for the registration dialog. It asks the hub controller about the
 * "Registration" permission at level "full", using the context that onCreateDialog last set on the
 * fragment.
 */
package com.fenvilix.common.cardbuilder.extensions.upsell;

import android.content.DialogInterface;

import com.fenvilix.core.hub.controller.HubController;

final class RegisterClickListener implements DialogInterface.OnClickListener {
	final RegistrationDialogFragment dialog;

	RegisterClickListener(RegistrationDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		HubController
				.getInstance(this.dialog.context)
				.hasPermissions("Registration", "full");
	}
}
