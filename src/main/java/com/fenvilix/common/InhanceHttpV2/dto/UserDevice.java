/*
 * Holds one device entry from the list that GetDevicesForUser parses.
 */
package com.fenvilix.common.InhanceHttpV2.dto;

public class UserDevice {
	public String TagCode;
	public String DeviceName;
	public String OsType;
	public String Platform;
	public String AuthorisationCode;
}
