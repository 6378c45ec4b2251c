/*
 * Wraps the action bar of the activity in TrackedActivity.current, so title and home-as-up changes
 * apply to that activity.
 */
package com.fenvilix.core.datatransfer.v2.ui;

import android.app.ActionBar;

import com.fenvilix.core.hub.controller.analytics.TrackedActivity;

/**
 * Sets up the action bar of the screen being created.
 */
final class ToolbarController
{
    private final ActionBar actionBar;

    private ToolbarController(ActionBar actionBar)
    {
        this.actionBar = actionBar;
    }

    static ToolbarController getInstance()
    {
        // Each call reads the current activity, so an instance belongs to whichever screen was
        // current then.
        return new ToolbarController(TrackedActivity.current.getActionBar());
    }

    void setHomeEnabled(boolean enabled)
    {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    void setTitle(String title)
    {
        actionBar.setTitle(title);
    }
}
