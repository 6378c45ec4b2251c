/*
 * Lets the user choose which content categories to transfer (contacts, SMS, images, videos) and
 * shows a time estimate for each category and in total. onCreateView reads the session, copies its
 * options into a filtered selection through loadSelection, and binds the checkbox and next-button
 * listeners. Checkbox changes call refreshEstimates. NextClickListener reads isCategoryChecked and
 * selection to build what goes back into the session. A STATS_COMPLETE sequence message reloads
 * the selection once content summaries arrive.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvilix.common.util.MediaPlayerHolder;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.feature.TransferInitializer;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferTimeUtil;
import com.fenvilix.core.datatransfer.v2.util.DeviceCapabilities;
import com.fenvilix.core.datatransfer.v2.util.MeasureFormatter;

import java.io.File;

public class CategoriesFragment extends BaseSequenceFragment
{
	private View rootView;

	ContentManager contentRegistry;
	/**
	 * Holds the session options copied per category, limited to categories that have a registered
	 * handler and, for SMS, to those that pass the default-app check.
	 */
	ContentManifest selection;
	ContentManifest sessionSelection;
	Session session;
	TransferMode transferMode;

	// details time estimations for content
	TransferTimeUtil timeEstimator;
	/**
	 * Sum of the estimates of the visible, checked categories, rebuilt from zero on every
	 * refreshEstimates call.
	 */
	int totalTime;

	public CategoriesFragment()
	{
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		this.setRetainInstance(true);
		
		rootView = inflater.inflate(LayoutIds.fragment_datatransfer_categories, container, false);

		session = ServiceContainer.getInstance().get(Session.class);
		
		// get the registered content types
		contentRegistry = ServiceContainer.getInstance().get(ContentManager.class);
		selection = new ContentManifest();
		
		transferMode = session.getTransferMode();

		timeEstimator = new TransferTimeUtil();
		
		// bootstrap to the selections stored in the session
		loadSelection();
		
		// In restore mode, a missing or empty session selection means there is nothing to restore,
		// so the no-data dialog is shown instead of playing the selection sound.
		if (transferMode == TransferMode.Restore)
		{
			boolean showDialog = true;

			if (sessionSelection != null && sessionSelection.getTotalCount() > 0)
			{
				showDialog = false;
			}

			if (showDialog == true)
			{
				NoDataDialogFragment dialog = new NoDataDialogFragment();
				dialog.show(getActivity().getSupportFragmentManager(), "NO_DATA");
			}
			else
			{
				// The sound plays only on a fresh creation, not when the view is recreated from
				// saved state, for example after rotation.
				if (savedInstanceState == null)
				{
					File file = new File(getActivity().getExternalFilesDir(null), TransferInitializer.makeSelectionSound);
					MediaPlayerHolder.playFile(getActivity(), file);
				}
			}
		}

		((Button) rootView.findViewById(ViewIds.next_btn)).setOnClickListener(new NextClickListener(this));

		// Each row's checkbox recomputes the estimates whenever it is toggled.
		bindCategoryCheckbox(ViewIds.contact_category);
		bindCategoryCheckbox(ViewIds.sms_category);
		bindCategoryCheckbox(ViewIds.image_category);
		bindCategoryCheckbox(ViewIds.video_category);

		return rootView;
	}

	private void bindCategoryCheckbox(int resId)
	{
		ViewGroup row = (ViewGroup) rootView.findViewById(resId);
		CheckBox checkBox = (CheckBox) row.findViewById(ViewIds.dt_category_cb);
		
		checkBox.setOnCheckedChangeListener(new CategoryCheckListener(this));
	}
	
	/**
	 * Get the previously selected items from the session.
	 */
	private void loadSelection()
	{
		sessionSelection = session.getOptions();
		
		// With no session options nothing is copied, but the estimates below are still refreshed.
		if (sessionSelection != null)
		{
			if (contentRegistry.handlers.containsKey(ContentType.Contacts))
			{
				selection.setContacts(sessionSelection.getContacts());
			}			
			
			// make sure we have the default SMS app before displaying this option
			if (contentRegistry.handlers.containsKey(ContentType.Sms))
			{
				// on KitKat or later, unless backing up, SMS is only offered when we are the default SMS app
				if (DeviceCapabilities.isKitKatOrLater() && transferMode != TransferMode.Backup)
				{
					// This is reached only on KitKat or later outside backup mode. SMS is copied
					// only when this app is the default SMS app; otherwise the SMS entry of
					// selection is left as it was.
					if (DeviceCapabilities.isKitKatOrLater())
					{
						if (DeviceCapabilities.isDefaultSmsApp(getActivity()))
						{
							selection.setSms(sessionSelection.getSms());
						}
					}
				}
				else
				{
					// Before KitKat, or when backing up, the SMS summary is copied without the
					// default-app check.
					selection.setSms(sessionSelection.getSms());
				}
			}
			
			if (contentRegistry.handlers.containsKey(ContentType.Images))
			{
				selection.setImages(sessionSelection.getImages());
			}
			
			if (contentRegistry.handlers.containsKey(ContentType.Videos))
			{
				selection.setVideos(sessionSelection.getVideos());
			}
		}

		refreshEstimates();
	}

	final void refreshEstimates()
	{
		// The total is reset first so that repeated calls, one per checkbox toggle, do not add
		// onto earlier totals.
		totalTime = 0;

		// Each call shows or hides its row and adds the row's time only if the row is visible and
		// checked. For example, contacts at 30 and images at 90, both checked, give a total of
		// 120; unchecking images then gives 30.
		updateCategory(ViewIds.contact_category, getString(StringResourceIds.ctx__dt_content_type_contacts), selection.getContacts());
		updateCategory(ViewIds.sms_category, getString(StringResourceIds.ctx__dt_content_type_sms), selection.getSms());
		updateCategory(ViewIds.image_category, getString(StringResourceIds.ctx__dt_content_type_images), selection.getImages());
		updateCategory(ViewIds.video_category, getString(StringResourceIds.ctx__dt_content_type_videos), selection.getVideos());

		TextView detail = (TextView) rootView.findViewById(ViewIds.dt_estimated_total);

		detail.setText(String.format("%s: %s",
									 getString(StringResourceIds.ctx__total_estimated_time),
									 MeasureFormatter.formatDuration(totalTime)));
	}
	
	final boolean isCategoryChecked(int resId)
	{
		ViewGroup row = (ViewGroup) rootView.findViewById(resId);
		
		// Hidden rows count as unchecked whatever their checkbox says, so categories with no files
		// never enter the total or the manifest built by NextClickListener.
		if (row.getVisibility() != View.VISIBLE)
		{
			return false;
		}
		else
		{
			CheckBox checkBox= (CheckBox) row.findViewById(ViewIds.dt_category_cb);
			return checkBox.isChecked();
		}
	}
	
	private void updateCategory(int rootViewId, String name, ContentSummary summary)
	{
		ViewGroup row = (ViewGroup) rootView.findViewById(rootViewId);
		TextView item = (TextView) row.findViewById(ViewIds.dt_category_item);
		
		// A null summary, or one with zero files, hides the row. Otherwise the row is made visible
		// before isCategoryChecked is asked, so a newly shown row can count toward the total.
		if (summary != null && summary.numFiles > 0)
		{
			item.setText(name);
			row.setVisibility(View.VISIBLE);
			
			int time = TransferTimeUtil.estimateSeconds(summary.numFiles, summary.fileSize);
			
			if (isCategoryChecked(rootViewId) == true)
			{
				totalTime += time;
			}
			
			TextView detail = (TextView) row.findViewById(ViewIds.dt_category_detail);
			// For a summary of 120 files this reads "120 (", then the estimated-time label, a
			// colon and the formatted duration, then ")".
			String formatted = String.format("%d (%s: %s)",
											 summary.numFiles,
											 getString(StringResourceIds.ctx__estimated_time),
											 MeasureFormatter.formatDuration(time));
				
			detail.setText(formatted);
		}
		else
		{
			row.setVisibility(View.GONE);
		}
	}
	
	/**
	 * When we get a broadcast indicating content is ready to be selected we need to refresh
	 * our view with the updated values.
	 */
	@Override
	public final void onSequenceMessage(SequenceMessage message)
	{
		// Only STATS_COMPLETE is handled; other broadcast types are ignored.
		switch (message.broadcastType)
		{
			case STATS_COMPLETE:
				loadSelection();
				break;
		}
	}
}
