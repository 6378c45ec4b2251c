package com.chilkatsoft;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Stand-in for Chilkat's CkCert: an X.509 certificate with its private key.
 */
public class CkCert
{
    public long swigCPtr;
    X509Certificate certificate;
    PrivateKey privateKey;
}
