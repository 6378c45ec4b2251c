package com.chilkatsoft;

import java.io.FileInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * Stand-in for Chilkat's JNI entry points: each hands on to the stand-in object it is given
 * (handles are not used, save the accept handle). Only the members the app calls.
 */
public class chilkatJNI
{
    public static boolean CkSocket_InitSslServer(long socket, CkSocket s, long cert, CkCert c)
    {
        return s.initSslServer(c);
    }

    public static boolean CkSocket_BindAndListen(long socket, CkSocket s, int port, int backlog)
    {
        return s.bindAndListen(port, backlog);
    }

    public static long CkSocket_AcceptNextConnection(long socket, CkSocket s, int maxWaitMs)
    {
        return s.acceptNextConnection(maxWaitMs);
    }

    /** Client certificates are not asked for: the pairing password authenticates the peer */
    public static boolean CkSocket_AddSslAcceptableClientCaDn(long socket, CkSocket s, String dn)
    {
        // The DN is dropped and true returned, whereas Chilkat adds it to its list of acceptable
        // client certificate authorities.
        return true;
    }

    public static int CkSocket_get_MaxSendIdleMs(long socket, CkSocket s)
    {
        return s.maxSendIdleMs();
    }

    public static void CkSocket_put_MaxReadIdleMs(long socket, CkSocket s, int ms)
    {
        s.readIdle(ms);
    }

    /**
     * The ssl flag is ignored and the connection is always TLS, unlike Chilkat, where false gives
     * a plain TCP connection.
     */
    public static boolean CkSocket_Connect(long socket, CkSocket s, String host, int port, boolean ssl, int maxWaitMs)
    {
        return s.connect(host, port, maxWaitMs);
    }

    /** Sends the text as UTF-8 */
    public static boolean CkSocket_SendString(long socket, CkSocket s, String text)
    {
        return s.sendBytes(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String CkSocket_receiveUntilMatch(long socket, CkSocket s, String match)
    {
        return s.receiveUntilMatch(match);
    }

    public static boolean CkCert_LoadFromFile(long cert, CkCert c, String path)
    {
        try (FileInputStream in = new FileInputStream(path)) {
            c.certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    public static void CkCert_get_IssuerDN(long cert, CkCert c, long string, CkString s)
    {
        s.text = c.certificate.getIssuerX500Principal().getName();
    }

    public static String CkString_getString(long string, CkString s)
    {
        return s.text;
    }

    /** Takes a PKCS#1 or PKCS#8 PEM key */
    public static boolean CkCert_SetPrivateKeyPem(long cert, CkCert c, String pem)
    {
        try (PEMParser parser = new PEMParser(new StringReader(pem))) {
            final Object key = parser.readObject();
            final JcaPEMKeyConverter converter = new JcaPEMKeyConverter();
            c.privateKey = (key instanceof PEMKeyPair) ? converter.getKeyPair((PEMKeyPair) key).getPrivate()
                    : converter.getPrivateKey((PrivateKeyInfo) key);
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /** Deletes n bytes at start */
    public static void CkByteData_removeChunk(long data, CkByteData d, int start, int n)
    {
        final byte[] bytes = d.toByteArray();
        d.clear();
        d.bytes.write(bytes, 0, start);
        d.bytes.write(bytes, start + n, bytes.length - start - n);
    }
}
