/*
 * Fetches the API key and secret that BaseRequest signs every other request with, and stores them
 * in BaseRequest's static fields. ensureKeys calls fetch and then handleResponse. fetch runs this
 * class's own getConnection, which signs with fixed credentials and a fixed service path rather
 * than the shared keys. Because of that override, asking for keys never re-enters the key check in
 * BaseRequest.getConnection.
 */
package com.fenvilix.common.InhanceHttpV2.request;

import android.text.TextUtils;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.settings.ResponseParser;
import com.fenvilix.common.InhanceHttpV2.signing.RequestSigner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Calendar;

/**
 * Fetch Key Requests
 */
public final class KeyRequest extends GetRequest
{

    public KeyRequest(final ConnectionDetails connectionDetails) {
        super(connectionDetails);
    }

    /**
     * Keys are stored only when ApiKey is neither null nor empty; otherwise nothing changes, so a
     * caller that found haveKeys false gets an IOException from BaseRequest.getConnection.
     */
    @Override
    public final void handleResponse(final String response)
    {
        final ResponseParser responseParser = new ResponseParser(response);

        final String keyTemp = responseParser.get("ApiKey");
        final String secretTemp = responseParser.get("ApiKeySecret");

        if (!TextUtils.isEmpty(keyTemp)) {
            key = keyTemp;
            secret = secretTemp;
            haveKeys = true;
        }
    }

    /**
     * Overrides the base version because that one calls getKeys, which builds a new KeyRequest and
     * would recurse back here while haveKeys is false.
     */
    @Override
    protected final HttpURLConnection getConnection()
            throws IOException
    {
        success = false;

        signatureProvider = new RequestSigner(connectionDetails.host, "/services/rest/client/v2/", "getCustomerDetails");
        url = signatureProvider.buildUrl(getIdentifier());

        String timestamp = Long.valueOf(Calendar.getInstance().getTimeInMillis()).toString();

        String toSign = signatureProvider.buildStringToSign(requestMethod, timestamp, getIdentifier());
        // Fixed bootstrap credentials used only to fetch the customer's API keys
        String authHeader = signatureProvider.sign(toSign, "YOUR_API_KEY", "YOUR_API_SECRET");

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(requestMethod);
        connection.setRequestProperty("Authorization", authHeader);
        connection.setRequestProperty("X-DATE", timestamp);

        responseReader = new ResponseReader(connection);

        return connection;
    }

    /**
     * clientKey, not tagCode, goes into both the URL and the signed string.
     */
    @Override
    public final String getIdentifier()
    {
        return connectionDetails.clientKey;
    }


    /**
     * Unlike GetRequest.fetch, this neither updates success nor calls handleResponse; ensureKeys
     * does the handling.
     */
    @Override
    public final String fetch()
            throws IOException
    {
        getConnection();
        response = responseReader.readBody();
        return response;
    }

    public final void ensureKeys() throws IOException {
        // The flag is checked inside the synchronized block, and the fetch is skipped when the
        // flag is already true.
        synchronized(haveKeys) {
            if (!haveKeys) {
                handleResponse(fetch());
            }
        }
    }
}
