package com.fenvilix.common.InhanceHttpV2.dto;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Device data sent to the server to register the application.
 * 
 */
public final class RegistrationRequest {
	/** The platform. */
	public String platform;
	/** The pin. */
	public String pin;
	/** The time zone. */
	public TimeZone timeZone;
	/** The location agreed. */
	public boolean locationAgreed;
	/** The brand id. */
	public String brandId;
	/** The tag code. */
	public String tagCode;
	/** The phone number. */
	public String phoneNumber;
	/** The email address. */
	public String emailAddress;
	/** The authorisation code (old plan ID). */
	public String authorisationCode;
	/** The agent id. */
	public String agentId;
	/** The invoice number. */
	public String invoiceNumber;
	/** The password. */
	public String password;
	/** The IMEI. */
	public String imei;
	/** The serial (android id). */
	public String serial;
	/** The MAC address. */
	public String macAddress;
	/** The device name. */
	public String deviceName;
	/** The manufacturer. */
	public String manufacturer;
	/** The model. */
	public String model;
	/** The os version. */
	public String osVersion;
	/** The storage (e.g. 16GB). */
	public String storage;
	/** The name of the network operator */
	public String networkOperator;
	/** The type of network operator */
	public String networkOperatorType;
	
	/**
	 * Default constructor.
	 */
	public RegistrationRequest() {
		// Needs HubController to already hold a context.
		this(HubController.getInstance().getContext());
	}

	/**
	 * General constructor from the context.
	 *
	 * @param c
	 *            the context
	 */
	private RegistrationRequest(Context c) {
		this(new PrefsStateStore(c));
	}
	
	/**
	 * Instantiates a new registration request.
	 *
	 * @param state
	 *            the state
	 */
	public RegistrationRequest(StateStore state) {
		// Only values from stored state are filled here; device fields stay null until the caller
		// sets them.
		this.platform = state.getDeviceType();
		this.pin = state.getPin();
		this.timeZone = RegistrationRequest.getTimeZone2();
		this.locationAgreed = state.isLocationAgreed();
		this.brandId = state.getBrandId();
		this.tagCode = state.getTagCode();
		// The stored plan id is sent as the authorisation code.
		this.authorisationCode = state.getPlanId();
	}

	/**
	 * Gets the MAC Address
	 * 
	 * @return The Mac Address as a string
	 */
	public static String getMacAddress2() {
		// Any exception, such as a missing service or permission, leaves the result null.
		String macAddress = null;
		try {
			WifiManager manager = (WifiManager) HubController.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = manager.getConnectionInfo();
			macAddress = info.getMacAddress();
		}
		catch (Exception e) {
			// There was a problem retrieving
		}
		return macAddress;
	}

	/**
	 * Gets the IMEI
	 * 
	 * @return The IMEI
	 */
	public static String getDeviceId2() {
		// Any exception leaves the result null, and callers then omit the field.
		String deviceId = null;
		try {
			TelephonyManager manager = (TelephonyManager) HubController.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = manager.getDeviceId();
		}
		catch (Exception e) {
			// There was a problem retrieving
		}
		return deviceId;
	}

	public static String getAndroidId() {
		// Any exception leaves the result null.
		String androidId = null;
		try {
			androidId = Settings.Secure.getString(HubController.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		catch (Exception e) {
			// There was a problem retrieving
		}
		return androidId;
	}

	/**
	 * Gets the TimeZone
	 * 
	 * @return The device time zone
	 */
	private static TimeZone getTimeZone2() {
		// Never returns null, because any failure falls back to the default zone. register relies
		// on this when it calls getID().
		TimeZone zone = null;
		try {
			Configuration config = new Configuration();
			Settings.System.getConfiguration(HubController.getInstance().getContext().getContentResolver(), config);
			zone = Calendar.getInstance(config.locale).getTimeZone();
		}
		catch (Exception e) {
			zone = TimeZone.getDefault();
		}
		return zone;
	}
}
