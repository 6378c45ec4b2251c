package com.fenvilix.common.InhanceHttpV2.implementations;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.request.GetRequest;
import com.fenvilix.common.InhanceHttpV2.settings.ResponseParser;
import com.fenvilix.common.state.StateStore;

/**
 * Validates the client id, by attempting to retrieve a valid brand id.
 *
 */
public final class ClientIdValidation extends GetRequest {

	/** The client id and key. */
	String clientId, clientKey;
	StateStore state;
	public int errorCode;

	/**
	 * Constructor, takes the connection details of the service.
	 *
	 * @param state             the state
	 * @param connectionDetails
	 *            The connection details (which includes the service path and client
	 *            id)
	 */
	public ClientIdValidation(StateStore state, ConnectionDetails connectionDetails) {
		super(connectionDetails);
		this.state = state;
	}

	/**
	 * The arguments are kept for getIdentifier(), and the service name is set on every call.
	 */
	public final boolean validateClientId(String clientId, String clientKey) {
		this.clientId = clientId;
		this.clientKey = clientKey;
		this.serviceName = "validateClientId2";
		boolean result = false;

		try {
			// Reset on each call; success needs the response handler to leave it at 0.
			errorCode = 0;
			this.fetch();
			if (errorCode == 0) {
				result = true;
			}
		} catch (Exception e) {
			// Any exception from the fetch maps to 3.
			errorCode = 3; // unknown error type
		}
		return result;
	}

	@Override
	public final void handleResponse(String response) {
		// Starts at 3, so a response with neither a brandId nor an errorCode counts as an unknown
		// failure.
		errorCode = 3; //unknown error type

		ResponseParser parser = new ResponseParser(response);
		String brandId = parser.getValue("brandId");
		if (brandId == null) {
			if (parser.getValue("errorCode") != null) {
				// ClientIdTask treats 1 as invalid and 2 as expired.
				errorCode = Integer.parseInt(parser.getValue("errorCode"));
			}
		} else {
			state.setBrandId(brandId);
			errorCode = 0;
			haveKeys = false;
		}
	}

	/**
	 * Gets the identifier.
	 *
	 * @return the identifier
	 */
	@Override
	public final String getIdentifier() {
		// Client id "a" and key "b" give "a/b"; a null part is written as "null".
		return clientId + "/" + clientKey;
	}
}
