package com.fenvilix.core.hub.controller;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvilix.common.feature.config.GetConfigFeature;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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

   /**
    * The stored state of a device past registration (terms accepted, client id valid until
    * tomorrow), which a test sets itself: the licence server never grants it.
    */
   public static void setRegisteredState()
   {
      RuntimeEnvironment.getApplication().getSharedPreferences("SuperheroPrefsFile", android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("TermsAccepted", true)
            .putString("timeIdExpires", new java.text.SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                  .format(new java.util.Date(System.currentTimeMillis() + 86400000L)))
            .commit();
   }

   /** Lets background tasks and the main thread run until the condition holds. */
   public static void waitUntil(final java.util.function.BooleanSupplier condition) throws InterruptedException
   {
      for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
         Thread.sleep(20);
         ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
      }
      if (!condition.getAsBoolean()) {
         throw new AssertionError("timed out");
      }
   }

   public static HubController freshHub()
   {
      try {
         final Field instance = HubController.class.getDeclaredField("instance");
         instance.setAccessible(true);
         instance.set(null, null);
         // the config feature fetches once per process
         final Field launched = GetConfigFeature.class.getDeclaredField("launched");
         launched.setAccessible(true);
         launched.set(null, false);
      }
      catch (final ReflectiveOperationException e) {
         throw new AssertionError(e);
      }
      final Application application = RuntimeEnvironment.getApplication();
      return HubController.getInstance(application);
   }

   /**
    * Croutons show one at a time from one queue in the process: earlier tests' croutons, and those
    * that earlier tests' screens would still get through the local broadcasts, must not come first.
    */
   public static void clearCroutons()
   {
      Crouton.cancelAllCroutons();
      try {
         final Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
         broadcasts.setAccessible(true);
         broadcasts.set(null, null);
      }
      catch (final ReflectiveOperationException e) {
         throw new AssertionError(e);
      }
   }

   /** The text a crouton shows: its view is a frame around the text. */
   public static String croutonText(final View crouton)
   {
      if (crouton instanceof TextView) {
         return ((TextView) crouton).getText().toString();
      }
      for (int i = 0; crouton instanceof ViewGroup && i < ((ViewGroup) crouton).getChildCount(); i++) {
         final String text = croutonText(((ViewGroup) crouton).getChildAt(i));
         if (text != null) {
            return text;
         }
      }
      return null;
   }
}
