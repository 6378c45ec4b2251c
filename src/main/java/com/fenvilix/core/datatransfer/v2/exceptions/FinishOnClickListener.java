package com.fenvilix.core.datatransfer.v2.exceptions;

import android.content.DialogInterface;

/**
 * Finishes the fragment's host activity on any click; the button index is ignored.
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final ErrorDialogFragment dialog;

    FinishOnClickListener(ErrorDialogFragment fragment) {
        dialog = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialog.getActivity().finish();
    }
}
