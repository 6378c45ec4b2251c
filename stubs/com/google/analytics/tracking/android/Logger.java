package com.google.analytics.tracking.android;

/**
 * Stand-in for the Google Analytics v3 Logger: only the log level the app names.
 */
public interface Logger
{
    enum LogLevel
    {
        ERROR
    }
}
