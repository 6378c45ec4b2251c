package com.fenvilix.core.hub;

/**
 * Styleable attribute sets of the hub's views, sorted by attribute id, with the index of each
 * attribute in its set.
 */
public final class StyleableResources
{
    public static final int[] LazyImageView = {
        0x01010119, 0x0101011d, 0x0101011e, 0x0101011f, 0x01010120, 0x01010121
    };
    public static final int LazyImageView_android_src = 0;
    public static final int LazyImageView_android_scaleType = 1;
    public static final int LazyImageView_android_adjustViewBounds = 2;
    public static final int LazyImageView_android_maxWidth = 3;
    public static final int LazyImageView_android_maxHeight = 4;
    public static final int LazyImageView_android_tint = 5;
}
