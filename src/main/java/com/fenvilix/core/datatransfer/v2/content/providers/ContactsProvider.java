package com.fenvilix.core.datatransfer.v2.content.providers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fenvilix.core.datatransfer.v2.content.providers.base.BaseContentProvider;
import com.fenvilix.core.datatransfer.v2.content.model.ContentItem;
import com.fenvilix.core.datatransfer.v2.content.enums.ContentType;
import com.fenvilix.core.datatransfer.v2.content.repository.ContactsHelper;
import com.fenvilix.core.datatransfer.v2.content.repository.VCard;
import com.fenvilix.core.datatransfer.v2.content.summary.FileInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Lists non-deleted raw contacts as vCards, building each vCard at most once per row id for this
 * provider's lifetime.
 */
public final class ContactsProvider extends BaseContentProvider {
	public ContactsHelper contactsHelper;
	public HashMap<String, CachedContent> cache;
	
	public ContactsProvider(Context context) {
		super(context);
		contentType = ContentType.Contacts;
		contactsHelper = new ContactsHelper(context);
		cache = new HashMap<String, CachedContent>();
	}
	
	@Override
	public final String[] getProjection() {
		return new String[] {
			ContactsContract.RawContacts._ID,
			ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY,
			ContactsContract.RawContacts.SYNC4
		};
	}
	@Override
	public final String getSelection() {
		// Paired with the "0" argument, so rows flagged as deleted are excluded.
		return ContactsContract.RawContacts.DELETED+"=?";
	}
	
	@Override
	public final String[] getSelectionArgs() {
		return new String[] { 
			"0"/*not deleted*/
		 };
	}
	@Override
	public final Uri[] getContentUris() {
		return new Uri[] { ContactsContract.RawContacts.CONTENT_URI };
	}

	/**
	 * Returns null when position is outside the cursor. If building the vCard throws, the item
	 * gets empty content, so it is sent as zero bytes and the transfer goes on. Synchronized with
	 * getStats and the preloader, which move the same cursor.
	 */
	@Override
	public final synchronized ContentItem getItem(int position) {
		Cursor cursor = getCursor();
		FileInfo info = null;
		if (cursor.moveToPosition(position)) {			
			info = new FileInfo();
			
			//get the row id from the cursor
			String rowId = getRowId(cursor);
			
			try {
				CachedContent entry = null;
				// The row id is the cache key, so a contact edited after first being read keeps
				// its old vCard until a new provider is made.
				if(cache.containsKey(rowId)){
					//cache hit
					entry = cache.get(rowId);
					info.dataSource = entry;
				} else {
					//cache miss
					VCard vcard = contactsHelper.createVCard(cursor);
					entry = new VCardContactEntry(this, vcard);
					cache.put(rowId, entry);
					info.dataSource = entry;
				}
				
				// The receiver reads this many bytes, so it is the UTF-8 byte count.
				info.fileSize = info.dataSource.rawContent.getBytes(StandardCharsets.UTF_8).length;
				// The digest comes from the vCard's search index, not from rawContent.
				info.md5 = entry.md5;
				info.extraData = cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts.SYNC4));
			} catch (Exception e) {
				e.printStackTrace();
				info.dataSource = new CachedContent();
				info.dataSource.rawContent = "";
			}

			info.setFilePath(rowId+".vcf");
			info.mimeType = "text/v-card";
		}

		return info;
	}
	
	public static String getRowId(Cursor cursor){
		return cursor.getString(cursor.getColumnIndex(ContactsContract.RawContacts._ID));
	}

	@Override
	public final long getItemSize(Cursor cursor) {
		String rowId = getRowId(cursor);
		// A fixed estimate of 200 is used until getItem has built and cached this row's vCard;
		// after that the real byte count is returned.
		long size = 200;
		if(cache.containsKey(rowId)){
			CachedContent entry = cache.get(rowId);
			size = entry.rawContent.getBytes(StandardCharsets.UTF_8).length;
		}
		return size;
	}
}
