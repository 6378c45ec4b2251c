/*
 * Drives one side of the transfer end to end inside Robolectric, picked by the phone property. It
 * shares or starts the HTTP back end on port 8080, puts the app past registration with data
 * transfer enabled, and clicks from the dashboard card into the old- or new-device flow. It then
 * polls TransferDriver for each expected screen until the completion screen, prints that screen, a
 * rebuilt dashboard card and the three content stores, and stops the back end only if it started
 * it.
 */
package com.fenvilix.example;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract.Data;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvilix.backend.BackendServer;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.common.state.enums.ConfigFeature;
import com.fenvilix.common.state.enums.ConfigFeatureState;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.ShadowMediaScanner;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.WifiTransferTest;
import com.fenvilix.core.datatransfer.v2.providers.local.qrcode.QrCodeFragment;
import com.fenvilix.core.datatransfer.v2.ui.CtxContentActivity;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;
import com.fenvilix.core.hub.controller.HubTestSupport;
import com.fenvilix.core.hub.controller.dashboard.ui.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephony.ShadowSms;

import java.io.File;
import java.io.FileOutputStream;
import java.net.BindException;

/**
 * One of two phones, each its own process, moving content over Wi-Fi on 127.0.0.1: -Dphone=old
 * backs up contacts, SMS and two photos and saves its QR code as target/qr.png; -Dphone=new reads
 * that image with the camera stand-in (-Dcamera.image=target/qr.png) and restores everything. The
 * stored state past registration is set here, as tests do. See README, "Wi-Fi transfer on one machine".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoPhoneTry
{
   /**
    * Upper bound given to driver.until for the waits that depend on the other process; the QR-code
    * wait passes none and so takes until's own default.
    */
   private static final long WAIT = 300000;

   @Test
   public void run() throws Exception
   {
      // Only the exact value old picks the backing-up side; an unset property or any other value
      // runs the restoring side.
      final boolean old = "old".equals(System.getProperty("phone"));
      BackendServer backend = null;
      try {
         // The first process to run binds port 8080; the second gets a BindException and uses that
         // server instead, so both phones talk to one back end and backend stays null here.
         backend = BackendServer.start(8080);
      }
      catch (final BindException runningAlready) {
         System.out.println("using the back end already at 127.0.0.1:8080");
      }
      HubTestSupport.setRegisteredState();
      new PrefsStateStore().setFeatureState(ConfigFeature.DataTransfer, ConfigFeatureState.ENABLED);
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, old ? TransferMode.Backup : TransferMode.Restore);
      PhoneStores.install();
      final File code = new File("target", "qr.png");
      if (old) {
         // A qr.png left from an earlier run is removed first, so the other process, which reads
         // that file, cannot pick up an old code before this run writes the new one.
         code.delete();
         seedOldPhone();
      }
      else {
         // the path where the app already is the default SMS app, so no prompt
         ShadowSms.setDefaultSmsPackage(driver.app.getPackageName());
      }
      // Under Robolectric the click does not open the next screen; it only records the started
      // intent, which the next statement takes with getNextStartedActivity to build
      // CtxContentActivity with whatever extras the dashboard put in it.
      cardOf(Robolectric.buildActivity(DashboardActivity.class).setup().get())
            .findViewById(ViewIds.clickable_datatransfer_button).performClick();
      Robolectric.buildActivity(CtxContentActivity.class, shadowOf(driver.app).getNextStartedActivity()).setup().get()
            .findViewById(old ? ViewIds.olddevice_btn : ViewIds.newdevice_btn).performClick();
      if (old) {
         // The screen check comes first, so fragment() is evaluated only once the driver holds a
         // screen.
         driver.until(() -> driver.screen != null && driver.fragment() instanceof QrCodeFragment);
         // NATIVE graphics mode gives this bitmap real pixels, so the PNG written next holds a
         // readable code.
         final Bitmap picture = ((BitmapDrawable) ((ImageView) driver.fragment().getView().findViewById(ViewIds.qrcode)).getDrawable()).getBitmap();
         try (FileOutputStream out = new FileOutputStream(code)) {
            // PNG is lossless, so compress ignores the quality value of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
         }
         System.out.println("== the code is on the screen, saved as " + code + "; waiting for the new phone");
      }
      else {
         // This side can only move on once the other phone's code has been read, so it waits up to
         // WAIT.
         driver.until(() -> driver.screen != null && driver.fragment() instanceof CategoriesFragment, WAIT);
         driver.fragment().getView().findViewById(ViewIds.next_btn).performClick();
      }
      // For the old side this single wait covers the whole transfer after its code is published.
      driver.until(() -> driver.fragment() instanceof TransferCompleteFragment, WAIT);
      System.out.println("== completion screen");
      StartApp.print(driver.screen.get().getWindow().getDecorView());
      HubTestSupport.freshHub();
      System.out.println("== dashboard card");
      StartApp.print(cardOf(Robolectric.buildActivity(DashboardActivity.class).setup().get()));
      showStores();
      // Only the process that started the server stops it; a run that borrowed it leaves it up for
      // its owner.
      if (backend != null) {
         backend.stop();
      }
   }

   /**
    * Takes child 0 of the hub's content container as the card; an empty container gives null and
    * the caller's findViewById then throws NullPointerException.
    */
   private static View cardOf(final DashboardActivity dashboard)
   {
      return ((ViewGroup) dashboard.findViewById(com.fenvilix.core.hub.ViewIds.content_container)).getChildAt(0);
   }

   /** The old phone's content: two contacts, two messages and two photos. */
   static void seedOldPhone() throws Exception
   {
      WifiTransferTest.addContact("Zoë Ångström", "+49 30 1234");
      WifiTransferTest.addContact("Bo Li", "+86 10 5678");
      WifiTransferTest.addSms("+49 30 1234", "Bis morgen!");
      WifiTransferTest.addSms("+86 10 5678", "See you at 8");
      WifiTransferTest.addPhoto("IMG_0001.jpg", 300000);
      WifiTransferTest.addPhoto("IMG_0002.jpg", 200000);
   }

   /** Prints what the phone's contacts, SMS and photo stores hold */
   static void showStores()
   {
      show("contacts", Data.CONTENT_URI, "mimetype", "data1");
      show("SMS", Uri.parse("content://sms"), "address", "body");
      show("photos", MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_display_name", "_size", "_data");
   }

   private static void show(final String store, final Uri uri, final String... columns)
   {
      // The same array serves as projection and print order, so rows.getString(i) reads the
      // columns in the order named; a null value prints as null, and the cursor is closed after
      // the last row.
      try (Cursor rows = RuntimeEnvironment.getApplication().getContentResolver().query(uri, columns, null, null, null)) {
         System.out.println("== " + store + ": " + rows.getCount());
         while (rows.moveToNext()) {
            final StringBuilder line = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
               line.append("  ").append(rows.getString(i));
            }
            System.out.println(line);
         }
      }
   }
}
