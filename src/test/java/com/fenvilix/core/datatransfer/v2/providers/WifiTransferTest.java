/*
 * Tests the Wi-Fi protocol without screens, using the server and receiver the service container
 * holds for a Wifi backup session started in setUp. setUp also records every local broadcast, so
 * until can wait on progress and posted can return the first exception a task reports. serve runs
 * SessionStartTask on the calling thread, then the shutdown task and the old phone's steps on a
 * new thread, while the test thread or another thread plays the new phone. The tests cover
 * byte-exact delivery, a refused password, a version mismatch, and resuming after a cut made by a
 * relay socket. The public static helpers seed contacts, SMS and photos and read results back, and
 * the other transfer tests reuse them.
 */
package com.fenvilix.core.datatransfer.v2.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.StringResourceIds;
import com.fenvilix.core.datatransfer.v2.broadcasts.BroadcastMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.ExceptionMessage;
import com.fenvilix.core.datatransfer.v2.broadcasts.message.SequenceMessage;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.PhoneStores;
import com.fenvilix.core.datatransfer.v2.content.ShadowMediaScanner;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.DeviceInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.VersionMessage;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.exceptions.network.VersionMismatchException;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferMode;
import com.fenvilix.core.datatransfer.v2.providers.IProvider.TransferType;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.SocketTransferServer;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.TransferReceiver;
import com.fenvilix.core.datatransfer.v2.providers.pairing.BackupTask;
import com.fenvilix.core.datatransfer.v2.providers.pairing.PairingTask;
import com.fenvilix.core.datatransfer.v2.providers.pairing.SessionStartTask;
import com.fenvilix.core.datatransfer.v2.providers.pairing.ShutdownTask;
import com.fenvilix.core.datatransfer.v2.providers.wifi.RestoreTask;
import com.fenvilix.core.datatransfer.v2.providers.wifi.VersionCheckTask;
import com.fenvilix.core.datatransfer.v2.providers.wifi.session.SessionController;
import com.fenvilix.core.datatransfer.v2.services.ServiceInitializer;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.hub.controller.HubTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * The Wi-Fi protocol over 127.0.0.1 through the app's own server and receiver, both in this JVM:
 * they share one phone, so what arrives is written beside what was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScanner.class)
public class WifiTransferTest
{
   private final Application app = RuntimeEnvironment.getApplication();
   /**
    * Every BroadcastMessage on the ctx-broadcast action, in arrival order. It is read by until and
    * posted, and cleared between checks.
    */
   private final List<BroadcastMessage> broadcasts = new ArrayList<>();
   /**
    * Looked up after the session starts, so these are the instances the container holds for this
    * test's session.
    */
   private Session session;
   private SocketTransferServer server;
   private TransferReceiver client;

   @Before
   public void setUp() throws Exception
   {
      // The container is emptied before the initializer registers services, and the session starts
      // only after that, so the lookups below see this test's services.
      HubTestSupport.freshHub();
      PhoneStores.install();
      ServiceContainer.getInstance().services.clear();
      new ServiceInitializer().initialize(app);
      new SessionController().startSession(TransferType.Wifi, TransferMode.Backup);
      session = ServiceContainer.getInstance().get(Session.class);
      server = ServiceContainer.getInstance().get(SocketTransferServer.class);
      client = ServiceContainer.getInstance().get(TransferReceiver.class);
      // The cast assumes every broadcast on this action carries a BroadcastMessage in the
      // ctx-broadcast-data extra.
      LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver()
      {
         @Override
         public void onReceive(Context context, Intent intent)
         {
            broadcasts.add((BroadcastMessage) intent.getSerializableExtra("ctx-broadcast-data"));
         }
      }, new IntentFilter("ctx-broadcast"));
   }

   /**
    * Inserts an empty raw contact and uses the id parsed from its URI to attach a name row and a
    * phone row.
    */
   public static void addContact(String name, String number)
   {
      final long id = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver().insert(RawContacts.CONTENT_URI, new ContentValues()));
      addData(id, StructuredName.CONTENT_ITEM_TYPE, name);
      addData(id, Phone.CONTENT_ITEM_TYPE, number);
   }

   /**
    * Every data row gets the same DATA2 value, whatever its kind.
    */
   private static void addData(long rawContactId, String mimeType, String data1)
   {
      final ContentValues values = new ContentValues();
      values.put(Data.RAW_CONTACT_ID, rawContactId);
      values.put(Data.MIMETYPE, mimeType);
      values.put(Data.DATA1, data1);
      values.put(Data.DATA2, "2");
      RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, values);
   }

   /**
    * One inbox message, marked read, with a fixed date value.
    */
   public static void addSms(String address, String body)
   {
      final ContentValues values = new ContentValues();
      values.put("address", address);
      values.put("body", body);
      values.put("date", "1700000000000");
      values.put("read", "1");
      RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
   }

   /**
    * The generator is seeded with the size, so equal sizes give equal bytes. The file is written
    * under DCIM/Camera and registered in MediaStore with its path, name, size and JPEG type, and
    * the bytes are returned for later comparison.
    */
   public static byte[] addPhoto(String name, int size) throws Exception
   {
      final File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
      file.getParentFile().mkdirs();
      final byte[] bytes = new byte[size];
      new Random(size).nextBytes(bytes);
      Files.write(file.toPath(), bytes);
      final ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DATA, file.getPath());
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
      values.put(MediaStore.MediaColumns.SIZE, size);
      values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
      RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      return bytes;
   }

   /**
    * Restored images land in DataTransferImages under the public Pictures directory. A missing
    * file makes readAllBytes throw.
    */
   static byte[] received(String name) throws Exception
   {
      return Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "DataTransferImages/" + name).toPath());
   }

   /**
    * Counts every row the URI returns, with no selection.
    */
   static int count(Uri uri)
   {
      try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
         return cursor.getCount();
      }
   }

   /**
    * Fails after 20 seconds and lists each broadcast so far, by exception text or broadcast type.
    * Each round idles the main looper for 50 ms of its clock so queued work and broadcasts run,
    * then sleeps 10 ms of real time for the socket threads.
    */
   private void until(BooleanSupplier condition) throws Exception
   {
      final long end = System.currentTimeMillis() + 20000;
      while (!condition.getAsBoolean()) {
         assertTrue("timed out " + broadcasts.stream().map(m -> m instanceof ExceptionMessage ? ((ExceptionMessage) m).exception.toString() : ((SequenceMessage) m).broadcastType.toString()).collect(java.util.stream.Collectors.toList()), System.currentTimeMillis() < end);
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
         Thread.sleep(10);
      }
   }

   /**
    * Returns the first ExceptionMessage's exception. Earlier ones stay in the list, which is why
    * the password test clears it before its second check.
    */
   private Exception posted() throws Exception
   {
      until(() -> broadcasts.stream().anyMatch(m -> m instanceof ExceptionMessage));
      return broadcasts.stream().filter(m -> m instanceof ExceptionMessage).map(m -> ((ExceptionMessage) m).exception).findFirst().get();
   }

   /** Opens the session as the old phone does and accepts the peer on a thread running then */
   private Thread serve(Runnable then)
   {
      // Run before the thread starts, so the session's port and password are set when serve
      // returns and the new phone can connect at once.
      new SessionStartTask().run();
      final Thread thread = new Thread(() -> {
         new ShutdownTask().run();
         then.run();
      });
      thread.start();
      return thread;
   }

   @Test
   public void messagesAndItemsCrossTheSocketByteExactInChunks() throws Exception
   {
      // One item of each kind. The SMS text is non-ASCII and the photos are 600000 and 1000 bytes.
      addContact("Zoë Ångström", "+49 30 1234");
      addSms("+49301111", "Grüße aus Köln");
      final byte[] big = addPhoto("IMG_0001.jpg", 600000);
      final byte[] small = addPhoto("IMG_0002.jpg", 1000);
      final ContentManager contents = ServiceContainer.getInstance().get(ContentManager.class);
      // This manifest of everything on the phone is both the session's options and the item count
      // the receiver waits for.
      final ContentManifest manifest = contents.summarize();
      session.setOptions(manifest);
      // The server thread fills these and the test reads them after the join. On an exception,
      // got[0] holds its text, so the first assertion shows it.
      final String[] got = new String[2];
      final Thread old = serve(() -> {
         try {
            got[0] = server.receiveMessage();
            // The UTF-8 length of the trailing text, 7 bytes, since ü and ß take two bytes each.
            got[1] = server.receiveBytes("Grüße".getBytes(StandardCharsets.UTF_8).length);
            // Sends every item the manifest selects, through the handlers the content manager
            // picks for it.
            server.sendAll(contents.filterHandlers(manifest));
         }
         catch (Exception e) {
            got[0] = e.toString();
         }
      });

      assertEquals("127.0.0.1", session.getIpAddress());
      // The session exposes loopback, a port from 1024 to 8999, and a 53-character password ending
      // in 00x.
      assertTrue(session.getPort() >= 1024 && session.getPort() < 9000);
      assertEquals(53, session.getPassword().length());
      assertTrue(session.getPassword().endsWith("00x"));
      client.connect("127.0.0.1", session.getPort());
      final DeviceInfo hello = new DeviceInfo();
      hello.destinationDevice = "New phone";
      hello.pass = session.getPassword();
      // a message is read up to its end and never past it
      client.send(hello.toXml() + "Grüße");
      // Blocks until the manifest's total number of items has arrived.
      client.receiveTransfers(manifest.getTotalCount());
      old.join(20000);

      assertEquals(hello.toXml(), got[0]);
      assertEquals("Grüße", got[1]);
      assertArrayEquals(big, received("IMG_0001.jpg"));
      assertArrayEquals(small, received("IMG_0002.jpg"));
      // Two of each: the seeded rows plus the received copies in the same stores.
      assertEquals(2, count(Uri.parse("content://sms")));
      assertEquals(2, count(RawContacts.CONTENT_URI));
   }

   @Test
   public void aWrongPasswordIsRefusedAndANewerMinimumVersionIsAMismatch() throws Exception
   {
      // PairingTask runs on the server thread and checks the password the client sends.
      final Thread pairing = serve(() -> new PairingTask().run());
      client.connect("127.0.0.1", session.getPort());
      final DeviceInfo hello = new DeviceInfo();
      hello.destinationDevice = "New phone";
      hello.pass = "wrong";
      client.send(hello);
      try {
         client.receiveMessage();
         fail("the old phone answered a wrong password");
      }
      catch (ConnectionException expected) {
         // it hangs up
      }
      pairing.join(20000);
      // The refusal reaches the test as a posted exception naming the device.
      assertEquals("Invalid Password received from new Device: New phone", posted().getMessage());

      // Cleared so posted returns the version exception, not the password one.
      broadcasts.clear();
      // A second serve on the same session. This old phone answers with version and minimum both
      // raised to 4.10, which the app's VersionCheckTask, run on the test thread, must reject.
      final Thread newer = serve(() -> {
         try {
            server.receiveMessage();
            final VersionMessage version = new VersionMessage().populate();
            version.version = "4.10";
            version.minVersion = "4.10";
            server.send(version);
         }
         catch (Exception e) {
            throw new AssertionError(e);
         }
      });
      new VersionCheckTask().run();
      newer.join(20000);
      final Exception mismatch = posted();
      assertTrue(mismatch instanceof VersionMismatchException);
      // The message is the app's local-version-too-small string.
      assertEquals(app.getString(StringResourceIds.ctx__local_version_too_small), mismatch.getMessage());
   }

   /**
    * Relays one connection to the old phone's port and cuts it once the given number of bytes
    * have gone to the new phone; returns the relay's port
    */
   private static int cutAfter(String host, int port, int bytes) throws Exception
   {
      // Port 0 takes a free port on the given host. The backlog of 1 and the single accept serve
      // one connection.
      final ServerSocket relay = new ServerSocket(0, 1, InetAddress.getByName(host));
      new Thread(() -> {
         // The try-with-resources closes the listener and both sockets once the byte budget is
         // spent, which cuts both directions at once.
         try (ServerSocket listener = relay; Socket young = listener.accept(); Socket old = new Socket(host, port)) {
            // Traffic from the new phone to the old one is copied unmetered on its own thread
            // until the sockets close.
            new Thread(() -> {
               try {
                  young.getInputStream().transferTo(old.getOutputStream());
               }
               catch (IOException cut) {
                  // the relay has closed both ends
               }
            }).start();
            final byte[] buffer = new byte[4096];
            // Each read asks for min(left, 4096) bytes, so no more than the budget is forwarded.
            // With 150000, 36 full reads carry 147456 bytes, and the rest arrives in reads of at
            // most 2544 bytes. The loop also stops if the old phone's stream ends first.
            for (int left = bytes, n; left > 0 && (n = old.getInputStream().read(buffer, 0, Math.min(left, buffer.length))) > 0; left -= n) {
               young.getOutputStream().write(buffer, 0, n);
            }
         }
         catch (IOException e) {
            throw new AssertionError(e);
         }
      }).start();
      // The socket is bound when constructed, so its port is known before the relay thread
      // accepts.
      return relay.getLocalPort();
   }

   @Test
   public void aDroppedConnectionIsResumedAndWhatArrivedIsSkipped() throws Exception
   {
      addSms("+49301111", "first");
      addSms("+49302222", "second");
      final byte[] photo = addPhoto("IMG_0003.jpg", 300000);
      // The options start as everything on the phone. The old phone replaces them with the
      // selection it receives.
      session.setOptions(ServiceContainer.getInstance().get(ContentManager.class).summarize());

      final Thread old = serve(() -> {
         try {
            // the selection, which pairing takes
            session.setOptions(server.receiveContent());
         }
         catch (Exception e) {
            throw new AssertionError(e);
         }
         new BackupTask().run();
      });
      // The new phone gets its own thread because RestoreTask blocks through the transfer and its
      // reconnect, while the test thread must keep idling the looper in until.
      final Thread young = new Thread(() -> {
         try {
            // the SMS come first; the cut falls in the middle of the photo
            client.connect(session.getIpAddress(), cutAfter(session.getIpAddress(), session.getPort(), 150000));
         }
         catch (Exception e) {
            throw new AssertionError(e);
         }
         new RestoreTask().run();
      });
      young.start();
      // The end is marked by both threads finishing, with until's 20-second limit.
      until(() -> !old.isAlive() && !young.isAlive());

      // A RECONNECT broadcast and no exception show the drop was recovered from without an error.
      assertTrue(broadcasts.stream().anyMatch(m -> m instanceof SequenceMessage
            && ((SequenceMessage) m).broadcastType == SequenceMessage.BroadcastType.RECONNECT));
      assertFalse(broadcasts.stream().anyMatch(m -> m instanceof ExceptionMessage));
      assertEquals(Session.State.Complete, session.getState());
      // each SMS arrived once, before the drop; the photo cut off is resent under its own name
      assertEquals(4, count(Uri.parse("content://sms")));
      assertArrayEquals(photo, received("IMG_0003.jpg"));
      // Only the photo's name is in the folder, so no second file was left by the cut.
      assertArrayEquals(new String[] { "IMG_0003.jpg" }, new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "DataTransferImages").list());
   }
}
