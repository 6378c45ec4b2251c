package com.fenvilix.core.datatransfer.v2.content.providers;

import android.database.Cursor;

import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage;
import com.fenvilix.core.datatransfer.v2.util.FileDigest;

/**
 * Keeps the message XML as rawContent and digests a fixed XML built from the cursor's current row.
 */
final class SmsEntry extends CachedContent {
	final SmsProvider provider;
	final SmsMessage message;
	final Cursor cursor;
	SmsEntry(SmsProvider smsProvider, SmsMessage message, Cursor cursor) {
		this.provider = smsProvider;
		this.message = message;
		this.cursor = cursor;
		this.rawContent = message.toXml();
		// The digest covers body, address (in the smsid element), date, read state and type; the row
		// id is not part of it. Values are appended as they are, without escaping.
		StringBuilder sb = new StringBuilder();
		SmsMessage rowMessage = new SmsMessage(cursor);
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?><");
		sb.append("Sms");
		sb.append("><");
		sb.append("body").append(">").append(rowMessage.body).append("</");
		sb.append("body").append("><");
		sb.append("smsid").append(">").append(rowMessage.address).append("</");
		sb.append("smsid").append("><");
		sb.append("date").append(">").append(rowMessage.date).append("</");
		sb.append("date").append("><");
		sb.append("state").append(">").append(rowMessage.read).append("</");
		sb.append("state").append("><");
		sb.append("type").append(">").append(rowMessage.type).append("</");
		sb.append("type").append(">");
		sb.append("</").append("Sms").append(">");

		this.md5 = FileDigest.md5Hex( sb.toString() );
	}
}
