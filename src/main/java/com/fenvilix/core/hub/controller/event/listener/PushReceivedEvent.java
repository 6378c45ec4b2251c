package com.fenvilix.core.hub.controller.event.listener;

import com.fenvilix.core.hub.controller.event.HubApp;

/**
 * Event key: a push message arrived; its argument is the message's command, or null. The bus
 * delivers it as a StringListener event.
 */
public interface PushReceivedEvent
   extends HubApp, StringListener
{
   void onPushReceived(String extra);

   @Override
   default void onEvent(final String value)
   {
      onPushReceived(value);
   }
}
