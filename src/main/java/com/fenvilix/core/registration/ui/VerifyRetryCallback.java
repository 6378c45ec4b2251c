/*
 * Handles DeviceRegistrationTask. Success continues to client ID verification. Failure shows a
 * generic error, and showError also closes the progress dialog.
 */
package com.fenvilix.core.registration.ui;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.core.registration.RegistrationResourceIds;

final class VerifyRetryCallback implements Callback
{
    final ClientIdActivity activity;
    
    VerifyRetryCallback(ClientIdActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess()
    {
        // Verification can still end silently if no plan ID is stored.
        activity.verifyClientId();
    }

    @Override
    public final void onFailure()
    {
        activity.showError(activity.getResources().getString(RegistrationResourceIds.common__error_other));
    }

}
