/*
 * Base signer that holds the host, API path and API version shared by subclasses. Its final sign
 * method computes an HMAC-SHA1 over the text to sign and encodes the result with the key id. Two
 * static helpers normalise the slashes of path parts, and subclasses use them to build URLs and
 * the text to sign.
 */
package com.fenvilix.common.InhanceHttpV2.signing;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public abstract class AbstractRequestSigner implements SignatureProvider {
    //--------------------------------------------------------------------------------------------------
    // Data
    //--------------------------------------------------------------------------------------------------
    protected String host;
    protected String apiPath;
    protected String apiVersion;

    private CredentialEncoder credentialEncoder = new CredentialEncoder();
    private HexEncoder hexEncoder = new HexEncoder();

    //--------------------------------------------------------------------------------------------------
    // Lifecycle
    //--------------------------------------------------------------------------------------------------

    public AbstractRequestSigner( String host, String apiPath, String apiVersion)
    {
        this.host = host;
        this.apiPath = apiPath;
        this.apiVersion = apiVersion;
    }

    //--------------------------------------------------------------------------------------------------
    // API Methods
    //--------------------------------------------------------------------------------------------------

    @Override
    public final String sign(String stringToSign, String accessKeyId, String accessKey)
    {
        String sig = null;

        try {
            String digest;

            // With a null or empty key no HMAC is computed, and the encoded credential is just the
            // id followed by a colon.
            if (accessKey != null && accessKey.length() > 0) {
                // getBytes uses the platform default charset for both the key and the message.
                byte[] keyBytes = accessKey.getBytes();
                SecretKeySpec signingKey = new SecretKeySpec(keyBytes, 0, keyBytes.length, "HmacSHA1");
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(signingKey);
                byte[] rawHmac = mac.doFinal(stringToSign.getBytes());
                digest = HexEncoder.toHex(rawHmac);
            } else {
                digest = "";
            }

            // The id and the lowercase hex digest are joined as id:digest before encoding.
            sig = CredentialEncoder.encode(accessKeyId + ":" + digest);
        } catch (Exception ex) {

        }

        // null comes back if any step threw, for example when stringToSign is null.
        return sig;
    }

    //--------------------------------------------------------------------------------------------------
    // Helpers
    //--------------------------------------------------------------------------------------------------

    protected static String normalizeDirPath(String dir)
    {
        // Null or empty gives "". Otherwise at most one leading slash is removed and a trailing
        // slash is ensured, so "/api" becomes "api/" and "v1/" stays "v1/".
        if (TextUtils.isEmpty(dir)) {
            dir = "";
        } else {
            //Strip slash prefix
            if (dir.substring(0,1).equals("/")) {
                dir = dir.substring(1, dir.length());
            }
            //Force slash suffix
            if (!dir.substring(dir.length()-1).equals("/")) {
                dir = dir + "/";
            }
        }

        return dir;
    }

    protected static String trimSlashes(String input)
    {
        // At most one slash is removed from each end, so "/a/b/" becomes "a/b" and "//a" becomes
        // "/a"; null or empty gives "".
        if (TextUtils.isEmpty(input)) {
            input = "";
        } else {
            //Trim Slash prefix
            if (input.substring(0,1).equals("/")) {
                input = input.substring(1, input.length());
            }

            //Trim slash suffix
            if (input.substring(input.length()-1).equals("/")) {
                input = input.substring(0, input.length()-1);
            }
        }

        return input;
    }
}
