package com.fenvilix.core.feature;

import android.content.Intent;
import android.text.TextUtils;

import com.fenvilix.common.feature.FeatureBase;
import com.fenvilix.common.feature.drawer.HelpFeature;
import com.fenvilix.core.hub.controller.menu.MenuEntry;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;

import java.util.List;

/**
 * Base class for Home Features that extends FeatureBase, but contains some custom methods applied
 * to specifically Home Features.
 */
public abstract class HomeFeatureBase extends FeatureBase
{
    public static String featureName = "Home";

    /**
     * Because this is final, every home feature reports the one shared featureName.
     */
    @Override
    public final String getScreenTitle()
    {
        return featureName;
    }

    @Override
    public final void pause()
    {
        super.pause();
    }

    /**
     * Starts the dashboard unless the hub grants "Registration".
     * 
     * @return Always {@code true}
     */
    @Override
    public final boolean hasPermissions( String... permissions )
    {
        // The permissions argument is not read. Only the hub's Registration permission is checked,
        // and the method returns true either way.
        if ( !HubController.getInstance().hasPermissions( "Registration" ) )
        {
            final Intent intent = new Intent( context, DashboardActivity.class );
            // This flag lets the start succeed when the context is not an Activity, which requires
            // a new task.
            intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );

            // A null or empty argument adds no extra.
            if ( !TextUtils.isEmpty( this.getArgument() ) )
            {
                intent.putExtra( DashboardActivity.EXTRA_ARGUMENT, this.getArgument() );
            }

            context.startActivity( intent );
        }

        return true;
    }

    /**
     * Method to access the Home Features List of Menu Items.
     * 
     * @return A {@link List} of the home features.
     */
    @Override
    public List<MenuEntry> getMenuEntries()
    {
        return HelpFeature.getHelpItems();
    }
}
