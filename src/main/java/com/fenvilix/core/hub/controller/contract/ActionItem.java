/*
 * Describes one displayable entry by its texts, resource ids, view factory and enabled flag.
 */
package com.fenvilix.core.hub.controller.contract;

public interface ActionItem {
    String getTitle();

    String getSubtitle();

    int getIconResId();

    int getLayoutResId();

    ViewFactory getViewFactory();

    boolean isEnabled();
}
