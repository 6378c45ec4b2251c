package com.fenvilix.core.hub.controller.screens.tracking;

import com.fenvilix.core.hub.controller.event.HubApp;

/**
 * Event key: the tracking sample rate in the server config changed.
 */
public interface TrackingScreen extends HubApp
{
}
