/*
 * Hosts the transfer sequence UI and routes its cancellation. Each screen arrives as an intent
 * whose SEQUENCE_FRAGMENT extra names a fragment class; the fragment is placed under that tag and
 * receives both activity results and the sequence messages handled by TransferBroadcastReceiver.
 * finish is overridden so that leaving either asks for confirmation or tells SequenceService to
 * cancel. The activity really closes through finishImmediately, or when onResume finds the session
 * Closed. The Session in the ServiceContainer is state shared with the dialog listeners and the
 * receiver.
 */
package com.fenvilix.core.datatransfer.v2.providers.sequence.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.exceptions.ExceptionDialog;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceService;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.ui.pairing.PairingBanner;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;

/**
 * Handles transfer sequence execution and cancellation
 */
public class DataTransferActivity extends TrackedActivity
{
  /**
   * Created in onStart and unregistered in onStop, so broadcasts reach the activity only while it
   * is started.
   */
  private BroadcastReceiver receiver;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_transfer);
    getActionBar().setDisplayHomeAsUpEnabled(true);

    Session session = ServiceContainer.getInstance().get(Session.class);
    // Any transfer type other than Wifi, Aws and GoogleDrive keeps the default title.
    switch (session.getTransferType())
    {
      case Wifi:
        getActionBar().setTitle(getResources().getString(StringResourceIds.ctx__dtx_card_title));
        break;
      case Aws:
      case GoogleDrive:
        getActionBar().setTitle(getResources().getString(StringResourceIds.ctx__cloud_card_title));
        break;
    }

    PairingBanner.bindBanner(this, (ViewGroup) findViewById(ViewIds.dt_banner));
    // On recreation the fragment manager restores the placed fragment itself, so the launch intent
    // is replayed only on a fresh start.
    if (savedInstanceState == null)
    {
      onNewIntent(getIntent());
    }
  }

  @Override
  protected void onStart()
  {
    receiver = new TransferBroadcastReceiver(this);
    LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ctx-broadcast"));
    super.onStart();
  }

  @Override
  protected void onStop()
  {
    if (receiver != null)
    {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
    super.onStop();
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    if (intent == null || intent.getExtras() == null)
    {
      return;
    }

    Bundle bundle = intent.getExtras();
    if (bundle.containsKey("SEQUENCE_FRAGMENT"))
    {
      // The extra holds a Class object that needs an accessible no-argument constructor. The whole
      // extras bundle, including this key, becomes the fragment's arguments.
      Class fragmentClass = (Class) bundle.get("SEQUENCE_FRAGMENT");
      Fragment newFragment;
      try
      {
        newFragment = (Fragment) fragmentClass.newInstance();
        newFragment.setArguments(bundle);
        // replace drops the previous sequence fragment. The tag is what onActivityResult and
        // TransferBroadcastReceiver look up.
        getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_placeholder, newFragment, "SEQUENCE_FRAGMENT").commit();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (IllegalAccessException e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * Handle the back (device back button) pressed
   */
  @Override
  public void onBackPressed()
  {
    finish();
  }

  /**
   * Handle the "Up" option item (action bar back button) pressed
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      // Sends the Up button through the same confirmation or cancellation path as the back key.
      case android.R.id.home:
        onBackPressed();
        break;
      default:
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    Session session = ServiceContainer.getInstance().get(Session.class);
    if (session.getState() == Session.State.Closed)
    {
      // super.finish bypasses the override below, so a Closed session ends the activity with no
      // dialog and no cancel request.
      super.finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwarding lets the current sequence fragment, such as GoogleAuthFragment after a
    // resolution, see results delivered to the activity.
    Fragment frag = getSupportFragmentManager().findFragmentByTag("SEQUENCE_FRAGMENT");
    if (frag != null)
    {
      frag.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Called by onBackPressed(), cancelActivity() or the cancel confirmation dialog
   */
  @Override
  public void finish()
  {
    Session session = ServiceContainer.getInstance().get(Session.class);

    // If the current state needs no confirmation, cancel the sequence straight away
    if (!session.getState().getCancelDialog())
    {
      // The activity stays open here; the receiver calls finishImmediately when a CANCEL sequence
      // message arrives.
      Intent intent = new Intent(this, SequenceService.class);
      intent.setAction("SEQUENCE_CANCEL");
      startService(intent);
    }
    else
    {
      // User has pressed the cancel button and is requesting to exit.
      // Show a dialog to confirm the exit
      CancelConfirmDialog dialog = new CancelConfirmDialog();
      dialog.show(getSupportFragmentManager(), "CANCEL_DIALOG");
    }
  }

  protected final void showException(Exception e)
  {
    new ExceptionDialog().show(this, e);
  }

  /**
   * Records a button-press analytics event, then takes the same confirmation or cancel path as the
   * back key.
   */
  public void cancelActivity(View view)
  {
    AnalyticsTracker.sendEvent(this, AnalyticsTracker.EventAction.BUTTON_PRESS, getString(StringResourceIds.hub__cancel_btn_click));
    finish();
  }

  /**
   * Finishes the Activity without the cancellation handling of finish()
   */
  final void finishImmediately()
  {
    // Used by TransferBroadcastReceiver on a CANCEL sequence message.
    super.finish();
  }
}
