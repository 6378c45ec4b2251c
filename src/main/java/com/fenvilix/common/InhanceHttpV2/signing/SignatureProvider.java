/*
 * Contract for building a request URL, the text to sign, and its signature.
 */
package com.fenvilix.common.InhanceHttpV2.signing;

import java.net.URL;

public interface SignatureProvider {
    URL buildUrl(String endPoint);
    String buildStringToSign(String verb, String timestamp, String endPoint);
    String sign(String stringToSign, String accessKeyId, String accessKey);
}
