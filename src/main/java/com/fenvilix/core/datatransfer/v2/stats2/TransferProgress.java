package com.fenvilix.core.datatransfer.v2.stats2;

import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;

/**
 * Counts the items of a transfer under the content type currently set.
 */
public class TransferProgress {
    public ContentType contentType;
    public TransferStats stats = new TransferStats();

    /** One finished item: failed (error, no space, unknown type), skipped (duplicate) or done. */
    public void recordItem(long bytes, boolean failed, boolean skipped) {
        TypeStats typeStats = stats.entries.get(contentType);
        if (typeStats == null) {
            typeStats = new TypeStats();
            stats.entries.put(contentType, typeStats);
        }
        if (failed) {
            typeStats.errorCount++;
        } else if (skipped) {
            typeStats.skipCount++;
        } else {
            typeStats.doneCount++;
            typeStats.doneBytes += bytes;
        }
    }
}
