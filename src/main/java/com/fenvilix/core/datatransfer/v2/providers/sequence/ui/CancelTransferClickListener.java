/*
 * Handles the Yes button of CancelConfirmDialog. It logs a cancellation analytics event, marks the
 * session Cancelled, dismisses the dialog and finishes the DataTransferActivity.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence.ui;

import android.content.DialogInterface;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;

final class CancelTransferClickListener implements DialogInterface.OnClickListener
{
  final CancelConfirmDialog dialog;

  CancelTransferClickListener(CancelConfirmDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    DataTransferActivity activity = (DataTransferActivity) dialog.getActivity();
    AnalyticsTracker.sendEvent(activity, AnalyticsTracker.EventAction.TRANSFER_CANCELLED, "Transfer cancelled");
    Session session = ServiceContainer.getInstance().get(Session.class);
    session.setState(Session.State.Cancelled);
    dialogInterface.dismiss();
    // The state is set first because the activity's overridden finish reads it to choose between
    // cancelling through the sequence service and showing the dialog again.
    activity.finish();
  }
}
