/*
 * Closes the activity's error dialog when Ok is pressed.
 */
package com.fenvilix.core.registration.ui;

import android.content.DialogInterface;

final class ErrorDialogDismissListener implements DialogInterface.OnClickListener
{
    final ClientIdActivity activity;

    ErrorDialogDismissListener(ClientIdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The dialog comes from the activity's field, so if showError ran twice, the newest dialog
        // is the one closed.
        activity.errorDialog.dismiss();
    }
}
