package com.fenvilix.core.hub.controller.contract;

/**
 * A screen host that can also reload its pages.
 */
public interface NavigableHost extends ScreenHost {
    void reloadPages();
}
