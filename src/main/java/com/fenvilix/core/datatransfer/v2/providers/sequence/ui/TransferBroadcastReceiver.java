/*
 * Receives local "ctx-broadcast" intents for DataTransferActivity and acts on the BroadcastMessage
 * in their ctx-broadcast-data extra. An ExceptionMessage moves the session to Error and shows the
 * exception. A SequenceMessage is passed to the current sequence fragment, with the banner rebound
 * first for BANNER_UPDATED. A CANCEL message instead finishes the activity without confirmation.
 * Any other message is ignored.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;
import com.fenvilix.core.datatransfer.v2.ui.pairing.PairingBanner;

final class TransferBroadcastReceiver extends BroadcastReceiver
{
  final DataTransferActivity activity;

  TransferBroadcastReceiver(DataTransferActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    BroadcastMessage message = ((BroadcastMessage) intent.getSerializableExtra("ctx-broadcast-data"));
    if (message instanceof ExceptionMessage)
    {
      Session session = ServiceContainer.getInstance().get(Session.class);
      session.setState(Session.State.Error);
      activity.showException(((ExceptionMessage) message).exception);
    }
    else if (message instanceof SequenceMessage)
    {
      SequenceMessage msg = ((SequenceMessage) message);
      try
      {
        // Types other than these two reach the fragment unchanged. CANCEL returns early, so its
        // message is never forwarded.
        switch (msg.broadcastType)
        {
          case BANNER_UPDATED:
            PairingBanner.bindBanner(context, (ViewGroup) activity.findViewById(ViewIds.dt_banner));
            break;
          case CANCEL:
            activity.finishImmediately();
            return;
        }
        Fragment frag = activity.getSupportFragmentManager().findFragmentByTag("SEQUENCE_FRAGMENT");
        // If no fragment has been placed yet, the message is dropped. A fragment that is not a
        // BaseSequenceFragment throws ClassCastException, and the catch shows it as an exception.
        if (frag != null)
        {
          ((BaseSequenceFragment) frag).onSequenceMessage(msg);
        }
      }
      catch (Exception e)
      {
        activity.showException(e);
      }
    }
  }
}
