/*
 * Names the content transfer providers and checks, ignoring case, whether a string matches one of
 * them.
 */
package com.fenvilix.common.state.enums;

public enum ContentTransferProvider {
	AWS,
	GOOGLE_DRIVE,
	CX,
	DROPBOX;
	
	/**
	 * This order sets the search order that getActiveProvider uses after its GOOGLE_DRIVE check.
	 */
	public static ContentTransferProvider[] providers = ContentTransferProvider.values();
	
	public static boolean exists(String provider) {
		boolean result = false;
		for (ContentTransferProvider p : providers) {
			if (p.toString().equalsIgnoreCase(provider)) {
				result = true;
				break;
			}
		}
		
		return result;
	}
}
