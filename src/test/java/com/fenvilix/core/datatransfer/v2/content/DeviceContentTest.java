/*
 * Checks that the content layer reads a simulated phone correctly. The phone has two contacts, two
 * SMS messages, one image and one video. The tests check summaries, payloads and sizes, then write
 * every payload back to an emptied phone and expect the same manifest and hashes. They also cover
 * how hashes mark known items and how the duplicate checker decides. Every test starts from
 * setUp(), which rebuilds the stores and the service registry through phone(). Items are read from
 * the content manager's handlers by index, so the assertions depend on insertion order.
 */
package com.fenvilix.core.datatransfer.v2.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.MediaStore;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.model.ContentCollection;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.providers.ContactsProvider;
import com.fenvilix.core.datatransfer.v2.content.repository.ContactWriter;
import com.fenvilix.core.datatransfer.v2.content.repository.ContactsHelper;
import com.fenvilix.core.datatransfer.v2.content.repository.VCard;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage;
import com.fenvilix.core.datatransfer.v2.content.tasks.CachePreLoaderTask;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.ContactsMd5Task;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.ImagesMd5Task;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.SmsMd5Task;
import com.fenvilix.core.datatransfer.v2.content.tasks.md5.VideosMd5Task;
import com.fenvilix.core.datatransfer.v2.providers.filechunk.MediaScanNotifier;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The media scanner shadow turns scanned files into store rows, which the write-back test relies
 * on to find received media.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMediaScanner.class)
public class DeviceContentTest
{
   /**
    * Replaced each time phone() runs, so it always points at the current stores.
    */
   private ContentResolver resolver;
   /**
    * Kept so tests can compare paths and bytes with what the content layer reports.
    */
   private File image;
   private File video;

   @Before
   public void setUp() throws Exception
   {
      // Insertion order fixes item order: Zoë is contact 0, the SMS to +49301111 is SMS 0, and
      // each store has one media file.
      phone();
      addContact("Zoë Ångström", "Zoë", "Ångström", "2", "+49 30 1234", "zoe@example.org");
      addContact("李小龍", "小龍", "李", "1", "555-0100", null);
      addSms("+49301111", "Grüße aus Köln", "1700000000000", "inbox");
      addSms("5550100", "See you", "1700000100000", "sent");
      image = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/IMG_0001.jpg", 5000, "image/jpeg");
      video = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/clip.mp4", 4000, "video/mp4");
   }

   /** A fresh phone: empty stores and the app's services registered as the transfer registers them. */
   private ContentManager phone()
   {
      PhoneStores.install();
      resolver = RuntimeEnvironment.getApplication().getContentResolver();
      final ServiceContainer container = ServiceContainer.getInstance();
      container.services.clear();
      container.registerClass(SequenceContext.class, new SequenceContext(RuntimeEnvironment.getApplication()));
      container.register(ContentManager.class);
      return (ContentManager) container.get(ContentManager.class);
   }

   /**
    * Inserts an empty raw contact and attaches name, phone and optional email data rows to its id.
    */
   private void addContact(String display, String given, String family, String phoneType, String number, String email)
   {
      final long id = ContentUris.parseId(resolver.insert(RawContacts.CONTENT_URI, new ContentValues()));
      addData(id, StructuredName.CONTENT_ITEM_TYPE, display, given, family);
      // The number goes in DATA1 and its type code goes in DATA2. A type that is not a number, as
      // in the broken-contact test, is stored unchanged.
      addData(id, Phone.CONTENT_ITEM_TYPE, number, phoneType, null);
      if (email != null) {
         addData(id, Email.CONTENT_ITEM_TYPE, email, "1", null);
      }
   }

   /**
    * DATA1 to DATA3 are generic columns, and what each one means depends on the mime type.
    */
   private void addData(long rawContactId, String mimeType, String data1, String data2, String data3)
   {
      final ContentValues values = new ContentValues();
      values.put(Data.RAW_CONTACT_ID, rawContactId);
      values.put(Data.MIMETYPE, mimeType);
      values.put(Data.DATA1, data1);
      values.put(Data.DATA2, data2);
      values.put(Data.DATA3, data3);
      resolver.insert(Data.CONTENT_URI, values);
   }

   private void addSms(String address, String body, String date, String folder)
   {
      final ContentValues values = new ContentValues();
      values.put("address", address);
      values.put("body", body);
      values.put("date", date);
      values.put("read", "1");
      // The folder (inbox or sent) becomes the last URI segment and selects the SMS box.
      resolver.insert(Uri.parse("content://sms/" + folder), values);
   }

   /**
    * The Random is seeded with the size, so two files of the same size get identical bytes. The
    * file is written before its row is inserted, so the store never points at a missing file.
    */
   private File addMedia(Uri store, String path, int size, String mimeType) throws Exception
   {
      final File file = new File(Environment.getExternalStorageDirectory(), path);
      file.getParentFile().mkdirs();
      final byte[] bytes = new byte[size];
      new Random(size).nextBytes(bytes);
      Files.write(file.toPath(), bytes);
      final ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DATA, file.getPath());
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
      values.put(MediaStore.MediaColumns.SIZE, size);
      values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
      resolver.insert(store, values);
      return file;
   }

   private static ContentManager contentManager()
   {
      return (ContentManager) ServiceContainer.getInstance().get(ContentManager.class);
   }

   /**
    * Copies the handler's collection into a list through getSize and getItem. A type with no
    * handler throws NullPointerException.
    */
   private static List<ContentItem> items(ContentType type)
   {
      final ContentCollection collection = contentManager().handlers.get(type);
      final List<ContentItem> items = new ArrayList<ContentItem>();
      for (int i = 0; i < collection.getSize(); i++) {
         items.add(collection.getItem(i));
      }
      return items;
   }

   /**
    * Counts bytes as UTF-8, which is how sizes are compared here. For example, ë is one character
    * but two bytes.
    */
   private static long bytes(String text)
   {
      return text.getBytes(StandardCharsets.UTF_8).length;
   }

   @Test
   public void summarisesThePhoneAndHandsOutEachPayload() throws Exception
   {
      // The cache is preloaded before summarize() so the manifest and the handlers see the same
      // items.
      new CachePreLoaderTask().run();
      final ContentManifest manifest = contentManager().summarize();
      final List<ContentItem> contacts = items(ContentType.Contacts);
      final List<ContentItem> sms = items(ContentType.Sms);

      assertEquals(2, manifest.getContacts().numFiles);
      // Sizes are UTF-8 bytes, which the receiver reads, not characters.
      final String zoe = contacts.get(0).getOwner().rawContent;
      assertTrue(zoe, zoe.startsWith("BEGIN:VCARD") && zoe.contains("FN:Zoë Ångström") && zoe.contains("TEL;TYPE=CELL:+49 30 1234"));
      assertEquals(bytes(zoe), contacts.get(0).getFileSize());
      // This only holds because the card contains non-ASCII letters, each of which encodes to more
      // than one byte.
      assertTrue(bytes(zoe) > zoe.length());
      // The contacts total is the sum of the UTF-8 lengths of both cards.
      assertEquals(bytes(zoe) + bytes(contacts.get(1).getOwner().rawContent), manifest.getContacts().fileSize);
      assertEquals("text/v-card", ((FileInfo) contacts.get(0)).mimeType);
      // Contact file names follow their position: the first contact is 1.vcf.
      assertEquals("1.vcf", contacts.get(0).getFileName());

      assertEquals(2, manifest.getSms().numFiles);
      final String greeting = sms.get(0).getOwner().rawContent;
      assertTrue(greeting, greeting.contains("<body>Grüße aus Köln</body><number>1</number><smsid>+49301111</smsid>"));
      assertTrue(sms.get(1).getOwner().rawContent.contains("<type>sent</type>"));
      assertEquals(bytes(greeting) + bytes(sms.get(1).getOwner().rawContent), manifest.getSms().fileSize);

      assertEquals(1, manifest.getImages().numFiles);
      assertEquals(5000, manifest.getImages().fileSize);
      assertEquals(4000, manifest.getVideos().fileSize);
      final ContentItem photo = items(ContentType.Images).get(0);
      assertEquals(image.getPath(), photo.getFilePath());
      assertEquals("IMG_0001.jpg", photo.getFileName());
      assertEquals("image/jpeg", photo.getMimeType());
      assertEquals(32, photo.getMd5().length());
      // The filtered handlers keep a fixed order: contacts, SMS, images, then videos.
      assertEquals(Arrays.asList(ContentType.Contacts, ContentType.Sms, ContentType.Images, ContentType.Videos),
            new ArrayList<ContentType>(contentManager().filterHandlers(manifest).keySet()));
   }

   @Test
   public void contactThatCannotBeReadIsSentEmptyAndTheOthersGoOn()
   {
      // The phone type is not numeric. Without a preload, items() reads all three contacts
      // directly.
      addContact("Broken", "Broken", null, "not a type", "1", null);
      final List<ContentItem> contacts = items(ContentType.Contacts);
      assertEquals(3, contacts.size());
      // The unreadable contact is still listed, but with empty content and size 0, and the contact
      // before it still renders.
      assertEquals("", contacts.get(2).getOwner().rawContent);
      assertEquals(0, contacts.get(2).getFileSize());
      assertTrue(contacts.get(1).getOwner().rawContent.contains("FN:李小龍"));
   }

   /**
    * Captures everything the sender offers, resets the phone through phone(), and writes each
    * payload back the way a receiver would. A fresh summary must then match the original exactly.
    */
   @Test
   public void writesEachKindBackSoTheOtherPhoneFindsIt() throws Exception
   {
      new CachePreLoaderTask().run();
      final ContentManifest sent = contentManager().summarize();
      final List<ContentItem> contacts = items(ContentType.Contacts);
      final List<ContentItem> sms = items(ContentType.Sms);
      final String imageMd5 = items(ContentType.Images).get(0).getMd5();
      final String videoMd5 = items(ContentType.Videos).get(0).getMd5();

      phone();
      for (final ContentItem contact : contacts) {
         ContactWriter.write(contact.getOwner().rawContent, contact.getMd5());
      }
      for (final ContentItem message : sms) {
         new SmsMessage(message.getOwner().rawContent).insertIntoProvider(RuntimeEnvironment.getApplication());
      }
      final MediaScanNotifier scanner = new MediaScanNotifier();
      scanner.scanFile(received(Environment.DIRECTORY_PICTURES, "DataTransferImages", image));
      scanner.scanFile(received(Environment.DIRECTORY_MOVIES, "DataTransferVideos", video));
      // Polls for at most 50 × 100 ms = 5 s until the video row appears. Handlers are reset each
      // time so the next check re-reads the store.
      for (int wait = 0; wait < 50 && contentManager().handlers.get(ContentType.Videos).getSize() == 0; wait++) {
         Thread.sleep(100);
         contentManager().resetHandlers();
      }

      new CachePreLoaderTask().run();
      // Comparing the XML checks every count and byte total in one assertion.
      assertEquals(sent.toXml(), contentManager().summarize().toXml());
      for (int i = 0; i < contacts.size(); i++) {
         assertEquals(contacts.get(i).getMd5(), items(ContentType.Contacts).get(i).getMd5());
         assertEquals("the sender's hash is kept in SYNC4", contacts.get(i).getMd5(), items(ContentType.Contacts).get(i).getExtraData());
         assertEquals(sms.get(i).getMd5(), items(ContentType.Sms).get(i).getMd5());
      }
      assertEquals(imageMd5, items(ContentType.Images).get(0).getMd5());
      // The received video sits under Movies/DataTransferVideos, yet its hash still equals the
      // original because the bytes were copied unchanged.
      assertTrue(items(ContentType.Videos).get(0).getFilePath().endsWith("Movies/DataTransferVideos/clip.mp4"));
      assertEquals(videoMd5, items(ContentType.Videos).get(0).getMd5());
   }

   /** Saves a copy of the file as the receiver does, into the public folder of its type. */
   private static String received(String publicFolder, String folder, File source) throws Exception
   {
      final File dir = new File(Environment.getExternalStoragePublicDirectory(publicFolder), folder);
      dir.mkdirs();
      final File copy = new File(dir, source.getName());
      try (FileOutputStream out = new FileOutputStream(copy)) {
         out.write(Files.readAllBytes(source.toPath()));
      }
      return copy.getPath();
   }

   @Test
   public void hashesMarkKnownItemsAndTheCheckerSkipsThemWhatDoesNotFitAndUnknownTypes() throws Exception
   {
      // A hash stored before the run must be gone afterwards, which the assertion at 409 checks.
      contentManager().addHash("from an earlier run");
      new CachePreLoaderTask().run();
      new ContactsMd5Task().run();
      new ImagesMd5Task().run();
      new VideosMd5Task().run();
      new SmsMd5Task().run();
      final ContentManager manager = contentManager();
      assertFalse(manager.containsHash("from an earlier run"));
      // Every item of every real type must be registered by its hash once the MD5 tasks have run.
      // Unknown has no items to check.
      for (final ContentType type : ContentType.values()) {
         if (type != ContentType.Unknown) {
            for (final ContentItem item : items(type)) {
               assertTrue(type + " " + item.getFileName(), manager.containsHash(item.getMd5()));
            }
         }
      }

      // a photo shorter than the digested tail is hashed by its bytes, as the tail of a longer one is
      final File small = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera/IMG_0002.jpg", 1000, "image/jpeg");
      // The handlers are reset so the image added after preloading is read; it becomes image item
      // 1.
      manager.resetHandlers();
      assertEquals(DigestUtils.md5Hex(Files.readAllBytes(small.toPath())), items(ContentType.Images).get(1).getMd5());

      final DuplicateChecker checker = new DuplicateChecker();
      final TransferProgress progress = new TransferProgress();
      progress.contentType = ContentType.Images;
      // The progress is set to Images with an empty stats entry, and both skips and errors are
      // counted against that entry.
      progress.stats.entries.put(ContentType.Images, new com.fenvilix.core.datatransfer.v2.stats2.TypeStats());
      // 262144 blocks × 4096 bytes = 1073741824 bytes of free space.
      final long free = PhoneStores.FREE_BLOCKS * 4096L;
      // This contact's hash is already known, so it is skipped. The skip is counted under Images
      // because that is the progress type.
      assertFalse(checker.shouldTransfer(progress, items(ContentType.Contacts).get(1)));
      assertEquals(1, progress.stats.entries.get(ContentType.Images).skipCount);
      assertFalse(checker.shouldTransfer(progress, offered("application/zip", 10, "zip")));
      assertFalse(checker.shouldTransfer(progress, offered("image/jpeg", free + 1, "big")));
      // The zip offer and the offer one byte over the free space are both counted as errors.
      assertEquals(2, progress.stats.entries.get(ContentType.Images).errorCount);
      // An offer of exactly the free space is accepted, so the space limit is inclusive.
      assertTrue(checker.shouldTransfer(progress, offered("image/jpeg", free, "fits")));
   }

   /**
    * Builds an offered item from the XML form with only size, mime type, name and hash filled in.
    */
   private static FileInfo offered(String mimeType, long size, String md5)
   {
      return new FileInfo("<Comm><FileSize>" + size + "</FileSize><MimeType>" + mimeType
            + "</MimeType><FileName>f</FileName><MD5>" + md5 + "</MD5></Comm>");
   }

   @Test
   public void vCardRoundTripKeepsNonAsciiNamesThroughTheContactsStore() throws Exception
   {
      final VCard card = new VCard();
      // The display name holds a comma, a semicolon and non-ASCII letters, and each of these has
      // to survive encoding.
      card.displayName = "Jürgen Ñúñez, Jr.; 王";
      // The five name parts include a null, and that null must come back as null after parsing.
      card.name = new String[] { "Ñúñez; 王", "Jürgen", null, "Dr.", "Jr." };
      card.phones.add(new String[] { "3", "+34 91 555 0000" });
      card.emails.add(new String[] { "2", "jürgen@example.org" });
      // a length that is no multiple of three ends the encoding with a partial group
      card.photo = new byte[301];
      new Random(1).nextBytes(card.photo);
      final String text = card.toVCard(RuntimeEnvironment.getApplication());

      final VCard parsed = VCard.parse(text);
      assertEquals(card.displayName, parsed.displayName);
      assertArrayEquals(card.name, parsed.name);
      assertArrayEquals(card.photo, parsed.photo);
      // Equal search indexes show that parsing rebuilt the same derived data.
      assertEquals(card.getSearchIndex(), parsed.getSearchIndex());

      // The null hash writes the card without a sender hash.
      ContactWriter.write(text, null);
      final Cursor cursor = resolver.query(RawContacts.CONTENT_URI,
            new ContactsProvider(RuntimeEnvironment.getApplication()).getProjection(), null, null, null);
      // The card written just above is the newest raw contact, after the two from setUp.
      cursor.moveToLast();
      // Reading the contact back and rendering it again must give exactly the original text,
      // character for character.
      assertEquals(text, new ContactsHelper(RuntimeEnvironment.getApplication()).createVCard(cursor)
            .toVCard(RuntimeEnvironment.getApplication()));
      cursor.close();
   }
}
