/*
 * Supplies the drawer's single Help entry. The entry is labelled from the help string resource,
 * and its click action is a SupportAction bound to a new HelpFeature that opens the support page.
 */
package com.fenvilix.common.feature.drawer;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.core.hub.controller.contract.ClickAction;
import com.fenvilix.core.hub.controller.menu.MenuEntry;
import com.fenvilix.core.hub.controller.menu.MenuBuilder;

import java.util.List;

// CHECKSTYLE:OFF No need for JavaDoc
public final class HelpFeature extends ScreenBase {

    // === public methods ===
    public static List<MenuEntry> getHelpItems() {
        final HelpFeature helpFeature = new HelpFeature();
        final ClickAction action = new SupportAction(helpFeature);
        final MenuBuilder builder = new MenuBuilder();
        final MenuEntry helpEntry = MenuBuilder
            .create(helpFeature.context.getString(StringResourceIds.hub__nav_drawer_help));
        helpEntry.action = action;
        builder.add(helpEntry);
        return builder.entries;
    }
}
