/*
 * Finishes the fragment's hosting activity when a dialog closes. GoogleAuthFragment attaches it to
 * the error dialog it shows for a connection failure that cannot be resolved.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.files.auth;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnDismissListener
{
  final GoogleAuthFragment fragment;

  DismissFinishListener(GoogleAuthFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onDismiss(DialogInterface dialogInterface)
  {
    fragment.getActivity().finish();
  }
}
