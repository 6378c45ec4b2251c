/*
 * Drives CategoriesFragment through TransferDriver. A sequence opens the fragment after a hidden
 * wait step that carries the Closer task, and each test waits until the fragment is on screen
 * before it reads the rows. The checks cover the count and estimated time on each row, the total
 * that follows the check boxes, the toast shown when nothing is chosen, and what Next stores back
 * into the session's options. They also cover the stats task filling the rows for a backup and the
 * no-data dialog that closes the session.
 */
package com.fenvilix.core.datatransfer.v2.ui.selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.tasks.StatsCompleteTask;
import com.fenvilix.core.datatransfer.v2.providers.WifiTransferTest;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.sequencing.builder.SequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragment;
import com.fenvilix.core.datatransfer.v2.sequencing.ui.fragment.WaitFragmentWithoutCancel;
import com.fenvilix.core.datatransfer.v2.session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest
{
   /**
    * Opens the categories screen of a Wi-Fi restore whose options are the given manifest; Next
    * leads to the Scanning wait step, which the first test waits for.
    */
   private static TransferDriver show(ContentManifest options)
   {
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Restore);
      driver.session.setOptions(options);
      SequenceLauncher.startSequence(driver.app, new SequenceBuilder()
            .addStep(WaitFragmentWithoutCancel.class).hide().addTask(TransferDriver.Closer.class)
            .addStep(CategoriesFragment.class)
            .addTitledStep(WaitFragment.class, "Scanning").steps);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment);
      return driver;
   }

   /**
    * Reads the text of the view with the given id inside the row with the given id.
    */
   private static String text(View root, int row, int id)
   {
      return ((TextView) root.findViewById(row).findViewById(id)).getText().toString();
   }

   @Test
   public void listsTheOptionsWithEstimatesAndNextStoresTheChoice()
   {
      // 3 contacts of 600 bytes and 2 images of 5 MiB; there is no video summary, so the video row
      // is expected to stay hidden.
      final TransferDriver driver = show(TransferDriver.manifest(TransferDriver.summary(ContentType.Contacts, 3, 600),
            TransferDriver.summary(ContentType.Images, 2, 5 * 1024 * 1024)));
      final View view = driver.fragment().getView();
      assertEquals("Contacts", text(view, ViewIds.contact_category, ViewIds.dt_category_item));
      assertEquals("3 (Estimated time: 01s)", text(view, ViewIds.contact_category, ViewIds.dt_category_detail));
      assertEquals("2 (Estimated time: 03s)", text(view, ViewIds.image_category, ViewIds.dt_category_detail));
      assertEquals(View.GONE, view.findViewById(ViewIds.video_category).getVisibility());
      // The total is the sum of the shown row estimates: 1 s + 3 s gives 04s.
      assertEquals("Total estimated time: 04s", ((TextView) view.findViewById(ViewIds.dt_estimated_total)).getText().toString());

      final CheckBox contacts = view.findViewById(ViewIds.contact_category).findViewById(ViewIds.dt_category_cb);
      ((CheckBox) view.findViewById(ViewIds.image_category).findViewById(ViewIds.dt_category_cb)).setChecked(false);
      // Unchecking images takes its 3 s out of the total, leaving the contacts' 01s.
      assertEquals("Total estimated time: 01s", ((TextView) view.findViewById(ViewIds.dt_estimated_total)).getText().toString());
      contacts.setChecked(false);
      // With no row checked, Next stays on this screen and shows a toast.
      view.findViewById(ViewIds.next_btn).performClick();
      assertEquals("Please select the data to transfer.", ShadowToast.getTextOfLatestToast());

      contacts.setChecked(true);
      view.findViewById(ViewIds.next_btn).performClick();
      driver.until(() -> driver.fragment() instanceof WaitFragment);
      // Only the checked row is kept in the options: contacts with its count of 3, while images is
      // removed.
      assertEquals(3, driver.session.getOptions().getContacts().numFiles);
      assertNull(driver.session.getOptions().getImages());
   }

   @Test
   public void theFirstTotalCountsTheRowsTheStatsShowChecked() throws Exception
   {
      // Installs the phone stores, then adds two contacts, one SMS for each contact and two
      // 3000-byte photos, so each row counts 2.
      PhoneStores.install();
      for (String name : new String[] { "Ada Lovelace", "Alan Turing" }) {
         WifiTransferTest.addContact(name, "555-0101");
         WifiTransferTest.addSms("5550101", name);
         WifiTransferTest.addPhoto(name.substring(0, 3) + ".jpg", 3000);
      }
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Backup);
      // A backup with no options set: StatsCompleteTask on the categories step fills the rows, so
      // the wait also needs the image row to be visible.
      SequenceLauncher.startSequence(driver.app, new SequenceBuilder()
            .addStep(WaitFragmentWithoutCancel.class).hide().addTask(TransferDriver.Closer.class)
            .addStep(CategoriesFragment.class).addTask(StatsCompleteTask.class).steps);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment
            && driver.fragment().getView().findViewById(ViewIds.image_category).getVisibility() == View.VISIBLE);
      final View view = driver.fragment().getView();
      assertEquals("2 (Estimated time: 01s)", text(view, ViewIds.contact_category, ViewIds.dt_category_detail));
      assertEquals("2 (Estimated time: 01s)", text(view, ViewIds.sms_category, ViewIds.dt_category_detail));
      assertEquals("2 (Estimated time: 01s)", text(view, ViewIds.image_category, ViewIds.dt_category_detail));
      // The first total already counts all three rows shown as checked: 1 s each gives 03s.
      assertEquals("Total estimated time: 03s", ((TextView) view.findViewById(ViewIds.dt_estimated_total)).getText().toString());
   }

   @Test
   public void restoreWithoutDataShowsTheDialogWhoseOkEndsTheTransfer()
   {
      // An empty manifest leaves nothing to offer, so the fragment shows the dialog tagged NO_DATA
      // instead of rows.
      final TransferDriver driver = show(new ContentManifest());
      final DialogFragment dialog = (DialogFragment) driver.screen.get().getSupportFragmentManager().findFragmentByTag("NO_DATA");
      final AlertDialog alert = (AlertDialog) dialog.getDialog();
      assertEquals("There is no data to transfer.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
      alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // OK is expected to finish the activity and leave the session Closed.
      driver.until(() -> driver.screen.get().isFinishing());
      assertTrue(driver.session.getState() == Session.State.Closed);
   }
}
