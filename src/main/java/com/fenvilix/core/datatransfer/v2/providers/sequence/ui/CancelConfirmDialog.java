/*
 * A Yes/No dialog that DataTransferActivity.finish shows when the session state requires
 * confirmation. Yes goes to CancelTransferClickListener, which cancels the session and finishes
 * the activity; No only dismisses the dialog.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.fenvilix.core.datatransfer.StringResourceIds;

/**
 * This class provides a dialog to confirm cancellation of a transfer
 */
public final class CancelConfirmDialog extends DialogFragment
{
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // Retaining the instance keeps this dialog fragment across configuration changes.
    setRetainInstance(true);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(getResources().getString(StringResourceIds.ctx__dt_dialog_confirm_to_exit)).setPositiveButton(getResources().getString(StringResourceIds.common__yes), new CancelTransferClickListener(this))
            .setNegativeButton(getResources().getString(StringResourceIds.common__no), new DismissOnClickListener(this));

    return builder.create();
  }

}
