package com.fenvilix.common.InhanceHttpV2.implementations;

import android.content.Context;
import android.content.Intent;

import com.fenvilix.common.StringResourceIds;
import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.request.GetRequest;
import com.fenvilix.common.InhanceHttpV2.settings.SettingsHandler;
import com.fenvilix.common.state.PrefsStateStore;
import com.fenvilix.core.hub.controller.HubController;
import com.fenvilix.core.hub.controller.analytics.AnalyticsTracker;
import com.fenvilix.core.hub.utils.CroutonProvider;
import com.fenvilix.core.hub.utils.CroutonProvider.COLOURS;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

/**
 * Convenience configuration setting class, which sets the configuration of
 * the application from the values sent from a server via http.
 * 
 * 
 */
public final class GetConfigRequest extends GetRequest {

	/** The context. */
	Context context;
	
	/**
	 * Instantiates a new config request.
	 *
	 * @param context
	 *            the context
	 * @param connectionDetails
	 *            the connection details
	 */
	public GetConfigRequest(Context context, ConnectionDetails connectionDetails) {
		super(connectionDetails);
		this.context = context;
		// The service name is fixed at construction.
		this.serviceName = "getConfig";
	}
	
	/**
	 * Handle response.
	 *
	 * @param response
	 *            the response
	 */
	@Override
	public void handleResponse(String response) throws IOException {
		// An error reply is not config.
		if (!success) {
			throw new IOException(response);
		}
		// Parse the XML response with the configuration handler, which matches local names.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		// Keep external entities out of the server response
		try {
			// Turns off external entities. A parser that rejects these features keeps its defaults
			// and still parses.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		}
		catch (ParserConfigurationException | SAXException e) {
			// Not supported by this parser
		}
		SettingsHandler configHandler = new SettingsHandler(context);
		// getBytes uses the platform default charset.
		ByteArrayInputStream input = new ByteArrayInputStream(response.getBytes());
		
		try {
			SAXParser sp = spf.newSAXParser();
			sp.parse(input, configHandler);
		}
		catch (ParserConfigurationException | SAXException | IOException e) {
			// A parse failure is logged and reported to analytics, not thrown. The hub still
			// reloads its pages and the update notice is still sent.
			e.printStackTrace();

			String tagCode = new PrefsStateStore().getTagCode();
			AnalyticsTracker.sendException(context, "GetConfig", tagCode, e);
		}

		HubController.getInstance().reloadPages();
		
		// Runs whether or not parsing succeeded, using the context given at construction.
		CroutonProvider.sendDelayed(context, new Intent ("crouton-broadcast"), context.getString(StringResourceIds.hub__configuration_updated), COLOURS.GREEN);
	}
}
