package com.fenvilix.core.hub.controller.event;

/**
 * Marker of hub event keys: each interface that extends it is one kind of event.
 */
public interface HubApp
{
}
