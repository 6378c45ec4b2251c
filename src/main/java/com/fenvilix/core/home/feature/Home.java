package com.fenvilix.core.home.feature;

import com.fenvilix.core.dtxinhancedemo.R;
import com.fenvilix.core.feature.HomeFeatureBase;
import com.fenvilix.core.hub.controller.menu.MenuBuilder;
import com.fenvilix.core.hub.controller.menu.MenuEntry;

import java.util.List;

/**
 * The home feature of the demo app.
 * {@link HomeFeatureBase#getMenuEntries()}
 */
public class Home extends HomeFeatureBase
{
    /**
     * Override of base method that adds an about menu entry.
     */
    @Override
    public final List<MenuEntry> getMenuEntries()
    {
        // Help entries come first, and the About entry is appended after them.
        final MenuBuilder builder = new MenuBuilder().withEntries( super.getMenuEntries() );

        final MenuEntry menuEntry = new MenuEntry( context.getString( R.string.hub__nav_drawer_about ) );

        // Each call builds a new listener bound to this instance.
        menuEntry.action = new AboutClickListener( this );

        return builder.add( menuEntry ).entries;
    }
}
