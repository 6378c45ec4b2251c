/*
 * End-to-end tests of registration and the first config fetch, run against the back end that the
 * BackendTestSupport.Backend rule provides for each test. A new device goes from the Launcher to
 * the terms screen and then the client-id screen. There an empty code gives a dialog, and a code
 * the server refuses gives the invalid-client-id dialog, while the device is still recorded on the
 * server and no plan id is stored. The other tests register through DeviceRegistrationTask first.
 * They then check that ConfigFetchCallback opens the dashboard or shows an error, and that a fresh
 * start fetches the config and reports it with a green crouton.
 */
package com.fenvilix.core.registration.ui;

import static com.fenvilix.core.hub.controller.BackendTestSupport.prefs;
import static com.fenvilix.core.hub.controller.BackendTestSupport.run;
import static com.fenvilix.core.hub.controller.HubTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.ConfigTask;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.core.hub.ColorIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;
import com.fenvilix.core.hub.controller.HubTestSupport;
import com.fenvilix.core.hub.controller.Launcher;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;
import com.fenvilix.core.registration.RegistrationViewIds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest
{
   @Rule
   public final BackendTestSupport.Backend backend = new BackendTestSupport.Backend();
   private Application app;

   @Before
   public void setUp() throws Exception
   {
      app = RuntimeEnvironment.getApplication();
   }

   private Intent nextStarted()
   {
      return shadowOf(app).getNextStartedActivity();
   }

   private String dialogMessage()
   {
      final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
      // Returns null while no dialog has been shown yet, so waitUntil can keep polling it without
      // failing.
      return dialog == null ? null : shadowOf(dialog).getMessage().toString();
   }

   @Test
   public void newDeviceSeesTermsThenClientIdWhichTheServerRefuses() throws Exception
   {
      // No registered state is set here, so the Launcher treats the device as new.
      Robolectric.buildActivity(Launcher.class).setup();
      Intent started = nextStarted();
      assertEquals(TermsAndConditionsActivity.class.getName(), started.getComponent().getClassName());

      final TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, started).setup().get();
      // Agreeing both records acceptance in PrefsStateStore and starts the client-id screen, whose
      // intent is read next.
      terms.findViewById(RegistrationViewIds.iagreetotcandcs).performClick();
      assertTrue(new PrefsStateStore().isTermsAccepted());
      started = nextStarted();
      assertEquals(ClientIdActivity.class.getName(), started.getComponent().getClassName());

      final ClientIdActivity clientId = Robolectric.buildActivity(ClientIdActivity.class, started).setup().get();
      // Submitting with the field still empty shows the empty-code message, with no request made.
      clientId.onClick(null);
      assertEquals(app.getString(com.fenvilix.core.registration.RegistrationResourceIds.quick_reg__dt_empty_auth_code_msg), dialogMessage());

      ((EditText) clientId.findViewById(RegistrationViewIds.editClientId)).setText("CLIENT-42");
      // The code is checked by the back end away from the main thread, so the refusal dialog is
      // waited for, not asserted at once.
      clientId.findViewById(RegistrationViewIds.clientIdButton).performClick();
      final String refused = app.getString(StringResourceIds.common__error_invalid_client_id);
      waitUntil(() -> refused.equals(dialogMessage()));
      // The device is recorded on the server under its tag code even though the client id was
      // refused.
      assertNotNull(backend.server.device(new PrefsStateStore().getTagCode()));
      assertEquals("", new PrefsStateStore().getPlanId());
   }

   @Test
   public void configFetchedBehindTheCheckOpensTheDashboardOrShowsAnError() throws Exception
   {
      HubTestSupport.setRegisteredState();
      // run executes the task with these callbacks; Outcome records whether the task succeeded.
      assertTrue(run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      final ClientIdActivity clientId = Robolectric.buildActivity(ClientIdActivity.class).setup().get();

      // When the fetch succeeds, ConfigFetchCallback starts the dashboard and finishes the
      // activity it was given.
      run(new ConfigTask(), new Callback[] { new ConfigFetchCallback(clientId) });
      assertEquals(DashboardActivity.class.getName(), nextStarted().getComponent().getClassName());
      assertTrue(clientId.isFinishing());

      // A tag code the server does not know makes the next config fetch fail.
      prefs().edit().putString("tagcode", "unknown").commit();
      final ClientIdActivity failing = Robolectric.buildActivity(ClientIdActivity.class).setup().get();
      run(new ConfigTask(), new Callback[] { new ConfigFetchCallback(failing) });
      // The failed fetch shows the generic error, not the invalid-client-id one.
      assertEquals(app.getString(StringResourceIds.common__error_other), dialogMessage());
   }

   @Test
   public void registeredDeviceFetchesConfigOnStartAndDashboardTellsIt() throws Exception
   {
      HubTestSupport.setRegisteredState();
      assertTrue(run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      // Rebuilding the hub also resets the fetch-once flag of the config feature, so this start
      // fetches the config again.
      HubTestSupport.freshHub();

      Robolectric.buildActivity(Launcher.class).setup();
      final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, nextStarted()).setup().get();
      final ViewGroup strip = dashboard.findViewById(ViewIds.tab_strip_croutons);
      // The config's arrival is reported by a crouton, which comes after a background fetch, so
      // the test polls for it.
      waitUntil(() -> strip.getChildCount() > 0);

      final View crouton = strip.getChildAt(0);
      assertEquals(app.getString(StringResourceIds.hub__configuration_updated), HubTestSupport.croutonText(crouton));
      assertEquals(app.getColor(ColorIds.crouton_green), ((ColorDrawable) crouton.getBackground()).getColor());
      // The fetched config turned on DataTransfer in the stored state.
      assertEquals(ConfigFeatureState.ENABLED, new PrefsStateStore().getFeatureState(ConfigFeature.DataTransfer));
   }
}
