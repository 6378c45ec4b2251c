package com.fenvilix.common.InhanceHttpV2.signing;

import com.fenvilix.common.encoding.Base64;

/**
 * Encodes the "keyId:signature" credential for the Authorization header as one line of standard
 * Base64.
 */
final class CredentialEncoder {

    static String encode(String credential) {
        // getBytes() with no charset uses the platform default, as the signer does.
        return new String(Base64.encode(credential.getBytes()));
    }
}
