package com.fenvilix.core.hub.controller.event.listener;

/**
 * Receives an event that carries no argument.
 */
public interface VoidListener
{
   void onEvent();
}
