/*
 * Application entry point that sets up process-wide state once per process: it stores the
 * application context, opens the "HUB" preferences, builds the HubController singleton and
 * installs a CrashHandler chained to the existing default handler. It then broadcasts a start-up
 * action and, if the previous run crashed, clears the flag and queues a red crash-restart notice.
 * MultiDex is installed in attachBaseContext, before onCreate runs.
 */
package com.fenvilix.core.hub.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.fenvilix.core.hub.HubResourceIds;
import com.fenvilix.core.hub.utils.CroutonProvider;

public class HubApplication
   extends MultiDexApplication
{
   private static Context appContext;
   SharedPreferences      prefs;
   private final String   prefsName = "HUB";
   private final String   crashedKey = "Crashed";

   @Override
   public void onCreate()
   {
      super.onCreate();
      // Set before the controller is built, so HubController.getInstance() without arguments can
      // fall back to this context.
      appContext = getApplicationContext();

      // Must be assigned before the crash handler is installed, because CrashHandler writes
      // through application.prefs.
      prefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);

      // force load settings registry.
      HubController.getInstance(getApplicationContext());

      final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultExceptionHandler));

      Intent startUpIntent = new Intent();
      startUpIntent.setAction("com.yougetitback.androidapplication.APP_INSTANTIATED");
      this.sendBroadcast(startUpIntent);

      boolean isRestartedAfterCrash = prefs.getBoolean(crashedKey, false);
      if (isRestartedAfterCrash) {
         // The flag is cleared first, so the notice appears for only one start after each crash.
         prefs.edit().putBoolean(crashedKey, false).commit();
         CroutonProvider.sendDelayed(getApplicationContext(), new Intent("crouton-broadcast"),
               getString(HubResourceIds.hub__crash_restart_message), CroutonProvider.COLOURS.RED);
      }
   }

   public static Context getAppContext()
   {
      return appContext;
   }

   @Override
   protected void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      MultiDex.install(this);
   }
}
