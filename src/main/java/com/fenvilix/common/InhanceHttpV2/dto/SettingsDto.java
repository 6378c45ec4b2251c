package com.fenvilix.common.InhanceHttpV2.dto;

import android.content.Context;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains all the settings for the application, to be populated from settings.
 * 
 * 
 */
public class SettingsDto extends ConnectionDetails {
	/** The state. */
	public StateStore state;
	/** The service path of the request; it becomes the signed api path. */
	public String servicePath;
	/** Extra connection options. */
	public Map<String, String> options;
	/** The URL scheme and path, for logging. */
	public String scheme;
	public String path;

	/**
	 * The stored server URL.
	 */
	public static String getDefaultHost() {
		return new PrefsStateStore().getServerUrl();
	}

	/**
	 * No extra options by default.
	 */
	public static Map<String, String> getDefaultOptions() {
		return new HashMap<String, String>();
	}

	/**
	 * Default constructor
	 */
	public SettingsDto() {
		// Needs HubController to already hold a context.
		this(HubController.getInstance().getContext());
	}

	/**
	 * Populates the connection detail items from the shared preferences.
	 * 
	 * @param c
	 *            the context
	 */
	public SettingsDto(Context c) {
		this(new PrefsStateStore(c));
	}
	
	/**
	 * Instantiates a new settings dto.
	 *
	 * @param state
	 *            the state
	 */
	public SettingsDto(StateStore state) {
		// Kept so subclasses can read further stored values, as DefaultConnectionDetails does.
		this.state = state;
		this.host = state.getServerUrl();;
		// The V2 service path is stored in clientId and the brand id in clientKey; subclasses may
		// replace clientId.
		this.clientId = state.getV2ServicePath();
		this.clientKey = state.getBrandId();
		this.tagCode = state.getTagCode();
	}
}
