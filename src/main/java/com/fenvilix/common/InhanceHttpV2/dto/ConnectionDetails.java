package com.fenvilix.common.InhanceHttpV2.dto;

/**
 * The values required to connect to the server.
 *
 */
public class ConnectionDetails {
	/** The server URL: scheme, host and port. */
	public String host = "";
	/**
	 * Fields default to empty strings rather than null until a subclass fills them.
	 */
	public String clientId = "";
	public String clientKey = "";
	public String tagCode = "";

}
