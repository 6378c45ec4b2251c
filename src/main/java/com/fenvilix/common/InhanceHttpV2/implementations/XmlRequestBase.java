package com.fenvilix.common.InhanceHttpV2.implementations;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.request.PostRequest;

import java.io.IOException;

/**
 * Used as a basis for sending Xml posts to the server.
 *
 */
public class XmlRequestBase extends PostRequest {
	/**
	 * Setup the connectionDetails
	 * @param connectionDetails the connection details
	 */
	public XmlRequestBase(ConnectionDetails connectionDetails) {
		// Subclasses override handleResponse to read the result, as RegisterAppRequest does.
		super(connectionDetails);
	}

	/**
	 * Post service.
	 *
	 * @param xml
	 *            the xml
	 * @param serviceName
	 *            the service name
	 * @return the response
	 */
	public final String postService(String xml, String serviceName) {
		// Set on each call, so one instance can post to different services in turn.
		this.serviceName = serviceName;
		return super.postXml(xml);
	}

	/**
	 * Handle response - does nothing by default.
	 * @param response Xml response from the server
	 * @throws IOException There was an IO problem getting the response
	 */
	@Override
	public void handleResponse(String response) throws IOException {
	}
}
