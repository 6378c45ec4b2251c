/*
 * Runs cloud backups and restores through the app's screens against a local backend and the
 * S3Server the runner and setUp provide. setUp registers the device, makes the app the default SMS
 * app, and counts MD5_COMPLETE broadcasts in hashed. transfer starts a session as the cloud card
 * does, waits for the categories screen, confirms everything, and returns the stats saved as
 * Cloud_Stats. The round-trip tests seed an old phone, back up, reinstall empty stores and restore
 * for both the Aws and GoogleDrive types. Other tests cover restoring what the phone already
 * holds, an unknown tag code ending a backup in error, and the device picker with and without the
 * backend.
 */
package com.fenvilix.core.datatransfer.v2.providers.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvilix.backend.BackendServer;
import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.ShadowMediaScanner;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.WifiTransferTest;
import com.fenvilix.core.datatransfer.v2.providers.cloud.launch.CloudTransferLauncher;
import com.fenvilix.core.datatransfer.v2.providers.sequence.SourceSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.providers.sequence.TargetSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.DevicePickerFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;
import com.fenvilix.core.hub.controller.HubTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.nio.file.Files;

@RunWith(S3Server.Runner.class)
@Config(shadows = ShadowMediaScanner.class)
public class CloudTransferTest
{
   /**
    * Started for each test and stopped in tearDown. The unreachable-server test stops it early.
    */
   private BackendServer backend;
   private ContentResolver resolver;
   /**
    * Reset by transfer. A restore confirms its categories only once this reaches four.
    */
   private int hashed;

   @Before
   public void setUp() throws Exception
   {
      S3Server.ensure();
      backend = BackendTestSupport.startBackend();
      HubTestSupport.setRegisteredState();
      register();
      resolver = RuntimeEnvironment.getApplication().getContentResolver();
      // the user made the app the default SMS app when asked, as a restore needs
      ShadowTelephony.ShadowSms.setDefaultSmsPackage(RuntimeEnvironment.getApplication().getPackageName());
      // hashes is a field initializer, so it already exists when setUp registers it.
      LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(hashes, new IntentFilter("ctx-broadcast"));
   }

   /** Counts the phone's hash tasks as they finish */
   private final BroadcastReceiver hashes = new BroadcastReceiver()
   {
      @Override
      public void onReceive(Context context, Intent intent)
      {
         final Object message = intent.getSerializableExtra("ctx-broadcast-data");
         // Only MD5_COMPLETE sequence messages count. Everything else on the action is ignored.
         if (message instanceof SequenceMessage && ((SequenceMessage) message).broadcastType == SequenceMessage.BroadcastType.MD5_COMPLETE) {
            hashed++;
         }
      }
   };

   @After
   public void tearDown()
   {
      // Undoes setUp's registration so this instance's receiver stops counting.
      LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(hashes);
      backend.stop();
   }

   /**
    * Runs the registration task with an Outcome callback, requires success, and returns the tag
    * code PrefsStateStore then holds.
    */
   private static String register() throws Exception
   {
      assertTrue(BackendTestSupport.run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded);
      return new PrefsStateStore().getTagCode();
   }

   /** An old phone: two contacts, two messages and two photos in its stores */
   private void oldPhone() throws Exception
   {
      // Fresh stores, then two contacts, two SMS from the same number, and photos of 3000 and
      // 200000 bytes.
      PhoneStores.install();
      for (String[] contact : new String[][] { { "Ada Lovelace", "555-0101" }, { "Alan Turing", "555-0102" } }) {
         WifiTransferTest.addContact(contact[0], contact[1]);
      }
      for (String body : new String[] { "Hello", "Grüße" }) {
         WifiTransferTest.addSms("5550101", body);
      }
      // one photo above the S3 client's 128 KB mark limit: signing a body over plain http rereads it
      for (int size : new int[] { 3000, 200000 }) {
         WifiTransferTest.addPhoto("IMG_" + size + ".jpg", size);
      }
   }

   private int count(Uri uri)
   {
      try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
         return cursor.getCount();
      }
   }

   /**
    * list() gives null when the folder does not exist, which counts as no photos.
    */
   private static String[] restoredPhotos()
   {
      final String[] names = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "DataTransferImages").list();
      return names == null ? new String[0] : names;
   }

   /** Starts a cloud session as the cloud card's feature does */
   private static TransferDriver start(TransferType type, TransferMode mode)
   {
      // The launcher runs first, then the cloud provider and the sequence for the mode: source for
      // Backup, target otherwise.
      final TransferDriver driver = new TransferDriver(type, mode);
      new CloudTransferLauncher().startTransfer(type, mode);
      final CloudProvider provider = new CloudProvider(driver.app);
      SequenceLauncher.startSequence(driver.app, mode == TransferMode.Backup
            ? new SourceSequenceBuilder(provider).build() : new TargetSequenceBuilder(provider).build());
      return driver;
   }

   /** Runs a session through its categories screen, all chosen, to its end */
   private TransferResultsStats transfer(TransferType type, TransferMode mode)
   {
      hashed = 0;
      final TransferDriver driver = start(type, mode);
      // The screen counts as ready only when the contact category row is visible. On a restore,
      // the four hash broadcasts must also have arrived.
      driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment
            && driver.fragment().getView().findViewById(ViewIds.contact_category).getVisibility() == View.VISIBLE
            && (mode == TransferMode.Backup || hashed == 4));
      driver.fragment().getView().findViewById(ViewIds.next_btn).performClick();
      driver.until(() -> driver.fragment() instanceof TransferCompleteFragment);
      assertEquals(Session.State.Complete, driver.session.getState());
      // The same key serves backup and restore, so each call returns the latest session's stats.
      return new JsonState<>(TransferResultsStats.class, "Cloud_Stats").load(driver.app);
   }

   private void backUpAndRestoreOnAnotherPhone(TransferType type) throws Exception
   {
      oldPhone();
      final TransferResultsStats backup = transfer(type, TransferMode.Backup);
      assertEquals(2, backup.contactsCount);
      assertEquals(2, backup.imagesCount);

      // another app instance of the same account: empty stores, the same stored state, and a
      // longer file of a backed-up photo's name in the photo folder
      PhoneStores.install();
      final File leftover = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "DataTransferImages/IMG_3000.jpg");
      leftover.getParentFile().mkdirs();
      Files.write(leftover.toPath(), new byte[5000]);
      transfer(type, TransferMode.Restore);
      assertEquals(2, count(RawContacts.CONTENT_URI));
      assertEquals(2, count(Uri.parse("content://sms")));
      assertEquals(2, restoredPhotos().length);
      // The leftover shrinking from 5000 to 3000 bytes shows the restored photo replaced it whole,
      // with no tail of the longer file left.
      assertEquals(3000, leftover.length());
      // Sorted by display name, the first row is the first of the two seeded names in that order.
      try (Cursor names = resolver.query(RawContacts.CONTENT_URI, new String[] { "display_name" }, null, null, "display_name")) {
         names.moveToFirst();
         assertEquals("Ada Lovelace", names.getString(0));
      }
   }

   @Test
   public void backupToS3IsRestoredOnAnotherPhone() throws Exception
   {
      // The round trip through the Aws type.
      backUpAndRestoreOnAnotherPhone(TransferType.Aws);
   }

   @Test
   public void backupToDriveIsRestoredOnAnotherPhone() throws Exception
   {
      // The same round trip through the GoogleDrive type.
      backUpAndRestoreOnAnotherPhone(TransferType.GoogleDrive);
   }

   @Test
   public void restoreSkipsWhatThePhoneHolds() throws Exception
   {
      oldPhone();
      transfer(TransferType.Aws, TransferMode.Backup);
      // Restoring onto the phone that still holds everything adds nothing. Counts stay at two, no
      // photo is written, and both contacts and both images are counted as errors.
      final TransferResultsStats restore = transfer(TransferType.Aws, TransferMode.Restore);
      assertEquals(2, count(RawContacts.CONTENT_URI));
      assertEquals(2, count(Uri.parse("content://sms")));
      assertEquals(0, restoredPhotos().length);
      assertEquals(2, restore.contactsErrorCount);
      assertEquals(2, restore.imagesErrorCount);
   }

   @Test
   public void failedCredentialsFetchEndsTheBackupInError() throws Exception
   {
      oldPhone();
      // The tag code is replaced by one the registration never produced. Pressing next must drive
      // the session to Error.
      BackendTestSupport.prefs().edit().putString("tagcode", "unknown").commit();
      final TransferDriver driver = start(TransferType.Aws, TransferMode.Backup);
      driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment
            && driver.fragment().getView().findViewById(ViewIds.contact_category).getVisibility() == View.VISIBLE);
      driver.fragment().getView().findViewById(ViewIds.next_btn).performClick();
      driver.until(() -> driver.session.getState() == Session.State.Error);
   }

   @Test
   public void devicePickerListsTheAccountsDevicesAndTakesTheChosenOne() throws Exception
   {
      final String first = new PrefsStateStore().getTagCode();
      // a second phone of the same account
      final PrefsStateStore state = new PrefsStateStore();
      state.setPlanId(backend.device(first).account);
      BackendTestSupport.prefs().edit().remove("tagcode").commit();
      final String second = register();
      assertEquals(backend.device(first).account, backend.device(second).account);

      PhoneStores.install();
      final TransferDriver driver = start(TransferType.Aws, TransferMode.Restore);
      // The picker can be the current fragment before its view and list exist, so all three are
      // awaited.
      driver.until(() -> driver.screen != null && driver.fragment() instanceof DevicePickerFragment
            && driver.fragment().getView() != null && driver.fragment().getView().findViewById(ViewIds.dt_device_list) != null);
      final ListView list = driver.fragment().getView().findViewById(ViewIds.dt_device_list);
      // One row per registered device.
      assertEquals(2, list.getAdapter().getCount());
      final View row = list.getAdapter().getView(0, null, list);
      assertNotNull(((TextView) row.findViewById(android.R.id.title)).getText());
      // The expected tag code is taken from item 1, the position clicked below. The row built for
      // position 0 is passed only as the clicked view.
      final String chosen = ((com.fenvilix.common.InhanceHttpV2.dto.UserDevice) list.getAdapter().getItem(1)).TagCode;
      list.performItemClick(row, 1, 1);
      driver.until(() -> !(driver.fragment() instanceof DevicePickerFragment));
      // The session keeps the chosen device's tag code as the one to restore from.
      assertEquals(chosen, driver.session.getRestoreDeviceIdentifier());
   }

   @Test
   public void devicePickerShowsAnErrorWhenTheServerCannotBeReached() throws Exception
   {
      // With the backend stopped before the session starts, the picker must stay on screen with an
      // ERROR_DIALOG and no device chosen.
      backend.stop();
      final TransferDriver driver = start(TransferType.Aws, TransferMode.Restore);
      driver.until(() -> driver.screen != null
            && driver.screen.get().getSupportFragmentManager().findFragmentByTag("ERROR_DIALOG") != null);
      assertTrue(driver.fragment() instanceof DevicePickerFragment);
      assertNull(driver.session.getRestoreDeviceIdentifier());
   }
}
