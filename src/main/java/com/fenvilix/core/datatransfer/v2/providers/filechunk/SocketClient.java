package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import com.chilkatsoft.chilkatJNI;
import com.fenvilix.core.datatransfer.v2.content.summary.ContentManifest;
import com.fenvilix.core.datatransfer.v2.content.summary.XmlWritable;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;

import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;

/**
 * One end of the Wi-Fi transfer's TLS connection. Control messages are single XmlMessages, read up
 * to their closing Comm tag and never past it; payloads are read by their exact byte count. Both
 * go over the connection's one stream, and every failure or timeout is a ConnectionException.
 */
public class SocketClient {

    protected static String TAG = "SocketClient";

    /** How long a control message is waited for */
    protected static final int MESSAGE_TIMEOUT = 60 * 1000;

    /** How long the peer's selection is waited for: it covers the user's choice and the scan */
    protected static final int CONTENT_TIMEOUT = 60 * 60 * 1000;

    protected String host;
    protected volatile com.chilkatsoft.CkSocket chilkatSocket;
    private String password;

    public final com.chilkatsoft.CkSocket createSocket() {
        return new com.chilkatsoft.CkSocket();
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    /** @return the pairing secret */
    public final String getPassword() {
        return password;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final String getHost() {
        return host;
    }

    /** Opens a TLS connection to host:port */
    public void connectToHost(int port) throws ConnectionException, InterruptedIOException {
        com.chilkatsoft.CkSocket socket = createSocket();
        if (!chilkatJNI.CkSocket_Connect(socket.swigCPtr, socket, host, port, true, MESSAGE_TIMEOUT)) {
            throw new ConnectionException(socket.lastErrorText());
        }
        chilkatSocket = socket;
    }

    /** Connects again */
    public final void connect(String host, int port) throws ConnectionException, InterruptedIOException {
        setHost(host);
        connectToHost(port);
    }

    public void disconnect() {
        if (chilkatSocket != null) {
            chilkatSocket.Close(20 * 1000);
        }
    }

    public void disconnectNow() {
        if (chilkatSocket != null) {
            chilkatSocket.Close(0);
        }
    }

    /** Closes the connection so that blocked reads fail */
    public final void cancel() {
        disconnectNow();
    }

    public final void send(XmlWritable message) throws ConnectionException, InterruptedIOException {
        send(message.toXml());
    }

    /** Sends the text as UTF-8 */
    public final void send(String text) throws ConnectionException, InterruptedIOException {
        com.chilkatsoft.CkSocket socket = connected();
        if (!chilkatJNI.CkSocket_SendString(socket.swigCPtr, socket, text)) {
            throw new ConnectionException(socket.lastErrorText());
        }
    }

    public final String receiveMessage() throws ConnectionException, InterruptedIOException {
        return receiveMessage(MESSAGE_TIMEOUT);
    }

    public final String receiveMessage(int timeoutMs) throws ConnectionException, InterruptedIOException {
        com.chilkatsoft.CkSocket socket = connected();
        chilkatJNI.CkSocket_put_MaxReadIdleMs(socket.swigCPtr, socket, timeoutMs);
        String message = chilkatJNI.CkSocket_receiveUntilMatch(socket.swigCPtr, socket, "</Comm>");
        if (message == null) {
            throw new ConnectionException(socket.lastErrorText());
        }
        return message;
    }

    public final ContentManifest receiveContent() throws ConnectionException, InterruptedIOException {
        return new ContentManifest(receiveMessage(CONTENT_TIMEOUT));
    }

    /** @return exactly n bytes, as UTF-8 text */
    public final String receiveBytes(long n) throws ConnectionException, InterruptedIOException {
        com.chilkatsoft.CkSocket socket = connected();
        com.chilkatsoft.CkByteData data = new com.chilkatsoft.CkByteData();
        if (!socket.ReceiveBytesN((int) n, data)) {
            throw new ConnectionException(socket.lastErrorText());
        }
        return new String(data.toByteArray(), StandardCharsets.UTF_8);
    }

    private com.chilkatsoft.CkSocket connected() throws ConnectionException {
        com.chilkatsoft.CkSocket socket = chilkatSocket;
        if (socket == null) {
            throw new ConnectionException("Not connected");
        }
        return socket;
    }
}
