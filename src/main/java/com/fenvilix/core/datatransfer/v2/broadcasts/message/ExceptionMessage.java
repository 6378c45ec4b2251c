package com.fenvilix.core.datatransfer.v2.broadcasts.message;

import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastMessage;

/**
 * Message carrying the exception that stopped a task, shown by the transfer screen
 */
public class ExceptionMessage extends BroadcastMessage {
    public Class<?> origin;
    public Exception exception;

    public ExceptionMessage(Class<?> origin, Exception exception) {
        this.origin = origin;
        this.exception = exception;
    }
}
