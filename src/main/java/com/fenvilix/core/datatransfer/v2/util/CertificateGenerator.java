/*
 * Generates a 2048-bit RSA key pair in memory, then writes its self-signed certificate and its
 * private key to separate PEM files. generateKeyPair must run before either write method, as both
 * read keyPair. Failures in these steps come out as a ConnectionException that carries only the
 * original message.
 */
package com.fenvilix.core.datatransfer.v2.util;

import com.fenvilix.core.datatransfer.v2.exceptions.network.ConnectionException;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.FileWriter;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Date;

/**
 * Makes the secrets of a Wi-Fi session: a key pair and its self-signed certificate, written as PEM
 */
public class CertificateGenerator {

    public KeyPair keyPair;

    /** @return A random digit from 0 to 9 */
    public static int randomDigit() {
        return new SecureRandom().nextInt(10);
    }

    public void generateKeyPair() throws ConnectionException {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, new SecureRandom());
            keyPair = generator.generateKeyPair();
        } catch (Exception e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    /** Writes a self-signed X.509 certificate of the key pair, valid for a day */
    public void writeCertificate(String pemPath) throws ConnectionException {
        try {
            // The same name is used as subject and issuer, which makes the certificate
            // self-signed.
            X500Name name = new X500Name("CN=DataTransfer");
            long now = System.currentTimeMillis();
            // The serial number is the current time in milliseconds; validity starts one minute
            // back, so a clock up to a minute behind still accepts it, and ends 86,400,000 ms
            // later.
            JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name,
                    BigInteger.valueOf(now), new Date(now - 60 * 1000), new Date(now + 24 * 3600 * 1000),
                    name, keyPair.getPublic());
            write(pemPath, new JcaX509CertificateConverter().getCertificate(
                    builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate()))));
        } catch (ConnectionException e) {
            throw e;
        } catch (Exception e) {
            throw new ConnectionException(e.getMessage());
        }
    }

    public void writePrivateKey(String pemPath) throws ConnectionException {
        // Needs generateKeyPair first, as keyPair is read here outside any try.
        write(pemPath, keyPair.getPrivate());
    }

    private static void write(String pemPath, Object object) throws ConnectionException {
        // FileWriter replaces any existing file at the path, and try-with-resources closes the
        // writer even when writing fails.
        try (JcaPEMWriter writer = new JcaPEMWriter(new FileWriter(pemPath))) {
            writer.writeObject(object);
        } catch (Exception e) {
            throw new ConnectionException(e.getMessage());
        }
    }
}
