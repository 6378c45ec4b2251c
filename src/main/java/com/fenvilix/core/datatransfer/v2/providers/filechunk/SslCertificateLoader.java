/*
 * Loads the server certificate and private key that SocketTransferServer has just written as PEM
 * files in the app's private files directory. It also prepares a Chilkat socket to accept clients
 * whose CA matches that certificate's issuer. Both files must exist before loadCertificate is
 * called: the key is read first, then the certificate, and the two are combined into the returned
 * CkCert.
 */
package com.fenvilix.core.datatransfer.v2.providers.filechunk;

import android.content.Context;

import com.chilkatsoft.chilkatJNI;
import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final public class SslCertificateLoader {

    /**
     * SocketTransferServer sets it from the public key; this class never reads it.
     */
    String label;
    final String certPath;
    String keyPath;
    Context context;
    private com.chilkatsoft.CkCert certificate;

    public SslCertificateLoader(Context context) {

        this.context = context;
        certificate = new com.chilkatsoft.CkCert();

        String filesDir = context.getApplicationContext().getFilesDir().getAbsolutePath();
        certPath   = filesDir + "/cert.pem";
        keyPath    = filesDir + "/key.pem";

    }


    /**
     * A missing or unreadable key file becomes a ConnectionException that carries the IOException
     * message.
     */
    public final com.chilkatsoft.CkCert loadCertificate(com.chilkatsoft.CkSocket socket) throws ConnectionException {

        File           certFile = new File(certPath);
        com.chilkatsoft.CkCert cert     = new com.chilkatsoft.CkCert();
        com.chilkatsoft.CkString      dn       = new com.chilkatsoft.CkString();

        String privateKeyText;

        try {
            privateKeyText = readKeyPem();
        } catch (IOException e) {
            throw new ConnectionException(e.getMessage());
        }

        chilkatJNI.CkCert_LoadFromFile(cert.swigCPtr, cert, certFile.getAbsolutePath());
        chilkatJNI.CkCert_get_IssuerDN(cert.swigCPtr, cert, dn.swigCPtr, dn);
        String issuer = chilkatJNI.CkString_getString(dn.swigCPtr, dn);

        // The certificate's own issuer DN is registered as an acceptable client CA; a false return
        // stops the setup with an exception.
        boolean success = chilkatJNI.CkSocket_AddSslAcceptableClientCaDn(socket.swigCPtr, socket, issuer);

        if (!success) {
            throw new ConnectionException("Cert not authorised");
        }

        // The private key is attached last, after the DN check, so the returned certificate
        // carries both parts for InitSslServer.
        chilkatJNI.CkCert_SetPrivateKeyPem(cert.swigCPtr, cert, privateKeyText);

        return cert;
    }

    private String readKeyPem() throws IOException {

        File file = new File(keyPath);
        FileInputStream fis = new FileInputStream(file);


        StringBuilder sb = new StringBuilder();
        int BSIZE = 1024;
        byte[] buffer = new byte[BSIZE];
        int read = 0;
        // Reads 1024 bytes at a time until read returns 0 or -1; each block is decoded on its own,
        // which leaves PEM text intact because it is ASCII.
        while ((read = fis.read(buffer, 0, BSIZE)) > 0) {
            sb.append(new String(buffer, 0, read));
        }
        return sb.toString();

    }


}
