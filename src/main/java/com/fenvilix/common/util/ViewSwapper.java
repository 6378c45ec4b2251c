/*
 * Puts newView in currentView's place within the same parent, reusing its layout params and child
 * index. Returns newView, or null with nothing changed when currentView has no parent.
 */
package com.fenvilix.common.util;

import android.view.View;
import android.view.ViewGroup;

// CHECKSTYLE:OFF No need for JavaDoc
public final class ViewSwapper {

    // == utility methods ==
    public static View replaceView(final View currentView, final View newView) {
        final ViewGroup parent = (ViewGroup) currentView.getParent();
        if (parent == null) {
            return null;
        }
        final ViewGroup.LayoutParams layoutParams = currentView.getLayoutParams();
        newView.setLayoutParams(layoutParams);
        // Taken before removal so newView keeps the same position among its siblings.
        final int index = parent.indexOfChild(currentView);
        parent.removeView(currentView);
        parent.addView(newView, index);
        return newView;
    }
}
