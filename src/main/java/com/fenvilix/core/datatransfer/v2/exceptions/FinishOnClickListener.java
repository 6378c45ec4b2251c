/*
 * Answers a press on the error dialog by finishing the activity that hosts the given
 * ErrorDialogFragment, whichever button was pressed.
 */
package com.fenvilix.core.datatransfer.v2.exceptions;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogFragment fragment;

    FinishOnClickListener(ErrorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
