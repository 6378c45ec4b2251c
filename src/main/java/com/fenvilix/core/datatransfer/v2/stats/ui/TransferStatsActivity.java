/*
 * Shows the statistics of a saved transfer as a list of label/value rows. An intent extra picks
 * which stats type to show, defaulting to Wifi_Stats. That type's name is the key under which a
 * TransferResultsStats was stored as JSON. When nothing is stored the list is empty; otherwise
 * rows follow a fixed order: date, total size, duration, speed, per-type rows for contacts,
 * images, videos and SMS, then source and target devices. The home button and the back key both
 * just finish the activity.
 */
package com.fenvilix.core.datatransfer.v2.stats.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.LayoutIds;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.stats.StatsAdapter;
import com.fenvilix.core.datatransfer.v2.stats.StatsRow;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.TransferStatsRecorder;
import com.fenvilix.core.datatransfer.v2.util.MeasureFormatter;
import com.fenvilix.core.hub.controller.analytics.TrackedActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TransferStatsActivity extends TrackedActivity {

	/**
	 * Intent extra key; its value must be a TransferResultsStats.StatsType, since onCreate casts
	 * it directly.
	 */
	public static String EXTRA_STATS_TYPE = "StatsType";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.datatransfer_stats);
		// Makes the home icon clickable; the resulting android.R.id.home selection is handled in
		// onOptionsItemSelected.
		getActionBar().setHomeButtonEnabled(true);

		ListView list = (ListView) findViewById(ViewIds.dt_stats_list);

		TransferResultsStats.StatsType statsType = TransferResultsStats.StatsType.Wifi_Stats;
		Bundle extras = getIntent().getExtras();
		// Without this extra, or with no extras at all, the Wifi_Stats default stays.
		if (extras != null && extras.containsKey(EXTRA_STATS_TYPE)) {
			statsType = (TransferResultsStats.StatsType) extras.get(EXTRA_STATS_TYPE);
		}
		// The recorder serves only as a holder for the row list and the context; its list is
		// assigned here because every row below is added to it.
		TransferStatsRecorder transferStatsRecorder = new TransferStatsRecorder();
		transferStatsRecorder.rows = new ArrayList<>();
		// Strings and the stored stats are read through the sequence context from
		// ServiceContainer, not through this activity.
		transferStatsRecorder.context = ServiceContainer.getInstance().get(SequenceContext.class);
		// statsType.toString() is the storage key, so each stats type has its own saved record; a
		// null result is handled as nothing saved.
		TransferResultsStats savedState = new JsonState<>(
				TransferResultsStats.class, statsType.toString()).load(transferStatsRecorder.context);

		List<StatsRow> rows;
		if (savedState == null){
			// With no saved stats, the freshly created empty list is shown.
			rows = transferStatsRecorder.rows;
		} else {
			// The date row is optional, which shifts where the size row below lands.
			if (savedState.date != null) {
                String dateText = new SimpleDateFormat("d MMM yyyy HH:mm:ss").format(savedState
                                .date);
                transferStatsRecorder.rows.add(new StatsRow(transferStatsRecorder.context
                            .getString(StringResourceIds.ctx__dt_stats_date), dateText));
            }

            // duration and speedText are shown exactly as stored, with no formatting here.
            transferStatsRecorder.rows.add(new StatsRow(transferStatsRecorder.context
                    .getString(StringResourceIds.ctx__dt_stats_transfer_duration_title), savedState.duration));

            transferStatsRecorder.rows.add(new StatsRow(transferStatsRecorder.context
                    .getString(StringResourceIds.ctx__dt_stats_transfer_speed_title), savedState.speedText));

            // A positive backupSize means this device sent data; otherwise the row reports
            // restoreSize as received, even when that is zero.
            if (savedState.backupSize > 0){
                // Inserting at index 1 puts the size after the first row: with a date, [date,
                // duration, speed] becomes [date, size, duration, speed]; without one, [duration,
                // speed] becomes [duration, size, speed].
                transferStatsRecorder.rows.add(1,new StatsRow(transferStatsRecorder.context
						.getString(StringResourceIds.ctx__dt_stats_sent_total_size_title), "" + MeasureFormatter
                        .formatFileSize(savedState.backupSize)));
			} else {
                transferStatsRecorder.rows.add(1, new StatsRow(transferStatsRecorder.context
						.getString(StringResourceIds.ctx__dt_stats_received_total_size_title),
						"" + MeasureFormatter.formatFileSize(savedState.restoreSize)));
			}

            // recorderRows is the same list, not a copy. Each type's count and size rows appear only when
            // its count is above zero. Error and cancelled rows are checked separately, so they
            // can appear without the count rows.
            List<StatsRow> recorderRows = transferStatsRecorder.rows;
            if (savedState.contactsCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_contact_num_title),
                        "" + savedState.contactsCount));

                // Sizes go through MeasureFormatter.formatFileSize, while counts are shown as
                // plain decimal text.
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_size_contacts_title),
                        "" + MeasureFormatter.formatFileSize(savedState.contactsSize)));
            }

            if (savedState.contactsErrorCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_skipped_contact_title),
                        "" + savedState.contactsErrorCount));
            }

            if(savedState.contactsCancelledCount > 0){
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_bad_contacts_title),
                        "" + savedState.contactsCancelledCount));
            }

            if (savedState.imagesCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_receive_image_num_title),
                        "" + savedState.imagesCount));

                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_size_images_title), ""
                                + MeasureFormatter.formatFileSize(savedState.imagesSize)));
            }

            if (savedState.imagesErrorCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_skipped_image_title),
                        "" + savedState.imagesErrorCount));
            }

            if (savedState.imagesCancelledCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_bad_images_title),
                        "" + savedState.imagesCancelledCount));
            }

            if (savedState.videosCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_receive_video_num_title),
                        "" + savedState.videosCount));
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_size_videos_title), ""
                        + MeasureFormatter.formatFileSize(savedState.videosSize)));
            }

            if (savedState.videosErrorCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_skipped_video_title),
                        "" + savedState.videosErrorCount));
            }

            if (savedState.videosCancelledCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_bad_videos_title),
                        "" + savedState.videosCancelledCount));
            }

            // SMS rows come last among the per-type rows and keep the same order as the other
            // types: count and size, then errors, then cancelled.
            if (savedState.smsCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_receive_sms_num_title),
                        "" + savedState.smsCount));
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_size_sms_title), ""
                        + MeasureFormatter.formatFileSize(savedState.smsSize)));
            }

            if (savedState.smsErrorCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_skipped_sms_title),
                        "" + savedState.smsErrorCount));
            }

            if (savedState.smsCancelledCount > 0) {
                recorderRows.add(new StatsRow(transferStatsRecorder.context
                        .getString(StringResourceIds.ctx__dt_stats_bad_sms_title), ""
                        + savedState.smsCancelledCount));
            }

            // Source and target close the list and are added unconditionally, so a null value
            // still produces a row.
            transferStatsRecorder.rows.add(new StatsRow(transferStatsRecorder.context
                    .getString(StringResourceIds.ctx__dt_stats_source_device_title), savedState.source));

            transferStatsRecorder.rows.add(new StatsRow(transferStatsRecorder.context
                    .getString(StringResourceIds.ctx__dt_stats_target_device_title), savedState.destination));
            // Both branches leave rows pointing at the recorder's own list.
            rows = transferStatsRecorder.rows;
        }
		list.setAdapter(new StatsAdapter(this, rows));
	}

	@Override
	public void onBackPressed() {
		// Back simply closes the activity; nothing is saved or returned.
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Home goes through onBackPressed so both ways of leaving behave the same; the
				// call still falls through to super, whose result is returned.
				onBackPressed();
				break;
		}

		return super.onOptionsItemSelected(item);
	}
}
