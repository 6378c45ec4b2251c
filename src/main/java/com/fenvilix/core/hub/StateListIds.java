package com.fenvilix.core.hub;

/**
 * A container for resource ids provided by the Hub, including the state colour lists of the flat
 * buttons.
 */
public final class StateListIds
{
    /**
     * These are resource ids, not colours, so each must be resolved through the resources.
     */
    public static final int featureOrder = 2131099649;
    /**
     * The six card states in ColorIds match activate, error, install, paywall, ready and used
     * here.
     */
    public static final int flatbutton_activate_state_colors = 2131099650;
    public static final int flatbutton_cancel_state_colors = 2131099651;
    public static final int flatbutton_customer_state_colors = 2131099652;
    public static final int flatbutton_disable_state_colors = 2131099653;
    public static final int flatbutton_error_state_colors = 2131099654;
    public static final int flatbutton_generic_state_colors = 2131099655;
    public static final int flatbutton_install_state_colors = 2131099656;
    public static final int flatbutton_paywall_state_colors = 2131099657;
    public static final int flatbutton_ready_state_colors = 2131099658;
    public static final int flatbutton_used_state_colors = 2131099659;
}
