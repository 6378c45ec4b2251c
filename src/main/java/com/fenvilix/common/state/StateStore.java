/*
 * Declares the app state contract: registration and activation flags, server, brand and plan
 * values, terms and location consent, and per-feature and per-provider settings keyed by the
 * enums.
 */
package com.fenvilix.common.state;

import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.common.state.enums.ContentTransferProvider;
import com.fenvilix.common.state.enums.UpsellType;

public interface StateStore {

	public abstract String getDeviceType();

	/**
	 * In PrefsStateStore this also normalizes the URL and stores it, so a read can cause a write.
	 */
	public abstract String getServerUrl();

	public abstract void setServerUrl(String serverUrl);

	public abstract String getV2ServicePath();

	public abstract String getBrandId();

	public abstract void setBrandId(String brandId);

	public abstract void setServerNo(String serverNo);

	public abstract String getTagCode();

	public abstract void setTagCode(String tagCode);

	public abstract void setRegistrationId(String registrationId);

	public abstract String getRegistrationId();

	/**
	 * Takes no argument, so through this interface the flag can only be raised.
	 */
	public abstract void setRegistered();

	public abstract boolean isActivated();

	public abstract void setActivated(boolean activated);

	public abstract String getTimeIdExpires();

	public abstract void setTimeIdExpires(String timeIdExpires);

	public abstract String getCustAccountServicePath();

	public abstract String getTransferStatsUploadPath();

	public abstract boolean isTermsAccepted();

	public abstract void setTermsAccepted();

	public abstract String getPlanId();

	public abstract void setPlanId(String planId);

	public abstract String getPin();

	public abstract boolean isLocationAgreed();

	public abstract void setLocationAgreed(boolean locationAgreed);

	/**
	 * PrefsStateStore can return null here when a stored state number has no matching constant.
	 */
	public abstract ConfigFeatureState getFeatureState(final ConfigFeature feature);

	public abstract void setFeatureState(ConfigFeature feature, ConfigFeatureState state);

	public abstract void setFeatureUpsellUrl(ConfigFeature feature, String upsellUrl);

	public abstract void setProviderEnabled(ContentTransferProvider provider, boolean enabled);

	public abstract UpsellType getUpsellType();

	public abstract ContentTransferProvider getActiveProvider();

	/**
	 * In PrefsStateStore, true requires both the registered flag and activation.
	 */
	public abstract boolean isRegistered();

}
