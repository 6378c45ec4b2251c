/*
 * ImageView that reads its source, bounds, size limits, scale type and tint from the
 * StyleableResources.LazyImageView attribute set itself. It then loads the source image
 * asynchronously through BitmapLoaderTask instead of at inflation time.
 */
package com.fenvilix.core.hub.utils.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenvilix.core.hub.StyleableResources;

@SuppressWarnings("unused")
public final class LazyImageView extends ImageView
{
    public LazyImageView(Context context, AttributeSet attrs)
    {
        // The attributes are not passed to super, so this view never receives android:id or any
        // other attribute that is not read below.
        super(context);
        int id;
        setScaleType(ScaleType.FIT_CENTER);  // Default
        setImageMatrix(new Matrix());

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.LazyImageView);
        id = a.getResourceId(StyleableResources.LazyImageView_android_src, -1);

        // android:adjustViewBounds
        setAdjustViewBounds(a.getBoolean(StyleableResources.LazyImageView_android_adjustViewBounds, false));

        // android:maxWidth
        setMaxWidth(a.getDimensionPixelSize(StyleableResources.LazyImageView_android_maxWidth,
                Integer.MAX_VALUE));

        // android:maxHeight
        setMaxHeight(a.getDimensionPixelSize(StyleableResources.LazyImageView_android_maxHeight,
                Integer.MAX_VALUE));

        // android:scaleType
        int index = a.getInt(StyleableResources.LazyImageView_android_scaleType, -1);
        // The attribute's integer is matched against ScaleType ordinals, so it relies on the
        // attribute values following the enum's order.
        if (index >= 0)
        {
            for (ImageView.ScaleType scaleType : ScaleType.values())
            {
                if (scaleType.ordinal() == index)
                {
                    setScaleType(scaleType);
                    break;
                }
            }
        }

        // 0 means "no tint", so a fully transparent tint colour is also skipped.
        int color = a.getInt(StyleableResources.LazyImageView_android_tint, 0);
        if(color != 0) setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        a.recycle();

        // The -1 default means a task starts only when a source resource was given.
        if(id >= 0) new BitmapLoaderTask(this).execute(new Integer[]{id});
    }
}
