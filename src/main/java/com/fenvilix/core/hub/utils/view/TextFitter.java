package com.fenvilix.core.hub.utils.view;

import android.graphics.RectF;

/**
 * Probe for the size search; a return of 0 ends the search at that size.
 */
interface TextFitter
{
    /*
     * Returns -1 if text of the given pixel size fits in availableSpace, 1 if it is too big.
     */
    int compareSize(int pixelSize, RectF availableSpace);
}
