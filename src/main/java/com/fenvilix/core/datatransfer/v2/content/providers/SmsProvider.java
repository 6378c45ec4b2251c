/*
 * Lists SMS rows from the sms content URI and turns each into an XML item named by its row id with
 * a ".sms" suffix. getItem moves the shared cursor to a position, sizes that row through
 * getItemSize, then takes the content and MD5 from a cached or newly built SmsEntry. getStats in
 * the base class calls the same getItemSize for every row.
 */
package com.fenvilix.core.datatransfer.v2.content.providers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms;

import com.fenvilix.core.datatransfer.v2.content.providers.base.BaseContentProvider;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;
import com.fenvilix.core.datatransfer.v2.content.summary.SmsMessage;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class SmsProvider extends BaseContentProvider {
	HashMap<String, CachedContent> entryCache;

	public SmsProvider(Context context) { 
		super(context); 
		this.contentType = ContentType.Sms;
		entryCache = new HashMap<String, CachedContent>();
	}

	@Override
	public final String[] getProjection() {
		return new String[]{ 
				Sms._ID,	     
				Sms.BODY,	     
				Sms.ADDRESS,	     
				Sms.READ,	     
				Sms.DATE,	     
				Sms.TYPE 
		};
	}

	@Override
	public final Uri[] getContentUris() {
		return new Uri[] { Uri.parse("content://sms/") };
	}

	@Override
	public final ContentItem getItem(int position) {
		Cursor cursor = getCursor();
		FileInfo info = null;
		if (cursor.moveToPosition(position)) {			
			info = new FileInfo();
			// getItemSize reads whatever row the cursor is on, so this must come after
			// moveToPosition; the size is the UTF-8 byte count of the same XML that the entry
			// sends.
			info.fileSize = getItemSize(cursor);
			info.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(Sms._ID))+".sms");
			info.mimeType = "text/xml";
			
			String cacheKey = info.fileName;

			CachedContent entry = null;
			if(entryCache.containsKey(cacheKey)) entry = entryCache.get(cacheKey);
			else {
				SmsMessage message = new SmsMessage(cursor);
				// The entry builds its MD5 from this row's fields, so it must be created while the
				// cursor still sits on the requested position.
				entry = new SmsEntry(this, message, cursor);
			}
			info.dataSource = entry;
			info.md5 = entry.md5;
		}
		
		return info;
	}
	
	@Override
	public final long getItemSize(Cursor cursor) {
		SmsMessage message = new SmsMessage(cursor);
		// The size stays 0 if UTF-8 is reported unsupported, so such a row adds nothing to the
		// getStats total.
		long size = 0;
		try {
			size = message.toXml().getBytes("UTF-8").length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return size;
	}

	

}
