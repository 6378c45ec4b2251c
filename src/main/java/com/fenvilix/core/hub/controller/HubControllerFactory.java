package com.fenvilix.core.hub.controller;

/**
 * Hands out the hub controller singleton.
 */
public final class HubControllerFactory
{
   private HubControllerFactory()
   {
   }

   public static HubController getInstance()
   {
      return HubController.getInstance();
   }
}
