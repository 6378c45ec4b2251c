package com.fenvilix.core.datatransfer.v2.stats2;

import java.io.Serializable;

/**
 * Counts and bytes of one content type in a transfer
 */
public class TypeStats implements Serializable {
    public int totalCount;
    public int doneCount;
    public int errorCount;
    public int skipCount;
    public int pendingCount;
    public long totalBytes;
    public long doneBytes;
}
