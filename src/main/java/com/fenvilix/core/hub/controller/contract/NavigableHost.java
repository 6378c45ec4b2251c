package com.fenvilix.core.hub.controller.contract;

/**
 * A screen host that can also be torn down with destroy.
 */
public interface NavigableHost extends ScreenHost {
    void destroy();
}
