package com.fenvilix.core.hub.controller;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Gives each test a hub loaded for its own application: the controller keeps the first context
 * it is given for the life of the process, and tests share one process.
 */
public final class HubTestSupport
{
   private HubTestSupport()
   {
   }

   public static HubController freshHub()
   {
      try {
         final Field instance = HubController.class.getDeclaredField("instance");
         instance.setAccessible(true);
         instance.set(null, null);
      }
      catch (final ReflectiveOperationException e) {
         throw new AssertionError(e);
      }
      final Application application = RuntimeEnvironment.getApplication();
      return HubController.getInstance(application);
   }
}
