/*
 * Maps each feature state to the int stored for it in preferences, and maps that int back.
 */
package com.fenvilix.common.state.enums;

public enum ConfigFeatureState {

	DISABLED(0),
	ENABLED(1),
	AVAILABLE(2);
	
	private final int value;
	
	private ConfigFeatureState(final int value){
		this.value = value;
	}
	
	public final int getValue(){
		return value;
	}
	
	/**
	 * Any int other than 0, 1 or 2 returns null rather than a default.
	 */
	public static ConfigFeatureState fromInt(int intState) {
		switch (intState) {
			case 0:
				return ConfigFeatureState.DISABLED;
			case 1:
				return ConfigFeatureState.ENABLED;
			case 2:
				return ConfigFeatureState.AVAILABLE;
		}
		return null;
	}
	
}
