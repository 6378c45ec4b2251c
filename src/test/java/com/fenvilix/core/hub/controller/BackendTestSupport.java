package com.fenvilix.core.hub.controller;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.fenvilix.backend.BackendServer;
import com.fenvilix.common.InhanceHttpV2.request.BaseRequest;
import com.fenvilix.common.InhanceHttpV2.tasks.Callback;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the back-end stand-in for a test and points the app's server URL at it.
 */
public final class BackendTestSupport
{
   private BackendTestSupport()
   {
   }

   public static BackendServer startBackend() throws Exception
   {
      final BackendServer backend = BackendServer.start(0);
      prefs().edit().putString("serverUrl", backend.url()).commit();
      BaseRequest.haveKeys = false;
      HubTestSupport.freshHub();
      return backend;
   }

   /** The back-end stand-in for the length of one test. */
   public static final class Backend extends ExternalResource
   {
      public BackendServer server;

      @Override
      protected void before() throws Throwable
      {
         HubTestSupport.clearCroutons();
         server = startBackend();
      }

      @Override
      protected void after()
      {
         server.stop();
      }
   }

   public static SharedPreferences prefs()
   {
      return RuntimeEnvironment.getApplication().getSharedPreferences("SuperheroPrefsFile", Context.MODE_PRIVATE);
   }

   /** Records which way a task ended. */
   public static final class Outcome implements Callback
   {
      public Boolean succeeded;

      @Override
      public void onSuccess()
      {
         succeeded = true;
      }

      @Override
      public void onFailure()
      {
         succeeded = false;
      }
   }

   /**
    * Runs a task to its end, its result delivered on the main thread. The array has the task's
    * parameter type; when its first element is an Outcome, that is returned.
    */
   @SuppressWarnings({ "rawtypes", "unchecked" })
   public static Outcome run(final AsyncTask task, final Object[] params) throws Exception
   {
      task.execute(params).get();
      // Tasks run one after another: an empty one ends after those the task queued itself.
      new AsyncTask<Void, Void, Void>()
      {
         @Override
         protected Void doInBackground(final Void... none)
         {
            return null;
         }
      }.execute().get();
      shadowOf(Looper.getMainLooper()).idle();
      return params[0] instanceof Outcome ? (Outcome) params[0] : null;
   }
}
