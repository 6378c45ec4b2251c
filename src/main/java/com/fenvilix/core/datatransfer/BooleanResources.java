/*
 * Re-exports this package's boolean resource ids under the resources' own names.
 */
package com.fenvilix.core.datatransfer;

public final class BooleanResources {
	/**
	 * Each value is an id; read the actual flag with Resources.getBoolean, which can give
	 * different results under different device configurations.
	 */
	public final static int abc_action_bar_embed_tabs_pre_jb = R.bool.abc_action_bar_embed_tabs_pre_jb;
	public final static int abc_action_bar_expanded_action_views_exclusive = R.bool.abc_action_bar_expanded_action_views_exclusive;
	public final static int abc_config_actionMenuItemAllCaps = R.bool.abc_config_actionMenuItemAllCaps;
	public final static int abc_config_allowActionMenuItemTextWithIcon = R.bool.abc_config_allowActionMenuItemTextWithIcon;
	public final static int abc_config_showMenuShortcutsWhenKeyboardPresent = R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent;
	public final static int abc_split_action_bar_is_narrow = R.bool.abc_split_action_bar_is_narrow;
	/**
	 * Spelled exactly as the resource is named, so it must match R.bool.
	 */
	public final static int isStandlone = R.bool.isStandlone;
	public final static int isTablet = R.bool.isTablet;
	
}
