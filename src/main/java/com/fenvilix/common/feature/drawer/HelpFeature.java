package com.fenvilix.common.feature.drawer;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.core.hub.controller.contract.ClickAction;
import com.fenvilix.core.hub.controller.menu.MenuEntry;
import com.fenvilix.core.hub.controller.menu.MenuEntryBuilder;

import java.util.List;

// CHECKSTYLE:OFF No need for JavaDoc
public final class HelpFeature extends ScreenBase {

    // === public methods ===
    public static List<MenuEntry> getHelpItems() {
        // This instance supplies context and localized URLs; the action keeps a reference to it.
        final HelpFeature helpFeature = new HelpFeature();
        final ClickAction action = new SupportAction(helpFeature);
        final MenuEntryBuilder builder = new MenuEntryBuilder();
        final MenuEntry helpEntry = MenuEntryBuilder
            .create(helpFeature.context.getString(StringResourceIds.hub__nav_drawer_help));
        helpEntry.action = action;
        builder.add(helpEntry);
        // The list holds only the single help entry.
        return builder.items;
    }
}
