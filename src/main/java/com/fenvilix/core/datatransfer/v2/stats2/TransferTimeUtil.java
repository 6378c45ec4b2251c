package com.fenvilix.core.datatransfer.v2.stats2;

/**
 * Estimates how long a transfer takes from its item count and size
 */
public class TransferTimeUtil {
    /** Seconds spent on each item whatever its size */
    static final float SECONDS_PER_ITEM = 0.1f;

    /** Bytes moved each second */
    static final float BYTES_PER_SECOND = 2 * 1024 * 1024;

    /** @return The estimated seconds, as a fraction, for count items of bytes in all */
    static float estimateUnits(int count, long bytes) {
        return count * SECONDS_PER_ITEM + bytes / BYTES_PER_SECOND;
    }

    /** @return The estimated whole seconds for count items of bytes in all */
    public static int estimateSeconds(int count, long bytes) {
        return (int) Math.ceil(estimateUnits(count, bytes));
    }
}
