package com.fenvilix.core.hub.utils.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates a layout with ImageViews replaced by lazily loaded, fading image views.
 */
public final class ViewInflater
{
    public static View inflate(Context context, int resource)
    {
        // The clone is needed because a factory can be set only once per inflater. The null root
        // means the root's layout_ attributes are dropped.
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory(new CrossfadeViewFactory());
        return inflater.inflate(resource, null);
    }
}
