package com.fenvilix.core.hub;

/**
 * A container for the integer ids provided by the Hub.
 */
public final class IntegerIds
{
    /**
     * These are ids of integer resources. Read the number through getInteger, not from these
     * fields.
     */
    public static final int items_per_row = 2131427330;
    public static final int abc_max_action_buttons = 2131427328;
}
