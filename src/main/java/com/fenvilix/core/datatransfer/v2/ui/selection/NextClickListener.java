/*
 * Gathers the checked categories into a new manifest when the next button is tapped, copying each
 * category's summary from the fragment's selection. If nothing is selected it shows a toast and
 * stays on the screen; otherwise it stores the manifest as the session options and advances the
 * sequence.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.view.View;
import android.widget.Toast;

import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;

final class NextClickListener implements View.OnClickListener
{
	final CategoriesFragment fragment;

	NextClickListener(CategoriesFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		ContentManifest selected = new ContentManifest();

		if (fragment.isCategoryChecked(ViewIds.contact_category))
		{
			selected.setContacts(fragment.selection.getContacts());
		}

		if (fragment.isCategoryChecked(ViewIds.sms_category))
		{
			selected.setSms(fragment.selection.getSms());
		}

		if (fragment.isCategoryChecked(ViewIds.image_category))
		{
			selected.setImages(fragment.selection.getImages());
		}

		if (fragment.isCategoryChecked(ViewIds.video_category))
		{
			selected.setVideos(fragment.selection.getVideos());
		}

		// For example, with only the contacts row checked and the images row hidden, the manifest
		// holds contacts alone. A count of zero or less keeps the user here.
		if (selected.getTotalCount() <= 0)
		{
			Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(StringResourceIds.ctx__dt_no_data_selected), Toast.LENGTH_LONG).show();
		}
		else
		{
			fragment.session.setOptions(selected);
			SequenceLauncher.nextStep(fragment.getActivity());
		}
	}
}
