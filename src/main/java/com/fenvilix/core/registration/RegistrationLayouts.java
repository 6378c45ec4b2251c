package com.fenvilix.core.registration;

/**
 * Layout ids of the registration screens. Values follow com.fenvilix.core.datatransfer.LayoutIds.
 */
public final class RegistrationLayouts {
	public static final int activity_client_id = 2130903065;
	public static final int tsandcs = 2130903117;
}
