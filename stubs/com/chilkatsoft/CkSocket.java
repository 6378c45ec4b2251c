package com.chilkatsoft;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for Chilkat's CkSocket (some obfuscated member names kept), doing real TLS on the JDK's
 * JSSE. A listener binds 127.0.0.1 only, as runs here use loopback. A connection reads and writes
 * through one buffered stream, so control messages and raw chunks share it. Failures return false
 * or null and leave their text in lastErrorText().
 */
public class CkSocket
{
    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Socket> ACCEPTED = new ConcurrentHashMap<Long, Socket>();

    public long swigCPtr;
    private SSLContext ssl;
    private SSLServerSocket listener;
    private volatile Socket socket;
    private InputStream in;
    private OutputStream out;
    private int idleMs;
    private String error = "";

    public CkSocket()
    {
    }

    /** Wraps the connection AcceptNextConnection handed out under this handle */
    public CkSocket(long handle)
    {
        attach(ACCEPTED.remove(handle));
    }

    private boolean attach(Socket connected)
    {
        try {
            in = new BufferedInputStream(connected.getInputStream());
            out = new BufferedOutputStream(connected.getOutputStream());
            socket = connected;
            return true;
        }
        catch (IOException e) {
            return fail(e);
        }
    }

    private boolean fail(Exception e)
    {
        error = e.getClass().getSimpleName() + ": " + e.getMessage();
        return false;
    }

    /** @return the last error text */
    public String lastErrorText()
    {
        return error;
    }

    /** Sets the idle time of reads and sends */
    public void a(int maxIdleMs)
    {
        idleMs = maxIdleMs;
        readIdle(maxIdleMs);
    }

    public void b()
    {
    }

    /** Closes the connection and the listener */
    public void Close(int maxWaitMs)
    {
        // maxWaitMs is ignored in this stub and the 1 ms read timeout bounds the close, whereas
        // Chilkat's Close waits up to maxWaitMs for the TLS shutdown.
        try {
            if (socket != null) {
                // the JDK's close waits for the peer's close_notify as long as a read may wait
                readIdle(1);
                socket.close();
            }
            if (listener != null) {
                listener.close();
            }
        }
        catch (IOException e) {
            fail(e);
        }
    }

    /** A short pause between tries */
    public void c()
    {
        try {
            Thread.sleep(200);
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends all bytes */
    public boolean SendBytes(CkByteData data)
    {
        return sendBytes(data.toByteArray());
    }

    /** Receives exactly n bytes and appends them */
    public boolean ReceiveBytesN(int n, CkByteData data)
    {
        try {
            final byte[] bytes = new byte[n];
            int done = 0;
            while (done < n) {
                final int read = in.read(bytes, done, n - done);
                if (read < 0) {
                    throw new EOFException("connection closed");
                }
                done += read;
            }
            data.appendByteArray(bytes);
            return true;
        }
        catch (Exception e) {
            return fail(e);
        }
    }

    boolean initSslServer(CkCert cert)
    {
        try {
            final KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(null, null);
            keys.setKeyEntry("session", cert.privateKey, new char[0], new Certificate[] {cert.certificate});
            final KeyManagerFactory managers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            managers.init(keys, new char[0]);
            ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(managers.getKeyManagers(), null, null);
            return true;
        }
        catch (Exception e) {
            return fail(e);
        }
    }

    boolean bindAndListen(int port, int backlog)
    {
        try {
            listener = (SSLServerSocket) ssl.getServerSocketFactory().createServerSocket();
            listener.setReuseAddress(true);
            listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), backlog);
            return true;
        }
        catch (Exception e) {
            return fail(e);
        }
    }

    long acceptNextConnection(int maxWaitMs)
    {
        try {
            listener.setSoTimeout(maxWaitMs);
            final SSLSocket accepted = (SSLSocket) listener.accept();
            accepted.setSoTimeout(maxWaitMs);
            accepted.startHandshake();
            final long handle = HANDLES.incrementAndGet();
            ACCEPTED.put(handle, accepted);
            return handle;
        }
        catch (SocketTimeoutException e) {
            return 0L;
        }
        catch (Exception e) {
            fail(e);
            return 0L;
        }
    }

    /** A TLS client connection; the peer's self-signed certificate is accepted */
    boolean connect(String host, int port, int maxWaitMs)
    {
        try {
            final SSLContext client = SSLContext.getInstance("TLS", "SunJSSE");
            client.init(null, new TrustManager[] {new X509TrustManager()
            {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String type)
                {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String type)
                {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers()
                {
                    return new X509Certificate[0];
                }
            }}, null);
            final Socket plain = new Socket();
            plain.connect(new InetSocketAddress(host, port), maxWaitMs);
            final SSLSocket secure = (SSLSocket) client.getSocketFactory().createSocket(plain, host, port, true);
            secure.setSoTimeout(maxWaitMs);
            secure.startHandshake();
            return attach(secure);
        }
        catch (Exception e) {
            return fail(e);
        }
    }

    /**
     * This only reports what a(int) stored; sendBytes sets no write timeout, whereas Chilkat's
     * MaxSendIdleMs limits how long a send may stall.
     */
    int maxSendIdleMs()
    {
        return idleMs;
    }

    void readIdle(int ms)
    {
        try {
            if (socket != null) {
                socket.setSoTimeout(ms);
            }
        }
        catch (IOException e) {
            fail(e);
        }
    }

    boolean sendBytes(byte[] bytes)
    {
        try {
            out.write(bytes);
            out.flush();
            return true;
        }
        catch (Exception e) {
            return fail(e);
        }
    }

    /** Reads up to and including the first match, never past it */
    String receiveUntilMatch(String match)
    {
        final byte[] end = match.getBytes(StandardCharsets.UTF_8);
        final ByteArrayOutputStream read = new ByteArrayOutputStream();
        try {
            int matched = 0;
            while (matched < end.length) {
                final int b = in.read();
                if (b < 0) {
                    throw new EOFException("connection closed");
                }
                read.write(b);
                matched = (b == end[matched]) ? matched + 1 : ((b == end[0]) ? 1 : 0);
            }
            return new String(read.toByteArray(), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            fail(e);
            return null;
        }
    }
}
