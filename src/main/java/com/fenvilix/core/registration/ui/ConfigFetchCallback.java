/*
 * Handles the final configuration fetch. On success it closes the progress dialog, logs, pauses
 * the hub controller and finishes the activity. On failure it shows a generic error.
 */
package com.fenvilix.core.registration.ui;

import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.core.registration.RegistrationResourceIds;

final class ConfigFetchCallback implements Callback
{
    final ClientIdActivity activity;

    ConfigFetchCallback(ClientIdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess()
    {
        activity.dismissProgress();
		Log.d(ClientIdActivity.class.getSimpleName(), "getConfig succeeded!");
		// The hub controller is paused before the activity finishes.
		activity.hubController.pause();
		
		activity.finish();      
   }

 

    @Override
    public final void onFailure()
    {
        activity.dismissProgress();
        activity.showError(activity.getResources().getString(RegistrationResourceIds.common__error_other));
    }
    
}
