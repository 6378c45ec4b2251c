package com.fenvilix.core.datatransfer.v2.stats2;

import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

import java.io.Serializable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Progress of a transfer: the stats of each content type, the start and end time and the type
 * being transferred. Stored in the session and sent with PROGRESS_UPDATE
 */
public class TransferStats implements Serializable {
    public Map<ContentType, TypeStats> entries = new LinkedHashMap<>();
    public Date startTime;
    public Date endTime;
    public ContentType currentType;

    public final int getTotalCount() {
        int count = 0;
        for (TypeStats stats : entries.values()) {
            count += stats.totalCount;
        }
        return count;
    }

    public final long getTotalBytes() {
        long bytes = 0;
        for (TypeStats stats : entries.values()) {
            bytes += stats.totalBytes;
        }
        return bytes;
    }

    public final long getDoneBytes() {
        long bytes = 0;
        for (TypeStats stats : entries.values()) {
            bytes += stats.doneBytes;
        }
        return bytes;
    }

    /** @return The estimated seconds of the whole transfer, items and bytes together */
    public final float getEstimatedTotal() {
        float units = 0;
        for (TypeStats stats : entries.values()) {
            units += TransferTimeUtil.estimateUnits(stats.totalCount, stats.totalBytes);
        }
        return units;
    }

    /** @return The estimated seconds of the items and bytes already handled */
    public final float getEstimatedDone() {
        float units = 0;
        for (TypeStats stats : entries.values()) {
            units += TransferTimeUtil.estimateUnits(stats.doneCount + stats.errorCount + stats.skipCount, stats.doneBytes);
        }
        return units;
    }
}
