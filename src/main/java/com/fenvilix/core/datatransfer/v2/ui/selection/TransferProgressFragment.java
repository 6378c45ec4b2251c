/*
 * Shows the live progress of a running transfer: a row each for contacts, SMS, images and videos,
 * an overall percentage, a speed line and a remaining-time estimate. onCreateView builds the rows,
 * blanks them and shows or hides them from the session's manifest and state. onSequenceMessage
 * then switches between the progress and reconnecting views and redraws everything from each
 * TransferStats payload. Timing state lives in transferProgress, which carries over between
 * updates and, with the retained instance, across view rebuilds. While the fragment is attached
 * the window stays awake, and on detach a cancelled or failed session is recorded together with
 * the last stats.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.providers.IProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.BaseSequenceFragment;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.TransferStatsRecorder;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;
import com.fenvilix.core.datatransfer.v2.stats2.TransferTimeUtil;
import com.fenvilix.core.datatransfer.v2.util.MeasureFormatter;

import java.util.Date;

public class TransferProgressFragment extends BaseSequenceFragment {
	private Session session;
	private View rootView;
	private TransferStats transferData;
	/**
	 * Carries the start time, the previous speed sample and the derived rates from one update to
	 * the next; a null startDate means no update has arrived yet.
	 */
	private TransferProgress transferProgress = new TransferProgress();



	/**
	 * Re-enables the bar and clears both texts of one row; the bar's max and progress stay as they
	 * are until the next update sets them.
	 */
	private void resetProgressRow(final int rowViewId) {

		final ViewGroup row = (ViewGroup) rootView.findViewById(rowViewId);

		final ProgressBar progressBar = (ProgressBar) row.findViewById(ViewIds.dt_progressbar);
		progressBar.setEnabled(true);

		final TextView overview = (TextView) row.findViewById(ViewIds.dt_overview);
		overview.setText("");

		final TextView detail = (TextView) row.findViewById(ViewIds.dt_detail);
		detail.setText("");
	}


	/**
	 * GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
	 */
	private void setRowVisible(final int rowViewId, final boolean visible) {

		final ViewGroup row = (ViewGroup) rootView.findViewById(rowViewId);

		row.setVisibility(visible ? View.VISIBLE : View.GONE);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The retained instance keeps transferProgress and transferData through rotation, so start
		// time and speed carry on, while the rebuilt rows start blank until the next update.
		setRetainInstance(true);

		rootView = inflater.inflate(LayoutIds.fragment_datatransfer_progress, container, false);

		session = ServiceContainer.getInstance().get(Session.class);

		final IProvider.TransferMode mode = session.getTransferMode();

		final TextView transferTitle = (TextView) rootView.findViewById(ViewIds.dt_transfer_title);
		// Only Backup changes the title; the other modes keep the text from the layout.
		if(mode == IProvider.TransferMode.Backup){
			transferTitle.setText(getString(StringResourceIds.ctx__dt_sending_data));
		}

		resetProgressRow(ViewIds.transferring_contacts_data);
		resetProgressRow(ViewIds.transferring_sms_data);
		resetProgressRow(ViewIds.transferring_images_data);
		resetProgressRow(ViewIds.transferring_videos_data);

		final ContentManifest manifest = session.getOptions();
		// Without a manifest, all four rows keep the visibility the layout gives them.
		if (manifest != null) {
			setRowVisible(ViewIds.transferring_contacts_data, manifest.hasContent(ContentType.Contacts));
			setRowVisible(ViewIds.transferring_sms_data, manifest.hasContent(ContentType.Sms));
			setRowVisible(ViewIds.transferring_images_data, manifest.hasContent(ContentType.Images));
			setRowVisible(ViewIds.transferring_videos_data, manifest.hasContent(ContentType.Videos));
		}

		final Session.State state = session.getState();
		// A view rebuilt while reconnecting opens on child 1, the reconnecting view, matching
		// where RECONNECT messages would have left it.
		switch (state) {
			case Reconnecting:
				final ViewSwitcher viewSwitcher = (ViewSwitcher) rootView.findViewById(ViewIds.viewSwitcher);
				viewSwitcher.setDisplayedChild(1);
				break;

			default:
				// nop
				break;
		}

		return rootView;
	}


	@Override
	public final void onSequenceMessage(final SequenceMessage message) {

        // Relies on rootView, so messages must arrive only after onCreateView has run.
        final ViewSwitcher viewSwitch = (ViewSwitcher) rootView.findViewById(ViewIds.viewSwitcher);
        if (message.broadcastType.equals(SequenceMessage.BroadcastType.RECONNECT)) {
            // Child 1 is the reconnecting view and child 0 the progress view; the first progress
            // update after a reconnect switches back to 0.
            if (viewSwitch.getDisplayedChild() != 1) {
                viewSwitch.setDisplayedChild(1);
            }
        }
        else if (message.broadcastType.equals(SequenceMessage.BroadcastType.PROGRESS_UPDATE)) {

            if (viewSwitch.getDisplayedChild() != 0) {
                viewSwitch.setDisplayedChild(0);
            }
            transferData = ((TransferStats) message.payload);

			// Each type in the payload maps to its row; a type without a row leaves rowViewId at 0
			// and is skipped by the check below.
			for (ContentType ct : transferData.entries.keySet()) {
				int rowViewId = 0;
				switch (ct) {
					case Contacts:
						rowViewId = ViewIds.transferring_contacts_data;
						break;

					case Sms:
						rowViewId = ViewIds.transferring_sms_data;
						break;

					case Images:
						rowViewId = ViewIds.transferring_images_data;
						break;

					case Videos:
						rowViewId = ViewIds.transferring_videos_data;
						break;

					default:
						// unsupported
						break;
				}

				if(rowViewId > 0) {
					final TypeStats typeData = transferData.entries.get(ct);

					final ViewGroup row = (ViewGroup) rootView.findViewById(rowViewId);

					final ProgressBar progressBar = (ProgressBar) row.findViewById(ViewIds.dt_progressbar);
					// Contacts progress is counted in items; the other types are counted in bytes,
					// in thousandths so that sizes above 2 GiB fit the bar.
					if (ct == ContentType.Contacts) {
						progressBar.setMax(typeData.totalCount);
						progressBar.setProgress(typeData.doneCount);
					} else {
						progressBar.setMax(1000);
						// For example 536,870,912 bytes done of 2,147,483,648 gives
						// 536,870,912*1000/2,147,483,648 = 250, a quarter of the bar; a zero total
						// shows an empty bar.
						progressBar.setProgress(typeData.totalBytes > 0 ? (int) (typeData.doneBytes * 1000 / typeData.totalBytes) : 0);
					}

					final TextView overview = (TextView) row.findViewById(ViewIds.dt_overview);
					// Shows the localised type name and the done and total counts, with the
					// ctx__dt_of string between them.
					overview.setText(String.format("%s: %d %s %d", ct.getFriendlyName(getActivity()), typeData.doneCount, getString(StringResourceIds.ctx__dt_of), typeData.totalCount));
				}
			}

            // the start time and total count are taken from the first update only
            if (transferProgress.startDate == null) {
                transferProgress.startDate = new Date();
                transferProgress.totalCount = transferData.getTotalCount();
            }
            // Whole seconds since the first update; dividing by 1000 drops the fraction, so
            // updates within the same second see the same value.
            transferProgress.elapsedSeconds = (new Date().getTime() - transferProgress.startDate.getTime()) / 1000;

            transferProgress.percent = (transferData.getEstimatedTotal() > 0 ? (transferData.getEstimatedDone() / transferData.getEstimatedTotal()) * 100 : 0);
            transferProgress.totalBytes = transferData.getTotalBytes();
            transferProgress.doneBytes = transferData.getDoneBytes();
            // No rate before the first whole second has passed or the first bytes have moved.
            transferProgress.bytesPerSecond = transferProgress.elapsedSeconds > 0 ? (float) transferProgress.doneBytes / transferProgress.elapsedSeconds : 0;
            // Speed-based remaining time: with 100,000,000 bytes in total, 40,000,000 done and
            // 2,000,000 bytes per second it gives 30 seconds; with no rate yet it is 0.
            transferProgress.remainingSeconds = transferProgress.bytesPerSecond > 0 ? (int) ((transferProgress.totalBytes - transferProgress.doneBytes) / transferProgress.bytesPerSecond) : 0;

            // The speed is taken only when a new whole second has begun since the last sample, so
            // the divisor is at least 1; for example 1,000,000 bytes at second 10 and 3,000,000 at
            // second 12 give 1,000,000 per second. Updates within the same second keep the earlier
            // speed.
            if (transferProgress.elapsedSeconds > transferProgress.lastElapsed) {
                transferProgress.speed = (transferProgress.doneBytes - transferProgress.lastDoneBytes) / (transferProgress.elapsedSeconds - transferProgress.lastElapsed);
                transferProgress.lastDoneBytes = transferProgress.doneBytes;
                transferProgress.lastElapsed = transferProgress.elapsedSeconds;
            }

            TextView transferPercentage = (TextView) rootView.findViewById(ViewIds.dt_transfer_percentage);
            // Two decimals and a percent sign, for example 42.50%.
            transferPercentage.setText(String.format("%.2f", transferProgress.percent) + "%");


            TextView transferStatus = (TextView) rootView.findViewById(ViewIds.dt_transfer_status);
            final ContentType currentType = transferData.currentType;
            // The sequence context supplies the label string for the estimated-time text.
            transferProgress.context = ServiceContainer.getInstance().get(SequenceContext.class);
            String statusText;
            // While no type is currently moving, the status line is blanked.
            if (currentType == null) {
                statusText = "";
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(MeasureFormatter.formatBitrate(transferProgress.speed)).append("\n");
                // The total count is the one captured on the first update, while the total bytes
                // come from the latest update.
                int totalCount = transferProgress.totalCount;
                long totalBytes = transferProgress.totalBytes;
                int elapsed = (int) transferProgress.elapsedSeconds;
                // Time-based estimate minus the time already spent; for example 600 estimated and
                // 120 elapsed leave 480, which gives way to a speed-based 300 but is kept against
                // a speed-based 900.
                int estimatedRemaining = TransferTimeUtil.estimateSeconds(totalCount, totalBytes) - elapsed;
                // fall back to the speed based estimate when the time based one is larger or used up
                int remaining = estimatedRemaining > transferProgress.remainingSeconds || estimatedRemaining <= 0 ? transferProgress.remainingSeconds : estimatedRemaining;
                // The status has two lines: the speed, then the estimated-time label with the
                // formatted duration.
                statusText = builder.append(String.format("%s %s",
                        transferProgress.context.getString(StringResourceIds.ctx__estimated_time),
                        MeasureFormatter.formatDuration(remaining))).toString();
            }
            transferStatus.setText(statusText);
        }
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Keeps the display on for as long as the fragment is attached to the activity.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared here, matching the flag set in onAttach.
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Only cancelled and failed sessions are recorded here; success is recorded by
		// TransferCompleteFragment when its first view is built.
		final Session.State state = session.getState();
		switch (state) {
			case Cancelled:
				reportStatus(TransferResultsStats.Status.Cancelled);
				break;

			case Error:
				reportStatus(TransferResultsStats.Status.Error);
				break;

			default:
				// don't report otherwise
				break;
		}
	}

	/**
	 * Stamps the end time on the last stats and stores them on the session before recording; if no
	 * update ever arrived, only the status is recorded.
	 */
	private void reportStatus(final TransferResultsStats.Status status) {
		if (transferData != null) {
			transferData.endTime = new Date();
			session.setTransferProgress(transferData);
		}
		TransferStatsRecorder.record(status);
	}
}
