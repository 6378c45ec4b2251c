/*
 * Loads a typeface from assets/fonts/ once for each filename and returns the same instance from a
 * static HashMap on later calls.
 */
package com.fenvilix.core.hub.utils.view;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceCache
{
    private static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    public static Typeface getTypeface(Context context, String filename)
    {
        Typeface typeface = typefaceCache.get(filename);
        if (typeface == null)
        {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + filename);
            typefaceCache.put(filename, typeface);
        }

        return typeface;
    }
}
