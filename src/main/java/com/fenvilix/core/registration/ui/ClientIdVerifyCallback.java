/*
 * Handles the outcome of ClientIdTask. On success it chains into fetching the configuration. On
 * failure it closes the progress dialog and shows the task's error message, unless there is
 * neither typed input nor a stored expiry.
 */
package com.fenvilix.core.registration.ui;

import android.text.TextUtils;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.ClientIdTask;
import com.fenvilix.common.InhanceHttpV2.tasks.ConfigTask;
import com.fenvilix.core.registration.RegistrationResourceIds;


final class ClientIdVerifyCallback implements Callback
{
    final ClientIdActivity activity;
    final ClientIdTask task;

    ClientIdVerifyCallback(ClientIdActivity activity, ClientIdTask task)
    {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public final void onSuccess()
    {
        // A RuntimeException thrown while creating or starting ConfigTask becomes the
        // config-failed dialog; later results go to ConfigFetchCallback.
        try
        {
            new ConfigTask().execute(new Callback[] { new ConfigFetchCallback(activity) });
        }
        catch (RuntimeException e)
        {
            activity.showError(activity.getString(RegistrationResourceIds.common__get_config_failed));
        }
    }

    @Override
    public final void onFailure()
    {
        activity.dismissProgress();
        // When validation started automatically from onCreate with an empty input field and no
        // stored expiry, the failure is silent and the screen stays open.
        if (!TextUtils.isEmpty(activity.clientIdInput.getText())
                || !TextUtils.isEmpty(activity.clientStore.getTimeIdExpires()))
        {
            activity.showError(task.errorMessage);
        }
    }
}
