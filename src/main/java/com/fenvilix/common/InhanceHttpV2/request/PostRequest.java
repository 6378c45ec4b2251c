/*
 * Sends an XML or JSON body by POST over the signed connection from BaseRequest and passes a 2xx
 * reply to handleResponse. Errors do not escape: both methods catch them, clear success and return
 * the exception message in place of the response body. Callers therefore have to check isSuccess
 * to tell the two apart.
 */
package com.fenvilix.common.InhanceHttpV2.request;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;

import java.io.IOException;

/**
 * PostRequest implementation for BaseRequest
 */
public abstract class PostRequest extends BaseRequest {
    /**
     * Pretty-prints, and uses Java field names unchanged as JSON keys.
     */
    public final Gson gson = new GsonBuilder().setPrettyPrinting().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create();

    protected String content;

    public PostRequest(ConnectionDetails connectionDetails){
        super(connectionDetails);
        requestMethod = "POST";
        // Sets a process-wide system property each time an instance is constructed.
        System.setProperty("jsse.enableSNIExtension", "false");
    }


    /**
     * Post a request to and handle the response
     *
     * @return String
     */
    public String postXml(String xml) {
        try {
            getConnection();
            // send overwrites any Content-Type and Accept set through setContentType with
            // application/xml.
            responseReader.send(xml, "application/xml","application/xml");
            response = responseReader.readBody();
            success = responseReader.success;

            // A non-2xx reply becomes an exception whose message is the error body, so the catch
            // returns that body.
            if (!success) {
                throw new IOException(response);
            }

            handleResponse(response);
            return response;
        } catch (Exception e) {
            success = false;
            return e.getMessage();
        }
    }

    /**
     * Post a request to and handle the response
     *
     * @return String
     */
    public String postJson(String json) {
        try {
            getConnection();
            responseReader.send(json, "application/json","application/json");
            response = responseReader.readBody();

            if (!responseReader.success) {
                throw new IOException(response);
            }

            handleResponse(response);
            // Set only after handleResponse returns, so a failure inside it leaves success false.
            success = true;
        } catch (IOException e) {
            success = false;
            return e.getMessage();
        }

        return response;
    }
}
