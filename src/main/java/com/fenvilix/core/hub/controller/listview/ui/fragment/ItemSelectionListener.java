/*
 * The list fragment uses this callback to hand a selected leaf item to its activity.
 */
package com.fenvilix.core.hub.controller.listview.ui.fragment;

import com.fenvilix.core.hub.controller.listview.model.ListItem;

public interface ItemSelectionListener 
{
    void onItemSelected(ListItem item);
}
