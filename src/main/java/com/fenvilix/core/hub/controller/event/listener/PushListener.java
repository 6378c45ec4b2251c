package com.fenvilix.core.hub.controller.event.listener;

import com.fenvilix.core.hub.controller.event.HubApp;

/**
 * Event key: the device has been activated. The bus delivers it as a VoidListener event.
 */
public interface PushListener
   extends HubApp, VoidListener
{
   void onActivated();

   @Override
   default void onEvent()
   {
      onActivated();
   }
}
