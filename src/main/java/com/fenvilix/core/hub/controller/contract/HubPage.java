/*
 * Extends a content section with a screen title, a permission check, reload and loading state, and
 * menu entries.
 */
package com.fenvilix.core.hub.controller.contract;

import com.fenvilix.core.hub.controller.menu.MenuEntry;

import java.util.List;

public interface HubPage extends ContentSection {
    boolean hasPermissions(String... permissions);

    String getScreenTitle();

    void reload();

    boolean isLoading();

    List<MenuEntry> getMenuEntries();
}
