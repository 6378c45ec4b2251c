/*
 * Checks that TransferReportSender posts one report of a Wi-Fi restore, built from the session's
 * stats and selection, to the back-end that the Backend rule starts. The device is registered
 * first. The service container is then emptied and initialized again, so startSession gives a
 * fresh Session. The stats and route are set on that session before the sender runs, and the
 * back-end's recorded reports are read back field by field.
 */
package com.fenvilix.core.datatransfer.v2.stats.report;

import static com.fenvilix.core.hub.controller.BackendTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;
import com.fenvilix.core.datatransfer.v2.services.ServiceInitializer;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TransferReportSenderTest
{
   @Rule
   public final BackendTestSupport.Backend backend = new BackendTestSupport.Backend();

   @Test
   public void reportOfARestoreIsRecordedAgainstTheDevice() throws Exception
   {
      // The test relies on a registered device; run returns only after the task and its callback
      // on the main thread have finished.
      assertTrue(run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      ServiceContainer.getInstance().services.clear();
      new ServiceInitializer().initialize(RuntimeEnvironment.getApplication());
      new SessionController().startSession(TransferType.Wifi, TransferMode.Restore);
      final Session session = ServiceContainer.getInstance().get(Session.class);
      final TransferStats stats = new TransferStats();
      // The start and end times are 90900 ms apart, which the report gives as the whole seconds
      // "90".
      stats.startTime = new Date(1000000L);
      stats.endTime = new Date(1090900L);
      final TypeStats images = new TypeStats();
      images.totalCount = 2;
      images.totalBytes = 2048;
      stats.entries.put(ContentType.Images, images);
      session.setTransferProgress(stats);
      final RouteMessage route = new RouteMessage();
      // The ampersand in the source is expected to arrive unchanged in the report's field.
      route.source = "Old & Phone";
      // With an empty destination, the report's target is expected to be "Android Smartphone".
      route.destinationDevice = "";
      session.setSelection(route);

      new TransferReportSender().run();

      assertEquals(1, backend.server.reports().size());
      final Map<String, String> report = backend.server.reports().get(0);
      assertEquals("90", report.get("duration"));
      assertEquals("2", report.get("images"));
      assertEquals("2048", report.get("imageBytes"));
      assertEquals("Old & Phone", report.get("source"));
      assertEquals("Android Smartphone", report.get("target"));
      // The report's tag code must equal the one PrefsStateStore holds.
      assertEquals(new PrefsStateStore().getTagCode(), report.get("tagCode"));
   }
}
