/*
 * Aggregate totals for a collection: combined byte size and item count.
 */
package com.fenvilix.core.datatransfer.v2.content.model;

public interface ContentStats {
    long getTotalSize();
    int getCount();
}
