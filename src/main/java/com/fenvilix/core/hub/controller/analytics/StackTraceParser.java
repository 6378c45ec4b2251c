/*
 * Formats an exception for analytics as the caller's message, followed by the exception's simple
 * class name, its message and its full printed stack trace.
 */
package com.fenvilix.core.hub.controller.analytics;

import com.google.analytics.tracking.android.ExceptionParser;

import java.io.PrintWriter;
import java.io.StringWriter;

final public class StackTraceParser
   implements ExceptionParser
{
   @Override
   public final String getDescription(final String message, final Throwable thrown) {
      // Need to convert the thrown exception to a sensible string
      final StringWriter stringWriter = new StringWriter();

      thrown.printStackTrace(new PrintWriter(stringWriter));

      final String stackTrace = stringWriter.toString();

      // For example, "Sync" with an IOException whose message is "timeout" gives "Sync,
      // IOException: timeout " followed by the printed trace.
      return message + ", " + thrown.getClass().getSimpleName() + ": " + thrown.getMessage() + " " + stackTrace;
   }
}
