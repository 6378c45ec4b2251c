package com.fenvilix.common.InhanceHttpV2.dto;

/**
 * Default settings, using the client id stored for settings.
 *
 */
public final class DefaultSettings extends SettingsDto {
	/**
	 * Default constructor - shared preferences will pick up defaults.
	 */
	public DefaultSettings() {
		// Runs after the SettingsDto constructor and replaces clientId with the settings client
		// id.
		this.clientId = state.getTransferStatsUploadPath();
	}
}
