package com.fenvilix.common.InhanceHttpV2.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.implementations.GetConfigRequest;
import com.fenvilix.core.hub.controller.HubController;

import java.io.IOException;

/**
 * Load the configuration and then call the callback. Unlike the other tasks, the callback is
 * optional here.
 */
public final class ConfigTask extends AsyncTask<Callback, Void, Boolean> {
	GetConfigRequest configRequest;
	ConnectionDetails details;
	Context context;
	/**
	 * Stays null when executed with no arguments; onPostExecute then notifies no one.
	 */
	Callback callback = null;

	@Override
	protected Boolean doInBackground(Callback... params) {
		return loadConfig(params);
	}

	@Override
	public void onPostExecute(Boolean result) {
		if (callback != null) {
			if (result) {
				callback.onSuccess();
			}
			else {
				callback.onFailure();
			}
		}
	}

	private Boolean loadConfig(Callback... params) {
		if (params.length > 0) {
			callback = params[0];
		}
		// Get the connection details and prepare to fetch the configuration
		context = HubController.getInstance().getContext();
		details = new SettingsDto(context);
		configRequest = new GetConfigRequest(context, details);
		
		// Only an IOException counts as failure. A parse error inside the response handler is not
		// rethrown, so it still reports success.
		try {
			configRequest.fetch();
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
}
