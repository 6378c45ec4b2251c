package com.fenvilix.core.hub;

/**
 * Layout ids of the hub's card templates. Values match com.fenvilix.core.datatransfer.LayoutIds.
 */
public final class HubLayouts
{
    public static final int card_template = 2130903076;
}
