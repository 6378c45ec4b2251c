/*
 * Click handler that closes whichever dialog it is attached to; IosWarningDialogFragment installs
 * it as the OK button's action.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final IosWarningDialogFragment fragment;

    DismissClickListener(final IosWarningDialogFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
