package com.fenvilix.common.InhanceHttpV2.dto;

/**
 * The devices of an account, as the server lists them. The field name matches the JSON key.
 */
public class GetDevicesResponse {
	public UserDevice[] UserDeviceList;
}
