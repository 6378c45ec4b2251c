/*
 * Implements StateStore over one private SharedPreferences file and reads fixed values from the
 * app's string resources. Every setter writes through the single editor made in the constructor
 * and calls commit at once, so the value is on disk before the call returns. Some getters fill
 * gaps on read: getServerUrl and getBrandId fall back to a resource string and store it, and the
 * feature, upsell and provider getters turn stored keys into enum values with fixed defaults. The
 * no-argument constructor takes its Context from the HubController singleton, which must already
 * hold one.
 */
package com.fenvilix.common.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.common.state.enums.ContentTransferProvider;
import com.fenvilix.common.state.enums.UpsellType;
import com.fenvilix.core.hub.controller.HubController;

/**
 * Manages data stored in the common preferences file "SuperheroPrefsFile".
 */
public class PrefsStateStore implements StateStore {

	protected Context context;
	protected SharedPreferences prefs;
	/**
	 * One editor serves every setter, so a commit also flushes any put still pending on it from
	 * another call.
	 */
	protected SharedPreferences.Editor editor;
	/**
	 * Set once at construction, though the lookups below call context.getResources() again rather
	 * than reading this field.
	 */
	public Resources resources;

	public PrefsStateStore() {
		this(HubController.getInstance().getContext());
	}
	
	public PrefsStateStore(Context context) {
		this.context = context;
		// This file name must match SettingsConfig's default prefsFileName.
		this.prefs = this.context.getSharedPreferences("SuperheroPrefsFile", Context.MODE_PRIVATE);
		this.editor = prefs.edit();
		
		this.resources = context.getResources();
	}

	//////////////////////////////////////////////////////////////////////
	// Utility methods
	//////////////////////////////////////////////////////////////////////

	private String getResourceString(final int resource) {
		return this.context.getResources().getString(resource);
	}

	//////////////////////////////////////////////////////////////////////
	// Common
	//////////////////////////////////////////////////////////////////////

	@Override
	public final String getDeviceType() {
		return context.getResources().getString(StringResourceIds.common__device_type);
	}

	/**
	 * Resolves on every call: an empty stored value falls back to the resource string, one
	 * trailing slash is cut, and the result is saved and read back. For example "host/api/"
	 * becomes "host/api", but "a//" only becomes "a/".
	 */
	@Override
	public final String getServerUrl() {

		String serverUrl = prefs.getString("serverUrl", "");
		if (serverUrl.equals("")) {
			serverUrl = getResourceString(StringResourceIds.common__server_url);
		}
		if (serverUrl.endsWith("/")) {
			serverUrl = serverUrl.substring(0, serverUrl.length() - 1);
		}
		setServerUrl(serverUrl);

		return prefs.getString("serverUrl", "");
	}

	@Override
	public final void setServerUrl(String serverUrl) {
		editor.putString("serverUrl", serverUrl).commit();
	}

	@Override
	public final String getV2ServicePath() {
		return getResourceString(StringResourceIds.common__v2_service_path);
	}

	/**
	 * Works like getServerUrl without trimming: an empty stored id is replaced by the resource
	 * brand id and saved, and if that resource is empty too, "" is saved and returned.
	 */
	@Override
	public final String getBrandId() {

		final String brandId = prefs.getString("brandid", "");
		if (brandId.equals("")) {
			setBrandId(context.getResources().getString(StringResourceIds.common__brand_id));
		}

		return prefs.getString("brandid", "");
	}

	@Override
	public final void setBrandId(String brandId) {
		editor.putString("brandid", brandId).commit();
	}

	@Override
	public final void setServerNo(String serverNo) {
		editor.putString("serverNo", serverNo).commit();
	}

	@Override
	public final String getTagCode() {
		return prefs.getString("tagcode", "");
	}

	@Override
	public final void setTagCode(String tagCode) {
		editor.putString("tagcode", tagCode).commit();
	}

	@Override
	public final void setRegistrationId(String registrationId) {
		editor.putString("registrationid", registrationId).commit();
	}

	@Override
	public final String getRegistrationId() {
		return prefs.getString("registrationid", "");
	}

	/**
	 * Only ever stores true; isRegistered also requires Activated.
	 */
	@Override
	public final void setRegistered() {
		editor.putBoolean("Registered", true).commit();
	}

	@Override
	public final boolean isActivated() {
		return prefs.getBoolean("Activated", false);
	}

	@Override
	public final void setActivated(boolean adPin) {
		editor.putBoolean("Activated", adPin).commit();
	}

	@Override
	public final String getTimeIdExpires() {
		return prefs.getString("timeIdExpires", "");
	}

	@Override
	public final void setTimeIdExpires(String timeIdExpires) {
		editor.putString("timeIdExpires", timeIdExpires).commit();
	}

	@Override
	public final String getCustAccountServicePath() {
		return context.getResources().getString(StringResourceIds.common__cust_account_service_path);
	}

	@Override
	public final String getTransferStatsUploadPath() {
		return context.getResources().getString(StringResourceIds.common__transfer_stats_upload_path);
	}

	@Override
	public final boolean isTermsAccepted() {
		return prefs.getBoolean("TermsAccepted", false);
	}

	@Override
	public final void setTermsAccepted() {
		editor.putBoolean("TermsAccepted", true).commit();
	}

	/**
	 * The "authcode" key wins, and "planID" is read only when "authcode" is absent; setPlanId
	 * writes both with the same value.
	 */
	@Override
	public final String getPlanId() {
		return prefs.getString("authcode", prefs.getString("planID", ""));
	}

	@Override
	public final void setPlanId(String planId) {
		editor.putString("authcode", planId).putString("planID", planId).commit();
	}

	@Override
	public final String getPin() {
		return prefs.getString("pin", "0000");
	}

	/**
	 * The default comes from a resource string through Boolean.parseBoolean, so only "true" in any
	 * case makes an unset value read as agreed; "yes" reads as false.
	 */
	@Override
	public final boolean isLocationAgreed() {
		boolean agreedbydefault = Boolean.parseBoolean(context.getResources().getString(StringResourceIds.common__location_agreed));
		return prefs.getBoolean("locationagreed", agreedbydefault);
	}

	@Override
	public final void setLocationAgreed(boolean agree) {
		editor.putBoolean("locationagreed", agree).commit();
	}

	//////////////////////////////////////////////////////////////////////
	// Config Settings
	//////////////////////////////////////////////////////////////////////

	@Override
	public final ConfigFeatureState getFeatureState(final ConfigFeature feature) {
		
		// Keys are the enum name plus ".state", for example "Malware.state"; -1 marks an absent
		// key, which maps to DISABLED.
		final int configValue = prefs.getInt(feature+".state", -1);
		ConfigFeatureState state;
		if(configValue != -1){
			// A stored int other than 0, 1 or 2 makes fromInt return null, so this method can
			// return null.
			state = ConfigFeatureState.fromInt(configValue);
		}else{
			state = ConfigFeatureState.DISABLED;
		}
		
		return state;
	}

	@Override
	public final void setFeatureState(ConfigFeature feature, ConfigFeatureState state) {
		editor.putInt(feature+".state", state.getValue());
		editor.commit();
	}

	@Override
	public final void setFeatureUpsellUrl(ConfigFeature feature, String upsellUrl) {
		editor.putString(feature+".upsellUrl", upsellUrl);
		editor.commit();
	}

	/**
	 * Keys are the provider name plus ".enabled", for example "DROPBOX.enabled"; isProviderEnabled
	 * reads them with a false default.
	 */
	@Override
	public final void setProviderEnabled(ContentTransferProvider provider, boolean enabled) {
		editor.putBoolean(provider + ".enabled", enabled).commit();
	}

	private boolean isProviderEnabled(ContentTransferProvider provider) {
		return prefs.getBoolean(provider + ".enabled", false);
	}

	/**
	 * An absent value defaults to "Auth"; "auth" in any case gives AUTH, and every other string,
	 * including an empty one, gives TEXT.
	 */
	@Override
	public final UpsellType getUpsellType() {
		String upsellType = prefs.getString("UpsellCardType", "Auth");

		if (upsellType.equalsIgnoreCase("auth")) {
			return UpsellType.AUTH;
		} else {
			return UpsellType.TEXT;
		}
	}

	/**
	 * GOOGLE_DRIVE is checked first, then every provider in declaration order. With AWS and
	 * DROPBOX enabled the result is AWS; with GOOGLE_DRIVE and AWS enabled it is GOOGLE_DRIVE;
	 * with none enabled it is still GOOGLE_DRIVE.
	 */
	@Override
	public final ContentTransferProvider getActiveProvider() {

		if (isProviderEnabled(ContentTransferProvider.GOOGLE_DRIVE))
			return ContentTransferProvider.GOOGLE_DRIVE;

		for (ContentTransferProvider provider : ContentTransferProvider.providers) {

			if (isProviderEnabled(provider))
				return provider;
		}

		return ContentTransferProvider.GOOGLE_DRIVE;
	}

	/**
	 * setActivated(false) makes this false without clearing the stored Registered flag.
	 */
	@Override
	public final boolean isRegistered() {
		return isActivated() && prefs.getBoolean("Registered", false);
	}

	//////////////////////////////////////////////////////////////////////
	// Android SDK
	//////////////////////////////////////////////////////////////////////

	public final String getAppVersion() {
		// Returns "" when the package lookup fails, after logging under the runtime class's simple
		// name.
		String appVersionNum = "";
		PackageInfo info;
		try {
			info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			appVersionNum = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(this.getClass().getSimpleName(), e.toString());
		}
		return appVersionNum;
	}

}
