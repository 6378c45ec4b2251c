/*
 * A single test method acts as either phone, depending on the "phone" system property. Both roles
 * register into the plan "CLOUD-TRY" and then go through the providers in the same order, AWS then
 * Google Drive. For each provider the test opens the cloud card from a new dashboard, enables just
 * that provider, presses backup or restore, and waits through TransferDriver for the next screens
 * before pressing Next. In the restore role, the phone also picks the other device, counts
 * MD5_COMPLETE broadcasts and refills its stores before each restore. The done file coordinates
 * the two processes: the backup phone waits for it and the restore phone writes it.
 */
package com.fenvilix.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvilix.backend.BackendServer;
import com.fenvilix.common.InhanceHttpV2.dto.UserDevice;
import com.fenvilix.common.InhanceHttpV2.tasks.Callback;
import com.fenvilix.common.InhanceHttpV2.tasks.DeviceRegistrationTask;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.common.state.enums.ContentTransferProvider;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.ShadowMediaScanner;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.cloud.S3Server;
import com.fenvilix.core.datatransfer.v2.ui.CtxCloudActivity;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.DevicePickerFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;
import com.fenvilix.core.hub.controller.BackendTestSupport;
import com.fenvilix.core.hub.controller.BackendTestSupport.Outcome;
import com.fenvilix.core.hub.controller.HubTestSupport;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephony.ShadowSms;

import java.io.File;
import java.net.BindException;

/**
 * One of two app instances of one account, each its own process, backing up to the cloud and
 * restoring: -Dphone=old registers, puts contacts, SMS and two photos into its stores and backs
 * them up to S3 (s3rver on 127.0.0.1) and to the Drive stand-in (-Dgms.drive.dir), then keeps the
 * back end and s3rver running until the new phone writes target/cloud.done; -Dphone=new registers
 * into the same account, picks the old phone in the device picker and restores from each, printing
 * its stores after each. The stored state past registration is set here, as tests do. See README,
 * "Cloud backup on one machine".
 */
@RunWith(S3Server.Runner.class)
@Config(shadows = ShadowMediaScanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudTry
{
   /**
    * Timeout in milliseconds for each driver wait: 300000 ms is five minutes. The backup phone
    * waits twice as long, ten minutes, for the done file.
    */
   private static final long WAIT = 300000;
   /**
    * Count of MD5_COMPLETE broadcasts. It is raised by the receiver registered in the restore
    * role, reset before each restore and read in the category-screen wait.
    */
   private int hashed;

   @Test
   public void run() throws Exception
   {
      // Any other value, including no property at all, runs the restore role.
      final boolean old = "old".equals(System.getProperty("phone"));
      final File done = new File("target", "cloud.done");
      BackendServer backend = null;
      // A back end already bound to port 8080 is used instead. backend then stays null, so this
      // run does not stop it at the end.
      try {
         backend = BackendServer.start(8080);
      }
      catch (final BindException runningAlready) {
         System.out.println("using the back end already at 127.0.0.1:8080");
      }
      S3Server.ensure();
      HubTestSupport.setRegisteredState();
      final PrefsStateStore state = new PrefsStateStore();
      // the plan id makes both phones one account
      state.setPlanId("CLOUD-TRY");
      // Registration must succeed before any transfer: the device picker lists the account's
      // devices by tag code.
      if (!BackendTestSupport.run(new DeviceRegistrationTask(), new Callback[] { new Outcome() }).succeeded) {
         throw new AssertionError("registration failed");
      }
      System.out.println("== registered as " + state.getTagCode());
      state.setFeatureState(ConfigFeature.DataBackup, ConfigFeatureState.ENABLED);
      if (old) {
         // Removes a done file left by an earlier run, so the final wait does not end at once.
         done.delete();
         PhoneStores.install();
         TwoPhoneTry.seedOldPhone();
      }
      else {
         // the path where the app already is the default SMS app, so no prompt
         ShadowSms.setDefaultSmsPackage(RuntimeEnvironment.getApplication().getPackageName());
         // The receiver reads the "ctx-broadcast-data" extra of "ctx-broadcast" intents. Only
         // SequenceMessages of type MD5_COMPLETE are counted.
         LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver()
         {
            @Override
            public void onReceive(Context context, Intent intent)
            {
               final Object message = intent.getSerializableExtra("ctx-broadcast-data");
               if (message instanceof SequenceMessage && ((SequenceMessage) message).broadcastType == SequenceMessage.BroadcastType.MD5_COMPLETE) {
                  hashed++;
               }
            }
         }, new IntentFilter("ctx-broadcast"));
      }
      for (final ContentTransferProvider provider : new ContentTransferProvider[] { ContentTransferProvider.AWS, ContentTransferProvider.GOOGLE_DRIVE }) {
         System.out.println("== " + (old ? "backup to " : "restore from ") + provider);
         if (!old) {
            // a store emptied again, so that this restore finds nothing to skip
            PhoneStores.install();
            hashed = 0;
         }
         final TransferMode mode = old ? TransferMode.Backup : TransferMode.Restore;
         final TransferDriver driver = new TransferDriver(provider == ContentTransferProvider.AWS ? TransferType.Aws : TransferType.GoogleDrive, mode);
         // Pressing the card's button starts the cloud activity. Its intent is then taken from
         // driver.app's started activities.
         cloudCard(Robolectric.buildActivity(DashboardActivity.class).setup().get()).findViewById(ViewIds.clickable_datatransfer_button).performClick();
         // the provider the back end's settings gave is switched here, as its flags would be
         state.setProviderEnabled(ContentTransferProvider.GOOGLE_DRIVE, provider == ContentTransferProvider.GOOGLE_DRIVE);
         state.setProviderEnabled(ContentTransferProvider.AWS, provider == ContentTransferProvider.AWS);
         Robolectric.buildActivity(CtxCloudActivity.class, shadowOf(driver.app).getNextStartedActivity()).setup().get()
               .findViewById(old ? ViewIds.backup_btn : ViewIds.restore_btn).performClick();
         if (!old) {
            // The picker's list appears only after its fragment has a view, so the wait checks the
            // screen, the fragment, its view and the list.
            driver.until(() -> driver.screen != null && driver.fragment() instanceof DevicePickerFragment
                  && driver.fragment().getView() != null && driver.fragment().getView().findViewById(ViewIds.dt_device_list) != null, WAIT);
            final ListView list = driver.fragment().getView().findViewById(ViewIds.dt_device_list);
            System.out.println("== device picker: " + list.getAdapter().getCount() + " devices");
            // other ends as the index of the last row whose tag code is not this phone's, or 0 if
            // every row is this phone. For example, rows [self, old] give 1 and rows [old, self]
            // give 0.
            int other = 0;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
               final String tagCode = ((UserDevice) list.getAdapter().getItem(i)).TagCode;
               System.out.println("* " + tagCode + (tagCode.equals(state.getTagCode()) ? " (this phone)" : ""));
               other = tagCode.equals(state.getTagCode()) ? other : i;
            }
            // The row view comes from the adapter, so the click goes through the list's normal
            // item-click path with a real view.
            list.performItemClick(list.getAdapter().getView(other, null, list), other, other);
         }
         // Both roles wait until the categories screen shows the contact category. A restore also
         // waits until four MD5_COMPLETE broadcasts have arrived since the count was reset.
         driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment
               && driver.fragment().getView().findViewById(ViewIds.contact_category).getVisibility() == View.VISIBLE
               && (old || hashed == 4), WAIT);
         driver.fragment().getView().findViewById(ViewIds.next_btn).performClick();
         driver.until(() -> driver.fragment() instanceof TransferCompleteFragment, WAIT);
         System.out.println("== completion screen (" + driver.session.getTransferType() + ")");
         // Prints every non-empty text and adapter item of the completion screen, using
         // StartApp.print.
         StartApp.print(driver.screen.get().getWindow().getDecorView());
         if (!old) {
            TwoPhoneTry.showStores();
         }
      }
      if (old) {
         System.out.println("== backed up; keeping the back end and s3rver up until the new phone writes " + done);
         // Polls every 500 ms until the done file appears or 2 * WAIT has passed. A timeout just
         // ends the wait without an error.
         for (long end = System.currentTimeMillis() + 2 * WAIT; !done.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(500);
         }
      }
      else {
         // The file is relative to the working directory, so both processes must run from the same
         // directory to see it.
         done.createNewFile();
      }
      if (backend != null) {
         backend.stop();
      }
   }

   /**
    * Returns the dashboard card whose title view's text equals the cloud card title, or throws
    * AssertionError if there is none. The container id comes from the hub's ids and the title id
    * from the data-transfer ids.
    */
   private static View cloudCard(final DashboardActivity dashboard)
   {
      final ViewGroup cards = dashboard.findViewById(com.fenvilix.core.hub.ViewIds.content_container);
      final String title = dashboard.getString(StringResourceIds.ctx__cloud_card_title);
      for (int i = 0; i < cards.getChildCount(); i++) {
         final TextView heading = cards.getChildAt(i).findViewById(ViewIds.ctx_card_title);
         if (heading != null && title.contentEquals(heading.getText())) {
            return cards.getChildAt(i);
         }
      }
      throw new AssertionError("no cloud card");
   }
}
