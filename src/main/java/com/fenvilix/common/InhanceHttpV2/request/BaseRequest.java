/*
 * Builds signed HttpURLConnection objects for service calls and holds the state its subclasses
 * share. getConnection first makes sure API keys exist, fetching them through KeyRequest into
 * static fields that every instance reads. It then signs the method, a millisecond timestamp and
 * the identifier, and attaches a ResponseReader. Subclasses set requestMethod in their
 * constructors and must call getConnection before they touch responseReader; handleResponse
 * receives the body they read.
 */
package com.fenvilix.common.InhanceHttpV2.request;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.signing.RequestSigner;
import com.fenvilix.common.InhanceHttpV2.signing.SignatureProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public abstract class BaseRequest {

    /**
     * Shared by all requests in the process: KeyRequest.handleResponse writes key and secret, and
     * getConnection signs with them.
     */
    protected static volatile String key = "";
    protected static volatile String secret = "";

    public ConnectionDetails connectionDetails;
    /**
     * Set only by KeyRequest.handleResponse; while it is false, each getConnection call tries a
     * key fetch first.
     */
    public static volatile Boolean haveKeys = false;

    /**
     * Service endpoint for the request
     */
    public String serviceName;
    public String response;

    protected String requestMethod;
    protected ResponseReader responseReader;
    protected URL url;
    protected SignatureProvider signatureProvider;

    public boolean success;

    private String contentType;

    /**
     * Constructor with the connection details.
     */
    protected BaseRequest(ConnectionDetails details) {
        connectionDetails = details;
    }

    /**
     * Delegates to KeyRequest, whose handleResponse sets the static fields; the result is the
     * shared flag read afterwards, not a value returned by the fetch.
     */
    private boolean getKeys() throws IOException {
        new KeyRequest(connectionDetails).ensureKeys();

        return haveKeys;
    }

    /**
     * Get the fully constructed request, including the signature
     *
     * @return the opened connection
     */
    protected HttpURLConnection getConnection()
            throws IOException
    {
        // Reset on each call so that values from an earlier use of the same object are not carried
        // into this one.
        success = false;
        response = "";

        signatureProvider = new RequestSigner(connectionDetails.host, connectionDetails.clientId, serviceName);
        // The URL is built before the key check so that the failure message can name it.
        url = signatureProvider.buildUrl(getIdentifier());

        if (!haveKeys) {
            if (!getKeys()) {
                throw new IOException("Failed to get keys from: " + url.toString());
            }
        }

        // Milliseconds since the epoch as a decimal string; this one value goes into both the
        // signature and the X-DATE header, so the two always match.
        final String timestamp = Long.valueOf(Calendar.getInstance().getTimeInMillis()).toString();

        final String toSign =
                signatureProvider.buildStringToSign(requestMethod, timestamp, getIdentifier());
        final String authHeader = signatureProvider.sign(toSign, key, secret);

        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(requestMethod);
        connection.setRequestProperty("Authorization", authHeader);
        connection.setRequestProperty("X-DATE", timestamp);
        connection.setConnectTimeout(30000);

        // When set, one type is sent as both Content-Type and Accept; ResponseReader.send, used by
        // PostRequest, later replaces both headers.
        if(contentType != null) {
            connection.setRequestProperty("Content-Type", contentType);
            connection.setRequestProperty("Accept", contentType);
        }

        // A new reader on each call ties responseReader to this connection, and callers read the
        // body through it.
        responseReader = new ResponseReader(connection);

        return connection;
    }

    public void setConnectionDetails(ConnectionDetails connectionDetails){
       this.connectionDetails = connectionDetails;
    }

    /**
     * Used both in the URL path and in the signed string; KeyRequest overrides it to return
     * clientKey.
     */
    public String getIdentifier()
    {
        return connectionDetails.tagCode;
    }

    public boolean isSuccess()
    {
        // Once getConnection has run, the reader's flag decides and the success field is ignored;
        // before that, the field is returned.
        return responseReader != null ? responseReader.success : success;
    }

    public String getResponse(){
        return response;
    }

    public void setContentType(String contentType){
        this.contentType = contentType;
    }

    public abstract void handleResponse(String response)
            throws IOException;

}
