package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status, with the library's status codes for success, an
 * internal error and an interrupted wait.
 */
public final class Status implements Result
{
    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int INTERRUPTED = 14;

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage)
    {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess()
    {
        return statusCode == SUCCESS;
    }

    public boolean isInterrupted()
    {
        return statusCode == INTERRUPTED;
    }

    public String getStatusMessage()
    {
        return statusMessage;
    }

    @Override
    public Status getStatus()
    {
        return this;
    }
}
