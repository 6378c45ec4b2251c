/*
 * Robolectric tests of the transfer sequence engine. SequenceLauncher runs the step list from a
 * SequenceBuilder, showing each step's fragment in DataTransferActivity while the step's tasks
 * run. TransferDriver exposes the screen, the current fragment, the Session, and launched
 * activities, and waits on conditions. Each sequence begins with the hidden closing step from
 * closing(), which cancel and errors lead to and whose Closer task ends the session and the
 * screen. MovingTask and FailingTask act as a transport, and results are read back from the
 * Wifi_Stats JsonState.
 */
package com.fenvilix.core.datatransfer.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastSender;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.RouteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.content.tasks.StatsCompleteTask;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.sequence.ui.DataTransferActivity;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.service.task.SequenceTask;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragmentWithoutCancel;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.stats.ui.TransferStatsActivity;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.ui.pairing.PairingBanner;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.IosWarningDialogFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferProgressFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SequenceEngineTest
{
   /** Moves items as a transport does, holding before the end until the test lets it go */
   public static class MovingTask implements SequenceTask
   {
      /**
       * Latch set by the test before the sequence starts; run waits on it for at most 10 seconds
       * and then carries on to commit even if it was never released.
       */
      static CountDownLatch release;

      @Override
      public void run()
      {
         final Session session = ServiceContainer.getInstance().get(Session.class);
         session.setState(Session.State.Transferring);
         final TransferProgress progress = new TransferProgress();
         // Progress is measured against the session options, so a test must set them before this
         // task runs.
         progress.begin(session.getOptions());
         progress.contentType = ContentType.Contacts;
         // Two contacts of 300 bytes each, matching the 2 items and 600 bytes the options announce
         // for contacts.
         progress.recordItem(300, false, false);
         progress.recordItem(300, false, false);
         progress.contentType = ContentType.Images;
         // For images, 4000 bytes and one counted item, then a 1000-byte item flagged by the last
         // argument; the results later show one photo, one photo error, and 600 + 5000 = 5600
         // bytes in all.
         progress.addBytes(4000);
         progress.countItem();
         progress.recordItem(1000, false, true);
         try {
            release.await(10, TimeUnit.SECONDS);
         }
         catch (InterruptedException e) {
            // On interrupt the task returns without committing or moving on, so the sequence stays
            // on the progress step.
            return;
         }
         progress.commit();
         session.setState(Session.State.Complete);
         // Advances to the next step after marking the session Complete, which is how the
         // completion screen is reached.
         SequenceLauncher.nextStep(ServiceContainer.getInstance().get(SequenceContext.class));
      }
   }

   /** Fails as a transport does when the connection drops */
   public static class FailingTask implements SequenceTask
   {
      @Override
      public void run()
      {
         // The failure is posted as an ExceptionMessage carrying a ConnectionException rather than
         // thrown; the engine turns it into the error dialog the last test checks.
         BroadcastSender.post(ServiceContainer.getInstance().get(SequenceContext.class),
               new ExceptionMessage(getClass(), new ConnectionException("gone")));
      }
   }

   private static SequenceBuilder closing()
   {
      // hide() keeps this step out of the normal order; the tests reach it only by cancelling or
      // failing.
      return new SequenceBuilder().addTitledStep(WaitFragmentWithoutCancel.class, "Closing").hide()
            .addTask(TransferDriver.Closer.class);
   }

   private static TransferResultsStats result(TransferDriver driver)
   {
      // Loads the result the engine saved under the Wifi_Stats key.
      return new JsonState<>(TransferResultsStats.class, "Wifi_Stats").load(driver.app);
   }

   private static String text(View root, int id)
   {
      return ((TextView) root.findViewById(id)).getText().toString();
   }

   @Test
   public void runsEachStepWithItsTasksAndShowsTheBanner()
   {
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Backup);
      final VersionMessage peer = new VersionMessage();
      peer.image = 1;
      peer.colour = 2;
      driver.session.setContentSettings(peer);
      // The port is shown in the banner as the pairing number, and the peer's image and colour
      // choose its icon and background.
      driver.session.setPort(4321);

      SequenceLauncher.startSequence(driver.app, closing()
            .addTitledStep(WaitFragment.class, "Scanning").addTask(StatsCompleteTask.class)
            .addStep(CategoriesFragment.class).steps);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof WaitFragment);
      assertEquals("Scanning", text(driver.fragment().getView(), ViewIds.dt_wait_title));
      final View banner = driver.screen.get().findViewById(ViewIds.dt_banner);
      assertEquals(View.VISIBLE, banner.getVisibility());
      assertEquals("Pairing number 4321", text(banner, ViewIds.banner_text));
      // each device icon stands apart from every banner colour, and the three differ
      final Set<Integer> icons = new HashSet<>();
      for (peer.image = 0; peer.image < 3; peer.image++) {
         for (peer.colour = 0; peer.colour < 6; peer.colour++) {
            driver.session.setContentSettings(peer);
            PairingBanner.bindBanner(driver.app, (ViewGroup) banner);
            final Bitmap bitmap = ((BitmapDrawable) ((ImageView) banner.findViewById(ViewIds.banner_image)).getDrawable()).getBitmap();
            // The icon is sampled at its centre pixel and compared with the banner background
            // colour.
            final int icon = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            final int background = ((ColorDrawable) banner.getBackground()).getColor();
            // The summed channel difference must exceed 96; for example, a white icon on pure red
            // gives 0 + 255 + 255 = 510.
            assertTrue(Math.abs(Color.red(icon) - Color.red(background)) + Math.abs(Color.green(icon) - Color.green(background))
                  + Math.abs(Color.blue(icon) - Color.blue(background)) > 96);
            icons.add(icon);
         }
      }
      // Across all 18 image and colour pairs, exactly three different centre colours are expected,
      // one per image value.
      assertEquals(3, icons.size());

      // the scan task stores what the phone holds as the options
      driver.until(() -> driver.session.getOptions() != null);
      // Moves from the Scanning step to the categories step.
      SequenceLauncher.nextStep(driver.app);
      driver.until(() -> driver.fragment() instanceof CategoriesFragment);
   }

   @Test
   public void progressIsShownAndTheResultReachesTheStatistics()
   {
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Restore);
      final RouteMessage route = driver.session.getSelection();
      route.source = "Old phone";
      // The platform value iOS 12 is what later triggers the iPhone warning dialog.
      route.platform = "iOS 12";
      driver.session.setSelection(route);
      // Contacts announce 2 items and 600 bytes, images 2 items and 5000 bytes: 5600 bytes in
      // total.
      driver.session.setOptions(TransferDriver.manifest(TransferDriver.summary(ContentType.Contacts, 2, 600),
            TransferDriver.summary(ContentType.Images, 2, 5000)));
      MovingTask.release = new CountDownLatch(1);

      SequenceLauncher.startSequence(driver.app, closing()
            .addStep(TransferProgressFragment.class).addTask(MovingTask.class)
            .addStep(TransferCompleteFragment.class).steps);
      // Waits for 100.00%, reached once MovingTask has recorded all 5600 of the 5600 announced
      // bytes while it is still held on the latch.
      driver.until(() -> driver.screen != null && driver.fragment() instanceof TransferProgressFragment
            && text(driver.fragment().getView(), ViewIds.dt_transfer_percentage).equals("100.00%"));
      final View view = driver.fragment().getView();
      final ViewGroup images = view.findViewById(ViewIds.transferring_images_data);
      // Only one of the two announced photos was counted; the photo bar shows the last item's 1000
      // bytes.
      assertEquals("Photos: 1 of 2", text(images, ViewIds.dt_overview));
      assertEquals(1000, ((ProgressBar) images.findViewById(ViewIds.dt_progressbar)).getProgress());
      assertEquals("Contacts: 2 of 2", text(view.findViewById(ViewIds.transferring_contacts_data), ViewIds.dt_overview));
      // Videos are not in the options, so their row is hidden.
      assertEquals(View.GONE, view.findViewById(ViewIds.transferring_videos_data).getVisibility());
      assertTrue(text(view, ViewIds.dt_transfer_status).contains("Estimated time"));

      // Lets MovingTask commit, set the session Complete, and move on to the completion step.
      MovingTask.release.countDown();
      driver.until(() -> driver.fragment() instanceof TransferCompleteFragment);
      final TransferResultsStats result = result(driver);
      assertEquals(TransferResultsStats.Status.Success, result.status);
      assertEquals(2, result.contactsCount);
      assertEquals(1, result.imagesCount);
      assertEquals(1, result.imagesErrorCount);
      assertEquals(5600, result.restoreSize, 0);
      assertEquals("Old phone", result.source);

      driver.fragment().getView().findViewById(ViewIds.dt_see_transfer_details).performClick();
      // The details button starts TransferStatsActivity; driver.other holds the captured intent,
      // which is built here by hand.
      driver.until(() -> driver.other != null);
      final TransferStatsActivity stats = Robolectric.buildActivity(TransferStatsActivity.class, driver.other).setup().get();
      final android.widget.ListView list = stats.findViewById(ViewIds.dt_stats_list);
      final StringBuilder rows = new StringBuilder();
      for (int i = 0; i < list.getAdapter().getCount(); i++) {
         final View row = list.getAdapter().getView(i, null, list);
         rows.append(text(row, android.R.id.title)).append('=').append(text(row, ViewIds.value)).append(';');
      }
      // 5600 bytes / 1024 = 5.47 KB, to two decimal places.
      assertTrue(rows.toString(), rows.toString().contains("Received=5.47 KB;Duration="));
      assertTrue(rows.toString(), rows.toString().contains("Contacts=2;Contacts size=600 Bytes;Photos=1;"));
      assertTrue(rows.toString(), rows.toString().contains("Photos skipped=1;"));
      assertTrue(rows.toString(), rows.toString().endsWith("Source=Old phone;Target=" + result.destination + ";"));

      // the other phone is an iPhone: it is warned of, and a rotation records nothing again
      assertTrue(driver.screen.get().getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f instanceof IosWarningDialogFragment));
      result.source = "as saved";
      // The saved source is overwritten, so if recreate recorded the result again the check below
      // would read Old phone.
      new JsonState<>(TransferResultsStats.class, "Wifi_Stats").save(driver.app, result);
      driver.screen.recreate();
      assertEquals("as saved", result(driver).source);
   }

   @Test
   public void cancelAsksWhileStartedThenClosesTheScreen()
   {
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Backup);
      // In the Start state a back press must ask for confirmation instead of closing straight
      // away.
      driver.session.setState(Session.State.Start);
      SequenceLauncher.startSequence(driver.app, closing().addStep(TransferProgressFragment.class).steps);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof TransferProgressFragment);

      driver.screen.get().onBackPressed();
      driver.until(() -> driver.screen.get().getSupportFragmentManager().findFragmentByTag("CANCEL_DIALOG") != null);
      final DialogFragment confirm = (DialogFragment) driver.screen.get().getSupportFragmentManager().findFragmentByTag("CANCEL_DIALOG");
      ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

      // the hidden closing step shows, its task closes the session and the screen
      driver.until(() -> driver.fragment() instanceof WaitFragmentWithoutCancel);
      assertEquals("Closing", text(driver.fragment().getView(), ViewIds.dt_wait_title));
      // The closing step is a WaitFragmentWithoutCancel, so its cancel button is hidden.
      assertEquals(View.GONE, driver.fragment().getView().findViewById(ViewIds.cancel_btn).getVisibility());
      driver.until(() -> driver.screen.get().isFinishing());
      assertEquals(Session.State.Closed, driver.session.getState());
      // cancelled before any progress: only the status is recorded
      assertEquals(TransferResultsStats.Status.Cancelled, result(driver).status);

      // a step request arriving after the end shows nothing again
      final DataTransferActivity closed = driver.screen.get();
      // A late step request after the screen has finished must start no service or activity and
      // leave the same screen in place.
      SequenceLauncher.nextStep(driver.app);
      driver.until(() -> shadowOf(driver.app).peekNextStartedService() == null && shadowOf(driver.app).peekNextStartedActivity() == null);
      assertSame(closed, driver.screen.get());
   }

   @Test
   public void taskErrorShowsItsDialogAndOkEndsTheTransfer()
   {
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Backup);
      SequenceLauncher.startSequence(driver.app, closing()
            .addStep(TransferProgressFragment.class).addTask(FailingTask.class).steps);
      driver.until(() -> driver.screen != null
            && driver.screen.get().getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG") != null);
      // The posted exception has already moved the session to Error by the time the dialog is
      // found.
      assertEquals(Session.State.Error, driver.session.getState());
      final DialogFragment error = (DialogFragment) driver.screen.get().getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG");
      final AlertDialog dialog = (AlertDialog) error.getDialog();
      assertEquals("The connection to the other phone was lost.",
            ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
      assertNotNull(org.robolectric.Shadows.shadowOf(dialog).getTitle());
      assertEquals("Connection error", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());

      // OK on the error dialog finishes the screen and records the Error status.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      driver.until(() -> driver.screen.get().isFinishing());
      assertEquals(TransferResultsStats.Status.Error, result(driver).status);
   }
}
