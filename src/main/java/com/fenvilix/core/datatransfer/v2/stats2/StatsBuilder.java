package com.fenvilix.core.datatransfer.v2.stats2;

/**
 * Holder used to build or change a TransferStats
 */
public class StatsBuilder {
    public TransferStats stats;

    public StatsBuilder() {
        this(new TransferStats());
    }

    public StatsBuilder(TransferStats stats) {
        this.stats = stats;
    }
}
