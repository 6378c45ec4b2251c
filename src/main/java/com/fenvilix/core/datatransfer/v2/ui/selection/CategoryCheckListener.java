/*
 * Recomputes the category fragment's estimates whenever any category checkbox is toggled, without
 * looking at which box changed or its new state.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.widget.CompoundButton;

final class CategoryCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final CategoriesFragment fragment;

	CategoryCheckListener(CategoriesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		fragment.refreshEstimates();
	}
}
