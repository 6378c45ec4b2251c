/*
 * Builds a TransferResultsStats from the session's latest progress snapshot and saves it through
 * JsonState under the stats type's name. The static record method creates a throwaway recorder and
 * fills it from ServiceContainer and the Session. When an end time exists, it totals the bytes and
 * derives duration and speed. It then copies per-type counts and sets source, destination, date
 * and status. The instance fields only carry intermediate values during that one call.
 */
package com.fenvilix.core.datatransfer.v2.stats;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;
import com.fenvilix.core.datatransfer.v2.util.MeasureFormatter;

import java.util.Date;
import java.util.List;
import java.util.Set;

public final class TransferStatsRecorder {

	public Context context;

	Session session;
	
	TransferStats transferStats;

	public List<StatsRow> rows;
	
	float totalSize;
	float durationSeconds;
	float speed = 0;
	
	TransferResultsStats results;

	/**
	 * Requires SequenceContext and Session in ServiceContainer and a stored selection, because the
	 * selection's fields are read directly.
	 */
	public static void record(TransferResultsStats.Status status) {
		
		TransferStatsRecorder statsRecorder = new TransferStatsRecorder();
		statsRecorder.context = ServiceContainer.getInstance().get(SequenceContext.class);
		statsRecorder.session = ServiceContainer.getInstance().get(Session.class);
		// Before the first progress update there are no stats, and only the status is recorded.
		statsRecorder.transferStats = statsRecorder.session.getTransferProgress() != null ? statsRecorder.session.getTransferProgress() : new TransferStats();
		statsRecorder.results = new TransferResultsStats();

		float totalSize = 0;
		
		// Without an end time, totalSize stays 0, and duration and speedText stay null.
		if(statsRecorder.transferStats.endTime != null){
			
			Set<ContentType> types = statsRecorder.transferStats.entries.keySet();

			for (ContentType type : types) {

				TypeStats value = statsRecorder.transferStats.entries.get(type);		

				totalSize += value.totalBytes;

			}

			statsRecorder.totalSize = totalSize;
			// Long millisecond division truncates to whole seconds before the value becomes a
			// float; for example, 2,500 ms gives 2 seconds. startTime must be set whenever endTime
			// is.
			statsRecorder.durationSeconds = (statsRecorder.transferStats.endTime.getTime() -  statsRecorder.transferStats.startTime.getTime()) / (1000);

			if (statsRecorder.durationSeconds > 0) {

				// Gives bytes per second: 10,000,000 bytes over 4 s gives 2,500,000. Any duration
				// under one second truncates to 0 and takes the else branch.
				statsRecorder.speed = statsRecorder.totalSize / statsRecorder.durationSeconds;
				statsRecorder.results.duration = MeasureFormatter.formatDuration(statsRecorder.durationSeconds);
				statsRecorder.results.speedText = MeasureFormatter.formatBitrate(statsRecorder.speed);

			}else{

				statsRecorder.results.duration = MeasureFormatter.formatDuration(0);
				statsRecorder.results.speedText = MeasureFormatter.formatBitrate(0);

			}
		
		}
		
		

		// The summed size goes to backupSize in Backup mode and to restoreSize for any other mode,
		// including null.
		if(statsRecorder.session.getTransferMode() == TransferMode.Backup){

			statsRecorder.results.backupSize = statsRecorder.totalSize;

		}else{

			statsRecorder.results.restoreSize = statsRecorder.totalSize;

		}

		// Runs even when endTime is null, so per-type counts are still copied.
		Set<ContentType> types = statsRecorder.transferStats.entries.keySet();

		for (ContentType type : types) {

			TypeStats value = statsRecorder.transferStats.entries.get(type);

			// Content types other than these four are ignored.
			switch (type) {
			

			case Contacts:

				statsRecorder.results.contactsSize = value.totalBytes;
				statsRecorder.results.contactsCount = value.doneCount;
				// Errors and skips are reported together as the error count, while pending items
				// count as cancelled.
				statsRecorder.results.contactsErrorCount = value.errorCount + value.skipCount;
				statsRecorder.results.contactsCancelledCount = value.pendingCount;
				break;

			case Images:

				statsRecorder.results.imagesSize = value.totalBytes;
				statsRecorder.results.imagesCount = value.doneCount;
				statsRecorder.results.imagesErrorCount = value.errorCount + value.skipCount;
				statsRecorder.results.imagesCancelledCount = value.pendingCount;
				break;

			case Videos:

				statsRecorder.results.videosSize = value.totalBytes;
				statsRecorder.results.videosCount = value.doneCount;
				statsRecorder.results.videosErrorCount = value.errorCount + value.skipCount;
				statsRecorder.results.videosCancelledCount = value.pendingCount;
				break;

			case Sms:

				statsRecorder.results.smsSize = value.totalBytes;
				statsRecorder.results.smsCount = value.doneCount;
				statsRecorder.results.smsErrorCount = value.errorCount + value.skipCount;
				statsRecorder.results.smsCancelledCount = value.pendingCount;
				break;
			}

		}

		if(statsRecorder.session.getTransferMode() == TransferMode.Backup){

			// In Backup mode this device is the source; otherwise the selection's source field is
			// used.
			statsRecorder.results.source = DeviceInfo.getDeviceName();

		}else{

			statsRecorder.results.source = statsRecorder.session.getSelection().source;

		}

		statsRecorder.results.destination = statsRecorder.session.getSelection().destinationDevice;
		
		statsRecorder.results.date = new Date();
		
		statsRecorder.results.status = status;

		// Wifi transfers are stored under Wifi_Stats, and any other or null transfer type falls
		// back to Cloud_Stats.
		TransferResultsStats.StatsType type = TransferResultsStats.StatsType.Cloud_Stats;
		
		if(statsRecorder.session.getTransferType() == TransferType.Wifi){
			
			type = TransferResultsStats.StatsType.Wifi_Stats;
			
		}
		
		JsonState<TransferResultsStats> state = new JsonState<TransferResultsStats>(TransferResultsStats.class, type.toString());
		state.save(statsRecorder.context, statsRecorder.results);

	}

}
