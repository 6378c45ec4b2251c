/*
 * LayoutInflater factory that replaces each ImageView tag with a LinearLayout built from the tag's
 * attributes. The layout wraps a LazyImageView that fills it and starts a crossfade animation. For
 * any other tag it returns null, so the inflater creates that view itself.
 */
package com.fenvilix.core.hub.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.fenvilix.core.hub.AnimationIds;

public final class CrossfadeViewFactory implements LayoutInflater.Factory
{
    @Override
    public final View onCreateView(String name, Context context, AttributeSet attributeSet)
    {
        ViewGroup group = null;
        // Only the bare name "ImageView" matches. Fully qualified names and ImageView subclasses
        // are inflated normally.
        if (name.equals("ImageView"))
        {
            // The wrapper is built from the original attributes, so it takes the tag's id and
            // layout settings.
            group = new LinearLayout(context, attributeSet);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LazyImageView lazyImageView = new LazyImageView(context, attributeSet);
            group.addView(lazyImageView, params);

            // use an animation to make the lazily loading less jumpy
            Animation animation = AnimationUtils.loadAnimation(context, AnimationIds.crossfade);
            lazyImageView.startAnimation(animation);
        }

        return group;
    }
}
