package com.fenvilix.common;

/**
 * Layout ids of the common screens and cards. Values match com.fenvilix.core.datatransfer.LayoutIds.
 */
public final class LayoutIds
{
    public static final int activity_settings_compat = 2130903069;
    public static final int fragment_settings_compat = 2130903097;
    public static final int security_reg_alertdialog = 2130903114;
    public static final int upsell_auth_card = 2130903118;
    public static final int upsell_card = 2130903119;
    public static final int upsell_text_card = 2130903120;
}
