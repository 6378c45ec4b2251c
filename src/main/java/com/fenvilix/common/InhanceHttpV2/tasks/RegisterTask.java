package com.fenvilix.common.InhanceHttpV2.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvilix.common.InhanceHttpV2.dto.RegistrationRequest;
import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.implementations.RegisterAppRequest;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.hub.controller.HubController;

/**
 * Register the application with the server.
 *
 * Calls back with success if the registration succeeded, or calls the failure
 * method otherwise.
 * 
 */
public final class RegisterTask extends AsyncTask<Object, Void, Boolean> {

	/**
	 * Registers with the device data passed in, or with data built from stored state if none is
	 * given.
	 */
	protected RegisterAppRequest registerRequest;
	protected Callback callback;
	protected Context context;

	/**
	 * Callback MUST be 1st, deviceData may be 2nd item. If there is no deviceData, just get it here.
	 */
	@Override
	protected Boolean doInBackground(Object... params) {
		// The first argument must be a Callback, or the cast throws ClassCastException.
		callback = (Callback) params[0];
		context = HubController.getInstance().getContext();
		registerRequest = new RegisterAppRequest(new SettingsDto(context));
		RegistrationRequest deviceData = null;
		// A second argument of any other type is silently ignored.
		if (params.length > 1 && params[1] instanceof RegistrationRequest) {
			deviceData = (RegistrationRequest) params[1];
		}
		if (deviceData == null) {
			// Built from stored state only, so imei, storage and the other device fields stay null
			// and are left out of the XML.
			deviceData = new RegistrationRequest(new PrefsStateStore(context));
		}
		return registerRequest.register(deviceData);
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
