/*
 * Sends analytics hits through EasyTracker. sendEvent maps an EventAction to a lowercase action
 * name under the fixed "ui_action" category. sendException builds a context line from the current
 * Wi-Fi SSID, an HTTP code, the calling class and the thread name, then lets StackTraceParser
 * append the exception details before sending a non-fatal exception hit.
 */
package com.fenvilix.core.hub.controller.analytics;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.ExceptionParser;
import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.EnumMap;

final public class AnalyticsTracker
{
   public enum EventAction
   {
      BUTTON_PRESS, OPENED_MESSAGE, LONG_BUTTON_PRESS, TRANSFER_CANCELLED, TRANSFER_COMPLETE;
   }

   private static final Logger.LogLevel    LOG_LEVEL                = Logger.LogLevel.ERROR;

   /**
    * Created empty in the static block and filled by sendEvent, not at class load.
    */
   static EnumMap<EventAction, String> eventNames;

   static {
      eventNames = new EnumMap<>(EventAction.class);
   }

   public static void sendEvent(final Context context, final Enum action, final String label) {
      // The map is refilled on every call, and each put replaces an identical value, so repeated
      // calls leave the same five entries.
      eventNames.put(EventAction.BUTTON_PRESS, "button_press");
      eventNames.put(EventAction.LONG_BUTTON_PRESS, "long_button_press");
      eventNames.put(EventAction.OPENED_MESSAGE, "opened_message");
      eventNames.put(EventAction.TRANSFER_CANCELLED, "transfer_cancelled");
      eventNames.put(EventAction.TRANSFER_COMPLETE, "transfer_complete");
      
      // The label is passed through unchanged, and no event value is sent.
      EasyTracker.getInstance(context).send(
            MapBuilder.createEvent("ui_action", // Event category (required)
                  eventNames.get(action), // Event action (required)
                  label, // Event label
                  null) // Event value
                  .build());
   }

   public static void sendException(final Context context, final String originatingClass, final String httpCode,
         final Exception e) {
      try {
         final EasyTracker tracker = EasyTracker.getInstance(context);
         final ExceptionParser parser = new StackTraceParser();

         final WifiManager manager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
         final WifiInfo info = manager.getConnectionInfo();
         final String ssid = info.getSSID();

         final StringBuilder builder = new StringBuilder();
         builder.append("SSID: ");

         // A null or empty SSID or code leaves its field blank. For example, SSID null, httpCode
         // "500", class "Sync" and thread "main" give "SSID:  TAGCODE: 500 Sync : main".
         if (TextUtils.isEmpty(ssid)) {
            builder.append("");
         }
         else {
            builder.append(ssid);
         }

         builder.append(" TAGCODE: ");

         if (TextUtils.isEmpty(httpCode)) {
            builder.append("");
         }
         else {
            builder.append(httpCode);
         }

         builder.append(" ").append(originatingClass).append(" : ").append(Thread.currentThread().getName());

         final String message = builder.toString();
         final String parsedDescription = parser.getDescription(message, e);

         // false marks the exception as non-fatal.
         tracker.send(MapBuilder.createException(parsedDescription, false).build());
      }
      catch (final Exception e2) {
         Log.e("Analytics", e2.toString());
      }
   }
}
