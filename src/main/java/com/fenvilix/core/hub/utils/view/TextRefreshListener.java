/*
 * Pre-draw listener that applies the view's pending icoText once, then unregisters itself. It
 * returns true so the current draw goes ahead.
 */
package com.fenvilix.core.hub.utils.view;

import android.view.ViewTreeObserver;

final class TextRefreshListener implements ViewTreeObserver.OnPreDrawListener
{
    final AutoResizeTextView view;

    TextRefreshListener(AutoResizeTextView view)
    {
        this.view = view;
    }

    @Override
    public final boolean onPreDraw()
    {
        view.setText(view.icoText);
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
