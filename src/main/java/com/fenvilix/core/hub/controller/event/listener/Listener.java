package com.fenvilix.core.hub.controller.event.listener;

/**
 * Receives events without being called by the bus itself.
 */
public interface Listener
{
}
