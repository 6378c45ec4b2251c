package com.fenvilix.common.InhanceHttpV2.implementations;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.request.PostRequest;

/**
 * Post request for XML services.
 *
 */
public final class PostXmlRequest extends PostRequest {

	/**
	 * Instantiates a new post xml request.
	 * 
	 * @param connectionDetails
	 *            the connection details
	 */
	public PostXmlRequest(ConnectionDetails connectionDetails) {
		super(connectionDetails);
	}

	/**
	 * Post service.
	 *
	 * @param xml
	 *            the xml
	 * @param serviceName
	 *            the service name
	 * @return the string
	 */
	public final String postService(String xml, String serviceName) {
		// Set on each call, so one instance can post to different services in turn.
		this.serviceName = serviceName;
		// The raw response is returned to the caller; handleResponse ignores it.
		return super.postXml(xml);
	}

	/**
	 * Handle response.
	 *
	 * @param response
	 *            the response
	 */
	@Override
	public final void handleResponse(String response) {
	}

	/**
	 * Gets the identifier.
	 *
	 * @return the identifier
	 */
	@Override
	public final String getIdentifier() {
		return "";
	}
}
