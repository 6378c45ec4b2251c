/*
 * Acts as the sending side of a transfer: it listens for one TLS connection on a local port, then
 * pushes content collections to the peer item by item. connectToHost must run before
 * ensureConnected, and both before sendAll, because sending uses the accepted chilkatSocket and
 * not the listening socket. For each item it sends metadata, waits for the peer's TxMessage reply,
 * and sends the payload only when transmit is set, mirroring TransferReceiver.receiveTransfers.
 * Progress totals are built before sending starts and updated as items are recorded.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.content.Context;
import android.util.Log;

import com.chilkatsoft.chilkatJNI;
import com.fenvilix.common.encoding.Base64;
import com.fenvilix.common.registry.ServiceContainer;
import com.fenvilix.core.datatransfer.v2.content.model.ContentCollection;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.providers.ContactsProvider;
import com.fenvilix.core.datatransfer.v2.content.providers.SmsProvider;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentSummary;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.TxMessage;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.sequencing.service.SequenceContext;
import com.fenvilix.core.datatransfer.v2.stats2.StatsBuilder;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;
import com.fenvilix.core.datatransfer.v2.stats2.TransferStats;
import com.fenvilix.core.datatransfer.v2.stats2.TypeStats;
import com.fenvilix.core.datatransfer.v2.util.CertificateGenerator;
import com.fenvilix.core.datatransfer.v2.util.NetworkInfo;

import java.io.InterruptedIOException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.Date;
import java.util.LinkedHashMap;

public class SocketTransferServer extends SocketClient {

    protected Context context;
    protected NetworkInfo networkInfo;

    /**
     * Shared with fileSender, so file chunks and non-file items count into the same stats.
     */
    protected TransferProgress transferProgress;

    /**
     * This is the listening socket; accepted connections go into chilkatSocket.
     */
    protected com.chilkatsoft.CkSocket socket;
    protected ChunkedFileSender fileSender;

    protected int port;

    /**
     * 300000 ms, or five minutes, is the limit for both binding and accepting.
     */
    protected final int timeoutMs = 300 * 1000;

    public SocketTransferServer() {
        context          = ServiceContainer.getInstance().get(SequenceContext.class);
        networkInfo      = new NetworkInfo(context);
        transferProgress = new TransferProgress();
        fileSender       = new ChunkedFileSender(context, transferProgress);
    }

    @Override
    public final void connectToHost(int port) throws ConnectionException, InterruptedIOException {

        this.host  = NetworkInfo.findLocalIp();
        this.port  = port;
        this.socket = createSocket();

        SslCertificateLoader certLoader = new SslCertificateLoader(this.context);
        CertificateGenerator generator = new CertificateGenerator();

        // A fresh key pair and certificate are written to the loader's paths on every call, before
        // loadCertificate reads those same files back.
        generator.generateKeyPair();
        generator.writeCertificate(certLoader.certPath);
        generator.writePrivateKey(certLoader.keyPath);

        PublicKey key = generator.keyPair != null ? generator.keyPair.getPublic() : null;

        // label is the first 50 characters of the Base64-encoded public key; the password below is
        // that label plus a fixed suffix, so it changes with each generated key.
        certLoader.label = new String(Base64.encode(key.getEncoded())).substring(0, 50);

        setPassword(certLoader.label + "00x");
        com.chilkatsoft.CkCert cert = certLoader.loadCertificate(socket);

        // On failure, Chilkat's last error text becomes the ConnectionException message.
        if (!chilkatJNI.CkSocket_InitSslServer(socket.swigCPtr, socket, cert.swigCPtr, cert)) {
            throw new ConnectionException(socket.lastErrorText());
        }

        bindAndListen();
    }

    /**
     * Retries BindAndListen with a backlog of 5 until it succeeds, the thread is interrupted, or
     * more than timeoutMs has passed. An interrupt seen before a successful bind just leaves the
     * loop and returns normally; one seen right after a bind closes the socket and throws.
     */
    private void bindAndListen() throws ConnectionException, InterruptedIOException {

        long startTime = System.currentTimeMillis();
        while (true) {

            if (Thread.currentThread().isInterrupted()) {
                break;
            }

            if (chilkatJNI.CkSocket_BindAndListen(this.socket.swigCPtr, this.socket, this.port, 5)) {
                if (Thread.currentThread().isInterrupted()) {
                    disconnectNow();
                    throw new InterruptedIOException();
                }
                break;
            }

            long elapse = System.currentTimeMillis() - startTime;
            if (elapse > timeoutMs) {
                throw new ConnectionException("Timeout");
            }
            socket.c();
        }
    }

    /**
     * Polls AcceptNextConnection in 5000 ms waits until a peer connects or timeoutMs passes; a
     * zero handle means no connection yet. The accepted handle is wrapped in a new CkSocket and
     * stored as chilkatSocket, which every later send uses.
     */
    public final void ensureConnected() throws ConnectionException, InterruptedIOException {


        Log.d(TAG, "Waiting for Connection");

        long startTime = System.currentTimeMillis();

        while (true) {

            // Breaking here falls through to the null check below, which throws if chilkatSocket
            // is null.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }

            long handle = chilkatJNI.CkSocket_AcceptNextConnection(this.socket.swigCPtr, socket, 5000);
            this.chilkatSocket = ((handle == 0L) ? null : new com.chilkatsoft.CkSocket(handle));

            if (chilkatSocket == null) {
                long elapse = System.currentTimeMillis() - startTime;
                if (elapse > timeoutMs) {
                    throw new ConnectionException("Timeout");
                }
                socket.c();
            } else {
                if (Thread.currentThread().isInterrupted()) {
                    disconnectNow();
                    throw new InterruptedIOException();
                }

                chilkatSocket.a(10000);
                chilkatSocket.b();

                Log.d(TAG, "Connected");

                break;
            }

        }

        if (chilkatSocket == null) {
            throw new ConnectionException("Unable to create connection");
        }
    }

    @Override
    public final void disconnect() {
        // Passes 20000 ms to Close for the listening socket, after the inherited disconnect has
        // run.
        super.disconnect();
        if (socket != null) {
            socket.Close(20 * 1000);
        }
    }

    @Override
    public final void disconnectNow() {
        // Same as disconnect, but passes only 1000 ms to Close.
        super.disconnectNow();
        if (socket != null) {
            socket.Close(1000);
        }
    }

    /**
     * nextInt(7976) yields 0 to 7975, so the port falls between 1024 and 8999, above the
     * well-known port range.
     */
    public static int randomPort() {
        SecureRandom random = new SecureRandom();
        return random.nextInt(7976) + 1024;
    }

    /**
     * Totals come from each collection's ContentSummary before anything is sent, so progress can
     * be shown against the full size. Collections are then sent in the map's insertion order, and
     * the stats are committed once at the end. An exception from any item stops the rest and skips
     * the commit.
     */
    public final void sendAll(LinkedHashMap<ContentType, ContentCollection> map) throws ConnectionException, InterruptedIOException {

         // Build the expected totals for each content type
         TransferProgress progress = this.transferProgress;
         StatsBuilder builder = new StatsBuilder();
         builder.stats = new TransferStats();
         for (ContentType type : map.keySet()) {
             TypeStats typeStats = new TypeStats();
             ContentCollection set = map.get(type);
             // The cast expects every collection to report a ContentSummary.
             ContentSummary summary = (ContentSummary) set.getStats();
             typeStats.totalCount += summary.numFiles;
             typeStats.totalBytes += summary.fileSize;
             builder.stats.entries.put(set.getContentType(), typeStats);
         }
         progress.stats = builder.stats;
         progress.stats.startTime = new Date();
         progress.notifyChanged();

         for (ContentCollection set : map.values()) {
             sendContentSet(set);
         }

         transferProgress.commit();
    }

    /**
     * contentType is set first so that reportError and recordItem count against this type. The
     * reply must be read before the payload is sent, because the peer decides for each item
     * whether it wants it.
     */
    private void sendContentSet(ContentCollection contentSet) throws ConnectionException, InterruptedIOException {


        transferProgress.contentType = contentSet.getContentType();

        for (int i = 0; i < contentSet.getSize(); i++) {

            FileInfo details = (FileInfo) contentSet.getItem(i);
            send(details);

            String replyXml = receiveMessage();
            TxMessage reply = new TxMessage(replyXml);

            if (reply.transmit) {
                send(contentSet, i);
            } else {
                // A declined item is recorded with its size and the first flag set, and no payload
                // goes out.
                transferProgress.recordItem(details.fileSize, true, false);
            }

            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedIOException();
            }
        }
    }

    /**
     * Files go through ChunkedFileSender, while SMS and contacts send the owner's raw content as
     * one message. The receiver reads exactly getFileSize() bytes for those, so that size must
     * match the length of the raw content. Other types send nothing.
     */
    public void send(ContentCollection data, int index) throws ConnectionException, InterruptedIOException {


        ContentItem item = data.getItem(index);

        switch (data.getContentType()) {

            case Images:
            case Videos:

                fileSender.sendFile(chilkatSocket, item.getFilePath(), item.getFileSize());
                break;

            case Sms:

                ContentItem smsData = ((SmsProvider) data).getItem(index);
                // The size is narrowed to int before it is recorded.
                int identifier   = (int) smsData.getFileSize();

                send(smsData.getOwner().rawContent);

                transferProgress.recordItem(identifier, false, false);
                break;

            case Contacts:

                ContentItem contactData = ((ContactsProvider) data).getItem(index);

                send(contactData.getOwner().rawContent);

                transferProgress.recordItem(contactData.getFileSize(), false, false);
                break;

            default:
                break;

        }

    }

}
