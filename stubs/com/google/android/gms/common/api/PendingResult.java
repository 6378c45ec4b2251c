package com.google.android.gms.common.api;

import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * Stand-in for Google Play services' PendingResult: await() does the work on the calling thread.
 * An interrupted thread gets an interrupted Status, as the library gives; a failing work gets an
 * internal error Status carrying the failure's message.
 */
public final class PendingResult<R extends Result>
{
    private final Callable<R> work;
    private final Function<Status, R> failed;

    public PendingResult(Callable<R> work, Function<Status, R> failed)
    {
        this.work = work;
        this.failed = failed;
    }

    public R await()
    {
        if (Thread.currentThread().isInterrupted()) {
            return failed.apply(new Status(Status.INTERRUPTED, "interrupted"));
        }
        try {
            return work.call();
        }
        catch (Exception e) {
            return failed.apply(new Status(Status.INTERNAL_ERROR, String.valueOf(e.getMessage())));
        }
    }
}
