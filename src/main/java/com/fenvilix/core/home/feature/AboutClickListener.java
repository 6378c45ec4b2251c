package com.fenvilix.core.home.feature;

import com.fenvilix.common.feature.drawer.AboutFeature;
import com.fenvilix.core.hub.controller.contract.ClickAction;

/**
 * Click action of the about menu entry; shows the about feature.
 * 
 * @see Home#getMenuEntries()
 */
final class AboutClickListener implements ClickAction
{
    /**
     * The home instance to be referenced.
     */
    final Home home;

    /**
     * The default constructor
     * 
     * @param home The home feature that owns the menu entry.
     */
    AboutClickListener( final Home home )
    {
        this.home = home;
    }

    /**
     * Each click builds a new AboutFeature and shows it. No state is kept between clicks.
     */
    @Override
    public final void perform()
    {
        ( new AboutFeature() ).showAbout();
    }
}
