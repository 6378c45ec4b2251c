package com.fenvilix.core.datatransfer.v2.content.providers;

import android.database.Cursor;

import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage2;
import com.fenvilix.core.datatransfer.v2.util.FileDigest;

/**
 * Keeps the message XML as rawContent and digests a fixed XML built from the cursor's current row.
 */
final class SmsEntry extends CachedContent {
	final SmsProvider provider;
	final SmsMessage2 message;
	final Cursor cursor;
	SmsEntry(SmsProvider smsProvider, SmsMessage2 message, Cursor cursor) {
		this.provider = smsProvider;
		this.message = message;
		this.cursor = cursor;
		this.rawContent = message.toXml();
		// The digest covers body, id, date, read state and type only; the address is not part of
		// it. Values are appended as they are, without escaping.
		StringBuilder sb = new StringBuilder();
		SmsMessage2 smsi = new SmsMessage2(cursor);
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?><");
		sb.append("Sms");
		sb.append("><");
		sb.append("body").append(">").append(smsi.body).append("</");
		sb.append("body").append("><");
		sb.append("smsid").append(">").append(smsi.smsId).append("</");
		sb.append("smsid").append("><");
		sb.append("date").append(">").append(smsi.date).append("</");
		sb.append("date").append("><");
		sb.append("state").append(">").append(smsi.read).append("</");
		sb.append("state").append("><");
		sb.append("type").append(">").append(smsi.type).append("</");
		sb.append("type").append(">");
		sb.append("</").append("Sms").append(">");

		this.encodedContent = FileDigest.md5Hex( sb.toString() );
	}
}
