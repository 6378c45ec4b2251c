/*
 * Pairs a display name with the click action it triggers.
 */
package com.fenvilix.core.hub.controller.contract;

public interface ItemProvider {
    String getName();

    ClickAction getAction();
}
