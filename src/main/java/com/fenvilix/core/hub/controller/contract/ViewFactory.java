/*
 * Builds the view for an item from the context it is given.
 */
package com.fenvilix.core.hub.controller.contract;

import android.content.Context;
import android.view.View;

public interface ViewFactory {
    View createView(Context context);
}
