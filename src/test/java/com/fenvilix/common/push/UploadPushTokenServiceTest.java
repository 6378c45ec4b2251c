/*
 * Checks that UploadPushTokenService sends a push token to the fake server and stores it on the
 * device only when the server accepts it.
 */
package com.fenvilix.common.push;

import static com.fenvilix.core.hub.controller.BackendTestSupport.prefs;
import static com.fenvilix.core.hub.controller.BackendTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadPushTokenServiceTest
{
   @Rule
   public final BackendTestSupport.Backend backend = new BackendTestSupport.Backend();

   /**
    * Builds the service and calls onHandleIntent on the test thread, so the upload has finished
    * when upload returns; the token travels in the registrationid extra.
    */
   private void upload(final String token)
   {
      final Intent intent = new Intent().putExtra("registrationid", token);
      Robolectric.buildIntentService(UploadPushTokenService.class, intent).create().get().onHandleIntent(intent);
   }

   @Test
   public void tokenIsStoredOnServerAndDevice() throws Exception
   {
      // Registration gives the tag code whose server record the upload updates.
      assertTrue(run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      upload("token-1");
      final PrefsStateStore state = new PrefsStateStore();
      assertEquals("token-1", backend.server.device(state.getTagCode()).pushToken);
      assertEquals("token-1", state.getRegistrationId());

      // A refused upload keeps the token that was stored.
      prefs().edit().putString("tagcode", "unknown").commit();
      // token-2 never replaces the stored id because the server refuses the unknown tag code.
      upload("token-2");
      assertEquals("token-1", state.getRegistrationId());
   }
}
