/*
 * Lists the configurable features and checks, ignoring case, whether a string names one of them.
 */
package com.fenvilix.common.state.enums;

public enum ConfigFeature {
	
	Antitheft,
	Parental,
	Malware,
	DataBackup,
	DataTransfer,
	Fraud,
	TradeIn,
	MessageCenter;
	
	/**
	 * Cached once because values() builds a new array on every call.
	 */
	static ConfigFeature[] values = ConfigFeature.values();
	
	public static boolean exists(String feature) {
		boolean result = false;
		for (ConfigFeature c : values) {
			if (c.toString().equalsIgnoreCase(feature)) {
				result = true;
				break;
			}
		}

		return result;
	}
	
}
