/*
 * Runs the receiving side of a transfer over the connection inherited from SocketClient, handling
 * a fixed number of items in the order the sender emits them. Each item starts with a FileInfo
 * metadata message; DuplicateChecker decides whether the item is wanted, and a TxMessage reply
 * tells the sender, which then sends or skips the payload. Images and videos are streamed to
 * public storage through ChunkedFileReceiver, SMS are inserted into the message provider, and
 * contacts are written from vCard text. All items count into one TransferProgress, which is
 * committed once after the loop.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.os.Environment;
import android.util.Log;

import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.ContentManager;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.DuplicateChecker;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.repository.ContactWriter;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage;
import com.fenvilix.core.datatransfer.v2.content.summary.TxMessage;
import com.fenvilix.core.datatransfer.v2.session.Session;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;

public class TransferReceiver extends SocketClient {


    protected SequenceContext sequenceContext;
    protected ContentManager contentService;


    /**
     * One TxMessage is reused for every reply; only its transmit flag changes.
     */
    protected TxMessage metadataResponse;

    protected TransferProgress transferProgress;
    protected ChunkedFileReceiver chunkReceiver;

    /**
     * Consulted before each item, and given each received item's MD5 afterwards.
     */
    protected DuplicateChecker confirmer;

    public TransferReceiver() {
        this.sequenceContext   = ServiceContainer.getInstance().get(SequenceContext.class);
        this.contentService    = ServiceContainer.getInstance().get(ContentManager.class);
        this.metadataResponse  = new TxMessage();

        this.transferProgress = new TransferProgress();
        this.chunkReceiver    = new ChunkedFileReceiver(this.sequenceContext, this.transferProgress);
        this.confirmer        = new DuplicateChecker();
    }

    /**
     * itemCount must equal the number of items the sender walks through, since each pass blocks on
     * receiveMessage for one metadata message. With 0, nothing is read and the empty stats are
     * committed.
     */
    public final void receiveTransfers(int itemCount) throws IOException {

        ServiceContainer       container    = ServiceContainer.getInstance();
        Session                session      = container.get(Session.class);


        transferProgress.setOptions(session.getOptions());

        for (int i = 0; i < itemCount; i++) {

            Log.d(TAG, "Transfer Loop: " + i + " of " + itemCount);

            Log.d(TAG, "Wait for metadata");
            String xml = receiveMessage();


            Log.d(TAG, xml);

            ContentItem metadata = new FileInfo(xml);
            // Set before the duplicate check and any payload, so errors and recorded items count
            // against this item's type.
            transferProgress.contentType = metadata.getContentType();

            boolean transmit = confirmer.shouldTransfer(transferProgress, metadata);
            metadataResponse.transmit = transmit;

            Log.d(TAG, "Sending confirmation: " + transmit);

            // The reply must go out before any payload is read, since the sender waits for it
            // before it decides to send.
            this.send(metadataResponse);
            Log.d(TAG, "Confirmation sent");

            if (transmit) {

                File savePath;
                String filePath;
                long byteCount;

                switch (metadata.getContentType()) {

                    case Images:
                    case Videos:

                        byteCount = metadata.getFileSize();
                        ContentType type  = metadata.getContentType();
                        String path  = metadata.getFileName();

                        switch (type) {
                            case Images:
                                // Images land in Pictures/DataTransferImages and videos in
                                // Movies/DataTransferVideos on shared external storage.
                                savePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "DataTransferImages");
                                break;
                            case Videos:
                                savePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "DataTransferVideos");
                                break;
                            default:
                                throw new IOException("Cannot create directory for: " + type);
                        }

                        boolean  directoryExists = savePath.exists();

                        if (!directoryExists) {
                            savePath.mkdirs();
                        }

                        // The name comes from the sender, so it is checked to stay inside savePath
                        // and is renamed if it clashes with an existing file.
                        File savedFile  = resolveInside(savePath, path);
                        filePath        = savedFile.getPath();

                        chunkReceiver.receiveFile(chilkatSocket, filePath, byteCount);
                        break;

                    case Sms:

                        // Reads exactly the announced size as the SMS XML payload.
                        String smsXml    = receiveBytes(metadata.getFileSize());
                        SmsMessage smsMessage = new SmsMessage(smsXml);
                        smsMessage.insertIntoProvider(sequenceContext);

                        this.transferProgress.recordItem(metadata.getFileSize(), false, false);
                        break;
                    case Contacts:
                        String vcardText = receiveBytes(metadata.getFileSize());
                        // The MD5 from the metadata is passed along with the vCard text.
                        ContactWriter.write(vcardText, metadata.getMd5());
                        this.transferProgress.recordItem(metadata.getFileSize(), false, false);
                        break;



                }

                // Only items that were actually received reach addHash; declined items and items
                // whose payload threw do not.
                confirmer.addHash(metadata.getMd5());

            }

            // Interrupts are checked only after a whole item has been handled.
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException();
            }

        }

        transferProgress.commit();

    }

    /**
     * Maps a sender-supplied file name to a new file directly inside base, throwing IOException if
     * the name would escape it.
     */
    private static File resolveInside(File base, String name) throws IOException {
        File target = new File(base, name);
        // An item that passed the duplicate check is new, so an existing file of the same name is
        // another item and is kept: this one gets "name_1.ext", "name_2.ext" and so on.
        int dot = name.lastIndexOf('.') > 0 ? name.lastIndexOf('.') : name.length();
        for (int n = 1; target.exists(); n++) {
            target = new File(base, name.substring(0, dot) + "_" + n + name.substring(dot));
        }
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Appending the separator stops a sibling such as "DataTransferImages2" from passing the
        // prefix test; a name like "../x.jpg" resolves outside base and is rejected.
        if (!targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("File path outside save directory: " + name);
        }
        return target;
    }

}
