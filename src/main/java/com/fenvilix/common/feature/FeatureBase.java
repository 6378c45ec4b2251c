package com.fenvilix.common.feature;

import android.content.Context;

import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.StateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.contract.ActionItem;
import com.fenvilix.core.hub.controller.contract.HubPage;
import com.fenvilix.core.hub.controller.menu.MenuEntry;

import java.util.List;

// CHECKSTYLE:OFF No need for JavaDoc
public abstract class FeatureBase implements HubPage {

    // == public properties ==
    public Context    context    = HubController.getInstance().getContext();
    /**
     * Initialisers run top to bottom, so context is read from the hub controller before the store
     * uses it.
     */
    public StateStore stateStore = new PrefsStateStore(context);

    // == overridden HubPage methods ==
    @Override
    public void reload() {
        // Do nothing
    }

    @Override
    public boolean isLoading() {
        return true;
    }

    // CHECKSTYLE:OFF no need for JavaDoc
    @Override
    public List<MenuEntry> getMenuEntries() {
        // Null rather than an empty list; callers must check before iterating.
        return null;
    }

    @Override
    public boolean hasPermissions(final String... permissions) {
        // Reports false for any permission set, empty included.
        return false;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public List<ActionItem> getItems() {
        return null;
    }

    public void pause() {
        // Do nothing
    }

    public String getArgument() {
        // No page is launched with an argument
        return null;
    }
}
