package com.fenvilix.common.InhanceHttpV2.dto;

/**
 * Default connection details, using the client id stored for connections.
 *
 */
public final class DefaultConnectionDetails extends SettingsDto {
	/**
	 * Populates the connection detail items from the shared preferences.
	 */
	public DefaultConnectionDetails() {
		// Runs after the SettingsDto constructor and replaces the service path it put in clientId.
		this.clientId = state.getCustAccountServicePath();
	}
}
