/*
 * Builds a Registration XML document from a RegistrationRequest, posts it to the registerApp
 * service and keeps the TagCode the server returns. register writes the required elements first,
 * then each optional element only when its value is non-empty. It returns the success flag as it
 * stands after postService. handleResponse stores the returned tag code both in the public tagCode
 * field and in the shared connection details, so later requests built on the same details carry
 * it.
 */
package com.fenvilix.common.InhanceHttpV2.implementations;

import android.text.TextUtils;

import com.fenvilix.common.InhanceHttpV2.dto.ConnectionDetails;
import com.fenvilix.common.InhanceHttpV2.dto.RegistrationRequest;
import com.fenvilix.common.InhanceHttpV2.settings.ResponseParser;

import java.io.IOException;

/**
 * Sent to the server to register the application.
 * 
 * 
 */
public final class RegisterAppRequest extends XmlRequestBase {

	public String tagCode = "";

	public RegisterAppRequest(ConnectionDetails connectionDetails) {
		super(connectionDetails);
	}

	public final boolean register(RegistrationRequest reg) {
		// Cleared at the start of each call so a tag code from an earlier registration is not
		// taken for this one's; only handleResponse sets it again.
		tagCode = null;
		StringBuilder sb = new StringBuilder();
		// Required elements are always written; a null value appears as the text "null". Outside
		// values are escaped; networkOperator arrives escaped already (StringUtils.format).
		sb.append("<Registration>");
		sb.append("<Platform>" + escapeXml(reg.platform) + "</Platform>");
		sb.append("<Pin>" + escapeXml(reg.pin) + "</Pin>");
		// Only the zone ID is written, such as Europe/London, as plain unescaped text.
		sb.append("<TimeZone>" + reg.timeZone.getID() + "</TimeZone>");
		sb.append("<LocationAgreed>" + reg.locationAgreed + "</LocationAgreed>");
		sb.append("<Brand>" + escapeXml(reg.brandId) + "</Brand>");
		// Optional
		
		if (!TextUtils.isEmpty(reg.tagCode)) {
			sb.append("<TagCode>" + escapeXml(reg.tagCode) + "</TagCode>");
		}
		if (!TextUtils.isEmpty(reg.emailAddress)) {
			sb.append("<EmailAddress>" + escapeXml(reg.emailAddress) + "</EmailAddress>");
		}
		if (!TextUtils.isEmpty(reg.phoneNumber)) {
			sb.append("<PhoneNumber>" + escapeXml(reg.phoneNumber) + "</PhoneNumber>");
		}

		if (!TextUtils.isEmpty(reg.authorisationCode)) {
			sb.append("<AuthorisationCode>" + escapeXml(reg.authorisationCode) + "</AuthorisationCode>");
		}
		if (!TextUtils.isEmpty(reg.password)) {
			sb.append("<Password>" + escapeXml(reg.password) + "</Password>");
		}
		if (!TextUtils.isEmpty(reg.agentId)) {
			sb.append("<AgentID>" + escapeXml(reg.agentId) + "</AgentID>");
		}
		if (!TextUtils.isEmpty(reg.invoiceNumber)) {
			sb.append("<InvoiceNumber>" + escapeXml(reg.invoiceNumber) + "</InvoiceNumber>");
		}
		if (!TextUtils.isEmpty(reg.imei)) {
			sb.append("<Imei>" + escapeXml(reg.imei) + "</Imei>");
		}
		if (!TextUtils.isEmpty(reg.serial)) {
			sb.append("<Serial>" + escapeXml(reg.serial) + "</Serial>");
		}
		if (!TextUtils.isEmpty(reg.macAddress)) {
			sb.append("<MacAddress>" + escapeXml(reg.macAddress) + "</MacAddress>");
		}
		if (!TextUtils.isEmpty(reg.deviceName)) {
			sb.append("<DeviceName>" + escapeXml(reg.deviceName) + "</DeviceName>");
		}
		if (!TextUtils.isEmpty(reg.manufacturer)) {
			sb.append("<Manufacturer>" + escapeXml(reg.manufacturer) + "</Manufacturer>");
		}
		if (!TextUtils.isEmpty(reg.model)) {
			sb.append("<Model>" + escapeXml(reg.model) + "</Model>");
		}
		if (!TextUtils.isEmpty(reg.osVersion)) {
			sb.append("<OsVersion>" + escapeXml(reg.osVersion) + "</OsVersion>");
		}
		if (!TextUtils.isEmpty(reg.storage)) {
			sb.append("<Storage>" + reg.storage + "</Storage>");
		}
		if (!TextUtils.isEmpty(reg.networkOperator)) {
			sb.append("<NetworkOperator>" + reg.networkOperator + "</NetworkOperator>");
		}
		if (!TextUtils.isEmpty(reg.networkOperatorType)) {
			sb.append("<NetworkOperatorType>" + reg.networkOperatorType + "</NetworkOperatorType>");
		}
		sb.append("</Registration>");
		String xml = sb.toString();
		// handleResponse forces success false when no TagCode comes back.
		postService(xml, "registerApp");
		// success is read from the base class after postService; the reply text returned by
		// postService is not used here.
		return this.success;
	}

	@Override
	public void handleResponse(String response) throws IOException {
		try {

			ResponseParser parser = new ResponseParser(response);
			tagCode = parser.getValue("TagCode");
			// This runs before the empty check, so a reply without a TagCode also sets the shared
			// tagCode to null or empty.
			this.connectionDetails.tagCode = tagCode;
			if (TextUtils.isEmpty(tagCode)) {
				this.success = false;
				throw new IOException(response);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			this.success = false;
			throw new IOException(response);
		}

	}

	/**
	 * TextUtils.htmlEncode replaces characters such as <, > and & with entities, so "A&B" becomes
	 * "A&amp;B"; null passes through unchanged.
	 */
	private static String escapeXml(String value) {
		return value != null ? TextUtils.htmlEncode(value) : null;
	}

	/**
	 * This XML call has no ID.
	 * 
	 * @return the identifier
	 */
	@Override
	public final String getIdentifier() {
		return "";
	}
}
