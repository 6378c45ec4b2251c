/*
 * Feeds a cloud backup's progress through TransferProgress, checks the stats the session then
 * holds, and has TransferStatsRecorder turn them into the result read back from the Cloud_Stats
 * state. The progress is committed before the stats are read. The session is then given the stats
 * again with fixed start and end times before record is called, so the test sets the duration and
 * speed itself.
 */
package com.fenvilix.core.datatransfer.v2.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenvilix.common.state.JsonState;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TransferStatsRecorderTest
{
   @Test
   public void countsAndTotalsOfACloudBackup()
   {
      // An Aws backup, so the result is expected under Cloud_Stats and nothing under Wifi_Stats.
      final TransferDriver driver = new TransferDriver(TransferType.Aws, TransferMode.Backup);
      final TransferProgress progress = new TransferProgress();
      // The manifest sets the totals: 5 contacts of 1000 bytes and 2 images of 3000000 bytes,
      // giving 7 items and 3001000 bytes.
      progress.begin(TransferDriver.manifest(TransferDriver.summary(ContentType.Contacts, 5, 1000),
            TransferDriver.summary(ContentType.Images, 2, 3000000)));
      progress.contentType = ContentType.Contacts;
      progress.recordItem(200, false, false);
      progress.recordItem(200, false, false);
      progress.recordItem(200, false, false);
      progress.recordItem(200, true, false);
      progress.contentType = ContentType.Images;
      // The 1000000 added bytes plus the 2000000-byte recorded item make the 3000000 image bytes;
      // with the four 200-byte contacts that gives 3000800 done bytes.
      progress.addBytes(1000000);
      progress.countItem();
      progress.recordItem(2000000, false, true);
      progress.commit();

      final TransferStats stats = driver.session.getTransferProgress();
      final TypeStats contacts = stats.entries.get(ContentType.Contacts);
      // Four of the five contacts were recorded, leaving one pending; both images were counted,
      // leaving none.
      assertEquals(1, contacts.pendingCount);
      assertEquals(0, stats.entries.get(ContentType.Images).pendingCount);
      assertEquals(3001000, stats.getTotalBytes());
      assertEquals(3000800, stats.getDoneBytes());
      assertEquals(7, stats.getTotalCount());

      // 90.9 s counts as 90 whole seconds
      stats.startTime = new Date(0);
      stats.endTime = new Date(90900);
      driver.session.setTransferProgress(stats);
      TransferStatsRecorder.record(TransferResultsStats.Status.Success);

      final TransferResultsStats result = new JsonState<>(TransferResultsStats.class, "Cloud_Stats").load(driver.app);
      assertEquals("1m 30s", result.duration);
      // 3001000 bytes × 8 / 90 s / 1024 ≈ 260.50, which matches the figure given in Kb/s.
      assertEquals("260.50 Kb/s", result.speedText);
      assertEquals(3001000, result.backupSize, 0);
      assertEquals(0, result.restoreSize, 0);
      assertEquals(3, result.contactsCount);
      assertEquals(1, result.contactsErrorCount);
      assertEquals(1, result.contactsCancelledCount);
      assertEquals(1, result.imagesCount);
      assertEquals(1, result.imagesErrorCount);
      assertEquals(3000000, result.imagesSize);
      assertEquals(DeviceInfo.getDeviceName(), result.source);
      assertNull(new JsonState<>(TransferResultsStats.class, "Wifi_Stats").load(driver.app));
   }
}
