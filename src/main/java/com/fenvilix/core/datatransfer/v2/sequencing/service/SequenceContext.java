package com.fenvilix.core.datatransfer.v2.sequencing.service;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context wrapper looked up by the sequence navigator to start the
 * DataTransferActivity from the service
 */
public class SequenceContext extends ContextWrapper {
    /**
     * This wrapper type is the ServiceContainer key under which the navigator finds its context.
     */
    public SequenceContext(Context base) {
        super(base);
    }
}
