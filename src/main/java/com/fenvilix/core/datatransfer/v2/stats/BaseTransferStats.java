/*
 * A serializable record of one transfer's parties, timing, and per-type counts and byte sizes.
 * Counts and sizes start at zero and the other fields at null until a recorder fills them.
 */
package com.fenvilix.core.datatransfer.v2.stats;

import java.io.Serializable;
import java.util.Date;

public class BaseTransferStats implements Serializable {

	public String source;

	public String destination;
	
	public String deviceName;
	
	public String deviceModel;
	
	public String ipAddress;
	
	public String password;

	public Date date;
	
	public String duration;

	public int contactsCount = 0;
	public int imagesCount = 0;
	public int videosCount = 0;
	public int smsCount = 0;
	
	public long contactsSize = 0;
	public long imagesSize = 0;
	public long videosSize = 0;
	public long smsSize = 0;
	
	public String backupName;

	public String latitude;
	public String longitude;

}
