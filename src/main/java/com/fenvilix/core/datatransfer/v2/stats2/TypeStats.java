package com.fenvilix.core.datatransfer.v2.stats2;

import java.io.Serializable;

/**
 * Item and byte counts of one content type.
 */
public class TypeStats implements Serializable {
    public int doneCount;
    public long doneBytes;
    public int errorCount;
    public int skipCount;
}
