/*
 * Holds the state that ChunkedFileSender and ChunkedFileReceiver share: the per-file chunk layout,
 * the open RandomAccessFile, a reusable buffer and Chilkat byte container, and the
 * TransferProgress that each subclass sets. A transfer calls computeChunks once per file and then
 * loops while hasMoreChunks, advancing chunkIndex itself. reportError switches the instance into
 * padding mode for the rest of that file, and failSend closes the file and always throws.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.content.Context;
import android.util.Log;

import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.stats2.StatsBuilder;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;
import com.fenvilix.core.datatransfer.v2.util.TransferState;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileChunker {

    protected static String tag = "Chunker";

    protected Context context;

    // 250k per chunk
    protected final int chunkSize = 250 * 1024;

    // Length of the chunk currently being transferred
    protected int currentChunkSize;

    /**
     * Length of each chunk in order; every entry is chunkSize except possibly the last.
     */
    protected int[] chunkSizes;
    int chunkCount;
    int lastChunkSize;
    long fileSize;

    protected RandomAccessFile file;

    /**
     * computeChunks resets it to 0 and the subclasses advance it.
     */
    protected int chunkIndex = 0;

    /**
     * The container and the buffer are reused for every chunk and every file, so one instance must
     * not run two transfers at once.
     */
    protected final com.chilkatsoft.CkByteData chunkData = new com.chilkatsoft.CkByteData();
    protected final byte[] buffer = new byte[chunkSize];

    protected TransferProgress listener;
    /**
     * Set by reportError and cleared by computeChunks. While it is true, chunks still move over
     * the socket but are not read from or written to the file.
     */
    protected boolean padding;
    protected String filePath;

    public FileChunker(Context context) {
        this.context = context;
    }

    /**
     * Worked example: fileSize 614400 gives 2 full chunks and a remainder of 102400, so chunkSizes
     * is {256000, 256000, 102400}; fileSize 512000 gives {256000, 256000} with lastChunkSize
     * 256000; fileSize 0 gives no chunks, so the transfer loops never run.
     */
    protected final void computeChunks() {

        chunkIndex = 0;
        padding = false;

        chunkCount     = (int) (fileSize / chunkSize);
        lastChunkSize  = (int) (fileSize % chunkSize);

        if (lastChunkSize != 0) {
            chunkCount++;
        }

        chunkSizes = new int[chunkCount];

        for (int i = 0; i < chunkCount; i++) {
            chunkSizes[i] = chunkSize;
        }

        if (lastChunkSize != 0) {
            chunkSizes[chunkCount - 1] = lastChunkSize;
        } else if (fileSize == 0) {
            lastChunkSize = 0;
        } else {
            lastChunkSize  = chunkSizes[chunkCount - 1];
        }
    }




    protected final boolean hasMoreChunks() {
        return (chunkIndex < chunkCount);
    }


    /**
     * Logs Chilkat's last error text and reports it to analytics; the exception then thrown names
     * only the file path.
     */
    protected final void failSend(com.chilkatsoft.CkSocket socket) throws ConnectionException {
        closeFile();
        String error = socket.lastErrorText();
        Log.e(tag, error);

        TransferState transferState = new TransferState(context);
        AnalyticsTracker.sendException(context, tag, transferState.getDisplayName(), new ConnectionException(error));
        throw new ConnectionException("Failed to send file: " + filePath);
    }

    /**
     * Close errors are printed and swallowed, so cleanup paths can call it freely; the field is
     * not nulled.
     */
    public final void closeFile() {
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers carry on after it returns and rely on padding to keep moving the remaining bytes.
     */
    protected final void reportError(Exception e) {
        this.padding = true;

        TransferState transferState = new TransferState(context);
        AnalyticsTracker.sendException(context, tag, transferState.getDisplayName(), e);

        // Count the item as failed for the current content type
        TransferProgress progress = this.listener;
        StatsBuilder builder = new StatsBuilder(progress.stats);
        ContentType type = progress.contentType;
        TypeStats typeStats = builder.stats.entries.get(type);
        // A content type without an entry is skipped rather than created.
        if (typeStats != null) {
            typeStats.errorCount++;
            builder.stats.entries.put(type, typeStats);
        }
        progress.stats = builder.stats;
        progress.notifyChanged();

        e.printStackTrace();
    }
}
