package com.fenvilix.core.hub.controller.event.listener;

/**
 * Receives an event whose first argument is a string.
 */
public interface StringListener
{
   void onEvent(String value);
}
