/*
 * Collects a client ID, stores it as the plan ID, and validates it through a chain of asynchronous
 * tasks. If the device is not activated, DeviceRegistrationTask runs first and VerifyRetryCallback
 * continues into verifyClientId. ClientIdTask is then reported to ClientIdVerifyCallback, and on
 * success ConfigTask is reported to ConfigFetchCallback, which closes this screen. A progress
 * dialog is shown when validation starts, and showError or dismissProgress closes it on the other
 * paths. Fields are package-private so that these callbacks can read them directly.
 */
package com.fenvilix.core.registration.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.ClientIdTask;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubControllerFactory;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.registration.RegistrationLayouts;
import com.fenvilix.core.registration.RegistrationViewIds;
import com.fenvilix.core.registration.RegistrationResourceIds;

public class ClientIdActivity extends ActionBarActivity
{
    HubController hubController;
    Context appContext;
    ProgressDialog progressDialog;
    
    StateStore clientStore;
    
    EditText clientIdInput;
    
    AlertDialog errorDialog;
	
    String clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(RegistrationLayouts.activity_client_id);
        hubController = HubControllerFactory.getInstance();
        // The state store is built on the hub controller's context rather than on this activity.
        appContext = hubController.getContext();
        clientStore = new PrefsStateStore(appContext);
        
        clientIdInput = (EditText)findViewById(RegistrationViewIds.editClientId);
        // When a plan ID is already stored, validation starts at once without waiting for input.
        if (!TextUtils.isEmpty(clientStore.getPlanId()))
        {
            startValidation();
        }
    }
    
    
    /**
     * Empty input shows an error and leaves the stored plan ID unchanged. Otherwise the stored ID
     * is overwritten first, because verifyClientId reads it from the store and not from the field.
     */
    public void onClick(View view)
    {
    	clientId = String.valueOf(clientIdInput.getText());
        if(TextUtils.isEmpty(clientId))
        {
        	showError(getString(RegistrationResourceIds.quick_reg__dt_empty_auth_code_msg));
        }
        else
        {
        	clientStore.setPlanId(clientId);
            startValidation();
        }
    }
	
    private void startValidation()
    {
        // The dialog is indeterminate and kept in a field so that dismissProgress can close it;
        // each validation replaces the reference.
        progressDialog = ProgressDialog.show(this, "", getString(RegistrationResourceIds.quick_reg__dt_validating_wait_msg), true);
        // Device registration runs only when the device is not yet activated.
        if (!clientStore.isActivated())
        {
            DeviceRegistrationTask task = new DeviceRegistrationTask();
            task.execute(new Callback[] { new VerifyRetryCallback(this) });
        }
        else
        {
            verifyClientId();
        }
    }
    
    final void verifyClientId()
    {
        // With no stored plan ID, validation ends silently: the progress dialog closes, no error
        // is shown and no task runs.
        if (TextUtils.isEmpty(clientStore.getPlanId())){
            dismissProgress();
        } else {
            ClientIdTask task = new ClientIdTask();
            task.execute(new Callback[] { new ClientIdVerifyCallback(this, task) });
        }
    }
        
    final void showError(String message)
    {
        dismissProgress();
        errorDialog = new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(message)
                .setPositiveButton("Ok", new ErrorDialogDismissListener(this))
                .create();
                // The dialog is not cancelable, so only its Ok button, via
                // ErrorDialogDismissListener, closes it.
                errorDialog.setCancelable(false);
                errorDialog.show();
            
        }
    
    final void dismissProgress()
    {
        // A null check is needed because showError can run before any validation has created a
        // progress dialog, for example when onClick gets empty input.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
    
    
}
