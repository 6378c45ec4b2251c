/*
 * Runs the app's complete Wi-Fi sequence on screen for each side of a transfer, while a peer
 * thread in the test speaks the protocol as the other phone. In the backup test, the app shows its
 * QR code. The bitmap is saved as a PNG and decoded into host, port and password, and a
 * TransferReceiver on the peer thread pairs, echoes the offered manifest and receives every item.
 * In the restore test, the test opens a SocketTransferServer itself, draws its address as a QR
 * image and names that image in the camera.image property. It then sends one contact and one image
 * once next is pressed. Both tests poll the driver for the expected fragment, join the peer, and
 * then check the phone's stores.
 */
package com.fenvilix.core.datatransfer.v2.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.ContactsContract.RawContacts;
import android.widget.ImageView;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.common.state.JsonState;
import com.fenvilix.core.datatransfer.ViewIds;
import com.fenvilix.core.datatransfer.v2.TransferDriver;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.ShadowMediaScanner;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.ScanCompleteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.TransferCompleteMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.TxMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.TransferReceiver;
import com.fenvilix.core.datatransfer.v2.providers.local.qrcode.QrCodeFragment;
import com.fenvilix.core.datatransfer.v2.providers.local.qrcode.QrReaderFragment;
import com.fenvilix.core.datatransfer.v2.providers.sequence.SourceSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.providers.sequence.TargetSequenceBuilder;
import com.fenvilix.core.datatransfer.v2.providers.wifi2.DefaultProvider;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceLauncher;
import com.fenvilix.core.datatransfer.v2.stats.TransferResultsStats;
import com.fenvilix.core.datatransfer.v2.ui.selection.CategoriesFragment;
import com.fenvilix.core.datatransfer.v2.ui.selection.TransferCompleteFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import standin.camera.QrCamera;

/**
 * Each phone's sequence with the app's screens, the test playing the other phone over 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScanner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiSequenceTest
{
   /**
    * The nanosecond clock in the name gives each test instance its own file. The file carries a QR
    * code in both directions: the app's code in the backup test and the generated code in the
    * restore test.
    */
   private final File picture = new File("target/qr-" + System.nanoTime() + ".png");

   /**
    * A peer body that may throw checked exceptions, which a Runnable cannot.
    */
   interface Peer
   {
      void run() throws Exception;
   }

   /**
    * Starts the body at once and returns the thread for joining. Any exception is wrapped in an
    * AssertionError thrown on that thread, not on the test's thread.
    */
   private static Thread peer(Peer body)
   {
      final Thread thread = new Thread(() -> {
         try {
            body.run();
         }
         catch (Exception e) {
            throw new AssertionError(e);
         }
      });
      thread.start();
      return thread;
   }

   @Test
   public void oldPhoneShowsItsCodeAndSendsEverythingChosen() throws Exception
   {
      // Backup puts the app on the sending side, the old phone.
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Backup);
      PhoneStores.install();
      // The photo's 300000 random bytes are kept so they can be compared with what the peer writes
      // back into the same storage.
      WifiTransferTest.addContact("Zoë Ångström", "+49 30 1234");
      final byte[] photo = WifiTransferTest.addPhoto("IMG_0001.jpg", 300000);
      // Starts the sending sequence. The wait below needs both a screen and the QR code fragment,
      // since the fragment is looked up on the screen.
      SequenceLauncher.startSequence(driver.app, new SourceSequenceBuilder(new DefaultProvider(driver.app)).build());
      driver.until(() -> driver.screen != null && driver.fragment() instanceof QrCodeFragment);

      // the code on the screen goes to the new phone as an image file
      final Bitmap code = ((BitmapDrawable) ((ImageView) driver.fragment().getView().findViewById(ViewIds.qrcode)).getDrawable()).getBitmap();
      // PNG is lossless, so the decoder sees exactly the modules the app drew. The quality
      // argument does not change a PNG.
      try (FileOutputStream out = new FileOutputStream(picture)) {
         code.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      // The decoded text has three colon-separated fields, host, port and password, used below as
      // scanned[0], scanned[1] and scanned[2].
      final String[] scanned = QrCamera.decode(picture).split(":");
      assertEquals("127.0.0.1", scanned[0]);
      // The peer follows the new phone's order: device info with the scanned password, the version
      // reply, scan complete, then the offered manifest sent straight back as its selection, so
      // everything offered is chosen. It then receives that many items and reports completion as
      // XML.
      final Thread young = peer(() -> {
         final TransferReceiver client = new TransferReceiver();
         client.connect(scanned[0], Integer.parseInt(scanned[1]));
         final DeviceInfo hello = new DeviceInfo();
         hello.destinationDevice = "New phone";
         hello.pass = scanned[2];
         client.send(hello);
         // The version reply is only parsed, never compared.
         new VersionMessage(client.receiveMessage());
         client.send(new ScanCompleteMessage());
         final ContentManifest offered = client.receiveContent();
         client.send(offered);
         client.receiveTransfers(offered.getTotalCount());
         client.send(new TransferCompleteMessage().toXml());
      });
      // The app's complete screen is awaited before the join, and the join gives the peer at most
      // ten more seconds.
      driver.until(() -> driver.fragment() instanceof TransferCompleteFragment);
      young.join(10000);

      assertArrayEquals(photo, WifiTransferTest.received("IMG_0001.jpg"));
      // Two raw contacts: the one seeded above and the copy the peer received, since both sides
      // write into the same stores.
      assertEquals(2, WifiTransferTest.count(RawContacts.CONTENT_URI));
      // The outcome is read back from the JSON state saved under the Wifi_Stats key.
      final TransferResultsStats result = new JsonState<>(TransferResultsStats.class, "Wifi_Stats").load(driver.app);
      assertEquals(TransferResultsStats.Status.Success, result.status);
   }

   @Test
   public void newPhoneReadsTheCodeAndTakesWhatItChose() throws Exception
   {
      // Restore puts the app on the receiving side. Its sequence stops at the QR reader until an
      // image is offered.
      final TransferDriver driver = new TransferDriver(TransferType.Wifi, TransferMode.Restore);
      PhoneStores.install();
      SequenceLauncher.startSequence(driver.app, new TargetSequenceBuilder(new DefaultProvider(driver.app)).build());
      driver.until(() -> driver.screen != null && driver.fragment() instanceof QrReaderFragment);

      // The test owns the old phone's server and sets it up on a random port before the peer
      // starts, so the port and password are known when the QR code is drawn.
      final SocketTransferServer server = new SocketTransferServer();
      final int port = SocketTransferServer.randomPort();
      server.connectToHost(port);
      // The vCard's size is counted in UTF-8 bytes because its name fields hold non-ASCII letters.
      final String vcard = "BEGIN:VCARD\r\nVERSION:2.1\r\nN:Ångström;Zoë;;;\r\nFN:Zoë Ångström\r\nTEL;TYPE=CELL:+49 30 1234\r\nEND:VCARD\r\n";
      // Plain ASCII, so jpeg.length() in the summary equals its UTF-8 byte count.
      final String jpeg = "not really a JPEG, but its bytes";
      // The peer plays the old phone: it accepts the app, checks that the password matches its
      // own, sends its version and takes scan complete. It then offers one contact and one image,
      // reads back the selection without checking it, and sends both items.
      final Thread old = peer(() -> {
         server.ensureConnected();
         assertEquals(server.getPassword(), new DeviceInfo(server.receiveMessage()).pass);
         server.send(new VersionMessage().populate());
         server.receiveMessage();
         final ContentManifest offered = new ContentManifest();
         offered.setContacts(TransferDriver.summary(ContentType.Contacts, 1, vcard.getBytes(StandardCharsets.UTF_8).length));
         offered.setImages(TransferDriver.summary(ContentType.Images, 1, jpeg.length()));
         server.send(offered);
         server.receiveContent();
         // Each item goes as a FileInfo header, then needs the app's TxMessage with transmit set,
         // then the body text.
         for (String[] item : new String[][] {{"text/v-card", "1.vcf", vcard}, {"image/jpeg", "IMG_0009.jpg", jpeg}}) {
            final FileInfo info = new FileInfo();
            info.mimeType = item[0];
            info.fileName = item[1];
            info.md5 = item[1];
            info.fileSize = item[2].getBytes(StandardCharsets.UTF_8).length;
            server.send(info);
            assertTrue(new TxMessage(server.receiveMessage()).transmit);
            server.send(item[2]);
         }
         // The app's completion message gets up to ten seconds.
         assertEquals("TransferComplete", new TransferCompleteMessage(server.receiveMessage(10000)).message);
      });
      // the camera sees the old phone's code
      final BitMatrix matrix = new QRCodeWriter().encode("127.0.0.1:" + port + ":" + server.getPassword(), BarcodeFormat.QR_CODE, 300, 300);
      final BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
      // Each set module becomes black (0) and each clear one white (0xffffff).
      for (int y = 0; y < 300; y++) {
         for (int x = 0; x < 300; x++) {
            image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
         }
      }
      ImageIO.write(image, "png", picture);
      // The image is offered only after the peer is running. The categories screen appearing shows
      // the code was read.
      System.setProperty("camera.image", picture.getPath());
      driver.until(() -> driver.fragment() instanceof CategoriesFragment);
      // Matching the encoded port shows the session took its address from the scanned code.
      assertEquals(port, driver.session.getPort());
      // Pressing next confirms the selection, which the peer is blocked waiting to read.
      driver.fragment().getView().findViewById(ViewIds.next_btn).performClick();
      driver.until(() -> driver.fragment() instanceof TransferCompleteFragment);
      old.join(10000);

      // Exactly one raw contact, the restored vCard.
      assertEquals(1, WifiTransferTest.count(RawContacts.CONTENT_URI));
      assertArrayEquals(jpeg.getBytes(StandardCharsets.UTF_8), WifiTransferTest.received("IMG_0009.jpg"));
   }
}
