/*
 * Adds to the base transfer record an outcome status that defaults to Success, total backup and
 * restore sizes, a speed text, and per-type error and cancelled counts.
 */
package com.fenvilix.core.datatransfer.v2.stats;

import java.io.Serializable;

public class TransferResultsStats extends BaseTransferStats {

	/**
	 * The constant's name is used as the storage key when TransferStatsRecorder saves results.
	 */
	public enum StatsType {
		
		Wifi_Stats,
		Cloud_Stats

	}

	public enum Status implements Serializable {
		
		Success,
		Error,
		Cancelled
		
	}

	public Status status = Status.Success;

	public float backupSize = 0;
	public float restoreSize = 0;

	public int contactsErrorCount = 0;
	public int contactsCancelledCount = 0;
	
	public String speedText;
	
	public int imagesErrorCount;
	public int videosErrorCount;
	public int imagesCancelledCount = 0;
	public int videosCancelledCount = 0;
	public int smsErrorCount = 0;
	public int smsCancelledCount = 0;

}
