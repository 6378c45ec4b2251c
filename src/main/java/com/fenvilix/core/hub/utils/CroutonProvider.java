/*
 * Builds crouton styles from a COLOURS value, then either shows a crouton in an activity's view
 * group or sends its text and style as intent extras through LocalBroadcastManager, at once or two
 * seconds later. buildStyle is shared by showInGroup and showInTabStrip. It takes the background
 * from colourMap, adds slide-in and slide-out animations, sets the height to the theme's action
 * bar size and centres the gravity. sendDelayed posts a DelayedCrouton to a main-looper Handler,
 * and that runnable later calls sendLocalBroadcast.
 */
package com.fenvilix.core.hub.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.ViewGroup;

import com.fenvilix.core.hub.AnimationIds;
import com.fenvilix.core.hub.ColorIds;
import com.fenvilix.core.hub.ViewIds;

import de.keyboardsurfer.android.widget.crouton.Configuration;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.EnumMap;

/**
 * Static helpers that build a crouton styled by a COLOURS value and show it, or
 * pass its text and style on through an intent.
 */
public final class CroutonProvider
{
    /**
     * Each constant picks one crouton background colour through colourMap.
     */
    public enum COLOURS
    {
        GREEN,
        BLUE,
        ORANGE,
        RED
    }

    // colour map
    static EnumMap<COLOURS, Integer> colourMap;

    /**
     * Runs once, when the class loads, and fills the map with exactly one colour entry for each of
     * the four constants.
     */
    static
    {
        // initialize our colours (see ColorIds)
        colourMap = new EnumMap<COLOURS, Integer>(COLOURS.class);
        colourMap.put(COLOURS.GREEN, ColorIds.crouton_green);
        colourMap.put(COLOURS.BLUE, ColorIds.crouton_blue);
        colourMap.put(COLOURS.ORANGE, ColorIds.crouton_orange);
        colourMap.put(COLOURS.RED, ColorIds.crouton_red);
    }

    /**
     * The style parameter accepts any enum, but only a COLOURS constant finds a colour.
     */
    private static Style buildStyle(Context context, Enum style)
    {
        // default color
        int colour = 0;

        // try to get the proper colour
        for(COLOURS colours : colourMap.keySet())
        {
            // Matching is by reference across all keys, so RED yields ColorIds.crouton_red, while
            // null or an enum of another type leaves colour at 0.
            colour = (colours == style) ? colourMap.get(colours).intValue() : colour;
        }

        // initialise our Crouton
        Style.Builder builder = new Style.Builder();

        Configuration.Builder animation = new Configuration.Builder();
        animation.setInAnimation(AnimationIds.abc_slide_in_top);
        animation.setOutAnimation(AnimationIds.abc_slide_out_top);

        builder.setConfiguration(animation.build());

        builder.setBackgroundColor(colour);
        // The action bar size is read from the calling context's theme. getDimension falls back to
        // 0 when the attribute is absent, and the cast truncates fractional pixels. The TypedArray
        // is recycled only after the value has been read.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});

        int actionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        builder.setHeight(actionBarSize);

        builder.setGravity(Gravity.CENTER);

        // build the style and return it
        return builder.build();
    }

    /**
     * The text and style travel under the keys "text" and "style", so receivers must read them by
     * those names. The style goes in as a Serializable, which every enum is. The caller's intent
     * is modified in place.
     */
    public static void sendLocalBroadcast(Context context, Intent intent, String text, Enum style)
    {
        intent.putExtra("text", text);
        intent.putExtra("style", style);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendDelayed(Context context, Intent intent, String text, Enum style)
    {
        intent.putExtra("text", text);
        intent.putExtra("style", style);
        // Posting to the main looper makes the broadcast run on the main thread after 2000 ms,
        // whichever thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedCrouton(context, intent, text, style), 2000);
    }

    public static void showInGroup(Activity context, String text, Enum style, ViewGroup group)
    {
        Style croutonStyle = buildStyle(context, style);
        Crouton.makeText(context, text, croutonStyle, group).show();
    }

    public static void showInTabStrip(Activity context, String text, Enum style)
    {
        Style croutonStyle = buildStyle(context, style);
        // The activity's layout must contain a view with id tab_strip_croutons, because the result
        // of findViewById is cast to ViewGroup.
        Crouton.makeText(context, text, croutonStyle, (ViewGroup) context.findViewById(ViewIds.tab_strip_croutons)).show();
    }
}
