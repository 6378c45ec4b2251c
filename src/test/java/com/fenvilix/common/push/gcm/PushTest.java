/*
 * Drives the push path under Robolectric: device registration starts the push feature, which
 * obtains a gcm token and starts UploadPushTokenService, and GCM broadcasts reach
 * GcmIntentService, whose work can show a crouton on an open DashboardActivity. Started services
 * do not run by themselves, so each test takes the started intent from the shadow application and
 * runs the service itself. Background work goes through AsyncTask, so finishQueuedTasks and main
 * looper idling come before any assertion.
 */
package com.fenvilix.common.push.gcm;

import static com.fenvilix.core.hub.controller.BackendTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.ViewGroup;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.feature.push.PushFeature;
import com.fenvilix.common.push.UploadPushTokenService;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.hub.HubResourceIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;
import com.fenvilix.core.hub.controller.HubTestSupport;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
   @Rule
   public final BackendTestSupport.Backend backend = new BackendTestSupport.Backend();
   private Application   app;

   @Before
   public void setUp() throws Exception
   {
      app = RuntimeEnvironment.getApplication();
   }

   /** Registers the device; the push feature, waiting for activation, then registers for push. */
   private void activate() throws Exception
   {
      assertTrue(run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      finishQueuedTasks();
   }

   /** AsyncTask.execute runs tasks one after another: this one ends after those queued before it. */
   private static void finishQueuedTasks() throws Exception
   {
      // get blocks this thread until the empty task has run; its result is unused.
      new AsyncTask<Void, Void, Void>() {
         @Override
         protected Void doInBackground(final Void... params)
         {
            return null;
         }
      }.execute().get();
   }

   /** Delivers a GCM broadcast to the app and runs the service its receiver starts. */
   private void push(final Intent message) throws Exception
   {
      // The RECEIVE action routes the broadcast to the app's GCM receiver, and idling the main
      // looper delivers it.
      app.sendBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE"));
      ShadowLooper.idleMainLooper();
      // The receiver only starts GcmIntentService; the test runs it by hand and fails if a
      // different service was started first.
      final Intent started = shadowOf(app).getNextStartedService();
      assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
      Robolectric.buildIntentService(GcmIntentService.class, started).create().handleIntent();
      // Tasks the service queued are finished, then two seconds of main looper time let delayed UI
      // work such as the crouton appear.
      finishQueuedTasks();
      ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
   }

   @Test
   public void activationRegistersForPushAndUploadsTheTokenOnce() throws Exception
   {
      activate();
      // Activation must have started the upload service; running it stores the token on the device
      // and on the server.
      final Intent upload = shadowOf(app).getNextStartedService();
      assertEquals(UploadPushTokenService.class.getName(), upload.getComponent().getClassName());
      Robolectric.buildIntentService(UploadPushTokenService.class, upload).create().handleIntent();
      final PrefsStateStore state = new PrefsStateStore();
      assertTrue(state.getRegistrationId().startsWith("gcm-"));
      assertEquals(state.getRegistrationId(), backend.server.device(state.getTagCode()).pushToken);

      // The next start gets the same token, which is already stored: nothing is uploaded.
      new PushFeature().reload();
      // Waiting for queued tasks lets the reload's token check finish before asserting that no
      // service was started.
      finishQueuedTasks();
      assertNull(shadowOf(app).getNextStartedService());
   }

   @Test
   public void configCommandRefetchesConfigAndShowsIt() throws Exception
   {
      activate();
      // Clearing the earlier upload start leaves GcmIntentService as the next started service
      // inside push.
      shadowOf(app).clearStartedServices();
      final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
      // The config command must end in exactly one crouton, with the configuration-updated text,
      // in the dashboard's tab strip.
      push(new Intent().putExtra("cmd", "YGIB:RS1"));

      final ViewGroup strip = dashboard.findViewById(ViewIds.tab_strip_croutons);
      assertEquals(1, strip.getChildCount());
      assertEquals(app.getString(HubResourceIds.hub__configuration_updated),
            HubTestSupport.croutonText(strip.getChildAt(0)));
   }

   @Test
   public void otherMessagesChangeNothing() throws Exception
   {
      activate();
      shadowOf(app).clearStartedServices();
      final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
      // Each message fails one condition: an unknown command, no command, an error message type
      // even with the config command, and a deleted-messages notice; none may show a crouton or
      // close the dashboard.
      push(new Intent().putExtra("cmd", "OTHER"));
      push(new Intent().putExtra("from", "sender"));
      push(new Intent().putExtra("message_type", "send_error").putExtra("cmd", "YGIB:RS1"));
      push(new Intent().putExtra("message_type", "deleted_messages"));

      final ViewGroup strip = dashboard.findViewById(ViewIds.tab_strip_croutons);
      assertEquals(0, strip.getChildCount());
      assertFalse(dashboard.isFinishing());
   }
}
