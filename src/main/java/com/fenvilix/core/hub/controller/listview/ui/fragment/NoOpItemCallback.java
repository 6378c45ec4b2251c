package com.fenvilix.core.hub.controller.listview.ui.fragment;

import com.fenvilix.core.hub.controller.listview.model.ListItem;

/**
 * Designed to do nothing on list item selection.
 *
 */
final class NoOpItemCallback implements ItemSelectionListener
{
	/**
	 * The listener used while the list fragment has no attached activity.
	 */
	@Override
	public final void onItemSelected(ListItem item)
	{
            // do nothing
	}
}
