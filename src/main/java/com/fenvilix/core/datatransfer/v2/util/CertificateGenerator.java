package com.fenvilix.core.datatransfer.v2.util;

import java.security.SecureRandom;

/**
 * Makes the secrets of a Wi-Fi session
 */
public class CertificateGenerator {

    /** @return A random digit from 0 to 9 */
    public static int randomDigit() {
        return new SecureRandom().nextInt(10);
    }
}
