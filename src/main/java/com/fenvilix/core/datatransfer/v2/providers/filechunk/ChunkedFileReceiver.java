/*
 * Writes an incoming file to disk from a Chilkat socket. It reads the file in the chunk sizes that
 * FileChunker computes from the announced size, the same layout ChunkedFileSender uses, so each
 * read matches what the sender writes. If the file cannot be created or written, its chunks are
 * still read from the socket and dropped, which keeps the stream aligned. Each chunk's byte count
 * is added to the shared TransferProgress, and a finished file is queued with MediaScanNotifier.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.content.Context;

import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;

final public class ChunkedFileReceiver extends FileChunker {


    /**
     * Each receiver has its own notifier, so the scans of finished files queue on that notifier's
     * single worker thread.
     */
    MediaScanNotifier scanner;

    public ChunkedFileReceiver(Context context, TransferProgress listener) {
        super(context);
        this.listener = listener;
        scanner = new MediaScanNotifier();
    }

    public final void receiveFile(com.chilkatsoft.CkSocket socket, String filePath, long fileSize) throws ConnectionException, InterruptedIOException {

        if (socket == null) {
            throw new ConnectionException();
        }

        // The chunks are counted first, so a file that cannot be made pads the transfer.
        this.filePath = filePath;
        this.fileSize = fileSize;
        computeChunks();
        try {
            this.file = new RandomAccessFile(filePath, "rw");
            // Presizing to fileSize means the later sequential writes fill an already allocated
            // file; if this fails, reportError turns on padding for the rest of the file.
            this.file.setLength(fileSize);
        } catch (Exception e) {
            reportError(e);
        }

        while (hasMoreChunks()) {

            currentChunkSize = chunkSizes[chunkIndex];
            chunkData.clear();

            // A failed read deletes the partial file before failSend, which closes the file and
            // always throws ConnectionException, so the loop goes no further.
            if (!socket.ReceiveBytesN(currentChunkSize, chunkData)) {
                closeFile();
                new File(filePath).delete();
                failSend(socket);
            }
            if (!padding) {
                try {
                    file.write(chunkData.toByteArray());
                } catch (IOException e) {
                    reportError(e);
                }
            }

            listener.addBytes(chunkData.getSize());
            chunkIndex++;

            // Interrupts are checked only between chunks; the partial file is deleted before the
            // exception is thrown.
            if (Thread.currentThread().isInterrupted()) {
                closeFile();
                new File(filePath).delete();
                throw new InterruptedIOException();
            }

        }
        closeFile();
        listener.countItem();
        // The scan runs on the notifier's background thread, so this returns without waiting for
        // it.
        scanner.scanFile(filePath);

    }


}
