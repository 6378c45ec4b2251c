/*
 * Obtains Google Drive authorization as one step of a transfer sequence. The fragment is retained
 * and builds a GoogleApiClient for the Drive API with file and app-folder scopes, connecting it on
 * start and disconnecting it on stop. A successful connection is released at once and the sequence
 * advances. A failure either launches a resolution flow with request code 1, whose result
 * reconnects or ends the activity, or shows an error dialog that finishes the activity when
 * dismissed.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud.storage.files.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;

/**
 * This Fragment handles "resolving" any {@code ConnectionResult}s
 * that {@code GoogleApiClient} may encounter during {@code connect()}s.
 */
public class GoogleAuthFragment extends WaitFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
  //####################################################################################
  // Members
  //####################################################################################
  protected GoogleApiClient client;

  //####################################################################################
  // Initialization
  //####################################################################################
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Retaining the instance means onCreate is not repeated when the activity is recreated, so
    // this single client survives configuration changes.
    setRetainInstance(true);
    client = new GoogleApiClient.Builder(getActivity()).addApi(Drive.API).addScope(Drive.SCOPE_FILE).addScope(Drive.SCOPE_APPFOLDER).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
  }

  @Override
  public void onStart()
  {
    super.onStart();
    client.connect();
  }

  @Override
  public void onStop()
  {
    super.onStop();
    // The guard leaves alone a client that is already disconnected, for example after onConnected
    // has released it.
    if (client.isConnecting() || client.isConnected())
    {
      disconnectClient();
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request code 1 matches the one passed to startResolutionForResult below. When this fragment
    // is the activity's SEQUENCE_FRAGMENT, DataTransferActivity forwards results here. A cancelled
    // resolution, or any other request code, disconnects and finishes the activity.
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == Activity.RESULT_OK)
    {
      client.connect();
    }
    else
    {
      disconnectClient();
      getActivity().finish();
    }
  }

  private void disconnectClient()
  {
    if (client != null)
    {
      client.disconnect();
    }
  }

  //####################################################################################
  // GoogleApiClient.ConnectionCallbacks()
  //####################################################################################
  @Override
  public void onConnected(Bundle bundle)
  {
    // The connection is not used anywhere else in this fragment, so the client is released before
    // the next sequence step starts.
    disconnectClient();
    SequenceLauncher.nextStep(getActivity());
  }

  @Override
  public void onConnectionSuspended(int cause)
  {
  }

  //####################################################################################
  // GoogleApiClient.OnConnectionFailedListener()
  //####################################################################################
  /**
   * Called when {@code client} is trying to connect but failed.
   * Starts the resolution of {@code result} if there is a resolution
   * available, else shows an error dialog.
   */
  @Override
  public void onConnectionFailed(ConnectionResult result)
  {
    Log.i("GoogleAuth", "GoogleApiClient connection failed: " + result.toString());
    if (!result.hasResolution())
    {
      Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), getActivity(), 0);
      // Closing the dialog by any means finishes the activity, so a failure with no resolution
      // ends this step.
      errorDialog.setOnDismissListener(new DismissFinishListener(this));
      errorDialog.show();
      return;
    }
    try
    {
      // getActivity() is null once the fragment is detached. A failure that arrives then starts no
      // resolution.
      if(this.isAdded())
      {
        result.startResolutionForResult(getActivity(), 1);
      }
    }
    catch (IntentSender.SendIntentException e)
    {
      Log.e("GoogleAuth", "Exception while starting resolution activity", e);
    }
  }
}
