/*
 * Checks the stored tag code and plan id against the server on a background thread, then reports
 * to the caller's Callback on the main thread. On success it stores an expiry time one day ahead.
 * On failure it picks a message from the validator's errorCode, and for codes 1 and 2 it also
 * clears the stored plan id.
 */
package com.fenvilix.common.InhanceHttpV2.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.InhanceHttpV2.dto.DefaultConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.implementations.ClientIdValidation;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.contract.ScreenHost;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Asynchronously validate the client id. If successful, store the expiry
 * time; otherwise set the error message.
 *
 */
public final class ClientIdTask extends AsyncTask<Callback, Void, Boolean> {

	ScreenHost hub;
	Context context;
	ClientIdValidation validator;
	DefaultConnectionDetails details;
	StateStore state;
	Callback callback;
	boolean valid;
	public String errorMessage = "";
    DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	@Override
	protected Boolean doInBackground(Callback... params) {
		// Only the first Callback is used; running the task with no argument would throw
		// ArrayIndexOutOfBoundsException.
		callback = params[0];
		hub = HubController.getInstance();
		context = hub.getContext();
		state = new PrefsStateStore(context);
		details = new DefaultConnectionDetails();
		validator = new ClientIdValidation(state, details);
		valid = validator.validateClientId(state.getTagCode(), state.getPlanId());
		if (valid) {
			if (valid) {
				Calendar cal = Calendar.getInstance();
				cal.add(Calendar.DATE, 1); // we want to store one day
				Date dateThen = cal.getTime();
				// The expiry is stored as text in month/day/year form with 24-hour time, one
				// calendar day after now.
				state.setTimeIdExpires(dateFormat.format(dateThen));
			}
		}
		else {
			switch (validator.errorCode) {
				case 1:
					errorMessage = context.getResources().getString(StringResourceIds.common__error_invalid_client_id);
					state.setPlanId("");
					break;
				case 2:
					errorMessage = context.getResources().getString(StringResourceIds.common__error_expired_client_id);
					state.setPlanId("");
					break;
				// Any other code, including 3 for parse or network errors, keeps the plan id and
				// shows the general message.
				default:
					errorMessage = context.getResources().getString(StringResourceIds.common__error_other);
			}
		}
		return valid;
	}

	@Override
	public void onPostExecute(Boolean result) {
		if (result) {
			callback.onSuccess();
		}
		else {
			callback.onFailure();
		}
	}
}
