/*
 * Concrete signer that joins the host, API path, API version and an endpoint into a request URL.
 * It also builds the newline-separated verb, timestamp and resource text that the inherited sign
 * method hashes.
 */
package com.fenvilix.common.InhanceHttpV2.signing;

import android.text.TextUtils;
import android.util.Log;

import java.net.URL;

public class RequestSigner extends AbstractRequestSigner {
    //--------------------------------------------------------------------------------------------------
    // Lifecycle
    //--------------------------------------------------------------------------------------------------

    public RequestSigner( String host, String apiPath, String apiVersion) {
        super(host, apiPath, apiVersion);
    }

    //--------------------------------------------------------------------------------------------------
    // API Methods
    //--------------------------------------------------------------------------------------------------

    @Override
    public final URL buildUrl(String endPoint) {
        URL url;
        // Each base part gets exactly one trailing slash and loses one leading slash. For example,
        // path "/api", version "v1" and endpoint "items/" add "api/v1/items" after the host once
        // trimmed.
        try {
            //Combine the passed values
            String urlStr = String.format("%1$s%2$s%3$s%4$s",
                    normalizeDirPath(this.host),
                    normalizeDirPath(this.apiPath),
                    normalizeDirPath(this.apiVersion),
                    endPoint);

            //Trim any trailing slashes
            urlStr = trimSlashes(urlStr);

            //Create a proper URL object
            url = new URL(urlStr);

        } catch (Exception ex) {
            // A malformed URL is logged and null is returned instead of being thrown.
            Log.e(RequestSigner.class.getSimpleName(), ex.toString());
            url = null;
        }

        return url;
    }

    @Override
    public final String buildStringToSign(String verb, String timestamp, String endPoint) {
        String stringToSign;

        String resource;

        StringBuilder sb = new StringBuilder();
        sb.append(normalizeDirPath(this.apiPath));
        // The version is trimmed rather than normalised, so no trailing slash appears when the
        // endpoint is empty.
        sb.append(trimSlashes(this.apiVersion));

        if (TextUtils.isEmpty(endPoint)) {
            resource = sb.toString(); //Use the apipath+apiversion
        } else {
            //Use apipath+apiversion+endpoint
            resource = sb.append("/").append(endPoint).toString();
        }

        // For example, verb GET, timestamp T and resource "api/v1/items" give
        // "GET\nT\n/api/v1/items\n". Because the text ends in a newline, trimSlashes below can
        // only remove a leading slash from the verb.
        stringToSign = String.format("%1$s\n%2$s\n/%3$s\n", verb, timestamp, resource);
        stringToSign = trimSlashes(stringToSign);
        return stringToSign;
    }
}
