/*
 * Tests of start-up on a device that is already registered. setUp sets that stored state, rebuilds
 * the hub and empties the crouton queue and local broadcasts, so no earlier test can affect what
 * is shown. launch() sets up the Launcher, checks that the screen it started is the dashboard, and
 * builds that dashboard. One test checks the drawer rows. The other records a crash, restarts the
 * application and checks that the restart message is shown before a newer message, one crouton at
 * a time.
 */
package com.fenvilix.core.hub.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenvilix.core.hub.ColorIds;
import com.fenvilix.core.hub.ViewIds;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;
import com.fenvilix.core.hub.utils.CroutonProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
   @Before
   public void setUp()
   {
      // Set before launching, so the Launcher goes to the dashboard rather than to the terms
      // screen a new device gets.
      HubTestSupport.setRegisteredState();
      HubTestSupport.freshHub();
      HubTestSupport.clearCroutons();
   }

   private DashboardActivity launch()
   {
      // The Launcher is only set up here; the screen it opens is read from the intents the
      // application started.
      Robolectric.buildActivity(Launcher.class).setup();
      final Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertNotNull("the launcher starts a screen", started);
      assertEquals(DashboardActivity.class.getName(), started.getComponent().getClassName());
      return Robolectric.buildActivity(DashboardActivity.class, started).setup().get();
   }

   @Test
   public void launcherOpensDashboardWithDrawerEntries()
   {
      final DashboardActivity dashboard = launch();
      final ListView drawer = dashboard.findViewById(ViewIds.navigation_drawer);
      assertEquals(3, drawer.getAdapter().getCount());
      assertEquals("Home", drawer.getAdapter().getItem(0));
      assertEquals("Help", drawer.getAdapter().getItem(1));
      assertEquals("About", drawer.getAdapter().getItem(2));
   }

   @Test
   public void crashFlagShowsRestartMessageOnNextStart()
   {
      final HubApplication application = (HubApplication) RuntimeEnvironment.getApplication();
      // The crash is recorded by calling the process's default handler directly, so no thread
      // actually ends. That handler is expected to set "Crashed" in the "HUB" preferences.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
      assertTrue(application.getSharedPreferences("HUB", Context.MODE_PRIVATE).getBoolean("Crashed", false));

      // the next start
      application.onCreate();
      final DashboardActivity dashboard = launch();
      // a second message sent within the same seconds, as the config's arrival does
      CroutonProvider.sendDelayed(application, new Intent("crouton-broadcast"), "Configuration updated",
            CroutonProvider.COLOURS.GREEN);
      // Two seconds of main-looper time let the first queued crouton be added and laid out.
      ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

      final ViewGroup strip = dashboard.findViewById(ViewIds.tab_strip_croutons);
      // one at a time: the restart message first, then the newer one
      assertEquals(1, strip.getChildCount());
      final View crouton = strip.getChildAt(0);
      // A height above zero shows the crouton has been laid out, not just added to the strip.
      assertTrue(crouton.getHeight() > 0);
      assertEquals(application.getString(com.fenvilix.core.hub.HubResourceIds.hub__crash_restart_message), HubTestSupport.croutonText(crouton));
      assertEquals(application.getColor(ColorIds.crouton_red), ((ColorDrawable) crouton.getBackground()).getColor());
      // Four more seconds (six in all) let the restart crouton leave, so the second one takes its
      // place and there is still a single child.
      ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
      assertEquals(1, strip.getChildCount());
      assertEquals("Configuration updated", HubTestSupport.croutonText(strip.getChildAt(0)));
      // After the restart message has been shown, the crash flag is false again.
      assertTrue(!application.getSharedPreferences("HUB", Context.MODE_PRIVATE).getBoolean("Crashed", false));
   }
}
