package com.google.analytics.tracking.android;

/**
 * Stand-in for the Google Analytics v3 ExceptionParser: turns a throwable into a hit description.
 */
public interface ExceptionParser
{
    String getDescription(String threadName, Throwable t);
}
