/*
 * Fixes the HTTP method to GET and adds fetch, which opens the signed connection, reads the body,
 * records success and passes the body to handleResponse.
 */
package com.fenvilix.common.InhanceHttpV2.request;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;

import java.io.IOException;

/**
 * GetRequest implementation for BaseRequest
 */
public abstract class GetRequest extends BaseRequest {

    public GetRequest(ConnectionDetails connectionDetails){
        super(connectionDetails);
        requestMethod = "GET";
    }


    /**
     * Triggers fetch
     *
     * @return String
     * @throws IOException
     */
    public String fetch()
            throws IOException
    {
        // Must run first because it creates responseReader; handleResponse is called even on a
        // non-2xx status and then receives the error text.
        getConnection();
        response = responseReader.readBody();
        success = responseReader.success;
        handleResponse(response);

        return response;
    }

}
