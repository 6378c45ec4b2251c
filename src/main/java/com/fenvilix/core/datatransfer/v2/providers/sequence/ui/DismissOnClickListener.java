/*
 * Handles the No button of CancelConfirmDialog by only dismissing the dialog, leaving the transfer
 * and the session state as they were.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence.ui;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener
{
  final CancelConfirmDialog dialog;

  DismissOnClickListener(CancelConfirmDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.dismiss();
  }
}
