/*
 * An empty marker interface that declares no methods of its own.
 */
package com.fenvilix.core.hub.controller.contract;

public interface HubMarker {
}
