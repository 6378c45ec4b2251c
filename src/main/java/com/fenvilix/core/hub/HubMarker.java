package com.fenvilix.core.hub;

/**
 * Marker class of the Hub; it has no members.
 */
public final class HubMarker
{

}
