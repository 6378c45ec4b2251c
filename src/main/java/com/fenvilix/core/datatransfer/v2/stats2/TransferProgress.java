package com.fenvilix.core.datatransfer.v2.stats2;

import android.content.Context;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.session.Session;

import java.util.Date;

/**
 * Counts the bytes and items of a running transfer per content type and broadcasts each change as
 * PROGRESS_UPDATE. The progress screen keeps its own start time, speed and time left in the same
 * type.
 */
public class TransferProgress {
    /** The stats of the transfer */
    public TransferStats stats = new TransferStats();

    /** The content type being transferred */
    public ContentType contentType;

    /** Screen state of the progress fragment */
    public Date startDate;
    public int totalCount;
    public long elapsedSeconds;
    public float percent;
    public long totalBytes;
    public long doneBytes;
    public float bytesPerSecond;
    public float speed;
    public int remainingSeconds;
    public long lastDoneBytes;
    public long lastElapsed;
    public Context context;

    /**
     * Start counting the types of the manifest
     * @param manifest The content chosen for the transfer
     */
    public final void begin(ContentManifest manifest) {
        setOptions(manifest);
    }

    /**
     * Start counting the types of the manifest
     * @param manifest The content chosen for the transfer
     */
    public final void setOptions(ContentManifest manifest) {
        stats = new TransferStats();
        stats.startTime = new Date();
        if (manifest != null) {
            for (ContentSummary summary : manifest.getAll()) {
                TypeStats typeStats = new TypeStats();
                typeStats.totalCount = summary.numFiles;
                typeStats.totalBytes = summary.fileSize;
                stats.entries.put(summary.contentType, typeStats);
            }
        }
        notifyChanged();
    }

    /** Count bytes of the item being transferred */
    public final void addBytes(long bytes) {
        TypeStats typeStats = stats.entries.get(contentType);
        if (typeStats != null) {
            typeStats.doneBytes += bytes;
        }
        notifyChanged();
    }

    /** Count the item whose bytes were added as done */
    public final void countItem() {
        TypeStats typeStats = stats.entries.get(contentType);
        if (typeStats != null) {
            typeStats.doneCount++;
        }
        notifyChanged();
    }

    /**
     * Count a whole item
     * @param bytes The size of the item
     * @param failed The item failed
     * @param skipped The item was skipped
     */
    public final void recordItem(long bytes, boolean failed, boolean skipped) {
        TypeStats typeStats = stats.entries.get(contentType);
        if (typeStats != null) {
            typeStats.doneBytes += bytes;
            if (failed) {
                typeStats.errorCount++;
            } else if (skipped) {
                typeStats.skipCount++;
            } else {
                typeStats.doneCount++;
            }
        }
        notifyChanged();
    }

    /** Broadcast the current stats as PROGRESS_UPDATE */
    public final void notifyChanged() {
        stats.currentType = contentType;
        for (TypeStats typeStats : stats.entries.values()) {
            typeStats.pendingCount = Math.max(0, typeStats.totalCount - typeStats.doneCount - typeStats.errorCount - typeStats.skipCount);
        }
        BroadcastSender.send(ServiceContainer.getInstance().get(SequenceContext.class),
                new SequenceMessage(SequenceMessage.BroadcastType.PROGRESS_UPDATE, stats));
    }

    /** End the transfer: broadcast the final stats and store them in the session */
    public final void commit() {
        stats.endTime = new Date();
        notifyChanged();
        ServiceContainer.getInstance().get(Session.class).setTransferProgress(stats);
    }
}
