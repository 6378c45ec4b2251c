/*
 * Gathers device facts on a background thread, registers the device through RegisterAppRequest and
 * saves the outcome to preferences. The RegistrationRequest starts from stored state, then gets
 * identifiers, a display name, the OS version, a storage size bucket and network operator details.
 * On success the returned tag code is stored and the hub navigates to PushListener. The activated
 * flag is written either way, and the callback runs on the main thread.
 */
package com.fenvilix.common.InhanceHttpV2.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.dto.RegistrationRequest;
import com.fenvilix.common.InhanceHttpV2.dto.SettingsDto;
import com.fenvilix.common.InhanceHttpV2.implementations.RegisterAppRequest;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.event.listener.PushListener;
import com.fenvilix.core.hub.utils.StringUtils;

import java.io.File;

/**
 * Asynchronously register the device with the back end, and save the
 * results.
 *
 */
public final class DeviceRegistrationTask extends AsyncTask<Callback, Void, Boolean> {

	RegisterAppRequest registerRequest;
	RegistrationRequest deviceInfo;
	StateStore state;
	ConnectionDetails connectionDetails;
	Context context;
	Callback callback;

	@Override
	protected Boolean doInBackground(Callback... params) {
		// params[0] must be a Callback; onPostExecute calls it without a null check.
		callback = params[0];
		context = HubController.getInstance().getContext();
		state = new PrefsStateStore(context);
		connectionDetails = new SettingsDto(context);
		registerRequest = new RegisterAppRequest(connectionDetails);
		deviceInfo = new RegistrationRequest(state);
		deviceInfo.imei = RegistrationRequest.getDeviceId2();
		deviceInfo.serial = RegistrationRequest.getAndroidId();
		deviceInfo.macAddress = RegistrationRequest.getMacAddress2();
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		// Avoids repeating the maker when the model already starts with it: maker "Maker" with
		// model "Maker Z5" gives "Maker Z5", while model "Z5" gives "Maker Z5".
		if (model.startsWith(manufacturer)) {
			deviceInfo.deviceName = model;
		}
		else {
			deviceInfo.deviceName = manufacturer + " " + model;
		}
		// Upper-cases only the first character, so "maker z5" becomes "Maker z5"; a name of length
		// zero or one is left as it is.
		if (deviceInfo.deviceName.length() > 1) {
			deviceInfo.deviceName = deviceInfo.deviceName.substring(0, 1).toUpperCase() + deviceInfo.deviceName.substring(1);
		}
		deviceInfo.manufacturer = Build.MANUFACTURER;
		deviceInfo.model = Build.MODEL;
		deviceInfo.osVersion = "Android " + Build.VERSION.RELEASE;
		
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		// Total size of the data partition in bytes; both factors are held as long, so the product
		// does not overflow int.
		long totalSpace = totalBlocks * blockSize;
		long totalMeg = (totalSpace / 1024 / 1024);
		// Convert to gigabytes
		totalMeg /= 1024;
		
		// totalMeg now holds whole gibibytes, rounded down. The bucket is the smallest size not
		// below it: 25 gives "32GB", 16 gives "16GB", and anything over 64 gives "128GB".
		if (totalMeg > 64) {
			deviceInfo.storage = "128GB";
		}
		else if (totalMeg > 32) {
			deviceInfo.storage = "64GB";
		}
		else if (totalMeg > 16) {
			deviceInfo.storage = "32GB";
		}
		else if (totalMeg > 8) {
			deviceInfo.storage = "16GB";
		}
		else {
			deviceInfo.storage = "8GB";
		}
		
		/** Indicate the name of the currently connected network **/
		TelephonyManager telephonyManager = (TelephonyManager) HubController.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperatorName = telephonyManager.getNetworkOperatorName();
		// Falls back to the SIM operator only when the network name is null, not when it is empty.
		if (networkOperatorName == null) {
			networkOperatorName = telephonyManager.getSimOperatorName();
		}
		deviceInfo.networkOperator = networkOperatorName == null ? "" : StringUtils.format(networkOperatorName);
		
		/** Indicate the type of the currently connected network **/
		int operatorType = ((TelephonyManager) HubController.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType();
		// The values 1, 2 and 3 are TelephonyManager's PHONE_TYPE_GSM, PHONE_TYPE_CDMA and
		// PHONE_TYPE_SIP; any other type, including none, sends NONE.
		if (operatorType == 1) {
			/** Indicate the type of the currently connected network **/
			deviceInfo.networkOperatorType = "GSM";
		}
		else if (operatorType == 2) {
			/** Indicate the type of the currently connected network **/
			deviceInfo.networkOperatorType = "CDMA";
		}
		else if (operatorType == 3) {
			/** Indicate the type of the currently connected network **/
			deviceInfo.networkOperatorType = "SIP";
		}
		else {
			/** Indicate the type of the currently connected network **/
			deviceInfo.networkOperatorType = "NONE";
		}
		
		Boolean result = registerRequest.register(deviceInfo);
		// If the registration is success, set the tag code.
		if (result) {
			String tagCode = registerRequest.tagCode;
			Log.d("TagCodeTask", "setTagCode():" + tagCode);
			state.setTagCode(tagCode);
		}
		// Written on every run, so a failure stores false; in that case the earlier tag code stays
		// in place.
		state.setActivated(result);
		if (result) {
			// Tells the pages waiting for activation, such as push setup.
			HubController.getInstance().navigate(PushListener.class);
		}
		return result;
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
