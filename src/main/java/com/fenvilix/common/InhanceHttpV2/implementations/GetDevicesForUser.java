/*
 * Sends a tag code as JSON to the getDevicesForUserByTagCode service and turns the reply into an
 * array of devices. post builds the body from GetDevicesForUserRequest. Any reply containing the
 * text "Error" is raised as a RequestException, both in post and in handleResponse. getDeviceList
 * returns the array stored by handleResponse, so it needs a parsed reply first.
 */
package com.fenvilix.common.InhanceHttpV2.implementations;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.dto.GetDevicesResponse;
import com.fenvilix.common.InhanceHttpV2.dto.UserDevice;
import com.fenvilix.common.InhanceHttpV2.exception.RequestException;
import com.fenvilix.common.InhanceHttpV2.request.PostRequest;

import java.io.IOException;

public class GetDevicesForUser extends PostRequest {

    public GetDevicesForUser(ConnectionDetails details) {
        super(details);
        this.serviceName = "getDevicesForUserByTagCode";
    }

    private GetDevicesResponse responseObject;

    // This request has no identifier
    @Override
    public String getIdentifier() {
        return "";
    }

    @Override
    public void handleResponse(String response) throws IOException {
        if (response.contains("Error")) {
            throw new RequestException(response);
        } else {
            try {
                responseObject = gson.fromJson(response, GetDevicesResponse.class);
            } catch (Exception e) {
                // A Gson failure is rethrown as an IOException wrapping the cause, so callers see
                // one failure type.
                throw new IOException(e);
            }
        }
    }

    public UserDevice[] getDeviceList() {
        return responseObject.UserDeviceList;
    }

    /**
     * Fetch the result from the server.
     *
     * @return true for success
     * @throws java.io.IOException Signals that an I/O exception has occurred.
     */
    public boolean post(String tagCode) throws IOException {
        // The owner field of the request is transient, so only TagCode goes into the JSON body.
        GetDevicesForUserRequest request = new GetDevicesForUserRequest(this, tagCode);
        this.postJson(gson.toJson(request));
        if (response.contains("Error")) {
            throw new RequestException(response);
        }
        if (!success) {
            throw new IOException(response);
        }
        return success;
    }
}
