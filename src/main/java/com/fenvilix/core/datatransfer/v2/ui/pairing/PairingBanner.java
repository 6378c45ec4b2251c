/*
 * Fills a pairing banner from the Session held in ServiceContainer. When the session has content
 * settings and a port other than -1, it shows the banner with a crossfade, writes the port into
 * the message as a bold number, and picks the icon and background colour by index from two static
 * tables. bindBanner is static and reads the session afresh on each call.
 */
package com.fenvilix.core.datatransfer.v2.ui.pairing;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.AnimationResources;
import com.fenvilix.core.datatransfer.DrawableIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.session.Session;

/**
 * Shows the pairing banner with the pairing number, the device icon and the banner colour of the
 * current session.
 */
public final class PairingBanner
{
    /**
     * Background colours indexed by VersionMessage.colour. There are six entries, so only 0 to 5
     * apply; for example, 3 gives rgb(99, 30, 30).
     */
    private static int[] bannerColors =
    {
        Color.rgb( 55, 92, 166 ), // blue
        Color.rgb( 55, 166, 60 ), // green
        Color.rgb( 228, 216, 24 ), // yellow
        Color.rgb( 99, 30, 30 ), // red
        Color.rgb( 166, 55, 144 ), // pink
        Color.rgb( 39, 206, 206 ), // cyan
    };

    /**
     * Icons indexed by VersionMessage.image; only 0 to 2 select an icon.
     */
    private static int[] deviceIcons =
    {
        DrawableIds.devicematch_one,
        DrawableIds.devicematch_two,
        DrawableIds.devicematch_three,
    };

    public static void bindBanner( final Context context, final ViewGroup banner )
    {
        Session session = ServiceContainer.getInstance().get( Session.class );
        VersionMessage settings = session.getContentSettings();
        Integer pairingNumber = session.getPort();

        // A port of -1 means there is no pairing number. In that case, or when settings is null,
        // the banner is left as it was, not hidden.
        if ( settings != null && ( pairingNumber.intValue() != -1 ) )
        {
            // show banner
            banner.setVisibility( View.VISIBLE );
            banner.startAnimation( AnimationUtils.loadAnimation( context, AnimationResources.crossfade ) );

            // set the text
            TextView textView = (TextView) banner.findViewById( ViewIds.banner_text );
            // A port of 4821 becomes "<b>4821</b>" in the format string, and Html.fromHtml then
            // renders the number bold.
            String message = String.format( context.getString( StringResourceIds.ctx__dt_pair_device ),
                                            "<b>" + pairingNumber + "</b>" );
            textView.setText( Html.fromHtml( message ) );

            // set the icon
            int index = settings.image;

            if ( index >= 0 && index < deviceIcons.length )
            {
                ImageView iconView = (ImageView) banner.findViewById( ViewIds.banner_image );
                iconView.setImageResource( deviceIcons[ index ] );
            }

            // set the color
            index = settings.colour;

            // An index outside the table, such as 6 or -1, keeps the banner's current background,
            // just as an out-of-range image index keeps the current icon.
            if ( index >= 0 && index < bannerColors.length )
            {
                banner.setBackgroundColor( bannerColors[ index ] );
            }
        }
    }
}
