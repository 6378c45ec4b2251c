/*
 * Streams a local file over a Chilkat socket in the chunk sizes FileChunker computes. Each chunk
 * is read from disk into the shared buffer and copied into chunkData before it is sent. The chunk
 * layout depends only on the announced size, so the receiver, which computes the same layout,
 * reads exactly as many bytes as are sent. If the file cannot be opened or read, padding is set
 * and the buffer is sent as it stands, which keeps the byte count intact.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.content.Context;
import android.util.Log;

import com.chilkatsoft.chilkatJNI;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;
import com.fenvilix.core.datatransfer.v2.stats2.TransferProgress;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;

final public class ChunkedFileSender extends FileChunker {

    public ChunkedFileSender(Context context, TransferProgress listener) {
        super(context);
        this.listener = listener;
    }


    public final void sendFile(com.chilkatsoft.CkSocket socket, String filePath, long fileSize) throws ConnectionException, InterruptedIOException {

        if (socket == null) {
            throw new ConnectionException();
        }

        this.filePath = filePath;
        // The raw JNI call reads the socket's send idle limit only so it can be logged; it does
        // not change the transfer.
        int timeout = chilkatJNI.CkSocket_get_MaxSendIdleMs(socket.swigCPtr, socket);

        Log.d(tag, "Sending: " + filePath + " (" + timeout + ")");

        // The chunks are counted first, so a file that cannot be opened pads the transfer.
        this.fileSize = fileSize;
        computeChunks();
        try {
            file = new RandomAccessFile(filePath, "r");
        } catch (Exception e) {
            reportError(e);
        }

        while (hasMoreChunks()) {

            // The index is advanced here, before logging, so the chunkIndex in the log is
            // one-based.
            this.currentChunkSize = chunkSizes[chunkIndex++];
            if (!this.padding) {
                try {
                    file.read(buffer, 0, this.currentChunkSize);
                } catch (IOException e) {
                    reportError(e);
                }
            }

            Log.d(tag, String.format("%s: Chunk %d of %d, bytes: %d of %d",
                    (this.padding ? "Padding" : this.filePath),
                    chunkIndex, chunkCount,
                    (chunkIndex - 1) * chunkSize + this.currentChunkSize, this.fileSize)
            );

            chunkData.clear();
            // diff is how far this chunk falls short of a full one, and only the last chunk can be
            // short.
            int diff = chunkSize - this.currentChunkSize;
            chunkData.appendByteArray(buffer);

            // The whole 256000-byte buffer was appended, so the tail is trimmed: for a 102400-byte
            // last chunk, diff is 153600 and removeChunk drops 153600 bytes starting at offset
            // 102400.
            if (diff > 0) {
                chilkatJNI.CkByteData_removeChunk(chunkData.swigCPtr, chunkData, chunkSize - diff, diff);
            }

            if (!socket.SendBytes(chunkData)) {
                failSend(socket);
            }

            listener.addBytes(chunkData.getSize());

            // Interrupts are checked only between chunks, so one more chunk may still go out after
            // the interrupt is raised.
            if (Thread.currentThread().isInterrupted()) {
                Log.d(tag, "Chunker thread interrupted");
                closeFile();
                throw new InterruptedIOException();
            }

        }

        Log.d(tag, "Sending: " + filePath + " is complete");
        closeFile();
        listener.countItem();

    }


}
